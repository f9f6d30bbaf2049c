/*
 * Collects a feedback text and submits it with the station id, and opens the list of earlier
 * feedback from the action bar's right button. A TextWatcher on the input shows "(length/max)" and
 * trims input past Constant.WORDNUM_FEEDBACK. showResult closes the screen only on a "0" status
 * from the submit endpoint.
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
import com.dratato.zhiqinjiujiu.config.Constant;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.ContainsEmojiEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: Station_FeedBackActivity.java
 * @Description: 意见反馈
 */
public class Station_FeedBackActivity extends HeadActivity_YiZhan implements IBaseView {

    @BindView(R.id.mRemainNumber)
    TextView mRemainNumber;
    @BindView(R.id.et_content)
    ContainsEmojiEditText etContent;

    @Override
    protected int getContentViewId() {
        return R.layout.yizhan_activity_feedback;
    }

    @Override
    protected void init() {
        // 限制输入的字符数并显示已输入的字符数
        etContent.addTextChangedListener(new TextWatcher() {

            // Text as of the last onTextChanged, read in afterTextChanged to test the limit.
            private CharSequence temp;// 变化后的文本
            private int selectionStart;// 光标开始位置
            private int selectionEnd;// 光标结束位置
            private final int charMaxNum = Constant.WORDNUM_FEEDBACK;// 最大字符数

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 超出最大字符数时删除光标前的字符
                mRemainNumber.setText("（" + s.length() + "/" + charMaxNum + "）");
                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                if (temp.length() > charMaxNum) {
                    // Removes the character before the cursor, the one just typed: typing at index
                    // 5 leaves the cursor at 6, and delete(5, 6) drops that character.
                    s.delete(selectionStart - 1, selectionEnd);
                    // setText moves the cursor, so the position is saved first and restored
                    // afterwards.
                    int tempSelection = selectionStart;
                    etContent.setText(s);
                    etContent.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("意见反馈");
    }

    @Override
    public void showResult(String statusCode, String result, String apiName) {
        // Other statuses are ignored here; the screen stays open with the text kept.
        if (statusCode.equals("0")) {
            if (apiName.equals("?s=api/member/feedback_submit")) {
                ToastUtil.showShort("提交反馈成功");
                hideKeyBoard();
                finish();
            }
        }
    }

    @OnClick({R.id.btn_ConfirmFeedback, R.id.commonui_actionbar_right_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ConfirmFeedback: //确认反馈
                // Blank input stops with a prompt and sends no request.
                if (Common.empty(etContent.getText().toString())) {
                    ToastUtil.showShort("请输入您的问题描述");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("text", etContent.getText().toString());
                // The station id comes from the stored app config, not from an intent extra.
                map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                new HttpsPresenter(this, this).request(map, "?s=api/member/feedback_submit");
                break;
            case R.id.commonui_actionbar_right_container: //我的反馈
                Common.openActivity(this, Station_FeedBackListActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
        }
    }
}
