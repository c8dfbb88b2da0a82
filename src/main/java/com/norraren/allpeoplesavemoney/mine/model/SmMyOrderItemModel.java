/*
 * Holds the order category navigation response: a wrapper with rt, error, timing values and one
 * DataBean. The DataBean holds two lists. One has business rows, each carrying its own list of
 * status tabs. The other has status tabs of the same NavListBean type, so one tab class serves
 * both levels. All classes are Serializable mutable beans with no logic. Unset values are null or
 * 0.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * 订单分类导航（ORDER_GET_ORDER_NAX）的返回。
 */
public class SmMyOrderItemModel implements Serializable {

    private int rt;
    private String error;
    private double _enter_time;
    private double _quit_time;
    /**
     * Null until set. Check it before reading either list.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * work_list 是业务类型行，nav_list 是订单状态行。
     */
    public static class DataBean implements Serializable {

        /**
         * The two lists are independent and either may be null. Check each before iterating.
         */
        private List<WorkListBean> work_list;
        private List<NavListBean> nav_list;

        public List<WorkListBean> getWork_list() {
            return work_list;
        }

        public void setWork_list(List<WorkListBean> work_list) {
            this.work_list = work_list;
        }

        public List<NavListBean> getNav_list() {
            return nav_list;
        }

        public void setNav_list(List<NavListBean> nav_list) {
            this.nav_list = nav_list;
        }

        /**
         * 一个业务类型（工种）。store_type 区分订单来源（"0" 省钱订单，"1" 快店，"2" 卖货，"3" 跑腿，"4" 服务），nav_list 是它自己的状态分类。
         */
        public static class WorkListBean implements Serializable {

            /**
             * The type is text and is passed on as received.
             */
            private String work_type;
            private String work_name;
            private String work_img;
            private String work_msg;
            /**
             * Compare the store type with equals(). An unlisted code, such as "5", or null matches
             * none of the five sources.
             */
            private String store_type;
            /**
             * The status is text with no meaning assigned here. It sits beside the row's own
             * nav_list.
             */
            private String store_order_status;
            /**
             * This is the same NavListBean type as the top-level nav_list, but a separate list per
             * row. It may be null even when the top-level list is filled.
             */
            private List<NavListBean> nav_list;

            public String getWork_type() {
                return work_type;
            }

            public void setWork_type(String work_type) {
                this.work_type = work_type;
            }

            public String getWork_name() {
                return work_name;
            }

            public void setWork_name(String work_name) {
                this.work_name = work_name;
            }

            public String getWork_img() {
                return work_img;
            }

            public void setWork_img(String work_img) {
                this.work_img = work_img;
            }

            public String getWork_msg() {
                return work_msg;
            }

            public void setWork_msg(String work_msg) {
                this.work_msg = work_msg;
            }

            public String getStore_type() {
                return store_type;
            }

            public void setStore_type(String store_type) {
                this.store_type = store_type;
            }

            public String getStore_order_status() {
                return store_order_status;
            }

            public void setStore_order_status(String store_order_status) {
                this.store_order_status = store_order_status;
            }

            public List<NavListBean> getNav_list() {
                return nav_list;
            }

            public void setNav_list(List<NavListBean> nav_list) {
                this.nav_list = nav_list;
            }
        }

        /**
         * 一个订单状态分类，nav_type 作为 status 提交。
         */
        public static class NavListBean implements Serializable {

            /**
             * The tab type is text and is submitted as status as received. Comparing it needs
             * equals(), not ==.
             */
            private String nav_type;
            private String nav_name;

            public String getNav_type() {
                return nav_type;
            }

            public void setNav_type(String nav_type) {
                this.nav_type = nav_type;
            }

            public String getNav_name() {
                return nav_name;
            }

            public void setNav_name(String nav_name) {
                this.nav_name = nav_name;
            }
        }
    }
}
