/*
 * Hosts a four-tab main screen in which a FragmentManagerOperator swaps the home, order, message
 * and mine fragments into R.id.maincontent. Tab clicks and the "index" extra of a new intent both
 * go through the same pattern: create the fragment if needed, show it, and mark exactly one
 * bottom-bar view as selected. On start it sends two HttpsPresenter requests, asks for location,
 * phone-state and storage permissions, and prompts the user when notifications are off. The
 * floating button opens a call dialog that stores the chosen number in curPhone, then runs the
 * CALL_PHONE permission flow through EasyPermissions, which ends in callPhone. A local broadcast
 * receiver is registered in init, and on EMUI 3.1 so is a settings observer; onDestroy removes
 * both.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.Manifest;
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
import com.dratato.zhiqinjiujiu.mvp.view.fragment.supersive.HomePageFragment_Supervise;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.supersive.MessageFragment_Supervise;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.supersive.MineFragment_Supervise;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.supersive.OrderFragment_Supervise;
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

public class Supervise_MainActivity extends BaseActivity implements IBaseView
{

    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_serviceorder)
    LinearLayout llServiceorder;
    @BindView(R.id.ll_messagecenter)
    RelativeLayout llMessagecenter;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.mTitle_Home)
    TextView mTitleHome;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime = 0;
    /**
     * Created in init, and every tab switch goes through it, so init must run before onViewClicked
     * or setFragmentTab.
     */
    private FragmentManagerOperator mFragmentManagerOperator;
    /**
     * Fragments are created lazily. After init only home exists; each other fragment is built on
     * its first selection, and later switches pass the same instance to changeFragment.
     */
    private HomePageFragment_Supervise mHomePageFragment;
    private MessageFragment_Supervise mMessageFragment;
    private MineFragment_Supervise mMineFragment;
    private OrderFragment_Supervise mOrderFragment;
    /**
     * Tab read from the "index" extra by processExtraData. Values 0 to 3 map to home, order,
     * message and mine in setFragmentTab.
     */
    private int index = 0;
    @BindView(R.id.floatingActionButton)
    DragFloatActionButton floatingActionButton;
    /**
     * Number picked in the call dialog. callPhone dials it, or hands over to the order fragment
     * when it is empty.
     */
    private String curPhone = "";
    @BindView(R.id.mTipView)
    TipView mTipView;

    private ImmersionBar mImmersionBar;
    /**
     * Settings.System key read by the EMUI observer; a value of 1 takes the hidden-navigation-keys
     * branch.
     */
    private static final String NAVIGATIONBAR_IS_MIN = "navigationbar_is_min";
    @Override
    protected int getContentViewId() {
        return R.layout.custody_activity_main;
    }

    @Override
    protected void init() {
        // The app config request is posted 500 ms later on a Handler for the calling thread's
        // looper, while the member info request below is sent at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                new HttpsPresenter(Supervise_MainActivity.this, Supervise_MainActivity.this).request(map, "?s=api/Fragment/appconfig", false);
            }
        }, 500);

        // mImmersionBar must be set here before the navigation observer can fire, because onChange
        // calls init on this same instance again.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true).navigationBarWithKitkatEnable(false).init();
        // onDestroy unregisters under the same OSUtils check, so the observer is removed only on
        // devices where it was added.
        if (OSUtils.isEMUI3_1()) {
            //监听“导航按键隐藏”开关
            this.getContentResolver().registerContentObserver(Settings.System.getUriFor(NAVIGATIONBAR_IS_MIN), true, mNavigationStatusObserver);
        }

        // 初始化
        mFragmentManagerOperator = new FragmentManagerOperator(getSupportFragmentManager(), R.id.maincontent);
        // Home is the only fragment added up front, and llHome is selected to match it.
        mHomePageFragment = HomePageFragment_Supervise.newInstance();
        mFragmentManagerOperator.add(mHomePageFragment);

        llHome.setSelected(true);
        Map<String, String> map = new HashMap<>();
        new HttpsPresenter(Supervise_MainActivity.this, Supervise_MainActivity.this).request(map, "?s=api/member/getMemberInfo", false);

        //注册消息广播
        registerMessageReceiver();
    }

    /**
     * On API 30 and later ACCESS_BACKGROUND_LOCATION is left out of the array; on API 23 to 29 it
     * is requested along with the others in the same call.
     */
    @Override
    protected void initBundleData() {
        //获取权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //定位、电话状态、存储权限，未授予大约位置权限时一并申请
            String[] perms = Build.VERSION.SDK_INT >= 30
                    ? new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    : new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Only coarse location is checked, but if it is denied all listed permissions are
            // requested together. Request code 0 is not RC_CALLPHONE.
            if (checkSelfPermission(perms[0]) == PackageManager.PERMISSION_DENIED) {
                // Results for this request also pass through onRequestPermissionsResult to the
                // EasyPermissions callbacks. There, the CALL_PHONE checks on the first entry keep
                // it from dialing, although the granted and denied flags can still change.
                requestPermissions(perms, 0);
            }
        }

        mTitleHome.setText("首页");
        // Runs each time initBundleData runs, so the prompt comes back as long as notifications
        // stay off.
        checkNotification();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //注意必须！！！添加此步骤，否则参数会取得不完整！！！
        setIntent(intent);
        // processExtraData is called only from here, so tab extras on the intent that first
        // launched the activity are not applied.
        processExtraData();
    }

    /**
     * index defaults to 0 and is used only when below 4; a negative value passes that check but
     * matches no case in setFragmentTab. The switch is posted 100 ms later. For example, index 1
     * posts setFragmentTab(1, page), which shows the order tab, while index 7 does nothing.
     */
    private void processExtraData() {
        Intent intent = getIntent();
        index = intent.getIntExtra("index", 0);
        int page = 0;
        if (!Common.empty(getIntent().getIntExtra("page", 0))) {
            page = getIntent().getIntExtra("page", 0);
        }
        if (index < 4) {
            // page is copied into finalPage because the anonymous Runnable can capture only
            // effectively final locals; index is a field, so it needs no copy.
            int finalPage = page;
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
        // Two presses within 2000 ms exit the app. Presses at 10000 and 11500 are 1500 apart, so
        // the second one calls exitApp. A second press at 12500 would instead show the toast again
        // and restart the window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.showShort(R.string.tip_extiapp);
            mExitTime = System.currentTimeMillis();
        } else {
            ActivityStackManager.getManager().exitApp(this);
        }
    }

    /**
     * Each tab case repeats the create, changeFragment and selection steps of setFragmentTab, so
     * any change to tab behaviour must be made in both places.
     */
    @OnClick({R.id.ll_home, R.id.ll_messagecenter, R.id.ll_mine, R.id.ll_serviceorder, R.id.floatingActionButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                if (mHomePageFragment == null) {
                    mHomePageFragment = HomePageFragment_Supervise.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mHomePageFragment);
                llHome.setSelected(true);
                llServiceorder.setSelected(false);
                llMessagecenter.setSelected(false);
                llMine.setSelected(false);
                break;
            case R.id.ll_serviceorder:
                if (mOrderFragment == null) {
                    mOrderFragment = OrderFragment_Supervise.newInstance(0);
                }
                mFragmentManagerOperator.changeFragment(mOrderFragment);
                llHome.setSelected(false);
                llServiceorder.setSelected(true);
                llMessagecenter.setSelected(false);
                llMine.setSelected(false);
                break;
            case R.id.ll_messagecenter:
                if (mMessageFragment == null) {
                    mMessageFragment = MessageFragment_Supervise.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mMessageFragment);
                llHome.setSelected(false);
                llServiceorder.setSelected(false);
                llMessagecenter.setSelected(true);
                llMine.setSelected(false);
                break;
            case R.id.ll_mine:
                if (mMineFragment == null) {
                    mMineFragment = MineFragment_Supervise.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mMineFragment);
                llHome.setSelected(false);
                llServiceorder.setSelected(false);
                llMessagecenter.setSelected(false);
                llMine.setSelected(true);
                break;
            case R.id.floatingActionButton:
                // The dialog gets the app-config phone and an empty second number. Both callbacks
                // store the tapped number, dismiss the dialog and start the CALL_PHONE flow.
                final CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this, AppConfigManager.getInitedAppConfig().getPhone(), "");
                callPhoneDialog.setOnCallEmergencyContactPhoneClick(new CallPhoneDialog.OnCallEmergencyContactPhoneClick() {
                    @Override
                    public void onCallEmergencyContactPhoneClick(View v, String phone) {
                        curPhone = phone;
                        callPhoneDialog.dismiss();
                        // Clearing the flag lets onPermissionsGranted act once for this new
                        // request. The first grant callback sets it back, so a repeated callback
                        // does not dial a second time.
                        hasGrantedPermission = false;
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
                    }
                });
                callPhoneDialog.setOnCallServiceObjectPhoneClick(new CallPhoneDialog.OnCallServiceObjectPhoneClick() {
                    @Override
                    public void onCallServiceObjectPhoneClick(View v, String phone) {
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

    @Override
    public void showResult(String code, String data, String url) {
        if (code.equals("0")) {

        }

    }

    /**
     * tab切换
     */
    public void setFragmentTab(int tab_index, int page) {
        // A tab_index outside 0 to 3 matches no case, which leaves the shown fragment and the
        // selection unchanged.
        switch (tab_index) {
            case 0:
                if (mHomePageFragment == null) {
                    mHomePageFragment = HomePageFragment_Supervise.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mHomePageFragment);
                llHome.setSelected(true);
                llServiceorder.setSelected(false);
                llMessagecenter.setSelected(false);
                llMine.setSelected(false);
                break;
            case 1:
                if (mOrderFragment == null) {
                    mOrderFragment = OrderFragment_Supervise.newInstance(0);
                }
                mFragmentManagerOperator.changeFragment(mOrderFragment);
                llHome.setSelected(false);
                llServiceorder.setSelected(true);
                llMessagecenter.setSelected(false);
                llMine.setSelected(false);
                break;
            case 2:
                if (mMessageFragment == null) {
                    mMessageFragment = MessageFragment_Supervise.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mMessageFragment);
                llHome.setSelected(false);
                llServiceorder.setSelected(false);
                llMessagecenter.setSelected(true);
                llMine.setSelected(false);
                break;
            case 3:
                if (mMineFragment == null) {
                    mMineFragment = MineFragment_Supervise.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mMineFragment);
                llHome.setSelected(false);
                llServiceorder.setSelected(false);
                llMessagecenter.setSelected(false);
                llMine.setSelected(true);
                break;
        }


    }


    public void refreOrderData() {
        // Does nothing until the order tab has been opened at least once, because mOrderFragment
        // is created only then.
        if (mOrderFragment != null) {
            mOrderFragment.onRefreshData();
        }
    }


    /**
     * hasGrantedPermission stops a grant from being handled twice. hasDeniedPermission alternates,
     * so only every second denial callback can show the settings dialog.
     */
    private boolean hasGrantedPermission = false;
    private boolean hasDeniedPermission = false;
    /**
     * Request code used for both the CALL_PHONE request and the settings dialog.
     */
    public int RC_CALLPHONE = 10001;

    /**
     * Acts only when perms[0] is CALL_PHONE. If the permission is already held it dials at once;
     * otherwise EasyPermissions asks with a rationale and the answer arrives in
     * onPermissionsGranted or onPermissionsDenied. An empty array throws on perms[0].
     */
    private void requestPermissions(String[] perms) {
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (perms[0].equals(Manifest.permission.CALL_PHONE)) {
                callPhone();
            }
        } else {
            if (perms[0].equals(Manifest.permission.CALL_PHONE)) {
                EasyPermissions.requestPermissions(this, "拨打电话之前需要获取拨打电话权限", RC_CALLPHONE, perms
                );
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes every request code, including 0 from initBundleData, to EasyPermissions, which
        // calls back into onPermissionsGranted or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (!hasGrantedPermission) {
            hasGrantedPermission = true;

            // Only the first granted entry is compared, so a list that does not start with
            // CALL_PHONE does not dial.
            if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
                callPhone();
            }
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The first denial only sets the flag. The second clears it and, if some permission is
        // permanently denied and the first entry is CALL_PHONE, opens the settings dialog. For
        // example: deny once and the flag is true with nothing shown; deny again and the flag is
        // false and the dialog may appear.
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
        } else {
            hasDeniedPermission = false;
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
                    new AppSettingsDialog.Builder(this).setTitle("拨打电话权限已经被您拒绝").setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限").setRequestCode(RC_CALLPHONE).build().show();
                }
            }
        }
    }

    /**
     * ACTION_CALL starts the call directly instead of opening the dialer, which is why the
     * CALL_PHONE grant has to come first; curPhone "123" becomes the URI tel:123.
     */
    private void callPhone() {
        if (Common.empty(curPhone)) {
            mOrderFragment.callPhone();
        } else {
            Uri uri = Uri.parse("tel:" + curPhone);
            Intent intent = new Intent(Intent.ACTION_CALL, uri);
            startActivity(intent);
        }
    }

    public void hideFloatButton(boolean isShow) {
        floatingActionButton.setVisibility(View.VISIBLE);
    }

    /**
     * Static, so other code can check whether an instance is between onResume and onPause. It is
     * set before each super call.
     */
    public static boolean isForeground = false;

    /**
     * Builds "message : <text>\n" and adds "extras : <text>\n" when extras are not empty, then
     * passes the result to setCostomMsg. For example, message "hi" with no extras gives "message :
     * hi\n". Any exception is caught and ignored, so a malformed broadcast has no effect.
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
            } catch (Exception ex) {

            }
        }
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

    private void checkNotification() {
        // NotificationManagerCompat handles the API differences in this check. The negative
        // button's listener does nothing; the positive one opens settings through goSetting.
        boolean isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!isOpened) {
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
                    })
                    .show();
        }
    }

    private void goSetting() {
        Intent intent = new Intent();
        //8.0及以后版本使用这两个extra.  >=API 26
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {//5.0-7.1 使用这两个extra.  <= API 25
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            // Below API 21 it falls back to the app details page, addressed by a package: URI.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // The new-task flag is set on every branch before startActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    // for receive customer msg from jpush server

    private MessageReceiver mMessageReceiver;
    /**
     * Registration is through LocalBroadcastManager, so only in-process senders using this exact
     * action reach the receiver.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    public void registerMessageReceiver() {
        // Called once from init. Calling it again would replace mMessageReceiver, and onDestroy
        // unregisters only the latest receiver.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy. The null check covers a destroy that happens before
        // init registered the receiver.
        if (OSUtils.isEMUI3_1()) {
            getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        }
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        }
        super.onDestroy();
    }

    private void setCostomMsg(String msg) {
    }

    /**
     * The Handler is created when the activity is constructed, so onChange runs on that thread's
     * looper. Any value other than 1, including the default 0 when the key is absent, restores a
     * black, non-fullscreen navigation bar.
     */
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            int navigationBarIsMin = Settings.System.getInt(Supervise_MainActivity.this.getContentResolver(),
                    NAVIGATIONBAR_IS_MIN, 0);
            if (navigationBarIsMin == 1) {
                //导航键隐藏了
                mImmersionBar.transparentNavigationBar().init();
            } else {
                //导航键显示了
                mImmersionBar.navigationBarColor(android.R.color.black)
                        .fullScreen(false)
                        .init();
            }
        }
    };
}
