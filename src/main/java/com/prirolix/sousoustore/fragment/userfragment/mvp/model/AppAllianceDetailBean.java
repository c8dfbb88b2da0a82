/*
 * Holds the parsed detail response for one alliance store: rt and error as the status pair and
 * data as a single record, unlike the list models beside it. The record carries plain String
 * fields with getters and setters; nothing is validated, converted or defaulted, so every field is
 * null, and rt 0, until a setter or parser fills it. Amounts, times, statuses and flags all stay
 * text, so callers compare or parse them themselves.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

/**
 * Detail of one alliance store record; is_display is toggled locally between "1" and "2".
 */
public class AppAllianceDetailBean {

    /**
     * An int, so a missing value reads as 0, not null.
     */
    private int rt;
    private String error;
    /**
     * A single object rather than a list; null until set, so callers check it before reading
     * fields.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Record for one store; none of its fields is typed beyond String.
     */
    public static class DataBean {

        private String store_name;
        private String name;
        private String mobile;
        private String address;
        /**
         * This and the other time fields below are raw text; no format is parsed or checked here.
         */
        private String add_time;
        /**
         * A String, so it keeps whatever formatting it arrived with; parse it before any
         * arithmetic.
         */
        private String amount;
        /**
         * check_status and show_status are separate fields; setting one leaves the other
         * unchanged.
         */
        private String check_status;
        private String show_status;
        private String dated_time;
        private String pay_time;
        private String renew_time;
        private String revoke_time;
        private String is_display;
        /**
         * proportional_desc and proportional_value are stored independently; nothing keeps them
         * consistent with each other.
         */
        private String proportional_desc;
        private String proportional_value;
        /**
         * qr_code_url and the share_* fields are stored as given, with no URL checking.
         */
        private String qr_code_url;
        private String share_img;
        private String share_url;
        private String share_title;
        private String share_content;
        /**
         * shop_avatar and shop_icon are separate image fields; neither falls back to the other
         * here.
         */
        private String shop_avatar;
        private String shop_icon;
        private String shop_nature_desc;
        /**
         * shop_type and shop_type_name are set separately; changing one does not update the other.
         */
        private String shop_type;
        private String shop_type_name;

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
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

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        /**
         * Returns the stored text unchanged, which may be null.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCheck_status() {
            return check_status;
        }

        public void setCheck_status(String check_status) {
            this.check_status = check_status;
        }

        public String getShow_status() {
            return show_status;
        }

        public void setShow_status(String show_status) {
            this.show_status = show_status;
        }

        public String getDated_time() {
            return dated_time;
        }

        public void setDated_time(String dated_time) {
            this.dated_time = dated_time;
        }

        /**
         * pay_time, renew_time and revoke_time are independent; no order between them is enforced.
         */
        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getRenew_time() {
            return renew_time;
        }

        public void setRenew_time(String renew_time) {
            this.renew_time = renew_time;
        }

        public String getRevoke_time() {
            return revoke_time;
        }

        public void setRevoke_time(String revoke_time) {
            this.revoke_time = revoke_time;
        }

        public String getIs_display() {
            return is_display;
        }

        /**
         * Stores any string, null included; this class neither limits the values nor flips them,
         * so the caller supplies the next value.
         */
        public void setIs_display(String is_display) {
            this.is_display = is_display;
        }

        public String getProportional_desc() {
            return proportional_desc;
        }

        public void setProportional_desc(String proportional_desc) {
            this.proportional_desc = proportional_desc;
        }

        /**
         * Returned as text; a caller needing a number must parse it and handle null or a bad
         * format.
         */
        public String getProportional_value() {
            return proportional_value;
        }

        public void setProportional_value(String proportional_value) {
            this.proportional_value = proportional_value;
        }

        public String getQr_code_url() {
            return qr_code_url;
        }

        public void setQr_code_url(String qr_code_url) {
            this.qr_code_url = qr_code_url;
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

        public String getShop_avatar() {
            return shop_avatar;
        }

        public void setShop_avatar(String shop_avatar) {
            this.shop_avatar = shop_avatar;
        }

        public String getShop_icon() {
            return shop_icon;
        }

        public void setShop_icon(String shop_icon) {
            this.shop_icon = shop_icon;
        }

        public String getShop_nature_desc() {
            return shop_nature_desc;
        }

        public void setShop_nature_desc(String shop_nature_desc) {
            this.shop_nature_desc = shop_nature_desc;
        }

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public String getShop_type_name() {
            return shop_type_name;
        }

        public void setShop_type_name(String shop_type_name) {
            this.shop_type_name = shop_type_name;
        }

    }
}
