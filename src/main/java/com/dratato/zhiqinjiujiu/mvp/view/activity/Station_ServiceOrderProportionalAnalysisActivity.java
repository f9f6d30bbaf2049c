/*
 * Shows a station's service-order breakdown for a date range as a total, a two-column list and a
 * ring-shaped pie chart. init sets a default range ending today and sends the first request.
 * Confirming either date picker sends the same request with the new range, and every response
 * comes back through showResult, which refills the shared list and redraws the chart. The range
 * lives only in the text of mStartTime and mEndTime, which each request parses back with the
 * yyyy-MM-dd pattern. The end date can be picked only after a start date is set.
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
import com.dratato.zhiqinjiujiu.adapter.user.User_ProportionalAnalysisAdapter_Order;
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

public class Station_ServiceOrderProportionalAnalysisActivity extends HeadActivity_YiZhan implements SwipeRefreshLayout.OnRefreshListener, IBaseView {


    @BindView(R.id.mOrderNumber)
    TextView mOrderNumber;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pie_chart_view)
    PieView pieChartView;
    private User_ProportionalAnalysisAdapter_Order mAdapter;
    /**
     * The adapter is given this exact list instance, so showResult must clear and refill it in
     * place; assigning a new list here would leave the adapter showing stale rows.
     */
    private List<ProportionalAnalysisModel_Item> mList = new ArrayList<>();
    @BindView(R.id.mTime)
    TextView mTime;
    @BindView(R.id.mStartTime)
    TextView mStartTime;
    @BindView(R.id.mEndTime)
    TextView mEndTime;

    @Override
    protected void initBundleData() {
        // Falls back to the fixed default title when the intent has no title extra or an empty
        // one.
        if (!Common.empty(getIntent().getStringExtra("title"))) {
            mActionBar.setTitle(getIntent().getStringExtra("title"));
        } else {
            mActionBar.setTitle("服务订单比例分析");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.station_activity_serviceorder_proportional_analysis;
    }

    @Override
    protected void init() {
        // Two columns, so list items are laid out side by side in rows of two.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new User_ProportionalAnalysisAdapter_Order(mList);
        mRecyclerView.setAdapter(mAdapter);

        // Records when the screen was opened; later responses do not update this text.
        mTime.setText("数据更新截止时间：" + TimeUtil.longToString(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss"));

        // default range: the last seven days
        mStartTime.setText(TimeUtil.longToString(System.currentTimeMillis() - 86400000 * 7, "yyyy-MM-dd"));
        mEndTime.setText(TimeUtil.longToString(System.currentTimeMillis(), "yyyy-MM-dd"));


        Map<String, String> map = new HashMap<>();
        // begin_time is parsed back from the date-only start text, so it falls on that day's start
        // rather than exactly 86400000 × 7 = 604800000 ms before now, a product that still fits in
        // an int; all times are sent in whole seconds.
        map.put("begin_time", (TimeUtil.stringToLong(mStartTime.getText().toString(), "yyyy-MM-dd") / 1000) + "");
        // Unlike the picker callbacks, this first request ends at the current second, not at the
        // last second of the end day.
        map.put("end_time", System.currentTimeMillis() / 1000 + "");
        map.put("s_id", appConfigPB.getStation_id());
        map.put("g_id", appConfigPB.getCur_gid());
        // The response arrives in showResult; s_id and g_id come from appConfigPB.
        new HttpsPresenter(this, this).request(map, "?s=/api/station/st_incomeScalenum");


    }

    @Override
    public void showResult(String code, String data, String url) {
        // Only code "0" with non-empty data updates the screen; any other code or empty data
        // leaves the previous total, list and chart as they were.
        if (code.equals("0")) {
            if (!Common.empty(data)) {
                ProportionalAnalysisModel model = JSON.parseObject(data, ProportionalAnalysisModel.class);

                // The int cast drops any fractional part, so a total of 12.9 is shown as 12.
                mOrderNumber.setText((int)model.getTotal_income() + "");

                mList.clear();
                mList.addAll(model.getIncome_item());
                mAdapter.notifyDataSetChanged();


                /**
                 * 饼状图展示
                 */
                final int SIZE = mList.size();
                // With no items the chart is hidden instead of drawn empty; the next non-empty
                // response makes it visible again.
                if (SIZE == 0) {
                    pieChartView.setVisibility(View.GONE);
                } else {
                    pieChartView.setVisibility(View.VISIBLE);
                    // Old slices are removed first, otherwise each response would add to the
                    // previous chart.
                    pieChartView.clearItemList();
                    for (int i = 0; i < SIZE; i++) {
                        // Each slice takes the item's title, count and color; bg_color comes
                        // without the leading #, and Color.parseColor throws
                        // IllegalArgumentException if the joined string is not a valid color such
                        // as #FF8800.
                        pieChartView.addItemType(new PieView.ItemType(mList.get(i).getTitle(), mList.get(i).getCount(), Color.parseColor("#" + mList.get(i).getBg_color())));
                    }
                    pieChartView.setItemTextSize(36);
                    pieChartView.setInnerRadius(0.7f);
                    pieChartView.invalidate();
                }


            }
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Both date rows share this handler: the picked date is written into its row, then a request
     * is sent at once using the other row's current text as the opposite bound.
     */
    @OnClick({R.id.mLayout_StartTime, R.id.mLayout_EndTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayout_StartTime:
                Calendar selectedDate_Start = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // The earliest selectable start is the same month and day twenty years before the
                // current year; at this point both calendars still hold the current time.
                startDate.set(endDate.get(Calendar.YEAR) - 20, startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
                // The latest selectable start is the chosen end date, or today when the end text
                // is empty, so a start after the end cannot be picked.
                if (!Common.empty(mEndTime.getText().toString())) {
                    endDate.setTime(TimeUtil.stringToDate(mEndTime.getText().toString(), "yyyy-MM-dd"));
                }
                // The wheel opens on the current start date, or on today when none is set.
                if (!Common.empty(mStartTime.getText().toString())) {
                    selectedDate_Start.setTime(TimeUtil.stringToDate(mStartTime.getText().toString(), "yyyy-MM-dd"));
                }
                TimePickerView timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mStartTime.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));

                        // Pairs the picked start with the current end text; for example, an end
                        // day that starts at second 1000 gives end_time 1000 + 86400 − 1 = 87399.
                        Map<String, String> map = new HashMap<>();
                        // end of the selected end day (last second)
                        map.put("end_time", (TimeUtil.stringToLong(mEndTime.getText().toString(), "yyyy-MM-dd") / 1000 + 86400 - 1) + "");
                        map.put("begin_time", (TimeUtil.dateToLong(date) / 1000) + "");
                        map.put("s_id", appConfigPB.getStation_id());
                        map.put("g_id", appConfigPB.getCur_gid());
                        // Each confirm sends a new request, and showResult does not tell responses
                        // apart, so whichever response arrives last is what the screen shows.
                        new HttpsPresenter(Station_ServiceOrderProportionalAnalysisActivity.this, Station_ServiceOrderProportionalAnalysisActivity.this).request(map, "?s=/api/station/st_incomeScalenum");

                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setContentTextSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
                        .setTitleSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
                        .setTitleText("选择开始时间")
                        .setOutSideCancelable(true)
                        .isCyclic(true)
                        .setTitleColor(0xFF007AFF)
                        .setSubmitColor(0xFF007AFF)
                        .setCancelColor(0xFF007AFF)
                        .setTitleBgColor(Color.WHITE)
                        .setBgColor(Color.WHITE)
                        .setDate(selectedDate_Start)
                        .setRangDate(startDate, endDate)
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .isDialog(false)
                        .build();
                timePickerView.show();
                break;
            case R.id.mLayout_EndTime:
                // The end picker's earliest selectable day is the start date, so an empty start
                // shows a toast and no picker opens.
                if (Common.empty(mStartTime.getText().toString())) {
                    ToastUtil.showShort("请选择开始时间");
                    return;
                }
                Calendar selectedDate_End = Calendar.getInstance();
                if (!Common.empty(mEndTime.getText().toString())) {
                    selectedDate_End.setTime(TimeUtil.stringToDate(mEndTime.getText().toString(), "yyyy-MM-dd"));
                }
                Calendar startDate_End = Calendar.getInstance();
                if (!Common.empty(mStartTime.getText().toString())) {
                    startDate_End.setTime(TimeUtil.stringToDate(mStartTime.getText().toString(), "yyyy-MM-dd"));
                }
                // The latest selectable end date is today.
                Calendar endDate_End = Calendar.getInstance();

                TimePickerView timePickerView_End = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mEndTime.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));

                        Map<String, String> map = new HashMap<>();
                        // end of the selected day (last second)
                        map.put("end_time", (TimeUtil.dateToLong(date) / 1000 + 86400 - 1) + "");
                        // begin_time is parsed back from the start text, so both pickers send the
                        // same kind of range: from the start of the start day to the last second
                        // of the end day.
                        map.put("begin_time", (TimeUtil.stringToLong(mStartTime.getText().toString(), "yyyy-MM-dd") / 1000) + "");
                        map.put("s_id", appConfigPB.getStation_id());
                        map.put("g_id", appConfigPB.getCur_gid());
                        new HttpsPresenter(Station_ServiceOrderProportionalAnalysisActivity.this, Station_ServiceOrderProportionalAnalysisActivity.this).request(map, "?s=/api/station/st_incomeScalenum");

                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setContentTextSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
                        .setTitleSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
                        .setTitleText("选择结束时间")
                        .setOutSideCancelable(true)
                        .isCyclic(true)
                        .setTitleColor(0xFF007AFF)
                        .setSubmitColor(0xFF007AFF)
                        .setCancelColor(0xFF007AFF)
                        .setTitleBgColor(Color.WHITE)
                        .setBgColor(Color.WHITE)
                        .setDate(selectedDate_End)
                        .setRangDate(startDate_End, endDate_End)
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .isDialog(false)
                        .build();
                timePickerView_End.show();
                break;
        }
    }
}
