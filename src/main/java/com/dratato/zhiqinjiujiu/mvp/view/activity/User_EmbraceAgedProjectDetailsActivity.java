/*
 * Shows one project's HTML, taken straight from the "project_html" extra, and lets the user apply
 * to join it. The apply button opens an ApplyJoinProjectDialog that is built on first use. Its
 * callback closes the dialog, then posts the project id with the entered name and phone to the
 * applyJoinProject endpoint through a new HttpsPresenter. project_id is filled once in
 * initBundleData and read later inside that callback, so initBundleData must run before any apply
 * tap.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.dialog.ApplyJoinProjectDialog;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import im.delight.android.webview.AdvancedWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 至亲抱团养老项目 详情
 */
public class User_EmbraceAgedProjectDetailsActivity extends HeadActivity_YiZhan implements IBaseView {

    @BindView(R.id.mWebview)
    AdvancedWebView mWebview;
    private ApplyJoinProjectDialog applyJoinProjectDialog;
    /**
     * Keeps this default when the intent has no non-empty project_id, and the join request then
     * sends that value.
     */
    private String project_id = "";
    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_embraceaged_project_detail;
    }

    @Override
    protected void init() {

    }


    @Override
    protected void initBundleData() {
        // Here the HTML is a plain extra, not a params_html entry inside a "map" string as on the
        // other detail screens.
        if (!Common.empty(getIntent().getStringExtra("project_html"))){
            mWebview.loadHtml(getIntent().getStringExtra("project_html"));
        }
        if (!Common.empty(getIntent().getStringExtra("project_id"))){
            project_id = getIntent().getStringExtra("project_id");
        }
        mActionBar.setTitle("至亲抱团养老详情");
    }

    @Override
    public void showResult(String code, String data, String url) {
        // On success it toasts, returns RESULT_OK and closes, so a caller that started this screen
        // for a result can react. Other codes are ignored.
        switch (code){
            case "0":
                ToastUtil.showShort("申请加入项目成功，我们将尽快与您联系");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
    @OnClick({R.id.btn_Apply})
    public void onViewClicked(View view) {
        if (Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_Apply:
                // Created on the first tap and reused after that; the listener below is replaced
                // on each tap.
                if(null==applyJoinProjectDialog){
                    applyJoinProjectDialog = new ApplyJoinProjectDialog(this);
                }
                applyJoinProjectDialog.setOnContinueRobOrderClick(new ApplyJoinProjectDialog.OnContinueRobOrderClick() {
                    @Override
                    public void onContinueRobOrderClick(View view, String apply_name, String contact_phone) {
                        // The dialog closes before the request is sent, so whatever code later
                        // reaches showResult, there is no dialog left for it to close.
                        applyJoinProjectDialog.dismiss();
                        Map<String,String> params = new HashMap<>();
                        params.put("project_id",project_id);
                        // The dialog's apply_name argument is sent under the key contact_name.
                        params.put("contact_name",apply_name);
                        params.put("contact_phone",contact_phone);
                        HttpsPresenter httpsPresenter = new HttpsPresenter(User_EmbraceAgedProjectDetailsActivity.this,User_EmbraceAgedProjectDetailsActivity.this);
                        httpsPresenter.request(params,"?s=api/jjproject/applyJoinProject");
                    }
                });
                applyJoinProjectDialog.show();
                break;
        }
    }
}
