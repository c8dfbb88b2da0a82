/*
 * Holds the cooperation-platform part of a search response: a wrapper whose data object carries a
 * list of entries, each with a type, a name and an image string. The beans have no logic. Values
 * are set and read only through the getters and setters, and any field that is never set stays
 * null, so readers null-check both the data object and the list.
 */
package com.norraren.allpeoplesavemoney.findcoupon.model;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索结果中的合作平台（接口返回）
 */
public class ApsmSearchResultCooperationMobel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Stored by reference exactly as set. It is null when never set, so a reader must check it
         * before iterating. Entries keep the order they were given in.
         */
        private List<WorkListBean> work_list;

        public List<WorkListBean> getWork_list() {
            return work_list;
        }

        public void setWork_list(List<WorkListBean> work_list) {
            this.work_list = work_list;
        }

        public static class WorkListBean implements Serializable {
            /**
             * The type is held as a String, not parsed, so any branching on it compares text.
             */
            private String work_type;
            private String work_name;
            private String work_img;

            public String getWork_type() {
                return work_type;
            }

            public void setWork_type(String work_type) {
                this.work_type = work_type;
            }

            public String getWork_name() {
                return work_name;
            }

            public void setWork_name(String work_name) {
                this.work_name = work_name;
            }

            public String getWork_img() {
                return work_img;
            }

            public void setWork_img(String work_img) {
                this.work_img = work_img;
            }
        }
    }
}
