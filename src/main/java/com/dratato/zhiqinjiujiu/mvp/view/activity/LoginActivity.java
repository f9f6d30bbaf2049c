/*
 * Phone-and-password login screen that checks the form, posts it to the login path and opens a
 * role-specific main screen based on the reply. init styles the system bars, wires the password
 * toggle and the clickable agreement text, prefills the saved phone and sends an app-config
 * request. onClick handles the buttons, and showResult receives each presenter reply and branches
 * on the path string and result code. The login_type and chooseLoginTypeDialog fields carry state
 * from one login reply to the next, so a role picked in one round is reused in the next request
 * and in routing.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.DialogInterface;
import android.database.ContentObserver;
import android.graphics.Color;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.BaseActivity;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.ChooseLoginTypeDialog;
import com.dratato.zhiqinjiujiu.dialog.RegisterAgreementDialog;
import com.dratato.zhiqinjiujiu.manager.ActivityStackManager;
import com.dratato.zhiqinjiujiu.mvp.model.ChooseLoginTypeModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.SPUtil;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseActivity implements IBaseView {

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.mCheck_Password)
    CheckBox mCheckPassword;
    @BindView(R.id.mAgreement)
    TextView mAgreement;
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;

    /**
     * Kept in a field so the navigation observer can reapply bar settings after init has built
     * them.
     */
    private ImmersionBar mImmersionBar;

    /**
     * Settings.System key watched on EMUI 3.1; the observer reads it as an int, with 0 as the
     * default when it is absent.
     */
    private static final String NAVIGATIONBAR_IS_MIN = "navigationbar_is_min";

    @Override
    protected void initBundleData() {

    }

    /**
     * Role used for routing after a "0" reply. It starts empty and is set either from a dialog
     * pick or from the reply's logintype field; an empty or unknown value matches no branch, so
     * the screen stays open.
     */
    private String login_type = "";

    @Override
    protected void init() {
        // mImmersionBar must be assigned here before any navigation-bar change arrives, because
        // onChange calls methods on it directly.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.white)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .transparentNavigationBar()
                .init();
        // EMUI 3.1 can toggle the navigation bar at runtime; watch for it
        if (OSUtils.isEMUI3_1()) {
            // Registered only under the same EMUI 3.1 check used in onDestroy, so registering and
            // unregistering stay paired.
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

        // Prefills the phone field from the saved "phone" preference; an empty saved value leaves
        // the field as the layout set it.
        if(!Common.empty(SPUtil.getString("phone",""))){
            etUserName.setText(SPUtil.getString("phone",""));
        }

        // Sends an empty parameter map to the app-config path. showResult matches replies on the
        // path string passed to request, so this reply lands in its final else branch rather than
        // the login branch.
        Map<String,String> map = new HashMap<>();
        HttpsPresenter    mHttpsPresenter = new HttpsPresenter(this,this);
        mHttpsPresenter.request(map,"?s=api/Fragment/appconfig",false);
    }

    @Override
    protected void onDestroy() {
        if (OSUtils.isEMUI3_1()) {
            getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    private void initClick() {
        String xieyi = getResources().getString(R.string.registeragreement);
        SpannableString spannableString = new SpannableString(xieyi);
        // Tapping the link creates the shared agreement dialog on first use and sets both of its
        // listeners before showing it. The register button reuses the same instance and replaces
        // only the OnCancelOrderClick listener, so the refuse listener installed here stays in
        // place afterwards.
        ClickableSpan myClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (registerAgreementDialog == null) {
                    registerAgreementDialog = new RegisterAgreementDialog(LoginActivity.this);
                }
                registerAgreementDialog.setOnCancelOrderClick(new RegisterAgreementDialog.OnCancelOrderClick() {
                    @Override
                    public void onCancelOrderClick(View view) {
                        SPUtil.getString("agree_register_agreement", "true");
                    }
                });
                registerAgreementDialog.setOnRefuseAggrementClick(new RegisterAgreementDialog.OnRefuseAggrementClick() {
                    @Override
                    public void onRefuseAggrementClick(View view) {
                        SPUtil.getString("agree_register_agreement", "false");
                        // Refusing closes every activity tracked by ActivityStackManager and then
                        // finishes this one.
                        ActivityStackManager.getManager().finishAllActivity();
                        finish();
                    }
                });
                registerAgreementDialog.show();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super runs first so the paint keeps its default link settings; the colour and
                // the underline are then overridden.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.textcolor_red));
                ds.setUnderlineText(false);
            }
        };

        // Only the characters from index 14 to the end of the registeragreement string are
        // clickable. For a 20-character string that is indices 14 through 19. A string shorter
        // than 14 characters makes setSpan throw, because start would exceed end.
        spannableString.setSpan(myClick, 14, xieyi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes touches to the ClickableSpan, and without it taps on the span
        // do nothing; the transparent highlight removes the pressed background.
        mAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreement.setHighlightColor(Color.TRANSPARENT);
        mAgreement.setText(spannableString);

        // Returning true consumes long presses, so the TextView's own long-press handling never
        // runs.
        mAgreement.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * Shared by the agreement link and the register button. It is created on first use and kept
     * for the activity's lifetime, so listeners set by one path persist into the other.
     */
    private RegisterAgreementDialog registerAgreementDialog;

    @OnClick({R.id.btn_Register, R.id.btn_Login_Verifycode, R.id.btn_Login_Seaphone, R.id.btn_Login, R.id.btn_FindPassword})
    public void onClick(View v) {
        switch (v.getId()) {
            // Register first shows the agreement dialog, and RegisterActivity opens only from its
            // OnCancelOrderClick callback. That listener replaces whatever the agreement link set
            // earlier.
            case R.id.btn_Register:
                if (registerAgreementDialog == null) {
                    registerAgreementDialog = new RegisterAgreementDialog(LoginActivity.this);
                }
                registerAgreementDialog.setOnCancelOrderClick(new RegisterAgreementDialog.OnCancelOrderClick() {
                    @Override
                    public void onCancelOrderClick(View view) {
                        Common.openActivity(LoginActivity.this, RegisterActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    }
                });
                registerAgreementDialog.show();
                break;
            case R.id.btn_Login_Verifycode:
                Common.openActivity(this, LoginActivity_VerifyCode.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.btn_Login_Seaphone:
                Common.openActivity(this, LoginActivity_SeaPhone.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
            // The checks run in order: phone, password, then the agreement box. The first failure
            // shows a toast and returns before any request, so an empty phone with an empty
            // password reports only the phone.
            case R.id.btn_Login:
                Map<String,String> map = new HashMap<>();
                if(Common.empty(etUserName.getText().toString())){
                        ToastUtil.showShort(R.string.tip_phoneisempty);
                        return;

                }else{
                    map.put("phone",etUserName.getText().toString());
                }
                if(Common.empty(etPassword.getText().toString())){
                        ToastUtil.showShort(R.string.tip_passwordisempty);
                        return;
                }else{
                    map.put("password",etPassword.getText().toString());
                }
                if(!mCheckBox.isChecked()){
                    ToastUtil.showShort("请勾选同意《用户协议和隐私政策》");
                    return;
                }
                // Builds a fresh presenter for each tap; the reply comes back to showResult under
                // the same login path string.
                new HttpsPresenter(this,this).request(map,"?s=api/login/login");
                break;
            case R.id.btn_FindPassword:
                Common.openActivity(this, ModifyPasswordActivity.class,null, R.anim.push_right_in, R.anim.push_left_out);
                break;
        }
    }


    /**
     * Holds the choice dialog from one reply to the next. It is cleared on dismiss, so a later
     * "-40" or "-60" reply builds a new dialog from that reply's list.
     */
    private ChooseLoginTypeDialog chooseLoginTypeDialog;
    @Override
    public void showResult(String resultCode, String resultString, String methodName) {
        if (methodName.equals("?s=api/login/login")) {
            if (resultCode.equals("0")) {
                if (!Common.empty(resultString)) {
                    // On "0" with a body containing logintype, the value is saved through
                    // AppConfigManager and read back into login_type. If that throws, the
                    // exception is printed and login_type keeps its earlier value, such as the
                    // role picked in the dialog.
                    JSONObject object = JSON.parseObject(resultString);
                    if (object.containsKey("logintype")) {
                        try {
                            AppConfigManager.getInitedAppConfig().updatePrefer("logintype", object.getString("logintype"));
                            login_type = AppConfigManager.getInitedAppConfig().getLogintype();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Closes a choice dialog that is still showing before the screen is left; a dialog
                // that exists but isn't showing is left as it is.
                if (chooseLoginTypeDialog != null) {
                    if (chooseLoginTypeDialog.isShowing()) {
                        chooseLoginTypeDialog.dismiss();
                        chooseLoginTypeDialog = null;
                    }
                }

                // artificer, inspector and social_worker open Worker_MainActivity; station_master
                // and station_steward open Station_MainActivity; service opens User_MainActivity;
                // supervise opens Supervise_MainActivity; tutelage opens Custody_MainActivity.
                // Each match finishes this screen, so Back doesn't return to the login form.
                if (login_type.equals("artificer")) {
                    Common.openActivity(this, Worker_MainActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    finish();
                } else if (login_type.equals("inspector")) {
                    // inspectors work on the worker screens, as Splash routes them
                    Common.openActivity(this, Worker_MainActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    finish();
                } else if (login_type.equals("station_master")) {
                    Common.openActivity(this, Station_MainActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    finish();
                } else if (login_type.equals("station_steward")) {
                    Common.openActivity(this, Station_MainActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    finish();
                } else if (login_type.equals("service")) {
                    Common.openActivity(this, User_MainActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    finish();
                } else if (login_type.equals("social_worker")) {
                    Common.openActivity(this, Worker_MainActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    finish();
                } else if (login_type.equals("supervise")) {
                    Common.openActivity(this, Supervise_MainActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    finish();
                } else if (login_type.equals("tutelage")) {
                    Common.openActivity(this, Custody_MainActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    finish();
                }


            } else if (resultCode.equals("-40")) {

                if (!Common.empty(resultString)) {
                    // The "-40" body is parsed as a list of ChooseLoginTypeModel. An existing
                    // dialog is reused, and it keeps the list it was first built with rather than
                    // this reply's list.
                    List<ChooseLoginTypeModel> loginlist = JSON.parseArray(resultString, ChooseLoginTypeModel.class);
                    if (chooseLoginTypeDialog == null) {
                        chooseLoginTypeDialog = new ChooseLoginTypeDialog(this, loginlist);
                    }
                    chooseLoginTypeDialog.setOnConfirmLoginClick(new ChooseLoginTypeDialog.OnConfirmLoginClick() {
                        @Override
                        public void onConfirmLoginClick(View view, String logintype) {
                            // The picked value becomes login_type, and the login is resent with
                            // the same phone and password plus login_type. login_type stays set
                            // for a following "-60" round and for routing on "0".
                            login_type = logintype;
                            Map<String, String> mapOne = new HashMap<>();
                            mapOne.put("phone", etUserName.getText().toString());
                            mapOne.put("password", etPassword.getText().toString());
                            mapOne.put("login_type", login_type);
                            new HttpsPresenter(LoginActivity.this, LoginActivity.this).request(mapOne, "?s=api/login/login");
                        }
                    });
                    // Clearing the field on dismiss lets the null checks above build a fresh
                    // dialog next time.
                    chooseLoginTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            chooseLoginTypeDialog = null;
                        }
                    });
                    // Skips the show while the activity is finishing, so the dialog isn't attached
                    // to a window that is going away.
                    if (!isFinishing()) {
                        chooseLoginTypeDialog.show();
                    }
                }


            } else if (resultCode.equals("-60")) {
                // For "-60", a dialog still showing from an earlier round is dismissed and cleared
                // first, so a new dialog is built from this reply's list.
                if (chooseLoginTypeDialog != null) {
                    if (chooseLoginTypeDialog.isShowing()) {
                        chooseLoginTypeDialog.dismiss();
                        chooseLoginTypeDialog = null;
                    }
                }

                if (!Common.empty(resultString)) {
                    List<ChooseLoginTypeModel> loginlist = JSON.parseArray(resultString, ChooseLoginTypeModel.class);
                    if (chooseLoginTypeDialog == null) {
                        chooseLoginTypeDialog = new ChooseLoginTypeDialog(this, loginlist);
                    }
                    chooseLoginTypeDialog.setOnConfirmLoginClick(new ChooseLoginTypeDialog.OnConfirmLoginClick() {
                        @Override
                        public void onConfirmLoginClick(View view, String sid) {
                            Map<String, String> mapOne = new HashMap<>();
                            mapOne.put("phone", etUserName.getText().toString());
                            mapOne.put("password", etPassword.getText().toString());
                            mapOne.put("login_type", login_type);
                            mapOne.put("s_id", sid);
                            new HttpsPresenter(LoginActivity.this, LoginActivity.this).request(mapOne, "?s=api/login/login");
                        }
                    });
                    chooseLoginTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            chooseLoginTypeDialog = null;
                        }
                    });
                    if (!isFinishing()) {
                        // The show call is posted to the main thread, so it runs there even if the
                        // reply arrived on another thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                chooseLoginTypeDialog.show();
                            }
                        });
                    }
                }
            }

        }else{
            if(!Common.empty(resultString)){

                try {
                    JSONObject object =  JSON.parseObject(resultString);


                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The Handler binds to the thread that constructs the activity, so onChange runs on that
     * thread's looper. It reads navigationbar_is_min (default 0): a value of 1 gets a transparent
     * navigation bar, and any other value gets a transparent bar colour with fullScreen turned
     * off.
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
