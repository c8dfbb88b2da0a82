/*
 * Holds one DataBean with a goods id, a goods count string and a SubtractionInfoBean carrying cart
 * number, packing fee, favorable and original prices, a price difference and a message, all as
 * strings. That SubtractionInfoBean has the same fields as the class of the same name in
 * FastStoreDetailsHomeCarListModle, but it is a separate type, so values pass between the two only
 * by copying each field.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;

public class FastStoreDetailsAddCutGoodsModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private DataBean.SubtractionInfoBean subtraction_info;
        private String goods_id;
        /**
         * goods_num is text; a caller adjusting it must parse it, change it and format it back.
         */
        private String goods_num;

        public DataBean.SubtractionInfoBean getSubtraction_info() {
            return subtraction_info;
        }

        public void setSubtraction_info(DataBean.SubtractionInfoBean subtraction_info) {
            this.subtraction_info = subtraction_info;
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

        /**
         * Fields are not derived from each other: price_difference is stored as given, not
         * computed from original_price and favorable_price.
         */
        public static class SubtractionInfoBean implements Serializable {
            private String cart_number;
            private String packing_fee;
            private String favorable_price;
            private String original_price;
            private String price_difference;
            private String message;

            public String getCart_number() {
                return cart_number;
            }

            public void setCart_number(String cart_number) {
                this.cart_number = cart_number;
            }

            public String getPacking_fee() {
                return packing_fee;
            }

            public void setPacking_fee(String packing_fee) {
                this.packing_fee = packing_fee;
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

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

        }

    }
}
