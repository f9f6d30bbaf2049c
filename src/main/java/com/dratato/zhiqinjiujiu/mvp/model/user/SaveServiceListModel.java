/*
 * Pairs a type_id with a list of service items. The list is created per instance, so two models
 * never share one list unless a setter puts the same list into both.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class SaveServiceListModel extends BaseModel {
    private String type_id = "";
    private List<User_ServiceListModel_Item> service_list = new ArrayList<>();

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public List<User_ServiceListModel_Item> getService_list() {
        return service_list;
    }

    public void setService_list(List<User_ServiceListModel_Item> service_list) {
        this.service_list = service_list;
    }
}
