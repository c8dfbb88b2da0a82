/*
 * Holds one response as plain serializable objects: the outer bean carries an int rt, an error
 * string, three double values and a DataBean, which holds a list of OrderListBean entries and a
 * list of CommissionMonthListBean entries. Every class is a mutable holder with no logic, and each
 * value is read and written only through its getter and setter. Nothing is validated, parsed,
 * copied or defaulted on the way in or out. Because every nested class also implements
 * Serializable, a populated tree can go through Java serialization, provided the List instances
 * placed in DataBean are serializable too.
 */
package com.norraren.allpeoplesavemoney.makemoney.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 赚钱今日订单
 */
public class ApsmMakeMoneyTodayOrderBean implements Serializable {

    /**
     * Defaults to 0 when never set, and no range is enforced here, so any check on its value
     * belongs to the caller.
     */
    private int rt;
    /**
     * Stays null unless set, so callers that show or compare it must handle null.
     */
    private String error;
    /**
     * These three doubles default to 0.0 and are returned exactly as given; the leading underscore
     * is part of the name and is repeated in the accessor names such as get_enter_time and
     * set_enter_time.
     */
    private double _enter_time;
    private double _quit_time;
    private double exe_time;
    /**
     * Null until setData is called, so code that reaches getData().getOrder_List() must check both
     * levels for null before touching the list.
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

    public double getExe_time() {
        return exe_time;
    }

    public void setExe_time(double exe_time) {
        this.exe_time = exe_time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * None of these classes declares serialVersionUID, so the JVM derives one from each class's
     * shape; adding, removing or retyping a field changes it, and previously serialized instances
     * then fail to deserialize with InvalidClassException.
     */
    public static class DataBean implements Serializable {
        /**
         * Typed as List, which is not itself Serializable; serializing this bean succeeds only if
         * the concrete list and every element in it are serializable, as an ArrayList of these
         * element classes is.
         */
        private List<OrderListBean> order_List;
        /**
         * Entries keep whatever order they were set in; nothing here sorts or removes duplicate
         * months.
         */
        private List<CommissionMonthListBean> commission_month_list;

        /**
         * Returns the stored list itself, or null if none was set, so an empty list and a missing
         * list are distinct states for callers.
         */
        public List<OrderListBean> getOrder_List() {
            return order_List;
        }

        /**
         * Stores the caller's list reference without copying, so later changes made through that
         * list also show up in this bean.
         */
        public void setOrder_List(List<OrderListBean> order_List) {
            this.order_List = order_List;
        }

        public List<CommissionMonthListBean> getCommission_month_list() {
            return commission_month_list;
        }

        public void setCommission_month_list(List<CommissionMonthListBean> commission_month_list) {
            this.commission_month_list = commission_month_list;
        }

        /**
         * One entry pairs a month with a total; both are raw Strings, so sorting by month or
         * summing totals needs parsing by the caller, and either field may be null.
         */
        public static class CommissionMonthListBean implements Serializable {

            private String month;
            /**
             * Adding totals as Strings concatenates them, for example "1.50" + "2.25" gives
             * "1.502.25", so convert with BigDecimal or Double before any arithmetic.
             */
            private String commission_total;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getCommission_total() {
                return commission_total;
            }

            public void setCommission_total(String commission_total) {
                this.commission_total = commission_total;
            }
        }

        /**
         * Flat record of one order: every field except work_detail is a String, including amounts,
         * times, ids and the is_* flags, so no value is checked or converted here.
         */
        public static class OrderListBean implements Serializable {

