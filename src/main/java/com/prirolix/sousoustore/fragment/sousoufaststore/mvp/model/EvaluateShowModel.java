/*
 * Holds a review page's data: one DataBean with a list of comments, a score block and a header
 * block. Each comment carries author fields, text, a level, an optional reply and a list of image
 * entries with big and small image URLs. Every value is a string and none is parsed or validated;
 * lists may be null or empty and each nested object may be null, so a reader must check each
 * level. Because the classes are Serializable, every element placed in the lists must be
 * serializable too.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class EvaluateShowModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * List itself is not Serializable; serializing works only when the concrete list assigned
         * here is, such as ArrayList.
         */
        private List<DataBean.CommentListBean> comment_list;
        private DataBean.CommentScoreBean comment_score;
        private DataBean.CommentHeaderBean comment_header;

        public List<DataBean.CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<DataBean.CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        public DataBean.CommentScoreBean getComment_score() {
            return comment_score;
        }

        public void setComment_score(DataBean.CommentScoreBean comment_score) {
            this.comment_score = comment_score;
        }

        public DataBean.CommentHeaderBean getComment_header() {
            return comment_header;
        }

        public void setComment_header(DataBean.CommentHeaderBean comment_header) {
            this.comment_header = comment_header;
        }

        /**
         * Static nested class, so instances hold no reference to an enclosing DataBean and can be
         * created on their own.
         */
        public static class CommentListBean implements Serializable {
            private String avatar;
            /**
             * is_anonymous is a String, not a boolean, so any test against it is a string
             * comparison done by the caller.
             */
            private String is_anonymous;
            private String mobile;
            private String add_time;
            private String message;
            /**
             * A single ReplyBean rather than a list, so at most one reply message is held per
             * comment; it stays null when none was set.
             */
            private DataBean.CommentListBean.ReplyBean reply;
            /**
             * level is kept as text; numeric use requires parsing by the caller.
             */
            private String level;
            /**
             * Each entry pairs a big and a small image URL; the list may hold any number of
             * entries, including none.
             */
            private List<DataBean.CommentListBean.ImgListBean> img_list;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getIs_anonymous() {
                return is_anonymous;
            }

            public void setIs_anonymous(String is_anonymous) {
                this.is_anonymous = is_anonymous;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public DataBean.CommentListBean.ReplyBean getReply() {
                return reply;
            }

            public void setReply(DataBean.CommentListBean.ReplyBean reply) {
                this.reply = reply;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public List<DataBean.CommentListBean.ImgListBean> getImg_list() {
                return img_list;
            }

            public void setImg_list(List<DataBean.CommentListBean.ImgListBean> img_list) {
                this.img_list = img_list;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public static class ImgListBean implements Serializable {
                private String img_big_url;
                private String img_small_url;

                public String getImg_big_url() {
                    return img_big_url;
                }

                public void setImg_big_url(String img_big_url) {
                    this.img_big_url = img_big_url;
                }

                public String getImg_small_url() {
                    return img_small_url;
                }

                public void setImg_small_url(String img_small_url) {
                    this.img_small_url = img_small_url;
                }

            }

            public static class ReplyBean implements Serializable {
                private String message;

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

            }

        }

        public static class CommentScoreBean implements Serializable {
            /**
             * Scores and level are strings; a store_score of "4.5" must be parsed before averaging
             * or comparing, and Double.parseDouble throws on a null or blank value.
             */
            private String store_level;
            private String store_score;
            private String delivery_score;

            public String getStore_level() {
                return store_level;
            }

            public void setStore_level(String store_level) {
                this.store_level = store_level;
            }

            public String getStore_score() {
                return store_score;
            }

            public void setStore_score(String store_score) {
                this.store_score = store_score;
            }

            public String getDelivery_score() {
                return delivery_score;
            }

            public void setDelivery_score(String delivery_score) {
                this.delivery_score = delivery_score;
            }

        }

        public static class CommentHeaderBean implements Serializable {
            /**
             * The header holds four strings named a to d, each with a plain getter and setter and
             * no other logic.
             */
            private String a;
            private String b;
            private String c;
            private String d;

            public String getA() {
                return a;
            }

            public void setA(String a) {
                this.a = a;
            }

            public String getB() {
                return b;
            }

            public void setB(String b) {
                this.b = b;
            }

            public String getC() {
                return c;
            }

            public void setC(String c) {
                this.c = c;
            }

            public String getD() {
                return d;
            }

            public void setD(String d) {
                this.d = d;
            }

        }

    }
}
