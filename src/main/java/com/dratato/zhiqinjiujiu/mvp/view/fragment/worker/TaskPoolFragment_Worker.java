/*
 * Loads a list of task categories from the server and builds one task-list page per category,
 * shown in a ViewPager under a tab strip. A four-column grid panel lists the same categories, so
 * the user can jump straight to a page. The pages, the grid and the pager share three pieces of
 * state: `list` (the categories and their check flags), `fragmentList` (the pages, in the same
 * order) and `curindex` (the selected page). `initView` sends the category request, and
 * `showResult` builds the pages when the reply arrives. Tab selection, grid taps and the More
 * button all reset the flags so that the entry at `curindex` is the only one checked.
 * `onHiddenChanged` sends the request again if no categories have loaded yet.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.worker;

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
import com.dratato.zhiqinjiujiu.mvp.model.TitleNumModel;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.PopupwindowModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Worker_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务池
 */
public class TaskPoolFragment_Worker extends BaseFragment implements IBaseView {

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

    /**
     * One `TaskPoolFragment_Worker_Item` per category, in the same order as `list`. It is replaced
     * as a whole in `showResult`, so until the category reply arrives it is empty, and
     * `onRefreshData` and `setPosition` do nothing.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private SimpeViewPaperAdaper mAdapter;

    /**
     * Index of the selected page, shared by the tab listener, the grid panel and `setPosition`.
     */
    private int curindex = 0;
    private boolean isBackHomePage = false;

    /**
     * Categories parsed from the reply. They supply the tab titles and the grid cells, and their
     * check flags mark the highlighted cell.
     */
    private List<PopupwindowModel> list = new ArrayList<>();
    private PopupwindowAdapter_ServiceOrder mAdapter_Popupwindow;

