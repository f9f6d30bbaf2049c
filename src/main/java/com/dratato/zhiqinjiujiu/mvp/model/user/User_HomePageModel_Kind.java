/*
 * Holds one category entry of the kind kept in the home-page model's cates list. It has two int
 * fields and four string fields, each reached through a plain getter and setter.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class User_HomePageModel_Kind extends BaseModel {
    /**
     * Both int fields default to 0, and nothing here checks their range.
     */
    private int type = 0;
    private int is_introduction = 0;
    /**
     * The string fields default to "", so an unset field reads as empty text rather than null.
     */
    private String unit_text = "";
    private String service_html = "";
    private String img_path = "";
    private String href = "";

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_introduction() {
        return is_introduction;
    }

    public void setIs_introduction(int is_introduction) {
        this.is_introduction = is_introduction;
    }

    public String getUnit_text() {
        return unit_text;
    }

    public void setUnit_text(String unit_text) {
        this.unit_text = unit_text;
    }

    public String getService_html() {
        return service_html;
    }

    public void setService_html(String service_html) {
        this.service_html = service_html;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
