/*
 * Hosts three order-list pages in a ViewPager under a tab strip, with tab titles from the
 * orderstatus string array, and keeps the tab text colors in step with the selected page.
 * newInstance stores the page to open under the "index" argument, and initView reads it after the
 * pager is wired. curindex is shared by the page listener, the first jump and setPosition. Outside
 * code can reload every page with onRefreshData, or jump to one page and reload it with
 * setPosition.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.yizhan.SimpeViewPaperAdaper;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.station.OrderFragment_YiZhan_Item;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Station_ServiceHistoryListActivity extends BaseFragment {

    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindArray(R.array.orderstatus)
    String[] tabTexts;
    private SimpeViewPaperAdaper mAdapter;
    /**
     * Filled only in initView, and only with OrderFragment_YiZhan_Item instances, which the casts
     * in onRefreshData and setPosition rely on.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private int curindex = 0;
    private List<String> numList = new ArrayList<>();

    public static Station_ServiceHistoryListActivity newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        Station_ServiceHistoryListActivity fragment = new Station_ServiceHistoryListActivity();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        setStatusColor(R.color.white);

        mPagerTab.setTextSize(Common.px2sp(getActivity(), getResources().getDimension(R.dimen.dp_12_5)));

        fragmentList = new ArrayList<>();
        // Page i gets the string i, so the pages carry "0", "1" and "2"; numList gets "3", "4" and
        // "5" for the tab strip.
        for (int i = 0; i < 3; i++) {
            fragmentList.add(OrderFragment_YiZhan_Item.newInstance(i + ""));
            numList.add((i + 3) + "");
        }
        mAdapter = new SimpeViewPaperAdaper(this, fragmentList, Arrays.asList(tabTexts));
        mViewPager.setAdapter(mAdapter);
        mPagerTab.setViewPager(mViewPager, 1);
        mPagerTab.setNumList(numList);
        // With a limit of 3 and only three pages, no page is torn down while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mPagerTab.setShouldExpand(false);

        // Colors the tabs once for the starting curindex of 0; onPageSelected repeats the call so
        // the highlight follows the page.
        mPagerTab.setTextColor(Color.parseColor("#991B1919"), curindex, getResources().getColor(R.color.black_forgetpassword), true);
        mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                curindex = position;
                mPagerTab.setTextColor(Color.parseColor("#991B1919"), curindex, getResources().getColor(R.color.black_forgetpassword), true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Waiting for idle means only the page the swipe settles on is told it is shown,
                // not pages passed mid-scroll.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    fragmentList.get(curindex).onHiddenChanged(false);
                }
            }
        });

        // -1 is the default for a missing key, so without an index argument no jump is made;
        // passing false jumps without animation.
        int flag = getArguments().getInt("index", -1);
        if (flag != -1) {
            curindex = getArguments().getInt("index", -1);
            mViewPager.setCurrentItem(curindex, false);
        }
    }

    public void onRefreshData() {
        int l = fragmentList.size();
        for (int i = 0; i < l; i++) {
            ((OrderFragment_YiZhan_Item) fragmentList.get(i)).onRefresh();
        }
    }

    public void setPosition(int index) {
        curindex = index;
        // -1, or a value at or past the list size, is still stored in curindex but causes no jump
        // and no reload.
        if (curindex != -1 && curindex < fragmentList.size()) {
            mViewPager.setCurrentItem(curindex, false);
            ((OrderFragment_YiZhan_Item) fragmentList.get(curindex)).onRefresh();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.yizhan_activity_servicehistory_list;
    }

}
