/*
 * Describes one goods entry through the nested DataBean; the outer class itself declares no
 * fields. Each entry carries its ids, name, images, weight, prices, type and count as strings, a
 * list of WeightInfoBean that each hold one mod_id, and an int cart_num. The bean only stores
 * values: nothing links cart_num to goods_num or to the prices, so any limit check belongs to the
 * caller.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class FastStoreClassifyModel implements Serializable {
    public static class DataBean implements Serializable {
        private String goods_icon;
        private String goods_name;
        private String goods_weight;
        /**
         * Both prices are strings, so comparing them needs parsing: as text "9.90" sorts after
         * "12.00", though it is the smaller number.
         */
        private String shop_price;
        private String goods_type;
        private String discount_price;
        private String goods_num;
        /**
         * May be null or empty; each WeightInfoBean holds only a mod_id string.
         */
        private List<DataBean.WeightInfoBean> weight_info;
        private String goods_id;
        private String goods_img;
        /**
         * cart_num is the only numeric field, an int that is 0 when unset while every String field
         * is null when unset; changes made by callers are plain int arithmetic with no bound
         * checked here.
         */
        private int cart_num;

        public String getGoods_icon() {
            return goods_icon;
        }

        public void setGoods_icon(String goods_icon) {
            this.goods_icon = goods_icon;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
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

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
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

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public int getCart_num() {
            return cart_num;
        }

        public void setCart_num(int cart_num) {
            this.cart_num = cart_num;
        }

        public static class WeightInfoBean implements Serializable {
            private String mod_id;

            public String getMod_id() {
                return mod_id;
            }

            public void setMod_id(String mod_id) {
                this.mod_id = mod_id;
            }

        }

    }
}
