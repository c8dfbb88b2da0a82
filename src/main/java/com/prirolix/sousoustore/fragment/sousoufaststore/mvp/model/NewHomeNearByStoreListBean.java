/*
 * Describes a nearby store the same way as HomeNearByStoreListBean, with avatar, name,
 * description, distance, address, id, an int status and a goods list, but its goods rows are
 * GoodsInfoBean subclasses of GoodInfoModel rather than a type defined here. The outer class and
 * DataBean declare no fields and only enclose StoreListBean.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class NewHomeNearByStoreListBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class StoreListBean implements Serializable {
            private String avatar;
            private String name;
            private String store_desc;
            private String distance;
            private String store_address;
            /**
             * Null until set; each element's fields come from GoodInfoModel, since GoodsInfoBean
             * adds none.
             */
            private List<DataBean.StoreListBean.GoodsInfoBean> goods_info;
            /**
             * Primitive int, so an unset status reads as 0, not null, and cannot be told apart
             * from an explicit 0.
             */
            private int store_status;
            private String store_id;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStore_desc() {
                return store_desc;
            }

            public void setStore_desc(String store_desc) {
                this.store_desc = store_desc;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getStore_address() {
                return store_address;
            }

            public void setStore_address(String store_address) {
                this.store_address = store_address;
            }

            public List<DataBean.StoreListBean.GoodsInfoBean> getGoods_info() {
                return goods_info;
            }

            public void setGoods_info(List<DataBean.StoreListBean.GoodsInfoBean> goods_info) {
                this.goods_info = goods_info;
            }

            public int getStore_status() {
                return store_status;
            }

            public void setStore_status(int store_status) {
                this.store_status = store_status;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            /**
             * Empty subclass: an element can be passed wherever GoodInfoModel is expected, but the
             * list's element type lets only GoodsInfoBean instances, not plain GoodInfoModel ones,
             * be put into goods_info.
             */
            public static class GoodsInfoBean extends GoodInfoModel {
            }

        }

    }
}
