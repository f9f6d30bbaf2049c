/*
 * Holds one advertisement's title, link and image strings, plus an int time that defaults to 3.
 * The strings start empty rather than null, so the getters return non-null values unless a setter
 * is given null.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

public class ADModel extends BaseModel {

    private String title = "";
    private String ad_href = "";
    private String ad_image = "";
    private int time = 3;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAd_href() {
        return ad_href;
    }

    public void setAd_href(String ad_href) {
        this.ad_href = ad_href;
    }

    public String getAd_image() {
        return ad_image;
    }

    public void setAd_image(String ad_image) {
        this.ad_image = ad_image;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
