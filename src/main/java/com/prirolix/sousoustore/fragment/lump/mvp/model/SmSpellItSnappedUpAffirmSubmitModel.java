/*
 * Wraps the submit reply around the order type from the fast store. DataBean extends
 * CreateOrderModel.DataBean and adds nothing, so every field and accessor it has comes from that
 * parent, and a change there changes this reply too.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.model;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.CreateOrderModel;

/**
 * Reply of submitting a snapped-up order: the new order id and its total.
 */
public class SmSpellItSnappedUpAffirmSubmitModel {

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

    public static class DataBean extends CreateOrderModel.DataBean {
    }
}
