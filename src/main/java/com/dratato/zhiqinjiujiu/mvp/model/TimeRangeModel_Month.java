/*
 * Month level of the nesting: a month string with its TimeRangeModel_Day entries. The list starts
 * as an empty ArrayList, so iteration is null-free unless setMonthdata stores null.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class TimeRangeModel_Month extends BaseModel {
    private String month = "";
    private List<TimeRangeModel_Day> monthdata = new ArrayList<>();

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<TimeRangeModel_Day> getMonthdata() {
        return monthdata;
    }

    public void setMonthdata(List<TimeRangeModel_Day> monthdata) {
        this.monthdata = monthdata;
    }
}
