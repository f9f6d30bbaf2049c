package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.payui.PayFragment;
import com.dratato.zhiqinjiujiu.payui.PayPwdView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 转账
 */
public class TransferAccountsActivity extends HeadActivity_YiZhan implements IBaseView, PayPwdView.InputCallBack {
    /**
     * Filled in by TransferAccountsActivity_ViewBinding. All five views must exist in
     * worker_activity_transferaccounts.
     */
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.mMoney_Available)
    TextView mMoneyAvailable;
    @BindView(R.id.btn_TransferAccounts)
    TextView btnTransferAccounts;
    @BindView(R.id.mTime)
    TextView mTime;
    private PayFragment fragment;

    @Override
    protected int getContentViewId() {
        return R.layout.worker_activity_transferaccounts;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("余额转账");
    }

    @Override
    protected void init() {
        // The balance is read once at init and is not refreshed on this screen.
        mMoneyAvailable.setText("可转账金额：¥" + appConfigPB.getFund_account_money());
        etUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers enforce the same rule: an 11-character phone plus a non-empty
                // amount. Each watcher fires only for its own field, so the button state follows
                // whichever field changed last.
                if (s.toString().length() == 11 && !Common.empty(etMoney.getText().toString())) {
                    //手机号为11位且金额不为空，则设置enabled为true
                    btnTransferAccounts.setEnabled(true);
                    //此处设置颜色
                    btnTransferAccounts.setBackgroundColor(getResources().getColor(R.color.orange_identifystatus));
                } else {
                    btnTransferAccounts.setEnabled(false);
                    btnTransferAccounts.setBackgroundColor(getResources().getColor(R.color.buttoncolor_gray));
                }
            }
        });

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0 && (etUser.getText().length() == 11)) {
                    //金额长度大于0且手机号为11位，则设置enabled为true
                    btnTransferAccounts.setEnabled(true);
                    //此处设置颜色
                    btnTransferAccounts.setBackgroundColor(getResources().getColor(R.color.orange_identifystatus));
                } else {
                    btnTransferAccounts.setEnabled(false);
                    btnTransferAccounts.setBackgroundColor(getResources().getColor(R.color.buttoncolor_gray));
                }
            }
        });
    }

    @Override
    public void showResult(String code, String data, String url) {
        // Only code "0" counts as success. Any other code clears the password boxes in the pay
        // dialog that the last transfer click opened, so the user can type again.
        if (code.equals("0")) {
            ToastUtil.showShort("转账成功");
            finish();
        } else {
            fragment.clearEdit();
        }
    }

    @OnClick({R.id.commonui_actionbar_right_container,R.id.btn_TransferAccounts, R.id.btn_All})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commonui_actionbar_right_container: {
                Bundle bundle = new Bundle();
                bundle.putString("title", "交易规则");
                Common.openActivity(TransferAccountsActivity.this, WebViewActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
            }
            break;
            case R.id.btn_TransferAccounts:
                // The click itself only checks for empty text, not the 11-character length.
                if (Common.empty(etUser.getText().toString())) {
                    ToastUtil.showShort("请输入对方手机号");
                } else if (Common.empty(etMoney.getText().toString())) {
                    ToastUtil.showShort("请输入转账金额");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_content", etMoney.getText().toString());
                    bundle.putString("extra_title", "给手机号为" + etUser.getText().toString() + "的账户进行转账");
                    // Each transfer click opens a new pay dialog. Its password comes back through
                    // onInputFinish on this activity.
                    fragment = new PayFragment();
                    fragment.setArguments(bundle);
                    fragment.setPaySuccessCallBack(this);
                    fragment.show(getSupportFragmentManager(), "Pay");
                }
                break;
            case R.id.btn_All:
                // Appending "" turns the balance into text. setText also runs the amount watcher,
                // so the button state updates.
                etMoney.setText(appConfigPB.getFund_account_money() + "");
                break;
        }
    }

    @Override
    public void onInputFinish(String pwd) {
        // The phone and the amount are sent as typed, together with the entered password.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("pass", pwd);
        parmas.put("phone", etUser.getText().toString());
        parmas.put("money", etMoney.getText().toString());
        // The server reply is delivered to showResult.
        HttpsPresenter httpsPresenter = new HttpsPresenter(this, this);
        httpsPresenter.request(parmas, "?s=api/member/balanceOutOther");
    }
}
