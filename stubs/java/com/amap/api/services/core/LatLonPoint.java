// Stand-in for the AMap search SDK (not served by any registry): only the members this app calls.
package com.amap.api.services.core;

/** A point in degrees (GCJ-02). */
public class LatLonPoint {
    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
