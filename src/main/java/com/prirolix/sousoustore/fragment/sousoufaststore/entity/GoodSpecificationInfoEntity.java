/*
 * Serializable value holder for one specification of a good: prices, counts and an attribute
 * string, all kept as Strings exactly as passed to the constructor or setters. Nothing here
 * parses, validates or checks for null, so callers must convert prices and counts before doing
 * arithmetic or comparisons.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.entity;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, Java derives one from the class shape, so adding or
 * removing fields breaks reading instances serialized before the change.
 */
public class GoodSpecificationInfoEntity implements Serializable {

    private String mod_id;
    private String market_price;
    private String shop_price;
    private String sell_num;
    private String discount_price;
    private String goods_num;
    private String attr_str;

    public String getMod_id() {
        return mod_id;
    }

    public void setMod_id(String mod_id) {
        this.mod_id = mod_id;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getAttr_str() {
        return attr_str;
    }

    public void setAttr_str(String attr_str) {
        this.attr_str = attr_str;
    }

    /**
     * The only constructor takes all seven values in field order; since they are all Strings,
     * swapped arguments still compile, so match positions carefully.
     */
    public GoodSpecificationInfoEntity(String mod_id, String market_price, String shop_price, String sell_num, String discount_price, String goods_num, String attr_str) {
        this.mod_id = mod_id;
        this.market_price = market_price;
        this.shop_price = shop_price;
        this.sell_num = sell_num;
        this.discount_price = discount_price;
        this.goods_num = goods_num;
        this.attr_str = attr_str;
    }

    @Override
    public String toString() {
        // Null fields print as 'null' inside quotes, so they look the same as the text "null"; for
        // example, mod_id "7" starts the output with GoodSpecificationInfoEntity{mod_id='7'.
        return "GoodSpecificationInfoEntity{" +
                "mod_id='" + mod_id + '\'' +
                ", market_price='" + market_price + '\'' +
                ", shop_price='" + shop_price + '\'' +
                ", sell_num='" + sell_num + '\'' +
                ", discount_price='" + discount_price + '\'' +
                ", goods_num='" + goods_num + '\'' +
                ", attr_str='" + attr_str + '\'' +
                '}';
    }
}
