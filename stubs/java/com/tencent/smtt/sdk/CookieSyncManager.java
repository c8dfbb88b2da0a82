// Stand-in for the Tencent X5 (TBS) web SDK (not served by any registry): only the members this app calls; it hands on to android.webkit.
package com.tencent.smtt.sdk;

import android.content.Context;

/** Writes the cookie store to disk (android.webkit.CookieManager.flush). */
public class CookieSyncManager {
    private static CookieSyncManager instance;

    private CookieSyncManager() {
    }

    public static synchronized CookieSyncManager createInstance(Context context) {
        if (instance == null) {
            instance = new CookieSyncManager();
        }
        return instance;
    }

    public void sync() {
        android.webkit.CookieManager.getInstance().flush();
    }
}