            /**
             * Identifier fields such as order_sn, res_order_id, goods_id and comm_id are plain
             * Strings, and nothing here enforces uniqueness, so a list may hold repeated ids.
             */
            private String order_sn;
            /**
             * The time fields and the month fields have no fixed format in this class; whatever
             * text was set is returned unchanged, so any date parsing and its errors belong to the
             * caller.
             */
            private String add_time;
            private String user_id;
            private String c_add_time;
            private String order_user_id;
            private String signed_time;
            private String finish_time;
            private String signed_month;
            private String update_time;
            /**
             * Money-like values such as total_fee, comm_amount and coupon_discount are Strings;
             * Double.parseDouble throws on null or non-numeric text, so guard before computing
             * with them.
             */
            private String total_fee;
            private String order_status_desc;
            private String order_type;
            private String res_order_id;
            /**
             * goods_img and order_tag_img are text only; this class never loads or checks what
             * they refer to.
             */
            private String goods_name;
            private String goods_id;
            private String comm_amount;
            private String comm_type;
            private String comm_id;
            private String order_status;
            /**
             * The is_* flags are Strings rather than booleans, so tests must compare text, calling
             * equals on the constant side so that a null flag yields false instead of a
             * NullPointerException.
             */
            private String is_double;
            private String is_lose;
            private String is_plus;
            private String is_balance;
            /**
             * show_style and icon_show_status are free text like the flags; any mapping from their
             * values to display choices lives outside this class.
             */
            private String show_style;
            private String order_tag_img;
            private String icon_show_status;
            private String status_desc;
            /**
             * The *_msg fields are independent of the matching is_* flags; nothing links them, so
             * a message may be set while its flag is not, or the reverse.
             */
            private String balance_msg;
            private String lose_msg;
            private String award_msg;
            private String coupon_msg;
            private String quantity_desc;
            /**
             * This work_name is separate from WorkDetailBean's work_name; setting one never
             * updates the other, so code that reads both must decide which to show.
             */
            private String work_name;
            /**
             * Nested object that stays null unless set, so dereferencing getWork_detail() without
             * a check throws NullPointerException.
             */
            private WorkDetailBean work_detail;
            private String goods_img;
            private String goods_type;
            private String coupon_discount;
            private String add_month;
            private String comm_msg;

            /**
             * The accessors follow the field names exactly and only return or assign the field;
             * their order differs from the field order, which has no effect.
             */
            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getOrder_user_id() {
                return order_user_id;
            }

            public void setOrder_user_id(String order_user_id) {
                this.order_user_id = order_user_id;
            }

            public String getComm_id() {
                return comm_id;
            }

