package com.prirolix.sousoustore.fragment.commission.model;

import com.norraren.allpeoplesavemoney.mine.model.SmConfirmAnOrderWeChatModel;

/**
 * Pay parameters for a commission goods order: ali_pay_data is the Alipay order string, empty when paying by WeChat.
 */
public class AppCommissionPayModel {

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

    public static class DataBean extends SmConfirmAnOrderWeChatModel.DataBean {
    }
}
