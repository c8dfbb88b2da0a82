/*
 * Holds the diamond pack detail response: a wrapper with rt, error, timing values and one
 * DataBean, which pairs a goods detail with a purchase detail. The goods side carries display
 * text, a button code with its messages, and image URLs. The purchase side carries what a member
 * purchase submits and shows. Its purchase type is also the parent class of the list response's
 * purchase type, so its fields are shared by both responses. All classes are Serializable mutable
 * beans with no logic. Unset Strings, Lists and beans are null and numbers are 0.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * 钻石礼包详情的返回。
 */
public class SmDiamondPackInfoBean implements Serializable {

    private int rt;
    private String error;
    private double _enter_time;
    private double _quit_time;
    /**
     * Null until set. Callers reaching goods_detail or purchase_detail through it must check it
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Either part may be null independently when the response lacks it, so check goods_detail
         * and purchase_detail separately.
         */
        private GoodsDetailBean goods_detail;
        private PurchaseDetailBean purchase_detail;

        public GoodsDetailBean getGoods_detail() {
            return goods_detail;
        }

        public void setGoods_detail(GoodsDetailBean goods_detail) {
            this.goods_detail = goods_detail;
        }

        public PurchaseDetailBean getPurchase_detail() {
            return purchase_detail;
        }

        public void setPurchase_detail(PurchaseDetailBean purchase_detail) {
            this.purchase_detail = purchase_detail;
        }

        /**
         * button_type 决定底部按钮的动作（"2" 提示 toast_msg，"3" 填写地址，"6" 购买，"7" 不可点），img_url_list 是轮播和详情图片。
         */
        public static class GoodsDetailBean implements Serializable {

            private String goods_title;
            private String goods_name;
            /**
             * Price is text, so formatting and math need parsing first. For example, "99.00"
             * parses to 99.0.
             */
            private String goods_price;
            private String goods_describe;
            /**
             * The code is a String, so compare it with "6".equals(button_type) rather than ==,
             * which checks identity, not content. With this order a null button_type gives false
             * instead of throwing.
             */
            private String button_type;
            private String button_msg;
            private String toast_msg;
            /**
             * This one list feeds both the carousel and the detail images. It is null when unset,
             * so an empty check alone is not enough.
             */
            private List<String> img_url_list;

            public String getGoods_title() {
                return goods_title;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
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

            public String getGoods_describe() {
                return goods_describe;
            }

            public void setGoods_describe(String goods_describe) {
                this.goods_describe = goods_describe;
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

            public List<String> getImg_url_list() {
                return img_url_list;
            }

            public void setImg_url_list(List<String> img_url_list) {
                this.img_url_list = img_url_list;
            }
        }

        /**
         * 购买会员时提交的 payment_key 和显示的会员价。
         */
        public static class PurchaseDetailBean implements Serializable {

            /**
             * Both fields are inherited unchanged by
             * SmDiamondPackListBean.DataBean.PurchaseDetailBean. Adding, renaming or removing a
             * field here changes that type too.
             */
            private String payment_key;
            private String member_price;

            public String getPayment_key() {
                return payment_key;
            }

            public void setPayment_key(String payment_key) {
                this.payment_key = payment_key;
            }

            public String getMember_price() {
                return member_price;
            }

            public void setMember_price(String member_price) {
                this.member_price = member_price;
            }
        }
    }
}
