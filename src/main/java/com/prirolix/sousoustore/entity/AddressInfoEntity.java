/*
 * Serializable address record made of strings plus two booleans. Three constructors fill
 * progressively more fields, and anything a constructor doesn't set stays null or false. No field
 * is parsed or checked, so coordinates and flags are kept exactly as given.
 */
package com.prirolix.sousoustore.entity;

import java.io.Serializable;

public class AddressInfoEntity implements Serializable {
    private String address;
    private String address_status;
    private String aid;
    private String city;
    private String is_default;
    /**
     * Latitude and longitude are text; nothing here parses or range-checks them.
     */
    private String latitude;
    private String longitude;
    private String mobile;
    private String name;
    /**
     * Both booleans default to false; select is set by the seven- and eleven-argument
     * constructors, and view_type only by the eleven-argument one.
     */
    private boolean select;
    private boolean view_type;

    public AddressInfoEntity() {
    }

    /**
     * Leaves name, mobile and address_status null; for example, new AddressInfoEntity("1", "c",
     * "a", "lng", "lat", "0") has isSelect() false.
     */
    public AddressInfoEntity(String aid, String city, String address, String longitude, String latitude, String is_default) {
        this.aid = aid;
        this.city = city;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.is_default = is_default;
    }

    public AddressInfoEntity(String aid, String city, String address, String longitude, String latitude, String is_default, boolean select) {
        this.aid = aid;
        this.city = city;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.is_default = is_default;
        this.select = select;
    }

    /**
     * Parameter order differs from the shorter constructors: name and mobile come between city and
     * address. Because all of these are Strings, the compiler does not catch a swapped pair.
     */
    public AddressInfoEntity(String aid, String city, String name, String mobile, String address, String longitude, String latitude, String is_default, boolean select, String address_status, boolean view_type) {
        this.aid = aid;
        this.city = city;
        this.name = name;
        this.mobile = mobile;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.is_default = is_default;
        this.select = select;
        this.address_status = address_status;
        this.view_type = view_type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_status() {
        return address_status;
    }

    public void setAddress_status(String address_status) {
        this.address_status = address_status;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIs_default() {
        return is_default;
    }

    /**
     * is_default is a String, so any text is accepted; this class gives its values no meaning.
     */
    public void setIs_default(String is_default) {
        this.is_default = is_default;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isView_type() {
        return view_type;
    }

    public void setView_type(boolean view_type) {
        this.view_type = view_type;
    }


}
