/*
 * Holds one selectable option with a title, a value and a check flag. Title and value default to
 * an empty string, and check starts false.
 */
package com.dratato.zhiqinjiujiu.mvp.model.yizhan;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class PopupwindowModel extends BaseModel {
    private String title = "";
    private String value = "";
    /**
     * Changes only through setCheck. Nothing here clears other options when this one is checked.
     */
    private boolean check = false;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
