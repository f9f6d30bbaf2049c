/*
 * Shows a worker's editable profile screen: a picture, an identity status line, and four text
 * inputs (name, relationship, phone, WeChat). The fields are filled by
 * Worker_EditActivity_ViewBinding. Six clickable views are routed to onViewClicked, which tells
 * them apart by view id. The IBaseView callback showResult receives request results as a code, a
 * body and a URL.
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

public class Worker_EditActivity extends HeadActivity_YiZhan implements IBaseView {


    /**
     * Bound by the generated binding, which also sends this view's clicks to onViewClicked.
     */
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
    protected int getContentViewId() {
        // Every id bound below must exist in this layout, or the required lookups in the binding
        // throw.
        return R.layout.worker_activity_setting;
    }



    @Override
    protected void initBundleData() {

    }



    @Override
    protected void init() {

    }


    @Override
    public void showResult(String code,  String data, String url) {

    }

    /**
     * Only these six ids reach this method; the binding adds a debouncing listener to each, and
     * the switch picks a case from the clicked view's id.
     */
    @OnClick({R.id.mImage, R.id.mPersonalInfo, R.id.mIdentify, R.id.mLoginPassword, R.id.mPayPassword, R.id.mRoleChange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImage:
                break;
            case R.id.mPersonalInfo:
                break;
            case R.id.mIdentify:
                break;
            case R.id.mLoginPassword:
                break;
            case R.id.mPayPassword:
                break;
            case R.id.mRoleChange:
                break;
        }
    }
}
