/*
 * Carries a reply listing reward detail rows: status rt, error text and a list of DataBean rows.
 * Each row has a store name, a user mobile, an amount and an add time, all as text.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import java.util.List;

public class PromoterTheRewardSubsidiaryModel {

    private int rt;
    private String error;
    /**
     * data is null, not empty, when there are no rows, so callers should iterate only after a null
     * check.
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

        private String store_name;
        private String user_mobile;
        /**
         * amount is text, so a total across rows needs each value parsed; for example "1.20" and
         * "3" give 4.2 once parsed as doubles.
         */
        private String amount;
        private String add_time;

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

    }
}
