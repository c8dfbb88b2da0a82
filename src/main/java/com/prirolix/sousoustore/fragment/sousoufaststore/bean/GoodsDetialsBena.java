/*
 * Carries the detail of a single goods record as a serializable bean with nineteen fields:
 * seventeen strings, a list of image strings, and a list of loosely typed maps. It can be filled
 * field by field through setters, or in one step through the long constructor, which covers all
 * but two fields. Nothing is copied or checked on the way in or out, so lists passed in stay
 * shared with the caller.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsDetialsBena implements Serializable {
    public static class DataBean implements Serializable {
        private String goods_id;
        private String store_id;
        private String sort_id;
        private String discount_price;
        private String goods_type;
        private String goods_num;
        private String goods_name;
        private String is_discount;
        private String goods_icon;
        private String goods_desc;
        private String goods_weight;
        private String shop_price;
        private String limit_num;
        /**
         * Stored and returned by reference. The long constructor does not set it, so it stays null
         * unless setImgList is called.
         */
        private List<String> imgList;
        private String cart_num;
        private String store_name;
        /**
         * Unlike the weight lists in the sibling beans, values here keep whatever type they were
         * given, so readers must cast them. For Java serialization to succeed, every value must
         * itself be Serializable, or writing the bean throws NotSerializableException.
         */
        private ArrayList<HashMap<String, Object>> list;
        private String is_recomm;
        private String goods_img;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getSort_id() {
            return sort_id;
        }

        public void setSort_id(String sort_id) {
            this.sort_id = sort_id;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getIs_discount() {
            return is_discount;
        }

        public void setIs_discount(String is_discount) {
            this.is_discount = is_discount;
        }

        public String getGoods_icon() {
            return goods_icon;
        }

        public void setGoods_icon(String goods_icon) {
            this.goods_icon = goods_icon;
        }

        public String getGoods_desc() {
            return goods_desc;
        }

        public void setGoods_desc(String goods_desc) {
            this.goods_desc = goods_desc;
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

        public String getLimit_num() {
            return limit_num;
        }

        public void setLimit_num(String limit_num) {
            this.limit_num = limit_num;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public String getCart_num() {
            return cart_num;
        }

        public void setCart_num(String cart_num) {
            this.cart_num = cart_num;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        /**
         * Returns the stored list itself, so adding or removing maps through it changes this bean.
         */
        public ArrayList<HashMap<String, Object>> getList() {
            return list;
        }

        /**
         * Keeps the caller's list as is, without copying it or converting any values to strings.
         */
        public void setList(ArrayList<HashMap<String, Object>> list) {
            this.list = list;
        }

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

        /**
         * Leaves every field null, for code that fills the bean through setters afterwards.
         */
        public DataBean() {
        }

        /**
         * Parameters follow their own order rather than the field order, and sixteen of them are
         * Strings, so swapping two arguments still compiles and silently stores values in the
         * wrong fields. goods_icon and imgList have no parameter and stay null here. The list
         * argument is stored by reference.
         */
        public DataBean(String is_recomm, String goods_img, String goods_desc, String goods_name, String goods_weight, String shop_price, String store_id, String sort_id, String goods_num, String goods_id, String cart_num, String discount_price, String limit_num, String is_discount, String goods_type, String store_name, ArrayList<HashMap<String, Object>> list) {
            this.is_recomm = is_recomm;
            this.goods_img = goods_img;
            this.goods_desc = goods_desc;
            this.goods_name = goods_name;
            this.goods_weight = goods_weight;
            this.shop_price = shop_price;
            this.store_id = store_id;
            this.sort_id = sort_id;
            this.goods_num = goods_num;
            this.goods_id = goods_id;
            this.cart_num = cart_num;
            this.discount_price = discount_price;
            this.limit_num = limit_num;
            this.is_discount = is_discount;
            this.goods_type = goods_type;
            this.store_name = store_name;
            this.list = list;
        }

        public static class ListBean implements Serializable {
        }

    }
}
