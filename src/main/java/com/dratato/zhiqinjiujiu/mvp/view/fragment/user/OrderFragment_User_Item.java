/*
 * Shows one tab of the user's service orders, fetched page by page from the orderlist endpoint for
 * the status given to newInstance, and lets the user act on each order. initView wires the
 * adapter's click callbacks and schedules the first refresh. onRefresh and the load-more listener
 * both send requests through HttpsPresenter, whose replies all come back to showResult, which
 * branches on the url. Cancel, stop and evaluate open a dialog and post its input to
 * orderOperation; changing the service time and complaining open other screens. The fields page,
 * curPhone, isEvaluate and evaluatedOrder carry state from a click to its reply or permission
 * result.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.user;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_ServiceOrderListAdapter;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.dialog.CancelOrderDialog_User;
import com.dratato.zhiqinjiujiu.dialog.EvaluateDialog_Success;
import com.dratato.zhiqinjiujiu.dialog.EvaluateDialog_User;
import com.dratato.zhiqinjiujiu.dialog.StopOrderDialog_User;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_ApplyModifyServiceTimeActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_ComplaintFeedbackActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_SendRedEnvelopesActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class OrderFragment_User_Item extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,IBaseView, EasyPermissions.PermissionCallbacks{

    /**
     * initView reads the status back from the arguments under the key "status", so the fragment
     * has to be created through this method.
     */
    public static OrderFragment_User_Item newInstance(String status){
        Bundle args = new Bundle();
        args.putString("status",status);
        OrderFragment_User_Item fragment = new OrderFragment_User_Item();
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer) SwipeRefreshLayout mSwipeContainer;

    private User_ServiceOrderListAdapter mAdapter;
    /**
     * Handed to the adapter in initView; showResult clears it or appends to it and then notifies
     * the adapter, and the click callbacks index into it by adapter position.
     */
    List<ServiceOrderListModel> mList = new ArrayList<>();
    /**
     * Overwritten in initView by the "status" argument and sent as orderstatus with every list
     * request.
     */
    private String status_order = "0"; //订单状态
    /**
     * One-based. onRefresh resets it to 1, load-more increments it before requesting, and a failed
     * list reply takes the increment back.
     */
    private int page = 1;
    /**
     * Set by the operation and red-envelope clicks.
     */
    private int curPosition = -1; //当前点击的位置
    /**
     * Written by both phone buttons and read by callPhone, which may run later, after the
     * permission dialog is answered.
     */
    private String curPhone = ""; //当前电话
    /**
     * True only between submitting an evaluation and its orderOperation reply, so showResult can
     * pick the success dialog over the toast.
     */
    private boolean isEvaluate = false; //是否提交了评价
    /** The order rated last, kept at submit time: list reloads may change mList before the reply. */
    private ServiceOrderListModel evaluatedOrder;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        mSwipeContainer.setOnRefreshListener(this);
        status_order = getArguments().getString("status");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new User_ServiceOrderListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Binding before setEmptyView(int) lets the adapter inflate the placeholder layout against
        // this RecyclerView.
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Loading placeholder; the first successful list reply replaces it with not_has_data if no
        // rows came back.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                // Incremented before sending so the request asks for the next page. If the reply
                // fails, showResult takes it back: page 2 fails, page returns to 1, and the next
                // load-more asks for page 2 again.
                page ++;
                Map<String,String> map = new HashMap<>();
                map.put("pid","");
                map.put("orderstatus",status_order);
                map.put("page_size","10");
                map.put("page",page+"");
                // Same parameters as onRefresh except the page number, so both paths land in the
                // same orderlist branch of showResult.
                new HttpsPresenter(OrderFragment_User_Item.this,(User_MainActivity)getActivity())
                        .request(map,"?s=api/order/orderlist",false);
            }
        },mRecyclerView);
        //点击拨打电话按钮
        mAdapter.setOnCallPhoneClick(new User_ServiceOrderListAdapter.OnCallPhoneClick() {
            @Override public void onCallPhoneClick(View view, String phone) {
                curPhone = phone;
                // Both phone buttons share this path: dial at once if CALL_PHONE is held,
                // otherwise ask for it first.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
            }
        });
        //点击联系超人按钮
        mAdapter.setOnCallSuperPhoneClick(new User_ServiceOrderListAdapter.OnCallSuperPhoneClick() {
            @Override public void onCallSuperPhoneClick(View view, String phone) {
                curPhone = phone;
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
            }
        });
        //点击订单操作按钮
        mAdapter.setOnOperationOrderClick(new User_ServiceOrderListAdapter.OnOperationOrderClick() {
            @Override public void onOperationOrderClick(View view, int position,final JSONObject jsonObject) {
                curPosition = position;
                // Cleared on every operation click so a flag left by an earlier evaluation cannot
                // turn a later cancel or stop success into the evaluation dialog.
                isEvaluate = false;
                // Filled now with whichever ids the row carries; missing keys are left out. The
                // dialog callbacks add opera_type and their input just before sending, so nothing
                // is sent until the user confirms.
                final Map<String,String> map = new HashMap<>();
                if(jsonObject.containsKey("order_goods_id")){
                    map.put("order_goods_id",jsonObject.getString("order_goods_id"));
                }
                if(jsonObject.containsKey("order_id")){
                    map.put("order_id",jsonObject.getString("order_id"));
                }
                if(jsonObject.containsKey("opera_type")){
                    // The opera_type value picks the action; a value not matched below does
                    // nothing.
                    if(jsonObject.getString("opera_type").equals("ordercancel")){//取消订单
                        // The dialog gets order_goods_id from the list row, while the request uses
                        // the ids taken from jsonObject.
                        final CancelOrderDialog_User cancelOrderDialog = new CancelOrderDialog_User(getActivity(),mList.get(position).getOrder_goods_id());
                        cancelOrderDialog.setOnCancelOrderClick(new CancelOrderDialog_User.OnCancelOrderClick() {
                            @Override public void onCancelOrderClick(View dialogView, String cancelReason) {
                                cancelOrderDialog.dismiss();
                                map.put("opera_type",jsonObject.getString("opera_type"));
                                map.put("cancel_reason",cancelReason);
                                new HttpsPresenter(OrderFragment_User_Item.this,(User_MainActivity) getActivity())
                                        .request(map,"?s=api/order/orderOperation");
                            }
                        });
                        cancelOrderDialog.show();
                    }else if(jsonObject.getString("opera_type").equals("ordersubsertime")){//申请修改服务时间
                        Bundle bundle = new Bundle();
                        bundle.putString("order_goodsid",mList.get(position).getOrder_goods_id());
                        // The target screen receives the row's order_goods_id under the key
                        // order_goodsid.
                        Common.openActivity(getActivity(), User_ApplyModifyServiceTimeActivity.class,bundle,2,R.anim.push_right_in, R.anim.push_left_out);
                    }else if(jsonObject.getString("opera_type").equals("orderstop")){ //点击终止服务
                        final StopOrderDialog_User stopOrderDialog = new StopOrderDialog_User(getActivity(),mList.get(position).getOrder_goods_id());
                        stopOrderDialog.setOnCancelOrderClick(new StopOrderDialog_User.OnCancelOrderClick() {
                            @Override public void onCancelOrderClick(View dialogView, String stopReason,  String stopText) {
                                stopOrderDialog.dismiss();
                                map.put("opera_type",jsonObject.getString("opera_type"));
                                map.put("stop_reason",stopReason);
                                map.put("stop_text",stopText);
                                new HttpsPresenter(OrderFragment_User_Item.this,(User_MainActivity) getActivity())
                                        .request(map,"?s=api/order/orderOperation");
                            }
                        });
                        stopOrderDialog.show();
                    }else if(jsonObject.getString("opera_type").equals("orderevaluate")){ //点击评价超人
                        final EvaluateDialog_User evaluateDialog = new EvaluateDialog_User(getActivity());
                        evaluateDialog.setOnCancelOrderClick(new EvaluateDialog_User.OnCancelOrderClick() {
                            @Override public void onCancelOrderClick(View dialogView,  String evaluateText, String evaluateTag, String starCount,String isSecret, String tagsContent) {
                                // Set before the request so the orderOperation reply shows the
                                // success dialog rather than the toast.
                                isEvaluate = true;
                                evaluatedOrder = mList.get(position);
                                evaluateDialog.dismiss();
                                map.put("opera_type",jsonObject.getString("opera_type"));
                                map.put("evaluate_tag",evaluateTag);
                                map.put("tags_content",tagsContent);
                                map.put("evalute_text",evaluateText);
                                // sw_id comes from the list row, not from jsonObject.
                                map.put("sw_id",mList.get(position).getSw_id());
                                map.put("is_secret",isSecret);
                                map.put("star_count",starCount);
                                new HttpsPresenter(OrderFragment_User_Item.this,(User_MainActivity) getActivity())
                                        .request(map,"?s=api/order/orderOperation");
                            }
                        });
                        evaluateDialog.show();
                    }else if(jsonObject.getString("opera_type").equals("ordercomplaintsub")){ //点击投诉反馈
                        Bundle bundle = new Bundle();
                        bundle.putString("opera_type",jsonObject.getString("opera_type"));
                        // These ids are read from jsonObject directly; a missing key yields null
                        // in the bundle.
                        bundle.putString("order_goods_id",jsonObject.getString("order_goods_id"));
                        bundle.putString("order_id",jsonObject.getString("order_id"));
                        Common.openActivity(getActivity(), User_ComplaintFeedbackActivity.class,bundle, R.anim.push_right_in, R.anim.push_left_out);
                    }
                }
            }
        });
        //点击赠送红包按钮
        // 跳转到发送红包页面
        mAdapter.setOnSendRedEnvelpoesClick(new User_ServiceOrderListAdapter.OnSendRedEnvelpoesClick() {
            @Override public void onSendRedEnvelpoesClick(View view, int position) {
                curPosition = position;
                Bundle bundle = new Bundle();
                // The whole row is passed on; curPosition must still point at a row of mList here.
                bundle.putSerializable("item",mList.get(curPosition));
                Common.openActivity(getActivity(), User_SendRedEnvelopesActivity.class,bundle, R.anim.push_right_in, R.anim.push_left_out);
            }
        });
        //先等待0.1s后在请求页面
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                onRefresh();
            }
        },100);
    }

    /**
     * Also triggered by the swipe gesture and by setPosition. Resetting page to 1 makes showResult
     * clear the list before adding rows.
     */
    @Override public void onRefresh() {
        page = 1;
        Map<String,String> map = new HashMap<>();
        map.put("pid","");
        map.put("orderstatus",status_order);
        map.put("page_size","10");
        map.put("page",page+"");
        new HttpsPresenter(this,(User_MainActivity) getActivity()).request(map,"?s=api/order/orderlist",false);
    }

    /**
     * Only code "0" shows rows or success. Any other code stops the spinners and undoes the
     * pending page or evaluation.
     */
    @Override public void showResult(final String code, String data, final String url) {
        // Stopped for every reply, operation replies included, so a spinner left by a pull never
        // stays on.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            if (url.equals("?s=api/order/orderlist")) {
                // Page 1 replaces the rows; later pages end the load-more footer. Clearing only on
                // success keeps the old rows if a refresh fails.
                if(page ==1){mList.clear();}else{mAdapter.loadMoreComplete();}
                if(!Common.empty(data)){
                    List<ServiceOrderListModel> list = JSON.parseArray(data, ServiceOrderListModel.class);
                    mList.addAll(list);
                    // A full page of 10 (the page_size sent) means more may follow; 10 rows enable
                    // load-more, 7 rows disable it.
                    if (list.size() >= 10) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                }else{
                   mAdapter.setEnableLoadMore(false);
                }
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    // Removing first keeps a single divider footer however many pages have loaded.
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_dividerview_recyclerview,null));
                }
                mAdapter.notifyDataSetChanged();
            }else if(url.equals("?s=api/order/orderOperation")){
                if(isEvaluate){
                    isEvaluate = false;
                    final EvaluateDialog_Success evaluateDialog_success = new EvaluateDialog_Success(getActivity());
                    evaluateDialog_success.setOnSendRedBugClick(new EvaluateDialog_Success.OnSendRedBugClick() {
                        @Override public void onSendRedBugClick(View view) {
                            evaluateDialog_success.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("item",evaluatedOrder);
                            Common.openActivity(getActivity(), User_SendRedEnvelopesActivity.class,bundle, R.anim.push_right_in, R.anim.push_left_out);
                            // 跳转到发送红包页面
                        }
                    });
                    evaluateDialog_success.show();
                }else{
                    ToastUtil.showShort("操作成功");
                }
                ((User_MainActivity)getActivity()).refreOrderData();
            }
        } else if (url.equals("?s=api/order/orderlist")) {
            // Only a failed load-more is undone; a failed page-1 request leaves page at 1 and the
            // current rows in place.
            if (page > 1) {
                page --;
                mAdapter.loadMoreFail();
            }
        } else if (url.equals("?s=api/order/orderOperation")) {
            // A failed operation drops the flag so the next successful operation is not taken for
            // an evaluation.
            isEvaluate = false;
        }
    }
    /**
     * Used both for the permission request and for the settings dialog.
     */
    public int RC_CALLPHONE = 10000;
    /**
     * Only the first permission in the array is checked, and only CALL_PHONE leads to any action.
     */
    private void requestPermissions(String[] permissions) {
        if(EasyPermissions.hasPermissions(getActivity(), permissions)){
            if(permissions[0].equals(Manifest.permission.CALL_PHONE)){ //拨打电话
                callPhone();
            }
        }else{
            if(permissions[0].equals(Manifest.permission.CALL_PHONE)) { //拨打电话
                EasyPermissions.requestPermissions(this, "拨打电话之前需要获取拨打电话权限", RC_CALLPHONE, permissions);
            }
        }
    }
    private void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Uri uri = Uri.parse("tel:" + curPhone);
        Intent it = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(it);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }
    @Override public void onPermissionsGranted(int requestCode, List<String> list) {
        if(list.get(0).equals(Manifest.permission.CALL_PHONE)){ //拨打电话
            callPhone();
        }
    }

    /**
     * Alternates on each denial. First denial: set it and do nothing. Second denial: reset it and,
     * if the permission is permanently denied, offer the settings dialog.
     */
    private boolean hasDeniedPermission = false; //是否已经有拒接过权限
    @Override public void onPermissionsDenied(int requestCode, List<String> list) {
        if(!hasDeniedPermission){
            hasDeniedPermission = true;
           return;
        }
        hasDeniedPermission = false;
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            if(list.get(0).equals(Manifest.permission.CALL_PHONE)){ //拨打电话
                new AppSettingsDialog.Builder(this)
                        .setTitle("拨打电话权限已经被您拒绝")
                        .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                        .setRequestCode(RC_CALLPHONE) .build().show();
            }
        }
    }
    /**
     * Refreshes only for positions above 4 and only while the list is empty; positions 0 to 4 do
     * nothing.
     */
    public void setPosition(int position){
        if(position > 4){
            if(mList.size() == 0){
                onRefresh();
            }
        }
    }
}
