// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): only the members this app calls.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * Opens a Taobao/Tmall page. With a WebView the page is loaded there (through the given clients);
 * the Taobao client cannot be opened here, so without one the callback gets onFailure. No trade
 * ever completes, so onTradeSuccess is never called.
 */
public class AlibcTrade {
    public static final int OPEN_IN_WEBVIEW = 0;
    public static final int OPEN_FAILED = -1;

    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (webView != null && url != null) {
            if (webViewClient != null) webView.setWebViewClient(webViewClient);
            if (webChromeClient != null) webView.setWebChromeClient(webChromeClient);
            webView.loadUrl(url);
            return OPEN_IN_WEBVIEW;
        }
        if (callback != null) callback.onFailure(OPEN_FAILED, "Taobao client cannot be opened");
        return OPEN_FAILED;
    }
}
