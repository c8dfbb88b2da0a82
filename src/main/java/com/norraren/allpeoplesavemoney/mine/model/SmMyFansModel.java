/*
 * Holds one response whose DataBean combines current and limit counts, a reminder description and
 * type, staff fields, one ParentInfoBean and a list of FansListBean entries. Data goes in only
 * through setters and comes out through getters, each returning the stored reference unchanged.
 * Nothing here checks that the current count stays within the limit, or that the list size matches
 * either count. The outer fields mirror SmMyFansInfoModel, but the two DataBean classes are
 * distinct types with different fields.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing the fields of this class or any nested bean changes
 * the derived version and breaks reading back older serialized copies.
 */
public class SmMyFansModel implements Serializable {

    private int rt;
    private String error;
    private double _enter_time;
    private double _quit_time;
    private double exe_time;
    /**
     * Null until set; every read of the counts, parent or list goes through this reference, so
     * check it first.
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

    public double getExe_time() {
        return exe_time;
    }

    public void setExe_time(double exe_time) {
        this.exe_time = exe_time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Flags such as is_staff are String, not boolean, so whatever reads them decides which
         * text counts as true; no set of values is enforced here.
         */
        private String is_staff;
        /**
         * Both counts are text and are never compared here. A caller checking current against
         * limit must parse both first, because as strings "100".compareTo("50") is negative, which
         * would rank 100 below 50.
         */
        private String fans_num_current;
        private ParentInfoBean parent_info;
        private String fans_num_limit;
        private String staff_id;
        private String remind_desc;
        private String remind_type;
        /**
         * Null until setFans_list is called; callers should treat null and an empty list alike
         * when showing no entries.
         */
        private List<FansListBean> fans_list;

        public String getFans_num_current() {
            return fans_num_current;
        }

        public void setFans_num_current(String fans_num_current) {
            this.fans_num_current = fans_num_current;
        }

        public String getFans_num_limit() {
            return fans_num_limit;
        }

        public void setFans_num_limit(String fans_num_limit) {
            this.fans_num_limit = fans_num_limit;
        }

        public String getRemind_desc() {
            return remind_desc;
        }

        public void setRemind_desc(String remind_desc) {
            this.remind_desc = remind_desc;
        }

        public String getRemind_type() {
            return remind_type;
        }

        public void setRemind_type(String remind_type) {
            this.remind_type = remind_type;
        }

        public String getIs_staff() {
            return is_staff;
        }

        public void setIs_staff(String is_staff) {
            this.is_staff = is_staff;
        }

        public String getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
        }

        public ParentInfoBean getParent_info() {
            return parent_info;
        }

        public void setParent_info(ParentInfoBean parent_info) {
            this.parent_info = parent_info;
        }

        /**
         * Returns the same list object that was set, so adding or removing entries through it
         * changes this bean's contents for every holder.
         */
        public List<FansListBean> getFans_list() {
            return fans_list;
        }

        public void setFans_list(List<FansListBean> fans_list) {
            this.fans_list = fans_list;
        }

        /**
         * A single parent record rather than a list. Its fields overlap FansListBean by name, but
         * the two classes share no supertype, so code cannot pass one where the other is expected.
         */
        public static class ParentInfoBean implements Serializable {

            private String wx_account;
            private String member_rank;
            /**
             * Text, not boolean, like the other flags; test it with equals against the exact value
             * the data carries.
             */
            private String is_show;
            private String nickname;
            private String avatar;
            private String mobile;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getIs_show() {
                return is_show;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public String getWx_account() {
                return wx_account;
            }

            public void setWx_account(String wx_account) {
                this.wx_account = wx_account;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getMember_rank() {
                return member_rank;
            }

            public void setMember_rank(String member_rank) {
                this.member_rank = member_rank;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        /**
         * One element of fans_list. Elements are serialized along with the list, so this class
         * must keep implementing Serializable or writing the outer model throws
         * NotSerializableException.
         */
        public static class FansListBean implements Serializable {

            private String commission_total_two;
            private String is_activation;
            private String nickname;
            private String mobile;
            private String member_rank;
            private String commission_total;
            private String super_member_rank;
            private String avatar;
            private String member_level_name;
            private String fans_num_two;
            /**
             * Held as text, so compare ids with equals, not ==, which compares references and can
             * miss equal strings.
             */
            private String user_id;
            private String date;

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

            public String getFans_num_two() {
                return fans_num_two;
            }

            public void setFans_num_two(String fans_num_two) {
                this.fans_num_two = fans_num_two;
            }

            public String getIs_activation() {
                return is_activation;
            }

            public void setIs_activation(String is_activation) {
                this.is_activation = is_activation;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getMember_rank() {
                return member_rank;
            }

            public void setMember_rank(String member_rank) {
                this.member_rank = member_rank;
            }

            public String getSuper_member_rank() {
                return super_member_rank;
            }

            public void setSuper_member_rank(String super_member_rank) {
                this.super_member_rank = super_member_rank;
            }

            public String getMember_level_name() {
                return member_level_name;
            }

            public void setMember_level_name(String member_level_name) {
                this.member_level_name = member_level_name;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
