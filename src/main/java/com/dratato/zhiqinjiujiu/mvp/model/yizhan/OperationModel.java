/*
 * Bundles five text values that describe one operation entry, each defaulting to an empty string
 * and reached through a getter and setter that store values unchanged.
 */
package com.dratato.zhiqinjiujiu.mvp.model.yizhan;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class OperationModel extends BaseModel {
    private String title="";
    private String href="";
    /**
     * b_color and t_color are kept as raw strings; turning them into colour values, and handling
     * the empty default, is up to callers.
     */
    private String b_color="";
    private String t_color="";
    private String opera_type="";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getB_color() {
        return b_color;
    }

    public void setB_color(String b_color) {
        this.b_color = b_color;
    }

    public String getT_color() {
        return t_color;
    }

    public void setT_color(String t_color) {
        this.t_color = t_color;
    }

    public String getOpera_type() {
        return opera_type;
    }

    public void setOpera_type(String opera_type) {
        this.opera_type = opera_type;
    }
}
