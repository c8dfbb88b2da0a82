/*
 * Holds the parsed response for the user's created alliance stores: rt and error as the status
 * pair, and data as a list of store rows. Each row is a plain holder of String fields with getters
 * and setters; nothing is validated, converted or defaulted. Every field is null, and rt is 0,
 * until a setter or parser fills it.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import java.util.List;

/**
 * Alliance stores created by the user, one page of the list; check_status "0"-"5" picks the status icon.
 */
public class AppAllianceCreateListModel {

    /**
     * An int, so a missing value reads as 0 rather than null.
     */
    private int rt;
    private String error;
    /**
     * Null until set; callers check it before iterating.
     */
    private List<DataBean> data;

    public int getRt() {
        return rt;
    }

    public void setRt(int rt) {
        this.rt = rt;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Returns the stored list itself, so changes made through it change this model.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One store row; every field is a String, including the time and status fields, and none is
     * checked here.
     */
    public static class DataBean {

        private String id;
        private String store_name;
        /**
         * Raw text; no date format is parsed or enforced.
         */
        private String add_time;
        private String name;
        private String mobile;
        private String address;
        /**
         * Kept as text, so callers compare strings rather than numbers.
         */
        private String check_status;
        private String shop_type;
        private String shop_icon;
        /**
         * share_img and the share_* fields after it are stored as given, with no URL or length
         * checks.
         */
        private String share_img;
        private String share_url;
        private String share_title;
        private String share_content;
        /**
         * Stored independently of the share fields; setting one does not change the other.
         */
        private String qr_code_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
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

        public String getCheck_status() {
            return check_status;
        }

        /**
         * Accepts any string, null included; no range is applied here.
         */
        public void setCheck_status(String check_status) {
            this.check_status = check_status;
        }

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public String getShop_icon() {
            return shop_icon;
        }

        public void setShop_icon(String shop_icon) {
            this.shop_icon = shop_icon;
        }

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getQr_code_url() {
            return qr_code_url;
        }

        public void setQr_code_url(String qr_code_url) {
            this.qr_code_url = qr_code_url;
        }

    }
}
