/*
 * Carries one data object of five string fields behind plain accessors; both classes implement
 * Serializable so the whole object can be written with Java serialization. No field has a default
 * value, so each getter returns null until its setter is called.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;

public class NewWithdrewUserModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String user_name;
        private String avatar;
        /**
         * withdrawable_amount is text kept beside withdrawable_text, with nothing linking the two;
         * a caller needing the amount as a number parses it, e.g. "100.00" becomes 100.0, while
         * null or "" throws.
         */
        private String withdrawable_amount;
        private String withdrawable_text;
        /**
         * Stored and returned as given, with no format check, and null until setAlipay_account
         * runs.
         */
        private String alipay_account;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getWithdrawable_amount() {
            return withdrawable_amount;
        }

        public void setWithdrawable_amount(String withdrawable_amount) {
            this.withdrawable_amount = withdrawable_amount;
        }

        public String getWithdrawable_text() {
            return withdrawable_text;
        }

        public void setWithdrawable_text(String withdrawable_text) {
            this.withdrawable_text = withdrawable_text;
        }

        public String getAlipay_account() {
            return alipay_account;
        }

        public void setAlipay_account(String alipay_account) {
            this.alipay_account = alipay_account;
        }

    }
}
