/*
 * Shows the station's message center as a paged list with pull-to-refresh, load-more and
 * tap-to-open rows. onRefresh resets page to 1 and requests the first page, while the load-more
 * listener raises page and requests the next one. Both replies reach showResult, which replaces or
 * appends to mList depending on page. page is shared between request and reply, so it must still
 * hold the requested number when the reply arrives, and a failed load-more steps it back. Tapping
 * a row opens the activity that UrlParse resolves from that row's href.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.station;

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
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_MessageCenterModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Station_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment_YiZhan extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    private MessageCenterAdapter mAdapter;
    List<Worker_MessageCenterModel> mList = new ArrayList<>();
    /**
     * 1 after each refresh, raised by one per load-more, lowered by one when a load-more reply
     * fails.
     */
    private int page = 1;

    /**
     * One presenter serves every request; it is created in initView before onRefresh first uses
     * it.
     */
    private HttpsPresenter mHttpsPresenter;
    public static MessageFragment_YiZhan newInstance() {
        Bundle bundle = new Bundle();

        MessageFragment_YiZhan fragment = new MessageFragment_YiZhan();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        setStatusColor(R.color.white);
        mHttpsPresenter = new HttpsPresenter(this,(Station_MainActivity)getActivity());
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MessageCenterAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Binding first gives the adapter the RecyclerView it needs to inflate empty views by
        // layout id; include_refreshing stays until showResult swaps in not_has_data.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request so showResult treats the reply as an append,
                // and it is undone there on failure.
                page++;
                Map<String, String> map = new HashMap<>();
                // The 10 here must match the full-page check in showResult, or the last page would
                // be misjudged.
                map.put("page_size", "10");
                map.put("page", "" + page);
                map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                mHttpsPresenter.request(map, "?s=api/notice/smMessageCenterlist",false);
            }
        }, mRecyclerView);
        // onRefresh uses mAdapter and mHttpsPresenter, so it has to run after both are set up.
        onRefresh();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                try {
                    // Rows whose href resolves to no class are ignored; a ClassNotFoundException
                    // is printed and the tap does nothing.
                    if(!Common.empty(UrlParse.getJumpClass(mList.get(position).getHref()))) {
                        Common.openActivity(getActivity(), UrlParse.getJumpClass(mList.get(position).getHref()), mList.get(position).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        ((Station_MainActivity) getActivity()).hideFloatButton(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume fetches page one again, replacing any pages loaded before.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Load-more is off while page one is pending, so a scroll cannot ask for page 2 first;
        // showResult turns it back on after a full page.
        mAdapter.setEnableLoadMore(false);
        Map<String, String> map = new HashMap<>();
        map.put("page_size", "10");
        map.put("page", "" + page);
        map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        mHttpsPresenter.request(map, "?s=api/notice/smMessageCenterlist",false);
    }

    @Override
    public void showResult(String state, String data, String href_control) {
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (state.equals("0")) {
            // Only replies for the message list endpoint change this list.
            if (href_control.equals("?s=api/notice/smMessageCenterlist")) {
                // Page 1 replaces the rows; a later page appends and closes the load-more
                // indicator.
                if (page == 1) {
                    mList.clear();
                }else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<Worker_MessageCenterModel> models = JSON.parseArray(data, Worker_MessageCenterModel.class);
                    mList.addAll(models);
                    // Example: a page of 10 rows keeps load-more on; 7 rows means no further page,
                    // so it is switched off.
                    if(models.size() < 10){
                        mAdapter.setEnableLoadMore(false);
                    }else {
                        mAdapter.setEnableLoadMore(true);
                    }
                }else {
                    mAdapter.setEnableLoadMore(false);
                }
                if(mList.size() == 0){
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }else {
                    mAdapter.removeAllHeaderView();
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (href_control.equals("?s=api/notice/smMessageCenterlist")) {
            // Example: if loading page 3 fails, page drops back to 2, so the next load-more asks
            // for page 3 again. A failed first page with no rows shows the empty layout.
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
        return R.layout.yizhan_fragment_message;
    }

}
