/*
 * Serializable tree for one order's details. DataBean holds store and seller contact fields,
 * status fields, several time strings, the buyer's name, mobile and address, the order number and
 * payment type, plus a list of GoodsListBean line items. Every value, money and counts included,
 * is kept as a String, so any calculation or comparison happens in the code that reads it. The
 * class itself only stores and returns.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class SalesOrderDetialsModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, as are the line items, so serializing the outer model
     * serializes the whole tree. A single non-serializable member would make that throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String store_id;
        private String seller_name;
        private String store_avatar;
        private String im_store_mobile;
        /**
         * order_status is text, so a test must use equals, not ==. Two String objects with the
         * same characters are not necessarily the same reference.
         */
        private String order_status;
        private String seller_mobile;
        /**
         * The amount is kept as text. Double.parseDouble("12.50") gives 12.5, while a null value
         * throws NullPointerException and "" throws NumberFormatException, so the reader must
         * guard the parse.
         */
        private String total_fee;
        /**
         * The four time fields carry no enforced format. Ordering them as strings only works when
         * they all share one fixed-width layout.
         */
        private String add_time;
        private String collage_cencal_time;
        private String collage_sign_time;
        private String send_time;
        private String status_desc;
        /**
         * Null until set, and distinct from an empty list. Elements use the nested GoodsListBean
         * declared below.
         */
        private List<DataBean.GoodsListBean> goods_list;
        /**
         * Buyer contact fields. All three may be null when the response omits them.
         */
        private String user_name;
        private String user_mobile;
        private String user_address;
        /**
         * Kept as a String, so no numeric limit applies. Converting it with Integer.parseInt would
         * fail for any value past 2147483647.
         */
        private String order_sn;
        /**
         * The only camelCase field here. A name-based JSON mapper looks for the key orderMsg, not
         * an underscored form.
         */
        private String orderMsg;
        /**
         * The payment type is a string code. The class maps it to nothing, so readers decide what
         * each value means.
         */
        private String pay_type;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public void setStore_avatar(String store_avatar) {
            this.store_avatar = store_avatar;
        }

        public String getIm_store_mobile() {
            return im_store_mobile;
        }

        public void setIm_store_mobile(String im_store_mobile) {
            this.im_store_mobile = im_store_mobile;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getSeller_mobile() {
            return seller_mobile;
        }

        public void setSeller_mobile(String seller_mobile) {
            this.seller_mobile = seller_mobile;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getCollage_cencal_time() {
            return collage_cencal_time;
        }

        public void setCollage_cencal_time(String collage_cencal_time) {
            this.collage_cencal_time = collage_cencal_time;
        }

        public String getCollage_sign_time() {
            return collage_sign_time;
        }

        public void setCollage_sign_time(String collage_sign_time) {
            this.collage_sign_time = collage_sign_time;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public void setStatus_desc(String status_desc) {
            this.status_desc = status_desc;
        }

        public List<DataBean.GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<DataBean.GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public String getUser_address() {
            return user_address;
        }

        public void setUser_address(String user_address) {
            this.user_address = user_address;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getOrderMsg() {
            return orderMsg;
        }

        public void setOrderMsg(String orderMsg) {
            this.orderMsg = orderMsg;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        /**
         * One purchased line. pay_price and pay_num are strings, so a line total needs both
         * parsed; for example, "3.50" and "2" give 7.0.
         */
        public static class GoodsListBean implements Serializable {
            private String goods_name;
            private String pay_price;
            private String goods_img;
            private String goods_id;
            private String goods_jump_desc;
            private String attr_name;
            /**
             * Quantity as text. Integer.parseInt("2") gives 2, while a decimal such as "2.0"
             * throws NumberFormatException.
             */
            private String pay_num;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getPay_price() {
                return pay_price;
            }

            public void setPay_price(String pay_price) {
                this.pay_price = pay_price;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_jump_desc() {
                return goods_jump_desc;
            }

            public void setGoods_jump_desc(String goods_jump_desc) {
                this.goods_jump_desc = goods_jump_desc;
            }

            public String getAttr_name() {
                return attr_name;
            }

            public void setAttr_name(String attr_name) {
                this.attr_name = attr_name;
            }

            public String getPay_num() {
                return pay_num;
            }

            public void setPay_num(String pay_num) {
                this.pay_num = pay_num;
            }

        }

    }
}
