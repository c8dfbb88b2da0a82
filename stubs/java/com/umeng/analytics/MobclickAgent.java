// Stand-in for the Umeng SDK (not served by any registry): only the members this app calls.
package com.umeng.analytics;

/** Page statistics; no-ops. */
public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onPageStart(String viewName) {
    }
}
