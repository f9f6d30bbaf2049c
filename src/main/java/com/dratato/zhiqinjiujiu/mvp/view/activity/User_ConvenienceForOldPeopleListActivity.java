/*
 * Shows a tabbed pager with a service fragment and a product fragment, labelled from a string
 * array. The tab strip and the pager are linked at setup. curindex tracks the selected page,
 * drives which tab gets the highlight colour, and can be preset from an "index" extra or from
 * setPosition. The action bar's right button opens the appointment product list.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.yizhan.SimpeViewPaperAdaper;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.user.ConvenienceForOldPeopleProductFragment;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.user.ConvenienceForOldPeopleServiceFragment;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.worker.TaskListFragment_Worker;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;

public class User_ConvenienceForOldPeopleListActivity extends HeadActivity_YiZhan {
    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindArray(R.array.convenienceforoldpeople)
    String[] tabTexts;

    /**
     * Holds the pages in the same order as tabTexts, so the first label belongs to the service
     * fragment and the second to the product fragment.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private SimpeViewPaperAdaper mAdapter;
    /**
     * 当前选中第几个
     */
    private int curindex = 0;

    /**
     * Ignores -1 and any index past the last fragment; otherwise it jumps to that page without
     * animation and asks the page to refresh.
     */
    public void setPosition(int curindex) {
        this.curindex = curindex;
        if(this.curindex!=-1&&this.curindex < fragmentList.size()){
            mViewPager.setCurrentItem(this.curindex,false);
            ((TaskListFragment_Worker)fragmentList.get(this.curindex)).onRefresh();
        }
    }

    @Override
    protected void init() {
        // The dimension is read in pixels and converted to sp before being used as the tab text
        // size.
        mPagerTab.setTextSize(Common.px2sp(this, getResources().getDimension(R.dimen.dp_16_5)));
        fragmentList = new ArrayList<>();
        fragmentList.add(ConvenienceForOldPeopleServiceFragment.newInstance());
        fragmentList.add(ConvenienceForOldPeopleProductFragment.newInstance());
        mAdapter = new SimpeViewPaperAdaper(this, fragmentList,
                Arrays.asList(tabTexts));
        mViewPager.setAdapter(mAdapter);
        mPagerTab.setViewPager(mViewPager, 0);
        mPagerTab.setShouldExpand(false);
        // The tab at curindex gets the orange_identifystatus colour and the other tabs get the
        // dark grey.
        mPagerTab.setTextColor(Color.parseColor("#1B1919"), curindex, getResources().getColor(R.color.orange_identifystatus), true);
        mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                curindex = i;
                mPagerTab.setTextColor(Color.parseColor("#1B1919"), curindex, getResources().getColor(R.color.orange_identifystatus), true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // After a swipe settles, the now-visible fragment is told it is shown through
                // onHiddenChanged(false).
                if (state == ViewPager.SCROLL_STATE_IDLE)
                    fragmentList.get(curindex).onHiddenChanged(false);
            }
        });
        // -1 is the default used to mean no preselected tab, so an explicit index of -1 is treated
        // the same as no extra.
        if (getIntent().getIntExtra("index", -1) != -1){
            curindex = getIntent().getIntExtra("index", -1);
            // Jumps without animation; curindex is set first so the tab colouring follows the
            // preset page.
            mViewPager.setCurrentItem(curindex,false);
        }
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("至亲适老便民").setRightText("预约产品").setRightTextColor(getResources().getColor(R.color.blue_lookcase));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_convenienceforoldpeople_list;
    }

    @OnClick(R.id.commonui_actionbar_right_container)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commonui_actionbar_right_container:    //预约产品
                // Opens the appointment product list with a slide-in from the right.
                Common.openActivity(this, User_AppointmentProductListActivity.class,null, R.anim.push_right_in, R.anim.push_left_out);
                break;
        }
    }
}
