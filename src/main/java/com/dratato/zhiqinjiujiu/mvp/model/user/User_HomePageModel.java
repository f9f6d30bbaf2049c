/*
 * Holds the data for one row of the home screen's multi-type list. The adapter reads getItemType
 * to choose how the row is drawn, and that value should be one of the five section codes below.
 * The other fields are the content lists for those sections, and each starts as an empty list
 * rather than null. A caller sets the type with setItemType and fills the lists through the
 * setters before handing the object to the adapter.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class User_HomePageModel extends BaseModel implements MultiItemEntity {
    /**
     * Section codes run from 1 to 5. The type field defaults to 0, so a row matches none of these
     * codes until setItemType is called.
     */
    public static final int NOTICE = 1;
    public static final int BANNER = 2;
    public static final int KIND = 3;
    public static final int COUPON = 4;
    public static final int LIST = 5;

    private List<User_HomePageModel_Message> msgs = new ArrayList<>();
    private List<User_HomePageModel_Banner> banners = new ArrayList<>();
    /**
     * Coupons share the message element type with msgs, so a coupon entry and a notice entry have
     * the same fields.
     */
    private List<User_HomePageModel_Message> coupon = new ArrayList<>();
    private List<User_HomePageModel_Kind> cates = new ArrayList<>();
    private List<User_HomePageModel_Item> ser_item = new ArrayList<>();
    private int type;

    /**
     * The value is stored without any check that it is one of the section codes.
     */
    public void setItemType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return this.type;
    }


    public List<User_HomePageModel_Banner> getBanners() {
        return banners;
    }

    /**
     * Each list setter replaces the stored reference, so passing null makes the matching getter
     * return null.
     */
    public void setBanners(List<User_HomePageModel_Banner> banners) {
        this.banners = banners;
    }

    public List<User_HomePageModel_Kind> getCates() {
        return cates;
    }

    public void setCates(List<User_HomePageModel_Kind> cates) {
        this.cates = cates;
    }

    public List<User_HomePageModel_Item> getSer_item() {
        return ser_item;
    }

    public void setSer_item(List<User_HomePageModel_Item> ser_item) {
        this.ser_item = ser_item;
    }

    public List<User_HomePageModel_Message> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<User_HomePageModel_Message> msgs) {
        this.msgs = msgs;
    }

    public List<User_HomePageModel_Message> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<User_HomePageModel_Message> coupon) {
        this.coupon = coupon;
    }
}
