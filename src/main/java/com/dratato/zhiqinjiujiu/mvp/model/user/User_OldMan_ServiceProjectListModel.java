/*
 * Holds one entry in a service project list: names, picture, unit text, memo, HTML text, price and
 * goods id as strings, plus two int flags. Every field has a non-null default and a plain getter
 * and setter, with no checks or derived values.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class User_OldMan_ServiceProjectListModel extends BaseModel {
    /**
     * The is_over and is_full flags default to 0. Nothing here limits them to 0 or 1, so callers
     * must compare against the exact values they expect.
     */
    private int is_over = 0;
    private int is_full = 0;
    private String service_name = "";
    private String pic = "";
    private String unit_text = "";
    private String memo = "";
    private String goods_html = "";
    /**
     * The price is kept as text, so any arithmetic needs the caller to parse it first.
     */
    private String price = "";
    /**
     * goods_id is a string here, the same type as in the service list item.
     */
    private String goods_id = "";

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIs_over() {
        return is_over;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    public int getIs_full() {
        return is_full;
    }

    public void setIs_full(int is_full) {
        this.is_full = is_full;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUnit_text() {
        return unit_text;
    }

    public void setUnit_text(String unit_text) {
        this.unit_text = unit_text;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getGoods_html() {
        return goods_html;
    }

    public void setGoods_html(String goods_html) {
        this.goods_html = goods_html;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
}
