/*
 * Groups a list of User_EmbraceAgedProjectTypeListModel_Item entries with one separate bottom
 * item; the list starts empty and the bottom item starts as a new instance, so neither getter
 * returns null unless a setter is given null.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class User_EmbraceAgedProjectTypeListModel extends BaseModel {

    private List<User_EmbraceAgedProjectTypeListModel_Item> items = new ArrayList<>();

    public User_EmbraceAgedProjectTypeListModel_Item getBottom_item() {
        return bottom_item;
    }

    public void setBottom_item(User_EmbraceAgedProjectTypeListModel_Item bottom_item) {
        this.bottom_item = bottom_item;
    }

    private User_EmbraceAgedProjectTypeListModel_Item bottom_item = new User_EmbraceAgedProjectTypeListModel_Item();

    public List<User_EmbraceAgedProjectTypeListModel_Item> getItems() {
        return items;
    }

    public void setItems(List<User_EmbraceAgedProjectTypeListModel_Item> items) {
        this.items = items;
    }
}
