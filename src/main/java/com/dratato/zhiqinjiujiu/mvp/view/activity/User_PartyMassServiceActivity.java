/*
 * Shows the party-mass service section as three swipeable tabs: a WebViewFragment, then two
 * User_PartyMassServiceFragment instances created with 0 and 1. init builds the fragment list and
 * hands it, with the tabTexts array, to the adapter and ViewPager, then links the tab strip.
 * curindex follows the selected page, so the highlighted tab colour and the onHiddenChanged(false)
 * notice stay on the page that is showing. An int "index" extra picks the opening tab.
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
import com.dratato.zhiqinjiujiu.mvp.view.fragment.User_PartyMassServiceFragment;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.WebViewFragment;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.worker.TaskListFragment_Worker;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;

public class User_PartyMassServiceActivity extends HeadActivity_YiZhan {

    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @BindArray(R.array.partymassservice)
    String[] tabTexts;

    private SimpeViewPaperAdaper mAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();


    /**
     * Index of the page treated as current; it is set by onPageSelected, by the "index" extra and
     * by setPosition, and read by the idle-scroll notice.
     */
    private int curindex = 0;

    public void setPosition(int position) {
        this.curindex = position;
        // A value of -1 or one at or past the list size is still stored in curindex, but it does
        // not move the pager.
        if (curindex != -1 && curindex < fragmentList.size()) {
            mViewPager.setCurrentItem(curindex, false);
            ((TaskListFragment_Worker) fragmentList.get(curindex)).onRefresh(); //执行刷新
        }
    }

    @Override
    protected void init() {

        mPagerTab.setTextSize(Common.px2sp(this, getResources().getDimension(R.dimen.dp_16_5)));

        // Replaces the list made by the field initializer, so the adapter and every later lookup
        // share this three-element list.
        fragmentList = new ArrayList<>();
        fragmentList.add(WebViewFragment.newInstance());
        fragmentList.add(User_PartyMassServiceFragment.newInstance(0));
        fragmentList.add(User_PartyMassServiceFragment.newInstance(1));

        // Titles are paired with fragments by position: the first array entry labels the web view
        // tab, and the next two label types 0 and 1.
        mAdapter = new SimpeViewPaperAdaper(this, fragmentList, Arrays.asList(tabTexts));
        mViewPager.setAdapter(mAdapter);
        // A limit of 3 is larger than the two other pages that can exist beside any of the three,
        // so every fragment stays attached once it is created.
        mViewPager.setOffscreenPageLimit(3);

        mPagerTab.setViewPager(mViewPager, 0);
        mPagerTab.setShouldExpand(false);
        // At this point curindex is still 0, so the first tab is drawn in orange_identifystatus
        // and the rest in the dark text colour.
        mPagerTab.setTextColor(Color.parseColor("#1B1919"), curindex, getResources().getColor(R.color.orange_identifystatus), true);

        //设置点击切换页面监听
        mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                curindex = position;
                mPagerTab.setTextColor(Color.parseColor("#1B1919"), curindex, getResources().getColor(R.color.orange_identifystatus), true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The notice goes out only once scrolling settles, so a drag across tabs reaches
                // just the page it ends on, and it reaches it once.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    fragmentList.get(curindex).onHiddenChanged(false);//通知当前页面已显示
                }
            }
        });
        //接受意图
        if (getIntent().getIntExtra("index", -1) != -1) {
            curindex = getIntent().getIntExtra("index", -1);
            mViewPager.setCurrentItem(curindex, false);
        }


    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_convenienceforoldpeople_list;
    }

    @Override
    protected void initBundleData() {
        // Falls back to the fixed section title when the extra is missing or rejected by
        // Common.empty.
        if (!Common.empty(getIntent().getStringExtra("title"))) {
            mActionBar.setTitle(getIntent().getStringExtra("title"));
        } else {
            mActionBar.setTitle("党群服务");
        }
    }
}
