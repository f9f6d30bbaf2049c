/*
 * A ListView used as a picker: every row has the same height, wheelSize rows show at once, and the
 * middle row is the selection. When scrolling goes idle, alignToItem snaps to the nearest row and
 * takes the selected data position from the middle row; every scroll callback restyles the visible
 * rows. mCurrentPosition holds data positions while the list works in row numbers, and the
 * adapter's getDataPosition and the arithmetic in moveTo translate between them. Wheel size, loop
 * flag and row height are copied into the adapter whenever they change, and setWheelAdapter, not
 * plain setAdapter, is what does that copying.
 */
package com.dratato.zhiqinjiujiu.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dratato.zhiqinjiujiu.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

/**
 * 滚轮选择器：同时显示 wheelSize 行，中间一行为选中项。手指滚动停下后对齐到最近的一行，
 * 选中项变化时回调 OnWheelItemSelectedListener；setSelection 按数据位置选中并同样回调。
 * 选中行和其它行的文字颜色、文字大小由 WheelViewStyle 指定。
 */
public class WheelView<T> extends ListView {
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    private BaseWheelAdapter<T> mWheelAdapter;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private OnWheelItemSelectedListener<T> mOnWheelItemSelectedListener;
    private int mWheelSize = 5;
    private boolean mLoop = false;
    private int mItemHeight;
    /** 当前选中的数据位置 */
    private int mCurrentPosition = 0;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default row height before the first measure: 40 dp at a density of 3 is 120 px.
        mItemHeight = (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        // Dividers, the press highlight, the scrollbar and overscroll are removed, so only the
        // rows show and their height math is not disturbed.
        setDivider(null);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Snapping waits until scrolling has fully stopped, including after a fling
                // settles.
                if (scrollState == SCROLL_STATE_IDLE) {
                    alignToItem();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Restyling on every scroll frame keeps the highlight on whichever row is
                // currently in the middle.
                refreshItemStyle();
            }
        });
    }

    public void setStyle(WheelViewStyle style) {
        this.mStyle = style;
        refreshItemStyle();
    }

    /**
     * 显示的行数，取奇数
     */
    public void setWheelSize(int wheelSize) {
        // An even size is raised by one so there is a single middle row: 4 becomes 5, and 0
        // becomes 1.
        this.mWheelSize = wheelSize % 2 == 0 ? wheelSize + 1 : wheelSize;
        updateAdapterParams();
        requestLayout();
    }

    public void setLoop(boolean loop) {
        this.mLoop = loop;
        updateAdapterParams();
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        this.mWheelAdapter = adapter;
        updateAdapterParams();
        // Parameters are copied before the adapter is attached, so the first rows already get the
        // right height and padding.
        super.setAdapter(adapter);
        // Scrolls back to the previous selection without calling the listener.
        moveTo(mCurrentPosition);
    }

    /**
     * 换数据；原来的选中位置超出新数据时选中最后一项
     */
    public void setWheelData(List<T> list) {
        if (mWheelAdapter == null) {
            return;
        }
        mWheelAdapter.setData(list);
        int size = mWheelAdapter.getData().size();
        // Example: a selection of 7 with a new list of 5 moves to 4, and an empty list moves to 0;
        // the listener is not called for this change.
        if (mCurrentPosition >= size) {
            mCurrentPosition = Math.max(0, size - 1);
        }
        moveTo(mCurrentPosition);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.mOnWheelItemSelectedListener = listener;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * 当前选中的数据位置（与 getCurrentPosition 相同）
     */
    public int getSelection() {
        return mCurrentPosition;
    }

    public T getSelectionItem() {
        // Also null while the data list is empty, since any position is then out of range.
        if (mWheelAdapter == null || mCurrentPosition >= mWheelAdapter.getData().size()) {
            return null;
        }
        return mWheelAdapter.getData().get(mCurrentPosition);
    }

    /**
     * 选中第 position 项数据（不是列表行号），选中项变化时回调监听
     */
    @Override
    public void setSelection(int position) {
        if (mWheelAdapter == null || mWheelAdapter.getData().isEmpty()) {
            return;
        }
        // Clamped into the data range: 10 on a list of 4 becomes 3, and -2 becomes 0.
        position = Math.max(0, Math.min(position, mWheelAdapter.getData().size() - 1));
        moveTo(position);
        // Scrolls first, then selects; the listener fires only when the position differs from the
        // current one.
        select(position);
    }

    private void updateAdapterParams() {
        if (mWheelAdapter != null) {
            mWheelAdapter.setWheelParams(mWheelSize, mLoop, mItemHeight);
        }
    }

    /**
     * 把数据项 position 滚到中间一行：中间行的列表行号 = 顶行行号 + wheelSize/2
     */
    private void moveTo(int position) {
        if (mWheelAdapter == null || mWheelAdapter.getData().isEmpty()) {
            return;
        }
        // Without looping, the top row number equals the data position: the wheelSize/2 blank rows
        // shift the data, so top row p puts data item p in the middle row.
        int top = position;
        if (mLoop) {
            int size = mWheelAdapter.getData().size();
            int middle = Integer.MAX_VALUE / 2;
            // Starts near the middle of the huge row range, aligned down to a multiple of the data
            // size. Example: with 3 items, Integer.MAX_VALUE / 2 = 1073741823, which divides by 3
            // exactly; position 1 with wheelSize 5 gives top 1073741822, and the middle row
            // 1073741824 % 3 = 1.
            top = middle - middle % size + position - mWheelSize / 2;
        }
        // An offset of 0 lines the top row up with the top edge, so the middle row sits exactly in
        // the center.
        setSelectionFromTop(top, 0);
        refreshItemStyle();
    }

    private void select(int position) {
        if (position != mCurrentPosition) {
            mCurrentPosition = position;
            refreshItemStyle();
            if (mOnWheelItemSelectedListener != null) {
                mOnWheelItemSelectedListener.onItemSelected(position, getSelectionItem());
            }
        }
    }

    /**
     * 滚动停下：对齐到离得最近的一行，中间行即为选中项
     */
    private void alignToItem() {
        View first = getChildAt(0);
        if (first == null || mWheelAdapter == null) {
            return;
        }
        int topRow = getFirstVisiblePosition();
        // When more than half of the first row has scrolled off, the next row is closer. Example:
        // a row height of 120 with a top of -70 gives 70 > 60, so topRow goes up by one.
        if (-first.getTop() > first.getHeight() / 2) {
            topRow++;
        }
        int dataPosition = mWheelAdapter.getDataPosition(topRow + mWheelSize / 2);
        // If the middle row would be blank, the list stays where it stopped and the selection does
        // not change.
        if (dataPosition == -1) {
            return;
        }
        setSelectionFromTop(topRow, 0);
        select(dataPosition);
    }

    /**
     * 中间一行用选中颜色，其它行用普通颜色
     */
    private void refreshItemStyle() {
        if (mWheelAdapter == null) {
            return;
        }
        View first = getChildAt(0);
        int middleRow = getFirstVisiblePosition() + mWheelSize / 2;
        // Uses the same half-row rounding as alignToItem, so the highlight lands on the row that
        // will be selected when scrolling stops.
        if (first != null && -first.getTop() > first.getHeight() / 2) {
            middleRow++;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            TextView textView = findTextView(child);
            if (textView == null) {
                continue;
            }
            if (child instanceof LinearLayout) {
                ((LinearLayout) child).setGravity(Gravity.CENTER);
            }
            textView.setGravity(Gravity.CENTER);
            // Child i shows row getFirstVisiblePosition() + i, so rows are compared by row number,
            // not by data position.
            boolean selected = getFirstVisiblePosition() + i == middleRow;
            int color = selected ? mStyle.selectedTextColor : mStyle.textColor;
            // A color of 0 keeps the layout's color, so fully transparent black cannot be set
            // through the style.
            if (color != 0) {
                textView.setTextColor(color);
            }
            if (mStyle.textSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mStyle.textSize);
            }
        }
    }

    /**
     * Depth-first search that returns the first TextView found, so a row with several TextViews
     * has only the first one styled.
     */
    private TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView textView = findTextView(group.getChildAt(i));
                if (textView != null) {
                    return textView;
                }
            }
        }
        return null;
    }

    /**
     * 行高 = 控件高度 / wheelSize；高度不固定时行高 40dp，控件高 = 行高 × wheelSize
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemHeight;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            // Example: an exact height of 600 with wheelSize 5 gives 120 px rows; the minimum of 1
            // stops rows from being 0 px tall when the height is smaller than wheelSize.
            itemHeight = Math.max(1, MeasureSpec.getSize(heightMeasureSpec) / mWheelSize);
        } else {
            itemHeight = (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        }
        if (itemHeight != mItemHeight) {
            mItemHeight = itemHeight;
            updateAdapterParams();
            // A new row height moves every row, so the parameters are copied again and the
            // selection is centered again.
            moveTo(mCurrentPosition);
        }
        // The height is forced to rows × wheelSize: an exact 602 with wheelSize 5 gives 120 px
        // rows and a 600 px view.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * mWheelSize, MeasureSpec.EXACTLY));
    }

    /**
     * 文字样式；颜色为 0、字号不大于 0 时保留行布局里的设置
     */
    public static class WheelViewStyle {
        /** 普通行文字颜色 */
        public int textColor = 0;
        /** 选中行文字颜色 */
        public int selectedTextColor = 0;
        /** 文字大小，单位 sp */
        public int textSize = -1;
    }

    /**
     * Receives the data position, not the list row, together with the item at that position.
     */
    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }
}
