/*
 * Shows task statistics as swipeable tabs, with one list fragment per entry in the bound title
 * array; each fragment is created with its tab index as a string. initBundleData can set curindex
 * from a URL-style "map" intent extra. init builds the fragments, adapter and tab strip, then
 * opens the pager at whatever curindex holds. curindex is shared state: page selection and
 * setPosition update it, and it picks the highlighted tab and the fragment told it is shown once a
 * swipe settles.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.yizhan.SimpeViewPaperAdaper;
import com.dratato.zhiqinjiujiu.base.HeadActivity_Worker;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.worker.TaskStatisticsListFragment_Worker;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class Worker_TaskStatisticsListActivity extends HeadActivity_Worker implements IBaseView {

    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @BindArray(R.array.taskstatistics)
    String[] tabTexts;

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private SimpeViewPaperAdaper mAdapter;
    private int curindex = 0;

    /**
     * Asks every fragment to reload; the casts hold because init fills the list only with
     * TaskStatisticsListFragment_Worker instances.
     */
    public void onRefreshData() {
        int size = fragmentList.size();
        for (int i = 0; i < size; i++) {
            ((TaskStatisticsListFragment_Worker) fragmentList.get(i)).onRefresh();
        }
    }

    /**
     * The bounds check runs before curindex is stored, so -1 or a position past the list leaves
     * curindex, the pager and fragments untouched.
     */
    public void setPosition(int position) {
        if (position < 0 || position >= fragmentList.size()) {
            return;
        }
        curindex = position;
        // Jumps without animation, then refreshes the newly selected fragment directly.
        mViewPager.setCurrentItem(curindex, false);
        ((TaskStatisticsListFragment_Worker) fragmentList.get(curindex)).onRefresh();
    }
    @Override
    protected int getContentViewId() {
        return R.layout.worker_activity_task_statisticslist;
    }
    @Override
    protected void init() {
        mPagerTab.setTextSize(Common.px2sp(this, getResources().getDimension(R.dimen.dp_14_5)));
        int size = tabTexts.length;
        // Replaces the field-initialized list, so fragments are never appended to an older list.
        fragmentList = new ArrayList();
        for (int i = 0; i < size; i++) {
            // The index doubles as the fragment's type argument; for example the third tab gets
            // "2".
            fragmentList.add(TaskStatisticsListFragment_Worker.newInstance(i + ""));
        }
        mAdapter = new SimpeViewPaperAdaper(this, fragmentList, Arrays.asList(tabTexts));
        mViewPager.setAdapter(mAdapter);
        mPagerTab.setViewPager(mViewPager, 0);


        // A limit equal to the tab count keeps every page retained instead of destroyed when it
        // goes off screen.
        mViewPager.setOffscreenPageLimit(size);

        // Colors the tab at curindex green and the rest grey.
        mPagerTab.setTextColor(Color.parseColor("#999999"), curindex, getResources().getColor(R.color.green_feedback), true);
        mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                curindex = position;
                mPagerTab.setTextColor(Color.parseColor("#999999"), curindex, getResources().getColor(R.color.green_feedback), true);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    //滑动停止后通知当前页面已显示
                    fragmentList.get(curindex).onHiddenChanged(false);
                }
            }
        });
        mViewPager.setCurrentItem(curindex, false);
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("任务统计");
        if (!Common.empty(getIntent().getStringExtra("map"))) {
            Map<String, String> params = UrlParse.getUrlParams(getIntent().getStringExtra("map"));
            if (params.containsKey("params_flutertype")) {
                // parseInt throws NumberFormatException on non-integer text; "1" would make the
                // second tab current.
                curindex = Integer.parseInt(params.get("params_flutertype"));
            }
        }
    }

    @Override
    public void showResult(String code, String data, String url) {
        if (code.equals("0") && url.equals("?s=api/order/sworderFluterList")) {
            Common.empty(data);
        }
    }
}
