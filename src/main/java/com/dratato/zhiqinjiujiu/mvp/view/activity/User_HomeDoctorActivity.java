/*
 * Shows a horizontal strip of doctor categories above a two-column, paged grid of doctors, and
 * tapping a doctor opens User_HomeDoctorDetailsActivity with the model passed as the Serializable
 * "item". init sets up both lists and requests only the categories. When they arrive, showResult
 * checks the first one, stores its id in cate_id and calls onRefresh, so the doctor grid loads
 * after the categories. cate_id and page are shared by onRefresh, the load-more listener and
 * showResult, and showResult tells the two responses apart by apiPath. Picking another category
 * updates cate_id and refreshes from page 1.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_ChooseDoctorKindAdapter;
import com.dratato.zhiqinjiujiu.adapter.user.User_HomeDoctorAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_User;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_DoctorKindModel;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_DoctorListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User_HomeDoctorActivity extends HeadActivity_User implements IBaseView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mRecyclerViewKind)
    RecyclerView mRecyclerViewKind;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private User_HomeDoctorAdapter mAdapter;
    private User_ChooseDoctorKindAdapter mAdapter_Kind;
    /**
     * Both lists are shared with their adapters, so changing them and calling notifyDataSetChanged
     * updates the strip and the grid.
     */
    List<User_DoctorListModel> mList = new ArrayList<>();
    List<User_DoctorKindModel> mList_Kind = new ArrayList<>();
    /**
     * Stays "0" until the category response sets it, so a pull-to-refresh before then sends
     * cate_id "0".
     */
    private String cate_id = "0";
    private int page = 1;

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("家庭医生");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_homedoctor;
    }

    @Override
    protected void init() {
        setActionBarColor_White();
        mSwipeContainer.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewKind.setLayoutManager(manager);
        mRecyclerViewKind.setItemAnimator(new DefaultItemAnimator());
        mAdapter_Kind = new User_ChooseDoctorKindAdapter(mList_Kind);
        mRecyclerViewKind.setAdapter(mAdapter_Kind);
        mAdapter_Kind.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Exactly the tapped category ends up checked and every other one unchecked, and
                // cate_id is set before onRefresh so the new request uses it.
                for (int i = 0, size = mList_Kind.size(); i < size; i++) {
                    if (i == position) {
                        cate_id = mList_Kind.get(i).getId();
                        mList_Kind.get(i).setCheck(true);
                    } else {
                        mList_Kind.get(i).setCheck(false);
                    }
                }
                mAdapter_Kind.notifyDataSetChanged();
                // onRefresh resets page to 1, so showResult clears the previous category's doctors
                // instead of appending to them.
                onRefresh();
            }
        });


        // Two columns, so each grid row holds two doctors.
        GridLayoutManager gridManager = new GridLayoutManager(this, 2);
        gridManager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(gridManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        GridItemDecoration decoration = new GridItemDecoration.Builder(this)
                .setColorResource(R.color.background)
                .setHorizontalSpan(R.dimen.dp_9)
                .setVerticalSpan(R.dimen.dp_10)
                .setShowLastLine(true)
                .build();
        // The count check keeps this decoration from being added more than once, which would
        // double the spacing.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(decoration);
        }
        mAdapter = new User_HomeDoctorAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Stays as a loading placeholder until the first doctor response replaces it.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; a failed response decrements it so the same page
                // is asked for again.
                page++;
                Map<String, String> param = new HashMap<>();
                param.put("cate_id", cate_id);
                param.put("page_size", "10");
                param.put("page", page + "");
                new HttpsPresenter(User_HomeDoctorActivity.this, User_HomeDoctorActivity.this).request(param, "?s=api/greendoctor/doctorlist", false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", mList.get(position));
                Common.openActivity(User_HomeDoctorActivity.this, User_HomeDoctorDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        Map<String, String> mapKind = new HashMap<>();
        // Only categories are requested here, with an empty parameter map; the doctor request
        // follows from the category response in showResult.
        new HttpsPresenter(this, this).request(mapKind, "?s=api/greendoctor/doctorcatelist");
    }

    @Override
    public void onRefresh() {
        page = 1;
        Map<String, String> param = new HashMap<>();
        param.put("cate_id", cate_id);
        param.put("page_size", "10");
        param.put("page", page + "");
        new HttpsPresenter(this, this).request(param, "?s=api/greendoctor/doctorlist", false);
    }

    @Override
    public void showResult(String errcode, String data, String apiPath) {
        if (mSwipeContainer != null)
            mSwipeContainer.setRefreshing(false);
        // A non-zero errcode leaves both lists unchanged; a failed later page gives its page back.
        if (errcode.equals("0")) {
            // Same replace-or-append rule as in the list activity: page 1 clears, later pages
            // close the load-more spinner, and a batch of at least 10 keeps load-more enabled.
            if (apiPath.equals("?s=api/greendoctor/doctorlist")) {
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<User_DoctorListModel> nList = JSON.parseArray(data, User_DoctorListModel.class);
                    mList.addAll(nList);
                    if (nList.size() >= 10) {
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
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    // Old headers and footers are removed first, so each response leaves exactly
                    // one divider footer.
                    mAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.include_dividerview_recyclerview, null));
                }
                mAdapter.notifyDataSetChanged();
            } else if (apiPath.equals("?s=api/greendoctor/doctorcatelist")) {
                // Each category response replaces the whole strip, and the loop below then checks
                // the first entry again.
                mList_Kind.clear();
                if (!Common.empty(data)) {
                    List<User_DoctorKindModel> nList = JSON.parseArray(data, User_DoctorKindModel.class);
                    mList_Kind.addAll(nList);
                }
                // Select the first category by default
                for (int i = 0, size = mList_Kind.size(); i < size; i++) {
                    if (i == 0) {
                        cate_id = mList_Kind.get(i).getId();
                        mList_Kind.get(i).setCheck(true);
                    } else {
                        mList_Kind.get(i).setCheck(false);
                    }
                }
                mAdapter_Kind.notifyDataSetChanged();
                // Runs even when the category list came back empty; cate_id then keeps its
                // previous value, which is "0" on the first load.
                onRefresh();
            }
        } else if (apiPath.equals("?s=api/greendoctor/doctorlist")) {
            if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            } else if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
    }
}
