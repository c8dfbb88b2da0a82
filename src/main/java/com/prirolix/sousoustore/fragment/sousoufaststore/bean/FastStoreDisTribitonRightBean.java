/*
 * Holds a list of goods entries, each with image, name, discount price, id, discount flag, limit,
 * description and a list of weight options with their own prices and counts. A price can therefore
 * come from two places: discount_price on the entry, and shop_price or market_price on each weight
 * option. Choosing between them is left to callers. Every value is a String and every level is
 * Serializable.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.bean;

import java.io.Serializable;
import java.util.List;

public class FastStoreDisTribitonRightBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String image;
        private String goods_name;
        private String discount_price;
        /**
         * One goods entry can have several weight options. Null or an empty list means no options,
         * and the list is the caller's instance, not a copy.
         */
        private List<DataBean.WeightInfoBean> weight_info;
        private String goods_id;
        /**
         * A raw String flag. This class reads no meaning into it, so callers compare it themselves
         * and must allow for null.
         */
        private String is_discount;
        /**
         * Held as text, so comparing it with a number needs parsing first. Integer.parseInt("3")
         * gives 3, while an empty value throws NumberFormatException.
         */
        private String limit_num;
        private String goods_desc;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public List<DataBean.WeightInfoBean> getWeight_info() {
            return weight_info;
        }

        public void setWeight_info(List<DataBean.WeightInfoBean> weight_info) {
            this.weight_info = weight_info;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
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

        public String getGoods_desc() {
            return goods_desc;
        }

        public void setGoods_desc(String goods_desc) {
            this.goods_desc = goods_desc;
        }

        /**
         * One weight option with its own shop and market prices and counts. goods_num and sell_num
         * are separate Strings, and nothing here keeps them consistent with each other.
         */
        public static class WeightInfoBean implements Serializable {
            private String goods_weight;
            private String shop_price;
            private String mod_id;
            private String goods_num;
            /**
             * Prices are text, so subtracting needs parsing: market "20.00" minus shop "15.50"
             * gives 4.5 as doubles. A null field throws when parsed.
             */
            private String market_price;
            private String sell_num;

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

            public String getMod_id() {
                return mod_id;
            }

            public void setMod_id(String mod_id) {
                this.mod_id = mod_id;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getMarket_price() {
                return market_price;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public String getSell_num() {
                return sell_num;
            }

            public void setSell_num(String sell_num) {
                this.sell_num = sell_num;
            }

        }

    }
}
