/*
 * Runs the screen for linking a relative's account: it collects a name, a relationship, a phone
 * number and an SMS code, asks the server to send the code, and then either submits the link or
 * opens PerfectInfoActivity. The isLogined flag picks between those two paths, and bind_id (taken
 * from an optional "item" extra) picks between the add and edit endpoints. relation_id is shared
 * between the relationship sheet, which sets it, and the submit step, which sends it. Server
 * replies come back through showResult, keyed by request path. On EMUI 3.1 a content observer
 * follows the navigation-bar setting from init until onDestroy.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.BaseActivity;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.ActionSheetDialog;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel_Items;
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

public class LinkAccountActivity extends BaseActivity implements IBaseView {

    @BindView(R.id.et_verifycode)
    EditText etVerifyCode ;
    @BindView(R.id.btn_SendVerifycode)
    CountDownButton btnGetVerifyCode ;
    @BindView(R.id.mLayout_Right)
    RelativeLayout mLayout_Right;
    @BindView(R.id.btn_NextStep)
    TextView btn_NextStep;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.mChooseRelationship)
    TextView mChooseRelationship;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Read from the intent; when true, the Next button submits the link directly instead of
     * opening the profile screen.
     */
    private boolean isLogined = false;
    /**
     * Id of the chosen relationship, sent as relation_id on submit. It is set together with the
     * label text, either from the item extra or from the sheet. Validation only checks the label,
     * so the two must keep being updated as a pair.
     */
    private String relation_id = "";
    /**
     * A non-empty value switches submission to the edit endpoint and is sent along as bind_id.
     */
    private String bind_id = "";
    private HomePageModel_Items userInfoModel = new HomePageModel_Items();
    @Override
    protected void init() {
        Map<String,String> map = new HashMap<>();
        HttpsPresenter httpsPresenter = new HttpsPresenter(this,this);
        httpsPresenter.request(map,"?s=api/Fragment/appconfig",false);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.white)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .transparentNavigationBar()
                .init();
        // Registered only on EMUI 3.1, and onDestroy unregisters under the same check, so both
        // conditions must change together or the observer leaks or is unregistered without being
        // registered.
        if(OSUtils.isEMUI3_1()){
            //监听小白点设置
            this.getContentResolver().registerContentObserver(Settings.System.getUriFor(NAVIGATIONBAR_IS_MIN),true,mNavigationStatusObserver);
        }
    }
    private static final String NAVIGATIONBAR_IS_MIN = "navigationbar_is_min";
    private ImmersionBar mImmersionBar;

    /**
     * 小白点监听
     */
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new
            Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // Falls back to 0 when the setting is absent, which takes the non-full-screen branch
            // below.
            int navigationBarIsMin = Settings.System.getInt(getContentResolver(),
                    NAVIGATIONBAR_IS_MIN, 0);

            if (navigationBarIsMin == 1) {
                //开启小白点（全面屏）
                mImmersionBar.transparentNavigationBar().init();
            } else {
                //关闭小白点(全面屏)
                mImmersionBar.navigationBarColor(android.R.color.transparent).fullScreen(false).init();
            }
        }
    };

    @Override
    protected void initBundleData() {
        isLogined = getIntent().getBooleanExtra("isLogined",false);
        // An item extra means an existing link is being edited: fields are prefilled, and its id
        // and relation id are kept so submit goes to the edit endpoint.
        if(!Common.empty(getIntent().getSerializableExtra("item"))){
            userInfoModel = (HomePageModel_Items) getIntent().getSerializableExtra("item");
            bind_id = userInfoModel.getId();
            relation_id = userInfoModel.getRelation_id();
            etName.setText(userInfoModel.getName());
            etPhone.setText(userInfoModel.getPhone());
            mChooseRelationship.setText(userInfoModel.getRelate());
        }
        // When logged in, the right-hand shortcut is hidden and the button reads as a confirm
        // action; otherwise it leads on to the profile screen.
        if(isLogined){
            mLayout_Right.setVisibility(View.GONE);
            btn_NextStep.setText("确认关联");
        }else{
            mLayout_Right.setVisibility(View.VISIBLE);
            btn_NextStep.setText("下一步");
        }
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_linkaccount;
    }
    @OnClick({R.id.mLayout_Back,R.id.mLayout_Right,R.id.btn_SendVerifycode,R.id.btn_NextStep,R.id.mChooseRelationship})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.mLayout_Back:
                this.onBackPressed();
                break;
            case R.id.mLayout_Right:
                //跳转至完善资料界面
                Common.openActivity(this, PerfectInfoActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                break;
            case R.id.btn_SendVerifycode:
                //发送验证码
                if(Common.empty(etPhone.getText().toString())) {
                    ToastUtil.showShort("请输入关联账户登录电话");
                    return;
                }
                Map<String,String> map = new HashMap<>();
                map.put("phone",etPhone.getText().toString());
                // The same phone and the code the user receives are later sent as phone and
                // smscode when the link is submitted.
                map.put("type","bindcontact");
                HttpsPresenter presenter = new HttpsPresenter(this,this);
                presenter.request(map,"?s=api/Fragment/sendSmsCode");
                break;
            case R.id.btn_NextStep:
                // Checks run in the order name, relationship, phone, code. The first empty one
                // shows its toast and returns, so no request is sent until all four are filled.
                Map<String,String> commonParams = new HashMap<>();
                //下一步按钮点击
                if(Common.empty(etName.getText().toString())){
                    ToastUtil.showShort("请输入称呼");
                    return;
                }else{
                    commonParams.put("contact_name",etName.getText().toString());
                }
                if(Common.empty(mChooseRelationship.getText().toString())){
                    ToastUtil.showShort("选择与老人关系");
                    return;
                }else{
                    commonParams.put("relation_id", relation_id);
                }
                if(Common.empty(etPhone.getText().toString())) {
                    ToastUtil.showShort("请输入该联系人的电话");
                    return;
                }else{
                    commonParams.put("phone",etPhone.getText().toString());
                }
                if(Common.empty(etVerifyCode.getText().toString())){
                    ToastUtil.showShort("请输入短信动态码");
                    return;
                }else{
                    commonParams.put("smscode",etVerifyCode.getText().toString());
                }
                // Only a logged-in user submits from here; an empty bind_id adds a new link,
                // otherwise the existing one is edited.
                if(isLogined){
                    //直接关联资质角色账号
                    if(Common.empty(bind_id)){
                        //添加
                        HttpsPresenter httpsPresenter = new HttpsPresenter(this,this);
                        httpsPresenter.request(commonParams,"?s=api/member/so_bindzquser");
                    }else{
                        //编辑
                        commonParams.put("bind_id",bind_id);
                        HttpsPresenter httpsPresenter = new HttpsPresenter(this,this);
                        httpsPresenter.request(commonParams,"?s=api/member/so_bindzquseredit");
                    }
                }else{
                    Common.openActivity(this,PerfectInfoActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                }
                break;
            case R.id.mChooseRelationship:
                // The options come from the stored app config: its relation_ship key holds a JSON
                // array parsed into RelationShipModel. If the config, the key or its value is
                // empty, no sheet is shown.
                if(!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())){
                    JSONObject configJosn = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
                    if(configJosn.containsKey("relation_ship")){
                        if(!Common.empty(configJosn.getString("relation_ship"))){
                            List<RelationShipModel> relationShipModelList = JSON.parseArray(configJosn.getString("relation_ship"),RelationShipModel.class);
                            ActionSheetDialog dialog = new ActionSheetDialog(LinkAccountActivity.this)
                                    .builder()
                                    .setCancelable(true)
                                    .setCanceledOnTouchOutside(true);
                            for (int i = 0, len = relationShipModelList.size(); i < len; i++) {
                                dialog.addSheetItem(relationShipModelList.get(i).getName(), ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                // The callback index is treated as 1-based: tapping
                                                // the first entry (which = 1) reads list index 0.
                                                // The label and relation_id are updated together.
                                                mChooseRelationship.setText(relationShipModelList.get(which-1).getName());
                                                relation_id = relationShipModelList.get(which-1).getId();
                                            }
                                        });
                            }
                            dialog.show();
                        }
                    }
                }
                break;
        }
    }
    @Override
    public void showResult(String code, String data, String url) {
        // Only code "0" is acted on; any other code leaves the screen unchanged here.
        if(code.equals("0")){
            // url is the request path, so these strings must match the paths passed to
            // request() exactly.
            if(url.equals("?s=api/member/so_bindzquser")){
                //关联亲属账户成功
                ToastUtil.showShort("关联至亲账户成功");
                this.finish();
            }else if(url.equals("?s=api/member/so_bindzquseredit")){
                //编辑关联亲属账户成功
                ToastUtil.showShort("关联至亲账户修改成功");
                this.finish();
            }else if(url.equals("?s=api/Fragment/sendSmsCode")){
                //发送验证码成功
                ToastUtil.showShort("短信发送成功，请注意查收您的短信息");
                // The countdown starts only after the server confirms the send, so a failed send
                // leaves the button usable.
                btnGetVerifyCode.start();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Same condition as the registration in init, so only an observer that was registered is
        // unregistered.
        if (OSUtils.isEMUI3_1()) {
            getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        }
        super.onDestroy();
    }
}
