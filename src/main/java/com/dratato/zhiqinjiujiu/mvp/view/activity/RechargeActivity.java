/*
 * Reads an amount from the text field, validates it and sends it as the "money" parameter to
 * Constant.PAY through a new HttpsPresenter. The reply reaches showResult because this activity is
 * the IBaseView. The three views are found in init, so they stay null until init has run.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.config.Constant;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户充值：输入金额后通过 Constant.PAY 生成充值订单。
 * 应用里没有接入任何支付服务，所以订单生成后无法支付，页面明确提示订单未支付，余额不会变化。
 */
public class RechargeActivity extends HeadActivity_YiZhan implements IBaseView {

    private EditText etMoney;
    private TextView btnRecharge;
    private TextView mTip;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("充值");
    }

    @Override
    protected void init() {
        etMoney = findViewById(R.id.et_Money);
        btnRecharge = findViewById(R.id.btn_Recharge);
        mTip = findViewById(R.id.mTip);
        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is both the value checked and the exact string sent. For
                // example, " 12.5 " goes out as "12.5".
                String money = etMoney.getText().toString().trim();
                if (Common.empty(money)) {
                    ToastUtil.showShort("请输入充值金额");
                    return;
                }
                float amount;
                try {
                    // Examples: "abc" throws and shows the format toast, "0" parses to 0 and is
                    // rejected below, and "12.5" passes on to the request.
                    amount = Float.parseFloat(money);
                } catch (NumberFormatException e) {
                    ToastUtil.showShort("请输入正确的充值金额");
                    return;
                }
                // Rejects zero and negative amounts, so "-5" stops here with the
                // must-be-greater-than-0 toast.
                if (amount <= 0) {
                    ToastUtil.showShort("充值金额必须大于0");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("money", money);
                // Each tap builds a new presenter and request, and the button stays enabled while
                // a request runs.
                new HttpsPresenter(RechargeActivity.this, RechargeActivity.this).request(map, Constant.PAY);
            }
        });
    }

    @Override
    public void showResult(String code, String data, String url) {
        // Any other code or url is ignored, so an error reply leaves mTip hidden and unchanged.
        if (code.equals("0") && url.equals(Constant.PAY)) {
            // 只生成了订单：没有支付服务可用，订单保持未支付
            mTip.setText("充值订单已生成，但当前无法支付：支付服务不可用，订单未支付，账户余额不会变化。");
            mTip.setVisibility(View.VISIBLE);
            ToastUtil.showShort("充值订单未支付：支付服务不可用");
        }
    }
}
