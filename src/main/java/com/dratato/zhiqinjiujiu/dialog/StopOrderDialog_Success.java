/*
 * Shows a centered dialog with no title whose only action, the confirm button, dismisses it. The
 * constructor inflates the layout and binds views and clicks through ButterKnife. onCreate later
 * sizes the window to the display width minus a fixed dimension margin. Tapping outside the dialog
 * or pressing back also closes it.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.MyApplication;
import com.dratato.zhiqinjiujiu.R;

public class StopOrderDialog_Success extends Dialog {
    private int dialogWidth;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The width is in pixels: display width minus the dp_71 dimension, resolved through the
        // application context. For example, a 1080-pixel display and a 200-pixel dimension give
        // 880.
        attributes.width = display.getWidth() - MyApplication.mContext.getResources().getDimensionPixelSize(R.dimen.dp_71);
        getWindow().setAttributes(attributes);
    }

    public StopOrderDialog_Success(Context context) {
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_stopservice_success, null);

        // Requested before setContentView, because Android rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);

        ButterKnife.bind(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.btn_Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Confirm:
                dismiss();
                break;
        }
    }

    public interface OnCancelOrderClick {
        void onCancelOrderClick(View view, String reason, String content);
    }

    private OnCancelOrderClick mOnCancelOrderClick;

    public void setOnCancelOrderClick(OnCancelOrderClick onCancelOrderClick) {
        mOnCancelOrderClick = onCancelOrderClick;
    }
}
