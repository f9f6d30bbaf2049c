// Stand-in for NCalendar's OnCalendarStateChangedListener (com.necer), written from this app's calls: not the library's code.
package com.necer.listener;

import com.necer.enumeration.CalendarState;

/** Told when the calendar folds to a week or unfolds to a month. */
public interface OnCalendarStateChangedListener {
    void onCalendarStateChange(CalendarState calendarState);
}
