/*
 * Acts as a menu screen with five tappable layouts. Each one opens a different service activity
 * with the same slide-in animations and no bundle, and the screen uses a white action bar with an
 * empty title.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_User;
import com.dratato.zhiqinjiujiu.utils.Common;

public class User_GreenMedicalChannelActivity extends HeadActivity_User {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_greenmedicalchannel;
    }

    @Override
    protected void init() {
        setActionBarColor_White();
    }

    @Override
    protected void initBundleData() {
        // An empty string leaves the bar with no title text.
        mActionBar.setTitle("");
    }

    /**
     * All five ids share this handler, and the switch picks the target from the clicked view's id;
     * an id outside the list does nothing.
     */
    @OnClick({R.id.mLayoutMedicalAccess, R.id.mLayoutHealthLecture, R.id.mLayoutHomeCare, R.id.mLayoutHomeVisit, R.id.mLayoutHomeDoctor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayoutMedicalAccess:
                Common.openActivity(this, User_GreenMedicalChannelListActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.mLayoutHealthLecture:
                Common.openActivity(this, User_HealthLectureActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.mLayoutHomeCare:
                Common.openActivity(this, User_HomeCarekListActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.mLayoutHomeVisit:
                Common.openActivity(this, User_VisitActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.mLayoutHomeDoctor:
                Common.openActivity(this, User_HomeDoctorActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
            default:
                break;
        }
    }
}
