/*
 * Shows a two-column, paged product grid filtered by three rows of horizontal chips, with the
 * chip-category request and the product-list request both answered through one showResult
 * callback. initView wires the views and sends the category request. Its reply fills the three
 * chip rows, selects the first chip of each row into cate, status and type, and then calls
 * onRefresh. onRefresh and the load-more listener send the same product query with those three
 * filters and differ only in page, while showResult tells the two replies apart by API path.
 * Tapping a chip stores its value in the matching filter and reloads from page one.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_ConvenienceForOldPeopleProductAdapter;
import com.dratato.zhiqinjiujiu.adapter.user.User_ChooseDoctorKindAdapter;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_DoctorKindModel;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_OldPeopleProductModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_WindowForAgedActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Must be hosted by User_WindowForAgedActivity, because every request casts getActivity() to it
 * and would throw ClassCastException under any other host.
 */
public class WindowForAgedFragment extends BaseFragment implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerViewKind1)
    RecyclerView mRecyclerViewKind1;
    @BindView(R.id.mRecyclerViewKind2)
    RecyclerView mRecyclerViewKind2;
    @BindView(R.id.mRecyclerViewKind3)
    RecyclerView mRecyclerViewKind3;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    /**
     * Adapter over mList, which it shares by reference, so showResult updates the grid by editing
     * mList and then calling notifyDataSetChanged.
     */
    private User_ConvenienceForOldPeopleProductAdapter mAdapter;
    private List<User_OldPeopleProductModel> mList  = new ArrayList<>();
    /**
     * Page last requested: onRefresh resets it to 1, and load-more increments it before sending. A
     * failed later-page reply decrements it so the same page is asked for again.
     */
    private int page = 1;
    /**
     * Filter values sent with every product request. They start empty, take the first chip of each
     * row when the category reply arrives, and then follow chip taps.
     */
    private String cate = "",status = "",type = "";

    /**
     * Chip rows for the cate, status and type filters in that order; each item's check flag marks
     * the selected chip, and its getVal() supplies the filter value.
     */
    List<User_DoctorKindModel> mList_Kind1 = new ArrayList<>(),mList_Kind2 = new ArrayList<>(),mList_Kind3 = new ArrayList<>();
    private User_ChooseDoctorKindAdapter mAdapter_Kind1,mAdapter_Kind2,mAdapter_Kind3;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_windowforaged;
    }

    /**
     * The Bundle is empty, and nothing in this class reads arguments.
     */
    public static WindowForAgedFragment newInstance() {
        Bundle args = new Bundle();
        WindowForAgedFragment fragment = new WindowForAgedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh calls onRefresh, which restarts at page 1 with the current filters.
        mSwipeContainer.setOnRefreshListener(this);

        //分类
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewKind1.setLayoutManager(layoutManager1);
        mRecyclerViewKind1.setItemAnimator(new DefaultItemAnimator());
        mAdapter_Kind1 = new User_ChooseDoctorKindAdapter(mList_Kind1);
        mRecyclerViewKind1.setAdapter(mAdapter_Kind1);
        mAdapter_Kind1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-select: only the tapped chip is checked and supplies cate. For example,
                // tapping position 2 of 4 leaves index 2 checked and indexes 0, 1 and 3 unchecked.
                for(int i = 0,j = mList_Kind1.size();i < j;i++){
                    if(i == position){
                        cate = mList_Kind1.get(i).getVal();
                        mList_Kind1.get(i).setCheck(true);
                    }else{
                        mList_Kind1.get(i).setCheck(false);
                    }
                }
                mAdapter_Kind1.notifyDataSetChanged();
                // Reloads from page one so the grid matches the new cate filter.
                onRefresh();
            }
        });

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewKind2.setLayoutManager(layoutManager2);
        mRecyclerViewKind2.setItemAnimator(new DefaultItemAnimator());
        mAdapter_Kind2 = new User_ChooseDoctorKindAdapter(mList_Kind2);
        mRecyclerViewKind2.setAdapter(mAdapter_Kind2);
        mAdapter_Kind2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-select as the cate row, but it writes the status filter.
                for(int i = 0,j = mList_Kind2.size();i < j;i++){
                    if(i == position){
                        status = mList_Kind2.get(i).getVal();
                        mList_Kind2.get(i).setCheck(true);
                    }else{
                        mList_Kind2.get(i).setCheck(false);
                    }
                }
                mAdapter_Kind2.notifyDataSetChanged();
                onRefresh();
            }
        });

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewKind3.setLayoutManager(layoutManager3);
        mRecyclerViewKind3.setItemAnimator(new DefaultItemAnimator());
        mAdapter_Kind3 = new User_ChooseDoctorKindAdapter(mList_Kind3);
        mRecyclerViewKind3.setAdapter(mAdapter_Kind3);
        mAdapter_Kind3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-select again, writing the type filter.
                for(int i = 0,j = mList_Kind3.size();i < j;i++){
                    if(i == position){
                        type = mList_Kind3.get(i).getVal();
                        mList_Kind3.get(i).setCheck(true);
                    }else{
                        mList_Kind3.get(i).setCheck(false);
                    }
                }
                mAdapter_Kind3.notifyDataSetChanged();
                onRefresh();
            }
        });

        //列表
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // Two products per row.
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置分隔线
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(getActivity())
                .setColorResource(R.color.background)
                .setHorizontalSpan(R.dimen.dp_7_5)
                .setVerticalSpan(R.dimen.dp_7_5)
                .setShowLastLine(true)
                .build();
        // The count check adds the spacing decoration only once, so running initView again on the
        // same RecyclerView does not stack gaps.
        if (mRecyclerView.getItemDecorationCount() == 0)
            mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new User_ConvenienceForOldPeopleProductAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // setEmptyView with a layout id inflates into the bound RecyclerView, so binding has to
        // come first.
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Loading placeholder until a reply arrives; showResult swaps it for not_has_data when the
        // list ends up empty.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Fetches the next page of 10 with the current filters; passing mRecyclerView ties the
        // trigger to scrolling near the end of that list.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before sending, so showResult sees page > 1 and appends instead of
                // clearing.
                page++;

                Map<String, String> map = new HashMap<>();
                map.put("page_size", "10");
                map.put("page", page + "");
                map.put("type", type);
                map.put("cate", cate);
                map.put("status", status);
                map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                new HttpsPresenter(WindowForAgedFragment.this, (User_WindowForAgedActivity) getActivity())
                        .request(map, "?s=api/ganggroup/provideProductlist",false);
            }
        }, mRecyclerView);

        // Category request: the first product load starts from its reply, once the three filters
        // have been seeded.
        new HttpsPresenter(WindowForAgedFragment.this, (User_WindowForAgedActivity) getActivity())
                .request(new HashMap(), "?s=api/ganggroup/provideProductCatelist");
    }

    /**
     * Handles both requests and tells them apart by API_TYPE; code "0" counts as success, and any
     * reply first stops the refresh spinner.
     */
    @Override
    public void showResult(String code, String msg, String API_TYPE) {
        // mSwipeContainer is null after unbind, so a late reply skips the spinner.
        if (mSwipeContainer != null)
            mSwipeContainer.setRefreshing(false);

        if (code.equals("0")) {
            if (API_TYPE.equals("?s=api/ganggroup/provideProductlist")) {
                // Page 1 replaces the list, while a later page appends and ends the load-more
                // spinner.
                if(page == 1){
                    mList.clear();
                }else{
                    mAdapter.loadMoreComplete();
                }

                if(!Common.empty(msg)){
                    List<User_OldPeopleProductModel> list = JSON.parseArray(msg,User_OldPeopleProductModel.class);
                    mList.addAll(list);

                    // A full page of 10 may have more behind it, so load-more stays on; a short
                    // page, e.g. 7 items, marks the end, as does an empty reply.
                    if(list.size() >= 10){
                        mAdapter.setEnableLoadMore(true);
                    }else{
                        mAdapter.setEnableLoadMore(false);
                    }
                }else{
                    mAdapter.setEnableLoadMore(false);
                }

                // An empty result swaps the loading placeholder for the no-data view.
                if(mList.size() == 0){
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }else{
                    mAdapter.removeAllHeaderView();
                }
                mAdapter.notifyDataSetChanged();
            }else if(API_TYPE.equals("?s=api/ganggroup/provideProductCatelist")){
                // The rows are cleared first so a repeated category reply does not duplicate
                // chips; a key that is missing or empty leaves its row empty.
                mList_Kind1.clear();
                mList_Kind2.clear();
                mList_Kind3.clear();
                if(!Common.empty(msg)){
                    JSONObject obj = JSON.parseObject(msg);
                    if(obj.containsKey("cate") && !Common.empty(obj.getString("cate")))
                        mList_Kind1.addAll(JSON.parseArray(obj.getString("cate"),User_DoctorKindModel.class));
                    if(obj.containsKey("status") && !Common.empty(obj.getString("status")))
                        mList_Kind2.addAll(JSON.parseArray(obj.getString("status"),User_DoctorKindModel.class));
                    if(obj.containsKey("type") && !Common.empty(obj.getString("type")))
                        mList_Kind3.addAll(JSON.parseArray(obj.getString("type"),User_DoctorKindModel.class));
                }

                // The first cate chip starts selected and supplies cate; an empty row leaves cate
                // at its previous value.
                for(int i = 0,j = mList_Kind1.size();i < j;i++){
                    if(i == 0){
                        cate = mList_Kind1.get(i).getVal();
                        mList_Kind1.get(i).setCheck(true);
                    }else{
                        mList_Kind1.get(i).setCheck(false);
                    }
                }

                // The first status chip starts selected and its value becomes the status filter.
                for(int i = 0,j = mList_Kind2.size();i < j;i++){
                    if(i == 0){
                        status = mList_Kind2.get(i).getVal();
                        mList_Kind2.get(i).setCheck(true);
                    }else{
                        mList_Kind2.get(i).setCheck(false);
                    }
                }

                // Same for the type row.
                for(int i = 0,j = mList_Kind3.size();i < j;i++){
                    if(i == 0){
                        type = mList_Kind3.get(i).getVal();
                        mList_Kind3.get(i).setCheck(true);
                    }else{
                        mList_Kind3.get(i).setCheck(false);
                    }
                }

                // All three rows changed, so each adapter redraws.
                mAdapter_Kind1.notifyDataSetChanged();
                mAdapter_Kind2.notifyDataSetChanged();
                mAdapter_Kind3.notifyDataSetChanged();

                // With the filters seeded, loads page 1 of products.
                onRefresh();
            }
        }else if (API_TYPE.equals("?s=api/ganggroup/provideProductlist")) {
            // A failed later page gives its number back and shows the load-more retry state. A
            // failed page 1 with nothing listed shows the no-data view, and a failed category
            // reply changes nothing.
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
        // Always page 1, so showResult clears the list before refilling it.
        page = 1;

        Map<String, String> map = new HashMap<>();
        map.put("page_size", "10");
        map.put("page", page + "");
        map.put("type", type);
        map.put("cate", cate);
        map.put("status", status);
        map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        new HttpsPresenter(WindowForAgedFragment.this, (User_WindowForAgedActivity) getActivity())
                .request(map, "?s=api/ganggroup/provideProductlist",false);
    }
}
