/*
 * Describes one facility list entry with an id, an image string, a name and a model. All four are
 * strings that default to an empty string.
 */
package com.dratato.zhiqinjiujiu.mvp.model.yizhan;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class FacilitiesStatiscisListModel extends BaseModel {
    private String id = "";
    /**
     * Stored as plain text. This class neither loads nor checks it.
     */
    private String image = "";
    private String d_name = "";
    private String d_model = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getD_name() {
        return d_name;
    }

    public void setD_name(String d_name) {
        this.d_name = d_name;
    }

    public String getD_model() {
        return d_model;
    }

    public void setD_model(String d_model) {
        this.d_model = d_model;
    }
}
