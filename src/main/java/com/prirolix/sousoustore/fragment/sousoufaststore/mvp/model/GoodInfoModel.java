/*
 * Flat Serializable holder for one goods entry: ids, a name, an image, two prices and several flag
 * and count values, all strings that are null until set. It has the fields of
 * FastStoreIndustryClassifyModel's GoodsInfoBean plus is_recomm, but the types are unrelated, so
 * converting between them is a field-by-field copy. Only the implicit no-argument constructor
 * exists, so an instance is filled through its setters.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;

public class GoodInfoModel implements Serializable {
    private String goods_id;
    private String goods_name;
    /**
     * The one field GoodsInfoBean lacks; it stays null unless set explicitly.
     */
    private String is_recomm;
    private String is_discount;
    private String limit_num;
    private String discount_price;
    private String goods_type;
    private String sort_id;
    private String sort_type;
    private String goods_img;
    /**
     * Prices are strings that nothing here parses; new BigDecimal("9.90") keeps exactly 9.90,
     * while passing null throws NullPointerException.
     */
    private String shop_price;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getIs_recomm() {
        return is_recomm;
    }

    public void setIs_recomm(String is_recomm) {
        this.is_recomm = is_recomm;
    }

    public String getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(String is_discount) {
        this.is_discount = is_discount;
    }

    public String getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(String limit_num) {
        this.limit_num = limit_num;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getSort_id() {
        return sort_id;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    public String getSort_type() {
        return sort_type;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }
}
