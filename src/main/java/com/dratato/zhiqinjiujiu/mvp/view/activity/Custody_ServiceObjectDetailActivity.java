/*
 * Shows one service member's profile and account balances, and lets the user call that member or
 * their emergency contact. init sends s_id and g_id from the app config, plus the uid that
 * initBundleData took from the intent, to the member-info endpoint. A reply with code "0" is
 * parsed into serviceObjectDetailModel and copied into the views. The buttons open the screens
 * linked by hrefs in that model, or open a call dialog. A number picked there is stored in
 * curPhone and dialled only after the CALL_PHONE permission is granted through EasyPermissions.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.dialog.CallPhoneDialog;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.custody.ServiceObjectDetailModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class Custody_ServiceObjectDetailActivity extends HeadActivity_YiZhan implements IBaseView {

    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mScore)
    TextView mScore;
    @BindView(R.id.mZhiQinID)
    TextView mZhiQinID;
    @BindView(R.id.mSex)
    TextView mSex;
    @BindView(R.id.mBirthday)
    TextView mBirthday;
    @BindView(R.id.mIdCardNumber)
    TextView mIdCardNumber;
    @BindView(R.id.mCompany)
    TextView mCompany;
    @BindView(R.id.mArea)
    TextView mArea;
    @BindView(R.id.mAddress)
    TextView mAddress;
    @BindView(R.id.mRegisterTime)
    TextView mRegisterTime;
    @BindView(R.id.mMoney_Account)
    TextView mMoneyAccount;
    @BindView(R.id.mMoney_ZhiQin)
    TextView mMoneyZhiQin;
    @BindView(R.id.mMoney_Ensure)
    TextView mMoneyEnsure;
    @BindView(R.id.btn_ServiceOrder)
    TextView btnServiceOrder;
    @BindView(R.id.btn_DocumentDetail)
    TextView btnDocumentDetail;
    @BindView(R.id.btn_LookCalendar)
    TextView btnLookCalendar;
    @BindView(R.id.mLayout_Call)
    LinearLayout mLayoutCall;

    /**
     * Request parameters: initBundleData adds uid and init adds s_id and g_id, so uid is sent only
     * if initBundleData ran before init.
     */
    private Map<String, String> map2 = new HashMap();
    /**
     * Starts as an empty model so the click handlers have an object to read before any reply comes
     * in.
     */
    private ServiceObjectDetailModel serviceObjectDetailModel = new ServiceObjectDetailModel();

    /**
     * Written by the dialog callbacks and read by callPhone, which may run later in a permission
     * callback.
     */
    private String curPhone = "";

    /**
     * Request code shared by the runtime permission request and the app-settings dialog.
     */
    public int RC_CALLPHONE = 10001;
    /**
     * Makes sure each tap leads to at most one call; it is cleared before each request and set on
     * the first grant.
     */
    private boolean hasGrantedPermission = false;
    /**
     * Toggles on each denial, so the settings prompt is only considered on every second denial.
     */
    private boolean hasDeniedPermission = false;

    @Override
    protected int getContentViewId() {
        return R.layout.custody_activity_serviceobject_detail;
    }

    @Override
    protected void init() {
        map2.put("s_id", appConfigPB.getCur_sid());
        map2.put("g_id", appConfigPB.getCur_gid());

        // The activity is passed in as the view, and its showResult handles the reply.
        HttpsPresenter httpsPresenter2 = new HttpsPresenter(this, this);
        httpsPresenter2.request(map2, "?s=api/member/tt_getMemberInfo");
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("服务对象详情");

        if (!Common.empty(getIntent().getStringExtra("map"))) {
            Map<String, String> tmpMap = UrlParse.getUrlParams(getIntent().getStringExtra("map"));

            if (tmpMap.containsKey("params_uid"))
                map2.put("uid", tmpMap.get("params_uid"));
        }
    }

    @Override
    public void showResult(String code, String data, String url) {
        // Only code "0" with a non-empty body updates the screen. Anything else leaves the current
        // values shown.
        if (code.equals("0")) {
            if (!Common.empty(data)) {
                // The whole model is replaced, so values missing from the JSON are lost even if an
                // earlier reply had them.
                serviceObjectDetailModel = JSON.parseObject(data, ServiceObjectDetailModel.class);
                initData();
            }
        }
    }

    private void initData() {
        FrescoUtil.display(mImage, serviceObjectDetailModel.getUser_headimg(), true);
        mName.setText(serviceObjectDetailModel.getNick_name());
        // Adding the value to "" turns it into a String, so setText never reads it as a resource
        // id.
        mScore.setText("" + serviceObjectDetailModel.getLevel());
        mZhiQinID.setText("至亲号：" + serviceObjectDetailModel.getZq_id());
        mScore.setText("" + serviceObjectDetailModel.getLevel());
        mSex.setText("性别：" + serviceObjectDetailModel.getSex());
        mBirthday.setText("生日：" + serviceObjectDetailModel.getBirthday());
        mIdCardNumber.setText("身份证号：" + serviceObjectDetailModel.getId_card());
        mCompany.setText("所属集团：" + serviceObjectDetailModel.getGroup_name());
        mArea.setText("所属社区：" + serviceObjectDetailModel.getCommunity());
        mAddress.setText("通信地址：" + serviceObjectDetailModel.getService_address());
        mRegisterTime.setText("注册时间：" + serviceObjectDetailModel.getCreate_time());

        mMoneyAccount.setText(serviceObjectDetailModel.getFund_account_money());
        mMoneyZhiQin.setText(serviceObjectDetailModel.getZq_account_money());
        mMoneyEnsure.setText(serviceObjectDetailModel.getDeposit_account_money());
    }

    @OnClick({R.id.btn_ServiceOrder, R.id.btn_DocumentDetail, R.id.btn_LookCalendar, R.id.mLayout_Call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ServiceOrder:
                try {
                    // An empty class from getJumpClass means the href names no target and nothing
                    // opens; a class that fails to load is printed and ignored.
                    if (!Common.empty(UrlParse.getJumpClass(serviceObjectDetailModel.getHistoryorderhref())))
                        Common.openActivity(this, UrlParse.getJumpClass(serviceObjectDetailModel.getHistoryorderhref()), serviceObjectDetailModel.getHistoryorderhref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_DocumentDetail:
                try {
                    if (!Common.empty(UrlParse.getJumpClass(serviceObjectDetailModel.getHealthhref())))
                        Common.openActivity(this, UrlParse.getJumpClass(serviceObjectDetailModel.getHealthhref()), serviceObjectDetailModel.getHealthhref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            // This button has a binding but does nothing yet.
            case R.id.btn_LookCalendar:
                break;
            case R.id.mLayout_Call:
                // The dialog offers the member's name and the SOS phone number; both callbacks
                // take the same steps with the number the user picked.
                final CallPhoneDialog callPhoneDialog = new CallPhoneDialog(
                        this,
                        serviceObjectDetailModel.getUser_name(),
                        serviceObjectDetailModel.getSos_phone());
                callPhoneDialog.setOnCallEmergencyContactPhoneClick(new CallPhoneDialog.OnCallEmergencyContactPhoneClick() {
                    @Override
                    public void onCallEmergencyContactPhoneClick(View view, String info) {
                        curPhone = info;
                        callPhoneDialog.dismiss();

                        // Cleared so the grant callback for this tap is allowed to place the call.
                        hasGrantedPermission = false;
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
                    }
                });
                callPhoneDialog.setOnCallServiceObjectPhoneClick(new CallPhoneDialog.OnCallServiceObjectPhoneClick() {
                    @Override
                    public void onCallServiceObjectPhoneClick(View view, String info) {
                        curPhone = info;
                        callPhoneDialog.dismiss();

                        hasGrantedPermission = false;
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
                    }
                });
                callPhoneDialog.show();
                break;
        }
    }

    /**
     * Acts only when the first entry is CALL_PHONE: if that permission is already held it dials at
     * once, otherwise it asks for it with a rationale and the outcome arrives through
     * onRequestPermissionsResult.
     */
    private void requestPermissions(String[] methods) {
        if (EasyPermissions.hasPermissions(this, methods)) {
            //已经打开权限
            if (methods[0].equals(Manifest.permission.CALL_PHONE)) {
                callPhone();
            }
        } else {
            //没有打开相关权限、申请权限
            if (methods[0].equals(Manifest.permission.CALL_PHONE))
                EasyPermissions.requestPermissions(this, "拨打电话之前需要获取拨打电话权限", RC_CALLPHONE, methods);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (!hasGrantedPermission) {
            hasGrantedPermission = true;

            // Only CALL_PHONE at index 0 leads to a call; the guard above stops a repeat grant
            // callback from dialling twice.
            if (perms.get(0).equals(Manifest.permission.CALL_PHONE))
                callPhone();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // First denial: the flag is only set. Second denial: the flag is cleared, and if the user
        // chose not to be asked again, a settings dialog opens; a third denial counts as a first
        // one again.
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
        } else {
            hasDeniedPermission = false;
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
                    // The settings dialog carries RC_CALLPHONE as its request code, the same one
                    // the permission request used.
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

    private void callPhone() {
        String url = "tel:" + curPhone;
        Uri uri = Uri.parse(url);
        // ACTION_CALL dials straight away without the dialer's confirmation, which is why
        // CALL_PHONE must be granted first.
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        startActivity(intent);
    }
}
