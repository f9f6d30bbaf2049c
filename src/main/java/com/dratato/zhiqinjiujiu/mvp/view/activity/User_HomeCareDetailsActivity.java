/*
 * Shows a detail screen with an image, name, age, sex icon and intro text under a custom action
 * bar, plus a button for writing a remark. init makes the status bar transparent with dark icons
 * and fits the action bar below it. initBundleData connects pull-to-refresh to this activity, and
 * showResult stops the refresh spinner. Clicks on the back area and on the commit button both
 * arrive at onClick, which switches on the view id.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.BaseActivity;
import com.dratato.zhiqinjiujiu.dialog.WriteRemarkDialog;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 居家服务详情
 */
public class User_HomeCareDetailsActivity extends BaseActivity implements IBaseView,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mAge)
    TextView mAge;
    @BindView(R.id.mSexImage)
    ImageView mSexImage;
    @BindView(R.id.mLayoutAge)
    LinearLayout mLayoutAge;
    @BindView(R.id.mIntro)
    TextView mIntro;
    @BindView(R.id.actionbar)
    LinearLayout actionbar;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;


    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_homecare_details;
    }

    @Override
    protected void init() {
        // titleBar(actionbar, true) moves the action bar down by the status bar height, since the
        // status bar is made transparent and would otherwise cover it.
        ImmersionBar.with(this)
                .titleBar(actionbar, true)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .init();
    }

    @Override
    protected void initBundleData() {
        // Without this listener, a pull gesture would never reach onRefresh.
        mSwipeContainer.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void showResult(String code, String data, String api) {
        //关闭刷新状态
        if (mSwipeContainer != null) {
            // Cleared on every reply, whatever the code.
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
        }

    }


    @OnClick({R.id.commonui_actionbar_left_container, R.id.btnCommit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commonui_actionbar_left_container:
                // The action bar's back area behaves like the system back button.
                onBackPressed();
                break;
            case R.id.btnCommit://填写备注
                // A new dialog is built on each tap, so no remark state is kept between taps.
                WriteRemarkDialog dialog = new WriteRemarkDialog(this);
                dialog.setOnCommitClick(new WriteRemarkDialog.OnCommitClick() {
                    @Override
                    public void onCommitClick(View view, String remark) {
                    }
                });
                dialog.show();
                break;
        }
    }
}
