/*
 * Holds a goods-list response with the same rt, error and two timing fields as the banner model,
 * plus a DataBean carrying two lists of GoodsListBean, relevant_goods_list and goods_list. Each
 * GoodsListBean is a flat set of String fields with one boolean select flag and one nested
 * WorkDetailBean. All methods are plain getters and setters that store and return references
 * unchanged. No call order is needed, and unset fields keep their defaults of 0, 0.0, false or
 * null.
 */
package com.norraren.allpeoplesavemoney.selected.model;

import java.io.Serializable;
import java.util.List;

/**
 * 首页商品列表
 */
public class SaveMoneyHomeGoodsListBean implements Serializable {


    /**
     * Unlike the banner model, there is no exe_time field here, only _enter_time and _quit_time,
     * both defaulting to 0.0; rt starts at 0 and error at null.
     */
    private int rt;
    private String error;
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

    /**
     * Declared after the timing accessors, but the order of members in a Java class has no effect
     * on behaviour. The field is null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Like the banner payload, this class and every nested class implement Serializable. A whole
     * instance can go through java.io serialization as long as the lists it holds are serializable
     * themselves.
     */
    public static class DataBean implements Serializable {

        /**
         * Both lists share the element type GoodsListBean, so one object can sit in both. Because
         * setters keep the given references, a change to a shared item shows in both lists. Each
         * list starts as null, not empty.
         */
        private List<GoodsListBean> relevant_goods_list;
        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getRelevant_goods_list() {
            return relevant_goods_list;
        }

        public void setRelevant_goods_list(List<GoodsListBean> relevant_goods_list) {
            this.relevant_goods_list = relevant_goods_list;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * One goods entry. Every price and count field is a String, so this class does no
         * arithmetic; any comparison or sum needs the caller to parse the values and handle null
         * or non-numeric text.
         */
        public static class GoodsListBean implements Serializable {

            private String bonus_promotion;
            private String button_msg;
            private String button_type;
            /**
             * coupon_after_price, goods_price and promotion_price are stored independently of
             * coupon_discount. Nothing here checks that one equals another minus the discount, so
             * they are consistent only as supplied.
             */
            private String coupon_after_price;
            private String coupon_discount;
            private String goods_id;
            private String goods_name;
            private String goods_price;
            private String goods_type;
            private String has_coupon;
            private String img_url;
            private String mobile_short_url;
            private String price_desc;
            private String promotion_price;
            private String quota_status;
            private String red_packet_is_double;
            /**
             * The only boolean field in this class: it defaults to false, cannot be null, and its
             * accessor is isSelect rather than getSelect.
             */
            private boolean select;
            private String share_promotion;
            private String sold_quantity;
            private String copytext;
            /**
             * tb_login_status and tb_login_url are kept as two separate fields with no link
             * between them here, so either may be set while the other stays null.
             */
            private String tb_login_status;
            private String tb_login_url;

            private String mall_name;
            private String video_url;


            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getMall_name() {
                return mall_name;
            }

            public void setMall_name(String mall_name) {
                this.mall_name = mall_name;
            }

            public String getTb_login_status() {
                return tb_login_status;
            }

            public void setTb_login_status(String tb_login_status) {
                this.tb_login_status = tb_login_status;
            }

            public String getTb_login_url() {
                return tb_login_url;
            }

            public void setTb_login_url(String tb_login_url) {
                this.tb_login_url = tb_login_url;
            }

            public String getCopytext() {
                return copytext;
            }

            public void setCopytext(String copytext) {
                this.copytext = copytext;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * Declared among the methods but it is an ordinary instance field like the others. It
             * is null until setWork_detail is called, so a caller of getWork_detail must check for
             * null before reading its icons or name.
             */
            private WorkDetailBean work_detail;

            public String getBonus_promotion() {
                return bonus_promotion;
            }

            public void setBonus_promotion(String bonus_promotion) {
                this.bonus_promotion = bonus_promotion;
            }

            public String getButton_msg() {
                return button_msg;
            }

            public void setButton_msg(String button_msg) {
                this.button_msg = button_msg;
            }

            public String getButton_type() {
                return button_type;
            }

            public void setButton_type(String button_type) {
                this.button_type = button_type;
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

            public String getQuota_status() {
                return quota_status;
            }

            public void setQuota_status(String quota_status) {
                this.quota_status = quota_status;
            }

            public String getRed_packet_is_double() {
                return red_packet_is_double;
            }

            public void setRed_packet_is_double(String red_packet_is_double) {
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
             * Static nested, so it keeps no link to the GoodsListBean that holds it, and the same
             * instance can be set on several goods entries at once.
             */
            public static class WorkDetailBean implements Serializable {
                /**
                 * The three icon slots are fixed fields, not a list, so a fourth icon needs a new
                 * field and accessors; each slot can be null on its own.
                 */
                private String icon_1;
                private String icon_2;
                private String icon_3;
                private String work_name;
                private String work_img;
                /**
                 * Has the same name as the work_type field on the banner model's list items but is
                 * a separate field on a different type, and nothing links the two values.
                 */
                private String work_type;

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
