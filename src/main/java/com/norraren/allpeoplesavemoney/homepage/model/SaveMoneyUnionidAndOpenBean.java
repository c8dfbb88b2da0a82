/*
 * Holds the result of exchanging a WeChat authorization for tokens: access and refresh tokens,
 * expiry, openid, scope and unionid. It is a plain Serializable bean with no logic, and every
 * value is a String that stays null until set.
 */
package com.norraren.allpeoplesavemoney.homepage.model;

import java.io.Serializable;

/**
 * 微信授权换取的access_token与openid（微信接口返回）
 */
public class SaveMoneyUnionidAndOpenBean implements Serializable {
    private String access_token;
    /**
     * The expiry is held as a String, so any time arithmetic must first parse it, for example
     * "7200" to 7200, and handle null or non-numeric text.
     */
    private String expires_in;
    private String refresh_token;
    /**
     * The openid and unionid here are separate from those in the WeChat user-info bean; nothing
     * copies values between the two.
     */
    private String openid;
    private String scope;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
