/*
 * Plain data holder for one worker's detail record: identity and contact strings, station and
 * group names, three account balances, evaluation counts, three link strings and a few integer
 * ratings. Each String field starts as an empty string and each int field starts at a fixed
 * non-zero default, so a freshly built instance reads as blank text with full ratings. Each
 * accessor only reads or writes its own field; no method derives one value from another and no
 * call order is required. Some fields are declared below the accessors that use them, which Java
 * allows for instance fields referenced from method bodies.
 */
package com.dratato.zhiqinjiujiu.mvp.model.supervise;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class SocialWorkerDetailModel extends BaseModel {

    private String uid = "";
    private String user_name = "";
    private String user_tel = "";
    private String nick_name = "";
    private String create_time = "";
    private String true_name = "";
    /**
     * Defaults to 3 rather than 0, so an instance whose level was never set reports 3 from
     * getLevel.
     */
    private int level = 3;
    private String sex = "";
    private String id_card = "";
    /**
     * birthday and create_time are plain strings; this class does no date parsing or format check
     * on them.
     */
    private String birthday = "";
    private String service_address = "";
    /**
     * The fund, zq and deposit balances are kept as strings, so any arithmetic or formatting needs
     * parsing by the caller; an unset balance is the empty string, not "0".
     */
    private String fund_account_money = "";
    private String zq_account_money = "";
    private String deposit_account_money = "";
    private String station_name = "";
    private String group_name = "";
    /**
     * The statistics, calendar and eva link fields are stored and returned exactly as given.
     */
    private String service_task_statistics_href = "";

    public String getService_task_statistics_href() {
        return service_task_statistics_href;
    }

    public void setService_task_statistics_href(String service_task_statistics_href) {
        this.service_task_statistics_href = service_task_statistics_href;
    }

    public String getService_calendar_href() {
        return service_calendar_href;
    }

    public void setService_calendar_href(String service_calendar_href) {
        this.service_calendar_href = service_calendar_href;
    }

    /**
     * Declared after its accessors; the placement has no effect, because every field initializer
     * here runs during construction, before the object reaches any caller.
     */
    private String service_calendar_href = "";

    public String getEva_href() {
        return eva_href;
    }

    public void setEva_href(String eva_href) {
        this.eva_href = eva_href;
    }

    private String eva_href = "";

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Reads user_headimg, which is declared further down with the other late fields; this accessor
     * pair sits between getLevel and setLevel without any link to level.
     */
    public String getUser_headimg() {
        return user_headimg;
    }

    public void setUser_headimg(String user_headimg) {
        this.user_headimg = user_headimg;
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

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getService_address() {
        return service_address;
    }

    public void setService_address(String service_address) {
        this.service_address = service_address;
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

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getWorker_age() {
        return worker_age;
    }

    public void setWorker_age(String worker_age) {
        this.worker_age = worker_age;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getZq_id() {
        return zq_id;
    }

    public void setZq_id(String zq_id) {
        this.zq_id = zq_id;
    }

    /**
     * avg_number and evalution_star are ints defaulting to 5, while goods_evalution, evalution_pr
     * and the two order counts are strings, so those counts come back as text, empty when unset.
     */
    public int getAvg_number() {
        return avg_number;
    }

    public void setAvg_number(int avg_number) {
        this.avg_number = avg_number;
    }

    public String getGoods_evalution() {
        return goods_evalution;
    }

    public void setGoods_evalution(String goods_evalution) {
        this.goods_evalution = goods_evalution;
    }

    public String getEvalution_pr() {
        return evalution_pr;
    }

    public void setEvalution_pr(String evalution_pr) {
        this.evalution_pr = evalution_pr;
    }

    public String getEnd_order_num() {
        return end_order_num;
    }

    public void setEnd_order_num(String end_order_num) {
        this.end_order_num = end_order_num;
    }

    public String getWillend_order_num() {
        return willend_order_num;
    }

    public void setWillend_order_num(String willend_order_num) {
        this.willend_order_num = willend_order_num;
    }

    public int getEvalution_star() {
        return evalution_star;
    }

    public void setEvalution_star(int evalution_star) {
        this.evalution_star = evalution_star;
    }

    private String user_headimg = "";
    private String worker_age = "";
    private String age = "";
    private String education = "";
    private String zq_id = "";
    /**
     * Starts at 5, the same default as evalution_star, so both read as 5 until overwritten.
     */
    private int avg_number = 5;
    private String goods_evalution = "";
    private String evalution_pr = "";
    private String end_order_num = "";
    private String willend_order_num = "";
    private int evalution_star = 5;
}
