/*
 * Step one of the forgotten-pay-password flow. It shows a number field and a phone field. When
 * btn_NextStep is tapped, it passes the phone text on to
 * Worker_ModifyPayPasswordActivity_ForgetPassword_Two under the key "phone". init and showResult
 * are empty, so this screen makes no request of its own.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.widget.EditText;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_Worker;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

public class Worker_ModifyPayPasswordActivity_ForgetPassword_One extends HeadActivity_Worker implements IBaseView {


    @BindView(R.id.et_Number)
    EditText etNumber;
    @BindView(R.id.et_Phone)
    EditText etPhone;
    @BindView(R.id.btn_NextStep)
    CardView btnNextStep;

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("修改支付密码");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.worker_activity_modifypaypassword_forgetpasword_one;
    }

    @Override
    protected void init() {

    }

    @Override
    public void showResult(String code, String data, String url) {

    }


    @OnClick(R.id.btn_NextStep)
    public void onViewClicked() {
        // The phone is handed on to step two (which sends the SMS code to it); etNumber is not read.
        android.os.Bundle bundle = new android.os.Bundle();
        // The text is passed exactly as typed, which may be empty or untrimmed. Step two reads it
        // back with getStringExtra("phone"), so the key must match on both sides.
        bundle.putString("phone", etPhone.getText().toString());
        Common.openActivity(this, Worker_ModifyPayPasswordActivity_ForgetPassword_Two.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
    }
}
