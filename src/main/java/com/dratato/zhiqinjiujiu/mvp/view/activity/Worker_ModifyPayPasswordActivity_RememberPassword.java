/*
 * First step when the user remembers the old pay password. Six typed digits are sent as pass to
 * member/authbuypassword to be checked. On code "0" the next screen opens with the stored phone
 * number and the same digits, and this screen finishes. Any other code clears the box. showResult
 * reads the digits back from the box, so the box must still hold them when the reply arrives.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_Worker;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.passwordedit.VirtualKeyboardView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.maning.pswedittextlibrary.MNPasswordEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改支付密码：记得原支付密码时，在此输入原支付密码；输满六位即以 member/authbuypassword 验证，
 * 通过后到 _ForgetPassword_Three 设置新密码（带上 phone 和原密码 pass）。
 */
public class Worker_ModifyPayPasswordActivity_RememberPassword extends HeadActivity_Worker implements IBaseView {

    @BindView(R.id.mPswEditText)
    MNPasswordEditText textAmount;
    @BindView(R.id.virtualKeyboardView)
    VirtualKeyboardView virtualKeyboardView;

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("修改支付密码");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.worker_activity_modifypaypassword_rememberpassword;
    }

    @Override
    protected void init() {
        textAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A request is sent each time the text reaches exactly six characters. The empty
                // text set after a failure is below that, so it sends nothing.
                if (s.length() == 6) {
                    Map<String, String> params = new HashMap<>();
                    params.put("pass", s.toString());
                    new HttpsPresenter(Worker_ModifyPayPasswordActivity_RememberPassword.this,
                            Worker_ModifyPayPasswordActivity_RememberPassword.this).request(params, "?s=api/member/authbuypassword");
                }
            }
        });
    }

    @Override
    public void showResult(String code, String data, String url) {
        if (code.equals("0")) {
            Bundle bundle = new Bundle();
            // The phone number comes from appConfigPB, not from what the user typed. phone and
            // pass become the extras that the next screen copies into its request.
            bundle.putString("phone", appConfigPB.getPhone());
            // The digits are read back from the box here instead of being saved when the request
            // was sent.
            bundle.putString("pass", textAmount.getText().toString());
            Common.openActivity(this, Worker_ModifyPayPasswordActivity_ForgetPassword_Three.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
            // This screen is removed from the back stack once the old password has been accepted.
            finish();
        } else {
            textAmount.setText("");
        }
    }
}
