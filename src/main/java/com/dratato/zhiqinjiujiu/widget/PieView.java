/*
 * Draws a ring or pie chart from the items added before drawing. Each drawn item gets an arc
 * proportional to its value and a centered percentage label. clearItemList, addItemType and the
 * two setters only change state; the chart updates on the next onDraw, since none of them calls
 * invalidate().
 */
package com.dratato.zhiqinjiujiu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 占比分析的环形图：每个 ItemType 按 value 占总数的比例画一段弧，颜色为 ItemType 的颜色，
 * 弧上写百分比。innerRadius 为内圆半径占外圆半径的比例（0 为实心饼图）。
 */
public class PieView extends View {
    private final List<ItemType> mItemList = new ArrayList<>();
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mInnerRadius = 0f;
    private int mItemTextSize = 36;

    public PieView(Context context) {
        this(context, null);
    }

    public PieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void clearItemList() {
        mItemList.clear();
    }

    public void addItemType(ItemType itemType) {
        mItemList.add(itemType);
    }

    /**
     * @param innerRadius 内圆半径 / 外圆半径，0~1
     */
    public void setInnerRadius(float innerRadius) {
        this.mInnerRadius = Math.max(0f, Math.min(1f, innerRadius));
    }

    /**
     * 百分比文字大小，单位 px
     */
    public void setItemTextSize(int textSize) {
        this.mItemTextSize = textSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (ItemType item : mItemList) {
            // Negative values count as zero in the total and are skipped in the drawing loop.
            total += Math.max(0, item.value);
        }
        // With nothing positive there is no chart, and dividing by a zero total is avoided.
        if (total <= 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The radius comes from the smaller padded side, so the chart stays circular and centered.
        float outer = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        //用描边画环：环宽为内外半径之差，描边沿中线
        float ringWidth = outer * (1 - mInnerRadius);
        // Example: outer 100 and innerRadius 0.6 give a ring width of 40 and a middle radius of
        // 80, so the stroke covers 60 to 100. innerRadius 0 gives a middle of 50 and a stroke
        // covering 0 to 100, which is a full pie.
        float middle = outer - ringWidth / 2;
        mArcPaint.setStrokeWidth(ringWidth);
        mOval.set(cx - middle, cy - middle, cx + middle, cy + middle);
        mTextPaint.setTextSize(mItemTextSize);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // -90 degrees is twelve o'clock; arcs run clockwise from there.
        float startAngle = -90;
        for (ItemType item : mItemList) {
            if (item.value <= 0) {
                continue;
            }
            // Example: values 1 and 3 give sweeps of 90 and 270 and labels of 25% and 75%. Each
            // label is rounded on its own, so three equal items show 33% each.
            float sweep = item.value / total * 360f;
            mArcPaint.setColor(item.color);
            canvas.drawArc(mOval, startAngle, sweep, false, mArcPaint);
            double angle = Math.toRadians(startAngle + sweep / 2);
            float tx = (float) (cx + middle * Math.cos(angle));
            // Subtracting half of ascent plus descent centers the text vertically on the arc's
            // midpoint.
            float ty = (float) (cy + middle * Math.sin(angle)) - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(Math.round(item.value / total * 100) + "%", tx, ty, mTextPaint);
            startAngle += sweep;
        }
    }

    public static class ItemType {
        public String title;
        public float value;
        public int color;

        public ItemType(String title, float value, int color) {
            this.title = title;
            this.value = value;
            this.color = color;
        }
    }
}
