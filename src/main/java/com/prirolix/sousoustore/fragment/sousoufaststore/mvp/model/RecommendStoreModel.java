/*
 * Serializable wrapper whose data object holds a list of StoreListGoodInfoModel entries, with
 * plain getters and setters and no logic.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class RecommendStoreModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null means the list was never set, which callers must tell apart from an empty list
         * before iterating.
         */
        private List<StoreListGoodInfoModel> store_list;

        public List<StoreListGoodInfoModel> getStore_list() {
            return store_list;
        }

        public void setStore_list(List<StoreListGoodInfoModel> store_list) {
            this.store_list = store_list;
        }

    }
}
