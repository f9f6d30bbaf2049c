/*
 * Shows a two-column grid of videos fetched ten at a time from the station's monitorList endpoint,
 * and opens a tapped entry's URL in WebViewActivity with its description as the title. init wires
 * the swipe-to-refresh and load-more callbacks, then calls onRefresh to load the first page. Both
 * callbacks send their request through a new HttpsPresenter, and every answer comes back in
 * showResult. The page counter and mList are the shared state: the adapter renders mList directly,
 * so showResult changes the list and then notifies the adapter.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_VideoListAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_VideolListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User_OldManVideoListActivity extends HeadActivity_YiZhan implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    /**
     * The adapter holds this same list, so additions and clears appear on screen only after
     * notifyDataSetChanged.
     */
    List<User_VideolListModel> mList = new ArrayList<>();
    private User_VideoListAdapter mAdapter;
    /**
     * The 1-based number of the last page requested. onRefresh sets it to 1 and load-more raises
     * it before sending, so showResult reads it to tell a refresh from an appended page.
     */
    private int page = 1;

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("生活视频");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void init() {
        mSwipeContainer.setOnRefreshListener(this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new User_VideoListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // This loading placeholder stays up until showResult swaps it for not_has_data or the list
        // fills.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page += 1;
                Map<String, String> map = new HashMap<String, String>();
                map.put("page_size", "10");
                map.put("page", page + "");
                // The station id is read from the app config on every request, so a changed
                // station takes effect on the next page.
                map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                new HttpsPresenter(User_OldManVideoListActivity.this, User_OldManVideoListActivity.this).request(map, "?s=api/station/monitorList", false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("title", mList.get(position).getDesc());
                bundle.putString("url", mList.get(position).getUrl());
                Common.openActivity(User_OldManVideoListActivity.this, WebViewActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        onRefresh();
    }

    @Override
    public void showResult(String resultCode, String resultData, String path) {
        // This runs for any path, so the spinner stops even when the answer belongs to another
        // request.
        if (mSwipeContainer != null) mSwipeContainer.setRefreshing(false);

        if (!resultCode.equals("0") && path.equals("?s=api/station/monitorList")) {
            // For example, if page 3 fails, page drops back to 2 and loadMoreFail lets the adapter
            // offer a retry, which asks for page 3 again. A failed first page keeps any existing
            // rows and shows not_has_data only when the list is empty.
            if (page > 1) {
                page -= 1;
                mAdapter.loadMoreFail();
            } else if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
        if (resultCode.equals("0") && path.equals("?s=api/station/monitorList")) {
            // The list is cleared only on success, so a failed refresh leaves the old rows
            // visible.
            if (page == 1) {
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }
            if (!Common.empty(resultData)) {
                List<User_VideolListModel> item = JSON.parseArray(resultData, User_VideolListModel.class);
                mList.addAll(item);
                // A full page of 10 means more may follow. For example, 10 items keep load-more
                // on, while 7 mark the last page and turn it off.
                if (item.size() >= 10) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
            } else {
                mAdapter.setEnableLoadMore(false);

            }
            // An empty result after success replaces the loading placeholder with the no-data
            // layout.
            if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            } else {
                mAdapter.removeAllHeaderView();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        Map<String, String> map = new HashMap<String, String>();
        map.put("page_size", "10");
        map.put("page", page + "");
        map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        new HttpsPresenter(User_OldManVideoListActivity.this, User_OldManVideoListActivity.this).request(map, "?s=api/station/monitorList", false);

    }

}
