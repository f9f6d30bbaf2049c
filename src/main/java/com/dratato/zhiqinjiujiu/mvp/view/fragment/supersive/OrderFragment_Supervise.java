/*
 * Shows a supervisor's orders as swipeable category tabs. initView requests the category list from
 * the server and sets up a 4-column grid popup, and showResult later turns each returned category
 * into a tab and a child page in the ViewPager. The tab strip, the grid popup, swipes and the
 * public methods all share curindex as the current tab, and list indices line up with fragmentList
 * indices. Until showResult succeeds, fragmentList is empty, so callPhone depends on the data
 * having loaded.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.supersive;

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
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.PopupwindowModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Supervise_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderFragment_Supervise extends BaseFragment implements IBaseView {
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private boolean isBackHomePage = false;
    private SimpeViewPaperAdaper mAdapter;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mTouchView)
    View mTouchView;
    @BindView(R.id.mLayout_Popupwindow)
    LinearLayout mLayout_Popupwindow;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Category models from the server; each item's check flag marks the highlighted grid cell, and
     * the grid adapter holds this same list object.
     */
    private List<PopupwindowModel> list = new ArrayList<>();
    private PopupwindowAdapter_ServiceOrder mAdapter_Popupwindow;
    /**
     * Index of the current tab, kept in step by grid taps, page selection and setPosition.
     */
    private int curindex = 0;


    /**
     * The initial tab index is stored under "index" and only applied once showResult has built the
     * tabs; a value of -1 means no preselection.
     */
    public static OrderFragment_Supervise newInstance(int navBadgeType) {
        Bundle args = new Bundle();
        args.putInt("index", navBadgeType);
        OrderFragment_Supervise fragment = new OrderFragment_Supervise();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.supervise_fragment_order;
    }

    @Override
    protected void initView() {
        setStatusColor(R.color.white);
        Map<String, String> param = new HashMap<>();
        // Uses the current s_id when it is non-empty and falls back to the station id; g_id is
        // always the current group id.
        if (!Common.empty(AppConfigManager.getInitedAppConfig().getCur_sid())) {
            param.put("s_id", AppConfigManager.getInitedAppConfig().getCur_sid());
        } else {
            param.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        }
        param.put("g_id", AppConfigManager.getInitedAppConfig().getCur_gid());
        // The reply comes back through showResult, which matches it by this same path string.
        new HttpsPresenter(this, (Supervise_MainActivity) getActivity()).request(param, "?s=api/suorder/orderSUFluterList");

        GridLayoutManager gridLayoutManager_collection = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager_collection);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter wraps the field list itself, so refilling or re-checking list and then
        // calling notifyDataSetChanged is enough to refresh the grid.
        mAdapter_Popupwindow = new PopupwindowAdapter_ServiceOrder(list);
        mRecyclerView.setAdapter(mAdapter_Popupwindow);
        mAdapter_Popupwindow.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped cell stays checked; curindex changes only if that cell was not
                // already checked, so tapping the current cell just re-selects the same page.
                int size = list.size();
                for (int i = 0; i < size; i++) {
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
                mViewPager.setCurrentItem(curindex);
                // Picking a category also closes the popup.
                if (mLayout_Popupwindow.getVisibility() == View.VISIBLE) {
                    mLayout_Popupwindow.setVisibility(View.GONE);
                }
            }
        });
        // Returns true so every touch on this view is consumed, whether or not the popup was open.
        mTouchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mLayout_Popupwindow.getVisibility() == View.VISIBLE)
                    mLayout_Popupwindow.setVisibility(View.GONE);
                return true;
            }
        });
    }

    /**
     * The casts hold because showResult only adds OrderFragment_Supervise_Item pages, and the
     * offscreen limit keeps all of them alive to refresh.
     */
    public void onRefreshData() {
        int size = fragmentList.size();
        for (int i = 0; i < size; i++) {
            OrderFragment_Supervise_Item orderFragment_supervise_item = (OrderFragment_Supervise_Item) fragmentList.get(i);
            orderFragment_supervise_item.onRefresh();
        }
    }

    /**
     * Forwards to the current tab's page, so curindex must be a valid index into a loaded
     * fragmentList.
     */
    public void callPhone() {
        OrderFragment_Supervise_Item orderFragment_supervise_item = (OrderFragment_Supervise_Item) fragmentList.get(curindex);
        orderFragment_supervise_item.callPhone();
    }

    /**
     * curindex is stored even when out of range (for example -1, or before the tabs exist), but
     * the page is switched without animation and refreshed only for a valid index.
     */
    public void setPosition(int orderposition) {
        curindex = orderposition;
        if (curindex != -1 && curindex < fragmentList.size()) {
            mViewPager.setCurrentItem(orderposition, false);
            OrderFragment_Supervise_Item orderFragment_supervise_item = (OrderFragment_Supervise_Item) fragmentList.get(orderposition);
            orderFragment_supervise_item.onRefresh();
        }
    }

    @OnClick({R.id.btn_More})
    public void onViewClicked(View view) {
        // Toggles the popup; when opening it, the check flags are reset so only the cell at
        // curindex is highlighted.
        if (view.getId() == R.id.btn_More) {
            if (mLayout_Popupwindow.getVisibility() == View.VISIBLE) {
                mLayout_Popupwindow.setVisibility(View.GONE);
            } else {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    if (i == curindex) {
                        list.get(i).setCheck(true);
                    } else {
                        list.get(i).setCheck(false);
                    }
                }
                mAdapter_Popupwindow.notifyDataSetChanged();
                mLayout_Popupwindow.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showResult(String error, String data, String url) {
        // Only a "0" error code for the category request is handled; other results are ignored,
        // and an empty payload leaves the current tabs unchanged.
        if (error.equals("0") && url.equals("?s=api/suorder/orderSUFluterList")) {
            if (!Common.empty(data)) {
                // The list is cleared and refilled in place rather than replaced, because the grid
                // adapter keeps a reference to it.
                list.clear();
                List<PopupwindowModel> tempList = JSON.parseArray(data, PopupwindowModel.class);
                list.addAll(tempList);
                mPagerTab.setTextSize(Common.px2sp(getActivity(), getResources().getDimension(R.dimen.dp_12_5)));
                // A fresh list is built, so fragments from any earlier load are dropped from this
                // fragment's list.
                fragmentList = new ArrayList<>();
                List<String> mTabName = new ArrayList<>();
                // The first category starts checked; each item's value is passed to its child
                // page, and its title becomes the tab label. For example, three categories give
                // three pages, three tab names and an offscreen limit of 3.
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        list.get(i).setCheck(true);
                    } else {
                        list.get(i).setCheck(false);
                    }
                    fragmentList.add(OrderFragment_Supervise_Item.newInstance(list.get(i).getValue()));
                    mTabName.add(list.get(i).getTitle());
                }
                mAdapter = new SimpeViewPaperAdaper(this, fragmentList, mTabName);
                mViewPager.setAdapter(mAdapter);
                mPagerTab.setViewPager(mViewPager, 0);
                // Keeping every page offscreen means none are destroyed, which onRefreshData
                // relies on.
                mViewPager.setOffscreenPageLimit(list.size());
                // Highlights the label at curindex in the accent colour and shows the others in
                // the muted colour.
                mPagerTab.setTextColor(Color.parseColor("#991B1919"), curindex, Color.parseColor("#0176D9"), true);
                mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps curindex, the tab colours and the grid checks in step with swipes,
                        // then tells the newly selected child its position.
                        curindex = position;
                        mPagerTab.setTextColor(Color.parseColor("#991B1919"), curindex, Color.parseColor("#0176D9"), true);
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            if (i == curindex) {
                                list.get(i).setCheck(true);
                            } else {
                                list.get(i).setCheck(false);
                            }
                        }
                        mAdapter_Popupwindow.notifyDataSetChanged();
                        ((OrderFragment_Supervise_Item) fragmentList.get(curindex)).setPosition(curindex);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // scrolling has settled on a page
                        if (state == 0) {
                            // State 0 is ViewPager's idle state; calling onHiddenChanged(false)
                            // directly makes the current child run its code for being shown again.
                            fragmentList.get(curindex).onHiddenChanged(false);
                        }
                    }
                });

                // Applies the index from newInstance after the adapter exists; getInt returns -1
                // when no index was given.
                if (getArguments().getInt("index", -1) != -1) {
                    curindex = getArguments().getInt("index", -1);
                    mViewPager.setCurrentItem(curindex, false);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // reload the tab list when shown again without data
        if (!hidden) {
            // Uses the same s_id and g_id rules as initView.
            if (list.size() == 0) {
                Map<String, String> param = new HashMap<>();
                if (!Common.empty(AppConfigManager.getInitedAppConfig().getCur_sid())) {
                    param.put("s_id", AppConfigManager.getInitedAppConfig().getCur_sid());
                } else {
                    param.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                }
                param.put("g_id", AppConfigManager.getInitedAppConfig().getCur_gid());
                new HttpsPresenter(this, (Supervise_MainActivity) getActivity()).request(param, "?s=api/suorder/orderSUFluterList");
            }
        }
    }
}
