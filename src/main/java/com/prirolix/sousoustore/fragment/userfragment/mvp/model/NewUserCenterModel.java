/*
 * Holds one reply for the user centre page as plain mutable beans: a status code rt, an error text
 * and one DataBean that groups seven parts. The nested beans have no logic. Every getter returns
 * its field as stored and every setter replaces it, so nothing is copied, checked or computed
 * here. Any part that is never set stays null, or 0 for rt. Callers walk from getData() down to
 * the nested bean they need and must check each step for null.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * User centre page: user header, money figures, fans adverts, tool grid, commission cards and banners.
 */
public class NewUserCenterModel {

    /**
     * rt is a primitive int, so a reply that never sets it reads as 0, not as missing; an explicit
     * 0 cannot be told apart from an absent status.
     */
    private int rt;
    /**
     * error stays null unless set. It is kept alongside data rather than replacing it, so both can
     * hold values at the same time.
     */
    private String error;
    /**
     * data is null until setData is called, so getData().getUser_info() throws
     * NullPointerException on a reply without a data part.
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

    /**
     * Groups the seven page parts: four single beans (user, money, fans, other) and three lists
     * (tools, commission cards, banners). Each part is independent, so a null in one says nothing
     * about the others.
     */
    public static class DataBean {

        private UserInfoBean user_info;
        private MoneyInfoBean money_info;
        private FansInfoBean fans_info;
        private OtherInfoBean other_info;
        /**
         * Like the other two lists, tools_info is null, not empty, when never set, so a loop over
         * getTools_info() needs a null check first.
         */
        private List<ToolsInfoBean> tools_info;
        private List<ComsionInfoBean> comsion_info;
        private List<BannerInfoBean> banner_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public MoneyInfoBean getMoney_info() {
            return money_info;
        }

        public void setMoney_info(MoneyInfoBean money_info) {
            this.money_info = money_info;
        }

        public FansInfoBean getFans_info() {
            return fans_info;
        }

        public void setFans_info(FansInfoBean fans_info) {
            this.fans_info = fans_info;
        }

        public OtherInfoBean getOther_info() {
            return other_info;
        }

        public void setOther_info(OtherInfoBean other_info) {
            this.other_info = other_info;
        }

        /**
         * Returns the stored list itself, so adding to or removing from it changes this bean's
         * contents as well.
         */
        public List<ToolsInfoBean> getTools_info() {
            return tools_info;
        }

        /**
         * Stores the caller's list reference without copying, so later changes the caller makes to
         * that list show through this bean.
         */
        public void setTools_info(List<ToolsInfoBean> tools_info) {
            this.tools_info = tools_info;
        }

        public List<ComsionInfoBean> getComsion_info() {
            return comsion_info;
        }

        public void setComsion_info(List<ComsionInfoBean> comsion_info) {
            this.comsion_info = comsion_info;
        }

        public List<BannerInfoBean> getBanner_info() {
            return banner_info;
        }

        public void setBanner_info(List<BannerInfoBean> banner_info) {
            this.banner_info = banner_info;
        }

        /**
         * Header fields of the user, all text. jump_type is a String, so any routing on it
         * compares text with equals, not ==.
         */
        public static class UserInfoBean {

            private String avatar;
            private String nickname;
            private String iden_image;
            private String franchises;
            private String jump_type;
            private String jump_link;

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

            public String getIden_image() {
                return iden_image;
            }

            public void setIden_image(String iden_image) {
                this.iden_image = iden_image;
            }

            public String getFranchises() {
                return franchises;
            }

            public void setFranchises(String franchises) {
                this.franchises = franchises;
            }

            public String getJump_type() {
                return jump_type;
            }

            public void setJump_type(String jump_type) {
                this.jump_type = jump_type;
            }

            public String getJump_link() {
                return jump_link;
            }

            public void setJump_link(String jump_link) {
                this.jump_link = jump_link;
            }

        }

        /**
         * This is the only nested bean that implements Serializable. Its three fields are Strings,
         * which are serializable, so it can be written out on its own while the enclosing DataBean
         * cannot. No serialVersionUID is declared, so the JVM derives one from the class shape;
         * adding or changing members makes older serialized forms unreadable.
         */
        public static class MoneyInfoBean implements Serializable {

            /**
             * Money amounts are held as text, not numbers. Any sum or comparison must parse them
             * first and handle bad values: Double.parseDouble("12.50") gives 12.5, while null
             * throws NullPointerException and non-numeric text throws NumberFormatException.
             */
            private String card_money;
            private String wallet_balance;
            private String contribution_value;

