/*
 * Same shape as the product list model: a main list and a banner list of
 * User_ConvenienceForOldPeopleServiceListModel_Item, both starting empty so iteration works
 * without a null check.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class User_ConvenienceForOldPeopleServiceListModel extends BaseModel {

    private List<User_ConvenienceForOldPeopleServiceListModel_Item> list = new ArrayList<>();
    private List<User_ConvenienceForOldPeopleServiceListModel_Item> banners = new ArrayList<>();

    public List<User_ConvenienceForOldPeopleServiceListModel_Item> getList() {
        return list;
    }

    public void setList(List<User_ConvenienceForOldPeopleServiceListModel_Item> list) {
        this.list = list;
    }

    public List<User_ConvenienceForOldPeopleServiceListModel_Item> getBanners() {
        return banners;
    }

    /**
     * Stores the given list by reference, so later changes made through the caller's list show up
     * in getBanners.
     */
    public void setBanners(List<User_ConvenienceForOldPeopleServiceListModel_Item> banners) {
        this.banners = banners;
    }
}
