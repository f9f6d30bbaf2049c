/*
 * Shows the details of one service object, whose id arrives as the "uid" intent extra, and lets
 * the user phone that person or their emergency contact. initBundleData sets the title and copies
 * the uid. init sends the station id and that uid through HttpsPresenter, and the reply comes back
 * to showResult, which parses it into serviceObjectDetailModel and fills the views in initData. A
 * tap on the call row opens CallPhoneDialog. Its callbacks store the chosen number in curPhone,
 * then requestPermissions, onPermissionsGranted and onPermissionsDenied decide when callPhone may
 * dial. The other buttons open screens resolved from hrefs held in the same model.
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

/**
 * 服务对象详情
 * */
public class Station_ServiceObjectDeatilActivity  extends HeadActivity_YiZhan implements IBaseView{


    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mZhiQinNumber)
    TextView mZhiQinNumber;
    @BindView(R.id.mScore)
    TextView mScore;
    @BindView(R.id.mLayout_Call)
    LinearLayout mLayoutCall;
    @BindView(R.id.mSex)
    TextView mSex;
    @BindView(R.id.mDegree)
    TextView mDegree;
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
    @BindView(R.id.btn_HealthRecords)
    TextView btnHealthRecords;
    @BindView(R.id.btn_ServiceHistory)
    TextView btnServiceHistory;
    @BindView(R.id.btn_AssessmentReport)
    TextView btnAssessmentReport;
    @BindView(R.id.btn_ServicePlan)
    TextView btnServicePlan;


    /**
     * Starts as an empty model so the click handlers have a non-null object to read before
     * showResult replaces it.
     */
    private ServiceObjectDetailModel serviceObjectDetailModel=new ServiceObjectDetailModel();
    private String uid="";//服务对象的id
    private String curPhone="";//需要拨打的电话

    //动态权限申请相关
    public  int RC_CALLPHONE = 10001;
    /**
     * Lets onPermissionsGranted dial at most once per request; each dialog callback resets it to
     * false before asking again.
     */
    private boolean hasGrantedPermission = false;
    /**
     * Flips on every denial, so only every second denial goes on to check for permanent denial.
     * For example, the first denial only sets it to true, and the second resets it to false and
     * may show the settings dialog.
     */
    private boolean hasDeniedPermission = false;

    @Override
    protected int getContentViewId() {
        return R.layout.yizhan_activity_serviceobject_detail;
    }

    @Override
    protected void init() {
        Map<String,String> map=new HashMap<>();
        map.put("s_id",appConfigPB.getStation_id());
        map.put("uid",uid);
        // The presenter reports back through showResult, because this activity is passed as the
        // IBaseView.
        new HttpsPresenter(this,this).request(map,"?s=api/station/st_soinfodetail");
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("服务对象详情");
        // A missing or empty extra leaves uid as "", and init then sends that empty value.
        if (!Common.empty(getIntent().getStringExtra("uid"))){
            uid=getIntent().getStringExtra("uid");
        }
    }

    @Override
    public void showResult(String code, String data, String url) {
        // Any other code, or empty data, leaves the previous model and the views unchanged.
        if (code.equals("0")&& !Common.empty(data)){
            serviceObjectDetailModel= JSON.parseObject(data,ServiceObjectDetailModel.class);
            initData();
        }
    }



    @OnClick({R.id.btn_HealthRecords, R.id.btn_ServiceHistory, R.id.btn_AssessmentReport, R.id.btn_ServicePlan,R.id.mLayout_Call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayout_Call:

                // The dialog gets the user name and the emergency phone from the model, which are
                // whatever the defaults are if no reply has arrived yet.
                final CallPhoneDialog callPhoneDialog =new CallPhoneDialog(this,
                                                                           serviceObjectDetailModel.getUser_name(),
                                                                           serviceObjectDetailModel.getSos_phone());
                // Both callbacks follow the same steps: remember the number, close the dialog,
                // re-arm the grant guard, then go through the permission check rather than dialing
                // directly.
                callPhoneDialog.setOnCallEmergencyContactPhoneClick(new CallPhoneDialog.OnCallEmergencyContactPhoneClick() {
                    @Override
                    public void onCallEmergencyContactPhoneClick(View view, String phone) {
                        curPhone=phone;
                        callPhoneDialog.dismiss();
                        hasGrantedPermission=false;
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE});

                    }
                });
                callPhoneDialog.setOnCallServiceObjectPhoneClick(new CallPhoneDialog.OnCallServiceObjectPhoneClick() {
                    @Override
                    public void onCallServiceObjectPhoneClick(View view, String phone) {
                        curPhone=phone;
                        callPhoneDialog.dismiss();
                        hasGrantedPermission=false;
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
                    }
                });
                callPhoneDialog.show();

                break;
            case R.id.btn_HealthRecords:
                try {
                    // getJumpClass runs twice on the same href. An empty result opens nothing, and
                    // a ClassNotFoundException is only printed, so the tap has no visible effect.
                    if (!Common.empty(UrlParse.getJumpClass(serviceObjectDetailModel.getHealthhref()))){
                        Common.openActivity(this, UrlParse.getJumpClass(serviceObjectDetailModel.getHealthhref()),
                                serviceObjectDetailModel.getHealthhref(),0,R.anim.push_right_in,R.anim.push_left_out,"");
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_ServiceHistory:
                try {
                    if (!Common.empty(UrlParse.getJumpClass(serviceObjectDetailModel.getHistoryorderhref()))){
                        Common.openActivity(this, UrlParse.getJumpClass(serviceObjectDetailModel.getHistoryorderhref()),
                                serviceObjectDetailModel.getHistoryorderhref(),0,R.anim.push_right_in,R.anim.push_left_out,"");
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_AssessmentReport:
                try {
                    if (!Common.empty(UrlParse.getJumpClass(serviceObjectDetailModel.getEstimatehref()))){
                        Common.openActivity(this, UrlParse.getJumpClass(serviceObjectDetailModel.getEstimatehref()),
                                serviceObjectDetailModel.getEstimatehref(),0,R.anim.push_right_in,R.anim.push_left_out,"");
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_ServicePlan:
                // Unlike the other three buttons, this one opens a fixed screen and passes no href
                // from the model.
                Common.openActivity(this, Station_WebViewActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                break;
        }
    }


    /**
     * Only the first permission in the array is inspected, and only CALL_PHONE leads anywhere. If
     * it is already granted the call starts at once; otherwise the system request goes out with
     * RC_CALLPHONE and the result arrives through onRequestPermissionsResult.
     */
    private void requestPermissions(String[] permissions){
        if (EasyPermissions.hasPermissions(this, permissions) ){
            if (permissions[0].equals(Manifest.permission.CALL_PHONE)){
                callPhone();
            }
        }else {
            if (permissions[0].equals(Manifest.permission.CALL_PHONE))
            EasyPermissions.requestPermissions(this, "拨打电话之前需要获取拨打电话权限", RC_CALLPHONE, permissions);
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
        // Without this guard, a grant arriving after one has already been handled for the same
        // request would start a second call.
        if (!hasGrantedPermission){
            hasGrantedPermission=true;
            if (perms.get(0).equals(Manifest.permission.CALL_PHONE)){
                callPhone();
            }
        }

    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (!hasDeniedPermission){
            hasDeniedPermission=true;
        }else {
            hasDeniedPermission=false;
            // The settings dialog appears only when the user has blocked further prompts, since
            // the system will no longer ask in that case.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms) && perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
                new AppSettingsDialog.Builder(this).setTitle("拨打电话权限已经被您拒绝").setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                        .setRequestCode(RC_CALLPHONE).build().show();
            }
        }
    }

    //拨打当前选中的电话
    private void callPhone() {
        // ACTION_CALL dials without confirmation, so it needs CALL_PHONE, which is why this is
        // reached only after the permission check. If curPhone is empty the URI is just "tel:".
        Uri uri = Uri.parse("tel:"+curPhone);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        startActivity(intent);
    }

    private void initData() {
        // Joining with "" makes sure setText receives text even if the level is numeric; a plain
        // int would be read as a resource id.
        mScore.setText(""+serviceObjectDetailModel.getLevel());
        FrescoUtil.display(mImage,serviceObjectDetailModel.getUser_headimg(),true);
        mName.setText(serviceObjectDetailModel.getUser_name());
        mZhiQinNumber.setText("至亲号："+serviceObjectDetailModel.getZq_id());
        mSex.setText("性别："+serviceObjectDetailModel.getSex());
        mBirthday.setText("生日："+serviceObjectDetailModel.getBirthday());
        mIdCardNumber.setText("身份证号："+serviceObjectDetailModel.getId_card());
        // The group line is hidden when there is no group name, instead of showing an empty label.
        if (Common.empty(serviceObjectDetailModel.getGroup_name())){
            mCompany.setVisibility(View.GONE);
        }else {
            mCompany.setVisibility(View.VISIBLE);
            mCompany.setText("所属集团："+serviceObjectDetailModel.getGroup_name());
        }
        mArea.setText("所属社区："+serviceObjectDetailModel.getCommunity());
        mAddress.setText("通信地址："+serviceObjectDetailModel.getService_address());
        mRegisterTime.setText("注册时间："+serviceObjectDetailModel.getCreate_time());
    }
}
