/*
 * Bean with three string fields, title, href and unread, all starting empty. unread is held as
 * text, so any numeric use needs parsing by the caller.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

public class HomePageModel_Bottom extends BaseModel {
    private String title = "";
    private String href = "";
    private String unread = "";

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

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }
}
