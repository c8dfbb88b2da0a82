/*
 * Mutable holder for an int code and a string payload, used only through its getters and setters;
 * they start as 0 and null.
 */
package com.quavanor.bcmallchannel;

/**
 * Flutter 端对原生调用的应答：code 为 Constant.FLUTTER_RESPONSE_*，data 为返回内容
 */
public class FlutterResponse {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
