package com.dratato.zhiqinjiujiu.mvp.model;

/**
 * sub_item is a JSON array held in a string, for example ["98%","120"].
 */
public class HomePageModel_ItemsInfo extends BaseModel {
    private float score = 0;
    private String sub_item = "";

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getSub_item() {
        return sub_item;
    }

    public void setSub_item(String sub_item) {
        this.sub_item = sub_item;
    }
}
