/*
 * Runs step two with one click handler shared by btn_SendVerifycode and btn_NextStep, which it
 * tells apart by view id. The send button passes the displayed phone, with type findpaypass, to
 * HttpsPresenter for the sendSmsCode path, and showResult reacts to the reply code. The next
 * button reads mPhone and etVerifycode and passes both onward. mPhone is set once from the intent
 * and is the only place the phone is held between the two buttons.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_Worker;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.CountDownButton;

import java.util.HashMap;
import java.util.Map;

/**
 * Step two of the flow: sends the SMS code to the phone from step one; its next button opens step
 * three with the phone and the code typed.
 */
public class Worker_ModifyPayPasswordActivity_ForgetPassword_Two  extends HeadActivity_Worker implements IBaseView {


    @BindView(R.id.mChooseCountry)
    TextView mChooseCountry;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.et_verifycode)
    EditText etVerifycode;
    @BindView(R.id.btn_SendVerifycode)
    CountDownButton btnSendVerifycode;

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("修改支付密码");
        // If the "phone" extra is missing, getStringExtra returns null. Both the SMS request and
        // step three later read the phone back from this TextView.
        mPhone.setText(getIntent().getStringExtra("phone"));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.worker_activity_modifypaypassword_forgetpasword_two;
    }

    @Override
    protected void init() {

    }

    @Override
    public void showResult(String code, String data, String url) {
        // Only the code "0" shows the toast and starts the countdown on btnSendVerifycode. Any
        // other code leaves the button unchanged and shows no message.
        if (code.equals("0")) {
            ToastUtil.showShort("短信发送成功，请注意查收您的短信息");
            btnSendVerifycode.start();
        }
    }


    @OnClick({R.id.btn_SendVerifycode, R.id.btn_NextStep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_SendVerifycode:
                Map<String, String> params = new HashMap<>();
                params.put("phone", mPhone.getText().toString());
                params.put("type", "findpaypass");
                // A new presenter is created on every tap, with this activity passed as both
                // arguments. The countdown does not start here; it waits for showResult to receive
                // code "0".
                new HttpsPresenter(this, this).request(params, "?s=api/Fragment/sendSmsCode");
                break;
            case R.id.btn_NextStep:
                // Step three sets the new password with the phone and the code typed here.
                Bundle bundle = new Bundle();
                bundle.putString("phone", mPhone.getText().toString());
                // The code is passed on exactly as typed and may be empty; nothing checks it on
                // this screen.
                bundle.putString("sms_code", etVerifycode.getText().toString());
                Common.openActivity(this, Worker_ModifyPayPasswordActivity_ForgetPassword_Three.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                break;
        }
    }
}
