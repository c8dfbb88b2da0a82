package com.prirolix.sousoustore.jpushutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.AppNotificationActivity;
import com.prirolix.sousoustore.util.CaughtApplication;
import com.prirolix.sousoustore.webview.NewPublicWebviewActivity;
import com.prirolix.sousoustore.webview.WebviewPublic;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A tapped JPush notification reaches MyReceiver through the manifest and opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void openedNotificationOpensHomeThenTheNamedWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        // the app is open on some screen (MyReceiver starts screens from the current one)
        Activity current = Robolectric.buildActivity(NewPublicWebviewActivity.class, new Intent()).setup().get();

        // what JPush broadcasts when the user taps a notification
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.addCategory(app.getPackageName());
        opened.setPackage(app.getPackageName());
        opened.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        opened.putExtra("cn.jpush.android.EXTRA",
                "{\"push_data\":{\"type\":\"1\",\"title\":\"活动\",\"url\":\"https://www.shopapp.example/h5/act.html\"}}");
        app.sendBroadcast(opened);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        // most recent first: the named page, opened on top of the store home
        Intent page = shadowOf(current).getNextStartedActivity();
        assertNotNull("no screen opened", page);
        assertEquals(WebviewPublic.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.shopapp.example/h5/act.html", page.getStringExtra("url"));
        Intent home = shadowOf(current).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(HomeFastStoreActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("活动", page.getStringExtra("title"));
    }

    @Test
    public void openedLinkNotificationLoadsItsLink() {
        Application app = RuntimeEnvironment.getApplication();
        Activity current = Robolectric.buildActivity(NewPublicWebviewActivity.class, new Intent()).setup().get();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.addCategory(app.getPackageName());
        opened.setPackage(app.getPackageName());
        opened.putExtra("cn.jpush.android.NOTIFICATION_ID", 8);
        opened.putExtra("cn.jpush.android.EXTRA",
                "{\"push_data\":{\"type\":\"56\",\"link_address\":\"https://www.shopapp.example/h5/news_12.html\"}}");
        app.sendBroadcast(opened);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        Intent page = shadowOf(current).getNextStartedActivity();
        assertEquals(WebviewPublic.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.shopapp.example/h5/news_12.html", page.getStringExtra("url"));
    }

    @Test
    public void customMessageWithMessageDataOpensTheNotifications() {
        Application app = RuntimeEnvironment.getApplication();
        CaughtApplication.mIsBack = false; // the app is in front
        // what JPush broadcasts for a custom (in-app) message
        Intent received = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        received.addCategory(app.getPackageName());
        received.setPackage(app.getPackageName());
        received.putExtra("cn.jpush.android.MESSAGE", "您有一条新通知");
        received.putExtra("cn.jpush.android.TITLE", "2026-12-15 10:00");
        received.putExtra("cn.jpush.android.EXTRA", "{\"msg_data\":{\"operate_type\":\"1\"}}");
        app.sendBroadcast(received);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        Intent shown = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen opened", shown);
        assertEquals(AppNotificationActivity.class.getName(), shown.getComponent().getClassName());
    }
}
