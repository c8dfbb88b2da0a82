/*
 * Wraps a recharge payment reply around the pay-data type from the membership model. DataBean
 * extends SmForMembershipPrivilegesPayModel.DataBean.PayDataBean and adds nothing, so all its
 * fields and accessors come from that parent, and changing the parent changes what this reply can
 * hold.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model;

import com.norraren.allpeoplesavemoney.mine.model.SmForMembershipPrivilegesPayModel;

/**
 * WeChat pay parameters of a sou-drill recharge.
 */
public class SouChatRechargeWXModel {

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

    public static class DataBean extends SmForMembershipPrivilegesPayModel.DataBean.PayDataBean {
    }
}
