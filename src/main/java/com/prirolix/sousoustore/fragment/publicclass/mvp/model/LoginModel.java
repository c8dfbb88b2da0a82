/*
 * Holds the sign-in reply as plain getters and setters. rt and error sit beside a DataBean
 * carrying the user's id and token, contact and profile fields, a position and several flag and
 * tag fields. Nothing here parses, checks or converts: each setter stores its argument and each
 * getter returns it. The field types differ in ways callers must follow. is_join, tag_type and
 * tag_money are ints. is_open_souchat, is_activation_page, longitude and latitude are Strings, so
 * those flags and coordinates must be parsed before numeric use.
 */
package com.prirolix.sousoustore.fragment.publicclass.mvp.model;

/**
 * Sign-in reply: the user's identity, token and the flags that pick the screens after sign-in.
 */
public class LoginModel {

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

        /**
         * fans_id and fans_token have separate setters, so updating one leaves the other as it
         * was.
         */
        private String fans_id;
        private String fans_token;
        private String mobile;
        private String nickname;
        private String avatar;
        private String sex;
        private String user_type;
        private String member_rank;
        /**
         * Coordinates are held as Strings. Parse them before numeric use, and expect
         * Double.parseDouble to throw on empty or null text.
         */
        private String longitude;
        private String latitude;
        /**
         * An int flag, while the other is_ flags below are Strings, so each must be compared with
         * a value of its own type.
         */
        private int is_join;
        private String is_open_souchat;
        private String is_activation_page;
        /**
         * tag_type and tag_money are primitive ints, so when never set they read as 0 rather than
         * null.
         */
        private int tag_type;
        private int tag_money;
        /**
         * tag_url stays null when never set, unlike the int tag fields beside it.
         */
        private String tag_url;

        public String getFans_id() {
            return fans_id;
        }

        public void setFans_id(String fans_id) {
            this.fans_id = fans_id;
        }

        public String getFans_token() {
            return fans_token;
        }

        public void setFans_token(String fans_token) {
            this.fans_token = fans_token;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getMember_rank() {
            return member_rank;
        }

        public void setMember_rank(String member_rank) {
            this.member_rank = member_rank;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public int getIs_join() {
            return is_join;
        }

        public void setIs_join(int is_join) {
            this.is_join = is_join;
        }

        public String getIs_open_souchat() {
            return is_open_souchat;
        }

        public void setIs_open_souchat(String is_open_souchat) {
            this.is_open_souchat = is_open_souchat;
        }

        public String getIs_activation_page() {
            return is_activation_page;
        }

        public void setIs_activation_page(String is_activation_page) {
            this.is_activation_page = is_activation_page;
        }

        public int getTag_type() {
            return tag_type;
        }

        public void setTag_type(int tag_type) {
            this.tag_type = tag_type;
        }

        public int getTag_money() {
            return tag_money;
        }

        public void setTag_money(int tag_money) {
            this.tag_money = tag_money;
        }

        public String getTag_url() {
            return tag_url;
        }

        public void setTag_url(String tag_url) {
            this.tag_url = tag_url;
        }

    }
}
