/*
 * Shows a paged list of appointment products with pull-to-refresh and load-more. onRefresh, called
 * from init and by the swipe gesture, requests page 1. The adapter's load-more callback requests
 * later pages after incrementing page. showResult handles both kinds of reply: page 1 replaces the
 * list, later pages append and finish the load-more footer, and a reply with fewer than 10 rows
 * turns load-more off. When a later page fails, the shared page counter is rolled back.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_AppointProductListAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_AppointmentProductListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User_AppointmentProductListActivity extends HeadActivity_YiZhan implements IBaseView
        , SwipeRefreshLayout.OnRefreshListener {


    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    /**
     * 1-based page index shared by refresh, load-more and showResult; it tells showResult whether
     * a reply replaces the rows or appends to them.
     */
    private int page = 1;

    private User_AppointProductListAdapter mAdapter;
    private List<User_AppointmentProductListModel> mList = new ArrayList<>();

    @Override
    protected void init() {
        // Loads the first page when the screen starts.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mSwipeContainer.setOnRefreshListener(this);
        mActionBar.setTitle("预约产品");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new User_AppointProductListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        // page is incremented before the request. If the reply fails, showResult decrements it
        // again so the next load-more asks for the same page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                Map<String, String> map = new HashMap<>();
                // The page size of 10 matches the threshold in showResult that decides whether
                // more pages may exist.
                map.put("page_size", "10");
                map.put("page", page + "");
                new HttpsPresenter(User_AppointmentProductListActivity.this, User_AppointmentProductListActivity.this).request(map, "?s=api/station/oldBeapeadGoodsList", false);
            }
        }, mRecyclerView);
    }

    @Override
    public void showResult(String ret_code, String result, String apiPath) {
        // Stops the refresh spinner on every reply, whether it succeeded or failed.
        if (mSwipeContainer != null)
            mSwipeContainer.setRefreshing(false);
        if (ret_code.equals("0")) {
            if (apiPath.equals("?s=api/station/oldBeapeadGoodsList")) {
                // page 1 means a refresh, so the old rows are dropped; otherwise the load-more
                // footer is marked complete.
                if (page == 1)
                    mList.clear();
                else
                    mAdapter.loadMoreComplete();
                if (!Common.empty(result)) {
                    List<User_AppointmentProductListModel> list = JSON.parseArray(result, User_AppointmentProductListModel.class);
                    mList.addAll(list);
                    // For example, a page of exactly 10 rows leaves load-more on, so one more
                    // request is made; an empty or short reply then turns it off.
                    if (list.size() >= 10)
                        mAdapter.setEnableLoadMore(true);    //允许加载更多
                    else
                        mAdapter.setEnableLoadMore(false);    //不允许加载更多
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // If the list is still empty after the reply, the not_has_data layout is shown as
                // the empty view.
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (apiPath.equals("?s=api/station/oldBeapeadGoodsList") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes showResult replace the rows instead of appending.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page_size", "10");
        map.put("page", page + "");
        new HttpsPresenter(User_AppointmentProductListActivity.this, this).request(map, "?s=api/station/oldBeapeadGoodsList", false);
    }
}
