// Stand-in for the wikikii bannerlib library (not served by any registry): only the members this app calls.
package com.wikikii.bannerlib.banner.util;

import android.content.res.Resources;

/** dp → px with the screen density of the device. */
public class DensityUtil {

    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
