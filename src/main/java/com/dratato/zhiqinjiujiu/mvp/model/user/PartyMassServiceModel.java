/*
 * Carries one service entry: time strings, ids, a picture, a title and article title, an
 * evaluation text and three HTML-bearing strings. Every field is a String that starts empty, and
 * each getter and setter touches only its own field, so an unset field reads as "" rather than
 * null.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class PartyMassServiceModel extends BaseModel {

    /**
     * begin_time, create_time and end_time are kept as raw strings; no parsing, and no check that
     * begin comes before end, happens here.
     */
    private String begin_time = "";
    private String create_time = "";
    private String end_time = "";
    private String id = "";

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    /**
     * s_id is stored separately from id; the class never copies one into the other.
     */
    private String s_id = "";
    private String pic = "";
    /**
     * service_end_html, service_html and html_content are three independent strings; setting one
     * does not change the others.
     */
    private String service_end_html = "";
    private String service_html = "";
    private String title = "";

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    private String article_title = "";
    private String eva_text = "";

    public String getHtml_content() {
        return html_content;
    }

    public void setHtml_content(String html_content) {
        this.html_content = html_content;
    }

    private String html_content = "";

    public String getEva_text() {
        return eva_text;
    }

    public void setEva_text(String eva_text) {
        this.eva_text = eva_text;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getService_end_html() {
        return service_end_html;
    }

    public void setService_end_html(String service_end_html) {
        this.service_end_html = service_end_html;
    }

    public String getService_html() {
        return service_html;
    }

    public void setService_html(String service_html) {
        this.service_html = service_html;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
