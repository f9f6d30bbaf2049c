/*
 * Shows one tab of supervised service orders as a paged list and lets the user act on each order.
 * The status passed to newInstance becomes the orderstatus filter. onRefresh loads page 1 and the
 * adapter's load-more hook loads later pages, both through HttpsPresenter, and showResult receives
 * every reply and branches on the request path. Row buttons open cancel, pause, rate or complaint
 * flows, and their order operations come back to the same showResult. Call buttons store the
 * number in curPhone and pass the EasyPermissions check before the dialer opens. Every request
 * casts the host activity to Supervise_MainActivity, so the fragment must be hosted by it.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.supersive;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.supervise.Supervise_ServiceOrderListAdapter;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.CancelOrderDialog_User;
import com.dratato.zhiqinjiujiu.dialog.EvaluateDialog_Success;
import com.dratato.zhiqinjiujiu.dialog.EvaluateDialog_User;
import com.dratato.zhiqinjiujiu.dialog.LookEvaluationDialog;
import com.dratato.zhiqinjiujiu.dialog.StopOrderDialog_User;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Supervise_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_ComplaintFeedbackActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_SendRedEnvelopesActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.utils.UrlParse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class OrderFragment_Supervise_Item extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView, EasyPermissions.PermissionCallbacks {

    /**
     * Rows behind the adapter. They are cleared only when a page-1 reply arrives and otherwise
     * grow with each appended page, so row-click positions index straight into this list.
     */
    List<ServiceOrderListModel> mList = new ArrayList<>();

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private Supervise_ServiceOrderListAdapter mAdapter;
    /**
     * Order status filter sent as orderstatus; it stays "0" until initView copies the value from
     * the arguments.
     */
    private String status_order = "0";
    /**
     * Last page requested, counted from 1. Load-more raises it before sending and a failed reply
     * steps it back, so it names the last page asked for or loaded.
     */
    private int page = 1;
    /**
     * Number to dial. Either call button sets it just before the permission check, and callPhone
     * reads it later, possibly after the permission prompt returns.
     */
    private String curPhone = "";
    /**
     * Set when a rating is submitted so the next orderOperation reply shows the rating-success
     * dialog instead of the plain toast. Each orderOperation reply that reaches showResult leaves
     * it false.
     */
    private boolean isEvaluate = false;
    /** The order rated last, kept at submit time: the reload after the reply may drop it from this tab. */
    private ServiceOrderListModel evaluatedOrder;
    /**
     * Request code shared by the phone permission prompt and by the app-settings dialog shown
     * after a permanent denial.
     */
    public int RC_CALLPHONE = 10000;
    /**
     * Flips on each denial, so only every second denial goes on to the settings-dialog check.
     */
    private boolean hasDeniedPermission = false;

    /**
     * Builds a tab fragment and stores its status string in the arguments, so the value survives
     * fragment re-creation and is read back in initView.
     */
    public static OrderFragment_Supervise_Item newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        OrderFragment_Supervise_Item fragment = new OrderFragment_Supervise_Item();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        mSwipeContainer.setOnRefreshListener(this);
        // Requires the fragment to have been created through newInstance, which sets the arguments
        // this reads.
        status_order = getArguments().getString("status");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new Supervise_ServiceOrderListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Placeholder shown while the first page loads; showResult replaces it with the no-data
        // layout when a reply leaves the list empty.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request. If the reply fails, showResult steps it
                // back and calls loadMoreFail, so the next scroll retries the same page. Example:
                // a failed request for page 2 returns page to 1, and the retry asks for 2 again.
                page++;
                Map<String, String> mMap = new HashMap<>();
                // Prefers the current station id and falls back to the configured station id when
                // the current one is empty. onRefresh builds the same map, so both must change
                // together.
                if (!Common.empty(AppConfigManager.getInitedAppConfig().getCur_sid())) {
                    mMap.put("s_id", AppConfigManager.getInitedAppConfig().getCur_sid());
                } else {
                    mMap.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                }
                mMap.put("g_id", AppConfigManager.getInitedAppConfig().getCur_gid());
                mMap.put("orderstatus", status_order);
                // Page size 10 must match the threshold in showResult, which keeps loading enabled
                // only when a page returns at least 10 rows.
                mMap.put("page_size", "10");
                mMap.put("page", page + "");
                new HttpsPresenter(OrderFragment_Supervise_Item.this, (Supervise_MainActivity) getActivity()).request(mMap, "?s=api/suorder/orderSuList", false);
            }
        }, mRecyclerView);
        // Tapping a row opens the screen that UrlParse resolves from the row's href and passes the
        // href along. An empty result does nothing and an unknown class is only logged.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (!Common.empty(UrlParse.getJumpClass(mList.get(position).getHref()))) {
                        Common.openActivity(getActivity(), UrlParse.getJumpClass(mList.get(position).getHref()), mList.get(position).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // Both call buttons follow one path: remember the number, then dial once the phone
        // permission is held or granted.
        mAdapter.setOnCallUserPhoneClick(new Supervise_ServiceOrderListAdapter.OnCallUserPhoneClick() {
            @Override
            public void onCallUserPhoneClick(View view, String phone) {
                curPhone = phone;
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
            }
        });
        mAdapter.setOnCallWorkerPhoneClick(new Supervise_ServiceOrderListAdapter.OnCallWorkerPhoneClick() {
            @Override
            public void onCallWorkerPhoneClick(View view, String phone) {
                curPhone = phone;
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
            }
        });
        mAdapter.setOnOperationOrderClick(new Supervise_ServiceOrderListAdapter.OnOperationOrderClick() {
            @Override
            public void onOperationOrderClick(View view, int position, JSONObject jsonObject) {
                // Carries the order ids from the row's action JSON. Each branch below adds its own
                // fields only when the user confirms in its dialog, and every confirmed action
                // posts to orderOperation.
                Map<String, String> mMap = new HashMap<>();
                if (jsonObject.containsKey("order_goods_id")) {
                    mMap.put("order_goods_id", jsonObject.getString("order_goods_id"));
                }
                if (jsonObject.containsKey("order_id")) {
                    mMap.put("order_id", jsonObject.getString("order_id"));
                }
                // The action is chosen by opera_type; an unknown type or a JSON without that key
                // does nothing.
                if (jsonObject.containsKey("opera_type")) {
                    if (jsonObject.getString("opera_type").equals("ordercancel")) {
                        //取消订单
                        CancelOrderDialog_User cancelOrderDialog = new CancelOrderDialog_User(getActivity(), mList.get(position).getOrder_goods_id());
                        cancelOrderDialog.setOnCancelOrderClick(new CancelOrderDialog_User.OnCancelOrderClick() {
                            @Override
                            public void onCancelOrderClick(View view, String orderId) {
                                cancelOrderDialog.dismiss();
                                // The string the cancel dialog hands back is sent as
                                // cancel_reason.
                                mMap.put("opera_type", jsonObject.getString("opera_type"));
                                mMap.put("cancel_reason", orderId);
                                new HttpsPresenter(OrderFragment_Supervise_Item.this, (Supervise_MainActivity) getActivity()).request(mMap, "?s=api/order/orderOperation");
                            }
                        });
                        cancelOrderDialog.show();
                    } else if (jsonObject.getString("opera_type").equals("evaluateDetail")) {
                        //查看评论
                        if (Common.empty(mList.get(position).getEva_info())) {
                            ToastUtil.showShort("暂时没有可供查看的评论");
                        } else {
                            LookEvaluationDialog evaluationDialog = new LookEvaluationDialog(getActivity(), mList.get(position).getEva_info());
                            evaluationDialog.show();
                        }
                    } else if (jsonObject.getString("opera_type").equals("orderstop")) {
                        //订单暂停
                        StopOrderDialog_User stopOrderDialog = new StopOrderDialog_User(getActivity(), mList.get(position).getOrder_goods_id());
                        stopOrderDialog.setOnCancelOrderClick(new StopOrderDialog_User.OnCancelOrderClick() {
                            @Override
                            public void onCancelOrderClick(View view, String stopReason, String stopText) {
                                stopOrderDialog.dismiss();
                                mMap.put("opera_type", jsonObject.getString("opera_type"));
                                mMap.put("stop_reason", stopReason);
                                mMap.put("stop_text", stopText);
                                new HttpsPresenter(OrderFragment_Supervise_Item.this, (Supervise_MainActivity) getActivity()).request(mMap, "?s=api/order/orderOperation");
                            }
                        });
                        stopOrderDialog.show();
                    } else if (jsonObject.getString("opera_type").equals("orderevaluate")) {
                        //评价
                        EvaluateDialog_User evaluateDialog = new EvaluateDialog_User(getActivity());
                        evaluateDialog.setOnCancelOrderClick(new EvaluateDialog_User.OnCancelOrderClick() {
                            @Override
                            public void onCancelOrderClick(View view, String evaluateText, String evaluateTag, String starCount, String isSecret, String tagsContent) {
                                // The flag and the chosen order are set before the request. The
                                // reply can then tell a rating from other operations and still
                                // know which order to open the red-envelope screen for.
                                isEvaluate = true;
                                evaluatedOrder = mList.get(position);
                                evaluateDialog.dismiss();
                                mMap.put("opera_type", jsonObject.getString("opera_type"));
                                mMap.put("evaluate_tag", evaluateTag);
                                mMap.put("tags_content", tagsContent);
                                mMap.put("evalute_text", evaluateText);
                                // sw_id comes from the list row, not from the action JSON.
                                mMap.put("sw_id", mList.get(position).getSw_id());
                                mMap.put("is_secret", isSecret);
                                mMap.put("star_count", starCount);
                                new HttpsPresenter(OrderFragment_Supervise_Item.this, (Supervise_MainActivity) getActivity()).request(mMap, "?s=api/order/orderOperation");
                            }
                        });
                        evaluateDialog.show();
                    } else if (jsonObject.getString("opera_type").equals("ordercomplaintsub")) {
                        //投诉反馈
                        Bundle bundle = new Bundle();
                        bundle.putString("opera_type", jsonObject.getString("opera_type"));
                        bundle.putString("order_goods_id", jsonObject.getString("order_goods_id"));
                        bundle.putString("order_id", jsonObject.getString("order_id"));
                        Common.openActivity(getActivity(), User_ComplaintFeedbackActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                    }
                }
            }
        });
        // Loads the first page as soon as the views and listeners are ready.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showResult clear the list instead of appending to it.
        page = 1;
        Map<String, String> mMap = new HashMap<>();
        if (!Common.empty(AppConfigManager.getInitedAppConfig().getCur_sid())) {
            mMap.put("s_id", AppConfigManager.getInitedAppConfig().getCur_sid());
        } else {
            mMap.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        }
        mMap.put("g_id", AppConfigManager.getInitedAppConfig().getCur_gid());
        mMap.put("orderstatus", status_order);
        mMap.put("page_size", "10");
        mMap.put("page", page + "");
        new HttpsPresenter(OrderFragment_Supervise_Item.this, (Supervise_MainActivity) getActivity()).request(mMap, "?s=api/suorder/orderSuList", false);
    }

    /**
     * Single entry point for replies to every request this fragment sends; url tells the list
     * query apart from order operations.
     */
    @Override
    public void showResult(String status, String jsondata, String url) {
        // Stops the pull-to-refresh spinner for any reply. The null check covers a reply that
        // lands after the views are unbound.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Replies are applied only when status is "0"; any other status only stops the spinner,
        // steps a load-more page back and clears the evaluation flag.
        if (status.equals("0")) {
            if (url.equals("?s=api/suorder/orderSuList")) {
                // Page 1 replaces the list; later pages append and close the load-more footer.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(jsondata)) {
                    List<ServiceOrderListModel> mlist = JSON.parseArray(jsondata, ServiceOrderListModel.class);
                    mList.addAll(mlist);
                    // A full page of 10 or more rows means more may follow. Example: 10 rows keeps
                    // load-more on, while 7 rows or an empty body turns it off.
                    if (mlist.size() >= 10) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // An empty list after the reply shows the no-data view. Otherwise headers and
                // footers are cleared before one divider footer is added, so repeated refreshes do
                // not stack footers.
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_dividerview_recyclerview, null));
                }
                mAdapter.notifyDataSetChanged();
            } else if (url.equals("?s=api/order/orderOperation")) {
                // A rating reply shows the success dialog, whose button opens the red-envelope
                // screen for evaluatedOrder; other operations just show a toast. In both cases the
                // host activity's refreOrderData is called afterwards.
                if (isEvaluate) {
                    isEvaluate = false;
                    EvaluateDialog_Success evaluateDialog_success = new EvaluateDialog_Success(getActivity());
                    evaluateDialog_success.setOnSendRedBugClick(new EvaluateDialog_Success.OnSendRedBugClick() {
                        @Override
                        public void onSendRedBugClick(View view) {
                            evaluateDialog_success.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("item", evaluatedOrder);
                            Common.openActivity(getActivity(), User_SendRedEnvelopesActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                        }
                    });
                    evaluateDialog_success.show();
                } else {
                    ToastUtil.showShort("操作成功");
                }
                ((Supervise_MainActivity) getActivity()).refreOrderData();
            }
        } else if (url.equals("?s=api/suorder/orderSuList")) {
            // Only load-more pages are rolled back. A failed page-1 load leaves page at 1 and
            // keeps the current rows on screen.
            if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            }
        } else if (url.equals("?s=api/order/orderOperation")) {
            // Clears the rating flag so a later non-rating operation is not treated as a rating.
            isEvaluate = false;
        }
    }

    /**
     * Only the first permission in the array is examined, and only CALL_PHONE is handled. If it is
     * held the dialer opens at once; otherwise EasyPermissions prompts and the result arrives in
     * onPermissionsGranted or onPermissionsDenied.
     */
    private void requestPermissions(String[] permission) {
        if (EasyPermissions.hasPermissions(getActivity(), permission)) {
            if (permission[0].equals(Manifest.permission.CALL_PHONE)) {
                callPhone();
            }
        } else {
            if (permission[0].equals(Manifest.permission.CALL_PHONE)) {
                EasyPermissions.requestPermissions(this, "拨打电话之前需要获取拨打电话权限", RC_CALLPHONE, permission);
            }
        }
    }

    /**
     * Opens the dialer with curPhone filled in rather than placing the call; an empty number does
     * nothing.
     */
    public void callPhone() {
        if (!Common.empty(curPhone)) {
            Uri uri = Uri.parse("tel:" + curPhone);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
        }
    }

    /**
     * Forwards the system result to EasyPermissions, which calls back onPermissionsGranted or
     * onPermissionsDenied on this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
            callPhone();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The first denial only sets the flag and returns; the next one resets it and goes on to
        // the settings check, so the two alternate. Example: deny, deny gives nothing and then the
        // check, and a third deny gives nothing again.
        if (hasDeniedPermission == false) {
            hasDeniedPermission = true;
            return;
        } else {
            hasDeniedPermission = false;
        }
        // Once the permission is permanently denied the system no longer prompts, so the dialog
        // sends the user to app settings instead.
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

    /**
     * Loads a tab lazily: a position above 4 with no rows yet runs onRefresh. Lower positions, and
     * tabs that already have rows, are left alone.
     */
    public void setPosition(int position) {
        if (position > 4) {
            if (mList.size() == 0) {
                onRefresh();
            }
        }
    }
}
