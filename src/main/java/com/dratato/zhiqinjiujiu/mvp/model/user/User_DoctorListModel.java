/*
 * Holds one doctor entry: id, name, age, sex, two image strings, an HTML text body and an
 * is_canget value.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class User_DoctorListModel extends BaseModel {
    private String id = "";
    private String name = "";
    private String age = "";
    /**
     * sex is an int here, while User_OldManDetailModel keeps sex as text, so code moving values
     * between them must convert.
     */
    private int sex = 0;
    private String img = "";
    private String bg_img = "";
    /**
     * html_text holds markup as a plain string; this class neither parses nor checks it.
     */
    private String html_text = "";
    /**
     * is_canget is an int starting at 0, so a doctor entry left unset reads as 0.
     */
    private int is_canget = 0;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getBg_img() {
        return bg_img;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public String getHtml_text() {
        return html_text;
    }

    public void setHtml_text(String html_text) {
        this.html_text = html_text;
    }

    public int getIs_canget() {
        return is_canget;
    }

    public void setIs_canget(int is_canget) {
        this.is_canget = is_canget;
    }
}
