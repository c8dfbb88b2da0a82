/*
 * Models the payment response returned after a card order is submitted: the common int status,
 * error string and two double timing fields, and a data object holding one payment payload per
 * method. The two payloads are independent fields, and nothing here requires either to be set.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;

/**
 * 购卡确认订单提交后的支付返回：wx_pay_data 是微信支付参数，ali_pay_data 是支付宝支付串。
 */
public class SmConfirmAnOrderWeChatModel implements Serializable {

    private int rt;
    private String error;
    private double _enter_time;
    private double _quit_time;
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

    public static class DataBean implements Serializable {

        /**
         * One opaque string kept unchanged; this class neither splits nor validates it.
         */
        private String ali_pay_data;
        private WxPayDataBean wx_pay_data;

        public String getAli_pay_data() {
            return ali_pay_data;
        }

        public void setAli_pay_data(String ali_pay_data) {
            this.ali_pay_data = ali_pay_data;
        }

        public WxPayDataBean getWx_pay_data() {
            return wx_pay_data;
        }

        public void setWx_pay_data(WxPayDataBean wx_pay_data) {
            this.wx_pay_data = wx_pay_data;
        }

        /**
         * Declares no members, so every field and accessor comes from the inherited class, and any
         * change to that class changes this type too.
         */
        public static class WxPayDataBean extends SmForMembershipPrivilegesPayModel.DataBean.PayDataBean {
        }
    }
}
