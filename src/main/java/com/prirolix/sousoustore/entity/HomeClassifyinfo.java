/*
 * Serializable holder for one home classify entry: an appellation, an item, a status, a type and a
 * url, all kept as plain strings. Nothing here parses or checks them, so a status or url is stored
 * exactly as set.
 */
package com.prirolix.sousoustore.entity;

import java.io.Serializable;

public class HomeClassifyinfo implements Serializable {
    private String appellation;
    private String item;
    private String status;
    private String type;
    private String url;

    /**
     * Leaves every field null; callers fill them through the setters.
     */
    public HomeClassifyinfo() {
    }

    public String getAppellation() {
        return appellation;
    }

    public void setAppellation(String appellation) {
        this.appellation = appellation;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
