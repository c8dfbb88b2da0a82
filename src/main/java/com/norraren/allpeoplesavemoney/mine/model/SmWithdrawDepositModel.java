/*
 * Holds a nested model of plain beans: an outer object with an int, an error string and two
 * doubles, plus a DataBean whose single field is a WithdrawDetailBean of three strings. Getters
 * return the stored values, setters overwrite them, and nothing is computed or checked. Every
 * value starts at 0, 0.0 or null.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;

public class SmWithdrawDepositModel implements Serializable {

    private int rt;
    private String error;
    private double _enter_time;
    private double _quit_time;
    /**
     * Null until setData runs, so getData().getWithdraw_detail() throws NullPointerException on a
     * model that was never filled.
     */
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

    public double get_enter_time() {
        return _enter_time;
    }

    public void set_enter_time(double _enter_time) {
        this._enter_time = _enter_time;
    }

    public double get_quit_time() {
        return _quit_time;
    }

    public void set_quit_time(double _quit_time) {
        this._quit_time = _quit_time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private WithdrawDetailBean withdraw_detail;

        public WithdrawDetailBean getWithdraw_detail() {
            return withdraw_detail;
        }

        public void setWithdraw_detail(WithdrawDetailBean withdraw_detail) {
            this.withdraw_detail = withdraw_detail;
        }

        /**
         * The three amounts are Strings and are not tied together. For example, setting
         * operate_price to "5" and express_price to "1" leaves operate_total null until it is set
         * separately.
         */
        public static class WithdrawDetailBean {

            private String operate_total;
            private String operate_price;
            private String express_price;

            public String getOperate_price() {
                return operate_price;
            }

            public void setOperate_price(String operate_price) {
                this.operate_price = operate_price;
            }

            public String getOperate_total() {
                return operate_total;
            }

            public void setOperate_total(String operate_total) {
                this.operate_total = operate_total;
            }

            public String getExpress_price() {
                return express_price;
            }

            public void setExpress_price(String express_price) {
                this.express_price = express_price;
            }
        }
    }
}
