// Stand-in for the Tencent iLive / AV SDK (not served by any registry): only the members this app calls.
// No live-video engine runs: login and room calls report failure, the video views stay empty.
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Container of the video slots (index 0 is the main one). Layout settings and bindings are kept in memory. */
public class AVRootView extends FrameLayout {

    public static final int MAX_VIEW = 10;

    private final AVVideoView[] videoViews = new AVVideoView[MAX_VIEW];
    private int gravity;
    private int subMarginX;
    private int subMarginY;
    private int subWidth;
    private int subHeight;
    private boolean autoOrientation = true;

    public AVRootView(Context context) {
        this(context, null);
    }

    public AVRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < MAX_VIEW; i++) {
            videoViews[i] = new AVVideoView();
        }
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setSubMarginX(int subMarginX) {
        this.subMarginX = subMarginX;
    }

    public void setSubMarginY(int subMarginY) {
        this.subMarginY = subMarginY;
    }

    public void setSubWidth(int subWidth) {
        this.subWidth = subWidth;
    }

    public void setSubHeight(int subHeight) {
        this.subHeight = subHeight;
    }

    public void setAutoOrientation(boolean autoOrientation) {
        this.autoOrientation = autoOrientation;
    }

    /** The sub views exist from the start, so the listener is told on the next frame. */
    public void setSubCreatedListener(final onSubViewCreatedListener listener) {
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onSubViewCreated();
                }
            });
        }
    }

    public AVVideoView getViewByIndex(int index) {
        return videoViews[index];
    }

    public boolean bindIdAndView(int index, int videoSrcType, String identifier) {
        if (index < 0 || index >= MAX_VIEW) {
            return false;
        }
        videoViews[index].bind(identifier, videoSrcType);
        return true;
    }

    public boolean swapVideoView(int src, int dst) {
        if (src < 0 || src >= MAX_VIEW || dst < 0 || dst >= MAX_VIEW) {
            return false;
        }
        AVVideoView tmp = videoViews[src];
        videoViews[src] = videoViews[dst];
        videoViews[dst] = tmp;
        return true;
    }

    /** No frames arrive without the engine; answers false. */
    public boolean renderVideoView(boolean isAutoPosition, String identifier, int videoSrcType, boolean needRefresh) {
        return false;
    }

    public void closeUserView(String identifier, int videoSrcType, boolean autoLayout) {
        for (AVVideoView view : videoViews) {
            if (identifier != null && identifier.equals(view.getIdentifier())) {
                view.bind(null, 0);
            }
        }
    }

    public void clearUserView() {
        for (AVVideoView view : videoViews) {
            view.bind(null, 0);
        }
    }

    public interface onSubViewCreatedListener {
        void onSubViewCreated();
    }
}
