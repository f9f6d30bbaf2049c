/*
 * Detects the soft keyboard opening and closing by reading the visible display frame of the
 * activity's decor view on each global layout pass. The first pass records a baseline height.
 * Later passes compare against it: when the height shrinks or grows by more than 200 px,
 * keyBoardShow or keyBoardHide receives the difference and the baseline moves to the new height.
 */
package com.dratato.zhiqinjiujiu.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出/收起：比较窗口可见区域高度的变化
 */
public class KeyboardChangeListener {

    /** 可见高度变化超过该值（像素）才算键盘弹出或收起 */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Visible height from the last reported change; 0 means no layout pass has been seen
            // yet.
            private int rootViewVisibleHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Example: baseline 1920, visible 1100 gives 820 > 200, so keyBoardShow(820) is
                // called and the baseline becomes 1100. A change of 200 px or less leaves the
                // baseline alone, so small shifts are still measured from the old height.
                if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }
}
