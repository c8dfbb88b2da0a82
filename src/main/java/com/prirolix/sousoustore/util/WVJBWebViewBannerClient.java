/*
 * Passes messages between a web page and native code using the WebViewJavascriptBridge protocol.
 * Each onPageFinished injects the bridge script, then sends messages queued natively before the
 * first load. The page queues its outgoing messages and navigates to the custom scheme;
 * shouldOverrideUrlLoading calls flushMessageQueue, the page returns its queue through the
 * JavaScript interface, and processQueueMessage routes each entry to a waiting response callback
 * or a handler. Native messages reach the page through dispatchMessage as javascript: URLs loaded
 * on the main thread.
 */
package com.prirolix.sousoustore.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网页与原生互发消息的桥（WebViewJavascriptBridge 协议）。
 * 页面通过 WebViewJavascriptBridge.send / callHandler 发消息，页面把消息排入队列后跳转
 * wvjbscheme://__WVJB_QUEUE_MESSAGE__，原生调用 flushMessageQueue() 取走队列并分发给已注册的处理器；
 * 原生通过 send / callHandler 把消息交给页面的 _handleMessageFromObjC。
 */
public class WVJBWebViewBannerClient extends WebViewClient {
    private static final String TAG = "WVJB";
    /**
     * Name under which MyJavascriptInterface is exposed to page script; the flush URL calls its
     * notice method.
     */
    private static final String INTERFACE = "WVJBInterface";
    private static final String CUSTOM_PROTOCOL_SCHEME = "wvjbscheme";
    /**
     * Marker the page puts in a custom-scheme URL to signal it has queued messages.
     */
    private static final String QUEUE_HAS_MESSAGE = "__WVJB_QUEUE_MESSAGE__";

    /** 页面端桥接脚本：页面加载完成后注入 */
    private static final String BRIDGE_JS = "javascript:(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var q=[],h={},cb={},uid=1,mh=null;"
            + "function doSend(m,c){if(c){var id='cb_'+(uid++)+'_'+new Date().getTime();cb[id]=c;m.callbackId=id;}"
            + "q.push(m);location.href='" + CUSTOM_PROTOCOL_SCHEME + "://" + QUEUE_HAS_MESSAGE + "';}"
            + "function send(d,c){doSend({data:d},c);}"
            + "function registerHandler(n,f){h[n]=f;}"
            + "function callHandler(n,d,c){doSend({handlerName:n,data:d},c);}"
            + "function init(f){mh=f;}"
            + "function _fetchQueue(){var s=JSON.stringify(q);q=[];return s;}"
            + "function _handleMessageFromObjC(j){var m=JSON.parse(j),r;"
            + "if(m.responseId){r=cb[m.responseId];if(r){r(m.responseData);delete cb[m.responseId];}return;}"
            + "if(m.callbackId){var ci=m.callbackId;r=function(rd){doSend({responseId:ci,responseData:rd});};}"
            + "var f=m.handlerName?h[m.handlerName]:mh;if(f){f(m.data,r);}}"
            + "window.WebViewJavascriptBridge={init:init,send:send,registerHandler:registerHandler,callHandler:callHandler,"
            + "_fetchQueue:_fetchQueue,_handleMessageFromObjC:_handleMessageFromObjC};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    /** 处理页面发来的消息 */
    public interface WVJBHandler {
        /**
         * callback is null when the page sent no callbackId, so a handler must check it before
         * answering.
         */
        void request(Object data, WVJBResponseCallback callback);
    }

