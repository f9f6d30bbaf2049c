/*
 * Logs a user in with a phone number and SMS code, then opens the home screen that matches the
 * role the server returns. Button taps reach onClick, which checks the inputs and sends either a
 * send-code request or a fastlogin request through HttpsPresenter. Replies come back through
 * showResult, keyed by the same endpoint string. When the server answers -40 or -60 it sends a
 * list of choices, and a ChooseLoginTypeDialog resends fastlogin with the choice added, so one
 * login can take several round trips that share login_type and chooseLoginTypeDialog. On EMUI 3.1
 * a settings observer keeps the navigation bar styling in step with the system bar, and onDestroy
 * removes it.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.DialogInterface;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.BaseActivity;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.ChooseLoginTypeDialog;
import com.dratato.zhiqinjiujiu.dialog.RegisterAgreementDialog;
import com.dratato.zhiqinjiujiu.manager.ActivityStackManager;
import com.dratato.zhiqinjiujiu.mvp.model.ChooseLoginTypeModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.SPUtil;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.CountDownButton;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 验证码登录
 */
public class LoginActivity_VerifyCode extends BaseActivity implements IBaseView {
    /**
     * These five fields are filled by LoginActivity_VerifyCode_ViewBinding and set back to null in
     * its unbind, so they are only usable between binding and unbinding.
     */
    @BindView(R.id.mAgreement)
    TextView mAgreement;
    @BindView(R.id.et_phone)
    EditText etUserName;
    @BindView(R.id.et_verifycode)
    EditText etVerifyCode;
    @BindView(R.id.btn_SendVerifycode)
    CountDownButton btnGetVerifyCode;
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;

