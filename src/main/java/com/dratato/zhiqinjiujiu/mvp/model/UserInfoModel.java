/*
 * Holds one user's profile and session data: names, phone, a token and login type, identity-card
 * fields, three cur_ id strings, several account balances and online status. It is a plain bean
 * with a getter and setter for every field. toJson in the base class serializes every field that
 * has a getter through fastjson, so its output includes the token and id-card values. Strings
 * start empty and numbers start at fixed defaults, so a fresh instance reads as blank rather than
 * null.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

public class UserInfoModel extends BaseModel {

    private String user_name = "";
    private String nick_name = "";
    private String user_tel = "";
    /**
     * Kept as a plain string with a getter and setter like every other field, so any JSON or
     * Serializable output of this object carries the token with it.
     */
    private String token = "";
    private String logintype = "";
    private String sex = "";
    /**
     * Defaults to 3, not 0, so an instance that is never populated still reports uid 3 through
     * getUid.
     */
    private int uid = 3;
    private String station_info = "";
    private String su_info = "";
    private String id_card = "";

    private String id_card_name = "";
    private String user_headimg = "";
    private String zq_id = "";
    private String cur_gid = "";
    private String cur_sid = "";
    private String cur_ttid = "";
    private String tt_info = "";
    /**
     * Balances are float values starting at 0, held to float precision of about seven significant
     * digits.
     */
    private float fund_account_money = 0;
    private float zq_account_money = 0;
    private float deposit_account_money = 0;
    private String s_id = "";

    private String not_online_time = "";

    private float bail_unit_money = 0;
    /**
     * An int flag, 0 by default, stored beside not_online_time; setIs_notonline stores any int
     * without checking that it is 0 or 1.
     */
    private int is_notonline = 0;

    /**
     * The accessors for bail_money sit above its declaration. Java runs all field initializers
     * before any method can be called, so this placement has no effect.
     */
    public String getBail_money() {
        return bail_money;
    }

    public void setBail_money(String bail_money) {
        this.bail_money = bail_money;
    }

    /**
     * Unlike bail_unit_money, which is a float, this amount is kept as a string and starts empty.
     */
    private String bail_money = "";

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

    public String getUser_tel() {
        return user_tel;
    }

    /**
     * s_id and cur_sid are separate fields, so setting one does not change the other.
     */
    public String getS_id() {
        return s_id;
    }

    public String getNot_online_time() {
        return not_online_time;
    }

    public int getIs_notonline() {
        return is_notonline;
    }

    public void setIs_notonline(int is_notonline) {
        this.is_notonline = is_notonline;
    }

    public void setNot_online_time(String not_online_time) {
        this.not_online_time = not_online_time;
    }

    public String getSu_info() {
        return su_info;
    }

    public void setSu_info(String su_info) {
        this.su_info = su_info;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLogintype() {
        return logintype;
    }

    public void setLogintype(String logintype) {
        this.logintype = logintype;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getStation_info() {
        return station_info;
    }

    public void setStation_info(String station_info) {
        this.station_info = station_info;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getId_card_name() {
        return id_card_name;
    }

    public void setId_card_name(String id_card_name) {
        this.id_card_name = id_card_name;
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

    public String getCur_gid() {
        return cur_gid;
    }

    public void setCur_gid(String cur_gid) {
        this.cur_gid = cur_gid;
    }

    public String getCur_sid() {
        return cur_sid;
    }

    public void setCur_sid(String cur_sid) {
        this.cur_sid = cur_sid;
    }

    public String getCur_ttid() {
        return cur_ttid;
    }

    public void setCur_ttid(String cur_ttid) {
        this.cur_ttid = cur_ttid;
    }

    public String getTt_info() {
        return tt_info;
    }

    public void setTt_info(String tt_info) {
        this.tt_info = tt_info;
    }

    public float getFund_account_money() {
        return fund_account_money;
    }

    public void setFund_account_money(float fund_account_money) {
        this.fund_account_money = fund_account_money;
    }

    public float getZq_account_money() {
        return zq_account_money;
    }

    public void setZq_account_money(float zq_account_money) {
        this.zq_account_money = zq_account_money;
    }

    public float getDeposit_account_money() {
        return deposit_account_money;
    }

    public void setDeposit_account_money(float deposit_account_money) {
        this.deposit_account_money = deposit_account_money;
    }

    public float getBail_unit_money() {
        return bail_unit_money;
    }

    public void setBail_unit_money(float bail_unit_money) {
        this.bail_unit_money = bail_unit_money;
    }
}
