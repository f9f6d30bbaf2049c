// Stand-in for NCalendar's CalendarPainter type (com.necer), written from this app's calls: not the library's code.
package com.necer.painter;

/**
 * The type of the painter handed to Miui10Calendar.setCalendarPainter. The app calls no member of it
 * through this type; the stand-in calendar draws its days itself.
 */
public interface CalendarPainter {
}