    /**
     * Settings.System key read by the observer; a value of 1 means the navigation bar is hidden.
     */
    private static final String NAVIGATIONBAR_IS_MIN = "navigationbar_is_min";
    /**
     * Kept as a field because the observer applies new bar settings to this same builder after
     * init.
     */
    private ImmersionBar mImmersionBar;
    /**
     * Holds at most one role-choice dialog at a time. It is set to null whenever the dialog is
     * dismissed, so a later -40 or -60 reply builds a fresh one.
     */
    private ChooseLoginTypeDialog chooseLoginTypeDialog;
    /**
     * Starts as an empty string rather than null so the equals checks in showResult never throw.
     * It is filled from the server's logintype or from the role picked in the dialog.
     */
    private String login_type = "";
    /**
     * Shared presenter used only by the dialog callbacks to resend fastlogin. It must already be
     * created in initBundleData before any dialog is confirmed.
     */
    private HttpsPresenter mHttpsPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_verifyvode;
    }

    @Override
    protected void init() {
        // Sets a white status bar with dark text and a hidden, transparent navigation bar.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.white)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(true)//状态栏字体深色
                .flymeOSStatusBarFontColor( R.color.black)//修改flyme OS状态栏字体颜色
                .transparentNavigationBar()//强制全透明
                .init();

        //华为EMUI系统：监听底部导航栏的属性改变
        if(OSUtils.isEMUI3_1()) {
            // Registered only under the same EMUI check that onDestroy uses, so registration and
            // removal always pair up.
            getContentResolver().registerContentObserver(
                    Settings.System.getUriFor(NAVIGATIONBAR_IS_MIN), true,
                    mNavigationStatusObserver);
        }

        initClick();
    }

    private void initClick() {
        // Only the tail of the agreement text, from index 14 to the end, is made clickable; for a
        // 20-character string that is characters 14 to 19.
        String string = getResources().getString(R.string.registeragreement);
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                RegisterAgreementDialog dialog = new RegisterAgreementDialog(LoginActivity_VerifyCode.this);
                dialog.setOnCancelOrderClick(new RegisterAgreementDialog.OnCancelOrderClick() {
                    @Override
                    public void onCancelOrderClick(View view) {
                        // Runs when the agreement dialog is accepted.
                        SPUtil.getString("agree_register_agreement", "true");
                    }
                });
                dialog.setOnRefuseAggrementClick(new RegisterAgreementDialog.OnRefuseAggrementClick() {
                    @Override
                    public void onRefuseAggrementClick(View view) {
                        SPUtil.getString("agree_register_agreement", "false");
                        // Refusing the agreement closes every tracked activity and then this one,
                        // which leaves the app.
                        ActivityStackManager.getManager().finishAllActivity();
                        finish();
                    }
                });
                dialog.show();
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // Colours the link red and removes the default underline after the base styling is
                // applied.
                textPaint.setColor(ContextCompat.getColor(LoginActivity_VerifyCode.this, R.color.textcolor_red));
                textPaint.setUnderlineText(false);         //去掉下划线
            }
        }, 14, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan receives no taps; the transparent highlight
        // hides the flash when the link is tapped.
        mAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreement.setHighlightColor(Color.TRANSPARENT);
        mAgreement.setText(spannableString);
        // Consumes long presses so the agreement text shows no default long-press behaviour.
        mAgreement.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    @Override
    protected void initBundleData() {
        // Receives this activity twice: once as the context and once as the IBaseView that gets
        // showResult.
        mHttpsPresenter = new HttpsPresenter(LoginActivity_VerifyCode.this, LoginActivity_VerifyCode.this);
    }

    @OnClick({R.id.mLayout_Back, R.id.btn_Login, R.id.btn_SendVerifycode, R.id.mChooseCountry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLayout_Back:
                onBackPressed();
                break;
            case R.id.btn_Login:
                Map<String, String> param_Login = new HashMap<>();
                // Checks run in this order: phone, then code, then the agreement box. The first
                // check that fails shows a toast and stops without sending any request.
                if (Common.empty(etUserName.getText().toString())) {
                    ToastUtil.showShort("请输入注册或绑定的手机号");
                    return;
                }
                param_Login.put("phone", etUserName.getText().toString());
                if (Common.empty(etVerifyCode.getText().toString())) {
                    ToastUtil.showShort("短信动态码不能为空");
                    return;
                }
                param_Login.put("sms_code", etVerifyCode.getText().toString());
                if(!mCheckBox.isChecked()){
                    ToastUtil.showShort("请勾选同意《用户协议和隐私政策》");
                    return;
                }
                // Each tap builds a new presenter; the reply still arrives in showResult with api
                // set to the fastlogin path.
                HttpsPresenter httpsPresenter_Login = new HttpsPresenter(LoginActivity_VerifyCode.this, LoginActivity_VerifyCode.this);
                httpsPresenter_Login.request(param_Login, "?s=api/login/fastlogin");
                break;
            case R.id.btn_SendVerifycode:
                // Only the phone number is needed to request a code; type fastlogin tells the
                // server which flow the code belongs to.
                if (Common.empty(etUserName.getText().toString())) {
                    ToastUtil.showShort("请输入注册或绑定的手机号");
                    return;
                }
                Map<String, String> param_Verifycode = new HashMap<>();
                param_Verifycode.put("phone", etUserName.getText().toString());
                param_Verifycode.put("type", "fastlogin");
                HttpsPresenter httpsPresenter_Verifycode = new HttpsPresenter(LoginActivity_VerifyCode.this, LoginActivity_VerifyCode.this);
                httpsPresenter_Verifycode.request(param_Verifycode, "?s=api/Fragment/sendSmsCode");
                break;
        }
    }

    @Override
    public void showResult(String code, String data, String api) {
        // Dispatches on the endpoint path, which must match the strings used in onClick and in the
        // dialog callbacks exactly.
        if (api.equals("?s=api/login/fastlogin")) {
            if (code.equals("0")) {
                if (!Common.empty(data)) {
                    // On success the server may send a logintype; it is saved in the app config
                    // and read back, so login_type reflects the stored value. If the key is
                    // missing, login_type keeps any role picked earlier in the dialog.
                    JSONObject dataArray = JSON.parseObject(data);
                    if(dataArray.containsKey("logintype")){
                        try{
                            AppConfigManager.getInitedAppConfig().updatePrefer("logintype", dataArray.getString("logintype"));
                            login_type = AppConfigManager.getInitedAppConfig().getLogintype();
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                // Closes any role dialog left open from an earlier reply before this screen is
                // left.
                if (chooseLoginTypeDialog != null && chooseLoginTypeDialog.isShowing()) {
                    chooseLoginTypeDialog.dismiss();
                    chooseLoginTypeDialog = null;
                }
                // Maps the role to its home screen and finishes this activity; for example,
                // station_steward opens Station_MainActivity and tutelage opens
                // Custody_MainActivity. An empty or unknown role matches no branch, so the user
                // stays on this screen with no message.
                if (login_type.equals("artificer")) {   // 工匠登录后页面
                    Common.openActivity(LoginActivity_VerifyCode.this, Worker_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                    finish();
                } else if (login_type.equals("inspector")) {
                    Common.openActivity(LoginActivity_VerifyCode.this, Worker_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                    finish();
                } else if (login_type.equals("station_master")) {
                    Common.openActivity(LoginActivity_VerifyCode.this, Station_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                    finish();
                } else if (login_type.equals("station_steward")) {
                    Common.openActivity(LoginActivity_VerifyCode.this, Station_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                    finish();
                } else if (login_type.equals("service")) {  // 用户登录后页面
                    Common.openActivity(LoginActivity_VerifyCode.this, User_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                    finish();
                } else if (login_type.equals("social_worker")) {  // 社工登录后页面
                    Common.openActivity(LoginActivity_VerifyCode.this, Worker_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                    finish();
                } else if (login_type.equals("supervise")) {  // 监督员登录后页面
                    Common.openActivity(LoginActivity_VerifyCode.this, Supervise_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                    finish();
                } else if (login_type.equals("tutelage")) {  // 监护人
                    Common.openActivity(LoginActivity_VerifyCode.this, Custody_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                    finish();
                }
            } else if (code.equals("-40")) {
                // Code -40 carries a list of roles. Confirming one stores it in login_type and
                // resends fastlogin with login_type added; the phone and code are read again from
                // the fields at that moment.
                if (!Common.empty(data)) {
                    List<ChooseLoginTypeModel> mList = JSON.parseArray(data, ChooseLoginTypeModel.class);
                    // An existing dialog is reused and only its listeners are replaced, so its
                    // list stays the one from the reply that created it.
                    if (chooseLoginTypeDialog == null)
                        chooseLoginTypeDialog = new ChooseLoginTypeDialog(LoginActivity_VerifyCode.this, mList);
                    chooseLoginTypeDialog.setOnConfirmLoginClick(new ChooseLoginTypeDialog.OnConfirmLoginClick() {
                        @Override
                        public void onConfirmLoginClick(View view, String login_type_) {
                            login_type = login_type_;
                            Map<String, String> param = new HashMap<>();
                            param.put("phone", etUserName.getText().toString());
                            param.put("sms_code", etVerifyCode.getText().toString());
                            param.put("login_type", login_type);
                            mHttpsPresenter.request(param, "?s=api/login/fastlogin");
                        }
                    });
                    chooseLoginTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            chooseLoginTypeDialog = null;
                        }
                    });
                    chooseLoginTypeDialog.show();
                }
            } else if (code.equals("-60")) {
                // Code -60 replaces any open role dialog with one built from the new list. The
                // confirmed value is sent as s_id, together with the login_type already held, such
                // as a role chosen after an earlier -40 reply.
                if (chooseLoginTypeDialog != null && chooseLoginTypeDialog.isShowing()) {
                    chooseLoginTypeDialog.dismiss();
                    chooseLoginTypeDialog = null;
                }
                if (!Common.empty(data)) {
                    List<ChooseLoginTypeModel> mList = JSON.parseArray(data, ChooseLoginTypeModel.class);
                    if (chooseLoginTypeDialog == null)
                        chooseLoginTypeDialog = new ChooseLoginTypeDialog(LoginActivity_VerifyCode.this, mList);
                    chooseLoginTypeDialog.setOnConfirmLoginClick(new ChooseLoginTypeDialog.OnConfirmLoginClick() {
                        @Override
                        public void onConfirmLoginClick(View view, String services_id) {
                            Map<String, String> param = new HashMap<>();
                            param.put("phone", etUserName.getText().toString());
                            param.put("sms_code", etVerifyCode.getText().toString());
                            param.put("login_type", login_type);
                            param.put("s_id", services_id);
                            mHttpsPresenter.request(param, "?s=api/login/fastlogin");
                        }
                    });
                    chooseLoginTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            chooseLoginTypeDialog = null;
                        }
                    });
                    chooseLoginTypeDialog.show();
                }
            }
        } else if (api.equals("?s=api/Fragment/sendSmsCode")) {
            // The countdown starts only after the server accepts the request, so a failed send
            // leaves the button usable at once.
            if (code.equals("0")) {
                ToastUtil.showShort("短信发送成功，请注意查收您的短信息");
                btnGetVerifyCode.start();
            }
        }
    }

    /**
     * The Handler is created while the activity is constructed, so onChange runs on that thread's
     * looper, which is the main thread.
     */
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // Defaults to 0 when the setting is absent, and 0 is treated as the bar being shown.
            int navigationBarIsMin = Settings.System.getInt(getContentResolver(),
                    NAVIGATIONBAR_IS_MIN, 0);
            if (navigationBarIsMin == 1) {
                //导航键隐藏了
                mImmersionBar.transparentNavigationBar().init();
            } else {
                //导航键显示了
                mImmersionBar.navigationBarColor(android.R.color.transparent).fullScreen(false).init();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, under the same check used at registration, so the
        // resolver stops calling back into a destroyed activity.
        if (OSUtils.isEMUI3_1()) {
            getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        }
        super.onDestroy();
    }
}
