/*
 * Holds one message center entry: title, sub line, content, icon, link, type, two time strings, an
 * unread value and an is_read int.
 */
package com.dratato.zhiqinjiujiu.mvp.model.worker;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class Worker_MessageCenterModel extends BaseModel {
    private String title = "";
    private String sub = "";
    private String content = "";
    private String icon = "";
    private String href = "";
    /**
     * type is text, so any choice the caller makes on it is a string comparison.
     */
    private String type = "";
    /**
     * time and create_time are both kept as text, side by side; neither is derived from the other.
     */
    private String time = "";
    private String create_time = "";
    /**
     * unread is text while is_read is an int starting at 0; the two are stored separately, and
     * this class does not keep them consistent.
     */
    private String unread = "";
    private int is_read = 0;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }
}
