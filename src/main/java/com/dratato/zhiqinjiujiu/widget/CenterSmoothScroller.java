/*
 * Smooth scroller that asks the given LinearLayoutManager for the scroll direction and places the
 * target item's center on the list's center.
 */
package com.dratato.zhiqinjiujiu.widget;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * 平滑滚动到目标位置，并让目标项停在列表正中（月份横条选中月居中）
 */
public class CenterSmoothScroller extends LinearSmoothScroller {
    private final LinearLayoutManager mLayoutManager;

    public CenterSmoothScroller(Context context, LinearLayoutManager layoutManager) {
        super(context);
        this.mLayoutManager = layoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return mLayoutManager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Box center minus view center, with snapPreference unused: a box of 0–1080 (center 540)
        // and a view at 700–900 (center 800) give -260.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }
}
