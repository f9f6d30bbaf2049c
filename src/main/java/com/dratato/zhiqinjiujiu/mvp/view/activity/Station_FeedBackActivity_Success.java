/*
 * Shows a confirmation after feedback is sent, with buttons to open the feedback list or to leave.
 * It loads no data, so init and showResult do nothing and only the title is set.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

/**
 * @ClassName: Station_FeedBackActivity_Success.java
 * @Description: 意见反馈成功
 */
public class Station_FeedBackActivity_Success extends HeadActivity_YiZhan implements IBaseView {

    @Override
    public void showResult(String statusCode, String result, String apiName) {

    }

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

    @OnClick({R.id.btn_LookFeedback, R.id.btn_Back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_LookFeedback: //查看反馈
                Common.openActivity(this, Station_FeedBackListActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.btn_Back: //返回
                // Leaves through the normal back handling rather than finish(), so any
                // onBackPressed override applies.
                onBackPressed();
                break;
        }
    }
}
