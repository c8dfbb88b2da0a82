// Stand-in for the Didi open SDK (not served by any registry): only the members this app calls.
package com.sdu.didi.openapi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Didi's ride page. Not signed in to Didi here, so the page is not opened; each call is recorded. */
public class DiDiWebActivity extends Activity {
    /** The parameters of each showDDPage call, in order. */
    public static final List<Map<String, String>> pagesAsked = new ArrayList<>();

    public static void showDDPage(Context context, Map<String, String> params) {
        pagesAsked.add(new HashMap<>(params));
        Log.w("DiDiWebActivity", "Didi SDK not available, page not opened: " + params);
    }
}
