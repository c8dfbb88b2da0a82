/*
 * Opens the app's web screens under Robolectric with a fixed url and title, then finds their
 * WebView by walking the view tree. It feeds bridge messages in the way the page's JavaScript
 * bridge would deliver them. pageSends runs the bridge's steps in order: page finished, the
 * queued-message URL, and finally the message queue handed to the WVJBInterface object's notice
 * method. The tests then check the loaded address, the activity started, or what the Backend
 * recorded. Tests that reach the server start FreshProcess and Backend themselves and stop the
 * server in a finally block.
 */
package com.prirolix.sousoustore.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import android.widget.ListView;

import com.prirolix.sousoustore.FreshProcess;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.UserCentreTest;
import com.prirolix.sousoustore.fragment.mapfragment.activity.CentercOfActionActivty;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.control.FaceDistinguishStartA;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import org.xutils.x;

/** A web screen loads the address it is given, and a page's bridge call reaches the app's handler. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    /**
     * Used both as the url extra and as the address onPageFinished reports.
     */
    private static final String URL = "https://www.shopapp.example/h5/act.html";

    /**
     * Depth-first search that returns the first WebView in child order, or null if the tree holds
     * none.
     */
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

    /**
     * The activity comes back through out[0], because the method's own return value is the
     * WebView.
     */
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
        // ShadowWebView records the last loadUrl call, so this passes only if the screen loads the
        // extra unchanged.
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
    }

    /** The page's WebViewJavascriptBridge.callHandler("APP_Receive", data), as the bridge delivers it to the app. */
    private static void pageSends(WebView web, String data) throws Exception {
        ShadowWebView shadow = shadowOf(web);
        shadow.getWebViewClient().onPageFinished(web, URL); // the page has loaded: the bridge script goes in
        // the page's callHandler signals a queued message
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "wvjbscheme://__WVJB_QUEUE_MESSAGE__"));
        // In answer, the bridge asks the page for its queue through a javascript: URL that calls
        // back into WVJBInterface.notice.
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().startsWith("javascript:WVJBInterface.notice("));
        // ... and the page answers the fetch with its queue
        Object bridge = shadow.getJavascriptInterface("WVJBInterface");
        // getMethod finds only public methods; setAccessible lets invoke work even when the class
        // declaring notice is not public.
        Method notice = bridge.getClass().getMethod("notice", String.class);
        notice.setAccessible(true);
        // The queue is a JSON array; data is inserted raw, so callers must pass valid JSON.
        notice.invoke(bridge, "[{\"handlerName\":\"APP_Receive\",\"data\":" + data + "}]");
        // Runs whatever the handler posted to the main looper, such as starting an activity.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void pageBridgeCallReachesTheAppHandler() throws Exception {
        android.app.Activity[] a = new android.app.Activity[1];
        WebView web = open(BannerActivityWebview.class, a);
        pageSends(web, "{\"type\":\"5\",\"real_type\":\"1\"}"); // open face recognition

        Intent started = shadowOf(a[0]).getNextStartedActivity();
        assertNotNull("the bridge call opened nothing", started);
        assertEquals(FaceDistinguishStartA.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void pagePaymentGoesToWeChatAndStaysUnpaid() throws Exception {
        FreshProcess.start();
        Backend.start();
        try {
            x.Ext.init(RuntimeEnvironment.getApplication());
            UserCentreTest.signIn(RuntimeEnvironment.getApplication(), "13800138000", "小明");
            // isPay is static; resetting it means the wait below ends only when this page's
            // payment call sets it.
            WebviewPublic.isPay = false;
            android.app.Activity[] a = new android.app.Activity[1];
            WebView web = open(BannerActivityWebview.class, a);
            pageSends(web, "{\"type\":\"1\",\"pay_type\":\"1\",\"pay_info\":\"act_88|2\"}");
            UserCentreTest.idleUntil(() -> WebviewPublic.isPay);

            assertTrue("the WeChat payment was not handed to WeChat", WebviewPublic.isPay);
            // The Backend records each web payment; status "0" is the unpaid answer, since Shop
            // pays only when setPaymentSucceeds(true) is called.
            Map<String, String> pay = Backend.shop().home.webPays.get(0);
            assertEquals("act_88|2", pay.get("pay_info"));
            assertEquals("0", pay.get("status"));
        } finally {
            Backend.stop();
        }
    }

    @Test
    public void activityCentreOpensFromThePageWithItsAdverts() throws Exception {
        FreshProcess.start();
        Backend.start();
        try {
            x.Ext.init(RuntimeEnvironment.getApplication());
            UserCentreTest.signIn(RuntimeEnvironment.getApplication(), "13800138000", "小明");
            android.app.Activity[] a = new android.app.Activity[1];
            WebView web = open(BannerActivityWebview.class, a);
            // A type 7 message with skip_type 5 is expected to start the activity centre.
            pageSends(web, "{\"type\":\"7\",\"skip_type\":\"5\"}");
            Intent started = shadowOf(a[0]).getNextStartedActivity();
            assertEquals(CentercOfActionActivty.class.getName(), started.getComponent().getClassName());

            // the screen sets what its initView reads in its own onCreate: it starts, and lists the adverts served
            CentercOfActionActivty centre = Robolectric.buildActivity(CentercOfActionActivty.class, started).setup().get();
            // The centre's list is filled asynchronously; once it has an adapter, its rows must
            // match the Shop's stores one for one.
            ListView adverts = centre.findViewById(R.id.centerofaction_listview);
            UserCentreTest.idleUntil(() -> adverts.getAdapter() != null);
            assertEquals(Backend.shop().stores.size(), adverts.getAdapter().getCount());
        } finally {
            Backend.stop();
        }
    }
}
