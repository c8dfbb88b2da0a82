/*
 * Groups goods into sub-category headers for an expandable list built on the
 * BaseRecyclerViewAdapterHelper entity interfaces. Each DataBean is a level-0 header whose
 * children are goods DataBeans from FastStoreHomeDetailsGoodsModle. The header keeps its raw
 * goods_list apart from mSubItems, the list that getSubItems exposes through IExpandable. Children
 * must therefore be added one at a time with addSubItem before a group has anything to expand.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FastStoreHomeDetailsGoodsMarketModle implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable, MultiItemEntity, IExpandable<FastStoreHomeDetailsGoodsModle.DataBean> {
        private String sub_sort_name;
        private String sub_sort_id;
        /**
         * Only setGoods_list fills this list, and nothing in this class copies its entries into
         * mSubItems.
         */
        private List<FastStoreHomeDetailsGoodsModle.DataBean> goods_list;

        public String getSub_sort_name() {
            return sub_sort_name;
        }

        public void setSub_sort_name(String sub_sort_name) {
            this.sub_sort_name = sub_sort_name;
        }

        public String getSub_sort_id() {
            return sub_sort_id;
        }

        public void setSub_sort_id(String sub_sort_id) {
            this.sub_sort_id = sub_sort_id;
        }

        public List<FastStoreHomeDetailsGoodsModle.DataBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<FastStoreHomeDetailsGoodsModle.DataBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Stays null until the first addSubItem call, so getSubItems returns null for a header
         * that never received children.
         */
        private List<FastStoreHomeDetailsGoodsModle.DataBean> mSubItems;
        /**
         * Starts false, so every header begins collapsed until setExpanded(true) is called.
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

        public void addSubItem(FastStoreHomeDetailsGoodsModle.DataBean subItem) {
            // Creates the list lazily: two calls on a fresh header give a list of size 1, then
            // size 2. Duplicates and null entries are kept, because ArrayList allows both.
            if (mSubItems == null) {
                mSubItems = new ArrayList<>();
            }
            mSubItems.add(subItem);
        }

    }
}
