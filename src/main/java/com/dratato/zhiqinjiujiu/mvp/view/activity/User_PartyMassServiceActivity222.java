/*
 * Shows a paged list of party-mass service entries for the configured station, fetched from the
 * ganggroupList endpoint ten rows at a time. onRefresh resets page to 1 and sends a request. The
 * adapter's load-more callback raises page and disables pull-to-refresh while it waits. showResult
 * replaces or appends rows, decides whether more pages can be loaded, and on failure moves page
 * back. Tapping a row opens WebViewActivity with that row's service_html and title. page and the
 * swipe container's enabled flag are the state these paths share.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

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
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.model.user.PartyMassServiceModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User_PartyMassServiceActivity222 extends HeadActivity_YiZhan implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private User_PartyMassServiceAdapter mAdapter;
    /**
     * The adapter is built on this same list, and showResult changes it in place before
     * notifyDataSetChanged, so it must never be reassigned.
     */
    private List<PartyMassServiceModel> mList = new ArrayList<>();

    @Override
    protected void init() {
        //设置可以刷新
        mSwipeContainer.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new User_PartyMassServiceAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // The setEmptyView call below takes a layout id and inflates it into the bound
        // RecyclerView, so binding has to come first.
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The refreshing layout stays as the empty view until the first list reply, which swaps in
        // not_has_data if no rows arrived.
        mAdapter.setEmptyView(R.layout.include_refreshing);

        //条目的点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("html_content",mList.get(position).getService_html());
                bundle.putString("title",mList.get(position).getTitle());
                Common.openActivity(User_PartyMassServiceActivity222.this,WebViewActivity.class,bundle,R.anim.anim_right_in,R.anim.anim_left_out);
            }
        });

        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request, so it always holds the page last asked for;
                // the failure branch in showResult moves it back, and onResume does the same when
                // the switch was left disabled.
                page++;
                // While this request is in flight, a pull-to-refresh cannot reset page to 1; the
                // disabled switch is also the flag onResume checks.
                mSwipeContainer.setEnabled(false);
                Map<String, String> params = new HashMap<>();
                params.put("page_size", "10");
                params.put("page", "" + page);
                params.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                new HttpsPresenter(User_PartyMassServiceActivity222.this, User_PartyMassServiceActivity222.this).request(params, "?s=/api/ganggroup/ganggroupList", false);
            }
        }, mRecyclerView);


        // The first page is requested straight from init, so the list loads without a pull
        // gesture.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("党群服务");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

    /**
     * Page last requested: 1 after onRefresh, raised by each load-more and lowered again when that
     * load-more fails.
     */
    private int page = 1;

    @Override
    public void showResult(String code, String data, String url) {
        // The spinner stops and pull-to-refresh is enabled on every reply, whatever its result or URL.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
            mSwipeContainer.setEnabled(true);
        }
        if (code.equals("0") && url.equals("?s=/api/ganggroup/ganggroupList")) {
            // A first-page reply replaces every row; a later page is appended and ends the
            // adapter's loading footer.
            if (page == 1) {
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }
            // Empty data counts as zero rows and stops load more. A full page of exactly 10
            // keeps load more on, so the end is found only when a later request returns fewer
            // rows.
            if (!Common.empty(data)) {
                List<PartyMassServiceModel> mmList = JSON.parseArray(data, PartyMassServiceModel.class);
                // Example: page 1 returns 10 rows, so load more stays on; page 2 returns 4 rows,
                // so the list holds 14 and load more turns off.
                mList.addAll(mmList);
                //如果本页条数不少于10 就可以加载更多
                if (mmList.size() >= 10) {
                    mAdapter.setEnableLoadMore(true);
                    //否则就不可以加载更多
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
            } else {
                mAdapter.setEnableLoadMore(false);
            }

            // The not_has_data view appears only when the list is still empty after the rows were
            // merged.
            if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            } else {
                mAdapter.removeAllHeaderView();
            }
            mAdapter.notifyDataSetChanged();
        } else if (url.equals("?s=/api/ganggroup/ganggroupList")) {
            // Example: a failed page 3 sets page back to 2 and shows the retry footer, so the next
            // load-more asks for page 3 again. A failed first page keeps any rows already shown
            // and shows not_has_data only when there are none.
            if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            } else if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pause drops a pending load-more without a reply: give its page back and enable
        // pull-to-refresh again.
        if (!mSwipeContainer.isEnabled()) {
            page--;
            mAdapter.loadMoreFail();
            mSwipeContainer.setEnabled(true);
        }
    }


    @Override
    public void onRefresh() {
        // Resetting page first makes the reply take the page-1 branch in showResult, which clears
        // mList instead of appending to it.
        page = 1;

        Map<String, String> params = new HashMap<>();
        params.put("page_size", "10");
        params.put("page", "" + page);
        // The station id is read from the app config on every request, so a change in the stored
        // station takes effect from the next page or refresh.
        params.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        new HttpsPresenter(this, this).request(params, "?s=/api/ganggroup/ganggroupList", false);

    }
}
