/*
 * Describes one home entry by type and item, with optional status, link and is_special values,
 * each readable and settable on its own.
 */
package com.prirolix.sousoustore.entity;

public class HomeEntivity {
    private String type;
    private String item;
    private String status;  //是否为活动推广
    private String url;  //如果为活动推广，活动推广的跳转连接
    private String is_special; //专享币

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public String getIs_special() {
        return is_special;
    }

    public void setIs_special(String is_special) {
        this.is_special = is_special;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public HomeEntivity() {

    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    /**
     * Leaves status, url and is_special null, so code testing the status must allow for null.
     */
    public HomeEntivity(String type, String item) {
        this.type = type;
        this.item = item;
    }

    /**
     * The argument order is status, type, url, unlike the field order; all three are Strings, so
     * swapped arguments still compile.
     */
    public HomeEntivity(String status, String type, String url) {
        this.status = status;
        this.type = type;
        this.url = url;
    }

    /**
     * Prints status before type, unlike the field order, and shows unset values as null.
     */
    @Override
    public String toString() {
        return "HomeEntivity{" +
                "status='" + status + '\'' +
                ", type='" + type + '\'' +
                ", item='" + item + '\'' +
                ", url='" + url + '\'' +
                ", is_special='" + is_special + '\'' +
                '}';
    }
}
