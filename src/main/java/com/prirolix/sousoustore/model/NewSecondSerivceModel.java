/*
 * An empty Serializable outer class whose nested DataBean is a flat record of twenty-five String
 * fields for a service entry: links and images, ids, click counts, distance, yes/no flags,
 * ordering and type. Each field has a plain getter and setter and starts null. ThirdDataBean and
 * NewFirstServiceModel both extend DataBean, so a field added or renamed here changes both.
 */
package com.prirolix.sousoustore.model;

import java.io.Serializable;

public class NewSecondSerivceModel implements Serializable {
    /**
     * Static and not final so other classes can extend it; the subclasses stay Serializable
     * through this class.
     */
    public static class DataBean implements Serializable {
        /**
         * is_h5 is a text flag declared ahead of the other fields; it is null until set and the
         * class gives its values no meaning.
         */
        private String is_h5;

        public String getIs_h5() {
            return is_h5;
        }

        public void setIs_h5(String is_h5) {
            this.is_h5 = is_h5;
        }

        private String image;
        private String item;
        private String title;
        private String url;
        private String active_img;
        private String appellation;
        private String area_id;
        private String c_id;
        private String click_man;
        private String click_num;
        private String coopert_img;
        private String coopert_url;
        /**
         * distance is stored as text, so sorting entries by it needs a parse first.
         */
        private String distance;
        private String is_local;
        /**
         * is_recommend, is_sdk, is_share and is_special are Strings, not booleans; callers compare
         * their text values.
         */
        private String is_recommend;
        private String is_sdk;
        private String is_share;
        private String is_special;
        private String order;
        /**
         * order and sort are Strings, so sorting on them as text puts "10" before "9"; parse them
         * to numbers for a numeric order.
         */
        private String p_type;
        private String sort;
        private String status;
        private String tag_url;
        private String type;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getActive_img() {
            return active_img;
        }

        public void setActive_img(String active_img) {
            this.active_img = active_img;
        }

        public String getAppellation() {
            return appellation;
        }

        public void setAppellation(String appellation) {
            this.appellation = appellation;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getC_id() {
            return c_id;
        }

        public void setC_id(String c_id) {
            this.c_id = c_id;
        }

        public String getClick_man() {
            return click_man;
        }

        public void setClick_man(String click_man) {
            this.click_man = click_man;
        }

        public String getClick_num() {
            return click_num;
        }

        public void setClick_num(String click_num) {
            this.click_num = click_num;
        }

        public String getCoopert_img() {
            return coopert_img;
        }

        public void setCoopert_img(String coopert_img) {
            this.coopert_img = coopert_img;
        }

        public String getCoopert_url() {
            return coopert_url;
        }

        public void setCoopert_url(String coopert_url) {
            this.coopert_url = coopert_url;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getIs_local() {
            return is_local;
        }

        public void setIs_local(String is_local) {
            this.is_local = is_local;
        }

        public String getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(String is_recommend) {
            this.is_recommend = is_recommend;
        }

        public String getIs_sdk() {
            return is_sdk;
        }

        public void setIs_sdk(String is_sdk) {
            this.is_sdk = is_sdk;
        }

        public String getIs_share() {
            return is_share;
        }

        public void setIs_share(String is_share) {
            this.is_share = is_share;
        }

        public String getIs_special() {
            return is_special;
        }

        public void setIs_special(String is_special) {
            this.is_special = is_special;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getP_type() {
            return p_type;
        }

        public void setP_type(String p_type) {
            this.p_type = p_type;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTag_url() {
            return tag_url;
        }

        public void setTag_url(String tag_url) {
            this.tag_url = tag_url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Inherits all twenty-five DataBean fields and adds thirdis_h5, which is a separate field
         * from the inherited is_h5, so the two can hold different values.
         */
        public static class ThirdDataBean extends DataBean {
            private String thirdis_h5;

            public String getThirdis_h5() {
                return thirdis_h5;
            }

            public void setThirdis_h5(String thirdis_h5) {
                this.thirdis_h5 = thirdis_h5;
            }
        }
    }
}
