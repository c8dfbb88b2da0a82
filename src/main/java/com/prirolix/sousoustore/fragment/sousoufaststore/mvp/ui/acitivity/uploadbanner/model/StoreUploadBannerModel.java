/*
 * Holds one banner setup as a serializable data object. The outer class wraps a single DataBean,
 * which carries ids and image values for the banner and its background, the banner link and a list
 * of background color choices. Every member is a plain field with a getter and setter and no
 * checks, so any field may be null until set. All three classes implement Serializable, so a whole
 * instance can be serialized, provided the list implementation supports it.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.uploadbanner.model;

import java.io.Serializable;
import java.util.List;

public class StoreUploadBannerModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each image has both an id field and a separate image field; setting one does not update the
     * other.
     */
    public static class DataBean implements Serializable {
        private String banner_id;
        private String banner_img_id;
        private String bg_img_id;
        /**
         * May be null or empty, and nothing here ensures that exactly one entry is marked
         * selected.
         */
        private List<BgListBean> bg_list;
        private String banner_img;
        private String bg_img;
        private String banner_url;

        public String getBanner_id() {
            return banner_id;
        }

        public void setBanner_id(String banner_id) {
            this.banner_id = banner_id;
        }

        public String getBanner_img_id() {
            return banner_img_id;
        }

        public void setBanner_img_id(String banner_img_id) {
            this.banner_img_id = banner_img_id;
        }

        public String getBg_img_id() {
            return bg_img_id;
        }

        public void setBg_img_id(String bg_img_id) {
            this.bg_img_id = bg_img_id;
        }

        public List<BgListBean> getBg_list() {
            return bg_list;
        }

        public void setBg_list(List<BgListBean> bg_list) {
            this.bg_list = bg_list;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }

        public String getBg_img() {
            return bg_img;
        }

        public void setBg_img(String bg_img) {
            this.bg_img = bg_img;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public static class BgListBean implements Serializable {
            /**
             * Defaults to false. The flag lives on each entry, so keeping the selection consistent
             * across the list is left to the caller.
             */
            private boolean selected;
            private String bg_color;
            private String bg_id;

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * Stored as a string exactly as given, with no parsing or format check.
             */
            public String getBg_color() {
                return bg_color;
            }

            public void setBg_color(String bg_color) {
                this.bg_color = bg_color;
            }

            public String getBg_id() {
                return bg_id;
            }

            public void setBg_id(String bg_id) {
                this.bg_id = bg_id;
            }

        }

    }
}
