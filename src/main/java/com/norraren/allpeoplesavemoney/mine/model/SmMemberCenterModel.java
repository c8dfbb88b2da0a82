/*
 * Holds a member-center result: a status code, an error text, two timestamps and a DataBean with
 * rank, message, button, order and display strings. The DataBean also holds one purchase-detail
 * bean and three lists of promotion cards, award goods and income entries. All types only store
 * and return values: setters keep what they are given with no checks and getters return the same
 * references. Prices, counts and amounts are strings throughout, so any arithmetic needs parsing
 * by the caller.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;
import java.util.List;

public class SmMemberCenterModel implements Serializable {

    /**
     * An unset rt reads as 0, and an unset error as null.
     */
    private int rt;
    private String error;
    /**
     * Stored as double, with no unit conversion or comparison in this class.
     */
    private double _enter_time;
    private double _quit_time;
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
     * Groups every field of the payload. The top-level nickname and avatar here are separate from
     * the per-entry nickname and avatar in MembersIncomeListBean, so setting one never changes the
     * other.
     */
    public static class DataBean {

        /**
         * member_rank and super_member_rank are two independent strings; setting one leaves the
         * other as it was.
         */
        private String member_rank;
        /**
         * Null until set, so callers reading prices through getPurchase_detail() must check for
         * null before dereferencing.
         */
        private PurchaseDetailBean purchase_detail;
        /**
         * lost_msg and msg_show are plain text slots with no link between them in this class.
         */
        private String lost_msg;
        private String msg_show;
        private String rank_name;
        /**
         * use_type, button_type and show_type are free strings. Nothing here restricts them to a
         * fixed set, so any check against expected values happens in the caller.
         */
        private String use_type;
        /**
         * order_id is a String, so an id made of digits keeps any leading zeros and is compared as
         * text.
         */
        private String order_id;
        private String button_type;
        private String button_msg;
        private String show_type;
        /**
         * award_button_msg and award_order_id are held apart from button_msg and order_id, so the
         * two button and order pairs can carry different values at once.
         */
        private String award_button_msg;
        private String award_order_id;
        /**
         * The three lists below default to null rather than empty, so iterate only after a null
         * check.
         */
        private List<PromotionCardListBean> promotion_card_list;
        private List<AwardGoodsListBean> award_goods_list;
        private List<MembersIncomeListBean> members_income_list;
        /**
         * Kept as a String rather than a boolean, so a caller testing it must compare text.
         */
        private String award_box_show;
        private String super_member_rank;
        private String nickname;
        private String avatar;

        public String getAward_box_show() {
            return award_box_show;
        }

        public void setAward_box_show(String award_box_show) {
            this.award_box_show = award_box_show;
        }

        public String getSuper_member_rank() {
            return super_member_rank;
        }

        public void setSuper_member_rank(String super_member_rank) {
            this.super_member_rank = super_member_rank;
        }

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

        public PurchaseDetailBean getPurchase_detail() {
            return purchase_detail;
        }

        public void setPurchase_detail(PurchaseDetailBean purchase_detail) {
            this.purchase_detail = purchase_detail;
        }

        public String getLost_msg() {
            return lost_msg;
        }

        public void setLost_msg(String lost_msg) {
            this.lost_msg = lost_msg;
        }

        public String getMsg_show() {
            return msg_show;
        }

        public void setMsg_show(String msg_show) {
            this.msg_show = msg_show;
        }

        public String getRank_name() {
            return rank_name;
        }

        public void setRank_name(String rank_name) {
            this.rank_name = rank_name;
        }

        public String getUse_type() {
            return use_type;
        }

        public void setUse_type(String use_type) {
            this.use_type = use_type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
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

        public String getShow_type() {
            return show_type;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        public String getAward_button_msg() {
            return award_button_msg;
        }

        public void setAward_button_msg(String award_button_msg) {
            this.award_button_msg = award_button_msg;
        }

        public String getAward_order_id() {
            return award_order_id;
        }

        public void setAward_order_id(String award_order_id) {
            this.award_order_id = award_order_id;
        }

        /**
         * Returns the stored list reference, so adding or removing through it changes this bean's
         * list directly.
         */
        public List<PromotionCardListBean> getPromotion_card_list() {
            return promotion_card_list;
        }

        public void setPromotion_card_list(List<PromotionCardListBean> promotion_card_list) {
            this.promotion_card_list = promotion_card_list;
        }

        public List<AwardGoodsListBean> getAward_goods_list() {
            return award_goods_list;
        }

        public void setAward_goods_list(List<AwardGoodsListBean> award_goods_list) {
            this.award_goods_list = award_goods_list;
        }

        public List<MembersIncomeListBean> getMembers_income_list() {
            return members_income_list;
        }

        public void setMembers_income_list(List<MembersIncomeListBean> members_income_list) {
            this.members_income_list = members_income_list;
        }

        /**
         * Bundles price and validity strings for one purchase option. original_price and
         * member_price are both text, so a difference such as "30" and "20" giving 10 exists only
         * after the caller parses both.
         */
        public static class PurchaseDetailBean {

            private String member_level_name;
            private String speechcraft;
            private String original_price;
            private String member_price;
            private String unit_of_validity;
            /**
             * A payment_key field also exists on each PromotionCardListBean; the two are
             * independent and nothing here links them.
             */
            private String payment_key;
            private String term_of_validity;

            public String getMember_price() {
                return member_price;
            }

            public void setMember_price(String member_price) {
                this.member_price = member_price;
            }

            public String getUnit_of_validity() {
                return unit_of_validity;
            }

            public void setUnit_of_validity(String unit_of_validity) {
                this.unit_of_validity = unit_of_validity;
            }

            public String getPayment_key() {
                return payment_key;
            }

            public void setPayment_key(String payment_key) {
                this.payment_key = payment_key;
            }

            public String getTerm_of_validity() {
                return term_of_validity;
            }

            public void setTerm_of_validity(String term_of_validity) {
                this.term_of_validity = term_of_validity;
            }

            public String getMember_level_name() {
                return member_level_name;
            }

            public void setMember_level_name(String member_level_name) {
                this.member_level_name = member_level_name;
            }

            public String getSpeechcraft() {
                return speechcraft;
            }

            public void setSpeechcraft(String speechcraft) {
                this.speechcraft = speechcraft;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }
        }

        /**
         * One element of promotion_card_list; each card carries its own six strings, and duplicate
         * ids across cards are not detected here.
         */
        public static class PromotionCardListBean {

            private String id;
            /**
             * num is a string like every other field here; treat it as a number only after
             * parsing, and expect a parse failure if it is empty or null.
             */
            private String num;
            private String price;
            /**
             * As in PurchaseDetailBean, price and original_price are strings, with no check of how
             * one relates to the other.
             */
            private String original_price;
            private String origin_show;
            private String payment_key;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getOrigin_show() {
                return origin_show;
            }

            public void setOrigin_show(String origin_show) {
                this.origin_show = origin_show;
            }

            public String getPayment_key() {
                return payment_key;
            }

            public void setPayment_key(String payment_key) {
                this.payment_key = payment_key;
            }
        }

        /**
         * One element of award_goods_list; its button_msg and button_type belong to each item and
         * are separate from the same-named fields on DataBean.
         */
        public static class AwardGoodsListBean {

            /**
             * goods_id and goods_price are strings: ids are not parsed and prices are not
             * validated.
             */
            private String goods_name;
            private String goods_id;
            private String goods_price;
            private String goods_describe;
            private String goods_img;
            private String goods_title;
            private String button_msg;
            private String button_type;
            /**
             * Stored text only; nothing in this class decides when it is used.
             */
            private String toast_msg;
            /**
             * A list of plain strings that defaults to null; getImg_url_list returns it uncopied.
             */
            private List<String> img_url_list;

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

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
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
         * One element of members_income_list holding three strings. money is text, so summing
         * entries needs parsing each value: "1.5" and "2" add to 3.5 only after conversion.
         */
        public static class MembersIncomeListBean {

            /**
             * Same names as DataBean's nickname and avatar, but stored on each list entry, one set
             * per income record.
             */
            private String nickname;
            private String avatar;
            private String money;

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

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
