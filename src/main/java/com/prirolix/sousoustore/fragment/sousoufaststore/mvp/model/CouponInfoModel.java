/*
 * Holds one coupon's data as plain strings plus a selection flag, with getters, setters and two
 * constructors that fill different subsets of fields. Nothing is parsed or checked: money amounts,
 * times and status stay exactly as given, so any arithmetic or comparison is the caller's job. The
 * class is Serializable without a declared serialVersionUID, so the JVM derives one from the class
 * shape, and changing fields or method signatures makes previously serialized instances
 * unreadable.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;

public class CouponInfoModel implements Serializable {
    private String unavailable_reason;
    private String coupon_id;
    private String discount_money;
    private String viewType;
    private String satisfy_money;
    private String store_name;
    private String invalid_time;
    /**
     * The only boolean field; it starts false and changes only through the eleven-argument
     * constructor or setSelect.
     */
    private boolean select;
    private String store_id;
    private String receive_time;
    private String status;
    private String user_id;

    public String getUnavailable_reason() {
        return unavailable_reason;
    }

    public void setUnavailable_reason(String unavailable_reason) {
        this.unavailable_reason = unavailable_reason;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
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

    public String getInvalid_time() {
        return invalid_time;
    }

    public void setInvalid_time(String invalid_time) {
        this.invalid_time = invalid_time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Nine-argument form: sets status but leaves unavailable_reason and viewType null and select
     * false. Here invalid_time comes before receive_time, the reverse of the other constructor;
     * both are Strings, so a call with the two swapped still compiles.
     */
    public CouponInfoModel(String coupon_id, String discount_money, String invalid_time, String receive_time, String satisfy_money, String status, String store_id, String user_id, String store_name) {
        this.coupon_id = coupon_id;
        this.discount_money = discount_money;
        this.invalid_time = invalid_time;
        this.receive_time = receive_time;
        this.satisfy_money = satisfy_money;
        this.status = status;
        this.store_id = store_id;
        this.user_id = user_id;
        this.store_name = store_name;
    }

    /**
     * Eleven-argument form: sets unavailable_reason, viewType and select but leaves status null.
     * Here receive_time comes before invalid_time. Example: new CouponInfoModel(id, "5", recv,
     * inv, "50", reason, sid, uid, name, vt, true) gives getStatus() == null and isSelect() ==
     * true.
     */
    public CouponInfoModel(String coupon_id, String discount_money, String receive_time, String invalid_time, String satisfy_money, String unavailable_reason, String store_id, String user_id, String store_name, String viewType, boolean select) {
        this.coupon_id = coupon_id;
        this.discount_money = discount_money;
        this.receive_time = receive_time;
        this.invalid_time = invalid_time;
        this.satisfy_money = satisfy_money;
        this.unavailable_reason = unavailable_reason;
        this.store_id = store_id;
        this.user_id = user_id;
        this.store_name = store_name;
        this.viewType = viewType;
        this.select = select;
    }
}
