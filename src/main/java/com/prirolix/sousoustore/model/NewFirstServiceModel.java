package com.prirolix.sousoustore.model;

import java.io.Serializable;

public class NewFirstServiceModel implements Serializable {
    private String coopert_img;
    private String coopert_url;
    private String item;
    private String type;
    private String appellation;
    private String area_id;
    private String c_id;
    private String distance;
    private String image;
    private String is_special;
    private String order;
    private String p_type;
    private String sort;
    private String status;
    private String url;

    public NewFirstServiceModel() {
    }

    public String getCoopert_img() {
        return coopert_img;
    }

    public void setCoopert_img(String coopert_img) {
        this.coopert_img = coopert_img;
    }

    public String getCoopert_url() {
        return coopert_url;
    }

    public void setCoopert_url(String coopert_url) {
        this.coopert_url = coopert_url;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppellation() {
        return appellation;
    }

    public void setAppellation(String appellation) {
        this.appellation = appellation;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIs_special() {
        return is_special;
    }

    public void setIs_special(String is_special) {
        this.is_special = is_special;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getP_type() {
        return p_type;
    }

    public void setP_type(String p_type) {
        this.p_type = p_type;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
