/*
 * Models one discounted goods entry with the same fields as FavorableZoneBean's entry plus
 * store_id, and with the same conversion of the option list into String-valued maps. The outer
 * class and DataBean declare no fields and only nest DiscountListBean. Plain fields keep whatever
 * String they are given, while setList replaces the option list with a new copy, so the stored
 * list never shares containers with a caller's input.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavorableZoneMoreBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class DiscountListBean implements Serializable {
            private String goods_id;
            private String goods_name;
            private String cart_num;
            private String goods_desc;
            private String goods_icon;
            private String goods_img;
            private String goods_num;
            private String goods_weight;
            private String shop_price;
            private String is_discount;
            private String discount_price;
            private String limit_num;
            /**
             * This is the one field this entry has beyond FavorableZoneBean's entry. It is a plain
             * String and may be null.
             */
            private String store_id;
            private String goods_type;
            /**
             * Written only by setList, so it is either null or an ArrayList of HashMaps created
             * there. Both containers are serializable, which matters when the entry is serialized.
             */
            private ArrayList<HashMap<String, String>> list;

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

            public String getCart_num() {
                return cart_num;
            }

            public void setCart_num(String cart_num) {
                this.cart_num = cart_num;
            }

            public String getGoods_desc() {
                return goods_desc;
            }

            public void setGoods_desc(String goods_desc) {
                this.goods_desc = goods_desc;
            }

            public String getGoods_icon() {
                return goods_icon;
            }

            public void setGoods_icon(String goods_icon) {
                this.goods_icon = goods_icon;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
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

            public String getIs_discount() {
                return is_discount;
            }

            public void setIs_discount(String is_discount) {
                this.is_discount = is_discount;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public void setDiscount_price(String discount_price) {
                this.discount_price = discount_price;
            }

            public String getLimit_num() {
                return limit_num;
            }

            public void setLimit_num(String limit_num) {
                this.limit_num = limit_num;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            /**
             * Hands out the stored list directly. Adding, removing or editing entries through it
             * changes this bean, and a later setList call replaces the whole list rather than
             * merging into it.
             */
            public ArrayList<HashMap<String, String>> getList() {
                return list;
            }

            /**
             * 规格列表（每项如 goodsWeight / shopPrice / modId），解析得到的值统一按字符串保存。
             */
            public void setList(List<? extends Map<String, ?>> list) {
                // Null input clears the list to null. An empty input leaves an empty ArrayList
                // instead, and readers can rely on that difference.
                if (list == null) {
                    this.list = null;
                    return;
                }
                // New outer and inner containers are built so the bean owns its data. Because the
                // parameter type is List<? extends Map<String, ?>>, input maps with Object,
                // Integer or Double values can all be passed.
                ArrayList<HashMap<String, String>> copy = new ArrayList<>();
                // Each input map becomes one output map, in the same list order. A null element
                // makes item.entrySet() throw NullPointerException partway through, and the field
                // keeps its earlier value because it is assigned only after the loop.
                for (Map<String, ?> item : list) {
                    HashMap<String, String> map = new HashMap<>();
                    for (Map.Entry<String, ?> entry : item.entrySet()) {
                        // Null values stay null rather than becoming the text "null". Any other
                        // value is turned into text with String.valueOf, so Long 7 becomes "7" and
                        // Double 15.5 becomes "15.5". Keys are copied unchanged.
                        map.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
                    }
                    copy.add(map);
                }
                this.list = copy;
            }

        }

    }
}
