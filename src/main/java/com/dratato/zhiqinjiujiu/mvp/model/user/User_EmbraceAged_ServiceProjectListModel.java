/*
 * Holds one service project entry: an apply flag, id, picture, name, HTML and text descriptions,
 * apply and status texts, a registration time and a link. Strings start empty and can_apply starts
 * at 0; accessors only read or write their own field.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class User_EmbraceAged_ServiceProjectListModel extends BaseModel {

    /**
     * can_apply is an int, not a boolean; a fresh instance reads 0 until the setter stores another
     * value.
     */
    private int can_apply = 0;
    private String id = "";
    private String pic = "";
    private String project_name = "";
    /**
     * project_html and project_text are kept separately; setting one leaves the other unchanged.
     */
    private String project_html = "";
    private String project_text = "";
    private String apply_text = "";
    private String statues_title = "";
    private String reg_time = "";
    private String href = "";

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getCan_apply() {
        return can_apply;
    }

    public void setCan_apply(int can_apply) {
        this.can_apply = can_apply;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProject_name() {
        return project_name;
    }

    /**
     * The href accessors sit between getProject_name and setProject_name; href starts empty like
     * the other strings.
     */
    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_html() {
        return project_html;
    }

    public void setProject_html(String project_html) {
        this.project_html = project_html;
    }

    public String getProject_text() {
        return project_text;
    }

    public void setProject_text(String project_text) {
        this.project_text = project_text;
    }

    public String getApply_text() {
        return apply_text;
    }

    public void setApply_text(String apply_text) {
        this.apply_text = apply_text;
    }

    public String getStatues_title() {
        return statues_title;
    }

    public void setStatues_title(String statues_title) {
        this.statues_title = statues_title;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }
}
