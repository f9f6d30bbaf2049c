/*
 * Describes one service category: id, name, a num count, a check flag, its list of service items,
 * and a picture and link. The list is created per instance, so every category starts with an empty
 * list that no other category shares.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * pic and href are read where a category is shown on the user home page (User_HomePageModel_Item).
 */
public class User_ServiceListModel extends BaseModel {
    private String category_id = "";
    private String category_name = "";
    /**
     * num is an int starting at 0 and is not derived from the size of service_list; keeping the
     * two consistent is left to the caller.
     */
    private int num = 0;
    private boolean check = false;
    private List<User_ServiceListModel_Item> service_list = new ArrayList<>();
    private String pic = "";
    private String href = "";

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Returns the live list, so items added through it change this category directly.
     */
    public List<User_ServiceListModel_Item> getService_list() {
        return service_list;
    }

    public void setService_list(List<User_ServiceListModel_Item> service_list) {
        this.service_list = service_list;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
