/*
 * Shows the service-application notice in a centred dialog. Cancel, back press and outside taps
 * dismiss it, while confirm only forwards the click to an optional OnConfirmClick callback.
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

import com.dratato.zhiqinjiujiu.R;

/**
 * 服务申请须知。确认后交给回调，由调用方关闭并提交申请。
 */
public class ServiceApplyNeedKonwDialog extends Dialog {
    private Context mContext;
    private OnConfirmClick mOnConfirmClick;

    public ServiceApplyNeedKonwDialog(Context context) {
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_serviceapply_needknow, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //取消窗口默认的Title
        super.setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        contentView.findViewById(R.id.btn_Cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.btn_Confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not dismiss, so with no callback set the tap has no effect and the
                // dialog stays open.
                if (mOnConfirmClick != null) {
                    mOnConfirmClick.onConfirmClick(v);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // 宽度为屏幕宽度减去 dp_71，两侧留出边距
        p.width = d.getWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.dp_71);
        window.setAttributes(p);
    }

    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        // A new callback replaces the previous one, and passing null leaves confirm without
        // effect.
        mOnConfirmClick = onConfirmClick;
    }

    public interface OnConfirmClick {
        void onConfirmClick(View view);
    }
}
