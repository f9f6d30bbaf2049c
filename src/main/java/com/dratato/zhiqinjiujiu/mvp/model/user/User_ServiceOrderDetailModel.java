/*
 * Holds one ordered service: category and service names, the money total as text, order ids, a
 * previous time, sw details, the service times, the quantity and the duration. Each field has a
 * plain getter and setter with no validation or derived values. Its sw_id, sw_level, sw_info,
 * serviceTime and duration fields have the same names and types as those in the service list item.
 * Moving values between the two classes is left to callers.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class User_ServiceOrderDetailModel extends BaseModel {
    private String category_name = "";
    /**
     * The money amount is a string, so totals or comparisons need parsing by the caller.
     */
    private String goods_money = "";
    private String order_id = "";
    private String order_goods_id = "";
    /**
     * old_time is kept as text, and nothing here parses it or checks its format.
     */
    private String old_time = "";
    private String sw_info = "";
    private String sw_id = "";
    private int sw_level = 1;
    private String service_name = "";
    /**
     * The service times start as an empty list, so callers can iterate without a null check unless
     * the setter stores null.
     */
    private List<String> serviceTime = new ArrayList<>();
    /**
     * The quantity defaults to 1 here, while the service list item starts at 0.
     */
    private int num = 1;
    /**
     * Duration is a float defaulting to 0, so fractional lengths are kept.
     */
    private float duration = 0;

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public int getSw_level() {
        return sw_level;
    }

    public void setSw_level(int sw_level) {
        this.sw_level = sw_level;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public void setGoods_money(String goods_money) {
        this.goods_money = goods_money;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_goods_id() {
        return order_goods_id;
    }

    public void setOrder_goods_id(String order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public String getOld_time() {
        return old_time;
    }

    public void setOld_time(String old_time) {
        this.old_time = old_time;
    }

    public String getSw_info() {
        return sw_info;
    }

    public void setSw_info(String sw_info) {
        this.sw_info = sw_info;
    }

    public String getSw_id() {
        return sw_id;
    }

    public void setSw_id(String sw_id) {
        this.sw_id = sw_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public List<String> getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(List<String> serviceTime) {
        this.serviceTime = serviceTime;
    }
}
