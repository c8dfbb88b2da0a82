/*
 * Holds a list of entries, each with display strings, a store_id and its own nested list of item
 * records, built as a tree of plain Serializable beans. Data moves only through setters and
 * getters: whoever fills it calls setData and the setters on each nested bean, and readers walk
 * getData, then getGoods_info on each entry. No field has an initial value, so every getter
 * returns null until its setter has run. No method copies, checks or computes anything it stores.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets an instance be written with Java serialization, which also walks
 * the nested lists, so both nested classes must stay Serializable or writing throws
 * NotSerializableException. No serialVersionUID is declared, so the runtime derives one from the
 * class shape, and adding or removing a field makes earlier serialized copies unreadable.
 */
public class NewMoreModel implements Serializable {
    /**
     * The getter hands back this same list reference, so changes a caller makes to the returned
     * list show up in the model, and the reverse.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String avatar;
        private String name;
        /**
         * Prices, distance and ids are kept as text, not numbers; code that does arithmetic or
         * ordering must parse them and handle null or non-numeric values itself, e.g.
         * Double.parseDouble("3.5") gives 3.5, while an empty string throws NumberFormatException.
         */
        private String least_price;
        private String distance;
        /**
         * Each entry owns a separate item list, which stays null if setGoods_info was never
         * called, so code iterating it must check first.
         */
        private List<DataBean.GoodsInfoBean> goods_info;
        private String store_id;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLeast_price() {
            return least_price;
        }

        public void setLeast_price(String least_price) {
            this.least_price = least_price;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public List<DataBean.GoodsInfoBean> getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(List<DataBean.GoodsInfoBean> goods_info) {
            this.goods_info = goods_info;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        /**
         * Item record nested inside an entry; shop_price and discount_price are separate fields
         * and is_discount is a string flag, and nothing in this class chooses between the two
         * prices or interprets the flag's values.
         */
        public static class GoodsInfoBean implements Serializable {
            private String goods_img;
            private String goods_name;
            private String goods_type;
            private String shop_price;
            private String discount_price;
            private String is_discount;
            private String limit_num;
            private String goods_id;

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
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

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

        }

    }
}
