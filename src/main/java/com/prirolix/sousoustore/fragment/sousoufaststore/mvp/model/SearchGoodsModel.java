/*
 * Serializable wrapper for a goods list whose element type adds nothing to
 * ApsmAmoyShopSelectionModel.DataBean, with accessors only.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class SearchGoodsModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<DataBean.GoodsListBean> goods_list;

        public List<DataBean.GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<DataBean.GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Empty subclass. Each element has exactly the fields and methods it inherits from
         * ApsmAmoyShopSelectionModel.DataBean and nothing more.
         */
        public static class GoodsListBean extends ApsmAmoyShopSelectionModel.DataBean {
        }

    }
}
