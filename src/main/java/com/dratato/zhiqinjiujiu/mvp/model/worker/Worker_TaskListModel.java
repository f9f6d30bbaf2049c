/*
 * Describes one entry of a task list: identifiers, an address, contact texts, a money amount as
 * text, start and end times as longs, and a list of OperationModel objects. Every field has a
 * plain getter and setter; nothing is computed or validated.
 */
package com.dratato.zhiqinjiujiu.mvp.model.worker;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.OperationModel;

import java.util.ArrayList;
import java.util.List;

public class Worker_TaskListModel extends BaseModel {
     /**
      * Begins as an empty ArrayList so iteration is possible before any setter runs; getOperation
      * returns the stored list itself, so changes made through it alter this object.
      */
     private List<OperationModel> operation=new ArrayList<>();
     /**
      * Both times are longs defaulting to 0, so a value of 0 means the setter was never called or
      * was given 0; nothing here checks that begin_time precedes end_time.
      */
     private long begin_time = 0;
     private String buyer_id="";
     private String mem_info="";
     private long end_time=0;
     /**
      * The amount is text, so formatting and arithmetic are left to callers.
      */
     private String goods_money="";
     private String order_goods_id="";
     private String service_name="";

     /**
      * The fields declared after the blank line get their accessors first; all of them default to
      * an empty string rather than null.
      */
     private String order_id="";
     private String service_address="";
     private String sos_contact_name="";
     private String sos_contact_phone="";

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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

    public List<OperationModel> getOperation() {
        return operation;
    }

    public void setOperation(List<OperationModel> operation) {
        this.operation = operation;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }

    public String getMem_info() {
        return mem_info;
    }

    public void setMem_info(String mem_info) {
        this.mem_info = mem_info;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public void setGoods_money(String goods_money) {
        this.goods_money = goods_money;
    }

    public String getOrder_goods_id() {
        return order_goods_id;
    }

    public void setOrder_goods_id(String order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }
}
