/*
 * Feedback form that counts typed characters against Constant.WORDNUM_FEEDBACK. Input past that
 * limit is trimmed as it is typed. The submit button sends the text with the station id from
 * AppConfigManager to feedback_submit, and success hides the keyboard and closes the screen. The
 * action bar's right container opens the list of past feedback.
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

public class User_FeedBackActivity extends HeadActivity_YiZhan implements IBaseView {
    @BindView(R.id.et_content)
    ContainsEmojiEditText etContent;
    @BindView(R.id.mRemainNumber)
    TextView mRemainNumber;

    @Override
    protected int getContentViewId() {
        return R.layout.yizhan_activity_feedback;
    }

    @Override
    protected void init() {
        etContent.addTextChangedListener(new TextWatcher() {
            // lastText is set in onTextChanged and read in afterTextChanged, relying on
            // TextWatcher calling onTextChanged first.
            private CharSequence lastText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入内容发生变化的时候会调用
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over the limit, so an over-long entry is
                // briefly counted before it is trimmed below.
                mRemainNumber.setText("（" + s.length() + "/" + Constant.WORDNUM_FEEDBACK + "）");
                /**
                 * 输入完成之后一定会调用这个方法
                 */
                //得到光标开始和结束位置
                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                // Over the limit, the character just before the cursor is deleted, the edited text
                // is written back with setText, which runs this watcher again, and the cursor is
                // placed back at the old start.
                if (lastText.length() > Constant.WORDNUM_FEEDBACK) {
                    //删除多余输入字的
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etContent.setText(s.toString());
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
    public void showResult(String status, String response, String url) {
        if (status.equals("0")) {
            // Only the feedback_submit reply is acted on; other urls are ignored even with status
            // "0".
            if (url.equals("?s=api/member/feedback_submit")) {
                ToastUtil.showShort("提交反馈成功");
                hideKeyBoard();
                finish();
            }
        }
    }

    @OnClick({R.id.btn_ConfirmFeedback, R.id.commonui_actionbar_right_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commonui_actionbar_right_container:
                Common.openActivity(this, Station_FeedBackListActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.btn_ConfirmFeedback:
                // An empty description shows a prompt and sends nothing.
                if (Common.empty(etContent.getText().toString())) {
                    ToastUtil.showShort("请输入您的问题描述");
                    return;
                }
                Map<String, String> temp = new HashMap<>();
                temp.put("text", etContent.getText().toString());
                temp.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                new HttpsPresenter(this, this).request(temp, "?s=api/member/feedback_submit");
                break;
        }
    }
}
