/*
 * Shows the relative-side order screen as tabs over a ViewPager, with one OrderFragment_User_Item
 * page per order category from the server, plus a toggled four-column grid panel that lists the
 * same categories for direct selection. curindex is the shared selected index: tab swipes, grid
 * taps, setPosition and the "index" argument all write it, and the grid's check flags are redrawn
 * to match it. Categories come from the orderFluterList request, sent from initView and again from
 * onHiddenChanged while none have loaded, and showResult then rebuilds the pages and tabs. Before
 * that, onRefreshData and setPosition find no pages and change nothing on screen.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.yizhan.PopupwindowAdapter_ServiceOrder;
import com.dratato.zhiqinjiujiu.adapter.yizhan.SimpeViewPaperAdaper;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.PopupwindowModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 文件描述：家属版订单
 */
public class OrderFragment_User extends BaseFragment implements IBaseView {

    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mLayout_Popupwindow)
    LinearLayout mLayout_Popupwindow;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTouchView)
    View mTouchView;

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private SimpeViewPaperAdaper mAdapter;
    /**
     * Index of the shown page; setPosition treats -1 as no page to show.
     */
    private int curindex = 0;
    /**
     * Backs the grid adapter, so it is cleared and refilled in place and never replaced.
     */
    private List<PopupwindowModel> list = new ArrayList<>();
    private PopupwindowAdapter_ServiceOrder mAdapter_Popupwindow;
    private boolean isBackHomePage = false;

    public static OrderFragment_User newInstance(int position) {
        Bundle bundle = new Bundle();
        // Read in showResult once categories load, to pick the starting page; 0 keeps the first
        // page.
        bundle.putInt("index", position);
        OrderFragment_User fragment = new OrderFragment_User();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.user_fragment_order;
    }

    @Override
    protected void initView() {
        setStatusColor(R.color.orange_statusbar_user);
        HashMap<String, String> map = new HashMap<>();
        HttpsPresenter mPresenter = new HttpsPresenter(this, (User_MainActivity) getActivity());
        mPresenter.request(map, "?s=api/order/orderFluterList");
        // 弹出的分类选择列表
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 4);
        // Four categories per row in the panel grid.
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter_Popupwindow = new PopupwindowAdapter_ServiceOrder(list);
        mRecyclerView.setAdapter(mAdapter_Popupwindow);
        mAdapter_Popupwindow.setOnItemClickListener((adapter, view, position) -> {
            // Checks only the tapped item and unchecks the rest; curindex moves only if the tapped
            // item was not already checked. For example, with three categories and page 0 shown,
            // tapping item 2 sets curindex to 2, checks item 2, unchecks items 0 and 1, moves the
            // pager to page 2 and hides the panel.
            final int length = list.size();
            for (int i = 0; i < length; i++) {
                if (i == position) {
                    if (!list.get(i).isCheck()) {
                        curindex = i;
                        list.get(i).setCheck(true);
                    }
                } else {
                    list.get(i).setCheck(false);
                }
            }
            mAdapter_Popupwindow.notifyDataSetChanged();
            // This is an animated move, so onPageSelected also runs and resyncs the tab color and
            // check flags.
            mViewPager.setCurrentItem(curindex);
            if (mLayout_Popupwindow.getVisibility() == View.VISIBLE) {
                mLayout_Popupwindow.setVisibility(View.GONE);
            }
        });
        //处理列表下边的位置点击列表也会消失
        mTouchView.setOnTouchListener((view, motionEvent) -> {
            // Returning true consumes every touch on this view, so taps below the grid only close
            // the panel and never reach the views under it.
            if (mLayout_Popupwindow.getVisibility() == View.VISIBLE) {
                mLayout_Popupwindow.setVisibility(View.GONE);
            }
            return true;
        });
    }

    /**
     * 刷新所有子页面数据
     */
    public void onRefreshData() {
        // The cast holds because showResult only ever adds OrderFragment_User_Item pages.
        int length = fragmentList.size();
        for (int i = 0; i < length; i++) {
            ((OrderFragment_User_Item) fragmentList.get(i)).onRefresh();
        }
    }

    /**
     * 设置item的显示位置
     */
    public void setPosition(int position) {
        this.curindex = position;
        // An out-of-range value is still stored in curindex, but the pager moves (without
        // animation) and the page reloads only for 0 to size-1.
        if (curindex != -1 && curindex < fragmentList.size()) {
            mViewPager.setCurrentItem(curindex, false);
            ((OrderFragment_User_Item) fragmentList.get(curindex)).onRefresh();
        }
    }

    @OnClick({R.id.btn_More})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_More:
                if (mLayout_Popupwindow.getVisibility() == View.VISIBLE) {
                    mLayout_Popupwindow.setVisibility(View.GONE);
                } else {
                    // Check flags are reset from curindex before opening, so the grid highlights
                    // the page now shown even if it was changed by swiping.
                    int length = list.size();
                    for (int i = 0; i < length; i++) {
                        if (i == curindex) {
                            list.get(i).setCheck(true);
                        } else {
                            list.get(i).setCheck(false);
                        }
                    }
                    mAdapter_Popupwindow.notifyDataSetChanged();
                    mLayout_Popupwindow.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    @Override
    public void showResult(String result, String data, String path) {
        // Pages are rebuilt only on success with non-empty data; a failed or empty reply leaves
        // the current pages as they are.
        if (result.equals("0")) {
            if (path.equals("?s=api/order/orderFluterList")) {
                if (!Common.empty(data)) {
                    this.list.clear();
                    List<PopupwindowModel> getlist = JSON.parseArray(data, PopupwindowModel.class);
                    this.list.addAll(getlist);
                    // The dimension is in pixels and is converted to sp for the tab text.
                    mPagerTab.setTextSize(Common.px2sp(getActivity(), (this.getResources().getDimension(R.dimen.dp_12_5))));
                    fragmentList = new ArrayList<>();
                    List<String> titles = new ArrayList<>();
                    for (int i = 0; i < this.list.size(); i++) {
                        if (i == 0) {
                            this.list.get(i).setCheck(true);
                        } else {
                            this.list.get(i).setCheck(false);
                        }
                        // Pages and titles are added in category order, so tab i, page i and grid
                        // item i all refer to category i.
                        fragmentList.add(OrderFragment_User_Item.newInstance(this.list.get(i).getValue()));
                        titles.add(this.list.get(i).getTitle());
                    }
                    mAdapter = new SimpeViewPaperAdaper(this, fragmentList, titles);
                    mViewPager.setAdapter(mAdapter);
                    mPagerTab.setViewPager(mViewPager, 0);
                    // The offscreen limit equals the page count, so every category page is kept
                    // alive while off screen.
                    mViewPager.setOffscreenPageLimit(this.list.size());
                    //是否固定tab自动调整宽度
                    mPagerTab.setShouldExpand(false);
                    mPagerTab.setTextColor(Color.parseColor("#99FFFFFF"), curindex, this.getResources().getColor(R.color.white), true);
                    mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int arg0) {
                            // State 0 is ViewPager.SCROLL_STATE_IDLE. When a swipe settles, the
                            // current page is told it is visible through onHiddenChanged(false).
                            if (arg0 == 0) {
                                fragmentList.get(curindex).onHiddenChanged(false);
                            }
                        }

                        @Override
                        public void onPageScrolled(int arg0, float arg1, int arg2) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Keeps curindex, the tab colors, the grid check flags and the page's
                            // own position in step with the selected page.
                            curindex = position;
                            mPagerTab.setTextColor(Color.parseColor("#99FFFFFF"), curindex, OrderFragment_User.this.getResources().getColor(R.color.white), true);
                            final int length = list.size();
                            for (int i = 0; i < length; i++) {
                                if (i == curindex) {
                                    list.get(i).setCheck(true);
                                } else {
                                    list.get(i).setCheck(false);
                                }
                            }
                            mAdapter_Popupwindow.notifyDataSetChanged();
                            ((OrderFragment_User_Item) fragmentList.get(curindex)).setPosition(curindex);
                        }
                    });
                    // A nonzero index jumps straight to that page; with 0 the pager stays on the
                    // first page set by setViewPager.
                    if (getArguments().getInt("index", 0) != 0) {
                        curindex = getArguments().getInt("index", 0);//默认显示的数据
                        mViewPager.setCurrentItem(curindex, false);
                    }
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Requests categories again when shown only if no earlier load filled the list.
        if (!hidden && list.size() == 0) {
            HashMap<String, String> map = new HashMap<>();
            HttpsPresenter mPresenter = new HttpsPresenter(this, (User_MainActivity) getActivity());
            mPresenter.request(map, "?s=api/order/orderFluterList");
        }
    }
}
