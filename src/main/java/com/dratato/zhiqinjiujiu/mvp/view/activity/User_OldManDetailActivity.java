/*
 * Runs the user's care-service detail screen. An HTML block passed in the launching intent is
 * shown in a web view, and a list of elders in care is requested once in init and filled in by
 * showResult. Each list row can start a call to a worker, open the live video list after a
 * disclaimer dialog, or open a web page of living information. The project button opens the
 * service project list. A call goes through a permission step: the row's number is stored in
 * curPhone, then callPhone dials it at once or after EasyPermissions reports the grant.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_OldManDetailAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.dialog.ExemptionInstructionDialog;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_OldManDetailModel;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 用户端老人详情
 */

public class User_OldManDetailActivity extends HeadActivity_YiZhan implements IBaseView {

    @BindView(R.id.mWebview)
    AdvancedWebView mWebview;
    @BindView(R.id.btn_OldmanProject)
    TextView btnOldmanProject;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Adapter over mList. showResult changes that same list object and then calls
     * notifyDataSetChanged, so mList must never be swapped for a new list.
     */
    private User_OldManDetailAdapter mAdapter;
    private List<User_OldManDetailModel> mList = new ArrayList<>();
    /**
     * Number of the worker chosen last. The grant can arrive later in onPermissionsGranted, and
     * callPhone reads the number from here, so the row click must set it before the permission
     * check.
     */
    private String curPhone = "";
    /**
     * One request code serves both the permission request and the app settings dialog.
     */
    public int RC_CALLPHONE = 10000;
    /**
     * Flips on each denial callback, so that only every second denial goes on to the settings
     * dialog check.
     */
    private boolean hasDeniedPermission = false;

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_oldmandetail;
    }

    @Override
    protected void init() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new User_OldManDetailAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Binding must come before setEmptyView. The layout-id form of setEmptyView inflates into
        // the bound RecyclerView and fails without one. The loading layout set next stays until a
        // successful response replaces it.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        // The elders in care: the request showResult reads.
        new com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter(this, this).request(new java.util.HashMap<String, String>(),
                com.dratato.zhiqinjiujiu.config.Constant.OLDMAN_SERVICELIST, false);
        mAdapter.setOnCallWorkerPhoneClick(new User_OldManDetailAdapter.OnCallWorkerPhoneClick() {
            @Override
            public void onCallWorkerPhoneClick(View view, String phone) {
                // Stored first, because requestPermissions may return before the grant and
                // callPhone only reads the field.
                curPhone = phone;
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
            }
        });
        mAdapter.setOnLookLiveVideoClick(new User_OldManDetailAdapter.OnLookLiveVideoClick() {
            @Override
            public void onLookLiveVideoClick(View view, int postion) {
                // A new dialog is made for each click. The video list opens only from this
                // dialog's callback, after the dialog is dismissed.
                final ExemptionInstructionDialog exemptionInstructionDialog = new ExemptionInstructionDialog(User_OldManDetailActivity.this);
                exemptionInstructionDialog.setOnCancelOrderClick(new ExemptionInstructionDialog.OnCancelOrderClick() {
                    @Override
                    public void onCancelOrderClick(View v) {
                        exemptionInstructionDialog.dismiss();
                        Common.openActivity(User_OldManDetailActivity.this, User_OldManVideoListActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                });
                exemptionInstructionDialog.show();
            }
        });

        mAdapter.setOnLookLiveInfoClick(new User_OldManDetailAdapter.OnLookLiveInfoClick() {
            @Override
            public void onLookLiveInfoClick(View view, int postion) {
                // Only a title is passed to the web view screen; the clicked position is not used.
                Bundle bundle = new Bundle();
                bundle.putString("title", "生活资料");
                Common.openActivity(User_OldManDetailActivity.this, Station_WebViewActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("至亲托老接转服务项目");
        // The "map" extra is a URL-style query string. UrlParse turns it into key/value pairs, and
        // only params_html is used. With no extra, or no such key, the web view stays blank.
        if (!Common.empty(getIntent().getStringExtra("map"))) {
            Map<String, String> bundleData = UrlParse.getUrlParams(getIntent().getStringExtra("map"));
            if (bundleData.containsKey("params_html")) {
                String params_html = bundleData.get("params_html");
                mWebview.loadHtml(params_html);
            }
        }
    }

    @Override
    public void showResult(String code, String msg, String url) {
        // Only success responses for the elder list endpoint are handled. Any other code leaves
        // the loading view in place.
        if (code.equals("0")) {
            if (url.equals("?s=api/member/oldageParentlist")) {
                // The list is cleared even when msg is empty, so a successful empty response shows
                // the no-data view instead of old rows.
                mList.clear();
                if (!Common.empty(msg)) {
                    List<User_OldManDetailModel> listTemp = JSON.parseArray(msg, User_OldManDetailModel.class);
                    mList.addAll(listTemp);
                }
                // This list arrives in one piece, so load-more is turned off.
                mAdapter.setEnableLoadMore(false);
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data_empty);
                } else {
                    mAdapter.removeAllHeaderView();
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.btn_OldmanProject)
    public void onViewClicked() {
        Common.openActivity(User_OldManDetailActivity.this, User_OldManServiceProjectListActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
    }


    /**
     * Only permissions[0] is checked, so callers must pass CALL_PHONE first. If the permission is
     * already held, it dials at once. Otherwise EasyPermissions asks the user, and the answer
     * comes back through onPermissionsGranted or onPermissionsDenied.
     */
    private void requestPermissions(String[] permissions) {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            // Already have permission, do the thing
            if (permissions[0].equals(Manifest.permission.CALL_PHONE)) {
                callPhone();
            }
        } else {
            // Do not have permissions, request them now
            if (permissions[0].equals(Manifest.permission.CALL_PHONE)) {
                EasyPermissions.requestPermissions(this, "拨打电话之前需要获取拨打电话权限", RC_CALLPHONE, permissions);
            }
        }
    }

    private void callPhone() {
        // Prefixes the stored number with tel:, so a stored 12345 becomes tel:12345.
        Uri numberToCall = Uri.parse("tel:" + curPhone);
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, numberToCall);
        startActivity(dialIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, User_OldManDetailActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Dials only when the first granted permission is CALL_PHONE.
        if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
            callPhone();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Trace: the first denial sets the flag to true and returns. The second denial resets it
        // to false and falls through. So the check below runs on every second denial only.
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
            return;
        } else {
            hasDeniedPermission = false;
        }
        // The settings dialog appears only when the user has chosen never to be asked again. It
        // reuses RC_CALLPHONE as its request code.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
                // This will display a dialog directing them to enable the permission in app settings.
                new AppSettingsDialog.Builder(this)
                        .setTitle("拨打电话权限已经被您拒绝")
                        .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                        .setRequestCode(RC_CALLPHONE)
                        .build().
                        show();
            }
        }
    }
}
