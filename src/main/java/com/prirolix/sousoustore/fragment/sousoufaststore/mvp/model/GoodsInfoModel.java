/*
 * Serializable goods entry that adds cart and selection data (cart_id, checked, status, mod_id)
 * and a list of string-keyed maps to the common goods fields. An instance comes either from the
 * empty constructor plus setters or from one of three field-by-field constructors. Each
 * constructor fills a different subset and leaves the rest null or false. Getters and setters only
 * read and replace fields, with no copying or validation.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class GoodsInfoModel implements Serializable {
    private String goods_id;
    /**
     * The image is held as goods_icon here, unlike goods_img in GoodInfoModel.
     */
    private String goods_icon;
    private String goods_type;
    private String is_discount;
    private String discount_price;
    private String goods_name;
    private String sort_id;
    private String store_id;
    /**
     * Stored and returned by reference, so edits through getList change this object's list.
     * Serialization succeeds only if every map value is itself Serializable; otherwise writeObject
     * throws NotSerializableException.
     */
    private ArrayList<HashMap<String, Object>> list;
    /**
     * These counts are strings; nothing here parses them or relates goods_num to limit_num.
     */
    private String goods_num;
    private String limit_num;
    private String shop_price;
    private String goods_weight;
    private String cart_id;
    private String goods_sum;
    /**
     * The only primitive field: it starts false and stays false unless a constructor that takes it
     * or setChecked sets it.
     */
    private boolean checked;
    private String mod_id;
    /**
     * goods_status_desc and status are separate strings, and nothing here keeps them consistent.
     */
    private String goods_status_desc;
    private String goods_desc;
    private String status;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_icon() {
        return goods_icon;
    }

    public void setGoods_icon(String goods_icon) {
        this.goods_icon = goods_icon;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(String is_discount) {
        this.is_discount = is_discount;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getSort_id() {
        return sort_id;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public ArrayList<HashMap<String, Object>> getList() {
        return list;
    }

    public void setList(ArrayList<HashMap<String, Object>> list) {
        this.list = list;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(String limit_num) {
        this.limit_num = limit_num;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getGoods_sum() {
        return goods_sum;
    }

    public void setGoods_sum(String goods_sum) {
        this.goods_sum = goods_sum;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getMod_id() {
        return mod_id;
    }

    public void setMod_id(String mod_id) {
        this.mod_id = mod_id;
    }

    public String getGoods_status_desc() {
        return goods_status_desc;
    }

    public void setGoods_status_desc(String goods_status_desc) {
        this.goods_status_desc = goods_status_desc;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Leaves every reference field null and checked false; fill the object through setters.
     */
    public GoodsInfoModel() {
    }

    /**
     * Sets the goods fields and list but not checked, cart_id, status, goods_status_desc or
     * mod_id, which stay false or null. goods_num and goods_sum are adjacent String parameters
     * here and in both other constructors, so swapped arguments compile and silently exchange the
     * values.
     */
    public GoodsInfoModel(String store_id, String sort_id, String goods_id, String goods_name, String goods_desc, String goods_icon, String goods_num, String goods_sum, String goods_weight, String shop_price, String discount_price, String is_discount, String limit_num, String goods_type, ArrayList<HashMap<String, Object>> list) {
        this.store_id = store_id;
        this.sort_id = sort_id;
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.goods_desc = goods_desc;
        this.goods_icon = goods_icon;
        this.goods_sum = goods_sum;
        this.goods_num = goods_num;
        this.goods_weight = goods_weight;
        this.shop_price = shop_price;
        this.discount_price = discount_price;
        this.is_discount = is_discount;
        this.limit_num = limit_num;
        this.goods_type = goods_type;
        this.list = list;
    }

    /**
     * Takes checked and the cart fields plus store_id, sort_id, goods_type and the discount
     * fields, but not list, which stays null. All parameters are positional; passing status and
     * goods_status_desc in the wrong order compiles and stores each in the other's field.
     */
    public GoodsInfoModel(String store_id, boolean checked, String cart_id, String goods_id, String goods_name, String goods_desc, String goods_icon, String goods_num, String goods_sum, String goods_weight, String shop_price, String status, String goods_status_desc, String discount_price, String is_discount, String limit_num, String sort_id, String goods_type, String mod_id) {
        this.store_id = store_id;
        this.checked = checked;
        this.cart_id = cart_id;
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.goods_desc = goods_desc;
        this.goods_icon = goods_icon;
        this.goods_sum = goods_sum;
        this.goods_num = goods_num;
        this.goods_weight = goods_weight;
        this.shop_price = shop_price;
        this.status = status;
        this.goods_status_desc = goods_status_desc;
        this.discount_price = discount_price;
        this.is_discount = is_discount;
        this.limit_num = limit_num;
        this.sort_id = sort_id;
        this.goods_type = goods_type;
        this.mod_id = mod_id;
    }

    /**
     * Takes the same cart fields as the previous constructor but leaves store_id, sort_id,
     * discount_price, is_discount, limit_num, goods_type and list null, so code reading discount
     * data must not rely on instances built this way.
     */
    public GoodsInfoModel(boolean checked, String cart_id, String goods_id, String goods_name, String goods_desc, String goods_icon, String goods_num, String goods_sum, String goods_weight, String shop_price, String status, String goods_status_desc, String mod_id) {
        this.checked = checked;
        this.cart_id = cart_id;
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.goods_desc = goods_desc;
        this.goods_icon = goods_icon;
        this.goods_sum = goods_sum;
        this.goods_num = goods_num;
        this.goods_weight = goods_weight;
        this.shop_price = shop_price;
        this.status = status;
        this.goods_status_desc = goods_status_desc;
        this.mod_id = mod_id;
    }
}
