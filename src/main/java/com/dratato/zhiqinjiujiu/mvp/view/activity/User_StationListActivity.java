/*
 * Shows the service stations near a location in two lists, a "nearby" list that is replaced on
 * each load and an "other" list that pages in batches of 10 as the user scrolls. The coordinates
 * come from intent extras or, when those are missing or the user asks for a refresh, from a
 * one-shot fix from the Tencent location SDK; each fix triggers onRefresh, which posts the
 * stationList request whose answer arrives in showResult. The flag isResultOk, read from the
 * intent, decides whether tapping a station returns it to the caller as a result or offers
 * navigation in an installed map app. Both adapters share the same call-phone and set-default
 * callbacks, which route through the EasyPermissions flow and the setunderStation request.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_StationListAdapter;
import com.dratato.zhiqinjiujiu.adapter.user.User_StationListAdapter_NearBy;
import com.dratato.zhiqinjiujiu.base.HeadActivity_User;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.ActionSheetDialog;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_StationListModel;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_StationListModel_Item;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.DemoUtils;
import com.dratato.zhiqinjiujiu.utils.MapUtil;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own network callback (IBaseView.showResult), pull-to-refresh listener (onRefresh)
 * and location listener (onLocationChanged), so every HttpsPresenter and location request below
 * passes this as the receiver.
 */
