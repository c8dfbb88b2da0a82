/*
 * Holds the response to a pay-now step: the same status, error and timing envelope as
 * ApsmLifePayModel, with a data block of payment log, amounts and balance display values. Every
 * DataBean field is a Serializable String, so the object can pass through Java serialization as a
 * whole.
 */
package com.norraren.allpeoplesavemoney.lifepay.model;

import java.io.Serializable;

public class ApsmLifePayNowModel implements Serializable {

    /**
     * rt and the doubles below default to 0 when unset; error and data default to null.
     */
    private int rt;
    private String error;
    private double _enter_time;
    private double _quit_time;
    private double exe_time;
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

    public double getExe_time() {
        return exe_time;
    }

    public void setExe_time(double exe_time) {
        this.exe_time = exe_time;
    }

    /**
     * Returns the stored reference, which may be null.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a String, including amounts such as pay_money, need_balance and save_money;
     * parsing them to numbers is left to callers.
     */
    public static class DataBean implements Serializable {

        /**
         * Identifier of this payment record as given; nothing here parses or validates it.
         */
        private String log_id;
        private String service_category;
        private String pay_money;
        /**
         * Two messages kept apart: pay_window_save_money_msg and save_money_msg are independent
         * fields, and neither setter touches the other.
         */
        private String pay_window_save_money_msg;
        private String save_money_msg;
        /**
         * Flag stored as a String, so checks on it compare text and must allow for null.
         */
        private String show_no_balance;
        private String need_balance;
        private String save_money;

        public String getLog_id() {
            return log_id;
        }

        public void setLog_id(String log_id) {
            this.log_id = log_id;
        }

        public String getService_category() {
            return service_category;
        }

        public void setService_category(String service_category) {
            this.service_category = service_category;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public String getPay_window_save_money_msg() {
            return pay_window_save_money_msg;
        }

        public void setPay_window_save_money_msg(String pay_window_save_money_msg) {
            this.pay_window_save_money_msg = pay_window_save_money_msg;
        }

        public String getSave_money_msg() {
            return save_money_msg;
        }

        public void setSave_money_msg(String save_money_msg) {
            this.save_money_msg = save_money_msg;
        }

        public String getShow_no_balance() {
            return show_no_balance;
        }

        public void setShow_no_balance(String show_no_balance) {
            this.show_no_balance = show_no_balance;
        }

        public String getNeed_balance() {
            return need_balance;
        }

        public void setNeed_balance(String need_balance) {
            this.need_balance = need_balance;
        }

        public String getSave_money() {
            return save_money;
        }

        public void setSave_money(String save_money) {
            this.save_money = save_money;
        }
    }
}
