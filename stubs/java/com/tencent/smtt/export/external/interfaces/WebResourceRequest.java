// Stand-in for the Tencent X5 (TBS) web SDK (not served by any registry): only the members this app calls; it hands on to android.webkit.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

import java.util.Map;

/** A resource request made by the page. */
public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();

    String getMethod();

    Map<String, String> getRequestHeaders();
}
