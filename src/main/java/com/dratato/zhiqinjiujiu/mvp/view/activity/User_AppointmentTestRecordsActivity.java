/*
 * Shows a paged list of records fetched from the "so_stationServiceList" endpoint, with
 * pull-to-refresh, load-more and a per-row button that opens navigation in an installed map app.
 * The `page` counter and `mList` are shared by every path. `onRefresh` resets the page to 1, and
 * the load-more listener bumps it. Both requests report back through `showResult`, which replaces
 * the list for page 1 and appends otherwise. `init` ends by calling `onRefresh`, so the first page
 * is requested as soon as the views and adapter exist.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_AppointmentTestRecordsAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.dialog.ActionSheetDialog;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_AppointmentTestRecordsModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.MapUtil;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User_AppointmentTestRecordsActivity extends HeadActivity_YiZhan implements IBaseView, SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    private User_AppointmentTestRecordsAdapter mAdapter;

    List<User_AppointmentTestRecordsModel> mList = new ArrayList<>();
    /**
     * Page number of the most recent request. `showResult` reads it to tell a refresh reply (1)
     * from a load-more reply (greater than 1), and rolls it back when a load-more fails.
     */
    private int page = 1;

    @Override
    protected void init() {
        mSwipeContainer.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(false);//列表再底部开始展示，反转后由上面开始展示
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //给RecyclerView添加adapter
        mAdapter = new User_AppointmentTestRecordsAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so after the first page (page 1) the next load
                // asks for page 2; a failed reply undoes this in `showResult`.
                page++;
                Map<String, Object> params = new HashMap<>();
                params.put("page_size", "10");
                params.put("page", page + "");

                // The reply arrives in `showResult`, because this activity is passed as the view.
                new HttpsPresenter(User_AppointmentTestRecordsActivity.this, User_AppointmentTestRecordsActivity.this).request(params, "?s=api/order/so_stationServiceList", false);
            }
        }, mRecyclerView);
        mAdapter.setOnDaoHangClick(new User_AppointmentTestRecordsAdapter.OnDaoHangClick() {
            @Override
            public void onDaoHangClick(View view, int postion) {
                /*
                 * 跳高德/百度/腾讯 地图
                 */
                List<String> mapList = new ArrayList<String>();
                // The order of these checks fixes the order of the sheet items; an app that is not
                // installed gets no item.
                if (MapUtil.isGdMapInstalled()) {
                    mapList.add("高德地图");
                }
                if (MapUtil.isBaiduMapInstalled()) {
                    mapList.add("百度地图");
                }
                if (MapUtil.isTencentMapInstalled()) {
                    mapList.add("腾讯地图");
                }
                int size = mapList.size();
                // With no map app installed, no dialog is built and only a toast is shown.
                if (size > 0) {
                    ActionSheetDialog actionSheetDialog = new ActionSheetDialog(User_AppointmentTestRecordsActivity.this).builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true);
                    for (int index = 0; index < size; index++) {
                        actionSheetDialog.addSheetItem(mapList.get(index),
                                ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The click index is one greater than the `mapList`
                                        // position, so item 1 maps to `mapList.get(0)`. Items are
                                        // matched by label rather than position; with only Baidu
                                        // and Tencent installed, a tap on item 2 opens Tencent.
                                        if (mapList.get(which - 1).equals("高德地图")) {
                                            // Passes the latitude, longitude and station detail
                                            // address of the tapped row `postion` from `mList`.
                                            MapUtil.openGaoDeNavi(User_AppointmentTestRecordsActivity.this, 0, 0, null,
                                                    mList.get(postion).getLat(), mList.get(postion).getLng(), mList.get(postion).getStation_info().getDetail_add());
                                        } else if (mapList.get(which - 1).equals("百度地图")) {
                                            MapUtil.openBaiDuNavi(User_AppointmentTestRecordsActivity.this, 0, 0, null,
                                                    mList.get(postion).getLat(), mList.get(postion).getLng(), mList.get(postion).getStation_info().getDetail_add());
                                        } else if (mapList.get(which - 1).equals("腾讯地图")) {
                                            MapUtil.openTencentMap(User_AppointmentTestRecordsActivity.this, 0, 0, null,
                                                    mList.get(postion).getLat(), mList.get(postion).getLng(), mList.get(postion).getStation_info().getDetail_add());
                                        }
                                    }
                                });
                    }
                    actionSheetDialog.show();
                } else {
                    ToastUtil.showShort("手机上没有安装地图软件");
                }
            }
        });

        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("预约体检记录");
    }

    @Override
    public void showResult(String code, String data, String url) {
        // After the view binding is cleared this field is null, so a reply that arrives late does
        // not throw here.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }

        if (code.equals("0")) {
            if (url.equals("?s=api/order/so_stationServiceList")) {
                // A page-1 reply replaces the list. A later page keeps the rows already loaded and
                // ends the load-more spinner.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }

                if (!Common.empty(data)) {
                    List<User_AppointmentTestRecordsModel> temp_list = JSON.parseArray(data, User_AppointmentTestRecordsModel.class);
                    mList.addAll(temp_list);
                    // A full page of 10 (the requested page_size) means more may follow. A page of
                    // 7 disables load-more, and so does empty data.
                    if (temp_list.size() >= 10) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }

                //当前没有一条数据,显示空白布局
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                }

                mAdapter.notifyDataSetChanged();
            }
        } else if (url.equals("?s=api/order/so_stationServiceList") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Starting again from page 1 makes `showResult` clear `mList` before adding the reply.
        page = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("page_size", "10");
        params.put("page", page + "");

        new HttpsPresenter(this, this).request(params, "?s=api/order/so_stationServiceList", false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }
}
