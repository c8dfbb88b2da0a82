/*
 * Serializable list of address entries. Each entry holds a city, a landmark, coordinates, an aid,
 * a contact name and mobile, the address text and an is_default flag, all as strings. Nothing here
 * enforces that only one entry is the default or that the coordinates are valid.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class SelectReceiveAddressModel implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so the whole list can travel with the outer model in an
     * Intent or Bundle extra.
     */
    public static class DataBean implements Serializable {
        private String city;
        private String landmark;
        /**
         * Coordinates are strings. Double.parseDouble("31.2") gives 31.2, while null or "" make it
         * throw, so guard the parse before building a position.
         */
        private String latitude;
        private String longitude;
        private String aid;
        private String name;
        private String mobile;
        private String address;
        /**
         * A string flag, not a boolean. Compare it with equals, since the class maps it to no true
         * or false value.
         */
        private String is_default;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getLandmark() {
            return landmark;
        }

        public void setLandmark(String landmark) {
            this.landmark = landmark;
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

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

    }
}
