/*
 * Shows one worker's service task and moves it through sign-in, start, end, stop, cancel and
 * evaluation. The order ids come from the "map" intent extra, and the task detail is fetched from
 * the server into taskInfoModel, which refreshData draws on screen and the click handlers read.
 * Every request goes through HttpsPresenter and answers in showResult, which branches on the
 * request URL. Successful begin, end and operation calls re-request the detail, and sign-in does
 * so after its dialog is confirmed. Sign-in needs a location fix first: onLocationChanged stores
 * signAddress and only then sends the sign-in request. Phone calls go through EasyPermissions,
 * with curPhone set before the permission request.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_Worker;
import com.dratato.zhiqinjiujiu.dialog.ActionSheetDialog;
import com.dratato.zhiqinjiujiu.dialog.CancelOrderDialog_Worker;
import com.dratato.zhiqinjiujiu.dialog.EvaluateDialog_Worker;
import com.dratato.zhiqinjiujiu.dialog.ServiceTipDialog;
import com.dratato.zhiqinjiujiu.dialog.SignDialog;
import com.dratato.zhiqinjiujiu.dialog.StopOrderDialog_Success;
import com.dratato.zhiqinjiujiu.dialog.StopOrderDialog_Worker;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_TaskInfoModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.MapUtil;
import com.dratato.zhiqinjiujiu.utils.TimeUtil;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentPoi;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Overrides HeadActivity_Worker's hooks (init, initBundleData, getContentViewId). It is the
 * IBaseView that receives HttpsPresenter results, and the TencentLocationListener that receives
 * location fixes for sign-in.
 */
