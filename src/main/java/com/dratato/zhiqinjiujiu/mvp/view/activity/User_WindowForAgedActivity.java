/*
 * Hosts the elder-assistance window: two pages in a ViewPager, an intro fragment then a list
 * fragment, under a tab strip titled from the windowforaged string array. curindex holds the
 * selected tab. Page selection, the intent's "index" extra and setPosition all update it, and it
 * drives the tab highlight colour. The action bar's right text opens the phone dialer. Tapping it
 * first checks CALL_PHONE through EasyPermissions; if the permission is held, callPhone runs at
 * once. Otherwise a request is made, and its result comes back through onRequestPermissionsResult
 * to onPermissionsGranted or onPermissionsDenied.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.yizhan.SimpeViewPaperAdaper;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.user.WindowForAgedFragment;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.user.WindowForAgedFragment_Intro;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.worker.TaskListFragment_Worker;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 方便老年人 列表
 */
public class User_WindowForAgedActivity extends HeadActivity_YiZhan {

    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private SimpeViewPaperAdaper mAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();//页面集合
    @BindArray(R.array.windowforaged)
    String[] tabTexts;
    private int curindex = 0;

    public void setPosition(int pos) {
        curindex = pos;
        // A value of -1, or an index at or beyond the fragment count, leaves the pager where it
        // is, although curindex still takes the value.
        if (curindex != -1 && curindex < fragmentList.size()) {
            mViewPager.setCurrentItem(curindex, false);
            TaskListFragment_Worker fragment = (TaskListFragment_Worker) fragmentList.get(curindex);
            fragment.onRefresh();
        }
    }

    public User_WindowForAgedActivity() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_convenienceforoldpeople_list;
    }

    @Override
    protected void init() {
        //设置字体大小
        mPagerTab.setTextSize(Common.px2sp(this, this.getResources().getDimension(R.dimen.dp_16_5)));
        // The fragments are added in the same order as the tabTexts entries, since the adapter
        // pairs them up by position.
        fragmentList = new ArrayList<>();
        fragmentList.add(WindowForAgedFragment_Intro.newInstance());
        fragmentList.add(WindowForAgedFragment.newInstance());
        mAdapter = new SimpeViewPaperAdaper(this, fragmentList, Arrays.asList(tabTexts));
        mViewPager.setAdapter(mAdapter);
        // A limit of 3 exceeds the two pages, so neither fragment is torn down when the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        mPagerTab.setViewPager(mViewPager, 0);
        mPagerTab.setShouldExpand(false);
        // The dark colour applies to the other tabs and the orange resource colour to tab
        // curindex; 0 at this point.
        mPagerTab.setTextColor(Color.parseColor("#1B1919"), curindex, getResources().getColor(R.color.orange_identifystatus), true);
        mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                curindex = position;
                mPagerTab.setTextColor(Color.parseColor("#1B1919"), curindex, getResources().getColor(R.color.orange_identifystatus), true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is the idle state, so once a swipe has fully settled, the page now shown
                // is told it became visible.
                if (state == 0) {
                    Fragment mFragment = fragmentList.get(curindex);
                    mFragment.onHiddenChanged(false);
                }
            }
        });
        // An "index" extra of -1 counts as absent, because -1 is also the default, so only a real
        // index moves the pager.
        if (getIntent().getIntExtra("index",-1)!=-1){
            curindex=getIntent().getIntExtra("index",-1);
            mViewPager.setCurrentItem(curindex, false);
        }
    }

    @Override
    protected void initBundleData() {
        // An empty or missing "title" extra falls back to the default title. Both branches set the
        // same right-hand call button.
        if (!Common.empty(getIntent().getStringExtra("title"))) {
            mActionBar.setTitle(getIntent().getStringExtra("title"))
                    .setRightText("拨打电话")
                    .setRightTextColor(getResources().getColor(R.color.blue_lookcase));
        } else {
            mActionBar.setTitle("助老橱窗")
                    .setRightText("拨打电话")
                    .setRightTextColor(getResources().getColor(R.color.blue_lookcase));
        }
    }

    @OnClick(R.id.commonui_actionbar_right_container)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commonui_actionbar_right_container://联系电话
                // Only one permission is passed, and requestPermissions decides what to do from
                // element 0 alone.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
                break;
        }
    }

    //==================================权限===============================================
    private void requestPermissions(String[] permissions) {

        if (EasyPermissions.hasPermissions(User_WindowForAgedActivity.this, permissions)) {
            //已经打开权限
            if (permissions[0].equals(Manifest.permission.CALL_PHONE)) {
                callPhone();
            }
        } else {
            //没有打开相关权限、申请权限
            if (permissions[0].equals(Manifest.permission.CALL_PHONE)) {
                EasyPermissions.requestPermissions(User_WindowForAgedActivity.this, "拨打电话之前需要获取拨打电话权限", RC_CALLPHONE, permissions);
            }
        }
    }

    /**
     * Request code shared by the permission request and the settings dialog.
     */
    public int RC_CALLPHONE = 10000;

    /**
     * @Description 拨打电话
     */
    public void callPhone() {
        Uri uri = Uri.parse("tel:" + "02800000000");
        // ACTION_DIAL opens the dialer with the number filled in, and the user places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL,uri);
        startActivity(intent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //权限申请成功
        if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
            callPhone();
        }
    }

    /**
     * Toggled on each denial, so only every second denial reaches the settings-dialog check. For
     * example, deny once and nothing happens; deny again with "don't ask again" set and the dialog
     * appears.
     */
    private boolean hasDeniedPermission = false;   //标志，是否有权限未通过

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //权限申请失败
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
            return;
        }
        hasDeniedPermission = false;
        // The settings dialog is offered only when the system will no longer prompt for the
        // permission, since a normal request could not ask again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
                new AppSettingsDialog.Builder(this)
                        .setTitle("拨打电话权限已经被您拒绝")
                        .setRationale("如果不打开权限则无法使用该功能" + ",点击确定去打开权限")
                        .setRequestCode(RC_CALLPHONE)
                        .build()
                        .show();
            }
        }
    }
}
