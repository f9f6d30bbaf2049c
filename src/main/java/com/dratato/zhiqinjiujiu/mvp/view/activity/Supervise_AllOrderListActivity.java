/*
 * Shows a list of service orders narrowed by a star filter and a time filter, and lets the user
 * dial a phone number taken from an order row. The filter options are fetched first with
 * su_orderListFilter. When showResult receives them, it fills both option lists, labels the two
 * buttons with the titles that match the current star and time, and then requests
 * su_orderfilterlist with those values. Every HttpsPresenter reply comes back through showResult,
 * which tells requests apart by url. Picking a sheet option or pulling to refresh repeats the list
 * request, and phone clicks store the number in curPhone before passing the CALL_PHONE permission
 * check.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.supervise.Supervise_ServiceOrderListAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.ActionSheetDialog;
import com.dratato.zhiqinjiujiu.mvp.model.supervise.AllOrderTypeModel;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.PopupwindowModel;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements IBaseView so each HttpsPresenter built here reports back to showResult, and is the
 * swipe container's refresh listener.
 */
public class Supervise_AllOrderListActivity extends HeadActivity_YiZhan implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mIncome)
    TextView mIncome;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.btn_OrderType)
    TextView btnOrderType;
    @BindView(R.id.btn_FilterTime)
    TextView btnFilterTime;

    /**
     * Star options from the filter reply, kept in reply order; the action sheet lists them in the
     * same order, so sheet position n maps to index n - 1.
     */
    private List<PopupwindowModel> mFilterList = new ArrayList<>();
    /**
     * Time options from the filter reply, in reply order, with the same position-to-index mapping
     * as mFilterList.
     */
    private List<PopupwindowModel> mFilterTimeList = new ArrayList<>();

    private Supervise_ServiceOrderListAdapter mAdapter;

    /**
     * The current filter values sent as time and star in every list request; they start at "0" and
     * can be replaced by intent extras, the filter reply or a sheet choice.
     */
    private String time = "0";
    private String star = "0";

    @Override
    protected int getContentViewId() {
        return R.layout.supervise_activity_allorderlist;
    }

    /**
     * Backing rows handed to the adapter; showResult clears and refills it in place, then calls
     * notifyDataSetChanged.
     */
    List<ServiceOrderListModel> mList = new ArrayList<>();

    @Override
    protected void init() {
        // s_id is appConfigPB's current sid, or the app config's station_id when that is empty;
        // every request in this class makes the same choice.
        Map<String, String> map = new HashMap<>();
        if (!Common.empty(appConfigPB.getCur_sid())) {
            map.put("s_id", appConfigPB.getCur_sid());
        } else {
            map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        }
        map.put("g_id", appConfigPB.getCur_gid());
        // Its reply, handled in showResult, resolves the filters and then issues the list request.
        new HttpsPresenter(this, this).request(map, "?s=api/suorder/su_orderListFilter", false);

        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new Supervise_ServiceOrderListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The refreshing layout stays as the empty view until a list reply either swaps in
        // not_has_data or fills rows.
        mAdapter.setEmptyView(R.layout.include_refreshing);

        // Both phone callbacks only remember the number and go through requestPermissions, so
        // dialing happens at once if the permission is held, or later in onPermissionsGranted.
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

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("\u5168\u90e8\u8ba2\u5355");
        // Non-empty star and time extras override the defaults; empty or absent extras leave them
        // unchanged.
        if (!Common.empty(getIntent().getStringExtra("star"))) {
            star = getIntent().getStringExtra("star");
        }
        if (!Common.empty(getIntent().getStringExtra("time"))) {
            time = getIntent().getStringExtra("time");
        }

        // Requests the list straight away with these values, without waiting for the filter
        // options to arrive.
        if (!Common.empty(star) && !Common.empty(time)) {
            Map<String, String> map = new HashMap<>();
            if (!Common.empty(appConfigPB.getCur_sid())) {
                map.put("s_id", appConfigPB.getCur_sid());
            } else {
                map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
            }
            map.put("g_id", appConfigPB.getCur_gid());
            map.put("star", star);
            map.put("time", time);

            new HttpsPresenter(this, this).request(map, "?s=api/Suorder/su_orderfilterlist", false);
        }
    }

    /**
     * Shared by the permission request and the settings dialog, so both report under the same
     * code.
     */
    public int RC_CALLPHONE = 10000;

    /**
     * Only perms[0] is checked, so callers must put CALL_PHONE first; with the permission held it
     * dials at once, otherwise it asks with a rationale and the answer comes back through
     * onRequestPermissionsResult.
     */
    private void requestPermissions(String[] perms) {
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (perms[0].equals(Manifest.permission.CALL_PHONE)) {
                callPhone();
            }
        } else {
            if (perms[0].equals(Manifest.permission.CALL_PHONE)) {
                EasyPermissions.requestPermissions(this, "\u62e8\u6253\u7535\u8bdd\u4e4b\u524d\u9700\u8981\u83b7\u53d6\u62e8\u6253\u7535\u8bdd\u6743\u9650",
                        RC_CALLPHONE, perms);
            }
        }
    }

    private String curPhone = "";

    /**
     * Opens the dialer with the number filled in rather than placing the call itself; it does
     * nothing while curPhone is empty.
     */
    public void callPhone() {
        if (!Common.empty(curPhone)) {
            Uri uri = Uri.parse("tel:" + curPhone);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
            callPhone();
        }
    }

    private boolean hasDeniedPermission = false;

    // The first denial is ignored; only the next one may open the settings dialog
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
        } else {
            hasDeniedPermission = false;
            // On each second denial the flag is reset, but the settings dialog appears only when
            // some permission is permanently denied.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
                    new AppSettingsDialog.Builder(this)
                            .setTitle("\u62e8\u6253\u7535\u8bdd\u6743\u9650\u5df2\u7ecf\u88ab\u60a8\u62d2\u7edd")
                            .setRationale("\u5982\u679c\u4e0d\u6253\u5f00\u6743\u9650\u5219\u65e0\u6cd5\u4f7f\u7528\u8be5\u529f\u80fd,\u70b9\u51fb\u786e\u5b9a\u53bb\u6253\u5f00\u6743\u9650")
                            .setRequestCode(RC_CALLPHONE).build()
                            .show();
                }
            }
        }
    }

    @Override
    public void showResult(String code, String data, String url) {
        // Stops the spinner for every reply, failures included; the null check covers a reply that
        // arrives after unbind has cleared the field.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Replies whose code is not "0" are dropped, and the list and buttons keep their current
        // state.
        if (code.equals("0")) {
            if (url.equals("?s=api/suorder/su_orderListFilter")) {
                if (!Common.empty(data)) {
                    AllOrderTypeModel model = JSON.parseObject(data, AllOrderTypeModel.class);
                    if (!Common.empty(model.getStar_filter())) {
                        mFilterList.clear();
                        mFilterList.addAll(JSON.parseArray(model.getStar_filter(), PopupwindowModel.class));
                        // Example: with star "0" and option values "2", "0", the button takes the
                        // second option's title; if no value matches, the label stays unchanged.
                        if (!Common.empty(star)) {
                            for (int i = 0, len = mFilterList.size(); i < len; i++) {
                                if (mFilterList.get(i).getValue().equals(star)) {
                                    btnOrderType.setText(mFilterList.get(i).getTitle());

                                    break;
                                }
                            }

                        } else {
                            // With no current star, the first option's value becomes the filter,
                            // but the button label is not changed.
                            star = mFilterList.get(0).getValue();
                        }

                    }

                    if (!Common.empty(model.getTime_filter())) {
                        mFilterTimeList.clear();
                        mFilterTimeList.addAll(JSON.parseArray(model.getTime_filter(), PopupwindowModel.class));
                        if (!Common.empty(time)) {
                            for (int i = 0, len = mFilterTimeList.size(); i < len; i++) {
                                if (mFilterTimeList.get(i).getValue().equals(time)) {
                                    btnFilterTime.setText(mFilterTimeList.get(i).getTitle());
                                    break;
                                }
                            }

                        } else {
                            time = mFilterTimeList.get(0).getValue();
                        }
                    }

                    Map<String, String> map = new HashMap<>();
                    if (!Common.empty(appConfigPB.getCur_sid())) {
                        map.put("s_id", appConfigPB.getCur_sid());
                    } else {
                        map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                    }
                    map.put("g_id", appConfigPB.getCur_gid());
                    map.put("star", star);
                    map.put("time", time);
                    // Chains the list request with the resolved star and time, using the
                    // two-argument request call.
                    new HttpsPresenter(this, this).request(map, "?s=api/Suorder/su_orderfilterlist");
                }
            } else if (url.equals("?s=api/Suorder/su_orderfilterlist")) {
                // The list is replaced, not appended; empty data leaves it empty and leads to the
                // no-data view.
                mList.clear();
                if (!Common.empty(data)) {
                    List<ServiceOrderListModel> list = JSON.parseArray(data, ServiceOrderListModel.class);
                    mList.addAll(list);
                }

                // This list has no paging, so load-more stays off.
                mAdapter.setEnableLoadMore(false);
                // An empty result shows not_has_data; otherwise headers and footers are cleared
                // before one divider footer is added, so repeated refreshes do not stack footers.
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.include_dividerview_recyclerview, null));
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    // Sheet item positions start at 1
    @OnClick({R.id.btn_OrderType, R.id.btn_FilterTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_OrderType:
                // The sheet is rebuilt on every click from the current option list, so it shows
                // the latest filter reply; before that reply arrives it has no items.
                ActionSheetDialog dialog = new ActionSheetDialog(this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true);
                for (int i = 0, len = mFilterList.size(); i < len; i++) {
                    dialog.addSheetItem(mFilterList.get(i).getTitle(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            // Example: tapping the third item reads mFilterList.get(2).
                            btnOrderType.setText(mFilterList.get(position - 1).getTitle());
                            star = mFilterList.get(position - 1).getValue();
                            // Resends the list request with the new star and the unchanged time.
                            onRefresh();
                        }
                    });
                }
                dialog.show();
                break;
            case R.id.btn_FilterTime:
                ActionSheetDialog dialog2 = new ActionSheetDialog(this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true);
                for (int i = 0, len = mFilterTimeList.size(); i < len; i++) {
                    dialog2.addSheetItem(mFilterTimeList.get(i).getTitle(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            btnFilterTime.setText(mFilterTimeList.get(position - 1).getTitle());
                            time = mFilterTimeList.get(position - 1).getValue();
                            // Resends the list request with the new time and the unchanged star.
                            onRefresh();
                        }
                    });
                }
                dialog2.show();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Builds the same parameters as the chained request in showResult, from the current star
        // and time; showResult stops the spinner when the reply comes.
        Map<String, String> map = new HashMap<>();
        if (!Common.empty(appConfigPB.getCur_sid())) {
            map.put("s_id", appConfigPB.getCur_sid());
        } else {
            map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        }
        map.put("g_id", appConfigPB.getCur_gid());
        map.put("star", star);
        map.put("time", time);
        new HttpsPresenter(this, this).request(map, "?s=api/Suorder/su_orderfilterlist");
    }
}
