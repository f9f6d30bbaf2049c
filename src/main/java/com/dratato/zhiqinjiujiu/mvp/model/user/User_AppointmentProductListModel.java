/*
 * Holds one row of an appointment product list: picture, goods and station names, creation time,
 * price and an is_conduct value, all as text that starts empty.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class User_AppointmentProductListModel extends BaseModel {
    private String pic = "";
    private String goods_name = "";
    private String station_name = "";
    private String create_time = "";
    /**
     * price is text, so it is shown as given and must be parsed by the caller before any
     * arithmetic.
     */
    private String price = "";
    /**
     * is_conduct is a string, not a boolean, so any test of it is a text comparison; an unset row
     * holds the empty default.
     */
    private String is_conduct = "";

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

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIs_conduct() {
        return is_conduct;
    }

    public void setIs_conduct(String is_conduct) {
        this.is_conduct = is_conduct;
    }
}
