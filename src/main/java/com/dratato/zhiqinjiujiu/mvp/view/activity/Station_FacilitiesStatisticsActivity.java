/*
 * Shows a paged list of either facilities or tour vehicles for the current station, with
 * pull-to-refresh, load-more and a running count above the list. initBundleData picks the kind
 * from "params_type" in the intent's "map" extra and sets the title. onRefresh and the load-more
 * listener send a page request to the matching endpoint, and showResult replaces or appends rows
 * in the list the adapter shares. page and type are the state that requests and responses agree
 * on.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.yizhan.FacilitiesStatisticsAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.FacilitiesStatiscisListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: Station_FacilitiesStatisticsActivity.java
 * @Description: 设施统计
 */
public class Station_FacilitiesStatisticsActivity extends HeadActivity_YiZhan implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mFacilitiesStatisticsNum)
    TextView mFacilitiesStatisticsNum;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    /**
     * Built over mList itself, so changes to mList show after notifyDataSetChanged.
     */
    private FacilitiesStatisticsAdapter mAdapter;
    /**
     * One-based page of the last request; onRefresh resets it to 1, load-more raises it, and a
     * failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Rows of all loaded pages in request order; cleared only when a page-1 response succeeds.
     */
    private List<FacilitiesStatiscisListModel> mList = new ArrayList<>();
    /**
     * "1" selects the facility endpoint and "2" the tour-vehicle endpoint; any other value makes
     * onRefresh and load-more send nothing.
     */
    private String type = "1";

    @Override
    protected int getContentViewId() {
        return R.layout.yizhan_activity_facilities_statistics;
    }

    @Override
    protected void init() {
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new FacilitiesStatisticsAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so the query carries the next page; showResult tells a
                // later page from a refresh by page not being 1.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("page_size", "10");
                map.put("page", page + "");
                map.put("s_id", appConfigPB.getStation_id());
                if (type.equals("1")) { //设施
                    new HttpsPresenter(Station_FacilitiesStatisticsActivity.this, Station_FacilitiesStatisticsActivity.this).request(map, "?s=api/station/st_deviceList", false);
                } else if (type.equals("2")) { //巡回车
                    new HttpsPresenter(Station_FacilitiesStatisticsActivity.this, Station_FacilitiesStatisticsActivity.this).request(map, "?s=api/station/st_tourList", false);
                }
            }
        }, mRecyclerView);

        // Sends the first page at once, using whatever type holds when init runs.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        // The extra is a query-style string parsed into key/value pairs; without it or without
        // params_type, type stays "1" and the title is left unchanged.
        if (!Common.empty(getIntent().getStringExtra("map"))) {
            Map<String, String> paramsmap = UrlParse.getUrlParams(getIntent().getStringExtra("map"));
            if (paramsmap.containsKey("params_type")) {
                type = paramsmap.get("params_type");
                if (type.equals("1")) {
                    mActionBar.setTitle("设施统计");
                } else if (type.equals("2")) {
                    mActionBar.setTitle("巡回车");
                }
            }
        }
    }

    @Override
    public void showResult(String statusCode, String result, String apiName) {
        // Stops the spinner for every response, success or not.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // A non-"0" status leaves the list and the count unchanged; a failed later page gives its
        // page back.
        if (statusCode.equals("0")) {
            if (apiName.equals("?s=api/station/st_deviceList")) { //设施列表
                // A page-1 success replaces the rows; a later page only ends the loading footer
                // and then appends.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(result)) {
                    List<FacilitiesStatiscisListModel> mList1 = JSON.parseArray(result, FacilitiesStatiscisListModel.class);
                    mList.addAll(mList1);
                    // A full page of 10 means more may follow: for 23 rows the pages bring 10, 10
                    // and 3, and the third switches load-more off.
                    if (mList1.size() >= 10) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                }
                // Counts the rows loaded so far, not a server total: with 23 rows the label reads
                // 10, then 20, then 23.
                mFacilitiesStatisticsNum.setText("设施总计：" + mList.size());
                mAdapter.notifyDataSetChanged();

            } else if (apiName.equals("?s=api/station/st_tourList")) { //巡回车列表

                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(result)) {
                    List<FacilitiesStatiscisListModel> mList1 = JSON.parseArray(result, FacilitiesStatiscisListModel.class);
                    mList.addAll(mList1);
                    if (mList1.size() >= 10) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                }
                mFacilitiesStatisticsNum.setText("巡回车总计：" + mList.size());
                mAdapter.notifyDataSetChanged();
            }
        } else if ((apiName.equals("?s=api/station/st_deviceList") || apiName.equals("?s=api/station/st_tourList")) && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page_size", "10");
        map.put("page", page + "");
        map.put("s_id", appConfigPB.getStation_id());
        if (type.equals("1")) { //设施
            new HttpsPresenter(this, this).request(map, "?s=api/station/st_deviceList", false);
        } else if (type.equals("2")) { //巡回车
            new HttpsPresenter(this, this).request(map, "?s=api/station/st_tourList", false);
        }
    }
}