            public void setComm_id(String comm_id) {
                this.comm_id = comm_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getC_add_time() {
                return c_add_time;
            }

            public void setC_add_time(String c_add_time) {
                this.c_add_time = c_add_time;
            }

            public String getSigned_time() {
                return signed_time;
            }

            public void setSigned_time(String signed_time) {
                this.signed_time = signed_time;
            }

            public String getFinish_time() {
                return finish_time;
            }

            public void setFinish_time(String finish_time) {
                this.finish_time = finish_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getTotal_fee() {
                return total_fee;
            }

            public void setTotal_fee(String total_fee) {
                this.total_fee = total_fee;
            }

            public String getOrder_status_desc() {
                return order_status_desc;
            }

            public void setOrder_status_desc(String order_status_desc) {
                this.order_status_desc = order_status_desc;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getComm_amount() {
                return comm_amount;
            }

            public void setComm_amount(String comm_amount) {
                this.comm_amount = comm_amount;
            }

            public String getComm_type() {
                return comm_type;
            }

            public void setComm_type(String comm_type) {
                this.comm_type = comm_type;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getIs_double() {
                return is_double;
            }

            public void setIs_double(String is_double) {
                this.is_double = is_double;
            }

            public String getIs_lose() {
                return is_lose;
            }

            public void setIs_lose(String is_lose) {
                this.is_lose = is_lose;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getCoupon_discount() {
                return coupon_discount;
            }

            public void setCoupon_discount(String coupon_discount) {
                this.coupon_discount = coupon_discount;
            }

            public String getIs_plus() {
                return is_plus;
            }

            public void setIs_plus(String is_plus) {
                this.is_plus = is_plus;
            }

            public String getIs_balance() {
                return is_balance;
            }

            public void setIs_balance(String is_balance) {
                this.is_balance = is_balance;
            }

            public String getSigned_month() {
                return signed_month;
            }

            public void setSigned_month(String signed_month) {
                this.signed_month = signed_month;
            }

            public String getRes_order_id() {
                return res_order_id;
            }

            public void setRes_order_id(String res_order_id) {
                this.res_order_id = res_order_id;
            }

            public String getShow_style() {
                return show_style;
            }

            public void setShow_style(String show_style) {
                this.show_style = show_style;
            }

            public String getOrder_tag_img() {
                return order_tag_img;
            }

            public void setOrder_tag_img(String order_tag_img) {
                this.order_tag_img = order_tag_img;
            }

            public String getIcon_show_status() {
                return icon_show_status;
            }

            public void setIcon_show_status(String icon_show_status) {
                this.icon_show_status = icon_show_status;
            }

            public String getStatus_desc() {
                return status_desc;
            }

            public void setStatus_desc(String status_desc) {
                this.status_desc = status_desc;
            }

            public String getBalance_msg() {
                return balance_msg;
            }

            public void setBalance_msg(String balance_msg) {
                this.balance_msg = balance_msg;
            }

            public String getLose_msg() {
                return lose_msg;
            }

            public void setLose_msg(String lose_msg) {
                this.lose_msg = lose_msg;
            }

            public String getAward_msg() {
                return award_msg;
            }

            public void setAward_msg(String award_msg) {
                this.award_msg = award_msg;
            }


            public String getAdd_month() {
                return add_month;
            }

            public void setAdd_month(String add_month) {
                this.add_month = add_month;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public String getComm_msg() {
                return comm_msg;
            }

            public void setComm_msg(String comm_msg) {
                this.comm_msg = comm_msg;
            }

            public String getCoupon_msg() {
                return coupon_msg;
            }

            public void setCoupon_msg(String coupon_msg) {
                this.coupon_msg = coupon_msg;
            }

            public String getQuantity_desc() {
                return quantity_desc;
            }

            public void setQuantity_desc(String quantity_desc) {
                this.quantity_desc = quantity_desc;
            }

            /**
             * Returns the same nested instance that was set, so edits made through it change this
             * order's details.
             */
            public WorkDetailBean getWork_detail() {
                return work_detail;
            }

            public void setWork_detail(WorkDetailBean work_detail) {
                this.work_detail = work_detail;
            }

            public String getWork_name() {
                return work_name;
            }

            public void setWork_name(String work_name) {
                this.work_name = work_name;
            }

            /**
             * Per-order detail with seven String fields, each stored and returned as given with no
             * validation or copying.
             */
            public static class WorkDetailBean implements Serializable {

                private String work_name;
                private String work_img;
                private String icon_1;
                private String icon_2;
                private String icon_3;
                private String work_type;
                /**
                 * Stored as text; any conversion to another type happens outside this class, where
                 * null or malformed text must be handled.
                 */
                private String app_icon_rgb;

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

                public String getIcon_1() {
                    return icon_1;
                }

                public void setIcon_1(String icon_1) {
                    this.icon_1 = icon_1;
                }

                public String getIcon_2() {
                    return icon_2;
                }

                public void setIcon_2(String icon_2) {
                    this.icon_2 = icon_2;
                }

                public String getIcon_3() {
                    return icon_3;
                }

                public void setIcon_3(String icon_3) {
                    this.icon_3 = icon_3;
                }

                public String getWork_type() {
                    return work_type;
                }

                public void setWork_type(String work_type) {
                    this.work_type = work_type;
                }

                public String getApp_icon_rgb() {
                    return app_icon_rgb;
                }

                public void setApp_icon_rgb(String app_icon_rgb) {
                    this.app_icon_rgb = app_icon_rgb;
                }
            }
        }
    }
}
