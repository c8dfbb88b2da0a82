// Stand-in for the HiChip camera SDK (com.hichip, not served by any registry): only the members this app calls.
// No native camera engine: cameras never come online, commands reach no device.
package com.hichip.sdk;

/** Without the native library the SDK cannot start: init reports failure. */
public class HiChipSDK {

    public static final int ERR_NO_ENGINE = -1;

    public static void init(HiChipInitCallback callback) {
        if (callback != null) {
            callback.onFali(ERR_NO_ENGINE, 0);
        }
    }

    public static void uninit() {
    }

    public interface HiChipInitCallback {
        void onSuccess();

        void onFali(int code, int arg);
    }
}
