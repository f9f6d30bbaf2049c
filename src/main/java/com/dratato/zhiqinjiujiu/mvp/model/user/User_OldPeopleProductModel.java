/*
 * Holds one product entry: id, s_id, link, picture, goods name, description, price and an
 * isbespeak value.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class User_OldPeopleProductModel extends BaseModel {
    private String id = "";
    /**
     * s_id is a second identifier stored beside id; this class keeps the two independent.
     */
    private String s_id = "";
    private String href = "";
    private String pic = "";
    private String goods_name = "";
    private String desc = "";
    /**
     * price is text, so arithmetic needs the caller to parse it; the empty default does not parse
     * as a number.
     */
    private String price = "";
    /**
     * isbespeak is an int starting at 0, so a product whose value was never set reads as 0.
     */
    private int isbespeak = 0;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIsbespeak() {
        return isbespeak;
    }

    public void setIsbespeak(int isbespeak) {
        this.isbespeak = isbespeak;
    }
}
