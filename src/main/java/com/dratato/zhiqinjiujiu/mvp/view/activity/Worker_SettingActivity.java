/*
 * Shows the worker's account settings: rows open the password screen or the order-time screen, and
 * the role-change row logs out to the login screen. Member info is requested again each time the
 * screen resumes.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_Worker;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.manager.ActivityStackManager;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

public class Worker_SettingActivity extends HeadActivity_Worker implements IBaseView {


    @Override
    protected int getContentViewId() {
        return R.layout.worker_activity_setting;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("账户设置");
    }

    @Override
    protected void init() {

    }

    @Override
    public void showResult(String code, String msg, String url) {

    }


    @OnClick({R.id.btn_StaffContract, R.id.btn_LoginPassword, R.id.btn_SetTime, R.id.btn_RoleChange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_LoginPassword://登陆密码
                Common.openActivity(this, ModifyPasswordActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);

                break;
            case R.id.btn_SetTime://设置不接单时间段
                Common.openActivity(this, Worker_SetOrderTimeActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);

                break;
            case R.id.btn_RoleChange://角色变更
                try {
                    // The phone is read and saved before clearPref runs, so it is taken while the
                    // config still holds it.
                    SPUtil.putString("phone", AppConfigManager.getInitedAppConfig().getPhone());
                    appConfigPB.clearPref();
                    Common.openActivity(this, LoginActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                    // If any step here throws, the remaining steps are skipped and the exception
                    // is only printed.
                    ActivityStackManager.getManager().clearActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from Worker_SetOrderTimeActivity, so member
        // info is refreshed after a change there; the empty map sends no parameters.
        Map<String, String> map = new HashMap<String, String>();
        new HttpsPresenter(this, this).request(map, "?s=api/member/getMemberInfo",false);
    }
}
