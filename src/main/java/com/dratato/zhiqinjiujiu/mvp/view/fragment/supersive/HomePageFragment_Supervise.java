/*
 * Shows the supervisor home page as a pull-to-refresh list. initView wires up the list, adapter
 * and refresh listener, then starts the first load. onRefresh sends the station and group ids to
 * the home-index endpoint through an HttpsPresenter, which delivers the reply to showResult.
 * showResult refills mList, the list the adapter was built on, then either shows a no-data view or
 * redraws the rows.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.supersive;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.supervise.Supervise_HomePageAdapter;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Supervise_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePageFragment_Supervise extends BaseFragment implements IBaseView,SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    /**
     * The adapter shares this list, and showResult edits it in place before notifying the adapter.
     * It must therefore never be reassigned.
     */
    private List<HomePageModel> mList = new ArrayList<>();
    private Supervise_HomePageAdapter mAdapter;

    public static HomePageFragment_Supervise newInstance() {
        Bundle bundle = new Bundle();
        HomePageFragment_Supervise fragment = new HomePageFragment_Supervise();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initView() {
        setStatusColor(R.color.white);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        mSwipeContainer.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter =   new Supervise_HomePageAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // This refreshing placeholder shows while mList is empty and the first request is pending.
        // A successful reply with no rows replaces it with the no-data layout.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only allow pull-to-refresh when the list is scrolled to the top
                int offset;
                // With no children there is nothing to measure, so the offset counts as zero and
                // refresh stays enabled. For example, a first child whose top is at -40 means the
                // list is scrolled down, so the offset of -40 disables the swipe gesture.
                if (null != (recyclerView) &&  recyclerView.getChildCount() !=0){
                     offset =  recyclerView.getChildAt(0).getTop();
                }else {
                     offset = 0;
                }
                mSwipeContainer.setEnabled(offset >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Loads the data once during setup. In this class, later loads come only from the
        // pull-to-refresh gesture.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Both ids are read from the app config on every request, so a change there takes effect
        // on the next refresh.
        Map<String,String> params = new HashMap<>();
        params.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        params.put("g_id", AppConfigManager.getInitedAppConfig().getCur_gid());
        HttpsPresenter presenter =new HttpsPresenter(this,(Supervise_MainActivity) getActivity());
        presenter.request(params,"?s=api/member/su_homeindex");
    }

    @Override
    public void showResult(String code, String result,  String url) {
        // The refresh spinner stops for every reply, including failures, before the code is
        // checked.
        if (mSwipeContainer!=null){
            mSwipeContainer.setRefreshing(false);
        }
        // On any code other than "0", the list and adapter are left exactly as they were.
        if (code.equals("0")){
            mList.clear();
            // An empty result still clears the list, so the adapter falls through to the no-data
            // view.
            if(!Common.empty(result)){
                List<HomePageModel> tmp_list = JSON.parseArray(result, HomePageModel.class);
                mList.addAll(tmp_list);
            }
            if (mList.size()==0){
                mAdapter.setEmptyView(R.layout.not_has_data);
            }else {
                mAdapter.removeAllHeaderView();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.supervise_fragment_home;
    }
}