    /**
     * Stores the starting page under "index". `showResult` reads it back after the pages are
     * built; when it is absent (-1), the first page stays selected.
     */
    public static TaskPoolFragment_Worker newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", status);
        TaskPoolFragment_Worker fragment = new TaskPoolFragment_Worker();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.worker_fragment_taskpool;
    }

    @Override
    protected void initView() {
        setStatusColor(R.color.green_feedback, false);

        // The category request takes no parameters, and its reply arrives later in `showResult`.
        Map<String,String> map = new HashMap<>();
        HttpsPresenter httpsPresenter = new HttpsPresenter(this, (Worker_MainActivity) getActivity());
        httpsPresenter.request(map,"?s=api/order/swTaskPoolFluter");

        //RecyclerView
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter_Popupwindow = new PopupwindowAdapter_ServiceOrder(list);
        mRecyclerView.setAdapter(mAdapter_Popupwindow);

        mAdapter_Popupwindow.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Leaves only the tapped cell checked. `curindex` moves only when that cell was
                // not already checked. Example: with 3 entries and `curindex` 0, tapping 2 checks
                // entry 2, clears 0 and 1, sets `curindex` to 2 and moves the pager to page 2.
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

                // A choice closes the panel.
                if (mLayout_Popupwindow.getVisibility()==View.VISIBLE){
                    mLayout_Popupwindow.setVisibility(View.GONE);
                }
            }
        });

        //触摸关闭
        mTouchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mLayout_Popupwindow.getVisibility() == View.VISIBLE){
                    mLayout_Popupwindow.setVisibility(View.GONE);
                }
                // Returning true consumes the touch, so while the overlay receives touches the
                // views under it do not.
                return true;
            }
        });
    }

    /**
     * Asks every page to reload from its first page. The cast relies on `showResult` putting only
     * item fragments into `fragmentList`.
     */
    public void onRefreshData() {
        int size = fragmentList.size();
        for (int i = 0; i < size; i++) {
            TaskPoolFragment_Worker_Item fragment = (TaskPoolFragment_Worker_Item) fragmentList.get(i);
            fragment.onRefresh();
        }
    }

    public void notifyNum(String type, int num) {
    }

    /**
     * Stores the position even when it is out of range, but switches page (without animation) and
     * refreshes it only when 0 ≤ position < page count. Example: with 3 pages, 5 is stored and
     * nothing else happens.
     */
    public void setPosition(int position) {
        curindex = position;
        if (curindex != -1 && curindex < fragmentList.size()) {
            mViewPager.setCurrentItem(curindex, false);

            TaskPoolFragment_Worker_Item mainFragment = (TaskPoolFragment_Worker_Item) fragmentList.get(curindex);
            mainFragment.onRefresh();
        }
    }

    @OnClick({R.id.btn_More})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Toggles the panel. Before showing it, the flags are synced to `curindex`, so the grid
        // highlights the current page even after the user has swiped.
        if (viewId == R.id.btn_More) {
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
    public void showResult(String status, String result, String url) {
        // Only status "0" with a non-empty result is handled. Any other reply leaves the current
        // pages as they are.
        if (status.equals("0")){
            if (url.equals("?s=api/order/swTaskPoolFluter") && !Common.empty(result)){
                // The list is refilled in place rather than replaced, so the grid adapter's
                // reference stays valid.
                list.clear();
                list.addAll(JSON.parseArray(result, PopupwindowModel.class));

                mPagerTab.setTextSize(Common.px2sp(getActivity(), getResources().getDimension(R.dimen.dp_12_5)));
                // Starts with the first category checked. Each category's value becomes the
                // `fluter` argument of its page.
                fragmentList = new ArrayList<>();
                List<String> mTitles = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        list.get(i).setCheck(true);
                    } else {
                        list.get(i).setCheck(false);
                    }
                    fragmentList.add(TaskPoolFragment_Worker_Item.newInstance(list.get(i).getValue()));

                    TitleNumModel bean = new TitleNumModel();
                    bean.setStatus(list.get(i).getValue());
                    bean.setNum("0");
                    mTitles.add(list.get(i).getTitle());
                }

                // The titles list is built in step with `fragmentList`, so tab i names page i.
                mAdapter = new SimpeViewPaperAdaper(TaskPoolFragment_Worker.this, fragmentList, mTitles);

                mViewPager.setAdapter(mAdapter);
                mPagerTab.setViewPager(mViewPager, 1);
                // An offscreen limit equal to the category count keeps every page alive. That lets
                // `onRefreshData` and the idle-scroll callback reach any page without it being
                // destroyed.
                mViewPager.setOffscreenPageLimit(list.size());
                mPagerTab.setShouldExpand(false);
                mPagerTab.setTextColor(Color.parseColor("#999999"), curindex, getResources().getColor(R.color.green_feedback), true);
                mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps `curindex`, the tab colours and the grid flags in step with a
                        // swipe or a tab tap.
                        curindex = position;
                        mPagerTab.setTextColor(Color.parseColor("#999999"), curindex, getResources().getColor(R.color.green_feedback), true);
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            if (i == curindex) {
                                list.get(i).setCheck(true);
                            } else {
                                list.get(i).setCheck(false);
                            }
                        }
                        mAdapter_Popupwindow.notifyDataSetChanged();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // State 0 is the ViewPager idle state. Once scrolling settles, the current
                        // page is told it is no longer hidden.
                        if (state == 0) {
                            Fragment fragment = fragmentList.get(curindex);
                            fragment.onHiddenChanged(false);
                        }
                    }

                });

                // The starting page from `newInstance` is applied only after the adapter is set,
                // so the pager already has pages to move to.
                int type = getArguments().getInt("index", -1);
                if (type != -1) {
                    curindex = getArguments().getInt("index", -1);
                    mViewPager.setCurrentItem(curindex, false);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Sends the category request again when the fragment is shown while no categories are
        // loaded, for example after an empty or failed first reply.
        if (!hidden && list.size() == 0) {
            Map<String,String> map = new HashMap<>();

            HttpsPresenter httpsPresenter = new HttpsPresenter(this, (Worker_MainActivity) getActivity());
            httpsPresenter.request(map,"?s=api/order/swTaskPoolFluter");
        }
    }
}
