/*
 * Shows the station home menu as a list that reloads by pull-to-refresh and, on resume, when a
 * stored flag says so. initView wires the list, adapter and swipe container, then calls onRefresh,
 * which asks HttpsPresenter for the menu using the station id from AppConfigManager. The presenter
 * answers through showResult, which rebuilds mList in place and notifies the adapter. The host
 * must be a Station_MainActivity, because several calls cast getActivity() to it.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.station;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.yizhan.Station_HomePageAdapter;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Station_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePageFragment_YiZhan extends BaseFragment implements IBaseView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private Station_HomePageAdapter mAdapter;
    /**
     * Shared with mAdapter, so showResult clears and refills this same instance rather than
     * replacing it; assigning a new list would leave the adapter showing the old rows.
     */
    private List<HomePageModel> mList = new ArrayList<>();

    /**
     * The bundle is empty; it only gives the fragment an arguments object.
     */
    public static HomePageFragment_YiZhan newInstance() {
        Bundle bundle = new Bundle();

        HomePageFragment_YiZhan fragment = new HomePageFragment_YiZhan();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        setStatusColor(R.color.white);
        ((Station_MainActivity)getActivity()).hideFloatButton(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Detached child views go back to the recycled pool instead of being kept on the layout
        // manager.
        layoutManager.setRecycleChildrenOnDetach(true);
        mSwipeContainer.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new Station_HomePageAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        // Tapping the adapter's wait-deal entry asks the host to switch to tab 1, passing 1 as its
        // second argument.
        mAdapter.setOnWaitDealOrderClick(new Station_HomePageAdapter.OnWaitDealOrderClick() {
            @Override
            public void onWaitDealOrderClick() {
                ((Station_MainActivity)getActivity()).setFragmentTab(1,1);
            }
        });
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh only when the list is scrolled to the very top
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // Example: after scrolling 40 px the first child's top is -40, so swiping is
                // disabled; with no children the value falls back to 0 and swiping stays enabled.
                mSwipeContainer.setEnabled(topRowVerticalPosition >= 0);
            }
        });
        // The first load starts only after the adapter is set, so showResult always finds mAdapter
        // ready.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        Map<String, String> map = new HashMap<>();
        map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        new HttpsPresenter(this, (Station_MainActivity) getActivity()).request(map, "?s=api/member/getStationHomeIndexMenu");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag defaults to "false" when absent; once set to "true" it triggers a reload on
        // each resume until a successful reply resets it in showResult.
        if(SPUtil.getString("updateserviceobject","false").equals("true")){
            Map<String, String> map = new HashMap<>();
            map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
            new HttpsPresenter(this, (Station_MainActivity) getActivity()).request(map, "?s=api/member/getStationHomeIndexMenu",false);
        }
    }

    @Override
    public void showResult(String state, String data, String href_control) {
        // The reply can arrive after unbind has nulled the views, so the spinner is stopped only
        // while the field is still bound.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Only state "0" touches the list; any other state keeps the old rows and just stops the
        // spinner.
        if (state.equals("0")) {
            SPUtil.putString("updateserviceobject","false");
            mList.clear();
            // Empty data leaves mList empty, which then selects the not_has_data layout below.
            if(!Common.empty(data)) {
                List<HomePageModel> models = JSON.parseArray(data, HomePageModel.class);
                mList.addAll(models);
            }
            // Zero rows show the empty layout; otherwise header views are removed before the
            // adapter redraws.
            if(mList.size() == 0){
                mAdapter.setEmptyView(R.layout.not_has_data);
            }else {
                mAdapter.removeAllHeaderView();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.yizhan_fragment_home;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ((Station_MainActivity)getActivity()).hideFloatButton(hidden);
    }
}
