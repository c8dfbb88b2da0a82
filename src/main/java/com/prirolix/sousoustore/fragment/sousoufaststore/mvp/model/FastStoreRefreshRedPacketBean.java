/*
 * Wraps one DataBean whose only field is a coupon-info object of the type nested in
 * FastStoreHomeDetailsInfoModel, so that object can be passed wherever that type is expected.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;

public class FastStoreRefreshRedPacketBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Serializing this bean also requires the referenced type to be Serializable; the field is
         * null until set.
         */
        private FastStoreHomeDetailsInfoModel.DataBean.StoreCouponInfoBean store_coupon_info;

        public FastStoreHomeDetailsInfoModel.DataBean.StoreCouponInfoBean getStore_coupon_info() {
            return store_coupon_info;
        }

        public void setStore_coupon_info(FastStoreHomeDetailsInfoModel.DataBean.StoreCouponInfoBean store_coupon_info) {
            this.store_coupon_info = store_coupon_info;
        }

    }
}
