package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_Worker;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.CountDownButton;

/**
 * Step two of the flow, for entering a verification code. Its next button opens step three.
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
    }

    @Override
    protected int getContentViewId() {
        return R.layout.worker_activity_modifypaypassword_forgetpasword_two;
    }

    @Override
    protected void init() {

    }

    @Override
    public void showResult(String s, String info, String action) {

    }


    @OnClick({R.id.btn_SendVerifycode, R.id.btn_NextStep})
    public void onViewClicked(View view) {
        // Both bound ids share this handler, so it dispatches by view id. Any other id falls
        // through with no action.
        switch (view.getId()) {
            case R.id.btn_SendVerifycode:
                break;
            case R.id.btn_NextStep:
                // Opens step three with no extras, so the code typed into etVerifycode is not
                // passed on.
                Common.openActivity(this, Worker_ModifyPayPasswordActivity_ForgetPassword_Three.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
        }
    }
}
