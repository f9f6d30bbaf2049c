/*
 * Item decoration that gives each grid cell left, right and bottom offsets from its span position,
 * then fills every cell's offset area with one paint. getItemOffsets computes the offsets, and
 * onDraw reads them back through the layout manager's decorated bounds. Instances are made through
 * the Builder, which resolves dimension and color resources into pixels and a color value.
 */
package com.dratato.zhiqinjiujiu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的分隔：列与列之间留 horizontalSpan，行与行之间留 verticalSpan，空隙涂成 color。
 * 每列分到的左右空隙加起来相同，所以各列一样宽。showLastLine 为 false 时最后一行下面不留空。
 * 用法：new GridItemDecoration.Builder(context).setHorizontalSpan(R.dimen.x).setVerticalSpan(R.dimen.y)
 * .setColorResource(R.color.z).setShowLastLine(true).build()
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontalSpan;
    private final int mVerticalSpan;
    private final boolean mShowLastLine;
    private final Paint mPaint;

    private GridItemDecoration(int horizontalSpan, int verticalSpan, int color, boolean showLastLine) {
        this.mHorizontalSpan = horizontalSpan;
        this.mVerticalSpan = verticalSpan;
        this.mShowLastLine = showLastLine;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view with no adapter position gets nothing set by this method.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        int spanIndex = 0;
        // Any other layout manager is treated as one column at index 0, which makes left and right
        // both 0 and leaves only the bottom gap.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            spanCount = manager.getSpanCount();
            spanIndex = manager.getSpanSizeLookup().getSpanIndex(position, spanCount);
        }
        // Two neighbours always add up to exactly mHorizontalSpan, since right(i) + left(i+1) = H
        // − (i+1)H/n + (i+1)H/n. With H = 30 and 3 columns the pairs are (0,20), (10,10), (20,0);
        // when H is not divisible by n, integer division can make a column's total differ by a
        // pixel.
        int left = spanIndex * mHorizontalSpan / spanCount;
        int right = mHorizontalSpan - (spanIndex + 1) * mHorizontalSpan / spanCount;
        int bottom = mVerticalSpan;
        if (!mShowLastLine && isLastRow(parent, position, spanCount, state.getItemCount())) {
            bottom = 0;
        }
        outRect.set(left, 0, right, bottom);
    }

    private boolean isLastRow(RecyclerView parent, int position, int spanCount, int itemCount) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();
            // Rows are compared by span group index; with 3 columns, 8 items and one span each,
            // positions 6 and 7 share the last row index 2 and both lose their bottom gap.
            return lookup.getSpanGroupIndex(position, spanCount) == lookup.getSpanGroupIndex(itemCount - 1, spanCount);
        }
        return position == itemCount - 1;
    }

    /**
     * 把每个子项四周留出的空隙涂上颜色
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Decorated bounds include the offsets set in getItemOffsets, so the four rectangles
            // cover the left and right strips at full height and the top and bottom strips between
            // them, without painting over the child.
            int left = manager.getDecoratedLeft(child);
            int top = manager.getDecoratedTop(child);
            int right = manager.getDecoratedRight(child);
            int bottom = manager.getDecoratedBottom(child);
            c.drawRect(left, top, child.getLeft(), bottom, mPaint);
            c.drawRect(child.getRight(), top, right, bottom, mPaint);
            c.drawRect(child.getLeft(), top, child.getRight(), child.getTop(), mPaint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bottom, mPaint);
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mHorizontalSpan;
        private int mVerticalSpan;
        private int mColor;
        /**
         * Defaults are no gaps, color 0 (fully transparent) until setColorResource is called, and
         * a bottom gap kept on the last row.
         */
        private boolean mShowLastLine = true;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * 列间距，参数是尺寸资源 id
         */
        public Builder setHorizontalSpan(int dimenResId) {
            mHorizontalSpan = mContext.getResources().getDimensionPixelSize(dimenResId);
            return this;
        }

        /**
         * 行间距，参数是尺寸资源 id
         */
        public Builder setVerticalSpan(int dimenResId) {
            mVerticalSpan = mContext.getResources().getDimensionPixelSize(dimenResId);
            return this;
        }

        /**
         * 空隙的颜色，参数是颜色资源 id
         */
        public Builder setColorResource(int colorResId) {
            mColor = ContextCompat.getColor(mContext, colorResId);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            mShowLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(mHorizontalSpan, mVerticalSpan, mColor, mShowLastLine);
        }
    }
}
