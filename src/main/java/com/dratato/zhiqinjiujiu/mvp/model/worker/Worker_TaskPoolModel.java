/*
 * Holds one task-pool entry: a parent record with its own list of Worker_TaskPoolModel_Item
 * children, plus two view flags. Every String field starts as an empty string and the list starts
 * empty. A fresh instance therefore returns no nulls from its getters until a setter stores one.
 */
package com.dratato.zhiqinjiujiu.mvp.model.worker;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * allCheck and expand are screen state, not sent by the server.
 */
public class Worker_TaskPoolModel extends BaseModel {
    private String p_id = "";
    private String service_names = "";
    private String nick_name = "";
    private String sex = "";
    private String age = "";
    private String address = "";
    private String total_price = "";
    private String reg_time = "";
    /**
     * An int flag that defaults to 0. This class gives its values no meaning.
     */
    private int is_packtage = 0;
    /**
     * Starts as an empty ArrayList, so callers can iterate or add without a null check. setItems
     * can still replace it with null.
     */
    private List<Worker_TaskPoolModel_Item> items = new ArrayList<>();
    private boolean allCheck = false;
    private boolean expand = false;

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public String getService_names() {
        return service_names;
    }

    public void setService_names(String service_names) {
        this.service_names = service_names;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public int getIs_packtage() {
        return is_packtage;
    }

    public void setIs_packtage(int is_packtage) {
        this.is_packtage = is_packtage;
    }

    /**
     * Returns the live list, not a copy. Adding to it or clearing it changes this model's children
     * directly.
     */
    public List<Worker_TaskPoolModel_Item> getItems() {
        return items;
    }

    /**
     * Stores the given reference as is, so later changes to that list show through getItems.
     * Passing null removes the empty-list default.
     */
    public void setItems(List<Worker_TaskPoolModel_Item> items) {
        this.items = items;
    }

    public boolean isAllCheck() {
        return allCheck;
    }

    public void setAllCheck(boolean allCheck) {
        this.allCheck = allCheck;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