public class User_StationListActivity extends HeadActivity_User implements IBaseView, SwipeRefreshLayout.OnRefreshListener, TencentLocationListener {
    @BindView(R.id.btn_ChooseCity)
    TextView btnChooseCity;
    @BindView(R.id.btn_RefreshLocation)
    TextView btnRefreshLocation;
    @BindView(R.id.mLocation)
    TextView mLocation;

    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLayout_OtherStation)
    RelativeLayout mLayoutOtherStation;

    @BindView(R.id.mRecyclerView_Nearby)
    RecyclerView mRecyclerViewNearby;

    @BindView(R.id.mLayout_NearByStation)
    TextView mLayoutNearByStation;
    @BindView(R.id.cotainer)
    LinearLayout cotainer;


    /**
     * Created once in init; requestLocationUpdates in startLocation and removeUpdates in
     * stopLocation and onDestroy all go through this instance.
     */
    private TencentLocationManager mLocationManager;
    private String mRequestParams;

    private User_StationListAdapter_NearBy mAdapter_NearBy;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place and then
     * notifyDataSetChanged is called; reassigning the field would leave the adapter on the old
     * list.
     */
    List<User_StationListModel_Item> mList_NearBy = new ArrayList<>();

    private User_StationListAdapter mAdapter;
    /**
     * Accumulates pages of "other" stations: it is cleared when page 1 arrives and appended to on
     * later pages.
     */
    List<User_StationListModel_Item> mList = new ArrayList<>();

    /**
     * 1-based page of the "other" list. onRefresh resets it to 1, load-more increments it before
     * the request, and a failed load-more decrements it again.
     */
    private int page = 1;

    /**
     * Coordinates kept as strings because they go straight into the request map; onRefresh only
     * queries when both are non-empty, otherwise it starts locating.
     */
    private String lat, lng;
    private String address = "";
    /**
     * Last successful fix; stays null until onLocationChanged succeeds, and load-more prefers it
     * over lat/lng when it is set.
     */
    private TencentLocation myLocation;

    /**
     * Number from the last phone tap, stored before the permission check because callPhone may run
     * later from onPermissionsGranted and reads it from here.
     */
    private String curPhone = "";
    @BindView(R.id.collapsing_tool_bar_test_ctl)
    CollapsingToolbarLayout collapsingToolBarTestCtl;
    @BindView(R.id.id_appbarlayout)
    AppBarLayout idAppbarlayout;
    @BindView(R.id.userScroreRe)
    LinearLayout userScroreRe;
    @BindView(R.id.scrollview)
    CoordinatorLayout scrollview;

    /**
     * True means a tapped station is handed back to the caller via setResult and the screen
     * closes; false means a tap offers navigation to it. initBundleData overwrites this default on
     * every path.
     */
    private boolean isResultOk = true;

    // 权限处理
    public int RC_CALLPHONE = 10000;

    /**
     * Toggled by onPermissionsDenied so that only every second denial callback goes on to the
     * permanent-denial check.
     */
    private boolean hasDeniedPermission = false;

    /**
     * Wires both lists and their callbacks, creates the location manager, and finishes with
     * onRefresh, which either queries with whatever lat/lng are already set or starts locating.
     */
    @Override
    protected void init() {
        mActionBar.setLeftImage(R.drawable.ic_leftarrow_white).setBackgroundColor2(R.color.orange_statusbar_user);

        // Each RecyclerView needs its own LayoutManager, since one instance cannot be attached to
        // two views; hence the second one further down.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setStackFromEnd(false);

        mSwipeContainer.setOnRefreshListener(this);

        mRecyclerViewNearby.setLayoutManager(linearLayoutManager);
        mRecyclerViewNearby.setItemAnimator(new DefaultItemAnimator());

        mAdapter_NearBy = new User_StationListAdapter_NearBy(mList_NearBy);
        mRecyclerViewNearby.setAdapter(mAdapter_NearBy);

        mAdapter_NearBy.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection mode: the chosen id and name go back as "s_id" and "s_name".
                if (isResultOk) {
                    Intent intent = new Intent();
                    intent.putExtra("s_id", mList_NearBy.get(position).getStation_id());
                    intent.putExtra("s_name", mList_NearBy.get(position).getStation_name());
                    try {
                        // The station's html text is saved under "station_intro"; a failure here
                        // is only logged so that the result is still set and the screen still
                        // closes.
                        AppConfigManager.getInitedAppConfig().updatePrefer("station_intro", mList_NearBy.get(position).getHtml_text());
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    // Navigation mode: one label is added per installed map app, in a fixed order,
                    // and the sheet shows only those.
                    List<String> mapList = new ArrayList<>();
                    if (MapUtil.isGdMapInstalled()) {
                        mapList.add("高德地图");
                    }
                    if (MapUtil.isBaiduMapInstalled()) {
                        mapList.add("百度地图");
                    }
                    if (MapUtil.isTencentMapInstalled()) {
                        mapList.add("腾讯地图");
                    }

                    final int length = mapList.size();
                    if (length > 0) {

                        ActionSheetDialog teachItemDialog = new ActionSheetDialog(User_StationListActivity.this).builder().setCancelable(true).setCanceledOnTouchOutside(true);

                        for (int k = 0; k < length; k++) {
                            teachItemDialog.addSheetItem(mapList.get(k), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The chosen label is read back from mapList at which - 1 and
                                    // matched by its text. The station's lat and lng strings go
                                    // through Double.parseDouble, which throws on null or
                                    // non-numeric values.
                                    if (mapList.get(which - 1).equals("高德地图")) {
                                        // 高德地图
                                        MapUtil.openGaoDeNavi(User_StationListActivity.this, 0, 0, null,
                                                Double.parseDouble(mList_NearBy.get(position).getLat()), Double.parseDouble(mList_NearBy.get(position).getLng()), mList_NearBy.get(position).getAddress());
                                    } else if (mapList.get(which - 1).equals("百度地图")) {
                                        // 百度地图
                                        MapUtil.openBaiDuNavi(User_StationListActivity.this, 0, 0, null,
                                                Double.parseDouble(mList_NearBy.get(position).getLat()), Double.parseDouble(mList_NearBy.get(position).getLng()), mList_NearBy.get(position).getAddress());
                                    } else if (mapList.get(which - 1).equals("腾讯地图")) {
                                        // 腾讯地图
                                        MapUtil.openTencentMap(User_StationListActivity.this, 0, 0, null,
                                                Double.parseDouble(mList_NearBy.get(position).getLat()), Double.parseDouble(mList_NearBy.get(position).getLng()), mList_NearBy.get(position).getAddress());
                                    }
                                }
                            });
                        }
                        teachItemDialog.show();
                    } else {
                        // Reached when none of the three map apps is installed, so no sheet is
                        // shown.
                        ToastUtil.showShort("手机上没有安装地图软件");
                    }
                }
            }
        });

        mAdapter_NearBy.setOnCallPhoneClick(new User_StationListAdapter_NearBy.OnCallPhoneClick() {
            @Override
            public void onCallPhoneClick(View view, String phone) {
                curPhone = phone;
                // Always passes CALL_PHONE first, which is what requestPermissions and the
                // permission callbacks test with perms[0] and perms.get(0).
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
            }
        });

        mAdapter_NearBy.setOnSetDefaultClick(new User_StationListAdapter_NearBy.OnSetDefaultClick() {
            @Override
            public void onSetDefaultClick(View view, String stationId) {
                Map<String, String> map = new HashMap<>();
                map.put("s_id", stationId);
                // Marks the station as the user's default on the server. showResult only shows a
                // success toast for this url, and neither list is reloaded.
                new HttpsPresenter(User_StationListActivity.this, User_StationListActivity.this).request(map, "?s=api/station/setunderStation");
            }
        });

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setStackFromEnd(false);

        mRecyclerView.setLayoutManager(linearLayoutManager2);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new User_StationListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Fired by the adapter near the end of the "other" list while load-more is enabled.
        // showResult turns it on only after a full page of at least 10 items.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                Map<String, String> map = new HashMap<>();
                // After a successful fix lat/lng hold the same values as myLocation; before any
                // fix the intent's lat/lng are sent.
                if (myLocation != null) {
                    map.put("lat", (myLocation.getLatitude() + ""));
                    map.put("lng", (myLocation.getLongitude() + ""));
                } else {
                    map.put("lat", lat);
                    map.put("lng", lng);
                }
                map.put("page", page + "");
                map.put("page_size", "10");
                new HttpsPresenter(User_StationListActivity.this, User_StationListActivity.this).request(map, "?s=api/station/stationList", false);
            }
        }, mRecyclerView);

        // Same default-station request as the nearby adapter's callback, so both lists share one
        // response branch in showResult.
        mAdapter.setOnSetDefaultClick(new User_StationListAdapter.OnSetDefaultClick() {
            @Override
            public void onSetDefaultClick(View view, String stationId) {
                Map<String, String> map = new HashMap<>();
                map.put("s_id", stationId);
                new HttpsPresenter(User_StationListActivity.this, User_StationListActivity.this).request(map, "?s=api/station/setunderStation");
            }
        });

        // Mirrors the nearby list's click handler, but it reads from mList, so position indexes
        // the paged "other" list.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isResultOk) {
                    Intent intent = new Intent();
                    intent.putExtra("s_id", mList.get(position).getStation_id());
                    intent.putExtra("s_name", mList.get(position).getStation_name());
                    try {
                        AppConfigManager.getInitedAppConfig().updatePrefer("station_intro", mList.get(position).getHtml_text());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    List<String> mapList = new ArrayList<>();
                    if (MapUtil.isGdMapInstalled()) {
                        mapList.add("高德地图");
                    }
                    if (MapUtil.isBaiduMapInstalled()) {
                        mapList.add("百度地图");
                    }
                    if (MapUtil.isTencentMapInstalled()) {
                        mapList.add("腾讯地图");
                    }

                    final int length = mapList.size();
                    if (length > 0) {

                        ActionSheetDialog teachItemDialog = new ActionSheetDialog(User_StationListActivity.this).builder().setCancelable(true).setCanceledOnTouchOutside(true);

                        for (int k = 0; k < length; k++) {
                            teachItemDialog.addSheetItem(mapList.get(k), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    if (mapList.get(which - 1).equals("高德地图")) {
                                        // 高德地图
                                        MapUtil.openGaoDeNavi(User_StationListActivity.this, 0, 0, null,
                                                Double.parseDouble(mList.get(position).getLat()), Double.parseDouble(mList.get(position).getLng()), mList.get(position).getAddress());
                                    } else if (mapList.get(which - 1).equals("百度地图")) {
                                        // 百度地图
                                        MapUtil.openBaiDuNavi(User_StationListActivity.this, 0, 0, null,
                                                Double.parseDouble(mList.get(position).getLat()), Double.parseDouble(mList.get(position).getLng()), mList.get(position).getAddress());
                                    } else if (mapList.get(which - 1).equals("腾讯地图")) {
                                        // 腾讯地图
                                        MapUtil.openTencentMap(User_StationListActivity.this, 0, 0, null,
                                                Double.parseDouble(mList.get(position).getLat()), Double.parseDouble(mList.get(position).getLng()), mList.get(position).getAddress());
                                    }
                                }
                            });
                        }
                        teachItemDialog.show();
                    } else {
                        ToastUtil.showShort("手机上没有安装地图软件");
                    }
                }
            }
        });

        mAdapter.setOnCallPhoneClick(new User_StationListAdapter.OnCallPhoneClick() {
            @Override
            public void onCallPhoneClick(View view, String phone) {
                curPhone = phone;
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
            }
        });

        // 腾讯地图
        mLocationManager = TencentLocationManager.getInstance(this);
        // 设置坐标系为 gcj-02
        mLocationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);

        // Initial load; with no usable coordinates this starts a location request, and the query
        // waits for onLocationChanged.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("至亲驿站列表");

        if(!Common.empty(getIntent().getStringExtra("map"))){
            final Map<String, String> map = UrlParse.getUrlParams(getIntent().getStringExtra("map"));
            if(map.containsKey("isResultOk")){
                // Boolean.parseBoolean yields true only for "true", ignoring case; any other
                // value, including null, gives false.
                isResultOk = Boolean.parseBoolean(map.get("isResultOk"));
            }else{
                isResultOk = false;
            }
        }else{
            if (!Common.empty(getIntent().getStringExtra("lat"))) {
                lat = getIntent().getStringExtra("lat");
            }
            if (!Common.empty(getIntent().getStringExtra("lng"))) {
                lng = getIntent().getStringExtra("lng");
            }
            if (!Common.empty(getIntent().getStringExtra("address"))) {
                address = getIntent().getStringExtra("address");
            }

            // Without an "isResultOk" extra this is false, so the screen opens in navigation mode.
            isResultOk = getIntent().getBooleanExtra("isResultOk", false);
        }
    }

    @Override
    public void showResult(String code, String data, String url) {
        // The refresh spinner is cleared only here, so after a swipe it keeps spinning until some
        // request answers, which may be after a location fix arrives.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Code "0" is handled in full; other codes stop the spinner and fail a pending load-more.
        if (code.equals("0")) {
            if (url.equals("?s=api/station/stationList")) {
                if (!Common.empty(data)) {
                    // Decoding runs only for non-empty data; the response carries the nearby and
                    // other lists as separate fields.
                    User_StationListModel model = JSON.parseObject(data, User_StationListModel.class);

                    // The nearby list is never paged: each stationList response that has nearby
                    // items replaces it entirely, including load-more responses.
                    if (!Common.empty(model.getNearby())) {
                        mLayoutNearByStation.setVisibility(View.VISIBLE);

                        mList_NearBy.clear();
                        mList_NearBy.addAll(model.getNearby());
                        mAdapter_NearBy.notifyDataSetChanged();
                    }else{
                        mLayoutNearByStation.setVisibility(View.GONE);
                    }

                    if (!Common.empty(model.getOther())) {
                        mLayoutOtherStation.setVisibility(View.VISIBLE);

                        // Page 1 replaces the list; later pages also end the adapter's loading
                        // state before appending.
                        if (page == 1) {
                            mList.clear();
                        } else {
                            mAdapter.loadMoreComplete();
                        }

                        // A full batch means more may follow. For example page 1 returns 10 items,
                        // so load-more stays on; page 2 returns 4 items, which are appended, and
                        // load-more is switched off.
                        if (model.getOther().size() >= 10) {
                            mAdapter.setEnableLoadMore(true);
                        } else {
                            mAdapter.setEnableLoadMore(false);
                        }
                        mList.addAll(model.getOther());
                        mAdapter.notifyDataSetChanged();
                    } else if (page > 1) {
                        mAdapter.loadMoreEnd();
                    } else {
                        // On page 1 with no "other" stations the whole section is hidden.
                        mLayoutOtherStation.setVisibility(View.GONE);
                    }
                }
            } else if (url.equals("?s=api/station/setunderStation")) {
                ToastUtil.showShort("设置常属驿站成功");
            }
        } else if (url.equals("?s=api/station/stationList") && page > 1) {
            // Undoes the increment done in onLoadMoreRequested, so retrying after the failure asks
            // for the same page again.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @OnClick({R.id.btn_ChooseCity, R.id.btn_RefreshLocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ChooseCity:
                // Opens the city picker.
                Common.openActivity(this, ChooseCityListActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.btn_RefreshLocation:
                // Re-locates without clearing lat/lng; the new fix then overwrites them and
                // reloads the lists.
                startLocation();
                break;
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        if (TencentLocation.ERROR_OK == error) {
            myLocation = tencentLocation;
            // 定位成功
            stopLocation();

            if (tencentLocation.getPoiList().size() > 0) {
                // With POIs the first one's address and name are joined into one display string;
                // otherwise the plain address of the fix is used.
                address = tencentLocation.getPoiList().get(0).getAddress() + tencentLocation.getPoiList().get(0).getName();
            } else {
                address = tencentLocation.getAddress();
            }
            mLocation.setText(address);

            // The fix is turned into strings here so that onRefresh now finds coordinates and
            // posts the query instead of locating again.
            lat = myLocation.getLatitude() + "";
            lng = myLocation.getLongitude() + "";

            onRefresh();
        }
    }

    /**
     * 启动定位
     */
    private void startLocation() {
        // Asks for POI-level detail, which is what fills getPoiList read in onLocationChanged.
        TencentLocationRequest request = TencentLocationRequest.create()
                // 设置定位周期(位置监听器回调周期)为5s
                .setInterval(5000)
                .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_POI);
        mLocationManager.requestLocationUpdates(request, this);

        mRequestParams = request.toString() + ", 坐标系="
                + DemoUtils.toString(mLocationManager.getCoordinateType());
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // Also called from onDestroy through mLocationManager directly, so updates stop even if no
        // fix ever arrived.
        mLocationManager.removeUpdates(this);
    }

    @Override
    protected void onDestroy() {
        // Guards the case where the screen is destroyed before init created the manager.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
        super.onDestroy();
    }


    @Override
    public void onRefresh() {
        page = 1;

        if (!Common.empty(lat) && !Common.empty(lng)) {
            // Shows the current address, which comes from the intent, the last fix, or stays the
            // initial empty string.
            mLocation.setText(address);

            Map<String, String> map = new HashMap<>();
            map.put("lat", lat);
            map.put("lng", lng);
            map.put("page", page + "");
            map.put("page_size", "10");
            new HttpsPresenter(this, this).request(map, "?s=api/station/stationList");
        } else {
            // Without coordinates no request is sent here; onLocationChanged calls onRefresh again
            // once a fix arrives.
            startLocation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if (data != null) {
                    data.getStringExtra("picked_city");
                }
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        // Layout that holds both lists, the location text and the two buttons bound above.
        return R.layout.user_activity_stationlist;
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    // 权限申请
    private void requestPermissions(String[] perms) {
        // Calls straight through when the permission is already granted; otherwise asks with a
        // rationale under RC_CALLPHONE, and the answer comes back through onPermissionsGranted or
        // onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 已经申请过权限，做想做的事
            if (perms[0].equals(Manifest.permission.CALL_PHONE)) {
                callPhone();
            }
        } else {
            if (perms[0].equals(Manifest.permission.CALL_PHONE)) {
                // 没有申请过权限，现在去申请
                /**
                 *@param host Context对象
                 *@param rationale  权限弹窗上的提示语。
                 *@param requestCode 请求权限的唯一标识码
                 *@param perms 一系列权限
                 */
                EasyPermissions.requestPermissions(this, "拨打电话之前需要获取拨打电话权限", RC_CALLPHONE, perms);
            }
        }
    }

    private void callPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still has to
        // place the call.
        Uri uri = Uri.parse("tel:" + curPhone);
        Intent it = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(it);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //把申请权限的回调交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // Only the first granted permission is checked, matching how requestPermissions asks for
        // CALL_PHONE alone.
        if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
            callPhone();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The first denial callback after a reset only sets the flag and returns. For example,
        // deny once and nothing happens; deny again and the flag resets and the permanent-denial
        // check runs.
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
            return;
        } else {
            hasDeniedPermission = false;
        }
        // When the denial is permanent, the system prompt will not appear again, so the dialog
        // sends the user to the app's settings page instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
                new AppSettingsDialog.Builder(this)
                        .setTitle("拨打电话权限已经被您拒绝")
                        .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                        .setRequestCode(RC_CALLPHONE)
                        .build()
                        .show();
            }
        }
    }
}
