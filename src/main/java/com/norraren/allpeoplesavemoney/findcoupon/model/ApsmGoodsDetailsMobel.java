/*
 * Mirrors a goods detail response as a list of DataBean entries, each a flat set of String fields
 * plus lists and nested objects. DataBean links to four nested types: ButtonListBean entries,
 * ResembleGoodsBean entries for similar goods, one ShareDetailBean, and a WorkDetailBean that both
 * DataBean and ResembleGoodsBean reuse. Every class is a plain holder with one getter and setter
 * per field and no logic, so null values, empty lists and number formats are left to the code that
 * reads them.
 */
package com.norraren.allpeoplesavemoney.findcoupon.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情（接口返回）
 */
public class ApsmGoodsDetailsMobel implements Serializable {
    /**
     * This is a list, so even a single goods item sits at an index. Check for null or empty before
     * calling get(0), which otherwise throws.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        // Returns the stored list itself, not a copy, so changes made through it are seen by this
        // object.
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field here is a String except invitation_upgrade and the list and object fields, so
     * prices, counts and flags arrive as text.
     */
    public static class DataBean implements Serializable {
        /**
         * goods_id and goods_type are text keys; ResembleGoodsBean uses the same two names for
         * each similar item.
         */
        private String goods_id;
        private String goods_type;
        private String goods_type_name;
        private String goods_type_icon;
        private String goods_name;
        private String goods_desc;
        /**
         * goods_price, coupon_after_price and coupon_discount are text, so arithmetic on them
         * needs parsing first. A null or non-numeric value makes Double.parseDouble throw.
         */
        private String goods_price;
        private String coupon_after_price;
        private String coupon_discount;
        /**
         * A time value kept as text; this class does not fix its format.
         */
        private String coupon_voild_time;
        /**
         * has_coupon is a String, not a boolean, so a check must compare its text; its possible
         * values are not defined here.
         */
        private String has_coupon;
        private String img_url;
        /**
         * Both lists are separate from img_url and from each other. Each is null until set, so
         * callers must handle null as well as empty lists.
         */
        private List<String> head_img_list;
        private List<String> img_list;
        /**
         * A count held as text, like the prices, so sorting or comparing needs parsing.
         */
        private String sold_quantity;
        private String mall_name;
        private String mall_img;
        /**
         * ApsmGoodsListJumpMoble.DataBean has a field of the same name, but the two classes are
         * separate and share no code.
         */
        private String mobile_short_url;
        /**
         * is_collected, quota_status and red_packet_is_double are text flags; this class does not
         * define their allowed values.
         */
        private String is_collected;
        private String quota_status;
        private String red_packet_is_double;
        /**
         * bonus_promotion and share_promotion are text like the prices; ResembleGoodsBean repeats
         * bonus_promotion but not share_promotion.
         */
        private String bonus_promotion;
        private String share_promotion;
        /**
         * The only primitive field here. It reads false until set, so a missing value cannot be
         * told apart from false.
         */
        private boolean invitation_upgrade;
        private String copytext;
        /**
         * Lists of nested beans. Each element type is a static nested class below that implements
         * Serializable, which keeps the whole DataBean serializable as long as the list
         * implementation is too.
         */
        private List<ButtonListBean> button_list;
        private List<ResembleGoodsBean> resemble_goods;
        /**
         * share_detail and work_detail are single objects and null until set, so a call like
         * getShare_detail().getShare_title() needs a null check on the first step.
         */
        private ShareDetailBean share_detail;
        private WorkDetailBean work_detail;

        /**
         * Getters throughout return fields directly, so a value read before it is set is null.
         */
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

        public String getGoods_type_name() {
            return goods_type_name;
        }

        public void setGoods_type_name(String goods_type_name) {
            this.goods_type_name = goods_type_name;
        }

        public String getGoods_type_icon() {
            return goods_type_icon;
        }

