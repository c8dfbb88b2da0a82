/*
 * Holds one order-list response: the outer object carries rt, error and two double timing values,
 * and its DataBean holds a typed list of OrderListBean plus an untyped commission_month_list. Each
 * OrderListBean is a flat record of order, goods, commission and display strings with an optional
 * nested WorkDetailBean. All classes are plain holders that store whatever they are given, null
 * included, and hand the same references back. Nothing here sorts, filters or derives values, so
 * totals, date formatting and status decisions are left to callers.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike SmMyFansModel and SmMyFansInfoModel, it has no exe_time field, so code shared across
 * these models cannot assume that accessor exists here. With no serialVersionUID declared, the
 * derived version changes whenever any nested field changes.
 */
public class SmMyOrderModel implements Serializable {

    private int rt;
    private String error;
    private double _enter_time;
    private double _quit_time;
    /**
     * Null until setData is called; getData() must be checked before reading either list.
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

    public static class DataBean implements Serializable {
        /**
         * Declared with a wildcard, so readers get elements only as Object and must cast. Callers
         * cannot add anything but null through the returned list, and its real element type
         * depends entirely on what the setter was given.
         */
        private List<?> commission_month_list;
        /**
         * Null until set; getOrder_List returns this same list, so changes made through it are
         * seen by every holder of this DataBean.
         */
        private List<OrderListBean> order_List;

        public List<OrderListBean> getOrder_List() {
            return order_List;
        }

        public void setOrder_List(List<OrderListBean> order_List) {
            this.order_List = order_List;
        }

        public List<?> getCommission_month_list() {
            return commission_month_list;
        }

        public void setCommission_month_list(List<?> commission_month_list) {
            this.commission_month_list = commission_month_list;
        }

        /**
         * Every field is a String, including times, fees, amounts and is_ flags, so values arrive
         * and leave as text. Ordering by add_time or summing total_fee requires parsing first, and
         * comparing times as strings matches time order only when all share one fixed-width
         * format.
         */
        public static class OrderListBean implements Serializable {

            private String order_sn;
            /**
             * These time fields are stored independently; nothing keeps add_month in step with
             * add_time or finish_time after add_time.
             */
            private String add_time;
            private String c_add_time;
            private String signed_time;
            private String finish_time;
            private String update_time;
            /**
             * Adding two of these as text concatenates them: "1.5" + "2" gives "1.52". Convert
             * with Double.parseDouble or new BigDecimal before arithmetic; both throw
             * NumberFormatException on non-numeric text.
             */
            private String total_fee;
            private String order_type;
            private String goods_name;
            private String goods_id;
            private String comm_amount;
            private String comm_type;
            private String order_status;
            /**
             * Flags are text, not booleans, so tests must use equals against the exact value
             * received; == on strings compares references.
             */
            private String is_double;
            private String is_lose;
            private String goods_img;
            private String is_plus;
            private String is_balance;
            private String status_desc;
            private String lose_msg;
            private String award_msg;
            private String add_month;
            private String goods_type;
            /**
             * Stays null when never set, so a chain like getWork_detail().getWork_img() needs a
             * null check first.
             */
            private WorkDetailBean work_detail;
            /**
             * Separate from WorkDetailBean's own work_name: setting one never updates the other,
             * so the two can disagree.
             */
            private String work_name;
            private String coupon_msg;
            private String comm_msg;
            private String coupon_discount;
            private String show_style;
            private String icon_show_status;
            private String quantity_desc;
            private String balance_msg;
            private String res_order_id;
            private String order_tag_img;

            public String getOrder_tag_img() {
                return order_tag_img;
            }

            public void setOrder_tag_img(String order_tag_img) {
                this.order_tag_img = order_tag_img;
            }

            public String getRes_order_id() {
                return res_order_id;
            }

            public void setRes_order_id(String res_order_id) {
                this.res_order_id = res_order_id;
            }

            public String getBalance_msg() {
                return balance_msg;
            }

            public void setBalance_msg(String balance_msg) {
                this.balance_msg = balance_msg;
            }

            public String getQuantity_desc() {
                return quantity_desc;
            }

            public void setQuantity_desc(String quantity_desc) {
                this.quantity_desc = quantity_desc;
            }

            public String getIcon_show_status() {
                return icon_show_status;
            }

            public void setIcon_show_status(String icon_show_status) {
                this.icon_show_status = icon_show_status;
            }

            public String getShow_style() {
                return show_style;
            }

            public void setShow_style(String show_style) {
                this.show_style = show_style;
            }

            public String getCoupon_discount() {
                return coupon_discount;
            }

            public void setCoupon_discount(String coupon_discount) {
                this.coupon_discount = coupon_discount;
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

            public String getStatus_desc() {
                return status_desc;
            }

            public void setStatus_desc(String status_desc) {
                this.status_desc = status_desc;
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

            public WorkDetailBean getWork_detail() {
                return work_detail;
            }

            /**
             * Stores the reference it is given, so later changes to that WorkDetailBean made
             * elsewhere also show up through this order.
             */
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
             * Static nested, so it serializes together with its order. icon_1 to icon_3 are three
             * separate fields rather than a list, so a fourth icon would need a new field and
             * accessor pair, which also changes the derived serial version.
             */
            public static class WorkDetailBean implements Serializable {

                private String icon_1;
                private String work_img;
                private String icon_2;
                private String work_name;
                private String icon_3;
                /**
                 * Text like every other field here; no set of allowed values is enforced.
                 */
                private String work_type;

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
            }
        }
    }
}
