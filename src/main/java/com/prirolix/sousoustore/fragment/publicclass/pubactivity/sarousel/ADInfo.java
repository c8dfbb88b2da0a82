/*
 * Holds one carousel entry as a Serializable set of String fields with getters and setters: an
 * image url, the values read when it is tapped, the share fields and several flags. It has no
 * logic, and every field, flags included, is a String, so callers compare text rather than
 * booleans or numbers. Being Serializable lets an instance travel in an Intent extra or a Bundle.
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * removing a field makes copies serialized under the old shape unreadable.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity.sarousel;

import java.io.Serializable;

/**
 * One carousel entry: image url, click target (type/clickurl/content) and share fields.
 */
public class ADInfo implements Serializable {

    /**
     * url, clickurl and share_url are separate fields, each read only through its own getter.
     */
    private String url;
    private String content;
    private String type;
    private String clickurl;
    /**
     * share and share_status are independent Strings; nothing here ties one to the other.
     */
    private String share;
    private String share_status;
    private String share_title;
    private String share_content;
    private String share_image;
    private String share_url;
    private String news_id;
    /**
     * These flags are Strings, so an unset flag reads as null rather than false, and callers must
     * handle that case.
     */
    private String subscribe;
    private String is_fans;
    private String is_pay;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClickurl() {
        return clickurl;
    }

    public void setClickurl(String clickurl) {
        this.clickurl = clickurl;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getShare_status() {
        return share_status;
    }

    public void setShare_status(String share_status) {
        this.share_status = share_status;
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

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(String subscribe) {
        this.subscribe = subscribe;
    }

    public String getIs_fans() {
        return is_fans;
    }

    public void setIs_fans(String is_fans) {
        this.is_fans = is_fans;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

}
