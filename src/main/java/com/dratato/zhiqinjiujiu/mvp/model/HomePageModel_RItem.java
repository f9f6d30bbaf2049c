/*
 * Bean holding title, href and address as strings and a position as lat and lng doubles. The
 * strings start empty and the coordinates start at 0.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

public class HomePageModel_RItem extends BaseModel {
    private String title = "";
    private String href = "";
    /**
     * Both coordinates default to 0.0, so this class alone cannot tell an unset position from a
     * real 0,0.
     */
    private double lat = 0;
    private double lng = 0;
    private String address = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
