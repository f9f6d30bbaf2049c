// Stand-in for NCalendar's BaseCalendar (com.necer), written from this app's calls: not the library's code.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.SelectedModel;

import org.joda.time.LocalDate;

/**
 * The day grid inside Miui10Calendar: a weekday header, then the days of the shown month (or of the
 * shown week when folded), Sunday first. Marked dates get a light disc, the selected date a solid
 * one. Taps select a date; horizontal flings turn the page; vertical flings fold and unfold.
 */
public class BaseCalendar extends View {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_WEEK = 0xFF999999;
    private static final int COLOR_ACCENT = 0xFF2CB163;
    private static final int COLOR_MARK = 0x332CB163;

    private final Miui10Calendar owner;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final float density;

    BaseCalendar(Context context, Miui10Calendar owner) {
        super(context);
        this.owner = owner;
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * density);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                LocalDate date = dateAt(e.getX(), e.getY());
                if (date != null) BaseCalendar.this.owner.onDateTapped(date);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Pages change at once on a horizontal fling, and the grid folds or unfolds at
                // once on a vertical fling. In NCalendar, pages are swiped in a pager and folding
                // follows the drag.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    BaseCalendar.this.owner.turnPage(velocityX < 0 ? 1 : -1);
                } else if (velocityY < 0) {
                    BaseCalendar.this.owner.toWeek();
                } else {
                    BaseCalendar.this.owner.toMonth();
                }
                return true;
            }
        });
    }

    private float headerHeight() {
        return 32 * density;
    }

    private float rowHeight() {
        return 48 * density;
    }

    /** First cell of the grid: the Sunday on or before the month's first day (or the anchor's week). */
    private LocalDate firstCell() {
        LocalDate from = owner.state == CalendarState.MONTH ? owner.anchor.withDayOfMonth(1) : owner.anchor;
        return from.minusDays(from.getDayOfWeek() % 7);
    }

    private int rowCount() {
        if (owner.state == CalendarState.WEEK) return 1;
        LocalDate first = owner.anchor.withDayOfMonth(1);
        int cells = first.getDayOfWeek() % 7 + first.dayOfMonth().getMaximumValue();
        return (cells + 6) / 7;
    }

    /** Whether the date belongs to the shown page (the month, or the folded week). */
    boolean isOnPage(LocalDate date) {
        if (owner.state == CalendarState.WEEK) {
            LocalDate first = firstCell();
            return !date.isBefore(first) && date.isBefore(first.plusDays(7));
        }
        return date.getYear() == owner.anchor.getYear() && date.getMonthOfYear() == owner.anchor.getMonthOfYear();
    }

    private LocalDate dateAt(float x, float y) {
        if (y < headerHeight() || getWidth() == 0) return null;
        int column = Math.min(6, (int) (x / (getWidth() / 7f)));
        int row = (int) ((y - headerHeight()) / rowHeight());
        if (row >= rowCount()) return null;
        LocalDate date = firstCell().plusDays(row * 7 + column);
        return isOnPage(date) ? date : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (headerHeight() + rowCount() * rowHeight());
        setMeasuredDimension(width, height);
    }

    /**
     * Drawing uses fixed colours and never asks the CalendarPainter passed to setCalendarPainter.
     * NCalendar draws every day through that painter.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float baseline = (textPaint.descent() + textPaint.ascent()) / 2;

        textPaint.setColor(COLOR_WEEK);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_DAYS[i], cellWidth * (i + 0.5f), headerHeight() / 2 - baseline, textPaint);
        }

        LocalDate today = new LocalDate();
        LocalDate first = firstCell();
        float radius = Math.min(cellWidth, rowHeight()) * 0.4f;
        for (int row = 0; row < rowCount(); row++) {
            for (int column = 0; column < 7; column++) {
                LocalDate date = first.plusDays(row * 7 + column);
                if (!isOnPage(date)) continue;
                float cx = cellWidth * (column + 0.5f);
                float cy = headerHeight() + rowHeight() * (row + 0.5f);
                boolean selected = date.equals(owner.focus);
                if (selected) {
                    fillPaint.setColor(COLOR_ACCENT);
                    canvas.drawCircle(cx, cy, radius, fillPaint);
                } else if (owner.mode == SelectedModel.MULTIPLE && owner.marks.contains(date)) {
                    fillPaint.setColor(COLOR_MARK);
                    canvas.drawCircle(cx, cy, radius, fillPaint);
                }
                textPaint.setColor(selected ? Color.WHITE : date.equals(today) ? COLOR_ACCENT : COLOR_TEXT);
                canvas.drawText(String.valueOf(date.getDayOfMonth()), cx, cy - baseline, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }
}
