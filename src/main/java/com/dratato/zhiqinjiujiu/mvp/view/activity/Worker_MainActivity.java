/*
 * Hosts four tabbed fragments and a floating call-the-station button. init shows the home
 * fragment, registers a local broadcast receiver and, on EMUI 3.1, a navigation-bar setting
 * observer; onDestroy unregisters both under the same conditions. Tab taps and setFragmentTab
 * share the lazily created fragment fields and keep one tab selected; onNewIntent reaches
 * setFragmentTab through a 100 ms delayed post. The call flow runs from the dialog callbacks
 * through requestPermissions either straight to callPhone or through the EasyPermissions result
 * callbacks, with curPhone and the two permission flags as shared state.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.dratato.zhiqinjiujiu.mvp.view.fragment.FragmentManagerOperator;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.worker.HomePageFragment_Worker;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.worker.MessageCenterFragment_Worker;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.worker.ServiceCalendarFragment_Worker;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.worker.TaskPoolFragment_Worker;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.DragFloatActionButton;
import com.dratato.zhiqinjiujiu.widget.TipView;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class Worker_MainActivity extends BaseActivity {

    // for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;
    /**
     * The receiver's filter matches only this action, so a sender must broadcast locally with
     * exactly this string and put its text under KEY_MESSAGE and KEY_EXTRAS.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * Static so other classes can read it without holding the activity; onResume sets it true and
     * onPause sets it false.
     */
    public static boolean isForeground = false;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_selectcarcenter)
    LinearLayout llSelectcarcenter;
    @BindView(R.id.ll_calculator)
    LinearLayout llCalculator;
    @BindView(R.id.ll_mine)
    RelativeLayout llMine;
    @BindView(R.id.floatingActionButton)
    DragFloatActionButton floatingActionButton;
    @BindView(R.id.mTipView)
    TipView mTipView;

    /**
     * Time of the last back press that showed the exit hint; 0 means the first press always only
     * shows the hint.
     */
    private long mExitTime = 0;

    private FragmentManagerOperator mFragmentManagerOperator;
    private HomePageFragment_Worker mHomePageFragment;
    private ServiceCalendarFragment_Worker mServiceCalendarFragment;
    private TaskPoolFragment_Worker mTaskPoolFragment;
    private MessageCenterFragment_Worker mMessageFragment;
    /**
     * Tab number taken from the latest intent's "index" extra; values 0 to 3 map to home, service
     * calendar, task pool and message center.
     */
    private int index = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.worker_activity_main;
    }

    private ImmersionBar mImmersionBar;

    private static final String NAVIGATIONBAR_IS_MIN = "navigationbar_is_min";

    /**
     * Number picked in the call dialog, kept here because the call may only happen later, after
     * the permission result arrives.
     */
    private String curPhone = "";

    @Override
    protected void init() {
        // mImmersionBar is kept in a field because the navigation observer calls init on it again
        // whenever the setting changes.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();

        // The observer is registered only on EMUI 3.1, and onDestroy checks the same condition
        // before unregistering it.
        if (OSUtils.isEMUI3_1()) {
            getContentResolver().registerContentObserver(Settings.System.getUriFor(NAVIGATIONBAR_IS_MIN), true,
                    mNavigationStatusObserver);
        }
        // Fragments are placed into the R.id.maincontent container; home is added up front, and
        // the other three are created on first use.
        mFragmentManagerOperator = new FragmentManagerOperator(getSupportFragmentManager(), R.id.maincontent);
        mHomePageFragment = HomePageFragment_Worker.newInstance();
        mFragmentManagerOperator.add(mHomePageFragment);
        llHome.setSelected(true);

        //for receive customer msg from jpush server
        registerMessageReceiver();
    }

    @Override
    protected void initBundleData() {
        checkNotification();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that getIntent inside processExtraData returns this new intent
        // rather than the one that first started the activity.
        setIntent(intent);
        processExtraData();
    }

    private void processExtraData() {
        Intent intent = getIntent();
        // page stays 0 unless Common.empty reports the "page" extra as non-empty.
        int page = 0;
        index = intent.getIntExtra("index", 0);
        if (!Common.empty(getIntent().getIntExtra("page", 0))) {
            page = getIntent().getIntExtra("page", 0);
        }
        final int finalPage = page;
        // Only indexes below 4 post the switch. For example, index 2 selects the task pool tab
        // after 100 ms, index 5 is ignored, and a negative index is posted but matches no case in
        // setFragmentTab.
        if (index < 4) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setFragmentTab(index, finalPage);
                }
            }, 100);
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. For example, a press at 0 ms shows the hint, and a
        // press at 1500 ms exits; a second press at 2500 ms instead shows the hint again and
        // restarts the window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.showShort(R.string.tip_extiapp);
            mExitTime = System.currentTimeMillis();
        } else {
            ActivityStackManager.getManager().exitApp(this);
        }
    }

    /**
     * The binding class routes all five views here through debounced listeners.
     */
    @OnClick({R.id.ll_home, R.id.ll_selectcarcenter, R.id.ll_calculator,
            R.id.ll_mine, R.id.floatingActionButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_home:
                // Each fragment is created on its first tap and reused afterwards, so its state
                // survives tab switches.
                if (mHomePageFragment == null) {

                    mHomePageFragment = HomePageFragment_Worker.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mHomePageFragment);

                // Exactly one of the four tab views is marked selected after every branch.
                llHome.setSelected(true);
                llSelectcarcenter.setSelected(false);
                llCalculator.setSelected(false);
                llMine.setSelected(false);
                break;
            case R.id.ll_selectcarcenter:
                if (mServiceCalendarFragment == null) {

                    mServiceCalendarFragment = ServiceCalendarFragment_Worker.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mServiceCalendarFragment);

                llHome.setSelected(false);
                llSelectcarcenter.setSelected(true);
                llCalculator.setSelected(false);
                llMine.setSelected(false);

                break;
            case R.id.ll_calculator:
                if (mTaskPoolFragment == null) {

                    mTaskPoolFragment = TaskPoolFragment_Worker.newInstance(0);
                }
                mFragmentManagerOperator.changeFragment(mTaskPoolFragment);

                llHome.setSelected(false);
                llSelectcarcenter.setSelected(false);
                llCalculator.setSelected(true);
                llMine.setSelected(false);
                break;
            case R.id.ll_mine:
                if (mMessageFragment == null) {

                    mMessageFragment = MessageCenterFragment_Worker.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mMessageFragment);

                llHome.setSelected(false);
                llSelectcarcenter.setSelected(false);
                llCalculator.setSelected(false);
                llMine.setSelected(true);
                break;
            case R.id.floatingActionButton:

                // The dialog is filled with the station phone from the loaded app config; both
                // click callbacks lead to the same permission-then-call path.
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(
                        this,
                        AppConfigManager.getInitedAppConfig().getStation_phone(),
                        "",
                        "驿站电话：",
                        "");
                callPhoneDialog.setOnCallEmergencyContactPhoneClick(new CallPhoneDialog.OnCallEmergencyContactPhoneClick() {
                    @Override
                    public void onCallEmergencyContactPhoneClick(View view, String phone) {
                        curPhone = phone;
                        callPhoneDialog.dismiss();

                        // The flag is reset before each request so that onPermissionsGranted will
                        // place this call.
                        hasGrantedPermission = false;
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
                    }
                });
                callPhoneDialog.setOnCallServiceObjectPhoneClick(new CallPhoneDialog.OnCallServiceObjectPhoneClick() {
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
     * Used both for the runtime permission request and for the settings dialog shown after a
     * permanent denial.
     */
    public int RC_CALLPHONE = 10001;

    /**
     * Set once a grant has triggered callPhone, so repeated grant callbacks do not dial twice.
     */
    private boolean hasGrantedPermission = false;
    /**
     * Alternates on each denial callback, so only every second denial goes on to check for a
     * permanent denial.
     */
    private boolean hasDeniedPermission = false;

    /**
     * Only the first permission in the array is checked. If CALL_PHONE is already held, the call
     * starts at once; otherwise EasyPermissions shows its rationale and the result comes back
     * through onRequestPermissionsResult.
     */
    private void requestPermissions(String[] permissions) {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            if (permissions[0].equals(Manifest.permission.CALL_PHONE)) {
                callPhone();
            }
        } else {
            if (permissions[0].equals(Manifest.permission.CALL_PHONE)) {
                EasyPermissions.requestPermissions(this, "拨打电话之前需要获取拨打电话权限", RC_CALLPHONE,
                        permissions);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode,
                permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (!hasGrantedPermission) {
            hasGrantedPermission = true;

            if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
                callPhone();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The first denial only sets the flag and returns. The next one clears it and, if the user
        // chose never to be asked again, offers the app settings screen.
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
            return;
        }
        hasDeniedPermission = false;
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
                new AppSettingsDialog.Builder(this)
                        .setTitle("拨打电话权限已经被您拒绝")
                        .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                        .setRequestCode(RC_CALLPHONE)
                        .build()
                        .show();
            }
        }
    }

    private void callPhone() {
        Uri uri = Uri.parse("tel:" + curPhone);
        // ACTION_CALL dials without further user confirmation, which is why it runs only once
        // CALL_PHONE has been granted.
        Intent intentPhone = new Intent(Intent.ACTION_CALL, uri);
        startActivity(intentPhone);
    }

    /**
     * true hides the floating call button with GONE, so it takes no layout space; false shows it
     * again.
     */
    public void hideFloatButton(boolean option) {
        if (option) {

            floatingActionButton.setVisibility(View.GONE);
        } else {
            floatingActionButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    /**
     * Performs the same lazy creation and selection as the tab taps, but by index 0 to 3; any
     * other index changes nothing.
     */
    public void setFragmentTab(int index, int page) {

        switch (index) {
            case 0:
                if (mHomePageFragment == null) {

                    mHomePageFragment = HomePageFragment_Worker.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mHomePageFragment);

                llHome.setSelected(true);
                llSelectcarcenter.setSelected(false);
                llCalculator.setSelected(false);
                llMine.setSelected(false);

                break;
            case 1:
                if (mServiceCalendarFragment == null) {

                    mServiceCalendarFragment = ServiceCalendarFragment_Worker.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mServiceCalendarFragment);

                llHome.setSelected(false);
                llSelectcarcenter.setSelected(true);
                llCalculator.setSelected(false);
                llMine.setSelected(false);
                break;
            case 2:
                if (mTaskPoolFragment == null) {

                    mTaskPoolFragment = TaskPoolFragment_Worker.newInstance(0);
                }
                mFragmentManagerOperator.changeFragment(mTaskPoolFragment);

                llHome.setSelected(false);
                llSelectcarcenter.setSelected(false);
                llCalculator.setSelected(true);
                llMine.setSelected(false);
                break;
            case 3:
                if (mMessageFragment == null) {

                    mMessageFragment = MessageCenterFragment_Worker.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mMessageFragment);

                llHome.setSelected(false);
                llSelectcarcenter.setSelected(false);
                llCalculator.setSelected(false);
                llMine.setSelected(true);
                break;
        }
    }

    /**
     * Forwarded only if the task pool fragment has been created, so calls made before the first
     * visit to that tab are dropped.
     */
    public void notifyNum(String to_address, int count) {
        if (mTaskPoolFragment != null) {
            mTaskPoolFragment.notifyNum(to_address, count);
        }
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority has no effect on delivery order through LocalBroadcastManager; the receiver is
        // reached only by in-app broadcasts with the matching action.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Formats the message as "message : <text>" followed by a newline, plus an "extras : <text>"
     * line when extras are not empty. Any exception while reading the intent is swallowed.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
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

    /**
     * Does nothing until the service calendar tab has been opened once.
     */
    public void refreshServiceCalandar() {
        if (mServiceCalendarFragment != null) {
            mServiceCalendarFragment.refreshData();
        }
    }

    private void setCostomMsg(String msg) {

    }

    @Override
    protected void onResume() {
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
        // Same EMUI check as in init, so the observer is unregistered only when it was registered.
        if (OSUtils.isEMUI3_1()) {
            getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * Created as a field initializer, so it already exists when init registers it. Its Handler is
     * bound to the thread that constructs the activity, and onChange runs there.
     */
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            int navigationBarIsMin = Settings.System.getInt(getContentResolver(),
                    NAVIGATIONBAR_IS_MIN, 0);
            // A value of 1 makes the navigation bar transparent; any other value, including the
            // default 0 when the setting is missing, restores a black bar outside full screen.
            if (navigationBarIsMin == 1) {
                // 导航键隐藏了
                mImmersionBar.transparentNavigationBar().init();
            } else {
                // 导航键显示了
                mImmersionBar.navigationBarColor(android.R.color.black)
                        .fullScreen(false)
                        .init();
            }
        }
    };

    /**
     * Runs from initBundleData. When notifications are off, it asks the user, and only the
     * positive button opens the settings screen.
     */
    private void checkNotification() {
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!enabled) {
            new MyAlertDialog(this).builder()
                    .setTitle("温馨提示")
                    .setMsg("您还未开启通知,前往开启?")
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goSetting();
                        }
                    }).show();
        }
    }

    private void goSetting() {
        Intent intent = new Intent();
        // API 26 and above take the package name through the public extra; API 21 to 25 pass the
        // package and uid as plain extras; older versions open the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //这种方案适用于 API21——25，即 5.0——7.1 之间的版本可以使用
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            //其它低版本或者异常情况，走该节点。进入APP设置界面
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // NEW_TASK is set so the settings screen starts as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
