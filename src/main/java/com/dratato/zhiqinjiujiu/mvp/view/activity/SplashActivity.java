/*
 * Runs the app's launch screen: it styles the system bars, plays a welcome sound, requests the app
 * configuration, and then either shows the privacy-policy dialog or routes after 1000 ms. The
 * route goes to a role-specific main screen or to login, based on the stored token and login type.
 * Server replies arrive in showResult, which keeps the user agreement text for the dialog and, for
 * an ad reply, hands the parsed ADModel to adWork. adWork starts ADIntentService for the ad image,
 * and when a local copy exists, initViews shows it with a skippable two-second countdown. Several
 * paths can finish the activity, so each delayed route checks isFinishing before opening another
 * screen.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.BaseActivity;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.ServicePrivacyDialog;
import com.dratato.zhiqinjiujiu.mvp.model.ADModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.ADIntentService;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.SPManager;
import com.dratato.zhiqinjiujiu.utils.SPUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener, IBaseView {


    private HttpsPresenter mHttpsPresenter;
    /**
     * Settings.System key read by the observer. A value of 1 is taken to mean the navigation keys
     * are hidden; any other value, or a missing key (default 0), means they are shown.
     */
    private static final String NAVIGATIONBAR_IS_MIN = "navigationbar_is_min";
    private ImmersionBar mImmersionBar;
    /**
     * Re-applies the bar style whenever the watched navigation-bar setting changes. It relies on
     * mImmersionBar, which init assigns before registering this observer. The Handler binds to the
     * looper of the thread that creates the activity, so onChange runs there.
     */
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            int navigationBarIsMin = Settings.System.getInt(getContentResolver(),
                    NAVIGATIONBAR_IS_MIN, 0);
            if (navigationBarIsMin == 1) {
                //导航键隐藏了
                mImmersionBar.transparentNavigationBar().init();
            } else {
                //导航键显示了
                mImmersionBar.navigationBarColor(android.R.color.transparent).fullScreen(false).init();
            }
        }
    };
    /**
     * Holds the welcome-sound player so that playSound can stop and release the previous one
     * before creating a new one.
     */
    private MediaPlayer mediaPlayer;
    /**
     * User agreement text taken from the app config in showResult. It stays an empty string until
     * that reply has been handled, so tapping the policy link earlier passes an empty page body to
     * the web view screen.
     */
    private String ysAgreement = "";

    @Override
    protected int getContentViewId() {
        return R.layout.ad_layout;
    }

    @Override
    protected void init() {
        mImmersionBar = ImmersionBar.with(this);
        // Gives a white status bar with dark icons and hides the navigation bar. ImmersionBar
        // applies chained settings only when init is called, which is also why the observer ends
        // each change with init.
        mImmersionBar.statusBarColor(R.color.white).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black)
                .init();

        // The observer is registered only on EMUI 3.1, and onDestroy unregisters it under the same
        // check, so registration and removal stay paired.
        if (OSUtils.isEMUI3_1()) {
            getContentResolver().registerContentObserver(
                    Settings.System.getUriFor(NAVIGATIONBAR_IS_MIN), true,
                    mNavigationStatusObserver);
        }

        Map<String,String> mapQuest = new HashMap<String, String>();
        // Sends the appconfig request with no parameters, passing this activity as both arguments.
        // Its reply is handled by the non-ad branch of showResult.
        new HttpsPresenter(this,this).request(mapQuest, "?s=api/Fragment/appconfig", false);

        /**
         * 弹出隐私政策
         */
        String isFirstLauncher = SPUtil.getString("isFirstLauncher","true");
        String isAgree = SPUtil.getString("isAgree","false");
        // The dialog shows on the first launch and on any later launch where agreement was not
        // stored as "true". For example, isFirstLauncher "false" with isAgree "false" still shows
        // it. Only isAgree decides after the first launch, because isFirstLauncher is set to
        // "false" before the dialog appears.
        if(isFirstLauncher.equals("true") || !isAgree.equals("true")){
            SPUtil.putString("isFirstLauncher","false");
            showServicePrivacyDialog();
        }else {
            // With a stored token the user is routed by login type; without one the user goes
            // straight to login. Both paths wait 1000 ms so the splash stays visible.
            if(!Common.empty(AppConfigManager.getInitedAppConfig().getToken())){

                // Role routing works as follows: artificer, inspector and social_worker open the
                // worker main screen; station_master and station_steward open the station screen;
                // service opens the user screen; supervise and tutelage open their own screens;
                // any other type opens login. Each branch finishes the splash so Back does not
                // return to it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips routing if the splash is already finishing, for example after
                        // showResult routed or the dialog's refusal ended it. Without this check a
                        // second screen would open.
                        if (isFinishing()) return;
                        //按登录类型跳转
                        if(AppConfigManager.getInitedAppConfig().getLogintype().equals("artificer")){
                            //调转工人
                            Common.openActivity(SplashActivity.this,Worker_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                            finish();
                        }else if(AppConfigManager.getInitedAppConfig().getLogintype().equals("inspector")){
                            //调转工人
                            Common.openActivity(SplashActivity.this,Worker_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                            finish();
                        }else if(AppConfigManager.getInitedAppConfig().getLogintype().equals("station_master")){
                            //调转驿站
                            Common.openActivity(SplashActivity.this,Station_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                            finish();
                        }else if(AppConfigManager.getInitedAppConfig().getLogintype().equals("station_steward")){
                            //调转驿站
                            Common.openActivity(SplashActivity.this,Station_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                            finish();
                        }else if(AppConfigManager.getInitedAppConfig().getLogintype().equals("service")){
                            //调转需求人
                            Common.openActivity(SplashActivity.this,User_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                            finish();
                        }else if(AppConfigManager.getInitedAppConfig().getLogintype().equals("social_worker")){
                            //调转工人
                            Common.openActivity(SplashActivity.this,Worker_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                            finish();
                        }else if(AppConfigManager.getInitedAppConfig().getLogintype().equals("supervise")){
                            //调转监督管
                            Common.openActivity(SplashActivity.this,Supervise_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                            finish();
                        }else if(AppConfigManager.getInitedAppConfig().getLogintype().equals("tutelage")){
                            //监护人
                            Common.openActivity(SplashActivity.this,Custody_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                            finish();
                        }else {
                            //跳转登录页面
                            Common.openActivity(SplashActivity.this, LoginActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                            finish();
                        }
                    }
                }, 1000);

            }else{
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) return;
                        //跳转登录页面
                        Common.openActivity(SplashActivity.this, LoginActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                        finish();
                    }
                }, 1000);
            }
        }

    }

    /**
     * Builds and shows the privacy dialog, with the callback's index choosing the action. Choosing
     * agree stores isAgree and then runs the same token and login-type routing as init, again
     * after 1000 ms.
     */
    private void showServicePrivacyDialog(){
        ServicePrivacyDialog submitOrderDialog = new ServicePrivacyDialog(SplashActivity.this);
        submitOrderDialog.setCallback(new ServicePrivacyDialog.ServicePrivacyCallback() {
            @Override
            public void onClick(int index) {
                //index为0是隐私政策，1是不同意，2是同意
                if(index == 0){
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "隐私政策");//标题
                    bundle.putString("html_content", ysAgreement);//传值
                    Common.openActivity(SplashActivity.this, WebViewActivity.class, bundle);

                }else if(index == 1){
                    // The refusal is stored so the next launch shows the dialog again. The process
                    // is then ended with System.exit right after finish.
                    SPUtil.putString("isAgree","false");
                    finish();
                    System.exit(0);
                }else if(index == 2){
                    // Agreement is stored before routing, so later launches skip the dialog and
                    // take init's direct routing path.
                    SPUtil.putString("isAgree","true");
                    if(!Common.empty(AppConfigManager.getInitedAppConfig().getToken())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Same guard as in init: no route is taken if the splash is
                                // already finishing.
                                if (isFinishing()) return;
                                //按登录类型跳转
                                if(AppConfigManager.getInitedAppConfig().getLogintype().equals("artificer")){
                                    //调转工人
                                    Common.openActivity(SplashActivity.this,Worker_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                                    finish();
                                }else if(AppConfigManager.getInitedAppConfig().getLogintype().equals("inspector")){
                                    //调转工人
                                    Common.openActivity(SplashActivity.this,Worker_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                                    finish();
                                }else if(AppConfigManager.getInitedAppConfig().getLogintype().equals("station_master")){
                                    //调转驿站
                                    Common.openActivity(SplashActivity.this,Station_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                                    finish();
                                }else if(AppConfigManager.getInitedAppConfig().getLogintype().equals("station_steward")){
                                    //调转驿站
                                    Common.openActivity(SplashActivity.this,Station_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                                    finish();
                                }else if(AppConfigManager.getInitedAppConfig().getLogintype().equals("service")){
                                    //调转需求人
                                    Common.openActivity(SplashActivity.this,User_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                                    finish();
                                }else if(AppConfigManager.getInitedAppConfig().getLogintype().equals("social_worker")){
                                    //调转工人
                                    Common.openActivity(SplashActivity.this,Worker_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                                    finish();
                                }else if(AppConfigManager.getInitedAppConfig().getLogintype().equals("supervise")){
                                    //调转监督管
                                    Common.openActivity(SplashActivity.this,Supervise_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                                    finish();
                                }else if(AppConfigManager.getInitedAppConfig().getLogintype().equals("tutelage")){
                                    //监护人
                                    Common.openActivity(SplashActivity.this,Custody_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                                    finish();
                                }else {
                                    //跳转登录页面
                                    Common.openActivity(SplashActivity.this, LoginActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                                    finish();
                                }
                            }
                        }, 1000);

                    }else{
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing()) return;
                                //跳转登录页面
                                Common.openActivity(SplashActivity.this, LoginActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                                finish();
                            }
                        }, 1000);
                    }
                }
            }
        });
        submitOrderDialog.show();
    }
    /**
     * Synchronized so that two callers cannot interleave releasing and recreating the shared
     * player. Any existing player is stopped and released first, freeing its native resources,
     * before the welcome track is created and started.
     */
    public synchronized void playSound() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.welcome);
        try {
            mediaPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.start();

    }

    @Override
    protected void initBundleData() {
        // Plays the welcome sound during the base activity's bundle-data step.
        playSound();
    }

    /**
     * ADIntentService is started with the ad image URL and the name "ad" in both branches, whether
     * or not a stored image path exists. With no stored path the user goes straight to login;
     * otherwise the stored image is shown with the countdown.
     */
    private void adWork(ADModel adModel) {
        //拿广告地址，如果没有广告直接跳转
        String imageFile = SPManager.getADFilePath(this);
        if (Common.empty(imageFile)) {
            Intent splashIntent = new Intent(this, ADIntentService.class);
            splashIntent.putExtra("downUrl", adModel.getAd_image());
            splashIntent.putExtra("name", "ad");
            startService(splashIntent);

            Common.openActivity(this, LoginActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
            finish();
        } else {
            Intent splashIntent = new Intent(this, ADIntentService.class);
            splashIntent.putExtra("downUrl", adModel.getAd_image());
            splashIntent.putExtra("name", "ad");
            startService(splashIntent);
            initViews(imageFile);
        }
    }

    /**
     * Countdown behind the ad screen. mIsStopTimer is set by stopDownTimer, and onFinish checks
     * it, so a skip or ad tap prevents a second navigation to login. mADModel is the ad parsed in
     * showResult, and it is read when the ad area is tapped.
     */
    private CountDownTimer mDownTimer;
    private boolean mIsStopTimer;
    private ADModel mADModel;

    private void initViews(String localPath) {
        // Inflates ad_layout again; the views below are looked up in this fresh copy.
        setContentView(R.layout.ad_layout);
        View layout = findViewById(R.id.splash_rl);
        ImageView ivAd = (ImageView) findViewById(R.id.splash_iv);
        TextView button = (TextView) findViewById(R.id.splash_bn);
        TextView textView = (TextView) findViewById(R.id.mTime);

        if (!Common.empty(localPath)) {
            // Glide keeps only the last diskCacheStrategy call, so RESOURCE, the transformed
            // result, is the strategy in effect. The memory cache is skipped, so each load reads
            // from disk or the file. bg_welcome covers the view while loading, and ic_launcher
            // replaces it on failure.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_welcome)//占位符
                    .error(R.mipmap.ic_launcher)
                    .override(100,100)
                    .fitCenter()
                    .centerCrop()
                    .skipMemoryCache(true)//不使用内存缓存
                    //缓存所有版本的图像
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    //不使用磁盘缓存
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    //只缓存原来分辨率的图片
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    //只缓存最终的图片
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            Glide.with(this)
                    .load(localPath)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        // Returning false lets Glide put the error drawable into the view. The ad
                        // area keeps whatever visibility the layout gives it.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            return false;
                        }

                        // The ad area is made visible only once the image is ready. Returning
                        // false still lets Glide set the drawable on ivAd.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            layout.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }).into(ivAd);
        }

        // Two-second countdown that ticks every second. The label shows whole seconds left by
        // integer division, so 1500 ms left shows "1s". If it ends without a skip or tap, the user
        // goes to login.
        mDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(millisUntilFinished / 1000 + "s");
                button.setText("跳过");
            }

            @Override
            public void onFinish() {
                textView.setText("0s");
                button.setText("跳过");
                if (!mIsStopTimer) {
                    Common.openActivity(SplashActivity.this, LoginActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                    finish();
                }
            }
        };
        mDownTimer.start();
        // The skip button and the whole ad area both use this activity's onClick.
        button.setOnClickListener(this);
        layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Skip goes to login. Tapping the ad opens the station web view at the ad link with
        // isJumpHome set to true. Both stop the timer first so its onFinish cannot also open
        // login. mADModel is set by showResult before adWork shows these views.
        switch (view.getId()) {
            case R.id.splash_bn:
                stopDownTimer();
                Common.openActivity(this, LoginActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                finish();
                break;
            case R.id.splash_rl:

                stopDownTimer();

                Bundle bundle = new Bundle();
                bundle.putBoolean("isJumpHome", true);
                bundle.putString("url", mADModel.getAd_href());

                Common.openActivity(this, Station_WebViewActivity.class, bundle,R.anim.push_right_in,R.anim.push_left_out);
                finish();
                break;
        }
    }

    /**
     * 停止计时器
     */
    private void stopDownTimer() {
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        // The flag is set whether or not a timer exists, and onFinish checks it before navigating.
        mIsStopTimer = true;
    }

    @Override
    public void showResult(String code, String data, String url) {
        // Only code "0" is treated as a normal reply. The "index/getPricture" reply
        // drives the ad, and any other url is handled as the appconfig reply.
        if(code.equals("0")){
            if (url.equals("index/getPricture")){
                if (!Common.empty(data)) {

                    mADModel = JSON.parseObject(data, ADModel.class);
                    adWork(mADModel);

                }else {
                    Common.openActivity(this, LoginActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                    finish();
                }
            }else {

                // The agreement text is read from the config held by AppConfigManager, not from
                // this reply's data. Nothing changes when that config is empty or lacks the
                // jj_user_agreement key.
                if(!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())){
                    JSONObject jsonObject1 = (JSONObject) JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
                    if(jsonObject1.containsKey("jj_user_agreement")){
                        ysAgreement = jsonObject1.getString("jj_user_agreement");
                    }
                }


            }
        }else if(SPUtil.getString("isAgree","false").equals("true")){
            // On a reply other than "0", once the privacy policy is agreed, a user with a token is
            // routed only for station_master, service and social_worker. Users with type artificer,
            // inspector, station_steward, supervise or tutelage stay on the splash here, and any
            // other type goes to login. Without a token the user goes to login. The delayed route
            // then finds the splash finishing and does nothing.
            if(!Common.empty(AppConfigManager.getInitedAppConfig().getToken())){
                //工人、驿站管家、监督、监护人不在此跳转
                if(!AppConfigManager.getInitedAppConfig().getLogintype().equals("artificer")
                        && !AppConfigManager.getInitedAppConfig().getLogintype().equals("inspector")){
                    if(AppConfigManager.getInitedAppConfig().getLogintype().equals("station_master")){
                        //调转驿站
                        Common.openActivity(SplashActivity.this,Station_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                        finish();
                    }else if(!AppConfigManager.getInitedAppConfig().getLogintype().equals("station_steward")){
                        if(AppConfigManager.getInitedAppConfig().getLogintype().equals("service")){
                            //调转需求人
                            Common.openActivity(SplashActivity.this,User_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                            finish();
                        }else if(AppConfigManager.getInitedAppConfig().getLogintype().equals("social_worker")){
                            //调转工人
                            Common.openActivity(SplashActivity.this,Worker_MainActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                            finish();
                        }else if(!AppConfigManager.getInitedAppConfig().getLogintype().equals("supervise")
                                && !AppConfigManager.getInitedAppConfig().getLogintype().equals("tutelage")){
                            //跳转登录页面
                            Common.openActivity(SplashActivity.this, LoginActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                            finish();
                        }
                    }
                }

            }else{

                //跳转登录页面
                Common.openActivity(SplashActivity.this, LoginActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
                finish();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Uses the same check as the registration in init, so removal happens only where the
        // observer was added.
        if (OSUtils.isEMUI3_1()) {
            getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        }
        super.onDestroy();
    }
}
