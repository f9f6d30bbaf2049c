/*
 * Holds the values sent to ask for a service list: a time string, a count, the service, category
 * and sw ids, and an sw level. Plain getters and setters only.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class User_ServiceListModel_Request extends BaseModel {
    private String reg_time = "";
    /**
     * The count is a string, while the list item keeps its quantity as an int, so the caller must
     * convert between the two.
     */
    private String count = "";
    private String service_id = "";
    private String sw_id = "";
    private String category_id = "";
    /**
     * sw_level defaults to 1, the same default the list item uses.
     */
    private int sw_level = 1;

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getSw_id() {
        return sw_id;
    }

    public void setSw_id(String sw_id) {
        this.sw_id = sw_id;
    }

    public int getSw_level() {
        return sw_level;
    }

    public void setSw_level(int sw_level) {
        this.sw_level = sw_level;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }
}
