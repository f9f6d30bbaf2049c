/*
 * Centred, non-cancelable dialog whose bar and percent label are updated through showProgress. The
 * bar's maximum is fixed at 100 in the constructor, so the argument is read as a percentage.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dratato.zhiqinjiujiu.R;

/**
 * 上传进度框。showProgress(0~100) 更新进度条和百分比；不可点外部关闭，由调用方在上传结束后 dismiss。
 */
public class ProgressDialog extends Dialog {
    private Context mContext;
    private ProgressBar mProgressBar;
    private TextView mProgress;

    public ProgressDialog(Context context) {
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_progress, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //取消窗口默认的Title
        super.setContentView(contentView);
        // Back press and outside taps are both ignored, so the dialog stays until code calls
        // dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        mProgressBar = contentView.findViewById(R.id.mProgressBar);
        mProgress = contentView.findViewById(R.id.mProgress);
        mProgressBar.setMax(100);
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

    public void showProgress(int progress) {
        mProgressBar.setProgress(progress);
        // The label shows the raw argument, so 45 gives "45%", while ProgressBar itself limits the
        // bar to its 0 to max range.
        mProgress.setText(progress + "%");
    }
}
