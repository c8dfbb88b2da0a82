/*
 * Response model for the shopkeeper screen, as an rt code, an error string and a DataBean. The
 * data holds two invite figures as strings, one ShareInfoBean with share text, image and link, and
 * a list of FansListBean entries with avatar, nickname and add time. Every field is null (or 0 for
 * rt) until its setter runs, so readers must check data, share_info and fans_list before using
 * them.
 */
package com.prirolix.sousoustore.fragment.commission.model;

import java.util.List;

/**
 * Shopkeeper page: invite figures, fans list and the share material.
 */
public class AppShopkeeperModel {

    /**
     * Result code stored as sent; nothing here interprets its values.
     */
    private int rt;
    /**
     * Error text paired with rt, kept unchanged.
     */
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

    /**
     * Payload of the response; stays null until setData is called.
     */
    public static class DataBean {

        /**
         * A count kept as a string, so callers parse it before any arithmetic.
         */
        private String invite_num;
        /**
         * Total invite commission as a string; its format and precision are whatever was set.
         */
        private String invite_commission_total;
        /**
         * Single object, not a list: one set of share material per response.
         */
        private ShareInfoBean share_info;
        /**
         * Null until set; an empty list and a missing list are different states to callers.
         */
        private List<FansListBean> fans_list;

        public String getInvite_num() {
            return invite_num;
        }

        public void setInvite_num(String invite_num) {
            this.invite_num = invite_num;
        }

        public String getInvite_commission_total() {
            return invite_commission_total;
        }

        public void setInvite_commission_total(String invite_commission_total) {
            this.invite_commission_total = invite_commission_total;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        public void setShare_info(ShareInfoBean share_info) {
            this.share_info = share_info;
        }

        public List<FansListBean> getFans_list() {
            return fans_list;
        }

        public void setFans_list(List<FansListBean> fans_list) {
            this.fans_list = fans_list;
        }

        /**
         * Text, image and link for one share; share_type is kept as a raw string and not
         * interpreted here.
         */
        public static class ShareInfoBean {

            private String share_type;
            private String share_title;
            private String share_content;
            private String share_img;
            /**
             * Link to the shared page, stored as given.
             */
            private String share_h5_url;

            public String getShare_type() {
                return share_type;
            }

            public void setShare_type(String share_type) {
                this.share_type = share_type;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_content() {
                return share_content;
            }

            public void setShare_content(String share_content) {
                this.share_content = share_content;
            }

            public String getShare_img() {
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }

            public String getShare_h5_url() {
                return share_h5_url;
            }

            public void setShare_h5_url(String share_h5_url) {
                this.share_h5_url = share_h5_url;
            }

        }

        /**
         * One fan entry; add_time is a string, so its format is not checked or parsed here.
         */
        public static class FansListBean {

            private String avatar;
            private String nickname;
            private String add_time;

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

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

        }
    }
}
