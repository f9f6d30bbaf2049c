// Stand-in for the app's forked NCalendar OnCalendarMultipleChangedListener (com.necer), written from this app's calls: not the library's code.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * Multiple-selection change: the shown page (year, 1-based month), the marked dates on this page,
 * all marked dates, and the last tapped date on this page (null when none).
 */
public interface OnCalendarMultipleChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, List<LocalDate> currPagerSelectList,
                          List<LocalDate> allSelectList, LocalDate currPagerLastDate);
}
