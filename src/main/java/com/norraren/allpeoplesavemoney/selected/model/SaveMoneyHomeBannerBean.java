/*
 * Holds the parsed home-page response: a data object with three lists that all use the same item
 * type, so one rendering path can serve the banner, elect and work sections. Every class in the
 * tree implements Serializable, so the whole object can be put into an Intent or Bundle extra as
 * one value.
 */
package com.norraren.allpeoplesavemoney.selected.model;

import java.io.Serializable;
import java.util.List;

/**
 * 省钱首页轮播与入口（接口返回）
 */
public class SaveMoneyHomeBannerBean implements Serializable {
    /**
     * Null until setData is called, so a caller reading getData().getBanner_list() must handle a
     * missing data object as well as missing lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The three lists are independent and any of them may be null or empty; nothing here keeps
     * them in step or orders them.
     */
    public static class DataBean implements Serializable {
        private List<WorkListBean> banner_list;
        private List<WorkListBean> elect_list;
        private List<WorkListBean> work_list;

        /**
         * The getters hand back the stored list itself, not a copy, so adding to or clearing it
         * changes this bean.
         */
        public List<WorkListBean> getBanner_list() {
            return banner_list;
        }

        public void setBanner_list(List<WorkListBean> banner_list) {
            this.banner_list = banner_list;
        }

        public List<WorkListBean> getElect_list() {
            return elect_list;
        }

        public void setElect_list(List<WorkListBean> elect_list) {
            this.elect_list = elect_list;
        }

        public List<WorkListBean> getWork_list() {
            return work_list;
        }

        public void setWork_list(List<WorkListBean> work_list) {
            this.work_list = work_list;
        }

        /**
         * One entry shared by all three lists. Every field is a String, ids and types included, so
         * a numeric id such as goods_id is compared or parsed as text by whoever reads it.
         */
        public static class WorkListBean implements Serializable {
            /**
             * The type fields carry no range check here; any string, or null, is stored as given.
             */
            private String banner_type;
            private String banner_title;
            private String banner_img;
            private String banner_url;
            private String work_type;
            private String goods_id;
            private String goods_type;
            private String act_id;
            private String appid;
            private String path;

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

            public String getWork_type() {
                return work_type;
            }

            public void setWork_type(String work_type) {
                this.work_type = work_type;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public String getAct_id() {
                return act_id;
            }

            public void setAct_id(String act_id) {
                this.act_id = act_id;
            }

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
