/*
 * Shows one list fragment per supervise order status as tabs over a pager, with a count for each
 * tab in the tab strip. init builds a fragment for each status string, numbered from 1, and hands
 * them to the pager. setPosition and onRefreshData let other code switch tabs or refresh the
 * lists, and notifyNum updates the count on one of the first three tabs. sw_id, read from the
 * intent in initBundleData, is passed into each fragment when init creates it.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.yizhan.SimpeViewPaperAdaper;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.supersive.ServiceTaskListFragment_Supervise;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Supervise_ServiceTaskListActivity extends HeadActivity_YiZhan {

    @Override
    protected int getContentViewId() {
        return R.layout.custody_activity_servicehistory_list;
    }

    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private SimpeViewPaperAdaper mAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private int curindex = 0;

    private List<String> numList = new ArrayList<>();

    @BindArray(R.array.orderstatus_supervise)
    String[] tabTexts;

    private String sw_id = "";

@Override
    protected void init() {

        mPagerTab.setTextSize(Common.px2sp(this, getResources().getDimension(R.dimen.dp_14_5)));

        // Status codes are the tab index plus one, so the third tab gets "3". Every tab count
        // starts at "0".
        fragmentList = new ArrayList<>();
        for (int i = 0; i < tabTexts.length; i++) {
            fragmentList.add(ServiceTaskListFragment_Supervise.newInstance(sw_id, (i + 1) + ""));
            numList.add("0");
        }

        mAdapter = new SimpeViewPaperAdaper(this, fragmentList, Arrays.asList(tabTexts));

        mViewPager.setAdapter(mAdapter);
        mPagerTab.setViewPager(mViewPager, 1);
        // Keeps up to three pages on each side of the current one alive, so switching among them
        // does not rebuild their fragments.
        mViewPager.setOffscreenPageLimit(3);
        mPagerTab.setTextColor(Color.parseColor("#999999"), curindex, Color.parseColor("#0176D9"), true);
        mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                curindex = position;
                mPagerTab.setTextColor(Color.parseColor("#999999"), curindex, Color.parseColor("#0176D9"), true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once a swipe settles, the fragment now current is told it is visible again.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    fragmentList.get(curindex).onHiddenChanged(false);
                }

            }
        });

        // An index extra, which defaults to 0, picks the starting tab.
        if(!Common.empty(getIntent().getIntExtra("index", 0))) {
            curindex = getIntent().getIntExtra("index", 0);
            mViewPager.setCurrentItem(curindex);
        }
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("服务任务统计");

        if (!Common.empty(getIntent().getStringExtra("sw_id"))) {
            sw_id = getIntent().getStringExtra("sw_id");
        } else if (!Common.empty(getIntent().getStringExtra("map"))) {
            Map<String, String> params = UrlParse.getUrlParams(getIntent().getStringExtra("map"));
            if(params.containsKey("params_swid")) {
                sw_id = params.get("params_swid");
            }
        }

    }

    /**
     * Refreshes every tab's list. The cast holds because init fills fragmentList only with
     * ServiceTaskListFragment_Supervise instances.
     */
    public void onRefreshData() {
        int length = fragmentList.size();
        for (int i = 0; i < length; i++) {
            ((ServiceTaskListFragment_Supervise) fragmentList.get(i)).onRefresh();
        }
    }

    public void setPosition(int position) {
        curindex = position;

        // A value of -1, or an index past the last tab, only stores curindex and leaves the pager
        // and the lists alone. A valid index switches without animation and refreshes that tab.
        if (curindex != -1 && curindex < fragmentList.size()) {
            mViewPager.setCurrentItem(curindex, false);
            ((ServiceTaskListFragment_Supervise) fragmentList.get(curindex)).onRefresh();
        }
    }

    public void notifyNum(String onoff, int num) {
        // Status "1" to "3" replace the count at index 0 to 2, and those indexes must exist in
        // numList. Any other value changes nothing, but the strip is still handed the list.
        if (onoff.equals("1")) {
            numList.remove(0);
            numList.add(0, num + "");
        } else if (onoff.equals("2")) {
            numList.remove(1);
            numList.add(1, num + "");
        } else if (onoff.equals("3")) {
            numList.remove(2);
            numList.add(2, num + "");
        }

        mPagerTab.setNumList(numList);
    }
}
