// Stand-in for the p2p camera core SDK (com.p2p.core, not served by any registry): only the members this app calls.
// No camera is reached: calls are accepted and nothing answers.
package com.p2p.core;

import android.app.Activity;

/** Base of a camera monitor screen: holds the video view and the talk (mute) state. */
public abstract class BaseMonitorActivity extends Activity {

    protected P2PView pView;
    protected boolean isFullScreen = false;
    private boolean mute = true;
    private int callType;
    private int scaleType;

    /** Remembers the stream settings for the view found in {@link #pView}. */
    public void initP2PView(int callType, int scaleType) {
        this.callType = callType;
        this.scaleType = scaleType;
    }

    /** false opens the microphone (talk), true closes it. */
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** No frame is shown, so a screenshot cannot be taken; the result callback reports the failure. */
    public void captureScreen(int type) {
        onCaptureScreenResult(false, -1);
    }

    /** true shows the video in the top half of the screen, false fills the screen with it. */
    public void setHalfScreen(boolean half) {
        isFullScreen = !half;
    }

    public boolean isMute() {
        return mute;
    }

    protected abstract void onVideoPTS(long time);

    protected abstract void onP2PViewSingleTap();

    protected abstract void onP2PViewFilling();

    protected abstract void onGoBack();

    protected abstract void onGoFront();

    protected abstract void onExit();

    public abstract int getActivityInfo_2();

    protected abstract void onCaptureScreenResult(boolean success, int errorCode);
}
