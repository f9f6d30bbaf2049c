/*
 * Holds one price level option: title, value and price as text, an int level and a check flag.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class User_ServiceListModel_PriceLevel extends BaseModel {
    private String title = "";
    private String value = "";
    /**
     * price and value are separate strings, and neither is computed from level; this class keeps
     * none of them in step, so a caller changing one must set the others itself.
     */
    private String price = "";
    private int level = 0;
    private boolean check = false;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
