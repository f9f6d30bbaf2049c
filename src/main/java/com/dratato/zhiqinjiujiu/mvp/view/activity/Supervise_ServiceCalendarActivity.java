/*
 * Shows a calendar with a horizontal strip of months above a task list, and loads the tasks for
 * the selected day from the server. init sets up the list, the month strip and the calendar
 * listeners, then requests calendar data for the current time. Each calendar change rebuilds the
 * month strip around the shown month and requests that day's services. Both replies land in
 * showResult, which replaces the task list. sw_id, filled from the intent in initBundleData, is
 * sent with every request.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.supervise.ServiceCarCalendarAdapter_Supervise;
import com.dratato.zhiqinjiujiu.adapter.worker.CalendarMonthAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_ServiceCalendarModel;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_CalendarMonthModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.painter.LigaturePainter;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.TimeUtil;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.dratato.zhiqinjiujiu.widget.CenterSmoothScroller;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.CalendarState;
import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public class Supervise_ServiceCalendarActivity extends HeadActivity_YiZhan implements IBaseView {

    @Override
    protected int getContentViewId() {
        return R.layout.supervise_activity_servicecalendar;
    }

    @BindView(R.id.mRecyclerView_Month)
    RecyclerView mRecyclerView_Month;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.miui10Calendar)
    Miui10Calendar miui10Calendar;
    @BindView(R.id.btn_Fold)
    ImageView btnFold;

    private List<Worker_ServiceCalendarModel> mList = new ArrayList<>();
    private List<Worker_CalendarMonthModel> mList_Month = new ArrayList<>();
    private List<LocalDate> mLocalDateList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager2;
    private CalendarMonthAdapter mAdapter_Month;
    private ServiceCarCalendarAdapter_Supervise mAdapter;//任务
    private LigaturePainter painter;
    private TextView mTime;

    private String sw_id = "";

    @Override
    protected void init() {

        miui10Calendar.setSelectedMode(SelectedModel.SINGLE_SELECTED);
        painter = new LigaturePainter(this, SelectedModel.MULTIPLE);
        miui10Calendar.setCalendarPainter(painter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ServiceCarCalendarAdapter_Supervise(mList);
        // The header shows which day the list belongs to. It starts at today and is updated on
        // each calendar change that carries a date.
        View mHeadView = LayoutInflater.from(this).inflate(R.layout.station_item_servicecar_calendar_head, null);
        mTime = mHeadView.findViewById(R.id.mTime);
        TextView mTitle = mHeadView.findViewById(R.id.mTitle);
        mTitle.setText("任务");
        mTime.setText(TimeUtil.longToString(System.currentTimeMillis(), "yyyy/MM/dd"));
        mAdapter.addHeaderView(mHeadView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // A loading layout serves as the empty view until a reply arrives; showResult swaps in the
        // no-data layout when a reply leaves the list empty.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the task detail for the tapped entry and passes it the entry's href.
                Common.openActivity(Supervise_ServiceCalendarActivity.this, Worker_TaskInfoActivity.class, mList.get(position).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
            }
        });

        // Overrides smooth scrolling so that every scroll of the month strip goes through a
        // CenterSmoothScroller aimed at the given position.
        linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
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

                // Marks only the tapped month as checked and clears all the others.
                int length = mList_Month.size();
                for(int i = 0;i < length;i++) {
                    if (i == position) {
                        mList_Month.get(i).setCheck(true);
                    }else {
                        mList_Month.get(i).setCheck(false);
                    }
                }

                // Month titles hold only a year and a month, so the date handed to jumpDate is
                // built from those two parts alone.
                long time = TimeUtil.stringToLong(mList_Month.get(position).getTitle(), "yyyy年/MM月");

                miui10Calendar.jumpDate(TimeUtil.longToString(time, "yyyy-MM-dd"));

            }
        });

        miui10Calendar.setOnCalendarStateChangedListener(new OnCalendarStateChangedListener() {
            @Override
            public void onCalendarStateChange(CalendarState calendarState) {
                // Keeps the fold arrow in step with the calendar whenever its state changes,
                // including changes that do not come from the fold button.
                if(calendarState == CalendarState.MONTH) {
                    btnFold.setImageResource(R.drawable.ic_arrow_up);
                }else if(calendarState == CalendarState.WEEK) {
                    btnFold.setImageResource(R.drawable.ic_arrow_down);
                }
            }
        });

        miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                // Rebuilds the whole strip on every change: 26 earlier months, then the shown
                // month, then 26 later ones, 53 entries in all.
                mList_Month.clear();

                // Steps backward from the shown month and wraps January to December of the year
                // before. For example, year 2024 and month 1 give 2023年/12月 first, then 2023年/11月.
                int backM = month, backY = year;
                for (int i = 25; i >= 0; i--) {
                    Worker_CalendarMonthModel month_model = new Worker_CalendarMonthModel();
                    backM--;
                    if(backM == 0) {
                        backM = 12;
                        backY--;
                    }
                    // Months below 10 get a leading zero so that titles match the yyyy年/MM月
                    // pattern the month click parses.
                    if(backM < 10) {
                        month_model.setTitle(backY + "年/0" + backM + "月");
                    }else {
                        month_model.setTitle(backY + "年/" + backM + "月");
                    }
                    month_model.setCheck(false);
                    mList_Month.add(month_model);
                }

                // The backward loop added the newest month first. Reversing puts the oldest month
                // at index 0, so the strip reads in time order.
                Collections.reverse(mList_Month);
                Worker_CalendarMonthModel month_model = new Worker_CalendarMonthModel();
                // tmpTitle keeps the shown month's title because the forward loop below advances
                // month and year in place.
                String tmpTitle = "";
                if(month < 10) {
                    tmpTitle = year + "年/0" + month + "月";

                }else {
                    tmpTitle = year + "年/" + month + "月";
                }
                month_model.setTitle(tmpTitle);
                month_model.setCheck(true);
                mList_Month.add(month_model);

                // The same wrap going forward: month 12 of 2024 steps to 2025年/01月.
                for (int i = 0; i <= 25; i++) {
                    month_model = new Worker_CalendarMonthModel();
                    month++;
                    if(month == 13) {
                        month = 1;
                        year++;
                    }
                    if(month < 10) {
                        month_model.setTitle(year + "年/0" + month + "月");
                    }else {
                        month_model.setTitle(year + "年/" + month + "月");
                    }
                    month_model.setCheck(false);
                    mList_Month.add(month_model);
                }

                // Titles are unique across the 53 consecutive months, so only the shown month at
                // index 26 matches. It gets checked, and the strip scrolls to it.
                int length = mList_Month.size();
                for(int i = 0;i < length;i++) {
                    if (mList_Month.get(i).getTitle().equals(tmpTitle)) {
                        mList_Month.get(i).setCheck(true);
                        linearLayoutManager2.smoothScrollToPosition(mRecyclerView_Month, new RecyclerView.State(), i);
                    }else {
                        mList_Month.get(i).setCheck(false);
                    }
                }

                // One full refresh runs after every flag is set, since every entry was replaced.
                mAdapter_Month.notifyDataSetChanged();

                // With a null localDate the strip is still rebuilt, but no day is requested and
                // the header keeps its old date.
                if (localDate != null) {
                    mTime.setText(TimeUtil.dateToString(localDate.toDate(), "yyyy/MM/dd"));

                    Map<String, String> map1 = new HashMap<>();
                    map1.put("s_id", appConfigPB.getCur_sid());
                    map1.put("g_id", appConfigPB.getCur_gid());
                    map1.put("sw_id", sw_id);
                    // The time is sent in seconds: the day's millisecond value is divided by 1000.
                    map1.put("time", (TimeUtil.dateToLong(localDate.toDate()) / 1000) + "");
                    // showResult shows the day's reply in place of the list.
                    new HttpsPresenter(Supervise_ServiceCalendarActivity.this, Supervise_ServiceCalendarActivity.this).request(map1, "?s=api/order/getSWTodayServices");
                }
            }
        });

        // The first load uses the current time in seconds, before any calendar change. Its reply
        // also goes to showResult.
        Map<String, String> map = new HashMap<>();
        map.put("s_id", appConfigPB.getCur_sid());
        map.put("g_id", appConfigPB.getCur_gid());
        map.put("sw_id", sw_id);
        map.put("time", ((System.currentTimeMillis() / 1000) + ""));
        new HttpsPresenter(this, this).request(map, "?s=api/Suorder/orderSUCalendarData", false);
    }

    @OnClick({R.id.commonui_actionbar_right_container, R.id.mLayout_Fold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The right action bar item jumps the calendar back to today.
            case R.id.commonui_actionbar_right_container: {
                miui10Calendar.toToday();
            }
            break;
            case R.id.mLayout_Fold: {
                // WEEK opens to month view; any other state folds to week view. The arrow is set
                // to match each time.
                if (miui10Calendar.getCalendarState() == CalendarState.WEEK) {
                    miui10Calendar.toMonth();
                    btnFold.setImageResource(R.drawable.ic_arrow_up);
                } else {
                    miui10Calendar.toWeek();
                    btnFold.setImageResource(R.drawable.ic_arrow_down);
                }
            }
            break;
        }
    }

    @Override
    protected void initBundleData() {
        // sw_id comes from a plain extra first. Only when that is empty is the map extra parsed as
        // url parameters and params_swid taken. If neither gives a value, sw_id stays empty and is
        // still sent.
        mActionBar.setTitle("服务日历").setRightText("回到今日");

        if (!Common.empty(getIntent().getStringExtra("sw_id"))) {
            sw_id = getIntent().getStringExtra("sw_id");
        } else if (!Common.empty(getIntent().getStringExtra("map"))) {
            Map<String, String> params = UrlParse.getUrlParams(getIntent().getStringExtra("map"));
            if(params.containsKey("params_swid")) {
                sw_id = params.get("params_swid");
            }
        }

    }

    @Override
    public void showResult(String code, String data, String url) {
        // Only code "0" for the calendar-data or the day's url replaces the list. Other codes or
        // urls leave it as it was.
        if (code.equals("0") && (url.equals("?s=api/Suorder/orderSUCalendarData") || url.equals("?s=api/order/getSWTodayServices"))) {
            mList.clear();

            // Empty data leaves the list cleared instead of being parsed.
            if (!Common.empty(data)) {
                mList.addAll(JSON.parseArray(data, Worker_ServiceCalendarModel.class));
            }

            if(mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }

            mAdapter.notifyDataSetChanged();
        }
    }

}
