/*
 * Plain holder for a code and message string pair; both are null until set, and neither is checked
 * here.
 */
package com.norraren.httpmodule.utils;

/**
 * 请求返回异常码时通过EventBus发出（10000/100000 异常登录，10001 提现失败）
 */
public class HttpModuleCodeBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
