/*
 * Robolectric tests that send the broadcasts JPush delivers for a tapped notification or a custom
 * message, and check which screen the app then starts. Each test builds an intent with the JPush
 * action, the app's package as both category and target, and a JSON EXTRA payload. It sends the
 * intent, runs the main looper, and reads the started intents from a shadow. The order-push tests
 * first sign in through signedIn and seed a service order in Backend. They then build the started
 * screen from its captured intent and poll with UserCentreTest.idleUntil until its asynchronous
 * loads land.
 */
package com.prirolix.sousoustore.jpushutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prirolix.sousoustore.FreshProcess;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.UserCentreTest;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.mapfragment.activity.PayPrticularsActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.OrderDetailsActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.EvaluateActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.AppNotificationActivity;
import com.prirolix.sousoustore.util.CaughtApplication;
import com.prirolix.sousoustore.webview.NewPublicWebviewActivity;
import com.prirolix.sousoustore.webview.WebviewPublic;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** A tapped JPush notification reaches MyReceiver through the manifest and opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @After
    public void stopBackend() {
        // Runs after every test, so a backend started by signedIn never carries over into the next
        // test.
        Backend.stop();
    }

    @Test
    public void openedNotificationOpensHomeThenTheNamedWebPage() {
        // No sign-in or backend is needed here, because the type 1 payload carries everything the
        // receiver needs to pick and fill the screen.
        Application app = RuntimeEnvironment.getApplication();
        // the app is open on some screen (MyReceiver starts screens from the current one)
        Activity current = Robolectric.buildActivity(NewPublicWebviewActivity.class, new Intent()).setup().get();

        // what JPush broadcasts when the user taps a notification
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // The category has to match the receiver's intent filter, or the broadcast is not
        // delivered to it.
        opened.addCategory(app.getPackageName());
        // setPackage limits delivery to this app's own components.
        opened.setPackage(app.getPackageName());
        opened.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        // The receiver reads push_data.type to choose a screen; type 1 carries the page's title
        // and url, which end up as extras on the started intent.
        opened.putExtra("cn.jpush.android.EXTRA",
                "{\"push_data\":{\"type\":\"1\",\"title\":\"活动\",\"url\":\"https://www.shopapp.example/h5/act.html\"}}");
        // sendBroadcast only queues delivery on the main looper; nothing has been received until
        // the looper is idled below.
        app.sendBroadcast(opened);
        // Idling the main looper for 100 ms runs the receiver and any starts it posts.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        // most recent first: the named page, opened on top of the store home
        Intent page = shadowOf(current).getNextStartedActivity();
        // Each getNextStartedActivity call removes the intent it returns, so the next call sees
        // the start made before it.
        assertNotNull("no screen opened", page);
        assertEquals(WebviewPublic.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.shopapp.example/h5/act.html", page.getStringExtra("url"));
        Intent home = shadowOf(current).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(HomeFastStoreActivity.class.getName(), home.getComponent().getClassName());
        // The title is read from the page intent captured earlier, so checking it after the home
        // intent does not depend on the order of the calls.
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
        // Type 56 names its page under link_address rather than url; the assertion below shows the
        // receiver passes it on under the url extra.
        opened.putExtra("cn.jpush.android.EXTRA",
                "{\"push_data\":{\"type\":\"56\",\"link_address\":\"https://www.shopapp.example/h5/news_12.html\"}}");
        app.sendBroadcast(opened);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        // Only the most recent start is checked here; whether a home screen was started underneath
        // is not asserted.
        Intent page = shadowOf(current).getNextStartedActivity();
        assertEquals(WebviewPublic.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.shopapp.example/h5/news_12.html", page.getStringExtra("url"));
    }

    @Test
    public void customMessageWithMessageDataOpensTheNotifications() {
        Application app = RuntimeEnvironment.getApplication();
        // A static flag, set explicitly so the result does not depend on a value an earlier test
        // left behind.
        CaughtApplication.mIsBack = false; // the app is in front
        // what JPush broadcasts for a custom (in-app) message
        Intent received = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        received.addCategory(app.getPackageName());
        received.setPackage(app.getPackageName());
        received.putExtra("cn.jpush.android.MESSAGE", "您有一条新通知");
        received.putExtra("cn.jpush.android.TITLE", "2026-12-15 10:00");
        // The msg_data.operate_type value 1 is the case that leads to the notifications screen.
        received.putExtra("cn.jpush.android.EXTRA", "{\"msg_data\":{\"operate_type\":\"1\"}}");
        app.sendBroadcast(received);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        // No activity is running in this test, so the start is recorded on the application's
        // shadow rather than on an activity's.
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen opened", shown);
        assertEquals(AppNotificationActivity.class.getName(), shown.getComponent().getClassName());
    }

    /** Push type 4 of a signed-in user's finished service order (status 2) opens its details, with the user's invite link. */
    @Test
    public void orderPushOpensTheOrderDetailsWithTheInviteLink() {
        Application app = signedIn();
        // The coordinates go into the shared guide entity before the push is opened, so they are
        // in place before any order screen starts.
        ShowGuideEntity.getGuideEntity(app).SetLatitude("39.915"); // where the services home located the user
        ShowGuideEntity.getGuideEntity(app).SetLongitude("116.404");
        // serviceOrder takes field names and values in alternating pairs and stores the order in
        // Backend; the stored status 0 differs from the pushed status 2.
        UserCentreTest.serviceOrder("orderrobid", "8001", "user", "13700137000", "status", "0", "key", "1_5", // sent, taken by a service person
                "address", "幸福路1号", "stime", "1700000000", "driver_id", "901", "driver_name", "服务人员901");
        // The details screen is chosen even though the stored order is in status 0, so the choice
        // follows the pushed order_status.
        Activity current = orderPushOpened(app, "8001", "2");

        Intent toDetails = shadowOf(current).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
        // Setting up the activity from the captured intent runs create, start and resume; the
        // order then loads asynchronously, which is why the test polls next.
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, toDetails).setup().get();
        TextView address = details.findViewById(R.id.service_address);
        // The condition polls the address text and the private url1 field together, so both
        // assertions run only after both have been filled in.
        UserCentreTest.idleUntil(() -> "幸福路1号".equals(address.getText().toString())
                && ReflectionHelpers.getField(details, "url1") != null);
        assertEquals("幸福路1号", address.getText().toString());
        // The invite link ends with the fans id that Backend holds for the signed-in user, so it
        // changes with the user and is not a fixed value.
        assertEquals("https://www.shopapp.example/Frontserver/Invite/index?fans_id=" + Backend.shop().users.get("13700137000").fansId,
                ReflectionHelpers.getField(details, "url1"));
    }

    /**
     * The details a push opens are the pushed order's even when another order was opened before; evaluating its
     * service person through 评价 shows 分享 and 投诉 in its place.
     */
    @Test
    public void pushedOrderIsEvaluatedFromItsDetails() {
        Application app = signedIn();
        ShowGuideEntity.getGuideEntity(app).SetLatitude("39.915");
        ShowGuideEntity.getGuideEntity(app).SetLongitude("116.404");
        // A different order id is left in the shared info entity, so the address check proves that
        // the details show the pushed order 8001 and not the remembered one.
        com.prirolix.sousoustore.entity.InfoEntity.getInfoEntity(app).SetOrderID("7999"); // an order screen opened earlier
        // The returned map is kept because the test later reads service_star from it to see what
        // the evaluation stored.
        Map<String, String> order = UserCentreTest.serviceOrder("orderrobid", "8001", "user", "13700137000", "status", "0", "key", "2_3",
                "address", "幸福路2号", "stime", "1700000000", "driver_id", "902", "driver_name", "家电维修服务人员902");
        Activity current = orderPushOpened(app, "8001", "2");
        // The controller is kept rather than only the activity, so the screen can be paused and
        // resumed after the evaluation.
        org.robolectric.android.controller.ActivityController<OrderDetailsActivity> details =
                Robolectric.buildActivity(OrderDetailsActivity.class, shadowOf(current).getNextStartedActivity()).setup();
        TextView address = details.get().findViewById(R.id.service_address);
        UserCentreTest.idleUntil(() -> "幸福路2号".contentEquals(address.getText()));
        assertEquals("幸福路2号", address.getText().toString());

        // The evaluate button starts EvaluateActivity; that intent is taken from the details
        // screen's shadow and built into a running screen.
        details.get().findViewById(R.id.id_evaluate_btn).performClick();
        EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class, shadowOf(details.get()).getNextStartedActivity()).setup().get();
        ((android.widget.RatingBar) evaluate.findViewById(R.id.evaluate_ratingbar)).setRating(5);
        ((android.widget.EditText) evaluate.findViewById(R.id.edit_evaluate)).setText("修得很快");
        // tv_right submits the rating and the text; the screen finishes once the request has been
        // answered.
        evaluate.findViewById(R.id.tv_right).performClick();
        UserCentreTest.idleUntil(evaluate::isFinishing);
        // The rating of 5 is stored as the float text 5.0.
        assertEquals("5.0", order.get("service_star"));
        // Pausing and resuming reruns onResume, which reloads the order, so the buttons now
        // reflect the evaluated state.
        details.pause().resume(); // back on the details, which load the order again
        View share = details.get().findViewById(R.id.orderdata_image_invite);
        // Sharing becomes visible only after the reload, so the test polls for it; complaint and
        // the hidden evaluate button are then checked at once.
        UserCentreTest.idleUntil(() -> share.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, details.get().findViewById(R.id.orderdata_image_complaint).getVisibility());
        assertEquals(View.GONE, details.get().findViewById(R.id.id_evaluate_btn).getVisibility());
    }

    /** Push type 4 of an order to pay (status 6) opens the bill of that order, also while the user has another order in hand. */
    @Test
    public void payPushOpensTheBillOfThePushedOrder() {
        Application app = signedIn();
        // Each pair is an order id and its service key; the order to be paid, 8002, uses key 2_3.
        for (String[] o : new String[][]{{"8001", "1_5"}, {"8002", "2_3"}}) { // 开荒保洁 (80), 家电维修 (60): sent, nobody took them
            UserCentreTest.serviceOrder("orderrobid", o[0], "user", "13700137000", "status", "0", "key", o[1]);
        }
        // With 8001 in hand and 8002 pushed, the bill must take the pushed id: the expected 60.00
        // and 家电维修 belong to 8002.
        com.prirolix.sousoustore.entity.InfoEntity.getInfoEntity(app).SetOrderID("8001"); // in hand, as the waiting screen keeps it
        Activity current = orderPushOpened(app, "8002", "6");

        Intent toPay = shadowOf(current).getNextStartedActivity();
        assertEquals(PayPrticularsActivity.class.getName(), toPay.getComponent().getClassName());
        PayPrticularsActivity pay = Robolectric.buildActivity(PayPrticularsActivity.class, toPay).setup().get();
        TextView amount = pay.findViewById(R.id.paydata_money_text);
        // The amount text is empty until the bill's request is answered, so the test waits for any
        // text.
        UserCentreTest.idleUntil(() -> amount.getText().length() > 0);
        // The amount of 60 is shown with two decimals.
        assertEquals("60.00", amount.getText().toString());
        assertEquals("家电维修", ((TextView) pay.findViewById(R.id.paydata_distance_text)).getText().toString());
    }

    /** A signed-in user's app, started afresh with the stand-in. */
    private static Application signedIn() {
        // The fresh start, the backend and xUtils initialisation all come before signIn.
        FreshProcess.start();
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        org.xutils.x.Ext.init(app);
        UserCentreTest.signIn(app, "13700137000", "阿明");
        return app;
    }

    /** The user taps a push (type 4) of an order in a status; the screen the app is on, which MyReceiver starts from. */
    private static Activity orderPushOpened(Application app, String orderId, String status) {
        // A blank web screen serves as the activity on top, and the receiver's starts are recorded
        // on its shadow.
        Activity current = Robolectric.buildActivity(NewPublicWebviewActivity.class, new Intent()).setup().get();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.addCategory(app.getPackageName());
        opened.setPackage(app.getPackageName());
        // The ids are spliced into the JSON unescaped, so they must not contain quotes or
        // backslashes.
        opened.putExtra("cn.jpush.android.EXTRA", "{\"push_data\":{\"type\":\"4\",\"order_id\":\"" + orderId
                + "\",\"order_status\":\"" + status + "\"}}");
        app.sendBroadcast(opened);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The returned activity is where callers read the started intent from.
        return current;
    }
}
