/*
 * Holds a cart snapshot: the outer object wraps one DataBean with a list of CartInfoBean groups,
 * one SubtractionInfoBean of totals and a least_price string. Each CartInfoBean pairs a store_id
 * with a list of ListBean rows, and each row carries one goods item's ids, name, prices, flags,
 * limit, weight, count and cart id. Reading goes from getData() through getCart_info() to each
 * group's getList(), and any of these can be null, so each step needs a check. Nothing here
 * computes totals, so the summary fields can disagree with the rows if they are set separately.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class FastStoreDetailsHomeCarListModle implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Each group has one store_id and its own row list; nothing here stops two groups sharing
         * a store_id, so a lookup by store must decide which group to use.
         */
        private List<DataBean.CartInfoBean> cart_info;
        private DataBean.SubtractionInfoBean subtraction_info;
        /**
         * least_price is compared with totals only by callers; a least_price of "20" against an
         * original_price of "15.5" needs both parsed before the gap of 4.5 can be found.
         */
        private String least_price;

        public List<DataBean.CartInfoBean> getCart_info() {
            return cart_info;
        }

        public void setCart_info(List<DataBean.CartInfoBean> cart_info) {
            this.cart_info = cart_info;
        }

        public DataBean.SubtractionInfoBean getSubtraction_info() {
            return subtraction_info;
        }

        public void setSubtraction_info(DataBean.SubtractionInfoBean subtraction_info) {
            this.subtraction_info = subtraction_info;
        }

        public String getLeast_price() {
            return least_price;
        }

        public void setLeast_price(String least_price) {
            this.least_price = least_price;
        }

        public static class CartInfoBean implements Serializable {
            private String store_id;
            /**
             * Rows can be null or empty; calling getList().size() on a group whose list is null
             * throws a NullPointerException, so check first.
             */
            private List<DataBean.CartInfoBean.ListBean> list;

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public List<DataBean.CartInfoBean.ListBean> getList() {
                return list;
            }

            public void setList(List<DataBean.CartInfoBean.ListBean> list) {
                this.list = list;
            }

            public static class ListBean implements Serializable {
                private String goods_id;
                private String mod_id;
                private String sort_id;
                /**
                 * attr_id_str is a single string, not a list; any splitting into separate ids is
                 * up to the caller.
                 */
                private String attr_id_str;
                private String goods_name;
                private String discount_price;
                private String shop_price;
                private String goods_type;
                /**
                 * is_discount is a String flag, so tests against it compare text; the caller uses
                 * it to choose between discount_price and shop_price.
                 */
                private String is_discount;
                /**
                 * limit_num and num are both strings; checking num against limit_num needs both
                 * parsed, since as text "10" sorts before "9".
                 */
                private String limit_num;
                private String goods_weight;
                private String num;
                /**
                 * Each row carries cart_id alongside goods_id and mod_id; nothing here stops one
                 * goods_id appearing in several rows with different cart_id values.
                 */
                private String cart_id;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getMod_id() {
                    return mod_id;
                }

                public void setMod_id(String mod_id) {
                    this.mod_id = mod_id;
                }

                public String getSort_id() {
                    return sort_id;
                }

                public void setSort_id(String sort_id) {
                    this.sort_id = sort_id;
                }

                public String getAttr_id_str() {
                    return attr_id_str;
                }

                public void setAttr_id_str(String attr_id_str) {
                    this.attr_id_str = attr_id_str;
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

                public String getGoods_weight() {
                    return goods_weight;
                }

                public void setGoods_weight(String goods_weight) {
                    this.goods_weight = goods_weight;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getCart_id() {
                    return cart_id;
                }

                public void setCart_id(String cart_id) {
                    this.cart_id = cart_id;
                }

            }

        }

        /**
         * Has the same fields as the SubtractionInfoBean in FastStoreDetailsAddCutGoodsModel, in a
         * different order, but it is a distinct type, so values pass between them only by copying
         * each field.
         */
        public static class SubtractionInfoBean implements Serializable {
            private String cart_number;
            private String favorable_price;
            private String original_price;
            private String price_difference;
            private String packing_fee;
            /**
             * message is free text held next to the totals; nothing here ties it to the numbers.
             */
            private String message;

            public String getCart_number() {
                return cart_number;
            }

            public void setCart_number(String cart_number) {
                this.cart_number = cart_number;
            }

            public String getFavorable_price() {
                return favorable_price;
            }

            public void setFavorable_price(String favorable_price) {
                this.favorable_price = favorable_price;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getPrice_difference() {
                return price_difference;
            }

            public void setPrice_difference(String price_difference) {
                this.price_difference = price_difference;
            }

            public String getPacking_fee() {
                return packing_fee;
            }

            public void setPacking_fee(String packing_fee) {
                this.packing_fee = packing_fee;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

        }

    }
}
