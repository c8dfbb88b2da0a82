/*
 * Models one payload as a tree of Serializable beans rooted at DataBean, which groups six parts: a
 * shopping section with category and goods lists, popup and savings data, a list of icon entries,
 * a goods shelf, a list of notice strings and an advert link. Each class only stores and returns
 * references, so nested objects and lists are shared with whoever set them; nothing is copied,
 * defaulted or validated. A part that is never set stays null, so a chain such as
 * getData().getOther_info().getPopup_list() throws NullPointerException at the first missing
 * level. Every leaf value, prices and flags included, is a String.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared in this tree, so the JVM computes one per class, and a change to
 * the fields breaks reading forms serialized before it.
 */
public class NewHomeTxpIndexBean implements Serializable {
    /**
     * This stays null until setData is called; every path into the payload starts here, so if it
     * is missing every nested read throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The six fields are independent: setting one part never touches another, so a payload can
     * carry icons without a shopping section, or the reverse.
     */
    public static class DataBean implements Serializable {
        private DataBean.ShoppingInfoBean shopping_info;
        private DataBean.OtherInfoBean other_info;
        private DataBean.SqInfoBean sq_info;
        private DataBean.BcInfoBean bc_info;
        /**
         * The list is typed List<String>, so each notice is a plain String; the DeliveryNoticeBean
         * class declared below is not its element type.
         */
        private List<String> delivery_notice;
        private DataBean.TxpInfoBean txp_info;

        public DataBean.ShoppingInfoBean getShopping_info() {
            return shopping_info;
        }

        public void setShopping_info(DataBean.ShoppingInfoBean shopping_info) {
            this.shopping_info = shopping_info;
        }

        public DataBean.OtherInfoBean getOther_info() {
            return other_info;
        }

        public void setOther_info(DataBean.OtherInfoBean other_info) {
            this.other_info = other_info;
        }

        public DataBean.SqInfoBean getSq_info() {
            return sq_info;
        }

        public void setSq_info(DataBean.SqInfoBean sq_info) {
            this.sq_info = sq_info;
        }

        public DataBean.BcInfoBean getBc_info() {
            return bc_info;
        }

        public void setBc_info(DataBean.BcInfoBean bc_info) {
            this.bc_info = bc_info;
        }

        public List<String> getDelivery_notice() {
            return delivery_notice;
        }

        public void setDelivery_notice(List<String> delivery_notice) {
            this.delivery_notice = delivery_notice;
        }

        public DataBean.TxpInfoBean getTxp_info() {
            return txp_info;
        }

        public void setTxp_info(DataBean.TxpInfoBean txp_info) {
            this.txp_info = txp_info;
        }

        /**
         * module_topics sits beside two lists that nothing keeps in step. sort_list and goods_list
         * can differ in size and order, and goods rows carry no sort_id, so this data alone cannot
         * match a goods row to a category.
         */
        public static class ShoppingInfoBean implements Serializable {
            private String module_topics;
            /**
             * Category rows stay in the order supplied; nothing sorts them by sort_id or
             * sort_name.
             */
            private List<SortListBean> sort_list;
            private List<GoodsListBeanX> goods_list;

            public String getModule_topics() {
                return module_topics;
            }

            public void setModule_topics(String module_topics) {
                this.module_topics = module_topics;
            }

            public List<SortListBean> getSort_list() {
                return sort_list;
            }

            public void setSort_list(List<SortListBean> sort_list) {
                this.sort_list = sort_list;
            }

            public List<GoodsListBeanX> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBeanX> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * Has the same id, name, image and price fields as BcInfoBean.ShopListBean plus
             * goods_type, yet the two are separate types, so a list of one cannot be passed to a
             * setter that expects the other.
             */
            public static class GoodsListBeanX implements Serializable {
                private String img_url;
                /**
                 * Both prices are text: as Strings "100" compares below "20", so parse them before
                 * deciding which is lower. Double.parseDouble throws NullPointerException on null
                 * and NumberFormatException on non-numeric text.
                 */
                private String shop_price;
                private String discount_price;
                private String goods_name;
                private String goods_id;
                private String goods_type;

