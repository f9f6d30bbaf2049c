/*
 * Lets the user link an emergency contact, either creating a new link or editing one passed in
 * through the intent as item. initBundleData fills in the form and keeps the record's id in
 * bind_id; the send-code button asks for an SMS code for the entered phone; the relationship sheet
 * is built from a relation_ship JSON array in the app config; the confirm button checks each field
 * in order and then sends one of two requests. showResult acts only on code "0": a bind or edit
 * success closes the screen, and an SMS success starts the send button's countdown. On EMUI 3.1 a
 * settings observer keeps the navigation bar styling in step with whether the bar is hidden.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.BaseActivity;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.ActionSheetDialog;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel_User;
import com.dratato.zhiqinjiujiu.mvp.model.RelationShipModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.CountDownButton;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关联紧急联系人
 * */
public class User_LinkEmergencyContactActivity extends BaseActivity implements IBaseView {

    @BindView(R.id.et_verifycode)
    EditText etVerifyCode;
    @BindView(R.id.btn_SendVerifycode)
    CountDownButton btnGetVerifyCode;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.mChooseRelationship)
    TextView mChooseRelationship;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_Address)
    EditText et_Address;

    /**
     * Id of the chosen relationship, sent as relation_id; it starts empty and is set either from
     * the passed-in record or from a pick in the sheet.
     */
    private String relation_id="";
    /**
     * Non-empty only when a record was passed in; its presence decides whether confirm calls the
     * edit endpoint with bind_id or the create endpoint.
     */
    private String bind_id="";
    private HomePageModel_User userInfoModel=new HomePageModel_User();

    private ImmersionBar mImmersionBar;

    /**
     * System settings key read by the observer, where a value of 1 means the navigation bar is
     * hidden.
     */
    private static  final String NAVIGATIONBAR_IS_MIN = "navigationbar_is_min";

    @Override
    protected void init() {
        // The builder is kept in a field because the observer applies it again with new navigation
        // bar settings on each change.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarColor(R.color.white)     //状态栏颜色
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                .transparentNavigationBar()
                .init();
        // The observer is registered only on EMUI 3.1, and onDestroy checks the same condition
        // before unregistering, so registration and removal stay paired.
        if (OSUtils.isEMUI3_1()) {
            this.getContentResolver().registerContentObserver(Settings.System.getUriFor
                    (NAVIGATIONBAR_IS_MIN), true, mNavigationStatusObserver);

        }
    }

    @Override
    protected void initBundleData() {
        // Without an item extra the form and bind_id stay empty, so confirm creates a new link.
        if(!Common.empty(getIntent().getSerializableExtra("item"))){
            userInfoModel=(HomePageModel_User)getIntent().getSerializableExtra("item");
            bind_id=userInfoModel.getId();
            relation_id=userInfoModel.getRelation_id();
            etName.setText(userInfoModel.getName());
            etPhone.setText(userInfoModel.getPhone());
            et_Address.setText(userInfoModel.getAddress());
            mChooseRelationship.setText(userInfoModel.getRelation_name());
        }
    }

    /**
     * Both back ids leave the screen; each other id either sends a request, whose reply arrives
     * later in showResult, or opens the relationship sheet.
     */
    @OnClick({R.id.mLayout_Back,R.id.btn_SendVerifycode,R.id.mBack,R.id.mChooseRelationship,R.id.btn_ConfirmLink})
    public void onClick(View view) {
        Map<String, String> map;
        switch (view.getId()) {
            case R.id.mBack:
            case R.id.mLayout_Back:
                onBackPressed();
                break;
            case R.id.btn_SendVerifycode:
                // A phone number is required before a code can be sent; the request carries the
                // type value bindsoscontact along with it.
                if(Common.empty(etPhone.getText().toString())){
                    ToastUtil.showShort("请输入关联账户登录电话");
                    return;
                }
                map=new HashMap<>();
                map.put("phone",etPhone.getText().toString());
                map.put("type","bindsoscontact");
                new HttpsPresenter(this,this).request(map, "?s=api/Fragment/sendSmsCode");
                break;
            case R.id.mChooseRelationship:
                // If the config is empty or has no non-empty relation_ship entry, the click does
                // nothing and no sheet appears.
                if(!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())){
                    JSONObject mJsonObject = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
                    if(mJsonObject.containsKey("relation_ship")&&!Common.empty(mJsonObject.getString("relation_ship"))){
                        List<RelationShipModel> relationShipModelList=JSON.parseArray(mJsonObject.getString("relation_ship"),RelationShipModel.class);
                        final ActionSheetDialog actionSheetDialog=new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
                        // Adds one sheet item per relationship, in array order.
                        for (int i = 0; i <relationShipModelList.size() ; i++) {
                            actionSheetDialog.addSheetItem(relationShipModelList.get(i).getName(), ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                                // The code subtracts one from which, so it counts
                                                // sheet positions from 1: picking the first entry
                                                // gives which = 1 and index 0. The label and
                                                // relation_id are set together so the shown name and
                                                // the sent id match.
                                                mChooseRelationship.setText(relationShipModelList.get(which-1).getName());
                                                relation_id=relationShipModelList.get(which-1).getId();
                                        }
                                    });
                        }
                        actionSheetDialog.show();
                    }
                }
                break;
            case R.id.btn_ConfirmLink:
                // Fields are checked in screen order and the first empty one stops the submit with
                // its own toast; the relationship is checked by its displayed text, not by
                // relation_id.
                map=new HashMap<>();
                if(Common.empty(etName.getText().toString())){
                    ToastUtil.showShort("请输入称呼");
                    return;
                }
                map.put("contact_name",etName.getText().toString());
                if(Common.empty(mChooseRelationship.getText().toString())){
                    ToastUtil.showShort("选择与老人关系");
                    return;
                }
                map.put("relation_id",relation_id);
                if(Common.empty(etPhone.getText().toString())){
                    ToastUtil.showShort("请输入紧急联系人电话");
                    return;
                }
                map.put("phone",etPhone.getText().toString());
                if(Common.empty(etVerifyCode.getText().toString())){
                    ToastUtil.showShort("请输入短信动态码");
                    return;
                }
                map.put("smscode",etVerifyCode.getText().toString());
                if(Common.empty(et_Address.getText().toString())){
                    ToastUtil.showShort("请输入联系地址");
                    return;
                }
                map.put("address",et_Address.getText().toString());
                //判断是编辑还是新增   是编辑需要传入bind_id  新增则不需要
                if(!Common.empty(bind_id)){//如果是编辑
                    map.put("bind_id",bind_id);
                    new HttpsPresenter(this,this).request(map, "?s=api/member/so_bindSosContactedit");
                }else{
                    new HttpsPresenter(this,this).request(map, "?s=api/member/so_bindSosContact");
                }
                break;
            default:
                break;
        }
    }

    /**
     * A Handler built with no arguments uses the looper of the thread that creates the activity,
     * so onChange runs on that thread and can restyle the bar.
     */
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // Defaults to 0 when the setting is absent, which takes the branch for a visible bar.
            int navigationBarIsMin = Settings.System.getInt(
                    User_LinkEmergencyContactActivity.this.getContentResolver(),
                    "navigationbar_is_min", 0);
            if(navigationBarIsMin == 1){
                //导航键隐藏了
                mImmersionBar.transparentNavigationBar().init();

            } else {
                //导航键显示了
                mImmersionBar.navigationBarColor(android.R.color.transparent).fullScreen
                        (false).init();
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_linkemergency_contact;
    }

    @Override
    public void showResult(String code, String message, String url) {
        // Only code "0" is handled; any other code leaves the screen as it is.
        if(!code.equals("0"))return;
        if(url.equals("?s=api/member/so_bindSosContact")){
            ToastUtil.showShort("关联紧急联系人成功");
            finish();
        }else if(url.equals("?s=api/member/so_bindSosContactedit")){
            ToastUtil.showShort("关联紧急联系人编辑成功");
            finish();
        }else if(url.equals("?s=api/Fragment/sendSmsCode")){
            if(code.equals("0")){
                ToastUtil.showShort("短信发送成功，请注意查收您的短信息");
                // start is called only after the server reports a successful send, not when the
                // button is tapped.
                btnGetVerifyCode.start();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (OSUtils.isEMUI3_1()) {
            getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        }
        super.onDestroy();
    }
}
