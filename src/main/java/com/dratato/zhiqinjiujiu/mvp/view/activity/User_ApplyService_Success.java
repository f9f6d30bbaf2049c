/*
 * Shows a confirmation screen after a service application, styled with a white status bar, dark
 * status text and a hidden navigation bar. On EMUI 3.1 devices, init registers an observer on the
 * navigationbar_is_min system setting, and onDestroy unregisters it under the same check. The
 * observer re-applies the bar styling when the navigation keys are shown or hidden. The confirm
 * button and the action bar back area both just call onBackPressed, and no network result is
 * handled.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.BaseActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

public class User_ApplyService_Success extends BaseActivity implements IBaseView {

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_applyservice_success;
    }

    @Override
    protected void init() {
        mImmersionBar = ImmersionBar.with(this);    //沉浸式状态栏 暗色字体

        mImmersionBar
                .statusBarColor(R.color.white)    //状态栏颜色，不写默认透明色
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)     //隐藏导航栏
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                .transparentNavigationBar()
                .init();

        // Registration here and unregistration in onDestroy rest on the same check, so the two
        // stay paired.
        if (OSUtils.isEMUI3_1()) {
            getContentResolver().registerContentObserver(Settings.System.getUriFor
                    (NAVIGATIONBAR_IS_MIN), true, mNavigationStatusObserver);
        }
    }

    private ImmersionBar mImmersionBar;
    private static final String NAVIGATIONBAR_IS_MIN = "navigationbar_is_min";
    //导航栏显示或隐藏的监听
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // The default of 0 means a missing setting is handled as navigation keys shown.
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

    @Override
    protected void initBundleData() {

    }

    @Override
    public void showResult(String ret_code, String result, String apiPath) {

    }

    @OnClick({R.id.btn_Confirm, R.id.commonui_actionbar_left_container})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_Confirm || id == R.id.commonui_actionbar_left_container) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (OSUtils.isEMUI3_1()) {
            getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        }
        super.onDestroy();
    }
}
