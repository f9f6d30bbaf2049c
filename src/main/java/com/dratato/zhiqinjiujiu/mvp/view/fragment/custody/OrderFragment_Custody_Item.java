/*
 * Shows the service orders of one status as a pull-to-refresh list loaded ten at a time. onRefresh
 * requests page 1 with the pending search text, and the adapter's load-more callback requests the
 * next page with the text used by that refresh. showResult merges each reply into mList and
 * decides whether more pages may load. Order buttons either post an operation request, whose
 * success tells the host activity to reload, or open an evaluation dialog. Phone buttons store the
 * number in curPhone and open the dialer once CALL_PHONE is granted.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.custody;

import android.Manifest;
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
import com.dratato.zhiqinjiujiu.mvp.view.activity.Custody_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class OrderFragment_Custody_Item extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,IBaseView ,EasyPermissions.PermissionCallbacks{

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private Custody_ServiceOrderListAdapter mAdapter;
    List<ServiceOrderListModel> mList = new ArrayList<>();
    /**
     * Status sent as orderstatus; initView overwrites this default from the arguments.
     */
    private String status_order = "0"; //状态
    /**
     * Page last requested. Load-more raises it before sending, and a failed load-more lowers it
     * again.
     */
    private int page = 1; //页码
    private int curPosition = -1;
    /**
     * Holds the text for the next refresh. more_search_text below is the copy that refresh took,
     * reused by every load-more after it so later pages match the first.
     */
    private String search_text = "";
    private String more_search_text = "";
    /**
     * Number to dial, set by a phone button before the permission check and read later by the
     * permission callbacks.
     */
    private String curPhone = "";
    public int RC_CALLPHONE = 10000;
    /**
     * Flips on each denial, so the settings prompt can only come up on every second denial.
     */
    private boolean hasDeniedPermission = false; //是否已经进行过了一次请求

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    public static OrderFragment_Custody_Item newInstance(String status_order) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status_order);
        OrderFragment_Custody_Item fragment = new OrderFragment_Custody_Item();
        fragment.setArguments(bundle);
        return fragment;
    }

        @Override
        protected void initView() {
            mSwipeContainer.setOnRefreshListener(this);

            // The status comes from newInstance; initView expects the fragment to have been
            // created there, with this argument set.
            status_order = getArguments().getString("status");

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mAdapter = new Custody_ServiceOrderListAdapter(mList);
            mRecyclerView.setAdapter(mAdapter);
            // setEmptyView with a layout id, just below, needs the adapter bound to its
            // RecyclerView.
            mAdapter.bindToRecyclerView(mRecyclerView);

            // A loading placeholder shows until the first reply replaces it.
            mAdapter.setEmptyView(R.layout.include_refreshing);
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Example: after a full first page this sends page 2; if that reply fails,
                    // showResult sets page back to 1.
                    page++;

                    Map<String, String> map = new HashMap<>();
                    // s_id is the current sid when set, otherwise the station id. onRefresh makes
                    // the same choice, and the two must stay in step.
                    if (!Common.empty(AppConfigManager.getInitedAppConfig().getCur_sid())) {
                        map.put("s_id", AppConfigManager.getInitedAppConfig().getCur_sid());
                    } else {
                        map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                    }
                    map.put("g_id", AppConfigManager.getInitedAppConfig().getCur_gid());
                    map.put("orderstatus", status_order);
                    map.put("page_size", "10");
                    map.put("page", "" + page);
                    map.put("search_text", more_search_text);
                    new HttpsPresenter(OrderFragment_Custody_Item.this, (Custody_MainActivity) getActivity()).request(map, "?s=api/ttorder/tt_serviceOrderList", false);
                }
            }, mRecyclerView);
            mAdapter.setOnCallUserPhoneClick(new Custody_ServiceOrderListAdapter.OnCallUserPhoneClick() {
                @Override
                public void onCallUserPhoneClick(View v, String phone) {
                    //当点击了拨打电话时
                    curPhone = phone;
                    // Both phone buttons share this path; only the stored number differs.
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
                }
            });
            mAdapter.setOnCallWorkerPhoneClick(new Custody_ServiceOrderListAdapter.OnCallWorkerPhoneClick() {
                @Override
                public void onCallWorkerPhoneClick(View v, String phone) {
                    curPhone = phone;
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
                }
            });
            mAdapter.setOnOperationOrderClick(new Custody_ServiceOrderListAdapter.OnOperationOrderClick() {
                @Override
                public void onOperationOrderClick(View v, int position, JSONObject jsonObject) {
                    //当点击了操作按钮的时候
                    Map<String, String> map = new HashMap<>();
                    // Order ids are copied only when present. s_id here is always the station id,
                    // unlike in the list requests.
                    if (jsonObject.containsKey("order_goods_id")) {
                        map.put("order_goods_id", jsonObject.getString("order_goods_id"));
                    }
                    if (jsonObject.containsKey("order_id")) {
                        map.put("order_id", jsonObject.getString("order_id"));
                    }
                    map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());

                    // Three opera_type values are sent unchanged to the same operation endpoint.
                    // evaluateDetail stays local and reads the evaluation of the order at position
                    // in mList; any other value does nothing.
                    if (jsonObject.containsKey("opera_type")) {
                        if(jsonObject.getString("opera_type").equals("orderstdetail")){
                            map.put("opera_type", jsonObject.getString("opera_type"));
                            new HttpsPresenter(OrderFragment_Custody_Item.this, (Custody_MainActivity) getActivity()).request(map, "?s=api/order/st_orderOperation");
                        }else if(jsonObject.getString("opera_type").equals("orderstpass")){
                            map.put("opera_type", jsonObject.getString("opera_type"));
                            new HttpsPresenter(OrderFragment_Custody_Item.this, (Custody_MainActivity) getActivity()).request(map, "?s=api/order/st_orderOperation");
                        }else if(jsonObject.getString("opera_type").equals("orderstspecifysw")){
                            map.put("opera_type", jsonObject.getString("opera_type"));
                            new HttpsPresenter(OrderFragment_Custody_Item.this, (Custody_MainActivity) getActivity()).request(map, "?s=api/order/st_orderOperation");
                        }else if(jsonObject.getString("opera_type").equals("evaluateDetail")){
                            //查看评论
                            if(Common.empty(mList.get(position).getEva_info())){
                                ToastUtil.showShort("暂时没有可供查看的评论");
                            }else{
                                new LookEvaluationDialog(getActivity(),mList.get(position).getEva_info())
                                        .show();
                            }
                        }
                    }
                }
            });

            // First load as soon as the views are ready.
            onRefresh();
        }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes showResult clear mList before adding the reply.
        page = 1;
        // Fixes the search for the load-mores that follow this refresh.
        more_search_text = search_text;

        Map<String, String> map = new HashMap<>();
        if (!Common.empty(AppConfigManager.getInitedAppConfig().getCur_sid())) {
            map.put("s_id", AppConfigManager.getInitedAppConfig().getCur_sid());
        } else {
            map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        }
        map.put("g_id", AppConfigManager.getInitedAppConfig().getCur_gid());
        map.put("orderstatus", status_order);
        map.put("page_size", "10");
        map.put("page", "" + page);
        map.put("search_text", search_text);
        new HttpsPresenter(OrderFragment_Custody_Item.this, (Custody_MainActivity) getActivity()).request(map, "?s=api/ttorder/tt_serviceOrderList", false);
    }

    @Override
    public void showResult(String code, String data, String api) {
        // The swipe view is null after unbind, so a reply arriving later must not touch it.
        if(mSwipeContainer!=null) {
            mSwipeContainer.setRefreshing(false);
        }
        if(code.equals("0")){
            if(api.equals("?s=api/ttorder/tt_serviceOrderList")){
                // Search text is cleared here and in the host's box, so the next refresh is sent
                // without it; load-more keeps the text of the refresh it continues.
                search_text = "";
                ((Custody_MainActivity) getActivity()).clearEdit();

                // Page 1 means a refresh reply, so the old rows are dropped. A later page ends the
                // load-more spinner before its rows are added.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<ServiceOrderListModel> list_temp = JSON.parseArray(data, ServiceOrderListModel.class);
                    mList.addAll(list_temp);
                    // A full page of 10 means more may exist: 10 rows turns load-more on, while 7
                    // rows or an empty reply turns it off.
                    if (list_temp.size() >= 10) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }

                // When there are rows, old headers and footers are removed and one divider footer
                // is added, so repeated replies keep a single footer.
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_dividerview_recyclerview, null));
                }
                mAdapter.notifyDataSetChanged();
            }else if(api.equals("?s=api/order/st_orderOperation")){
                // After a successful operation the host activity reloads the orders; this fragment
                // does not patch its own row.
                ToastUtil.showShort("操作成功");
                ((Custody_MainActivity)getActivity()).refreOrderData();
            }
        }else if(api.equals("?s=api/ttorder/tt_serviceOrderList")){
            // On a failed list reply, a load-more rolls page back (from 3 to 2, say) so the next
            // load-more asks for page 3 again. A failed refresh with no rows swaps the loading
            // view for the no-data view.
            if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            } else if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
    }

    /**
     * 获取拨打电话权限
     */
    private void requestPermissions(String[] permissions) {
        // Only the first permission decides what happens. If it is already granted the number is
        // dialed at once; otherwise EasyPermissions asks, and the answer comes back through the
        // callbacks below.
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            if(permissions[0].equals(Manifest.permission.CALL_PHONE)){
                callPhone();
            }
        } else {
            if(permissions[0].equals(Manifest.permission.CALL_PHONE)) {
                EasyPermissions.requestPermissions(this, "拨打电话之前需要获取拨打电话权限",
                        RC_CALLPHONE, permissions);
            }
        }
    }

    private void callPhone(){
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to start the
        // call.
        Uri uri = Uri.parse("tel:"+curPhone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing the result to EasyPermissions turns it into a call to onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 权限申请的回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the first granted permission is checked; the dial uses curPhone as set by the last
        // phone button.
        if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
            callPhone();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The first denial is only recorded. The next one resets the flag and, if the system will
        // no longer ask, offers the app settings screen, so a third denial is only recorded again.
        if (!hasDeniedPermission) {
            // 第一次拒绝时只做记录
            hasDeniedPermission = true;

        } else {
            // 当第一次请求之后还是拒绝了 提示权限的作用 并且提供手动申请权限
            hasDeniedPermission = false;

            // 检测权限是否已被永久拒绝
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
                    new AppSettingsDialog.Builder(this)
                            .setTitle("拨打电话权限已经被您拒绝")
                            .setRationale("如果不打开权限则无法使用该功能," + "点击确定去打开权限")
                            .setRequestCode(RC_CALLPHONE)
                            .build()
                            .show();
                }
            }
        }
    }

    public void search(String text){
        // Stores the text and reloads from page 1 with it.
        search_text = text;
        onRefresh();
    }

    /**
     * 页面被选中时，若列表为空则刷新数据
     * @param position
     */
    public void setPosition(int position) {
        // Reloads only when the index is above 4 and the list is still empty; for indexes 0 to 4
        // nothing happens, whatever the list holds.
        if(position > 4 && mList.size()==0){
            onRefresh();
        }
    }
}
