/*
 * Holds one hot-goods item as nine Strings, namely video and image URLs, a head URL, name, id,
 * type and three money values, filled through a single all-arguments constructor and then read or
 * replaced through getters and setters.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;

/**
 * No no-argument constructor is declared, so every creation site must supply all nine values in
 * the constructor's order.
 */
public class HotGoodsModel implements Serializable {
    private String video_url;
    private String goods_name;
    private String goods_id;
    private String goods_type;
    private String headUrl;
    private String img_url;
    private String shop_price;
    private String discount_price;
    /**
     * divide_amount sits beside shop_price and discount_price as text; no relation between the
     * three is enforced.
     */
    private String divide_amount;

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getDivide_amount() {
        return divide_amount;
    }

    public void setDivide_amount(String divide_amount) {
        this.divide_amount = divide_amount;
    }

    /**
     * Parameter order differs from field order: headUrl, goods_id, goods_name, divide_amount,
     * shop_price, discount_price, img_url, video_url, goods_type. Since all nine are Strings,
     * passing img_url in the video_url slot, for example, compiles and silently mislabels the
     * item.
     */
    public HotGoodsModel(String headUrl, String goods_id, String goods_name, String divide_amount, String shop_price, String discount_price, String img_url, String video_url, String goods_type) {
        this.headUrl = headUrl;
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.divide_amount = divide_amount;
        this.shop_price = shop_price;
        this.discount_price = discount_price;
        this.img_url = img_url;
        this.video_url = video_url;
        this.goods_type = goods_type;
    }
}
