/*
 * Shows one service project passed in from the project list: its name becomes the title and its
 * HTML is shown in a web view. Tapping apply opens a notice dialog. Confirming sends the station
 * id and the project's goods id to the apply endpoint, and a success response opens the success
 * screen. The web view follows the activity's pause, resume and destroy.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.dialog.ServiceApplyNeedKonwDialog;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_OldMan_ServiceProjectListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import im.delight.android.webview.AdvancedWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户端老人服务项目详情
 *
 */

public class User_OldManServiceProductDetailActivity extends HeadActivity_YiZhan implements IBaseView {

    @BindView(R.id.mWebview)
    AdvancedWebView mWebview;
    /**
     * Starts as an empty model and is replaced by the intent's "item" when present. The apply
     * request reads goods_id from this field.
     */
    private User_OldMan_ServiceProjectListModel serviceProjectListModel = new User_OldMan_ServiceProjectListModel();

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_oldmanserviceproductdetail;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initBundleData() {
        // With no "item" extra, the title and page stay unset.
        if (!Common.empty(getIntent().getSerializableExtra("item"))) {
            serviceProjectListModel = (User_OldMan_ServiceProjectListModel) getIntent().getSerializableExtra("item");
            mActionBar.setTitle(serviceProjectListModel.getService_name());
            mWebview.loadHtml(serviceProjectListModel.getGoods_html());
        }
    }

    @Override
    public void showResult(String code, String msg, String url) {
        // Only a successful apply response is acted on; failures do nothing here.
        if (code.equals("0")) {
            if (url.equals("?s=api/station/oldageServiceApply")) {
                Common.openActivity(User_OldManServiceProductDetailActivity.this, User_ApplyService_Success.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        }
    }

    @Override
    protected void onPause() {
        // The web view is paused on every pause, including when the success screen opens on top,
        // and resumed when this screen returns. It is stopped and destroyed only at destroy.
        super.onPause();
        mWebview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebview.onResume();
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and the web view destroyed before super.onDestroy runs.
        mWebview.stopLoading();
        mWebview.destroy();
        super.onDestroy();
    }

    @OnClick({R.id.commonui_actionbar_right_container, R.id.btn_ApplyService})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commonui_actionbar_right_container:
                // The right action bar button only shows a toast.
                ToastUtil.showShort("分享");
                break;
            case R.id.btn_ApplyService:
                final ServiceApplyNeedKonwDialog serviceApplyNeedKonwDialog = new ServiceApplyNeedKonwDialog(User_OldManServiceProductDetailActivity.this);
                serviceApplyNeedKonwDialog.setOnConfirmClick(new ServiceApplyNeedKonwDialog.OnConfirmClick() {
                    @Override
                    public void onConfirmClick(View v) {
                        serviceApplyNeedKonwDialog.dismiss();
                        Map<String, String> map = new HashMap<>();
                        // The station id comes from appConfigPB, a field of the base class. The
                        // goods id comes from the item passed in.
                        map.put("s_id", appConfigPB.getStation_id());
                        map.put("goods_id", serviceProjectListModel.getGoods_id());
                        new HttpsPresenter(User_OldManServiceProductDetailActivity.this, User_OldManServiceProductDetailActivity.this).request(map, "?s=api/station/oldageServiceApply");
                    }
                });
                serviceApplyNeedKonwDialog.show();
                break;
        }
    }
}
