/*
 * Shows the home-visit patrol list, fetched from "?s=api/greendoctor/tourlist" ten items per page,
 * with pull-to-refresh and load-more. init sets up the RecyclerView and adapter, then calls
 * onRefresh to request page 1. HttpsPresenter hands each response to showResult. There the shared
 * page counter decides whether the response replaces the list (page 1) or is appended (later
 * pages). Tapping a row opens WebViewActivity with that item's HTML and title.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.HomeCareListAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_User;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_HomeCareListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Use For 用户端 上门服务 - 巡诊
 */
public class User_VisitActivity extends HeadActivity_User implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    private HomeCareListAdapter mAdapter;
    /**
     * This same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<User_HomeCareListModel> mList = new ArrayList<>();
    /**
     * Number of the page last requested. When it is 1, the next successful response replaces
     * mList.
     */
    private int page = 1;//页码


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;


    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void init() {
        setActionBarColor_White();

        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new HomeCareListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The refreshing layout serves as the empty view while the first page loads. showResult
        // swaps it for not_has_data when nothing comes back.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle mBundle = new Bundle();
                // The adapter position indexes mList directly, so rows and list entries stay in
                // the same order.
                mBundle.putString("html_content", mList.get(position).getHtml_text());
                mBundle.putString("title", mList.get(position).getTitle());
                Common.openActivity(User_VisitActivity.this, WebViewActivity.class, mBundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });


        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request is sent. For example, after page 1, a
                // scroll sends page=2. If that call fails, showResult drops page back to 1 so the
                // next attempt asks for page 2 again.
                page++;
                Map<String, String> param = new HashMap<>();
                param.put("page_size", "10");
                param.put("page", page + "");
                new HttpsPresenter(User_VisitActivity.this, User_VisitActivity.this).request(param, "?s=api/greendoctor/tourlist", false);
            }
        }, mRecyclerView);

        // Loads the first page as soon as the list is set up.
        onRefresh();

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("巡诊");
    }

    @Override
    public void showResult(String appStatus, String appData, String uri) {
        // Each response stops the pull-to-refresh spinner, whether or not it succeeded.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }

        // Any status other than "0" stops the refresh spinner and fails a pending load-more; the
        // list is left as it was.
        if (appStatus.equals("0")) {
            if (uri.equals("?s=api/greendoctor/tourlist")) {
                // Page 1 comes from onRefresh and replaces the list. Any other page ends the
                // adapter's pending load-more state instead.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(appData)) {
                    List<User_HomeCareListModel> mDatas = (List<User_HomeCareListModel>) JSON.parseArray(appData, User_HomeCareListModel.class);
                    mList.addAll(mDatas);
                    // A full page of 10 means more may follow. For example, 7 items leave
                    // load-more disabled, since the server had fewer than a page left.
                    if (mDatas != null && mDatas.size() >= 10) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                if (mList != null && mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    // Headers and footers are removed before adding the divider footer, so
                    // repeated loads keep exactly one footer instead of stacking them.
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    View footerView = LayoutInflater.from(User_VisitActivity.this).inflate(R.layout.include_dividerview_recyclerview, null);
                    mAdapter.addFooterView(footerView);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (uri.equals("?s=api/greendoctor/tourlist")) {
            // On a failed load-more, the page is rolled back and the adapter shows its retry
            // state. A failed first load only shows the no-data view when the list holds nothing.
            if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            } else if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets to the first page so showResult clears the old rows when this response arrives.
        page = 1;
        Map<String, String> param = new HashMap<>();
        param.put("page_size", "10");
        param.put("page", page + "");
        new HttpsPresenter(this, this).request(param, "?s=api/greendoctor/tourlist", false);
    }
}
