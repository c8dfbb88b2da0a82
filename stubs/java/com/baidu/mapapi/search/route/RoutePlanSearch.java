// Stand-in for the Baidu map search SDK (not served by any registry): only the members this app calls.
package com.baidu.mapapi.search.route;

/** Route planning; the app only keeps a reference, so nothing is searched. */
public class RoutePlanSearch {
    private RoutePlanSearch() {
    }
}
