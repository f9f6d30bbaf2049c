// Stand-in for NCalendar's OnCalendarChangedListener (com.necer), written from this app's calls: not the library's code.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

/** Told the shown page (year, 1-based month) and its selected date (null when none is on the page). */
public interface OnCalendarChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}