        public void setGoods_type_icon(String goods_type_icon) {
            this.goods_type_icon = goods_type_icon;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_desc() {
            return goods_desc;
        }

        public void setGoods_desc(String goods_desc) {
            this.goods_desc = goods_desc;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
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

        public String getCoupon_voild_time() {
            return coupon_voild_time;
        }

        public void setCoupon_voild_time(String coupon_voild_time) {
            this.coupon_voild_time = coupon_voild_time;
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

        public List<String> getHead_img_list() {
            return head_img_list;
        }

        public void setHead_img_list(List<String> head_img_list) {
            this.head_img_list = head_img_list;
        }

        public List<String> getImg_list() {
            return img_list;
        }

        public void setImg_list(List<String> img_list) {
            this.img_list = img_list;
        }

        public String getSold_quantity() {
            return sold_quantity;
        }

        public void setSold_quantity(String sold_quantity) {
            this.sold_quantity = sold_quantity;
        }

        public String getMall_name() {
            return mall_name;
        }

        public void setMall_name(String mall_name) {
            this.mall_name = mall_name;
        }

        public String getMall_img() {
            return mall_img;
        }

        public void setMall_img(String mall_img) {
            this.mall_img = mall_img;
        }

        public String getMobile_short_url() {
            return mobile_short_url;
        }

        public void setMobile_short_url(String mobile_short_url) {
            this.mobile_short_url = mobile_short_url;
        }

        public String getIs_collected() {
            return is_collected;
        }

        public void setIs_collected(String is_collected) {
            this.is_collected = is_collected;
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

        public String getBonus_promotion() {
            return bonus_promotion;
        }

        public void setBonus_promotion(String bonus_promotion) {
            this.bonus_promotion = bonus_promotion;
        }

        public String getShare_promotion() {
            return share_promotion;
        }

        public void setShare_promotion(String share_promotion) {
            this.share_promotion = share_promotion;
        }

        /**
         * Named isInvitation_upgrade rather than get..., following the JavaBeans rule for boolean
         * getters.
         */
        public boolean isInvitation_upgrade() {
            return invitation_upgrade;
        }

        public void setInvitation_upgrade(boolean invitation_upgrade) {
            this.invitation_upgrade = invitation_upgrade;
        }

        public String getCopytext() {
            return copytext;
        }

        public void setCopytext(String copytext) {
            this.copytext = copytext;
        }

        public List<ButtonListBean> getButton_list() {
            // Like the other list getters, this returns the stored reference, so sorting or
            // clearing it changes this bean's data.
            return button_list;
        }

        public void setButton_list(List<ButtonListBean> button_list) {
            this.button_list = button_list;
        }

        public List<ResembleGoodsBean> getResemble_goods() {
            return resemble_goods;
        }

        public void setResemble_goods(List<ResembleGoodsBean> resemble_goods) {
            this.resemble_goods = resemble_goods;
        }

        public ShareDetailBean getShare_detail() {
            return share_detail;
        }

        public void setShare_detail(ShareDetailBean share_detail) {
            this.share_detail = share_detail;
        }

        public WorkDetailBean getWork_detail() {
            return work_detail;
        }

        public void setWork_detail(WorkDetailBean work_detail) {
            this.work_detail = work_detail;
        }

        /**
         * One entry of button_list, with a type and two message strings; the class does not
         * interpret type.
         */
        public static class ButtonListBean implements Serializable {
            /**
             * type is a String, so any branching on it compares text.
             */
            private String type;
            private String button_msg;
            private String sub_button_msg;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getButton_msg() {
                return button_msg;
            }

            public void setButton_msg(String button_msg) {
                this.button_msg = button_msg;
            }

            public String getSub_button_msg() {
                return sub_button_msg;
            }

            public void setSub_button_msg(String sub_button_msg) {
                this.sub_button_msg = sub_button_msg;
            }
        }

        /**
         * A subset of DataBean's goods fields for one similar item, with the same names and String
         * types, plus its own work_detail. It has no image list, share detail or button list.
         */
        public static class ResembleGoodsBean implements Serializable {
            private String goods_id;
            private String goods_type;
            private String goods_name;
            /**
             * Prices here are Strings too, so comparing a similar item with the main one means
             * parsing both sides.
             */
            private String goods_price;
            private String coupon_after_price;
            private String coupon_discount;
            private String has_coupon;
            private String img_url;
            private String sold_quantity;
            private String bonus_promotion;
            /**
             * The same WorkDetailBean type as DataBean.work_detail, so code that renders it can
             * serve both.
             */
            private WorkDetailBean work_detail;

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

            public String getSold_quantity() {
                return sold_quantity;
            }

            public void setSold_quantity(String sold_quantity) {
                this.sold_quantity = sold_quantity;
            }

            public String getBonus_promotion() {
                return bonus_promotion;
            }

            public void setBonus_promotion(String bonus_promotion) {
                this.bonus_promotion = bonus_promotion;
            }

            public WorkDetailBean getWork_detail() {
                return work_detail;
            }

            public void setWork_detail(WorkDetailBean work_detail) {
                this.work_detail = work_detail;
            }
        }

        /**
         * Holds share settings for one goods item as eight Strings: a title, message, h5 URL, QR
         * code, app id, page path and two copywriting fields.
         */
        public static class ShareDetailBean implements Serializable {
            private String share_title;
            private String share_msg;
            private String share_h5_url;
            /**
             * The QR code is kept as a String; the class holds only that text, not an image.
             */
            private String share_qr_code;
            /**
             * share_app_id and share_page_path use the same names as in WeChatShareAndAppletBean,
             * but nothing here copies values between the two.
             */
            private String share_app_id;
            private String share_page_path;
            private String share_app_copywriting_title;
            private String share_app_copywriting_content;

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            /**
             * share_msg and share_title are separate fields. WeChatShareAndAppletBean calls its
             * text field share_content instead, so mapping between the two is done field by field.
             */
            public String getShare_msg() {
                return share_msg;
            }

            public void setShare_msg(String share_msg) {
                this.share_msg = share_msg;
            }

            public String getShare_h5_url() {
                return share_h5_url;
            }

            public void setShare_h5_url(String share_h5_url) {
                this.share_h5_url = share_h5_url;
            }

            public String getShare_qr_code() {
                return share_qr_code;
            }

            public void setShare_qr_code(String share_qr_code) {
                this.share_qr_code = share_qr_code;
            }

            public String getShare_app_id() {
                return share_app_id;
            }

            public void setShare_app_id(String share_app_id) {
                this.share_app_id = share_app_id;
            }

            public String getShare_page_path() {
                return share_page_path;
            }

            public void setShare_page_path(String share_page_path) {
                this.share_page_path = share_page_path;
            }

            public String getShare_app_copywriting_title() {
                return share_app_copywriting_title;
            }

            /**
             * The two copywriting fields are separate from share_title and share_msg; each is
             * stored as given.
             */
            public void setShare_app_copywriting_title(String share_app_copywriting_title) {
                this.share_app_copywriting_title = share_app_copywriting_title;
            }

            public String getShare_app_copywriting_content() {
                return share_app_copywriting_content;
            }

            public void setShare_app_copywriting_content(String share_app_copywriting_content) {
                this.share_app_copywriting_content = share_app_copywriting_content;
            }
        }

        /**
         * Four Strings (work_name, work_img, icon_2 and icon_3), shared by DataBean and
         * ResembleGoodsBean.
         */
        public static class WorkDetailBean implements Serializable {
            private String work_name;
            private String work_img;
            /**
             * Each of the four fields is null until set; the class does not fall back from one to
             * another.
             */
            private String icon_2;
            private String icon_3;

            public String getWork_name() {
                return work_name;
            }

            public void setWork_name(String work_name) {
                // Setters replace the value without checks, so an empty string and null are both
                // kept as set.
                this.work_name = work_name;
            }

            public String getWork_img() {
                return work_img;
            }

            public void setWork_img(String work_img) {
                this.work_img = work_img;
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
        }
    }
}
