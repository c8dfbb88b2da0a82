/*
 * Serializable record of one store together with the list of goods it offers: thirteen text fields
 * plus a GoodInfoModel list, each with a getter and setter. It can be built empty and filled by
 * setters, or built through the longer constructor. That constructor takes every field except
 * auto_logstatus, so that value only ever arrives through setAuto_logstatus. toString prints every
 * field and summarises the goods list with its size before its contents.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class StoreListGoodInfoModel implements Serializable{

    private String store_id;
    private String name;
    private String mobile;
    private String driver_id;
    private String least_price;
    private String log_status;
    /**
     * The full constructor does not set this field, so it stays null unless setAuto_logstatus is
     * called.
     */
    private String auto_logstatus;
    private String order_num;
    private String store_address;
    private String avatar;
    private String distance;
    private String store_desc;
    private String status_desc;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getLeast_price() {
        return least_price;
    }

    public void setLeast_price(String least_price) {
        this.least_price = least_price;
    }

    public String getLog_status() {
        return log_status;
    }

    public void setLog_status(String log_status) {
        this.log_status = log_status;
    }

    public String getAuto_logstatus() {
        return auto_logstatus;
    }

    public void setAuto_logstatus(String auto_logstatus) {
        this.auto_logstatus = auto_logstatus;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStore_desc() {
        return store_desc;
    }

    public void setStore_desc(String store_desc) {
        this.store_desc = store_desc;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    /**
     * Returns the held list itself, so a caller that adds or removes items changes this object's
     * goods too.
     */
    public List<GoodInfoModel> getGoods_info() {
        return goods_info;
    }

    /**
     * Stores the given reference as it is; null is accepted and later shows up as "null" in
     * toString.
     */
    public void setGoods_info(List<GoodInfoModel> goods_info) {
        this.goods_info = goods_info;
    }

    /**
     * Because this field is not transient, serialising the store also serialises each
     * GoodInfoModel, which therefore must itself be Serializable or serialisation throws
     * NotSerializableException.
     */
    private List<GoodInfoModel> goods_info;

    /**
     * Leaves every field null, including goods_info, so callers reading the list after using this
     * constructor must handle null.
     */
    public StoreListGoodInfoModel() {
    }

    /**
     * Argument order runs log_status then order_num with no auto_logstatus between them, so a
     * caller that follows the field list would shift every later value by one.
     */
    public StoreListGoodInfoModel(String store_id, String name, String mobile, String driver_id, String least_price, String log_status, String order_num, String store_address, String avatar, String distance, String store_desc, String status_desc, List<GoodInfoModel> goods_info) {
        this.store_id = store_id;
        this.name = name;
        this.mobile = mobile;
        this.driver_id = driver_id;
        this.least_price = least_price;
        this.log_status = log_status;
        this.order_num = order_num;
        this.store_address = store_address;
        this.avatar = avatar;
        this.distance = distance;
        this.store_desc = store_desc;
        this.status_desc = status_desc;
        this.goods_info = goods_info;
    }

    @Override
    public String toString() {
        // The goods part prints "null" for a missing list; otherwise it prints the size, the word
        // data and the list's own text, with no separator, so two items give "2data[...]".
        return "StoreListGoodInfoModel{" +
                "store_id='" + store_id + '\'' +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", driver_id='" + driver_id + '\'' +
                ", least_price='" + least_price + '\'' +
                ", log_status='" + log_status + '\'' +
                ", auto_logstatus='" + auto_logstatus + '\'' +
                ", order_num='" + order_num + '\'' +
                ", store_address='" + store_address + '\'' +
                ", avatar='" + avatar + '\'' +
                ", distance='" + distance + '\'' +
                ", store_desc='" + store_desc + '\'' +
                ", status_desc='" + status_desc + '\'' +
                ", goods_info=" + (goods_info == null ? "null" : goods_info.size()+"data" +goods_info.toString())+
                '}';
    }
}
