/*
 * Carries one service object's profile as flat fields: names, phone, head image, ids, personal
 * details, group and address, three account balances and three link strings. Every field except
 * level is a String that starts empty, and level is an int that starts at 0. An unset model
 * therefore reads as blanks and zero rather than null. Setters store the value as given with no
 * checks, so a null passed in is returned later as null.
 */
package com.dratato.zhiqinjiujiu.mvp.model.custody;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class ServiceObjectDetailModel extends BaseModel {
    private String user_name = "";
    private String nick_name = "";
    private String sos_phone = "";
    private String user_headimg = "";
    /**
     * zq_id is an identifier held as text rather than a number, so leading zeros and other
     * characters are kept exactly as given.
     */
    private String zq_id = "";
    /**
     * level is the only numeric field here; a missing value reads as 0, which callers cannot tell
     * apart from a real 0.
     */
    private int level = 0;
    private String sex = "";
    private String birthday = "";
    private String id_card = "";
    private String group_name = "";
    private String community = "";
    private String service_address = "";
    /**
     * create_time is kept as text exactly as it arrives; no date parsing happens in this class.
     */
    private String create_time = "";
    /**
     * The three balances are kept as text, so any sum or comparison needs the caller to parse them
     * first; the empty default will not parse as a number.
     */
    private String fund_account_money = "";
    private String zq_account_money = "";
    private String deposit_account_money = "";
    /**
     * healthhref, historyorderhref and estimatehref are independent link strings; each stays an
     * empty string, not null, until it is set.
     */
    private String healthhref = "";
    private String historyorderhref = "";
    private String estimatehref = "";

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getSos_phone() {
        return sos_phone;
    }

    public void setSos_phone(String sos_phone) {
        this.sos_phone = sos_phone;
    }

    public String getUser_headimg() {
        return user_headimg;
    }

    public void setUser_headimg(String user_headimg) {
        this.user_headimg = user_headimg;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getService_address() {
        return service_address;
    }

    public void setService_address(String service_address) {
        this.service_address = service_address;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getFund_account_money() {
        return fund_account_money;
    }

    public void setFund_account_money(String fund_account_money) {
        this.fund_account_money = fund_account_money;
    }

    public String getZq_account_money() {
        return zq_account_money;
    }

    public void setZq_account_money(String zq_account_money) {
        this.zq_account_money = zq_account_money;
    }

    public String getDeposit_account_money() {
        return deposit_account_money;
    }

    public void setDeposit_account_money(String deposit_account_money) {
        this.deposit_account_money = deposit_account_money;
    }

    public String getHealthhref() {
        return healthhref;
    }

    public void setHealthhref(String healthhref) {
        this.healthhref = healthhref;
    }

    public String getHistoryorderhref() {
        return historyorderhref;
    }

    public void setHistoryorderhref(String historyorderhref) {
        this.historyorderhref = historyorderhref;
    }

    public String getEstimatehref() {
        return estimatehref;
    }

    public void setEstimatehref(String estimatehref) {
        this.estimatehref = estimatehref;
    }
}
