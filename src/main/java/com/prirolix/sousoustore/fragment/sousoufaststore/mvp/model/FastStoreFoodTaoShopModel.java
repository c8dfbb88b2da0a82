/*
 * Defines only a nested DataBean for one goods entry, with a main image string, a name, and market
 * and goods prices as strings; the outer class declares no fields or methods.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;

public class FastStoreFoodTaoShopModel implements Serializable {
    public static class DataBean implements Serializable {
        private String goods_main_diagram;
        private String goods_name;
        /**
         * Both prices stay text; computing a saving needs conversion first, for example "30" minus
         * "24.5" gives 5.5 only after both are parsed.
         */
        private String market_price;
        private String goods_price;

        public String getGoods_main_diagram() {
            return goods_main_diagram;
        }

        public void setGoods_main_diagram(String goods_main_diagram) {
            this.goods_main_diagram = goods_main_diagram;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

    }
}
