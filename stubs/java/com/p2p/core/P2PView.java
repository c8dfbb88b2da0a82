// Stand-in for the p2p camera core SDK (com.p2p.core, not served by any registry): only the members this app calls.
// No camera is reached: calls are accepted and nothing answers.
package com.p2p.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Video surface of the monitor screen; stays empty without a stream. */
public class P2PView extends View {

    /** Stream type and scale reported with the accept broadcast. */
    public static int type;
    public static int scale;

    private boolean fullScreen;

    public P2PView(Context context) {
        super(context);
    }

    public P2PView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void fullScreen() {
        fullScreen = true;
        requestLayout();
    }

    public void halfScreen() {
        fullScreen = false;
        requestLayout();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void sendStartBrod() {
    }
}
