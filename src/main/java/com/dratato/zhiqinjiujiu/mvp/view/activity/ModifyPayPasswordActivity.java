/*
 * Sets a new pay password from a phone number, an SMS code and a password typed twice. The flow
 * matches the login-password screen: the send button requests a code of type "findpaypass" and
 * starts its countdown when the server reports success, and the next-step button checks the fields
 * in order before posting to findpaypassword. On success this screen shows a toast and finishes,
 * and the stored config and login session are left as they are. A "social_worker" login type
 * recolors the status bar, action bar and submit button green. Responses whose status is not "0"
 * are ignored.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.CountDownButton;

import java.util.HashMap;
import java.util.Map;

public class ModifyPayPasswordActivity extends HeadActivity_YiZhan implements IBaseView {
    @BindView(R.id.mChooseCountry)
    TextView mChooseCountry;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verifycode)
    EditText etVerifycode;
    @BindView(R.id.btn_SendVerifycode)
    CountDownButton btnSendVerifycode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.mCheck_Password)
    CheckBox mCheckPassword;
    @BindView(R.id.et_repassword)
    EditText etRepassword;
    @BindView(R.id.mCheck_rePassword)
    CheckBox mCheckRePassword;
    @BindView(R.id.btn_NextStep)
    TextView btn_NextStep;

    @Override
    protected void init() {
        // Only the "social_worker" login type changes the look; every other type keeps the base
        // class's default bar and button styling.
        if (appConfigPB.getLogintype().equals("social_worker")){
            // The status bar is placed over the action bar and colored green with light icons, and
            // Flyme devices get black status-bar text.
            mImmersionBar.titleBar(mActionBar).statusBarColor(R.color.green_feedback).statusBarDarkFont(false).flymeOSStatusBarFontColor(R.color.black).init();
            mActionBar.setBackgroundColor2(R.color.green_feedback);
            btn_NextStep.setBackgroundResource(R.drawable.bg_button_green);
        }
        mCheckPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // A checked box shows the password as plain text, and an unchecked one masks it
                // again.
                if (b) etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                else etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });
        mCheckRePassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) etRepassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                else etRepassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("");
    }

    @OnClick({R.id.mChooseCountry, R.id.btn_SendVerifycode, R.id.btn_NextStep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_NextStep:
                // The checks run in order and each returns at its first failure, so only one toast
                // appears per tap.
                if (Common.empty(etPhone.getText().toString())) {
                    ToastUtil.showShort("请输入注册的手机号码");
                    return;
                }
                if (Common.empty(etVerifycode.getText().toString())) {
                    ToastUtil.showShort("短信动态码不能为空");
                    return;
                }
                if (Common.empty(etPassword.getText().toString())) {
                    ToastUtil.showShort("请输入支付密码");
                    return;
                }
                if (Common.empty(etRepassword.getText().toString())) {
                    ToastUtil.showShort("再次确认密码不能为空");
                    return;
                }
                // The comparison is an exact string match, with no trimming.
                if (!etPassword.getText().toString().equals(etRepassword.getText().toString())) {
                    ToastUtil.showShort("两次密码输入不一致");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("phone", etPhone.getText().toString());
                params.put("sms_code", etVerifycode.getText().toString());
                // The confirm field is sent, which equals etPassword after the check above.
                params.put("new_password", etRepassword.getText().toString());
                new HttpsPresenter(this, this).request(params, "?s=api/login/findpaypassword");
                break;
            case R.id.btn_SendVerifycode:
                if (Common.empty(etPhone.getText().toString())) {
                    ToastUtil.showShort("请输入注册的手机号码");
                    return;
                }
                Map<String, String> params2 = new HashMap<>();
                params2.put("phone", etPhone.getText().toString());
                // The "findpaypass" type asks for a pay-password code, unlike "findpass" on the
                // login-password screen.
                params2.put("type", "findpaypass");
                new HttpsPresenter(this, this).request(params2, "?s=api/Fragment/sendSmsCode");
                break;
        }
    }

    @Override
    public void showResult(String status, String result, String api_type) {
        // Only status "0" is handled, so a failed send leaves the button free to tap again.
        if (status.equals("0")) {
            if (api_type.equals("?s=api/Fragment/sendSmsCode")) {
                ToastUtil.showShort("短信发送成功，请注意查收您的短信息");
                // The countdown starts only after the server confirms the send.
                btnSendVerifycode.start();
            } else if (api_type.equals("?s=api/login/findpaypassword")) {
                ToastUtil.showShort("支付密码修改成功");
                // Finishing returns to the previous screen and keeps the user signed in, unlike
                // the login-password reset.
                finish();
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modifypaypassword;
    }
}
