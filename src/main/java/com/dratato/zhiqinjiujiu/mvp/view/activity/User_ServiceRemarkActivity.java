/*
 * Lets the user edit a service remark capped at Constant.WORDNUM_SERVICEREMARK characters, then
 * returns the text to the caller as the "remark" extra with RESULT_OK. A prefilled remark comes
 * from the intent's "remark" extra. A counter next to the field shows the current length over the
 * cap, and it is updated after every edit.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.config.Constant;
import com.dratato.zhiqinjiujiu.utils.Common;

public class User_ServiceRemarkActivity extends HeadActivity_YiZhan {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.mRemainNumber)
    TextView mRemainNumber;

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_serviceremark;
    }

    @Override
    protected void init() {
        etContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Keeps the latest text so afterTextChanged can compare its length with the cap.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                mRemainNumber.setText(s.length() + "/" + Constant.WORDNUM_SERVICEREMARK);
                // 设置最大字数
                int maxLen = Constant.WORDNUM_SERVICEREMARK;
                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                // Past the cap, the span from one character before the cursor start up to the
                // cursor end is deleted, and the cursor is then moved back to its start position.
                if (temp.length() > maxLen) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etContent.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("服务备注");
        if (!Common.empty(getIntent().getStringExtra("remark"))) {
            String remark = getIntent().getStringExtra("remark");
            etContent.setText(remark);
            mRemainNumber.setText(etContent.getText().length() + "/" + Constant.WORDNUM_SERVICEREMARK);
        }
    }

    @OnClick(R.id.btn_ConfirmCommit)
    public void onViewClicked() {
        // The click is ignored when Common.isFastClick reports true, which keeps rapid taps from
        // setting the result repeatedly.
        if (Common.isFastClick()) return;
        Intent intent = new Intent();
        // The text is returned even when empty, so a cleared remark reaches the caller as "".
        intent.putExtra("remark", etContent.getText().toString());
        setResult(RESULT_OK, intent);
        finish();

    }
}
