/*
 * Shows a pull-to-refresh list of the user's service demand records, fetched ten per page from
 * so_serviceList. onRefresh asks for page 1 and the load-more listener for the next page, and both
 * responses reach showResult. showResult uses the shared page counter to replace or append to
 * mList, then notifies the adapter. A failed later page steps the counter back; a failed first
 * page only stops the spinner. When rows exist, a single divider footer is kept under the list.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_ServiceDemandRecordsAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_DemandTableModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 服务需求表记录
 */
public class User_ServiceDemandTableRecordsActivity extends HeadActivity_YiZhan implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    private User_ServiceDemandRecordsAdapter mAdapter;
    /**
     * 1-based number of the page last requested, reset by onRefresh, raised by load more and
     * lowered when that load fails.
     */
    private int                              page  = 1;
    /**
     * Handed to the adapter once and changed in place by showResult.
     */
    List<User_DemandTableModel> mList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void init() {
        mSwipeContainer.setOnRefreshListener(this);
        //创建默认的线性LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // False keeps rows filling from the top.
        layoutManager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(layoutManager);
        //添加动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new User_ServiceDemandRecordsAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        /**
         * 上拉加载更多
         */
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so showResult appends rather than clears.
                page += 1;
                Map<String, String> params = new HashMap<>();
                params.put("page_size", "10");
                params.put("page", "" + page);
                new HttpsPresenter(User_ServiceDemandTableRecordsActivity.this, User_ServiceDemandTableRecordsActivity.this).request(params, "?s=api/order/so_serviceList", false);
            }
        }, mRecyclerView);
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("服务需求表记录");
    }

    @Override
    public void showResult(String code, String result, String url) {
        if (mSwipeContainer != null)
            mSwipeContainer.setRefreshing(false);                                       //停止刷新
        if (code.equals("0")) {
            if (url.equals("?s=api/order/so_serviceList")) {
                // page 1 means a refresh, so old rows go; otherwise the load-more footer is marked
                // done before appending.
                if (page == 1)
                    mList.clear();
                else
                    mAdapter.loadMoreComplete();
                if (!Common.empty(result)) {
                    List<User_DemandTableModel> list = JSON.parseArray(result, User_DemandTableModel.class);
                    mList.addAll(list);
                    // Ten rows, matching page_size, keeps load more on; fewer, e.g. 4, means the
                    // last page was reached.
                    if (list.size() >= 10)                                               //判断数据是否加载完毕
                        mAdapter.setEnableLoadMore(true);                                //开启加载更多
                    else
                        mAdapter.setEnableLoadMore(false);                                 //关闭加载更多
                } else
                    mAdapter.setEnableLoadMore(false);                                   //关闭加载更多
                if (mList.size() == 0)
                    mAdapter.setEmptyView(R.layout.not_has_data);
                else {
                    // Clearing footers first keeps exactly one divider, since this runs after
                    // every successful page; after three pages there is still one.
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.include_dividerview_recyclerview, null));
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (url.equals("?s=api/order/so_serviceList") && page > 1) {
            page -= 1;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showResult clear the list before adding the response.
        page = 1;
        Map<String, String> params = new HashMap<>();
        params.put("page_size", "10");
        params.put("page", "" + page);
        new HttpsPresenter(User_ServiceDemandTableRecordsActivity.this, User_ServiceDemandTableRecordsActivity.this).request(params, "?s=api/order/so_serviceList", false);
    }
}
