/*
 * Holds one city choice: id, name and an is_local marker, each as text starting empty. is_local is
 * a string, so any test of it is a text comparison.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class User_CityFilterModel extends BaseModel {
    private String id = "";
    private String name = "";
    private String is_local = "";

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

    public String getIs_local() {
        return is_local;
    }

    public void setIs_local(String is_local) {
        this.is_local = is_local;
    }
}
