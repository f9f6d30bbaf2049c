/*
 * Lists notices in pages of 10, with pull-to-refresh and load-more. The list can be filtered by a
 * notice type taken from the launching intent. onRefresh resets page to 1 and requests the first
 * page. The load-more listener increments page and requests the next one. showResult reads the
 * shared page counter to decide whether to replace or append, and steps it back when a load-more
 * fails. Tapping a notice opens the screen that its href maps to, if any.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.NoticeListAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_MessageCenterModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeListActivity extends HeadActivity_YiZhan implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private NoticeListAdapter mAdapter;
    private List<Worker_MessageCenterModel> mList = new ArrayList<>();

    /**
     * Sent as an empty string when the intent supplies no params_type.
     */
    private String notice_type = "";
    /**
     * Holds the page last requested, counting from 1. showResult relies on it to tell a first-page
     * response from a load-more response.
     */
    private int page = 1;

    @Override
    protected void init() {
        mSwipeContainer.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        //默认的条目动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new NoticeListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request, and showResult decrements it on
                // failure. For example, with page 1 loaded, scrolling asks for page 2. If that
                // fails, page returns to 1 and the retry asks for 2 again.
                page++;
                Map<String, String> params = new HashMap<>();
                params.put("page_size", "10");
                params.put("page", page + "");
                params.put("notice_type", notice_type);
                params.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                new HttpsPresenter(NoticeListActivity.this, NoticeListActivity.this).request(params, "?s=api/notice/noticelist", false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The href is mapped to a target screen. An empty mapping means no navigation,
                    // and an unknown class only prints a stack trace.
                    if (!Common.empty(UrlParse.getJumpClass(mList.get(position).getHref()))) {
                        Common.openActivity(NoticeListActivity.this, UrlParse.getJumpClass(mList.get(position).getHref()), mList.get(position).getHref(),0, R.anim.push_right_in, R.anim.push_left_out, "");
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Page 1 loads on the first show and every time the screen returns to the foreground.
        super.onResume();
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("消息列表");
        // The "map" extra is parsed into parameters, and only params_type is used. "order" and
        // "sys" also change the title; any other value filters the list but keeps the default
        // title.
        if (!Common.empty(getIntent().getStringExtra("map"))) {
            Map<String, String> map = UrlParse.getUrlParams(getIntent().getStringExtra("map"));
            if (map.containsKey("params_type")) {
                notice_type = map.get("params_type");
                if (notice_type.equals("order")) {
                    mActionBar.setTitle("订单提示信息");
                } else if (notice_type.equals("sys")) {
                    mActionBar.setTitle("系统消息提示");
                }
            }
        }
    }

    @Override
    public void showResult(String code, String result, String uri) {
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0") && uri.equals("?s=api/notice/noticelist")) {
            //第一页,清空数据防止重复
            if (page == 1) {
                mList.clear();
            } else {
                // For a later page, this ends the load-more spinner and the new rows are appended.
                mAdapter.loadMoreComplete();
            }
            if (!Common.empty(result)) {
                List<Worker_MessageCenterModel> mDetailList = JSON.parseArray(result, Worker_MessageCenterModel.class);
                mList.addAll(mDetailList);
                // A full page means more may follow; fewer, such as 7, turns load-more off. If the
                // last page holds exactly 10, one more request comes back empty and then turns it
                // off.
                if (mDetailList.size() >= 10) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
            } else {
                mAdapter.setEnableLoadMore(false);
            }
            // The not_has_data layout only shows while the list is empty. It replaces the
            // refreshing layout set in init.
            if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            } else {
                mAdapter.removeAllHeaderView();
            }
            mAdapter.notifyDataSetChanged();
        } else if (uri.equals("?s=api/notice/noticelist")) {
            if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            } else if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Turning load-more off keeps a page-2 request from running while page 1 reloads.
        // showResult turns it back on after a full first page.
        mAdapter.setEnableLoadMore(false);
        Map<String, String> params = new HashMap<>();
        params.put("page_size", "10");
        params.put("page", page + "");
        params.put("notice_type", notice_type);
        params.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        new HttpsPresenter(this, this).request(params, "?s=api/notice/noticelist", false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

}
