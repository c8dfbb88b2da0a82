/*
 * Holds the membership privileges page response: a wrapper with rt, error, timing values and one
 * DataBean. The DataBean carries the level name and rank, current and original prices, the payment
 * key, a display style code, a price unit, and a list of gift items. Prices and codes are all
 * Strings, so any comparison or arithmetic must parse them first. Every class is a Serializable
 * mutable bean with no logic. Unset Strings and Lists are null, and numbers are 0.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * 会员特权页的数据返回。
 */
public class SmForMembershipPrivilegesModel implements Serializable {

    private int rt;
    private String error;
    private double _enter_time;
    private double _quit_time;
    /**
     * Null until set. Callers check it before reading any privilege field.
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
     * show_type 为 "1" 时用双倍样式，unit_of_validity 是价格单位（如“年”）。
     */
    public static class DataBean implements Serializable {

        private String member_level_name;
        /**
         * Rank is text, not a number. Ordering ranks needs Integer.parseInt first, because string
         * order puts "10" before "9".
         */
        private String member_rank;
        /**
         * Both prices are text. A discount must parse both first: for example, "199" and "299"
         * give 299.0 - 199.0 = 100.0.
         */
        private String member_price;
        private String original_price;
        /**
         * Kept as an opaque string and returned exactly as received, with no validation here.
         */
        private String payment_key;
        private String speechcraft;
        /**
         * Test with "1".equals(show_type), so that null or any other value falls back to the
         * normal style.
         */
        private String show_type;
        /**
         * This is display text appended to a price, for example "199" with "年". It is not parsed.
         */
        private String unit_of_validity;
        /**
         * Null when unset. Every AwardGoodsListBean must stay Serializable for the model to
         * serialize.
         */
        private List<AwardGoodsListBean> award_goods_list;

        public String getMember_level_name() {
            return member_level_name;
        }

        public void setMember_level_name(String member_level_name) {
            this.member_level_name = member_level_name;
        }

        public String getMember_rank() {
            return member_rank;
        }

        public void setMember_rank(String member_rank) {
            this.member_rank = member_rank;
        }

        public String getMember_price() {
            return member_price;
        }

        public void setMember_price(String member_price) {
            this.member_price = member_price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getPayment_key() {
            return payment_key;
        }

        public void setPayment_key(String payment_key) {
            this.payment_key = payment_key;
        }

        public String getSpeechcraft() {
            return speechcraft;
        }

        public void setSpeechcraft(String speechcraft) {
            this.speechcraft = speechcraft;
        }

        public String getShow_type() {
            return show_type;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        public String getUnit_of_validity() {
            return unit_of_validity;
        }

        public void setUnit_of_validity(String unit_of_validity) {
            this.unit_of_validity = unit_of_validity;
        }

        public List<AwardGoodsListBean> getAward_goods_list() {
            return award_goods_list;
        }

        public void setAward_goods_list(List<AwardGoodsListBean> award_goods_list) {
            this.award_goods_list = award_goods_list;
        }

        /**
         * 开通会员赠送的一件礼品。
         */
        public static class AwardGoodsListBean implements Serializable {

            private String goods_id;
            private String goods_name;
            private String goods_price;
            private String goods_img;
            /**
             * Only the button text is carried. Unlike the diamond pack rows, this row has no
             * button code.
             */
            private String button_msg;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getButton_msg() {
                return button_msg;
            }

            public void setButton_msg(String button_msg) {
                this.button_msg = button_msg;
            }
        }
    }
}
