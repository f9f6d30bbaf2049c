/*
 * Shows a social-worker recruitment page. initBundleData takes the "map" intent extra, parses it
 * as URL parameters and loads its "params_html" value into the web view. The online sign-up button
 * reads "sw_signup_href" from the app config JSON, resolves it to an activity class and opens it
 * with that link. The offline button opens User_StationListActivity with isResultOk set to false.
 * init and showResult do nothing.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;

import im.delight.android.webview.AdvancedWebView;

import java.util.Map;

/**
 * Use For 员工都详情
 */
public class User_WorkerDetailActivity extends HeadActivity_YiZhan implements IBaseView {


    @BindView(R.id.mWebview)
    AdvancedWebView mWebview;

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_worker_detail;
    }

    @Override
    protected void init() {

        
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("社工招募");

        // When the extra is empty or lacks "params_html", nothing is loaded and the web view stays
        // blank.
        if (!Common.empty(getIntent().getStringExtra("map"))) {
            Map<String, String> mMap = UrlParse.getUrlParams(getIntent().getStringExtra("map"));
            if (mMap.containsKey("params_html")) {
                String mHtml = mMap.get("params_html");
                mWebview.loadHtml(mHtml);
            }
        }
    }


    @OnClick({R.id.btn_SignUp_OnLine, R.id.btn_SignUp_OffLine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_SignUp_OnLine://员工在线申请
                // An empty config string skips the jump entirely, so the button does nothing.
                if (!Common.empty(appConfigPB.getConfig())) {
                    JSONObject jsonObject = JSON.parseObject(appConfigPB.getConfig());
                    try {
                        // If the link cannot be resolved to a class, the ClassNotFoundException is
                        // only printed and the tap has no visible effect. An empty resolved value
                        // is skipped the same way.
                        if (!Common.empty(UrlParse.getJumpClass(jsonObject.getString("sw_signup_href")))) {
                            Common.openActivity(mContext, UrlParse.getJumpClass(jsonObject.getString("sw_signup_href")), jsonObject.getString("sw_signup_href"), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.btn_SignUp_OffLine://社工线下报名
                Bundle bundle = new Bundle();
                // The station list is opened with isResultOk false, and this activity does not
                // wait for a result from it.
                bundle.putBoolean("isResultOk", false);
                Common.openActivity(User_WorkerDetailActivity.this, User_StationListActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                break;
        }
    }


    @Override
    public void showResult(String appStatus, String appData, String uri) {

    }
}
