/*
 * Holds one capital detail row: a title, a money amount and a creation time, all as text. money is
 * not parsed here, so any total needs the caller to convert each value first.
 */
package com.dratato.zhiqinjiujiu.mvp.model.worker;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class Worker_CapitalDetailListModel_Item extends BaseModel {
    private String title = "";
    private String money = "";
    private String create_time = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
