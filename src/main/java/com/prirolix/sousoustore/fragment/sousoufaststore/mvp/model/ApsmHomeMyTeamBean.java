/*
 * Serializable response holder whose data has a header with two summary strings and a fans_list of
 * per-user entries. Every leaf value is a String, including counts and the date. Nothing links the
 * header's count to the list size, so the two can disagree and code should not derive one from the
 * other.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class ApsmHomeMyTeamBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * May be null independently of fans_list; read its fields only after a null check.
         */
        private DataBean.HeaderBean header;
        /**
         * Null until set; an empty list and a null list are different states for callers.
         */
        private List<DataBean.FansListBean> fans_list;

        public DataBean.HeaderBean getHeader() {
            return header;
        }

        public void setHeader(DataBean.HeaderBean header) {
            this.header = header;
        }

        public List<DataBean.FansListBean> getFans_list() {
            return fans_list;
        }

        public void setFans_list(List<DataBean.FansListBean> fans_list) {
            this.fans_list = fans_list;
        }

        public static class FansListBean implements Serializable {
            private String user_id;
            private String avatar;
            private String nickname;
            /**
             * Kept as raw text; any date sorting or formatting needs parsing first.
             */
            private String date;
            /**
             * A count held as a String; parse it before arithmetic or numeric comparison.
             */
            private String fans_num_two;
            /**
             * Stored as text with no set of allowed values checked here.
             */
            private String member_rank;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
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

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getFans_num_two() {
                return fans_num_two;
            }

            public void setFans_num_two(String fans_num_two) {
                this.fans_num_two = fans_num_two;
            }

            public String getMember_rank() {
                return member_rank;
            }

            public void setMember_rank(String member_rank) {
                this.member_rank = member_rank;
            }

        }

        public static class HeaderBean implements Serializable {
            /**
             * A String count; it is not computed from fans_list.
             */
            private String group_fans_num;
            /**
             * Display text stored exactly as given.
             */
            private String remind_desc;

            public String getGroup_fans_num() {
                return group_fans_num;
            }

            public void setGroup_fans_num(String group_fans_num) {
                this.group_fans_num = group_fans_num;
            }

            public String getRemind_desc() {
                return remind_desc;
            }

            public void setRemind_desc(String remind_desc) {
                this.remind_desc = remind_desc;
            }

        }

    }
}
