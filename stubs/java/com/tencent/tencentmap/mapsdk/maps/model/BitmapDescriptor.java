// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps), written from this app's calls: not the SDK's code.
package com.tencent.tencentmap.mapsdk.maps.model;

/** A marker icon: the drawable resource it comes from. */
public class BitmapDescriptor {
    private final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
