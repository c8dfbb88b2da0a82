/*
 * Parsed shop-mall response: a title string plus a banner list and a category list whose item
 * types reuse the home-page beans, so both pages share one set of fields and accessors.
 */
package com.norraren.allpeoplesavemoney.selected.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商城页轮播与分类（接口返回）
 */
public class SaveMoneyShopMallBannerBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String work_name;
        private List<BannerListBean> banner_list;
        private List<SortListBean> sort_list;

        public String getWork_name() {
            return work_name;
        }

        public void setWork_name(String work_name) {
            this.work_name = work_name;
        }

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public void setBanner_list(List<BannerListBean> banner_list) {
            this.banner_list = banner_list;
        }

        public List<SortListBean> getSort_list() {
            return sort_list;
        }

        public void setSort_list(List<SortListBean> sort_list) {
            this.sort_list = sort_list;
        }

        /**
         * Adds no members, but as its own type a List<BannerListBean> is not a List<WorkListBean>,
         * so a method typed for the home list cannot take this list without copying it or using a
         * wildcard.
         */
        public static class BannerListBean extends SaveMoneyHomeBannerBean.DataBean.WorkListBean {
        }

        public static class SortListBean extends SaveMoneyHomeGoodsTypeBean.DataBean.SortListBean {
        }
    }
}
