/*
 * Holds one store's group of goods: the store's id and name, a checked flag, and the list of
 * GoodsInfoModel entries that belong to it, with plain getters and setters and two constructors.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsStoreInfoModel implements Serializable {
    private ArrayList<GoodsInfoModel> list;
    private String storename;
    private boolean checked;
    private String store_id;

    public ArrayList<GoodsInfoModel> getList() {
        return list;
    }

    public void setList(ArrayList<GoodsInfoModel> list) {
        this.list = list;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public GoodsStoreInfoModel() {
    }

    /**
     * Argument order is store_id, storename, checked, list; the first two are both Strings, so
     * swapping them compiles and silently stores the name as the id.
     */
    public GoodsStoreInfoModel(String store_id, String storename, boolean checked, ArrayList<GoodsInfoModel> list) {
        this.store_id = store_id;
        this.storename = storename;
        this.checked = checked;
        this.list = list;
    }
}
