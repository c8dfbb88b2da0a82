/*
 * Holds the parsed reply of the phone-number lookup request, which both presenters build with Gson
 * and hand to their views. Gson fills the outer fields and the nested data object by matching
 * field names to JSON keys, so the underscored names must stay as they are. The list inside data
 * uses the same item type as the home reply's list.
 */
package com.prirolix.sousoustore.fragment.prepaidrefill.bean;

import java.io.Serializable;
import java.util.List;

public class PrepaiDrefillMobileAddressBean implements Serializable {

    private int rt;
    private String error;
    private double _enter_time;
    private double _quit_time;
    /**
     * Stays null when the reply JSON has no data key, since Gson leaves absent fields at their
     * defaults.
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

        private String phone_address;
        /**
         * Kept as the server's text, not parsed into a number.
         */
        private String card_balance;/*余额*/
        /**
         * Typed with the home reply's list element, so both replies parse into one item type.
         */
        private List<PrepaiDrefillHomeBean.DataBean.ListBean> list;

        public String getPhone_address() {
            return phone_address;
        }

        public void setPhone_address(String phone_address) {
            this.phone_address = phone_address;
        }

        public String getCard_balance() {
            return card_balance;
        }

        public void setCard_balance(String card_balance) {
            this.card_balance = card_balance;
        }

        public List<PrepaiDrefillHomeBean.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<PrepaiDrefillHomeBean.DataBean.ListBean> list) {
            this.list = list;
        }
    }
}
