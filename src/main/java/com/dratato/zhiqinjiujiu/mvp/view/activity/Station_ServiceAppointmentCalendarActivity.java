/*
 * Shows a station's appointment calendar: a collapsible multi-select month calendar, a horizontal
 * strip of month titles, and a list of service orders for one day under a header with the date and
 * head count. Picking a date on the calendar drives most of the work. It redraws the painter,
 * rebuilds the month strip around the chosen month, asks the server which days of that month are
 * flagged, and requests that day's orders. Both replies reach showResult and are told apart by
 * request path. The month reply is read against curYear and curMonth, which the date listener sets
 * before sending.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.worker.CalendarMonthAdapter;
import com.dratato.zhiqinjiujiu.adapter.yizhan.ServiceAppointmentCalendarAdapter_Station;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_CalendarMonthModel;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_ServiceCalendarModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.painter.LigaturePainter;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.TimeUtil;
import com.dratato.zhiqinjiujiu.widget.CenterSmoothScroller;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.CalendarState;
import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarMultipleChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * 至亲驿站-服务预约日历
 */
public class Station_ServiceAppointmentCalendarActivity extends HeadActivity_YiZhan implements IBaseView {

    private ServiceAppointmentCalendarAdapter_Station mAdapter;
    /**
     * The order adapter holds this same list; showResult refills it in place and then notifies.
     */
    private List<Worker_ServiceCalendarModel> mList = new ArrayList<>();

    private CalendarMonthAdapter mAdapter_Month;
    /**
     * Month strip entries, rebuilt on each calendar change to 53 items: 26 months before the
     * selected one, the selected month at index 26, and 26 after.
     */
    private List<Worker_CalendarMonthModel> mList_Month = new ArrayList<>();

    @BindView(R.id.btn_Fold)
    ImageView btnFold;
    @BindView(R.id.miui10Calendar)
    Miui10Calendar miui10Calendar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    //日期选中需要的
    private LigaturePainter painter;
    private TextView mTime, mNum_All, mNum_Appointment;
    /**
     * Year and month of the last calendar change; the month is used 1-based, both in the request
     * date and in LocalDate.
     */
    private int curYear, curMonth;
    /**
     * Days the month-status reply flags with "1", handed to the calendar as its selected dates.
     */
    private List<LocalDate> mLocalDateList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager2;
    @BindView(R.id.mRecyclerView_Month)
    RecyclerView mRecyclerView_Month;

