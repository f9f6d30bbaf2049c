/*
 * Shows the 至亲卡 account balance from appConfigPB's getZq_account_money and routes taps to the same
 * detail, withdraw, recharge, transfer and bank-card screens as the fund account page. The balance
 * is set once in init, and nothing here issues a request. That is why showResult is empty, and the
 * figure changes only when the activity is created again.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

public class CapitalAccountActivity_ZhiQin extends HeadActivity_YiZhan implements IBaseView {

    @BindView(R.id.mMoney)
    TextView mMoney;

    @Override
    protected void init() {

        // Appending "" makes a String, so the CharSequence setText overload is used rather than
        // the resource-id one.
        mMoney.setText(appConfigPB.getZq_account_money()+"");

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("至亲卡账户");
    }

    @Override
    public void showResult(String code, String data, String url) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_capitalaccount_zhiqin;
    }

    @OnClick({R.id.commonui_actionbar_right_container, R.id.btn_Withdraw, R.id.btn_Recharge
            ,R.id.btn_TransferAccounts,R.id.btn_MyBankCard})
    public void onViewClicked(View view) {
        // When Common.isFastClick returns true the tap is dropped before any screen opens.
        if(Common.isFastClick()){
            return;
        }
        // There is no deposit-transfer case, which matches the five ids bound for this screen.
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
        }
    }
}
