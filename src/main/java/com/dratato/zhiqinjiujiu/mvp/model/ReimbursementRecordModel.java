/*
 * Bean of eight string fields with plain accessors, each defaulting to an empty string.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

/** A row of /api/member/sw_baillist: a reimbursement claim and its review state. */
public class ReimbursementRecordModel extends BaseModel {
    private String id = "";
    private String type = "";
    private String title = "";
    /**
     * money is text, so parse it before arithmetic. An unset "" cannot be parsed as a number.
     */
    private String money = "";
    private String memo = "";
    /**
     * The accessors are getStatues and setStatues; any mapping by property name depends on this
     * exact spelling.
     */
    private String statues = "";
    /**
     * create_time stays as text; the class does no date parsing.
     */
    private String create_time = "";
    private String img_voucher = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getStatues() {
        return statues;
    }

    public void setStatues(String statues) {
        this.statues = statues;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getImg_voucher() {
        return img_voucher;
    }

    public void setImg_voucher(String img_voucher) {
        this.img_voucher = img_voucher;
    }
}
