/*
 * Flat Serializable record with eleven fields: two primitive booleans, flag and is_receive, and
 * nine Strings covering ids, money amounts, expiry time, store name and status codes. The booleans
 * default to false and can never be null, while any String may be null. Amounts and the time stay
 * text, so the class does no arithmetic or comparison of its own.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;

public class CanReceiveRedPacketModel implements Serializable {
    /**
     * Primitive boolean: false when not set, so a missing value cannot be told apart from an
     * explicit false.
     */
    private boolean flag;
    private String coupon_id;
    private String store_id;
    /**
     * Same default as flag; its accessors are named isIs_receive and setIs_receive after the
     * field.
     */
    private boolean is_receive;
    private String total_amount;
    /**
     * discount_money and satisfy_money are both Strings; checking that a total reaches
     * satisfy_money needs parsing both sides.
     */
    private String discount_money;
    /**
     * Kept as text; no expiry check happens in this class.
     */
    private String invalid_time;
    private String satisfy_money;
    private String store_name;
    /**
     * receive_type and use_status are codes held as Strings; compare them with equals.
     */
    private String receive_type;
    private String use_status;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public boolean isIs_receive() {
        return is_receive;
    }

    public void setIs_receive(boolean is_receive) {
        this.is_receive = is_receive;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    public String getInvalid_time() {
        return invalid_time;
    }

    public void setInvalid_time(String invalid_time) {
        this.invalid_time = invalid_time;
    }

    public String getSatisfy_money() {
        return satisfy_money;
    }

    public void setSatisfy_money(String satisfy_money) {
        this.satisfy_money = satisfy_money;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getReceive_type() {
        return receive_type;
    }

    public void setReceive_type(String receive_type) {
        this.receive_type = receive_type;
    }

    public String getUse_status() {
        return use_status;
    }

    public void setUse_status(String use_status) {
        this.use_status = use_status;
    }
}
