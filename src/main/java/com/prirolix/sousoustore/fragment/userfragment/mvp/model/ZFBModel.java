package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

/**
 * Alipay order string for a recharge order (before_encry).
 */
public class ZFBModel {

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

        private String before_encry;

        public String getBefore_encry() {
            return before_encry;
        }

        public void setBefore_encry(String before_encry) {
            this.before_encry = before_encry;
        }

    }
}
