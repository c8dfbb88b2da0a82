/*
 * Serializable holder for one line of goods in an order: id, name, icon, weight, price and
 * quantity, plus discount fields and a type. All values are Strings with no parsing or checks, so
 * quantities and prices must be converted before arithmetic. GoodsOrderInfoEntity keeps a list of
 * these, so this class must stay Serializable for that order to serialize.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.entity;

import java.io.Serializable;

public class OrderInfoEntity implements Serializable {

    private String goods_id;
    private String goods_name;
    private String goods_icon;
    private String goods_weight;
    private String shop_price;
    private String num;
    /**
     * The discount flag and limit are Strings too, not boolean or int, so comparing them means
     * string equality or parsing.
     */
    private String is_discount;
    private String limit_num;
    private String discount_price;
    /**
     * Set only by the ten-argument constructor or by its setter.
     */
    private String goods_type;

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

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

    public String getGoods_icon() {
        return goods_icon;
    }

    public void setGoods_icon(String goods_icon) {
        this.goods_icon = goods_icon;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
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

    /**
     * Short form that fills the first six fields; is_discount, limit_num, discount_price and
     * goods_type stay null.
     */
    public OrderInfoEntity(String goods_id, String goods_name, String goods_icon, String goods_weight, String shop_price, String num) {
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.goods_icon = goods_icon;
        this.goods_weight = goods_weight;
        this.shop_price = shop_price;
        this.num = num;
    }

    /**
     * Full form that takes the six shared values in the same positions as the short form, then
     * is_discount, limit_num, discount_price and goods_type; since all ten are Strings, a
     * misplaced argument still compiles.
     */
    public OrderInfoEntity(String goods_id, String goods_name, String goods_icon, String goods_weight, String shop_price, String num, String is_discount, String limit_num, String discount_price, String goods_type) {
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.goods_icon = goods_icon;
        this.goods_weight = goods_weight;
        this.shop_price = shop_price;
        this.num = num;
        this.is_discount = is_discount;
        this.limit_num = limit_num;
        this.discount_price = discount_price;
        this.goods_type = goods_type;
    }

    @Override
    public String toString() {
        // Output lists every field except goods_type, so log lines built from it don't show the
        // type; nulls print as 'null' inside quotes.
        return "OrderInfoEntity{" +
                "goods_id='" + goods_id + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", goods_icon='" + goods_icon + '\'' +
                ", goods_weight='" + goods_weight + '\'' +
                ", shop_price='" + shop_price + '\'' +
                ", num='" + num + '\'' +
                ", is_discount='" + is_discount + '\'' +
                ", limit_num='" + limit_num + '\'' +
                ", discount_price='" + discount_price + '\'' +
                '}';
    }
}
