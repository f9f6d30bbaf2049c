/*
 * Tab strip bound to a ViewPager: setViewPager registers an inner page listener and builds one
 * TextView per adapter page inside a horizontal LinearLayout, and the setters restyle those tabs
 * in place. Page callbacks update the current position and offset, scroll the strip to keep the
 * current tab visible and redraw the indicator in onDraw, then go on to an optional delegate
 * listener. Text styling marks mSelectedIndex as selected, which only setTextColor changes, while
 * the indicator follows the pager's current page.
 */
package com.dratato.zhiqinjiujiu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 上方的标签条：每页一个标签（标题取 adapter 的 getPageTitle），点标签切页，
 * 选中标签下面画一条和选中文字同色的指示线，随翻页滑动。
 * setViewPager 的第二个参数为 1 时，标签在标题后带上 setNumList 给的数量，如“待服务(3)”。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /** 标签带数量 */
    private static final int TYPE_NUM = 1;

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PageListener mPageListener = new PageListener();
    private ViewPager mPager;
    private ViewPager.OnPageChangeListener mDelegatePageListener;
    /**
     * Set to an empty list when setNumList receives null.
     */
    private List<String> mNumList = new ArrayList<>();
    private int mType;
    private int mTabCount;
    private int mCurrentPosition;
    private float mCurrentPositionOffset;

    private boolean mShouldExpand = false;
    private int mTextSize = 14;
    private int mTextColor = Color.parseColor("#999999");
    private int mSelectedTextColor = Color.parseColor("#333333");
    private int mSelectedIndex = 0;
    private boolean mSelectedBold = false;
    /**
     * Both sizes are fixed at construction from display density: 2dp for the indicator and 15dp
     * for the tab padding.
     */
    private final int mIndicatorHeight;
    private final int mTabPadding;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport lets the container stretch to the strip's width so weighted tabs can share
        // it; drawing is enabled because, as a ViewGroup, the strip would otherwise skip onDraw.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        mIndicatorHeight = (int) (2 * density);
        mTabPadding = (int) (15 * density);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mTabsContainer);
    }

    /**
     * @param type 1 表示标签带数量（见 setNumList），其它值只显示标题
     */
    public void setViewPager(ViewPager pager, int type) {
        this.mPager = pager;
        this.mType = type;
        // Removing first keeps the listener registered only once when setViewPager is called again
        // with the same pager.
        pager.removeOnPageChangeListener(mPageListener);
        pager.addOnPageChangeListener(mPageListener);
        mCurrentPosition = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    public void setNumList(List<String> numList) {
        this.mNumList = numList == null ? new ArrayList<String>() : numList;
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.mDelegatePageListener = listener;
    }

    /**
     * true：标签平分整行宽度；false：标签按文字宽度排开，超出时可横向滑动
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.mShouldExpand = shouldExpand;
        updateTabStyles();
    }

    /**
     * 标签文字大小，单位 sp
     */
    public void setTextSize(int textSizeSp) {
        this.mTextSize = textSizeSp;
        updateTabStyles();
    }

    /**
     * @param textColor         未选中标签的文字颜色
     * @param selectedIndex     选中的标签
     * @param selectedTextColor 选中标签的文字颜色（也是指示线颜色）
     * @param selectedBold      选中标签是否加粗
     */
    public void setTextColor(int textColor, int selectedIndex, int selectedTextColor, boolean selectedBold) {
        this.mTextColor = textColor;
        this.mSelectedIndex = selectedIndex;
        this.mSelectedTextColor = selectedTextColor;
        this.mSelectedBold = selectedBold;
        updateTabStyles();
    }

    private void notifyDataSetChanged() {
        // Before setViewPager nothing is built; a list from setNumList is stored and used once a
        // pager is set.
        if (mPager == null) {
            return;
        }
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager.getAdapter();
        // A missing adapter gives zero tabs, and the draw and scroll code then returns early.
        mTabCount = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < mTabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            String text = title == null ? "" : title.toString();
            // Counts are matched by index, and tabs past the end of the list show the title alone;
            // titles A, B, C with counts ["3"] give A(3), B, C.
            if (mType == TYPE_NUM && i < mNumList.size()) {
                text = text + "(" + mNumList.get(i) + ")";
            }
            addTab(i, text);
        }
        updateTabStyles();
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches pages through the pager; the indicator then moves through the page
                // callbacks.
                mPager.setCurrentItem(position);
            }
        });
        mTabsContainer.addView(tab);
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            // Expanded tabs get zero width with weight 1, so they split the row equally, and no
            // side padding; otherwise they wrap their text with mTabPadding on each side.
            LinearLayout.LayoutParams params = mShouldExpand
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            tab.setLayoutParams(params);
            tab.setPadding(mShouldExpand ? 0 : mTabPadding, 0, mShouldExpand ? 0 : mTabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            boolean selected = i == mSelectedIndex;
            tab.setTextColor(selected ? mSelectedTextColor : mTextColor);
            tab.setTypeface(null, selected && mSelectedBold ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
    }

    /**
     * 把当前页的标签滚到可见处（左边留一个标签内边距）
     */
    private void scrollToChild(int position, int offset) {
        if (mTabCount == 0 || position >= mTabsContainer.getChildCount()) {
            return;
        }
        // offset moves the target along the current tab as the page scrolls, so the strip follows
        // the swipe.
        int newScrollX = mTabsContainer.getChildAt(position).getLeft() + offset;
        // Only the first tab at rest skips subtracting the padding, which keeps it flush with the
        // left edge.
        if (position > 0 || offset > 0) {
            newScrollX -= mTabPadding;
        }
        scrollTo(newScrollX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Guards against an empty pager and against a position reported before the tabs were
        // rebuilt.
        if (isInEditMode() || mTabCount == 0 || mCurrentPosition >= mTabsContainer.getChildCount()) {
            return;
        }
        View currentTab = mTabsContainer.getChildAt(mCurrentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        //翻页过程中指示线在两个标签之间插值
        if (mCurrentPositionOffset > 0f && mCurrentPosition < mTabCount - 1) {
            View nextTab = mTabsContainer.getChildAt(mCurrentPosition + 1);
            // Linear blend by the page offset: offset 0.25 between a tab at 0–100 and the next at
            // 100–250 gives a line from 25 to 137.5.
            lineLeft = mCurrentPositionOffset * nextTab.getLeft() + (1f - mCurrentPositionOffset) * lineLeft;
            lineRight = mCurrentPositionOffset * nextTab.getRight() + (1f - mCurrentPositionOffset) * lineRight;
        }
        //指示线宽度为标签内文字区域
        int inset = mShouldExpand ? (int) ((lineRight - lineLeft) / 4) : mTabPadding;
        // The inset above trims a quarter of the width from each side of expanded tabs, so there
        // the line is half the tab wide.
        mIndicatorPaint.setColor(mSelectedTextColor);
        int height = getHeight();
        // Drawn along the bottom edge of the strip, mIndicatorHeight tall.
        canvas.drawRect(lineLeft + inset, height - mIndicatorHeight, lineRight - inset, height, mIndicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // positionOffset runs from 0 toward page position + 1, the pair that onDraw blends
            // between.
            mCurrentPosition = position;
            mCurrentPositionOffset = positionOffset;
            if (position < mTabsContainer.getChildCount()) {
                scrollToChild(position, (int) (positionOffset * mTabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (mDelegatePageListener != null) {
                // Each callback updates the strip first, then forwards the same arguments to the
                // delegate if one is set.
                mDelegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Once scrolling settles, the strip snaps to the current tab with no offset.
                scrollToChild(mPager.getCurrentItem(), 0);
            }
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            //没有翻页动画（如 setCurrentItem(i, false)）时也让指示线到位
            mCurrentPosition = position;
            mCurrentPositionOffset = 0f;
            invalidate();
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageSelected(position);
            }
        }
    }
}
