/*
 * Models the response behind the personal "mine" page: the common int status, error string and two
 * double timing fields, plus a data object of sixteen fields covering the user, service contacts,
 * display switches and a list of banners. Apart from the outer int and doubles every value is a
 * string, so any numeric or flag meaning is decided by the code that reads it, not here. Each
 * class is a plain mutable Serializable bean with no validation, and an unset field stays null.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * 省钱个人中心（我的）页面的用户信息返回。
 */
public class SaveMoneyMineFragmentModel implements Serializable {

    /**
     * Defaults to 0 when never set.
     */
    private int rt;
    private String error;
    private double _enter_time;
    private double _quit_time;
    /**
     * Null until set; check it before reading any user field.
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
         * Display text that may be null or empty; nothing here substitutes a default.
         */
        private String nickname;
        /**
         * Image address stored as plain text; its format is not checked here.
         */
        private String avatar;
        /**
         * Ranks are text, not ints, so comparing them numerically needs parsing first.
         */
        private String member_rank;
        private String super_member_rank;
        /**
         * Contact values are stored verbatim; nothing here checks their format.
         */
        private String service_wechat;
        private String service_mobile;
        /**
         * Kept as a string; a constant-first comparison such as "1".equals(bonus_show) tolerates
         * null.
         */
        private String bonus_show;
        /**
         * button_type and msg_type are free strings; this class does not limit their values, so an
         * unknown value arrives unchanged.
         */
        private String button_type;
        private String msg_type;
        /**
         * Kept as text so long or non-numeric ids pass through without overflow or reformatting.
         */
        private String order_id;
        private String alert_msg;
        /**
         * Flag text like the others; a null value fails a constant-first equals instead of
         * throwing.
         */
        private String msg_is_click;
        private String discount_show_type;
        /**
         * Money values are strings; Double.parseDouble and new BigDecimal both throw on empty
         * text, and BigDecimal keeps cents exact where double rounds (0.1 + 0.2 as doubles gives
         * 0.30000000000000004).
         */
        private String discount_card_money;
        private String operate_price;
        /**
         * May be null as well as empty, so check both before indexing.
         */
        private List<BannerListBean> banner_list;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMember_rank() {
            return member_rank;
        }

        public void setMember_rank(String member_rank) {
            this.member_rank = member_rank;
        }

        public String getSuper_member_rank() {
            return super_member_rank;
        }

        public void setSuper_member_rank(String super_member_rank) {
            this.super_member_rank = super_member_rank;
        }

        public String getService_wechat() {
            return service_wechat;
        }

        public void setService_wechat(String service_wechat) {
            this.service_wechat = service_wechat;
        }

        public String getService_mobile() {
            return service_mobile;
        }

        public void setService_mobile(String service_mobile) {
            this.service_mobile = service_mobile;
        }

        public String getBonus_show() {
            return bonus_show;
        }

        public void setBonus_show(String bonus_show) {
            this.bonus_show = bonus_show;
        }

        public String getButton_type() {
            return button_type;
        }

        public void setButton_type(String button_type) {
            this.button_type = button_type;
        }

        public String getMsg_type() {
            return msg_type;
        }

        public void setMsg_type(String msg_type) {
            this.msg_type = msg_type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getAlert_msg() {
            return alert_msg;
        }

        public void setAlert_msg(String alert_msg) {
            this.alert_msg = alert_msg;
        }

        public String getMsg_is_click() {
            return msg_is_click;
        }

        public void setMsg_is_click(String msg_is_click) {
            this.msg_is_click = msg_is_click;
        }

        public String getDiscount_show_type() {
            return discount_show_type;
        }

        public void setDiscount_show_type(String discount_show_type) {
            this.discount_show_type = discount_show_type;
        }

        public String getDiscount_card_money() {
            return discount_card_money;
        }

        public void setDiscount_card_money(String discount_card_money) {
            this.discount_card_money = discount_card_money;
        }

        public String getOperate_price() {
            return operate_price;
        }

        public void setOperate_price(String operate_price) {
            this.operate_price = operate_price;
        }

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public void setBanner_list(List<BannerListBean> banner_list) {
            this.banner_list = banner_list;
        }

        /**
         * banner_type 是数字文本，页面按它决定点击后的跳转。
         */
        public static class BannerListBean implements Serializable {

            /**
             * Image address kept as plain text, not checked here.
             */
            private String banner_img;
            /**
             * Integer.parseInt on this text throws NumberFormatException for null or non-digit
             * input such as "" or "2a", so parse it defensively.
             */
            private String banner_type;
            private String banner_url;
            private String banner_title;
            /**
             * goods_id and goods_type pass through unchanged; this class does not tie them to
             * banner_type.
             */
            private String goods_id;
            private String goods_type;
            /**
             * appid and path are separate raw strings; nothing here joins or validates them.
             */
            private String appid;
            private String path;
            /**
             * act_id and work_type are stored as given, with no link to the other fields enforced
             * here.
             */
            private String act_id;
            private String work_type;

            public String getBanner_img() {
                return banner_img;
            }

            public void setBanner_img(String banner_img) {
                this.banner_img = banner_img;
            }

            public String getBanner_type() {
                return banner_type;
            }

            public void setBanner_type(String banner_type) {
                this.banner_type = banner_type;
            }

            public String getBanner_url() {
                return banner_url;
            }

            public void setBanner_url(String banner_url) {
                this.banner_url = banner_url;
            }

            public String getBanner_title() {
                return banner_title;
            }

            public void setBanner_title(String banner_title) {
                this.banner_title = banner_title;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getAct_id() {
                return act_id;
            }

            public void setAct_id(String act_id) {
                this.act_id = act_id;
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
