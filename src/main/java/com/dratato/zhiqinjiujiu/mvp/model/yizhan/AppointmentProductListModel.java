/*
 * Carries one appointment row: a record id, a goods name, two person-name fields and a creation
 * time as strings, plus an is_conduct int. The strings default to an empty string and is_conduct
 * to 0, so getters return non-null values until a setter stores null.
 */
package com.dratato.zhiqinjiujiu.mvp.model.yizhan;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class AppointmentProductListModel extends BaseModel {
    private String id = "";
    private String goods_name = "";
    private String true_name = "";
    private String user_name = "";
    private String create_time = "";
    /**
     * An int that defaults to 0. This class defines no meaning for other values.
     */
    private int is_conduct = 0;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getIs_conduct() {
        return is_conduct;
    }

    public void setIs_conduct(int is_conduct) {
        this.is_conduct = is_conduct;
    }
}
