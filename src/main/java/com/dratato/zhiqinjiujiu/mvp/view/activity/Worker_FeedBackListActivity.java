/*
 * Shows a refreshable feedback list in a RecyclerView through FeedBackListAdapter. init sets the
 * layout manager, animator and refresh listener, fills mList with ten new ServiceOrderListModel
 * objects and attaches the adapter. Tapping any row opens Station_WebViewActivity, the right
 * action-bar text opens Station_FeedBackActivity, and pull to refresh only hides the spinner. No
 * request is made, so showResult does nothing.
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
 * 我的反馈列表
 */

public class Worker_FeedBackListActivity extends HeadActivity_YiZhan implements IBaseView,SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    private FeedBackListAdapter mAdapter;
	/**
	 * mList is handed to the adapter at creation and holds the rows it shows.
	 */
	private List<ServiceOrderListModel> mList=new ArrayList<ServiceOrderListModel>();

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initBundleData() {
        // The right text set here is the click target handled by onViewClicked.
        mActionBar.setTitle("我的反馈").setRightText("新增反馈");
    }

    @Override
    protected void init() {
        //布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mSwipeContainer.setOnRefreshListener(this);

        // The list is filled before the adapter is created from it, so the first layout already
        // shows ten rows.
        for (int i = 0; i < 10; i++) {
            ServiceOrderListModel getService=new ServiceOrderListModel();
            mList.add(getService);
        }

        mAdapter = new FeedBackListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // The position is not used, so every row opens the same page with no extras.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Common.openActivity(Worker_FeedBackListActivity.this, Station_WebViewActivity.class, null,
                        R.anim.push_right_in, R.anim.push_left_out);
            }
        });
    }


    @Override
    public void showResult(String code, String data, String url) {

    }


    @OnClick({R.id.commonui_actionbar_right_container})
    public void onViewClicked() {
        Common.openActivity(this, Station_FeedBackActivity.class, null,
                R.anim.push_right_in, R.anim.push_left_out);
    }

    @Override
    public void onRefresh() {
        // Refresh only stops the spinner; the list and adapter are left unchanged.
        mSwipeContainer.setRefreshing(false);
    }
}
