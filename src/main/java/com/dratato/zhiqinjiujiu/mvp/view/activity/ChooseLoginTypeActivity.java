/*
 * Shows the login roles passed in by the previous screen as a list, and logs in again with the
 * role the user picks. The intent supplies the list, phone and password in initBundleData, while
 * init sets up the immersive bars and the RecyclerView. Tapping a row stores its type in
 * login_type and posts phone, password and login_type through HttpsPresenter. The presenter
 * reports back through showResult, which uses login_type to pick the main screen to open. On EMUI
 * 3.1 a ContentObserver watches the navigation bar setting from init until onDestroy.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.ChooseLoginTypeAdapter;
import com.dratato.zhiqinjiujiu.base.BaseActivity;
import com.dratato.zhiqinjiujiu.mvp.model.ChooseLoginTypeModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseLoginTypeActivity extends BaseActivity implements IBaseView {

    /**
     * Starts empty so the adapter and the click handler have a list even when the intent carries
     * none; rows are looked up by adapter position in this list, so the adapter has to be built on
     * the same list object.
     */
    List<ChooseLoginTypeModel> mList = new ArrayList<>();
    private ChooseLoginTypeAdapter mAdapter;

    @BindView(R.id.mLayout_Back)
    RelativeLayout mLayoutBack;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private ImmersionBar mImmersionBar;

    private HttpsPresenter mHttpsPresenter;

    /**
     * Empty strings are what the login request sends when the intent lacks a phone or password.
     */
    private String phone = "";
    private String password = "";
    /**
     * Set on each row tap, just before the request, and read later in showResult to choose the
     * next screen.
     */
    private String login_type = "";


    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_logintype;
    }

    @Override
    protected void init() {
        //透明导航栏
        mImmersionBar = ImmersionBar.with(this);
        // Hides the navigation bar and keeps light status bar text over the action bar colour;
        // Flyme gets black status text through its own call.
        mImmersionBar.statusBarColor(R.color.color_actionbar).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(false)
                .flymeOSStatusBarFontColor(R.color.black)
                .transparentNavigationBar()
                .init();
        // The navigation bar setting is watched only on EMUI 3.1, and onDestroy unregisters under
        // the same check so registration and removal stay paired.
        if (OSUtils.isEMUI3_1()) {
            getContentResolver().registerContentObserver(Settings.System.getUriFor("navigationbar_is_min"), true,
                    mNavigationStatusObserver);
        }


        LinearLayoutManager manager = new LinearLayoutManager(this);
        //从顶部开始排列
        manager.setStackFromEnd(false);
        //将此配置给RecyclerView
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives whatever list mList refers to at this point, while initBundleData
        // may point mList at the intent's list and onItemClick reads mList by position.
        mAdapter = new ChooseLoginTypeAdapter(mList);
        //给RecyclerView设置适配器
        mRecyclerView.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped row's type becomes login_type; for example, tapping a row of type
                // service makes a later code of "0" open User_MainActivity.
                login_type = mList.get(position).getType();

                Map<String, String> map = new HashMap<>();
                map.put("phone", phone);
                map.put("password", password);
                map.put("login_type", login_type);
                // This endpoint string is also the url that showResult compares against, so the
                // two must change together.
                mHttpsPresenter.request(map, "?s=api/login/login");
            }
        });

    }


    @Override
    protected void initBundleData() {
        mHttpsPresenter = new HttpsPresenter(this, this);

        // Each extra replaces its default only when Common.empty returns false for it, so a
        // missing extra keeps the empty list or empty string.
        if (!Common.empty(getIntent().getSerializableExtra("list"))) {
            mList = (List<ChooseLoginTypeModel>) getIntent().getSerializableExtra("list");
        }

        if (!Common.empty(getIntent().getStringExtra("phone"))) {
            phone = getIntent().getStringExtra("phone");
        }
        if (!Common.empty(getIntent().getStringExtra("password"))) {
            password = getIntent().getStringExtra("password");
        }

    }


    private static final String NAVIGATIONBAR_IS_MIN = "navigationbar_is_min";


    /**
     * Re-reads the navigationbar_is_min setting on every change and treats a missing value as 0.
     */
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            int navigationBarIsMin = Settings.System.getInt(getContentResolver(),
                    NAVIGATIONBAR_IS_MIN, 0);
            // A value of 1 makes the bar transparent again; any other value gives it a transparent
            // colour with fullScreen(false).
            if (navigationBarIsMin == 1) {
                // 导航栏隐藏
                mImmersionBar.transparentNavigationBar().init();
            } else {

                mImmersionBar.navigationBarColor(android.R.color.transparent)
                        .fullScreen(false)
                        .init();
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (OSUtils.isEMUI3_1()) {
            getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        }
        super.onDestroy();
    }

    @OnClick({R.id.mLayout_Back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayout_Back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void showResult(String code, String msg, String url) {
        // Only code "0" for the login url is acted on; any other code or url is ignored here.
        if (code.equals("0")) {
            if (url.equals("?s=api/login/login")) {
                // Only station_master, social_worker and service open a main screen and finish
                // this one; every other type leaves the user on this list.
                if (login_type.equals("artificer")) {
                } else if (login_type.equals("inspector")) {
                } else if (login_type.equals("station_master")) {
                    //站长
                    Common.openActivity(this, Station_MainActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    finish();
                } else if (login_type.equals("station_steward")) {
                    //管家
                } else if (login_type.equals("social_worker")) {
                    //社工
                    Common.openActivity(this, Worker_MainActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    finish();
                } else if (login_type.equals("supervise")) {
                    //监管员
                } else if (login_type.equals("tutelage")) {
                    //监护人

                } else if (login_type.equals("service")) {
                    Common.openActivity(this, User_MainActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    finish();
                }

            }
        }
    }


}
