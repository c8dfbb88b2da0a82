/*
 * Serializable response holder whose data field is a list of items, each with a name, two price
 * strings, an image string and a goods_tkl string. Nothing is parsed or validated; prices stay
 * text.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class ApsmAmoyShopSelectionModel implements Serializable {
    /**
     * Not initialized here, so it is null until setData runs; check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String goods_tkl;
        /**
         * market_price and goods_price are independent Strings; nothing here enforces any ordering
         * between them.
         */
        private String market_price;
        private String goods_name;
        private String goods_price;
        /**
         * Stored as given; the class does not check that it is a usable image address.
         */
        private String goods_img;

        public String getGoods_tkl() {
            return goods_tkl;
        }

        public void setGoods_tkl(String goods_tkl) {
            this.goods_tkl = goods_tkl;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

    }
}
