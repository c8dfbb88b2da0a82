/*
 * Holds the seven payment request values as Strings, each with a getter and setter and each null
 * until set. Nothing here checks or formats them.
 */
package com.norraren.allpeoplesavemoney.bean;

import java.io.Serializable;

/**
 * 微信支付参数（EventBus）
 */
public class WeChatPayDataBean implements Serializable {
    private String appId;
    private String partnerid;
    private String prepayid;
    /**
     * Named packageValue because package is a reserved word in Java and cannot be a field name.
     */
    private String packageValue;
    private String noncestr;
    /**
     * Kept as a String, so a caller that needs a number must parse it.
     */
    private String timestamp;
    /**
     * Stored as given; the class neither computes nor verifies it.
     */
    private String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
