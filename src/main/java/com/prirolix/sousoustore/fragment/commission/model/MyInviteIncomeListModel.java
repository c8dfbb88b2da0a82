/*
 * Response model for a page of commission orders: an rt code, an error string and a DataBean
 * holding order_list. Each OrderListBean carries the order id, the is_self marker, the buyer's
 * name, goods name and images, a status text, and the commission and order amounts. All amounts
 * and times are strings. Every field stays null until set, so readers check data and order_list
 * before iterating.
 */
package com.prirolix.sousoustore.fragment.commission.model;

import java.util.List;

/**
 * One page of commission orders; is_self "1" is an order placed by the user, "2" one placed through a share.
 */
public class MyInviteIncomeListModel {

    /**
     * Result code stored as sent; its values are not interpreted here.
     */
    private int rt;
    private String error;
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
     * Holds only the order list; no paging cursor or total is kept here.
     */
    public static class DataBean {

        /**
         * Null until setOrder_list runs; callers should treat null separately from an empty page.
         */
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        /**
         * One order row; fields are plain strings in the order they are listed, with no checks on
         * any of them.
         */
        public static class OrderListBean {

            private String order_id;
            /**
             * Kept as a string and compared by callers; nothing here limits it to the documented
             * values.
             */
            private String is_self;
            private String add_time;
            private String buy_user_name;
            /**
             * Commission for this order, kept as a string, so sums need parsing first.
             */
            private String comm_amount;
            private String goods_img;
            private String goods_name;
            /**
             * Image url for the order tag, separate from goods_img.
             */
            private String order_tag_img;
            /**
             * Status shown as ready text, so no status code is kept alongside it.
             */
            private String status_desc;
            /**
             * Order amount as a string, separate from the commission in comm_amount.
             */
            private String total_fee;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getIs_self() {
                return is_self;
            }

            public void setIs_self(String is_self) {
                this.is_self = is_self;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getBuy_user_name() {
                return buy_user_name;
            }

            public void setBuy_user_name(String buy_user_name) {
                this.buy_user_name = buy_user_name;
            }

            public String getComm_amount() {
                return comm_amount;
            }

            public void setComm_amount(String comm_amount) {
                this.comm_amount = comm_amount;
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

            public String getOrder_tag_img() {
                return order_tag_img;
            }

            public void setOrder_tag_img(String order_tag_img) {
                this.order_tag_img = order_tag_img;
            }

            public String getStatus_desc() {
                return status_desc;
            }

            public void setStatus_desc(String status_desc) {
                this.status_desc = status_desc;
            }

            public String getTotal_fee() {
                return total_fee;
            }

            public void setTotal_fee(String total_fee) {
                this.total_fee = total_fee;
            }

        }
    }
}
