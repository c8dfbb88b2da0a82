// Stand-in for the Baidu map search SDK (not served by any registry): only the members this app calls.
package com.baidu.mapapi.search.core;

/** A city with matches, suggested when a POI search is ambiguous. */
public class CityInfo {
    public String city;
    public int num;
}
