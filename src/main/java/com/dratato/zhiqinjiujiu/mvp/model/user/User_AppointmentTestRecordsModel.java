/*
 * Describes one appointment record: order item id, status text, category and service names, money
 * and registration time, a coordinate pair and a nested station. The nested station is created
 * along with the model, so getStation_info never returns null unless setStation_info is given
 * null.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class User_AppointmentTestRecordsModel extends BaseModel {
    private String order_goods_id = "";
    /**
     * statues holds the status as text rather than as a number.
     */
    private String statues = "";
    private String category_name = "";
    private String service_name = "";
    private String goods_money = "";
    private String reg_time = "";
    /**
     * lat and lng are doubles defaulting to 0, unlike the nested station's lat and lng, which are
     * strings; a record whose coordinates were never set reads as 0, 0.
     */
    private double lat = 0;
    private double lng = 0;
    /**
     * Setting a new station replaces the reference, so changes made through the old station object
     * are no longer seen by this record.
     */
    private User_StationListModel_Item station_info = new User_StationListModel_Item();

    public String getOrder_goods_id() {
        return order_goods_id;
    }

    public void setOrder_goods_id(String order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public String getStatues() {
        return statues;
    }

    public void setStatues(String statues) {
        this.statues = statues;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public void setGoods_money(String goods_money) {
        this.goods_money = goods_money;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public User_StationListModel_Item getStation_info() {
        return station_info;
    }

    public void setStation_info(User_StationListModel_Item station_info) {
        this.station_info = station_info;
    }
}
