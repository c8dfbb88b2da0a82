/*
 * Serializable model for one row of VideoMerchantAdapter, with six string fields that are set
 * together by the constructor and can each be changed through a setter. Because an explicit
 * constructor is declared, Java provides no no-argument constructor. The adapter reads title and
 * keyword for highlighting, service_img for the image, service_desc and service_time for the text,
 * and service_url with title for the web view.
 */
package com.prirolix.sousoustore.newhome.model;

import java.io.Serializable;

/**
 * VideoAdapter的Model
 */

public class VideoMerchantModle implements Serializable {

    private String title;
    /**
     * Text to highlight inside title; when it is null or not found in the title, the adapter shows
     * the title unchanged.
     */
    private String keyword;
    private String service_time;
    private String service_desc;
    private String service_img;
    private String service_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public String getService_desc() {
        return service_desc;
    }

    public void setService_desc(String service_desc) {
        this.service_desc = service_desc;
    }

    public String getService_img() {
        return service_img;
    }

    public void setService_img(String service_img) {
        this.service_img = service_img;
    }

    public String getService_url() {
        return service_url;
    }

    public void setService_url(String service_url) {
        this.service_url = service_url;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Parameters follow the order in which the fields are declared; since all six are strings, the
     * compiler cannot catch a swapped pair such as service_img and service_url.
     */
    public VideoMerchantModle( String title,String keyword, String service_time, String service_desc, String service_img, String service_url) {
        this.title = title;
        this.keyword = keyword;
        this.service_time = service_time;
        this.service_desc = service_desc;
        this.service_img = service_img;
        this.service_url = service_url;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order inside single quotes, so a null field appears as
        // 'null'.
        return "VideoMerchantModle{" +
                "title='" + title + '\'' +
                ", keyword='" + keyword + '\'' +
                ", service_time='" + service_time + '\'' +
                ", service_desc='" + service_desc + '\'' +
                ", service_img='" + service_img + '\'' +
                ", service_url='" + service_url + '\'' +
                '}';
    }
}
