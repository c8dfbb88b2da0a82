/*
 * Serializable store record whose sixteen fields are all Strings, including coordinates, distance,
 * minimum price and order count, so any numeric use needs parsing by the caller. It is filled
 * either through its all-arguments constructor or field by field through setters, and nothing is
 * validated on the way in. The all-arguments constructor is the only one declared, so Java
 * supplies no no-argument constructor for this class.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.entity;

import java.io.Serializable;

/**
 * Mutable after construction: every field has a public setter that overwrites it without checks.
 */
public class StoreInfoEntity implements Serializable {
    private String store_status;
    private String store_id;
    private String mobile;
    private String name;
    /**
     * least_price is text; comparing it with a cart total means parsing it and handling null.
     */
    private String least_price;
    private String driver_avatar;
    /**
     * distance is kept exactly as supplied, with no unit or number format enforced here.
     */
    private String distance;
    private String business_time;
    /**
     * The one field in camelCase; the others use underscores, and the getter/setter names follow
     * each field's spelling.
     */
    private String storeAddress;
    private String driver_id;
    /**
     * longitude and latitude are Strings; map or distance code must parse them, and an empty or
     * null value fails Double.parseDouble.
     */
    private String longitude;
    private String latitude;
    /**
     * geohash is stored independently of longitude/latitude; nothing here keeps the three
     * consistent.
     */
    private String geohash;
    private String business_date;
    private String color;
    /**
     * order_num is text like every other field; treat it as a number only after parsing.
     */
    private String order_num;

    public String getStore_status() {
        return store_status;
    }

    public void setStore_status(String store_status) {
        this.store_status = store_status;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLeast_price() {
        return least_price;
    }

    public void setLeast_price(String least_price) {
        this.least_price = least_price;
    }

    public String getDriver_avatar() {
        return driver_avatar;
    }

    public void setDriver_avatar(String driver_avatar) {
        this.driver_avatar = driver_avatar;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public void setBusiness_time(String business_time) {
        this.business_time = business_time;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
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

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public String getBusiness_date() {
        return business_date;
    }

    public void setBusiness_date(String business_date) {
        this.business_date = business_date;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    /**
     * Parameter order differs from the field declaration order, and all sixteen are Strings, so a
     * swapped argument still compiles. For example, passing mobile in the second position silently
     * stores it as name. Order: store_id, name, mobile, driver_id, longitude, latitude, geohash,
     * distance, business_time, business_date, store_status, least_price, color, storeAddress,
     * order_num, driver_avatar.
     */
    public StoreInfoEntity(String store_id, String name, String mobile, String driver_id, String longitude, String latitude, String geohash, String distance, String business_time, String business_date, String store_status, String least_price, String color, String storeAddress, String order_num, String driver_avatar) {
        this.store_id = store_id;
        this.name = name;
        this.mobile = mobile;
        this.driver_id = driver_id;
        // Longitude is the fifth argument and latitude the sixth; reversing them moves the point
        // without any error.
        this.longitude = longitude;
        this.latitude = latitude;
        this.geohash = geohash;
        this.distance = distance;
        this.business_time = business_time;
        this.business_date = business_date;
        this.store_status = store_status;
        this.least_price = least_price;
        this.color = color;
        this.storeAddress = storeAddress;
        this.order_num = order_num;
        this.driver_avatar = driver_avatar;
    }
}
