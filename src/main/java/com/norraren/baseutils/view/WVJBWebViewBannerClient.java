/*
 * Connects a com.tencent.smtt.sdk WebView to WVJBBridgeCore, which does the messaging. The
 * constructor builds the core with a script runner that passes scripts to the WebView's loadUrl.
 * It then turns on JavaScript and exposes the core's JavaScript interface, so the client must be
 * constructed before a page can reach the bridge. The public calls wrap this class's handler and
 * callback interfaces into the core's Handler2 and Callback2 and forward them, and page-finished
 * events are passed on to the core.
 */
package com.norraren.baseutils.view;

import android.app.Activity;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 WebView 的客户端，带网页与原生的消息桥（见 WVJBBridgeCore）
 */
public class WVJBWebViewBannerClient extends WebViewClient {

    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    private final WVJBBridgeCore core;

    public WVJBWebViewBannerClient(Activity activity, final WebView webView, final WVJBHandler handler) {
        // A null default handler is passed on as null instead of being wrapped, so the core
        // receives null rather than a wrapper around nothing.
        this.core = new WVJBBridgeCore(new WVJBBridgeCore.JsRunner() {
            @Override
            public void runJs(String script) {
                webView.loadUrl(script);
            }
        }, handler == null ? null : wrap(handler));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(core.javascriptInterface(), WVJBBridgeCore.INTERFACE_NAME);
    }

    /**
     * Each incoming request reaches the caller's handler with a reply callback that forwards
     * straight to the core's Callback2.
     */
    private static WVJBBridgeCore.Handler2 wrap(final WVJBHandler handler) {
        return new WVJBBridgeCore.Handler2() {
            @Override
            public void request(Object data, final WVJBBridgeCore.Callback2 callback) {
                handler.request(data, new WVJBResponseCallback() {
                    @Override
                    public void callback(Object data) {
                        callback.callback(data);
                    }
                });
            }
        };
    }

    private static WVJBBridgeCore.Callback2 wrap(final WVJBResponseCallback callback) {
        // A missing response callback stays null, so the core receives the same null as
        // send(Object) passes.
        if (callback == null) {
            return null;
        }
        return new WVJBBridgeCore.Callback2() {
            @Override
            public void callback(Object data) {
                callback.callback(data);
            }
        };
    }

    public void enableLogging() {
        core.enableLogging();
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        core.registerHandler(handlerName, handler == null ? null : wrap(handler));
    }

    public void send(Object data) {
        core.send(data, null);
    }

    public void send(Object data, WVJBResponseCallback responseCallback) {
        core.send(data, wrap(responseCallback));
    }

    public void callHandler(String handlerName, Object data, WVJBResponseCallback responseCallback) {
        core.callHandler(handlerName, data, wrap(responseCallback));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        core.onPageFinished();
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }
}
