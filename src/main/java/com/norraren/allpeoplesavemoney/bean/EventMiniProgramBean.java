/*
 * Carries two strings, an app id and a page path, with plain getters and setters; both are null
 * until set.
 */
package com.norraren.allpeoplesavemoney.bean;

import java.io.Serializable;

/**
 * 跳转微信小程序的参数（EventBus）
 */
public class EventMiniProgramBean implements Serializable {
    private String appId;
    private String path;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
