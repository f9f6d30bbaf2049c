/*
 * Shows a pull-to-refresh list of feedback entries and opens a new feedback screen from the action
 * bar's right text. The list is built in init from blank ServiceOrderListModel objects with no
 * network call. Because of that, refreshing only stops the spinner and showResult has nothing to
 * handle. Tapping any row opens the web view screen without passing data.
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

public class User_FeedBackListActivity extends HeadActivity_YiZhan implements IBaseView,SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;


    private List<ServiceOrderListModel> mList = new ArrayList<>();
    private FeedBackListAdapter mAdapter;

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


        // Ten empty models give ten rows, and their fields keep whatever defaults the model class
        // sets.
        for (int i = 0; i < 10; i++) {
            ServiceOrderListModel model = new ServiceOrderListModel();
            mList.add(model);
        }



        mAdapter = new FeedBackListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position is ignored, so every row opens the same screen with no
                // bundle.
                Common.openActivity(User_FeedBackListActivity.this,Station_WebViewActivity.class,null, R.anim.push_right_in,R.anim.push_left_out);
            }
        });
    }

    @Override
    protected void initBundleData() {
        mActionBar
                .setTitle("我的反馈")
                .setRightText("新增反馈");
    }

    @Override
    public void showResult(String status, String data, String url) {

    }

    @Override
    public void onRefresh() {
        // No reload happens, so pulling down just hides the spinner and the ten rows stay as they
        // were.
        mSwipeContainer.setRefreshing(false);
    }

    @OnClick(R.id.commonui_actionbar_right_container)
    public void onViewClicked() {
        Common.openActivity(this,Station_FeedBackActivity.class,null, R.anim.push_right_in,R.anim.push_left_out);
    }
}
