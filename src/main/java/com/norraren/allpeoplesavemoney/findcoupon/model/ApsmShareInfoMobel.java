/*
 * Carries the share information for a goods item: one data object of nine String fields. They
 * cover a share title, image and link, an app id with a page path, a QR-code URL, a short mobile
 * URL, and a login status with its login URL. Nothing is computed. Every value is kept exactly as
 * set and unset fields stay null, so a reader parses or compares the text itself.
 */
package com.norraren.allpeoplesavemoney.findcoupon.model;

import java.io.Serializable;

/**
 * 商品分享信息（接口返回）
 */
public class ApsmShareInfoMobel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each field is independent: setting one never fills or clears another, so a reader must check
     * each value it needs for null.
     */
    public static class DataBean implements Serializable {
        private String share_title;
        private String share_img;
        private String share_url;
        /**
         * The app id and page path are separate Strings. Either may be null on its own, and
         * neither is derived from share_url.
         */
        private String share_app_id;
        private String share_page_path;
        /**
         * The QR-code URL and the short mobile URL sit beside share_url as separate values;
         * nothing here builds one from another.
         */
        private String qrcode_url;
        private String mobile_short_url;
        /**
         * The login status is a String rather than a boolean, and this class fixes no set of
         * values for it. A check on it must compare text and treat null as its own case, and the
         * login URL next to it is kept independently.
         */
        private String tb_login_status;
        private String tb_login_url;

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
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

        public String getShare_app_id() {
            return share_app_id;
        }

        public void setShare_app_id(String share_app_id) {
            this.share_app_id = share_app_id;
        }

        public String getShare_page_path() {
            return share_page_path;
        }

        public void setShare_page_path(String share_page_path) {
            this.share_page_path = share_page_path;
        }

        public String getQrcode_url() {
            return qrcode_url;
        }

        public void setQrcode_url(String qrcode_url) {
            this.qrcode_url = qrcode_url;
        }

        public String getMobile_short_url() {
            return mobile_short_url;
        }

        public void setMobile_short_url(String mobile_short_url) {
            this.mobile_short_url = mobile_short_url;
        }

        public String getTb_login_status() {
            return tb_login_status;
        }

        public void setTb_login_status(String tb_login_status) {
            this.tb_login_status = tb_login_status;
        }

        public String getTb_login_url() {
            return tb_login_url;
        }

        public void setTb_login_url(String tb_login_url) {
            this.tb_login_url = tb_login_url;
        }
    }
}
