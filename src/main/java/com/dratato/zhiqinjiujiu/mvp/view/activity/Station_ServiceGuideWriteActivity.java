/*
 * Sets up a screen for writing service guidance, with the station layout, the service guidance
 * title and a float button built from the configured phone number.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;

public class Station_ServiceGuideWriteActivity extends HeadActivity_YiZhan implements IBaseView {

    @BindView(R.id.et_Content)
    EditText etContent;

    @Override
    protected int getContentViewId() {
        return R.layout.yizhan_activity_serviceguide_write;
    }

    @Override
    protected void init() {
        // The float button receives the phone number from appConfigPB.
        showFloatButton(appConfigPB.getPhone());
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("服务指导填写");
    }

    @Override
    public void showResult(String mCode, String mData, String mUrl) {

    }

    @OnClick(R.id.btn_Complete)
    public void onViewClicked() {
    }
}
