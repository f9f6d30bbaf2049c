/*
 * Holds one older person's details: picture, true name, sex and age as text, a zq_id, and a nested
 * worker info object.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class User_OldManDetailModel extends BaseModel {
    private String pic = "";
    private String true_name = "";
    private String sex = "";
    private String age = "";
    private String zq_id = "";
    /**
     * cw_info is built along with the model, so getCw_info returns a worker with empty text and
     * level 0 until it is replaced; setCw_info stores the given object and does not block null.
     */
    private User_WorkerInfoModel cw_info = new User_WorkerInfoModel();

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getZq_id() {
        return zq_id;
    }

    public void setZq_id(String zq_id) {
        this.zq_id = zq_id;
    }

    public User_WorkerInfoModel getCw_info() {
        return cw_info;
    }

    public void setCw_info(User_WorkerInfoModel cw_info) {
        this.cw_info = cw_info;
    }
}
