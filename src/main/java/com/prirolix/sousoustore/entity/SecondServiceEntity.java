/*
 * Holds one service item made of image, item, type and is_local strings. It is built through a
 * single four-argument constructor and read back through getters.
 */
package com.prirolix.sousoustore.entity;

import java.io.Serializable;

public class SecondServiceEntity implements Serializable {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIs_local() {
        return is_local;
    }

    public void setIs_local(String is_local) {
        this.is_local = is_local;
    }

    /**
     * Declared after its accessors, which Java permits; it takes its value from the last
     * constructor argument.
     */
    private String is_local;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    private String item;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;

    /**
     * Arguments run image, item, type, is_local, which is not the field declaration order, so
     * swapping two strings still compiles without error.
     */
    public SecondServiceEntity(String image, String item, String type, String is_local) {
        this.image = image;
        this.item = item;
        this.type = type;
        this.is_local = is_local;
    }


    @Override
    public String toString() {
        return "SecondServiceEntity{" +
                "image='" + image + '\'' +
                ", item='" + item + '\'' +
                ", type='" + type + '\'' +
                ", is_local='" + is_local + '\'' +
                '}';
    }
}