public class Worker_TaskInfoActivity extends HeadActivity_Worker implements IBaseView, TencentLocationListener {

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.mAddress)
    TextView mAddress;
    @BindView(R.id.mTime)
    TextView mTime;
    @BindView(R.id.mStartTime)
    TextView mStartTime;
    @BindView(R.id.btn_Sign)
    TextView btnSign;
    @BindView(R.id.btn_Evaluate)
    TextView btnEvaluate;
    @BindView(R.id.mSignTime)
    TextView mSignTime;
    @BindView(R.id.mEndTime)
    TextView mEndTime;
    @BindView(R.id.mResaon)
    TextView mResaon;
    @BindView(R.id.mPhone_Contact)
    TextView mPhoneContact;
    @BindView(R.id.mPhone_Contact_Emergency)
    TextView mPhoneContactEmergency;
    @BindView(R.id.btn_OperationService)
    TextView btnOperationService;
    @BindView(R.id.btn_StopService)
    TextView btnStopService;
    @BindView(R.id.framelayout_top)
    FrameLayout framelayoutTop;
    /**
     * Created in init. startLocation and stopLocation use it, and onDestroy calls stopLocation.
     */
    private TencentLocationManager mLocationManager;
    /**
     * Holds at most one player at a time. playSound (a synchronized method) and onDestroy's
     * synchronized(this) block both guard it with the activity's monitor, so releasing and
     * replacing the player never overlap.
     */
    private MediaPlayer mediaPlayer;
    @BindView(R.id.btn_InfoWrite)
    TextView btnInfoWrite;
    @BindView(R.id.btn_UsecarInfo)
    TextView btnUsecarInfo;
    @BindView(R.id.btn_CancelOrder)
    TextView btn_CancelOrder;
    @BindView(R.id.btn_ServiceGuide)
    TextView btnServiceGuide;


    /**
     * Starts as an empty model. Each non-empty detail response replaces the whole object, and the
     * click handlers always read whatever the latest response held.
     */
    private Worker_TaskInfoModel taskInfoModel = new Worker_TaskInfoModel();

    /**
     * Both ids default to "". They are sent with every request. If the "map" extra is empty, they
     * stay "" and no detail request is ever made.
     */
    private String order_goodsid = "";
    private String order_id = "";
    private String curPhone = "";

    /**
     * These two flags record which action sent the shared swOrderOperation request, because
     * showResult gets only the URL back. A success branch clears its flag, and any failure of that
     * URL clears both.
     */
    private boolean isStopOrder = false;
    private boolean isEvaluate = false;
    /**
     * Request code shared by the CALL_PHONE permission prompt and the settings dialog shown after
     * a permanent denial.
     */
    public int RC_CALLPHONE = 10001;

    @Override
    protected void init() {
        mLocationManager = TencentLocationManager.getInstance(this);
        // The coordinate type is set once here, before startLocation can make any request with
        // this manager.
        mLocationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("任务信息");

        // The extra is parsed by UrlParse.getUrlParams. A key missing from the result leaves its
        // id as "", and that empty value is still sent in the detail request.
        if (!Common.empty(getIntent().getStringExtra("map"))) {
            Map<String, String> mapdata = UrlParse.getUrlParams(getIntent().getStringExtra("map"));
            if (mapdata.containsKey("params_ordergoodsid")) {
                order_goodsid = mapdata.get("params_ordergoodsid");
            }
            if (mapdata.containsKey("params_orderid")) {
                order_id = mapdata.get("params_orderid");
            }

            //初始化调用
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("order_goodsid", order_goodsid);
            dataMap.put("order_id", order_id);
            HttpsPresenter presenter = new HttpsPresenter(this, this);
            presenter.request(dataMap, "?s=api/order/swOrderTaskDetail");
        }
    }

    @Override
    public void showResult(String resultCode, String resultData, String requestUrl) {
        // Only result code "0" is handled. A failed operation only clears the evaluate/stop flags.
        if (resultCode.equals("0")) {
            // An empty data string leaves both the model and the screen unchanged. Otherwise the
            // JSON replaces taskInfoModel, and the UI is redrawn from it.
            if (requestUrl.equals("?s=api/order/swOrderTaskDetail")) {
                if (!Common.empty(resultData)) {
                    taskInfoModel = JSON.parseObject(resultData, Worker_TaskInfoModel.class);
                    refreshData();
                }
            } else if (requestUrl.equals("?s=api/order/swOrderSignIn")) {
                // The dialog gets the current model and the signAddress that onLocationChanged
                // stored just before sending the sign-in request. Confirming it reloads the
                // detail, so the sign button hides once is_signin changes.
                final SignDialog signIn = new SignDialog(this, taskInfoModel, signAddress);
                signIn.setOnCancelOrderClick(new SignDialog.OnCancelOrderClick() {
                    @Override
                    public void onCancelOrderClick(View v) {
                        signIn.dismiss();
                        Map<String, String> dataMap = new HashMap<>();
                        dataMap.put("order_goodsid", order_goodsid);
                        dataMap.put("order_id", order_id);
                        HttpsPresenter presenter = new HttpsPresenter(Worker_TaskInfoActivity.this, Worker_TaskInfoActivity.this);
                        presenter.request(dataMap, "?s=api/order/swOrderTaskDetail");
                    }
                });
                // Checking isFinishing keeps the dialog from being shown on an activity that is
                // closing, since the answer can arrive after the user has left.
                if (!isFinishing())
                    signIn.show();
            } else if (requestUrl.equals("?s=api/order/swOrderBegin")) {
                // Begin and end follow the same pattern: play the matching sound, then reload the
                // detail so refreshData switches the button text and the visible controls.
                playSound("servicestart");
                Map<String, String> map = new HashMap<>();
                map.put("order_goodsid", order_goodsid);
                map.put("order_id", order_id);
                HttpsPresenter presenter = new HttpsPresenter(this, this);
                presenter.request(map, "?s=api/order/swOrderTaskDetail");
            } else if (requestUrl.equals("?s=api/order/swOrderEnd")) {
                playSound("servicefinish");
                Map<String, String> map = new HashMap<>();
                map.put("order_goodsid", order_goodsid);
                map.put("order_id", order_id);
                HttpsPresenter presenter = new HttpsPresenter(this, this);
                presenter.request(map, "?s=api/order/swOrderTaskDetail");
            } else if (requestUrl.equals("?s=api/order/swOrderOperation")) {
                // isEvaluate is checked before isStopOrder. Each branch clears its own flag. A
                // cancel sets neither flag, so its success falls to the generic "操作成功" toast, and
                // every case then reloads the detail.
                if (isEvaluate) {
                    isEvaluate = false;
                    ToastUtil.showShort("评价成功");
                } else if (isStopOrder) {
                    isStopOrder = false;
                    StopOrderDialog_Success dialog_success = new StopOrderDialog_Success(this);
                    dialog_success.show();
                } else
                    ToastUtil.showShort("操作成功");

                Map<String, String> map = new HashMap<>();
                map.put("order_goodsid", order_goodsid);
                map.put("order_id", order_id);
                HttpsPresenter presenter = new HttpsPresenter(this, this);
                presenter.request(map, "?s=api/order/swOrderTaskDetail", false);
            }
        } else if (requestUrl.equals("?s=api/order/swOrderOperation")) {
            isEvaluate = false;
            isStopOrder = false;
        }
    }

    /**
     * Any previous player is stopped and released before a new one is created, so repeated
     * begin/end successes don't pile up players. "servicestart" and "servicefinish" select the two
     * raw sound resources.
     */
    public synchronized void playSound(String type) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (type.equals("servicestart")) {
            mediaPlayer = MediaPlayer.create(this, R.raw.servicestart);
        } else if (type.equals("servicefinish")) {
            mediaPlayer = MediaPlayer.create(this, R.raw.servicefinish);
        }

        try {
            mediaPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.start();
    }

    private void refreshData() {
        //标记服务地点
        LatLng location = new LatLng(Double.parseDouble(taskInfoModel.getService_lat()), Double.parseDouble(taskInfoModel.getService_lng()));
        // The server sends the service coordinates as strings, and Double.parseDouble turns them
        // into the map marker's position.
        mMapView.getMap().addMarker(new MarkerOptions().position(location)).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_servicecalendar));

        mAddress.setText(taskInfoModel.getService_address());
        mTime.setText(taskInfoModel.getService_time());
        mStartTime.setText(taskInfoModel.getBegin_time());
        // An is_signin of 0 shows the sign button, and any other value hides it.
        if (taskInfoModel.getIs_signin() == 0) {
            btnSign.setVisibility(View.VISIBLE);
        } else {
            btnSign.setVisibility(View.GONE);
        }
        mEndTime.setText(taskInfoModel.getEnd_time_string());

        if (Common.empty(taskInfoModel.getTip_text())) {
            mResaon.setText(taskInfoModel.getTip_text());
        } else
            mResaon.setText(taskInfoModel.getTip_text());
        mPhoneContact.setText(taskInfoModel.getContact_phone());
        mPhoneContactEmergency.setText(taskInfoModel.getSos_phone());

        // The action button's label follows this order: no begin time gives "开始服务"; an end time
        // gives "服务完成"; status 9 gives "已中止"; status 13 gives "服务结束"; anything else gives "结束服务"
        // with the stop button shown. The btn_OperationService click handler tests the same
        // conditions, so any change must be made in both places.
        if (Common.empty(taskInfoModel.getSw_begin_time())) {
            mSignTime.setVisibility(View.GONE);
            btnStopService.setVisibility(View.GONE);
            btnOperationService.setText("开始服务");
        } else {
            if (!Common.empty(taskInfoModel.getSw_end_time())) {
                btnStopService.setVisibility(View.GONE);
                btnOperationService.setText("服务完成");
                btnOperationService.setBackgroundResource(R.drawable.circle_service_calendar_gray);
            } else {
                if (taskInfoModel.getOrder_status() == 9) {
                    btnStopService.setVisibility(View.GONE);
                    btnOperationService.setText("已中止");
                    btnOperationService.setBackgroundResource(R.drawable.circle_service_calendar_gray);
                } else if (taskInfoModel.getOrder_status() == 13) {
                    btnStopService.setVisibility(View.GONE);
                    btnOperationService.setText("服务结束");
                    btnOperationService.setBackgroundResource(R.drawable.circle_service_calendar_gray);
                }
                else {
                    btnStopService.setVisibility(View.VISIBLE);
                    btnOperationService.setText("结束服务");
                    btnOperationService.setBackgroundResource(R.drawable.circle_service_calendar);
                }
            }


            // The sign time and the evaluate button appear only once a begin time exists.
            // refreshData never hides the evaluate button again.
            mSignTime.setVisibility(View.VISIBLE);
            btnEvaluate.setVisibility(View.VISIBLE);
            mSignTime.setText(taskInfoModel.getSw_signin_time());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mMapView != null)
            mMapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null)
            mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null)
            mMapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mMapView != null)
            mMapView.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mMapView != null)
            mMapView.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped and the player is released under the same lock as playSound
        // before the map is destroyed, so no location fix or sound outlives the screen.
        super.onDestroy();
        stopLocation();
        synchronized (this) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @OnClick({R.id.btn_Evaluate, R.id.btn_CancelOrder, R.id.btn_InfoWrite, R.id.btn_Sign, R.id.btn_UsecarInfo, R.id.btn_StopService, R.id.btn_OperationService, R.id.btn_ServiceGuide, R.id.mLayout_DaoHang, R.id.mLayout_Call_Contact, R.id.mLayout_Call_Contact_Emergency})
    public void onViewClicked(View view) {
        // Taps that isFastClick reports as too quick are dropped, so a double tap doesn't send the
        // same request twice.
        if (Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_Evaluate:
                //评价
                final EvaluateDialog_Worker evaluateDialog = new EvaluateDialog_Worker(this);
                evaluateDialog.setOnCancelOrderClick(new EvaluateDialog_Worker.OnCancelOrderClick() {
                    @Override
                    public void onCancelOrderClick(View v, String evalute_text, String evaluate_tag, String star_count, String is_secret, String tags_content) {
                        // The flag is set before the request so that showResult shows "评价成功".
                        // Evaluate and stop send the goods id under the key order_goods_id, while
                        // the detail, begin, end, sign-in and cancel requests use order_goodsid.
                        isEvaluate = true;
                        evaluateDialog.dismiss();
                        Map<String, String> dataMap = new HashMap<>();
                        dataMap.put("order_goods_id", order_goodsid);
                        dataMap.put("order_id", order_id);
                        dataMap.put("evalute_text", evalute_text);
                        dataMap.put("opera_type", "orderswevaluate");
                        dataMap.put("evaluate_tag", evaluate_tag);
                        dataMap.put("tags_content", tags_content);
                        dataMap.put("is_secret", is_secret);
                        dataMap.put("star_count", star_count);
                        HttpsPresenter presenter = new HttpsPresenter(Worker_TaskInfoActivity.this, Worker_TaskInfoActivity.this);
                        presenter.request(dataMap, "?s=api/order/swOrderOperation");
                    }
                });
                evaluateDialog.show();
                break;
            case R.id.btn_InfoWrite:
                //填写报销信息
                Bundle bundle = new Bundle();
                // The reimbursement screen gets only the goods id, under the key order_goods_id.
                bundle.putString("order_goods_id", order_goodsid);
                Common.openActivity(this, Worker_ReimbursementInfoActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.btn_CancelOrder:
                // 取消任务
                final Map<String, String> map = new HashMap<>();
                // The map is built before the dialog opens and is captured by the callback, which
                // adds the operation type, the reason and the station id from appConfigPB.
                // Confirming again only overwrites the same keys.
                map.put("order_goodsid", order_goodsid);
                map.put("order_id", order_id);

                CancelOrderDialog_Worker cancelOrderDialog = new CancelOrderDialog_Worker(this, order_goodsid);
                cancelOrderDialog.setOnCancelOrderClick(new CancelOrderDialog_Worker.OnCancelOrderClick() {
                    @Override
                    public void onCancelOrderClick(View v, String cancel_reason) {
                        map.put("opera_type", "orderswscancel");
                        map.put("cancel_reason", cancel_reason);
                        map.put("s_id", appConfigPB.getStation_id());

                        HttpsPresenter presenter = new HttpsPresenter(Worker_TaskInfoActivity.this, Worker_TaskInfoActivity.this);
                        presenter.request(map, "?s=api/order/swOrderOperation");
                    }
                });
                cancelOrderDialog.show();
                break;
            case R.id.btn_Sign:
                String service_time = taskInfoModel.getService_time();
                // The day is the text before the first space of service_time, parsed with the
                // pattern yyyy年MM月dd日. With no space, signDay is 0, so the time check always
                // passes. Passing only starts location: the sign-in request itself is sent from
                // onLocationChanged.
                long signDay = service_time.contains(" ") ? TimeUtil.stringToLong(service_time.split(" ")[0], "yyyy年MM月dd日") : 0L;
                if (System.currentTimeMillis() >= signDay) {
                    startLocation();
                } else
                    ToastUtil.showShort("当天才能签到");
                break;
            case R.id.btn_UsecarInfo:
                //用车信息详情
                Bundle bundle1 = new Bundle();
                // Like the reimbursement screen, the car-use details screen gets only the goods
                // id.
                bundle1.putString("order_goods_id", order_goodsid);
                Common.openActivity(this, Worker_UseCarInfoActivity.class, bundle1, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.btn_StopService:
                // 中止服务
                final StopOrderDialog_Worker stopOrderDialog_worker = new StopOrderDialog_Worker(this, order_goodsid);
                stopOrderDialog_worker.setOnCancelOrderClick(new StopOrderDialog_Worker.OnCancelOrderClick() {
                    @Override
                    public void onCancelOrderClick(View v, String item, String note) {
                        // isStopOrder tells showResult to show StopOrderDialog_Success instead of
                        // a toast. The chosen reason goes in stop_reason and the free text in
                        // stop_text.
                        isStopOrder = true;
                        Map<String, String> dataMap = new HashMap<>();
                        dataMap.put("opera_type", "orderswstop");
                        dataMap.put("stop_reason", item);
                        dataMap.put("stop_text", note);
                        dataMap.put("order_goods_id", order_goodsid);
                        dataMap.put("order_id", order_id);

                        HttpsPresenter presenter = new HttpsPresenter(Worker_TaskInfoActivity.this, Worker_TaskInfoActivity.this);
                        presenter.request(dataMap, "?s=api/order/swOrderOperation");
                    }
                });
                stopOrderDialog_worker.show();

                break;
            case R.id.btn_OperationService:
                // A missing begin time sends begin. Otherwise end is possible only with no end
                // time and a status other than 9 or 13, the same states in which refreshData shows
                // "结束服务". In any other state the tap does nothing.
                if (Common.empty(taskInfoModel.getSw_begin_time())) {
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("order_goodsid", order_goodsid);
                    map1.put("order_id", order_id);
                    HttpsPresenter presenter1 = new HttpsPresenter(this, this);
                    presenter1.request(map1, "?s=api/order/swOrderBegin");
                } else if (Common.empty(taskInfoModel.getSw_end_time()) && taskInfoModel.getOrder_status() != 9 && taskInfoModel.getOrder_status() !=13) {
                    //是否已到服务结束时间
                    if (System.currentTimeMillis() / 1000 >= taskInfoModel.getEnd_time()) {
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("order_goodsid", order_goodsid);
                        map1.put("order_id", order_id);
                        HttpsPresenter presenter1 = new HttpsPresenter(this, this);
                        presenter1.request(map1, "?s=api/order/swOrderEnd");
                    } else {
                        ServiceTipDialog serviceTipDialog = new ServiceTipDialog(this);
                        serviceTipDialog.setOnCancelOrderClick(new ServiceTipDialog.OnCancelOrderClick() {
                            @Override
                            public void onCancelOrderClick(View v) {
                                Map<String, String> map1 = new HashMap<>();
                                map1.put("order_goodsid", order_goodsid);
                                map1.put("order_id", order_id);
                                HttpsPresenter presenter1 = new HttpsPresenter(Worker_TaskInfoActivity.this, Worker_TaskInfoActivity.this);
                                presenter1.request(map1, "?s=api/order/swOrderEnd");
                            }
                        });
                        serviceTipDialog.show();
                    }
                }
                break;
            case R.id.btn_ServiceGuide:
                try {
                    // The target class is resolved from the service-teaching href. An empty result
                    // opens nothing, and an unknown class name is caught as
                    // ClassNotFoundException.
                    if (!Common.empty(UrlParse.getJumpClass(taskInfoModel.getServiceteachhref())))
                        Common.openActivity(mContext, UrlParse.getJumpClass(taskInfoModel.getServiceteachhref()), taskInfoModel.getServiceteachhref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mLayout_DaoHang:
                // Only installed map apps are offered, always in the order Gaode, Baidu, Tencent,
                // so the list positions match the sheet items.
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
                int dialog_size = mapList.size();
                if (dialog_size <= 0) {
                    ToastUtil.showShort("手机上没有安装地图软件");
                } else {
                    ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
                    for (int i = 0; i < dialog_size; i++) {
                        dialog.addSheetItem(mapList.get(i), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The sheet numbers its items from 1, hence which - 1. For
                                // example, with only Baidu and Tencent installed, mapList is
                                // [百度地图, 腾讯地图], and tapping the second item gives which 2, so
                                // mapList.get(1) opens Tencent Map at the service coordinates.
                                if (mapList.get(which - 1).equals("高德地图")) {
                                    MapUtil.openGaoDeNavi(Worker_TaskInfoActivity.this, 0, 0, null, Double.parseDouble(taskInfoModel.getService_lat()), Double.parseDouble(taskInfoModel.getService_lng()), taskInfoModel.getService_address());
                                } else if (mapList.get(which - 1).equals("百度地图")) {
                                    MapUtil.openBaiDuNavi(Worker_TaskInfoActivity.this, 0, 0, null, Double.parseDouble(taskInfoModel.getService_lat()), Double.parseDouble(taskInfoModel.getService_lng()), taskInfoModel.getService_address());
                                } else if (mapList.get(which - 1).equals("腾讯地图")) {
                                    MapUtil.openTencentMap(Worker_TaskInfoActivity.this, 0, 0, null, Double.parseDouble(taskInfoModel.getService_lat()), Double.parseDouble(taskInfoModel.getService_lng()), taskInfoModel.getService_address());
                                }
                            }
                        });
                    }
                    dialog.show();
                }
                break;
            case R.id.mLayout_Call_Contact:
                //拨打联系人电话
                curPhone = taskInfoModel.getContact_phone();
                hasGrantedPermission = false;
                requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE});
                break;
            case R.id.mLayout_Call_Contact_Emergency:
                //拨打紧急联系人电话
                curPhone = taskInfoModel.getSos_phone();
                hasGrantedPermission = false;
                requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE});
                break;
        }
    }

    /**
     * Only permissions[0] is checked. If it is already granted, the call starts at once. Otherwise
     * EasyPermissions asks with RC_CALLPHONE, and the answer comes back through
     * onRequestPermissionsResult.
     */
    private void requestPermissions(String[] permissions) {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            if (permissions[0].equals(android.Manifest.permission.CALL_PHONE)) {
                callPhone();
            }
        } else {
            if (permissions[0].equals(android.Manifest.permission.CALL_PHONE)) {
                //没有拨打电话权限
                EasyPermissions.requestPermissions(this, "拨打电话之前需要获取拨打电话权限", RC_CALLPHONE,
                        permissions);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions reads the grant results and calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * hasGrantedPermission lets one call go through per click. hasDeniedPermission makes the
     * denial handler act only on every second denial callback.
     */
    private boolean hasGrantedPermission = false;
    private boolean hasDeniedPermission = false;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The guard flips to true on the first grant, so a later grant callback does not dial
        // again until a contact tap resets it.
        if (!hasGrantedPermission) {
            hasGrantedPermission = true;
            if (perms.get(0).equals(android.Manifest.permission.CALL_PHONE)) {
                callPhone();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The first denial only sets the flag and returns. The next denial clears it and, if
        // CALL_PHONE is permanently denied, shows the settings dialog with RC_CALLPHONE. A third
        // denial is then ignored again.
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
            return;
        }
        hasDeniedPermission = false;

        // 权限被永久拒绝时，引导去设置页打开
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (perms.get(0).equals(android.Manifest.permission.CALL_PHONE)) {
                new AppSettingsDialog.Builder(this).setTitle("拨打电话权限已经被您拒绝").setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                        .setRequestCode(RC_CALLPHONE).build().show();
            }
        }
    }

    private void callPhone() {
        // ACTION_CALL dials curPhone directly instead of opening the dialer, which is why the
        // CALL_PHONE permission is needed first.
        Uri uri = Uri.parse("tel:" + curPhone);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        startActivity(intent);
    }


    /**
     * Set from the first location fix, then read by SignDialog once sign-in succeeds.
     */
    private String signAddress = "";

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Only a successful fix is used. On any error, updates keep running at the 5-second
        // interval, so a later fix can still sign in. Stopping first means one started location
        // request leads to one sign-in request.
        if (error == TencentLocation.ERROR_OK) {
            stopLocation();

            if (tencentLocation.getPoiList().size() > 0) {
                // If POIs exist, the first one's address and name are joined. Otherwise the
                // location's own address is used.
                signAddress = tencentLocation.getPoiList().get(0).getAddress() + tencentLocation.getPoiList().get(0).getName();
            } else
                signAddress = tencentLocation.getAddress();

            Map<String, String> map = new HashMap<>();
            map.put("order_goodsid", order_goodsid);
            map.put("order_id", order_id);
            HttpsPresenter presenter1 = new HttpsPresenter(this, this);
            presenter1.request(map, "?s=api/order/swOrderSignIn");
        }
    }

    private void startLocation() {
        TencentLocationRequest mLocationRequest = TencentLocationRequest.create();
        mLocationRequest.setInterval(5 * 1000);
        // The POI request level is what fills getPoiList, which onLocationChanged prefers for the
        // sign address.
        mLocationRequest.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_POI);
        mLocationManager.requestLocationUpdates(mLocationRequest, this);
    }

    private void stopLocation() {
        // Removes this listener from the manager. It is called after the first good fix and again
        // in onDestroy.
        mLocationManager.removeUpdates(this);
    }

    @Override
    protected int getContentViewId() {
        // Layout set as this activity's content, holding all the views bound above.
        return R.layout.worker_activity_taskinfo;
    }
}
