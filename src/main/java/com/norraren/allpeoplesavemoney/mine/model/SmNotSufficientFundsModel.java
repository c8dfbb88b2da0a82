/*
 * Holds a nested data model made of plain mutable beans. The outer object holds an int, an error
 * string, two doubles and one DataBean. DataBean holds a purchase detail, an invest detail,
 * several text fields, a list of GoodsListBean items (each with a WorkDetailBean) and a list of
 * DiscountMsgListBean entries (each with two lists of message beans). No method computes, checks
 * or converts anything: each getter returns its field and each setter overwrites it. Every value
 * starts at the Java default (0, 0.0 or null) until a setter runs, so readers must handle null for
 * any object, string or list.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;
import java.util.List;

public class SmNotSufficientFundsModel implements Serializable {

    /**
     * Plain int with no validation; it reads 0 until setRt is called, so a 0 does not by itself
     * show that a value was ever set.
     */
    private int rt;
    /**
     * Null until set; nothing here ties it to rt or data, so a non-null error can sit beside a
     * non-null data.
     */
    private String error;
    /**
     * Kept as a double with no unit or range check; the leading underscore carries into the
     * accessor names get_enter_time and set_enter_time.
     */
    private double _enter_time;
    /**
     * Same shape as _enter_time, and no ordering between the two values is enforced, so it may be
     * smaller than or equal to _enter_time.
     */
    private double _quit_time;
    /**
     * Sole link to the nested model; it stays null until setData runs, so a chain such as
     * getData().getGoods_list() throws NullPointerException on a model that was never filled.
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

    /**
     * Returns the stored DataBean instance itself, so changes made through the result are seen by
     * everyone holding this model.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the payload. Amounts such as quota_amount and discount_card_money are Strings, so any
     * arithmetic needs the caller to parse them, and an empty or non-numeric value passes through
     * here untouched.
     */
    public static class DataBean {

        private String footer_msg;
        private PurchaseDetailBean purchase_detail;
        private String remark_img;
        private InvestDetailBean invest_detail;
        private String quota_amount;
        /**
         * Stored as text only; nothing here checks it against a known set of values.
         */
        private String jump_page;
        private String discount_card_money;
        private String raise_account;
        /**
         * Null until set, but it may also be set to an empty list, so callers should check for
         * both before reading the first item.
         */
        private List<GoodsListBean> goods_list;
        /**
         * Same null-or-empty rule as goods_list; the two lists are independent and may differ in
         * length.
         */
        private List<DiscountMsgListBean> discount_msg_list;

        public String getRaise_account() {
            return raise_account;
        }

        public void setRaise_account(String raise_account) {
            this.raise_account = raise_account;
        }

        public String getRemark_img() {
            return remark_img;
        }

        public void setRemark_img(String remark_img) {
            this.remark_img = remark_img;
        }

        public InvestDetailBean getInvest_detail() {
            return invest_detail;
        }

        public void setInvest_detail(InvestDetailBean invest_detail) {
            this.invest_detail = invest_detail;
        }

        public String getQuota_amount() {
            return quota_amount;
        }

        public void setQuota_amount(String quota_amount) {
            this.quota_amount = quota_amount;
        }

        public String getJump_page() {
            return jump_page;
        }

        public void setJump_page(String jump_page) {
            this.jump_page = jump_page;
        }

        public String getDiscount_card_money() {
            return discount_card_money;
        }

        public void setDiscount_card_money(String discount_card_money) {
            this.discount_card_money = discount_card_money;
        }

        public PurchaseDetailBean getPurchase_detail() {
            return purchase_detail;
        }

        public void setPurchase_detail(PurchaseDetailBean purchase_detail) {
            this.purchase_detail = purchase_detail;
        }

        public String getFooter_msg() {
            return footer_msg;
        }

        public void setFooter_msg(String footer_msg) {
            this.footer_msg = footer_msg;
        }

        public List<DiscountMsgListBean> getDiscount_msg_list() {
            return discount_msg_list;
        }

        public void setDiscount_msg_list(List<DiscountMsgListBean> discount_msg_list) {
            this.discount_msg_list = discount_msg_list;
        }

        /**
         * Returns the stored list rather than a copy, so adding or removing items through the
         * result changes this model.
         */
        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here; passing null clears the field.
         */
        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Three independent strings. Because price is text, "12.50" and "12.5" are different
         * values when compared as strings, even though they are numerically equal.
         */
        public static class PurchaseDetailBean {

            private String raise_title;
            private String price;
            private String payment_key;

            public String getRaise_title() {
                return raise_title;
            }

            public void setRaise_title(String raise_title) {
                this.raise_title = raise_title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPayment_key() {
                return payment_key;
            }

            public void setPayment_key(String payment_key) {
                this.payment_key = payment_key;
            }
        }

        /**
         * Three display strings with no links between them; any of them may be null on its own.
         */
        public static class InvestDetailBean {

            private String msg_title;
            private String msg_content;
            private String button_msg;

            public String getMsg_title() {
                return msg_title;
            }

            public void setMsg_title(String msg_title) {
                this.msg_title = msg_title;
            }

            public String getMsg_content() {
                return msg_content;
            }

            public void setMsg_content(String msg_content) {
                this.msg_content = msg_content;
            }

            public String getButton_msg() {
                return button_msg;
            }

            public void setButton_msg(String button_msg) {
                this.button_msg = button_msg;
            }
        }

        /**
         * Describes one item with twenty String fields plus one nested WorkDetailBean, and nothing
         * is derived from anything else. For example, setting goods_price to "10.00" and
         * coupon_discount to "3.00" leaves coupon_after_price null until it is set separately, and
         * no check keeps it equal to 7.00.
         */
        public static class GoodsListBean {

            private WorkDetailBean work_detail;
            private String promotion_price;
            private String coupon_discount;
            /**
             * Flag-like values here and in has_coupon and quota_status are Strings, not booleans,
             * so a test must compare text, and null means the value was never set.
             */
            private String red_packet_is_double;
            private String quota_status;
            private String has_coupon;
            /**
             * Count held as text, so parse it before comparing: as strings, "9" sorts after "10".
             */
            private String sold_quantity;
            private String bonus_promotion;
            private String coupon_after_price;
            private String button_msg;
            /**
             * Identifier kept as a String with no uniqueness check, so two entries in goods_list
             * may carry the same id.
             */
            private String goods_id;
            private String button_type;
            private String share_promotion;
            private String price_desc;
            private String goods_desc;
            private String goods_name;
            private String goods_price;
            private String goods_type;
            private String img_url;
            /**
             * Stored as given; no format or length check is made on this or on img_url.
             */
            private String mobile_short_url;
            private String mall_name;
            public String getMall_name() {
                return mall_name;
            }

            public void setMall_name(String mall_name) {
                this.mall_name = mall_name;
            }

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

            public String getGoods_desc() {
                return goods_desc;
            }

            public void setGoods_desc(String goods_desc) {
                this.goods_desc = goods_desc;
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

            /**
             * Null unless setWork_detail was called, so reading its fields needs a null check
             * first.
             */
            public WorkDetailBean getWork_detail() {
                return work_detail;
            }

            public void setWork_detail(WorkDetailBean work_detail) {
                this.work_detail = work_detail;
            }

            /**
             * Six independent strings. The three icons are separate fields rather than a list, so
             * adding a fourth means a new field plus its own getter and setter.
             */
            public static class WorkDetailBean {

                private String work_type;
                private String work_img;
                private String icon_1;
                private String icon_2;
                private String icon_3;
                private String work_name;

                public String getWork_type() {
                    return work_type;
                }

                public void setWork_type(String work_type) {
                    this.work_type = work_type;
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

                public String getWork_name() {
                    return work_name;
                }

                public void setWork_name(String work_name) {
                    this.work_name = work_name;
                }
            }
        }

        /**
         * One entry of discount_msg_list, holding six strings and two lists, msg_3 and msg_4; each
         * list is null until set and neither depends on the other.
         */
        public static class DiscountMsgListBean {

            /**
             * A field of the same name also appears on Msg3Bean and Msg4Bean; these are separate
             * values, and nothing here keeps them in step.
             */
            private String chunk_show;
            private String msg_1;
            private String msg_2;
            private String action_type;
            private String button_msg;
            /**
             * Raw text stored beside msg_2 with no format check; setting one of the two does not
             * change the other.
             */
            private String msg_2_rgb;
            private List<Msg3Bean> msg_3;
            private List<Msg4Bean> msg_4;

            public String getMsg_2_rgb() {
                return msg_2_rgb;
            }

            public void setMsg_2_rgb(String msg_2_rgb) {
                this.msg_2_rgb = msg_2_rgb;
            }

            public String getAction_type() {
                return action_type;
            }

            public void setAction_type(String action_type) {
                this.action_type = action_type;
            }

            public String getChunk_show() {
                return chunk_show;
            }

            public void setChunk_show(String chunk_show) {
                this.chunk_show = chunk_show;
            }

            public String getMsg_1() {
                return msg_1;
            }

            public void setMsg_1(String msg_1) {
                this.msg_1 = msg_1;
            }

            public String getMsg_2() {
                return msg_2;
            }

            public void setMsg_2(String msg_2) {
                this.msg_2 = msg_2;
            }

            public String getButton_msg() {
                return button_msg;
            }

            public void setButton_msg(String button_msg) {
                this.button_msg = button_msg;
            }

            /**
             * Returns the stored list itself; the same sharing applies to getMsg_4, so edits
             * through either result change this entry.
             */
            public List<Msg3Bean> getMsg_3() {
                return msg_3;
            }

            public void setMsg_3(List<Msg3Bean> msg_3) {
                this.msg_3 = msg_3;
            }

            public List<Msg4Bean> getMsg_4() {
                return msg_4;
            }

            public void setMsg_4(List<Msg4Bean> msg_4) {
                this.msg_4 = msg_4;
            }

            /**
             * Has the same three fields as Msg4Bean, but the two are distinct types, so a Msg3Bean
             * cannot be put into msg_4 (or the reverse) without copying its fields into a new
             * object.
             */
            public static class Msg3Bean {

                private String chunk_show;
                private String message;
                private String type;

                public String getChunk_show() {
                    return chunk_show;
                }

                public void setChunk_show(String chunk_show) {
                    this.chunk_show = chunk_show;
                }

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Mirrors Msg3Bean field for field; adding or renaming a field in one type does not
             * carry over to the other.
             */
            public static class Msg4Bean {

                private String chunk_show;
                private String message;
                private String type;

                public String getChunk_show() {
                    return chunk_show;
                }

                public void setChunk_show(String chunk_show) {
                    this.chunk_show = chunk_show;
                }

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}
