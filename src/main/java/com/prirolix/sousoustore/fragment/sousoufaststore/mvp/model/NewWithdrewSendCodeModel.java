/*
 * Carries one data object of four string fields, read and written only through the plain accessors
 * on the nested DataBean; nothing is computed or checked, and every getter returns null until its
 * setter runs.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;

public class NewWithdrewSendCodeModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * is_display_tax is a string flag, not a boolean, so any test on it is a string comparison
         * the caller makes, and it may be null.
         */
        private String is_display_tax;
        private String arrival_account;
        /**
         * arrival_account and interest_rat_amount are separate text values; nothing here derives
         * one from the other.
         */
        private String interest_rat_amount;
        private String user_mobile;

        public String getIs_display_tax() {
            return is_display_tax;
        }

        public void setIs_display_tax(String is_display_tax) {
            this.is_display_tax = is_display_tax;
        }

        public String getArrival_account() {
            return arrival_account;
        }

        public void setArrival_account(String arrival_account) {
            this.arrival_account = arrival_account;
        }

        public String getInterest_rat_amount() {
            return interest_rat_amount;
        }

        public void setInterest_rat_amount(String interest_rat_amount) {
            this.interest_rat_amount = interest_rat_amount;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

    }
}
