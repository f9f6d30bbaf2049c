/*
 * Holds one home care entry: title, sub_tit, image, an HTML text body and a link, each as text
 * that starts empty.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class User_HomeCareListModel extends BaseModel {
    private String title = "";
    private String sub_tit = "";
    private String img = "";
    /**
     * html_text and href are separate strings, so an entry can carry inline markup, a link, both
     * or neither; the empty string is the unset default.
     */
    private String html_text = "";
    private String href = "";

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getHtml_text() {
        return html_text;
    }

    public void setHtml_text(String html_text) {
        this.html_text = html_text;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
