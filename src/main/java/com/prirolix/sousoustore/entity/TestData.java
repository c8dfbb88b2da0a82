/*
 * Serializable holder with content, img, name and number strings. number is kept as a string, so
 * no numeric parsing or range check happens here. All four fields start null under the empty
 * constructor.
 */
package com.prirolix.sousoustore.entity;

import java.io.Serializable;

public class TestData implements Serializable {
    private String content;
    private String img;
    private String name;
    private String number;

    /**
     * Leaves all four fields null until their setters are called.
     */
    public TestData() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }


}
