/*
 * Web page screen that registers itself as the current instance when its WebView is ready, so
 * dataPayTrueDispose can forward messages into the page until it is destroyed.
 */
package com.prirolix.sousoustore.webview;

import android.app.Activity;

import com.prirolix.sousoustore.webview.basewebview.BaseWebviewActivity;

/**
 * 网页页面：加载 Intent 中的 url，标题为 title
 */
public class WebReadWebview extends BaseWebviewActivity {
    /** 当前打开的实例（支付等结果回传时用来定位页面） */
    public static Activity mActivity;
    private static WebReadWebview sInstance;

    @Override
    protected void onWebReady() {
        mActivity = this;
        sInstance = this;
    }

    /**
     * 把消息（如支付结果）发给当前页面中的网页
     */
    public static void dataPayTrueDispose(String msg) {
        // With no registered page the message is dropped.
        if (sInstance != null) {
            sInstance.sendToPage(msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Only the registered instance clears the statics, so an older page's destruction keeps a
        // newer registration.
        if (sInstance == this) {
            sInstance = null;
            mActivity = null;
        }
        super.onDestroy();
    }
}
