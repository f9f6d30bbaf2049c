/*
 * Shows a pull-to-refresh list of project types loaded from the projectcommitlist endpoint, with
 * an optional footer card that opens a dialog for sending a project application. In parallel, init
 * starts a Tencent location request. The first successful fix stops updates and posts a
 * projectListCity request carrying the coordinates. showResult branches on the request url: the
 * list response fills mList and builds the footer, the application response closes the dialog, and
 * the city response fills mCityList and picks city_id. Tapping a row passes city_id and mCityList
 * to User_EmbraceAgedProjectListActivity, so they are "" and empty until the city response has
 * arrived.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_EmbraceAgedProjectTypeListAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.dialog.LaunchProjectDialog;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_CityFilterModel;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_EmbraceAgedProjectTypeListModel;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_EmbraceAgedProjectTypeListModel_Item;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.DemoUtils;
import com.dratato.zhiqinjiujiu.utils.LogUtils;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User_EmbraceAgedProjectTypeListActivity extends HeadActivity_YiZhan implements IBaseView, SwipeRefreshLayout.OnRefreshListener, TencentLocationListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    /**
     * Backing list handed to the adapter; showResult clears and refills this same instance and
     * then calls notifyDataSetChanged, rather than assigning a new list.
     */
    List<User_EmbraceAgedProjectTypeListModel_Item> mList = new ArrayList<>();
    private User_EmbraceAgedProjectTypeListAdapter mAdapter;
    private LaunchProjectDialog launchProjectDialog;
    private TencentLocationManager mLocationManager;
    private TencentLocation myLocation;
    /**
     * Text form of the location request plus its coordinate type, built in startLocation and only
     * appended to the log text in onLocationChanged.
     */
    private String mRequestParams;
    /**
     * Id of the city flagged local in the city-list response; stays "" until such an entry
     * arrives, and is passed to the next screen on every row tap.
     */
    private String city_id = "";

    /**
     * Sent as is_local with the city-list request; nothing here changes it, so the request always
     * carries "0".
     */
    private String is_local = "0";

    /**
     * lat and lng are filled from the first successful fix as decimal strings, e.g. a latitude of
     * 31.23 becomes "31.23".
     */
    private String lat;
    private String lng;
    /**
     * Cities from projectListCity; it is cast to Serializable for the Bundle, which holds because
     * it is an ArrayList that is only cleared and refilled, never reassigned.
     */
    private List<User_CityFilterModel> mCityList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void init() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setStackFromEnd(false);
        mSwipeContainer.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new User_EmbraceAgedProjectTypeListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        //项目承接-项目列表接口
        Map<String, String> params = new HashMap<>();
        // First load of the project list with no parameters; onRefresh sends the same request
        // again.
        new HttpsPresenter(this, this).request(params, "?s=api/jjproject/projectcommitlist");
        // The tapped position is ignored: every row opens the same screen with the current city_id
        // and city list.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("city_id", city_id);
                bundle.putSerializable("list", (Serializable) mCityList);
                Common.openActivity(User_EmbraceAgedProjectTypeListActivity.this, User_EmbraceAgedProjectListActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
            }
        });
        // The GCJ-02 coordinate type is set before startLocation, so the request and the
        // coordinate text recorded in mRequestParams both use it.
        mLocationManager = TencentLocationManager.getInstance(this);
        mLocationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
        startLocation();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("至亲抱团养老项目");
    }

    @Override
    public void onLocationChanged(final TencentLocation tencentLocation, int error, String s) {
        // Only a successful fix is handled; on an error lat, lng and city_id stay unset and
        // updates keep running until onDestroy.
        if (error == TencentLocation.ERROR_OK) {
            myLocation = tencentLocation;
            StringBuilder sb = new StringBuilder();
            // Updates are removed on the first good fix, so the city list is requested at most
            // once per location session.
            stopLocation();
            sb.append("定位参数=").append(mRequestParams).append("\n").append("(纬度=").append(tencentLocation.getLatitude())
                    .append(",经度=").append(tencentLocation.getLongitude())
                    .append(",精度=").append(tencentLocation.getAccuracy()).append("), 来源=").append(tencentLocation.getProvider())
                    .append(", 地址=").append(tencentLocation.getAddress());
            lat = myLocation.getLatitude() + "";
            lng = myLocation.getLongitude() + "";
            LogUtils.e("城市---------" + tencentLocation.getCity());
            // The city-list request is posted through runOnUiThread so it is sent from the main
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //项目承接-城市列表接口
                    Map<String, String> params = new HashMap<>();
                    params.put("is_local", is_local);
                    params.put("lat", lat);
                    params.put("lng", lng);
                    new HttpsPresenter(User_EmbraceAgedProjectTypeListActivity.this, User_EmbraceAgedProjectTypeListActivity.this).request(params, "?s=api/jjproject/projectListCity", false);
                }
            });

        }
    }

    /**
     * Requests updates every 5000 ms at request level 4 and records the request's text and the
     * coordinate type in mRequestParams for the log.
     */
    public void startLocation() {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setInterval(5000);
        request.setRequestLevel(4);
        mLocationManager.requestLocationUpdates(request, this);
        mRequestParams = request.toString() + ", 坐标系=" + DemoUtils.toString(mLocationManager.getCoordinateType());

    }

    private void stopLocation() {
        mLocationManager.removeUpdates(this);
    }

    @Override
    protected void onDestroy() {
        // Updates are removed before super.onDestroy so the manager stops calling back into this
        // activity once it is destroyed.
        stopLocation();
        super.onDestroy();
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public void showResult(String status, String response, String url) {
        // The refresh spinner is stopped on every response, including the application and city
        // responses, not only on list loads.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Only status "0" is handled; any other status leaves the list, dialog and city data as
        // they were.
        if (status.equals("0")) {
            if (url.equals("?s=api/jjproject/projectcommitlist")) {
                // An empty list response keeps the previous items on screen, because the clear
                // only happens after this check.
                if (!Common.empty(response)) {
                    User_EmbraceAgedProjectTypeListModel mModel = JSON.parseObject(response, User_EmbraceAgedProjectTypeListModel.class);
                    //初始化列表
                    mList.clear();
                    mList.addAll(mModel.getItems());
                    // The footer is rebuilt only when bottom_item is present; otherwise a footer
                    // added by an earlier load stays in place.
                    if (!Common.empty(mModel.getBottom_item())) {
                        //需要添加项目底部视图
                        mAdapter.removeAllFooterView();
                        View mInclude_footerView_oldman_serviceprojecttype_list = LayoutInflater.from(this).inflate(R.layout.include_footerview_oldman_serviceprojecttype_list, null);
                        CardView btn_Launch = mInclude_footerView_oldman_serviceprojecttype_list.findViewById(R.id.btn_Launch);
                        TextView mTitle = mInclude_footerView_oldman_serviceprojecttype_list.findViewById(R.id.mTitle);
                        TextView mDesc = mInclude_footerView_oldman_serviceprojecttype_list.findViewById(R.id.mDesc);
                        TextView mTitle_Button = mInclude_footerView_oldman_serviceprojecttype_list.findViewById(R.id.mTitle_Button);
                        mTitle.setText(mModel.getBottom_item().getTitle());
                        mDesc.setText(mModel.getBottom_item().getSub_title());
                        mTitle_Button.setText(mModel.getBottom_item().getR_title());
                        btn_Launch.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                // The dialog is created once and reused on later taps; its submit
                                // listener is set again on each tap.
                                if (launchProjectDialog == null) {
                                    launchProjectDialog = new LaunchProjectDialog(User_EmbraceAgedProjectTypeListActivity.this);
                                }
                                // Each submit sends apply_name and contact_phone to
                                // addProjectApply, and the reply is handled by the addProjectApply
                                // branch of showResult.
                                launchProjectDialog.setOnContinueRobOrderClick(new LaunchProjectDialog.OnContinueRobOrderClick() {
                                    @Override
                                    public void onContinueRobOrderClick(View v, String apply_name, String contact_phone) {
                                        //发起项目申请接口
                                        Map<String, String> params = new HashMap<>();
                                        params.put("apply_name", apply_name);
                                        params.put("contact_phone", contact_phone);
                                        new HttpsPresenter(User_EmbraceAgedProjectTypeListActivity.this, User_EmbraceAgedProjectTypeListActivity.this).request(params, "?s=api/jjproject/addProjectApply");
                                    }
                                });
                                launchProjectDialog.show();
                            }
                        });
                        // Clearing just before adding keeps exactly one footer when the list is
                        // refreshed repeatedly.
                        mAdapter.removeAllFooterView();
                        mAdapter.addFooterView(mInclude_footerView_oldman_serviceprojecttype_list);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            } else if (url.equals("?s=api/jjproject/addProjectApply")) {
                //申请提交成功后
                if (launchProjectDialog != null && launchProjectDialog.isShowing()) {
                    launchProjectDialog.dismiss();
                    hideKeyBoard();
                }
                ToastUtil.showShort("发起项目成功，我们将尽快与您联系");
            } else if (url.equals("?s=api/jjproject/projectListCity")) {
                // Cleared before the empty check, so an empty response leaves no cities while
                // city_id keeps its earlier value.
                mCityList.clear();
                if (!Common.empty(response)) {
                    mCityList.addAll(JSON.parseArray(response, User_CityFilterModel.class));
                    // The first entry with is_local "1" wins: for [{id "3", is_local "0"}, {id
                    // "7", is_local "1"}] city_id becomes "7"; with no such entry it is unchanged.
                    for (int i = 0, length = mCityList.size(); i < length; i++) {
                        if (mCityList.get(i).getIs_local().equals("1")) {
                            city_id = mCityList.get(i).getId();
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        //项目承接-项目列表接口
        Map<String, String> params = new HashMap<>();
        new HttpsPresenter(User_EmbraceAgedProjectTypeListActivity.this, User_EmbraceAgedProjectTypeListActivity.this).request(params, "?s=api/jjproject/projectcommitlist");
    }
}
