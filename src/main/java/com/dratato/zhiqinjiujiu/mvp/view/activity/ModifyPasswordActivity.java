/*
 * Resets the login password from a phone number and an SMS code. The send button checks the phone
 * and requests a code of type "findpass", and its countdown starts only when the server reports
 * success. The next-step button runs its checks in order and posts the phone, code and new
 * password to findpassword. On success it wipes the stored app config, opens LoginActivity and
 * clears the managed activity stack. Responses whose status is not "0" produce nothing here, and a
 * click on mChooseCountry reaches onViewClicked but matches no case.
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
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.manager.ActivityStackManager;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.CountDownButton;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordActivity extends HeadActivity_YiZhan implements IBaseView {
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

    @Override
    protected void init() {
        mCheckPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // A checked box shows the password as plain text, and an unchecked one masks it
                // again; the text class is kept in both so the field stays a single-line text
                // input.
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
                // appears: an empty phone is reported even if every other field is empty too.
                if (Common.empty(etPhone.getText().toString())) {
                    ToastUtil.showShort("请输入注册的手机号码");
                    return;
                }
                if (Common.empty(etVerifycode.getText().toString())) {
                    ToastUtil.showShort("短信动态码不能为空");
                    return;
                }
                if (Common.empty(etPassword.getText().toString())) {
                    ToastUtil.showShort("请输入登录密码");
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
                new HttpsPresenter(this, this).request(params, "?s=api/login/findpassword");
                break;
            case R.id.btn_SendVerifycode:
                if (Common.empty(etPhone.getText().toString())) {
                    ToastUtil.showShort("请输入注册的手机号码");
                    return;
                }
                Map<String, String> params2 = new HashMap<>();
                params2.put("phone", etPhone.getText().toString());
                // The "findpass" type separates this code from the pay-password one, which is
                // requested with "findpaypass".
                params2.put("type", "findpass");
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
                // The countdown starts only after the server confirms the send, not on the tap.
                btnSendVerifycode.start();
            } else if (api_type.equals("?s=api/login/findpassword")) {
                ToastUtil.showShort("密码修改成功，请使用新密码登录");
                try {
                    // The config is cleared first, then LoginActivity is started, then the stack
                    // is cleared; any exception here is only printed, after the success toast has
                    // already been shown.
                    AppConfigManager.getInitedAppConfig().clearPref();
                    Common.openActivity(this, LoginActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    ActivityStackManager.getManager().clearActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modifypassword;
    }
}
