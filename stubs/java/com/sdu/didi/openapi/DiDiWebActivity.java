// Stand-in for the Didi open SDK (not served by any registry): only the members this app calls.
package com.sdu.didi.openapi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Didi's ride page. Not signed in to Didi here, so the page is not opened. */
public class DiDiWebActivity extends Activity {
    public static void showDDPage(Context context, Map<String, String> params) {
        Log.w("DiDiWebActivity", "Didi SDK not available, page not opened: " + params);
    }
}
