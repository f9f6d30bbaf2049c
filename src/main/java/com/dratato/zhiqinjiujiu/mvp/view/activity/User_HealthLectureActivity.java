/*
 * Shows a paged, pull-to-refresh list of health lectures from the
 * ?s=api/greendoctor/healthclassllist endpoint, using the same adapter and row model as the
 * channel list. onRefresh asks for page 1, and the load-more callback asks for the next page, 10
 * rows per request, through a new HttpsPresenter. Replies come back to showResult. showResult uses
 * the shared page field to decide whether to replace or append rows, and rolls that field back
 * when a later page fails. Tapping a row opens a WebViewActivity with the lecture's HTML and
 * title.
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

/**
 * 健康讲座
 */
public class User_HealthLectureActivity extends HeadActivity_User implements IBaseView,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private HomeCareListAdapter mAdapter;
    /**
     * The adapter shares this list, so rows added or cleared here show up after
     * notifyDataSetChanged.
     */
    private List<User_HomeCareListModel> mList = new ArrayList<>();
    /**
     * Page number of the latest request; it is 1 after onRefresh and grows by one with each
     * load-more.
     */
    private int page = 1;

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
        // setEmptyView with a layout id needs a bound RecyclerView to inflate into, so this call
        // must come first.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);

        //点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The lecture body is passed as HTML text in the bundle, under the keys
                // html_content and title, rather than as a URL.
                Bundle bundle = new Bundle();
                bundle.putString("html_content",mList.get(i).getHtml_text());
                bundle.putString("title",mList.get(i).getTitle());
                Common.openActivity(User_HealthLectureActivity.this, com.dratato.zhiqinjiujiu.mvp.view.activity.WebViewActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before sending, so the reply is handled as an appended page; a failed
                // reply lowers it back.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("page_size", "10");
                map.put("page", "" + page);
                new HttpsPresenter(User_HealthLectureActivity.this, User_HealthLectureActivity.this).request(map, "?s=api/greendoctor/healthclassllist", false);
            }
        }, mRecyclerView);
        // Triggers the initial page-1 load after the adapter and listeners are ready.
        onRefresh();

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("健康讲座");
    }

    @Override
    public void showResult(String code, String data, String api) {
        //关闭刷新状态
        if (mSwipeContainer != null) {
            // Ends the pull spinner for every reply, whatever the code or API.
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            //健康讲座列表
            if (api.equals("?s=api/greendoctor/healthclassllist")) {
                // A page-1 reply replaces the list, which covers both the first load and a
                // refresh; any other page closes the load-more footer spinner.
                if (page == 1) {
                    //首次加载或刷新需要清空容器，避免正好重复
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<User_HomeCareListModel> list = JSON.parseArray(data, User_HomeCareListModel.class);
                    mList.addAll(list);
                    // For example, a reply of 10 lectures leaves load-more on for page 2, while 4
                    // lectures or an empty body disable it.
                    if (list.size() >= 10) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }

                // With no rows at all, the loading layout is replaced by the no-data layout.
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    // Clearing first keeps exactly one divider footer, however many replies
                    // arrive.
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.include_dividerview_recyclerview, null));
                }
                mAdapter.notifyDataSetChanged();
            }

        } else if (api.equals("?s=api/greendoctor/healthclassllist")) {
            // If page 2 fails, page goes back to 1 and the footer shows a failure state, so the
            // next load-more requests page 2 again.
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
        // Starts over from page 1 so that showResult clears the old rows.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page_size", "10");
        map.put("page", "" + page);
        new HttpsPresenter(this, this).request(map, "?s=api/greendoctor/healthclassllist", false);

    }
}
