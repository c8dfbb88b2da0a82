/*
 * Serializable entry for a letter-sorted city list: a name, its sort letters, a county string and
 * a list of string-to-string maps. All fields are set and read through plain accessors, with no
 * checks.
 */
package com.prirolix.sousoustore.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class SortCityModel implements Serializable {
    private String countyStr;
    private ArrayList<HashMap<String, String>> list;
    private String name;
    private String sortLetters;

    public SortCityModel() {
    }

    public String getCountyStr() {
        return countyStr;
    }

    public void setCountyStr(String countyStr) {
        this.countyStr = countyStr;
    }

    public ArrayList<HashMap<String, String>> getList() {
        return list;
    }

    /**
     * Takes a raw ArrayList, so the element type is not checked when the list is stored; the
     * elements are only cast to HashMap<String,String> when code reads them through getList.
     */
    @SuppressWarnings("unchecked")
    public void setList(ArrayList list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }


}
