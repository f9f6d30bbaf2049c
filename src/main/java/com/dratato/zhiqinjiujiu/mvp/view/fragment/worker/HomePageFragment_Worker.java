/*
 * Shows the worker home screen: a pull-to-refresh list of HomePageModel rows loaded from the
 * server, with an invite-friend action on each row. initView wires the list, the scroll listener
 * that gates pull-to-refresh and the invite callback, schedules an appconfig request one second
 * later, then calls onRefresh, which sends the menu and member-info requests. Every response from
 * all four endpoints comes back through showResult, which tells them apart only by the url string
 * given to request, so each literal must match exactly in both places. mList is the one list the
 * adapter was built with and is changed in place.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.worker;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.HomePageAdapter;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Worker_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePageFragment_Worker extends BaseFragment implements IBaseView , SwipeRefreshLayout.OnRefreshListener {
    private HomePageAdapter mAdapter;
    /**
     * Passed to the adapter in initView; showResult clears and refills this same list and then
     * notifies the adapter, rather than assigning a new list.
     */
    private List<HomePageModel> mList = new ArrayList<>();

    public static HomePageFragment_Worker newInstance() {
        Bundle args = new Bundle();
        HomePageFragment_Worker fragment = new HomePageFragment_Worker();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.worker_fragment_home;
    }

    @Override
    protected void initView() {
        setStatusColor(R.color.green_feedback,false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mSwipeContainer.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new HomePageAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Runs on every scroll. With no children, or when the first laid-out child's top is not
        // above the RecyclerView's top edge, refresh is enabled; e.g. a top of -40 after scrolling
        // down disables it, so a downward drag scrolls the list instead of starting onRefresh.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView == null) {
                    mSwipeContainer.setEnabled(true);
                }
                if (recyclerView != null) {
                    // Only allow pull-to-refresh when the list is scrolled to the top
                    boolean enable = recyclerView.getChildCount() == 0 || recyclerView.getChildAt(0).getTop() >= 0;
                    mSwipeContainer.setEnabled(enable);
                }
            }
        });
        // Each invite builds its own presenter and sends the row's phone number; the success toast
        // appears only when the response url equals this exact literal, leading slash included.
        mAdapter.setOnInviteFriendClick(new HomePageAdapter.OnInviteFriendClick() {
            @Override
            public void onInviteFriendClick(String phone) {
                Map<String,String> params = new HashMap<>();
                params.put("phone",phone);
                new HttpsPresenter(HomePageFragment_Worker.this, (Worker_MainActivity) getActivity()).request(params,"?s=/api/member/addfriend");
            }
        });
        // Fires after 1000 ms, and getActivity() is cast to Worker_MainActivity only at that
        // moment. showResult has no branch for this url, so its response only stops the spinner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HashMap<String,String> params = new HashMap<>();
                new HttpsPresenter(HomePageFragment_Worker.this, (Worker_MainActivity) getActivity()).request(params,"?s=api/Fragment/appconfig",false);
            }
        },1000);
        onRefresh();
    }

    @Override
    public void onRefresh() {

            // Both requests send the station id from the app config and use a separate presenter;
            // each response is handled on its own in showResult by its url.
            Map<String, String> params = new HashMap<>();
            params.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
            new HttpsPresenter(this, (Worker_MainActivity) getActivity()).request(params, "?s=api/member/getSocialHomeIndexMenu");
        Map<String, String> params2 = new HashMap<>();
        params2.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        new HttpsPresenter(this, (Worker_MainActivity) getActivity()).request(params2, "?s=api/member/getMemberInfo", false);
    }

    /**
     * Called once per finished request. The spinner stops first, for every url and code, so a
     * failed refresh still ends the animation; only code "0" is acted on.
     */
    @Override
    public void showResult(String code, String msg, String url) {
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            if (url.equals("?s=api/member/getSocialHomeIndexMenu")) {
                // Replaces rather than appends: the list is cleared even when msg is empty, so an
                // empty response leaves zero rows and shows not_has_data.
                mList.clear();
                if (!Common.empty(msg)) {
                    List<HomePageModel> resultList = JSON.parseArray(msg, HomePageModel.class);
                    mList.addAll(resultList);
                }
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                }
                mAdapter.notifyDataSetChanged();
            }else if (url.equals("?s=api/member/getMemberInfo")) {
                mAdapter.notifyDataSetChanged();
            }else if (url.equals("?s=/api/member/addfriend")){
                ToastUtil.showShort("邀请信息已发送成功，请等待。。。");
            }

        }
    }
}
