/*
 * Shows one page-by-page list of worker service tasks, filtered by the status given to
 * newInstance, and lets the user phone a number chosen from a list item. initView sets up the list
 * and then calls onRefresh for page 1; scrolling to the end asks for the next page. Every reply
 * comes back through showResult, which either replaces or appends items depending on the shared
 * page counter. A phone tap stores the chosen number in curPhone and then checks the call
 * permission; callPhone runs either at once or later from the EasyPermissions callbacks.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.worker.TaskStatisticsListAdapter;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.CallPhoneDialog;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_TaskListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Worker_TaskStatisticsListActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class TaskStatisticsListFragment_Worker extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView,
        EasyPermissions.PermissionCallbacks{
    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer) SwipeRefreshLayout mSwipeContainer;

    /**
     * Owned by the adapter as its data; showResult changes it in place and then calls
     * notifyDataSetChanged.
     */
    List<Worker_TaskListModel> mList = new ArrayList<>();
    private TaskStatisticsListAdapter mAdapter;
    private HttpsPresenter mHttpsPresenter;

    /**
     * Replaced from the arguments in initView and sent as "fluter_type" in every list request.
     */
    private String status_order = "0";
    /**
     * One-based page counter shared by onRefresh, load-more and showResult, which uses it to
     * decide between clearing and appending.
     */
    private int page = 1;
    private int curPosition = -1;
    /**
     * Set before the permission check, because a grant arrives later through a callback and
     * callPhone reads this field then.
     */
    private String curPhone = "";

    /**
     * The status is stored under "status", which initView reads back, so the fragment must be
     * created through this method.
     */
    public static TaskStatisticsListFragment_Worker newInstance(String status_order){
        Bundle args = new Bundle();
        args.putString("status", status_order);
        TaskStatisticsListFragment_Worker fragment = new TaskStatisticsListFragment_Worker();
        fragment.setArguments(args);
        return fragment;
    }
    @Override protected void initView() {
        // The cast means the host activity must be a Worker_TaskStatisticsListActivity.
        mHttpsPresenter = new HttpsPresenter(this, ((Worker_TaskStatisticsListActivity)(getActivity())));
        mSwipeContainer.setOnRefreshListener(this);
        // Must be read before the onRefresh call at the end of initView, since the request sends
        // it.
        status_order = getArguments().getString("status");

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new TaskStatisticsListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Binding lets the adapter inflate empty views from a layout id, as on the next line.
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Placeholder shown while the first page loads; showResult swaps in not_has_data if
        // nothing arrives.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                // Increments before the request, so going from page 1 asks for "2"; showResult
                // steps back on failure.
                page++;
                Map<String,String> map = new HashMap<>();
                map.put("page_size", "10");
                map.put("page", page+"");
                map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                map.put("fluter_type", status_order);
                mHttpsPresenter.request(map, "?s=api/order/swOrderServiceTaskList", false);
            }
        }, mRecyclerView);

        mAdapter.setOnCallPhoneClick(new TaskStatisticsListAdapter.OnCallPhoneClick() {
            @Override
            public void onCallPhoneClick(View view, String type, String model) {
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(getActivity(), type, model);
                callPhoneDialog.setOnCallEmergencyContactPhoneClick(new CallPhoneDialog.OnCallEmergencyContactPhoneClick() {
                    @Override
                    public void onCallEmergencyContactPhoneClick(View view, String phone) {
                        curPhone = phone;
                        callPhoneDialog.dismiss();
                        // Cleared so that onPermissionsGranted places the call once for this
                        // attempt.
                        hasGrantedPermission = false;
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
                    }
                });
                callPhoneDialog.setOnCallServiceObjectPhoneClick(new CallPhoneDialog.OnCallServiceObjectPhoneClick() {
                    @Override
                    public void onCallServiceObjectPhoneClick(View view, String phone) {
                        curPhone = phone;
                        callPhoneDialog.dismiss();
                        hasGrantedPermission = false;
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
                    }
                });

                callPhoneDialog.show();
            }
        });
        onRefresh();
    }

    @Override public void onRefresh() {
        // Going back to page 1 makes showResult clear the list instead of appending to it.
        page = 1;
        Map<String,String> map = new HashMap<>();
        map.put("page_size", "10");
        map.put("page", page+"");
        map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        map.put("fluter_type", status_order);
        mHttpsPresenter.request(map, "?s=api/order/swOrderServiceTaskList", false);
    }

    /**
     * Presenter callback for every request; only the task list URL is handled.
     */
    @Override public void showResult(String msgcode, String data, String url) {
        // Null check guards against a reply that arrives after the views are unbound.
        if (mSwipeContainer != null){
            mSwipeContainer.setRefreshing(false);
        }
        // Only a "0" code for the task list URL changes the data; any other result stops the
        // refresh spinner and, during load-more, marks the load as failed and restores the page.
        if(msgcode.equals("0") && url.equals("?s=api/order/swOrderServiceTaskList")){
            if(page == 1){
                mList.clear();
            }else {
                mAdapter.loadMoreComplete();
            }
            if(!Common.empty(data)){
                List<Worker_TaskListModel> itemList = JSON.parseArray(data, Worker_TaskListModel.class);
                mList.addAll(itemList);
                // 10 matches page_size: a full page may mean more items exist, while 7 items turn
                // load-more off.
                if(itemList.size() >= 10){
                    mAdapter.setEnableLoadMore(true);
                }else{
                    mAdapter.setEnableLoadMore(false);
                }
            }else{
                mAdapter.setEnableLoadMore(false);
            }
            if(mList.size() == 0){
                mAdapter.setEmptyView(R.layout.not_has_data);
            }else{
                mAdapter.removeAllHeaderView();
            }
            mAdapter.notifyDataSetChanged();
        }else if(url.equals("?s=api/order/swOrderServiceTaskList")){
            // A failed page 3 sets page back to 2, so the next load-more asks for 3 again.
            if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            } else if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
    }

    @Override protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    /**
     * Passed to both the system permission request and the settings dialog.
     */
    public int RC_CALLPHONE = 10001;
    private boolean hasGrantedPermission = false;//有没有获得权限 true表示获得了
    private boolean hasDeniedPermission = false;//有没有拒绝权限
    /**
     * Only the first entry is checked, and only CALL_PHONE is acted on.
     */
    private void requestPermissions(String[] perms){
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {//有该权限
            if(perms[0].equals(Manifest.permission.CALL_PHONE)){
                callPhone();//打电话
            }
        }else{//无该权限
            if(perms[0].equals(Manifest.permission.CALL_PHONE)){
                EasyPermissions.requestPermissions(this, "拨打电话之前需要获取拨打电话权限", RC_CALLPHONE, perms);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发EasyPermission
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The flag makes sure a single grant places only one call.
        if(!hasGrantedPermission) {
            hasGrantedPermission = true;
            if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
                callPhone();//打电话
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denials alternate: when the flag is clear, this call only sets it and returns; the next
        // call clears it and, if the denial is permanent, offers the app settings screen.
        if(!hasDeniedPermission){
            hasDeniedPermission = true;
            return;
        }
        hasDeniedPermission = false;
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if(perms.get(0).equals(Manifest.permission.CALL_PHONE))
                new AppSettingsDialog.Builder(this).setTitle("拨打电话权限已经被您拒绝")
                        .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                        .setRequestCode(RC_CALLPHONE)//requestCode 会一并带到 onActivityResult 方法中
                        .build()
                        .show();
        }
    }

    /**
     * ACTION_CALL dials without asking, so it needs CALL_PHONE; both callers reach it only after
     * the permission is held.
     */
    private void callPhone(){
        Uri uri = Uri.parse("tel:" + curPhone);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        startActivity(intent);
    }
}
