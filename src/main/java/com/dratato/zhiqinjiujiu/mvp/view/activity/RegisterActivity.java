/*
 * Collects a phone number and an SMS code, asks the server to send the code, then passes both to
 * SetPasswordActivity in a Bundle. Taps arrive through ButterKnife's OnClick on onClick, which
 * validates the fields and either sends a request through HttpsPresenter or opens the next screen.
 * showResult handles only the reply to the send-code request. init styles the status bar through
 * ImmersionBar, then builds the clickable agreement text.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.BaseActivity;
import com.dratato.zhiqinjiujiu.dialog.RegisterAgreementDialog;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.CountDownButton;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册第一步：输入手机号并获取短信验证码，下一步打开 SetPasswordActivity（extra "phone"）设置密码并注册。
 * 密码和推荐码输入框在本页不显示（由绑定类要求存在），密码在下一步填写。
 */
public class RegisterActivity extends BaseActivity implements IBaseView {
    @BindView(R.id.et_phone)
    EditText etUserName;
    @BindView(R.id.et_verifycode)
    EditText etVerifyCode;
    @BindView(R.id.btn_SendVerifycode)
    CountDownButton btnGetVerifyCode;
    @BindView(R.id.mAgreement)
    TextView mAgreement;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.mCheck_Password)
    CheckBox mCheckPassword;
    @BindView(R.id.et_repassword)
    EditText etRepassword;
    @BindView(R.id.mCheck_rePassword)
    CheckBox mCheckRePassword;
    @BindView(R.id.et_recommcode_station)
    EditText etRecommcode_station;
    @BindView(R.id.et_recommcode)
    EditText etRecommcode;

    /**
     * Built and configured once in init.
     */
    private ImmersionBar mImmersionBar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void init() {
        mImmersionBar = ImmersionBar.with(this);
        // The chained settings take effect only when the final init() call runs, so init must stay
        // last in the chain.
        mImmersionBar.statusBarColor(R.color.white)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(true)//状态栏字体深色
                .flymeOSStatusBarFontColor(R.color.black)//修改flyme OS状态栏字体颜色
                .transparentNavigationBar()//强制全透明
                .init();
        // Runs after the bar setup and relies on mAgreement already being bound.
        initClick();
    }

    /**
     * 协议文字前 14 个字是普通文字，其余部分点击后打开用户协议（同 SetPasswordActivity）。
     */
    private void initClick() {
        // The string resource must be at least 14 characters long, or setSpan below throws for an
        // out-of-range start.
        String agreementtext = getResources().getString(R.string.registeragreement);
        SpannableString spannableString = new SpannableString(agreementtext);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                new RegisterAgreementDialog(RegisterActivity.this).show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super runs first, so the default link paint is applied before the color and
                // underline are overridden.
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.textcolor_red));
                ds.setUnderlineText(false);
            }
        };
        // Example: a 20-character text makes characters 14 to 19 clickable.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannableString.setSpan(clickableSpan, 14, agreementtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what passes taps on to the ClickableSpan. Without it, onClick
        // never fires.
        mAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 is fully transparent, so no background flashes behind the tapped
        // link.
        mAgreement.setHighlightColor(0);
        mAgreement.setText(spannableString);
    }

    @OnClick({R.id.mLayout_Back, R.id.mChooseCountry, R.id.btn_SendVerifycode, R.id.btn_NextStep})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLayout_Back:
                onBackPressed();
                break;
            case R.id.mChooseCountry:
                break;
            case R.id.btn_SendVerifycode:
                // Only emptiness is checked here, so the phone number's format is left to the
                // server.
                if (Common.empty(etUserName.getText().toString())) {
                    ToastUtil.showShort(R.string.tip_phoneisempty);
                    return;
                }
                Map<String, String> param_Verifycode = new HashMap<>();
                param_Verifycode.put("phone", etUserName.getText().toString());
                // The endpoint string here must match the one tested in showResult, or the success
                // toast and countdown never happen.
                param_Verifycode.put("type", "register");
                new HttpsPresenter(this, this).request(param_Verifycode, "?s=api/Fragment/sendSmsCode");
                break;
            case R.id.btn_NextStep:
                if (Common.empty(etUserName.getText().toString())) {
                    ToastUtil.showShort(R.string.tip_phoneisempty);
                    return;
                }
                // Both fields only need to be non-empty. The code goes on as "sms_code" without
                // any server check on this screen.
                if (Common.empty(etVerifyCode.getText().toString())) {
                    ToastUtil.showShort("短信动态码不能为空");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("phone", etUserName.getText().toString());
                bundle.putString("sms_code", etVerifyCode.getText().toString());
                // The phone and code travel in the Bundle, and the two animations slide the next
                // screen in from the right.
                Common.openActivity(this, SetPasswordActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                break;
        }
    }

    @Override
    public void showResult(String code, String data, String api) {
        // Replies from other endpoints are ignored. A failed send leaves the button ready for
        // another tap.
        if (api.equals("?s=api/Fragment/sendSmsCode")) {
            if (code.equals("0")) {
                ToastUtil.showShort("短信发送成功，请注意查收您的短信息");
                // 服务器确认发送后才开始倒计时
                btnGetVerifyCode.start();
            }
        }
    }
}
