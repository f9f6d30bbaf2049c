/*
 * Shows one party-mass co-construction activity as HTML in a web view and offers four actions on
 * it. initBundleData copies the intent extras html_content, title, s_id, a_id and service_end_html
 * into the web view, the action bar and fields. onViewClicked later passes those fields on: the
 * show button opens WebViewActivity with service_end_html, and the evaluation-list button and the
 * action-bar right text open their screens with s_id and a_id. The register button asks for
 * confirmation, then posts a_id and s_id to the sign-up endpoint, whose reply comes back through
 * showResult.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.dialog.MyAlertDialog;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import im.delight.android.webview.AdvancedWebView;

import java.util.HashMap;
import java.util.Map;

public class User_PartyMassCoConstructionActivityDetailsActivity extends HeadActivity_YiZhan implements IBaseView {

    @BindView(R.id.mWebview)
    AdvancedWebView mWebview;
    /**
     * Built on the first register tap and reused after that; its title, message and both buttons
     * are set again on every tap.
     */
    private MyAlertDialog loginDialog;

    @Override
    protected void init() {

    }

    @Override
    protected void initBundleData() {
        // Each extra is applied only when Common.empty rejects it; otherwise the web view stays
        // unloaded, the title stays as it is, and s_id, a_id and service_end_html keep their
        // initial values, which the clicks then send unchanged.
        if(!Common.empty(getIntent().getStringExtra("html_content"))){
            String showhtml = getIntent().getStringExtra("html_content");
            mWebview.loadHtml(showhtml);
        }
        if(!Common.empty(getIntent().getStringExtra("title"))){
            mActionBar.setTitle(getIntent().getStringExtra("title"));
        }
        if(!Common.empty(getIntent().getStringExtra("s_id"))){
            s_id = getIntent().getStringExtra("s_id");
        }
        if(!Common.empty(getIntent().getStringExtra("a_id"))){
            a_id = getIntent().getStringExtra("a_id");
        }
        if(!Common.empty(getIntent().getStringExtra("service_end_html"))){
            service_end_html = getIntent().getStringExtra("service_end_html");
        }
        // Set on every launch, whatever the extras hold; a tap on this text reaches onViewClicked
        // through commonui_actionbar_right_container and opens the evaluate screen.
        mActionBar.setRightText("评价活动").setRightTextColor(getResources().getColor(R.color.blue_lookcase));
    }

    /**
     * Written once in initBundleData and read at click time, so every action uses the values this
     * launch's intent carried.
     */
    private String s_id = "";
    private String a_id = "";
    private String html_content = "";
    private String service_end_html = "";
 
    
    @Override
    public void showResult(String code, String data, String url) {
        // Only a code "0" reply from the sign-up URL shows a toast; any other code or URL is
        // ignored without feedback.
        if (code.equals("0") && url.equals("?s=/api/ganggroup/gangActivitySign")) {
            ToastUtil.showShort("报名活动成功");
        }
    }

    @OnClick({R.id.btn_ActivityShow, R.id.btn_LookEvaluation, R.id.btn_RegisterActivity, R.id.commonui_actionbar_right_container})
    public void onViewClicked(View view) {
        // The binding class already wraps each listener in a DebouncingOnClickListener; this check
        // adds a second gate, and a click it flags is dropped entirely.
        if (Common.isFastClick()) {
            return;
        }
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btn_ActivityShow://活动展示
                bundle = new Bundle();
                // This sends service_end_html, not the html_content shown on this page, so the
                // opened screen shows a separate body.
                bundle.putString("html_content", service_end_html);
                bundle.putString("title","活动展示");
                Common.openActivity(this,WebViewActivity.class,bundle,R.anim.anim_right_in,R.anim.anim_left_out);
                break;
            case R.id.btn_LookEvaluation://查看评论
                bundle = new Bundle();
                bundle.putString("s_id", s_id);
                bundle.putString("a_id", a_id);
                Common.openActivity(this, User_PartyMassActivity_EvaluationListActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.btn_RegisterActivity://立即报名
                if (loginDialog == null) {
                    loginDialog = new MyAlertDialog(this).builder();
                }
                loginDialog.setCanceledOnTouchOutside(true);
                loginDialog.setCancelable(true);
                // Each confirmation builds a new HttpsPresenter with this activity as the
                // IBaseView, so two confirmations send two sign-up requests and each reply arrives
                // in showResult.
                loginDialog.setTitle("温馨提示").setMsg("立即报名活动？").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> params11 = new HashMap<>();
                        params11.put("a_id", a_id);
                        params11.put("s_id", s_id);
                        new HttpsPresenter(User_PartyMassCoConstructionActivityDetailsActivity.this, User_PartyMassCoConstructionActivityDetailsActivity.this).request(params11, "?s=/api/ganggroup/gangActivitySign");
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                loginDialog.show();
                break;
            case R.id.commonui_actionbar_right_container://评论活动
                bundle = new Bundle();
                bundle.putString("s_id", s_id);
                bundle.putString("a_id", a_id);
                Common.openActivity(this, User_EvaluateActivityActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_party_mass_coconstruction_activity_details;
    }
}
