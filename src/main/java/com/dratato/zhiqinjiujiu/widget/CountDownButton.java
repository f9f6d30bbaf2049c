/*
 * Text-view button that, once start() is called, disables itself and shows a per-second countdown
 * driven by CountDownTimer. reset() restores the saved text and enabled state, either when the
 * countdown finishes or when the view is detached from the window.
 */
package com.dratato.zhiqinjiujiu.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * “获取验证码”按钮。短信发送成功后调用 start()：60 秒倒计时，期间显示“重新发送(59s)”并且不能点击，
 * 倒计时结束恢复原来的文字和点击。
 */
public class CountDownButton extends AppCompatTextView {
    private static final long TOTAL_TIME = 60 * 1000;
    private static final long INTERVAL = 1000;

    private CountDownTimer mTimer;
    private CharSequence mNormalText;

    public CountDownButton(Context context) {
        this(context, null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    /**
     * 开始倒计时；正在倒计时时再次调用会从 60 秒重新开始
     */
    public void start() {
        // The normal text is saved only when no timer is running, so a restart mid-countdown does
        // not capture the countdown label as the normal text.
        if (mTimer != null) {
            mTimer.cancel();
        } else {
            mNormalText = getText();
        }
        setEnabled(false);
        mTimer = new CountDownTimer(TOTAL_TIME, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 59400 ms left gives (59400 + 999) / 1000 = 60, and 400 ms left shows
                // 1s rather than 0s.
                setText("重新发送(" + (millisUntilFinished + 999) / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        setText("重新发送(" + TOTAL_TIME / 1000 + "s)");
        mTimer.start();
    }

    private void reset() {
        mTimer = null;
        setText(mNormalText);
        setEnabled(true);
    }

    /**
     * 页面关闭时停止计时，不再回调已移除的控件
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) {
            mTimer.cancel();
            reset();
        }
    }
}
