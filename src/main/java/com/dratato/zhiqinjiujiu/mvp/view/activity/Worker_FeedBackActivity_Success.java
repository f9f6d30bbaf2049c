/*
 * Shows a fixed confirmation screen after feedback is sent. One button opens
 * Station_FeedBackListActivity and the other acts like the back key. It makes no requests, so init
 * and showResult are empty.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

/**
 * 反馈成功页
 */

public class Worker_FeedBackActivity_Success extends HeadActivity_YiZhan implements IBaseView{


    @Override
    protected int getContentViewId() {
        return R.layout.yizhan_activity_feedback_success;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("提交成功");
    }

    @Override
    protected void init() {

    }
    @Override
    public void showResult(String code, String data, String url) {

    }
    /**
     * Both buttons are told apart by view id. The back button goes through onBackPressed, so it
     * behaves exactly like the hardware back key.
     */
    @OnClick({R.id.btn_LookFeedback, R.id.btn_Back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_LookFeedback:
                Common.openActivity(this, Station_FeedBackListActivity.class, null,
                            R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.btn_Back:
                onBackPressed();
                break;
        }
    }
}
