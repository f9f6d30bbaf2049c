/*
 * Forwards a click to onNoDoubleClick only if MIN_CLICK_DELAY_TIME has passed since the last
 * forwarded one, measured on the elapsedRealtime clock.
 */
package com.dratato.zhiqinjiujiu.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击：距上一次有效点击不到 1 秒的点击被丢掉，有效点击交给 onNoDoubleClick。
 * 每个监听对象各自计时。
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_DELAY_TIME = 1000;
    //第一次点击总是有效
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        // Dropped clicks do not move lastClickTime: clicks at 5000, 5600 and 6000 ms forward the
        // ones at 5000 and 6000.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
