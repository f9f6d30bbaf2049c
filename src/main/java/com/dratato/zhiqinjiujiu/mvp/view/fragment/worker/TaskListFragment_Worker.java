/*
 * Shows a worker's service orders for one order status in a swipe-to-refresh list, loading them 10
 * at a time from the order-list endpoint. Every request goes through HttpsPresenter, and each
 * response comes back to showResult, where the URL says which request finished. Row buttons from
 * the adapter open cancel, stop or evaluate dialogs that post to the operation endpoint, or open
 * the complaint screen; a successful operation asks the host activity to reload. Phone buttons
 * first store the number in curPhone, then pass through a CALL_PHONE permission check before
 * dialing. The fields page, search_text, list_search_text, isEvaluate and curPhone carry state
 * between a request and its callback.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.worker;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.dratato.zhiqinjiujiu.adapter.worker.TaskListAdapter;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.CallPhoneDialog;
import com.dratato.zhiqinjiujiu.dialog.CancelOrderDialog_Worker;
import com.dratato.zhiqinjiujiu.dialog.EvaluateDialog_Worker;
import com.dratato.zhiqinjiujiu.dialog.StopOrderDialog_Worker;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_ComplaintFeedbackActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Worker_TaskListActivity;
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
 * The host activity must be a Worker_TaskListActivity, because requests, clearEdit and
 * refreOrderData all cast getActivity() to that type.
 */
