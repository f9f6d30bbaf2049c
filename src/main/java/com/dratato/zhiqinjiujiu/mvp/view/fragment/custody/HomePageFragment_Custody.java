/*
 * Shows the custody home list. initView sets up a pull-to-refresh RecyclerView backed by a list it
 * shares with the adapter, then calls onRefresh at once to load data. onRefresh builds the s_id
 * and g_id parameters from the stored app config and sends them through a new HttpsPresenter,
 * passing this fragment as the view. showResult replaces the whole list when the result code is
 * "0". There is no paging, so every refresh reloads everything.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.custody;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.custody.Custody_HomePageAdapter;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Custody_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePageFragment_Custody extends BaseFragment implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * This is the same instance handed to the adapter, so it must be changed in place with clear
     * and addAll, never reassigned. A new list would leave the adapter showing the old one.
     */
    private List<HomePageModel> mList = new ArrayList<>();
    private Custody_HomePageAdapter mAdapter;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    private String s_id = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.custody_fragment_home;
    }

    public static HomePageFragment_Custody newInstance() {
        Bundle bundle = new Bundle();
        HomePageFragment_Custody fragment = new HomePageFragment_Custody();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        setStatusColor(R.color.white);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        mSwipeContainer.setOnRefreshListener(HomePageFragment_Custody.this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new Custody_HomePageAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.bindToRecyclerView(mRecyclerView);
        // This placeholder shows while the first load is pending. showResult swaps it for
        // not_has_data if a successful load brings nothing.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A top of 0 or more means the first row sits fully at the top, so pull-to-refresh
                // is allowed, and an empty list also counts as 0. Example: after scrolling down
                // 40px the first row's top is -40, refresh is disabled, and a downward drag
                // scrolls the list back instead.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0)
                        ? 0 : recyclerView.getChildAt(0).getTop();
                mSwipeContainer.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


        onRefresh();
    }

    @Override
    public void onRefresh() {
        Map<String, String> ps = new HashMap<>();
        //优先传当前的s_id，没有时传站点id
        if (!Common.empty(AppConfigManager.getInitedAppConfig().getCur_sid())) {
            ps.put("s_id", AppConfigManager.getInitedAppConfig().getCur_sid());
        } else {
            ps.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        }
        ps.put("g_id", AppConfigManager.getInitedAppConfig().getCur_gid());
        // The host must be a Custody_MainActivity, otherwise the cast throws ClassCastException.
        new HttpsPresenter(this, (Custody_MainActivity) getActivity()).request(ps, "?s=api/member/tt_homeindex");
    }

    @Override
    public void showResult(String res, String data, String url) {
        // The binding sets this view to null on unbind, so a late result must not touch it. The
        // spinner stops whether or not the call succeeded.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (res.equals("0")) {
            mList.clear();
            if (!Common.empty(data)) {
                List<HomePageModel> list =
                        JSON.parseArray(data, HomePageModel.class);
                mList.addAll(list);
            }
            if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            } else {
                mAdapter.removeAllHeaderView();
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
