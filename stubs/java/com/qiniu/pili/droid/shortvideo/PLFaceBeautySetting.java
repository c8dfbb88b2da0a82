// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, not served by any registry): only the members this app calls.
// No recording engine runs: settings are kept, recording does not start, concatenation reports failure.
package com.qiniu.pili.droid.shortvideo;

public class PLFaceBeautySetting {

    private float beautyLevel;
    private float whiten;
    private float redden;
    private boolean enable;

    public PLFaceBeautySetting(float beautyLevel, float whiten, float redden) {
        this.beautyLevel = beautyLevel;
        this.whiten = whiten;
        this.redden = redden;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }
}
