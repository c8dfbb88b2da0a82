/*
 * An empty Serializable outer class whose only content is the nested DataBean, a holder for one
 * media record: twelve String fields covering ids, type, status, links, image, time, browse count,
 * share image, share count and title. Every value is text, and each field has a plain getter and
 * setter.
 */
package com.prirolix.sousoustore.model;

import java.io.Serializable;

public class MediaModel implements Serializable {
    /**
     * Static nested, so a DataBean can be created and serialized without any MediaModel instance.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String media_id;
        /**
         * media_type and status are text codes; the class gives them no meaning, so callers
         * compare their strings.
         */
        private String media_type;
        private String status;
        private String url;
        /**
         * a_time is kept as a String exactly as supplied; it is not parsed into a date here.
         */
        private String a_time;
        /**
         * browse and share_num are counts stored as text; parse them before adding or comparing,
         * since as text "100" sorts before "20".
         */
        private String browse;
        private String image;
        private String media_url;
        private String share_image;
        private String share_num;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMedia_id() {
            return media_id;
        }

        public void setMedia_id(String media_id) {
            this.media_id = media_id;
        }

        public String getMedia_type() {
            return media_type;
        }

        public void setMedia_type(String media_type) {
            this.media_type = media_type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getA_time() {
            return a_time;
        }

        public void setA_time(String a_time) {
            this.a_time = a_time;
        }

        public String getBrowse() {
            return browse;
        }

        public void setBrowse(String browse) {
            this.browse = browse;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMedia_url() {
            return media_url;
        }

        public void setMedia_url(String media_url) {
            this.media_url = media_url;
        }

        public String getShare_image() {
            return share_image;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public String getShare_num() {
            return share_num;
        }

        public void setShare_num(String share_num) {
            this.share_num = share_num;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
