/*
 * Serializable nesting of types with no top-level field. DataBean only scopes StoreListBean, which
 * holds a store's avatar, name, sketch and coupon, a list of SubtractionMessageBean, a boolean
 * flag, and a list of GoodsInfoBean items. Each GoodsInfoBean has an image, a name, a discount
 * flag, a type and two prices. Neither the outer class nor DataBean stores anything, so their
 * instances carry no data.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class TheQualityOfTheOptimizationModel implements Serializable {
    /**
     * Declares no fields. It serves only as the enclosing scope for StoreListBean, whose qualified
     * name is DataBean.StoreListBean.
     */
    public static class DataBean implements Serializable {
        /**
         * Static nested, so it is created without an outer instance. It is Serializable along with
         * its element types, so a list of stores serializes whole.
         */
        public static class StoreListBean implements Serializable {
            private String avatar;
            private String name;
            private String store_sketch;
            private String store_coupon;
            /**
             * The element type has no fields, so entries here carry nothing but their count in the
             * list.
             */
            private List<DataBean.StoreListBean.SubtractionMessageBean> subtraction_message;
            /**
             * The only primitive field. It defaults to false rather than null, and its getter is
             * isFlag, not getFlag.
             */
            private boolean flag;
            private List<DataBean.StoreListBean.GoodsInfoBean> goods_info;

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

            public String getStore_sketch() {
                return store_sketch;
            }

            public void setStore_sketch(String store_sketch) {
                this.store_sketch = store_sketch;
            }

            public String getStore_coupon() {
                return store_coupon;
            }

            public void setStore_coupon(String store_coupon) {
                this.store_coupon = store_coupon;
            }

            public List<DataBean.StoreListBean.SubtractionMessageBean> getSubtraction_message() {
                return subtraction_message;
            }

            public void setSubtraction_message(List<DataBean.StoreListBean.SubtractionMessageBean> subtraction_message) {
                this.subtraction_message = subtraction_message;
            }

            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }

            public List<DataBean.StoreListBean.GoodsInfoBean> getGoods_info() {
                return goods_info;
            }

            public void setGoods_info(List<DataBean.StoreListBean.GoodsInfoBean> goods_info) {
                this.goods_info = goods_info;
            }

            /**
             * No fields or methods, so each instance is empty.
             */
            public static class SubtractionMessageBean implements Serializable {
            }

            /**
             * Goods preview item. Like the other beans, every value here, both prices and
             * is_discount included, is a string.
             */
            public static class GoodsInfoBean implements Serializable {
                private String goods_img;
                private String goods_name;
                private String is_discount;
                private String goods_type;
                /**
                 * Prices as text. Double.parseDouble("4.5") gives 4.5, and null throws
                 * NullPointerException.
                 */
                private String discount_price;
                private String shop_price;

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

            }

        }

    }
}
