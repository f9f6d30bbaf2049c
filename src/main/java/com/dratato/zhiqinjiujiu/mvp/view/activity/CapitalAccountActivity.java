/*
 * Shows the fund account balance and routes taps to the detail, withdraw, recharge, transfer and
 * bank-card screens, plus a dialog for moving money into the 保证金 (deposit). The balance is read
 * from appConfigPB in init and again whenever a getMemberInfo response with code "0" arrives.
 * onResume requests getMemberInfo each time the screen comes to the front, so the figure refreshes
 * after returning from any screen opened here. A successful bailMoneyGet triggers one more
 * getMemberInfo request, so a deposit transfer is followed by a balance refresh.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.dialog.TransferEnsureMoneyDialog;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class CapitalAccountActivity extends HeadActivity_YiZhan implements IBaseView {

    @BindView(R.id.mMoney)
    TextView mMoney;

    @Override
    protected void init() {
        // The social_worker type gets a green bar with white right-hand text; every other login
        // type gets blue_lookcase right-hand text on the inherited bar.
        if(appConfigPB.getLogintype().equals("social_worker")){
            mImmersionBar.titleBar(mActionBar).statusBarColor(R.color.green_feedback).statusBarDarkFont(false).flymeOSStatusBarFontColor(R.color.black).init();
            mActionBar.setBackgroundColor2(R.color.green_feedback);
            mActionBar.setRightTextColor(getResources().getColor(R.color.white));
        }else{
            mActionBar.setRightTextColor(getResources().getColor(R.color.blue_lookcase));
        }
        // Appending "" forces a String, so TextView takes the CharSequence overload, never the
        // resource-id one. This shows the cached value until the first refresh returns.
        mMoney.setText(appConfigPB.getFund_account_money()+"");
    }

    @Override
    protected void initBundleData() {
        // The right-hand text turns the action-bar right container into the entry to the 资金明细
        // (fund details) screen handled in onViewClicked.
        mActionBar.setTitle("资金账户").setRightText("资金明细");
    }

    @Override
    public void showResult(String code, String result, String api) {
        // The branches compare api with the exact path strings passed to request, so those strings
        // must match on both sides. Codes other than "0" are ignored.
        if(code.equals("0")){
            if(api.equals("?s=api/member/getMemberInfo")){
                // The text comes from appConfigPB rather than from result, so the shown balance
                // changes only if appConfigPB already holds the new value at this point.
                mMoney.setText(appConfigPB.getFund_account_money()+"");
            }else if(api.equals("?s=api/member/bailMoneyGet")){
                ToastUtil.showShort("转入保证金成功");
                Map<String, String> map = new HashMap<>();
                // This refresh after the transfer uses the same three-argument request as
                // onResume.
                new HttpsPresenter(CapitalAccountActivity.this, CapitalAccountActivity.this).request(map
                        , "?s=api/member/getMemberInfo",false);
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.worker_activity_capitalaccount;
    }

    @OnClick({R.id.commonui_actionbar_right_container, R.id.btn_Withdraw, R.id.btn_Recharge
            ,R.id.btn_TransferAccounts,R.id.btn_MyBankCard,R.id.btn_TransferEnsureMoney})
    public void onViewClicked(View view) {
        // When Common.isFastClick returns true the tap is dropped, on top of the debouncing done
        // by the binding's listeners.
        if(Common.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.commonui_actionbar_right_container://资金明细
                Common.openActivity(this, Worker_CapitalDetailActivity.class, null, R.anim.push_right_in,
                        R.anim.push_left_out);
                break;
            case R.id.btn_Withdraw://提现
                Common.openActivity(this, WithdrawActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.btn_Recharge://充值
                Common.openActivity(this, RechargeActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.btn_TransferAccounts://转账
                Common.openActivity(this, TransferAccountsActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.btn_MyBankCard://我的银行卡
                Common.openActivity(this, MyBankCardListActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.btn_TransferEnsureMoney://转入保证金
                // A new dialog is built on every tap, and its callback receives the entered amount
                // as a string.
                TransferEnsureMoneyDialog transferEnsureMoneyDialog = new TransferEnsureMoneyDialog(CapitalAccountActivity.this);
                transferEnsureMoneyDialog.setOnContinueRobOrderClick(new TransferEnsureMoneyDialog.OnContinueRobOrderClick() {
                    @Override
                    public void onContinueRobOrderClick(View view,String money) {
                        // Only emptiness is checked on this side; a non-empty amount is sent
                        // unchanged as money.
                        if(Common.empty(money)){
                            ToastUtil.showShort("请输入转入金额");
                        }else{
                            Map<String, String> map = new HashMap<>();
                            map.put("money",money);
                            new HttpsPresenter(CapitalAccountActivity.this, CapitalAccountActivity.this).request(map
                                    , "?s=api/member/bailMoneyGet");
                        }
                    }
                });
                transferEnsureMoneyDialog.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request map is empty. Because this runs in onResume, it fires on first show and on
        // every return from the screens opened above.
        Map<String, String> map = new HashMap<>();
        new HttpsPresenter(CapitalAccountActivity.this, CapitalAccountActivity.this).request(map
                , "?s=api/member/getMemberInfo",false);
    }
}
