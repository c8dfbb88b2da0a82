/*
 * Holds one goods record as a set of serializable string fields plus a list of per-weight option
 * maps, with the outer class serving only as the container for the nested DataBean. Every scalar
 * field is stored exactly as set. setWeightInfoList instead rebuilds its input, so the stored list
 * carries only String or null values whatever value types the caller passed.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodListbean implements Serializable {
    /**
     * Every field starts null and stays null until its setter runs. Prices, counts and ids are all
     * kept as strings, so any arithmetic or numeric comparison needs the caller to parse them
     * first.
     */
    public static class DataBean implements Serializable {
        private String is_recomm;
        private String goods_img;
        private String goods_icon;
        private String goods_name;
        private String goods_weight;
        private String shop_price;
        private String goods_type;
        private String discount_price;
        private String cart_num;
        private String goods_id;
        private String goods_num;
        /**
         * When filled through setWeightInfoList, its map values are String or null. The getter
         * hands out this same list, so edits made through it change the bean.
         */
        private ArrayList<HashMap<String, String>> weightInfoList;

        public String getIs_recomm() {
            return is_recomm;
        }

        public void setIs_recomm(String is_recomm) {
            this.is_recomm = is_recomm;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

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

        public String getCart_num() {
            return cart_num;
        }

        public void setCart_num(String cart_num) {
            this.cart_num = cart_num;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public ArrayList<HashMap<String, String>> getWeightInfoList() {
            return weightInfoList;
        }

        /**
         * 规格列表（每项如 goodsWeight / shopPrice / modId），解析得到的值统一按字符串保存。
         */
        public void setWeightInfoList(List<? extends Map<String, ?>> weightInfoList) {
            // A null argument clears the stored list rather than keeping the previous one.
            if (weightInfoList == null) {
                this.weightInfoList = null;
                return;
            }
            // Builds a fresh outer list and fresh maps, so later changes to the caller's list or
            // maps do not reach the bean. An empty input gives an empty list, not null.
            ArrayList<HashMap<String, String>> copy = new ArrayList<>();
            for (Map<String, ?> item : weightInfoList) {
                HashMap<String, String> map = new HashMap<>();
                for (Map.Entry<String, ?> entry : item.entrySet()) {
                    // Each non-null value goes through String.valueOf: an Integer 3 becomes "3"
                    // and a Double 12.5 becomes "12.5". Null values stay null instead of turning
                    // into the text "null". A null element in the input list makes item.entrySet()
                    // throw NullPointerException.
                    map.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
                }
                copy.add(map);
            }
            this.weightInfoList = copy;
        }

        public static class WeightInfoListBean implements Serializable {
        }

    }
}
