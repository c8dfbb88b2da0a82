/*
 * Models a response of card income and expense records: the common int status, error string and
 * two double timing fields, and a data object holding one list of records. Each record is six
 * strings with no logic, so amounts, times and flags are interpreted by whoever reads them.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * 省卡收入/支出记录（USER_GET_DISCOUNT_LEVEL）的返回。
 */
public class SmCardRecordBean implements Serializable {

    private int rt;
    private String error;
    private double _enter_time;
    private double _quit_time;
    /**
     * Null until set, and the list inside may also be null, so iterating needs two checks.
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
     * discount_level 是当前页的记录，分页追加。
     */
    public static class DataBean implements Serializable {

        /**
         * Holds a single page; no page number or total is kept here, so the caller tracks its
         * position and decides when loading stops, for example on an empty list.
         */
        private List<DiscountLevelBean> discount_level;

        public List<DiscountLevelBean> getDiscount_level() {
            return discount_level;
        }

        public void setDiscount_level(List<DiscountLevelBean> discount_level) {
            this.discount_level = discount_level;
        }

        /**
         * 一条省卡收支记录：account 是金额文本，icon_show_status 为 "1" 时显示金额图标。
         */
        public static class DiscountLevelBean implements Serializable {

            private String describe_msg;
            /**
             * Kept as text so a long order number is not truncated or reformatted.
             */
            private String order_sn;
            /**
             * add_time and voild_time are unparsed strings; comparing or reformatting them needs
             * the caller to parse them in a known format.
             */
            private String add_time;
            private String voild_time;
            /**
             * Sign and decimals arrive exactly as sent; parsing empty text throws
             * NumberFormatException.
             */
            private String account;
            private String icon_show_status;

            public String getDescribe_msg() {
                return describe_msg;
            }

            public void setDescribe_msg(String describe_msg) {
                this.describe_msg = describe_msg;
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

            public String getVoild_time() {
                return voild_time;
            }

            public void setVoild_time(String voild_time) {
                this.voild_time = voild_time;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getIcon_show_status() {
                return icon_show_status;
            }

            public void setIcon_show_status(String icon_show_status) {
                this.icon_show_status = icon_show_status;
            }
        }
    }
}
