// Stand-in for the Baidu map SDK (not served by any registry): only the members this app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private ArrayList<BitmapDescriptor> icons;
    private int zIndex;
    private float anchorX = 0.5f;
    private float anchorY = 1.0f;
    private int period = 20;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions icons(ArrayList<BitmapDescriptor> icons) {
        this.icons = icons;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions anchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        return this;
    }

    /** Frame interval of an animated (icons) marker. */
    public MarkerOptions period(int period) {
        this.period = period;
        return this;
    }

    @Override
    Overlay createOverlay() {
        // Anchor and period never reach the Marker in this stub, whereas the Baidu SDK uses them
        // to place the marker and to time its icon frames.
        Marker marker = new Marker();
        marker.position = position;
        marker.icon = icon;
        marker.icons = icons;
        marker.zIndex = zIndex;
        return marker;
    }
}
