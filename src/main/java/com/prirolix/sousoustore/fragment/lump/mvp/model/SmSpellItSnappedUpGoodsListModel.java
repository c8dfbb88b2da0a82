/*
 * Holds one page of snapped-up goods as a plain data object: a top-level int rt, an error string
 * and a list of DataBean rows. Each row carries goods identity, media links, prices, profit
 * figures and a sales text. Nothing here validates or converts values, so every getter returns
 * exactly what the matching setter last stored, or the default when none was set.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.model;

import java.util.List;

/**
 * One page of snapped-up goods.
 */
public class SmSpellItSnappedUpGoodsListModel {

    /**
     * A primitive, so it reads 0 until set; the class gives no meaning to its values.
     */
    private int rt;
    private String error;
    /**
     * Null until setData is called, so a caller iterating the page must check for null; an unset
     * page and an empty page look different.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One goods row. Every field, prices and profits included, is a String, so any arithmetic or
     * comparison needs the caller to parse it and handle null or non-numeric text.
     */
    public static class DataBean {

        private String goods_id;
        private String goods_type;
        private String goods_name;
        private String img_url;
        private String video_url;
        /**
         * shop_price, discount_price and price_difference are stored independently; no difference
         * is computed or checked here.
         */
        private String shop_price;
        private String discount_price;
        private String price_difference;
        private String self_buy_profit;
        private String share_buy_profit;
        /**
         * Held as text rather than a count, so it cannot be summed or sorted numerically without
         * parsing.
         */
        private String sell_num_desc;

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

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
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

        public String getPrice_difference() {
            return price_difference;
        }

        public void setPrice_difference(String price_difference) {
            this.price_difference = price_difference;
        }

        public String getSelf_buy_profit() {
            return self_buy_profit;
        }

        public void setSelf_buy_profit(String self_buy_profit) {
            this.self_buy_profit = self_buy_profit;
        }

        public String getShare_buy_profit() {
            return share_buy_profit;
        }

        public void setShare_buy_profit(String share_buy_profit) {
            this.share_buy_profit = share_buy_profit;
        }

        public String getSell_num_desc() {
            return sell_num_desc;
        }

        public void setSell_num_desc(String sell_num_desc) {
            this.sell_num_desc = sell_num_desc;
        }

    }
}
