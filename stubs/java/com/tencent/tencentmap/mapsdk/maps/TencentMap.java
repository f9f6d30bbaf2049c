// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps), written from this app's calls: not the SDK's code.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** The map of a MapView: it keeps the markers added to it. */
public class TencentMap {
    private final List<Marker> markers = new ArrayList<>();

    TencentMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }
}
