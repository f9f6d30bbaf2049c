/*
 * A worker's service calendar screen: a multi-select calendar, a horizontal strip of month tabs
 * and a list of the services for one day, each with agree and refuse actions. initView wires the
 * two adapters and the calendar listeners, then asks for the current day's services. Each calendar
 * page change rebuilds the month strip around the shown month and asks the server for that month's
 * day flags and the shown day's services. showResult routes every reply by its url, so the month
 * reply marks dates on the calendar, the services reply fills the list, and an order operation
 * reloads the list. curYear, curMonth and time hold the shown month and day between these calls,
 * and refreshData reuses them.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.worker;

import android.os.Bundle;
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
import com.dratato.zhiqinjiujiu.adapter.worker.CalendarMonthAdapter;
import com.dratato.zhiqinjiujiu.adapter.worker.ServiceCalendarAdapter_Worker;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_CalendarMonthModel;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_ServiceCalendarModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Worker_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.painter.LigaturePainter;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.TimeUtil;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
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

public class ServiceCalendarFragment_Worker extends BaseFragment implements IBaseView {

    @BindView(R.id.mRecyclerView_Month)
    RecyclerView mRecyclerView_Month;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.miui10Calendar)
    Miui10Calendar miui10Calendar;
    @BindView(R.id.btn_Fold)
    ImageView btnFold;
    /**
     * Header text that shows the day the service list belongs to, first set to today and later set
     * to the calendar's last date on the page.
     */
    private TextView mTime;
    private LigaturePainter painter;
    /**
     * Held as a field so the calendar listener can scroll the month strip through this manager's
     * centring scroll.
     */
    private LinearLayoutManager linearLayoutManager2;
    private ServiceCalendarAdapter_Worker mAdapter;
    private CalendarMonthAdapter mAdapter_Month;
    private List<Worker_ServiceCalendarModel> mList = new ArrayList<>();
    private List<Worker_CalendarMonthModel> mList_Month = new ArrayList<>();
    /**
     * Month last reported by the calendar listener; the month-status request and the day flags in
     * showResult are both built from this pair.
     */
    private int curYear;
    private int curMonth;
    private List<LocalDate> mLocalDateList = new ArrayList<>();
    /**
     * Shown day as epoch seconds in a string; the day-services request sends it, and it is resent
     * after an agree or refuse succeeds.
     */
    private String time = "";

    public static ServiceCalendarFragment_Worker newInstance() {
        Bundle args = new Bundle();
        ServiceCalendarFragment_Worker fragment = new ServiceCalendarFragment_Worker();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.worker_fragment_servicecalendar;
    }

    @Override
    protected void initView() {
        setStatusColor(R.color.green_feedback, false);
        miui10Calendar.setSelectedMode(SelectedModel.MULTIPLE);
        painter = new LigaturePainter(getActivity(), SelectedModel.MULTIPLE);
        miui10Calendar.setCalendarPainter(painter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);//设置主体部分rv的排列方式，这里使用最简单的线性布局
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());//设置加载删除动画
        mAdapter = new ServiceCalendarAdapter_Worker(mList);
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.worker_item_service_calendar_head, null);
        mTime = headView.findViewById(R.id.mTime);
        // Today's date until the first calendar change puts the shown day here.
        mTime.setText(TimeUtil.longToString(System.currentTimeMillis(), "yyyy/MM/dd"));
        mAdapter.addHeaderView(headView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Shown until the first services reply; showResult swaps in the no-data layout when that
        // reply leaves mList empty.
        mAdapter.setEmptyView(R.layout.include_refreshing);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Opens a screen only when the item's href maps to a class name; an unknown
                    // class is caught and only logged.
                    if (!Common.empty(UrlParse.getJumpClass(mList.get(position).getHref())))
                        Common.openActivity(getActivity(), UrlParse.getJumpClass(mList.get(position).getHref()), mList.get(position).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        mAdapter.setOnAgreeApplyClick(new ServiceCalendarAdapter_Worker.OnAgreeApplyClick() {
            @Override
            public void onAgreeApplyClick(View view, int position) {
                Map<String, String> map = new HashMap<>();
                // One is subtracted to turn the callback position into an mList index, since the
                // list sits below one header view; position 1 is mList entry 0.
                map.put("order_goods_id", mList.get(position - 1).getOrder_goods_id());
                map.put("order_id", mList.get(position - 1).getOrder_id());
                map.put("opera_type", "orderswpassapply");
                // The reply comes back to showResult under the swOrderOperation url, which then
                // reloads the day list.
                new HttpsPresenter(ServiceCalendarFragment_Worker.this, (Worker_MainActivity) getActivity()).request(map, "?s=api/order/swOrderOperation");
            }
        });

        mAdapter.setOnRefuseApplyClick(new ServiceCalendarAdapter_Worker.OnRefuseApplyClick() {
            @Override
            public void onRefuseApplyClick(View view, int position) {
                Map<String, String> map = new HashMap<>();
                map.put("order_goods_id", mList.get(position - 1).getOrder_goods_id());
                map.put("order_id", mList.get(position - 1).getOrder_id());
                // Sends the same fields as the agree action; only opera_type differs.
                map.put("opera_type", "orderswrejectapply");
                new HttpsPresenter(ServiceCalendarFragment_Worker.this, (Worker_MainActivity) getActivity()).request(map, "?s=api/order/swOrderOperation");
            }
        });

        // A horizontal manager whose smoothScrollToPosition uses CenterSmoothScroller, so a
        // selected month tab is scrolled with that scroller instead of the default one.
        linearLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext(), linearLayoutManager2);
                centerSmoothScroller.setTargetPosition(position);
                startSmoothScroll(centerSmoothScroller);
            }
        };
        mRecyclerView_Month.setLayoutManager(linearLayoutManager2);//设置主体部分rv的排列方式，这里使用最简单的线性布局
        mRecyclerView_Month.setItemAnimator(new DefaultItemAnimator());//设置加载删除动画
        mAdapter_Month = new CalendarMonthAdapter(mList_Month);
        mRecyclerView_Month.setAdapter(mAdapter_Month);

        mAdapter_Month.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Exactly one tab ends up checked: the tapped one.
                for (int pos = 0, count = mList_Month.size(); pos < count; pos++) {
                    if (pos == position)
                        mList_Month.get(pos).setCheck(true);
                    else
                        mList_Month.get(pos).setCheck(false);
                }
                // The tab title is parsed back with the same pattern it was built with, then
                // formatted as yyyy-MM-dd for jumpDate.
                long time = TimeUtil.stringToLong(mList_Month.get(position).getTitle(), "yyyy年/MM月");
                miui10Calendar.jumpDate(TimeUtil.longToString(time, "yyyy-MM-dd"));
            }
        });

        miui10Calendar.setOnCalendarStateChangedListener(new OnCalendarStateChangedListener() {
            @Override
            public void onCalendarStateChange(CalendarState calendarState) {
                // Keeps the fold arrow in step when the calendar changes state by a gesture, not
                // only through the fold button.
                if (calendarState == CalendarState.MONTH) {
                    btnFold.setImageResource(R.drawable.ic_arrow_up);
                } else if (calendarState == CalendarState.WEEK) {
                    btnFold.setImageResource(R.drawable.ic_arrow_down);
                }
            }
        });

        miui10Calendar.setOnCalendarMultipleChangedListener(new OnCalendarMultipleChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, List<LocalDate> localDates, List<LocalDate> list1, LocalDate currPagerLastDate) {
                // The painter gets the page's last date and is set on the calendar again, so the
                // new selection is drawn.
                painter.setSeletedDate(currPagerLastDate);
                miui10Calendar.setCalendarPainter(painter);
                // Saved before the forward loop below changes year and month in place; the month
                // request and showResult depend on these copies.
                curYear = year;
                curMonth = month;
                int tempYear = year;
                int tempMonth = month;

                mList_Month.clear();
                // Walks back 26 months from the shown one, newest first. When the month counter
                // reaches 0 it becomes 12 of the year before, so month 1 of year Y gives 12 of Y-1
                // first.
                for (int i = 25; i >= 0; i--) {
                    Worker_CalendarMonthModel calendarMonthModel = new Worker_CalendarMonthModel();
                    tempMonth--;
                    if (tempMonth == 0) {
                        tempMonth = 12;
                        tempYear--;
                    }
                    // Months below 10 get a leading zero, so month 3 gives the title Y年/03月, which
                    // matches the yyyy年/MM月 parse in the tab click.
                    if (tempMonth < 10)
                        calendarMonthModel.setTitle(tempYear + "年/0" + tempMonth + "月");
                    else
                        calendarMonthModel.setTitle(tempYear + "年/" + tempMonth + "月");
                    calendarMonthModel.setCheck(false);

                    mList_Month.add(calendarMonthModel);
                }
                // Reversed so the 26 earlier months run oldest to newest, ahead of the shown
                // month.
                Collections.reverse(mList_Month);

                String title = "";
                Worker_CalendarMonthModel calendarMonthModel1 = new Worker_CalendarMonthModel();
                // title is the shown month's tab text, used again below to find and check that
                // tab.
                if (month < 10)
                    title = year + "年/0" + month + "月";
                else
                    title = year + "年/" + month + "月";
                calendarMonthModel1.setTitle(title);
                calendarMonthModel1.setCheck(true);
                mList_Month.add(calendarMonthModel1);

                // Adds 26 later months, so the strip holds 26 + 1 + 26 = 53 tabs. A counter
                // reaching 13 wraps to 1 of the next year.
                for (int i = 0; i <= 25; i++) {
                    Worker_CalendarMonthModel calendarMonthModel2 = new Worker_CalendarMonthModel();
                    month++;
                    if (month == 13) {
                        month = 1;
                        year++;
                    }
                    if (month < 10)
                        calendarMonthModel2.setTitle(year + "年/0" + month + "月");
                    else
                        calendarMonthModel2.setTitle(year + "年/" + month + "月");
                    calendarMonthModel2.setCheck(false);
                    mList_Month.add(calendarMonthModel2);
                }

                // Only the shown month's title matches, at index 26, so that tab is checked and
                // scrolled to and all others are cleared.
                for (int i = 0, size = mList_Month.size(); i < size; i++) {
                    if (mList_Month.get(i).getTitle().equals(title)) {
                        mList_Month.get(i).setCheck(true);
                        linearLayoutManager2.smoothScrollToPosition(mRecyclerView_Month, new RecyclerView.State(), i);
                    } else
                        mList_Month.get(i).setCheck(false);
                }
                mAdapter_Month.notifyDataSetChanged();
                // 请求当月第一天起的服务状态
                Map<String, String> map = new HashMap<>();
                // Asks for the day flags from the first of the shown month, sent as epoch seconds.
                map.put("time", (TimeUtil.stringToLong(curYear + "-" + curMonth + "-01", "yyyy-MM-dd") / 1000) + "");
                // The reply goes through forShownMonth, so if the user pages on before it returns
                // it is dropped.
                new HttpsPresenter(forShownMonth(), (Worker_MainActivity) getActivity()).request(map, "?s=api/service/swMonthStatus", false);

                // The header date and the day list are updated only when the calendar reports a
                // last date for the page; otherwise the earlier day stays in place.
                if (currPagerLastDate != null) {
                    mTime.setText(TimeUtil.dateToString(currPagerLastDate.toDate(), "yyyy/MM/dd"));
                    time = (TimeUtil.dateToLong(currPagerLastDate.toDate()) / 1000) + "";
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("time", time);
                    new HttpsPresenter(ServiceCalendarFragment_Worker.this, (Worker_MainActivity) getActivity()).request(map1, "?s=api/order/getSWTodayServices", false);
                }
            }
        });

        // Before any calendar change, the list is loaded for the current moment, and this value is
        // also what a later agree or refuse reloads with.
        time = (System.currentTimeMillis() / 1000) + "";
        Map<String, String> map = new HashMap<>();
        map.put("time", time);
        new HttpsPresenter(ServiceCalendarFragment_Worker.this, (Worker_MainActivity) getActivity()).request(map, "?s=api/order/getSWTodayServices", false);
    }

    @OnClick({R.id.commonui_actionbar_right_container, R.id.mLayout_Fold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayout_Fold:
                // Toggles between week and month view and sets the arrow to match.
                if (miui10Calendar.getCalendarState() == CalendarState.WEEK) {
                    miui10Calendar.toMonth();
                    btnFold.setImageResource(R.drawable.ic_arrow_up);
                } else {
                    miui10Calendar.toWeek();
                    btnFold.setImageResource(R.drawable.ic_arrow_down);
                }
                break;
            case R.id.commonui_actionbar_right_container:
                miui10Calendar.setOnClickToaday(true);// 点击今天跳到今天
                // The jump moves the calendar to today's date.
                miui10Calendar.jumpDate(TimeUtil.longToString(System.currentTimeMillis(), "yyyy-MM-dd"));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void showResult(String code, String data, String url) {
        // Replies with any code other than "0" are ignored without a message.
        if (code.equals("0")) {
            if (url.equals("?s=api/service/swMonthStatus")) {
                if (!Common.empty(data)) {
                    // The reply is one string per day of the month. Index i is day i + 1, and "1"
                    // marks that day; a reply of ["0","1"] marks day 2 of curMonth.
                    List<String> list = JSON.parseArray(data, String.class);
                    mLocalDateList.clear();

                    for (int i = 0, size = list.size(); i < size; i++) {
                        if (list.get(i).equals("1")) {
                            LocalDate date = new LocalDate(curYear, curMonth, i + 1);
                            mLocalDateList.add(date);
                        }
                    }
                    // Replaces the calendar's selected dates with the marked days.
                    miui10Calendar.exchangeSelectDateList(mLocalDateList);
                }
            } else if (url.equals("?s=api/order/getSWTodayServices")) {
                // Cleared before parsing, so an empty reply leaves an empty list and the no-data
                // view.
                mList.clear();
                if (!Common.empty(data)) {
                    mList.addAll(JSON.parseArray(data, Worker_ServiceCalendarModel.class));
                }
                if (mList.size() == 0)
                    mAdapter.setEmptyView(R.layout.not_has_data);
                mAdapter.notifyDataSetChanged();
            } else if (url.equals("?s=api/order/swOrderOperation")) {
                ToastUtil.showShort("操作成功");
                // Reloads the day list for the same stored time, so the changed order shows its
                // new state.
                Map<String, String> map = new HashMap<>();
                map.put("time", time);
                new HttpsPresenter(ServiceCalendarFragment_Worker.this, (Worker_MainActivity) getActivity()).request(map, "?s=api/order/getSWTodayServices", false);
            }
        }
    }

    /**
     * Passes on a month-status reply only while the calendar still shows the month it was asked
     * for, so one month's day flags are never put on another.
     */
    private IBaseView forShownMonth() {
        // Copies the month at request time; the reply is compared against the month shown when it
        // arrives.
        final int askedYear = curYear, askedMonth = curMonth;
        return (code, data, url) -> {
            if (askedYear == curYear && askedMonth == curMonth) showResult(code, data, url);
        };
    }

    /**
     * Reloads the month status for the shown month and the service list for the shown day.
     */
    public void refreshData() {
        Map<String, String> map = new HashMap<>();
        map.put("time", (TimeUtil.stringToLong(curYear + "-" + curMonth + "-01", "yyyy-MM-dd") / 1000) + "");
        new HttpsPresenter(forShownMonth(), (Worker_MainActivity) getActivity()).request(map, "?s=api/service/swMonthStatus", false);//用来设置选中状态

        Map<String, String> map1 = new HashMap<>();
        // Uses the last shown day, or the time set in initView if the calendar has not changed
        // yet.
        map1.put("time", time);
        new HttpsPresenter(ServiceCalendarFragment_Worker.this, (Worker_MainActivity) getActivity()).request(map1, "?s=api/order/getSWTodayServices", false);
    }
}
