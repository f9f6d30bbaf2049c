// Stand-in for the Tencent location SDK (com.tencent.map.geolocation), written from this app's calls: not the SDK's code.
package com.tencent.map.geolocation;

/** A point of interest near a fix. */
public class TencentPoi {
    private final String name;
    private final String address;

    TencentPoi(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
