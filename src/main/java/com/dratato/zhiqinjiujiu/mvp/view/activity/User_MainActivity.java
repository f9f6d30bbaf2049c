/*
 * Hosts four tab fragments inside R.id.maincontent, starting with the home tab and creating each
 * other fragment the first time its tab is opened. Tab changes come from bottom-bar clicks or from
 * the "index" extra of a later intent, and each change selects exactly one of the four tab views.
 * The floating button opens a CallPhoneDialog; the chosen number is stored and dialled only once
 * EasyPermissions reports CALL_PHONE granted. init sets up a navigation-bar observer and a local
 * message receiver, and onDestroy removes both. The static isForeground flag is raised in onResume
 * and lowered in onPause for other code to read.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.BaseActivity;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.CallPhoneDialog;
import com.dratato.zhiqinjiujiu.dialog.MyAlertDialog;
import com.dratato.zhiqinjiujiu.manager.ActivityStackManager;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.FragmentManagerOperator;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.user.HomePageFragment_User;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.user.MessageFragment_User;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.user.MineFragment_User;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.user.OrderFragment_User;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.DragFloatActionButton;
import com.dratato.zhiqinjiujiu.widget.TipView;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 需求人（service）角色的主页：底部四个页签（首页、服务订单、消息、我的），各自的 Fragment 通过
 * FragmentManagerOperator 显示在 R.id.maincontent 中。四个页签 Fragment 都把本页作为
 * HttpsPresenter 的宿主。另外负责拨打电话权限流程、站内消息广播，以及把选择驿站的结果交给首页。
 */
public class User_MainActivity extends BaseActivity implements IBaseView {

