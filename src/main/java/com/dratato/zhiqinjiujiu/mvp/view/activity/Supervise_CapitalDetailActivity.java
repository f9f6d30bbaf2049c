/*
 * Shows a paged list of fund records, with income and expense totals in a header above the rows.
 * onRefresh loads page 1 of su_fundList with a page size of 10, and the adapter's load-more
 * callback increments page before requesting the next one. showResult parses each reply, updates
 * both totals, then replaces or appends rows depending on page, and keeps load-more on only while
 * a full page came back. The shared page field ties each reply to its request, and a failed later
 * page steps it back.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.worker.Worker_CapitalDetailListAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_Worker;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_CapitalDetailListModel;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_CapitalDetailListModel_Item;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Supervise_CapitalDetailActivity extends HeadActivity_Worker implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @Override
    protected int getContentViewId() {
        return R.layout.worker_activity_capitaldetail;
    }
    /**
     * These are not bound by ButterKnife; they are found in the header view inflated in init.
     */
    private TextView mIncome;
    private TextView mPay;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    @BindView(R.id.mImage1)
    ImageView mImage1;
    @BindView(R.id.mImage2)
    ImageView mImage2;

    private Worker_CapitalDetailListAdapter mAdapter;
    List<Worker_CapitalDetailListModel_Item> mList = new ArrayList<>();

    @Override
    protected void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setStackFromEnd(false);//false是从上到下0开始，true是从下到上是0开始
        mSwipeContainer.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new Worker_CapitalDetailListAdapter(mList);
        // The header is inflated without a parent and added to the adapter, so mIncome and mPay
        // are looked up inside it rather than in the activity layout.
        View view = LayoutInflater.from(this).inflate(R.layout.include_worker_capitaldetail, null);
        mIncome = (TextView) view.findViewById(R.id.mIncome);
        mPay = (TextView) view.findViewById(R.id.mPay);
        mAdapter.addHeaderView(view);
        mRecyclerView.setAdapter(mAdapter);
        // Tied to mRecyclerView; page is incremented before the request, so showResult sees the
        // new number and appends rather than clears.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("sid", appConfigPB.getCur_sid());
                map.put("gid", appConfigPB.getCur_gid());
                // The page size of 10 matches the test in showResult that decides whether more
                // pages remain.
                map.put("page_size", "10");
                map.put("page", page + "");
                new HttpsPresenter(Supervise_CapitalDetailActivity.this, Supervise_CapitalDetailActivity.this).request(map, "?s=api/suorder/su_fundList", false);
            }
        }, mRecyclerView);

        // Loads the first page as soon as the views are set up.
        onRefresh();
    }

    @OnClick({R.id.mImage1, R.id.mImage2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImage1:
                break;
            case R.id.mImage2:
                break;
        }
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("\u8d44\u91d1\u660e\u7ec6");
    }

    private int page = 1;

    @Override
    public void showResult(String code, String data, String url) {
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            if (url.equals("?s=api/suorder/su_fundList")) {
                if (!Common.empty(data)) {
                    capitalDetailListModel = JSON.parseObject(data, Worker_CapitalDetailListModel.class);
                    mIncome.setText("\u6536\u76ca\uff1a\u00a5 " + capitalDetailListModel.getIncome_money());
                    mPay.setText("\u652f\u51fa\uff1a\u00a5 " + capitalDetailListModel.getOut_money());
                    // Later pages are appended to the first one and end the load-more; a short
                    // page is the last.
                    if (page == 1) {
                        mList.clear();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    // Example: a reply with 10 rows keeps load-more on, while 7 rows turns it off.
                    mAdapter.setEnableLoadMore(capitalDetailListModel.getLists().size() >= 10);
                    mList.addAll(capitalDetailListModel.getLists());
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (url.equals("?s=api/suorder/su_fundList") && page > 1) {
            // Rolling page back makes the next load-more retry the same page number, and
            // loadMoreFail lets the adapter show the failed state.
            page--;
            mAdapter.loadMoreFail();
        }
    }



    /**
     * Holds the last parsed reply; each successful response replaces it.
     */
    private Worker_CapitalDetailListModel capitalDetailListModel = new Worker_CapitalDetailListModel();

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the reply clear the list instead of appending to it.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("sid", appConfigPB.getCur_sid());
        map.put("gid", appConfigPB.getCur_gid());
        map.put("page_size", "10");
        map.put("page", page + "");
        new HttpsPresenter(this, this).request(map, "?s=api/suorder/su_fundList", false);
    }
}
