/*
 * Search field that paints a gray circle with a white cross at its right edge whenever it holds
 * text, and clears the text when a touch is released near that circle. The constructor widens the
 * right padding so that typed text stops short of the button, while mBasePaddingRight keeps the
 * original padding for locating it. A text watcher invalidates on every change, so the button
 * appears and disappears with the text. onDraw and onTouchEvent both use clearCenterX, so the
 * drawn button and the hit area stay in the same place.
 */
package com.dratato.zhiqinjiujiu.sortbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 搜索框：有文字时右侧出现清除按钮（圆圈里一个叉），点它清空输入。
 */
public class ClearEditText extends AppCompatEditText {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The button diameter: 18 dp converted to pixels.
     */
    private final float mClearSize;
    /**
     * The right padding as it was before widening. The button is positioned from this value, not
     * from the widened padding.
     */
    private final int mBasePaddingRight;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearSize = 18 * getResources().getDisplayMetrics().density;
        mBasePaddingRight = getPaddingRight();
        //给清除按钮留出位置
        setPadding(getPaddingLeft(), getPaddingTop(), (int) (mBasePaddingRight + mClearSize + mClearSize / 2), getPaddingBottom());
        mPaint.setStrokeWidth(mClearSize / 10);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                invalidate();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private boolean showClear() {
        return getText() != null && getText().length() > 0;
    }

    /** 清除按钮中心相对控件左边的位置 */
    private float clearCenterX() {
        // The centre sits one full button size inside the original padding. With a 36 px button it
        // is 36 px left of that padding edge, which leaves 18 px of space to the right of the
        // circle.
        return getWidth() - mBasePaddingRight - mClearSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showClear()) {
            return;
        }
        //画布已按滚动位置平移，加回滚动量画在可见位置
        float cx = getScrollX() + clearCenterX();
        float cy = getScrollY() + getHeight() / 2f;
        float r = mClearSize / 2;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#CCCCCC"));
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setColor(Color.WHITE);
        // Each cross arm reaches r / 2.5 from the centre on both axes, for example 7.2 px for an
        // 18 px radius.
        float d = r / 2.5f;
        canvas.drawLine(cx - d, cy - d, cx + d, cy + d, mPaint);
        canvas.drawLine(cx - d, cy + d, cx + d, cy - d, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (showClear() && event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Only the horizontal distance is tested, within one full button size of the centre,
            // and only when the touch is released. A hit consumes the event, so the base class
            // handling is skipped.
            if (Math.abs(event.getX() - clearCenterX()) <= mClearSize) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