                public String getImg_url() {
                    return img_url;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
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

                public String getGoods_type() {
                    return goods_type;
                }

                public void setGoods_type(String goods_type) {
                    this.goods_type = goods_type;
                }

            }

            /**
             * One category entry; sort_id is a String, so "01" and "1" are different keys under
             * equals.
             */
            public static class SortListBean implements Serializable {
                private String sort_icon;
                private String sort_name;
                private String sort_id;

                public String getSort_icon() {
                    return sort_icon;
                }

                public void setSort_icon(String sort_icon) {
                    this.sort_icon = sort_icon;
                }

                public String getSort_name() {
                    return sort_name;
                }

                public void setSort_name(String sort_name) {
                    this.sort_name = sort_name;
                }

                public String getSort_id() {
                    return sort_id;
                }

                public void setSort_id(String sort_id) {
                    this.sort_id = sort_id;
                }

            }

        }

        /**
         * custom_popup_status and custom_popup_detail are stored apart, and nothing here checks
         * the status before the detail is read, so callers decide which to honour and must still
         * handle a null detail.
         */
        public static class OtherInfoBean implements Serializable {
            private DataBean.OtherInfoBean.SaveMoneyInfoBean save_money_info;
            private String custom_popup_status;
            /**
             * Popups stay in the order given; nothing here removes entries with a duplicate
             * banner_id.
             */
            private List<DataBean.OtherInfoBean.PopupListBean> popup_list;
            private DataBean.OtherInfoBean.CustomPopupDetailBean custom_popup_detail;

            public DataBean.OtherInfoBean.SaveMoneyInfoBean getSave_money_info() {
                return save_money_info;
            }

            public void setSave_money_info(DataBean.OtherInfoBean.SaveMoneyInfoBean save_money_info) {
                this.save_money_info = save_money_info;
            }

            public String getCustom_popup_status() {
                return custom_popup_status;
            }

            public void setCustom_popup_status(String custom_popup_status) {
                this.custom_popup_status = custom_popup_status;
            }

            public List<DataBean.OtherInfoBean.PopupListBean> getPopup_list() {
                return popup_list;
            }

            public void setPopup_list(List<DataBean.OtherInfoBean.PopupListBean> popup_list) {
                this.popup_list = popup_list;
            }

            public DataBean.OtherInfoBean.CustomPopupDetailBean getCustom_popup_detail() {
                return custom_popup_detail;
            }

            public void setCustom_popup_detail(DataBean.OtherInfoBean.CustomPopupDetailBean custom_popup_detail) {
                this.custom_popup_detail = custom_popup_detail;
            }

            /**
             * A titled group of ApplicationListBean rows; the title and the list are set
             * separately, so a title can come with a null or empty list.
             */
            public static class CustomPopupDetailBean implements Serializable {
                private String title;
                private List<ApplicationListBean> application_list;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public List<ApplicationListBean> getApplication_list() {
                    return application_list;
                }

                public void setApplication_list(List<ApplicationListBean> application_list) {
                    this.application_list = application_list;
                }

                /**
                 * Each row has an image link and two titles, and second_title may be null whether
                 * or not title is set.
                 */
                public static class ApplicationListBean implements Serializable {
                    private String img_url;
                    private String title;
                    private String second_title;

                    public String getImg_url() {
                        return img_url;
                    }

                    public void setImg_url(String img_url) {
                        this.img_url = img_url;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getSecond_title() {
                        return second_title;
                    }

                    public void setSecond_title(String second_title) {
                        this.second_title = second_title;
                    }

                }

            }

            /**
             * is_subsidy and subsidy_amount are separate Strings with no link enforced, so an
             * amount may be present while the flag says otherwise. Parse the amount before
             * summing: "5" + "3" as Strings gives "53", not 8.
             */
            public static class SaveMoneyInfoBean implements Serializable {
                private String member_navigation_img;
                private String is_subsidy;
                private String subsidy_amount;

                public String getMember_navigation_img() {
                    return member_navigation_img;
                }

