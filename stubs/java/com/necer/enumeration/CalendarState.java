// Stand-in for NCalendar's CalendarState (com.necer), written from this app's calls: not the library's code.
package com.necer.enumeration;

/** Whether the calendar shows a whole month or is folded to one week. */
public enum CalendarState {
    MONTH, WEEK
}
