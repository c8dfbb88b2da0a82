/*
 * Serializable holder for one letter-index entry: a letter name and an int height, each stored and
 * returned by plain accessors with no checks.
 */
package com.norraren.allpeoplesavemoney.lifepay.model;

import java.io.Serializable;

/**
 * 城市列表右侧的字母索引项
 */
public class CityLetterBean implements Serializable {
    private String letterName;
    private int height;

    public String getLetterName() {
        return letterName;
    }

    public void setLetterName(String letterName) {
        this.letterName = letterName;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
