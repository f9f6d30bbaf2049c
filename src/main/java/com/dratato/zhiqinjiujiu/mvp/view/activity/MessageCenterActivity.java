/*
 * Shows a paged list of notices in a RecyclerView, with pull-to-refresh and load-more. onRefresh
 * and the load-more listener both send the same noticelist request through HttpsPresenter,
 * differing only in the page number, and HttpsPresenter reports back through showResult. The
 * fields page and mList are shared by all three: showResult reads page to choose between replacing
 * and appending to mList, and moves page back when a later page fails. initBundleData sets
 * notice_type and the title from an optional "map" extra, and every request carries that
 * notice_type.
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

/**
 * 站内信中心
 * */
public class MessageCenterActivity extends HeadActivity_YiZhan implements IBaseView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    private NoticeListAdapter mAdapter;
    private List<Worker_MessageCenterModel> mList = new ArrayList<>();
    /**
     * Sent with every request exactly as it stands, so it stays empty unless the "map" extra
     * supplies a params_type.
     */
    private String notice_type = "";
    /**
     * The page to request, counting from 1; load-more raises it before asking, and a failed
     * load-more lowers it again.
     */
    private int page = 1;

    @Override
    protected void init() {
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new NoticeListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // The layout-id form of setEmptyView inflates against the bound RecyclerView, so binding
        // comes before the next line.
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The refreshing layout shows until the first response either fills the list or swaps in
        // the no-data layout.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, after page 1 loads, a scroll to the end asks for page 2; if that
                // fails, showResult puts page back to 1, so the next attempt asks for page 2
                // again.
                page++;
                Map<String, String> params = new HashMap<>();
                params.put("page_size", "10");
                params.put("page", page+"");
                params.put("notice_type", notice_type);
                params.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                new HttpsPresenter(MessageCenterActivity.this,MessageCenterActivity.this).request(params, "?s=api/notice/noticelist", false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // A tap does something only when the href maps to a target class; a
                    // ClassNotFoundException from the lookup is printed and the tap is ignored.
                    if (!Common.empty(UrlParse.getJumpClass(mList.get(position).getHref()))){
                        Common.openActivity(MessageCenterActivity.this, UrlParse.getJumpClass(mList.get(position).getHref()), mList.get(position).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list loads from page 1 on the first show and every time this screen comes back to
        // the front.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("客服中心");
        // The extra is a URL-style parameter string, and only params_type is read from it; other
        // params_type values keep the default title but still filter the list.
        if (!Common.empty(getIntent().getStringExtra("map"))){
            Map<String, String> params = UrlParse.getUrlParams(getIntent().getStringExtra("map"));
            if (params.containsKey("params_type")){
                notice_type = params.get("params_type");
                if (notice_type.equals("order")) mActionBar.setTitle("订单提示信息");
                else if (notice_type.equals("sys")) mActionBar.setTitle("系统消息提示");
            }
        }
    }

    @Override
    public void showResult(String status, String result, String api_type) {
        // The spinner is stopped on every response, including failures.
        if (mSwipeContainer != null) mSwipeContainer.setRefreshing(false);
        if (status.equals("0") && api_type.equals("?s=api/notice/noticelist")){
            // Page 1 comes from a refresh, so the old items are replaced; later pages are appended
            // and the adapter's load-more footer is closed.
            if (page == 1) mList.clear();
            else mAdapter.loadMoreComplete();
            if (!Common.empty(result)){
                List<Worker_MessageCenterModel> mData = JSON.parseArray(result, Worker_MessageCenterModel.class);
                mList.addAll(mData);
                // The page size is 10, so a full page means more may exist: 10 items enable
                // load-more and 7 disable it, while a last page of exactly 10 costs one more
                // request that comes back empty.
                if (mData.size() >= 10) mAdapter.setEnableLoadMore(true);
                else mAdapter.setEnableLoadMore(false);
            }else{
                mAdapter.setEnableLoadMore(false);
            }
            // The refreshing placeholder is swapped for the no-data layout once an answer leaves
            // the list empty.
            if (mList.size() == 0) mAdapter.setEmptyView(R.layout.not_has_data);
            else mAdapter.removeAllHeaderView();
            mAdapter.notifyDataSetChanged();
        }else if (api_type.equals("?s=api/notice/noticelist")){
            // A failed later page is handed back to the adapter for retry, while a failed first
            // load on an empty list shows the no-data layout.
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
        // Load-more is turned off while page 1 is in flight, so a scroll cannot request page 2
        // first; showResult turns it on again after a full page.
        mAdapter.setEnableLoadMore(false);
        Map<String, String> params = new HashMap<>();
        params.put("page_size", "10");
        params.put("page", page+"");
        params.put("notice_type", notice_type);
        params.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        new HttpsPresenter(this,this).request(params, "?s=api/notice/noticelist", false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }
}
