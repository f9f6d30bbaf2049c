/*
 * Centered two-button confirmation dialog; the caller sets its title, message and button labels
 * after construction. The constructor inflates and binds the layout, and onCreate sizes the
 * window. onViewClicked routes the buttons: cancel closes the dialog, and confirm calls the
 * OnCancelOrderClick listener and then closes it.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.MyApplication;
import com.dratato.zhiqinjiujiu.R;

public class ServiceTipDialog extends Dialog {
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mContent)
    TextView mContent;
    @BindView(R.id.btn_Cancel)
    TextView btnCancel;
    @BindView(R.id.btn_Confirm)
    TextView btnConfirm;
    /**
     * Notified on confirm; while it is null, confirm does nothing and the dialog stays open.
     */
    private OnCancelOrderClick mOnCancelOrderClick;
    private Context mContext;
    private int dialogWidth;

    /**
     * Binding happens here, so the text setters below work right after construction, before show;
     * the back button and taps outside cancel the dialog.
     */
    public ServiceTipDialog(Context context) {
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_servcie_tip, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //取消窗口默认的Title
        super.setContentView(contentView);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        //拿到显示的方法
        Display d = window.getWindowManager().getDefaultDisplay();
        // 得到对话框的布局参数
        WindowManager.LayoutParams p = window.getAttributes();
        // Width is the display width minus the dp_71 dimension, read through the application-wide
        // MyApplication.mContext.
        int margin = MyApplication.mContext.getResources().getDimensionPixelSize(R.dimen.dp_71);
        // 设置宽度
        p.width = d.getWidth() - margin;
        //设置窗口
        window.setAttributes(p);
    }


    @OnClick({R.id.btn_Cancel, R.id.btn_Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Cancel:
                dismiss();
                break;
            case R.id.btn_Confirm:
                // The listener runs before dismiss, so the dialog is still showing while the
                // listener runs.
                if (mOnCancelOrderClick != null) {
                    mOnCancelOrderClick.onCancelOrderClick(view);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Overloads Dialog.setTitle with a String parameter and writes to the layout's title view; a
     * CharSequence or resource-id argument goes to Dialog's own setTitle instead.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    /**
     * Until these two setters are called, the buttons keep the labels from the layout.
     */
    public void setCancelText(String content) {
        btnCancel.setText(content);
    }

    public void setConfirmText(String content) {
        btnConfirm.setText(content);
    }

    public void setOnCancelOrderClick(OnCancelOrderClick CancelOrderClick) {
        this.mOnCancelOrderClick = CancelOrderClick;
    }

    public interface OnCancelOrderClick {
        void onCancelOrderClick(View view);
    }
}
