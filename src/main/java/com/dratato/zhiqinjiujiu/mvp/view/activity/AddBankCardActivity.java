/*
 * Collects a cardholder name and a card number, checks that neither is empty, and posts them as
 * bank_no and true_name to the addBankNo endpoint, with this activity passed as the view. The
 * outcome arrives through showResult. Code "0" shows a success toast, sets RESULT_OK and closes
 * the screen. Any other code leaves the screen open with its input intact.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AddBankCardActivity extends HeadActivity_YiZhan implements IBaseView {

    @BindView(R.id.et_Name)
    EditText etName;
    @BindView(R.id.et_CardNumber)
    EditText etCardNumber;

    @Override
    protected void init() {
        // Only the social_worker login type recolors the status bar and action bar green; other
        // login types keep the inherited styling.
        if(appConfigPB.getLogintype().equals("social_worker")){
            mImmersionBar.titleBar(mActionBar).statusBarColor(R.color.green_feedback).statusBarDarkFont(false).flymeOSStatusBarFontColor(R.color.black).init();
            mActionBar.setBackgroundColor2(R.color.green_feedback);
        }
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("新增银行卡");
    }

    @Override
    public void showResult(String code, String data, String url) {
        if(code.equals("0")){
            ToastUtil.showShort("添加银行卡成功");
            // RESULT_OK is set before finish so that a caller that started this screen for a
            // result can tell the card was added.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_addbankcard;
    }

    @OnClick(R.id.btn_Confirm)
    public void onViewClicked() {

        // The name is checked before the card number, so when both are blank only the name prompt
        // appears and no request is sent.
        if(Common.empty(etName.getText().toString())){
            ToastUtil.showShort("请输入用户姓名");
            return;
        }

        if(Common.empty(etCardNumber.getText().toString())){
            ToastUtil.showShort("请输入银行卡号");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("bank_no",etCardNumber.getText().toString());
        map.put("true_name",etName.getText().toString());

        new HttpsPresenter(AddBankCardActivity.this, AddBankCardActivity.this).request(map
                , "?s=api/member/addBankNo");
    }
}
