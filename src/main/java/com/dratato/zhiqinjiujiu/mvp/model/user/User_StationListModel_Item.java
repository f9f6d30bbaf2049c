/*
 * Holds one station: id, name, HTML text, address, detail address, distance, phone and a
 * coordinate pair. Every field is text and starts empty.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

/**
 * lat and lng arrive as text; callers parse them with Double.parseDouble.
 */
public class User_StationListModel_Item extends BaseModel {
    /**
     * station_id is text, not a number.
     */
    private String station_id = "";
    private String station_name = "";
    private String html_text = "";
    private String address = "";
    private String detail_add = "";
    /**
     * distance is kept as text exactly as it arrives; no unit or number is derived from it here.
     */
    private String distance = "";
    /**
     * phone is text, so leading zeros and symbols stay as given.
     */
    private String phone = "";
    /**
     * The empty default for lat and lng makes Double.parseDouble throw NumberFormatException, so a
     * station without coordinates must be checked before parsing; for example "30.5" parses to
     * 30.5, but "" fails.
     */
    private String lat = "";
    private String lng = "";

    public String getStation_id() {
        return station_id;
    }

    public void setStation_id(String station_id) {
        this.station_id = station_id;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getHtml_text() {
        return html_text;
    }

    public void setHtml_text(String html_text) {
        this.html_text = html_text;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetail_add() {
        return detail_add;
    }

    public void setDetail_add(String detail_add) {
        this.detail_add = detail_add;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
