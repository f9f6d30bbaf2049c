// Stand-in for Android-PickerView 4.x TimePickerView (com.bigkoo.pickerview), written from this app's calls: not the library's code.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Year / month / day wheels limited to the range; submit reports the chosen day (time 00:00:00). */
public class TimePickerView extends BasePickerView {

    private final NumberPicker yearWheel, monthWheel, dayWheel;
    private final int startYear, startMonth, startDay, endYear, endMonth, endDay;
    private int year, month, day;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1);
        }
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31);
        }
        startYear = start.get(Calendar.YEAR);
        startMonth = start.get(Calendar.MONTH) + 1;
        startDay = start.get(Calendar.DAY_OF_MONTH);
        endYear = end.get(Calendar.YEAR);
        endMonth = end.get(Calendar.MONTH) + 1;
        endDay = end.get(Calendar.DAY_OF_MONTH);

        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        long time = Math.max(start.getTimeInMillis(), Math.min(end.getTimeInMillis(), date.getTimeInMillis()));
        Calendar chosen = Calendar.getInstance();
        chosen.setTimeInMillis(time);
        year = chosen.get(Calendar.YEAR);
        month = chosen.get(Calendar.MONTH) + 1;
        day = chosen.get(Calendar.DAY_OF_MONTH);

        boolean[] type = options.type;
        yearWheel = addWheel(options.cyclic, type == null || type[0]);
        monthWheel = addWheel(options.cyclic, type == null || type[1]);
        dayWheel = addWheel(options.cyclic, type == null || type[2]);

        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                year = startYear + newVal;
                refreshMonths();
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                month = minMonth() + newVal;
                refreshDays();
            }
        });
        dayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                day = minDay() + newVal;
            }
        });

        List<String> years = new ArrayList<>();
        for (int y = startYear; y <= endYear; y++) years.add(y + options.timeLabels[0]);
        setValues(yearWheel, years, year - startYear);
        refreshMonths();
    }

    private int minMonth() {
        return year == startYear ? startMonth : 1;
    }

    private int maxMonth() {
        return year == endYear ? endMonth : 12;
    }

    private int minDay() {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int maxDay() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(endDay, last) : last;
    }

    private void refreshMonths() {
        month = Math.max(minMonth(), Math.min(maxMonth(), month));
        List<String> months = new ArrayList<>();
        for (int m = minMonth(); m <= maxMonth(); m++) months.add(m + options.timeLabels[1]);
        setValues(monthWheel, months, month - minMonth());
        refreshDays();
    }

    private void refreshDays() {
        day = Math.max(minDay(), Math.min(maxDay(), day));
        List<String> days = new ArrayList<>();
        for (int d = minDay(); d <= maxDay(); d++) days.add(d + options.timeLabels[2]);
        setValues(dayWheel, days, day - minDay());
    }

    @Override
    void onSubmit() {
        if (options.timeSelectListener == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, 0, 0, 0);
        options.timeSelectListener.onTimeSelect(c.getTime(), null);
    }
}
