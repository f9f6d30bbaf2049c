/*
 * Holds everything about one service order as a flat record: an int status, many text fields, a
 * list of time strings, a list of OperationModel entries and one HomePageModel_Items object. Each
 * field is read and replaced through a getter and setter pair that stores values as given, with no
 * validation or derived state. Text fields and lists start non-null, so a fresh instance can be
 * read without null checks except for buyer_info.
 */
package com.dratato.zhiqinjiujiu.mvp.model.yizhan;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel_Items;

import java.util.ArrayList;
import java.util.List;

public class ServiceOrderListModel extends BaseModel {
    /**
     * order_status is the only numeric field and defaults to 0; any int is accepted, while the
     * text in statues is stored separately and nothing keeps the two in step.
     */
    private int order_status = 0;
    private String sw_amend_text="";
    private String category_name = "";
    private String super_phone="";
    private String statues="";
    private String href="";
    private String estimate_info="";
    private String service_address = "";
    private String sos_contact_name = "";
    private String sos_contact_phone = "";
    /**
     * The money amount is text, so callers parse it before any arithmetic.
     */
    private String goods_money = "";
    private String order_id = "";
    private String order_goods_id = "";
    private String sw_info = "";
    private String service_info = "";
    private String sw_id = "";
    private String service_name = "";
    /**
     * service_time (a single string) and serviceTime (a list of strings) are separate fields with
     * separate accessors; setting one leaves the other untouched.
     */
    private String service_time = "";
    /**
     * Both lists start as empty ArrayLists; their getters return the stored lists themselves, and
     * the setters may replace them with null.
     */
    private List<String> serviceTime = new ArrayList<>();
    private List<OperationModel> operation = new ArrayList<>();
    /**
     * The cancel text and the two stop fields are independent strings; nothing here ties them to
     * order_status.
     */
    private String order_cancel_text = "";
    private String order_stop_reason = "";
    private String order_stop_text = "";
    /**
     * The only field with no initializer, so getBuyer_info returns null until setBuyer_info is
     * called; callers must check for null before reading from it.
     */
    private HomePageModel_Items buyer_info;
    /**
     * Declared last but given the first accessor pair; member order has no effect on behaviour.
     */
    private String eva_info="";

    public String getEva_info() {
        return eva_info;
    }

    public void setEva_info(String eva_info) {
        this.eva_info = eva_info;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getOrder_goods_id() {
        return order_goods_id;
    }

    public void setOrder_goods_id(String order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public String getSw_amend_text() {
        return sw_amend_text;
    }

    public void setSw_amend_text(String sw_amend_text) {
        this.sw_amend_text = sw_amend_text;
    }

    public String getService_info() {
        return service_info;
    }

    public void setService_info(String service_info) {
        this.service_info = service_info;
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

    /**
     * Returns the stored object itself, so changes made through it show up in this order.
     */
    public HomePageModel_Items getBuyer_info() {
        return buyer_info;
    }

    public void setBuyer_info(HomePageModel_Items buyer_info) {
        this.buyer_info = buyer_info;
    }

    public List<OperationModel> getOperation() {
        return operation;
    }

    public void setOperation(List<OperationModel> operation) {
        this.operation = operation;
    }

    /**
     * The setter for service_address sits apart from its getter; both still read and write the
     * same field.
     */
    public void setService_address(String service_address) {
        this.service_address = service_address;
    }

    public String getEstimate_info() {
        return estimate_info;
    }

    public void setEstimate_info(String estimate_info) {
        this.estimate_info = estimate_info;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public String getSw_id() {
        return sw_id;
    }

    public void setSw_id(String sw_id) {
        this.sw_id = sw_id;
    }

    public List<String> getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(List<String> serviceTime) {
        this.serviceTime = serviceTime;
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

    public String getSw_info() {
        return sw_info;
    }

    public void setSw_info(String sw_info) {
        this.sw_info = sw_info;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getOrder_cancel_text() {
        return order_cancel_text;
    }

    public void setOrder_cancel_text(String order_cancel_text) {
        this.order_cancel_text = order_cancel_text;
    }

    public String getOrder_stop_reason() {
        return order_stop_reason;
    }

    public void setOrder_stop_reason(String order_stop_reason) {
        this.order_stop_reason = order_stop_reason;
    }

    public String getOrder_stop_text() {
        return order_stop_text;
    }

    public void setOrder_stop_text(String order_stop_text) {
        this.order_stop_text = order_stop_text;
    }

    public String getSuper_phone() {
        return super_phone;
    }

    public void setSuper_phone(String super_phone) {
        this.super_phone = super_phone;
    }
}
