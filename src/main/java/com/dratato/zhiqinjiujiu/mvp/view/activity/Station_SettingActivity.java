/*
 * A station settings screen that binds a profile image, an identity status label and four edit
 * fields, and inflates yizhan_activity_setting; its setup hooks and showResult have empty bodies.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.facebook.drawee.view.SimpleDraweeView;

public class Station_SettingActivity extends HeadActivity_YiZhan implements IBaseView {


    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mIdentifyStatus)
    TextView mIdentifyStatus;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_relationship)
    EditText etRelationship;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_wechat)
    EditText etWechat;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.yizhan_activity_setting;
    }

    @Override
    protected void init() {

    }

    @Override
    public void showResult(String code, String data, String url) {

    }


    /**
     * These six ids must match the click bindings, and mImage is both a bound field and a click
     * source; clicks arrive here but match no case in the switch.
     */
    @OnClick({R.id.mImage, R.id.mPersonalInfo, R.id.mIdentify, R.id.mLoginPassword, R.id.mPayPassword, R.id.mRoleChange})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }
}
