// Stand-in for the app's forked NCalendar Miui10Calendar (com.necer), written from this app's calls: not the library's code.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarMultipleChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * A foldable month calendar: its first child is the day grid (a BaseCalendar); children from XML
 * follow below it. The shown page is the month of {@code anchor} (or its week when folded).
 * Change listeners fire on the first page, on jumpDate, toToday, page turns and date taps, with the
 * page's year and 1-based month. In MULTIPLE mode the marked dates come from
 * exchangeSelectDateList and a tap only moves the "last date"; jumpDate moves it only after
 * setOnClickToaday(true).
 */
public class Miui10Calendar extends LinearLayout {

    SelectedModel mode = SelectedModel.SINGLE_SELECTED;
    CalendarState state = CalendarState.MONTH;
    LocalDate anchor = new LocalDate();
    LocalDate focus = new LocalDate();
    List<LocalDate> marks = new ArrayList<>();

    private final BaseCalendar grid;
    private CalendarPainter painter;
    private boolean clickToday;
    private boolean firstChangePosted;
    private OnCalendarStateChangedListener stateListener;
    private OnCalendarChangedListener changedListener;
    private OnCalendarMultipleChangedListener multipleListener;

    public Miui10Calendar(Context context) {
        this(context, null);
    }

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        grid = new BaseCalendar(context, this);
        addView(grid, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setSelectedMode(SelectedModel selectedModel) {
        mode = selectedModel;
        grid.invalidate();
    }

    public void setCalendarPainter(CalendarPainter calendarPainter) {
        painter = calendarPainter;
        grid.invalidate();
    }

    /** Shows the page of the date ("yyyy-MM-dd"). */
    public void jumpDate(String formatDate) {
        String[] parts = formatDate.trim().split("-");
        LocalDate date = new LocalDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        anchor = date;
        if (mode != SelectedModel.MULTIPLE || clickToday) focus = date;
        clickToday = false;
        pageChanged();
    }

    /** When true, the next jumpDate also makes its date the selected ("last") date. */
    public void setOnClickToaday(boolean clickToday) {
        this.clickToday = clickToday;
    }

    /** Replaces the marked dates (a copy is kept). */
    public void exchangeSelectDateList(List<LocalDate> dateList) {
        marks = new ArrayList<>(dateList);
        grid.invalidate();
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        stateListener = listener;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        changedListener = listener;
        postFirstChange();
    }

    public void setOnCalendarMultipleChangedListener(OnCalendarMultipleChangedListener listener) {
        multipleListener = listener;
        postFirstChange();
    }

    public CalendarState getCalendarState() {
        return state;
    }

    public void toMonth() {
        setState(CalendarState.MONTH);
    }

    public void toWeek() {
        if (state == CalendarState.MONTH && focus != null && grid.isOnPage(focus)) anchor = focus;
        setState(CalendarState.WEEK);
    }

    public void toToday() {
        anchor = new LocalDate();
        focus = anchor;
        pageChanged();
    }

    // ---------------------------------------------------------------- used by the grid

    void onDateTapped(LocalDate date) {
        anchor = date;
        focus = date;
        pageChanged();
    }

    void turnPage(int direction) {
        if (state == CalendarState.WEEK) {
            anchor = anchor.plusWeeks(direction);
            if (mode != SelectedModel.MULTIPLE && focus != null) {
                focus = focus.plusWeeks(direction);
                anchor = focus;
            }
        } else {
            anchor = anchor.plusMonths(direction).withDayOfMonth(1);
            if (mode != SelectedModel.MULTIPLE) {
                LocalDate today = new LocalDate();
                boolean thisMonth = today.getYear() == anchor.getYear() && today.getMonthOfYear() == anchor.getMonthOfYear();
                focus = thisMonth ? today : anchor;
                anchor = focus;
            }
        }
        pageChanged();
    }

    // ---------------------------------------------------------------- internals

    private void setState(CalendarState newState) {
        if (state == newState) return;
        state = newState;
        grid.requestLayout();
        grid.invalidate();
        if (stateListener != null) stateListener.onCalendarStateChange(newState);
    }

    private void postFirstChange() {
        if (firstChangePosted) return;
        firstChangePosted = true;
        post(new Runnable() {
            @Override
            public void run() {
                fireChange();
            }
        });
    }

    private void pageChanged() {
        grid.requestLayout();
        grid.invalidate();
        fireChange();
    }

    private void fireChange() {
        int year = anchor.getYear();
        int month = anchor.getMonthOfYear();
        LocalDate pageDate = focus != null && grid.isOnPage(focus) ? focus : null;
        if (changedListener != null) changedListener.onCalendarChange(grid, year, month, pageDate);
        if (multipleListener != null) {
            List<LocalDate> pageMarks = new ArrayList<>();
            for (LocalDate date : marks) if (grid.isOnPage(date)) pageMarks.add(date);
            multipleListener.onCalendarChange(grid, year, month, pageMarks, new ArrayList<>(marks), pageDate);
        }
    }
}
