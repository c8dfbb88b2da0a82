/*
 * Holds one page of the card-purchase order list response: an int result code, an error text, two
 * double time values and a list of DataBean rows. SmMyPurchaseOrderAdapter reads each row into the
 * order-row layout it shares with SmMyOrderAdapter. The outer class and DataBean both implement
 * Serializable, so the whole object, list included, can go through Java serialization; a row type
 * without it would make that fail.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的购卡订单列表（APSM_USERPRIVILEGE_CARD_ORDER_LIST）的返回，data 是当前页的订单。
 */
public class SmMyPurchaseOrderModel implements Serializable {

    private int rt;
    private String error;
    private double _enter_time;
    private double _quit_time;
    /**
     * Null until setData is called; nothing here replaces a missing list with an empty one.
     */
    private List<DataBean> data;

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

    public double get_enter_time() {
        return _enter_time;
    }

    public void set_enter_time(double _enter_time) {
        this._enter_time = _enter_time;
    }

    public double get_quit_time() {
        return _quit_time;
    }

    public void set_quit_time(double _quit_time) {
        this._quit_time = _quit_time;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一条购卡订单；order_id 用来查看物流。
     */
    public static class DataBean implements Serializable {

        /**
         * order_id identifies the order for the logistics lookup, while order_sn is the number the
         * adapter shows after the 订单号 prefix.
         */
        private String order_id;
        private String order_sn;
        private String card_title;
        private String card_img;
        /**
         * card_price and buy_num are strings, and the adapter only joins them as text: price "9.9"
         * with count "2" shows as ￥9.9 x2, with no arithmetic or formatting.
         */
        private String card_price;
        private String buy_num;
        private String add_time;
        private String status_desc;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getCard_title() {
            return card_title;
        }

        public void setCard_title(String card_title) {
            this.card_title = card_title;
        }

        public String getCard_img() {
            return card_img;
        }

        public void setCard_img(String card_img) {
            this.card_img = card_img;
        }

        public String getCard_price() {
            return card_price;
        }

        public void setCard_price(String card_price) {
            this.card_price = card_price;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(String buy_num) {
            this.buy_num = buy_num;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public void setStatus_desc(String status_desc) {
            this.status_desc = status_desc;
        }
    }
}
