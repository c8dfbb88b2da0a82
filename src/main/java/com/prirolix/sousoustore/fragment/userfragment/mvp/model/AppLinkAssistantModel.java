/*
 * Models the reply of a link conversion as nested plain objects: rt and error at the top, then one
 * DataBean with the status, the converted text and an optional list of goods rows, each of which
 * may nest a WorkDetailBean. A screen reads transform_status first to decide whether to show only
 * transform_content or the goods_list as well. It then lets the user mark rows through the local
 * select flag. All values are stored and returned unchanged, and absent keys leave fields at their
 * defaults: null, with rt 0 and select false.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import java.util.List;

/**
 * Link conversion result: transform_status "1" gives converted text plus the matched goods, "2" gives text only.
 */
public class AppLinkAssistantModel {

    private int rt;
    private String error;
    /**
     * Null when the reply has no data object, so check it before reading the status.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as text, so any branch on it must compare strings such as "1" and "2", not ints. A
         * null or any other value matches neither case.
         */
        private String transform_status;
        private String transform_content;
        /**
         * Null rather than empty when the key is missing, which can happen on a text-only reply,
         * so guard it before iterating.
         */
        private List<GoodsListBean> goods_list;

        public String getTransform_status() {
            return transform_status;
        }

        public void setTransform_status(String transform_status) {
            this.transform_status = transform_status;
        }

        public String getTransform_content() {
            return transform_content;
        }

        public void setTransform_content(String transform_content) {
            this.transform_content = transform_content;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * select is local state for the row the user picked; it is not in the reply.
         */
        public static class GoodsListBean {

            private String goods_id;
            private String goods_type;
            private String goods_name;
            /**
             * Prices, discounts, promotions and the sold count are all text kept as received.
             * Arithmetic on them needs parsing, and that fails on null or non-numeric values.
             */
            private String goods_price;
            private String img_url;
            private String mall_name;
            private String price_desc;
            private String coupon_discount;
            private String coupon_after_price;
            private String bonus_promotion;
            private String share_promotion;
            private String sold_quantity;
            private String quota_status;
            /**
             * Starts false on every newly built row, so a fresh reply clears any earlier choice. A
             * pick does not survive a reload unless it is copied onto the new rows.
             */
            private boolean select;
            private String video_url;
            /**
             * Nested object that is null when the row carries no work details, so read its fields
             * only after a null check.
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

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getMall_name() {
                return mall_name;
            }

            public void setMall_name(String mall_name) {
                this.mall_name = mall_name;
            }

            public String getPrice_desc() {
                return price_desc;
            }

            public void setPrice_desc(String price_desc) {
                this.price_desc = price_desc;
            }

            public String getCoupon_discount() {
                return coupon_discount;
            }

            public void setCoupon_discount(String coupon_discount) {
                this.coupon_discount = coupon_discount;
            }

            public String getCoupon_after_price() {
                return coupon_after_price;
            }

            public void setCoupon_after_price(String coupon_after_price) {
                this.coupon_after_price = coupon_after_price;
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

            public String getSold_quantity() {
                return sold_quantity;
            }

            public void setSold_quantity(String sold_quantity) {
                this.sold_quantity = sold_quantity;
            }

            public String getQuota_status() {
                return quota_status;
            }

            public void setQuota_status(String quota_status) {
                this.quota_status = quota_status;
            }

            /**
             * The getter is named isSelect, the usual bean form for a boolean property, rather
             * than getSelect.
             */
            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public WorkDetailBean getWork_detail() {
                return work_detail;
            }

            public void setWork_detail(WorkDetailBean work_detail) {
                this.work_detail = work_detail;
            }

            /**
             * Plain holder for the nested work-detail object of one goods row. Like the rest of
             * the tree, its values stay exactly as received and are null when their keys are
             * absent.
             */
            public static class WorkDetailBean {

                private String work_type;
                private String work_name;
                private String icon_2;
                private String work_img;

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

                public String getWork_img() {
                    return work_img;
                }

                public void setWork_img(String work_img) {
                    this.work_img = work_img;
                }

            }
        }
    }
}
