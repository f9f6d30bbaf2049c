/*
 * Shows a paged, pull-to-refresh list of home-care items from the
 * "?s=api/greendoctor/homecarellist" endpoint, and tapping an item opens WebViewActivity with that
 * item's HTML and title. init wires up the swipe container, the adapter, the click and load-more
 * listeners, then calls onRefresh to fetch the first page. onRefresh resets page to 1 and
 * load-more increments it, and both send a request through HttpsPresenter with this activity as
 * the result view. showResult merges each response into the shared mList, using page to decide
 * whether to replace or append. The page size of 10 appears in both requests and in the load-more
 * check, so they must change together.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.HomeCareListAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_User;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_HomeCareListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User_HomeCarekListActivity extends HeadActivity_User implements IBaseView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    /**
     * The adapter is built on this same list, so clearing or adding here and then calling
     * notifyDataSetChanged is what changes the screen; the click handler also reads it by adapter
     * position.
     */
    private List<User_HomeCareListModel> mList = new ArrayList<>();
    private HomeCareListAdapter mAdapter;
    /**
     * The 1-based page of the latest request; showResult reads it to choose between replacing and
     * appending, so it must be set before the request goes out.
     */
    private int page = 1;

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("家庭护理");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void init() {
        setActionBarColor_White();
        mSwipeContainer.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new HomeCareListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // This loading placeholder stays until the first response swaps in the no-data view or
        // real rows.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("html_content", mList.get(position).getHtml_text());
                bundle.putString("title", mList.get(position).getTitle());
                Common.openActivity(User_HomeCarekListActivity.this, WebViewActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Bumped before sending; if the request fails showResult decrements it again, e.g.
                // a failed page 3 drops page back to 2 so the next load-more asks for 3 again.
                page++;
                Map<String, String> param = new HashMap<>();
                param.put("page_size", "10");
                param.put("page", page + "");
                new HttpsPresenter(User_HomeCarekListActivity.this, User_HomeCarekListActivity.this).request(param, "?s=api/greendoctor/homecarellist", false);
            }
        }, mRecyclerView);
        // Loads the first page at start-up; without it the list shows only the refreshing
        // placeholder until the user pulls down.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        Map<String, String> param = new HashMap<>();
        param.put("page_size", "10");
        param.put("page", page + "");
        new HttpsPresenter(this, this).request(param, "?s=api/greendoctor/homecarellist", false);
    }

    @Override
    public void showResult(String errcode, String data, String apiPath) {
        // The ViewBinding sets this field to null on unbind, so a response arriving after that
        // must not touch it.
        if (mSwipeContainer != null)
            mSwipeContainer.setRefreshing(false);
        // Responses for any other apiPath are ignored by both branches.
        if (errcode.equals("0") && apiPath.equals("?s=api/greendoctor/homecarellist")) {
            // Page 1 means a refresh, so old rows are dropped; any later page instead closes the
            // adapter's load-more spinner.
            if (page == 1) {
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }
            if (!Common.empty(data)) {
                List<User_HomeCareListModel> nList = JSON.parseArray(data, User_HomeCareListModel.class);
                mList.addAll(nList);
                // A full page of 10 suggests more may follow, e.g. 10 rows keep load-more on, 7
                // rows turn it off; if the next page comes back empty, the branch at 112 turns it
                // off.
                if (nList.size() >= 10) {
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
                // Headers and footers are cleared before the divider footer is added, so repeated
                // responses never stack more than one footer.
                mAdapter.removeAllHeaderView();
                mAdapter.removeAllFooterView();
                mAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.include_dividerview_recyclerview, null));
            }
            mAdapter.notifyDataSetChanged();
        } else if (apiPath.equals("?s=api/greendoctor/homecarellist")) {
            if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            } else if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
    }

}
