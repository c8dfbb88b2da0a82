/*
 * Holds four share values as Strings (title, content, image URL and jump URL), each with a getter
 * and setter and null until set.
 */
package com.norraren.allpeoplesavemoney.bean;

import java.io.Serializable;

/**
 * 微信网页分享参数（EventBus）
 */
public class WeChatShareBean implements Serializable {
    /**
     * Unlike WeChatShareAndAppletBean, the fields here carry an h5_ prefix and there is no app id
     * or page path, so the two classes cannot be swapped for each other.
     */
    private String h5_share_title;
    private String h5_share_content;
    private String h5_share_img_url;
    private String h5_jump_url;

    public String getH5_share_title() {
        return h5_share_title;
    }

    public void setH5_share_title(String h5_share_title) {
        this.h5_share_title = h5_share_title;
    }

    public String getH5_share_content() {
        return h5_share_content;
    }

    public void setH5_share_content(String h5_share_content) {
        this.h5_share_content = h5_share_content;
    }

    public String getH5_share_img_url() {
        return h5_share_img_url;
    }

    public void setH5_share_img_url(String h5_share_img_url) {
        this.h5_share_img_url = h5_share_img_url;
    }

    public String getH5_jump_url() {
        return h5_jump_url;
    }

    public void setH5_jump_url(String h5_jump_url) {
        this.h5_jump_url = h5_jump_url;
    }
}
