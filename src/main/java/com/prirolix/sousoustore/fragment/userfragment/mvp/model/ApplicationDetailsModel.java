/*
 * Holds one reply with an rt code, an error string and a DataBean of a single record's details.
 * DataBean has buyer and recommender name and mobile fields, four time fields, card and order
 * fields, buy_link and buy_qrcode values, and three share_ strings. Each field has a getter and
 * setter that only store or return it, with no conversion or checks.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import java.io.Serializable;

public class ApplicationDetailsModel implements Serializable {

    /**
     * rt is a primitive int, so it reads 0 when never set.
     */
    private int rt;
    /**
     * Null until setData is called, so getData can return null.
     */
    private DataBean data;
    private String error;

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
     * Every field starts null, and its getter returns null until the matching setter runs.
     */
    public static class DataBean {

        /**
         * An amount held as text; parse it before arithmetic, since comparing such strings as text
         * puts "9" after "10".
         */
        private String total_amount;
        private String recom_type;
        /**
         * revoke_time, buy_time, adopt_time and add_time are plain strings; no format or time zone
         * is applied here, so readers parse them themselves.
         */
        private String revoke_time;
        private String buy_time;
        private String buy_user_name;
        private String adopt_time;
        /**
         * buy_link and buy_qrcode are separate strings, and setting one leaves the other
         * unchanged.
         */
        private String buy_link;
        private String add_time;
        private String recom_type_desc;
        private String remarks;
        private String recom_city;
        private String buy_qrcode;
        private String recom_name;
        /**
         * status is a string, so checks need equals on the exact text rather than a numeric
         * comparison.
         */
        private String status;
        private String recom_mobile;
        private String buy_user_mobile;
        /**
         * card_num and card_price are strings like the other numeric-looking fields and need
         * parsing before counting or summing.
         */
        private String card_num;
        private String card_price;
        private String order_sn;
        private String card_type_desc;
        private String card_desc;
        /**
         * The three share_ fields are independent, so a caller building share content reads each
         * one and must handle null in any of them.
         */
        private String share_title;
        private String share_content;
        private String share_img;

        public String getCard_desc() {
            return card_desc;
        }

        public void setCard_desc(String card_desc) {
            this.card_desc = card_desc;
        }

        public String getCard_type_desc() {
            return card_type_desc;
        }

        public void setCard_type_desc(String card_type_desc) {
            this.card_type_desc = card_type_desc;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getCard_price() {
            return card_price;
        }

        public void setCard_price(String card_price) {
            this.card_price = card_price;
        }

        public String getCard_num() {
            return card_num;
        }

        public void setCard_num(String card_num) {
            this.card_num = card_num;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBuy_link() {
            return buy_link;
        }

        public void setBuy_link(String buy_link) {
            this.buy_link = buy_link;
        }

        public String getBuy_qrcode() {
            return buy_qrcode;
        }

        public void setBuy_qrcode(String buy_qrcode) {
            this.buy_qrcode = buy_qrcode;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getBuy_user_name() {
            return buy_user_name;
        }

        public void setBuy_user_name(String buy_user_name) {
            this.buy_user_name = buy_user_name;
        }

        public String getBuy_user_mobile() {
            return buy_user_mobile;
        }

        public void setBuy_user_mobile(String buy_user_mobile) {
            this.buy_user_mobile = buy_user_mobile;
        }

        public String getRecom_type() {
            return recom_type;
        }

        public void setRecom_type(String recom_type) {
            this.recom_type = recom_type;
        }

        public String getRecom_city() {
            return recom_city;
        }

        public void setRecom_city(String recom_city) {
            this.recom_city = recom_city;
        }

        public String getRecom_name() {
            return recom_name;
        }

        public void setRecom_name(String recom_name) {
            this.recom_name = recom_name;
        }

        public String getRecom_mobile() {
            return recom_mobile;
        }

        public void setRecom_mobile(String recom_mobile) {
            this.recom_mobile = recom_mobile;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getAdopt_time() {
            return adopt_time;
        }

        public void setAdopt_time(String adopt_time) {
            this.adopt_time = adopt_time;
        }

        public String getBuy_time() {
            return buy_time;
        }

        public void setBuy_time(String buy_time) {
            this.buy_time = buy_time;
        }

        public String getRevoke_time() {
            return revoke_time;
        }

        public void setRevoke_time(String revoke_time) {
            this.revoke_time = revoke_time;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getRecom_type_desc() {
            return recom_type_desc;
        }

        public void setRecom_type_desc(String recom_type_desc) {
            this.recom_type_desc = recom_type_desc;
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

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }
    }
}
