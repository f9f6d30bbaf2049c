/*
 * One row of a multi-type home page list: the type field picks one of sixteen ITEM_ codes, and the
 * other fields hold the data for every row kind together. A multi-item adapter calls getItemType
 * to choose the row's layout, then reads whichever strings, lists or nested objects that row
 * needs. Every field starts non-null, so a row built without data gives blanks instead of null
 * values.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class HomePageModel extends BaseModel implements MultiItemEntity {
    /**
     * Written by both setItemType and setType and read by both getItemType and getType. It starts
     * at 0, which matches none of the ITEM_ constants, so a row whose type is never set has no
     * matching code.
     */
    private int type;
    /**
     * Row type codes 1 through 16, one per row kind, for use with setItemType and getItemType.
     */
    public static final int ITEM_1 = 1;
    public static final int ITEM_2 = 2;
    public static final int ITEM_3 = 3;
    public static final int ITEM_4 = 4;
    public static final int ITEM_5 = 5;
    public static final int ITEM_6 = 6;
    public static final int ITEM_7 = 7;
    public static final int ITEM_8 = 8;
    public static final int ITEM_9 = 9;
    public static final int ITEM_10 = 10;
    public static final int ITEM_11 = 11;

    public static final int ITEM_12 = 12;

    public static final int ITEM_13 = 13;

    public static final int ITEM_14 = 14;

    public static final int ITEM_15 = 15;

    public static final int ITEM_16 = 16;
    private String icon = "";
    private String title = "";
    private String sub = "";
    private String top_title = "";
    private String top_subtitle = "";
    private String href = "";
    /**
     * Level is kept as a string and defaults to "5" rather than empty, unlike the other string
     * fields.
     */
    private String level = "5";
    private String nick_name = "";
    private String user_headimg = "";

    public void setItemType(int type) {
        this.type = type;
    }
    /**
     * Implements MultiItemEntity; the multi-item adapter reads this value to pick the layout for
     * the row.
     */
    @Override
    public int getItemType() {
        return type;
    }
    /**
     * Nested objects and lists are created eagerly, so their getters never return null unless a
     * setter replaces them with null.
     */
    private HomePageModel_Bottom bottom = new HomePageModel_Bottom();

    /**
     * fastjson serializes through getters, so toJson emits both type and itemType, and both carry
     * the same value.
     */
    public int getType() {
        return type;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_headimg() {
        return user_headimg;
    }

    public void setUser_headimg(String user_headimg) {
        this.user_headimg = user_headimg;
    }

    /**
     * Same effect as setItemType, since both write the one type field.
     */
    public void setType(int type) {
        this.type = type;
    }

    private HomePageModel_Top top = new HomePageModel_Top();
    private HomePageModel_Station station = new HomePageModel_Station();

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getTop_title() {
        return top_title;
    }

    public void setTop_title(String top_title) {
        this.top_title = top_title;
    }

    public String getTop_subtitle() {
        return top_subtitle;
    }

    public void setTop_subtitle(String top_subtitle) {
        this.top_subtitle = top_subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * setItems stores the caller's list itself rather than a copy, so later changes to that list
     * show up in this row.
     */
    private List<HomePageModel_Items> items = new ArrayList<>();

    public List<HomePageModel_Items> getItems() {
        return items;
    }

    public void setItems(List<HomePageModel_Items> items) {
        this.items = items;
    }

    private HomePageModel_RItem r_item = new HomePageModel_RItem();

    public HomePageModel_RItem getR_item() {
        return r_item;
    }

    /**
     * sosinfo and user have the same type but are separate instances, so filling one does not fill
     * the other.
     */
    private HomePageModel_User sosinfo = new HomePageModel_User();

    public HomePageModel_User getSosinfo() {
        return sosinfo;
    }

    public void setSosinfo(HomePageModel_User sosinfo) {
        this.sosinfo = sosinfo;
    }

    public void setR_item(HomePageModel_RItem r_item) {
        this.r_item = r_item;
    }

    private HomePageModel_SWInfo sw_info = new HomePageModel_SWInfo();

    public HomePageModel_SWInfo getSw_info() {
        return sw_info;
    }

    public void setSw_info(HomePageModel_SWInfo sw_info) {
        this.sw_info = sw_info;
    }

    private HomePageModel_ItemsInfo items_info = new HomePageModel_ItemsInfo();

    public HomePageModel_ItemsInfo getItems_info() {
        return items_info;
    }

    public void setItems_info(HomePageModel_ItemsInfo items_info) {
        this.items_info = items_info;
    }

    private List<String> b_item = new ArrayList<>();

    public List<String> getB_item() {
        return b_item;
    }

    public void setB_item(List<String> b_item) {
        this.b_item = b_item;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    private HomePageModel_User user = new HomePageModel_User();

    public HomePageModel_User getUser() {
        return user;
    }

    public void setUser(HomePageModel_User user) {
        this.user = user;
    }

    public HomePageModel_Top getTop() {
        return top;
    }

    public void setTop(HomePageModel_Top top) {
        this.top = top;
    }

    public HomePageModel_Station getStation() {
        return station;
    }

    public void setStation(HomePageModel_Station station) {
        this.station = station;
    }

    public HomePageModel_Bottom getBottom() {
        return bottom;
    }

    public void setBottom(HomePageModel_Bottom bottom) {
        this.bottom = bottom;
    }
}
