/*
 * Shows system messages in a vertical RecyclerView inside a pull-to-refresh container. init fills
 * the list with ten default ServiceOrderListModel items before handing it to the adapter. Every
 * row tap opens the web-view activity with no extras and a slide animation. A pull only stops the
 * spinner, and showResult ignores every server reply, so nothing is loaded from the network here.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.yizhan.MessageCenterListAdapter_SystemTip;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息提示
 */
public class Station_MessageListActivity_SystemTip extends HeadActivity_YiZhan implements IBaseView, SwipeRefreshLayout.OnRefreshListener {
    private MessageCenterListAdapter_SystemTip mAdapter;
    /**
     * The adapter receives this same list, so any later change to it needs an adapter notify to
     * show.
     */
    private List<ServiceOrderListModel> mList = new ArrayList<>();

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    @Override
    protected void init() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mSwipeContainer.setOnRefreshListener(this);


        // Ten items built with default fields, so every row shows whatever the adapter draws for
        // an empty model.
        for(int i =0;i<10;i++){
            ServiceOrderListModel item = new ServiceOrderListModel();
            mList.add(item);
        }

        mAdapter = new MessageCenterListAdapter_SystemTip(mList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is not used, so every row opens the same screen, with a null
                // bundle.
                Common.openActivity(Station_MessageListActivity_SystemTip.this, Station_WebViewActivity.class,null, R.anim.push_right_in,R.anim.push_left_out);
            }
        });

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle(" 系统消息提示");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded; the spinner is simply turned off as soon as the pull starts it.
        mSwipeContainer.setRefreshing(false);
    }

    @Override
    public void showResult(String code, String data, String url) {

    }
}
