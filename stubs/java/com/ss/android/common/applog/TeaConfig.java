// Stand-in for the Toutiao AppLog SDK (not served by any registry): only the members this app calls.
package com.ss.android.common.applog;

import android.content.Context;

/** Configuration built by TeaConfigBuilder. */
public class TeaConfig {
    final Context context;
    final String appName;
    final String channel;
    final int aid;

    TeaConfig(Context context, String appName, String channel, int aid) {
        this.context = context;
        this.appName = appName;
        this.channel = channel;
        this.aid = aid;
    }
}
