/*
 * Holds one response as a tree of two Serializable beans: the outer object carries an int rt, an
 * error string, three double timing values and a single DataBean of profile fields and totals.
 * Every member is a private field with a plain getter and setter. Nothing validates, converts or
 * copies, so each getter returns exactly what the last setter stored.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;

/**
 * Serializing covers the whole tree only because DataBean also implements Serializable. No
 * serialVersionUID is declared, so the runtime derives one from the class shape, and adding,
 * removing or renaming fields stops instances stored before the change from being read back.
 */
public class SmMyFansInfoModel implements Serializable {

    /**
     * Defaults to 0, and the doubles below default to 0.0, when never set, so an unset value
     * cannot be told apart from a real zero.
     */
    private int rt;
    private String error;
    private double _enter_time;
    private double _quit_time;
    private double exe_time;
    /**
     * Null until setData is called, so callers reaching through getData() must check for null
     * first.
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
     * Static nested, so it needs no outer instance and can be built or serialized alone.
     * SmMyFansModel and SmMyOrderModel each declare a different class also named DataBean, so code
     * using more than one must qualify the name.
     */
    public static class DataBean implements Serializable {

        private String mobile;
        private String member_rank;
        private String avatar;
        private String wx_account;
        private String date;
        private String nickname;
        private String is_activation;
        /**
         * Counts and totals are kept as String, so arithmetic needs parsing first, and
         * Integer.parseInt and Double.parseDouble throw NumberFormatException on empty or
         * non-numeric text.
         */
        private String fans_num;
        private String commission_total_two;
        private String commission_total;
        private String order_num;
        private String order_total_fee;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMember_rank() {
            return member_rank;
        }

        public void setMember_rank(String member_rank) {
            this.member_rank = member_rank;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getWx_account() {
            return wx_account;
        }

        public void setWx_account(String wx_account) {
            this.wx_account = wx_account;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIs_activation() {
            return is_activation;
        }

        public void setIs_activation(String is_activation) {
            this.is_activation = is_activation;
        }

        public String getFans_num() {
            return fans_num;
        }

        public void setFans_num(String fans_num) {
            this.fans_num = fans_num;
        }

        public String getCommission_total_two() {
            return commission_total_two;
        }

        public void setCommission_total_two(String commission_total_two) {
            this.commission_total_two = commission_total_two;
        }

        public String getCommission_total() {
            return commission_total;
        }

        public void setCommission_total(String commission_total) {
            this.commission_total = commission_total;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getOrder_total_fee() {
            return order_total_fee;
        }

        public void setOrder_total_fee(String order_total_fee) {
            this.order_total_fee = order_total_fee;
        }
    }
}
