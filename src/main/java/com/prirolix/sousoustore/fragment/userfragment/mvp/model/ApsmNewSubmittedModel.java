/*
 * Models a list reply whose data is a JSON array of application rows rather than a single object,
 * so getData returns the rows directly. Each DataBean holds one application's numbers, its status
 * text, and the link, QR code and share fields used to pass it on. ApsmNewSubmittedSearchModel
 * extends this class without adding anything, so both replies are read through the same getters.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import java.util.List;

/**
 * Gift card applications submitted by the user; status "1"-"3" picks the state label.
 */
public class ApsmNewSubmittedModel {

    private int rt;
    private String error;
    /**
     * Null, not empty, when the reply has no data key. An empty array gives an empty list instead.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String record_id;
        private String add_time;
        private String buy_user_name;
        /**
         * Card count, price and total are separate text values kept as received. Nothing here
         * derives one from the others, so each must be parsed before any arithmetic.
         */
        private String card_num;
        private String card_price;
        private String total_amount;
        /**
         * The status is a String, so the "1"-"3" branch compares text. A null or any other value
         * fits none of the three labels.
         */
        private String status;
        private String buy_link;
        /**
         * buy_link and buy_qrcode are plain strings with no checks applied, so code that opens or
         * loads them should handle null.
         */
        private String buy_qrcode;
        private String share_img;
        private String share_title;
        private String share_content;

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getBuy_user_name() {
            return buy_user_name;
        }

        public void setBuy_user_name(String buy_user_name) {
            this.buy_user_name = buy_user_name;
        }

        public String getCard_num() {
            return card_num;
        }

        public void setCard_num(String card_num) {
            this.card_num = card_num;
        }

        public String getCard_price() {
            return card_price;
        }

        public void setCard_price(String card_price) {
            this.card_price = card_price;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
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

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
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

    }
}
