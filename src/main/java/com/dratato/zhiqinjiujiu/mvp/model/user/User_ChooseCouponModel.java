/*
 * Holds one coupon row plus a selection flag, and exposes an item type through MultiItemEntity so
 * a multi-type adapter from the BaseRecyclerViewAdapterHelper library can pick a layout per row.
 * The int field type backs both getItemType/setItemType and getType/setType, so either setter
 * changes what the adapter sees. The coupon kind is also stored separately as the string
 * coup_type; nothing in the class keeps it in step with type.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class User_ChooseCouponModel extends BaseModel implements MultiItemEntity {
    /**
     * FULLREDUCE and DISCOUNT are the item-type values this class names; type starts at 0, which
     * matches neither, until a setter stores one of them.
     */
    public static final int FULLREDUCE = 1;
    public static final int DISCOUNT = 2;
    /**
     * Defaults to "full_less" while type defaults to 0, so a fresh instance has a string kind but
     * no matching int item type.
     */
    private String coup_type = "full_less";
    private String id = "";
    private String uid = "";

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    private String order_id = "";
    private long get_time = 0;
    private long use_time = 0;
    private String begin_time = "";
    private String end_time = "";
    private String coup_title = "";
    private String full_money = "";
    private String less_money = "";
    private int rate = 0;
    /**
     * can_use and can_buy_use default to 1 while is_get and can_get default to 0; these are ints,
     * not booleans, so callers compare them against numbers.
     */
    private int can_use = 1;
    private int can_buy_use = 1;
    private int is_get = 0;
    private int can_get = 0;
    private int type = 0;

    /**
     * Selection flag held only on this object; isCheck and setCheck read and write it, and it
     * starts false.
     */
    private boolean check = false;

    private String s_id = "";

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setItemType(int type) {
        this.type = type;
    }

    /**
     * Returns the same field as getType, so setType(FULLREDUCE) and setItemType(FULLREDUCE) have
     * identical effects on the adapter.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getCoup_type() {
        return coup_type;
    }

    public void setCoup_type(String coup_type) {
        this.coup_type = coup_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getIs_get() {
        return is_get;
    }

    public void setIs_get(int is_get) {
        this.is_get = is_get;
    }

    public int getCan_get() {
        return can_get;
    }

    public void setCan_get(int can_get) {
        this.can_get = can_get;
    }

    public long getGet_time() {
        return get_time;
    }

    public void setGet_time(long get_time) {
        this.get_time = get_time;
    }

    public long getUse_time() {
        return use_time;
    }

    public void setUse_time(long use_time) {
        this.use_time = use_time;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCoup_title() {
        return coup_title;
    }

    public void setCoup_title(String coup_title) {
        this.coup_title = coup_title;
    }

    public String getFull_money() {
        return full_money;
    }

    public void setFull_money(String full_money) {
        this.full_money = full_money;
    }

    public String getLess_money() {
        return less_money;
    }

    public void setLess_money(String less_money) {
        this.less_money = less_money;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getCan_use() {
        return can_use;
    }

    public void setCan_use(int can_use) {
        this.can_use = can_use;
    }

    public int getCan_buy_use() {
        return can_buy_use;
    }

    public void setCan_buy_use(int can_buy_use) {
        this.can_buy_use = can_buy_use;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
