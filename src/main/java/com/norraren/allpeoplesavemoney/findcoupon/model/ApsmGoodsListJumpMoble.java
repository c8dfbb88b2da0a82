/*
 * Wraps a single data object holding three Strings (a short URL, a login status and a login URL),
 * each with a getter and setter.
 */
package com.norraren.allpeoplesavemoney.findcoupon.model;

import java.io.Serializable;

/**
 * 商品跳转（购买）链接（接口返回）
 */
public class ApsmGoodsListJumpMoble implements Serializable {
    /**
     * Null until set, so check getData() before reading its fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String mobile_short_url;
        /**
         * The status is a String, so callers compare text rather than a number or boolean; its
         * values are not defined here.
         */
        private String tb_login_status;
        private String tb_login_url;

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
