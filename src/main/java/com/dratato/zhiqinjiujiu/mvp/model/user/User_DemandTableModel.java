/*
 * Holds one demand record: registration and service times, order item, worker and buyer ids, a
 * money amount, service and category names, a status string, address, emergency contact name and
 * phone, and a picture. Every field is a String starting empty and every accessor reads or writes
 * only its own field, so the class carries values without converting or checking them.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class User_DemandTableModel extends BaseModel {

    private String reg_time = "";
    private String order_goods_id = "";
    private String sw_id = "";
    private String buyer_id = "";
    /**
     * goods_money is text, so the caller must parse it before any arithmetic; an unset amount is
     * "" rather than "0".
     */
    private String goods_money = "";
    private String service_name = "";
    private String category_name = "";
    /**
     * statues holds the status as a string; no set of allowed values is defined here.
     */
    private String statues = "";
    private String service_address = "";
    private String service_time = "";
    /**
     * The emergency contact name and phone are independent strings; nothing requires both to be
     * set together.
     */
    private String sos_contact_name = "";
    private String sos_contact_phone = "";
    private String pic = "";

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getOrder_goods_id() {
        return order_goods_id;
    }

    public void setOrder_goods_id(String order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public String getSw_id() {
        return sw_id;
    }

    /**
     * The service_time accessors sit between getSw_id and setSw_id; the order of the methods has
     * no effect on behavior.
     */
    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public void setSw_id(String sw_id) {
        this.sw_id = sw_id;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public void setGoods_money(String goods_money) {
        this.goods_money = goods_money;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getStatues() {
        return statues;
    }

    public void setStatues(String statues) {
        this.statues = statues;
    }

    public String getService_address() {
        return service_address;
    }

    public void setService_address(String service_address) {
        this.service_address = service_address;
    }

    public String getSos_contact_name() {
        return sos_contact_name;
    }

    public void setSos_contact_name(String sos_contact_name) {
        this.sos_contact_name = sos_contact_name;
    }

    public String getSos_contact_phone() {
        return sos_contact_phone;
    }

    public void setSos_contact_phone(String sos_contact_phone) {
        this.sos_contact_phone = sos_contact_phone;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
