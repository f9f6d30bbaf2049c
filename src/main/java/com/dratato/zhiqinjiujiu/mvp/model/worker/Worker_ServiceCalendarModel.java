/*
 * Holds one service calendar entry: order and order item ids, service name, begin and end times,
 * time, hours and count text, an address and a link.
 */
package com.dratato.zhiqinjiujiu.mvp.model.worker;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

/**
 * end_time is a timestamp; begin_time is shown as it arrives.
 */
public class Worker_ServiceCalendarModel extends BaseModel {
    /**
     * order_id and order_goods_id are two separate ids; nothing here derives one from the other.
     */
    private String order_id = "";
    private String order_goods_id = "";
    private String service_name = "";
    private String begin_time = "";
    /**
     * end_time is a long starting at 0, so an unset entry reads as timestamp 0 rather than as
     * missing.
     */
    private long end_time = 0;
    private String time = "";
    /**
     * hours and count are text, so sums or comparisons across entries need the caller to parse
     * them; the empty default does not parse.
     */
    private String hours = "";
    private String count = "";
    private String address = "";
    private String href = "";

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

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
