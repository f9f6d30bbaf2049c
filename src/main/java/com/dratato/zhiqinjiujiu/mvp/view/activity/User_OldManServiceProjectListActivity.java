/*
 * Lists the current station's service projects ten at a time, with pull-to-refresh and load-more
 * sharing one page counter. onRefresh sets the page to 1 and sends a request; load-more raises the
 * page and sends one. showResult clears the list on page 1 and appends otherwise, then uses the
 * batch size to decide whether more pages exist. Tapping a row opens its detail screen. A row's
 * apply button confirms through a dialog, sends the application, then reloads the list and opens
 * the success screen.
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
import com.dratato.zhiqinjiujiu.adapter.user.User_OldManServiceProjectListAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.ServiceApplyNeedKonwDialog;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_OldMan_ServiceProjectListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户端老人服务项目列表
 *
 */


public class User_OldManServiceProjectListActivity extends HeadActivity_YiZhan implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    /**
     * The same list instance the adapter holds; it is only cleared and appended, never replaced.
     */
    List<User_OldMan_ServiceProjectListModel> mList = new ArrayList<>();
    private User_OldManServiceProjectListAdapter mAdapter;
    /**
     * Last page requested, counting from 1. onRefresh and load-more both write it, and showResult
     * reads it to tell a first page from a later one.
     */
    private int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview_white;
    }

    @Override
    protected void init() {
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new User_OldManServiceProjectListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Loading layout until the first response. This layout-id form of setEmptyView needs the
        // adapter bound to the RecyclerView first.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request and is lowered again if the response fails.
                page++;
                Map<String, String> mapParams = new HashMap<>();
                // This 10 is the same 10 that showResult compares the batch size with.
                mapParams.put("page_size", "10");
                mapParams.put("page", page + "");
                mapParams.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                new HttpsPresenter(User_OldManServiceProjectListActivity.this, User_OldManServiceProjectListActivity.this).request(mapParams, "?s=api/station/oldageServiceList", false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The row model goes as a Serializable under "item", the key the detail screen
                // reads.
                bundle.putSerializable("item", mList.get(position));
                Common.openActivity(User_OldManServiceProjectListActivity.this, User_OldManServiceProductDetailActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });

        mAdapter.setOnApplyServiceClick(new User_OldManServiceProjectListAdapter.OnApplyServiceClick() {
            @Override
            public void onApplyServiceClick(View view, final int postion) {
                final ServiceApplyNeedKonwDialog serviceApplyNeedKonwDialog = new ServiceApplyNeedKonwDialog(User_OldManServiceProjectListActivity.this);
                serviceApplyNeedKonwDialog.setOnConfirmClick(new ServiceApplyNeedKonwDialog.OnConfirmClick() {
                    @Override
                    public void onConfirmClick(View v) {
                        serviceApplyNeedKonwDialog.dismiss();
                        Map<String, String> map = new HashMap<>();
                        map.put("s_id", appConfigPB.getStation_id());
                        // The position given at click time is read when confirm is tapped.
                        map.put("goods_id", mList.get(postion).getGoods_id());
                        new HttpsPresenter(User_OldManServiceProjectListActivity.this, User_OldManServiceProjectListActivity.this).request(map, "?s=api/station/oldageServiceApply");
                    }
                });
                serviceApplyNeedKonwDialog.show();
            }
        });
        // The first load starts only after the adapter and every listener are set.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("至亲托老接转服务项目");
    }

    @Override
    public void onRefresh() {
        // Reset to 1 so showResult replaces the list instead of appending.
        page = 1;
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("page_size", "10");
        mapParams.put("page", page + "");
        mapParams.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        new HttpsPresenter(User_OldManServiceProjectListActivity.this, User_OldManServiceProjectListActivity.this).request(mapParams, "?s=api/station/oldageServiceList", false);
    }

    @Override
    public void showResult(String code, String msg, String url) {
        // The spinner stops on any response, success or not, for either url.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            if (url.equals("?s=api/station/oldageServiceList")) {
                if (page == 1) {
                    mList.clear();
                } else {
                    // On later pages the load-more footer is told the request finished before rows
                    // are appended.
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(msg)) {
                    List<User_OldMan_ServiceProjectListModel> listTemp = JSON.parseArray(msg, User_OldMan_ServiceProjectListModel.class);
                    mList.addAll(listTemp);
                    // A full batch of 10 means more may follow. Example: 25 projects arrive as 10,
                    // 10, 5. Load-more stays on after pages 1 and 2 and turns off after page 3.
                    if (listTemp.size() >= 10) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    // A successful but empty body means there are no more pages.
                    mAdapter.setEnableLoadMore(false);
                }
                if (mList.size() == 0) {
                    // Shown when the whole list is empty, for example when page 1 returned
                    // nothing.
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                }
                mAdapter.notifyDataSetChanged();
            } else if (url.equals("?s=api/station/oldageServiceApply")) {
                // After a successful application the list reloads from page 1 before the success
                // screen opens.
                onRefresh();
                Common.openActivity(User_OldManServiceProjectListActivity.this, User_ApplyService_Success.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        } else if (url.equals("?s=api/station/oldageServiceList")) {
            // On a failed list request for a later page, the counter steps back so the next
            // load-more asks again. Example: page 3 fails, page goes to 2, and the retry requests
            // 3. A failed first page with no rows shows the no-data view.
            if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            } else if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
    }
}
