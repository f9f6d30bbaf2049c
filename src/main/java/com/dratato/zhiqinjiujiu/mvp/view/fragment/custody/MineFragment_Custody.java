/*
 * Shows the user's own profile from values stored in the app config, filling in the nickname, the
 * prefixed ID and the head image once in initView. Two buttons are routed to onViewClicked. One
 * opens the password screen, and the other clears the stored config and returns to the login
 * screen with the activity stack emptied.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.custody;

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
import com.dratato.zhiqinjiujiu.mvp.view.activity.Custody_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.LoginActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.ModifyPasswordActivity;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.SPUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineFragment_Custody extends BaseFragment {


    public static MineFragment_Custody newInstance() {
        Bundle bundle = new Bundle();
        MineFragment_Custody fragment = new MineFragment_Custody();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mZhiQinID)
    TextView mZhiQinID;
    @BindView(R.id.btn_InfoDetail)
    TextView btnInfoDetail;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.custody_fragment_mine;
    }

    @Override
    protected void initView() {
        setStatusColor(R.color.white);
        ((Custody_MainActivity)getActivity()).hideFloatButton(false);
        // These values are read once when the view is built, so later config changes appear only
        // after the view is rebuilt.
        mName.setText(AppConfigManager.getInitedAppConfig().getNicname());
        mZhiQinID.setText("至亲号：" + AppConfigManager.getInitedAppConfig().getZq_id());
        FrescoUtil.display(mImage, AppConfigManager.getInitedAppConfig().getUser_headimg(), true);
    }

    @OnClick({R.id.btn_ModifyPassword, R.id.btn_ChangeRole})
    public void onViewClicked(View view) {
        // Only the two ids bound by the binding class reach this method, and any other id would
        // fall through with no action.
        switch (view.getId()) {
            case R.id.btn_ModifyPassword:
                Common.openActivity(getActivity(), ModifyPasswordActivity.class, null,
                            R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.btn_ChangeRole:
                try {
                    // The phone number is read and saved before clearPref runs, because it comes
                    // from the config being cleared. LoginActivity starts before the activity
                    // stack is cleared. Any exception is only printed and skips the remaining
                    // steps.
                    SPUtil.putString("phone", AppConfigManager.getInitedAppConfig().getPhone());
                    AppConfigManager.getInitedAppConfig().clearPref();
                    Common.openActivity(getActivity(), LoginActivity.class, null,
                            R.anim.anim_right_in, R.anim.anim_left_out);
                    ActivityStackManager.getManager().clearActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
