/*
 * Pairs a banner image with a link; both start empty, so a banner with no link returns an empty
 * href rather than null.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class User_HomePageModel_Banner extends BaseModel {
    private String img = "";
    private String href = "";

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
