/*
 * Pairs a home page message title with a link; both start as empty strings, so an unset message
 * returns blanks, not null.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class User_HomePageModel_Message extends BaseModel {
    private String title = "";
    private String href = "";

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
}
