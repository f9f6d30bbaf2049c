/*
 * Holds one month title and a check flag that starts false; the flag changes only through setCheck
 * and is not tied to the title.
 */
package com.dratato.zhiqinjiujiu.mvp.model.worker;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class Worker_CalendarMonthModel extends BaseModel {
    private String title = "";
    private boolean check = false;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
