/*
 * Shows one page of the order list for the status value passed in its arguments, loading orders
 * ten at a time with pull-to-refresh and load-more. onRefresh and the load-more listener both call
 * the list endpoint; showResult uses page to decide whether to replace the list (page 1) or append
 * to it. A search term set by the parent is used by one refresh, then cleared, while
 * page_search_text keeps it for paging. Order buttons either post to the operation endpoint or
 * open dialogs, and a successful operation asks the activity to refresh. Call buttons open the
 * dialer once the CALL_PHONE permission is granted through EasyPermissions.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.station;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.yizhan.Station_ServiceOrderListAdapter;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.LookEvaluationDialog;
import com.dratato.zhiqinjiujiu.dialog.ServiceGuideDialog;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Station_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class OrderFragment_YiZhan_Item extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    /**
     * Backing list shared with the adapter; it is cleared when page 1 arrives and appended to for
     * later pages.
     */
    List<ServiceOrderListModel> mList = new ArrayList<>();
    /**
     * Sent as "orderstatus"; it is replaced by the "status" argument in initView before the first
     * request.
     */
    private String status_order = "0";
    private Station_ServiceOrderListAdapter mAdapter;
    /**
     * One-based page number. It is incremented before a load-more request and decremented again if
     * that request fails.
     */
    private int page = 1;
    private int curPosition = -1;
    /**
     * Number from the last call button that was tapped. callPhone may read it later, after the
     * permission dialog closes.
     */
    private String curPhone = "";
    /**
     * Sent with every refresh request and cleared after each successful list response.
     */
    private String search_text = "";//搜索
    /**
     * The search term of the last refresh, sent with its load-more requests.
     */
    private String page_search_text = "";

    public static OrderFragment_YiZhan_Item newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        OrderFragment_YiZhan_Item fragment = new OrderFragment_YiZhan_Item();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        mSwipeContainer.setOnRefreshListener(this);
        // The status must be read before the onRefresh call at the end of initView, because that
        // request sends it.
        status_order = getArguments().getString("status");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new Station_ServiceOrderListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // In this adapter library, setEmptyView with a layout id inflates against the bound
        // RecyclerView, so binding must come first.
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Placeholder shown until the first list response replaces it.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so from page 1 the request asks for page 2; if
                // it fails, showResult sets page back to 1.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                map.put("orderstatus", status_order);
                map.put("page_size", "10");
                map.put("page", page + "");
                // Uses page_search_text because search_text has already been cleared by the
                // refresh response.
                map.put("search_text", page_search_text);
                HttpsPresenter httpsPresenter = new HttpsPresenter(OrderFragment_YiZhan_Item.this, (Station_MainActivity) getActivity());
                httpsPresenter.request(map, "?s=api/order/st_orderlist", false);
            }
        }, mRecyclerView);
        mAdapter.setOnCallUserPhoneClick(new Station_ServiceOrderListAdapter.OnCallUserPhoneClick() {
            @Override
            public void onCallUserPhoneClick(View view, String phone) {
                // The number is stored before the permission check because the call may happen
                // later, in onPermissionsGranted.
                curPhone = phone;
                //请求拨打电话权限
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
            }
        });
        mAdapter.setOnCallWorkerPhoneClick(new Station_ServiceOrderListAdapter.OnCallWorkerPhoneClick() {
            @Override
            public void onCallWorkerPhoneClick(View view, String phone) {
                curPhone = phone;
                //请求拨打电话权限
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
            }
        });
        mAdapter.setOnOperationOrderClick(new Station_ServiceOrderListAdapter.OnOperationOrderClick() {
            @Override
            public void onOperationOrderClick(View view, int position, JSONObject jsonObject) {
                // Only keys that are present in the button's data are copied into the request.
                Map<String, String> map = new HashMap<>();
                if (jsonObject.containsKey("order_goods_id")) {
                    map.put("order_goods_id", jsonObject.getString("order_goods_id"));
                }
                if (jsonObject.containsKey("order_id")) {
                    map.put("order_id", jsonObject.getString("order_id"));
                }
                map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                if (jsonObject.containsKey("opera_type")) {
                    // The three types orderstdetail, orderstpass and orderstspecifysw post
                    // straight away. orderstserviceteach posts only after the guide dialog is
                    // submitted, and evaluateDetail sends no request. Any other type does nothing.
                    if (jsonObject.getString("opera_type").equals("orderstdetail")){
                        map.put("opera_type", jsonObject.getString("opera_type"));
                        HttpsPresenter httpsPresenter = new HttpsPresenter(OrderFragment_YiZhan_Item.this, (Station_MainActivity) getActivity());
                        httpsPresenter.request(map, "?s=api/order/st_orderOperation");
                    }else if (jsonObject.getString("opera_type").equals("orderstpass")){
                        map.put("opera_type", jsonObject.getString("opera_type"));
                        HttpsPresenter httpsPresenter = new HttpsPresenter(OrderFragment_YiZhan_Item.this, (Station_MainActivity) getActivity());
                        httpsPresenter.request(map, "?s=api/order/st_orderOperation");
                    }else if (jsonObject.getString("opera_type").equals("orderstspecifysw")){
                        map.put("opera_type", jsonObject.getString("opera_type"));
                        HttpsPresenter httpsPresenter = new HttpsPresenter(OrderFragment_YiZhan_Item.this, (Station_MainActivity) getActivity());
                        httpsPresenter.request(map, "?s=api/order/st_orderOperation");
                    }else if (jsonObject.getString("opera_type").equals("orderstserviceteach")){
                        map.put("opera_type", jsonObject.getString("opera_type"));
                        ServiceGuideDialog dialog = new ServiceGuideDialog(getActivity());
                        dialog.setOnWriteServiceGuideClick(new ServiceGuideDialog.OnWriteServiceGuideClick() {
                            @Override
                            public void onWriteServiceGuideClick(View view, String guideContent) {
                                // The callback captures the map, so submitting again overwrites
                                // service_idea and sends the request again.
                                map.put("service_idea",guideContent);
                                HttpsPresenter httpsPresenter = new HttpsPresenter(OrderFragment_YiZhan_Item.this, (Station_MainActivity) getActivity());
                                httpsPresenter.request(map, "?s=api/order/st_orderOperation");
                            }
                        });
                        dialog.show();
                    }else if (jsonObject.getString("opera_type").equals("evaluateDetail")){
                        // Uses the tapped row's model; if its evaluation info is empty, a toast is
                        // shown instead of the dialog.
                        if (Common.empty(mList.get(position).getEva_info())){
                            ToastUtil.showShort("暂时没有可供查看的评论");
                        }else{
                            new LookEvaluationDialog(getActivity(),mList.get(position).getEva_info()).show();
                        }
                    }
                }
            }
        });
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh always starts again from page 1, so showResult will replace the list.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        map.put("orderstatus", status_order);
        map.put("page_size", "10");
        map.put("page", page + "");
        map.put("search_text", search_text);
        // Remembers the term so that load-more requests keep the same filter after search_text is
        // cleared.
        page_search_text = search_text;
        HttpsPresenter httpsPresenter = new HttpsPresenter(this, (Station_MainActivity) getActivity());
        httpsPresenter.request(map, "?s=api/order/st_orderlist", false);
    }

    @Override
    public void showResult(String code, String msg, String url) {
        // Stops the pull-to-refresh spinner for every response, whether it succeeds or fails,
        // including operation responses.
        if (mSwipeContainer != null) mSwipeContainer.setRefreshing(false);
        if (code.equals("0")) {
            if (url.equals("?s=api/order/st_orderlist")) {
                // The search term is used for one refresh only. The next pull-to-refresh is
                // unfiltered, and the activity is asked to clear the search box.
                search_text = "";
                ((Station_MainActivity) getActivity()).clearEdit();
                // Page 1 replaces the list; later pages close the pending load-more before their
                // rows are appended.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(msg)) {
                    List<ServiceOrderListModel> temp = JSON.parseArray(msg, ServiceOrderListModel.class);
                    mList.addAll(temp);
                    // A full page means more may follow. For example, 10 rows keep load-more on,
                    // while 7 rows turn it off.
                    if (temp.size() >= 10) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // Headers and footers are removed before the divider footer is added, so repeated
                // responses still leave exactly one divider.
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_dividerview_recyclerview, null));
                }
                mAdapter.notifyDataSetChanged();
            } else if (url.equals("?s=api/order/st_orderOperation")) {
                ToastUtil.showShort("操作成功");
                ((Station_MainActivity) getActivity()).refreOrderData();
            }
        } else if (url.equals("?s=api/order/st_orderlist")) {
            // On a failed load-more, page is set back so a retry asks for the same page again. On
            // a failed first page with no rows, the no-data layout replaces the refreshing
            // placeholder.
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
    public int RC_CALLPHONE = 10000;//权限请求码
    /**
     * Acts only when the first permission is CALL_PHONE: it dials straight away if the permission
     * is already held, otherwise it asks with a rationale.
     */
    private void requestPermissions(String[] permissions) {
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            //已经有拨打电话权限
            if (permissions[0].equals(Manifest.permission.CALL_PHONE)) {
                callPhone();
            }
        } else {
            if (permissions[0].equals(Manifest.permission.CALL_PHONE)) {
                //没有拨打电话权限,申请权限
                EasyPermissions.requestPermissions(this, "拨打电话之前需要获取拨打电话权限", RC_CALLPHONE, permissions);
            }
        }
    }

    /**
     * 开始拨打电话
     */
    private void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Uri uri = Uri.parse("tel:" + curPhone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给 EasyPermissions
        // 不需要手动进行判断，在onPermissionsGranted() 与 onPermissionsDenied() 中判断
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the first granted permission is checked.
        if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
            //允许拨打电话
            callPhone();
        }
    }

    /**
     * Alternates between denials, so only every second denial goes on to the check for a permanent
     * denial.
     */
    private boolean hasDeniedPermission = false;

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // First denial: the flag goes from false to true and nothing else happens. The next denial
        // sets it back to false and falls through to the permanent-denial check.
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
            return;
        }else{
            hasDeniedPermission = false;
        }
        // EasyPermissions 处理拒绝访问权限后的结果
        // 判断是否是永久拒绝了一些权限并执行相应的操作
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
                // Opens the app settings screen, where the user can grant the permission by hand.
                new AppSettingsDialog.Builder(this)
                        .setTitle("拨打电话权限已经被您拒绝")
                        .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                        .setRequestCode(RC_CALLPHONE)
                        .build().show();
            }
        }
    }

    /**
     * Sets the term and reloads from page 1; the refresh response clears the term again.
     */
    public void search(String search) {
        search_text = search;
        onRefresh();
    }

    public void setPosition(int curindex) {
        // Only parent indices above 4 can trigger a reload, and only while the list is empty. For
        // example, index 5 with no rows refreshes, while index 5 with 3 rows, or index 2, does
        // nothing.
        if (curindex > 4) {
            if (mList.size() == 0){
                onRefresh();
            }
        }
    }
}
