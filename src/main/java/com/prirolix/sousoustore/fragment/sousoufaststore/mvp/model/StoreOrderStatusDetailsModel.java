/*
 * Serializable tree for one order's status view. DataBean pairs an OrderInfoBean with a list of
 * GoodsListBean items. The OrderInfoBean holds the type, note, driver contact, address, order
 * number, payment time, payment type, fee, and the pay, order and compla statuses. Each item holds
 * prices, a discount flag, a limit, a weight and a quantity. Every value is a String: reading code
 * parses and compares, and this class only stores.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class StoreOrderStatusDetailsModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the order header and its items side by side. Either one may be null on its own when
     * the response omits it.
     */
    public static class DataBean implements Serializable {
        private DataBean.OrderInfoBean order_info;
        /**
         * Line items. Null versus empty matters here, because iterating a null list throws
         * NullPointerException.
         */
        private List<DataBean.GoodsListBean> goods_list;

        public DataBean.OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(DataBean.OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        public List<DataBean.GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<DataBean.GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Static nested Serializable item, so the enclosing tree serializes as one unit.
         */
        public static class GoodsListBean implements Serializable {
            /**
             * Both prices are strings, and so is the is_discount flag. A reader choosing which
             * price to show compares is_discount as text and then parses the chosen price; for
             * example, "9.90" gives 9.9.
             */
            private String discount_price;
            private String goods_icon;
            private String goods_name;
            /**
             * goods_type is text as well, and the class attaches no meaning to any of its values.
             */
            private String goods_type;
            private String shop_price;
            private String is_discount;
            /**
             * The limit as text. Integer.parseInt("5") gives 5, and a missing value throws, so
             * guard the parse before comparing it with num.
             */
            private String limit_num;
            private String goods_weight;
            /**
             * Quantity as text. A line total is the price times this number; for example, "2.50"
             * and "4" give 10.0.
             */
            private String num;

            public String getDiscount_price() {
                return discount_price;
            }

            public void setDiscount_price(String discount_price) {
                this.discount_price = discount_price;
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

        }

        /**
         * Order header. Every field is a String that may be null, so status checks need equals
         * with the literal first.
         */
        public static class OrderInfoBean implements Serializable {
            /**
             * The order type is a string code, and nothing here maps it to a meaning.
             */
            private String type;
            private String order_note;
            /**
             * Driver name, mobile and avatar, all null when the response carries no driver data.
             */
            private String driver_name;
            private String driver_mobile;
            private String driver_avatar;
            private String address;
            private String order_sn;
            /**
             * Payment time as text, with no format enforced here.
             */
            private String pay_time;
            private String pay_type;
            /**
             * Fee as text. Double.parseDouble gives the number, and null throws.
             */
            private String total_fee;
            /**
             * Three separate status strings that the class links in no way. A reader combining
             * pay_status, order_status and compla_status must handle every mix of values itself.
             */
            private String pay_status;
            private String order_status;
            private String compla_status;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getOrder_note() {
                return order_note;
            }

            public void setOrder_note(String order_note) {
                this.order_note = order_note;
            }

            public String getDriver_name() {
                return driver_name;
            }

            public void setDriver_name(String driver_name) {
                this.driver_name = driver_name;
            }

            public String getDriver_mobile() {
                return driver_mobile;
            }

            public void setDriver_mobile(String driver_mobile) {
                this.driver_mobile = driver_mobile;
            }

            public String getDriver_avatar() {
                return driver_avatar;
            }

            public void setDriver_avatar(String driver_avatar) {
                this.driver_avatar = driver_avatar;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getPay_type() {
                return pay_type;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public String getTotal_fee() {
                return total_fee;
            }

            public void setTotal_fee(String total_fee) {
                this.total_fee = total_fee;
            }

            public String getPay_status() {
                return pay_status;
            }

            public void setPay_status(String pay_status) {
                this.pay_status = pay_status;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getCompla_status() {
                return compla_status;
            }

            public void setCompla_status(String compla_status) {
                this.compla_status = compla_status;
            }

        }

    }
}
