/*
 * Top of a four-level nesting: a year string with a list of TimeRangeModel_Month. Each month holds
 * TimeRangeModel_Day entries, and each day holds TimeRangeModel_Time ranges.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class TimeRangeModel extends BaseModel {
    private String year = "";
    /**
     * Starts as an empty list, so iteration needs no null check unless setYeardata stores null.
     */
    private List<TimeRangeModel_Month> yeardata = new ArrayList<>();

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<TimeRangeModel_Month> getYeardata() {
        return yeardata;
    }

    public void setYeardata(List<TimeRangeModel_Month> yeardata) {
        this.yeardata = yeardata;
    }
}
