// Stand-in for the JD Kepler SDK (not served by any registry): only the members this app calls.
package com.jd.kepler.res;

import android.content.Context;

/** Looks up the SDK's strings among the app's string resources by name (the name itself if absent). */
public class ApkResources {
    private static final ApkResources SINGLETON = new ApkResources();
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static ApkResources getSingleton() {
        return SINGLETON;
    }

    public String getString(String name) {
        if (context != null) {
            int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
            if (id != 0) return context.getString(id);
        }
        return name;
    }
}
