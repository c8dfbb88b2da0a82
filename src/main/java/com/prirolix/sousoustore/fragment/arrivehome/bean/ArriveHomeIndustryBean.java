/*
 * Holder for one industry grid entry with an item name, an image and a type, all plain strings
 * that stay null until their setters run.
 */
package com.prirolix.sousoustore.fragment.arrivehome.bean;

/**
 * One industry entry of the arrive-home page grid.
 */
public class ArriveHomeIndustryBean {

    private String item;
    private String image;
    private String type;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
