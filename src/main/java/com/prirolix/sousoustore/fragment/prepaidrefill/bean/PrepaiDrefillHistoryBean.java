/*
 * Holds a reply that lists phone numbers recharged before. rt and error sit beside data, a list
 * with one DataBean per number carrying the account text and its area text. Each setter stores the
 * reference it is given and each getter returns that same reference, so no list is copied.
 */
package com.prirolix.sousoustore.fragment.prepaidrefill.bean;

import java.util.List;

/**
 * Phone numbers recharged before, with the carrier/area of each.
 */
public class PrepaiDrefillHistoryBean {

    private int rt;
    private String error;
    /**
     * Null until setData runs, so callers check it before iterating.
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

        private String recharge_account;
        private String phone_address;

        public String getRecharge_account() {
            return recharge_account;
        }

        public void setRecharge_account(String recharge_account) {
            this.recharge_account = recharge_account;
        }

        public String getPhone_address() {
            return phone_address;
        }

        public void setPhone_address(String phone_address) {
            this.phone_address = phone_address;
        }

    }
}
