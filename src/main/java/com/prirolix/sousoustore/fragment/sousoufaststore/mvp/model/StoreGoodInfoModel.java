/*
 * Serializable wrapper exposing data directly as a list of StoreListGoodInfoModel, with no nested
 * type and no logic.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class StoreGoodInfoModel implements Serializable {
    private List<StoreListGoodInfoModel> data;

    public List<StoreListGoodInfoModel> getData() {
        return data;
    }

    public void setData(List<StoreListGoodInfoModel> data) {
        this.data = data;
    }
}
