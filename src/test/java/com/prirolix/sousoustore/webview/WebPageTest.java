package com.prirolix.sousoustore.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.prirolix.sousoustore.fragment.userfragment.facerecognition.control.FaceDistinguishStartA;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** A web screen loads the address it is given, and a page's bridge call reaches the app's handler. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private static final String URL = "https://www.shopapp.example/h5/act.html";

    private static WebView webViewIn(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webViewIn(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private static WebView open(Class<? extends android.app.Activity> screen, android.app.Activity[] out) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("url", URL).putExtra("title", "活动");
        out[0] = Robolectric.buildActivity(screen, intent).setup().get();
        WebView web = webViewIn(out[0].getWindow().getDecorView());
        assertNotNull("no web view on " + screen.getSimpleName(), web);
        return web;
    }

    @Test
    public void webScreenLoadsTheGivenAddress() {
        android.app.Activity[] a = new android.app.Activity[1];
        WebView web = open(WebviewPublic.class, a);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pageBridgeCallReachesTheAppHandler() throws Exception {
        android.app.Activity[] a = new android.app.Activity[1];
        WebView web = open(BannerActivityWebview.class, a);
        ShadowWebView shadow = shadowOf(web);
        shadow.getWebViewClient().onPageFinished(web, URL); // the page has loaded: the bridge script goes in
        // the page's WebViewJavascriptBridge.callHandler("APP_Receive", ...) signals a queued message
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "wvjbscheme://__WVJB_QUEUE_MESSAGE__"));
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().startsWith("javascript:WVJBInterface.notice("));
        // ... and the page answers the fetch with its queue: open face recognition (type 5, real_type 1)
        Object bridge = shadow.getJavascriptInterface("WVJBInterface");
        Method notice = bridge.getClass().getMethod("notice", String.class);
        notice.setAccessible(true);
        notice.invoke(bridge, "[{\"handlerName\":\"APP_Receive\",\"data\":{\"type\":\"5\",\"real_type\":\"1\"}}]");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        Intent started = shadowOf(a[0]).getNextStartedActivity();
        assertNotNull("the bridge call opened nothing", started);
        assertEquals(FaceDistinguishStartA.class.getName(), started.getComponent().getClassName());
    }
}
