/*
 * Shows an evaluation-success prompt centred on screen with a margin on each side. Close dismisses
 * it, while the send-red-packet button only forwards the click to an optional OnSendRedBugClick
 * callback. Back press and outside taps also dismiss it.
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
 * 评价成功提示。可关闭，或点"发红包"交给回调去打开发红包页面。
 */
public class EvaluateDialog_Success extends Dialog {
    private Context mContext;
    private OnSendRedBugClick mOnSendRedBugClick;

    public EvaluateDialog_Success(Context context) {
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_evaluate_success, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //取消窗口默认的Title
        super.setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        contentView.findViewById(R.id.btn_Close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.btn_SendRedBug).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button never dismisses, so the callback decides whether the dialog stays;
                // with no callback set the tap does nothing.
                if (mOnSendRedBugClick != null) {
                    mOnSendRedBugClick.onSendRedBugClick(v);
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

    /**
     * A new callback replaces the previous one, and passing null leaves the button without effect.
     */
    public void setOnSendRedBugClick(OnSendRedBugClick onSendRedBugClick) {
        mOnSendRedBugClick = onSendRedBugClick;
    }

    public interface OnSendRedBugClick {
        void onSendRedBugClick(View view);
    }
}
