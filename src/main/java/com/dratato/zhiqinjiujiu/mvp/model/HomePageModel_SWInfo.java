/*
 * Groups a name, a user image string, a nested HomePageModel_RItem and a float star value that
 * defaults to 5. HomePageModel exposes one of these through getSw_info. The nested object starts
 * non-null, so callers can read it without a null check unless setR_item is given null.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

public class HomePageModel_SWInfo extends BaseModel{
    private String name = "";
    private HomePageModel_RItem r_item = new HomePageModel_RItem();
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
