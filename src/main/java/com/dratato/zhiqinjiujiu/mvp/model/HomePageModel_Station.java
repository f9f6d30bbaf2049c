/*
 * Bean with two string fields, s_name and s_add, both starting empty so the getters return ""
 * until set.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

public class HomePageModel_Station extends BaseModel {
    private String s_name = "";
    private String s_add = "";

    public String getS_name() {
        return s_name;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    public String getS_add() {
        return s_add;
    }

    public void setS_add(String s_add) {
        this.s_add = s_add;
    }
}
