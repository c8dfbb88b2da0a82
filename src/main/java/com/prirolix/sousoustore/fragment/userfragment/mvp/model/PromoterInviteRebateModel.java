/*
 * Carries a reply with a status rt, an error text and one DataBean holding two totals,
 * total_amount and total_num, both as text.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

public class PromoterInviteRebateModel {

    private int rt;
    private String error;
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
     * Both totals are Strings, so they can be shown as they are, but adding or comparing them
     * needs parsing first. Each is null until set.
     */
    public static class DataBean {

        private String total_amount;
        private String total_num;

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

    }
}
