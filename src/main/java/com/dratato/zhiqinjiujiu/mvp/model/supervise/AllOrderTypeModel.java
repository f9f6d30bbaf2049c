/*
 * Holds two string filter values, star and time, with plain getters and setters; both start as
 * empty strings rather than null.
 */
package com.dratato.zhiqinjiujiu.mvp.model.supervise;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class AllOrderTypeModel extends BaseModel {
    /**
     * With empty-string defaults, either filter can be read without a null check until a setter
     * stores null.
     */
    private String star_filter = "";
    private String time_filter = "";

    public String getStar_filter() {
        return star_filter;
    }

    public void setStar_filter(String star_filter) {
        this.star_filter = star_filter;
    }

    public String getTime_filter() {
        return time_filter;
    }

    public void setTime_filter(String time_filter) {
        this.time_filter = time_filter;
    }
}
