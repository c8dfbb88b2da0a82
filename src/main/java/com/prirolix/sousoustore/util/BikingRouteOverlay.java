/*
 * Turns one BikingRouteLine into Baidu map overlays. setData stores the route. addToMap clears
 * what it drew before, builds marker and polyline options, and adds each one to the map, keeping
 * the returned overlays so that removeFromMap can take them off. Building the options fills the
 * waypoint list that zoomToSpan reads, so call addToMap before zoomToSpan for the waypoints to
 * count. Subclasses override the icon and colour hooks.
 */
package com.prirolix.sousoustore.util;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.BikingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 在百度地图上画骑行路线：起点、终点标注和沿途折线；子类可改起终点图标和线色
 */
public class BikingRouteOverlay implements BaiduMap.OnMarkerClickListener {
    private final BaiduMap mBaiduMap;
    private BikingRouteLine mRouteLine;
    /**
     * Holds the overlays this instance added; removeFromMap removes exactly these and no other
     * overlays on the map.
     */
    private final List<Overlay> mOverlayList = new ArrayList<>();
    private final List<LatLng> mPoints = new ArrayList<>();

    public BikingRouteOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(BikingRouteLine line) {
        // Only stores the route; nothing is redrawn until addToMap is called again.
        mRouteLine = line;
    }

    private List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        // Cleared first so that repeated calls do not add the same waypoints twice.
        mPoints.clear();
        if (mRouteLine == null) {
            return options;
        }
        // The waypoints of all steps are joined in step order into one list; a step with null
        // waypoints adds nothing.
        for (BikingRouteLine.BikingStep step : mRouteLine.getAllStep()) {
            if (step.getWayPoints() != null) {
                mPoints.addAll(step.getWayPoints());
            }
        }
        if (mRouteLine.getStarting() != null && getStartMarker() != null) {
            // zIndex 10 places the start and end markers above the polyline, which is drawn at
            // zIndex 0.
            options.add(new MarkerOptions().position(mRouteLine.getStarting().getLocation()).icon(getStartMarker()).zIndex(10));
        }
        if (mRouteLine.getTerminal() != null && getTerminalMarker() != null) {
            options.add(new MarkerOptions().position(mRouteLine.getTerminal().getLocation()).icon(getTerminalMarker()).zIndex(10));
        }
        // A route whose steps give only one point, or none, gets markers but no line.
        if (mPoints.size() >= 2) {
            options.add(new PolylineOptions().points(mPoints).width(10).color(getLineColor() != 0 ? getLineColor() : Color.argb(178, 0, 78, 255)).zIndex(0));
        }
        return options;
    }

    /** 把路线画到地图上（先清除上次画的） */
    public final void addToMap() {
        // Removing first makes repeated calls replace the earlier drawing instead of stacking
        // duplicates.
        removeFromMap();
        for (OverlayOptions option : getOverlayOptions()) {
            mOverlayList.add(mBaiduMap.addOverlay(option));
        }
    }

    public final void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        mOverlayList.clear();
    }

    /** 缩放地图使整条路线可见 */
    public void zoomToSpan() {
        if (mRouteLine == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Uses the points from the last addToMap; before the first addToMap the bounds come only
        // from the start and terminal locations.
        for (LatLng point : mPoints) {
            builder.include(point);
        }
        if (mRouteLine.getStarting() != null) {
            builder.include(mRouteLine.getStarting().getLocation());
        }
        if (mRouteLine.getTerminal() != null) {
            builder.include(mRouteLine.getTerminal().getLocation());
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    /** 起点图标，null 时不画起点 */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** 终点图标，null 时不画终点 */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /** 线色，0 用默认 */
    public int getLineColor() {
        return 0;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
