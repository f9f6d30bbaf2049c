/*
 * Bundles a name, a user image, a star rating and a nested HomePageModel_RItem behind plain
 * getters and setters.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel_RItem;

public class User_MineModel_SWInfo extends BaseModel {
    private String name = "";
    /**
     * The nested item starts as a new instance, so getR_item is non-null until setR_item stores
     * null.
     */
    private HomePageModel_RItem r_item = new HomePageModel_RItem();
    /**
     * The rating is a float that defaults to 5, and the setter accepts any value.
     */
    private float star = 5;
    private String user_img = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HomePageModel_RItem getR_item() {
        return r_item;
    }

    public void setR_item(HomePageModel_RItem r_item) {
        this.r_item = r_item;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }
}
