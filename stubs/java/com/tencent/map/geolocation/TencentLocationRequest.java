// Stand-in for the Tencent location SDK (com.tencent.map.geolocation), written from this app's calls: not the SDK's code.
package com.tencent.map.geolocation;

/** What a location request asks for: how often to report, and how much detail. */
public class TencentLocationRequest {
    /** Detail level with the points of interest around the fix. */
    public static final int REQUEST_LEVEL_POI = 4;

    private long interval = 5000;
    private int requestLevel;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    long getInterval() {
        return interval;
    }

    @Override
    public String toString() {
        return "TencentLocationRequest{interval=" + interval + ", requestLevel=" + requestLevel + "}";
    }
}
