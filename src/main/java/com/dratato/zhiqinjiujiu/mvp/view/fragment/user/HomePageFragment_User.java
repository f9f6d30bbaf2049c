/*
 * Shows the user home screen: it gets a location fix through the Tencent location SDK and uses it
 * to ask the server for a default service station and the app configuration. It then loads the
 * home feed for that station id into a multi-type list. Every reply comes back through showResult,
 * which routes on the request path. The station reply stores s_id and starts the feed request, so
 * on first load the feed waits on the location step. The fields s_id, mLocation and mList are
 * shared by the location callback, mHandler, the click handlers and showResult. notifyStation lets
 * a caller replace the station and reload the feed.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.user;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_HomePageAdapter;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.MyAlertDialog;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_HomePageModel;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_StationListModel_Item;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_StationListActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.DemoUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePageFragment_User extends BaseFragment implements IBaseView, SwipeRefreshLayout.OnRefreshListener, TencentLocationListener {
    @BindView(R.id.btn_ChooseStation)
    TextView btn_ChooseStation;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.mNum)
    TextView mNum;
    private User_HomePageAdapter mAdapter;
    /**
     * Rows for the adapter, rebuilt in place by showResult with at most one row per feed section,
     * so the adapter keeps holding this same list instance.
     */
    private List<User_HomePageModel> mList = new ArrayList<>();
    /**
     * Station id sent as s_id on every home feed request; it stays empty until the default-station
     * reply or notifyStation sets it.
     */
    private String s_id = "";


    public static HomePageFragment_User newInstance() {
        Bundle args = new Bundle();
        HomePageFragment_User fragment = new HomePageFragment_User();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Location starts before the list is set up; the first good fix later drives the station
        // and feed requests through mHandler.
        mLocationManager = TencentLocationManager.getInstance(getActivity());
        mLocationManager.setCoordinateType(1);
        startLocation();


        setStatusColor(R.color.orange_statusbar_user);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setRecycleChildrenOnDetach(true);
        mSwipeContainer.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new User_HomePageAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Placeholder shown until the first feed reply replaces it with rows or with the no-data
        // layout.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is allowed only while the first attached child's top is at or
                // below the list's top edge. For example, a top of -40 after scrolling disables
                // it, so a downward drag scrolls the list back instead of refreshing.
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    top = recyclerView.getChildAt(0).getTop();
                }
                mSwipeContainer.setEnabled(top >= 0);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


    }

    /**
     * Reads the stored app configuration JSON, not the reply data, and shows its total_service
     * value in mNum. When the config is empty or lacks that key, the text is left unchanged.
     */
    public void setServiceNum(){
        if(!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())){
            JSONObject object = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
            if(object.containsKey("total_service")){
                mNum.setText("已服务 "+object.getString("total_service")+" 用户");
            }
        }
    }

    @Override
    public void onRefresh() {
        // An empty station label means no station is known yet, so a refresh restarts location and
        // stops the spinner at once. Otherwise the feed is reloaded for the current s_id.
        if (Common.empty(btn_ChooseStation.getText().toString())) {
            startLocation();
            mSwipeContainer.setRefreshing(false);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("s_id", s_id);
            new HttpsPresenter(this, (User_MainActivity) getActivity()).request(params, "?s=api/index/homeindex", false);
        }

    }

    @Override
    public void showResult(String code, String data, String url) {
        // The spinner is stopped for every reply, including failed ones and replies to other
        // paths.
        if (mSwipeContainer != null)
            mSwipeContainer.setRefreshing(false);
        if (code.equals("0")) {
            // url holds the endpoint path of the answering request and is used to route the
            // reply. Replies whose code is not "0" are ignored past this point.
            if (url.equals("?s=api/index/defaultStationInfo")) {
                if(!Common.empty(data)){
                    // The station reply sets the shared s_id and the button label; the non-empty
                    // label later sends onRefresh down the feed path.
                    User_StationListModel_Item model = JSON.parseObject(data, User_StationListModel_Item.class);
                    s_id = model.getStation_id();
                    btn_ChooseStation.setText(model.getStation_name());
                    // Failures while saving station_id and station_intro are only printed, so the
                    // feed request below still runs.
                    try {
                        AppConfigManager.getInitedAppConfig().updatePrefer("station_id", s_id);
                        AppConfigManager.getInitedAppConfig().updatePrefer("station_intro",model.getHtml_text());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The feed request runs 100 ms later on a new Handler and reads s_id when it
                    // fires.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, String> params = new HashMap<>();
                            params.put("s_id", s_id);
                            new HttpsPresenter(HomePageFragment_User.this, (User_MainActivity) getActivity()).request(params, "?s=api/index/homeindex");
                        }
                    }, 100);

                }
            } else if(url.equals("?s=api/Fragment/appconfig")){
                setServiceNum();
            }

            else {
                // Clearing first means an empty reply leaves no stale rows and ends in the no-data
                // view.
                mList.clear();
                if (!Common.empty(data)) {
                    // One feed reply is split into one row per non-empty section, in fixed order:
                    // msgs (type 1), banners (2), cates (3), ser_item (5). For example, a reply
                    // with only banners and cates yields two rows, of types 2 and 3.
                    User_HomePageModel model = JSON.parseObject(data, User_HomePageModel.class);
                    if(!Common.empty(model.getMsgs())) {
                        User_HomePageModel model1 = new User_HomePageModel();
                        model1.setMsgs(model.getMsgs());
                        model1.setItemType(1);
                        mList.add(model1);
                    }
                    if (!Common.empty(model.getBanners())) {
                        User_HomePageModel model1 = new User_HomePageModel();
                        model1.setBanners(model.getBanners());
                        model1.setItemType(2);
                        mList.add(model1);
                    }
                    if (!Common.empty(model.getCates())) {
                        User_HomePageModel model1 = new User_HomePageModel();
                        model1.setCates(model.getCates());
                        model1.setItemType(3);
                        mList.add(model1);
                    }
                    if (!Common.empty(model.getSer_item())) {
                        User_HomePageModel model1 = new User_HomePageModel();
                        model1.setSer_item(model.getSer_item());
                        model1.setItemType(5);
                        mList.add(model1);
                    }
                }
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Last successful fix; it is null until onLocationChanged gets ERROR_OK, and onViewClicked
     * checks it before opening the station list.
     */
    private TencentLocation mLocation;
    /**
     * Text form of the last location request plus its coordinate type, built in startLocation.
     */
    private String mRequestParams;
    private TencentLocationManager mLocationManager;

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Only a successful fix is acted on; other codes leave updates running, so the SDK keeps
        // reporting at the requested interval.
        if (i == TencentLocation.ERROR_OK) {
            // Updates are removed on the first good fix, so later fixes do not start further
            // station lookups.
            stopLocation();
            mLocation = tencentLocation;

            // mLocation is set before the message is queued, so handleMessage can read it; the
            // message code 0 is never inspected.
            mHandler.sendEmptyMessageDelayed(0, 200);

        }
    }

    private void startLocation() {

        // If neither the GPS nor the network provider is enabled, no request is made and a dialog
        // offers the system location settings instead. Location only starts again when the user
        // refreshes with no station or taps the station button.
        LocationManager locationManager = (LocationManager) getActivity()
                .getSystemService(Context.LOCATION_SERVICE);
        //GPS定位
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //网络定位
        boolean isNetWorkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!isGpsEnabled && !isNetWorkEnable) {
            final MyAlertDialog myAlertDialog = new MyAlertDialog(getActivity()).builder();
            myAlertDialog.setCanceledOnTouchOutside(true);
            myAlertDialog.setCancelable(true);
            myAlertDialog.setTitle("提示").setMsg("您还没有开启定位服务，是否立即去开启服务？")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    });
            myAlertDialog.show();
        } else {
            TencentLocationRequest request = TencentLocationRequest.create();
            // Updates arrive every 5000 ms until stopLocation removes them, on the first good fix
            // or when the view is destroyed.
            request.setInterval(5000);
            request.setRequestLevel(4);
            mLocationManager.requestLocationUpdates(request, this);
            mRequestParams = request.toString();
            mRequestParams += ", 坐标系=" + DemoUtils.toString(mLocationManager.getCoordinateType());
        }
    }

    /**
     * Bound to the looper of the thread that created the fragment. One message sends two
     * independent requests, and both replies arrive in showResult.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //获取所有配置
            Map<String, String> params1 = new HashMap<>();
            new HttpsPresenter(HomePageFragment_User.this,(User_MainActivity) getActivity()).request(params1, "?s=api/Fragment/appconfig",false);
            //请求默认选中服务站
            Map<String, String> params = new HashMap<>();
            // Coordinates are sent as decimal strings, together with a fixed first page of 10.
            params.put("lat", "" + mLocation.getLatitude());
            params.put("lng", "" + mLocation.getLongitude());
            params.put("page","1");
            params.put("page_size","10");
            new HttpsPresenter(HomePageFragment_User.this, (User_MainActivity) getActivity()).request(params, "?s=api/index/defaultStationInfo",false);
        }
    };


    private void stopLocation() {
        mLocationManager.removeUpdates(this);
    }

    @Override
    public void onDestroyView() {
        // initView starts location again when the view is recreated.
        if (mLocationManager != null) {
            stopLocation();
        }
        // Drops a pending station-lookup message so it cannot run against a destroyed view.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.user_fragment_home;
    }


    @OnClick(R.id.btn_ChooseStation)
    public void onViewClicked() {
        if (Common.isFastClick()) {
            return;
        }
        // Without a fix, the tap just restarts location. With one, it opens the station list with
        // request code 1, passing lat, lng and an address: the first POI's address plus name when
        // any POI exists, else the plain address.
        if (mLocation != null) {
            Bundle bundle = new Bundle();
            bundle.putString("lat", "" + mLocation.getLatitude());
            bundle.putString("lng", "" + mLocation.getLongitude());
            if (mLocation.getPoiList().size() > 0) {
                bundle.putString("address", mLocation.getPoiList().get(0).getAddress() + mLocation.getPoiList().get(0).getName());
            } else {
                bundle.putString("address", mLocation.getAddress());
            }
            bundle.putBoolean("isResultOk", true);
            Common.openActivity(getActivity(), User_StationListActivity.class, bundle, 1, R.anim.push_right_in, R.anim.push_left_out);

        } else {
            startLocation();
        }

    }


    /**
     * Updates s_id, saves it as station_id, relabels the button and reloads the feed; a failed
     * save is printed and does not stop the reload.
     */
    public void notifyStation(String s_id, String s_name) {
        this.s_id = s_id;

        try {
            AppConfigManager.getInitedAppConfig().updatePrefer("station_id", this.s_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        btn_ChooseStation.setText(s_name);
        Map<String, String> params = new HashMap<>();
        params.put("s_id", s_id);
        new HttpsPresenter(this, (User_MainActivity) getActivity()).request(params, "?s=api/index/homeindex");
    }
}
