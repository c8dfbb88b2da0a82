/*
 * Serializable holder pairing a content string with an image string, both null until their setters
 * are called.
 */
package com.prirolix.sousoustore.entity;

import java.io.Serializable;

public class IndustryIntroductionEntity implements Serializable {
    private String content;
    private String image;

    public IndustryIntroductionEntity() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }


}
