/*
 * Holds a single title string, empty by default, on top of BaseModel.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

public class RedEnvelopesModel extends BaseModel {
    private String title = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
