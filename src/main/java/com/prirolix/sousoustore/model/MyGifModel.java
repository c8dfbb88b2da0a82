/*
 * Serializable holder for an image URL, a text value and a time, all Strings, with getters,
 * setters and a no-arg constructor.
 */
package com.prirolix.sousoustore.model;

import java.io.Serializable;

public class MyGifModel implements Serializable {
    private String big_image_url;
    /**
     * context here is a plain String field, not an Android Context, so it carries no lifecycle.
     */
    private String context;
    private String time;

    public MyGifModel() {
    }

    public String getBig_image_url() {
        return big_image_url;
    }

    public void setBig_image_url(String big_image_url) {
        this.big_image_url = big_image_url;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


}
