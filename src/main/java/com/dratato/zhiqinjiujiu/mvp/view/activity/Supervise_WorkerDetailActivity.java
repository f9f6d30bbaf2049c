/*
 * Shows one social worker's profile to a supervisor. A worker id comes from the launching intent
 * and is posted, together with the current station and group ids, to the worker detail endpoint.
 * The JSON reply is parsed into a model that fills the bound views. The same model supplies links
 * that three buttons open as screens, and the exception-task row opens the task list with index 2.
 * The call row opens a dialog, stores the chosen number, and dials only once CALL_PHONE is held,
 * with two flags filtering repeated permission callbacks.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.dratato.zhiqinjiujiu.mvp.model.supervise.SocialWorkerDetailModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.dratato.zhiqinjiujiu.widget.MyRatingBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class Supervise_WorkerDetailActivity extends HeadActivity_YiZhan implements IBaseView{
    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.btn_subtitle)
    TextView btnSubtitle;
    @BindView(R.id.mScore)
    TextView mScore;
    @BindView(R.id.mZhiQinID)
    TextView mZhiQinID;
    @BindView(R.id.mNextDegree)
    TextView mNextDegree;
    @BindView(R.id.mRatingBar)
    MyRatingBar mRatingBar;
    @BindView(R.id.mScore2)
    TextView mScore2;
    @BindView(R.id.mRate_Good)
    TextView mRateGood;
    @BindView(R.id.mRate_Evaluate)
    TextView mRateEvaluate;
    @BindView(R.id.mAge)
    TextView mAge;
    @BindView(R.id.mWorkHours)
    TextView mWorkHours;
    @BindView(R.id.mDegree)
    TextView mDegree;
    @BindView(R.id.mNum_Completed)
    TextView mNumCompleted;
    @BindView(R.id.mNum_Completed_CurMonth)
    TextView mNumCompletedCurMonth;
    @BindView(R.id.mTitle_Completed)
    TextView mTitleCompleted;
    @BindView(R.id.mTitle_Completed_CurMonth)
    TextView mTitleCompletedCurMonth;
    @BindView(R.id.mFlowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.mNum_Now)
    TextView mNumNow;
    @BindView(R.id.mTitle_Now)
    TextView mTitleNow;
    @BindView(R.id.mNeedNum)
    TextView mNeedNum;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.btn_ServiceHistory)
    TextView btnServiceHistory;
    @BindView(R.id.mSex)
    TextView mSex;
    @BindView(R.id.mBirthday)
    TextView mBirthday;
    @BindView(R.id.mIdCardNumber)
    TextView mIdCardNumber;
    @BindView(R.id.mCompany)
    TextView mCompany;
    @BindView(R.id.mAddress)
    TextView mAddress;
    @BindView(R.id.mRegisterTime)
    TextView mRegisterTime;
    @BindView(R.id.btn_TaskList)
    TextView btnTaskList;
    @BindView(R.id.btn_AssessmentReport)
    TextView btnAssessmentReport;
    @BindView(R.id.mLayout_Call)
    LinearLayout mLayoutCall;


    /**
     * Starts as an empty model, so the link getters used in onViewClicked read default values
     * until a reply has arrived.
     */
    private SocialWorkerDetailModel socialWorkerDetailModel = new SocialWorkerDetailModel();
    /**
     * Request parameters shared by init and initBundleData. sw_id in it is also forwarded when the
     * exception-task list is opened.
     */
    private Map<String,String> map2 = new HashMap<>();
    /**
     * Set by the dialog callbacks before the permission check, because callPhone may run later
     * from the permission callback and reads the number only from here.
     */
    private String curPhone = "";
    /**
     * Used both for the runtime request and for the settings dialog, so both flows share one code.
     */
    public int RC_CALLPHONE = 10001;
    /**
     * Reset to false before each request. The first granted callback then proceeds and any further
     * one is ignored.
     */
    private boolean hasGrantedPermission = false;
    /**
     * Flips on every denied callback, so only every second callback shows the settings dialog.
     */
    private boolean hasDeniedPermission = false;

    @Override
    protected int getContentViewId() {
        return R.layout.supervise_activity_worker_detail;
    }

    @Override
    protected void init() {
        // s_id and g_id are read from appConfigPB each time, so the request always uses the
        // current selection.
        map2.put("s_id", appConfigPB.getCur_sid());
        map2.put("g_id", appConfigPB.getCur_gid());
        HttpsPresenter httpsPresenter = new HttpsPresenter(this, this);
        // The request sends whatever map2 holds at this moment, and sw_id is put there only by
        // initBundleData. The reply comes back through showResult on this activity.
        httpsPresenter.request(map2, "?s=api/member/su_socialWorkerDetail");
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("至亲社工详情");
        // A "map" extra takes priority: it is parsed as URL query parameters, and only its
        // params_swid key becomes sw_id. If "map" is present but lacks that key, the sw_id extra
        // is not consulted.
        if (!Common.empty(getIntent().getStringExtra("map"))){
            Map<String,String> map = UrlParse.getUrlParams(getIntent().getStringExtra("map"));
            if (map.containsKey("params_swid")){
                map2.put("sw_id", map.get("params_swid"));
            }
        }else if (!Common.empty(getIntent().getStringExtra("sw_id"))){
            map2.put("sw_id", getIntent().getStringExtra("sw_id"));
        }
    }

    @Override
    public void showResult(String code, String data, String url) {
        // Any code other than "0", or an empty body, leaves the views and the previous model
        // untouched.
        if (code.equals("0") && !Common.empty(data)){
            socialWorkerDetailModel = JSON.parseObject(data, SocialWorkerDetailModel.class);
            initData();
        }
    }

    private void initData() {
        FrescoUtil.display(mImage, socialWorkerDetailModel.getUser_headimg(), true);
        mName.setText(socialWorkerDetailModel.getNick_name());
        mScore.setText(socialWorkerDetailModel.getLevel()+"");
        mZhiQinID.setText("至亲号："+socialWorkerDetailModel.getZq_id());
        mAge.setText(socialWorkerDetailModel.getAge());
        mWorkHours.setText(socialWorkerDetailModel.getWorker_age());
        mDegree.setText(socialWorkerDetailModel.getEducation());
        mSex.setText("性别："+socialWorkerDetailModel.getSex());
        mBirthday.setText("生日："+socialWorkerDetailModel.getBirthday());
        mIdCardNumber.setText("身份证号："+socialWorkerDetailModel.getId_card());
        // An empty station name hides the whole line instead of showing the label with no value.
        if (Common.empty(socialWorkerDetailModel.getStation_name())){
            mCompany.setVisibility(View.GONE);
        }else {
            mCompany.setVisibility(View.VISIBLE);
            mCompany.setText("所属驿站："+socialWorkerDetailModel.getStation_name());
        }
        mAddress.setText("通信地址："+socialWorkerDetailModel.getService_address());
        mRegisterTime.setText("注册时间："+socialWorkerDetailModel.getCreate_time());
        // Both rates are shown as received with a percent sign appended, for example 95 becomes
        // "好评率：95%".
        mRateGood.setText("好评率："+socialWorkerDetailModel.getGoods_evalution()+"%");
        mRateEvaluate.setText("评价率："+socialWorkerDetailModel.getEvalution_pr()+"%");

        mNumCompleted.setText(socialWorkerDetailModel.getEnd_order_num());
        mNumCompletedCurMonth.setText(socialWorkerDetailModel.getWillend_order_num());
        // The rating bar is capped at five stars, while mScore2 shows the raw value. For example,
        // 6 gives five stars and the text "6".
        if (socialWorkerDetailModel.getAvg_number()>5){
            mRatingBar.setStar(5);
        }else {
            mRatingBar.setStar(socialWorkerDetailModel.getAvg_number());
        }
        mScore2.setText(socialWorkerDetailModel.getAvg_number()+"");
    }

    @OnClick({R.id.btn_subtitle, R.id.btn_ServiceCalendar, R.id.btn_TaskList, R.id.btn_AssessmentReport, R.id.btn_ServiceHistory, R.id.mLayout_Call, R.id.mLayout_CompleteTask, R.id.mLayout_WaitCompleteTask, R.id.mLayout_ExceptionTask})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This case and the next two follow one pattern. UrlParse.getJumpClass maps the link
            // to an activity class, and if one is found, the full link is passed to it. A
            // ClassNotFoundException is only printed, so the tap does nothing.
            case R.id.btn_subtitle:
                //好评
                try {
                    if (!Common.empty(UrlParse.getJumpClass(socialWorkerDetailModel.getEva_href()))){
                        Common.openActivity(mContext, UrlParse.getJumpClass(socialWorkerDetailModel.getEva_href()), socialWorkerDetailModel.getEva_href(),
                                0, R.anim.push_right_in, R.anim.push_left_out,"");
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_ServiceCalendar:
                //服务日历
                try {
                    if (!Common.empty(UrlParse.getJumpClass(socialWorkerDetailModel.getService_calendar_href()))){
                        Common.openActivity(mContext, UrlParse.getJumpClass(socialWorkerDetailModel.getService_calendar_href()), socialWorkerDetailModel.getService_calendar_href(),
                                0, R.anim.push_right_in, R.anim.push_left_out,"");
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_TaskList:
                //任务清单
                try {
                    if (!Common.empty(UrlParse.getJumpClass(socialWorkerDetailModel.getService_task_statistics_href()))){
                        Common.openActivity(mContext, UrlParse.getJumpClass(socialWorkerDetailModel.getService_task_statistics_href()), socialWorkerDetailModel.getService_task_statistics_href(),
                                0, R.anim.push_right_in, R.anim.push_left_out,"");
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mLayout_ExceptionTask:
                // Opens the task list with index 2 and this worker's sw_id. sw_id is null if
                // neither intent extra supplied it.
                Bundle bundle = new Bundle();
                bundle.putInt("index",2);
                bundle.putString("sw_id",map2.get("sw_id"));//本页社工的id
                Common.openActivity(this,Supervise_ServiceTaskListActivity.class,bundle,R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.mLayout_Call:
                //拨打电话
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this, socialWorkerDetailModel.getUser_tel(),"", "社工电话：", "");
                // Both listeners behave the same whichever number is tapped: store it, close the
                // dialog, then start the permission check.
                callPhoneDialog.setOnCallEmergencyContactPhoneClick(new CallPhoneDialog.OnCallEmergencyContactPhoneClick() {
                    @Override
                    public void onCallEmergencyContactPhoneClick(View view, String phoneNumber) {
                        curPhone = phoneNumber;
                        callPhoneDialog.dismiss();
                        //动态申请拨打电话权限
                        hasGrantedPermission = false;
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
                    }
                });
                callPhoneDialog.setOnCallServiceObjectPhoneClick(new CallPhoneDialog.OnCallServiceObjectPhoneClick() {
                    @Override
                    public void onCallServiceObjectPhoneClick(View view, String phoneNumber) {
                        curPhone = phoneNumber;
                        callPhoneDialog.dismiss();
                        //动态申请拨打电话权限
                        hasGrantedPermission = false;
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
                    }
                });
                callPhoneDialog.show();
                break;
        }
    }

    /**
     * Only the first entry decides the branch. If the permission is already held, it dials at
     * once; otherwise it asks with RC_CALLPHONE and waits for onPermissionsGranted or
     * onPermissionsDenied.
     */
    private void requestPermissions(String[] requestPermissions){
        if (EasyPermissions.hasPermissions(this,requestPermissions)){
            if (requestPermissions[0].equals(Manifest.permission.CALL_PHONE)){
                callPhone();
            }
        }else {
            if (requestPermissions[0].equals(Manifest.permission.CALL_PHONE)){
                EasyPermissions.requestPermissions(this, "拨打电话之前需要获取拨打电话权限", RC_CALLPHONE, requestPermissions);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (hasGrantedPermission)return;//防止多次回调
        hasGrantedPermission = true;
        // Only the first granted permission is checked, which matches the single-entry request
        // made above.
        if (perms.get(0).equals(Manifest.permission.CALL_PHONE)){
            callPhone();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The flag alternates. The first denied callback only sets it to true, and the next one
        // resets it and checks for a permanent denial. If the user has chosen never to be asked
        // again, a dialog points them to the app settings.
        if (hasDeniedPermission){//防止多次回调
            hasDeniedPermission = false;
            if (EasyPermissions.somePermissionPermanentlyDenied(this,perms)){
                if (perms.get(0).equals(Manifest.permission.CALL_PHONE)){
                    new AppSettingsDialog.Builder(this)
                            .setTitle("拨打电话权限已经被您拒绝")
                            .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                            .setRequestCode(RC_CALLPHONE)
                            .build()
                            .show();
                }
            }
        }else {
            hasDeniedPermission = true;
        }
    }

    //拨打电话
    private void callPhone() {
        // ACTION_CALL places the call without the dialer confirming it, which is why it is reached
        // only after CALL_PHONE is granted.
        Uri uri = Uri.parse("tel:" + curPhone);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        startActivity(intent);
    }
}
