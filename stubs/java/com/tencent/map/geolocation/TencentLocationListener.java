// Stand-in for the Tencent location SDK (com.tencent.map.geolocation), written from this app's calls: not the SDK's code.
package com.tencent.map.geolocation;

/** Receives the fixes (or errors) asked for with TencentLocationManager.requestLocationUpdates. */
public interface TencentLocationListener {

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
