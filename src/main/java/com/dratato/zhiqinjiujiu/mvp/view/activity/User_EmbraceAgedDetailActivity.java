/*
 * Shows a details page whose body is HTML from the "map" extra, and lets the user open two other
 * screens or launch a project. Launching goes through a LaunchProjectDialog that is built on first
 * use. The dialog's callback sends the entered name and phone to the addProjectApply endpoint
 * through a new HttpsPresenter. When code "0" is passed into showResult, it closes the dialog and
 * shows a toast. The dialog field is the only state kept between taps.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.dialog.LaunchProjectDialog;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.utils.UrlParse;

import im.delight.android.webview.AdvancedWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户-至亲抱团养老详情页
 */
public class User_EmbraceAgedDetailActivity extends HeadActivity_YiZhan implements IBaseView {

    @BindView(R.id.mWebview)
    AdvancedWebView mWebview;

    /**
     * Built on the first launch tap and then reused while the activity lives. It is null until
     * that tap, which is why showResult checks it before dismissing.
     */
    private LaunchProjectDialog launchProjectDialog;
    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_embraceaged_detail;
    }

    @Override
    protected void init() {

    }


    @Override
    protected void initBundleData() {
        // Only the params_html entry of the query-style "map" extra is used; without it the web
        // view stays blank.
        if (!Common.empty(getIntent().getStringExtra("map"))){
            Map<String, String> map = UrlParse.getUrlParams(getIntent().getStringExtra("map"));
            if(map.containsKey("params_html")){
                String html = map.get("params_html");
                mWebview.loadHtml(html);
            }
        }

        // The right-hand text set here is the tap target handled by the
        // commonui_actionbar_right_container case below.
        mActionBar.setTitle("至亲抱团养老")
                .setRightText("发起项目")
                .setRightTextColor(getResources().getColor(R.color.blue_lookcase));


    }

    @Override
    public void showResult(String code, String data, String url) {
        // Only code "0" is handled. Any other result shows nothing, and the launch dialog stays
        // open with what was entered.
        switch (code){
            case "0":
                if(null!=launchProjectDialog && launchProjectDialog.isShowing()){
                    launchProjectDialog.dismiss();
                }
                ToastUtil.showShort("发起项目成功，我们将尽快与您联系");
                break;
        }
    }

    @OnClick({R.id.commonui_actionbar_right_container, R.id.btn_MerchantCooperationApplication,R.id.btn_Embraceaged_Project})
    public void onViewClicked(View view) {
        // Repeat taps that Common.isFastClick flags are ignored, so a double tap cannot open two
        // screens.
        if (Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_Embraceaged_Project://项目中心
                // Both navigation targets open with no extras.
                Common.openActivity(this, User_EmbraceAgedProjectTypeListActivity.class,null, R.anim.push_right_in, R.anim.push_left_out);
                break;

            case R.id.btn_MerchantCooperationApplication://商家合作申请
                Common.openActivity(this, User_MerchantCooperationApplicationActivity.class,null, R.anim.push_right_in, R.anim.push_left_out);
                break;

            case R.id.commonui_actionbar_right_container://发起项目
                if(null==launchProjectDialog){
                    launchProjectDialog = new LaunchProjectDialog(this);
                }

                // The listener is set again on every tap, replacing the previous one. The dialog
                // is not dismissed here, so it stays up while the request runs and closes only
                // when showResult sees code "0".
                launchProjectDialog.setOnContinueRobOrderClick(new LaunchProjectDialog.OnContinueRobOrderClick() {
                    @Override
                    public void onContinueRobOrderClick(View view, String apply_name, String contact_phone) {
                        Map<String,String> params = new HashMap<>();
                        params.put("apply_name",apply_name);
                        params.put("contact_phone",contact_phone);
                        // A new presenter is made for each submission, with this activity passed
                        // as both constructor arguments. Submitting twice therefore sends two
                        // requests.
                        HttpsPresenter httpsPresenter = new HttpsPresenter(User_EmbraceAgedDetailActivity.this,User_EmbraceAgedDetailActivity.this);
                        httpsPresenter.request(params,"?s=api/jjproject/addProjectApply");
                    }
                });
                launchProjectDialog.show();
                break;
        }
    }
}
