/*
 * Shows a pull-to-refresh list of articles for the configured station and opens a tapped article's
 * HTML in WebViewActivity. Items come from the provideOldlist endpoint ten at a time. onRefresh
 * and the load-more listener build the same request and differ only in the page number. Every
 * response arrives in showResult, which reads the shared page counter to decide whether to replace
 * or append to mList. mList is handed to the adapter once and then changed in place before
 * notifyDataSetChanged. When a later page fails, the counter is stepped back so the next scroll
 * asks for the same page again.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_PensionColumnAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.model.user.PartyMassServiceModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户-助老橱窗
 */
public class User_PensionColumnActivity extends HeadActivity_YiZhan implements IBaseView,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    private User_PensionColumnAdapter mAdapter;
    /**
     * Rows shown by the list; cleared or appended to in place by showResult.
     */
    private List<PartyMassServiceModel> mList = new ArrayList<>();
    /**
     * 1-based number of the page last requested. onRefresh resets it to 1, load more raises it
     * before sending, and a failed load-more lowers it again, so showResult can tell a fresh first
     * page from an appended one.
     */
    private int page = 1;

    @Override
    protected void init() {
        mSwipeContainer.setOnRefreshListener(this);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        //添加动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new User_PensionColumnAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Gives the adapter its RecyclerView, which the layout-id form of setEmptyView uses to
        // inflate its placeholder.
        mAdapter.bindToRecyclerView(mRecyclerView);
        //页面加载视图
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped item's HTML body and title under fixed keys, then opens the
                // viewer with a slide-in from the right.
                bundle.putString("html_content", mList.get(position).getHtml_content());
                bundle.putString("title", mList.get(position).getArticle_title());
                Common.openActivity(User_PensionColumnActivity.this, WebViewActivity.class, bundle,
                        R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        /**
         * 上拉加载更多
         */
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so showResult sees page > 1 and appends instead of
                // clearing.
                page += 1;
                Map<String, String> params = new HashMap<>();
                params.put("page_size", "10");
                params.put("page", "" + page);
                // The station id from the app config scopes the list to that station.
                params.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                new HttpsPresenter(User_PensionColumnActivity.this, User_PensionColumnActivity.this).request(params, "?s=/api/ganggroup/provideOldlist", false);
            }
        }, mRecyclerView);
        // Loads page 1 as soon as the screen is set up.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("助老橱窗");
    }

    @Override
    public void showResult(String code, String result, String url) {
        // Stops the pull spinner for every response, success or failure, whether it came from a
        // refresh or from load more.
        if (mSwipeContainer != null)
            mSwipeContainer.setRefreshing(false);                                       //停止刷新
        if (code.equals("0")) {
            if (url.equals("?s=/api/ganggroup/provideOldlist")) {
                // After a refresh page is 1, so old rows are dropped before new ones are added; on
                // page 3 the load-more footer is marked done and rows are appended.
                if (page == 1)
                    mList.clear();
                else
                    mAdapter.loadMoreComplete();
                if (!Common.empty(result)) {
                    List<PartyMassServiceModel> list = JSON.parseArray(result, PartyMassServiceModel.class);
                    mList.addAll(list);
                    // A full page of ten rows, matching page_size, means more may exist: 10 rows
                    // keeps load more on, 7 rows turns it off.
                    if (list.size() >= 10)
                        mAdapter.setEnableLoadMore(true);                                //开启加载更多
                    else
                        mAdapter.setEnableLoadMore(false);                                 //关闭加载更多
                } else
                    mAdapter.setEnableLoadMore(false);                                   //关闭加载更多
                // An empty list here, for example a first page that returned nothing, swaps the
                // loading placeholder for the no-data layout.
                if (mList.size() == 0)
                    mAdapter.setEmptyView(R.layout.not_has_data);
                else
                    mAdapter.removeAllHeaderView();
                mAdapter.notifyDataSetChanged();
            }
        } else if (url.equals("?s=/api/ganggroup/provideOldlist")) {
            // A failed later page rolls page back and shows the load-more failure state; a failed
            // first page with no rows shows no-data, and rows already on screen stay.
            if (page > 1) {
                page -= 1;
                mAdapter.loadMoreFail();
            } else if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
    }


    @Override
    public void onRefresh() {
        // Resetting to 1 makes showResult clear mList before adding the response.
        page = 1;
        Map<String, String> params = new HashMap<>();
        params.put("page_size", "10");
        params.put("page", "" + page);
        params.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        new HttpsPresenter(User_PensionColumnActivity.this, this).request(params, "?s=/api/ganggroup/provideOldlist", false);
    }

    @Override
    protected int getContentViewId() {
        // Layout that must contain the mRecyclerView and mSwipeContainer ids bound above.
        return R.layout.include_recyclerview;
    }
}