                public void setMember_navigation_img(String member_navigation_img) {
                    this.member_navigation_img = member_navigation_img;
                }

                public String getIs_subsidy() {
                    return is_subsidy;
                }

                public void setIs_subsidy(String is_subsidy) {
                    this.is_subsidy = is_subsidy;
                }

                public String getSubsidy_amount() {
                    return subsidy_amount;
                }

                public void setSubsidy_amount(String subsidy_amount) {
                    this.subsidy_amount = subsidy_amount;
                }

            }

            /**
             * Shares all 12 of its field names with SqInfoBean.IndexIconBean, which adds
             * super_script and icon_description; the classes are unrelated, so a handler written
             * for one needs fields copied across before it can take the other.
             */
            public static class PopupListBean implements Serializable {
                private String banner_img;
                /**
                 * banner_type is a String: a switch on it matches by content, but switching on
                 * null throws NullPointerException, so check for null first.
                 */
                private String banner_type;
                private String banner_url;
                private String banner_title;
                /**
                 * goods_id and goods_type are set separately, so a popup may carry an id with a
                 * null type, and code that combines them checks both.
                 */
                private String goods_id;
                private String goods_type;
                /**
                 * appid, path, act_id and work_type are independent text values; this class
                 * requires none of them, so any of them may be null.
                 */
                private String appid;
                private String path;
                private String act_id;
                private String work_type;
                /**
                 * qrcode_show_type is text like banner_type; branching on it needs equals and a
                 * null check first.
                 */
                private String qrcode_show_type;
                private String banner_id;

                public String getBanner_img() {
                    return banner_img;
                }

                public void setBanner_img(String banner_img) {
                    this.banner_img = banner_img;
                }

                public String getBanner_type() {
                    return banner_type;
                }

                public void setBanner_type(String banner_type) {
                    this.banner_type = banner_type;
                }

                public String getBanner_url() {
                    return banner_url;
                }

                public void setBanner_url(String banner_url) {
                    this.banner_url = banner_url;
                }

                public String getBanner_title() {
                    return banner_title;
                }

                public void setBanner_title(String banner_title) {
                    this.banner_title = banner_title;
                }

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

                public String getAppid() {
                    return appid;
                }

                public void setAppid(String appid) {
                    this.appid = appid;
                }

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }

                public String getAct_id() {
                    return act_id;
                }

                public void setAct_id(String act_id) {
                    this.act_id = act_id;
                }

                public String getWork_type() {
                    return work_type;
                }

                public void setWork_type(String work_type) {
                    this.work_type = work_type;
                }

                public String getQrcode_show_type() {
                    return qrcode_show_type;
                }

                public void setQrcode_show_type(String qrcode_show_type) {
                    this.qrcode_show_type = qrcode_show_type;
                }

                public String getBanner_id() {
                    return banner_id;
                }

                public void setBanner_id(String banner_id) {
                    this.banner_id = banner_id;
                }

            }

        }

        /**
         * Wraps only the index_icon list; getIndex_icon returns null, not an empty list, until a
         * list is set.
         */
        public static class SqInfoBean implements Serializable {
            private List<IndexIconBean> index_icon;

            public List<IndexIconBean> getIndex_icon() {
                return index_icon;
            }

            public void setIndex_icon(List<IndexIconBean> index_icon) {
                this.index_icon = index_icon;
            }

            public static class IndexIconBean implements Serializable {
                private String banner_img;
                /**
                 * super_script and icon_description exist only on this class and not on
                 * PopupListBean.
                 */
                private String super_script;
                private String banner_title;
                private String icon_description;
                private String banner_type;
                /**
                 * banner_url and goods_id are unrelated fields; the class does not choose between
                 * them, so callers pick which one to use for each entry.
                 */
                private String banner_url;
                private String goods_id;
                private String goods_type;
                private String appid;
                private String path;
                private String act_id;
                private String work_type;
                private String qrcode_show_type;
                private String banner_id;

                public String getBanner_img() {
                    return banner_img;
                }

