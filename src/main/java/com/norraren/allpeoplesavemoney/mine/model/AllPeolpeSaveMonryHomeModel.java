/*
 * Serializable model of the mobile-check login response: an rt code, error text and two timing
 * doubles at the top level, plus a data object holding a check status and an optional user detail
 * with token, avatar and nickname. Values are stored and returned unchanged; nothing here
 * interprets rt or check_status.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;

/**
 * 首页校验手机号登录（APSM_CheckMobile_LOGIN）的返回。
 */
public class AllPeolpeSaveMonryHomeModel implements Serializable {

    /**
     * A primitive int, so it is 0 when never set, and an absent rt cannot be told apart from 0.
     */
    private int rt;
    private String error;
    /**
     * Both timing doubles default to 0.0 when never set; their accessors keep the leading
     * underscore in their names.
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
     * check_status 为 "1" 时表示手机号已登录，user_detail 里带回用户 token、头像和昵称。
     */
    public static class DataBean implements Serializable {

        /**
         * A String, so callers must compare it as text with equals, such as "1".equals(value), not
         * with == or as a number.
         */
        private String check_status;
        /**
         * Null until set; check it before reading the token, avatar or nickname.
         */
        private UserDetailBean user_detail;

        public String getCheck_status() {
            return check_status;
        }

        public void setCheck_status(String check_status) {
            this.check_status = check_status;
        }

        public UserDetailBean getUser_detail() {
            return user_detail;
        }

        public void setUser_detail(UserDetailBean user_detail) {
            this.user_detail = user_detail;
        }

        public static class UserDetailBean implements Serializable {

            /**
             * Held as a plain String in a Serializable object, so serializing this model carries
             * the token with it.
             */
            private String user_token;
            private String avatar;
            private String nickname;

            public String getUser_token() {
                return user_token;
            }

            public void setUser_token(String user_token) {
                this.user_token = user_token;
            }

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
        }
    }
}
