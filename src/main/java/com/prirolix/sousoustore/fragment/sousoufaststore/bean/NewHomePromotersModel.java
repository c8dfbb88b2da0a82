/*
 * Models a nested, serializable tree of plain getters and setters. The root holds one DataBean,
 * which splits into two sections, BodyBean and BodyTwoBean, plus two strings. BodyBean gathers a
 * goods list, an article list and three nested records; BodyTwoBean gathers an invite record with
 * its own list, a second record type and one string. Data is reached only by walking down through
 * getters, and any of them may return null because nothing is set by default. Every scalar field
 * is a String, so callers parse values wherever numbers or flags are needed.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.bean;

import java.io.Serializable;
import java.util.List;

public class NewHomePromotersModel implements Serializable {
    /**
     * Sole entry point to the tree. It is null until setData runs, so readers must check it before
     * descending.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole subtree at once; nothing is merged with the previous DataBean.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Shared container for both sections. Nested types are written with full paths such as
     * DataBean.BodyBean.WxDataBean because BodyBean and BodyTwoBean each declare their own
     * WxDataBean, and the full path keeps the two apart.
     */
    public static class DataBean implements Serializable {
        /**
         * body_two and body are set independently, so either can be null while the other is
         * filled.
         */
        private DataBean.BodyTwoBean body_two;
        private DataBean.BodyBean body;
        /**
         * Kept as raw text; no allowed values are checked here.
         */
        private String user_type;
        private String title;

        public DataBean.BodyTwoBean getBody_two() {
            return body_two;
        }

        /**
         * Stores the given section by reference, so later changes to that object show up through
         * getBody_two.
         */
        public void setBody_two(DataBean.BodyTwoBean body_two) {
            this.body_two = body_two;
        }

        public DataBean.BodyBean getBody() {
            return body;
        }

        public void setBody(DataBean.BodyBean body) {
            this.body = body;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Mixes scalar strings with two lists and three nested records, any of which may be null.
         * The lists are stored and returned by reference, so edits made through a getter change
         * this bean.
         */
        public static class BodyBean implements Serializable {
            private String article_url;
            /**
             * Elements are GoodsListBean records. An empty list and null are distinct states, and
             * the bean never turns one into the other.
             */
            private List<DataBean.BodyBean.GoodsListBean> goods_list;
            private String upgrade_desc;
            /**
             * A single record, not a list; null unless setMy_fans_data has run.
             */
            private DataBean.BodyBean.MyFansDataBean my_fans_data;
            private DataBean.BodyBean.MyFansIncomeBean my_fans_income;
            private List<DataBean.BodyBean.ArticleListBean> article_list;
            /**
             * This is BodyBean's own WxDataBean type, with is_show, slogan, propagate_url and
             * wx_account. It is not interchangeable with the type of the same name in BodyTwoBean.
             */
            private DataBean.BodyBean.WxDataBean wx_data;
            private String act_id;

            public String getArticle_url() {
                return article_url;
            }

            public void setArticle_url(String article_url) {
                this.article_url = article_url;
            }

            public List<DataBean.BodyBean.GoodsListBean> getGoods_list() {
                return goods_list;
            }

            /**
             * Stores the caller's list directly, so later changes to that list are visible here.
             */
            public void setGoods_list(List<DataBean.BodyBean.GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            public String getUpgrade_desc() {
                return upgrade_desc;
            }

            public void setUpgrade_desc(String upgrade_desc) {
                this.upgrade_desc = upgrade_desc;
            }

            public DataBean.BodyBean.MyFansDataBean getMy_fans_data() {
                return my_fans_data;
            }

            public void setMy_fans_data(DataBean.BodyBean.MyFansDataBean my_fans_data) {
                this.my_fans_data = my_fans_data;
            }

            public DataBean.BodyBean.MyFansIncomeBean getMy_fans_income() {
                return my_fans_income;
            }

            public void setMy_fans_income(DataBean.BodyBean.MyFansIncomeBean my_fans_income) {
                this.my_fans_income = my_fans_income;
            }

            public List<DataBean.BodyBean.ArticleListBean> getArticle_list() {
                return article_list;
            }

            /**
             * Like setGoods_list, keeps a reference rather than a copy.
             */
            public void setArticle_list(List<DataBean.BodyBean.ArticleListBean> article_list) {
                this.article_list = article_list;
            }

            public DataBean.BodyBean.WxDataBean getWx_data() {
                return wx_data;
            }

            public void setWx_data(DataBean.BodyBean.WxDataBean wx_data) {
                this.wx_data = wx_data;
            }

            public String getAct_id() {
                return act_id;
            }

            public void setAct_id(String act_id) {
                this.act_id = act_id;
            }

            /**
             * One article entry with five string fields. pageviews is kept as text, so a value
             * such as "1024" must be parsed before it is compared numerically; compared as
             * strings, "900" sorts after "1024".
             */
            public static class ArticleListBean implements Serializable {
                private String id;
                private String img_url;
                private String title;
                private String pageviews;
                /**
                 * Holds its own article_url, separate from BodyBean's article_url; the bean does
                 * not link the two.
                 */
                private String article_url;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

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

                public String getPageviews() {
                    return pageviews;
                }

                public void setPageviews(String pageviews) {
                    this.pageviews = pageviews;
                }

                public String getArticle_url() {
                    return article_url;
                }

                public void setArticle_url(String article_url) {
                    this.article_url = article_url;
                }

            }

            /**
             * One goods entry with thirteen string fields and a nested WorkDetailBean.
             * goods_price, coupon_after_price and coupon_discount are three independent strings,
             * and nothing here derives one from the others, so they may disagree if they are set
             * that way.
             */
            public static class GoodsListBean implements Serializable {
                private String img_url;
                /**
                 * May be null even when the rest of the entry is filled, so check it before
                 * reading its fields.
                 */
                private DataBean.BodyBean.GoodsListBean.WorkDetailBean work_detail;
                private String sold_quantity;
                private String bonus_promotion;
                private String share_promotion;
                private String coupon_after_price;
                private String goods_price;
                private String goods_name;
                private String price_desc;
                private String mall_name;
                private String coupon_discount;
                /**
                 * Stored as text; no set of allowed values is enforced here.
                 */
                private String quota_status;
                private String goods_id;
                private String goods_type;

                public String getImg_url() {
                    return img_url;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
                }

                public DataBean.BodyBean.GoodsListBean.WorkDetailBean getWork_detail() {
                    return work_detail;
                }

                public void setWork_detail(DataBean.BodyBean.GoodsListBean.WorkDetailBean work_detail) {
                    this.work_detail = work_detail;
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

                public String getShare_promotion() {
                    return share_promotion;
                }

                public void setShare_promotion(String share_promotion) {
                    this.share_promotion = share_promotion;
                }

                public String getCoupon_after_price() {
                    return coupon_after_price;
                }

                public void setCoupon_after_price(String coupon_after_price) {
                    this.coupon_after_price = coupon_after_price;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getPrice_desc() {
                    return price_desc;
                }

                public void setPrice_desc(String price_desc) {
                    this.price_desc = price_desc;
                }

                public String getMall_name() {
                    return mall_name;
                }

                public void setMall_name(String mall_name) {
                    this.mall_name = mall_name;
                }

                public String getCoupon_discount() {
                    return coupon_discount;
                }

                public void setCoupon_discount(String coupon_discount) {
                    this.coupon_discount = coupon_discount;
                }

                public String getQuota_status() {
                    return quota_status;
                }

                public void setQuota_status(String quota_status) {
                    this.quota_status = quota_status;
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

                /**
                 * Four strings nested under a goods entry. icon_2 and work_img are separate
                 * fields, and an empty one is never filled from the other.
                 */
                public static class WorkDetailBean implements Serializable {
                    private String icon_2;
                    private String work_name;
                    private String work_type;
                    private String work_img;

                    public String getIcon_2() {
                        return icon_2;
                    }

                    public void setIcon_2(String icon_2) {
                        this.icon_2 = icon_2;
                    }

                    public String getWork_name() {
                        return work_name;
                    }

                    public void setWork_name(String work_name) {
                        this.work_name = work_name;
                    }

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

                }

            }

            /**
             * Four string fields. is_show_group is text rather than a boolean, so a check has to
             * compare its string value. fans_num and fans_num_group are independent, and no total
             * is kept here.
             */
            public static class MyFansDataBean implements Serializable {
                private String card_num;
                private String fans_num;
                private String fans_num_group;
                private String is_show_group;

                public String getCard_num() {
                    return card_num;
                }

                public void setCard_num(String card_num) {
                    this.card_num = card_num;
                }

                public String getFans_num() {
                    return fans_num;
                }

                public void setFans_num(String fans_num) {
                    this.fans_num = fans_num;
                }

                public String getFans_num_group() {
                    return fans_num_group;
                }

                public void setFans_num_group(String fans_num_group) {
                    this.fans_num_group = fans_num_group;
                }

                public String getIs_show_group() {
                    return is_show_group;
                }

                public void setIs_show_group(String is_show_group) {
                    this.is_show_group = is_show_group;
                }

            }

            /**
             * Five string fields, with no arithmetic done in this bean. Joining commission values
             * as strings gives text, not a sum: "1.50" + "2.25" yields "1.502.25", so parse them
             * before adding.
             */
            public static class MyFansIncomeBean implements Serializable {
                private String commission_account_sum;
                private String commission_total;
                private String commission_total_two;
                /**
                 * A flag kept as text, as is is_show_commission_total; compare their string values
                 * rather than expecting a boolean.
                 */
                private String is_add_commission;
                private String is_show_commission_total;

                public String getCommission_account_sum() {
                    return commission_account_sum;
                }

                public void setCommission_account_sum(String commission_account_sum) {
                    this.commission_account_sum = commission_account_sum;
                }

                public String getCommission_total() {
                    return commission_total;
                }

                public void setCommission_total(String commission_total) {
                    this.commission_total = commission_total;
                }

                public String getCommission_total_two() {
                    return commission_total_two;
                }

                public void setCommission_total_two(String commission_total_two) {
                    this.commission_total_two = commission_total_two;
                }

                public String getIs_add_commission() {
                    return is_add_commission;
                }

                public void setIs_add_commission(String is_add_commission) {
                    this.is_add_commission = is_add_commission;
                }

                public String getIs_show_commission_total() {
                    return is_show_commission_total;
                }

                public void setIs_show_commission_total(String is_show_commission_total) {
                    this.is_show_commission_total = is_show_commission_total;
                }

            }

            /**
             * Distinct from BodyTwoBean.WxDataBean despite the same simple name; wx_account is the
             * only field the two share.
             */
            public static class WxDataBean implements Serializable {
                /**
                 * Flag kept as text; callers compare its string value.
                 */
                private String is_show;
                private String slogan;
                private String propagate_url;
                private String wx_account;

                public String getIs_show() {
                    return is_show;
                }

                public void setIs_show(String is_show) {
                    this.is_show = is_show;
                }

                public String getSlogan() {
                    return slogan;
                }

                public void setSlogan(String slogan) {
                    this.slogan = slogan;
                }

                public String getPropagate_url() {
                    return propagate_url;
                }

                public void setPropagate_url(String propagate_url) {
                    this.propagate_url = propagate_url;
                }

                public String getWx_account() {
                    return wx_account;
                }

                public void setWx_account(String wx_account) {
                    this.wx_account = wx_account;
                }

            }

        }

        /**
         * Second section of DataBean: an invite record, its own WxDataBean and one string. Its
         * fields are independent of BodyBean, so the two sections may carry different wx_account
         * values.
         */
        public static class BodyTwoBean implements Serializable {
            private DataBean.BodyTwoBean.InviteDataBean invite_data;
            private DataBean.BodyTwoBean.WxDataBean wx_data;
            private String img_url_two;

            public DataBean.BodyTwoBean.InviteDataBean getInvite_data() {
                return invite_data;
            }

            public void setInvite_data(DataBean.BodyTwoBean.InviteDataBean invite_data) {
                this.invite_data = invite_data;
            }

            public DataBean.BodyTwoBean.WxDataBean getWx_data() {
                return wx_data;
            }

            public void setWx_data(DataBean.BodyTwoBean.WxDataBean wx_data) {
                this.wx_data = wx_data;
            }

            public String getImg_url_two() {
                return img_url_two;
            }

            public void setImg_url_two(String img_url_two) {
                this.img_url_two = img_url_two;
            }

            /**
             * Eight scalar strings plus one nested list. is_finish is stored as text rather than a
             * boolean.
             */
            public static class InviteDataBean implements Serializable {
                /**
                 * Stored and returned by reference like the other lists in this tree; null and
                 * empty are different states.
                 */
                private List<DataBean.BodyTwoBean.InviteDataBean.InviteListBean> invite_list;
                private String share_url;
                private String share_img_url;
                private String share_title;
                private String share_desc;
                private String is_finish;
                /**
                 * title and desc here are separate from the fields of the same name in DataBean
                 * and in BodyTwoBean.WxDataBean; each setter touches only its own object.
                 */
                private String title;
                private String desc;
                private String button_desc;

                public List<DataBean.BodyTwoBean.InviteDataBean.InviteListBean> getInvite_list() {
                    return invite_list;
                }

                /**
                 * Keeps the caller's list itself, so adding entries to it afterwards changes this
                 * record.
                 */
                public void setInvite_list(List<DataBean.BodyTwoBean.InviteDataBean.InviteListBean> invite_list) {
                    this.invite_list = invite_list;
                }

                public String getShare_url() {
                    return share_url;
                }

                public void setShare_url(String share_url) {
                    this.share_url = share_url;
                }

                public String getShare_img_url() {
                    return share_img_url;
                }

                public void setShare_img_url(String share_img_url) {
                    this.share_img_url = share_img_url;
                }

                public String getShare_title() {
                    return share_title;
                }

                public void setShare_title(String share_title) {
                    this.share_title = share_title;
                }

                public String getShare_desc() {
                    return share_desc;
                }

                public void setShare_desc(String share_desc) {
                    this.share_desc = share_desc;
                }

                public String getIs_finish() {
                    return is_finish;
                }

                public void setIs_finish(String is_finish) {
                    this.is_finish = is_finish;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getButton_desc() {
                    return button_desc;
                }

                public void setButton_desc(String button_desc) {
                    this.button_desc = button_desc;
                }

                /**
                 * One entry of the invite list with three strings. is_invite is a text flag, not a
                 * boolean.
                 */
                public static class InviteListBean implements Serializable {
                    private String is_invite;
                    private String img_url;
                    private String nickname;

                    public String getIs_invite() {
                        return is_invite;
                    }

                    public void setIs_invite(String is_invite) {
                        this.is_invite = is_invite;
                    }

                    public String getImg_url() {
                        return img_url;
                    }

                    public void setImg_url(String img_url) {
                        this.img_url = img_url;
                    }

                    public String getNickname() {
                        return nickname;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }

                }

            }

            /**
             * Shares only its simple name with BodyBean.WxDataBean. It is a separate type, so code
             * written for one cannot accept the other without copying fields across.
             */
            public static class WxDataBean implements Serializable {
                /**
                 * Has no counterpart in BodyBean.WxDataBean, which holds propagate_url and slogan
                 * instead.
                 */
                private String qrcode_url;
                private String wx_account;
                private String title;
                private String desc;

                public String getQrcode_url() {
                    return qrcode_url;
                }

                public void setQrcode_url(String qrcode_url) {
                    this.qrcode_url = qrcode_url;
                }

                public String getWx_account() {
                    return wx_account;
                }

                public void setWx_account(String wx_account) {
                    this.wx_account = wx_account;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDesc() {
                    return desc;
                }

                /**
                 * Sets only this record's desc; InviteDataBean.desc is unaffected.
                 */
                public void setDesc(String desc) {
                    this.desc = desc;
                }

            }

        }

    }
}
