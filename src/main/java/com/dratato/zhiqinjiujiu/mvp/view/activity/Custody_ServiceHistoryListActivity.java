/*
 * Shows a custody member's service history as swipeable tabs, one list fragment per order status.
 * initBundleData reads the member ids from the intent's "map" extra. init builds one fragment per
 * tab title with those ids and wires the ViewPager to the tab strip. curindex tracks the page on
 * screen, so callers can refresh every tab or jump to one tab and refresh it.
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
import com.dratato.zhiqinjiujiu.mvp.view.fragment.custody.ServiceHistoryListFragment_Custody;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Custody_ServiceHistoryListActivity extends HeadActivity_YiZhan {

    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindArray(R.array.orderstatus_custody_history)
    String[] tabTexts;

    /** The order status of each tab of orderstatus_custody_history: 待服务, 服务中, 已完成. */
    private static final String[] TAB_STATUS = {"2", "3", "11"};
    /**
     * Holds the tab fragments in tab order; index i pairs with tabTexts[i] and TAB_STATUS[i].
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private SimpeViewPaperAdaper mAdapter;
    /**
     * Index of the selected page, kept in step with the pager by the page-change listener and
     * setPosition.
     */
    private int curindex = 0;
    private List<String> numList = new ArrayList<String>();

    private String params_uid = "";
    private String params_sid = "";

    @Override
    protected int getContentViewId() {
        return R.layout.custody_activity_servicehistory_list;
    }

    @Override
    protected void init() {
        // The dimension resource comes back in pixels and is converted with px2sp before it is
        // passed to the strip.
        mPagerTab.setTextSize(Common.px2sp(this, this.getResources().getDimension(R.dimen.dp_14_5)));
        fragmentList = new ArrayList<>();
        for (int i = 0; i < tabTexts.length; i++) {
            // Each tab asks for the order status its title names.
            fragmentList.add(ServiceHistoryListFragment_Custody.newInstance(TAB_STATUS[i], params_uid, params_sid));
            // One count of "0" per tab, so numList stays the same length as fragmentList.
            numList.add("0");
        }
        mAdapter = new SimpeViewPaperAdaper(this, fragmentList, Arrays.asList(tabTexts));
        mViewPager.setAdapter(mAdapter);

        mPagerTab.setViewPager(mViewPager, 1);
        // With three tabs, a limit of 3 keeps every page alive, so switching tabs never rebuilds a
        // fragment.
        mViewPager.setOffscreenPageLimit(3);
        mPagerTab.setTextColor(Color.parseColor("#999999"), curindex, Color.parseColor("#0176D9"), true);
        mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Recorded so the idle-scroll handler below knows which fragment is now on screen.
                curindex = position;
                mPagerTab.setTextColor(Color.parseColor("#999999"), curindex, Color.parseColor("#0176D9"), true);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Once a swipe settles, the shown fragment is told it is visible again, as if
                    // it had just been unhidden.
                    fragmentList.get(curindex).onHiddenChanged(false);
                }
            }
        });
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("服务历史记录");

        // The extra is a URL-style query string; keys that are missing leave the ids at their
        // empty defaults.
        if (!Common.empty(getIntent().getStringExtra("map"))) {
            Map<String, String> tmpMap = UrlParse.getUrlParams(getIntent().getStringExtra("map"));
            if (tmpMap.containsKey("params_uid"))
                params_uid = tmpMap.get("params_uid");
            if (tmpMap.containsKey("params_sid"))
                params_sid = tmpMap.get("params_sid");
        }
    }

    public void onRefreshData() {
        int len = fragmentList.size();
        // The cast holds because init fills the list only with ServiceHistoryListFragment_Custody
        // instances.
        for (int i = 0; i < len; i++) {
            ((ServiceHistoryListFragment_Custody) fragmentList.get(i)).onRefresh();
        }
    }

    /**
     * -1 or an out-of-range position is ignored: curindex keeps the shown page, and there is no
     * page switch and no refresh.
     */
    public void setPosition(int position) {
        if (position != -1 && position < fragmentList.size()) {
            curindex = position;
            // false skips the slide animation: setPosition(2) shows the third tab at once and
            // refreshes only that fragment.
            mViewPager.setCurrentItem(curindex, false);
            ((ServiceHistoryListFragment_Custody) fragmentList.get(curindex)).onRefresh();
        }
    }
}
