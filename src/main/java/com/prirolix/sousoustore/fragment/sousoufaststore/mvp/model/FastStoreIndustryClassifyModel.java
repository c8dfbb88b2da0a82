/*
 * Models a three-level tree: a wrapper with one DataBean, whose store_list holds store entries,
 * each carrying a goods_info list of goods entries. Reaching a goods entry means getData(), then
 * getStore_list().get(i), then getGoods_info().get(j), and any step yields null if that level was
 * never set. Java serialization needs every object in the graph to be Serializable, and each level
 * here is. No serialVersionUID is declared, so the runtime derives one from the class shape, and
 * adding or removing a field stops older serialized copies from being read back.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class FastStoreIndustryClassifyModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Inside DataBean the qualifier DataBean.StoreListBean resolves to the same nested class
         * that StoreListBean alone would name.
         */
        private List<DataBean.StoreListBean> store_list;

        public List<DataBean.StoreListBean> getStore_list() {
            return store_list;
        }

        public void setStore_list(List<DataBean.StoreListBean> store_list) {
            this.store_list = store_list;
        }

        /**
         * Declared static, so an instance can be created without an enclosing DataBean, as
         * no-argument reflective construction requires.
         */
        public static class StoreListBean implements Serializable {
            /**
             * An int, so an entry whose status was never set reads as 0 and cannot be told apart
             * from an explicit 0; the string fields below read as null instead.
             */
            private int store_status;
            private String store_id;
            private String avatar;
            /**
             * Kept as text; nothing here parses or checks it, so a caller doing arithmetic must
             * parse it and handle null or non-numeric values.
             */
            private String distance;
            private String name;
            private String store_desc;
            private String store_address;
            /**
             * The same int default applies as for store_status: unset reads as 0.
             */
            private int is_dummy;
            /**
             * Null until set; the getter hands back this list itself, so edits through it change
             * the store entry.
             */
            private List<DataBean.StoreListBean.GoodsInfoBean> goods_info;

            public int getStore_status() {
                return store_status;
            }

            public void setStore_status(int store_status) {
                this.store_status = store_status;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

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

            public String getStore_address() {
                return store_address;
            }

            public void setStore_address(String store_address) {
                this.store_address = store_address;
            }

            public int getIs_dummy() {
                return is_dummy;
            }

            public void setIs_dummy(int is_dummy) {
                this.is_dummy = is_dummy;
            }

            public List<DataBean.StoreListBean.GoodsInfoBean> getGoods_info() {
                return goods_info;
            }

            public void setGoods_info(List<DataBean.StoreListBean.GoodsInfoBean> goods_info) {
                this.goods_info = goods_info;
            }

            /**
             * Its fields match GoodInfoModel's except that GoodInfoModel also has is_recomm, yet
             * the two types are unrelated, so moving data between them is a field-by-field copy.
             */
            public static class GoodsInfoBean implements Serializable {
                /**
                 * Flag and count values are strings, so compare them with the literal on the left,
                 * as in "x".equals(getIs_discount()), which stays null-safe when the field is
                 * unset.
                 */
                private String is_discount;
                private String goods_type;
                private String sort_type;
                private String goods_id;
                private String sort_id;
                private String goods_img;
                private String goods_name;
                private String discount_price;
                private String limit_num;
                /**
                 * Both prices are plain strings; nothing here parses or compares them.
                 */
                private String shop_price;

                public String getIs_discount() {
                    return is_discount;
                }

                public void setIs_discount(String is_discount) {
                    this.is_discount = is_discount;
                }

                public String getGoods_type() {
                    return goods_type;
                }

                public void setGoods_type(String goods_type) {
                    this.goods_type = goods_type;
                }

                public String getSort_type() {
                    return sort_type;
                }

                public void setSort_type(String sort_type) {
                    this.sort_type = sort_type;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getSort_id() {
                    return sort_id;
                }

                public void setSort_id(String sort_id) {
                    this.sort_id = sort_id;
                }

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

                public String getShop_price() {
                    return shop_price;
                }

                public void setShop_price(String shop_price) {
                    this.shop_price = shop_price;
                }

            }

        }

    }
}
