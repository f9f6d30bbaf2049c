/*
 * Bean with title and bg_color strings plus count and money floats, defaulting to "" and 0.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

public class ProportionalAnalysisModel_Item extends BaseModel {
    private String title = "";
    private float count = 0;
    /**
     * A float keeps only about seven significant digits; for example, 123456.78 is stored as
     * 123456.78125.
     */
    private float money = 0;
    private String bg_color = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }
}
