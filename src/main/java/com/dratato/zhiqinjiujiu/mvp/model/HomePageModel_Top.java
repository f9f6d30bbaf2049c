/*
 * Bean with title and icon strings plus a list of User_HomePageModel_Message entries.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

import com.dratato.zhiqinjiujiu.mvp.model.user.User_HomePageModel_Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists entries are the marquee lines, the same kind as the user home page msgs.
 */
public class HomePageModel_Top extends BaseModel {
    private String title = "";
    private String icon = "";
    /**
     * Starts as an empty ArrayList. getLists returns this same list, not a copy, so a caller's
     * changes show in the bean. setLists replaces the list, and null is accepted.
     */
    private List<User_HomePageModel_Message> lists = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<User_HomePageModel_Message> getLists() {
        return lists;
    }

    public void setLists(List<User_HomePageModel_Message> lists) {
        this.lists = lists;
    }
}
