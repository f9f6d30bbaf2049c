/*
 * Merchant cooperation application form: init caps the business-content box at 200 characters with
 * a live counter and restricts input in the company-name box. The bound submit button checks the
 * three fields and posts them to the project-join-apply endpoint through HttpsPresenter.
 * showResult closes the screen once that endpoint answers with error code "0".
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.ContainsEmojiEditText;

import java.util.HashMap;
import java.util.Map;

public class User_MerchantCooperationApplicationActivity extends HeadActivity_YiZhan implements IBaseView {

    @BindView(R.id.et_CompanyName)
    EditText etCompanyName;
    @BindView(R.id.et_Phone)
    EditText etPhone;
    @BindView(R.id.et_Content)
    ContainsEmojiEditText etContent;
    @BindView(R.id.mRemainNumber)
    TextView mRemainNumber;



    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_merchantcooperationapplication;
    }

    @Override
    protected void init() {

        // The watcher keeps the counter and the limit together: onTextChanged records the new text
        // in temp and afterTextChanged reads it back, so temp is set before it is checked.
        etContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                temp = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length over the cap, e.g. 37 characters reads
                // "37/200".
                mRemainNumber.setText(editable.length()+"/200");
                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                // Over the cap, the character just before the cursor is removed. Changing the
                // Editable here fires this watcher again, so text that goes past 200 is cut back
                // one character per pass.
                if (temp.length() > 200) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etContent.setSelection(tempSelection);
                }
            }
        });

        // Both Common input restrictions apply only to the company name, in this order; the phone
        // and content boxes do not get them.
        Common.setEditTextInhibitInputSpace(etCompanyName);
        Common.setEditTextInhibitInputSpeChat(etCompanyName);
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("商务合作申请");
    }

    @Override
    public void showResult(String errorCode, String pRows, String url) {
        // Only a success code for this form's own endpoint does anything; any other code or URL
        // leaves the form open with its input intact.
        if(errorCode.equals("0")) {
            if (url.equals("?s=api/jjproject/projectjoinapply")) {
                ToastUtil.showShort("申请成功");
                finish();
            }
        }
    }

    @OnClick(R.id.btn_CommitApply)
    public void onViewClicked() {
        // Taps that Common.isFastClick reports as too quick are dropped before any check or
        // request.
        if (Common.isFastClick())
            return;

        // Fields are checked in screen order, and the first empty one stops submission with its
        // own toast; Common.empty decides what counts as empty.
        if(Common.empty(etCompanyName.getText().toString())){
            ToastUtil.showShort("请输入公司名称");
            return;
        }

        if(Common.empty(etPhone.getText().toString())){
            ToastUtil.showShort("请输入联系方式");
            return;
        }

        if(Common.empty(etContent.getText().toString())){
            ToastUtil.showShort("请填写公司的主营业务内容");
            return;
        }

        // The keys are the parameter names the endpoint receives; the values are sent as typed,
        // without trimming.
        Map<String,String> map = new HashMap<>();
        map.put("company_name",etCompanyName.getText().toString());
        map.put("contact_phone",etPhone.getText().toString());
        map.put("business_content",etContent.getText().toString());

        new HttpsPresenter(this, this).request(map, "?s=api/jjproject/projectjoinapply");
    }
}
