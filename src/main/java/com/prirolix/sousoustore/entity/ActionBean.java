/*
 * Serializable holder for a single image string, set through the constructor or the setter.
 */
package com.prirolix.sousoustore.entity;

import java.io.Serializable;

public class ActionBean implements Serializable {
    private String image;

    public ActionBean() {
    }

    public ActionBean(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }


}
