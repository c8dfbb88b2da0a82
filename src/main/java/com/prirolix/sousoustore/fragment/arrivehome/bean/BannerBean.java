package com.prirolix.sousoustore.fragment.arrivehome.bean;

/**
 * One home banner, filled field by field from the banner JSON. tag "1" is not clickable, "2" opens
 * the url in a web page with the share fields.
 */
public class BannerBean {
    public String news_id;
    public String image;
    public String url;
    public String title;
    public String tag;
    public String is_share;
    public String share_title;
    public String share_content;
    public String share_image;
    public String share_status;
    public String is_fans;
    public String is_pay;
    public String tag_service;
    public String act_id;
    public String share_url;
}
