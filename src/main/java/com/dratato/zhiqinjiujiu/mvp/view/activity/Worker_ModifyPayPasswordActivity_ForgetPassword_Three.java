/*
 * Last step of changing the pay password. Once six digits are typed, every extra the previous
 * screen put in the intent is copied into the request, new_password is added, and the request goes
 * to login/findpaypassword. HttpsPresenter is given this screen as its IBaseView, and the reply
 * comes back through showResult. Code "0" shows a toast and closes the screen; any other code
 * clears the box for another try.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_Worker;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.passwordedit.VirtualKeyboardView;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.maning.pswedittextlibrary.MNPasswordEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改支付密码的最后一步：输满六位新支付密码即以 login/findpaypassword 提交。
 * 忘记密码流程带来 phone、sms_code；记得原密码流程带来 phone 和已验证的原支付密码 pass。
 */
public class Worker_ModifyPayPasswordActivity_ForgetPassword_Three extends HeadActivity_Worker implements IBaseView {

    /**
     * The text in this six-digit box is what starts the request and is also the value sent as
     * new_password.
     */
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
        return R.layout.worker_activity_modifypaypassword_forgetpasword_three;
    }

    @Override
    protected void init() {
        // No button submits the form. The request is sent by a text change that leaves the box at
        // the right length.
        textAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a length of exactly 6 sends a request. The empty text set in showResult
                // after a failure is shorter, so clearing the box never sends one.
                if (s.length() == 6) {
                    Map<String, String> params = new HashMap<>();
                    // phone with sms_code (forgot) or pass (remembered), as the previous step handed them on
                    for (String key : getIntent().getExtras().keySet()) {
                        params.put(key, getIntent().getStringExtra(key));
                    }
                    // This is added after the extras loop, so new_password overrides any extra
                    // with the same key.
                    params.put("new_password", s.toString());
                    new HttpsPresenter(Worker_ModifyPayPasswordActivity_ForgetPassword_Three.this,
                            Worker_ModifyPayPasswordActivity_ForgetPassword_Three.this).request(params, "?s=api/login/findpaypassword");
                }
            }
        });
    }

    @Override
    public void showResult(String code, String data, String url) {
        // Only "0" counts as success. On any other code the box is emptied so six new digits can
        // be entered and sent.
        if (code.equals("0")) {
            ToastUtil.showShort("支付密码修改成功");
            finish();
        } else {
            textAmount.setText("");
        }
    }
}
