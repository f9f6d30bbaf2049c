/*
 * Lets the user request a withdrawal from their balance. Each edit to the amount field is checked
 * against appConfigPB.getFund_account_money(), and the result sets the label and turns the
 * withdraw button on or off. A bank card is picked in MyBankCardListActivity and comes back
 * through onActivityResult, which fills bank_id. The withdraw click then sends bank_id and the
 * amount through HttpsPresenter, whose answer reaches showResult. bank_id stays empty until a card
 * returns, so no request can go out before a card is chosen.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.model.BankCardListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IBaseView so the HttpsPresenter built in onViewClicked can hand the server response
 * back to showResult.
 */
public class WithdrawActivity extends HeadActivity_YiZhan implements IBaseView {
    @BindView(R.id.mLayout_AddBankCard)
    LinearLayout mLayoutAddBankCard;
    @BindView(R.id.mLayout_NoBankCard)
    LinearLayout mLayoutNoBankCard;
    @BindView(R.id.mBankName)
    TextView mBankName;
    @BindView(R.id.mBankCardNumber)
    TextView mBankCardNumber;
    @BindView(R.id.mLayout_BankInfo)
    RelativeLayout mLayoutBankInfo;
    @BindView(R.id.mBankCardType)
    TextView mBankCardType;
    @BindView(R.id.mLayout_ChangeBankCard)
    LinearLayout mLayoutChangeBankCard;
    @BindView(R.id.mLayout_BankCard)
    RelativeLayout mLayoutBankCard;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.mMoney_Available)
    TextView mMoneyAvailable;
    @BindView(R.id.btn_WithDraw)
    TextView btnWithDraw;
    @BindView(R.id.mTime)
    TextView mTime;
    /**
     * Holds the id of the card returned from the card list. An empty value means no card has been
     * chosen yet, and the withdraw click stops on it.
     */
    private String bank_id = "";

    @Override
    protected void init() {
        // Runs the check on every edit, so the button's enabled state always matches the current
        // text, including text set in code by btn_All.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field or a lone "." can't be parsed as a float, so both reach the else
                // branch. That branch resets the label but keeps the button disabled. For example,
                // with 10 available, typing "12" gives 12 > 10, which shows the warning and
                // disables the button.
                if (!Common.empty(s.toString()) && !s.toString().equals(".")) {
                    if (Float.parseFloat(s.toString())>appConfigPB.getFund_account_money()){
                        mMoneyAvailable.setText("输入金额超过可提现金额");
                        mMoneyAvailable.setTextColor(Color.parseColor("#e60101"));
                        btnWithDraw.setEnabled(false);
                        btnWithDraw.setBackgroundColor(getResources().getColor(R.color.buttoncolor_gray));
                    }else {
                        mMoneyAvailable.setText("可提现金额：¥" + appConfigPB.getFund_account_money());
                        mMoneyAvailable.setTextColor(Color.parseColor("#939AA5"));
                        btnWithDraw.setEnabled(true);
                        btnWithDraw.setBackgroundColor(getResources().getColor(R.color.orange_statusbar_user));
                    }
                } else {
                    mMoneyAvailable.setText("可提现金额：¥" + appConfigPB.getFund_account_money());
                    mMoneyAvailable.setTextColor(Color.parseColor("#939AA5"));
                    btnWithDraw.setEnabled(false);
                    btnWithDraw.setBackgroundColor(getResources().getColor(R.color.buttoncolor_gray));
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Shows the available amount before any typing, in the same neutral colour the watcher
        // uses.
        mMoneyAvailable.setText("可提现金额：¥" + appConfigPB.getFund_account_money());
        mMoneyAvailable.setTextColor(Color.parseColor("#939AA5"));
        //提现时间
        if (!Common.empty(appConfigPB.getConfig())) {
            // The config is a JSON string and only its withdraw_tips key is read. When the config
            // is empty or the key is missing, mTime is left as it is.
            JSONObject jsonObject = JSON.parseObject(appConfigPB.getConfig());
            if (jsonObject.containsKey("withdraw_tips")) {
                mTime.setText(jsonObject.getString("withdraw_tips"));
                mTime.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("余额提现");
    }

    @Override
    public void showResult(String code, String data, String url) {
        // Only code "0" is acted on. Any other code leaves the screen open and shows nothing from
        // here.
        if (code.equals("0")) {
            ToastUtil.showShort("申请提现成功");
            finish();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.worker_activity_withdraw;
    }

    //设置点击事件
    @OnClick({R.id.mLayout_AddBankCard, R.id.mLayout_ChangeBankCard, R.id.btn_All,R.id.commonui_actionbar_right_container,R.id.btn_WithDraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayout_AddBankCard:
            case R.id.mLayout_ChangeBankCard:
                //【】点击进去银行卡列表，增加或选择银行卡
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromWithDraw", true);
                // Request code 1 must match the check in onActivityResult. The isFromWithDraw flag
                // is passed so the list knows it was opened for picking a card.
                Common.openActivity(this, MyBankCardListActivity.class, bundle, 1, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.btn_WithDraw:
                //【】提现
                if (Common.empty(etMoney.getText().toString())) {
                    ToastUtil.showShort("请输入提现金额");
                    return;
                }
                if (Common.empty(bank_id)) {
                    ToastUtil.showShort("请请添加要提现的银行卡");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("bank_id", bank_id);
                // The amount is sent as typed text, not as the parsed float.
                map.put("money", etMoney.getText().toString());
                HttpsPresenter httpsPresenter = new HttpsPresenter(this, this);
                httpsPresenter.request(map, "?s=api/member/balanceOutApply");
                break;
            case R.id.btn_All:
                //【】全部提现
                etMoney.setText(appConfigPB.getFund_account_money() + "");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a confirmed result for request code 1 with data is used. Cancelling leaves
            // bank_id and the card views unchanged.
            if (requestCode == 1 && data != null) {
                //【】选择了银行卡的返回
                final BankCardListModel item = (BankCardListModel) data.getSerializableExtra("item");
                bank_id = item.getId();
                //【】包含两个操作，一个是显示或隐藏，一个是数据赋值操作
                mLayoutNoBankCard.setVisibility(View.GONE);
                mLayoutBankCard.setVisibility(View.VISIBLE);
                mBankName.setText(item.getBank_name());
                // Masks the card number to its last four digits, so a number ending in 1234 shows
                // as "***1234".
                mBankCardNumber.setText("***"+item.getBank_no().substring(
                        item.getBank_no().length()-4,item.getBank_no().length()));
            }
        }
    }

}
