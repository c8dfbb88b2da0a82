/*
 * Serializable holder for one home-page classification entry, twelve String fields for images,
 * links, click counts, flags, status and type, each behind a plain getter and setter. Every value,
 * including the counts and yes/no flags, is held as text, so callers parse or compare strings
 * themselves.
 */
package com.prirolix.sousoustore.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field list changes the derived id and breaks
 * reading older serialized copies.
 */
public class HomeClassifyinfoEntityGsonA implements Serializable {
    private String active_url;
    private String appellation;
    /**
     * click_man and click_num are Strings; compare them numerically only after parsing, since as
     * text "10" sorts before "9".
     */
    private String click_man;
    private String click_num;
    private String image;
    /**
     * is_local and is_share are text flags, not booleans; their values are whatever the source
     * supplied, and they are null until set.
     */
    private String is_local;
    private String is_share;
    private String item;
    private String status;
    private String tag_url;
    private String type;
    private String url;

    /**
     * Leaves every field null, so any getter may return null on an entry built this way.
     */
    public HomeClassifyinfoEntityGsonA() {
    }

    public String getActive_url() {
        return active_url;
    }

    public void setActive_url(String active_url) {
        this.active_url = active_url;
    }

    public String getAppellation() {
        return appellation;
    }

    public void setAppellation(String appellation) {
        this.appellation = appellation;
    }

    public String getClick_man() {
        return click_man;
    }

    public void setClick_man(String click_man) {
        this.click_man = click_man;
    }

    public String getClick_num() {
        return click_num;
    }

    public void setClick_num(String click_num) {
        this.click_num = click_num;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIs_local() {
        return is_local;
    }

    public void setIs_local(String is_local) {
        this.is_local = is_local;
    }

    public String getIs_share() {
        return is_share;
    }

    public void setIs_share(String is_share) {
        this.is_share = is_share;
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

    public String getTag_url() {
        return tag_url;
    }

    public void setTag_url(String tag_url) {
        this.tag_url = tag_url;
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