public class TaskListFragment_Worker extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private TaskListAdapter mAdapter;
    List<ServiceOrderListModel> mList = new ArrayList<>();
    /**
     * Holds "0" only until initView replaces it with the "status" argument; it is sent as
     * orderstatus on every list request.
     */
    private String status_order = "0";
    /**
     * One-based page index: onRefresh sets it to 1, load-more adds one, and a failed load-more
     * takes it back.
     */
    private int page = 1;
    /**
     * initView reads the "status" key back from the arguments, so the fragment should be created
     * through this method.
     */
    public static TaskListFragment_Worker newInstance(String status_order) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status_order);
        TaskListFragment_Worker fragment = new TaskListFragment_Worker();
        fragment.setArguments(bundle);
        return fragment;
    }

    private int curPosition = -1;
    /**
     * Sent with every refresh request. showResult resets it after each successful list response, so
     * only the refresh that follows search() carries the text.
     */
    private String search_text = "";
    /**
     * The search text of the last refresh, sent again by load-more so later pages keep the filter.
     */
    private String list_search_text = "";
    /**
     * Wires the list, adapter callbacks and refresh listener, then starts the first load.
     */
    @Override
    protected void initView() {
        mSwipeContainer.setOnRefreshListener(this);
        status_order = getArguments().getString("status");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new TaskListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // This loading layout stays until the first response, when showResult switches to the
        // no-data layout if the list is still empty.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request is sent, and showResult lowers it again if
                // the request fails.
                page += 1;
                Map<String,String> map = new HashMap<>();
                map.put("page_size", "10");
                map.put("page", "" + page);
                map.put("orderstatus", status_order);
                map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                // Uses list_search_text because showResult clears search_text after every
                // successful list response. Later pages therefore keep the filter of the refresh
                // that loaded page 1.
                map.put("search_text", list_search_text);
                new HttpsPresenter(TaskListFragment_Worker.this,(Worker_TaskListActivity)getActivity()).request(map,
                        "?s=api/order/swOrderList",false);
            }
        },mRecyclerView);

        mAdapter.setOnOperationOrderClick(new TaskListAdapter.OnOperationOrderClick() {
            @Override
            public void onOperationOrderClick(View v, int position, JSONObject jsonObject) {
                // Clears the flag so an earlier evaluation cannot change the toast for this
                // operation.
                isEvaluate = false;
                // The map is filled with ids now and finished inside the dialog callback, so
                // opera_type and its fields are sent only when the user confirms.
                final Map<String,String> map = new HashMap<>();
                // Ids are copied only when the row's JSON has them; a missing key is left out of
                // the request.
                if (jsonObject.containsKey("order_goods_id")){
                    map.put("order_goods_id", jsonObject.getString("order_goods_id"));
                }
                if (jsonObject.containsKey("order_id")){
                    map.put("order_id", jsonObject.getString("order_id"));
                }
                if (jsonObject.containsKey("opera_type")){
                    if (jsonObject.getString("opera_type").equals("orderswcancel")){
                        // The dialog gets order_goods_id from the list model at this position,
                        // while the request uses the value from jsonObject.
                        CancelOrderDialog_Worker dialog = new CancelOrderDialog_Worker(getActivity(), mList.get(position).getOrder_goods_id());
                        dialog.setOnCancelOrderClick(new CancelOrderDialog_Worker.OnCancelOrderClick() {
                            @Override
                            public void onCancelOrderClick(View v, String cancel_reason) {
                                map.put("opera_type", jsonObject.getString("opera_type"));
                                map.put("cancel_reason", cancel_reason);
                                new HttpsPresenter(TaskListFragment_Worker.this, (Worker_TaskListActivity) getActivity()).request(map,
                                        "?s=api/order/swOrderOperation");
                            }
                        });
                        dialog.show();
                    }else if (jsonObject.getString("opera_type").equals("orderswstop")){
                        final StopOrderDialog_Worker dialog = new StopOrderDialog_Worker(getActivity(), mList.get(position).getOrder_goods_id());
                        dialog.setOnCancelOrderClick(new StopOrderDialog_Worker.OnCancelOrderClick() {
                            @Override
                            public void onCancelOrderClick(View v, String stop_reason, String stop_text) {
                                map.put("opera_type", jsonObject.getString("opera_type"));
                                map.put("stop_reason", stop_reason);
                                map.put("stop_text", stop_text);
                                new HttpsPresenter(TaskListFragment_Worker.this, (Worker_TaskListActivity) getActivity()).request(map,
                                        "?s=api/order/swOrderOperation");
                            }
                        });
                        dialog.show();
                    }else if (jsonObject.getString("opera_type").equals("orderswevaluate")){
                        final EvaluateDialog_Worker evaluateDialog = new EvaluateDialog_Worker(getActivity());
                        evaluateDialog.setOnCancelOrderClick(new EvaluateDialog_Worker.OnCancelOrderClick() {
                            @Override
                            public void onCancelOrderClick(View v, String evaluate_text, String evaluate_tag, String star_count, String isSecret, String tags_content) {
                                // Marks the pending request as an evaluation so that showResult
                                // shows the evaluation toast instead of the generic one.
                                isEvaluate = true;
                                evaluateDialog.dismiss();
                                map.put("opera_type", jsonObject.getString("opera_type"));
                                map.put("evaluate_tag", evaluate_tag);
                                map.put("tags_content", tags_content);
                                map.put("evalute_text", evaluate_text);
                                map.put("is_secret", isSecret);
                                map.put("star_count", star_count);
                                new HttpsPresenter(TaskListFragment_Worker.this, (Worker_TaskListActivity) getActivity()).request(map,
                                        "?s=api/order/swOrderOperation");
                            }
                        });
                        evaluateDialog.show();
                    }else if (jsonObject.getString("opera_type").equals("orderswcomplaint")){
                        // Complaints send no request here; the ids go to the feedback activity in
                        // a bundle.
                        Bundle bundle = new Bundle();
                        bundle.putString("opera_type",jsonObject.getString("opera_type"));
                        bundle.putString("order_goods_id",jsonObject.getString("order_goods_id"));
                        bundle.putString("order_id",jsonObject.getString("order_id"));
                        Common.openActivity(getActivity(),User_ComplaintFeedbackActivity.class, bundle,
                                R.anim.push_right_in, R.anim.push_left_out);
                    }
                }
            }
        });

        mAdapter.setOnCallSuperPhoneClick(new TaskListAdapter.OnCallSuperPhoneClick() {

            @Override
            public void onCallSuperPhoneClick(View v, String phone) {
                // callPhone dials from the curPhone field, so the number must be stored before the
                // permission check. Resetting hasGrantedPermission lets the next grant callback
                // dial once.
                curPhone = phone;
                hasGrantedPermission = false;
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
            }
        });

        mAdapter.setOnCallPhoneClick(new TaskListAdapter.OnCallPhoneClick() {
            @Override
            public void onCallPhoneClick(View v, String emergency_contact, String service_object_phone) {
                // The dialog offers two numbers. Each choice closes the dialog and takes the same
                // permission-then-dial path as the supervisor button.
                final CallPhoneDialog callPhoneDialog = new CallPhoneDialog(getActivity(), emergency_contact, service_object_phone);
                callPhoneDialog.setOnCallEmergencyContactPhoneClick(new CallPhoneDialog.OnCallEmergencyContactPhoneClick() {
                    @Override
                    public void onCallEmergencyContactPhoneClick(View v, String phone) {
                        curPhone = phone;
                        callPhoneDialog.dismiss();
                        hasGrantedPermission = false;
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
                    }
                });
                callPhoneDialog.setOnCallServiceObjectPhoneClick(new CallPhoneDialog.OnCallServiceObjectPhoneClick() {
                    @Override
                    public void onCallServiceObjectPhoneClick(View v, String phone) {
                        curPhone = phone;
                        callPhoneDialog.dismiss();
                        hasGrantedPermission = false;
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
                    }
                });
                callPhoneDialog.show();
            }
        });

        // The initial load, which starts with page 1 and an empty search text.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Setting page to 1 makes showResult replace the list instead of appending to it.
        page = 1;
        Map<String,String> map = new HashMap<>();
        map.put("page_size", "10");
        map.put("page", "" + page);
        map.put("orderstatus", status_order);
        // Keeps this search text for load-more, because search_text itself is cleared once the
        // response succeeds.
        list_search_text = search_text;
        map.put("search_text", search_text);
        map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        new HttpsPresenter(TaskListFragment_Worker.this,(Worker_TaskListActivity)getActivity()).request(map,
                "?s=api/order/swOrderList",false);
    }

    /**
     * A result code of "0" means success. The URL decides whether the list or an order operation
     * finished; failures only undo state.
     */
    @Override
    public void showResult(String result_code, String msg, String url) {
        // The swipe view can be null once the view binding has been cleared, so it is checked
        // before use.
        if(mSwipeContainer!=null){
            mSwipeContainer.setRefreshing(false);
        }
        if (result_code.equals("0")) {
            if (url.equals("?s=api/order/swOrderList")) {
                search_text = "";
                ((Worker_TaskListActivity) getActivity()).clearEdit();
                // Page 1 replaces the old rows. Any later page only ends the load-more spinner and
                // appends.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(msg)) {
                    List<ServiceOrderListModel> list = JSON.parseArray(msg, ServiceOrderListModel.class);
                    mList.addAll(list);
                    // A full page of 10 may mean more rows exist. For example, 10 rows enable
                    // load-more and 7 rows disable it, so this threshold must match the page_size
                    // sent with the request.
                    if (list.size() >= 10) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // The no-data layout shows only when nothing at all has loaded, not when a later
                // page is empty.
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                }
                mAdapter.notifyDataSetChanged();
            }else if (url.equals("?s=api/order/swOrderOperation")) {
                if (isEvaluate){
                    isEvaluate = false;
                    ToastUtil.showShort("评价成功");
                }else {
                    ToastUtil.showShort("操作成功");
                }
                ((Worker_TaskListActivity)getActivity()).refreOrderData();
            }
        } else if (url.equals("?s=api/order/swOrderOperation")) {
            // A failed operation clears the flag so the next success shows the generic toast.
            isEvaluate = false;
        } else if (url.equals("?s=api/order/swOrderList")) {
            // A failed load-more rolls the page back, so a retry asks for the same page again. For
            // example, if page 3 fails, page goes back to 2 and the next load-more requests 3
            // again. A failed first page only swaps in the no-data layout when the list is empty.
            if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            } else if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
    }
    /**
     * The same request code is used for the permission request and for the settings dialog.
     */
    public int RC_CALLPHONE = 10001;
    /**
     * Only the first permission in the array is checked. If it is already granted, the call is
     * dialed at once; otherwise the request runs through EasyPermissions, which reports back
     * through onPermissionsGranted or onPermissionsDenied.
     */
    private void requestPermissions(String []permissions) {
        if (EasyPermissions.hasPermissions(getActivity(), permissions)){
            if (permissions[0].equals(Manifest.permission.CALL_PHONE)) {
                callPhone();
            }
        }else {
            if (permissions[0].equals(Manifest.permission.CALL_PHONE)) {
                EasyPermissions.requestPermissions(this,"拨打电话之前需要获取拨打电话权限",RC_CALLPHONE,permissions);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 转交给EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, TaskListFragment_Worker.this);
    }


    /**
     * Makes sure one tap dials at most once, however many grant callbacks arrive; each phone tap
     * resets it to false.
     */
    private boolean hasGrantedPermission = false;
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (!hasGrantedPermission) {
            hasGrantedPermission = true;
            if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
                callPhone();
            }
        }
    }

    /**
     * Toggles on each denial. The first denial returns silently; the next one resets the flag and
     * offers the app settings screen if the permission is permanently denied.
     */
    private boolean hasDeniedPermission = false;
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
            return;
        }
        hasDeniedPermission = false;
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
                new AppSettingsDialog.Builder(this)
                        .setTitle("拨打电话权限已经被您拒绝")
                        .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                        .setRequestCode(RC_CALLPHONE)
                        .build().show();
            }
        }
    }

    private String curPhone = "";
    /**
     * ACTION_CALL places the call directly without opening the dialer, which is why CALL_PHONE
     * must be granted first.
     */
    private void callPhone() {
        Uri uri = Uri.parse("tel:" + curPhone);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        startActivity(intent);
    }

    /**
     * Stores the text for the next refresh and reloads from page 1. showResult clears both the
     * text and the activity's input after a successful response.
     */
    public void search(String search_text){
        this.search_text = search_text;
        onRefresh();
    }

    /**
     * Reloads only when the position is above 4 and nothing has loaded yet; any other call does
     * nothing.
     */
    public void setPosition(int position){
        if (position > 4){
            if (mList.size() == 0) {
                onRefresh();
            }
        }
    }
    /**
     * Set only when an evaluation request is sent; showResult and each new operation click clear
     * it.
     */
    private boolean isEvaluate = false;
    /**
     * The layout must contain the mRecyclerView and mSwipeContainer ids that the view binding
     * looks up.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }
}
