/*
 * Collects an elderly person's profile after login and then sends the user on to the main screen
 * for their login type. Sex from the radio group, birthday from a date picker, a relationship from
 * an action sheet built from the cached config, and text fields all go into the shared map. Next
 * step checks the fields in order, posts the map to updatememberinfo, and on success showResult
 * triggers the same routing as skip. On EMUI 3.1 a settings observer restyles the navigation bar
 * whenever it is shown or hidden.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.BaseActivity;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.ActionSheetDialog;
import com.dratato.zhiqinjiujiu.mvp.model.RelationShipModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.TimeUtil;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完善资料
 */
public class PerfectInfoActivity extends BaseActivity implements IBaseView {
    @BindView(R.id.RadioButton_woman)
    RadioButton RadioButtonWoman;
    @BindView(R.id.RadioButton_man)
    RadioButton RadioButtonMan;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mChooseAge)
    TextView mChooseAge;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.mChooseRelationship)
    TextView mChooseRelationship;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_recommandperson)
    EditText etRecommandperson;
    @BindView(R.id.et_emergentname)
    EditText etEmergentname;
    @BindView(R.id.et_et_emergentphone)
    EditText etEtEmergentphone;
    private HttpsPresenter mLoginPresenter;
    private ImmersionBar mImmersionBar;
    private static final String NAVIGATIONBAR_IS_MIN = "navigationbar_is_min";

    /**
     * Created on the main thread, so the Handler delivers onChange there, where the bar can be
     * restyled.
     */
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // A missing setting reads as 0 and is handled as the bar being shown.
            int navigationBarIsMin = Settings.System.getInt(getContentResolver(),
                    NAVIGATIONBAR_IS_MIN, 0);
            if (navigationBarIsMin == 1) {
                //导航键隐藏了
                mImmersionBar.transparentNavigationBar().init();
            } else {
                //导航键显示了
                mImmersionBar.navigationBarColor(android.R.color.transparent).fullScreen(false).init();
            }
        }
    };

    @Override
    protected void init() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarColor(R.color.white)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .transparentNavigationBar()
                .init();

        // The observer is registered only on EMUI 3.1, and onDestroy unregisters it under the same
        // check, so registering and unregistering stay paired.
        if (OSUtils.isEMUI3_1()) {
            //这里适配了EMUI3.1版本
            //这里根据导航键显示或隐藏调整沉浸式的颜色
            getContentResolver().registerContentObserver(Settings.System.getUriFor(NAVIGATIONBAR_IS_MIN),
                    true, mNavigationStatusObserver);
        }
        // sex starts as "0", the value the listener uses for the woman button, so it is sent even
        // if the group is never touched.
        map.put("sex", "0");
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.RadioButton_woman) {
                    map.put("sex", "0");
                } else if (checkedId == R.id.RadioButton_man) {
                    map.put("sex", "1");
                }
            }
        });
    }

    @Override
    protected void initBundleData() {
        mLoginPresenter = new HttpsPresenter(this, this);
    }

    @Override
    public void showResult(String result_code, String data, String url) {
        // Saved: go on to the main screen as "skip" does.
        if (result_code.equals("0") && url.equals("?s=api/member/updatememberinfo")) {
            // Passing the skip view sends its id into the mLayout_Right branch.
            onViewClicked(findViewById(R.id.mLayout_Right));
        }
    }

    @OnClick({R.id.btn_NextStep, R.id.mChooseAge, R.id.mChooseRelationship, R.id.mLayout_Right, R.id.mLayout_Back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_NextStep:
                // Fields are checked in screen order, and the first empty one shows its prompt and
                // stops. Values checked before it are already in map and stay there for the next
                // attempt.
                if (Common.empty(etName.getText().toString())) {
                    ToastUtil.showShort("请输入老人姓名");
                    return;
                }
                map.put("username", etName.getText().toString());
                if (Common.empty(mChooseRelationship.getText().toString())) {
                    ToastUtil.showShort("选择与老人关系");
                    return;
                }
                // relation_id is set together with the relationship text in the sheet listener, so
                // a non-empty text means an id was chosen.
                map.put("relation_id", relation_id);
                if (Common.empty(etPhone.getText().toString())) {
                    ToastUtil.showShort("请输入老人联系电话");
                    return;
                }
                map.put("contact_phone", etPhone.getText().toString());
                if (Common.empty(etRecommandperson.getText().toString())) {
                    ToastUtil.showShort("请输入推荐人");
                    return;
                }
                map.put("referrer", etRecommandperson.getText().toString());
                if (Common.empty(etEmergentname.getText().toString())) {
                    ToastUtil.showShort("请输入紧急联系人姓名");
                    return;
                }
                map.put("ex_name", etEmergentname.getText().toString());
                if (Common.empty(etEtEmergentphone.getText().toString())) {
                    ToastUtil.showShort("请输入紧急联系人电话");
                    return;
                }
                map.put("ex_phone", etEtEmergentphone.getText().toString());
                // Sex and, if one was picked, birthday travel in the same map; the result comes
                // back through showResult.
                new HttpsPresenter(this, this).request(map, "?s=api/member/updatememberinfo");
                break;
            case R.id.mChooseAge://选择年龄
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // Month 0 is January, so the earliest date is 1 January 1900. endDate and
                // selectedDate stay at the current time, so no future date can be picked and the
                // wheels open on today.
                startDate.set(1900, 0, 1);
                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        mChooseAge.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));
                        map.put("birthday", TimeUtil.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                // Only the year, month and day wheels are shown, with hour, minute and second off,
                // which is why the last three labels are empty.
                timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false})
                        .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(R.id.mRootView))
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setContentTextSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
                        .setTitleSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
                        .setTitleText("选择服务日期")
                        .setOutSideCancelable(true)
                        .isCyclic(true)
                        .setTitleColor(0xFF007AFF)
                        .setSubmitColor(0xFF007AFF)
                        .setCancelColor(0xFF007AFF)
                        .setTitleBgColor(0xFFFFFFFF)
                        .setBgColor(0xFFFFFFFF)
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .isDialog(false);
                timePickerBuilder.build().show();
                break;
            case R.id.mLayout_Back://返回
                onBackPressed();
                break;
            case R.id.mChooseRelationship://选择与老人关系
                // Relationship options come from the cached config JSON under relation_ship; if
                // the config or that key is missing or empty, the tap does nothing.
                String result_config = AppConfigManager.getInitedAppConfig().getConfig();
                if (Common.empty(result_config))
                    return;
                JSONObject jsonObject_config = JSON.parseObject(result_config);
                if (!jsonObject_config.containsKey("relation_ship") || Common.empty(jsonObject_config.getString("relation_ship")))
                    return;
                List<RelationShipModel> list = JSON.parseArray(jsonObject_config.getString("relation_ship"), RelationShipModel.class);
                ActionSheetDialog dialog = new ActionSheetDialog(PerfectInfoActivity.this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true);
                for (int i = 0, size = list.size(); i < size; i++) {
                    dialog.addSheetItem(list.get(i).getName(), ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // which is read as 1-based here: tapping the first item gives
                                    // which 1, which maps to list.get(0).
                                    mChooseRelationship.setText(list.get(which - 1).getName());
                                    relation_id = list.get(which - 1).getId();
                                }
                            });
                }
                dialog.show();
                break;
            case R.id.mLayout_Right://跳过

                // artificer and social_worker open Worker_MainActivity, and station_master and
                // station_steward both open Station_MainActivity. For inspector or any type not
                // listed, nothing opens and this screen stays.
                String result_logintype = AppConfigManager.getInitedAppConfig().getLogintype();
                if (result_logintype.equals("artificer")) {//技工
                    Common.openActivity(this, Worker_MainActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    // finish removes this form so that back from the main screen does not return
                    // to it.
                    finish();
                } else if (result_logintype.equals("inspector")) {//巡查员

                } else if (result_logintype.equals("station_master")) {//服务站站长
                    Common.openActivity(this, Station_MainActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    finish();
                } else if (result_logintype.equals("station_steward")) {//服务站管家
                    Common.openActivity(this, Station_MainActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    finish();
                } else if (result_logintype.equals("service")) {//用户
                    Common.openActivity(this, User_MainActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    finish();
                } else if (result_logintype.equals("social_worker")) {//社工
                    Common.openActivity(this, Worker_MainActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    finish();
                } else if (result_logintype.equals("supervise")) {//监工
                    Common.openActivity(this, Supervise_MainActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    finish();
                } else if (result_logintype.equals("tutelage")) {//监护人
                    Common.openActivity(this, Custody_MainActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    finish();
                }
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_perfectinfo;
    }

    /**
     * Id of the relationship picked in the sheet; it is empty until one is chosen.
     */
    private String relation_id = "";

    /**
     * Request parameters shared by init, the listeners and the submit button. Entries persist
     * between attempts, so a birthday is sent only after one has been picked.
     */
    Map<String, String> map = new HashMap<>();

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, under the same EMUI check that was used for
        // registering.
        if (OSUtils.isEMUI3_1()) {
            getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        }
        super.onDestroy();
    }
}
