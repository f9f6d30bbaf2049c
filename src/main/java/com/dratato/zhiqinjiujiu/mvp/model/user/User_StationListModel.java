/*
 * Holds two lists of station items, a nearby list and an other list, each starting empty. Unlike
 * the other models here it does not extend BaseModel.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import java.util.ArrayList;
import java.util.List;

public class User_StationListModel {
    private List<User_StationListModel_Item> nearby = new ArrayList<>();
    private List<User_StationListModel_Item> other = new ArrayList<>();

    public List<User_StationListModel_Item> getNearby() {
        return nearby;
    }

    /**
     * The setter replaces the list reference, so passing null makes getNearby return null.
     */
    public void setNearby(List<User_StationListModel_Item> nearby) {
        this.nearby = nearby;
    }

    public List<User_StationListModel_Item> getOther() {
        return other;
    }

    public void setOther(List<User_StationListModel_Item> other) {
        this.other = other;
    }
}
