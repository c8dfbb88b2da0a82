/*
 * Plain pair of two strings, filled by the constructor and changeable through setters; neither is
 * checked for null or empty.
 */
package com.norraren.allpeoplesavemoney.mine.model;

/**
 * 我的粉丝页顶部用户类型筛选的一项：type 是提交给接口的类型值，content 是显示的文字。
 */
public class ApsmAdapterHeaderSecondNewMyFansModel {

    private String type;
    private String content;

    public ApsmAdapterHeaderSecondNewMyFansModel(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
