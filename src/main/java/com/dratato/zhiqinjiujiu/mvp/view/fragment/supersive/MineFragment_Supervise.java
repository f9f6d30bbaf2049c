/*
 * Shows the signed-in supervisor's name, id and avatar from the app config, and handles two
 * buttons. Modify password opens its own screen. Change role keeps the phone number, wipes the
 * stored config, opens the login screen and clears the activity stack.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.supersive;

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
import com.dratato.zhiqinjiujiu.mvp.view.activity.Supervise_MainActivity;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.SPUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineFragment_Supervise extends BaseFragment {
    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mZhiQinID)
    TextView mZhiQinID;
    @BindView(R.id.btn_InfoDetail)
    TextView btnInfoDetail;

    public static MineFragment_Supervise newInstance() {
        Bundle bundle = new Bundle();
        MineFragment_Supervise fragment = new MineFragment_Supervise();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requires the host activity to be Supervise_MainActivity, because it casts getActivity() to
     * hide the float button. The profile text and avatar are read from the app config once here,
     * so later config changes do not appear until the view is rebuilt.
     */
    @Override
    protected void initView() {
        setStatusColor(R.color.white);
        ((Supervise_MainActivity)getActivity()).hideFloatButton(false);
        mName.setText(AppConfigManager.getInitedAppConfig().getNicname());
        mZhiQinID.setText("至亲号："+ AppConfigManager.getInitedAppConfig().getZq_id());
        FrescoUtil.display(mImage, AppConfigManager.getInitedAppConfig().getUser_headimg(),true);
    }


    @OnClick({R.id.btn_ModifyPassword, R.id.btn_ChangeRole})
    public void onViewClicked(View view) {
        // Both buttons share this handler through @OnClick, so the branch is chosen by the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.btn_ModifyPassword:
                Common.openActivity(getActivity(), ModifyPasswordActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.btn_ChangeRole:
                try {
                    //切换角色时，保留登录的手机号
                    SPUtil.putString("phone",AppConfigManager.getInitedAppConfig().getPhone());
                    // This must run after the phone is copied out, because clearPref wipes the
                    // config that the phone was read from.
                    AppConfigManager.getInitedAppConfig().clearPref();
                    Common.openActivity(getActivity(), LoginActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                    // Login opens before the stack is cleared. Any exception in these steps is
                    // only printed, and the click is otherwise ignored.
                    ActivityStackManager.getManager().clearActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.supervise_fragment_mine;
    }
}
