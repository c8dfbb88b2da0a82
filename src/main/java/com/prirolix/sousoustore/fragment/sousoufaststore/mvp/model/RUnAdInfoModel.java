/*
 * Serializable holder for one response whose data object carries five strings: an id and an image
 * for the banner, the same pair for the background, and the banner's url. There is no logic. Each
 * getter returns what its setter, or a mapper, last stored, and null before that.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;

public class RUnAdInfoModel implements Serializable {
    /**
     * Null until set, so a call such as getData().getBanner_url() needs a null check on data
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so serializing the outer model also serializes this object.
     * A non-serializable type here would make that throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String banner_img_id;
        private String bg_img_id;
        private String banner_url;
        private String banner_img;
        private String bg_img;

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

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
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

    }
}
