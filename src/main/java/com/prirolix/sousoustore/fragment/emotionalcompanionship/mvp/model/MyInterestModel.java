/*
 * Holds the parsed list of followed users: rt, error and a list of DataBean rows. Each row has a
 * live id, avatar, nickname, sex, a combined city-and-time text, a price and a follow flag. Every
 * value is a string, the classes only store and return them, and data is null until set.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model;

import java.util.List;

/**
 * Users the current user follows.
 */
public class MyInterestModel {

    private int rt;
    private String error;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * live_id is the only id field in a row.
         */
        private String live_id;
        private String avatar;
        private String nickname;
        private String sex;
        /**
         * city_and_time arrives as one text, and nothing here splits it.
         */
        private String city_and_time;
        private String diamond_price;
        /**
         * is_follow is text, so readers compare it as a string. A row does not change by itself
         * after a follow call; a new value must be set.
         */
        private String is_follow;

        public String getLive_id() {
            return live_id;
        }

        public void setLive_id(String live_id) {
            this.live_id = live_id;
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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCity_and_time() {
            return city_and_time;
        }

        public void setCity_and_time(String city_and_time) {
            this.city_and_time = city_and_time;
        }

        public String getDiamond_price() {
            return diamond_price;
        }

        public void setDiamond_price(String diamond_price) {
            this.diamond_price = diamond_price;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

    }
}
