/*
 * Shows a station's service income split for a date range: a total amount, a two-column list of
 * income items and a pie chart with one slice per item. init fills the range with the last seven
 * days and sends the first request, and each date picker rewrites its TextView and sends the same
 * request with the new bounds. Every request goes to the st_incomeScale endpoint with begin_time
 * and end_time in Unix seconds plus the station and group ids from appConfigPB, and the answer
 * comes back through showResult. mList belongs to the activity but is also held by the adapter, so
 * it is refilled in place rather than replaced.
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

/**
 * 服务收入比例分析
 */
public class Supervise_IncomeProportionalAnalysisActivity extends HeadActivity_YiZhan implements SwipeRefreshLayout.OnRefreshListener, IBaseView {

    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pie_chart_view)
    PieView pieChartView;
    @BindView(R.id.mTime)
    TextView mTime;
    @BindView(R.id.mStartTime)
    TextView mStartTime;
    @BindView(R.id.mEndTime)
    TextView mEndTime;

    private User_ProportionalAnalysisAdapter mAdapter;
    /**
     * Same list instance the adapter is built with, so rows put into it here are the rows the
     * adapter draws.
     */
    private List<ProportionalAnalysisModel_Item> mList = new ArrayList<>();

    @Override
    protected void init() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new User_ProportionalAnalysisAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        // 7 * 86400000 is 604,800,000 ms, seven days, which still fits in an int before it is
        // subtracted from the long clock.
        mStartTime.setText(TimeUtil.longToString(System.currentTimeMillis() - 7 * 86400000, "yyyy-MM-dd"));
        mEndTime.setText(TimeUtil.longToString(System.currentTimeMillis(), "yyyy-MM-dd"));
        Map<String, String> map = new HashMap<>();
        // begin_time is parsed back from the shown text, so the request starts on the day the user
        // sees rather than at the exact moment a week ago.
        map.put("begin_time", "" + TimeUtil.stringToLong(mStartTime.getText().toString(), "yyyy-MM-dd") / 1000); //开始时间戳
        // The first request ends at the current moment, while the pickers below send the last
        // second of the chosen end day.
        map.put("end_time", "" + System.currentTimeMillis() / 1000); //结束时间戳
        map.put("s_id", appConfigPB.getStation_id());
        map.put("g_id", appConfigPB.getCur_gid());
        // The presenter reports to this activity through showResult, which is where the screen is
        // filled.
        new HttpsPresenter(this, this).request(map, "?s=/api/station/st_incomeScale");
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("服务收入比例分析");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.station_activity_serviceincome_proportional_analysis;
    }

    @Override
    public void showResult(String code, String data, String url) {
        // The screen updates only when code is "0" and data is non-empty. Otherwise the previous
        // totals, list and chart stay as they are.
        if (code.equals("0") && !Common.empty(data)) {
            ProportionalAnalysisModel pm = JSON.parseObject(data, ProportionalAnalysisModel.class);
            mMoney.setText("+ ¥" + pm.getTotal_income());
            // Refill the shared list in place and notify, so the adapter keeps reading the same
            // instance.
            mList.clear();
            mList.addAll(pm.getIncome_item());
            mAdapter.notifyDataSetChanged();

            // An empty item list gives no slices to draw, so the chart is hidden instead of being
            // left blank.
            if (mList.size() == 0) {
                pieChartView.setVisibility(View.GONE);
            } else {
                pieChartView.setVisibility(View.VISIBLE);
                // Old slices are dropped first; otherwise each response would add its items on top
                // of the previous ones.
                pieChartView.clearItemList();
                for (int i = 0; i < mList.size(); i++) {
                    // bg_color must be a hex color without its leading '#', because
                    // Color.parseColor throws IllegalArgumentException for anything else; slices
                    // follow list order, so they match the order of the cells.
                    pieChartView.addItemType(new PieView.ItemType(mList.get(i).getTitle(), mList.get(i).getMoney(), Color.parseColor("#" + mList.get(i).getBg_color())));
                }
                pieChartView.setItemTextSize(36);
                pieChartView.invalidate();
            }
        }
    }


    @Override
    public void onRefresh() {

    }

    /**
     * Both date rows share this handler, and the view id picks which picker opens.
     */
    @OnClick({R.id.mLayout_EndTime, R.id.mLayout_StartTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayout_StartTime:
                Calendar startCalendar = Calendar.getInstance();
                Calendar minCalendar = Calendar.getInstance();
                Calendar maxCalendar = Calendar.getInstance();
                // Earliest selectable start is twenty years before the current year, on the same
                // month and day.
                minCalendar.set(maxCalendar.get(Calendar.YEAR) - 20, minCalendar.get(Calendar.MONTH), minCalendar.get(Calendar.DATE));

                // A set end date becomes the latest selectable start, so the start can't be picked
                // after the end; with no end date the limit stays at today.
                if (!Common.empty(mEndTime.getText().toString())) {
                    maxCalendar.setTime(TimeUtil.stringToDate(mEndTime.getText().toString(), "yyyy-MM-dd"));
                }

                // The picker opens on the current start date, or on today when the field is empty.
                if (!Common.empty(mStartTime.getText().toString())) {
                    startCalendar.setTime(TimeUtil.stringToDate(mStartTime.getText().toString(), "yyyy-MM-dd"));
                }

                TimePickerView pvStartTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The new start is shown first, then sent together with the end date
                        // already on screen.
                        mStartTime.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));

                        Map<String, String> map = new HashMap<>();
                        // end_time is the end day's start plus 86399 seconds, its last second; a
                        // day starting at second T gives T + 86399, so income on the end day
                        // itself is included.
                        map.put("end_time", "" + (TimeUtil.stringToLong(mEndTime.getText().toString(), "yyyy-MM-dd") / 1000 + 86400 - 1)); //结束时间戳
                        map.put("begin_time", "" + TimeUtil.dateToLong(date) / 1000); //开始时间戳
                        map.put("s_id", appConfigPB.getStation_id());
                        map.put("g_id", appConfigPB.getCur_gid());
                        new HttpsPresenter(Supervise_IncomeProportionalAnalysisActivity.this, Supervise_IncomeProportionalAnalysisActivity.this).request(map, "?s=/api/station/st_incomeScale");
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确认")
                        .setContentTextSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
                        .setTitleSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
                        .setTitleText("选择开始时间").setOutSideCancelable(true).isCyclic(true)
                        .setTitleColor(Color.rgb(0, 122, 255))
                        .setSubmitColor(Color.rgb(0, 122, 255))
                        .setCancelColor(Color.rgb(0, 122, 255))
                        .setTitleBgColor(Color.WHITE)
                        .setBgColor(Color.WHITE)
                        .setDate(startCalendar)
                        .setRangDate(minCalendar, maxCalendar)
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false).isDialog(false).build();
                pvStartTime.show();
                break;

            case R.id.mLayout_EndTime:
                // An end date needs a start, since the start is both this picker's lower bound and
                // the request's begin_time.
                if (Common.empty(mStartTime.getText().toString())) {
                    ToastUtil.showShort("请选择开始时间");
                    return;
                }
                Calendar endCalendar = Calendar.getInstance();
                // endMaxCalendar is left at now, so the latest selectable end is today.
                Calendar endMaxCalendar = Calendar.getInstance();
                Calendar endMinCalendar = Calendar.getInstance();

                if (!Common.empty(mEndTime.getText().toString())) {
                    endCalendar.setTime(TimeUtil.stringToDate(mEndTime.getText().toString(), "yyyy-MM-dd"));
                }

                if (!Common.empty(mStartTime.getText().toString())) {
                    // The start date is the earliest selectable end, which keeps the range from
                    // running backwards.
                    endMinCalendar.setTime(TimeUtil.stringToDate(mStartTime.getText().toString(), "yyyy-MM-dd"));
                }

                TimePickerView pvEndTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mEndTime.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));

                        Map<String, String> map = new HashMap<>();
                        // Same last-second-of-day rule as the start picker, applied to the day
                        // just picked.
                        map.put("end_time", "" + (TimeUtil.dateToLong(date) / 1000 + 86400 - 1)); //结束时间戳
                        map.put("begin_time", "" + TimeUtil.stringToLong(mStartTime.getText().toString(), "yyyy-MM-dd") / 1000); //开始时间戳
                        map.put("s_id", appConfigPB.getStation_id());
                        map.put("g_id", appConfigPB.getCur_gid());
                        new HttpsPresenter(Supervise_IncomeProportionalAnalysisActivity.this, Supervise_IncomeProportionalAnalysisActivity.this).request(map, "?s=/api/station/st_incomeScale");
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确认")
                        .setContentTextSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
                        .setTitleSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
                        .setTitleText("选择结束时间").setOutSideCancelable(true).isCyclic(true)
                        .setTitleColor(Color.rgb(0, 122, 255))
                        .setSubmitColor(Color.rgb(0, 122, 255))
                        .setCancelColor(Color.rgb(0, 122, 255))
                        .setTitleBgColor(Color.WHITE)
                        .setBgColor(Color.WHITE)
                        .setDate(endCalendar)
                        .setRangDate(endMinCalendar, endMaxCalendar)
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false).isDialog(false).build();
                pvEndTime.show();
                break;
        }
    }
}
