/*
 * Confirmation screen shown after feedback is sent. One button opens the feedback list and the
 * other acts like the system back key; init and showResult do nothing.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

public class User_FeedBackActivity_Success extends HeadActivity_YiZhan implements IBaseView {
    @Override
    protected int getContentViewId() {
        return R.layout.yizhan_activity_feedback_success;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("提交成功");
    }

    @Override
    public void showResult(String status, String response, String url) {

    }

    /**
     * Both buttons share this handler, which switches on the clicked view's id.
     */
    @OnClick({R.id.btn_LookFeedback, R.id.btn_Back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_LookFeedback:
                Common.openActivity(this, Station_FeedBackListActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.btn_Back:
                onBackPressed();
                break;
        }
    }
}
