/*
 * Shows a two-column, paged list of workers for the user to pick, and returns the choice to the
 * calling screen as an activity result. The extras read in initBundleData pick which of two list
 * endpoints is queried and which titles are shown. onRefresh and the load-more listener send the
 * same parameters, with different page values, through HttpsPresenter. The response comes back in
 * showResult, which fills the shared mList that the adapter renders. A failed load-more steps page
 * back so that the same page is requested again.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_ChooseWorkerAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_User;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ChooseWorkerModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User_ChooseWorkerActivity extends HeadActivity_User implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Backing list shared with mAdapter by reference; showResult changes it in place and then
     * calls notifyDataSetChanged.
     */
    List<User_ChooseWorkerModel> mList = new ArrayList<>();
    private User_ChooseWorkerAdapter mAdapter;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mSubTitle)
    TextView mSubTitle;
    /**
     * 当前第几次请求
     */
    private int page = 1;
    /**
     * Defaults that are sent to the server when the matching intent extra is missing or empty.
     */
    private String need_level = "1";
    /**
     * Only "11" and "10" lead to a request; any other value, including the default "", makes
     * onRefresh and load-more send nothing.
     */
    private String type = "";
    private String service_id = "";

    @Override
    protected void init() {
        setActionBarColor_White();
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        mGridLayoutManager.setStackFromEnd(false);
        mSwipeContainer.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(mContext)
                .setColorResource(R.color.background)
                .setHorizontalSpan(R.dimen.dp_6_5)
                .setVerticalSpan(R.dimen.dp_7_5)
                .setShowLastLine(true)
                .build();
        // Guard keeps a repeated init from stacking a second spacing decoration on the same
        // RecyclerView.
        if (mRecyclerView.getItemDecorationCount() == 0)
            mRecyclerView.addItemDecoration(gridItemDecoration);
        mAdapter = new User_ChooseWorkerAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnChooseWorkerClick(new User_ChooseWorkerAdapter.OnChooseWorkerClick() {
            @Override
            public void onChooseWorkerClick(View view, int position) {
                Intent intent=new Intent();
                // Returns the tapped model to the caller under "item", indexed into mList, so
                // position must match the list the adapter currently shows.
                intent.putExtra("item",mList.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request is sent; if it fails, showResult lowers it
                // again, so page 2 failing leaves page at 1 and the next scroll asks for 2 again.
                page++;
                Map<String, String> nowSubmit = new HashMap<>();
                nowSubmit.put("s_id", appConfigPB.getStation_id());               //站点ID
                nowSubmit.put("page_size", "10");
                nowSubmit.put("page", page + "");
                nowSubmit.put("need_level", need_level);
                nowSubmit.put("type", type);
                nowSubmit.put("service_id", service_id);
                if(type.equals("11")) new HttpsPresenter(User_ChooseWorkerActivity.this, User_ChooseWorkerActivity.this).request(nowSubmit, "?s=api/member/socialworkerlist",false);
                else if(type.equals("10")) new HttpsPresenter(User_ChooseWorkerActivity.this, User_ChooseWorkerActivity.this).request(nowSubmit, "?s=api/member/artificerList",false);
            }
        }, mRecyclerView);
        // Loads page 1 at once, which only sends a request if type already holds "11" or "10".
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        // Each field keeps its default unless the extra is non-empty by Common.empty.
        if (!Common.empty(getIntent().getStringExtra("need_level"))) {
            need_level = getIntent().getStringExtra("need_level");
        }
        if (!Common.empty(getIntent().getStringExtra("type"))){
            type= getIntent().getStringExtra("type");
            // Titles stay unchanged for any type other than "11" or "10".
            if(type.equals("11")){
                mActionBar.setTitle("请选择为您服务的至亲社工");
                mTitle.setText("平台推荐至亲社工");
                mSubTitle.setText("根据您的账户资料筛选适用的至亲社工为您服务");
            }else if(type.equals("10")){
                mActionBar.setTitle("请选择为您服务的巧匠");
                mTitle.setText("平台推荐巧匠");
                mSubTitle.setText("根据您的账户资料筛选适用的巧匠为您服务");
            }

        }
        if (!Common.empty(getIntent().getStringExtra("service_id"))) {
            service_id = getIntent().getStringExtra("service_id");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_chooseworker;
    }

    @Override
    public void showResult(String result, String resultData, String url) {
        // The spinner is stopped for every response, success or not.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (result.equals("0")) {
            // Responses from any other endpoint are ignored by this screen.
            if ((url.equals("?s=api/member/socialworkerlist") || url.equals("?s=api/member/artificerList"))) {
                // On a first page the list is replaced; on a later page the adapter's loading
                // footer is closed and new rows are appended.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(resultData)) {
                    List<User_ChooseWorkerModel> mlist1 = JSON.parseArray(resultData, User_ChooseWorkerModel.class);
                    mList.addAll(mlist1);
                    // A full page of 10 (the page_size sent) means more may follow; 7 rows ends
                    // paging.
                    if (mlist1.size() >= 10) {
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
                    // Existing footers are removed before one divider footer is added, so repeated
                    // loads leave exactly one.
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(User_ChooseWorkerActivity.this).inflate(R.layout.include_dividerview_recyclerview, null));
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (page != 1 && (url.equals("?s=api/member/socialworkerlist") || url.equals("?s=api/member/artificerList"))) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes showResult clear mList instead of appending.
        page = 1;
        //刷新一定要清楚数据和page=1
        Map<String, String> nowSubmit = new HashMap<>();
        nowSubmit.put("s_id", appConfigPB.getStation_id());               //站点ID
        nowSubmit.put("page_size", "10");
        nowSubmit.put("page", page + "");
        nowSubmit.put("need_level", need_level);
        nowSubmit.put("type", type);
        nowSubmit.put("service_id", service_id);
        if(type.equals("11")) new HttpsPresenter(this, this).request(nowSubmit, "?s=api/member/socialworkerlist",false);
        else if(type.equals("10")) new HttpsPresenter(this, this).request(nowSubmit, "?s=api/member/artificerList",false);
    }

    @OnClick(R.id.btn_PlatformRecommand)
    public void onViewClicked() {
        // Repeated quick taps are dropped by Common.isFastClick.
        if(Common.isFastClick()) return;
        // Returns RESULT_OK with no data intent, so the caller gets no "item", unlike a tap on a
        // list row.
        setResult(RESULT_OK);
        finish();
    }
}
