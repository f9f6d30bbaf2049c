/*
 * Main screen that hosts four tabs, each shown by a fragment through FragmentManagerOperator. init
 * starts an app-config request after one second, requests member info with the stored token, and
 * sets up the immersive bars. On EMUI 3.1 it also watches the navigation bar setting, and it
 * registers a local message receiver. Tabs change through bottom-bar clicks, or through the index
 * and page extras that onNewIntent delivers. Fragments are created on first use and cached in
 * fields. The floating button leads through a phone dialog and a CALL_PHONE permission check to a
 * direct call. onDestroy undoes both registrations.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.FragmentManagerOperator;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.station.HomePageFragment_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.station.MessageFragment_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.station.MineFragment_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.station.OrderFragment_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.DragFloatActionButton;
import com.dratato.zhiqinjiujiu.widget.TipView;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class Station_MainActivity extends BaseActivity implements IBaseView {


    /**
     * Settings.System key read by mNavigationStatusObserver. A value of 1 is treated as the
     * navigation bar being hidden.
     */
    private static final String NAVIGATIONBAR_IS_MIN = "navigationbar_is_min";
    /**
     * Time of the last Back press, in milliseconds, used by onBackPressed's two-second exit
     * window.
     */
    private long mExitTime = 0;
    /**
     * Only broadcasts with this action are handled by MessageReceiver.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * Static flag that is true between onResume and onPause, so code without a reference to this
     * activity can read it.
     */
    public static boolean isForeground = false;

    @BindView(R.id.ll_home)
    LinearLayout llHome;
    /**
     * Selecting this tab shows the order fragment.
     */
    @BindView(R.id.ll_selectcarcenter)
    LinearLayout llSelectcarcenter;
    /**
     * Selecting this tab shows the message fragment.
     */
    @BindView(R.id.ll_calculator)
    RelativeLayout llCalculator;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;

    /**
     * All four tab fragments start null except home, which init creates. Each is built once and
     * then reused on every switch.
     */
    private FragmentManagerOperator mFragmentManagerOperator;
    private HomePageFragment_YiZhan mHomePageFragment;
    private OrderFragment_YiZhan mOrderFragment;
    private MessageFragment_YiZhan mMessageFragment;
    private MineFragment_YiZhan mMineFragment;
    /**
     * Tab index taken from the latest intent; processExtraData only acts on values below 4.
     */
    private int index = 0;
    @BindView(R.id.mTipView)
    TipView mTipView;
    /**
     * Request code used for both the CALL_PHONE permission request and the settings dialog.
     */
    public int RC_CALLPHONE = 10001;
    private ImmersionBar mImmersionBar;

    @Override
    protected int getContentViewId() {
        return R.layout.yizhan_activity_main;
    }

    @Override
    protected void init() {
        // The app-config request runs one second after init, with an empty parameter map, and its
        // result arrives in showResult.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                new HttpsPresenter(Station_MainActivity.this, Station_MainActivity.this).request(map, "?s=api/Fragment/appconfig", false);
            }
        }, 1000);
        //沉浸式状态栏
        mImmersionBar = ImmersionBar.with(this)
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false);
        mImmersionBar.init();
        // The observer is registered only under this condition, and onDestroy checks the same
        // condition before unregistering it.
        if (OSUtils.isEMUI3_1()) {
            //如果是华为的全面屏系统则主动监听华为的全面屏状态
            getContentResolver().registerContentObserver(Settings.System.getUriFor(NAVIGATIONBAR_IS_MIN), true,
                    mNavigationStatusObserver);
        }
        // The operator must exist before any tab switch, because onViewClicked and setFragmentTab
        // both call changeFragment on it.
        mFragmentManagerOperator = new FragmentManagerOperator(getSupportFragmentManager(), R.id.maincontent);
        mHomePageFragment = HomePageFragment_YiZhan.newInstance();
        mFragmentManagerOperator.add(mHomePageFragment);
        // Home is added first, so its tab is marked selected to match.
        llHome.setSelected(true);


        Map<String, String> map = new HashMap<>();
        map.put("yi_token", AppConfigManager.getInitedAppConfig().getToken());
        // The member-info request carries the stored token as yi_token, and its result also
        // arrives in showResult.
        new HttpsPresenter(this, this).request(map, "?s=api/member/getMemberInfo", false);

        // Unregistered in onDestroy.
        registerMessageReceiver();  // used for receive msg

    }

    @Override
    protected void initBundleData() {
        checkNotification();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent must return the new intent, because processExtraData reads its extras through
        // getIntent rather than from the parameter.
        setIntent(intent);
        processExtraData();
    }

    private void processExtraData() {
        final Intent intent = getIntent();
        // A missing index extra gives 0, which selects home.
        index = intent.getIntExtra("index", 0);
        int page = 0;
        // page keeps 0 unless Common.empty reports the extra as non-empty.
        if (!Common.empty(getIntent().getIntExtra("page", 0))) {
            page = getIntent().getIntExtra("page", 0);
        }
        //切换到指定的Tab页
        if (index < 4) {
            final int finalPage = page;
            // After 100 ms, setFragmentTab switches to the requested tab. For example, index 1
            // with page 2 shows the order fragment at page 2. A negative index passes the check
            // but matches no case.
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
        // A press more than 2000 ms after the last one only shows a toast and records the time.
        // For example, presses at 10000 and 11500 are 1500 ms apart, so the second one exits the
        // app.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.showShort(R.string.tip_extiapp);
            mExitTime = System.currentTimeMillis();
        } else {
            ActivityStackManager.getManager().exitApp(this);
        }
    }


    @OnClick({R.id.ll_home, R.id.ll_selectcarcenter, R.id.ll_calculator, R.id.ll_mine, R.id.floatingActionButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.floatingActionButton: {
                // The dialog starts with the configured phone number. Both callbacks save the
                // chosen number in curPhone, dismiss the dialog, clear hasGrantedPermission and
                // request CALL_PHONE. Saving the number first matters because callPhone reads
                // curPhone.
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this, AppConfigManager.getInitedAppConfig().getPhone(),"");
                callPhoneDialog.setOnCallEmergencyContactPhoneClick(new CallPhoneDialog.OnCallEmergencyContactPhoneClick() {
                    @Override
                    public void onCallEmergencyContactPhoneClick(View view, String phone) {
                        curPhone = phone;
                        callPhoneDialog.dismiss();
                        // Clearing the flag lets the next grant callback place the call exactly
                        // once.
                        hasGrantedPermission = false;
                        String[] requestPermissions = new String[]{Manifest.permission.CALL_PHONE};
                        requestPermissions(requestPermissions);
                    }
                });
                callPhoneDialog.setOnCallServiceObjectPhoneClick(new CallPhoneDialog.OnCallServiceObjectPhoneClick() {
                    @Override
                    public void onCallServiceObjectPhoneClick(View view, String phone) {
                        curPhone = phone;
                        callPhoneDialog.dismiss();
                        hasGrantedPermission = false;
                        String[] requestPermissions = new String[]{Manifest.permission.CALL_PHONE};
                        requestPermissions(requestPermissions);
                    }
                });
                callPhoneDialog.show();
            }
            break;
            case R.id.ll_home:
                // Each tab case creates its fragment if needed, switches to it and marks only its
                // own tab as selected.
                if (mHomePageFragment == null) {
                    mHomePageFragment = HomePageFragment_YiZhan.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mHomePageFragment);
                llHome.setSelected(true);
                llSelectcarcenter.setSelected(false);
                llCalculator.setSelected(false);
                llMine.setSelected(false);
                break;
            case R.id.ll_selectcarcenter:
                if (mOrderFragment == null) {
                    // When opened from the bottom bar, a new order fragment starts at page 0.
                    // Unlike setFragmentTab, an existing order fragment is not moved to a page
                    // here.
                    mOrderFragment = OrderFragment_YiZhan.newInstance(0);
                }
                mFragmentManagerOperator.changeFragment(mOrderFragment);
                llHome.setSelected(false);
                llSelectcarcenter.setSelected(true);
                llCalculator.setSelected(false);
                llMine.setSelected(false);
                break;
            case R.id.ll_calculator:
                if (mMessageFragment == null) {
                    mMessageFragment = MessageFragment_YiZhan.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mMessageFragment);
                llHome.setSelected(false);
                llSelectcarcenter.setSelected(false);
                llCalculator.setSelected(true);
                llMine.setSelected(false);
                break;
            case R.id.ll_mine:
                if (mMineFragment == null) {
                    mMineFragment = MineFragment_YiZhan.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mMineFragment);
                llHome.setSelected(false);
                llSelectcarcenter.setSelected(false);
                llCalculator.setSelected(false);
                llMine.setSelected(true);
                break;
        }
    }

    @Override
    public void showResult(String code, String data, String url) {
        code.equals("0");
    }

    //替换Fragment
    public void setFragmentTab(int index, int page) {
        // Indexes 0 to 3 map to home, order, message and mine, and any other index changes
        // nothing. Case 1 either builds the order fragment at the given page or moves the existing
        // fragment to that page.
        switch (index) {
            case 0:
                if (mHomePageFragment == null) {
                    mHomePageFragment = HomePageFragment_YiZhan.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mHomePageFragment);
                llHome.setSelected(true);
                llSelectcarcenter.setSelected(false);
                llCalculator.setSelected(false);
                llMine.setSelected(false);
                break;
            case 1:
                if (mOrderFragment == null) {
                    mOrderFragment = OrderFragment_YiZhan.newInstance(page);
                } else {
                    mOrderFragment.setPosition(page);
                }
                mFragmentManagerOperator.changeFragment(mOrderFragment);
                llHome.setSelected(false);
                llSelectcarcenter.setSelected(true);
                llCalculator.setSelected(false);
                llMine.setSelected(false);
                break;

            case 2:
                if (mMessageFragment == null) {
                    mMessageFragment = MessageFragment_YiZhan.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mMessageFragment);
                llHome.setSelected(false);
                llSelectcarcenter.setSelected(false);
                llCalculator.setSelected(true);
                llMine.setSelected(false);
                break;

            case 3:
                if (mMineFragment == null) {
                    mMineFragment = MineFragment_YiZhan.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mMineFragment);
                llHome.setSelected(false);
                llSelectcarcenter.setSelected(false);
                llCalculator.setSelected(false);
                llMine.setSelected(true);
                break;
        }
    }

    /**
     * Does nothing if the order tab has never been opened.
     */
    public void refreOrderData() {
        if (mOrderFragment != null) {
            mOrderFragment.onRefreshData();
        }
    }

    private void requestPermissions(String[] requestPermissions) {
        // If the permission is already held, the call is placed at once. Otherwise EasyPermissions
        // asks with a rationale, and the answer returns through onRequestPermissionsResult. Only
        // the first entry of the array is checked.
        if (EasyPermissions.hasPermissions(this, requestPermissions)) {
            if (requestPermissions[0].equals(Manifest.permission.CALL_PHONE)) {
                callPhone();
                return;
            }
        } else {
            int permissionRequest = -1;
            if (requestPermissions[0].equals(Manifest.permission.CALL_PHONE)) {
                permissionRequest = RC_CALLPHONE;
                EasyPermissions.requestPermissions(this, "拨打电话之前需要获取拨打电话权限", permissionRequest, requestPermissions);
                return;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied on
        // this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The flag makes one grant lead to at most one call until a dialog click clears it again.
        if (!hasGrantedPermission) {
            hasGrantedPermission = true;
            if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
                callPhone();
                return;
            }

        }
    }

    private boolean hasGrantedPermission = false;
    private boolean hasDeniedPermission = false;

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // 可以选择显示提示框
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

    @SuppressLint("MissingPermission")
    private void callPhone() {
        // ACTION_CALL dials without further confirmation and needs CALL_PHONE. That is why
        // callPhone is only reached after the permission is found or granted.
        Uri uri = Uri.parse("tel:" + curPhone);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        startActivity(intent);
    }


    private String curPhone = "";

    public void hideFloatButton(boolean hide) {
        floatingActionButton.setVisibility(View.VISIBLE);
    }

    public void clearEdit() {
        if (mOrderFragment != null) {
            mOrderFragment.clearEdit();
        }
    }


    /**
     * The Handler is created on the thread that builds the activity, so onChange runs on that
     * thread's looper.
     */
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new
            Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // A missing setting reads as 0. A value of 1 makes the navigation bar transparent, and
            // any other value gives a black, non-fullscreen bar.
            int navigationBarIsMin = Settings.System.getInt(getContentResolver(),
                    NAVIGATIONBAR_IS_MIN, 0);
            if (navigationBarIsMin == 1) {
                //导航键隐藏了
                mImmersionBar.transparentNavigationBar().init();
            } else {
                //导航键显示了
                mImmersionBar.navigationBarColor(android.R.color.black).fullScreen(false).init();
            }
        }
    };

    @BindView(R.id.floatingActionButton)
    DragFloatActionButton floatingActionButton;

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
          try {
              // Builds lines of the form "message : <text>". For example, message hi with empty
              // extras gives "message : hi\n"; non-empty extras add a second line.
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
          }catch (Exception e){

          }
        }
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // LocalBroadcastManager delivers only broadcasts sent inside this app's process.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    private MessageReceiver mMessageReceiver;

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
        if (OSUtils.isEMUI3_1()) {
            // Same condition as the registration in init, so only a registered observer is
            // removed.
            getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        }
        if (mMessageReceiver != null) {
            // mMessageReceiver is nulled after unregistering, so the receiver is never
            // unregistered twice.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
            mMessageReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * 描述：判断是否开启通知，未开启则提示前往开启.
     */
    private void checkNotification() {
        boolean isEnableNotification = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // If notifications are off, a dialog offers to open the settings. Cancel only closes the
        // dialog.
        if (!isEnableNotification) {//如果没有开启推送的话 引导开启推送
            new MyAlertDialog(this).builder().setTitle("温馨提示")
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

    /**
     * 描述：跳转到当前应用的通知设置页面.
     */
    private void goSetting() {
        Intent localIntent = new Intent();
        // 下面这种方案是直接跳转到当前应用的设置界面。
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra("app_package", getPackageName());
            localIntent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
    }
}
