/*
 * Holds one order's details as a single data object split into four parts: distribution_info,
 * goods_info (with its own list of line records), other_info and order_info. Each part is a
 * separate nested Serializable bean reached through the matching getter on DataBean, so a reader
 * goes getData, then for example getGoods_info, then getGoods_list. Every leaf field is a String
 * with no initial value, so an unset part leaves its getter returning null, and code one level
 * down must check before calling into it. Totals and fees are stored text, not derived from the
 * line records.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object recurses into every nested part and line record, so each
 * nested class must also implement Serializable. Without a declared serialVersionUID, any field
 * change alters the computed one and breaks reading copies written before the change.
 */
public class NewOrderDetailModel implements Serializable {
    /**
     * Unlike the list-shaped models, data here is one object rather than a list; it stays null
     * until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The four part fields are independent: setting one leaves the others untouched, and any of
     * them can be null while the rest are filled.
     */
    public static class DataBean implements Serializable {
        private DataBean.DistributionInfoBean distribution_info;
        private DataBean.GoodsInfoBean goods_info;
        private DataBean.OtherInfoBean other_info;
        private DataBean.OrderInfoBean order_info;

        /**
         * Returns the stored reference itself, so edits made through it change this model
         * directly.
         */
        public DataBean.DistributionInfoBean getDistribution_info() {
            return distribution_info;
        }

        public void setDistribution_info(DataBean.DistributionInfoBean distribution_info) {
            this.distribution_info = distribution_info;
        }

        public DataBean.GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(DataBean.GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        public DataBean.OtherInfoBean getOther_info() {
            return other_info;
        }

        public void setOther_info(DataBean.OtherInfoBean other_info) {
            this.other_info = other_info;
        }

        public DataBean.OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(DataBean.OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        /**
         * total_fee, discount_price, coupon_price, packing_fee and delivery_fee sit side by side
         * with nothing relating them; no method sums the line records or checks that total_fee
         * agrees with the other amounts, so any such relation holds only if whoever sets them
         * keeps it.
         */
        public static class GoodsInfoBean implements Serializable {
            private String store_mobile;
            private String total_fee;
            /**
             * The list may be null or empty; the getter returns the same reference without a copy,
             * so a caller that sorts or removes lines changes the model's list.
             */
            private List<DataBean.GoodsInfoBean.GoodsListBean> goods_list;
            private String discount_price;
            private String coupon_price;
            private String packing_fee;
            private String delivery_fee;

            public String getStore_mobile() {
                return store_mobile;
            }

            public void setStore_mobile(String store_mobile) {
                this.store_mobile = store_mobile;
            }

            public String getTotal_fee() {
                return total_fee;
            }

            public void setTotal_fee(String total_fee) {
                this.total_fee = total_fee;
            }

            /**
             * Returns the live list, not a copy, and null if setGoods_list was never called.
             */
            public List<DataBean.GoodsInfoBean.GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<DataBean.GoodsInfoBean.GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public void setDiscount_price(String discount_price) {
                this.discount_price = discount_price;
            }

            public String getCoupon_price() {
                return coupon_price;
            }

            public void setCoupon_price(String coupon_price) {
                this.coupon_price = coupon_price;
            }

            public String getPacking_fee() {
                return packing_fee;
            }

            public void setPacking_fee(String packing_fee) {
                this.packing_fee = packing_fee;
            }

            public String getDelivery_fee() {
                return delivery_fee;
            }

            public void setDelivery_fee(String delivery_fee) {
                this.delivery_fee = delivery_fee;
            }

            /**
             * Line record with all values as strings; a caller wanting shop_price times num must
             * parse both first, e.g. "12.50" and "2" become 12.5 and 2 for a result of 25.0, while
             * Double.parseDouble throws NullPointerException on null and NumberFormatException on
             * "".
             */
            public static class GoodsListBean implements Serializable {
                private String goods_name;
                private String goods_weight;
                private String shop_price;
                private String num;
                private String goods_icon;
                private String goods_type;
                /**
                 * Nothing in this class picks between shop_price and discount_price based on
                 * is_discount; both prices are kept regardless of the flag.
                 */
                private String is_discount;
                private String discount_price;
                private String limit_num;
                private String goods_jump_desc;
                /**
                 * Each line carries its own store_id, sort_id and goods_id, so one order's lines
                 * can hold differing ids; nothing here checks that they match each other or any
                 * other part.
                 */
                private String store_id;
                private String sort_id;
                private String goods_id;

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

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getGoods_icon() {
                    return goods_icon;
                }

                public void setGoods_icon(String goods_icon) {
                    this.goods_icon = goods_icon;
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

                public String getGoods_jump_desc() {
                    return goods_jump_desc;
                }

                public void setGoods_jump_desc(String goods_jump_desc) {
                    this.goods_jump_desc = goods_jump_desc;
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

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

            }

        }

        /**
         * The distribution_info part keeps consignee, driver_name and their two mobile fields as
         * separate strings with no link between them; any of them may be null on its own.
         */
        public static class DistributionInfoBean implements Serializable {
            private String driver_mobile;
            private String address;
            private String consignee;
            private String mobile;
            private String driver_name;

            public String getDriver_mobile() {
                return driver_mobile;
            }

            public void setDriver_mobile(String driver_mobile) {
                this.driver_mobile = driver_mobile;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getDriver_name() {
                return driver_name;
            }

            public void setDriver_name(String driver_name) {
                this.driver_name = driver_name;
            }

        }

        /**
         * add_time and order_status are raw strings, never parsed into a date or an enum here, so
         * comparing them is a string comparison unless the caller converts them. im_store_mobile
         * is separate from goods_info's store_mobile; neither is derived from the other.
         */
        public static class OtherInfoBean implements Serializable {
            private String im_store_mobile;
            private String store_name;
            private String add_time;
            private String order_status;
            private String order_direction;
            private String order_note;
            private String sou_give_desc;

            public String getIm_store_mobile() {
                return im_store_mobile;
            }

            public void setIm_store_mobile(String im_store_mobile) {
                this.im_store_mobile = im_store_mobile;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getOrder_direction() {
                return order_direction;
            }

            public void setOrder_direction(String order_direction) {
                this.order_direction = order_direction;
            }

            public String getOrder_note() {
                return order_note;
            }

            public void setOrder_note(String order_note) {
                this.order_note = order_note;
            }

            public String getSou_give_desc() {
                return sou_give_desc;
            }

            public void setSou_give_desc(String sou_give_desc) {
                this.sou_give_desc = sou_give_desc;
            }

        }

        /**
         * order_sn and order_id are two distinct identifiers kept side by side; pay_time and
         * pay_type are stored as raw text, with no parsing or validation.
         */
        public static class OrderInfoBean implements Serializable {
            private String order_sn;
            private String order_id;
            private String pay_time;
            private String pay_type;

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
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

        }

    }
}
