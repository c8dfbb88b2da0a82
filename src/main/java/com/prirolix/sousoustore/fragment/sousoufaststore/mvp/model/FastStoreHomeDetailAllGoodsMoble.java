/*
 * Holds a list of DataBean groups, each with a sort id, type and name and a goods_list of
 * FastStoreHomeDetailsGoodsModle.DataBean items. Each group also implements the com.chad.library
 * MultiItemEntity and IExpandable interfaces, so an adapter from that library can show it as a
 * header that expands into child rows. Those child rows come from getSubItems(), which reads
 * mSubItems rather than goods_list; the two lists stay separate, and rows appear only after a
 * caller adds them through addSubItem.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FastStoreHomeDetailAllGoodsMoble implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable, MultiItemEntity, IExpandable<FastStoreHomeDetailsGoodsModle.DataBean> {
        private String sort_id;
        private String sort_type;
        private List<FastStoreHomeDetailsGoodsModle.DataBean> goods_list;
        private String sort_name;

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

        public List<FastStoreHomeDetailsGoodsModle.DataBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<FastStoreHomeDetailsGoodsModle.DataBean> goods_list) {
            this.goods_list = goods_list;
        }

        public String getSort_name() {
            return sort_name;
        }

        public void setSort_name(String sort_name) {
            this.sort_name = sort_name;
        }

        /**
         * mSubItems is null until the first addSubItem call, so getSubItems() returns null for a
         * group that never had a row added, and the adapter must tolerate that. Neither field is
         * transient, so both are serialized with the group.
         */
        private List<FastStoreHomeDetailsGoodsModle.DataBean> mSubItems;
        /**
         * Starts false, so isExpanded() reports false until setExpanded(true) is called.
         */
        private boolean mExpanded;

        /** 分组头：类型 0，商品行（子项）类型 1 */
        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public boolean isExpanded() {
            return mExpanded;
        }

        @Override
        public void setExpanded(boolean expanded) {
            mExpanded = expanded;
        }

        /** 分组头在第 0 层 */
        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public List<FastStoreHomeDetailsGoodsModle.DataBean> getSubItems() {
            return mSubItems;
        }

        /**
         * Creates the list on first use, then appends to it; duplicates are kept, so adding the
         * same item twice gives a list of size 2. goods_list is never touched here.
         */
        public void addSubItem(FastStoreHomeDetailsGoodsModle.DataBean subItem) {
            if (mSubItems == null) {
                mSubItems = new ArrayList<>();
            }
            mSubItems.add(subItem);
        }

    }
}
