/*
 * Holds one reply as rt, error and a DataBean of three int values, each keyed by a recharge
 * amount.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Bonus proportions for the fixed recharge amounts 100 / 500 / 1000 (the reply keys are the amounts).
 */
public class NewBalanceRechargeModel {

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

    public static class DataBean {

        @SerializedName("100")
        private int _$100;
        @SerializedName("500")
        private int _$500;
        @SerializedName("1000")
        private int _$1000;

        public int get_$100() {
            return _$100;
        }

        public void set_$100(int _$100) {
            this._$100 = _$100;
        }

        public int get_$500() {
            return _$500;
        }

        public void set_$500(int _$500) {
            this._$500 = _$500;
        }

        public int get_$1000() {
            return _$1000;
        }

        public void set_$1000(int _$1000) {
            this._$1000 = _$1000;
        }

    }
}
