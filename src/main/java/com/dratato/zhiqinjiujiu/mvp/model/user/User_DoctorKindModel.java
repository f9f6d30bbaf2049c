/*
 * Holds one doctor kind with id, name and val text plus a check flag that starts false.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class User_DoctorKindModel extends BaseModel {
    private String id = "";
    private String name = "";
    private String val = "";
    /**
     * check is the only non-text field and is not set from the other fields; it changes only
     * through setCheck.
     */
    private boolean check = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
