package com.prirolix.sousoustore.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.norraren.httpmodule.utils.ModulInfoEntity;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.LiveActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveGetVideo;
import com.prirolix.sousoustore.webview.NewPublicWebviewActivity;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.Shop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.xutils.x;

/**
 * The live order detection service (started by LogoActivity): a "SouLiveOrder" push makes it ask the backend
 * for waiting video chat orders, and it opens the answering screen with the caller's order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetectionServiceTest {

    @Before
    public void setUp() {
        com.prirolix.sousoustore.FreshProcess.start();
        x.Ext.init(RuntimeEnvironment.getApplication()); // as LogoActivity does on launch
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void souLiveOrderPushOpensTheVideoScreenWithTheWaitingOrder() {
        Application app = RuntimeEnvironment.getApplication();
        // a signed-in user with video chat open, and a caller who placed an order for them
        Map<String, Object> order = waitingCall(app);

        // the app is open on a screen, and the service is running
        Activity current = Robolectric.buildActivity(NewPublicWebviewActivity.class, new Intent()).setup().get();
        setTop(app, current.getComponentName());
        Robolectric.buildService(DetectionSouLiveOrderService.class, new Intent(app, DetectionSouLiveOrderService.class))
                .create().startCommand(0, 1);

        push(app);
        Intent started = nextStarted(current);
        assertNotNull("no video screen opened", started);
        assertEquals(NewSouLiveGetVideo.class.getName(), started.getComponent().getClassName());
        assertEquals(order.get("order_id"), started.getStringExtra("order_id"));
        assertEquals("小王", started.getStringExtra("nickname"));
        assertEquals("13900139000ss", started.getStringExtra("tencent_account"));
    }

    /** The app launched again starts the service once more: a push still opens the video screen once. */
    @Test
    public void serviceStartedTwiceOpensTheVideoScreenOncePerPush() {
        Application app = RuntimeEnvironment.getApplication();
        Activity current = waitingCallOn(app);
        setTop(app, current.getComponentName());
        ServiceController<DetectionSouLiveOrderService> service = Robolectric.buildService(DetectionSouLiveOrderService.class,
                new Intent(app, DetectionSouLiveOrderService.class)).create().startCommand(0, 1);
        service.startCommand(0, 2);

        push(app);
        Intent started = nextStarted(current);
        assertNotNull("no video screen opened", started);
        Backend.stop(); // every answer asked for is in and handled
        assertNull(shadowOf(current).getNextStartedActivity());
    }

    /** A waiting order that comes in while the user is live on the live screen opens no video screen over it. */
    @Test
    public void waitingOrderOpensNoVideoScreenOverTheLiveScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Activity current = waitingCallOn(app);
        setTop(app, new ComponentName(app, LiveActivity.class));
        Robolectric.buildService(DetectionSouLiveOrderService.class, new Intent(app, DetectionSouLiveOrderService.class))
                .create().startCommand(0, 1);

        push(app);
        com.prirolix.sousoustore.UserCentreTest.idleUntil(() -> Backend.shop().calls.contains("chatorder/user_has_chat_order"));
        Backend.stop(); // the answer is in and handled
        assertTrue(Backend.shop().calls.contains("chatorder/user_has_chat_order"));
        assertNull(shadowOf(current).getNextStartedActivity());
    }

    /** A signed-in user with video chat open whom a caller ordered a call from; the app open on a screen. */
    private static Activity waitingCallOn(Application app) {
        waitingCall(app);
        return Robolectric.buildActivity(NewPublicWebviewActivity.class, new Intent()).setup().get();
    }

    /** A signed-in user with video chat open, and the order a caller placed for them. */
    static Map<String, Object> waitingCall(Application app) {
        Shop.User me = new Shop.User();
        me.mobile = "13800138000";
        me.token = "token-me";
        me.fansId = "501";
        me.nickname = "我";
        Backend.shop().users.put(me.mobile, me);
        Shop.User caller = new Shop.User();
        caller.mobile = "13900139000";
        caller.fansId = "502";
        caller.nickname = "小王";
        Map<String, Object> order = Backend.shop().callUser(caller, me.mobile, "想和你视频");
        InfoEntity.getInfoEntity(app).setIsLogin(true);
        ModulInfoEntity.getInfoEntity(app).setFansToken(me.token);
        ShowGuideEntity.getGuideEntity(app).setIsOpenSouChat("1");
        return order;
    }

    /** The screen an activity started, waited for up to 30 s; null if none. */
    private static Intent nextStarted(Activity current) {
        Intent started = null;
        long deadline = System.currentTimeMillis() + 30_000;
        while (started == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            started = shadowOf(current).getNextStartedActivity();
        }
        return started;
    }

    static void setTop(Application app, ComponentName top) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = top;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** JPush delivers the custom message "SouLiveOrder". */
    static void push(Application app) {
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        push.addCategory(app.getPackageName());
        push.setPackage(app.getPackageName());
        push.putExtra("cn.jpush.android.MESSAGE", "SouLiveOrder");
        push.putExtra("cn.jpush.android.EXTRA", "{\"push_data\":{\"type\":\"0\"}}");
        app.sendBroadcast(push);
    }
}
