// Stand-in for the Toutiao AppLog SDK (not served by any registry): only the members this app calls.
package com.ss.android.common.applog;

/** Install/usage reporting; keeps the config and sends nothing. */
public class TeaAgent {
    private static TeaConfig config;

    public static void init(TeaConfig teaConfig) {
        config = teaConfig;
    }
}
