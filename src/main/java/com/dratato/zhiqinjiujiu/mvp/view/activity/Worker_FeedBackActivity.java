/*
 * Lets the user type feedback, caps it at Constant.WORDNUM_FEEDBACK characters with a live
 * counter, and posts it with the station id through HttpsPresenter. The confirm click builds the
 * request and gives this activity to the presenter. The server reply comes back through
 * showResult, which closes the page only after a successful submit. The action bar's right
 * container opens Station_FeedBackListActivity instead.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
 * 提交反馈
 */

public class Worker_FeedBackActivity extends HeadActivity_YiZhan implements IBaseView{

    @BindView(R.id.mRemainNumber)
    TextView mRemainNumber;
    @BindView(R.id.et_content)
    ContainsEmojiEditText etContent;
    @BindView(R.id.mPicNumber)
    TextView mPicNumber;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_ConfirmFeedback)
    TextView btn_ConfirmFeedback;
    @Override
    protected int getContentViewId() {
        return R.layout.yizhan_activity_feedback;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("意见反馈");
    }

    @Override
    protected void init() {
        // The watcher keeps the counter in step with the text and trims anything past the limit.
        etContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionEnd;
            private int selectionStart;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // temp keeps the text as it stands after this change, and afterTextChanged reads
                // it for the limit check.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every change, including the one made by the delete below, so the
                // counter is refreshed again after a trim.
                mRemainNumber.setText(s.length() + "/" + Constant.WORDNUM_FEEDBACK);
                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                // Over the limit, the range from one character before the selection start to the
                // selection end is deleted. With nothing selected, that removes the single
                // character in front of the cursor.
                if (temp.length() > Constant.WORDNUM_FEEDBACK) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etContent.setSelection(tempSelection);
                }
            }
        });
        // The button's background is set in code, so it replaces the drawable given by the layout.
        btn_ConfirmFeedback.setBackgroundResource(R.drawable.bg_button_green_feedback);
    }

    @Override
    public void showResult(String code, String data, String url) {
        // Only a "0" result for the submit endpoint closes the page. The url string must match the
        // one passed to request() exactly; other results are ignored here.
        if(code.equals("0")&&url.equals("?s=api/member/feedback_submit")){
            ToastUtil.showShort("提交反馈成功");
            hideKeyBoard();
            finish();
        }
    }

    @OnClick({R.id.commonui_actionbar_right_container,R.id.btn_ConfirmFeedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ConfirmFeedback:
                // When Common.empty reports the text empty, a toast asks for a description and no
                // request is sent.
                if(Common.empty(etContent.getText().toString())){
                    ToastUtil.showShort("请输入您的问题描述");
                    return;
                }
                // The request carries two keys: the text and the station id from the app config.
                // The url passed below must stay identical to the one showResult compares.
                Map<String, String> params = new HashMap<String, String>();
                params.put("text", etContent.getText().toString());
                params.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                // A new presenter is built on each tap, with this activity passed as both
                // arguments. Each accepted tap therefore sends its own request.
                HttpsPresenter uploadPresenter = new HttpsPresenter(this, this);
                uploadPresenter.request(params, "?s=api/member/feedback_submit");
                break;

            case R.id.commonui_actionbar_right_container:
                // Opens Station_FeedBackListActivity with no extras, sliding right in and left
                // out.
                Common.openActivity(this, Station_FeedBackListActivity.class, null,
                            R.anim.push_right_in, R.anim.push_left_out);
                break;
        }
    }
}
