/*
 * Shows a station's tour-car schedule for one chosen day. It combines a collapsible calendar, a
 * horizontal strip of month titles and a list of schedule items with a date header. Choosing a day
 * in the calendar rebuilds the month strip around the shown month, checks and scrolls to that
 * month, and requests the schedule for that day. Tapping a month in the strip jumps the calendar
 * to that month, which runs the same path. Each request's reply arrives in showResult, which
 * refills the item list. On start, one request is sent for the current time.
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
import com.dratato.zhiqinjiujiu.adapter.yizhan.ServiceCarCalendarAdapter_Station;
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
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * Acts as the IBaseView passed to HttpsPresenter, so each tour-car calendar response is delivered
 * to showResult.
 */
public class Station_ServiceCarCalendarListActivity extends HeadActivity_YiZhan implements IBaseView {

    @BindView(R.id.mRecyclerView_Month)
    RecyclerView mRecyclerView_Month;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.miui10Calendar)
    Miui10Calendar miui10Calendar;
    @BindView(R.id.btn_Fold)
    ImageView btnFold;

    private LinearLayoutManager linearLayoutManager2;
    private CalendarMonthAdapter mAdapter_Month;
    /**
     * Backs the month strip; onCalendarChange rebuilds it on every calendar change and the strip
     * adapter reads it directly.
     */
    private List<Worker_CalendarMonthModel> mList_Month = new ArrayList<>();

    /**
     * The painter draws the calendar cells; it is created with MULTIPLE while the calendar itself
     * is set to single selection.
     */
    private LigaturePainter painter;

    private ServiceCarCalendarAdapter_Station mAdapter;
    private TextView mTime;
    /**
     * Shared with mAdapter, so showResult only clears and refills this list, then notifies.
     */
    private List<Worker_ServiceCalendarModel> mList = new ArrayList<>();
    private List<LocalDate> mLocalDateList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.station_activity_servicecalendar;
    }

    @Override
    protected void init() {

        miui10Calendar.setSelectedMode(SelectedModel.SINGLE_SELECTED);
        painter = new LigaturePainter(this, SelectedModel.MULTIPLE);
        miui10Calendar.setCalendarPainter(painter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ServiceCarCalendarAdapter_Station(mList);
        // The header holds mTime, the date label that onCalendarChange and showResult both write.
        View view2 = LayoutInflater.from(this).inflate(R.layout.station_item_servicecar_calendar_head, null);
        mTime = view2.findViewById(R.id.mTime);
        mAdapter.addHeaderView(view2);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Shows the refreshing layout as the empty view until the first response arrives;
        // showResult swaps it for the no-data layout when nothing comes back.
        mAdapter.setEmptyView(R.layout.include_refreshing);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the task detail screen with the tapped schedule item's href, using push
                // animations.
                Common.openActivity(Station_ServiceCarCalendarListActivity.this, Worker_TaskInfoActivity.class, mList.get(position).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
            }
        });

        // Overrides smoothScrollToPosition so that scrolling the month strip uses
        // CenterSmoothScroller instead of the default scroller.
        linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext(), linearLayoutManager2);
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        mRecyclerView_Month.setLayoutManager(linearLayoutManager2);
        mRecyclerView_Month.setItemAnimator(new DefaultItemAnimator());
        mAdapter_Month = new CalendarMonthAdapter(mList_Month);
        mRecyclerView_Month.setAdapter(mAdapter_Month);

        mAdapter_Month.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checks only the tapped month; the marks are redrawn when the strip adapter is
                // next notified.
                int mSize = mList_Month.size();
                for (int i = 0; i < mSize; i++) {
                    if (i == position) {
                        mList_Month.get(i).setCheck(true);
                    } else {
                        mList_Month.get(i).setCheck(false);
                    }
                }

                // The title is parsed with the same pattern it was built with, then reformatted as
                // yyyy-MM-dd for jumpDate.
                long time = TimeUtil.stringToLong(mList_Month.get(position).getTitle(), "yyyy年/MM月");
                miui10Calendar.jumpDate(TimeUtil.longToString(time, "yyyy-MM-dd"));

            }
        });

        // Keeps the fold arrow in step when the calendar changes state by dragging: an up arrow in
        // MONTH, a down arrow in WEEK.
        miui10Calendar.setOnCalendarStateChangedListener(new OnCalendarStateChangedListener() {
            @Override
            public void onCalendarStateChange(CalendarState calendarState) {
                if (calendarState == CalendarState.MONTH) {
                    btnFold.setImageResource(R.drawable.ic_arrow_up);
                } else if (calendarState == CalendarState.WEEK) {
                    btnFold.setImageResource(R.drawable.ic_arrow_down);
                }
            }
        });

        // Rebuild the month strip around the shown month and reload the schedule for the selected date
        miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {

            // Holds the shown month's title so that the matching loop further down can find it
            // after year and month have been advanced.
            String today = "";

            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {

                // Works on copies so that the backward walk leaves year and month untouched for
                // the shown month and the forward walk.
                int _year = year;
                int _month = month;

                mList_Month.clear();
                // Runs 26 times, from the month before the shown one backwards. For shown month 2
                // of year Y, the first entry is Y/01 and the second wraps to 12 of Y-1.
                for (int i = 25; i >= 0; i--) {

                    Worker_CalendarMonthModel mModel = new Worker_CalendarMonthModel();
                    _month--;
                    if (_month==0){
                        _month = 12;
                        _year--;
                    }
                    // Pads single-digit months with a zero so titles match the yyyy年/MM月 pattern
                    // used when a month is tapped.
                    if (_month<10){
                        mModel.setTitle(_year + "年/0" + _month + "月");
                    }else {
                        mModel.setTitle(_year + "年/" + _month + "月");
                    }
                    mModel.setCheck(false);

                    mList_Month.add(mModel);
                }

                // The backward walk added months newest first; reversing puts them in
                // chronological order before the shown month is appended.
                Collections.reverse(mList_Month);
                Worker_CalendarMonthModel mModel = new Worker_CalendarMonthModel();
                if (month<10){
                    today= year + "年/0" + month + "月";
                }else {
                    today= year + "年/" + month + "月";
                }
                // The shown month lands at index 26, checked, between the 26 earlier and the 26
                // later months.
                mModel.setTitle(today);
                mModel.setCheck(true);
                mList_Month.add(mModel);


                // Inclusive bound, so this also adds 26 months, for 53 entries in all; it advances
                // the year and month parameters themselves, which is why the title is kept in
                // today.
                for (int i=0;i<=25;i++){
                    Worker_CalendarMonthModel mModel2 = new Worker_CalendarMonthModel();
                    month++;
                    // Month 12 plus one becomes 13, which wraps to month 1 of the next year.
                    if (month==13){
                        month = 1;
                        year++;
                    }
                    if (month<10){
                        mModel2.setTitle(year + "年/0" + month + "月");
                    }else {
                        mModel2.setTitle(year + "年/" + month + "月");
                    }
                    mModel2.setCheck(false);

                    mList_Month.add(mModel2);

                }

                // Titles are consecutive distinct months, so only index 26 matches today; it is
                // checked and scrolled to through the centring override above.
                int mSize = mList_Month.size();
                for (int i=0;i<mSize;i++){
                    if (mList_Month.get(i).getTitle().equals(today)){
                        mList_Month.get(i).setCheck(true);
                        linearLayoutManager2.smoothScrollToPosition(mRecyclerView_Month, new RecyclerView.State(), i);
                    }else {
                        mList_Month.get(i).setCheck(false);
                    }
                }

                // One full refresh after the rebuild, because the whole list was replaced.
                mAdapter_Month.notifyDataSetChanged();

                // A schedule is requested only when the change carries a date; otherwise only the
                // month strip is updated.
                if (localDate != null) {

                    // Sets the header to the chosen date at once; showResult may overwrite it with
                    // reach_time.
                    mTime.setText(TimeUtil.dateToString(localDate.toDate(), "yyyy/MM/dd"));

                    Map<String, String> map = new HashMap<>();
                    map.put("s_id", appConfigPB.getStation_id());
                    // The server receives the time in seconds, so the date's milliseconds are
                    // divided by 1000.
                    map.put("time", (TimeUtil.dateToLong(localDate.toDate()) / 1000 + ""));
                    new HttpsPresenter(Station_ServiceCarCalendarListActivity.this, Station_ServiceCarCalendarListActivity.this).request(map, "?s=api/station/st_tourCarCalendar", false);

                }
            }
        });

        // Initial load for the current moment, sent before any calendar change, with the time also
        // in seconds.
        Map<String, String> map = new HashMap<>();
        map.put("time", System.currentTimeMillis() / 1000 + "");
        map.put("s_id", appConfigPB.getStation_id());
        new HttpsPresenter(this, this).request(map, "?s=api/station/st_tourCarCalendar", false);

    }

    /**
     * One handler for both bound views, dispatched by view id.
     */
    @OnClick({R.id.commonui_actionbar_right_container, R.id.mLayout_Fold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commonui_actionbar_right_container:
                // The action bar's right text, set in initBundleData, serves as the back-to-today
                // button.
                miui10Calendar.toToday();
                break;
            case R.id.mLayout_Fold:
                // Toggles between week and month view and updates the arrow at once, rather than
                // waiting for the state listener.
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
        mActionBar.setTitle("巡回服务车日程列表").setRightText("回到今日");
    }

    @Override
    public void showResult(String mCode, String mData, String mUrl) {
        // Only a success code for the tour-car calendar url is handled; any other reply leaves the
        // list and header as they were.
        if (mCode.equals("0") && mUrl.equals("?s=api/station/st_tourCarCalendar")) {
            // The list is cleared before the checks, so an empty or item-less reply still removes
            // the previous day's items.
            mList.clear();
            if (!Common.empty(mData)) {
                JSONObject jsonObject = JSON.parseObject(mData);
                // reach_time from the reply replaces the date text set in onCalendarChange.
                if (jsonObject.containsKey("reach_time")) {
                    mTime.setText(jsonObject.getString("reach_time"));
                }
                if (jsonObject.containsKey("items")) {
                    // The items value is skipped when empty, so JSON.parseArray never sees an
                    // empty string.
                    if (!Common.empty(jsonObject.getString("items"))) {
                        mList.addAll(JSON.parseArray(jsonObject.getString("items"), Worker_ServiceCalendarModel.class));
                    }
                }
            }
            // The no-data layout replaces the refreshing layout only when the refreshed list is
            // empty.
            if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
            mAdapter.notifyDataSetChanged();

        }
    }
}
