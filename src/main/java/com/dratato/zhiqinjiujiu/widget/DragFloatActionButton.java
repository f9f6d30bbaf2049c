/*
 * Image view that handles its own touch stream. It records the down point and starts dragging once
 * the movement passes the touch slop. While dragging it moves itself within the parent's bounds
 * with setX/setY. On release it either animates to the nearer side edge or performs a click.
 */
package com.dratato.zhiqinjiujiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖动的悬浮按钮：手指拖动时跟着移动（不出父布局），松手后贴到较近的左边或右边；
 * 没有拖动的按下抬起算一次点击。
 */
public class DragFloatActionButton extends AppCompatImageView {
    private final int mTouchSlop;
    private float mDownRawX;
    private float mDownRawY;
    private float mStartX;
    private float mStartY;
    private boolean isDrag;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                // Raw screen coordinates are used because the view itself moves during the drag,
                // which would shift view-relative coordinates.
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mStartX = getX();
                mStartY = getY();
                setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                // Below the slop the gesture stays a tap; once the slop is crossed it stays a drag
                // for the rest of the gesture and the pressed state is dropped.
                if (!isDrag && Math.hypot(dx, dy) > mTouchSlop) {
                    isDrag = true;
                    setPressed(false);
                }
                if (isDrag && parent != null) {
                    // Clamped to the range from 0 to parent width minus own width; if the button
                    // is wider than the parent, the max with 0 puts it at 0.
                    float x = Math.max(0, Math.min(mStartX + dx, parent.getWidth() - getWidth()));
                    float y = Math.max(0, Math.min(mStartY + dy, parent.getHeight() - getHeight()));
                    setX(x);
                    setY(y);
                }
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (isDrag) {
                    //贴边
                    if (parent != null) {
                        // Compares the button's center with the parent's center: with a parent
                        // 1080 wide and a 100-wide button at x 600, the center 650 is at least
                        // 540, so it slides to 980.
                        float toX = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
                        animate().x(toX).setDuration(200).start();
                    }
                } else {
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
