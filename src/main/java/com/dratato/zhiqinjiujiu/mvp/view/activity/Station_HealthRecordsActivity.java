/*
 * Feedback entry screen built on the feedback layout. It sets the action bar title and right-hand
 * text, and it keeps a live character count against Constant.WORDNUM_FEEDBACK. Typing past that
 * limit is undone. The right-hand action bar area opens the feedback list and keeps this screen
 * open. The confirm button opens the success screen and closes this one. The view fields are
 * filled by the matching ViewBinding class before init runs.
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
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.ContainsEmojiEditText;

public class Station_HealthRecordsActivity extends HeadActivity_YiZhan implements IBaseView {


    @BindView(R.id.mRemainNumber)
    TextView mRemainNumber;
    @BindView(R.id.et_content)
    ContainsEmojiEditText etContent;
    @BindView(R.id.mPicNumber)
    TextView mPicNumber;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected int getContentViewId() {
        return R.layout.yizhan_activity_feedback;
    }


    @Override
    protected void init() {
        // onTextChanged stores the whole new text in temp, and afterTextChanged checks temp's
        // length against the limit, so the check always sees the latest full content.
        etContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                //实时显示已输入字数
                mRemainNumber.setText(s.length() + "/" + Constant.WORDNUM_FEEDBACK);

                // Cursor positions are read after the edit, so selectionStart sits just past the
                // character that was typed.
                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                // When the text is over the limit, the character just before the cursor is
                // removed. For example, with a limit of 200 and a 201st character typed at the
                // end, the cursor is at 201 and delete(200, 201) removes it. Editing s here calls
                // this watcher again with the shorter text, which resets the counter to 200/200.
                if (temp.length() > Constant.WORDNUM_FEEDBACK) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etContent.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    public void showResult(String code, String data, String url) {

    }

    @Override
    protected void initBundleData() {
        // The right-hand text appears in commonui_actionbar_right_container, whose clicks
        // onViewClicked handles.
        mActionBar.setTitle("意见反馈").setRightText("反馈记录");
    }


    @OnClick({R.id.commonui_actionbar_right_container, R.id.btn_ConfirmFeedback})
    public void onViewClicked(View view) {
        // The right container opens the feedback list on top of this screen. The confirm button
        // opens the success screen with no extras and then calls finish, so Back does not return
        // here.
        switch (view.getId()) {
            case R.id.commonui_actionbar_right_container:
                Common.openActivity(this, Station_FeedBackListActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.btn_ConfirmFeedback:
                Common.openActivity(this, Station_FeedBackActivity_Success.class, null, R.anim.push_right_in, R.anim.push_left_out);
                finish();
                break;
        }
    }
}
