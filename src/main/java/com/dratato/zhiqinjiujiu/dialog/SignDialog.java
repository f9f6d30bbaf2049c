/*
 * Shows a centered dialog that cannot be cancelled, with a task's title, address and time and a
 * single confirm button. The constructor fills the three texts from the Worker_TaskInfoModel and
 * the address it is given. onCreate sizes the window, and the confirm button forwards to the
 * OnCancelOrderClick listener.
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
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_TaskInfoModel;

public class SignDialog extends Dialog {
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mAddress)
    TextView mAddress;
    @BindView(R.id.mTime)
    TextView mTime;
    private OnCancelOrderClick mOnCancelOrderClick;

    public SignDialog(Context context, Worker_TaskInfoModel worker_taskInfoModel, String address) {
        super(context, R.style.AlphaDialogStyle);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_sign, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //取消窗口默认的Title
        super.setContentView(contentView);
        ButterKnife.bind(this);
        // Neither the back button nor taps outside close it, and onViewClicked never calls
        // dismiss, so it stays open until the caller dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The title joins the category name and the service name with two spaces; a null value is
        // shown as the text "null".
        mTitle.setText(worker_taskInfoModel.getCategory_name() + "  " + worker_taskInfoModel.getService_name());
        mAddress.setText(address);
        mTime.setText(worker_taskInfoModel.getService_time());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // Width is the display width minus the dp_31 dimension, read through
        // MyApplication.mContext.
        int margin = MyApplication.mContext.getResources().getDimensionPixelSize(R.dimen.dp_31);
        p.width = d.getWidth() - margin; // 宽度为屏幕宽度减去边距
        getWindow().setAttributes(p); // 设置生效
    }


    @OnClick(R.id.btn_Confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Confirm:
                // With no listener set, tapping confirm has no effect.
                if (mOnCancelOrderClick != null) {
                    mOnCancelOrderClick.onCancelOrderClick(view);
                }
                break;
            default:
                break;
        }
    }


    public void setOnCancelOrderClick(OnCancelOrderClick CancelOrderClick) {
        this.mOnCancelOrderClick = CancelOrderClick;
    }

    /**
     * Receives the confirm button view when it is tapped; the dialog does nothing else on confirm.
     */
    public interface OnCancelOrderClick {
        void onCancelOrderClick(View view);
    }
}
