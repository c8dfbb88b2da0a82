/*
 * Wraps the detail of one group-buy order: rt and error at the top, and a single DataBean. That
 * DataBean holds order identity, status texts, times, payment and delivery fields, money amounts,
 * buyer and seller contact fields, and a list of GoodsListBean lines. It is a passive holder:
 * setters store the given references and getters return them unchanged, so the caller and this
 * object share the same list rather than copies.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.model;

import java.util.List;

/**
 * Detail of a group-buy order.
 */
public class SpellOrderDetailBean {

    /**
     * A primitive, so it reads 0 until set.
     */
    private int rt;
    private String error;
    /**
     * A single object rather than a list, unlike the page-of-goods model; it is null until setData
     * is called.
     */
    private DataBean data;

    public int getRt() {
        return rt;
    }

    public void setRt(int rt) {
        this.rt = rt;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a String, including times, totals and status codes, so parsing, formatting
     * and null handling all fall to the caller.
     */
    public static class DataBean {

        private String order_sn;
        private String order_type;
        /**
         * order_status, order_status_desc and status_desc are three independent fields; nothing
         * here keeps them consistent with each other.
         */
        private String order_status;
        private String order_status_desc;
        private String status_desc;
        /**
         * add_time and collage_sign_time are kept as received text with no format enforced, so
         * sorting or comparing them needs parsing first.
         */
        private String add_time;
        private String collage_sign_time;
        private String pay_type;
        private String distribution_mode;
        /**
         * total_fee, total_goods_amount and express_amount are separate strings; no sum is
         * computed or checked here.
         */
        private String total_fee;
        private String total_goods_amount;
        private String express_amount;
        /**
         * Buyer contact fields are held only as strings, with no validation or formatting applied.
         */
        private String user_name;
        private String user_mobile;
        private String user_address;
        /**
         * seller_mobile and im_store_mobile are both kept; nothing in this class chooses between
         * them.
         */
        private String seller_mobile;
        private String im_store_mobile;
        /**
         * Null until set; a never-set list and an order with no lines differ only as null versus
         * empty.
         */
        private List<GoodsListBean> goods_list;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getOrder_status_desc() {
            return order_status_desc;
        }

        public void setOrder_status_desc(String order_status_desc) {
            this.order_status_desc = order_status_desc;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public void setStatus_desc(String status_desc) {
            this.status_desc = status_desc;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getCollage_sign_time() {
            return collage_sign_time;
        }

        public void setCollage_sign_time(String collage_sign_time) {
            this.collage_sign_time = collage_sign_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getDistribution_mode() {
            return distribution_mode;
        }

        public void setDistribution_mode(String distribution_mode) {
            this.distribution_mode = distribution_mode;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getTotal_goods_amount() {
            return total_goods_amount;
        }

        public void setTotal_goods_amount(String total_goods_amount) {
            this.total_goods_amount = total_goods_amount;
        }

        public String getExpress_amount() {
            return express_amount;
        }

        public void setExpress_amount(String express_amount) {
            this.express_amount = express_amount;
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

        public String getSeller_mobile() {
            return seller_mobile;
        }

        public void setSeller_mobile(String seller_mobile) {
            this.seller_mobile = seller_mobile;
        }

        public String getIm_store_mobile() {
            return im_store_mobile;
        }

        public void setIm_store_mobile(String im_store_mobile) {
            this.im_store_mobile = im_store_mobile;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * One line of the order. pay_num and pay_price are strings, so a line total needs both
         * parsed; nothing here multiplies them.
         */
        public static class GoodsListBean {

            private String goods_img;
            private String goods_name;
            private String pay_num;
            private String pay_price;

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

            public String getPay_num() {
                return pay_num;
            }

            public void setPay_num(String pay_num) {
                this.pay_num = pay_num;
            }

            public String getPay_price() {
                return pay_price;
            }

            public void setPay_price(String pay_price) {
                this.pay_price = pay_price;
            }

        }
    }
}
