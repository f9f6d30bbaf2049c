/*
 * Shows a paged list of service orders for one worker and filter state inside a swipe-to-refresh
 * RecyclerView. initView wires the adapter and its click callbacks, then calls onRefresh, which
 * posts the list request. showResult receives every presenter reply and picks out the list
 * endpoint by url. It then replaces or appends rows, depending on the page counter it shares with
 * the load-more listener. Row buttons post an order operation, open a stored evaluation, or start
 * a dial flow that goes through the runtime CALL_PHONE permission callbacks.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.supersive;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.custody.Custody_ServiceOrderListAdapter;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.LookEvaluationDialog;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Supervise_ServiceTaskListActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own refresh listener, presenter view and permission callback target, so list replies
 * and permission results come back to this instance.
 */
public class ServiceTaskListFragment_Supervise extends BaseFragment
                                    implements SwipeRefreshLayout.OnRefreshListener, IBaseView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    /**
     * Passed to the adapter in initView; showResult clears and appends to this same instance
     * before calling notifyDataSetChanged, and the evaluation click reads rows from it by adapter
     * position.
     */
    List<ServiceOrderListModel> mList = new ArrayList<>();
    private Custody_ServiceOrderListAdapter mAdapter;
    private HttpsPresenter mHttpsPresenter;
    /**
     * Sent as filter_state; initView replaces the default with the "status" argument.
     */
    private String status_order = "0";
    /**
     * Current page, starting at 1; onRefresh resets it to 1, the load-more listener increments it
     * before requesting, and showResult treats page 1 as a replace rather than an append.
     */
    private int page = 1;
    private int curPosition = -1;
    /**
     * Number picked by the last call click, kept because the dial may happen later in
     * onPermissionsGranted, after the system prompt.
     */
    private String curPhone = "";
    private String sw_id = "";


    /**
     * Arguments go into a Bundle so they survive fragment recreation; initView reads them back
     * under the same "status" and "sw_id" keys.
     */
    public static ServiceTaskListFragment_Supervise newInstance(String sw_id,String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("sw_id", sw_id);

        ServiceTaskListFragment_Supervise fragment = new ServiceTaskListFragment_Supervise();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        // The cast means the host activity must be Supervise_ServiceTaskListActivity; any other
        // host throws ClassCastException here.
        mHttpsPresenter = new HttpsPresenter(this, (Supervise_ServiceTaskListActivity) getActivity());
        mSwipeContainer.setOnRefreshListener(this);

        // Read before any request is sent, since both values go into every list query.
        status_order = getArguments().getString("status");
        sw_id = getArguments().getString("sw_id");

        // 创建线性布局
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        // 给RecyclerView设置布局管理器
        mRecyclerView.setLayoutManager(manager);
        // 设置增加或删除条目的动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new Custody_ServiceOrderListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // A loading layout shows until the first reply; showResult swaps it for the no-data layout
        // if the list stays empty.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Builds the same query as onRefresh but with the page already advanced, e.g.
                // after page 1 the next call sends page=2; showResult steps the counter back if
                // that request fails.
                page++;
                Map<String,String> map = new HashMap<>();
                // Prefers the currently selected site id and falls back to the station id when it
                // is empty.
                if (!Common.empty(AppConfigManager.getInitedAppConfig().getCur_sid())){
                    map.put("s_id", AppConfigManager.getInitedAppConfig().getCur_sid());
                }else {
                    map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                }
                map.put("g_id", AppConfigManager.getInitedAppConfig().getCur_gid());
                map.put("sw_id",sw_id);
                map.put("filter_state",status_order);
                map.put("page_size", "10");
                map.put("page", page + "");
                mHttpsPresenter.request(map, "?s=api/Suorder/orderSUServiceRecord",false);
            }
        }, mRecyclerView);
        // Both call callbacks only record the number and go through the permission check;
        // callPhone does the dialing.
        mAdapter.setOnCallUserPhoneClick(new Custody_ServiceOrderListAdapter.OnCallUserPhoneClick() {
            @Override
            public void onCallUserPhoneClick(View view,String customer_phone) {
                //点击打电话
                curPhone = customer_phone;
                requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE});
            }
        });

        mAdapter.setOnCallWorkerPhoneClick(new Custody_ServiceOrderListAdapter.OnCallWorkerPhoneClick() {
            @Override
            public void onCallWorkerPhoneClick(View view, String worker_phone) {
                //点击打电话
                curPhone = worker_phone;
                requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE});
            }
        });

        // Order actions post to one operation endpoint, with opera_type naming the action;
        // evaluateDetail only reads the row locally, and an unknown or absent opera_type does
        // nothing.
        mAdapter.setOnOperationOrderClick(new Custody_ServiceOrderListAdapter.OnOperationOrderClick() {
            @Override
            public void onOperationOrderClick(View view, int position, JSONObject jsonObject) {
                Map<String,String> map = new HashMap<>();
                if (jsonObject.containsKey("order_goods_id")){
                    map.put("order_goods_id",jsonObject.getString("order_goods_id"));
                }
                if (jsonObject.containsKey("order_id")){
                    map.put("order_id",jsonObject.getString("order_id"));
                }
                // Unlike the list query, this uses the station id, not the selected site id.
                map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                if (jsonObject.containsKey("opera_type")){
                    if (jsonObject.getString("opera_type").equals("orderstdetail")){
                        map.put("opera_type",jsonObject.getString("opera_type"));
                        // A new presenter per click; its reply still reaches showResult, where the
                        // url differs from the list endpoint, so the rows are left unchanged.
                        HttpsPresenter httpsPresenter = new HttpsPresenter(ServiceTaskListFragment_Supervise.this, (Supervise_ServiceTaskListActivity) getActivity());
                        httpsPresenter.request(map,"?s=api/order/st_orderOperation");

                    }else if (jsonObject.getString("opera_type").equals("orderstpass")){
                        map.put("opera_type",jsonObject.getString("opera_type"));
                        HttpsPresenter httpsPresenter = new HttpsPresenter(ServiceTaskListFragment_Supervise.this, (Supervise_ServiceTaskListActivity) getActivity());
                        httpsPresenter.request(map,"?s=api/order/st_orderOperation");
                    } else if (jsonObject.getString("opera_type").equals("orderstspecifysw")){
                        map.put("opera_type",jsonObject.getString("opera_type"));
                        HttpsPresenter httpsPresenter = new HttpsPresenter(ServiceTaskListFragment_Supervise.this, (Supervise_ServiceTaskListActivity) getActivity());
                        httpsPresenter.request(map,"?s=api/order/st_orderOperation");
                    }else if (jsonObject.getString("opera_type").equals("evaluateDetail")){

                        // Indexes mList by the clicked position, so the position must match the
                        // order of rows shown by the adapter.
                        if (Common.empty(mList.get(position).getEva_info())){
                            ToastUtil.showShort("暂时没有可供查看的评论");
                        }else {
                            new LookEvaluationDialog(getActivity(),mList.get(position).getEva_info()).show();
                        }
                    }
                }
            }
        });
        // Loads the first page only after everything above is wired, so the reply has an adapter
        // to fill.
        onRefresh();
    }



    @Override
    public void onRefresh() {
        // Resets paging to the first page, so the reply clears mList before adding rows.
        page = 1;
        Map<String,String> map = new HashMap<>();
        if (!Common.empty(AppConfigManager.getInitedAppConfig().getCur_sid())){
            map.put("s_id", AppConfigManager.getInitedAppConfig().getCur_sid());
        }else {
            map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        }
        map.put("g_id", AppConfigManager.getInitedAppConfig().getCur_gid());
        map.put("sw_id",sw_id);
        map.put("filter_state",status_order);
        map.put("page_size", "10");
        map.put("page", page + "");
        mHttpsPresenter.request(map, "?s=api/Suorder/orderSUServiceRecord",false);
    }


    @Override
    public void showResult(String code, String data,String url) {
        // Stops the spinner on every reply, including replies from the operation endpoint.
        if (mSwipeContainer != null)
            mSwipeContainer.setRefreshing(false);
        if (code.equals("0")&&url.equals("?s=api/Suorder/orderSUServiceRecord")){
            // Page 1 replaces the rows; later pages append and end the load-more state.
            if (page==1){
                mList.clear();
            }else {
                mAdapter.loadMoreComplete();
            }
            if (!Common.empty(data)) {
                List<ServiceOrderListModel> models = JSON.parseArray(data, ServiceOrderListModel.class);
                mList.addAll(models);
                // A full page of 10 means more may follow; e.g. 10 rows keep load-more on, 7 rows
                // turn it off.
                if (models.size() >= 10) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
            }else {
                mAdapter.setEnableLoadMore(false);
            }

            if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            } else {
                // Removing existing headers and footers first keeps repeated replies from stacking
                // divider footers.
                mAdapter.removeAllHeaderView();
                mAdapter.removeAllFooterView();
                mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_dividerview_recyclerview,null));
            }
            mAdapter.notifyDataSetChanged();
        } else if (url.equals("?s=api/Suorder/orderSUServiceRecord")) {
            // On a later page the counter steps back so the next scroll retries it, e.g. a failed
            // page 3 leaves page at 2, and the next load-more asks for 3 again.
            if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            } else if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
    }

    /**
     * Dials at once if the permission is already held, otherwise asks through EasyPermissions;
     * only the first array entry is checked.
     */
    private void requestPermissions(String[] permissions){
        if(EasyPermissions.hasPermissions(getActivity(), permissions)){
            if(permissions[0].equals(android.Manifest.permission.CALL_PHONE)){
                callPhone();
            }
        }else {
            if(permissions[0].equals(android.Manifest.permission.CALL_PHONE)){
                EasyPermissions.requestPermissions(this,"拨打电话之前需要获取拨打电话权限",
                        RC_CALLPHONE,permissions);
            }
        }
    }

    /**
     * Request code shared by the permission request and the settings dialog.
     */
    public int RC_CALLPHONE = 10000;
    private void callPhone(){
        Uri uri = Uri.parse("tel:" + curPhone);
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so EasyPermissions can route it to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Flips on each denial, so only every second denial callback goes on to check for a permanent
     * denial.
     */
    private boolean hasDeniedPermission = false;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //允许才去拨打电话
        if (perms.get(0).equals(android.Manifest.permission.CALL_PHONE)){
            callPhone();
        }
    }


    // 处理用户已拒绝该权限
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (!hasDeniedPermission){
            hasDeniedPermission = true;
            return;
        }
        hasDeniedPermission = false;
        // Once the user has chosen not to be asked again, the permission can only be granted in
        // app settings, so this dialog points there.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (perms.get(0).equals(android.Manifest.permission.CALL_PHONE)){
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