            public String getCard_money() {
                return card_money;
            }

            public void setCard_money(String card_money) {
                this.card_money = card_money;
            }

            public String getWallet_balance() {
                return wallet_balance;
            }

            public void setWallet_balance(String wallet_balance) {
                this.wallet_balance = wallet_balance;
            }

            public String getContribution_value() {
                return contribution_value;
            }

            public void setContribution_value(String contribution_value) {
                this.contribution_value = contribution_value;
            }

        }

        public static class FansInfoBean {

            private String fans_num_desc;
            /**
             * Holds plain strings with no nested bean. The list may be null or empty, and both
             * cases need handling before indexing, since get(0) on an empty list throws
             * IndexOutOfBoundsException.
             */
            private List<String> fans_advert;

            public String getFans_num_desc() {
                return fans_num_desc;
            }

            public void setFans_num_desc(String fans_num_desc) {
                this.fans_num_desc = fans_num_desc;
            }

            public List<String> getFans_advert() {
                return fans_advert;
            }

            public void setFans_advert(List<String> fans_advert) {
                this.fans_advert = fans_advert;
            }

        }

        public static class OtherInfoBean {

            /**
             * All four fields are text, including the two show_type values. A comparison such as
             * "1".equals(getQrcode_show_type()) is null-safe, while calling equals on the getter's
             * result throws when it is null.
             */
            private String member_rank;
            private String company_tel;
            private String qrcode_show_type;
            private String contribution_show_type;

            public String getMember_rank() {
                return member_rank;
            }

            public void setMember_rank(String member_rank) {
                this.member_rank = member_rank;
            }

            public String getCompany_tel() {
                return company_tel;
            }

            public void setCompany_tel(String company_tel) {
                this.company_tel = company_tel;
            }

            public String getQrcode_show_type() {
                return qrcode_show_type;
            }

            public void setQrcode_show_type(String qrcode_show_type) {
                this.qrcode_show_type = qrcode_show_type;
            }

            public String getContribution_show_type() {
                return contribution_show_type;
            }

            public void setContribution_show_type(String contribution_show_type) {
                this.contribution_show_type = contribution_show_type;
            }

        }

        /**
         * One tool of the grid; type "1"-"11" picks the screen, jump_url is used by type "10".
         */
        public static class ToolsInfoBean {

            /**
             * type is exact text, so "10", "10 " and "010" are three different values and
             * comparisons must match the string exactly.
             */
            private String type;
            private String name;
            private String icon;
            private String jump_url;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getJump_url() {
                return jump_url;
            }

            public void setJump_url(String jump_url) {
                this.jump_url = jump_url;
            }

        }

        /**
         * One commission card of four text fields. The card list keeps the order it was given, and
         * nothing here requires the type, title, message or image to be set.
         */
        public static class ComsionInfoBean {

            private String comsion_type;
            private String comsion_title;
            private String comsion_msg;
            private String comsion_img;

            public String getComsion_type() {
                return comsion_type;
            }

            public void setComsion_type(String comsion_type) {
                this.comsion_type = comsion_type;
            }

            public String getComsion_title() {
                return comsion_title;
            }

            public void setComsion_title(String comsion_title) {
                this.comsion_title = comsion_title;
            }

            public String getComsion_msg() {
                return comsion_msg;
            }

            public void setComsion_msg(String comsion_msg) {
                this.comsion_msg = comsion_msg;
            }

            public String getComsion_img() {
                return comsion_img;
            }

            public void setComsion_img(String comsion_img) {
                this.comsion_img = comsion_img;
            }

        }

        /**
         * banner_type is numeric text, parsed before routing.
         */
        public static class BannerInfoBean {

            /**
             * If banner_type is null or non-numeric text, Integer.parseInt throws
             * NumberFormatException, so parsing it needs a guard or a catch.
             */
            private String banner_type;
            private String banner_img;
            private String banner_url;

            public String getBanner_type() {
                return banner_type;
            }

            public void setBanner_type(String banner_type) {
                this.banner_type = banner_type;
            }

            public String getBanner_img() {
                return banner_img;
            }

            public void setBanner_img(String banner_img) {
                this.banner_img = banner_img;
            }

            public String getBanner_url() {
                return banner_url;
            }

            public void setBanner_url(String banner_url) {
                this.banner_url = banner_url;
            }

        }
    }
}
