/*
 * Carries the member-center page response: besides the result code, error text and two time
 * values, data holds one DataBean with an invite flag, the card on offer, five banner image URLs
 * and a list of member income entries. Every nested bean implements Serializable, so the whole
 * tree can pass through Java serialization, and any nested type added later would need it too.
 * Each field inside data is a String, a bean or a list, prices and money included, and the class
 * does no parsing or checking, so empty, null or malformed values reach whatever reads them
 * unchanged.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * 新会员中心（购卡升级）页的数据返回。
 */
public class SmNewMemberCenterModel implements Serializable {

    private int rt;
    private String error;
    private double _enter_time;
    private double _quit_time;
    /**
     * A single object rather than a list as in SmMyPurchaseOrderModel, so code handling both
     * responses cannot share one accessor type for data.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * user_invite 为 "1" 表示用户已有邀请人。
     */
    public static class DataBean implements Serializable {

        /**
         * Held as text, so a check compares strings, for example TextUtils.equals("1", value),
         * which treats null as a non-match instead of throwing.
         */
        private String user_invite;
        /**
         * card_data and img_data each stay null when never set; no defaults are supplied.
         */
        private CardDataBean card_data;
        private ImgDataBean img_data;
        /**
         * Null until set and possibly empty; the setter stores the given list itself, in the order
         * it was built.
         */
        private List<MembersIncomeListBean> members_income_list;

        public String getUser_invite() {
            return user_invite;
        }

        public void setUser_invite(String user_invite) {
            this.user_invite = user_invite;
        }

        public CardDataBean getCard_data() {
            return card_data;
        }

        public void setCard_data(CardDataBean card_data) {
            this.card_data = card_data;
        }

        public ImgDataBean getImg_data() {
            return img_data;
        }

        public void setImg_data(ImgDataBean img_data) {
            this.img_data = img_data;
        }

        public List<MembersIncomeListBean> getMembers_income_list() {
            return members_income_list;
        }

        public void setMembers_income_list(List<MembersIncomeListBean> members_income_list) {
            this.members_income_list = members_income_list;
        }

        /**
         * 推广卡信息，customer_mobile 是客服电话。
         */
        public static class CardDataBean implements Serializable {

            private String img_url;
            private String title;
            private String desc;
            private String card_price;
            private String customer_mobile;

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

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getCard_price() {
                return card_price;
            }

            public void setCard_price(String card_price) {
                this.card_price = card_price;
            }

            public String getCustomer_mobile() {
                return customer_mobile;
            }

            public void setCustomer_mobile(String customer_mobile) {
                this.customer_mobile = customer_mobile;
            }
        }

        /**
         * 页面上五块宣传图，为空时隐藏对应图片。
         */
        public static class ImgDataBean implements Serializable {

            /**
             * Five fixed slots rather than a list, so a sixth image needs a new field with
             * accessors here and a matching view on the page.
             */
            private String img1;
            private String img2;
            private String img3;
            private String img4;
            private String img5;

            public String getImg1() {
                return img1;
            }

            public void setImg1(String img1) {
                this.img1 = img1;
            }

            public String getImg2() {
                return img2;
            }

            public void setImg2(String img2) {
                this.img2 = img2;
            }

            public String getImg3() {
                return img3;
            }

            public void setImg3(String img3) {
                this.img3 = img3;
            }

            public String getImg4() {
                return img4;
            }

            public void setImg4(String img4) {
                this.img4 = img4;
            }

            public String getImg5() {
                return img5;
            }

            public void setImg5(String img5) {
                this.img5 = img5;
            }
        }

        /**
         * 轮播展示的一条推广员收益。
         */
        public static class MembersIncomeListBean implements Serializable {

            private String avatar;
            private String nickname;
            /**
             * Stays a String with no numeric form, so any total or comparison of these entries
             * must parse it first.
             */
            private String money;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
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
