/*
 * Shows the supervisor's message center as a paged, pull-to-refresh list. onRefresh resets to page
 * 1, and the adapter's load-more callback asks for the next page. Both paths use one
 * HttpsPresenter on the same endpoint, and every reply returns to showResult. The page field is
 * shared by both paths: showResult uses it to choose between replacing and appending, and rolls it
 * back when a later page fails.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.supersive;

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
import com.dratato.zhiqinjiujiu.mvp.view.activity.Supervise_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment_Supervise extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,IBaseView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;


    List<Worker_MessageCenterModel> mList = new ArrayList<>();
    private MessageCenterAdapter mAdapter;
    private HttpsPresenter mHttpsPresenter;
    /**
     * Holds the page number of the latest request. It is 1 after a refresh and is raised before
     * each load-more request.
     */
    private int page = 1;

    public static MessageFragment_Supervise newInstance() {
        Bundle bundle = new Bundle();
        MessageFragment_Supervise fragment = new MessageFragment_Supervise();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        setStatusColor(R.color.white);
        // A single presenter is created once and reused for every request, so it must exist before
        // onRefresh runs below and in onResume.
        mHttpsPresenter = new HttpsPresenter(this, (Supervise_MainActivity) getActivity());
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MessageCenterAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request so that showResult sees a page above
                // 1 and appends. A failure reply undoes the increment.
                page++;
                Map<String, String> params = new HashMap<>();
                params.put("page_size", "10");
                params.put("page", "" + page);
                mHttpsPresenter.request(params, "?s=api/notice/suMessageCenterlist", false);
            }
        }, mRecyclerView);
        // Runs the first load during setup. onResume also calls onRefresh, so the list reloads
        // from page 1 each time the fragment resumes.
        onRefresh();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // A row opens a screen only when its href resolves to a non-empty jump class;
                    // otherwise the tap does nothing. A ClassNotFoundException is printed and the
                    // tap is ignored.
                    if(!Common.empty(UrlParse.getJumpClass(mList.get(position).getHref()))){
                        Common.openActivity(getActivity(), UrlParse.getJumpClass(mList.get(position).getHref()),
                                mList.get(position).getHref(),
                                0, R.anim.push_right_in, R.anim.push_left_out,"");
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
        // Load-more stays off while page 1 loads, so scrolling cannot request page 2 before the
        // list is replaced. showResult turns it back on.
        mAdapter.setEnableLoadMore(false);
        Map<String, String> params = new HashMap<>();
        params.put("page_size", "10");
        params.put("page", "" + page);
        mHttpsPresenter.request(params, "?s=api/notice/suMessageCenterlist", false);
    }

    @Override
    public void showResult(String code, String result,  String url) {
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            if (url.equals("?s=api/notice/suMessageCenterlist")) {
                // Page 1 replaces the list, while a later page appends and ends the load-more
                // spinner. For example, after a refresh and one load-more, page is 2, so ten new
                // rows are added after the first ten.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(result)) {
                    List<Worker_MessageCenterModel> mList_Add = (List<Worker_MessageCenterModel>) JSON.parseArray(result, Worker_MessageCenterModel.class);
                    mList.addAll(mList_Add);
                    // A full page of ten rows means more may follow, while fewer means the last
                    // page was reached, so load-more turns off. The threshold of ten matches the
                    // page_size sent with each request.
                    if (mList_Add.size() >= 10) {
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
        } else if ("?s=api/notice/suMessageCenterlist".equals(url)) {
            // When a later page fails, page drops back by one so the next load-more retries the
            // same page number. When the first page fails, the no-data view appears only if
            // nothing was loaded before.
            if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            } else if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.custody_fragment_message;
    }
}
