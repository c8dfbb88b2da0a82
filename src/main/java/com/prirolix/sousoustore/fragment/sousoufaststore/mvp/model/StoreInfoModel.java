/*
 * Serializable value holder for one store entry, holding nine text fields that the single
 * constructor sets all at once and that getters and setters then read or replace one at a time.
 * There is no no-argument constructor, so every instance starts from nine supplied values, though
 * any of them may be null. toString prints every field for logging; nothing here validates, parses
 * or compares the values.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;

public class StoreInfoModel implements Serializable{

    /**
     * Every field is a String, including the coordinates and distance, so any numeric use means
     * parsing in the caller; a null stays null here.
     */
    private String store_id;
    private String name;
    /**
     * Longitude and latitude are stored as given, with no format or range check.
     */
    private String longitude;
    private String latitude;
    private String log_status;
    private String avatar;
    private String distance;
    private String label_display;
    private String keyword;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLog_status() {
        return log_status;
    }

    public void setLog_status(String log_status) {
        this.log_status = log_status;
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

    public String getLabel_display() {
        return label_display;
    }

    public void setLabel_display(String label_display) {
        this.label_display = label_display;
    }

    /**
     * Parameters follow the field declaration order, from store_id through keyword; since this is
     * the only constructor, adding a field means updating every call site.
     */
    public StoreInfoModel(String store_id, String name, String longitude, String latitude, String log_status, String avatar, String distance, String label_display, String keyword) {
        this.store_id = store_id;
        this.name = name;
        this.longitude = longitude;
        this.latitude = latitude;
        this.log_status = log_status;
        this.avatar = avatar;
        this.distance = distance;
        this.label_display = label_display;
        this.keyword = keyword;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as name='null' and cannot
        // be told apart from the literal text "null".
        return "StoreInfoModel{" +
                "store_id='" + store_id + '\'' +
                ", name='" + name + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", log_status='" + log_status + '\'' +
                ", avatar='" + avatar + '\'' +
                ", distance='" + distance + '\'' +
                ", label_display='" + label_display + '\'' +
                ", keyword='" + keyword + '\'' +
                '}';
    }
}
