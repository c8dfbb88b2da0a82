/*
 * Describes one category entry of the fast store: its name, id, type and icon, plus an optional
 * advert object with share text, image, link, counters and timestamps. The outer class has no
 * fields and only groups the nested DataBean, which holds the content, so callers work with
 * FastStoreClassBean.DataBean directly. All values are Strings kept exactly as set, and each
 * nested level is Serializable.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.bean;

import java.io.Serializable;

public class FastStoreClassBean implements Serializable {
    public static class DataBean implements Serializable {
        private String sort_name;
        private String sort_id;
        /**
         * A free String. This class gives its values no meaning and accepts any value, including
         * null.
         */
        private String sort_type;
        private String sort_icon;
        /**
         * Null when no advert has been set, so each read through getAdvert needs a null check
         * first.
         */
        private AdvertBean advert;

        public String getSort_name() {
            return sort_name;
        }

        public void setSort_name(String sort_name) {
            this.sort_name = sort_name;
        }

        public String getSort_id() {
            return sort_id;
        }

        public void setSort_id(String sort_id) {
            this.sort_id = sort_id;
        }

        public String getSort_type() {
            return sort_type;
        }

        public void setSort_type(String sort_type) {
            this.sort_type = sort_type;
        }

        public String getSort_icon() {
            return sort_icon;
        }

        public void setSort_icon(String sort_icon) {
            this.sort_icon = sort_icon;
        }

        public AdvertBean getAdvert() {
            return advert;
        }

        public void setAdvert(AdvertBean advert) {
            this.advert = advert;
        }

        /**
         * Holds the advert's display and share data as fifteen independent String fields. No field
         * constrains another, so share_url may be set while share_type is null, for instance.
         */
        public static class AdvertBean implements Serializable {
            private String share_title;
            private String image;
            /**
             * A counter kept as text. To increment it, parse it first: "41" becomes 41, add one,
             * and store "42". A null value or a non-numeric one makes Integer.parseInt throw.
             */
            private String click_num;
            private String type;
            private String url;
            private String share_type;
            private String share_content;
            private String share_url;
            private String share_image;
            /**
             * ctime and utime are raw Strings. No format is checked and no order between them is
             * enforced, so a utime earlier than ctime is accepted as it is.
             */
            private String ctime;
            private String utime;
            private String admin_id;
            private String position;
            private String status;
            /**
             * Sort and position are also Strings, so ordering adverts by them as text puts "10"
             * before "2"; they have to be parsed to compare numerically.
             */
            private String sort;

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getClick_num() {
                return click_num;
            }

            public void setClick_num(String click_num) {
                this.click_num = click_num;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getShare_type() {
                return share_type;
            }

            public void setShare_type(String share_type) {
                this.share_type = share_type;
            }

            public String getShare_content() {
                return share_content;
            }

            public void setShare_content(String share_content) {
                this.share_content = share_content;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public String getShare_image() {
                return share_image;
            }

            public void setShare_image(String share_image) {
                this.share_image = share_image;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getUtime() {
                return utime;
            }

            public void setUtime(String utime) {
                this.utime = utime;
            }

            public String getAdmin_id() {
                return admin_id;
            }

            public void setAdmin_id(String admin_id) {
                this.admin_id = admin_id;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

        }

    }
}
