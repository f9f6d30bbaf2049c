// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps), written from this app's calls: not the SDK's code.
package com.tencent.tencentmap.mapsdk.maps.model;

/** Where a new marker goes. */
public class MarkerOptions {
    private LatLng position;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}
