/*
 * Keeps the signed-in user's profile, station, identity and balance values as private fields with
 * plain getters and setters, plus a public key constant for each field. Storage goes through the
 * parent PreferenceBeanHelper. init gives the parent the context and then calls loadFromPref,
 * while initNoSync only gives the context. updateAll calls updatePreferAll, and setDataInvalid
 * blanks id and then calls clearPref. Setters only assign the in-memory field and call nothing in
 * the parent, and isDataInvalid judges validity from id alone.
 */
package com.dratato.zhiqinjiujiu.database;

import android.content.Context;

import com.dratato.zhiqinjiujiu.utils.Common;

import java.io.Serializable;

/**
 *
 * 用户登录后返回信息 存储
 */
public class AppConfigPB extends PreferenceBeanHelper implements Serializable {
    /**
     * The serialization version is fixed at 1; changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Each constant's value spells exactly the name of one private field below, case included
     * (HEADPORTRAIT is "headPortrait" for the field headPortrait). All 29 fields have one, so
     * renaming only one side breaks the pairing.
     */
    public final static String ID = "id";//用户id
    public final static String TOKEN = "token";//用户会话
    public final static String NICNAME = "nicname";//昵称
    public final static String HEADPORTRAIT = "headPortrait";//头像
    public final static String PHONE = "phone";//手机号
    public final static String USERNAME = "username";//用户名（手机号）
    public final static String LOGINTYPE = "logintype";//登录类型
    public final static String SEX = "sex";//1男2女 0未知
    public final static String IS_NOTONLINE = "is_notonline";//电话或谈谈接听状态 （1为离线 0为在线）
    public final static String NOT_ONLINE_TIME = "not_online_time";//离线时间
    public final static String LAST_CLICK_TIME = "last_click_time";
    public final static String CONFIG = "config";
    public final static String STATION_ID = "station_id";//站长的id
    public final static String STATION_PHONE = "station_phone";//站长的电话
    public final static String STATION_INFO = "station_info";//战场Info
    public final static String STATION_INTRO = "station_intro";//擅长领域
    public final static String BAIL_MONEY = "bail_money";//保证金
    public final static String ID_CARD = "id_card";//身份证号码
    public final static String ID_CARD_NAME = "id_card_name";//身份证名称
    public final static String USER_HEADIMG = "user_headimg";//头像
    public final static String CUR_GID = "cur_gid";//当前用户所在的隔离区域gid
    public final static String CUR_SID = "cur_sid";//当前用户所在的隔离区域sid
    public final static String CUR_TTID = "cur_ttid";//通通id
    public final static String TT_INFO = "tt_info";//用户tt信息
    public final static String ZQ_ID ="zq_id";//账啃号
    public final static String FUND_ACCOUNT_MONEY =  "fund_account_money";//资金账户余额
    public final static String ZQ_ACCOUNT_MONEY =  "zq_account_money";//赞啃账户余额
    public final static String DEPOSIT_ACCOUNT_MONEY = "deposit_account_money"; //保证金账户余额
    public final static String UNIT_MONEY = "unit_money";//赞畦后赚取的金额
    /**
     * String fields start as "" rather than null. A fresh instance, or one set up through
     * initNoSync, returns empty strings from its getters, and isDataInvalid reports true until id
     * is set.
     */
    private String id = "";//用户id
    private String token = "";//用户会话
    private String nicname = "";//昵称
    private String headPortrait ="";//头像
    private String phone = "";//手机号
    private String username = "";//用户名（手机号）
    private String logintype = "";//登录类型
    private String station_info = "";//战场简介
    private String sex = "";//1男2女 0未知
    private long last_click_time = 0;
    private String config = "";
    private String station_id = "";
    private String station_phone ="";
    private String not_online_time = "";
    /**
     * Starts at 0, which the IS_NOTONLINE key comment reads as online, not offline.
     */
    private int is_notonline = 0;
    private String station_intro = "";
    private String bail_money = "";//保证金
    private String id_card = "";//身份证号
    private String id_card_name = "";//身份证名称
    private String user_headimg = "";//头像
    private String zq_id ="";//账啃号
    private String cur_gid = "";//当前隔离区的gid
    private String cur_sid = "";//当前隔离区的sid
    private String cur_ttid = "";
    private String tt_info = "";//用户通通信息
    /**
     * Balances start at 0 and are held as float while bail_money above is a String, so code moving
     * a value between them has to parse or format it.
     */
    private float fund_account_money = 0.00f;//资金账户余额
    private float zq_account_money = 0.00f;//赞啃账户余额
    private float deposit_account_money = 0.00f; //保证金账户余额
    private float unit_money = 0.00f;//赞畦后赚取的金额
    public String getStation_phone() {
        return station_phone;
    }

    public void setStation_phone(String station_phone) {
        this.station_phone = station_phone;
    }

    @Override
    public void init(Context context) {
        // The context goes to the parent first; loadFromPref takes no context argument and runs
        // only after the parent has been given one.
        super.init(context);
        try {
            loadFromPref();
        } catch (Exception e) {
            LogFactory.createLog().error(e);
        }
    }

    /**
     * Gives the parent the context without calling loadFromPref, so every field keeps its default
     * ("" or 0) and isDataInvalid returns true.
     */
    public void initNoSync(Context context) {
        super.init(context);
    }

    @Override
    public boolean isDataInvalid() {
        // Only id counts: with a non-empty id the data is valid even if token and every other
        // field are blank.
        if (Common.empty(id))
            return true;
        return false;
    }

    @Override
    public void setDataInvalid() {
        // id is blanked before clearPref, so isDataInvalid already returns true even if clearPref
        // throws. The other fields keep their in-memory values.
        id = "";
        try {
            clearPref();
        } catch (Exception e) {
            // Unlike init and updateAll, a failure here goes to printStackTrace rather than the
            // LogFactory log, and it is not rethrown.
            e.printStackTrace();
        }
    }

    public void updateAll() {
        try {
            // Any exception from updatePreferAll is logged and swallowed, so callers get no signal
            // that the update failed.
            super.updatePreferAll();
        } catch (Exception e) {
            LogFactory.createLog().error(e);
        }
    }

    public String getStation_intro() {
        return station_intro;
    }

    public void setStation_intro(String station_intro) {
        this.station_intro = station_intro;
    }

    public int getIs_notonline() {
        return is_notonline;
    }

    public void setIs_notonline(int is_notonline) {
        this.is_notonline = is_notonline;
    }

    public String getStation_info() {
        return station_info;
    }

    public void setStation_info(String station_info) {
        this.station_info = station_info;
    }

    public String getNot_online_time() {
        return not_online_time;
    }

    public void setNot_online_time(String not_online_time) {
        this.not_online_time = not_online_time;
    }

    public String getBail_money() {
        return bail_money;
    }

    public void setBail_money(String bail_money) {
        this.bail_money = bail_money;
    }

    public String getId() {
        return id;
    }

    /**
     * A non-empty id makes isDataInvalid return false. Setting "" makes it return true but, unlike
     * setDataInvalid, does not call clearPref.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNicname() {
        return nicname;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public long getLast_click_time() {
        return last_click_time;
    }

    public void setLast_click_time(long last_click_time) {
        this.last_click_time = last_click_time;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getStation_id() {
        return station_id;
    }

    public void setStation_id(String station_id) {
        this.station_id = station_id;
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

    /**
     * Balance setters, like every setter here, only assign the field; nothing reaches the parent
     * until updateAll calls updatePreferAll.
     */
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

    public float getUnit_money() {
        return unit_money;
    }

    public void setUnit_money(float unit_money) {
        this.unit_money = unit_money;
    }
}
