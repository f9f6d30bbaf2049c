/*
 * Lists ten default-constructed ServiceOrderListModel rows through FeedBackListAdapter. Tapping
 * any row opens Station_WebViewActivity, and the action bar's right button opens
 * Station_FeedBackActivity. Nothing is requested from the network here: showResult does nothing
 * with replies, and a pull to refresh only stops the spinner.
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

public class Station_CapitalDetailActivity extends HeadActivity_YiZhan implements IBaseView, SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    /**
     * Handed to the adapter when it is built; it is filled only once, in init.
     */
    private List<ServiceOrderListModel> mList=new ArrayList<>();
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

        // Adds ten models built with no arguments, so the list always has exactly ten rows.
        for (int i = 0; i <10 ; i++) {
            ServiceOrderListModel model=new ServiceOrderListModel();
            mList.add(model);
        }
        mAdapter=new FeedBackListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is not used, so every row opens the same screen with no
                // extras.
                Common.openActivity(Station_CapitalDetailActivity.this,Station_WebViewActivity.class,null, R.anim.push_right_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    protected void initBundleData() {
        // The right text labels the container whose clicks reach onViewClicked.
        mActionBar.setTitle("我的反馈").setRightText("新增反馈");
    }

    @Override
    public void showResult(String code, String data, String url) {

    }

    @Override
    public void onRefresh() {
        // Only ends the refresh spinner; no data is reloaded.
        mSwipeContainer.setRefreshing(false);
    }
    @OnClick(R.id.commonui_actionbar_right_container)
    public void onViewClicked() {
        Common.openActivity(this,Station_FeedBackActivity.class,null, R.anim.push_right_in, R.anim.push_left_out);
    }
}
