/*
 * Holds one goods detail reply as a status rt, an error text and a DataBean. The bean keeps names,
 * prices, profits and sales count as text, along with three lists: images, quality strings and
 * extended detail entries. It also holds an icon bean and a share bean that inherits the share
 * detail shape of ApsmGoodsDetailsMobel. Getters and setters pass references straight through, so
 * every list and nested bean is shared with whoever set it and is null until set.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;
import java.util.List;

/**
 * Goods detail for snapped-up / group-buy goods, with share material and extended detail images.
 */
public class SmSpellItSnappedUpDetialsModel {

    private int rt;
    private String error;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String goods_id;
        private String goods_name;
        private String goods_desc;
        private String goods_type_name;
        /**
         * Prices and profits are all Strings, so arithmetic between them, such as shop_price minus
         * discount_price, needs parsing first. A null or non-numeric value makes
         * Double.parseDouble throw.
         */
        private String shop_price;
        private String discount_price;
        private String reduce_price;
        private String self_buy_profit;
        private String share_buy_profit;
        /**
         * sell_num is also text, so if rows are sorted by it without parsing, "9" sorts after
         * "10".
         */
        private String sell_num;
        private String mod_id;
        /**
         * button_type is text and null when unset, so routing on it must compare with equals.
         */
        private String button_type;
        /**
         * img_list and quality hold plain strings, and either may be null or empty. Indexing with
         * get(0) needs a size check first, or it throws IndexOutOfBoundsException.
         */
        private List<String> img_list;
        private List<String> quality;
        /**
         * Each extended entry wraps a single goods_detail String in its own bean, so readers call
         * getGoods_detail() on each element rather than reading strings directly.
         */
        private List<GoodsExtendBean> goods_extend;
        private IconInfoBean icon_info;
        private ShareDetailBean share_detail;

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

        public String getGoods_desc() {
            return goods_desc;
        }

        public void setGoods_desc(String goods_desc) {
            this.goods_desc = goods_desc;
        }

        public String getGoods_type_name() {
            return goods_type_name;
        }

        public void setGoods_type_name(String goods_type_name) {
            this.goods_type_name = goods_type_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getReduce_price() {
            return reduce_price;
        }

        public void setReduce_price(String reduce_price) {
            this.reduce_price = reduce_price;
        }

        public String getSelf_buy_profit() {
            return self_buy_profit;
        }

        public void setSelf_buy_profit(String self_buy_profit) {
            this.self_buy_profit = self_buy_profit;
        }

        public String getShare_buy_profit() {
            return share_buy_profit;
        }

        public void setShare_buy_profit(String share_buy_profit) {
            this.share_buy_profit = share_buy_profit;
        }

        public String getSell_num() {
            return sell_num;
        }

        public void setSell_num(String sell_num) {
            this.sell_num = sell_num;
        }

        public String getMod_id() {
            return mod_id;
        }

        public void setMod_id(String mod_id) {
            this.mod_id = mod_id;
        }

        public String getButton_type() {
            return button_type;
        }

        public void setButton_type(String button_type) {
            this.button_type = button_type;
        }

        public List<String> getImg_list() {
            return img_list;
        }

        public void setImg_list(List<String> img_list) {
            this.img_list = img_list;
        }

        public List<String> getQuality() {
            return quality;
        }

        public void setQuality(List<String> quality) {
            this.quality = quality;
        }

        public List<GoodsExtendBean> getGoods_extend() {
            return goods_extend;
        }

        public void setGoods_extend(List<GoodsExtendBean> goods_extend) {
            this.goods_extend = goods_extend;
        }

        public IconInfoBean getIcon_info() {
            return icon_info;
        }

        public void setIcon_info(IconInfoBean icon_info) {
            this.icon_info = icon_info;
        }

        public ShareDetailBean getShare_detail() {
            return share_detail;
        }

        public void setShare_detail(ShareDetailBean share_detail) {
            this.share_detail = share_detail;
        }

        public static class GoodsExtendBean {

            private String goods_detail;

            public String getGoods_detail() {
                return goods_detail;
            }

            public void setGoods_detail(String goods_detail) {
                this.goods_detail = goods_detail;
            }

        }

        /**
         * Four text fields, with icon_2 and icon_3 kept as they stand. Any of the four may be null
         * until set.
         */
        public static class IconInfoBean {

            private String work_type;
            private String work_name;
            private String icon_2;
            private String icon_3;

            public String getWork_type() {
                return work_type;
            }

            public void setWork_type(String work_type) {
                this.work_type = work_type;
            }

            public String getWork_name() {
                return work_name;
            }

            public void setWork_name(String work_name) {
                this.work_name = work_name;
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

        /**
         * Adds nothing to ApsmGoodsDetailsMobel.DataBean.ShareDetailBean and inherits all its
         * members. Because share_detail is typed by this subclass, an instance of the parent class
         * cannot be stored in it, so code holding one must build this type instead.
         */
        public static class ShareDetailBean extends ApsmGoodsDetailsMobel.DataBean.ShareDetailBean {
        }
    }
}
