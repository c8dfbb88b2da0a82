/*
 * Holds six share settings as Strings (app id, title, content, image, URL and page path), with a
 * getter and setter for each. Nothing is validated or defaulted, so any field a sender leaves out
 * reads as null.
 */
package com.norraren.allpeoplesavemoney.bean;

import java.io.Serializable;

/**
 * 微信分享/小程序分享参数（EventBus）
 */
public class WeChatShareAndAppletBean implements Serializable {
    private String share_app_id;
    private String share_title;
    private String share_content;
    /**
     * The image is referenced as text; the class holds no image data, and loading it is up to the
     * receiver.
     */
    private String share_img;
    private String share_url;
    /**
     * WeChatShareBean has no app id or page path fields, so this bean is the one of the two that
     * can carry them.
     */
    private String share_page_path;

    public String getShare_app_id() {
        return share_app_id;
    }

    public void setShare_app_id(String share_app_id) {
        this.share_app_id = share_app_id;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_page_path() {
        return share_page_path;
    }

    public void setShare_page_path(String share_page_path) {
        this.share_page_path = share_page_path;
    }
}
