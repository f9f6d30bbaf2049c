// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps), written from this app's calls: not the SDK's code.
package com.tencent.tencentmap.mapsdk.maps.model;

/** A marker on the map: its options and the icon set on it. */
public class Marker {
    private final MarkerOptions options;
    private BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
