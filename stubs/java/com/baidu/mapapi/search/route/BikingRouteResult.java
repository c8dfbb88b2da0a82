// Stand-in for the Baidu map search SDK (not served by any registry): only the members this app calls.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class BikingRouteResult extends SearchResult {
    List<BikingRouteLine> routeLines = new ArrayList<>();

    public List<BikingRouteLine> getRouteLines() {
        return routeLines;
    }
}
