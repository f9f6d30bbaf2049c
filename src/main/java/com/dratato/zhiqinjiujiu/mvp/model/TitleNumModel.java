/*
 * Holds two text values, status and num, each starting empty so the getters return non-null unless
 * a setter is passed null.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

public class TitleNumModel extends BaseModel {
    private String status = "";
    private String num = "";

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
