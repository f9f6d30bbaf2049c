/*
 * Shows a paged, pull-to-refresh list of articles and opens the tapped article's HTML in
 * WebViewActivity. initView wires the list and calls onRefresh for page 1, and the load-more
 * listener asks for the next page. Both requests hit the same article endpoint with type 1 and the
 * station id. The loadingMore flag links the load-more listener, showResult and onResume: it marks
 * a pending next-page request so that a failed reply or a resume can roll page back and turn
 * pull-to-refresh on again, which is off while a next page loads.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.user;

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
import com.dratato.zhiqinjiujiu.adapter.user.User_PartyMassServiceAdapter;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.model.user.PartyMassServiceModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_WindowForAgedActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.WebViewActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 窗口简介
 */
public class WindowForAgedFragment_Intro extends BaseFragment implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private User_PartyMassServiceAdapter mAdapter;
    private List<PartyMassServiceModel> mList  = new ArrayList<>();
    /**
     * Page last requested: onRefresh sets 1, load-more adds one, and a failed or dropped load-more
     * takes one back.
     */
    private int page = 1;
    /**
     * True from a load-more request until its reply or the next onResume; while it is set,
     * pull-to-refresh stays disabled so a refresh and a next-page load do not overlap.
     */
    private boolean loadingMore = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    public static WindowForAgedFragment_Intro newInstance() {
        Bundle args = new Bundle();
        WindowForAgedFragment_Intro fragment = new WindowForAgedFragment_Intro();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh calls onRefresh, which restarts at page 1.
        mSwipeContainer.setOnRefreshListener(this);

        //列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new User_PartyMassServiceAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Loading placeholder until the first reply; an empty result replaces it with
        // not_has_data.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the article's HTML body and title for WebViewActivity to display.
                Bundle bundle = new Bundle();
                bundle.putString("html_content", mList.get(position).getHtml_content());
                bundle.putString("title", mList.get(position).getArticle_title());
                Common.openActivity(getActivity(), WebViewActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Set before sending so that showResult and onResume know a next page is pending.
                loadingMore = true;
                mSwipeContainer.setEnabled(false);
                page++;

                Map<String, String> map = new HashMap<>();
                map.put("page_size", "10");
                map.put("page", page + "");
                map.put("type", "1");
                map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                new HttpsPresenter(WindowForAgedFragment_Intro.this, (User_WindowForAgedActivity) getActivity())
                        .request(map, "?s=api/ganggroup/oldprovideArticleList",false);
            }
        }, mRecyclerView);

        // Initial load of page 1.
        onRefresh();
    }

    @Override
    public void showResult(String code, String msg, String API_TYPE) {
        // The flag is read and cleared on every reply, so any reply ends the pending state; the
        // snapshot decides whether a failure rolls page back.
        boolean wasLoadingMore = loadingMore;
        loadingMore = false;
        // mSwipeContainer is null after unbind, so a late reply skips it.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
            mSwipeContainer.setEnabled(true);
        }

        if (code.equals("0")) {
            if (API_TYPE.equals("?s=api/ganggroup/oldprovideArticleList")) {
                // Page 1 replaces the list, while a later page appends and ends the load-more
                // spinner.
                if(page == 1){
                    mList.clear();
                }else{
                    mAdapter.loadMoreComplete();
                }

                if(!Common.empty(msg)){
                    List<PartyMassServiceModel> list = JSON.parseArray(msg,PartyMassServiceModel.class);
                    mList.addAll(list);

                    // A full page of 10 may have more behind it; a shorter or empty page turns
                    // load-more off.
                    if(list.size() >= 10){
                        mAdapter.setEnableLoadMore(true);
                    }else{
                        mAdapter.setEnableLoadMore(false);
                    }
                }else{
                    mAdapter.setEnableLoadMore(false);
                }

                // An empty result swaps the loading placeholder for the no-data view.
                if(mList.size() == 0){
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }else{
                    mAdapter.removeAllHeaderView();
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (wasLoadingMore) {
            // Only a failed next page rolls back: page 3 failing returns page to 2, so the next
            // load-more asks for 3 again. A failed page 1 leaves the list as it was.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pause drops a pending load-more without a reply: give its page back and enable
        // pull-to-refresh again.
        if (loadingMore) {
            loadingMore = false;
            page--;
            mAdapter.loadMoreFail();
            mSwipeContainer.setEnabled(true);
        }
    }

    /**
     * Always page 1, so showResult clears the list before refilling it.
     */
    @Override
    public void onRefresh() {
        page = 1;

        Map<String, String> map = new HashMap<>();
        map.put("page_size", "10");
        map.put("page", page + "");
        map.put("type", "1");
        map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        new HttpsPresenter(WindowForAgedFragment_Intro.this, (User_WindowForAgedActivity) getActivity())
                .request(map, "?s=api/ganggroup/oldprovideArticleList",false);
    }
}
