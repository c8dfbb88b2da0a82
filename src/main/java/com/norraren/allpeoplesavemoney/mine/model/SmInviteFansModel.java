/*
 * Holds a result made of a status code, an error text, two timestamps and a DataBean of share and
 * invite strings, plus one nested share-detail bean and a list of background-image beans. Every
 * type here is a plain holder: setters store values as given with no checks, and getters return
 * them unchanged, so strings stay null and numbers stay zero until set. The whole nesting
 * implements Serializable, so an instance can be written and read back as one object graph.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;
import java.util.List;

public class SmInviteFansModel implements Serializable {

    /**
     * Reads as 0 when never set; no range is enforced here.
     */
    private int rt;
    private String error;
    /**
     * Both times are kept as double and never compared or converted in this class; any unit is up
     * to whoever sets them.
     */
    private double _enter_time;
    private double _quit_time;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance; it implements Serializable
     * itself because serializing the outer model also writes this object.
     */
    public static class DataBean implements Serializable {

        private String inv_user_id;
        private String h5_share_title;
        private String h5_share_content;
        private String h5_share_img_url;
        private String h5_jump_url;
        private String share_type;
        private String qr_code_url;
        private String share_msg;
        private String share_img_url;
        private String applet_url;
        private String share_app_id;
        private String share_page_path;
        private ShareDetailBean share_detail;
        /**
         * Serializing the model also walks this list, so the List implementation stored here and
         * every element must be serializable; ArrayList holding BackgroundImageBean entries meets
         * that.
         */
        private List<BackgroundImageBean> background_image;

        /**
         * Accessors follow the field names as written, underscores included, and their order
         * differs from the field order; no getter derives or combines values.
         */
        public String getShare_type() {
            return share_type;
        }

        public void setShare_type(String share_type) {
            this.share_type = share_type;
        }

        public String getH5_share_title() {
            return h5_share_title;
        }

        public void setH5_share_title(String h5_share_title) {
            this.h5_share_title = h5_share_title;
        }

        public String getH5_share_content() {
            return h5_share_content;
        }

        public void setH5_share_content(String h5_share_content) {
            this.h5_share_content = h5_share_content;
        }

        public String getH5_share_img_url() {
            return h5_share_img_url;
        }

        public void setH5_share_img_url(String h5_share_img_url) {
            this.h5_share_img_url = h5_share_img_url;
        }

        public String getH5_jump_url() {
            return h5_jump_url;
        }

        public void setH5_jump_url(String h5_jump_url) {
            this.h5_jump_url = h5_jump_url;
        }

        public String getQr_code_url() {
            return qr_code_url;
        }

        public void setQr_code_url(String qr_code_url) {
            this.qr_code_url = qr_code_url;
        }

        public String getShare_msg() {
            return share_msg;
        }

        public void setShare_msg(String share_msg) {
            this.share_msg = share_msg;
        }

        public String getShare_img_url() {
            return share_img_url;
        }

        public void setShare_img_url(String share_img_url) {
            this.share_img_url = share_img_url;
        }

        public String getApplet_url() {
            return applet_url;
        }

        public void setApplet_url(String applet_url) {
            this.applet_url = applet_url;
        }

        public String getInv_user_id() {
            return inv_user_id;
        }

        public void setInv_user_id(String inv_user_id) {
            this.inv_user_id = inv_user_id;
        }

        public String getShare_app_id() {
            return share_app_id;
        }

        public void setShare_app_id(String share_app_id) {
            this.share_app_id = share_app_id;
        }

        public String getShare_page_path() {
            return share_page_path;
        }

        public void setShare_page_path(String share_page_path) {
            this.share_page_path = share_page_path;
        }

        public ShareDetailBean getShare_detail() {
            return share_detail;
        }

        public void setShare_detail(ShareDetailBean share_detail) {
            this.share_detail = share_detail;
        }

        /**
         * Returns the stored list itself, not a copy, so edits made through the result change this
         * bean; null means no list was set.
         */
        public List<BackgroundImageBean> getBackground_image() {
            return background_image;
        }

        public void setBackground_image(List<BackgroundImageBean> background_image) {
            this.background_image = background_image;
        }

        /**
         * Wraps a single string in its own object, so callers reach the value through
         * getShare_detail() and must handle a null share_detail first.
         */
        public static class ShareDetailBean implements Serializable {

            private String share_env_version;

            public String getShare_env_version() {
                return share_env_version;
            }

            public void setShare_env_version(String share_env_version) {
                this.share_env_version = share_env_version;
            }
        }

        /**
         * One entry of background_image; each entry carries its own img_type and poster_img pair,
         * and the list may hold any number of entries.
         */
        public static class BackgroundImageBean implements Serializable {

            private String img_type;
            private String poster_img;

            public String getPoster_img() {
                return poster_img;
            }

            public void setPoster_img(String poster_img) {
                this.poster_img = poster_img;
            }

            public String getImg_type() {
                return img_type;
            }

            public void setImg_type(String img_type) {
                this.img_type = img_type;
            }
        }
    }
}
