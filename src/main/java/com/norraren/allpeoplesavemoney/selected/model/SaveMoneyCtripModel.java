/*
 * Serializable data holder for a rebate page response: a wrapper with one DataBean holding banner
 * entries, shop entries and a list of plain rebate description strings. Every value stays as the
 * string given, with no parsing or validation. Getters return the stored lists themselves, so
 * changing a returned list changes the model.
 */
package com.norraren.allpeoplesavemoney.selected.model;

import java.io.Serializable;
import java.util.List;

/**
 * 携程返利页数据（接口返回）
 */
public class SaveMoneyCtripModel implements Serializable {
    /**
     * Null until setData is called; callers must check it before reading nested lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Java serialization needs every object in the graph to be Serializable, which is why each
     * nested class implements it.
     */
    public static class DataBean implements Serializable {
        /**
         * Any of the three lists can be null if never set, and is stored by reference, not copied.
         */
        private List<BannerListBean> banner_list;
        private List<DataListBean> data_list;
        /**
         * Plain strings, each one description entry, kept in the order given.
         */
        private List<String> rebate_desc;

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public void setBanner_list(List<BannerListBean> banner_list) {
            this.banner_list = banner_list;
        }

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public void setData_list(List<DataListBean> data_list) {
            this.data_list = data_list;
        }

        public List<String> getRebate_desc() {
            return rebate_desc;
        }

        public void setRebate_desc(List<String> rebate_desc) {
            this.rebate_desc = rebate_desc;
        }

        /**
         * One banner: type, title, image and target url, all strings.
         */
        public static class BannerListBean implements Serializable {
            private String banner_type;
            private String banner_title;
            private String banner_img;
            private String banner_url;

            /**
             * banner_type is a free-form string; nothing here restricts its values.
             */
            public String getBanner_type() {
                return banner_type;
            }

            public void setBanner_type(String banner_type) {
                this.banner_type = banner_type;
            }

            public String getBanner_title() {
                return banner_title;
            }

            public void setBanner_title(String banner_title) {
                this.banner_title = banner_title;
            }

            public String getBanner_img() {
                return banner_img;
            }

            public void setBanner_img(String banner_img) {
                this.banner_img = banner_img;
            }

            public String getBanner_url() {
                return banner_url;
            }

            public void setBanner_url(String banner_url) {
                this.banner_url = banner_url;
            }
        }

        /**
         * One shop entry; the identifiers, type and rebate are all strings.
         */
        public static class DataListBean implements Serializable {
            private String shop_id;
            private String shop_type;
            private String title;
            private String introduce;
            private String image;
            /**
             * Held as text, so any arithmetic on the rebate needs parsing first.
             */
            private String rebate;
            private String rebate_img_url;
            /**
             * Stored as given; nothing here checks that it is a valid url.
             */
            private String link_url;

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getShop_type() {
                return shop_type;
            }

            public void setShop_type(String shop_type) {
                this.shop_type = shop_type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getRebate() {
                return rebate;
            }

            public void setRebate(String rebate) {
                this.rebate = rebate;
            }

            public String getRebate_img_url() {
                return rebate_img_url;
            }

            public void setRebate_img_url(String rebate_img_url) {
                this.rebate_img_url = rebate_img_url;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }
        }
    }
}
