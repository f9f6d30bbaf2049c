/*
 * Shows the current station's appointment products and lets the user mark one as handled.
 * onRefresh and the load-more listener send the same list request and differ only in the page
 * sent. showResult tells replies apart by url: a list reply clears or appends to mList, and an
 * action reply shows a toast and reloads page 1. The page field is state shared across these
 * paths. Load-more raises it before asking, and a failed or dropped load-more lowers it, so the
 * next request asks for that same page again.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.yizhan.AppointmentProductListAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.MyAlertDialog;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.AppointmentProductListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged list of appointment products for the current station. Pull-to-refresh reloads page 1 when
 * no load-more is pending, and reaching the end requests the next page of 10.
 */
public class Station_AppointmentProductListActivity extends HeadActivity_YiZhan implements IBaseView, SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    /**
     * The adapter is built on this same list object, so showResult changes it in place and then
     * notifies the adapter; assigning a new list here would leave the adapter showing the old one.
     */
    private List<AppointmentProductListModel> mList=new ArrayList<>();
    private AppointmentProductListAdapter mAdapter;
    /**
     * Number of the last page requested; onRefresh resets it to 1 and only load-more raises it.
     */
    private int page=1;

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

        mAdapter=new AppointmentProductListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so binding has to
        // come before it.
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The loading layout shows until the first list reply; an empty result then replaces it
        // with not_has_data.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the reply comes back. For example, after a full first
                // page this asks for page 2, and showResult drops it back to 1 if that call fails.
                page++;
                Map<String,String> map=new HashMap<>();
                map.put("page_size","10");
                map.put("page",page+"");
                map.put("uid",AppConfigManager.getInitedAppConfig().getId());
                map.put("s_id",AppConfigManager.getInitedAppConfig().getStation_id());
                new HttpsPresenter(Station_AppointmentProductListActivity.this, Station_AppointmentProductListActivity.this)
                        .request(map,"?s=api/station/bespeadList",false);
            }
        },mRecyclerView);
        mAdapter.setOnDealAppointmentClick(new AppointmentProductListAdapter.OnDealAppointmentClick() {
            @Override
            public void onDealAppointmentClick(final int position) {
                final String bespadId=mList.get(position).getId();
                //温馨提示
                new MyAlertDialog(Station_AppointmentProductListActivity.this).builder()
                        .setTitle("温馨提示")
                        .setMsg("立即处理该预约?")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String,String> map=new HashMap<>();
                                // Uses the id of the row captured when the dialog was
                                // opened.
                                map.put("bespad_id",bespadId);
                                new HttpsPresenter(Station_AppointmentProductListActivity.this, Station_AppointmentProductListActivity.this)
                                        .request(map,"?s=api/station/bespeadAct");
                            }
                        })
                        .show();
            }
        });
        // Starts the first load of page 1; no load-more can be pending yet, so the isLoading guard
        // passes.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("预约产品列表");

    }

    @Override
    public void showResult(String code, String result, String url) {
        if(mSwipeContainer!=null){
            mSwipeContainer.setRefreshing(false);
        }
        // Any code other than "0" stops the spinner above, and a failed load-more also gives its
        // page back.
        if(code.equals("0")){
            if(url.equals("?s=api/station/bespeadList")){
                // Page 1 means this reply comes from onRefresh, so it replaces the rows; any later
                // page is appended and ends the adapter's loading state.
                if(page==1){
                    mList.clear();
                }else mAdapter.loadMoreComplete();

                if(!Common.empty(result)){
                    List<AppointmentProductListModel> mRows = JSON.parseArray(result, AppointmentProductListModel.class);
                    mList.addAll(mRows);
                    // A full page of 10 keeps paging on. A reply with 7 rows turns it off, so
                    // reaching the end no longer fires onLoadMoreRequested.
                    if(mRows.size()>=10){
                        mAdapter.setEnableLoadMore(true);
                    }else mAdapter.setEnableLoadMore(false);
                }else mAdapter.setEnableLoadMore(false);

                if(mList.size()==0){
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }else{
                    mAdapter.removeAllHeaderView();
                }
                // Needed because mList was changed directly rather than through the adapter.
                mAdapter.notifyDataSetChanged();
            }else if(url.equals("?s=api/station/bespeadAct")){
                ToastUtil.showShort("处理成功");
                // Reloads page 1 so the handled appointment's new state shows; if a load-more is
                // still pending, onRefresh skips this reload.
                onRefresh();
            }
        }else if(url.equals("?s=api/station/bespeadList")){
            // Example: a failed page 3 request sets page back to 2, and loadMoreFail lets the user
            // trigger page 3 again.
            if(page>1){
                page--;
                mAdapter.loadMoreFail();
            }else if(mList.size()==0){
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more share page, so resetting it to 1 while a load-more is in flight
        // would mix up the two replies; the refresh is dropped and only the spinner stops.
        if(mAdapter.isLoading()){
            if(mSwipeContainer!=null){
                mSwipeContainer.setRefreshing(false);
            }
            return;
        }
        page=1;
        Map<String,String> map=new HashMap<>();
        map.put("page_size","10");
        map.put("page",page+"");
        map.put("uid",AppConfigManager.getInitedAppConfig().getId());
        map.put("s_id",AppConfigManager.getInitedAppConfig().getStation_id());
        new HttpsPresenter(this, this)
                .request(map,"?s=api/station/bespeadList",false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pause drops a pending load-more without a reply: give its page back so refresh and
        // load-more work again.
        if(mAdapter.isLoading()){
            page--;
            mAdapter.loadMoreFail();
        }
    }


    /**
     * Bound to the action bar's right container; opens the feedback screen with no extras.
     */
    @OnClick(R.id.commonui_actionbar_right_container)
    public void onViewClicked() {
        Common.openActivity(this,Station_FeedBackActivity.class,null, R.anim.push_right_in, R.anim.push_left_out);
    }
}