    /** 应答回调 */
    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    protected Activity mContext;
    protected WebView mWebView;
    /**
     * Default handler for page messages that name no handler; if null, such messages are only
     * logged as errors.
     */
    private final WVJBHandler messageHandler;
    /**
     * Handlers for page callHandler messages, by name; registering the same name again replaces
     * the earlier handler.
     */
    private final Map<String, WVJBHandler> messageHandlers = new HashMap<>();
    /**
     * Native callbacks waiting for a page response, keyed by the callbackId sent; each entry is
     * removed when its response arrives.
     */
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    /**
     * Non-null until the first onPageFinished, holding messages sent before the page has a bridge;
     * after that it is null and sends go straight to the page.
     */
    private List<JSONObject> startupMessageQueue = new ArrayList<>();
    /**
     * Incremented before use, so the first native callback id is java_cb_1.
     */
    private long uniqueId = 0;
    private boolean logging = false;
    /**
     * Moves WebView calls and message processing onto the main thread, because the WebView calls
     * notice on a background thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WVJBWebViewBannerClient(Activity context, WebView webView, WVJBHandler handler) {
        this.mContext = context;
        this.mWebView = webView;
        this.messageHandler = handler;
        // JavaScript must be on for the injected script and the javascript: URLs to run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new MyJavascriptInterface(), INTERFACE);
    }

    public void enableLogging() {
        logging = true;
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        // Null or empty names and null handlers are ignored without notice.
        if (handlerName == null || handlerName.length() == 0 || handler == null) {
            return;
        }
        messageHandlers.put(handlerName, handler);
    }

    public void send(Object data) {
        send(data, null);
    }

    public void send(Object data, WVJBResponseCallback responseCallback) {
        sendData(data, responseCallback, null);
    }

    public void callHandler(String handlerName, Object data, WVJBResponseCallback responseCallback) {
        sendData(data, responseCallback, handlerName);
    }

    /**
     * Adds only the fields given: data, a callbackId when a callback is passed and handlerName
     * when one is named; a JSONException is printed and the partial message is still queued.
     */
    private void sendData(Object data, WVJBResponseCallback responseCallback, String handlerName) {
        JSONObject message = new JSONObject();
        try {
            if (data != null) {
                message.put("data", data);
            }
            if (responseCallback != null) {
                // Example: the third native callback gets java_cb_3, which the page echoes back as
                // responseId; page ids start with cb_, so the two sides' ids can't collide.
                String callbackId = "java_cb_" + (++uniqueId);
                responseCallbacks.put(callbackId, responseCallback);
                message.put("callbackId", callbackId);
            }
            if (handlerName != null) {
                message.put("handlerName", handlerName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        queueMessage(message);
    }

    private void queueMessage(JSONObject message) {
        if (startupMessageQueue != null) {
            startupMessageQueue.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(JSONObject message) {
        log("SEND", message);
        // Backslashes are escaped first, then quotes and line breaks, so the JSON survives inside
        // a single-quoted JavaScript string; escaping backslashes last would double the ones just
        // added.
        String messageJSON = message.toString().replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        final String js = "javascript:WebViewJavascriptBridge._handleMessageFromObjC('" + messageJSON + "');";
        // Posting keeps loadUrl on the main thread and delivers sends to the page in the order
        // they were posted.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(js);
            }
        });
    }

    /**
     * 取走页面队列中的消息（结果经 JavascriptInterface 回到 processQueueMessage）
     */
    public void flushMessageQueue() {
        // _fetchQueue empties the page queue and returns it as a JSON array string, which the page
        // hands to notice; this call runs on the calling thread.
        mWebView.loadUrl("javascript:" + INTERFACE + ".notice(WebViewJavascriptBridge._fetchQueue());");
    }

    /**
     * Entries are handled in queue order; a malformed entry throws JSONException, which ends the
     * loop and drops the rest of that batch.
     */
    private void processQueueMessage(String messageQueueString) {
        try {
            JSONArray messages = new JSONArray(messageQueueString);
            for (int i = 0; i < messages.length(); i++) {
                JSONObject jo = messages.getJSONObject(i);
                log("RCVD", jo);
                if (jo.has("responseId")) {
                    // Removing the entry makes each callback fire at most once; an unknown or
                    // repeated responseId is ignored.
                    WVJBResponseCallback responseCallback = responseCallbacks.remove(jo.getString("responseId"));
                    if (responseCallback != null) {
                        responseCallback.callback(jo.has("responseData") ? jo.get("responseData") : null);
                    }
                    continue;
                }
                WVJBResponseCallback responseCallback = null;
                if (jo.has("callbackId")) {
                    final String callbackId = jo.getString("callbackId");
                    // Answering queues a response message keyed by the page's own callbackId,
                    // which the page uses to find and delete its callback.
                    responseCallback = new WVJBResponseCallback() {
                        @Override
                        public void callback(Object data) {
                            JSONObject msg = new JSONObject();
                            try {
                                msg.put("responseId", callbackId);
                                msg.put("responseData", data);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            queueMessage(msg);
                        }
                    };
                }
                // A message with handlerName goes only to that registered handler; an unregistered
                // name is logged, not sent to the default handler.
                WVJBHandler handler = jo.has("handlerName") ? messageHandlers.get(jo.getString("handlerName")) : messageHandler;
                if (handler != null) {
                    handler.request(jo.has("data") ? jo.get("data") : null, responseCallback);
                } else {
                    Log.e(TAG, "No handler for message from JS: " + jo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void log(String action, Object json) {
        if (logging) {
            Log.i(TAG, action + ": " + json);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The injected script returns early when the bridge already exists, so a page that
        // finishes again keeps its registered handlers.
        view.loadUrl(BRIDGE_JS);
        if (startupMessageQueue != null) {
            // Setting the field to null marks the page as ready, so later sends dispatch at once;
            // queued messages are posted, so they run after the script load requested above.
            List<JSONObject> queue = startupMessageQueue;
            startupMessageQueue = null;
            for (JSONObject message : queue) {
                dispatchMessage(message);
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(CUSTOM_PROTOCOL_SCHEME)) {
            // The marker never starts the URL, so the index is above 0 when present; any
            // custom-scheme URL is swallowed by returning true, so the WebView never tries to load
            // it.
            if (url.indexOf(QUEUE_HAS_MESSAGE) > 0) {
                flushMessageQueue();
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Exposed to page script as WVJBInterface.
     */
    private class MyJavascriptInterface {
        @JavascriptInterface
        public void notice(final String messageQueueString) {
            // Processing is moved to the main looper so handlers and responseCallbacks are used
            // from one thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    processQueueMessage(messageQueueString);
                }
            });
        }
    }
}
