/*
 * Shows the service deposit amount from appConfigPB and lets the user ask for it to be unfrozen or
 * go to recharge. init shows the cached amount and requests member info. showResult is called back
 * through IBaseView with the api path, tells the two requests apart by that path, and then
 * refreshes the amount or locks the apply button. Each request goes through a new HttpsPresenter.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.dialog.ServiceTipDialog;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ServiceBondAccountActivity extends HeadActivity_YiZhan implements IBaseView {

    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.btn_Apply)
    TextView btn_Apply;

    @Override
    protected int getContentViewId() {
        return R.layout.worker_activity_servicebond;
    }

    @Override
    protected void init() {
        // The amount is shown at once from the config held in memory, before the member-info
        // request answers.
        mMoney.setText("" + appConfigPB.getDeposit_account_money());
        Map<String, String> map = new HashMap<>();
        // The extra false argument is passed only for this request; the unfreeze request uses the
        // two-argument form.
        new HttpsPresenter(this, this).request(map, "?s=api/member/getMemberInfo", false);
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("服务保证金");
    }

    @OnClick({R.id.btn_Apply, R.id.mLayout_Recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Apply:
                ServiceTipDialog dialog = new ServiceTipDialog(this);
                dialog.setTitle("是否解冻保证金？");
                dialog.setContent("解冻的保证金将放入您的\n资金账户余额");
                dialog.setCancelText("取消");
                dialog.setConfirmText("确定");
                // The listener set through setOnCancelOrderClick is the one that posts
                // applyunbindbail, with an empty map.
                dialog.setOnCancelOrderClick(new ServiceTipDialog.OnCancelOrderClick() {
                    @Override
                    public void onCancelOrderClick(View view) {
                        Map<String, String> map = new HashMap<>();
                        new HttpsPresenter(ServiceBondAccountActivity.this, ServiceBondAccountActivity.this).request(map, "?s=api/member/applyunbindbail");
                    }
                });
                dialog.show();

                break;
            case R.id.mLayout_Recharge:
                Common.openActivity(this, RechargeActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
        }
    }

    @Override
    public void showResult(String code, String message, String api) {
        // Only code "0" is handled, and any other code leaves the screen unchanged. The api string
        // must match the path passed to request character for character.
        if (code.equals("0")) {
            if (api.equals("?s=api/member/applyunbindbail")) {
                ToastUtil.showShort("申请解冻成功");
                // After a successful unfreeze application the button is disabled and relabelled as
                // under review, so it cannot be submitted again from this screen.
                btn_Apply.setEnabled(false);
                btn_Apply.setText("解冻申请审核中");
                btn_Apply.setTextColor(getResources().getColor(R.color.red_serviceorderdetail));
                btn_Apply.setBackgroundResource(R.drawable.bg_button_applybonding);
            } else if (api.equals("?s=api/member/getMemberInfo")) {
                // Re-reads the same appConfigPB value that init used, so the display shows
                // whatever the config holds when the response arrives.
                mMoney.setText("" + appConfigPB.getDeposit_account_money());
            }
        }
    }
}
