/*
 * Shows a paged, two-column list of star-rated social workers for the configured station, and lets
 * the user call a worker from the list. init sets up the grid, the adapter and the refresh and
 * load-more listeners, then calls onRefresh to load page 1. Refresh and load-more send the same
 * request, and showResult uses the shared page counter to decide whether to replace the list or
 * append to it. A call tap stores the worker's phone in curPhone. requestPermissions then either
 * calls at once or asks for CALL_PHONE and calls from onPermissionsGranted.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_StarWorkerAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_WorkerInfoModel;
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
 * 星级社工展示页
 */
public class User_StarWorkerActivity extends HeadActivity_YiZhan implements IBaseView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    List<ServiceOrderListModel> mList = new ArrayList<>();
    private User_StarWorkerAdapter mAdapter;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    @Override
    protected void init() {
        mSwipeContainer.setOnRefreshListener(this);

        // The span count of 2 puts two workers on each row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given mList itself, so showResult changes mList in place and then
        // notifies the adapter instead of handing it a new list.
        mAdapter = new User_StarWorkerAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);


        mAdapter.setOnCallPhoneTimeClick(new User_StarWorkerAdapter.OnCallPhoneTimeClick() {
            @Override
            public void onCallPhoneTimeClick(View view, int position) {
                // Reset on each tap so that onPermissionsGranted places at most one call for this
                // tap.
                hasGrantedPermission = false;
                // The phone is parsed from the item's sw_info JSON string at tap time, so
                // callPhone always dials the worker tapped last.
                curPhone = JSON.parseObject(mList.get(position).getSw_info(), User_WorkerInfoModel.class).getPhone();
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
            }
        });

        //为加载更多添加监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request is sent; if the reply fails, showResult
                // steps it back.
                page++;
                Map map = new HashMap();
                map.put("s_id", appConfigPB.getStation_id());
                map.put("page_size", "10");
                map.put("page", page + "");
                // Same endpoint and parameters as onRefresh; only the page value differs, and
                // showResult relies on it.
                new HttpsPresenter(User_StarWorkerActivity.this, User_StarWorkerActivity.this).request(map, "?s=api/member/socialworkerlist", false);
            }
        }, mRecyclerView);
        // Loads page 1 as soon as the screen is set up.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("星级社工展示");
    }

    @Override
    public void showResult(String code, String data, String url) {
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Example: a page-2 reply with 10 items is appended and load-more stays on; a reply with 7
        // items is appended and load-more is switched off.
        if (code.equals("0") && url.equals("?s=api/member/socialworkerlist")) {
            // Page 1 replaces the list; later pages append and end the load-more.
            if (page == 1) {
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }
            if (!Common.empty(data)) {
                List<ServiceOrderListModel> list = JSON.parseArray(data, ServiceOrderListModel.class);
                mList.addAll(list);
                // A page shorter than the page_size of 10 is taken as the last page.
                mAdapter.setEnableLoadMore(list.size() >= 10);
            } else {
                mAdapter.setEnableLoadMore(false);
            }
            mAdapter.notifyDataSetChanged();
        } else if ("?s=api/member/socialworkerlist".equals(url) && page > 1) {
            // A failed later page rolls the counter back, so the next load-more asks for the same
            // page again; a failed page-1 reply leaves the current list untouched.
            page--;
            mAdapter.loadMoreComplete();
        }
    }

    //* ====================  动态拨打电话权限 ====================
    //*  拨打电话需要CALL_PHONE权限

    private void requestPermissions(String[] perms) {
        // Only perms[0] is examined; the one caller passes a single permission.
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (perms[0].equals(Manifest.permission.CALL_PHONE)) {
                callPhone();
            }

        } else {
            if (perms[0].equals(Manifest.permission.CALL_PHONE)) {
                // The answer comes back through onRequestPermissionsResult, which hands it to
                // EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied.
                EasyPermissions.requestPermissions(this, "拨打电话之前需要获取拨打电话权限", RC_CALLPHONE, perms);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public int RC_CALLPHONE = 10001;

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Guards against a second granted callback for the same tap dialing twice.
        if (!hasGrantedPermission) {
            hasGrantedPermission = true;
            if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
                callPhone();
            }

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // This flag alternates: the first denial callback only sets it, and the next one clears it
        // and shows the settings dialog if the permission is permanently denied, so the dialog can
        // appear at most on every second denial.
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
        } else {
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
    }


    private void callPhone() {
        // ACTION_CALL places the call without a dialer confirmation step, which is why CALL_PHONE
        // is required first.
        Uri uri = Uri.parse("tel:" + curPhone);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showResult clear the list before filling it.
        page = 1;
        Map map = new HashMap();
        map.put("s_id", appConfigPB.getStation_id());
        map.put("page_size", "10");
        map.put("page", page + "");
        new HttpsPresenter(User_StarWorkerActivity.this, User_StarWorkerActivity.this).request(map, "?s=api/member/socialworkerlist", false);
    }

    /**
     * 拨打电话应该添加权限
     */
    private boolean hasGrantedPermission = false;
    private boolean hasDeniedPermission = false;
    /** The phone of the worker whose call button was tapped last. */
    private String curPhone = "";
    /**
     * One-based page counter shared by onRefresh, the load-more listener and showResult.
     */
    private int page = 1;


    @Override
    protected int getContentViewId() {
        // This layout must contain the mRecyclerView and mSwipeContainer ids that the binding
        // class looks up.
        return R.layout.include_recyclerview;
    }

}
