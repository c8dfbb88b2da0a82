/*
 * Holds a commission result: a status code, an error text and a DataBean of six strings covering
 * commission and withdrawal amounts, a message and a URL. Unlike the other models here it is not
 * Serializable and has no enter or quit time fields. Setters store values unchanged and getters
 * return them as stored.
 */
package com.norraren.allpeoplesavemoney.mine.model;

public class SmMyCommissionModel {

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
     * Every amount is a String, so sums or comparisons need parsing first. For example,
     * commission_total "50" against withdraw_total "20" gives 30 only after conversion.
     */
    public static class DataBean {

        private String commission_price;
        private String express_price;
        private String commission_total;
        private String withdraw_total;
        private String commission_msg;
        /**
         * Held as given; no URL format is checked.
         */
        private String withdraw_time_url;

        public String getCommission_price() {
            return commission_price;
        }

        public void setCommission_price(String commission_price) {
            this.commission_price = commission_price;
        }

        public String getExpress_price() {
            return express_price;
        }

        public void setExpress_price(String express_price) {
            this.express_price = express_price;
        }

        public String getCommission_total() {
            return commission_total;
        }

        public void setCommission_total(String commission_total) {
            this.commission_total = commission_total;
        }

        public String getWithdraw_total() {
            return withdraw_total;
        }

        public void setWithdraw_total(String withdraw_total) {
            this.withdraw_total = withdraw_total;
        }

        public String getCommission_msg() {
            return commission_msg;
        }

        public void setCommission_msg(String commission_msg) {
            this.commission_msg = commission_msg;
        }

        public String getWithdraw_time_url() {
            return withdraw_time_url;
        }

        public void setWithdraw_time_url(String withdraw_time_url) {
            this.withdraw_time_url = withdraw_time_url;
        }
    }
}
