/*
 * Pairs a video description with its url; both default to empty strings, so an unset entry returns
 * blanks rather than null.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class User_VideolListModel extends BaseModel {
    private String desc = "";
    private String url = "";

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
