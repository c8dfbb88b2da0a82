// Stand-in for the HiChip camera SDK (com.hichip, not served by any registry): only the members this app calls.
// No native camera engine: cameras never come online, commands reach no device.
package com.hichip.tools;

import android.content.Context;

/** Sound-wave Wi-Fi setup; the encoder is native, so no sound is played. */
public class HiSinVoiceData {

    private final Context context;
    private String ssid;
    private String password;
    private boolean playing;

    public HiSinVoiceData(Context context) {
        this.context = context;
    }

    public void setValue(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    public void startSinVoice() {
        playing = false;
    }

    public void stopSinVoice() {
        playing = false;
    }
}
