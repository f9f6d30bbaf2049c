/*
 * Leaf of the nesting: one range string, empty until set.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

public class TimeRangeModel_Time extends BaseModel {
    private String range = "";

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }
}
