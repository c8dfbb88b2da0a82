/*
 * Models one payload as nested Serializable beans. DataBean holds share text and three lists, one
 * each of banner, recommendation and business entries, and a goods type is nested under the
 * business entry. Each accessor only stores or returns a field reference, so a list handed to a
 * setter stays shared with the caller; nothing is copied, defaulted or validated. Flags, ids,
 * counts and prices are all Strings, so callers compare them with equals and parse them before any
 * arithmetic. BannerInfoBean and RecomInfoBean repeat many field names but are unrelated types, so
 * code written for one does not accept the other.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the JVM computes one per class from its members, so a change
 * to the fields breaks reading instances serialized before the change.
 */
public class NewHomePageBannerDataModel implements Serializable {
    /**
     * This stays null until setData runs, and getData().getBanner_info() then throws
     * NullPointerException, so callers check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String scope_text;
        private String shopping_quota_desc;
        /**
         * scope_num is text like every other field here; doing arithmetic with it needs
         * Integer.parseInt, which throws NumberFormatException on null or on non-numeric text.
         */
        private String scope_num;
        /**
         * The three lists are independent: nothing ties banner_info, recom_info and business_info
         * together by index or size, so an empty banner list says nothing about the other two.
         */
        private List<BannerInfoBean> banner_info;
        private List<RecomInfoBean> recom_info;
        private List<BusinessInfoBean> business_info;
        /**
         * These three advert_share_* fields belong to DataBean itself and are separate from the
         * share_title, share_content and share_img of each BannerInfoBean; setting one set leaves
         * the other untouched.
         */
        private String advert_share_content;
        private String advert_share_img;
        private String advert_share_title;

        public String getScope_text() {
            return scope_text;
        }

        public void setScope_text(String scope_text) {
            this.scope_text = scope_text;
        }

        public String getShopping_quota_desc() {
            return shopping_quota_desc;
        }

        public void setShopping_quota_desc(String shopping_quota_desc) {
            this.shopping_quota_desc = shopping_quota_desc;
        }

        public String getScope_num() {
            return scope_num;
        }

        public void setScope_num(String scope_num) {
            this.scope_num = scope_num;
        }

        public List<BannerInfoBean> getBanner_info() {
            return banner_info;
        }

        public void setBanner_info(List<BannerInfoBean> banner_info) {
            this.banner_info = banner_info;
        }

        public List<RecomInfoBean> getRecom_info() {
            return recom_info;
        }

        public void setRecom_info(List<RecomInfoBean> recom_info) {
            this.recom_info = recom_info;
        }

        public List<BusinessInfoBean> getBusiness_info() {
            return business_info;
        }

        public void setBusiness_info(List<BusinessInfoBean> business_info) {
            this.business_info = business_info;
        }

        public String getAdvert_share_content() {
            return advert_share_content;
        }

        public void setAdvert_share_content(String advert_share_content) {
            this.advert_share_content = advert_share_content;
        }

        public String getAdvert_share_img() {
            return advert_share_img;
        }

        public void setAdvert_share_img(String advert_share_img) {
            this.advert_share_img = advert_share_img;
        }

        public String getAdvert_share_title() {
            return advert_share_title;
        }

        public void setAdvert_share_title(String advert_share_title) {
            this.advert_share_title = advert_share_title;
        }

        /**
         * One banner entry of 25 fields. Thirteen of them, including type, is_login, the lite
         * fields, the three *_store_id fields, userName, path and program_type, also appear by
         * name in RecomInfoBean.
         */
        public static class BannerInfoBean implements Serializable {
            private String banner_url;
            private String share_title;
            private String fans_id;
            /**
             * is_share, is_login and is_open_lite are String flags; test each with equals on its
             * value, never with ==, which compares references.
             */
            private String is_share;
            private String share_content;
            private String share_img;
            private String is_login;
            private String banner_id;
            /**
             * type is a String: a switch on it matches by content but throws NullPointerException
             * when the value is null, so check for null first.
             */
            private String type;
            private String is_open_lite;
            private String lite_copywriting;
            /**
             * liteName and userName use camelCase while the other fields use snake_case; each
             * accessor follows its field's spelling, so getLiteName sits beside
             * getLite_copywriting.
             */
            private String liteName;
            /**
             * A banner carries five separate store id fields: store_id,
             * foryour_selection_store_id, near_store_id, template_store_id and detail_store_id.
             * Each is set and read on its own, and no accessor falls back from one to another.
             */
            private String store_id;
            private String recom_name;
            private String store_type_id;
            private String foryour_selection_store_id;
            private String near_store_id;
            private String template_store_id;
            private String banner_name;
            private String detail_store_id;
            /**
             * This is stored apart from detail_store_id; nothing checks that the two are set
             * together.
             */
            private String detail_goods_id;
            private String userName;
            /**
             * userName, path and program_type are independent Strings; none is filled from
             * another, so a banner may carry a path with a null userName.
             */
            private String path;
            private String program_type;
            private String banner_img;

