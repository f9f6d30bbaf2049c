/*
 * Shows one category of reimbursement records, paged ten at a time, inside a
 * Worker_ReimbursementRecordsActivity. The status string given to newInstance is stored in the
 * arguments, read in initView and sent as the "type" parameter on every request, so separate
 * instances can show separate categories. onRefresh and the load-more callback share the page
 * field, and showResult uses it to replace the list on page 1 or append later pages.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.worker;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.worker.ReimubursementRecordsAdapter;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.mvp.model.ReimbursementRecordModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Worker_ReimbursementRecordsActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReimubursementFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,IBaseView {
    private ReimubursementRecordsAdapter mAdapter;
    private HttpsPresenter mHttpsPresenter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    List<ReimbursementRecordModel> mList = new ArrayList<>();
    /**
     * Replaced in initView by the "status" argument before any request is sent.
     */
    private String status_order = "1";
    private int page = 1;
    private int curPosition = -1;
    public static ReimubursementFragment newInstance(String s) {
        Bundle args = new Bundle();
        args.putString("status", s);
        ReimubursementFragment fragment = new ReimubursementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        // The cast throws if the host is not a Worker_ReimbursementRecordsActivity; getArguments()
        // is dereferenced below, so the fragment must come from newInstance.
        mHttpsPresenter = new HttpsPresenter(this, (Worker_ReimbursementRecordsActivity) getActivity());
        mSwipeContainer.setOnRefreshListener(this);
        status_order = getArguments().getString("status");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ReimubursementRecordsAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Placeholder until the first response arrives.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Page advances before the request; showResult moves it back if the request fails.
                page++;
                Map<String, String> params = new HashMap<>();
                params.put("type", status_order);
                params.put("page_size", "10");
                params.put("page", "" + page);
                mHttpsPresenter.request(params, "?s=/api/member/sw_baillist", false);
            }
        }, mRecyclerView);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Back to page 1 so showResult clears the old rows instead of appending.
        page = 1;
        Map<String, String> params = new HashMap<>();
        params.put("type", status_order);
        params.put("page_size", "10");
        params.put("page", "" + page);
        mHttpsPresenter.request(params, "?s=/api/member/sw_baillist", false);
    }

    @Override
    public void showResult(String code, String msg, String url) {
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            if (url.equals("?s=/api/member/sw_baillist")) {
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(msg)) {
                    List<ReimbursementRecordModel> resultList = JSON.parseArray(msg, ReimbursementRecordModel.class);
                    mList.addAll(resultList);
                    // A full page of 10 rows keeps load-more on; fewer, e.g. 4, means the last
                    // page was reached.
                    if (resultList.size() >= 10) {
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
                mAdapter.notifyDataSetChanged();
            }
        } else if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
