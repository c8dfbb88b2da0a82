// Stand-in for the Tencent iLive / AV SDK (not served by any registry): only the members this app calls.
// No live-video engine runs: login and room calls report failure, the video views stay empty.
package com.tencent.ilivesdk.view;

import android.view.GestureDetector;

/** One video slot inside {@link AVRootView}; with no engine it never receives frames and stays invisible. */
public class AVVideoView {

    public static final int VISIBLE = 0;
    public static final int INVISIBLE = 1;

    private boolean mirror;
    private GestureDetector.SimpleOnGestureListener gestureListener;
    private String identifier;
    private int videoSrcType;

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setGestureListener(GestureDetector.SimpleOnGestureListener listener) {
        this.gestureListener = listener;
    }

    /** INVISIBLE while no video is rendered in this slot. */
    public int getVisibility() {
        return INVISIBLE;
    }

    public int getImageAngle() {
        return 0;
    }

    public int getImageWidth() {
        return 0;
    }

    public int getImageHeight() {
        return 0;
    }

    public String getIdentifier() {
        return identifier;
    }

    void bind(String identifier, int videoSrcType) {
        this.identifier = identifier;
        this.videoSrcType = videoSrcType;
    }
}
