// Stand-in for the JPush SDK (not served by any registry): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

/** Push registration kept in memory; no push connection is made. */
public class JPushInterface {
    private static boolean debugMode;
    private static Context appContext;
    /** Assigned by the push server on registration; none here, so it stays empty. */
    private static String registrationId = "";

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }
}
