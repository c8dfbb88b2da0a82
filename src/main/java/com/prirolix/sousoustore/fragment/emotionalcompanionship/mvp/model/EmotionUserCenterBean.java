/*
 * Holds the parsed companion profile reply: rt and error at the top, then one DataBean with
 * nickname, sex, price, city, a follow flag and a list of VideosBean. Every value is a string, and
 * the classes only store and return them. Only VideosBean is Serializable, which is what lets
 * EmotionLookVideoActivity receive the video list through getSerializableExtra; the outer classes
 * are not Serializable.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Companion user centre: profile, price per minute and the user's videos (videos travel in an Intent, hence Serializable).
 */
public class EmotionUserCenterBean {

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

        private String nickname;
        private String sex;
        /**
         * price and is_follow are kept as text, so any number or flag check is left to the reader.
         */
        private String price;
        private String current_city;
        private String is_follow;
        /**
         * May be null if the reply has no videos. Pass it as a Serializable list such as ArrayList
         * when starting the video activity, which treats any non-list extra as empty.
         */
        private List<VideosBean> videos;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCurrent_city() {
            return current_city;
        }

        public void setCurrent_city(String current_city) {
            this.current_city = current_city;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public List<VideosBean> getVideos() {
            return videos;
        }

        public void setVideos(List<VideosBean> videos) {
            this.videos = videos;
        }

        /**
         * Every field must stay Serializable, or putting the list into an Intent fails at runtime.
         * file_url is what the video activity loads, and that activity does not read file_img.
         */
        public static class VideosBean implements Serializable {

            private String file_url;
            private String file_img;

            public String getFile_url() {
                return file_url;
            }

            public void setFile_url(String file_url) {
                this.file_url = file_url;
            }

            public String getFile_img() {
                return file_img;
            }

            public void setFile_img(String file_img) {
                this.file_img = file_img;
            }

        }
    }
}
