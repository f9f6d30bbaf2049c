/*
 * Sets up the station-side screen for adding a service object: it supplies its layout and
 * action-bar title, and has no startup work or reply handling.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;

public class Station_AddServiceDemandActivity extends HeadActivity_YiZhan implements IBaseView {

    @Override
    protected void initBundleData() {
         mActionBar.setTitle("新增服务对象");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.yizhan_activity_addserviceobject;
    }

    @Override
    protected void init() {

    }

    @Override
    public void showResult(String code, String data, String url) {

    }
}
