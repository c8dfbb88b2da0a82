// Stand-in for the Baidu map SDK (not served by any registry): only the members this app calls.
package com.baidu.mapapi.map;

/** Describes an overlay to add to the map. */
public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
