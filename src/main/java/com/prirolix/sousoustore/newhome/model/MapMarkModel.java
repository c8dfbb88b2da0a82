/*
 * Ties a Baidu map Marker to its position, bitmap and the driver id, name, score and url that
 * describe it, so code holding this model can reach all of them in one place. Fields are plain
 * references set through setters. The score is kept as a String.
 */
package com.prirolix.sousoustore.newhome.model;

import java.io.Serializable;
import android.graphics.Bitmap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

public class MapMarkModel implements Serializable {
    private Bitmap bitmap;
    private String driver_id;
    /**
     * Reference to the marker placed on the map, kept next to the data it displays.
     */
    private Marker marker;
    private String name;
    private String score;
    private String url;
    private LatLng mLatlng;

    public MapMarkModel() {
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public LatLng getmLatlng() {
        return mLatlng;
    }

    public void setmLatlng(LatLng mLatlng) {
        this.mLatlng = mLatlng;
    }


}
