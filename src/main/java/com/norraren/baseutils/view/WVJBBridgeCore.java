/*
 * Carries JSON messages both ways between a web page and native handlers. Outgoing messages wait
 * in a queue until onPageFinished injects the page-side script, then go out as javascript: URLs
 * through the JsRunner. Incoming messages arrive through the JavascriptInterface object and are
 * handled on the main thread. A call that expects a reply stores its callback under a generated
 * id, and the reply carrying that id as responseId fires it once.
 */
package com.norraren.baseutils.view;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网页与原生之间的消息桥（两种WebView客户端共用）。
 * 网页端脚本在页面加载完成后注入，提供 window.WebViewJavascriptBridge 的
 * registerHandler / callHandler / send；网页发来的消息经 JavascriptInterface 到达原生，
 * 原生发出的消息通过执行 javascript: 交给网页。
 * 消息为JSON：handlerName、data、callbackId（需要回复时）、responseId/responseData（回复）。
 */
class WVJBBridgeCore {
    /**
     * Name under which the object from javascriptInterface() must be added to the WebView; the
     * injected script posts to window.WVJBInterface.
     */
    static final String INTERFACE_NAME = "WVJBInterface";
    private static final String TAG = "WVJBBridge";

    interface JsRunner {
        void runJs(String script);
    }

    interface Handler2 {
        void request(Object data, Callback2 callback);
    }

    interface Callback2 {
        void callback(Object data);
    }

    /**
     * Page-side half of the bridge. The early return keeps a repeat injection from replacing the
     * page's handlers. Page callback ids start with "js_cb_", apart from the native "objc_cb_"
     * ids, and a WebViewJavascriptBridgeReady event carrying the bridge is fired once setup is
     * done.
     */
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={};var callbacks={};var uid=1;"
            + "function post(msg){window." + INTERFACE_NAME + ".postMessage(JSON.stringify(msg));}"
            + "function doSend(msg,cb){if(cb){var id='js_cb_'+(uid++);callbacks[id]=cb;msg.callbackId=id;}post(msg);}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){if(typeof data=='function'){cb=data;data=null;}doSend({handlerName:name,data:data},cb);},"
            + "send:function(data,cb){doSend({data:data},cb);},"
            + "_handleMessageFromNative:function(json){var msg=JSON.parse(json);"
            + "if(msg.responseId){var c=callbacks[msg.responseId];if(c){c(msg.responseData);delete callbacks[msg.responseId];}return;}"
            + "var respond=null;if(msg.callbackId){var cid=msg.callbackId;respond=function(d){post({responseId:cid,responseData:d});};}"
            + "var h=msg.handlerName?handlers[msg.handlerName]:window.WebViewJavascriptBridge._messageHandler;"
            + "if(h){h(msg.data,respond);}}"
            + "};"
            + "var ev=document.createEvent('Events');ev.initEvent('WebViewJavascriptBridgeReady');"
            + "ev.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(ev);"
            + "})();";

    private final JsRunner jsRunner;
    private final Handler2 defaultHandler;
    private final Map<String, Handler2> handlers = new HashMap<>();
    /**
     * Pending replies keyed by callback id; an entry is removed when its reply arrives.
     */
    private final Map<String, Callback2> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Non-null until the first onPageFinished; while it is non-null, outgoing messages wait here.
     */
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId = 0;
    private boolean logging = false;

    WVJBBridgeCore(JsRunner jsRunner, Handler2 defaultHandler) {
        this.jsRunner = jsRunner;
        this.defaultHandler = defaultHandler;
    }

    /**
     * 注册到WebView上的接收对象
     */
    Object javascriptInterface() {
        return new Object() {
            @JavascriptInterface
            public void postMessage(final String json) {
                // JavascriptInterface methods are called on a WebView background thread; posting
                // to the main looper makes incoming messages run on the main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleMessageFromJs(json);
                    }
                });
            }
        };
    }

    void enableLogging() {
        logging = true;
    }

    void registerHandler(String name, Handler2 handler) {
        // Null names or handlers are ignored, and a repeated name replaces the earlier handler.
        if (name != null && handler != null) {
            handlers.put(name, handler);
        }
    }

    void send(Object data, Callback2 responseCallback) {
        sendData(data, responseCallback, null);
    }

    void callHandler(String handlerName, Object data, Callback2 responseCallback) {
        sendData(data, responseCallback, handlerName);
    }

    private void sendData(Object data, Callback2 responseCallback, String handlerName) {
        JSONObject message = new JSONObject();
        try {
            if (data != null) {
                // Null data or a null name simply leaves that key out, so send is callHandler
                // without a name.
                message.put("data", data);
            }
            if (responseCallback != null) {
                // Ids count up from objc_cb_1, and uniqueId is never reset.
                String callbackId = "objc_cb_" + (++uniqueId);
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
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(JSONObject message) {
        String json = message.toString();
        if (logging) {
            Log.d(TAG, "SEND: " + json);
        }
        // JSONObject.quote turns the JSON into a JavaScript string literal for the page's
        // JSON.parse, so {"data":1} becomes "{\"data\":1}". The && guard makes the call do nothing
        // if the page has no bridge object.
        jsRunner.runJs("javascript:window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(json) + ");");
    }

    /**
     * 页面加载完成：注入网页端脚本，并发出页面加载前排队的消息
     */
    void onPageFinished() {
        jsRunner.runJs("javascript:" + BRIDGE_JS);
        if (startupMessages != null) {
            // The list is detached before dispatching, so queueMessage sends directly from here
            // on. On later page loads only the script is injected again.
            List<JSONObject> queued = startupMessages;
            startupMessages = null;
            for (JSONObject message : queued) {
                dispatchMessage(message);
            }
        }
    }

    private void handleMessageFromJs(String json) {
        if (logging) {
            Log.d(TAG, "RCVD: " + json);
        }
        try {
            JSONObject message = new JSONObject(json);
            // A responseId marks a reply to a native call; an unknown or already used id is
            // dropped.
            String responseId = message.optString("responseId", null);
            if (responseId != null) {
                Callback2 callback = responseCallbacks.remove(responseId);
                if (callback != null) {
                    callback.callback(message.opt("responseData"));
                }
                return;
            }
            Callback2 responseCallback;
            // When the page asked for a reply, the callback handed to the handler sends responseId
            // and responseData back through queueMessage like any other message.
            final String callbackId = message.optString("callbackId", null);
            if (callbackId != null) {
                responseCallback = new Callback2() {
                    @Override
                    public void callback(Object data) {
                        JSONObject reply = new JSONObject();
                        try {
                            reply.put("responseId", callbackId);
                            reply.put("responseData", data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        queueMessage(reply);
                    }
                };
            } else {
                responseCallback = new Callback2() {
                    @Override
                    public void callback(Object data) {
                        // 网页没有要求回复
                    }
                };
            }
            String handlerName = message.optString("handlerName", null);
            // An unnamed message goes to defaultHandler; a message naming an unregistered handler
            // is logged and dropped, so its reply never fires.
            Handler2 handler = handlerName != null ? handlers.get(handlerName) : defaultHandler;
            if (handler == null) {
                Log.w(TAG, "No handler for message from JS: " + json);
                return;
            }
            handler.request(message.opt("data"), responseCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
