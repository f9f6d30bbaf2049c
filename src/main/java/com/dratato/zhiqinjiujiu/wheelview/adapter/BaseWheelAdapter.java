/*
 * Maps ListView rows onto data items for a wheel. Without looping, wheelSize/2 blank rows are
 * added before and after the data; with looping, the list reports Integer.MAX_VALUE rows and wraps
 * row numbers with a modulo. getDataPosition is the one translation used by getItem,
 * getItemViewType and getView, and -1 marks a blank row. WheelView sets the size, loop flag and
 * row height through setWheelParams, and getView gives that height to every row.
 */
package com.dratato.zhiqinjiujiu.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮（WheelView）的数据适配器。子类只需实现 bindView 画出 mList 里的一项。
 * 为了让第一项和最后一项也能滚到中间，列表首尾各补 wheelSize/2 个空行；
 * 循环滚动时数据无限重复。每一行的高度由 WheelView 统一给定。
 */
public abstract class BaseWheelAdapter<T> extends BaseAdapter {
    private static final int TYPE_DATA = 0;
    private static final int TYPE_BLANK = 1;

    protected List<T> mList = new ArrayList<>();
    private int mWheelSize = 5;
    private boolean mLoop = false;
    private int mItemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    protected abstract View bindView(int position, View convertView, ViewGroup parent);

    public void setData(List<T> list) {
        // The caller's list is kept by reference, so later outside changes show up after the next
        // notifyDataSetChanged.
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mList;
    }

    /**
     * 由 WheelView 设置：显示行数、是否循环、行高
     */
    public void setWheelParams(int wheelSize, boolean loop, int itemHeight) {
        mWheelSize = wheelSize;
        mLoop = loop;
        mItemHeight = itemHeight;
        notifyDataSetChanged();
    }

    /** 首尾各补的空行数 */
    private int blankCount() {
        return mWheelSize / 2;
    }

    /**
     * 列表位置对应的数据位置；空行返回 -1
     */
    public int getDataPosition(int listPosition) {
        if (mList.isEmpty()) {
            return -1;
        }
        if (mLoop) {
            // Looping has no blank padding: with 3 items, row 7 shows item 7 % 3 = 1.
            return listPosition % mList.size();
        }
        int position = listPosition - blankCount();
        // Example: wheelSize 5 with 3 items gives blank rows 0 and 1, data in rows 2–4 (items
        // 0–2), blank rows 5 and 6, and a count of 7.
        return position >= 0 && position < mList.size() ? position : -1;
    }

    @Override
    public int getCount() {
        if (mList.isEmpty()) {
            return 0;
        }
        // An empty list shows nothing, not even blank rows; a looping list reports
        // Integer.MAX_VALUE rows so it can be scrolled far in either direction.
        return mLoop ? Integer.MAX_VALUE : mList.size() + blankCount() * 2;
    }

    @Override
    public T getItem(int position) {
        int dataPosition = getDataPosition(position);
        return dataPosition == -1 ? null : mList.get(dataPosition);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types make the list recycle blank views only as blanks and data views only back
        // into bindView.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getDataPosition(position) == -1 ? TYPE_BLANK : TYPE_DATA;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int dataPosition = getDataPosition(position);
        View view;
        if (dataPosition == -1) {
            // A blank row is a plain empty View, reused when the list hands one back.
            view = convertView != null ? convertView : new View(parent.getContext());
        } else {
            view = bindView(dataPosition, convertView, parent);
        }
        // Replaces any layout params bindView set, so the row height is decided only here.
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
        return view;
    }
}
