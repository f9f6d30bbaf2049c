// Stand-in for the Tencent location SDK (com.tencent.map.geolocation), written from this app's calls: not the SDK's code.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers location requests with the position given by system properties, on the main thread,
 * at once and then every request interval until removeUpdates:
 * <ul>
 * <li>tencent.location.lat, tencent.location.lng: the position (both needed; decimal degrees)</li>
 * <li>tencent.location.address, tencent.location.city, tencent.location.district: the address
 * fields of the fix (empty text when not set)</li>
 * <li>tencent.location.poi.name, tencent.location.poi.address: one point of interest near the
 * fix (the POI list is empty when no POI name is set)</li>
 * </ul>
 * Without a position every answer is an error (code 404), which the screens treat as a failed
 * location.
 */
public class TencentLocationManager {
    public static final int COORDINATE_TYPE_GCJ02 = 1;

    private static final String PROP_LAT = "tencent.location.lat";
    private static final String PROP_LNG = "tencent.location.lng";
    private static final String PROP_ADDRESS = "tencent.location.address";
    private static final String PROP_CITY = "tencent.location.city";
    private static final String PROP_DISTRICT = "tencent.location.district";
    private static final String PROP_POI_NAME = "tencent.location.poi.name";
    private static final String PROP_POI_ADDRESS = "tencent.location.poi.address";

    private static final int ERROR_NO_LOCATION = 404;
    private static TencentLocationManager instance;

    private final Map<TencentLocationListener, Report> updates = new HashMap<>();
    private int coordinateType = COORDINATE_TYPE_GCJ02;

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public void setCoordinateType(int coordinateType) {
        this.coordinateType = coordinateType;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    /** Starts reporting to the listener, replacing its earlier request. Returns 0. */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        removeUpdates(listener);
        Report report = new Report(request.getInterval(), listener);
        updates.put(listener, report);
        report.handler.post(report);
        return 0;
    }

    /** Stops the reports to the listener, also when called from inside its callback. */
    public void removeUpdates(TencentLocationListener listener) {
        Report report = updates.remove(listener);
        if (report != null) {
            report.handler.removeCallbacks(report);
        }
    }

    /** Reports one fix, then schedules the next one. */
    private static class Report implements Runnable {
        final Handler handler = new Handler(Looper.getMainLooper());
        final long interval;
        final TencentLocationListener listener;

        Report(long interval, TencentLocationListener listener) {
            this.interval = interval;
            this.listener = listener;
        }

        @Override
        public void run() {
            handler.postDelayed(this, interval);
            String lat = System.getProperty(PROP_LAT);
            String lng = System.getProperty(PROP_LNG);
            if (lat == null || lng == null) {
                listener.onLocationChanged(new TencentLocation(0, 0, "", "", "", null), ERROR_NO_LOCATION,
                        "no location set (" + PROP_LAT + ", " + PROP_LNG + ")");
                return;
            }
            String poiName = System.getProperty(PROP_POI_NAME);
            TencentPoi poi = poiName == null ? null : new TencentPoi(poiName, System.getProperty(PROP_POI_ADDRESS, ""));
            TencentLocation location = new TencentLocation(Double.parseDouble(lat), Double.parseDouble(lng),
                    System.getProperty(PROP_ADDRESS, ""), System.getProperty(PROP_CITY, ""),
                    System.getProperty(PROP_DISTRICT, ""), poi);
            listener.onLocationChanged(location, TencentLocation.ERROR_OK, "OK");
        }
    }
}
