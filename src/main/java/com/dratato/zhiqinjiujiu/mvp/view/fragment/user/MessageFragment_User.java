/*
 * Shows the user's message center as a paged list of 10 rows per page, fetched from the notice
 * list endpoint through one HttpsPresenter. onRefresh reloads page 1, the adapter's load-more
 * callback asks for the next page, and showResult either replaces or appends rows depending on the
 * shared page counter. Tapping a row opens whatever screen UrlParse maps the row's href to,
 * passing the href along.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.user;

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
import com.dratato.zhiqinjiujiu.adapter.MessageCenterAdapter;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_MessageCenterModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment_User extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,IBaseView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private HttpsPresenter mHttpsPresenter;
    private MessageCenterAdapter mAdapter;

    List<Worker_MessageCenterModel> mList = new ArrayList<>();

    public static MessageFragment_User newInstance() {
        Bundle args = new Bundle();
        MessageFragment_User fragment = new MessageFragment_User();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {

        setStatusColor(R.color.orange_statusbar_user);

        // Created once per view; the host activity must be a User_MainActivity, or the cast throws
        // ClassCastException.
        mHttpsPresenter = new HttpsPresenter(this,(User_MainActivity) getActivity());
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MessageCenterAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, and showResult steps it back if the
                // reply fails.
                page++;
                Map<String,String> params = new HashMap<>();
                params.put("page_size","10");
                params.put("page","" + page);
                mHttpsPresenter.request(params, "?s=api/notice/soMessageCenterlist",false);
            }
        }, mRecyclerView);

        // Initial load of page 1, done once the adapter and listeners exist.
        onRefresh();


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Rows whose href maps to no class are ignored. A ClassNotFoundException from
                    // the lookup or the open is printed, and the tap does nothing.
                    if(!Common.empty(UrlParse.getJumpClass(mList.get(position).getHref()))){
                        Common.openActivity(getActivity(), UrlParse.getJumpClass(mList.get(position).getHref()), mList.get(position).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, replacing any pages loaded by scrolling.
        onRefresh();

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.user_fragment_message;
    }


    /**
     * Number of the most recent list page requested, starting at 1; onRefresh, the load-more
     * callback and showResult all read or change it.
     */
    private int page = 1;
    @Override
    public void onRefresh() {
        page = 1;
        // Load-more is switched off while page 1 reloads; showResult turns it back on only after a
        // full page arrives.
        mAdapter.setEnableLoadMore(false);
        Map<String,String> params = new HashMap<>();
        params.put("page_size","10");
        params.put("page","" + page);
        mHttpsPresenter.request(params, "?s=api/notice/soMessageCenterlist",false);
    }

    @Override
    public void showResult(String code, String data, String url) {
        if (mSwipeContainer != null)
            mSwipeContainer.setRefreshing(false);

        if(code.equals("0")){
            if (url.equals("?s=api/notice/soMessageCenterlist")) {
                // Page 1 replaces the rows; later pages append and close the load-more footer.
                if (page == 1) {
                    mList.clear();
                } else{
                    mAdapter.loadMoreComplete();
                }
                if(!Common.empty(data)){
                    List<Worker_MessageCenterModel> list = JSON.parseArray(data,Worker_MessageCenterModel.class);
                    mList.addAll(list);
                    // A full page of 10 or more means more rows may exist. For example, 10 rows
                    // enables load-more, and 7 rows disables it.
                    if(list.size()>=10){
                        mAdapter.setEnableLoadMore(true);
                    } else{
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }

                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (page > 1) {
            // A failed later page steps the counter back, so the next load-more retries it. For
            // example, if page 3 fails, page stays at 2 and the next scroll asks for 3 again. A
            // failed page 1 changes nothing but the spinner.
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
