/*
 * Shows the logged-in station account: a title chosen by login type, plus nickname, ID and avatar
 * read from AppConfigManager. The two buttons open the password screen or switch role. Switching
 * role saves the phone number to SPUtil, clears the stored config, opens LoginActivity and clears
 * the activity stack. The avatar is reloaded on each resume so a changed picture shows.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.station;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.manager.ActivityStackManager;
import com.dratato.zhiqinjiujiu.mvp.view.activity.LoginActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.ModifyPasswordActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Station_MainActivity;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.SPUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineFragment_YiZhan extends BaseFragment {

    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mZhiQinID)
    TextView mZhiQinID;
    @BindView(R.id.btn_InfoDetail)
    TextView btnInfoDetail;
    @BindView(R.id.mTitle)
    TextView mTitle;

    public static MineFragment_YiZhan newInstance() {
        Bundle bundle = new Bundle();

        MineFragment_YiZhan fragment = new MineFragment_YiZhan();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        setStatusColor(R.color.white);
        // Login type "station_steward" gets the first title; every other value gets the second.
        if(AppConfigManager.getInitedAppConfig().getLogintype().equals("station_steward")){
            mTitle.setText("养老管家账号信息");
        }else {
            mTitle.setText("驿站站长账号信息");
        }
        ((Station_MainActivity)getActivity()).hideFloatButton(false);
        mName.setText(AppConfigManager.getInitedAppConfig().getNicname());
        mZhiQinID.setText("至亲号："+AppConfigManager.getInitedAppConfig().getZq_id());
        FrescoUtil.display(mImage, AppConfigManager.getInitedAppConfig().getUser_headimg(), true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ((Station_MainActivity)getActivity()).hideFloatButton(hidden);
    }

    @OnClick({R.id.btn_ModifyPassword, R.id.btn_ChangeRole})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ModifyPassword:
                Common.openActivity(getActivity(), ModifyPasswordActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.btn_ChangeRole:
                try {
                    // The phone is read before clearPref, since it comes from the same config that
                    // clearPref clears.
                    SPUtil.putString("phone", AppConfigManager.getInitedAppConfig().getPhone());
                    AppConfigManager.getInitedAppConfig().clearPref();
                    Common.openActivity(getActivity(), LoginActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                    // The login screen is started before the stack is cleared; any exception along
                    // the way is only printed.
                    ActivityStackManager.getManager().clearActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloaded here as well as in initView so an avatar changed on another screen appears on
        // return.
        FrescoUtil.display(mImage, AppConfigManager.getInitedAppConfig().getUser_headimg(), true);
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.yizhan_fragment_mine;
    }
}
