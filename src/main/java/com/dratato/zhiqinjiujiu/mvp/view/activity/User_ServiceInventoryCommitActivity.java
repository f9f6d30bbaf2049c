/*
 * Screen shown after a service inventory is committed. It gives the HeadActivity_YiZhan base its
 * layout and titles the action bar "提交成功". In init it stores the "regresh_servicelist" flag
 * through SPUtil. Clicks on its two buttons reach onViewClicked through the generated binding
 * class.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.SPUtil;

public class User_ServiceInventoryCommitActivity extends HeadActivity_YiZhan implements IBaseView {


    @Override
    public void showResult(String code, String data, String url) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_serviceinventory_commit;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("提交成功");
    }

    @Override
    protected void init() {
        // 刷新服务列表数据
        SPUtil.putString("regresh_servicelist","true");
    }

    @OnClick({R.id.btn_CancelServiceOrder, R.id.btn_ContactStation})
    public void onViewClicked(View view) {
        // Both bound buttons share this one handler, so the clicked view's id selects the case.
        switch (view.getId()) {
            case R.id.btn_CancelServiceOrder:
                break;
            case R.id.btn_ContactStation://联系服务站
                break;
        }
    }

}
