/*
 * Wraps one image URL String, set through the constructor or setter and read back unchanged; no
 * no-argument constructor is declared.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;

public class ImageUrlModel implements Serializable {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public ImageUrlModel(String img_url) {
        this.img_url = img_url;
    }
}
