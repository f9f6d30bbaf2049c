/*
 * Shows order proportions for a date range as a pie chart, a two-column grid of items and a total.
 * init sets the range to the last seven days and sends the first request; each date picker writes
 * its chosen date to the screen and requests again with the other stored date. showResult replaces
 * the grid items and redraws the pie from the same list. The begin and end dates live only as
 * yyyy-MM-dd text in mStartTime and mEndTime, which both picker callbacks read back.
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

/**
 * 订单统计
 */
public class Supervise_OrderProportionalAnalysisActivity extends HeadActivity_YiZhan implements SwipeRefreshLayout
		.OnRefreshListener
		, IBaseView {

	@BindView(R.id.pie_chart_view)
	PieView pieChartView;
	@BindView(R.id.mOrderNumber)
	TextView mOrderNumber;
	@BindView(R.id.mRecyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.mStartTime)
	TextView mStartTime;  	//订单统计开始时间
	@BindView(R.id.mEndTime)
	TextView mEndTime;		//订单统计结束时间
	@BindView(R.id.mTime)
	TextView mTime;			//数据更新截止时间

	/**
	 * Shared by the grid adapter and the pie chart; showResult refills it in place because the
	 * adapter keeps this instance.
	 */
	private List<ProportionalAnalysisModel_Item> mList = new ArrayList<>();
	private User_ProportionalAnalysisAdapter_Order mAdapter;

	@Override
	protected void init() {
		GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mAdapter = new User_ProportionalAnalysisAdapter_Order(mList);
		mRecyclerView.setAdapter(mAdapter);

		mTime.setText("数据更新截止时间：" + TimeUtil.longToString(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss"));
		// 604800000 ms is 7 × 24 × 3600 × 1000, so the default start date is seven days before
		// now.
		mStartTime.setText(TimeUtil.longToString(System.currentTimeMillis() - 604800000L, "yyyy-MM-dd"));
		mEndTime.setText(TimeUtil.longToString(System.currentTimeMillis(), "yyyy-MM-dd"));

		Map<String,String> params = new HashMap<>();
		// begin_time is the start date text parsed back and divided by 1000, in the same units as
		// the end_time beside it; end_time here is the current moment, not the end of a day.
		params.put("begin_time", (TimeUtil.stringToLong(mStartTime.getText().toString(),"yyyy-MM-dd")/1000) + ""); // 开始时间
		params.put("end_time", (System.currentTimeMillis()/1000) + ""); // 结束时间
		params.put("s_id", appConfigPB.getStation_id());// 服务站id
		params.put("g_id",appConfigPB.getCur_gid());
		new HttpsPresenter(this,this).request(params,"?s=/api/station/st_incomeScalenum");
	}

	@Override
	protected void initBundleData() {
		// A "title" extra overrides the default title when it is not empty.
		if(Common.empty(getIntent().getStringExtra("title"))) {
			mActionBar.setTitle("服务订单比例分析");
		}else {
			mActionBar.setTitle(getIntent().getStringExtra("title"));
		}
	}

	@Override
	protected int getContentViewId() {
		return R.layout.station_activity_serviceorder_proportional_analysis;
	}


	@Override
	public void showResult(String errCode, String result, String request_url) {
		// Only errCode "0" with a non-empty result changes the screen; otherwise the previous data
		// stays.
		if (errCode.equals("0")) {
			if(!Common.empty(result)) {

				ProportionalAnalysisModel model = JSON.parseObject(result, ProportionalAnalysisModel.class);

				// The total is cast to int, so any fraction is dropped before display.
				mOrderNumber.setText((int) model.getTotal_income()+"");
				mList.clear();
				mList.addAll(model.getIncome_item());
				mAdapter.notifyDataSetChanged();


				int count = mList.size();
				// With no items the chart is hidden instead of drawn empty.
				if(count == 0) {
					pieChartView.setVisibility(View.GONE);
				}else {
					pieChartView.setVisibility(View.VISIBLE);

					// Clearing first keeps slices from a previous response out of the new chart.
					pieChartView.clearItemList();
					for(int i = 0; i < count; i++ ) {
						// bg_color is expected as hex digits without "#"; Color.parseColor throws
						// IllegalArgumentException on anything it cannot parse.
						pieChartView.addItemType(new PieView.ItemType(mList.get(i).getTitle(), mList.get(i).getCount(), Color.parseColor("#"+mList.get(i).getBg_color())));
					}
					pieChartView.setInnerRadius(0.7f);
					pieChartView.setItemTextSize(36);
					pieChartView.invalidate();
				}
			}

		}
	}

	@Override
	public void onRefresh() {}


	@OnClick({R.id.mLayout_EndTime, R.id.mLayout_StartTime})
	public void onViewClicked(View view) {
		Calendar startCalendar;
		Calendar endCalendar;
		switch (view.getId()) {
			case R.id.mLayout_EndTime:
				// The end picker needs a start date because it uses it as the lower bound of its
				// range.
				if(Common.empty(mStartTime.getText().toString())) {
					ToastUtil.showShort("请选择开始时间");
					return;
				}
				startCalendar  = Calendar.getInstance();
				if(!Common.empty(mEndTime.getText().toString())) {
					// The wheel opens on the end date currently shown, or on today if none is
					// shown.
					startCalendar.setTime(TimeUtil.stringToDate(mEndTime.getText().toString(), "yyyy-MM-dd"));
				}
				Calendar firstCalendar = Calendar.getInstance();
				if(!Common.empty(mStartTime.getText().toString())) {
					firstCalendar.setTime(TimeUtil.stringToDate(mStartTime.getText().toString(), "yyyy-MM-dd"));
				}
				// The upper bound is now, so the end date can range from the start date up to
				// today.
				endCalendar = Calendar.getInstance();
				TimePickerView builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {
						mEndTime.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));
						Map<String,String> params = new HashMap<>();
						// 86400 − 1 added to the day's value in seconds gives the last second of
						// the chosen day: a day starting at T ends at T + 86399, so orders on that
						// whole day are counted.
						params.put("end_time", (TimeUtil.dateToLong(date)/1000+86400-1) + ""); // 结束时间
						params.put("begin_time", (TimeUtil.stringToLong(mStartTime.getText().toString(),"yyyy-MM-dd")/1000) + ""); // 统计开始时间
						params.put("s_id", appConfigPB.getStation_id());// 服务站id
						params.put("g_id",appConfigPB.getCur_gid());
						new HttpsPresenter( Supervise_OrderProportionalAnalysisActivity.this,  Supervise_OrderProportionalAnalysisActivity.this).request(params,"?s=/api/station/st_incomeScalenum");
					}
				}).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
						.setCancelText("取消")//取消按钮文字
						.setSubmitText("确认")//确认按钮文字
						.setContentTextSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
						.setTitleSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))//标题文字大小
						.setTitleText("选择结束时间")//标题文字
						.setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
						.isCyclic(true)//是否循环滚动
						.setTitleColor(0xFF007AFF)//标题文字颜色
						.setSubmitColor(0xFF007AFF)//确定按钮文字颜色
						.setCancelColor(0xFF007AFF)//取消按钮文字颜色
						.setTitleBgColor(0xFFFFFFFF)//标题背景颜色
						.setBgColor(0xFFFFFFFF)//滚轮背景颜色
						.setDate(startCalendar)// 如果不设置的话，默认是系统时间
						.setRangDate(firstCalendar,endCalendar)//起始终止年月日设定
						.setLabel("年", "月", "日", "", "", "")//默认设置为年月日时分秒
						.isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
						.isDialog(false)//是否显示为对话框样式
						.build();
				builder.show();
				break;
			case R.id.mLayout_StartTime:
				Calendar selectedDate = Calendar.getInstance();//系统当前时间
				Calendar startDate = Calendar.getInstance();
				Calendar endDate = Calendar.getInstance();
				// The start picker reaches back 20 years from today, on the same month and day.
				startDate.set(endDate.get(Calendar.YEAR) - 20, startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
				if(!Common.empty(mEndTime.getText().toString())) {
					// Its upper bound is the shown end date, so the start date cannot be chosen
					// after it.
					endDate.setTime(TimeUtil.stringToDate(mEndTime.getText().toString(), "yyyy-MM-dd"));
				}
				if(!Common.empty(mStartTime.getText().toString())) {
					selectedDate.setTime(TimeUtil.stringToDate(mStartTime.getText().toString(), "yyyy-MM-dd"));
				}
				TimePickerView timePicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {//选中事件回调
						mStartTime.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));
						Map<String,String> params = new HashMap<>();
						// end_time comes from the stored end date text with the same end-of-day
						// offset, so changing only the start keeps the full final day.
						params.put("end_time", (TimeUtil.stringToLong(mEndTime.getText().toString(),"yyyy-MM-dd")/1000+86400-1) + ""); // 结束时间
						params.put("begin_time", (TimeUtil.dateToLong(date)/1000) + ""); // 统计开始时间
						params.put("s_id", appConfigPB.getStation_id());// 服务站id
						params.put("g_id",appConfigPB.getCur_gid());
						new HttpsPresenter( Supervise_OrderProportionalAnalysisActivity.this,  Supervise_OrderProportionalAnalysisActivity.this).request(params,"?s=/api/station/st_incomeScalenum");
					}
				}).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
						.setCancelText("取消")//取消按钮文字
						.setSubmitText("确认")//确认按钮文字
						.setContentTextSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
						.setTitleSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))//标题文字大小
						.setTitleText("选择开始时间")//标题文字
						.setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
						.isCyclic(true)//是否循环滚动
						.setTitleColor(0xFF007AFF)//标题文字颜色
						.setSubmitColor(0xFF007AFF)//确定按钮文字颜色
						.setCancelColor(0xFF007AFF)//取消按钮文字颜色
						.setTitleBgColor(0xFFFFFFFF)//标题背景颜色
						.setBgColor(0xFFFFFFFF)//滚轮背景颜色
						.setDate(selectedDate)// 如果不设置的话，默认是系统时间
						.setRangDate(startDate,endDate)//起始终止年月日设定
						.setLabel("年", "月", "日", "", "", "")//默认设置为年月日时分秒
						.isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
						.isDialog(false)//是否显示为对话框样式
						.build();

				timePicker.show();
				break;
		}
	}
}
