// Stand-in for the Tencent location SDK (com.tencent.map.geolocation), written from this app's calls: not the SDK's code.
package com.tencent.map.geolocation;

import java.util.ArrayList;
import java.util.List;

/**
 * One fix. Made by TencentLocationManager from the settings it reads; the POI list is never null
 * (empty when no POI is set).
 */
public class TencentLocation {
    /** The error code of a good fix. */
    public static final int ERROR_OK = 0;

    private final double latitude;
    private final double longitude;
    private final String address;
    private final String city;
    private final String district;
    private final List<TencentPoi> poiList = new ArrayList<>();

    TencentLocation(double latitude, double longitude, String address, String city, String district, TencentPoi poi) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
        this.district = district;
        if (poi != null) {
            poiList.add(poi);
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** The fix comes from a setting, not from a GPS or network provider. */
    public String getProvider() {
        return "setting";
    }

    public float getAccuracy() {
        return 0f;
    }

    public List<TencentPoi> getPoiList() {
        return poiList;
    }
}
