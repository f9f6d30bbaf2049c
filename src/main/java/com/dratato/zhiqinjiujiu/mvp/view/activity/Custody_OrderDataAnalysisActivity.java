/*
 * Shows a station's income breakdown for a date range as a total, a two-column grid of items and a
 * pie chart. init lays out the grid, defaults the range to the last seven days, and sends the
 * first request. Each date picker rewrites its date field and sends a new request with begin_time
 * and end_time in epoch seconds. showResult parses the reply into the total, the shared mList
 * behind the adapter, and the pie slices. onRefresh does nothing.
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

public class Custody_OrderDataAnalysisActivity extends HeadActivity_YiZhan implements SwipeRefreshLayout.OnRefreshListener, IBaseView {

  @BindView(R.id.mTime)
  TextView mTime;

  @BindView(R.id.pie_chart_view)
  PieView pieChartView;
  @BindView(R.id.mOrderNumber)
  TextView mOrderNumber;
  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.mStartTime)
  TextView mStartTime;
  @BindView(R.id.mEndTime)
  TextView mEndTime;

  private User_ProportionalAnalysisAdapter_Order mAdapter;
  /**
   * The adapter holds this same list, so showResult refills it in place and only has to notify.
   */
  private List<ProportionalAnalysisModel_Item> mList = new ArrayList<>();

  @Override
  protected int getContentViewId() {
    return R.layout.station_activity_serviceorder_proportional_analysis;
  }

  @Override
  protected void init() {
    GridLayoutManager manager = new GridLayoutManager(this, 2);
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    mAdapter = new User_ProportionalAnalysisAdapter_Order(mList);
    mRecyclerView.setAdapter(mAdapter);
    //设置默认更新时间
    mTime.setText("数据更新截止时间：" + TimeUtil.longToString(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss"));
    // 1000*60*60*24*7 = 604,800,000 ms, seven days, which still fits in an int.
    mStartTime.setText(TimeUtil.longToString(System.currentTimeMillis() - (1000 * 60 * 60 * 24 * 7), "yyyy-MM-dd"));
    mEndTime.setText(TimeUtil.longToString(System.currentTimeMillis(), "yyyy-MM-dd"));
    Map<String, String> map = new HashMap<>();
    // Parsed back from the yyyy-MM-dd text and divided by 1000 to give seconds, as the server
    // parameters here are in seconds.
    map.put("begin_time", (TimeUtil.stringToLong(mStartTime.getText().toString(), "yyyy-MM-dd") / 1000) + "");
    // The first request ends at the current moment, while picker requests end at the last second
    // of the chosen day.
    map.put("end_time", (System.currentTimeMillis() / 1000) + "");
    map.put("s_id", appConfigPB.getStation_id());
    map.put("g_id", appConfigPB.getCur_gid());
    new HttpsPresenter(this, this).request(map, "?s=/api/station/st_incomeScalenum");
  }

  @Override
  protected void initBundleData() {
    // A non-empty "title" extra replaces the default title.
    if (!Common.empty(getIntent().getStringExtra("title"))) {
      mActionBar.setTitle(getIntent().getStringExtra("title"));
    } else {
      mActionBar.setTitle("订单数据分析");
    }
  }

  @Override
  public void onRefresh() {
  }

  @Override
  public void showResult(String result, String rows, String interfaceType) {
    // Unlike the member list screen, no interfaceType check is made; this screen sends only the
    // one path.
    if (result.equals("0") && !Common.empty(rows)) {
      ProportionalAnalysisModel model = JSON.parseObject(rows, ProportionalAnalysisModel.class);
      // The cast to int drops any fraction, so a total of 12.9 shows as 12.
      mOrderNumber.setText((int) model.getTotal_income() + "");
      mList.clear();
      mList.addAll(model.getIncome_item());
      mAdapter.notifyDataSetChanged();
      int type_count = mList.size();
      // An empty item list hides the pie but still clears the grid.
      if (type_count == 0) {
        pieChartView.setVisibility(View.GONE);
      } else {
        pieChartView.setVisibility(View.VISIBLE);
        // Clearing first keeps slices from earlier requests from piling up.
        pieChartView.clearItemList();
        for (int i = 0; i < type_count; i++) {
          // Color.parseColor needs the leading '#', so bg_color is expected as bare hex digits
          // such as FF8800.
          pieChartView.addItemType(new PieView.ItemType(mList.get(i).getTitle(), mList.get(i).getCount(), Color.parseColor("#" + mList.get(i).getBg_color())));
        }
        pieChartView.setInnerRadius(0.7f);
        pieChartView.setItemTextSize(36);
        // Redraws the chart with the new slices and settings.
        pieChartView.invalidate();
      }
    }
  }

  @OnClick({R.id.mLayout_StartTime, R.id.mLayout_EndTime})
  public void onViewClicked(View view) {
    Calendar selectedDate;
    Calendar startDate;
    Calendar endDate;
    switch (view.getId()) {
      case R.id.mLayout_StartTime: {
        selectedDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        // The latest start the picker offers is the current end date, so a start after the end
        // cannot be picked.
        Calendar endDate2 = Calendar.getInstance();
        if (!Common.empty(mEndTime.getText().toString())) {
          endDate2.setTime(TimeUtil.stringToDate(mEndTime.getText().toString(), "yyyy-MM-dd"));
        }
        if (!Common.empty(mStartTime.getText().toString())) {
          selectedDate.setTime(TimeUtil.stringToDate(mStartTime.getText().toString(), "yyyy-MM-dd"));
        }
        // Calendar months are zero-based, so this is 1 January 1900, the earliest start offered.
        startDate.set(1900, 0, 1);
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
          @Override
          public void onTimeSelect(Date date, View v) {//选中事件回调
            mStartTime.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));
            Map<String, String> map = new HashMap<>();
            // The end day's start in seconds, plus 86,400 − 1, is its last second; for example,
            // 1,700,000,000 becomes 1,700,086,399.
            map.put("end_time", (((TimeUtil.stringToLong(mEndTime.getText().toString(), "yyyy-MM-dd") / 1000) + (60 * 60 * 24) - 1) + ""));
            map.put("begin_time", (TimeUtil.dateToLong(date) / 1000) + "");
            map.put("s_id", appConfigPB.getStation_id());
            map.put("g_id", appConfigPB.getCur_gid());
            new HttpsPresenter(Custody_OrderDataAnalysisActivity.this, Custody_OrderDataAnalysisActivity.this).request(map, "?s=/api/station/st_incomeScalenum");
          }
        })
            .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
            .setCancelText("取消")//取消按钮文字
            .setSubmitText("确认")//确认按钮文字
            .setContentTextSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))//滚轮文字大小
            .setTitleSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))//标题文字大小
            .setTitleText("选择开始时间")//标题文字
            .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(true)//是否循环滚动
            .setTitleColor(Color.rgb(0, 122, 255))//标题文字颜色
            .setSubmitColor(Color.rgb(0, 122, 255))//确定按钮文字颜色
            .setCancelColor(Color.rgb(0, 122, 255))//取消按钮文字颜色
            .setTitleBgColor(Color.WHITE)//标题背景颜色
            .setBgColor(Color.WHITE)//滚轮背景颜色
            .setDate(selectedDate)// 如果不设置的话，默认是系统时间
            .setRangDate(startDate, endDate2)//起始终止年月日设定
            .setLabel("年", "月", "日", "", "", "")//设置年月日标签
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .isDialog(false)//是否显示为对话框样式
            .build()
            .show();
      }
      break;
      case R.id.mLayout_EndTime: {
        // The end picker needs a start date, which becomes its lower bound.
        if (Common.empty(mStartTime.getText().toString())) {
          ToastUtil.showShort("请选择开始时间");
          return;
        }
        selectedDate = Calendar.getInstance();
        if (!Common.empty(mEndTime.getText().toString())) {
          selectedDate.setTime(TimeUtil.stringToDate(mEndTime.getText().toString(), "yyyy-MM-dd"));
        }
        startDate = Calendar.getInstance();
        if (!Common.empty(mStartTime.getText().toString())) {
          // The earliest end offered is the start date, and the latest is today (endDate is now).
          startDate.setTime(TimeUtil.stringToDate(mStartTime.getText().toString(), "yyyy-MM-dd"));
        }
        endDate = Calendar.getInstance();
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
          @Override
          public void onTimeSelect(Date date, View v) {//选中事件回调
            mEndTime.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));
            Map<String, String> map = new HashMap<>();
            // The same end-of-day step as the start picker, applied to the newly picked end date.
            map.put("end_time", (((TimeUtil.dateToLong(date) / 1000) + (60 * 60 * 24) - 1) + ""));
            // begin_time is re-read from the start field, so it matches whatever start was last
            // picked.
            map.put("begin_time", (TimeUtil.stringToLong(mStartTime.getText().toString(), "yyyy-MM-dd") / 1000) + "");
            map.put("s_id", appConfigPB.getStation_id());
            map.put("g_id", appConfigPB.getCur_gid());
            new HttpsPresenter(Custody_OrderDataAnalysisActivity.this, Custody_OrderDataAnalysisActivity.this).request(map, "?s=/api/station/st_incomeScalenum");
          }
        })
            .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
            .setCancelText("取消")//取消按钮文字
            .setSubmitText("确认")//确认按钮文字
            .setContentTextSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))//滚轮文字大小
            .setTitleSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))//标题文字大小
            .setTitleText("选择结束时间")//标题文字
            .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(true)//是否循环滚动
            .setTitleColor(Color.rgb(0, 122, 255))//标题文字颜色
            .setSubmitColor(Color.rgb(0, 122, 255))//确定按钮文字颜色
            .setCancelColor(Color.rgb(0, 122, 255))//取消按钮文字颜色
            .setTitleBgColor(Color.WHITE)//标题背景颜色
            .setBgColor(Color.WHITE)//滚轮背景颜色
            .setDate(selectedDate)// 如果不设置的话，默认是系统时间
            .setRangDate(startDate, endDate)//起始终止年月日设定
            .setLabel("年", "月", "日", "", "", "")//设置年月日标签
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .isDialog(false)//是否显示为对话框样式
            .build()
            .show();
      }
      break;
    }
  }
}
