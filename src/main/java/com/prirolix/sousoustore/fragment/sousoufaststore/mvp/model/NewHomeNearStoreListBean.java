/*
 * Holds one response as a tree of Serializable beans: the outer object wraps a DataBean, which
 * carries a list of StoreListBean rows and one ExtrasInfoBean of summary fields. Every setter
 * stores the given reference and every getter returns it unchanged, so a caller shares list
 * instances with the bean and sees any later change made to them. Nothing is computed or validated
 * here. A field that is never set stays null, and the two primitive fields stay 0 and false. A
 * chain such as getData().getStore_list() throws NullPointerException at the first level that is
 * missing, so callers check each level.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's members; adding, removing or retyping a field makes forms serialized before the change
 * unreadable.
 */
public class NewHomeNearStoreListBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Rows keep the order of the list given to setStore_list; nothing here sorts them, filters
         * them or removes duplicate store_id values.
         */
        private List<StoreListBean> store_list;
        /**
         * The qualified name DataBean.ExtrasInfoBean names the same nested type that plain
         * ExtrasInfoBean does inside DataBean.
         */
        private DataBean.ExtrasInfoBean extras_info;

        public List<StoreListBean> getStore_list() {
            return store_list;
        }

        public void setStore_list(List<StoreListBean> store_list) {
            this.store_list = store_list;
        }

        public DataBean.ExtrasInfoBean getExtras_info() {
            return extras_info;
        }

        public void setExtras_info(DataBean.ExtrasInfoBean extras_info) {
            this.extras_info = extras_info;
        }

        public static class StoreListBean implements Serializable {
            private String avatar;
            /**
             * The distance is text, so ordering stores by it needs parsing first: as Strings, "10"
             * sorts before "9" because the comparison goes character by character.
             */
            private String distance;
            private String name;
            private String store_desc;
            private String delivery_address;
            private String store_address;
            /**
             * This flag is held as a String; compare it with equals, because == tests reference
             * identity, not content.
             */
            private String is_dummy;
            /**
             * Unlike the String store_status in NewHomeOutStoreBean this field is an int, so the
             * two beans need a conversion before they can share status handling; it reads 0 until
             * set.
             */
            private int store_status;
            private List<String> subtraction_message;
            private String store_coupon;
            /**
             * isIs_open and getIs_open both return this same field, so the two can never disagree;
             * it is false until set.
             */
            private boolean is_open;
            private String store_id;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStore_desc() {
                return store_desc;
            }

            public void setStore_desc(String store_desc) {
                this.store_desc = store_desc;
            }

            public String getDelivery_address() {
                return delivery_address;
            }

            public void setDelivery_address(String delivery_address) {
                this.delivery_address = delivery_address;
            }

            public String getStore_address() {
                return store_address;
            }

            public void setStore_address(String store_address) {
                this.store_address = store_address;
            }

            public String getIs_dummy() {
                return is_dummy;
            }

            public void setIs_dummy(String is_dummy) {
                this.is_dummy = is_dummy;
            }

            public int getStore_status() {
                return store_status;
            }

            public void setStore_status(int store_status) {
                this.store_status = store_status;
            }

            public List<String> getSubtraction_message() {
                return subtraction_message;
            }

            public void setSubtraction_message(List<String> subtraction_message) {
                this.subtraction_message = subtraction_message;
            }

            public String getStore_coupon() {
                return store_coupon;
            }

            public void setStore_coupon(String store_coupon) {
                this.store_coupon = store_coupon;
            }

            public boolean isIs_open() {
                return is_open;
            }

            public void setIs_open(boolean is_open) {
                this.is_open = is_open;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            /** 门店是否营业中 */
            public boolean getIs_open() {
                return is_open;
            }

            /**
             * Declares no fields, so an instance carries no data; subtraction_message is a
             * List<String> and holds no instances of this class.
             */
            public static class SubtractionMessageBean implements Serializable {
            }

        }

        public static class ExtrasInfoBean implements Serializable {
            /**
             * data_count is a String that nothing links to store_list: a bean may say "20" here
             * and hold 5 rows, and getStore_list().size() gives the number of rows actually
             * present.
             */
            private String data_count;
            private String consult_url;
            private String market_store_id_str;
            private String store_id_str;

            public String getData_count() {
                return data_count;
            }

            public void setData_count(String data_count) {
                this.data_count = data_count;
            }

            public String getConsult_url() {
                return consult_url;
            }

            public void setConsult_url(String consult_url) {
                this.consult_url = consult_url;
            }

            public String getMarket_store_id_str() {
                return market_store_id_str;
            }

            public void setMarket_store_id_str(String market_store_id_str) {
                this.market_store_id_str = market_store_id_str;
            }

            public String getStore_id_str() {
                return store_id_str;
            }

            public void setStore_id_str(String store_id_str) {
                this.store_id_str = store_id_str;
            }

        }

    }
}
