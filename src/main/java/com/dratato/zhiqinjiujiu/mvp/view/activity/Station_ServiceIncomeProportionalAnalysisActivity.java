/*
 * Shows a station's service income broken down by item for a date range, as a total, a two-column
 * list and a pie chart. init sets a default range from seven days ago to today and sends the first
 * request. Each reply comes back through showResult, which refills the list and redraws the chart.
 * Tapping the start or end row opens a year-month-day picker; the picked day updates its text
 * field and sends a new request. The two text fields hold the current range, and each picker reads
 * the other field when it builds its query.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_ProportionalAnalysisAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.model.ProportionalAnalysisModel;
import com.dratato.zhiqinjiujiu.mvp.model.ProportionalAnalysisModel_Item;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.TimeUtil;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.PieView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Station_ServiceIncomeProportionalAnalysisActivity extends HeadActivity_YiZhan implements SwipeRefreshLayout.OnRefreshListener, IBaseView {
    @BindView(R.id.mStartTime)
    TextView mStartTime;
    @BindView(R.id.mEndTime)
    TextView mEndTime;
    @BindView(R.id.mTime)
    TextView mTime;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pie_chart_view)
    PieView pieChartView;
    private User_ProportionalAnalysisAdapter mAdapter;
    /**
     * The adapter gets this exact list in init, so showResult must change it in place rather than
     * replace it.
     */
    private List<ProportionalAnalysisModel_Item> mList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.station_activity_serviceincome_proportional_analysis;
    }

    @Override
    protected void init() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new User_ProportionalAnalysisAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        // 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms, which fits in an int, so the arithmetic does
        // not overflow before the subtraction.
        mStartTime.setText(TimeUtil.longToString(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000, "yyyy-MM-dd"));
        mEndTime.setText(TimeUtil.longToString(System.currentTimeMillis(), "yyyy-MM-dd"));
        Map<String, String> map = new HashMap<>();
        // Parsing the day-only text back, instead of reusing the millisecond value, makes
        // begin_time the start of that day. Dividing by 1000 sends seconds.
        map.put("begin_time", TimeUtil.stringToLong(mStartTime.getText().toString(), "yyyy-MM-dd") / 1000 + "");
        // The default end is the current moment, while both pickers send the last second of the
        // chosen day.
        map.put("end_time", System.currentTimeMillis() / 1000 + "");
        map.put("s_id", appConfigPB.getStation_id());
        map.put("g_id", appConfigPB.getCur_gid());
        // Every request uses this same endpoint, so showResult can handle replies without checking
        // the url argument.
        new HttpsPresenter(this, this).request(map, "?s=/api/station/st_incomeScale");
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("服务收入比例分析");
    }

    @Override
    public void showResult(String code, String data, String url) {
        // Only code "0" is handled. Any other code, or empty data, leaves the screen
        // unchanged.
        if (code.equals("0")) {
            if (!Common.empty(data)) {
                // All reply data is read from this parsed model.
                ProportionalAnalysisModel mModel = JSON.parseObject(data, ProportionalAnalysisModel.class);
                mMoney.setText("+ ¥" + mModel.getTotal_income());
                // Clearing first means a new range fully replaces the old rows instead of
                // appending to them.
                mList.clear();
                mList.addAll(mModel.getIncome_item());
                mAdapter.notifyDataSetChanged();

                int size = mList.size();
                // An empty item list hides the chart rather than drawing an empty pie.
                if (size == 0) {
                    pieChartView.setVisibility(View.GONE);
                } else {
                    pieChartView.setVisibility(View.VISIBLE);
                    // Old slices are removed before new ones are added; otherwise the previous
                    // range's slices would stay in the chart.
                    pieChartView.clearItemList();
                    for (int i = 0; i < size; i++) {
                        // bg_color arrives without a leading '#', so one is prepended; for example
                        // "FF8800" becomes "#FF8800". A value that is not 6 or 8 hex digits makes
                        // Color.parseColor throw IllegalArgumentException.
                        pieChartView.addItemType(new PieView.ItemType(mList.get(i).getTitle(), mList.get(i).getMoney(), Color.parseColor("#" + mList.get(i).getBg_color())));
                    }
                    pieChartView.setItemTextSize(36);
                    // Forces a redraw, since the chart's items changed after its last draw.
                    pieChartView.invalidate();
                }
            }
        }
    }

    /**
     * Both rows are wired to this method by the view binding class, and the branch is chosen by
     * the tapped view's id.
     */
    @OnClick({R.id.mLayout_EndTime, R.id.mLayout_StartTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayout_EndTime:
                // The end picker's range and query both start from the start date, so an empty
                // start field stops here with a toast.
                if (Common.empty(mStartTime.getText().toString())) {
                    ToastUtil.showShort("请选择开始时间");
                    return;
                }
                // Preselects the current end date, or today when the field is empty.
                Calendar selectedCalendar = Calendar.getInstance();
                if (!Common.empty(mEndTime.getText().toString())) {
                    selectedCalendar.setTime(TimeUtil.stringToDate(mEndTime.getText().toString(), "yyyy-MM-dd"));
                }

                Calendar startdate = Calendar.getInstance();
                if (!Common.empty(mStartTime.getText().toString())) {
                    startdate.setTime(TimeUtil.stringToDate(mStartTime.getText().toString(), "yyyy-MM-dd"));
                }
                // A fresh Calendar is now, so the end day can be picked only from the start day
                // through today.
                Calendar enddate = Calendar.getInstance();
                TimePickerView timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mEndTime.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));
                        Map<String, String> map = new HashMap<>();
                        // 24 * 60 * 60 - 1 is 86,399 s. For a picked day at midnight, this moves
                        // end_time to that day's last second, so the whole day's income is
                        // counted.
                        map.put("end_time", (TimeUtil.dateToLong(date) / 1000 + 24 * 60 * 60 - 1) + "");
                        // begin_time is read back from the start field, so the request always
                        // pairs the new end with the shown start.
                        map.put("begin_time", TimeUtil.stringToLong(mStartTime.getText().toString(), "yyyy-MM-dd") / 1000 + "");
                        map.put("s_id", appConfigPB.getStation_id());
                        map.put("g_id", appConfigPB.getCur_gid());
                        new HttpsPresenter(Station_ServiceIncomeProportionalAnalysisActivity.this, Station_ServiceIncomeProportionalAnalysisActivity.this).request(map, "?s=/api/station/st_incomeScale");
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确认").setContentTextSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))  //设置字体大小
                        .setTitleSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))//设置字体大小
                        .setTitleText("选择结束时间")
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(Color.parseColor("#FF007AFF"))//标题文字颜色
                        .setSubmitColor(Color.parseColor("#FF007AFF"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#FF007AFF"))//取消按钮文字颜色
                        .setTitleBgColor(Color.WHITE)//标题栏背景颜色
                        .setBgColor(Color.WHITE)//滚轮背景颜色
                        .setDate(selectedCalendar)// 如果不设置的话，默认是系统时间
                        .setRangDate(startdate, enddate)//起始终止年月日设定
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(false)
                        .build();
                timePickerView.show();
                break;
            case R.id.mLayout_StartTime:
                Calendar selectedDate0 = Calendar.getInstance();

                // The start picker allows days from twenty years back up to the current end date,
                // or up to today when no end is set.
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // Only the year changes. If the current year is Y, the earliest selectable day is
                // today's month and day in year Y - 20.
                startDate.set(endDate.get(Calendar.YEAR) - 20, startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
                if (!Common.empty(mEndTime.getText().toString())) {
                    endDate.setTime(TimeUtil.stringToDate(mEndTime.getText().toString(), "yyyy-MM-dd"));
                }
                if (!Common.empty(mStartTime.getText().toString())) {
                    selectedDate0.setTime(TimeUtil.stringToDate(mStartTime.getText().toString(), "yyyy-MM-dd"));
                }
                TimePickerView timePickerView0 = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mStartTime.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));
                        Map<String, String> map = new HashMap<>();
                        // Here the end comes from the end field's text plus 86,399 s, which keeps
                        // the same last-second-of-day rule as the end picker.
                        map.put("end_time", (TimeUtil.stringToLong(mEndTime.getText().toString(), "yyyy-MM-dd") / 1000 + 24 * 60 * 60 - 1) + "");
                        // The picked date itself becomes begin_time, in seconds.
                        map.put("begin_time", TimeUtil.dateToLong(date) / 1000 + "");
                        map.put("s_id", appConfigPB.getStation_id());
                        map.put("g_id", appConfigPB.getCur_gid());
                        new HttpsPresenter(Station_ServiceIncomeProportionalAnalysisActivity.this, Station_ServiceIncomeProportionalAnalysisActivity.this).request(map, "?s=/api/station/st_incomeScale");
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确认").setContentTextSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))  //设置字体大小
                        .setTitleSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))//设置字体大小
                        .setTitleText("选择开始时间")
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(Color.parseColor("#FF007AFF"))//标题文字颜色
                        .setSubmitColor(Color.parseColor("#FF007AFF"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#FF007AFF"))//取消按钮文字颜色
                        .setTitleBgColor(Color.WHITE)//标题栏背景颜色
                        .setBgColor(Color.WHITE)//滚轮背景颜色
                        .setDate(selectedDate0)// 如果不设置的话，默认是系统时间
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(false)
                        .build();
                timePickerView0.show();
                break;

        }
    }
}
