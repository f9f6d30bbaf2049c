/*
 * Drives the app through Robolectric from the splash screen through login, role choice, SMS login,
 * registration, password reset, logout, forced logout and the agreement, using the static
 * AppDriver helpers. A test server's store is read back to confirm what a step saved. Each test
 * taps and types into views, waits for replies and toasts, and reads started intents from the
 * application shadow. That shadow queues started intents, so startedClass and forgetStarted take
 * them off in order. The helpers at the end wrap common steps: opening a screen from the login,
 * submitting a login, waiting for a new dialog, picking a list row and tapping a view by its text.
 */
package com.dratato.zhiqinjiujiu.jobs;

import static com.dratato.zhiqinjiujiu.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratato.zhiqinjiujiu.AppDriver;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.view.activity.*;
import com.dratato.zhiqinjiujiu.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The start of the app and the account jobs every role shares. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    // ------------------------------------------------------------------ start

    @Test
    public void theStartReachesTheLoginScreenOnAFirstLaunch() {
        // Launching the splash must start its media player and show the privacy dialog on a first
        // launch.
        SplashActivity splash = launch();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(splashPlayer(splash)).getState());
        // The dialog is captured at once, but its text is read only after the app config has
        // loaded, since the asserted phrases are checked against the loaded text.
        Dialog privacy = latestDialog();
        waitFor("the app config", () -> !AppConfigManager.getInitedAppConfig().getConfig().isEmpty());
        String text = screenText(privacy);
        // The four phrases must appear in this order; the whole text is the failure message so a
        // mismatch shows what was displayed.
        assertTrue(text, text.indexOf("服务协议和隐私政策") < text.indexOf("请您了解")
                && text.indexOf("请您了解") < text.indexOf("隐私政策》获取") && text.indexOf("隐私政策》获取") < text.indexOf("不同意"));
        // Tapping the description starts a WebViewActivity through the application, so the intent
        // is read from the application shadow rather than from the splash.
        tap(privacy, R.id.tv_dialog_desc);
        Intent policy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("隐私政策", policy.getStringExtra("title"));
        assertTrue(policy.getStringExtra("html_content").contains("用户协议"));
        // Agreeing both opens the login screen and stores isAgree as the string "true".
        tap(privacy, R.id.tv_dialog_agree);
        assertTrue(next(splash) instanceof LoginActivity);
        assertEquals("true", SPUtil.getString("isAgree", ""));
    }

    @Test
    public void refusingThePrivacyPolicyEndsTheApp() {
        SplashActivity splash = launch();
        // System.exit is intercepted by a SecurityManager that throws instead, so the test JVM
        // survives and the exit status can be checked.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // An empty checkPermission lets every other operation pass while the manager is
            // installed.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            tap(latestDialog(), R.id.tv_dialog_cancel);
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous manager is restored in finally, so a failed assertion does not leave
            // later tests with exit blocked.
            System.setSecurityManager(before);
        }
        // Refusing finishes the splash and records isAgree as "false".
        assertTrue(splash.isFinishing());
        assertEquals("false", SPUtil.getString("isAgree", ""));
    }

    @Test
    public void aStoredLoginRoutesByItsTypeAfterTheDelay() {
        // Each pair maps a stored logintype to the main screen expected after the splash delay;
        // the empty type falls back to the login screen.
        String[][] routes = {{"service", "User_MainActivity"}, {"artificer", "Worker_MainActivity"},
                {"inspector", "Worker_MainActivity"}, {"social_worker", "Worker_MainActivity"},
                {"station_master", "Station_MainActivity"}, {"station_steward", "Station_MainActivity"},
                {"supervise", "Supervise_MainActivity"}, {"tutelage", "Custody_MainActivity"}, {"", "LoginActivity"}};
        // Not a first launch and consent already given, so the splash can route from the stored
        // login without the privacy dialog.
        SPUtil.putString("isFirstLauncher", "false");
        SPUtil.putString("isAgree", "true");
        for (String[] route : routes) {
            // The token and type are written again before each launch; the type is the assertion
            // message, so a failure names the route.
            AppConfigManager.getInitedAppConfig().updatePrefer("token", "stored-token");
            AppConfigManager.getInitedAppConfig().updatePrefer("logintype", route[0]);
            launch();
            assertEquals(route[0], "com.dratato.zhiqinjiujiu.mvp.view.activity." + route[1], startedClass());
        }
    }

    @Test
    public void aFailedAppConfigRoutesOnlyAfterConsentAndOnlyOnce() {
        // With the test server stopped, the app config request fails.
        server().stop();
        SplashActivity splash = launch();
        // After 1.5 s without consent nothing is started and the splash stays open.
        idle(1500);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        tap(latestDialog(), R.id.tv_dialog_agree);
        assertEquals(LoginActivity.class.getName(), startedClass());
        // A stored login is then routed once; the second 1.5 s idle must start no further screen.
        AppConfigManager.getInitedAppConfig().updatePrefer("token", "stored-token");
        AppConfigManager.getInitedAppConfig().updatePrefer("logintype", "service");
        launch();
        assertEquals(User_MainActivity.class.getName(), startedClass());
        idle(1500);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ log in

    @Test
    public void logInWithPhoneAndPasswordOpensTheRolesMainScreen() {
        // login returns the screen the app opens; a non-empty token shows the login was stored.
        Activity main = login("13800000001", "123456");
        assertTrue(main instanceof User_MainActivity);
        assertFalse(AppConfigManager.getInitedAppConfig().getToken().isEmpty());
        // Clears the stored login, the consent and the started screens before a second account
        // with another role logs in.
        forgetAccount();
        assertTrue(login("13800000004", "123456") instanceof Worker_MainActivity);
    }

    @Test
    public void theLoginChecksItsFieldsAndShowsTheServersRefusal() {
        Activity login = launchAndAgree();
        // Each tap is refused locally in turn: empty phone, empty password, then the unticked
        // agreement. Only once the box is ticked does the request reach the server, whose refusal
        // comes back as a toast.
        type(login, R.id.et_user_name, "");
        tap(login, R.id.btn_Login);
        assertEquals("请输入手机号", toast());
        type(login, R.id.et_user_name, "13800000001");
        tap(login, R.id.btn_Login);
        assertEquals("请输入密码", toast());
        type(login, R.id.et_password, "654321");
        tap(login, R.id.btn_Login);
        assertEquals("请勾选同意《用户协议和隐私政策》", toast());
        ((CheckBox) login.findViewById(R.id.mCheckBox)).setChecked(true);
        tap(login, R.id.btn_Login);
        waitFor("the refusal", () -> "账号或密码错误".equals(toast()));
        // The refusal must start no screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void severalRolesOrStationsAreChosenInADialog() {
        // This phone has several roles, so the reply leads to a choice dialog instead of a main
        // screen; row 1 opens the worker main screen.
        Activity login = submitLogin(launchAndAgree(), "13800000009");
        Dialog roles = waitForDialog(null);
        assertTrue(screenText(roles), screenText(roles).contains("社工"));
        pickRow(roles, 1);
        assertTrue(next(login) instanceof Worker_MainActivity);

        // The same reset as forgetAccount, done inline; the roles dialog is kept so the next wait
        // can skip it.
        AppConfigManager.getInitedAppConfig().clearPref();
        SPUtil.putString("isAgree", "false");
        forgetStarted();
        login = submitLogin(launchAndAgree(), "13800000010");
        // Passing the earlier dialog makes the wait ignore it until a different one is showing.
        Dialog stations = waitForDialog(roles);
        pickRow(stations, 1);
        Activity station = next(login);
        assertTrue(station instanceof Station_MainActivity);
        // Row 1 of the station dialog stores station id "2".
        assertEquals("2", AppConfigManager.getInitedAppConfig().getStation_id());
        // its dashboard is 阳光驿站's, which has no orders yet
        waitFor("阳光驿站's dashboard", () -> screenText(station).contains("至亲久久·阳光驿站"));
        assertTrue(screenText(station), screenText(station).contains("待审核订单 0"));
        // and no elder yet: its list shows its empty text
        tapText(station.getWindow().getDecorView(), "服务对象");
        Activity elders = next(station);
        waitFor("the empty text", () -> elders.findViewById(R.id.mEmptyTextview).getVisibility() == View.VISIBLE);
    }

    @Test
    public void logInWithAnSmsCode() {
        // openFromLogin launches, agrees and taps the button, returning the opened screen cast to
        // the declared type.
        LoginActivity_VerifyCode sms = openFromLogin(R.id.btn_Login_Verifycode);
        // Sending a code with no phone is refused, and so is logging in with a phone but no code.
        tap(sms, R.id.btn_SendVerifycode);
        assertEquals("请输入注册或绑定的手机号", toast());
        type(sms, R.id.et_phone, "13800000006");
        tap(sms, R.id.btn_Login);
        assertEquals("短信动态码不能为空", toast());
        tap(sms, R.id.btn_SendVerifycode);
        waitFor("the code to be sent", () -> "短信发送成功，请注意查收您的短信息".equals(toast()));
        TextView countdown = sms.findViewById(R.id.btn_SendVerifycode);
        // After sending, the button must not be both enabled and still showing its get-code label.
        assertFalse(countdown.isEnabled() && countdown.getText().toString().contains("获取"));
        type(sms, R.id.et_verifycode, "000006");
        ((CheckBox) sms.findViewById(R.id.mCheckBox)).setChecked(true);
        tap(sms, R.id.btn_Login);
        assertTrue(next(sms) instanceof Station_MainActivity);
    }

    @Test
    public void theOverseasPhoneScreenOpensTheStationScreenOnceTheAgreementIsTicked() {
        LoginActivity_SeaPhone sea = openFromLogin(R.id.btn_Login_Seaphone);
        // Without the agreement ticked the login is refused; once ticked, the tap starts the
        // station main screen directly.
        tap(sea, R.id.btn_Login);
        assertEquals("请勾选同意《用户协议和隐私政策》", toast());
        ((CheckBox) sea.findViewById(R.id.mCheckBox)).setChecked(true);
        tap(sea, R.id.btn_Login);
        assertEquals(Station_MainActivity.class.getName(), startedClass());
    }

    // ------------------------------------------------------------------ register, password

    @Test
    public void registerANewUserUpToTheUserMainScreen() {
        Activity login = launchAndAgree();
        tap(login, R.id.btn_Register);
        // Registration first asks for agreement in a dialog, then opens RegisterActivity.
        tap(latestDialog(), R.id.btn_Agree);
        RegisterActivity register = next(login);
        type(register, R.id.et_phone, "13900000011");
        tap(register, R.id.btn_SendVerifycode);
        waitFor("the code to be sent", () -> "短信发送成功，请注意查收您的短信息".equals(toast()));
        tap(register, R.id.btn_NextStep);
        assertEquals("短信动态码不能为空", toast());
        // This code passes the local empty check and opens the password screen, but the server
        // refuses it only when the password is submitted, and no account is stored.
        type(register, R.id.et_verifycode, "000012");
        tap(register, R.id.btn_NextStep);
        SetPasswordActivity password = next(register);
        type(password, R.id.et_password, "abc123");
        // Different repeat passwords are refused locally with the tip_passwordnotequal string.
        type(password, R.id.et_repassword, "abc124");
        tap(password, R.id.btn_NextStep);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tip_passwordnotequal), toast());
        type(password, R.id.et_repassword, "abc123");
        ((CheckBox) password.findViewById(R.id.mCheckBox)).setChecked(true);
        tap(password, R.id.btn_NextStep);
        waitFor("the wrong code refused", () -> "短信动态码错误".equals(toast()));
        assertEquals(null, server().store().accountByPhone("13900000011"));
        // The register screen is still underneath, so the right code is typed there and a new
        // password screen opens.
        type(register, R.id.et_verifycode, "000011");
        tap(register, R.id.btn_NextStep);
        password = next(register);
        type(password, R.id.et_password, "abc123");
        type(password, R.id.et_repassword, "abc123");
        ((CheckBox) password.findViewById(R.id.mCheckBox)).setChecked(true);
        tap(password, R.id.btn_NextStep);
        LinkAccountActivity link = next(password);
        // Matching passwords with the right code create the account, found by its phone in the
        // server store.
        assertNotNull(server().store().accountByPhone("13900000011"));
        tap(link, R.id.mLayout_Right);
        PerfectInfoActivity info = next(link);
        // The empty form is refused; it is then filled, with the relationship chosen by tapping
        // its text in the dialog.
        tap(info, R.id.btn_NextStep);
        assertEquals("请输入老人姓名", toast());
        type(info, R.id.et_name, "王奶奶");
        tap(info, R.id.mChooseRelationship);
        tapText(latestDialog(), "女儿");
        type(info, R.id.et_phone, "13900000012");
        type(info, R.id.et_recommandperson, "李站长");
        type(info, R.id.et_emergentname, "王小明");
        type(info, R.id.et_et_emergentphone, "13900000013");
        tap(info, R.id.btn_NextStep);
        assertTrue(next(info) instanceof User_MainActivity);
        // The recommender field is stored on the account as "referrer".
        assertEquals("李站长", server().store().accountByPhone("13900000011").getString("referrer"));
    }

    @Test
    public void resetThePasswordFromTheLoginScreen() {
        ModifyPasswordActivity reset = openFromLogin(R.id.btn_FindPassword);
        tap(reset, R.id.btn_NextStep);
        assertEquals("请输入注册的手机号码", toast());
        type(reset, R.id.et_phone, "13800000008");
        tap(reset, R.id.btn_SendVerifycode);
        waitFor("the code to be sent", () -> "短信发送成功，请注意查收您的短信息".equals(toast()));
        type(reset, R.id.et_verifycode, "000008");
        type(reset, R.id.et_password, "123456");
        // A different repeat password is refused locally before the reset request.
        type(reset, R.id.et_repassword, "1234567");
        tap(reset, R.id.btn_NextStep);
        assertEquals("两次密码输入不一致", toast());
        type(reset, R.id.et_repassword, "123456");
        tap(reset, R.id.btn_NextStep);
        waitFor("the reset", () -> "密码修改成功，请使用新密码登录".equals(toast()));
        // After the success toast the login screen opens.
        assertTrue(next(reset) instanceof LoginActivity);
    }

    // ------------------------------------------------------------------ log out, forced logout, agreement

    @Test
    public void logOutFromEachRolesMinePage() {
        // Three roles log in in turn; each logout from the mine tab must reach login with the
        // phone kept in the field and the token cleared.
        String[] phones = {"13800000005", "13800000007", "13800000008"};
        Activity main = login(phones[0], "123456");
        for (int i = 0; i < phones.length; i++) {
            tap(main, R.id.ll_mine);
            tap(main, R.id.btn_ChangeRole);
            Activity login = next(main);
            assertTrue(login instanceof LoginActivity);
            assertEquals(phones[i], ((TextView) login.findViewById(R.id.et_user_name)).getText().toString());
            assertEquals("", AppConfigManager.getInitedAppConfig().getToken());
            // The last phone is not followed by a login, so the loop ends on the login screen.
            if (i + 1 < phones.length) {
                main = next(submitLogin(login, phones[i + 1]));
            }
        }
    }

    @Test
    public void aRequestAnsweredMinus10ShowsTheOfflineDialogOnceAndReturnsToLogin() {
        SPUtil.putString("isFirstLauncher", "false");
        SPUtil.putString("isAgree", "true");
        // The stored token and station_master type let the splash route straight to a main screen,
        // whose requests lead to the offline dialog.
        AppConfigManager.getInitedAppConfig().updatePrefer("token", "signed-in-elsewhere");
        AppConfigManager.getInitedAppConfig().updatePrefer("logintype", "station_master");
        Activity main = next(launch());
        Dialog offline = waitForDialog(null);
        assertTrue(screenText(offline).contains("下线通知"));
        // After a further second the latest dialog must still be the same one, so no second
        // offline dialog is stacked.
        idle(1000);
        assertEquals(offline, ShadowDialog.getLatestDialog());
        tap(offline, R.id.btn_Confirm);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // Confirming starts the login with isOtherLogin true and leaves the token empty.
        assertTrue(started.getBooleanExtra("isOtherLogin", false));
        assertEquals("", AppConfigManager.getInitedAppConfig().getToken());
    }

    @Test
    public void theUserAgreementIsReadAndRefusingItClosesTheApp() {
        LoginActivity login = (LoginActivity) launchAndAgree();
        TextView agreement = login.findViewById(R.id.mAgreement);
        android.text.Spanned text = (android.text.Spanned) agreement.getText();
        // The agreement link is a ClickableSpan inside the text, so the first span's onClick is
        // called directly rather than tapping the view.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(agreement);
        idle();
        Dialog dialog = latestDialog();
        assertTrue(screenText(dialog).contains("用户协议"));
        // Refusing the agreement finishes the login screen.
        tap(dialog, R.id.btn_Refuse);
        assertTrue(login.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    private static android.media.MediaPlayer splashPlayer(SplashActivity splash) {
        // Reads the splash's mediaPlayer field by reflection; a missing or inaccessible field
        // fails the test as an AssertionError.
        try {
            java.lang.reflect.Field f = SplashActivity.class.getDeclaredField("mediaPlayer");
            f.setAccessible(true);
            return (android.media.MediaPlayer) f.get(splash);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The class name of the next activity the app starts (waiting for delays and replies). */
    static String startedClass() {
        // A one-element array lets the lambda keep the intent it polled; each poll removes one
        // intent from the queue, and the first non-null one is returned.
        final Intent[] started = new Intent[1];
        waitFor("an activity to start", () ->
                (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0].getComponent().getClassName();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T openFromLogin(int button) {
        Activity login = launchAndAgree();
        tap(login, button);
        return (T) next(login);
    }

    /**
     * Always uses password 123456 and ticks the agreement; returns the same login activity so
     * callers can pass it on to next().
     */
    private static Activity submitLogin(Activity login, String phone) {
        type(login, R.id.et_user_name, phone);
        type(login, R.id.et_password, "123456");
        ((CheckBox) login.findViewById(R.id.mCheckBox)).setChecked(true);
        tap(login, R.id.btn_Login);
        return login;
    }

    static Dialog waitForDialog(Dialog other) {
        // Waits for a dialog other than the given one that is showing and already has text, so an
        // empty dialog is not returned early.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != other
                && ShadowDialog.getLatestDialog().isShowing() && !screenText(ShadowDialog.getLatestDialog()).isEmpty());
        return ShadowDialog.getLatestDialog();
    }

    private static void pickRow(Dialog dialog, int position) {
        RecyclerView list = dialog.findViewById(R.id.mRecyclerView);
        // The list is measured and laid out at 1000x2000 so view holders exist;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Taps the clickable view that holds the given text (a menu row, a sheet item). */
    static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    static void tapText(Dialog dialog, String text) {
        tapText(dialog.getWindow().getDecorView(), text);
    }

    private static void tapText(View root, String text) {
        View found = find(root, text);
        // Up to ten passes scroll every list by 400 px and idle 100 ms before searching again; the
        // failure message lists all visible text.
        for (int i = 0; found == null && i < 10; i++) {
            scrollLists(root);
            AppDriver.idle(100);
            found = find(root, text);
        }
        assertNotNull("no view shows " + text + " in:\n" + textOf(root), found);
        // Climbs to the nearest clickable ancestor, since the view holding the text may not be
        // clickable itself; the climb stops at the root, whose parent is not a View.
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        AppDriver.idle();
    }

    /** Scrolls every list on the screen on by a page, as a user looking for a row does. */
    private static void scrollLists(View view) {
        if (view instanceof RecyclerView) {
            // Only RecyclerViews are scrolled; the recursion still visits every child of every
            // group.
            view.scrollBy(0, 400);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Forgets the saved login and the agreement, as a fresh install, and the screens started so far. */
    static void forgetAccount() {
        AppConfigManager.getInitedAppConfig().clearPref();
        SPUtil.putString("isAgree", "false");
        forgetStarted();
    }

    /** Forgets the screens started so far, so the next one read is the one the app starts next. */
    static void forgetStarted() {
        // Each call removes one intent, so the loop ends once the queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop it
        }
    }

    private static String textOf(View view) {
        // A hidden view contributes nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // A TextView adds its text followed by '|' so neighbouring texts stay apart in failure
        // messages.
        StringBuilder sb = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
