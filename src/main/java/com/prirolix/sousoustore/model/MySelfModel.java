/*
 * Serializable holder for an avatar, a distance, a driver id, a name and a score, all Strings,
 * with getters, setters, an empty constructor and one that fills all five.
 */
package com.prirolix.sousoustore.model;

import java.io.Serializable;

public class MySelfModel implements Serializable {
    private String avatar;
    /**
     * distance and score are text; parse them before doing arithmetic or numeric sorting.
     */
    private String distance;
    private String driver_id;
    private String name;
    private String score;

    /**
     * Leaves all five fields null.
     */
    public MySelfModel() {
    }

    /**
     * All five arguments are Strings, so passing them in the wrong order compiles; the order is
     * avatar, distance, driver_id, name, score.
     */
    public MySelfModel(String avatar, String distance, String driver_id, String name, String score) {
        this.avatar = avatar;
        this.distance = distance;
        this.driver_id = driver_id;
        this.name = name;
        this.score = score;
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


}
