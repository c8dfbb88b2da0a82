/*
 * Holds the diamond pack list response: a wrapper with rt, error, timing values and one DataBean.
 * The DataBean carries an award message, the list of packs and a purchase detail. Each pack row
 * has its id, display text, image, a button code and its messages. The purchase detail type adds
 * nothing of its own and inherits payment_key and member_price from the detail response's purchase
 * type. All classes are Serializable mutable beans with no logic. Unset fields are null or 0.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * 钻石礼包列表的返回。
 */
public class SmDiamondPackListBean implements Serializable {

    private int rt;
    private String error;
    private double _enter_time;
    private double _quit_time;
    /**
     * Null until set. getData() does not guard it, so check before chaining into the list or the
     * purchase detail.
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
         * Plain text, possibly null, with no format applied here.
         */
        private String award_msg;
        /**
         * Null when unset. Each GoodsListBean must stay Serializable for the model to serialize.
         */
        private List<GoodsListBean> goods_list;
        /**
         * The declared type is the empty local subclass, which gets payment_key, member_price and
         * their accessors from SmDiamondPackInfoBean.DataBean.PurchaseDetailBean. An instance can
         * be passed wherever the detail page's type is expected, but not the other way round.
         */
        private PurchaseDetailBean purchase_detail;

        public String getAward_msg() {
            return award_msg;
        }

        public void setAward_msg(String award_msg) {
            this.award_msg = award_msg;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public PurchaseDetailBean getPurchase_detail() {
            return purchase_detail;
        }

        public void setPurchase_detail(PurchaseDetailBean purchase_detail) {
            this.purchase_detail = purchase_detail;
        }

        /**
         * 一个礼包；button_type "4" 时不显示按钮。
         */
        public static class GoodsListBean implements Serializable {

            /**
             * The id is text. Compare it with equals(), not ==.
             */
            private String goods_id;
            private String goods_name;
            private String goods_price;
            private String goods_img;
            /**
             * Compare it with "4".equals(button_type), so that a null code means a button is shown
             * rather than throwing.
             */
            private String button_type;
            private String button_msg;
            /**
             * toast_msg is kept alongside button_msg. Only the data is held here, not when either
             * is used.
             */
            private String toast_msg;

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

            public String getButton_type() {
                return button_type;
            }

            public void setButton_type(String button_type) {
                this.button_type = button_type;
            }

            public String getButton_msg() {
                return button_msg;
            }

            public void setButton_msg(String button_msg) {
                this.button_msg = button_msg;
            }

            public String getToast_msg() {
                return toast_msg;
            }

            public void setToast_msg(String toast_msg) {
                this.toast_msg = toast_msg;
            }
        }

        /**
         * 购买会员时提交的 payment_key 和显示的会员价。
         */
        public static class PurchaseDetailBean extends SmDiamondPackInfoBean.DataBean.PurchaseDetailBean {
        }
    }
}
