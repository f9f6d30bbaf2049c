/*
 * Holds one project type entry: title, sub_title, r_title and pic. All are text defaulting to
 * empty strings, so a partly filled entry still returns non-null values.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class User_EmbraceAgedProjectTypeListModel_Item extends BaseModel {
    private String title = "";
    private String sub_title = "";
    /**
     * r_title is a third title string kept apart from title and sub_title; nothing here derives
     * one from another.
     */
    private String r_title = "";
    private String pic = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getR_title() {
        return r_title;
    }

    public void setR_title(String r_title) {
        this.r_title = r_title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
