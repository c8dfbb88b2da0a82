/*
 * Holds one response as plain fields, each with a getter and setter and no other logic: a status
 * number rt, an error text, two timing values and a DataBean payload. DataBean carries an activity
 * name, banner and share images, a share title and a goods list. GoodsListBean describes one goods
 * entry with an optional WorkDetailBean, and nothing in this class links it to DataBean. Values
 * are exactly what the caller stores, so unset objects stay null and unset numbers stay 0.
 */
package com.norraren.allpeoplesavemoney.selected.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so the whole object can travel in an Intent or Bundle, which reaches
 * every field, including the DataBean payload.
 */
public class SaveMoneyOprationBean implements Serializable{

    /**
     * Null until set, so callers must check it before reading any payload field.
     */
    private DataBean data;
    /**
     * Defaults to 0 when never set; this class gives no meaning to any particular value.
     */
    private int rt;
    private String error;
    /**
     * The leading-underscore names match JSON keys spelled the same way when a name-based mapper
     * such as Gson fills the object, so renaming a field stops it from being filled.
     */
    private double _enter_time;
    private double _quit_time;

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
     * Also Serializable, because it is stored in a field of the serializable outer class.
     */
    public static class DataBean implements Serializable {

        private String act_name;
        private String banner_img;
        private String share_img;
        private String share_title;
        /**
         * The element type is the goods entry from SaveMoneyHomeGoodsListBean, not the
         * GoodsListBean nested below, so code that reads this list works with that other class.
         */
        private List<SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean> goods_list;

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public String getAct_name() {
            return act_name;
        }

        public void setAct_name(String act_name) {
            this.act_name = act_name;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }

        public List<SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Unlike the two classes above it, this class does not implement Serializable.
         */
        public static class GoodsListBean {
            /**
             * A plain boolean that starts false and changes only through setSelect. The getter is
             * named isSelect(), the same as the field.
             */
            private boolean isSelect;
            private String copytext;
            /**
             * The only money value kept as a double. The prices below are Strings, so they must be
             * parsed before any arithmetic and can be null or non-numeric.
             */
            private double bonus_promotion;
            private String button_msg;
            /**
             * Price text as stored. Nothing here checks that it parses as a number.
             */
            private String coupon_after_price;
            private String coupon_discount;
            private String goods_id;
            private String goods_name;
            private String goods_price;
            private String goods_type;
            /**
             * Kept as a String rather than a boolean, so any test compares against whatever text
             * the source supplies.
             */
            private String has_coupon;
            private String img_url;
            private String mobile_short_url;
            private String price_desc;
            private String promotion_price;
            /**
             * An int flag that defaults to 0. This class gives no meaning to any particular value.
             */
            private int red_packet_is_double;
            private String share_promotion;
            private String sold_quantity;
            /**
             * Null when an entry has no work detail, so read it through getWork_detail only after
             * a null check.
             */
            private WorkDetailBean work_detail;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getCopytext() {
                return copytext;
            }

            public void setCopytext(String copytext) {
                this.copytext = copytext;
            }

            public double getBonus_promotion() {
                return bonus_promotion;
            }

            public void setBonus_promotion(double bonus_promotion) {
                this.bonus_promotion = bonus_promotion;
            }

            public String getButton_msg() {
                return button_msg;
            }

            public void setButton_msg(String button_msg) {
                this.button_msg = button_msg;
            }

            public String getCoupon_after_price() {
                return coupon_after_price;
            }

            public void setCoupon_after_price(String coupon_after_price) {
                this.coupon_after_price = coupon_after_price;
            }

            public String getCoupon_discount() {
                return coupon_discount;
            }

            public void setCoupon_discount(String coupon_discount) {
                this.coupon_discount = coupon_discount;
            }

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

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public String getHas_coupon() {
                return has_coupon;
            }

            public void setHas_coupon(String has_coupon) {
                this.has_coupon = has_coupon;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getMobile_short_url() {
                return mobile_short_url;
            }

            public void setMobile_short_url(String mobile_short_url) {
                this.mobile_short_url = mobile_short_url;
            }

            public String getPrice_desc() {
                return price_desc;
            }

            public void setPrice_desc(String price_desc) {
                this.price_desc = price_desc;
            }

            public String getPromotion_price() {
                return promotion_price;
            }

            public void setPromotion_price(String promotion_price) {
                this.promotion_price = promotion_price;
            }

            public int getRed_packet_is_double() {
                return red_packet_is_double;
            }

            public void setRed_packet_is_double(int red_packet_is_double) {
                this.red_packet_is_double = red_packet_is_double;
            }

            public String getShare_promotion() {
                return share_promotion;
            }

            public void setShare_promotion(String share_promotion) {
                this.share_promotion = share_promotion;
            }

            public String getSold_quantity() {
                return sold_quantity;
            }

            public void setSold_quantity(String sold_quantity) {
                this.sold_quantity = sold_quantity;
            }

            public WorkDetailBean getWork_detail() {
                return work_detail;
            }

            public void setWork_detail(WorkDetailBean work_detail) {
                this.work_detail = work_detail;
            }

            /**
             * A nested record of three icon strings, an image, a name and an int type, with no
             * behaviour of its own.
             */
            public static class WorkDetailBean {

                private String icon_1;
                private String icon_2;
                private String icon_3;
                private String work_img;
                private String work_name;
                /**
                 * Defaults to 0 when absent. Any branching on this value happens in callers.
                 */
                private int work_type;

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

                public String getWork_img() {
                    return work_img;
                }

                public void setWork_img(String work_img) {
                    this.work_img = work_img;
                }

                public String getWork_name() {
                    return work_name;
                }

                public void setWork_name(String work_name) {
                    this.work_name = work_name;
                }

                public int getWork_type() {
                    return work_type;
                }

                public void setWork_type(int work_type) {
                    this.work_type = work_type;
                }
            }
        }
    }
}
