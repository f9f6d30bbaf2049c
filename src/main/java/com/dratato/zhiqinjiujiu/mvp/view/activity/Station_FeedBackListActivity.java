/*
 * Shows a feedback list with pull-to-refresh, plus a right-hand action bar button that opens the
 * feedback form. init fills the list with ten new ServiceOrderListModel objects and sends no
 * request. Refreshing only stops the spinner, and tapping any row opens Station_WebViewActivity
 * without extras.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.yizhan.FeedBackListAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: Station_FeedBackListActivity.java
 * @Description: 我的反馈
 */
public class Station_FeedBackListActivity extends HeadActivity_YiZhan implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private FeedBackListAdapter mAdapter;
    /**
     * Shared with the adapter; rows are added before the adapter is built, so no notify call is
     * needed.
     */
    private List<ServiceOrderListModel> mList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mSwipeContainer.setOnRefreshListener(this);

        // Adds ten models built with the no-argument constructor, so the list opens with ten rows.
        for (int i = 0; i < 10; i++) {
            ServiceOrderListModel model = new ServiceOrderListModel();
            mList.add(model);
        }

        mAdapter = new FeedBackListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is unused, so every row opens the same screen with a null bundle.
                Common.openActivity(Station_FeedBackListActivity.this, Station_WebViewActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("我的反馈").setRightText("新增反馈");
    }

    @Override
    public void onRefresh() {
        // Stops the indicator at once, since nothing is reloaded.
        mSwipeContainer.setRefreshing(false);
    }

    @Override
    public void showResult(String statusCode, String result, String apiName) {

    }

    @OnClick(R.id.commonui_actionbar_right_container)
    public void onViewClicked() {
        // Opens the form on top of this list; a successful submit there finishes the form and
        // returns here.
        Common.openActivity(this, Station_FeedBackActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
    }
}
