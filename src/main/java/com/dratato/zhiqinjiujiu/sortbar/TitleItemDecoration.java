/*
 * Draws a gray header strip with the group letter above the first row of each run of equal letters
 * in a RecyclerView. getItemOffsets reserves mTitleHeight pixels above such a row, and onDraw
 * paints the strip into that gap for each visible child. Both therefore rely on the same
 * isGroupStart test. The decoration reads the same list the adapter shows, by position, so the
 * list must already be sorted by letters and kept in step with the adapter.
 */
package com.dratato.zhiqinjiujiu.sortbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dratato.zhiqinjiujiu.R;

import java.util.List;

/**
 * 字母分组标题：每组第一行上方留出一条灰底标题，写这一组的索引字母。
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    private final List<SortModel> mData;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    /**
     * Set at construction from 28 dp, with mPaddingLeft from 15 dp, both converted to pixels.
     */
    private final int mTitleHeight;
    private final int mPaddingLeft;

    public TitleItemDecoration(Context context, List<SortModel> data) {
        mData = data;
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
        mPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        mBgPaint.setColor(ContextCompat.getColor(context, R.color.background));
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    private String letterAt(int position) {
        return mData.get(position).getLetters();
    }

    /** 是否是一组的第一行 */
    private boolean isGroupStart(int position) {
        // Row 0 always opens a group. A row with null letters never does, while a row following a
        // null one does, because equals against null is false.
        if (position == 0) {
            return true;
        }
        String letter = letterAt(position);
        return letter != null && !letter.equals(letterAt(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Positions outside the list, such as a child whose item is being removed, get no gap
        // instead of indexing past the end.
        if (position != RecyclerView.NO_POSITION && position < mData.size() && isGroupStart(position)) {
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= mData.size() || !isGroupStart(position)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip sits directly above the child's top margin, filling the gap reserved in
            // getItemOffsets. Example: a child top of 200 with no margin and a 56 px title draws
            // the strip from 144 to 200.
            int bottom = child.getTop() - params.topMargin;
            drawTitle(c, left, right, bottom - mTitleHeight, letterAt(position));
        }
    }

    private void drawTitle(Canvas c, int left, int right, int top, String letter) {
        c.drawRect(left, top, right, top + mTitleHeight, mBgPaint);
        String text = letter == null ? "" : letter;
        mTextPaint.getTextBounds(text, 0, text.length(), mBounds);
        // The baseline is the strip's middle plus half the text's bounds height, which roughly
        // centres capital letters vertically. A null letter draws an empty string over the
        // background.
        c.drawText(text, left + mPaddingLeft, top + mTitleHeight / 2f + mBounds.height() / 2f, mTextPaint);
    }
}
