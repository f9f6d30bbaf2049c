/*
 * Carries the details of one task as a flat set of fields, mostly text defaulting to an empty
 * string, with a few numeric fields defaulting to 0. Each field has a matching getter and setter
 * that store or return the value as given, with no validation, parsing or derived state, so
 * keeping related fields consistent is up to whoever fills the object.
 */
package com.dratato.zhiqinjiujiu.mvp.model.worker;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class Worker_TaskInfoModel extends BaseModel {
     /**
      * Times are stored with mixed types: begin_time, sw_end_time and sw_signin_time are text,
      * end_time is a long and sw_begin_time an int, so code comparing them must convert first.
      */
     private String begin_time="";
     private String buyer_id="";
     private String category_name="";
     /**
      * Coordinates are kept as strings; a map or distance calculation has to parse them, and
      * callers must handle the unset default before parsing.
      */
     private String service_lat="";
     private String service_lng="";
     private String contact_phone="";
     /**
      * end_time and end_time_string are set independently; nothing here derives one from the
      * other, so they can disagree if only one is updated.
      */
     private long end_time=0;
     private String end_time_string="";
     /**
      * is_signin and order_status are plain ints with no range check; any int passed to their
      * setters is stored unchanged.
      */
     private int is_signin=0;
     private int order_status=0;
     private String service_address="";
     private String service_name="";
     private String service_time="";
     private String sos_phone="";
     /**
      * Declared int while end_time is long; a value wider than int must be narrowed by the caller
      * before setSw_begin_time accepts it.
      */
     private int sw_begin_time=0;
     private String sw_end_time="";
     private String sw_id="";
     private String sw_signin_time="";
     private String tip_text="";
     private String serviceteachhref="";

    /**
     * serviceteachhref is the last field declared but its accessors come first; the order of
     * members has no effect on behaviour.
     */
    public String getServiceteachhref() {
        return serviceteachhref;
    }

    public void setServiceteachhref(String serviceteachhref) {
        this.serviceteachhref = serviceteachhref;
    }

    public String getService_lat() {
        return service_lat;
    }

    public void setService_lat(String service_lat) {
        this.service_lat = service_lat;
    }

    public String getService_lng() {
        return service_lng;
    }

    public void setService_lng(String service_lng) {
        this.service_lng = service_lng;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getEnd_time_string() {
        return end_time_string;
    }

    public void setEnd_time_string(String end_time_string) {
        this.end_time_string = end_time_string;
    }

    public int getIs_signin() {
        return is_signin;
    }

    public void setIs_signin(int is_signin) {
        this.is_signin = is_signin;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getService_address() {
        return service_address;
    }

    public void setService_address(String service_address) {
        this.service_address = service_address;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public String getSos_phone() {
        return sos_phone;
    }

    public void setSos_phone(String sos_phone) {
        this.sos_phone = sos_phone;
    }

    public int getSw_begin_time() {
        return sw_begin_time;
    }

    public void setSw_begin_time(int sw_begin_time) {
        this.sw_begin_time = sw_begin_time;
    }

    public String getSw_end_time() {
        return sw_end_time;
    }

    public void setSw_end_time(String sw_end_time) {
        this.sw_end_time = sw_end_time;
    }

    public String getSw_id() {
        return sw_id;
    }

    public void setSw_id(String sw_id) {
        this.sw_id = sw_id;
    }

    public String getSw_signin_time() {
        return sw_signin_time;
    }

    public void setSw_signin_time(String sw_signin_time) {
        this.sw_signin_time = sw_signin_time;
    }

    public String getTip_text() {
        return tip_text;
    }

    public void setTip_text(String tip_text) {
        this.tip_text = tip_text;
    }
}
