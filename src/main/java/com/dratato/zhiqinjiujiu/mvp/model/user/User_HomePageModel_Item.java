/*
 * Describes one home page section: title, subtitle, link, right-hand text, two colour strings and
 * a list of service categories.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * items are service categories; the home page reads pic, category_name and href from them.
 */
public class User_HomePageModel_Item extends BaseModel {
    private String title = "";
    private String sub_tit = "";
    /**
     * href is the section's own link, separate from each category's href.
     */
    private String href = "";
    private String righttext = "";
    /**
     * t_color and b_color are kept as text and are not parsed here; an empty default is passed on
     * unchanged to whatever reads the colour.
     */
    private String t_color = "";
    private String b_color = "";
    /**
     * The list is created per section and getItems returns it live; setItems stores the caller's
     * list without copying, so later changes to that list show up here.
     */
    private List<User_ServiceListModel> items = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_tit() {
        return sub_tit;
    }

    public void setSub_tit(String sub_tit) {
        this.sub_tit = sub_tit;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getRighttext() {
        return righttext;
    }

    public void setRighttext(String righttext) {
        this.righttext = righttext;
    }

    public String getT_color() {
        return t_color;
    }

    public void setT_color(String t_color) {
        this.t_color = t_color;
    }

    public String getB_color() {
        return b_color;
    }

    public void setB_color(String b_color) {
        this.b_color = b_color;
    }

    public List<User_ServiceListModel> getItems() {
        return items;
    }

    public void setItems(List<User_ServiceListModel> items) {
        this.items = items;
    }
}
