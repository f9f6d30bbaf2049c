/*
 * A feedback form: a text box capped at 200 characters with a live count, and a confirm button
 * that posts the text with the configured station id. init installs the TextWatcher that keeps the
 * count and enforces the cap, and initBundleData sets the title. onViewClicked validates the text
 * and sends the request through HttpsPresenter. showResult opens the success screen and closes
 * this one when the submit call returns code "0".
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.ContainsEmojiEditText;

import java.util.HashMap;
import java.util.Map;

public class Custody_FeedBackActivity extends HeadActivity_YiZhan implements IBaseView {

    @BindView(R.id.et_content)
    ContainsEmojiEditText etContent;
    @BindView(R.id.mRemainNumber)
    TextView mRemainNumber;

    @Override
    protected int getContentViewId() {
        return R.layout.custody_activity_feedback;
    }

    @Override
    protected void init() {

        etContent.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the whole text after the change so that afterTextChanged can test its
                // length.
                temp = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Written before any trimming; when trimming deletes text the watcher runs again
                // and overwrites this with the new length.
                mRemainNumber.setText(editable.length() + "/200");

                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                // Past 200, the character just before the cursor is removed. For example, typing a
                // 201st character at the end puts the cursor at 201, so delete(200, 201) drops it.
                // The delete fires this watcher again, so a longer overflow loses one character
                // per pass until 200 remain.
                if (temp.length() > 200) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etContent.setSelection(tempSelection);
                }

            }
        });

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("意见反馈");
    }


    @OnClick({R.id.btn_ConfirmFeedback})
    public void onViewClicked(View view) {
        // A click that Common.isFastClick() flags is dropped before any check or request.
        if (Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_ConfirmFeedback:
                // Empty text shows a prompt and sends nothing.
                if (Common.empty(etContent.getText().toString())) {
                    ToastUtil.showShort("请输入您的问题描述");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("text", etContent.getText().toString());
                map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                new HttpsPresenter(this, this).request(map, "?s=api/member/feedback_submit");
                break;
        }
    }

    @Override
    public void showResult(String code, String msg, String url) {
        // Any other code or url leaves the form open.
        if (code.equals("0") && url.equals("?s=api/member/feedback_submit")) {
            Common.openActivity(this, Station_FeedBackActivity_Success.class, null, R.anim.push_right_in, R.anim.push_left_out);
            finish();
        }
    }
}
