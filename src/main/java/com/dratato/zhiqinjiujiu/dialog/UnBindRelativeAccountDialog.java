/*
 * Shows a centered yes/no dialog for removing a relationship. Cancel only closes it. Confirm calls
 * the registered listener with the clicked view and then closes it. The constructor inflates the
 * layout, drops the title bar and binds the buttons. onCreate runs later, on the first show, and
 * sizes the window.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.MyApplication;
import com.dratato.zhiqinjiujiu.R;

public class UnBindRelativeAccountDialog extends Dialog {
    private Context mContext;
    private int dialogWidth;
    @BindView(R.id.btn_Cancel)
    TextView btnCancel;
    @BindView(R.id.btn_Confirm)
    TextView btnConfirm;
    private OnUnBindRelativeshipClick mOnUnBindRelativeshipClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is in pixels: the display width minus the dp_71 dimension, read through the
        // application context. On a 1080 px screen where dp_71 resolves to 213 px, the dialog is
        // 867 px wide.
        p.width = d.getWidth() - MyApplication.mContext.getResources().getDimensionPixelSize(R.dimen.dp_71);
        getWindow().setAttributes(p);
    }
    public UnBindRelativeAccountDialog (Context context) {
        super(context, R.style.AlphaDialogStyle);
        mContext = context;
        LayoutInflater inflater = getLayoutInflater();
        View contentView = inflater.inflate(R.layout.dialog_unbindrelationship, null);
        // The title feature must be requested before setContentView, because Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);
        // Binding runs after the content is set, so the lookups search the inflated layout.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.btn_Cancel, R.id.btn_Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Cancel:
                dismiss();
                break;
            case R.id.btn_Confirm:
                // The listener is optional; without one, Confirm just closes like Cancel.
                if (mOnUnBindRelativeshipClick != null) {
                    mOnUnBindRelativeshipClick.onUnBindRelativeshipClick(view);
                }
                // The dialog is dismissed after the callback, so the listener runs while it is
                // still showing.
                dismiss();
                break;
        }
    }

    public void setOnUnBindRelativeshipClick (UnBindRelativeAccountDialog.OnUnBindRelativeshipClick onUnBindRelativeshipClick) {
        mOnUnBindRelativeshipClick = onUnBindRelativeshipClick;
    }

    public interface OnUnBindRelativeshipClick {
        public void onUnBindRelativeshipClick (View view);
    }
}