    @Override
    protected void init() {

        //日期选中需要的
        miui10Calendar.setSelectedMode(SelectedModel.MULTIPLE);
        // The calendar and the painter both use multiple selection, matching the list of flagged
        // days later set on the calendar.
        painter = new LigaturePainter(this, SelectedModel.MULTIPLE);
        miui10Calendar.setCalendarPainter(painter);


        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


        mAdapter = new ServiceAppointmentCalendarAdapter_Station(mList);
        View headView = LayoutInflater.from(this).inflate(R.layout.station_item_service_appointment_calendar_head, null);
        mTime = headView.findViewById(R.id.mTime);
        mTime.setText(TimeUtil.longToString(System.currentTimeMillis(), "yyyy/MM/dd"));
        mNum_All = headView.findViewById(R.id.mNum_All);
        mNum_Appointment = headView.findViewById(R.id.mNum_Appointment);
        // The header sits above the orders; its text views are kept as fields so showResult can
        // update the total and the date.
        mAdapter.addHeaderView(headView);
        mRecyclerView.setAdapter(mAdapter);
        // Binding the adapter to the list is needed before setEmptyView can inflate a layout id;
        // the loading layout shows until the first reply arrives.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);



        //选中月滚动居中
        linearLayoutManager2 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            // Overridden so a smooth scroll lands the target month in the centre;
            // linearLayoutManager2 is read only when a scroll runs, after this assignment has
            // finished.
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext(), linearLayoutManager2);
                centerSmoothScroller.setTargetPosition(position);
                startSmoothScroll(centerSmoothScroller);
            }
        };
        mRecyclerView_Month.setLayoutManager(linearLayoutManager2);
        mRecyclerView_Month.setItemAnimator(new DefaultItemAnimator());
        mAdapter_Month = new CalendarMonthAdapter(mList_Month);
        mRecyclerView_Month.setAdapter(mAdapter_Month);

        mAdapter_Month.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped month is marked checked; all others are unmarked.
                int size = mList_Month.size();
                for (int i = 0; i < size; i++) {
                    if (i == position) {
                        mList_Month.get(i).setCheck(true);
                    } else {
                        mList_Month.get(i).setCheck(false);
                    }
                }
                // The title is parsed with the same year/month pattern it was built with, then
                // formatted as a yyyy-MM-dd string for jumpDate.
                long l = TimeUtil.stringToLong(mList_Month.get(position).getTitle(), "yyyy年/MM月");
                miui10Calendar.jumpDate(TimeUtil.longToString(l, "yyyy-MM-dd"));
            }
        });


        //日历折叠
        miui10Calendar.setOnCalendarStateChangedListener(new OnCalendarStateChangedListener() {
            @Override
            public void onCalendarStateChange(CalendarState calendarState) {
                // Keeps the fold icon in step with the calendar's state when the user drags it: up
                // in month view, down in week view.
                if (calendarState == CalendarState.MONTH) {
                    btnFold.setImageResource(R.drawable.ic_arrow_up);
                } else if (calendarState == CalendarState.WEEK) {
                    btnFold.setImageResource(R.drawable.ic_arrow_down);
                }
            }
        });

        //日期点击
        miui10Calendar.setOnCalendarMultipleChangedListener(new OnCalendarMultipleChangedListener() {

            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int i, int i1, List<LocalDate> list, List<LocalDate> list1, LocalDate localDate) {
                // Setting the painter again makes the calendar redraw with the new selected date.
                painter.setSeletedDate(localDate);
                miui10Calendar.setCalendarPainter(painter);// 更新


                // The listener passes the year in i and the month in i1; year and month are
                // changed by the loop below, so the originals are read again later as year1 and
                // month1.
                int year = i, month = i1;
                curYear = year;
                curMonth = month;

                mList_Month.clear();

                // Builds the 26 earlier months, newest first; when month+n falls to 0 or below,
                // the year drops and 12 is added to month, keeping the sum in 1..12. Example,
                // month 3: n=-1 and -2 give 2 and 1; at n=-3 the sum is 0, so year-1 and month 15,
                // giving 12; n=-4 gives 11.
                for (int n = -1; n >=-26; n--) {
                    Worker_CalendarMonthModel item = new Worker_CalendarMonthModel();

                    //判断跨年
                    if ((month + n) <= 0) {
                        year -= 1;
                        month += 12;
                    }
                    // A local that shadows the curMonth field; the field keeps the selected month.
                    int curMonth = month + n;
                    // Months below 10 are zero-padded so titles match the "yyyy年/MM月" pattern
                    // parsed on a strip tap.
                    if (curMonth < 10) {
                        item.setTitle(year + "年/" + "0" + curMonth + "月");
                    } else {
                        item.setTitle(year + "年/" + curMonth + "月");
                    }
                    item.setCheck(false);

                    mList_Month.add(item);
                }
                // Reversed to oldest-first so the selected month, appended next, lands at index
                // 26.
                Collections.reverse(mList_Month);

                //传参年
                int year1 = i, month1 = i1;

                Worker_CalendarMonthModel item1 = new Worker_CalendarMonthModel();
                String title;
                if (month1 < 10) {
                    title = year1 + "年/" + "0" + month1 + "月";
                    item1.setTitle(title);
                } else {
                    title = year1 + "年/" + month1 + "月";
                    item1.setTitle(title);
                }
                item1.setCheck(true);
                mList_Month.add(item1);

                //传参年、月
                int year2 = year1, month2 = month1;
                // The 26 later months: when month2+k passes 12, year2 goes up and 12 is taken from
                // month2. Example, month 11: k=1 gives 12; at k=2 the sum is 13, so year+1 and
                // month2 becomes -1, giving 1.
                for (int k = 1; k <= 26; k++) {
                    Worker_CalendarMonthModel item2 = new Worker_CalendarMonthModel();


                    //判断跨年
                    if ((month2 + k) > 12) {
                        year2 += 1;
                        month2 -= 12;
                    }

                    int curMonth1 = month2 + k;
                    if (curMonth1 < 10) {
                        item2.setTitle(year2 + "年/" + "0" + curMonth1 + "月");
                    } else {
                        item2.setTitle(year2 + "年/" + curMonth1 + "月");
                    }
                    item2.setCheck(false);

                    mList_Month.add(item2);
                }



                //定位到选中月
                int size = mList_Month.size();
                // The selected title is found at index 26 and scrolled to the centre; its check
                // flag was already set, so this only confirms the flags.
                for (int j = 0; j < size; j++) {
                    if (mList_Month.get(j).getTitle().equals(title)){
                        mList_Month.get(j).setCheck(true);
                        linearLayoutManager2.smoothScrollToPosition(mRecyclerView_Month, new RecyclerView.State(), j);
                    }else {
                        mList_Month.get(j).setCheck(false);
                    }
                }


                // One full refresh after the whole strip has been rebuilt.
                mAdapter_Month.notifyDataSetChanged();


                Map<String, String> params = new HashMap<>();
                params.put("s_id", appConfigPB.getStation_id());
                // The time is the first day of the chosen month in seconds; the month is written
                // without zero padding.
                params.put("time", (TimeUtil.stringToLong(curYear + "-" + curMonth + "-01", "yyyy-MM-dd"))/1000+"");
                // A reply that comes after the calendar has moved to another month is dropped, so
                // one month's day flags are never put on another.
                final int askedYear = curYear, askedMonth = curMonth;
                new HttpsPresenter((code, data, url) -> {
                    if (askedYear == curYear && askedMonth == curMonth) showResult(code, data, url);
                }, Station_ServiceAppointmentCalendarActivity.this).request(params, "?s=api/station/swMonthStatus", false);

                // That day's orders are requested only when the listener passes a date; that reply
                // reaches showResult without the month guard.
                if (localDate != null) {
                    Map<String, String> params1 = new HashMap<>();
                    params1.put("s_id", appConfigPB.getStation_id());
                    params1.put("time", TimeUtil.dateToLong(localDate.toDate())/1000+"");
                    new HttpsPresenter(Station_ServiceAppointmentCalendarActivity.this, Station_ServiceAppointmentCalendarActivity.this).request(params1, "?s=api/station/st_stationOrderList", false);
                }


            }
        });

        //首次加载
        Map<String, String> params1 = new HashMap<>();
        // On opening, the orders for the current moment are loaded; month flags are requested only
        // from the date listener.
        params1.put("s_id", appConfigPB.getStation_id());
        params1.put("time", System.currentTimeMillis()/1000+"");
        new HttpsPresenter(Station_ServiceAppointmentCalendarActivity.this, Station_ServiceAppointmentCalendarActivity.this).request(params1, "?s=api/station/st_stationOrderList", false);

    }


    @OnClick({R.id.commonui_actionbar_right_container, R.id.mLayout_Fold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commonui_actionbar_right_container:
                // The "back to today" action: set the calendar's today flag, then jump to today's
                // date.
                miui10Calendar.setOnClickToaday(true);
                miui10Calendar.jumpDate(TimeUtil.longToString(System.currentTimeMillis(), "yyyy-MM-dd"));
                break;
            case R.id.mLayout_Fold:
                // Toggles between week and month view and sets the icon to match.
                if (miui10Calendar.getCalendarState() == CalendarState.WEEK) {
                    miui10Calendar.toMonth();
                    btnFold.setImageResource(R.drawable.ic_arrow_up);
                } else {
                    miui10Calendar.toWeek();
                    btnFold.setImageResource(R.drawable.ic_arrow_down);
                }
                break;
        }
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("至亲驿站服务预约日历").setRightText("回到今日");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.station_activity_servicecalendar;
    }

    @Override
    public void showResult(String code, String data, String url) {
        // Replies with any code other than "0" are ignored, so the lists keep their earlier
        // content.
        if (code.equals("0")) {
            if (url.equals("?s=api/station/st_stationOrderList")) {
                // Cleared before parsing so an empty reply leaves an empty list.
                mList.clear();

                if (!Common.empty(data)) {
                    JSONObject info = JSON.parseObject(data);
                    // Each key is optional; if it is missing, the header keeps its earlier text.
                    if (info.containsKey("total_count"))
                        mNum_All.setText("总人数：" + info.getString("total_count"));
                    if (info.containsKey("reach_time"))
                        mTime.setText(info.getString("reach_time"));

                    if (info.containsKey("items") && !Common.empty(info.getString("items")))
                        mList.addAll(JSON.parseArray(info.getString("items"), Worker_ServiceCalendarModel.class));
                }


                // Once a reply has no orders, the empty view switches from the loading layout to
                // the no-data layout.
                if (mList.size() == 0)
                    mAdapter.setEmptyView(R.layout.not_has_data);

                mAdapter.notifyDataSetChanged();
            } else if (url.equals("?s=api/station/swMonthStatus")) {
                if (!Common.empty(data)) {
                    // Data is an array of strings, one per day of the month: index i is day i+1,
                    // and "1" flags it. Example: ["0","1"] flags day 2 of curMonth.
                    List<String> list = JSON.parseArray(data, String.class);
                    int size = list.size();
                    // The list is cleared only for non-empty data, so an empty reply leaves the
                    // earlier flags on the calendar.
                    mLocalDateList.clear();
                    for (int i = 0; i < size; i++) {
                        if(list.get(i).equals("1")){
                            LocalDate localDate = new LocalDate(curYear, curMonth, i + 1);
                            mLocalDateList.add(localDate);
                        }
                    }
                    // Replaces the calendar's selected dates with the flagged days of this month.
                    miui10Calendar.exchangeSelectDateList(mLocalDateList);
                }
            }
        }
    }
}
