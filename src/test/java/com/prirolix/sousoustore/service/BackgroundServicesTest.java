package com.prirolix.sousoustore.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.newsoulive.activity.LiveActivity;
import com.prirolix.sousoustore.webview.NewPublicWebviewActivity;

import java.util.concurrent.TimeUnit;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.xutils.x;

/**
 * The float window service (started by the live chat screens once overlays are allowed) and the timer service.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {

    @Before
    public void setUp() {
        com.prirolix.sousoustore.FreshProcess.start();
        x.Ext.init(RuntimeEnvironment.getApplication());
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Each screen's onResume asks for waiting chat orders; they show in a window over the app, gone once home is on top. */
    @Test
    public void floatWindowShowsWaitingOrderAndGoesWhenHomeComesToFront() {
        Application app = RuntimeEnvironment.getApplication();
        OrderDetectionServiceTest.waitingCall(app);

        OrderDetectionServiceTest.setTop(app, new ComponentName(app, NewPublicWebviewActivity.class));
        ServiceController<FloatWindowService> service = Robolectric.buildService(FloatWindowService.class,
                new Intent(app, FloatWindowService.class)).create().startCommand(0, 1);
        // the user opens a screen: its onResume sends "SouLiveOrder"
        Robolectric.buildActivity(NewPublicWebviewActivity.class, new Intent()).setup();

        assertTrue("no float window", idleUntil(true));
        ShadowWindowManagerImpl wm = Shadow.extract(service.get().getSystemService(Context.WINDOW_SERVICE));
        assertTrue(wm.getViews().contains(MyWindowManager.smallWindow));
        View row = MyWindowManager.smallWindow.findViewById(R.id.connectName);
        assertEquals("小王", ((TextView) row).getText().toString());

        // the user presses home: the launcher comes to the front
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.example.launcher";
        home.activityInfo.name = "com.example.launcher.Home";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        View window = MyWindowManager.smallWindow;
        OrderDetectionServiceTest.setTop(app, new ComponentName("com.example.launcher", "com.example.launcher.Home"));
        assertTrue("float window still shown", idleUntil(false));
        assertFalse(wm.getViews().contains(window));
        service.destroy();
    }

    /** The live screen (which starts the service) stays uncovered: a waiting order pushed to the anchor shows no window over it. */
    @Test
    public void floatWindowDoesNotCoverTheLiveScreen() {
        Application app = RuntimeEnvironment.getApplication();
        OrderDetectionServiceTest.waitingCall(app);

        OrderDetectionServiceTest.setTop(app, new ComponentName(app, LiveActivity.class));
        ServiceController<FloatWindowService> service = Robolectric.buildService(FloatWindowService.class,
                new Intent(app, FloatWindowService.class)).create().startCommand(0, 1);
        OrderDetectionServiceTest.push(app);

        com.prirolix.sousoustore.UserCentreTest.idleUntil(() -> Backend.shop().calls.contains("chatorder/user_has_chat_order"));
        Backend.stop(); // the answer is in and handled
        assertTrue(Backend.shop().calls.contains("chatorder/user_has_chat_order"));
        assertFalse(MyWindowManager.isWindowShowing());
        service.destroy();
    }

    /** The timer service counts the seconds it runs, until it is stopped. */
    @Test
    public void timerServiceCountsSeconds() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        int before = STimeService.backgroundTime;
        ServiceController<STimeService> service = Robolectric.buildService(STimeService.class,
                new Intent(app, STimeService.class)).create().startCommand(0, 1);
        for (long end = System.currentTimeMillis() + 30_000; STimeService.backgroundTime < before + 2 && System.currentTimeMillis() < end; ) {
            Thread.sleep(10); // ticks at once, then every second (its own timer thread)
        }
        assertEquals(before + 2, STimeService.backgroundTime);
        service.destroy();
        int stopped = STimeService.backgroundTime;
        Thread.sleep(1200);
        assertEquals(stopped, STimeService.backgroundTime);
    }

    private static boolean idleUntil(boolean showing) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (MyWindowManager.isWindowShowing() != showing && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        return MyWindowManager.isWindowShowing() == showing;
    }
}
