/*
 * Serializable holder for one attribute: an id, its value text, and a list of string-to-string
 * maps for second-level entries, all set by the single constructor or by setters.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class GoodsPropertyInfoEntity implements Serializable {

    private String attr_id;
    private String attr_value;
    /**
     * Stored by reference with no copy or null check; ArrayList, HashMap and String are all
     * Serializable, so the nested data serializes along with the entity.
     */
    private ArrayList<HashMap<String,String>> second_attr_info;

    public String getAttr_id() {
        return attr_id;
    }

    public void setAttr_id(String attr_id) {
        this.attr_id = attr_id;
    }

    public String getAttr_value() {
        return attr_value;
    }

    public void setAttr_value(String attr_value) {
        this.attr_value = attr_value;
    }

    public ArrayList<HashMap<String, String>> getSecond_attr_info() {
        return second_attr_info;
    }

    public void setSecond_attr_info(ArrayList<HashMap<String, String>> second_attr_info) {
        this.second_attr_info = second_attr_info;
    }

    public GoodsPropertyInfoEntity(String attr_id, String attr_value, ArrayList<HashMap<String, String>> second_attr_info) {
        this.attr_id = attr_id;
        this.attr_value = attr_value;
        this.second_attr_info = second_attr_info;
    }

    @Override
    public String toString() {
        // The map list prints through HashMap.toString, so the order of entries inside each map is
        // not guaranteed.
        return "GoodsPropertyInfoEntity{" +
                "attr_id='" + attr_id + '\'' +
                ", attr_value='" + attr_value + '\'' +
                ", second_attr_info=" + second_attr_info +
                '}';
    }
}
