// Stand-in for the Umeng SDK (not served by any registry): only the members this app calls.
package com.umeng.commonsdk;

import android.content.Context;

/** Analytics set-up; a no-op. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
