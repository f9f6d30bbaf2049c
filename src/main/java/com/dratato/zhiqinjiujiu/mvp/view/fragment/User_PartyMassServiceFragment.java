/*
 * Shows a paged list of service entries of one type in a RecyclerView, with pull-to-refresh and
 * load-more. onRefresh and the load-more listener both send the same list request with a page size
 * of 10. showResult handles each response: it replaces the list on page 1 and appends on later
 * pages. The page field is shared state: it is raised before a load-more request and lowered again
 * if that request fails. Tapping an entry opens a web view page with that entry's HTML and title.
 * The host activity must be User_PartyMassServiceActivity, because it is cast to that type for
 * every request.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment;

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
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.model.user.PartyMassServiceModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_PartyMassServiceActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.WebViewActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User_PartyMassServiceFragment extends BaseFragment implements IBaseView,
        SwipeRefreshLayout.OnRefreshListener {

    private User_PartyMassServiceAdapter mAdapter;
    private List<PartyMassServiceModel> mList = new ArrayList<>();
    /**
     * One-based page number. onRefresh sets it to 1, load-more raises it before sending, a failed
     * load-more lowers it again, and showResult reads it to choose between replacing and
     * appending.
     */
    private int page = 1;

    /**
     * Sent as the request's "type" value. The default 1 is overwritten in initView by the argument
     * given to newInstance.
     */
    private int type = 1;

    /**
     * The type goes into the arguments bundle rather than a field, so it survives fragment
     * recreation; initView reads it back from there.
     */
    public static User_PartyMassServiceFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        User_PartyMassServiceFragment fragment = new User_PartyMassServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        // getArguments is only guaranteed non-null when the fragment was created through
        // newInstance.
        type = getArguments().getInt("type");
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter wraps mList itself, so a click position indexes mList directly, and changes
        // made to mList show after notifyDataSetChanged.
        mAdapter = new User_PartyMassServiceAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The refreshing layout serves as the empty view until the first response replaces it with
        // either data or the no-data layout.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("html_content", mList.get(position).getService_html());
                bundle.putString("title", mList.get(position).getTitle());
                Common.openActivity(getActivity(), WebViewActivity.class, bundle, R.anim.anim_right_in,
                        R.anim.anim_left_out);

            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request goes out. If the request fails, showResult
                // rolls it back so the same page is asked for again.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("page_size", "10");
                map.put("page", page + "");
                map.put("type", type + "");
                map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                // A new presenter is made for each request, and the cast throws if the host
                // activity is of any other type.
                new HttpsPresenter(User_PartyMassServiceFragment.this,
                        (User_PartyMassServiceActivity) getActivity()).request(map,
                        "?s=/api/ganggroup/ganggroupList", false);
            }
        }, mRecyclerView);

        // Requests the first page as soon as the view is built.
        onRefresh();
    }

    @Override
    public void showResult(String resultCode, String resultData, String mUrl) {
        // The response can arrive when the bound view field is null, so the refresh indicator is
        // only stopped if the view is still there.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }

        // Any other url, or a non-zero code on the first page, only stops the refresh indicator.
        if (resultCode.equals("0") && mUrl.equals("?s=/api/ganggroup/ganggroupList")) {
            if (page == 1) {
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }
            if (!Common.empty(resultData)) {
                List<PartyMassServiceModel> list =
                        JSON.parseArray(resultData, PartyMassServiceModel.class);

                mList.addAll(list);
                // Matches the page_size of 10 sent with each request: a full page of 10 keeps
                // load-more on, while 7 entries marks the last page and turns it off.
                if (list.size() < 10) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty response body also ends paging.
                mAdapter.setEnableLoadMore(false);
            }
            if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            } else {
                mAdapter.removeAllHeaderView();
            }
            // The list was changed directly, so the whole adapter is refreshed.
            mAdapter.notifyDataSetChanged();
        } else if (mUrl.equals("?s=/api/ganggroup/ganggroupList")) {
            // A failed later page is rolled back, so if page 3 fails the page drops to 2 and the
            // next load-more asks for 3 again.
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
        // Resets paging to the first page. mList is only cleared when that response arrives, so
        // the old entries stay visible until then.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page_size", "10");
        map.put("page", page + "");
        map.put("type", type + "");
        map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        new HttpsPresenter(User_PartyMassServiceFragment.this,
                (User_PartyMassServiceActivity) getActivity()).request(map,
                "?s=/api/ganggroup/ganggroupList", false);
    }

}
