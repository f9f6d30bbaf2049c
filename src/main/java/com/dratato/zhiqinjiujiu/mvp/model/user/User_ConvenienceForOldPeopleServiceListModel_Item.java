/*
 * Holds one entry used by both convenience list models: id, title, HTML content and its text form,
 * picture, link, sort value and update time. All string fields start empty and is_sort starts at
 * 0; accessors only read or write their own field.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class User_ConvenienceForOldPeopleServiceListModel_Item extends BaseModel {

    private String id = "";
    private String article_title = "";
    /**
     * html_content and html_text are separate fields; setting one does not update the other.
     */
    private String html_content = "";
    private String html_text = "";
    private String pic = "";
    private String href = "";
    /**
     * is_sort is an int starting at 0; this class applies no ordering itself.
     */
    private int is_sort = 0;
    private String update_time = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getHtml_content() {
        return html_content;
    }

    public void setHtml_content(String html_content) {
        this.html_content = html_content;
    }

    public String getHtml_text() {
        return html_text;
    }

    public void setHtml_text(String html_text) {
        this.html_text = html_text;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getIs_sort() {
        return is_sort;
    }

    public void setIs_sort(int is_sort) {
        this.is_sort = is_sort;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
