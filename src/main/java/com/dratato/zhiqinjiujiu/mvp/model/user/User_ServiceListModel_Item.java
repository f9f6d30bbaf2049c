/*
 * Holds one service in a list, together with the choices made for it. These are the price level,
 * the quantity, the service times, the sw level and id, and a nested worker model. Each field has
 * a plain getter and setter. No method ties related fields together, so a caller that changes a
 * level must also update the matching title itself. Lists and the worker start non-null, strings
 * start as "", and the numeric defaults differ field by field.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class User_ServiceListModel_Item extends BaseModel {
    private String goods_id = "";
    private String service_name = "";
    private String category_id = "";
    private String type_id = "";
    private String pic = "";
    /**
     * can_buy defaults to 1, not 0, so an item whose data never sets it reads as 1.
     */
    private int can_buy = 1;
    /**
     * Both price fields are strings, so any total must be worked out by the caller after parsing.
     */
    private String s_one_price = "";
    /**
     * sw_info is plain text here, not the structured User_MineModel_SWInfo type.
     */
    private String sw_info = "";
    private String price = "";
    /**
     * Duration is a float, so fractional values such as 1.5 are kept. It defaults to 0.
     */
    private float duration = 0;
    /**
     * serviceTime holds the time values as strings and starts empty.
     */
    private List<String> serviceTime = new ArrayList<>();
    /**
     * The price level list starts empty. It has no link to current_level, so a level number is not
     * checked against the list's size.
     */
    private List<User_ServiceListModel_PriceLevel> price_level = new ArrayList<>();
    /**
     * current_level defaults to 1 and current_level_title to "". Setting one does not update the
     * other.
     */
    private int current_level = 1;
    private String current_level_title = "";
    /**
     * The quantity defaults to 0 here but to 1 in the order detail model. The setter accepts any
     * int, including negative values.
     */
    private int num = 0;
    private String desc = "";
    private String time_range = "";
    private String sw_level_title = "";
    /**
     * sw_level defaults to 1, as in the request and order detail models. It pairs with
     * sw_level_title and sw_id, which must also be kept in step by the caller.
     */
    private int sw_level = 1;
    private String sw_id = "";
    /**
     * The worker starts as a new instance, so getWorker is non-null until setWorker stores null.
     */
    private User_ChooseWorkerModel worker = new User_ChooseWorkerModel();

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public String getType_id() {
        return type_id;
    }

    public int getCan_buy() {
        return can_buy;
    }

    public void setCan_buy(int can_buy) {
        this.can_buy = can_buy;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getSw_info() {
        return sw_info;
    }

    public void setSw_info(String sw_info) {
        this.sw_info = sw_info;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getS_one_price() {
        return s_one_price;
    }

    public void setS_one_price(String s_one_price) {
        this.s_one_price = s_one_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<User_ServiceListModel_PriceLevel> getPrice_level() {
        return price_level;
    }

    /**
     * The setter replaces the list reference instead of copying elements into the existing list.
     */
    public void setPrice_level(List<User_ServiceListModel_PriceLevel> price_level) {
        this.price_level = price_level;
    }

    public int getCurrent_level() {
        return current_level;
    }

    public void setCurrent_level(int current_level) {
        this.current_level = current_level;
    }

    public String getCurrent_level_title() {
        return current_level_title;
    }

    public void setCurrent_level_title(String current_level_title) {
        this.current_level_title = current_level_title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<String> getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(List<String> serviceTime) {
        this.serviceTime = serviceTime;
    }

    public int getSw_level() {
        return sw_level;
    }

    public void setSw_level(int sw_level) {
        this.sw_level = sw_level;
    }

    public String getSw_id() {
        return sw_id;
    }

    public void setSw_id(String sw_id) {
        this.sw_id = sw_id;
    }

    public String getSw_level_title() {
        return sw_level_title;
    }

    public void setSw_level_title(String sw_level_title) {
        this.sw_level_title = sw_level_title;
    }

    public User_ChooseWorkerModel getWorker() {
        return worker;
    }

    public void setWorker(User_ChooseWorkerModel worker) {
        this.worker = worker;
    }

    public String getTime_range() {
        return time_range;
    }

    public void setTime_range(String time_range) {
        this.time_range = time_range;
    }
}
