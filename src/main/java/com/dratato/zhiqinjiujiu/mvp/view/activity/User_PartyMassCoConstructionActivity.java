/*
 * Lists the community co-construction activities for the current station, ten per page, from the
 * gangActivityList endpoint, and opens a tapped one in
 * User_PartyMassCoConstructionActivityDetailsActivity. init sets up a vertical list with
 * swipe-to-refresh and load-more, then calls onRefresh to load page 1. Every request goes through
 * a new HttpsPresenter and returns in showResult. There the page counter decides whether the
 * answer replaces or extends mList, which the adapter displays by reference.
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
import com.dratato.zhiqinjiujiu.adapter.user.User_PartyMassCoConstructionAdapter;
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

public class User_PartyMassCoConstructionActivity extends HeadActivity_YiZhan implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private List<PartyMassServiceModel> mList = new ArrayList<>();
    private User_PartyMassCoConstructionAdapter mAdapter;
    /**
     * The 1-based last page requested. onRefresh resets it and load-more raises it, and showResult
     * reads it to choose between replacing and appending.
     */
    private int page = 1;


    @Override
    protected void initBundleData() {
        mActionBar.setTitle("社区共建活动");

    }

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void init() {
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new User_PartyMassCoConstructionAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // This loading placeholder stays until showResult either fills the list or shows
        // not_has_data.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The bundle carries both HTML bodies, the title and the station id, and passes
                // the item's own id under the key a_id, the same key the evaluation list reads
                // from its intent.
                Bundle bundle = new Bundle();
                bundle.putString("html_content", mList.get(position).getService_html());
                bundle.putString("service_end_html", mList.get(position).getService_end_html());
                bundle.putString("title", mList.get(position).getTitle());
                bundle.putString("s_id", mList.get(position).getS_id());
                bundle.putString("a_id", mList.get(position).getId());
                Common.openActivity(User_PartyMassCoConstructionActivity.this, User_PartyMassCoConstructionActivityDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);

            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter rises before the request, and a failure rolls it back in showResult.
                page += 1;
                Map<String, String> map = new HashMap<String, String>();
                map.put("page_size", "10");
                map.put("page", page + "");
                // The station id comes from the app config on each request, not from a stored
                // field.
                map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                new HttpsPresenter(User_PartyMassCoConstructionActivity.this, User_PartyMassCoConstructionActivity.this).request(map, "?s=/api/ganggroup/gangActivityList", false);
            }
        }, mRecyclerView);
        onRefresh();
    }

    @Override
    public void showResult(String resultCode, String resultData, String path) {
        // This runs for every answer, whatever its path, so the spinner always stops.
        if (mSwipeContainer != null) mSwipeContainer.setRefreshing(false);

        if (resultCode.equals("0") && path.equals("?s=/api/ganggroup/gangActivityList")) {
            // Clearing happens only on a successful page 1, so a failed refresh keeps the earlier
            // rows.
            if (page == 1) {
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }
            if (!Common.empty(resultData)) {
                List<PartyMassServiceModel> item = JSON.parseArray(resultData, PartyMassServiceModel.class);
                mList.addAll(item);
                // Since page_size is 10, a full page keeps load-more on. For example, 10 items
                // enable it, while 6 mark the end and disable it.
                if (item.size() >= 10) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
            } else {
                mAdapter.setEnableLoadMore(false);

            }
            // When nothing arrived at all, the loading placeholder gives way to the no-data
            // layout.
            if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            } else {
                mAdapter.removeAllHeaderView();
            }
            mAdapter.notifyDataSetChanged();
        } else if (path.equals("?s=/api/ganggroup/gangActivityList")) {
            // For example, if page 2 fails, page returns to 1 and loadMoreFail shows a retry that
            // requests page 2 again. A failed page 1 changes only the empty view, and only when no
            // rows exist.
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
        page = 1;
        Map<String, String> map = new HashMap<String, String>();
        map.put("page_size", "10");
        map.put("page", page + "");
        map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        new HttpsPresenter(User_PartyMassCoConstructionActivity.this, User_PartyMassCoConstructionActivity.this).request(map, "?s=/api/ganggroup/gangActivityList", false);

    }

}
