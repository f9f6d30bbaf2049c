/*
 * Holds one worker's picture, name, phone, zq_id and level; the four text fields start empty and
 * level starts at 0.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class User_WorkerInfoModel extends BaseModel {
    private String pic = "";
    private String name = "";
    private String phone = "";
    private String zq_id = "";
    /**
     * level is the only int; when this object is the default cw_info of User_OldManDetailModel and
     * is never replaced, it reads as level 0.
     */
    private int level = 0;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getZq_id() {
        return zq_id;
    }

    public void setZq_id(String zq_id) {
        this.zq_id = zq_id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
