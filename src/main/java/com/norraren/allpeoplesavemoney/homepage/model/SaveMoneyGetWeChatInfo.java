/*
 * Holds a WeChat user's profile as WeChat returns it: openid, nickname, avatar URL and unionid,
 * all as Strings. It is a plain Serializable bean, and each field stays null until set.
 */
package com.norraren.allpeoplesavemoney.homepage.model;

import java.io.Serializable;

/**
 * 微信用户信息（微信接口返回）
 */
public class SaveMoneyGetWeChatInfo implements Serializable {
    private String openid;
    private String nickname;
    private String headimgurl;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
