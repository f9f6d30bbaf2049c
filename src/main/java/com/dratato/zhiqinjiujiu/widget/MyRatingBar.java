/*
 * Draws five stars from one reusable Path; each is painted grey, then painted again in the fill
 * color inside a clip whose width is that star's share of mStar. Star size is the height minus
 * padding, with an 18dp fallback, and the gap is a quarter of that. When a listener is set, touch
 * positions become whole-star values passed through setStar, which clamps, redraws and notifies.
 */
package com.dratato.zhiqinjiujiu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dratato.zhiqinjiujiu.R;

/**
 * 五角星评分条，共 5 颗星。setStar 设置显示的星数（可以是小数，按比例涂色）；
 * 设了 OnRatingChangeListener 之后可以用手指点选/滑动打分，星数变化时回调。
 * 星的大小取控件高度；高度不固定时为 18dp。
 */
public class MyRatingBar extends View {
    private static final int STAR_COUNT = 5;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private float mStar = 0;
    private OnRatingChangeListener mOnRatingChangeListener;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFillPaint.setColor(ContextCompat.getColor(context, R.color.orange_statusbar_user));
        mEmptyPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setStar(float star) {
        // Clamped to 0–5; the listener is called on every call, including values set from code,
        // not only on touch.
        mStar = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
        if (mOnRatingChangeListener != null) {
            mOnRatingChangeListener.onRatingChange(mStar);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.mOnRatingChangeListener = listener;
    }

    private float starSize() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout the height is 0, so the same 18dp default as in onMeasure is used.
        return height > 0 ? height : 18 * getResources().getDisplayMetrics().density;
    }

    /** 星与星之间的间距 */
    private float starGap(float size) {
        return size / 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom()
                : 18 * getResources().getDisplayMetrics().density;
        // Five stars plus four quarter-size gaps make exactly six star widths: a 40px star gives
        // 240px plus the horizontal padding.
        int width = (int) (size * STAR_COUNT + starGap(size) * (STAR_COUNT - 1)) + getPaddingLeft() + getPaddingRight();
        int height = (int) size + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        float gap = starGap(size);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            float top = getPaddingTop();
            buildStar(left, top, size);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // Filled share of star i: mStar 3.5 gives 1 for stars 0–2, 0.5 for star 3 (left half
            // clipped) and 0 for star 4.
            float fill = Math.max(0, Math.min(1, mStar - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(mStarPath, mFillPaint);
                canvas.restore();
            }
        }
    }

    /** 以 (left, top) 为左上角、边长 size 的正方形内的五角星 */
    private void buildStar(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2 + size * 0.05f;
        float outer = size / 2;
        float inner = outer * 0.4f;
        // Ten vertices 36° apart, starting straight up and alternating between the outer radius
        // and 0.4 of it; the center sits 5% of the size below the square's middle.
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    /**
     * 只有设了监听的评分条可以打分：按下或滑到第几颗星就是几星，滑到最左边为 0 星
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mOnRatingChangeListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float size = starSize();
                float x = event.getX() - getPaddingLeft();
                // Each step is one star plus one gap: with a 40px star the step is 50px, so x =
                // 120 gives ceil(2.4) = 3 stars, x = 95 in the gap after star 2 gives 2, and x at
                // or left of the padding gives 0.
                int star = x <= 0 ? 0 : (int) Math.min(STAR_COUNT, Math.ceil(x / (size + starGap(size))));
                if (star != mStar) {
                    setStar(star);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture, so sliding across the
                    // stars keeps reaching this view.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
