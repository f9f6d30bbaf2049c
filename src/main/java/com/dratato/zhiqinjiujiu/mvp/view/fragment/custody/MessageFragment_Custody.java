/*
 * Shows a paged message list with pull-to-refresh and load-more. onRefresh resets page to 1 and
 * asks for the first 10 messages, while the load-more listener raises page and asks for the next
 * 10 through the same presenter and path. showResult replaces the list for page 1 or appends to it
 * otherwise, and it turns load-more on only when a full page of 10 arrived. Tapping an item opens
 * the screen its href resolves to. The list loads in initView and reloads on each onResume.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.custody;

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
import com.dratato.zhiqinjiujiu.mvp.view.activity.Custody_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment_Custody extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView
{
    /**
     * This is the page the latest request refers to. showResult reads it to choose between
     * replacing and appending, so it must be set before each request is sent.
     */
    private int page = 1;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    List<Worker_MessageCenterModel> mList = new ArrayList<>();
    private MessageCenterAdapter mAdapter;
    private HttpsPresenter mHttpsPresenter;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.custody_fragment_message;
    }

    public static MessageFragment_Custody newInstance() {
        Bundle bundle = new Bundle();
        MessageFragment_Custody fragment = new MessageFragment_Custody();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView()
    {
        setStatusColor(R.color.white);
        // One presenter is created here and reused for every request. The host must be a
        // Custody_MainActivity or the cast throws.
        mHttpsPresenter = new HttpsPresenter(this, (Custody_MainActivity) getActivity());
        mSwipeContainer.setOnRefreshListener(MessageFragment_Custody.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MessageCenterAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request so the new number is sent. Example: after page
                // 1 returned 10 items, the first load-more asks for page 2.
                page++;

                Map<String, String> ps = new HashMap<>();
                ps.put("page_size", "10");
                ps.put("page", page + "");
                mHttpsPresenter.request(
                        ps, "?s=api/notice/ttMessageCenterlist", false
                );
            }
        }, mRecyclerView);

        onRefresh();



        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view , int position)
            {
                try {
                    // Items whose href yields no target class are ignored; otherwise the href
                    // itself is passed to the opened activity. A ClassNotFoundException is only
                    // printed, so the tap then does nothing.
                    if (Common.empty(UrlParse.getJumpClass(mList.get(position).getHref()))) return;
                    Common.openActivity(getActivity() , UrlParse.getJumpClass(mList.get(position).getHref()), mList.get(position).getHref(), 0,R.anim.push_right_in, R.anim.push_left_out, "");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onRefresh()
    {
        page = 1;
        // Load-more stays off while the first page loads, so an end-of-list callback cannot raise
        // page in the middle of a refresh. showResult turns it back on.
        mAdapter.setEnableLoadMore(false);
        Map<String, String> ps = new HashMap<>();
        ps.put("page_size", "10");
        ps.put("page", page + "");
        mHttpsPresenter.request(
                ps, "?s=api/notice/ttMessageCenterlist", false
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void showResult(String res, String data, String url) {
        if (mSwipeContainer != null){
            mSwipeContainer.setRefreshing(false);
        }
        if (res.equals("0") && url.equals("?s=api/notice/ttMessageCenterlist")) {
            //如果是下拉刷新，列表list就是空的
            if (page == 1) {
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }
            if (!Common.empty(data)) {
                List<Worker_MessageCenterModel> list =
                        JSON.parseArray(data, Worker_MessageCenterModel.class);
                mList.addAll(list);
                // A short page means there is nothing more to fetch. For example, 10 items keep
                // load-more on, while 4 items are appended and switch it off.
                if (list.size() >= 10) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
            } else {
                mAdapter.setEnableLoadMore(false);
            }
            // This is checked after merging, so an empty later page still leaves the earlier items
            // shown.
            if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            } else {
                mAdapter.removeAllHeaderView();
            }
            mAdapter.notifyDataSetChanged();
        } else if (url.equals("?s=api/notice/ttMessageCenterlist") && page > 1) {
            // A failed page is requested again on the next load-more.
            page--;
            mAdapter.loadMoreFail();
        }
    }

}
