/*
 * Response model for the commission totals: an rt code, an error string and a DataBean with four
 * amounts. The amounts are commission_price, express_price, withdraw_total and commission_total.
 * All four are strings and nothing here relates them, so any sum or difference must be parsed and
 * computed by the caller.
 */
package com.prirolix.sousoustore.fragment.commission.model;

/**
 * Commission totals at the top of the invite income screen.
 */
public class MyInviteIncomeTopModel {

    /**
     * Result code stored as sent, uninterpreted here.
     */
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
     * Four independent string amounts; nothing enforces any relation between them, such as
     * withdrawn not exceeding total.
     */
    public static class DataBean {

        private String commission_price;
        private String express_price;
        private String withdraw_total;
        private String commission_total;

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

        public String getWithdraw_total() {
            return withdraw_total;
        }

        public void setWithdraw_total(String withdraw_total) {
            this.withdraw_total = withdraw_total;
        }

        public String getCommission_total() {
            return commission_total;
        }

        public void setCommission_total(String commission_total) {
            this.commission_total = commission_total;
        }

    }
}
