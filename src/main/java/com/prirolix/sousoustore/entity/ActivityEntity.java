/*
 * Carries the strings that describe one activity: two images, a share status code and several link
 * addresses, each with a getter and setter and no checks on the values. It implements Serializable
 * without a serialVersionUID, so Java derives that id from the class shape; adding, removing or
 * renaming a field stops older serialized copies from being read back.
 */
package com.prirolix.sousoustore.entity;

import java.io.Serializable;

public class ActivityEntity implements Serializable {
    private String activity_image;      //A店
    /**
     * Kept as text and never parsed, so compare it in string form, e.g.
     * "1".equals(getShare_status()); a null status matches none of the codes.
     */
    private String share_status;                   //0禁止 1触发 2自己点击
    private String url;                             //中间
    private String subscribe;                       //关注
    private String share_url;                       //转发
    private String news_url;                        //公告
    private String end_image;

    public String getActivity_image() {
        return activity_image;
    }

    public void setActivity_image(String activity_image) {
        this.activity_image = activity_image;
    }

    public String getEnd_image() {
        return end_image;
    }

    public void setEnd_image(String end_image) {
        this.end_image = end_image;
    }

    public String getNews_url() {
        return news_url;
    }

    public void setNews_url(String news_url) {
        this.news_url = news_url;
    }

    public String getShare_status() {
        return share_status;
    }

    public void setShare_status(String share_status) {
        this.share_status = share_status;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(String subscribe) {
        this.subscribe = subscribe;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints all seven fields in declaration order, each quoted, with unset ones shown as null.
     */
    @Override
    public String toString() {
        return "ActivityEntity{" +
                "activity_image='" + activity_image + '\'' +
                ", share_status='" + share_status + '\'' +
                ", url='" + url + '\'' +
                ", subscribe='" + subscribe + '\'' +
                ", share_url='" + share_url + '\'' +
                ", news_url='" + news_url + '\'' +
                ", end_image='" + end_image + '\'' +
                '}';
    }
}
