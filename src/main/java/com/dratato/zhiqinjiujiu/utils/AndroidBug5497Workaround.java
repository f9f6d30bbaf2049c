/*
 * Resizes an activity's content view to the window's visible area whenever a global layout pass
 * shows that this area has changed. assistActivity attaches a layout listener to the first child
 * of android.R.id.content, and that listener is the only thing holding the instance. Each pass
 * compares the visible frame's bottom with the last value seen and acts only when it differs.
 */
package com.dratato.zhiqinjiujiu.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式页面中adjustResize不起作用（Android issue 5497）：
 * 键盘弹出时把内容区的高度改为窗口可见区域的高度，使输入框不被键盘挡住。
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // 可见区域底部即可用高度（状态栏透明时内容从顶部开始）
        int usableHeightNow = r.bottom;
        // Work is skipped when the visible bottom is unchanged. This also keeps the requestLayout
        // below from acting again on the layout pass it triggers.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A loss of more than a quarter of the root height counts as the keyboard being up.
            // Example: a 2000 px root with a visible bottom of 1200 gives a difference of 800 >
            // 500, so the child height becomes 1200. A drop only to 1900 stays under the threshold
            // and restores MATCH_PARENT.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘收起
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
