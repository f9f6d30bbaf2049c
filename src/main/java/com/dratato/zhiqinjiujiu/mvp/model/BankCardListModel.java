/*
 * Bean with three string fields, id, bank_name and bank_no. Each starts as an empty string, so a
 * getter returns "" rather than null until a setter stores something else.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

public class BankCardListModel extends BaseModel {
    private String id = "";
    private String bank_name = "";
    private String bank_no = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_no() {
        return bank_no;
    }

    public void setBank_no(String bank_no) {
        this.bank_no = bank_no;
    }
}
