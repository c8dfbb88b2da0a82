/*
 * Serializable response holder whose data carries two independent parts: a list of sort entries,
 * each an id and name pair, and a single advert object with two URL strings. Either part may be
 * null on its own, since nothing sets defaults.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class ApsmAmoyShopSelectionSortListModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null until set; list order is kept exactly as supplied.
         */
        private List<DataBean.SortListBean> sort_list;
        /**
         * A single object rather than a list, and it may be null even when sort_list is present.
         */
        private DataBean.AdvertInfoBean advert_info;

        public List<DataBean.SortListBean> getSort_list() {
            return sort_list;
        }

        public void setSort_list(List<DataBean.SortListBean> sort_list) {
            this.sort_list = sort_list;
        }

        public DataBean.AdvertInfoBean getAdvert_info() {
            return advert_info;
        }

        public void setAdvert_info(DataBean.AdvertInfoBean advert_info) {
            this.advert_info = advert_info;
        }

        public static class SortListBean implements Serializable {
            /**
             * The id is a String, so match entries with equals rather than numeric comparison.
             */
            private String sort_id;
            private String sort_name;

            public String getSort_id() {
                return sort_id;
            }

            public void setSort_id(String sort_id) {
                this.sort_id = sort_id;
            }

            public String getSort_name() {
                return sort_name;
            }

            public void setSort_name(String sort_name) {
                this.sort_name = sort_name;
            }

        }

        public static class AdvertInfoBean implements Serializable {
            /**
             * Both URLs are plain Strings with no format check.
             */
            private String location_url;
            private String img_url;

            public String getLocation_url() {
                return location_url;
            }

            public void setLocation_url(String location_url) {
                this.location_url = location_url;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

        }

    }
}
