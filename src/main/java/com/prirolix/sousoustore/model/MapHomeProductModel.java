/*
 * Serializable holder for an avatar, a distance and a driver id, all Strings, with getters,
 * setters and a no-arg constructor.
 */
package com.prirolix.sousoustore.model;

import java.io.Serializable;

public class MapHomeProductModel implements Serializable {
    /**
     * The fields are public as well as having accessors, so code can assign them directly and
     * bypass the setters.
     */
    public String avatar;
    /**
     * distance is text, so any arithmetic or sorting by distance needs a parse first.
     */
    public String distance;
    public String driver_id;

    public MapHomeProductModel() {
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }


}