    /**
     * Bound by User_MainActivity_ViewBinding; these four tab containers carry the selected state,
     * and every tab switch sets exactly one of them to true.
     */
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_serviceorder)
    LinearLayout llServiceorder;
    @BindView(R.id.ll_messagecenter)
    RelativeLayout llMessagecenter;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.mTitle_Home)
    TextView mTitle_Home;
    /**
     * Clicking it opens the call dialog through onViewClicked.
     */
    @BindView(R.id.floatingActionButton)
    DragFloatActionButton floatingActionButton;
    @BindView(R.id.mTipView)
    TipView mTipView;

    /**
     * Created in init with container R.id.maincontent; every tab switch goes through it.
     */
    private FragmentManagerOperator mFragmentManagerOperator;
    /**
     * Each tab fragment is built at most once and then reused; home is built in init, and the
     * other three stay null until their tab is first opened, so refreOrderData does nothing before
     * the order tab has been shown.
     */
    private HomePageFragment_User mHomePageFragment;
    private MineFragment_User mMineFragment;
    private MessageFragment_User mMessageFragment;
    private OrderFragment_User mOrderFragment;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long mExitTime = 0;
    /**
     * Read by the delayed runnable in processExtraData when it runs, not when it is posted, so a
     * newer intent within the delay wins.
     */
    private int index = 0;

    /**
     * Static, so it reflects whichever instance last resumed or paused.
     */
    public static boolean isForeground = false;

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_main;
    }

    @Override
    protected void initBundleData() {
        // Runtime permissions exist only from API 23, so older devices skip straight to the
        // notification check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // From API 30 the array leaves out ACCESS_BACKGROUND_LOCATION; below it the five-entry
            // array includes it.
            String permissiongrantecd[] = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    : new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_BACKGROUND_LOCATION,Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Only the first entry, coarse location, decides whether the whole array is requested.
            if(checkSelfPermission(permissiongrantecd[0]) == PackageManager.PERMISSION_DENIED)
            {
                // Uses the platform's two-argument requestPermissions with code 0, not the
                // one-argument overload below; its results still arrive in
                // onRequestPermissionsResult and so reach onPermissionsGranted and
                // onPermissionsDenied, where they also toggle the flags.
                requestPermissions(permissiongrantecd,0);
            }
        }
        // Shows the notification prompt on every call if notifications are off.
        checkNotification();
    }

    @Override
    protected void init() {
        // The app-config request is posted one second after init; the no-argument Handler runs it
        // on the thread that called init.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                // Both requests in init pass this page as view, so their answers come back through
                // showResult with the url that identifies them.
                new HttpsPresenter(User_MainActivity.this, User_MainActivity.this).request(map,
                        "?s=api/Fragment/appconfig", false);
            }
        }, 1000);


        mTitle_Home.setText("首页");

        // Assigned before the observer is registered, because the observer's onChange calls
        // methods on it.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();

        // Registration and the matching unregistration in onDestroy use the same check, so the
        // observer is only removed if it was added.
        if (OSUtils.isEMUI3_1()) {
            getContentResolver().registerContentObserver(Settings.System.getUriFor(NAVIGATIONBAR_IS_MIN), true,
                    mNavigationStatusObserver);
        }

        mFragmentManagerOperator = new FragmentManagerOperator(getSupportFragmentManager(), R.id.maincontent);
        mHomePageFragment = HomePageFragment_User.newInstance();
        // The home fragment is added directly and marked selected here; later tabs are switched
        // with changeFragment.
        mFragmentManagerOperator.add(mHomePageFragment);
        llHome.setSelected(true);

        HashMap<String, String> map = new HashMap<>();
        new HttpsPresenter(this, this).request(map,
                "?s=api/member/getMemberInfo", false);
        // Registered here and unregistered in onDestroy.
        registerMessageReceiver();
    }
    private ImmersionBar mImmersionBar;

    @Override
    public void onBackPressed() {
        // Example: a press at time t shows the toast and stores t; a second press at t+1500 exits,
        // while one at t+2500 shows the toast again and stores the new time.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtil.showShort(R.string.tip_extiapp);
            mExitTime = System.currentTimeMillis();
        } else {
            ActivityStackManager.getManager().exitApp(this);
        }
    }

    private static final String NAVIGATIONBAR_IS_MIN = "navigationbar_is_min";

    /**
     * A field initializer, so it exists before init registers it.
     */
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // A missing setting reads as 0, which takes the black, non-fullscreen branch; only the
            // value 1 makes the navigation bar transparent.
            int navigationBarIsMin = Settings.System.getInt(getContentResolver(),
                    NAVIGATIONBAR_IS_MIN, 0);
            if (navigationBarIsMin == 1) {
                mImmersionBar.transparentNavigationBar().init();
            } else {
                mImmersionBar
                        .navigationBarColor(android.R.color.black)
                        .fullScreen(false)
                        .init();
            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the launching intent and
        // processExtraData would read stale extras.
        setIntent(intent);
        processExtraData();
    }

    /**
     * Private and called only from onNewIntent, so the tab extras are acted on only for intents
     * delivered to an existing instance.
     */
    private void processExtraData() {
        index = getIntent().getIntExtra("index", 0);
        int page = 0;
        // page ends up as the "page" extra when Common.empty rejects it, otherwise 0.
        if (!Common.empty(getIntent().getIntExtra("page", 0)))
            page = getIntent().getIntExtra("page", 0);
        // Example: index 2 switches to the message tab after 100 ms; 4 or more posts nothing, and
        // a negative index posts a runnable that matches no case in setFragmentTab.
        if (index < 4) {
            int finalPage = page;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setFragmentTab(index, finalPage);
                }
            }, 100);
        }
    }

    /**
     * Each tab case builds its fragment if null, switches to it and updates the selected state,
     * the same steps setFragmentTab takes for indexes 0 to 3.
     */
    @OnClick({R.id.ll_home, R.id.ll_serviceorder, R.id.ll_messagecenter, R.id.ll_mine, R.id.floatingActionButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                if (mHomePageFragment == null) {
                    mHomePageFragment = HomePageFragment_User.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mHomePageFragment);
                llHome.setSelected(true);
                llServiceorder.setSelected(false);
                llMessagecenter.setSelected(false);
                llMine.setSelected(false);
                break;
            case R.id.ll_serviceorder:
                if (mOrderFragment == null) {
                    mOrderFragment = OrderFragment_User.newInstance(0);
                }
                mFragmentManagerOperator.changeFragment(mOrderFragment);
                llHome.setSelected(false);
                llServiceorder.setSelected(true);
                llMessagecenter.setSelected(false);
                llMine.setSelected(false);
                break;
            case R.id.ll_messagecenter:
                if (mMessageFragment == null) {
                    mMessageFragment = MessageFragment_User.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mMessageFragment);
                llHome.setSelected(false);
                llServiceorder.setSelected(false);
                llMessagecenter.setSelected(true);
                llMine.setSelected(false);
                break;
            case R.id.ll_mine:
                if (mMineFragment == null) {
                    mMineFragment = MineFragment_User.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mMineFragment);
                llHome.setSelected(false);
                llServiceorder.setSelected(false);
                llMessagecenter.setSelected(false);
                llMine.setSelected(true);
                break;
            case R.id.floatingActionButton:
                // The dialog shows the phone number from the loaded app config.
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this, AppConfigManager.getInitedAppConfig().getPhone(), "");
                callPhoneDialog.setOnCallEmergencyContactPhoneClick(new CallPhoneDialog.OnCallEmergencyContactPhoneClick() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onCallEmergencyContactPhoneClick(View view, String phone) {
                        // Both listeners store the number before asking for CALL_PHONE, because
                        // callPhone reads curPhone whether it runs right away or after the grant
                        // callback.
                        curPhone = phone;
                        callPhoneDialog.dismiss();
                        // Cleared before each request so the next grant callback dials once.
                        hasGrantedPermission = false;
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
                    }
                });
                callPhoneDialog.setOnCallServiceObjectPhoneClick(new CallPhoneDialog.OnCallServiceObjectPhoneClick() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onCallServiceObjectPhoneClick(View view, String phone) {
                        curPhone = phone;
                        callPhoneDialog.dismiss();
                        hasGrantedPermission = false;
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
                    }
                });
                callPhoneDialog.show();
                break;
        }
    }

    /**
     * Receives the answers to the app-config and member-info requests made in init.
     */
    @Override
    public void showResult(String code, String data, String url) {
        if (code.equals("0")) {

        }
    }

    /**
     * 设置底部导航选中
     *
     * @param index
     */
    public void setFragmentTab(int index, int page) {
        // 0 is home, 1 service orders, 2 messages, 3 mine; any other value changes nothing.
        switch (index) {
            case 0:
                if (mHomePageFragment == null) {
                    mHomePageFragment = HomePageFragment_User.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mHomePageFragment);
                llHome.setSelected(true);
                llServiceorder.setSelected(false);
                llMessagecenter.setSelected(false);
                llMine.setSelected(false);
                break;
            case 1:
                if (mOrderFragment == null) {
                    mOrderFragment = OrderFragment_User.newInstance(0);
                }
                mFragmentManagerOperator.changeFragment(mOrderFragment);
                llHome.setSelected(false);
                llServiceorder.setSelected(true);
                llMessagecenter.setSelected(false);
                llMine.setSelected(false);
                break;
            case 2:
                if (mMessageFragment == null) {
                    mMessageFragment = MessageFragment_User.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mMessageFragment);
                llHome.setSelected(false);
                llServiceorder.setSelected(false);
                llMessagecenter.setSelected(true);
                llMine.setSelected(false);
                break;
            case 3:
                if (mMineFragment == null) {
                    mMineFragment = MineFragment_User.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mMineFragment);
                llHome.setSelected(false);
                llServiceorder.setSelected(false);
                llMessagecenter.setSelected(false);
                llMine.setSelected(true);
                break;
        }
    }

    /**
     * Public so callers can ask for an order reload; does nothing if the order tab was never
     * opened.
     */
    public void refreOrderData() {
        if (mOrderFragment != null)
            mOrderFragment.onRefreshData();
    }

    /**
     * 页签 Fragment 用本页打开的页面把结果交回这里：1 为首页选择驿站（User_StationListActivity，
     * 回传 s_id、s_name），2 为申请修改服务时间（User_ApplyModifyServiceTimeActivity），成功后刷新订单。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled settings dialog, is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Code 1 is dropped when there is no data or no home fragment.
        if (requestCode == 1 && data != null && mHomePageFragment != null) {
            mHomePageFragment.notifyStation(data.getStringExtra("s_id"), data.getStringExtra("s_name"));
        } else if (requestCode == 2) {
            refreOrderData();
        }
    }

    /**
     * Passed to both the permission request and the settings dialog so their callbacks share one
     * code.
     */
    public int RC_CALLPHONE = 10001;
    private String curPhone = "";

    /*********************** 权限申请 *************************/
    private void requestPermissions(String[] requestPermissions) {
        // One-argument overload, separate from the platform's two-argument requestPermissions used
        // in initBundleData. It acts only when the first permission is CALL_PHONE: if already held
        // it dials at once, otherwise EasyPermissions asks with a rationale and the outcome comes
        // back through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, requestPermissions)) {
            if (requestPermissions[0].equals(Manifest.permission.CALL_PHONE)) {
                callPhone();
            }
        } else {
            if (requestPermissions[0].equals(Manifest.permission.CALL_PHONE)) {
                EasyPermissions.requestPermissions(this, "拨打电话之前需要获取拨打电话权限", RC_CALLPHONE,
                        requestPermissions);
            }
        }
    }

    /**
     * Handing the result to EasyPermissions is what triggers onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions 处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * hasGrantedPermission stops a repeated grant callback from dialling twice;
     * hasDeniedPermission flips on each denial callback.
     */
    private boolean hasGrantedPermission = false;
    private boolean hasDeniedPermission = false;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The check on the first permission keeps grants from the startup location request from
        // dialling.
        if (!hasGrantedPermission) {
            hasGrantedPermission = true;
            if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
                callPhone();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only every second denial callback goes on to check for permanent denial: the first sets
        // the flag, the next clears it and checks.
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
        } else {
            hasDeniedPermission = false;
            // 申请了权限,但被拒绝了,此时判断是否有权限永久拒绝(勾选了不再询问)
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                // The settings dialog appears only when CALL_PHONE is the first denied permission
                // and has been permanently refused.
                if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
                    new AppSettingsDialog.Builder(User_MainActivity.this)
                            .setTitle("拨打电话权限已经被您拒绝")
                            .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                            .setRequestCode(RC_CALLPHONE)
                            .build()
                            .show();
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void callPhone() {
        // ACTION_CALL dials without user confirmation and needs CALL_PHONE, which every call site
        // here has confirmed first.
        Uri uri = Uri.parse("tel:" + curPhone);
        Intent intentLocation = new Intent(Intent.ACTION_CALL, uri);
        startActivity(intentLocation);
    }

    public void hideFloatButton(boolean isFirstPager) {
        floatingActionButton.setVisibility(View.VISIBLE);
    }

    /******************** 通知管理 *******************/
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

    /**
     * Registered with LocalBroadcastManager, so only broadcasts sent within this app's process
     * with MESSAGE_RECEIVED_ACTION arrive.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    private MessageReceiver mMessageReceiver;

    @Override
    protected void onResume() {
        // The flag is set before super.onResume and cleared before super.onPause.
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so both registrations are released while the activity is
        // still valid.
        if (OSUtils.isEMUI3_1()) {
            getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        }
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        }
        super.onDestroy();
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only intents with MESSAGE_RECEIVED_ACTION are handled; any exception while
                // reading extras is caught, and that broadcast is dropped.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    // Example: message "hi" with extras "{}" gives the text "message : hi\nextras
                    // : {}\n", and the extras line is left out when Common.empty accepts extras.
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!Common.empty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    setCostomMsg(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    private void setCostomMsg(String msg) {
    }

    private void checkNotification() {
        // areNotificationsEnabled reflects the app-wide notification switch; when it is on, no
        // dialog is shown.
        NotificationManagerCompat notification = NotificationManagerCompat.from(this);
        boolean isOpened = notification.areNotificationsEnabled();
        if (!isOpened) {
            new MyAlertDialog(User_MainActivity.this).builder().setTitle("温馨提示").setMsg("您还未开启通知,前往开启?")
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goSetting();
                }
            }).show();
        }
    }

    private void goSetting() {
        Intent intent = new Intent();
        // From API 26 the notification settings page takes EXTRA_APP_PACKAGE; API 21 to 25 pass
        // "app_package" and "app_uid" to the same action; older versions open the app's details
        // page through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
        }

        // The settings screen starts in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
