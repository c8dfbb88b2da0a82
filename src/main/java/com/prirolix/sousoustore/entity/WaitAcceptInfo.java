/*
 * Serializable holder for a location, kept twice: as latitude and longitude strings and as a Baidu
 * map LatLng point. The two forms are stored separately. Setting the strings does not rebuild
 * point, and setting point does not change the strings, so callers must keep them in step.
 */
package com.prirolix.sousoustore.entity;

import java.io.Serializable;
import com.baidu.mapapi.model.LatLng;

public class WaitAcceptInfo implements Serializable {
    private String latitude;
    private String longitude;
    private LatLng point;

    public WaitAcceptInfo() {
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public LatLng getPoint() {
        return point;
    }

    public void setPoint(LatLng point) {
        this.point = point;
    }


}
