/*
 * Shows reimbursement records as tabs, one ReimubursementFragment per entry of the
 * reimbursementstatus array. The fragments sit in a ViewPager linked to a PagerSlidingTabStrip
 * that highlights the current tab. The intent's "index" extra can choose the starting page, and
 * setPosition switches page and refreshes that page's fragment. curindex is shared by the tab
 * colouring, the idle refresh and setPosition. The layout's RecyclerView gets a four-column grid
 * manager, and no adapter is set in this class.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.yizhan.SimpeViewPaperAdaper;
import com.dratato.zhiqinjiujiu.base.HeadActivity_Worker;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.worker.ReimubursementFragment;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;

public class Worker_ReimbursementRecordsActivity extends HeadActivity_Worker implements IBaseView, SwipeRefreshLayout.OnRefreshListener
{
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindArray(R.array.reimbursementstatus)
    String[] tabTexts;

    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private SimpeViewPaperAdaper mAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Index of the selected page. The tab colour, the refresh when scrolling goes idle, and
     * setPosition all read it.
     */
    private int curindex = 0;


    @Override
    protected int getContentViewId() {
        return R.layout.worker_activity_reimbursement_records;
    }

    @Override
    protected void init() {


        // The dimension comes in pixels and is converted to sp before being used as the tab text
        // size.
        mPagerTab.setTextSize(Common.px2sp(this,getResources().getDimension(R.dimen.dp_14_5)));
        fragmentList = new ArrayList<>();
        for (int i = 0, length = tabTexts.length; i < length; i++) {
            // Each fragment gets its 1-based tab position as a string. Tab 0 receives "1" and tab
            // 2 receives "3".
            fragmentList.add(ReimubursementFragment.newInstance((i + 1) + ""));
        }
        mAdapter = new SimpeViewPaperAdaper(this, fragmentList, Arrays.asList(tabTexts));
        mViewPager.setAdapter(mAdapter);

        //关联TabLayout
        mPagerTab.setViewPager(mViewPager, 0);
        // Pages within three of the current one stay created, so with four tabs or fewer no
        // fragment is destroyed while paging.
        mViewPager.setOffscreenPageLimit(3);
        mPagerTab.setShouldExpand(false);
        //设置选中标签的文字颜色
        mPagerTab.setTextColor(Color.parseColor("#999999"), curindex, getResources().getColor(R.color.green_feedback), true);
        mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                curindex = i;
                mPagerTab.setTextColor(Color.parseColor("#999999"), curindex, getResources().getColor(R.color.green_feedback), true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // State 0 is the idle state. Once a swipe settles, the current fragment is told it
                // is visible again, using the curindex set in onPageSelected.
                if (i == 0) {
                    fragmentList.get(curindex).onHiddenChanged(false);
                }
            }
        });
        // -1 is the default for a missing extra. Any other value becomes the starting page, shown
        // without animation.
        if (getIntent().getIntExtra("index",-1) != -1){
            curindex = getIntent().getIntExtra("index",-1);
            mViewPager.setCurrentItem(curindex,false);
        }

        // Four columns per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void initBundleData()
    {
        mActionBar.setTitle("报销记录");

    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void showResult(String code, String msg, String url) {

    }

    public void setPosition(int position){
        // curindex is only assigned when the position is in range. For -1 or an out-of-range value
        // no page is switched and no fragment is refreshed.
        if (position >= 0 && position < fragmentList.size()){
            curindex = position;
            mViewPager.setCurrentItem(curindex,false);
            ((ReimubursementFragment) fragmentList.get(curindex)).onRefresh();
        }
    }

}
