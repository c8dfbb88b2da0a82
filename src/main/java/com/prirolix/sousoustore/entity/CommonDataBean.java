/*
 * Serializable record with a display image, title and url, plus a separate image, title and url
 * for sharing; every field is a nullable String set only through setters.
 */
package com.prirolix.sousoustore.entity;

import java.io.Serializable;

public class CommonDataBean implements Serializable {
    private String image;
    private String title;
    private String url;
    /**
     * is_share is a String rather than a boolean, and no value is checked or converted here.
     */
    private String is_share;
    /**
     * The share fields are independent of image, title and url; neither set is copied from the
     * other.
     */
    private String share_image;
    private String share_title;
    private String share_url;

    public CommonDataBean() {
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIs_share() {
        return is_share;
    }

    public void setIs_share(String is_share) {
        this.is_share = is_share;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }


}
