/*
 * Lists the evaluations for one activity, ten per page, from the gangActivityEvaList endpoint,
 * using the s_id and a_id passed in the launching intent. init reads those extras, wires
 * swipe-to-refresh and load-more, then calls onRefresh to load page 1. Each request goes through a
 * new HttpsPresenter, and its answer arrives in showResult, which either replaces or appends to
 * mList, the list the adapter displays. Taps on rows are accepted but do nothing.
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
import com.dratato.zhiqinjiujiu.adapter.user.User_EvaluationListAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.model.user.PartyMassServiceModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User_PartyMassActivity_EvaluationListActivity extends HeadActivity_YiZhan implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private List<PartyMassServiceModel> mList = new ArrayList<>();
    private User_EvaluationListAdapter mAdapter;
    /**
     * The 1-based last page requested. showResult compares it with 1 to decide between replacing
     * and appending.
     */
    private int page = 1;
    /**
     * These are sent with every request and keep their empty-string default when the intent lacks
     * them.
     */
    private String s_id = "";
    private String a_id = "";

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("评价列表");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void init() {
        // When Common.empty reports the extra as empty, the field keeps its default, so the
        // request map gets an empty string rather than null.
        if (!Common.empty(getIntent().getStringExtra("s_id"))) {
            s_id = getIntent().getStringExtra("s_id");
        }
        if (!Common.empty(getIntent().getStringExtra("a_id"))) {
            a_id = getIntent().getStringExtra("a_id");
        }
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new User_EvaluationListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // This placeholder shows until the first answer replaces it.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        // The listener is registered but has an empty body, so tapping a row opens nothing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before sending, and showResult lowers it again if this page
                // fails.
                page += 1;
                Map<String, String> map = new HashMap<String, String>();
                map.put("page_size", "10");
                map.put("page", page + "");
                map.put("a_id", a_id);
                map.put("s_id", s_id);
                new HttpsPresenter(User_PartyMassActivity_EvaluationListActivity.this, User_PartyMassActivity_EvaluationListActivity.this).request(map, "?s=/api/ganggroup/gangActivityEvaList", false);
            }
        }, mRecyclerView);
        onRefresh();
    }

    @Override
    public void showResult(String resultCode, String resultData, String path) {
        // This runs for every path, so the refresh spinner always stops.
        if (mSwipeContainer != null) mSwipeContainer.setRefreshing(false);

        if (resultCode.equals("0") && path.equals("?s=/api/ganggroup/gangActivityEvaList")) {
            // The list is cleared only on a successful first page, so a failed refresh keeps the
            // old rows.
            if (page == 1) {
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }
            if (!Common.empty(resultData)) {
                List<PartyMassServiceModel> item = JSON.parseArray(resultData, PartyMassServiceModel.class);
                mList.addAll(item);
                // For example, 10 returned items leave load-more on, while 4 show this was the
                // last page.
                if (item.size() >= 10) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
            } else {
                mAdapter.setEnableLoadMore(false);

            }
            // A successful but empty result replaces the loading placeholder with not_has_data.
            if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            } else {
                mAdapter.removeAllHeaderView();
            }
            mAdapter.notifyDataSetChanged();
        } else if (path.equals("?s=/api/ganggroup/gangActivityEvaList")) {
            if (page > 1) {
                // A failed later page is requested again on retry, so the page goes back one.
                page -= 1;
                mAdapter.loadMoreFail();
            } else if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        Map<String, String> map = new HashMap<String, String>();
        map.put("page_size", "10");
        map.put("page", page + "");
        map.put("a_id", a_id);
        map.put("s_id", s_id);
        new HttpsPresenter(User_PartyMassActivity_EvaluationListActivity.this, User_PartyMassActivity_EvaluationListActivity.this).request(map, "?s=/api/ganggroup/gangActivityEvaList", false);

    }
}
