/*
 * The outer wrapper stands alone, while its DataBean subclasses ApsmFreeShopBean.DataBean. A
 * real-time data block can therefore be handed to code typed against the free-shop data block,
 * which then sees only the inherited fields. The data block is Serializable through its parent.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.bean;

import java.io.Serializable;

/**
 * Real-time sale activity: the free-shop answer shape plus the top flag and the web-share fields.
 */
public class ApsmRealTimeBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends ApsmFreeShopBean.DataBean {
        /**
         * Kept as a raw String flag. Nothing here interprets its value, so callers decide how to
         * read it and must handle null.
         */
        private String is_show_top;
        /**
         * The status and the five share fields are independent Strings. Nothing ties web_share_url
         * being set to web_share_status, so each field may be null on its own.
         */
        private String web_share_status;
        private String web_share_url;
        private String web_share_content;
        private String web_share_img;
        private String web_share_title;

        public String getIs_show_top() {
            return is_show_top;
        }

        public void setIs_show_top(String is_show_top) {
            this.is_show_top = is_show_top;
        }

        public String getWeb_share_status() {
            return web_share_status;
        }

        public void setWeb_share_status(String web_share_status) {
            this.web_share_status = web_share_status;
        }

        public String getWeb_share_url() {
            return web_share_url;
        }

        public void setWeb_share_url(String web_share_url) {
            this.web_share_url = web_share_url;
        }

        public String getWeb_share_content() {
            return web_share_content;
        }

        public void setWeb_share_content(String web_share_content) {
            this.web_share_content = web_share_content;
        }

        public String getWeb_share_img() {
            return web_share_img;
        }

        public void setWeb_share_img(String web_share_img) {
            this.web_share_img = web_share_img;
        }

        public String getWeb_share_title() {
            return web_share_title;
        }

        public void setWeb_share_title(String web_share_title) {
            this.web_share_title = web_share_title;
        }
    }
}
