/*
 * Serializable model of the default-address response: an rt code, error text and two timing
 * doubles, plus a data object whose address list holds entries that reuse the fields of
 * SmAddressMangerModel.DataBean.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * 查询默认收货地址（APSM_GET_DEFAULT_ADDRESS）的返回。
 */
public class ApsmDefaultAddressBean implements Serializable {

    /**
     * A primitive int, so it reads 0 when never set.
     */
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

    /**
     * address_data 为空表示用户还没有默认地址，有则取第一条。
     */
    public static class DataBean implements Serializable {

        /**
         * Null until set, so check for null as well as empty before taking element 0.
         */
        private List<AddressDataBean> address_data;

        public List<AddressDataBean> getAddress_data() {
            return address_data;
        }

        public void setAddress_data(List<AddressDataBean> address_data) {
            this.address_data = address_data;
        }

        /**
         * Declares no members of its own, so every field and accessor comes from
         * SmAddressMangerModel.DataBean.
         */
        public static class AddressDataBean extends SmAddressMangerModel.DataBean {
        }
    }
}
