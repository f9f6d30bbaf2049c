/*
 * Day level of the nesting: a day string with its TimeRangeModel_Time entries. The list starts as
 * an empty ArrayList, so iteration needs no null check unless setDaydata stores null.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class TimeRangeModel_Day extends BaseModel {
    private String day = "";
    private List<TimeRangeModel_Time> daydata = new ArrayList<>();

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<TimeRangeModel_Time> getDaydata() {
        return daydata;
    }

    public void setDaydata(List<TimeRangeModel_Time> daydata) {
        this.daydata = daydata;
    }
}
