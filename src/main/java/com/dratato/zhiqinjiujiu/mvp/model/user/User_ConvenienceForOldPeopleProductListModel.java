/*
 * Wraps two lists of User_ConvenienceForOldPeopleServiceListModel_Item, a main list and a banner
 * list, each starting as an empty ArrayList.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class User_ConvenienceForOldPeopleProductListModel extends BaseModel {

    private List<User_ConvenienceForOldPeopleServiceListModel_Item> list = new ArrayList<>();
    private List<User_ConvenienceForOldPeopleServiceListModel_Item> banners = new ArrayList<>();

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this model;
     * setList replaces the reference, and passing null makes getList return null.
     */
    public List<User_ConvenienceForOldPeopleServiceListModel_Item> getList() {
        return list;
    }

    public void setList(List<User_ConvenienceForOldPeopleServiceListModel_Item> list) {
        this.list = list;
    }

    public List<User_ConvenienceForOldPeopleServiceListModel_Item> getBanners() {
        return banners;
    }

    public void setBanners(List<User_ConvenienceForOldPeopleServiceListModel_Item> banners) {
        this.banners = banners;
    }
}
