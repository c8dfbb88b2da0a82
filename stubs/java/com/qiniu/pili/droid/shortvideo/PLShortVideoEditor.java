// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, not served by any registry): only the members this app calls.
// No recording engine runs: settings are kept, recording does not start, concatenation reports failure.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

/** Playback needs the engine: nothing is played. */
public class PLShortVideoEditor {

    private final GLSurfaceView view;
    private final PLVideoEditSetting setting;

    public PLShortVideoEditor(GLSurfaceView view, PLVideoEditSetting setting) {
        this.view = view;
        this.setting = setting;
    }

    public void startPlayback() {
    }

    public void stopPlayback() {
    }
}
