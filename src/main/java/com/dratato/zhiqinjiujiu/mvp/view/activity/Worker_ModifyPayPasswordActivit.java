/*
 * Lets the user choose how to change the payment password: one button leads to the
 * remembered-password screen and the other to the forgotten-password screen. The header title is
 * set in initBundleData, and taps are handled by one click method.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_Worker;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

public class Worker_ModifyPayPasswordActivit extends HeadActivity_Worker implements IBaseView {

    @BindView(R.id.mPhone)
    TextView mPhone;

    @Override
    protected int getContentViewId() {
        return R.layout.worker_activity_modifypaypassword;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("修改支付密码");
    }

    /**
     * Both branches open the next screen with the same push-right-in and push-left-out animations
     * and pass no extras (null), so the target screens start without input from here.
     */
    @OnClick({R.id.btn_RememberPassword, R.id.btn_ForgetPassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_RememberPassword:

                Common.openActivity(this, Worker_ModifyPayPasswordActivity_RememberPassword.class, null, R.anim.push_right_in,
                        R.anim.push_left_out);
                break;
            case R.id.btn_ForgetPassword:

                Common.openActivity(this, Worker_ModifyPayPasswordActivity_ForgetPassword.class, null, R.anim.push_right_in,
                        R.anim.push_left_out);
                break;
        }
    }

    @Override
    public void showResult(String code, String data, String url) {

    }

}
