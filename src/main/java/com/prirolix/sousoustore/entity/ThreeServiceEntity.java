/*
 * Serializable holder for one service choice: an image, an item name, a type and a select flag.
 * Objects can be built in one step through the four-argument constructor or field by field through
 * the setters. select is the only field meant to be toggled.
 */
package com.prirolix.sousoustore.entity;

import java.io.Serializable;

public class ThreeServiceEntity implements Serializable {
    private String image;
    private String item;
    private String type;
    private boolean select;

    public ThreeServiceEntity() {
    }

    /**
     * Stores the four values as given, in the same order as the fields.
     */
    public ThreeServiceEntity(String image, String item, String type, boolean select) {
        this.image = image;
        this.item = item;
        this.type = type;
        this.select = select;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Changes only this object's flag; nothing here clears select on other entries, so a caller
     * keeping a single choice must reset the rest itself.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }


}
