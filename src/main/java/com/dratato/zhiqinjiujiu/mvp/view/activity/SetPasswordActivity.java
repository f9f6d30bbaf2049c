/*
 * Collects and checks a new password for a phone number taken from the launching intent, then
 * registers the account using the phone, the SMS code from the same intent and the password. init
 * sets up the immersive status and navigation bars, the show/hide toggles for both password fields
 * and the clickable agreement text. onClick validates the input and sends the request, and
 * showResult stores the returned login type and moves on to LinkAccountActivity. On EMUI 3.1 a
 * settings observer is registered in init and unregistered in onDestroy under the same check, and
 * that observer relies on mImmersionBar already being set.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import com.alibaba.fastjson.JSON;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import android.database.ContentObserver;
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.BaseActivity;
import com.dratato.zhiqinjiujiu.dialog.RegisterAgreementDialog;
import com.dratato.zhiqinjiujiu.manager.ActivityStackManager;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.SPUtil;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import java.util.HashMap;
import java.util.Map;

public class SetPasswordActivity extends BaseActivity implements IBaseView {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.mCheck_Password)
    CheckBox mCheckPassword;
    @BindView(R.id.et_repassword)
    EditText etRepassword;
    @BindView(R.id.mCheck_rePassword)
    CheckBox mCheckRePassword;
    @BindView(R.id.btn_NextStep)
    TextView btnNextStep;
    @BindView(R.id.mAgreement)
    TextView mAgreement;
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;
    private String phone = "";
    private ImmersionBar mImmersionBar;
    /**
     * This is the Settings.System key the observer reads; a value of 1 takes the hidden-bar
     * branch.
     */
    private static final String NAVIGATIONBAR_IS_MIN = "navigationbar_is_min"; // 是否隐藏底部导航栏
    @Override
    protected int getContentViewId() {
        return R.layout.activity_setpassword;
    }

    @Override
    protected void init() {
        // mImmersionBar is kept in a field because the observer reuses it to re-init the bars.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.white)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .transparentNavigationBar()
                .init();

        // The register here and the unregister in onDestroy use the same OS check, so on these
        // systems the observer does not outlive the activity.
        if (OSUtils.isEMUI3_1()) {
            getContentResolver().registerContentObserver(Settings.System.getUriFor(NAVIGATIONBAR_IS_MIN), true,
                    mNavigationStatusObserver);
        }
        mCheckPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // VISIBLE_PASSWORD shows the characters, and unchecking goes back to masked input.
                // The TEXT class bit stays set in both cases.
                if (isChecked){
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        // The same toggle for the repeat field, driven by its own checkbox.
        mCheckRePassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    etRepassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    etRepassword.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        initClick();
    }
    /**
     * Turns the agreement string into text whose tail, when tapped, opens RegisterAgreementDialog.
     */
    private void initClick(){
        String agreementtext = getResources().getString(R.string.registeragreement);
        SpannableString spannableString = new SpannableString(agreementtext);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                RegisterAgreementDialog dialog = new RegisterAgreementDialog(SetPasswordActivity.this);
                dialog.setOnCancelOrderClick(new RegisterAgreementDialog.OnCancelOrderClick() {
                    @Override
                    public void onCancelOrderClick(View view) {
                        SPUtil.getString("agree_register_agreement","true");
                    }
                });
                dialog.setOnRefuseAggrementClick(new RegisterAgreementDialog.OnRefuseAggrementClick() {
                    @Override
                    public void onRefuseAggrementClick(View view) {
                        SPUtil.getString("agree_register_agreement","false");
                        ActivityStackManager.getManager().clearActivity();
                    }
                });
                dialog.show();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Colours the link red and removes the default link underline.
                ds.setColor(ContextCompat.getColor(SetPasswordActivity.this, R.color.textcolor_red));
                ds.setUnderlineText(false);
            }
        };
        // The span runs from index 14 to the end of the string, so registeragreement must be at
        // least 14 characters long or setSpan throws. For a 20-character string, characters 14 to
        // 19 are clickable.
        spannableString.setSpan(clickableSpan, 14, agreementtext.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what passes taps to the ClickableSpan. Highlight colour 0 removes
        // the tinted background that a tap would otherwise leave.
        mAgreement.setMovementMethod(LinkMovementMethod.getInstance() );
        mAgreement.setHighlightColor(0);
        mAgreement.setText(spannableString);
        // Returning true consumes the long press, so the TextView's own long-press handling never
        // starts.
        mAgreement.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
    }
    /**
     * The no-argument Handler takes the looper of the thread that creates the activity, so
     * onChange runs on that thread and can safely re-init the bars.
     */
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // A missing setting reads as 0, which takes the shown-bar branch.
            int navigationBarIsMin = Settings.System.getInt(getContentResolver(),
                    NAVIGATIONBAR_IS_MIN, 0);

            if (navigationBarIsMin == 1) {
                //导航栏隐藏
                mImmersionBar.transparentNavigationBar().init();
            } else {
                //导航栏显示，重新初始化沉浸式状态栏
                mImmersionBar.navigationBarColor(android.R.color.transparent).fullScreen(false).init();
            }
        }
    };
    @Override
    protected void initBundleData() {
        // phone keeps its initial empty string unless Common.empty accepts the intent's phone
        // extra.
        if (!Common.empty(getIntent().getStringExtra("phone"))){
            phone = getIntent().getStringExtra("phone");
        }
    }


    @OnClick({R.id.btn_NextStep, R.id.mLayout_Back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mLayout_Back:
                onBackPressed();
                break;
            case R.id.btn_NextStep:

                // The checks run in a fixed order and stop at the first failure with a toast:
                // empty password, empty repeat, mismatch, then an unticked agreement box. For
                // example, "abc123" and "abc124" pass both empty checks and stop at the mismatch.
                if (Common.empty(etPassword.getText().toString())){
                    ToastUtil.showShort(R.string.tip_passwordisempty);
                    return;
                }
                if (Common.empty(etRepassword.getText().toString())){
                    ToastUtil.showShort(R.string.tip_repasswordisempty);
                    return;
                }
                if (!etRepassword.getText().toString().equals(etPassword.getText().toString())){
                    ToastUtil.showShort(R.string.tip_passwordnotequal);
                    return;
                }

                // The toast asks the user to tick the box agreeing to the user agreement and
                // privacy policy.
                if (!mCheckBox.isChecked()){
                    ToastUtil.showShort("请勾选同意《用户协议和隐私政策》");
                    return;
                }
                Map<String,String> map = new HashMap<>();
                map.put("phone",phone);
                // The SMS code entered on the register screen; the server checks it with the phone.
                map.put("sms_code",getIntent().getStringExtra("sms_code"));
                map.put("password",etPassword.getText().toString());
                // This path string must match the one tested in showResult, or the success branch
                // never runs.
                new HttpsPresenter(this, this).request(map,"?s=api/login/register");
                break;
        }
    }

    @Override
    public void showResult(String code, String message, String api) {
        // Any code other than "0" is ignored, so the user stays on this screen to retry.
        if (code.equals("0")){
            if (api.equals("?s=api/login/register")){
                // The new account is signed in: its role routes PerfectInfoActivity to the main screen.
                if (!Common.empty(message) && JSON.parseObject(message).containsKey("logintype")) {
                    AppConfigManager.getInitedAppConfig().updatePrefer("logintype", JSON.parseObject(message).getString("logintype"));
                }
                // This navigation happens even when the message carries no logintype.
                Common.openActivity(this,LinkAccountActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Mirrors the check in init, so unregister is called only for an observer that was
        // registered.
        if (OSUtils.isEMUI3_1()) {
            getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        }
        super.onDestroy();
    }
}
