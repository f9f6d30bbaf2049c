package com.dratato.zhiqinjiujiu.mvp.view.activity;

import butterknife.BindView;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_Worker;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.passwordedit.VirtualKeyboardView;
import com.maning.pswedittextlibrary.MNPasswordEditText;

/**
 * 修改支付密码：忘记支付密码流程的第三步：设置新的六位支付密码。
 * 与同流程的 _One/_Two 一样只负责页面：六位密码框和数字键盘，不发请求。
 */
public class Worker_ModifyPayPasswordActivity_ForgetPassword_Three extends HeadActivity_Worker implements IBaseView {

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

    }

    @Override
    public void showResult(String code, String data, String url) {

    }
}