                public void setBanner_img(String banner_img) {
                    this.banner_img = banner_img;
                }

                public String getSuper_script() {
                    return super_script;
                }

                public void setSuper_script(String super_script) {
                    this.super_script = super_script;
                }

                public String getBanner_title() {
                    return banner_title;
                }

                public void setBanner_title(String banner_title) {
                    this.banner_title = banner_title;
                }

                public String getIcon_description() {
                    return icon_description;
                }

                public void setIcon_description(String icon_description) {
                    this.icon_description = icon_description;
                }

                public String getBanner_type() {
                    return banner_type;
                }

                public void setBanner_type(String banner_type) {
                    this.banner_type = banner_type;
                }

                public String getBanner_url() {
                    return banner_url;
                }

                public void setBanner_url(String banner_url) {
                    this.banner_url = banner_url;
                }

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

                public String getAppid() {
                    return appid;
                }

                public void setAppid(String appid) {
                    this.appid = appid;
                }

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }

                public String getAct_id() {
                    return act_id;
                }

                public void setAct_id(String act_id) {
                    this.act_id = act_id;
                }

                public String getWork_type() {
                    return work_type;
                }

                public void setWork_type(String work_type) {
                    this.work_type = work_type;
                }

                public String getQrcode_show_type() {
                    return qrcode_show_type;
                }

                public void setQrcode_show_type(String qrcode_show_type) {
                    this.qrcode_show_type = qrcode_show_type;
                }

                public String getBanner_id() {
                    return banner_id;
                }

                public void setBanner_id(String banner_id) {
                    this.banner_id = banner_id;
                }

            }

        }

        /**
         * Three header strings describe a section whose rows live in shop_list; the headers are
         * set independently, so a section may have a title while shop_list is null or empty.
         */
        public static class BcInfoBean implements Serializable {
            private String module_icon;
            private String module_topics;
            private String module_desc;
            private List<ShopListBean> shop_list;

            public String getModule_icon() {
                return module_icon;
            }

            public void setModule_icon(String module_icon) {
                this.module_icon = module_icon;
            }

            public String getModule_topics() {
                return module_topics;
            }

            public void setModule_topics(String module_topics) {
                this.module_topics = module_topics;
            }

            public String getModule_desc() {
                return module_desc;
            }

            public void setModule_desc(String module_desc) {
                this.module_desc = module_desc;
            }

            public List<ShopListBean> getShop_list() {
                return shop_list;
            }

            public void setShop_list(List<ShopListBean> shop_list) {
                this.shop_list = shop_list;
            }

            /**
             * Holds no goods_type, unlike GoodsListBeanX, so code that needs the type cannot read
             * it from these rows.
             */
            public static class ShopListBean implements Serializable {
                private String goods_id;
                private String goods_name;
                private String img_url;
                private String shop_price;
                /**
                 * Both prices are kept as the text given; nothing checks that discount_price is
                 * below shop_price.
                 */
                private String discount_price;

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

                public String getImg_url() {
                    return img_url;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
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

            }

        }

        /**
         * Declares no fields, so an instance holds no data; delivery_notice uses plain Strings
         * instead of this type.
         */
        public static class DeliveryNoticeBean implements Serializable {
        }

        /**
         * Getting to the link takes two null checks, one after getTxp_info() and one after
         * getAdvert_info(), before getLocation_url() can be called.
         */
        public static class TxpInfoBean implements Serializable {
            private DataBean.TxpInfoBean.AdvertInfoBean advert_info;

            public DataBean.TxpInfoBean.AdvertInfoBean getAdvert_info() {
                return advert_info;
            }

            public void setAdvert_info(DataBean.TxpInfoBean.AdvertInfoBean advert_info) {
                this.advert_info = advert_info;
            }

            public static class AdvertInfoBean implements Serializable {
                /**
                 * Stored as plain text; nothing here checks or parses it as a URL.
                 */
                private String location_url;

                public String getLocation_url() {
                    return location_url;
                }

                public void setLocation_url(String location_url) {
                    this.location_url = location_url;
                }

            }

        }

    }
}
