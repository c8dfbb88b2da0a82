/*
 * Serializable record for one city, holding three strings: a display name, an area code and the
 * initial it is grouped under; accessors store and return them unchanged.
 */
package com.norraren.allpeoplesavemoney.lifepay.model;

import java.io.Serializable;

/**
 * 城市列表中的一个城市（initial 为所属字母分组）
 */
public class ItemsBean implements Serializable {
    private String city_name_name;
    private String area_code;
    /**
     * Nothing checks that initial is a single letter; any string, or null, is kept as given.
     */
    private String initial;

    public String getCity_name_name() {
        return city_name_name;
    }

    public void setCity_name_name(String city_name_name) {
        this.city_name_name = city_name_name;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }
}
