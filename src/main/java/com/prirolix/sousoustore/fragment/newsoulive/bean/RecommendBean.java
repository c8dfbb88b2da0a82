/*
 * A data holder for one recommendation response, with rt, an error text, the selected sex and a
 * list of DataBean entries, each describing one user. It has no logic beyond getters and setters.
 * Every value stays as set, and unset reference fields stay null.
 */
package com.prirolix.sousoustore.fragment.newsoulive.bean;

import java.util.List;

/**
 * Recommended live users; selected_sex echoes the sex filter the server applied.
 */
public class RecommendBean {

    private int rt;
    private String error;
    private String selected_sex;
    /**
     * The recommended entries. This is null until setData is called, so callers should check it
     * before iterating.
     */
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

    public String getSelected_sex() {
        return selected_sex;
    }

    public void setSelected_sex(String selected_sex) {
        this.selected_sex = selected_sex;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One recommended user. Every field is a String, including views, last_val and user_status.
     * Any numeric comparison or status comparison therefore needs parsing and a null check by the
     * caller.
     */
    public static class DataBean {

        /**
         * fans_id and talk_id are stored side by side. Neither is derived from the other here, and
         * nothing checks that they refer to the same user.
         */
        private String fans_id;
        private String talk_id;
        private String name;
        private String avatar;
        private String sex;
        private String city;
        private String views;
        private String tag_data;
        private String last_val;
        private String user_status;
        /**
         * user_status_name is set on its own, apart from user_status. Nothing in this class keeps
         * the two consistent.
         */
        private String user_status_name;

        public String getFans_id() {
            return fans_id;
        }

        public void setFans_id(String fans_id) {
            this.fans_id = fans_id;
        }

        public String getTalk_id() {
            return talk_id;
        }

        public void setTalk_id(String talk_id) {
            this.talk_id = talk_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public String getTag_data() {
            return tag_data;
        }

        public void setTag_data(String tag_data) {
            this.tag_data = tag_data;
        }

        public String getLast_val() {
            return last_val;
        }

        public void setLast_val(String last_val) {
            this.last_val = last_val;
        }

        public String getUser_status() {
            return user_status;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }

        public String getUser_status_name() {
            return user_status_name;
        }

        public void setUser_status_name(String user_status_name) {
            this.user_status_name = user_status_name;
        }

    }
}