            public String getBanner_url() {
                return banner_url;
            }

            public void setBanner_url(String banner_url) {
                this.banner_url = banner_url;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getFans_id() {
                return fans_id;
            }

            public void setFans_id(String fans_id) {
                this.fans_id = fans_id;
            }

            public String getIs_share() {
                return is_share;
            }

            public void setIs_share(String is_share) {
                this.is_share = is_share;
            }

            public String getShare_content() {
                return share_content;
            }

            public void setShare_content(String share_content) {
                this.share_content = share_content;
            }

            public String getShare_img() {
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }

            public String getIs_login() {
                return is_login;
            }

            public void setIs_login(String is_login) {
                this.is_login = is_login;
            }

            public String getBanner_id() {
                return banner_id;
            }

            public void setBanner_id(String banner_id) {
                this.banner_id = banner_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getIs_open_lite() {
                return is_open_lite;
            }

            public void setIs_open_lite(String is_open_lite) {
                this.is_open_lite = is_open_lite;
            }

            public String getLite_copywriting() {
                return lite_copywriting;
            }

            public void setLite_copywriting(String lite_copywriting) {
                this.lite_copywriting = lite_copywriting;
            }

            public String getLiteName() {
                return liteName;
            }

            public void setLiteName(String liteName) {
                this.liteName = liteName;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getRecom_name() {
                return recom_name;
            }

            public void setRecom_name(String recom_name) {
                this.recom_name = recom_name;
            }

            public String getStore_type_id() {
                return store_type_id;
            }

            public void setStore_type_id(String store_type_id) {
                this.store_type_id = store_type_id;
            }

            public String getForyour_selection_store_id() {
                return foryour_selection_store_id;
            }

            public void setForyour_selection_store_id(String foryour_selection_store_id) {
                this.foryour_selection_store_id = foryour_selection_store_id;
            }

            public String getNear_store_id() {
                return near_store_id;
            }

            public void setNear_store_id(String near_store_id) {
                this.near_store_id = near_store_id;
            }

            public String getTemplate_store_id() {
                return template_store_id;
            }

            public void setTemplate_store_id(String template_store_id) {
                this.template_store_id = template_store_id;
            }

            public String getBanner_name() {
                return banner_name;
            }

            public void setBanner_name(String banner_name) {
                this.banner_name = banner_name;
            }

            public String getDetail_store_id() {
                return detail_store_id;
            }

            public void setDetail_store_id(String detail_store_id) {
                this.detail_store_id = detail_store_id;
            }

            public String getDetail_goods_id() {
                return detail_goods_id;
            }

            public void setDetail_goods_id(String detail_goods_id) {
                this.detail_goods_id = detail_goods_id;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getProgram_type() {
                return program_type;
            }

            public void setProgram_type(String program_type) {
                this.program_type = program_type;
            }

            public String getBanner_img() {
                return banner_img;
            }

            public void setBanner_img(String banner_img) {
                this.banner_img = banner_img;
            }

        }

        /**
         * One recommendation entry of 20 fields. Thirteen share names with BannerInfoBean fields,
         * yet the two classes have no common type beyond Serializable, so shared handling must
         * copy the fields across one by one.
         */
        public static class RecomInfoBean implements Serializable {
            private String recom_icon;
            private String recom_name;
            private String type;
            private String is_login;
            private String recom_id;
            /**
             * jump_link and tag_url are link text held as plain Strings; nothing parses or checks
             * them when they are set.
             */
            private String jump_link;
            private String is_open_lite;
            private String lite_copywriting;
            private String liteName;
            private String store_type_id;
            /**
             * third_industry and third_item are independent Strings; either may be null while the
             * other is set.
             */
            private String third_industry;
            private String third_item;
            private String active_img;
            private String tag_url;
            private String foryour_selection_store_id;
            private String near_store_id;
            private String template_store_id;
            private String userName;
            private String path;
            private String program_type;

            public String getRecom_icon() {
                return recom_icon;
            }

            public void setRecom_icon(String recom_icon) {
                this.recom_icon = recom_icon;
            }

            public String getRecom_name() {
                return recom_name;
            }

            public void setRecom_name(String recom_name) {
                this.recom_name = recom_name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getIs_login() {
                return is_login;
            }

            public void setIs_login(String is_login) {
                this.is_login = is_login;
            }

            public String getRecom_id() {
                return recom_id;
            }

            public void setRecom_id(String recom_id) {
                this.recom_id = recom_id;
            }

            public String getJump_link() {
                return jump_link;
            }

            public void setJump_link(String jump_link) {
                this.jump_link = jump_link;
            }

            public String getIs_open_lite() {
                return is_open_lite;
            }

            public void setIs_open_lite(String is_open_lite) {
                this.is_open_lite = is_open_lite;
            }

            public String getLite_copywriting() {
                return lite_copywriting;
            }

            public void setLite_copywriting(String lite_copywriting) {
                this.lite_copywriting = lite_copywriting;
            }

            public String getLiteName() {
                return liteName;
            }

            public void setLiteName(String liteName) {
                this.liteName = liteName;
            }

            public String getStore_type_id() {
                return store_type_id;
            }

            public void setStore_type_id(String store_type_id) {
                this.store_type_id = store_type_id;
            }

            public String getThird_industry() {
                return third_industry;
            }

            public void setThird_industry(String third_industry) {
                this.third_industry = third_industry;
            }

            public String getThird_item() {
                return third_item;
            }

            public void setThird_item(String third_item) {
                this.third_item = third_item;
            }

            public String getActive_img() {
                return active_img;
            }

            public void setActive_img(String active_img) {
                this.active_img = active_img;
            }

            public String getTag_url() {
                return tag_url;
            }

            public void setTag_url(String tag_url) {
                this.tag_url = tag_url;
            }

            public String getForyour_selection_store_id() {
                return foryour_selection_store_id;
            }

            public void setForyour_selection_store_id(String foryour_selection_store_id) {
                this.foryour_selection_store_id = foryour_selection_store_id;
            }

            public String getNear_store_id() {
                return near_store_id;
            }

            public void setNear_store_id(String near_store_id) {
                this.near_store_id = near_store_id;
            }

            public String getTemplate_store_id() {
                return template_store_id;
            }

            public void setTemplate_store_id(String template_store_id) {
                this.template_store_id = template_store_id;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getProgram_type() {
                return program_type;
            }

            public void setProgram_type(String program_type) {
                this.program_type = program_type;
            }

        }

        /**
         * Holds only store_id and declares no field of type GoodsInfoBean, so goods data never
         * travels inside a BusinessInfoBean instance or its serialized form, even though that
         * class is nested here.
         */
        public static class BusinessInfoBean implements Serializable {
            private String store_id;

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            /**
             * As a static nested class, it can be built on its own without any BusinessInfoBean
             * instance.
             */
            public static class GoodsInfoBean implements Serializable {
                private String goods_img;
                private String goods_name;
                private String goods_type;
                /**
                 * Both prices are text, so comparing them as Strings gets the order wrong:
                 * "10.00".compareTo("9.90") is negative because '1' sorts before '9'. Parse both
                 * before picking the lower one.
                 */
                private String discount_price;
                /**
                 * is_discount is a separate String flag; nothing here clears discount_price when
                 * is_discount changes, so the two can disagree.
                 */
                private String is_discount;
                /**
                 * This count is held as text; Integer.parseInt throws NumberFormatException on
                 * null or on decimal text such as "2.0", so callers check the value before
                 * parsing.
                 */
                private String limit_num;
                private String shop_price;

                public String getGoods_img() {
                    return goods_img;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getGoods_type() {
                    return goods_type;
                }

                public void setGoods_type(String goods_type) {
                    this.goods_type = goods_type;
                }

                public String getDiscount_price() {
                    return discount_price;
                }

                public void setDiscount_price(String discount_price) {
                    this.discount_price = discount_price;
                }

                public String getIs_discount() {
                    return is_discount;
                }

                public void setIs_discount(String is_discount) {
                    this.is_discount = is_discount;
                }

                public String getLimit_num() {
                    return limit_num;
                }

                public void setLimit_num(String limit_num) {
                    this.limit_num = limit_num;
                }

                public String getShop_price() {
                    return shop_price;
                }

                public void setShop_price(String shop_price) {
                    this.shop_price = shop_price;
                }

            }

        }

    }
}
