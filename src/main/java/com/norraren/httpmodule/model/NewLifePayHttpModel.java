/*
 * Mutable key and value pair of strings with no validation; each field is null until its setter is
 * called.
 */
package com.norraren.httpmodule.model;

/**
 * 生活缴费请求的键值对参数
 */
public class NewLifePayHttpModel {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
