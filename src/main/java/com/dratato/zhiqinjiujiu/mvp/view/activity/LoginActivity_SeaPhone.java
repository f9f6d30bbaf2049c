/*
 * Alternate login screen with the same bar styling, password-visibility toggle and clickable
 * agreement text as the main login screen, except that its link opens an in-app web page instead
 * of a dialog. Its login button only checks the agreement box and then opens Station_MainActivity,
 * without sending the form. showResult, which receives presenter replies, opens
 * ChooseLoginTypeActivity and closes this screen when the code is "0".
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.BaseActivity;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

public class LoginActivity_SeaPhone extends BaseActivity implements IBaseView {

    @BindView(R.id.et_phone)
    EditText etUserName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.mCheck_Password)
    CheckBox mCheckPassword;
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;
    @BindView(R.id.mAgreement)
    TextView mAgreement;
    /**
     * Kept so the navigation observer can reapply bar settings; it is assigned in init before the
     * observer is registered.
     */
    private ImmersionBar mImmersionBar;
    private static final String NAVIGATIONBAR_IS_MIN = "navigationbar_is_min";
    private HttpsPresenter mHttpsPresenter;

    @Override
    protected void initBundleData() {
        mHttpsPresenter = new HttpsPresenter(this,this);
    }

    @Override
    protected void init() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.white)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .transparentNavigationBar()
                .init();
        // EMUI 3.1 can toggle the navigation bar at runtime; watch for it
        if (OSUtils.isEMUI3_1()) {
            // Watches the navigationbar_is_min system setting, so the bar styling follows changes
            // made at runtime.
            getContentResolver().registerContentObserver(Settings.System.getUriFor
                    (NAVIGATIONBAR_IS_MIN), true, mNavigationStatusObserver);
        }
        mCheckPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // show the password in plain text or mask it again
                if(isChecked){
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else{
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        initClick();

    }
    private void initClick() {
        String xieyi = getResources().getString(R.string.registeragreement);
        SpannableString spannableString = new SpannableString(xieyi);
        ClickableSpan myClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens Station_WebViewActivity with a single extra, a title string under the key
                // "title".
                Bundle bundle = new Bundle();
                bundle.putString("title","用户协议和隐私政策");
                Common.openActivity(LoginActivity_SeaPhone.this,Station_WebViewActivity.class,bundle,R.anim.push_right_in,R.anim.push_left_out);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity_SeaPhone.this, R.color.textcolor_red));
                ds.setUnderlineText(false);
            }
        };

        // Uses the same span range as the main login screen, index 14 to the end of the string, so
        // the string must have at least 14 characters or setSpan throws.
        spannableString.setSpan(myClick, 14, xieyi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreement.setHighlightColor(Color.TRANSPARENT);
        mAgreement.setText(spannableString);
        // Returning true consumes long presses on the agreement text, so the view's own long-press
        // handling never runs.
        mAgreement.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_seaphone;
    }

    @OnClick({R.id.mLayout_Back, R.id.btn_Login_Verifycode, R.id.mChooseCountry, R.id.btn_Login, R.id.btn_FindPassword})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLayout_Back:
                // The back layout behaves the same as the system Back key.
                onBackPressed();
                break;
            case R.id.btn_Login_Verifycode:
                Common.openActivity(this, LoginActivity_VerifyCode.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.btn_Login:
                // With the agreement box unchecked, a toast is shown and the handler returns
                // before any navigation.
                if(!mCheckBox.isChecked()){
                    ToastUtil.showShort("请勾选同意《用户协议和隐私政策》");
                    return;
                }
                // With the box checked, the button opens Station_MainActivity directly and leaves
                // this screen on the back stack.
                Common.openActivity(this, Station_MainActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);

                break;
            case R.id.btn_FindPassword:
                Common.openActivity(this, ModifyPasswordActivity.class,null, R.anim.push_right_in, R.anim.push_left_out);
                break;
        }
    }

    /**
     * Reacts only to code "0", whatever the methodName is; every other code is ignored.
     */
    @Override
    public void showResult(String resultCode, String resultString, String methodName) {
        if(resultCode.equals("0")){
            Common.openActivity(this,ChooseLoginTypeActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        super.onDestroy();
    }

    /**
     * Bound to the constructing thread's looper. It reads the setting with 0 as the default: a
     * value of 1 gets a transparent navigation bar, and anything else gets a transparent bar
     * colour with fullScreen turned off.
     */
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            int navigationBarIsMin = Settings.System.getInt(getContentResolver(),
                    NAVIGATIONBAR_IS_MIN, 0);
            if (navigationBarIsMin == 1) {
                mImmersionBar.transparentNavigationBar().init();
            } else {
                mImmersionBar.navigationBarColor(android.R.color.transparent).fullScreen(false).init();
            }
        }
    };
}
