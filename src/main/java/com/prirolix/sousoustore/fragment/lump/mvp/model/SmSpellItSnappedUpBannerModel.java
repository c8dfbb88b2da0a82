/*
 * Holds the header reply of a list page: rt and error, then one DataBean with a list of image url
 * strings and a list of SortListBean entries. Each entry has a sort id and a name from the reply
 * plus a boolean selection flag. The classes only store and return values, and either list is null
 * when not set.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.model;

import java.util.List;

/**
 * Header of the snapped-up list: banner image urls and the goods sorts (is_select is local state).
 */
public class SmSpellItSnappedUpBannerModel {

    private int rt;
    private String error;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<String> banner_info;
        private List<SortListBean> sort_list;

        public List<String> getBanner_info() {
            return banner_info;
        }

        public void setBanner_info(List<String> banner_info) {
            this.banner_info = banner_info;
        }

        public List<SortListBean> getSort_list() {
            return sort_list;
        }

        public void setSort_list(List<SortListBean> sort_list) {
            this.sort_list = sort_list;
        }

        public static class SortListBean {

            private String sort_id;
            private String sort_name;
            /**
             * A primitive boolean, so it reads false until setIs_select is called. Setting it on
             * one entry does not clear it on the others.
             */
            private boolean is_select;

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

            public boolean isIs_select() {
                return is_select;
            }

            public void setIs_select(boolean is_select) {
                this.is_select = is_select;
            }

        }
    }
}
