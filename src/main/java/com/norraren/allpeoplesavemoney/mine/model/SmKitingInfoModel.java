/*
 * Holds the withdrawal page response: a wrapper with rt, error, timing values and one DataBean.
 * The DataBean mixes a numeric minimum with text amounts, a phone number and a status code. All
 * classes are Serializable mutable beans with no logic. Unset Strings are null and the double is
 * 0.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;

/**
 * 提现页信息的返回。
 */
public class SmKitingInfoModel implements Serializable {

    private int rt;
    private String error;
    private double _enter_time;
    private double _quit_time;
    /**
     * Null until set. Check it before reading any withdrawal field.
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

    /**
     * operate_price 可提现金额，express_price 结算中金额；need_min_price 大于 0 时有最低提现额；user_status 为 "0" 时提现被锁定。
     */
    public static class DataBean implements Serializable {

        /**
         * This is the only numeric field here; the amounts are Strings. Because the default is
         * 0.0, an absent key counts as no minimum. A check such as Double.parseDouble("8.00") =
         * 8.0 against 10.0 finds the amount below the minimum.
         */
        private double need_min_price;
        private String mobile;
        private String operate_price;
        private String express_price;
        /**
         * Test with "0".equals(user_status), so that null does not lock withdrawal or throw.
         */
        private String user_status;

        public double getNeed_min_price() {
            return need_min_price;
        }

        public void setNeed_min_price(double need_min_price) {
            this.need_min_price = need_min_price;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOperate_price() {
            return operate_price;
        }

        public void setOperate_price(String operate_price) {
            this.operate_price = operate_price;
        }

        public String getExpress_price() {
            return express_price;
        }

        public void setExpress_price(String express_price) {
            this.express_price = express_price;
        }

        public String getUser_status() {
            return user_status;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }
    }
}
