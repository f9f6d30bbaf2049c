/*
 * Shows the worker's message center as a paged list loaded ten items at a time from a single
 * endpoint. onRefresh resets to page 1 and runs at setup and again on every onResume, while the
 * adapter's load-more callback advances to the next page. showResult reads the shared page field
 * to decide whether a response replaces the list (page 1) or is appended, and to step page back
 * when a load-more fails. Tapping a row opens the activity that UrlParse resolves from that row's
 * href.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.worker;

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
import com.dratato.zhiqinjiujiu.adapter.MessageCenterAdapter;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_MessageCenterModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Worker_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCenterFragment_Worker extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,IBaseView {
    private MessageCenterAdapter mAdapter;
    private HttpsPresenter mHttpsPresenter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    List<Worker_MessageCenterModel> mList = new ArrayList<>();
    /**
     * Number of the last page requested; raised before each load-more request and lowered in
     * showResult if that request fails, so the retry asks for the same page.
     */
    private int page = 1;
    public static MessageCenterFragment_Worker newInstance() {
        Bundle args = new Bundle();
        MessageCenterFragment_Worker fragment = new MessageCenterFragment_Worker();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.worker_fragment_message;
    }

    @Override
    protected void initView() {
        setStatusColor(R.color.green_feedback,false);
        // One presenter serves every request from this fragment; the cast throws
        // ClassCastException if the host is not a Worker_MainActivity.
        mHttpsPresenter = new HttpsPresenter(this, (Worker_MainActivity) getActivity());
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MessageCenterAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Placeholder until the first list response; showResult replaces it with not_has_data if
        // the list is still empty.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        // E.g. once page 1 returns ten rows, load-more is on; reaching the end sets page to 2 and
        // requests it.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                Map<String, String> params = new HashMap<>();
                params.put("page_size", "10");
                params.put("page", "" + page);
                mHttpsPresenter.request(params, "?s=api/notice/swMessageCenterlist", false);
            }
        }, mRecyclerView);
        onRefresh();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Nothing opens when UrlParse resolves no class for the href; a
                // ClassNotFoundException raised here is printed and the tap is ignored.
                try {
                    if (!Common.empty(UrlParse.getJumpClass(mList.get(position).getHref()))){
                        Common.openActivity(getActivity(), UrlParse.getJumpClass(mList.get(position).getHref()),mList.get(position).getHref(),0, R.anim.push_right_in, R.anim.push_left_out,"");
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Load-more is turned off while page 1 reloads, so a scroll cannot raise page during the
        // refresh; showResult turns it on again only when a full page arrives.
        mAdapter.setEnableLoadMore(false);
        Map<String, String> params = new HashMap<>();
        params.put("page_size", "10");
        params.put("page", "" + page);
        mHttpsPresenter.request(params, "?s=api/notice/swMessageCenterlist", false);
    }

    @Override
    public void showResult(String code, String msg, String url) {
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            if (url.equals("?s=api/notice/swMessageCenterlist")) {
                // Page 1 means a refresh, so the old rows are dropped; any later page is appended
                // and the adapter's loading footer is completed.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(msg)) {
                    List<Worker_MessageCenterModel> resultList = JSON.parseArray(msg, Worker_MessageCenterModel.class);
                    mList.addAll(resultList);
                    // Ten or more rows (the page_size) means another page may exist: 10 rows keeps
                    // load-more on, 7 turns it off.
                    if (resultList.size() >= 10) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if ("?s=api/notice/swMessageCenterlist".equals(url)) {
            if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            } else if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
    }
}
