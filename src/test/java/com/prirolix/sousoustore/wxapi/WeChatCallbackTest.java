/*
 * Builds WeChat opensdk responses and sends them through MMessageActV2 to the app's entry
 * activities, as WeChat would. The results are then read back from EventBus events, InfoEntity,
 * static fields, toasts and the Backend's records. Before each test the instance registers itself
 * on the default EventBus, and it unregisters after, so events collects each
 * EventBusPayAndShareBean posted in between. answer() captures the intent MMessageActV2 starts and
 * builds the entry activity from it, running that entry's onCreate within the test.
 */
package com.prirolix.sousoustore.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat's answers come back to the wxapi entry activities as WeChat sends them (the opensdk's own message
 * intent with the response bundle); the entries hand the result back to the screen that asked.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest {
    /**
     * JUnit 4 makes a new instance for each test, so this list starts empty every time.
     */
    private final List<EventBusPayAndShareBean> events = new ArrayList<>();

    /**
     * With no threadMode given, EventBus calls this on the posting thread, which here is the entry
     * activity's main-thread handling.
     */
    @Subscribe
    public void onEvent(EventBusPayAndShareBean event) {
        events.add(event);
    }

    @Before
    public void register() {
        com.prirolix.sousoustore.FreshProcess.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Without this, the default bus would keep this instance and feed it events from later
        // tests.
        EventBus.getDefault().unregister(this);
    }

    /** The intent WeChat starts: the opensdk's message channel with the response in its bundle. */
    private static <T extends Activity> T answer(Class<T> entry, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // Writes the response's fields, such as errCode, into the bundle the entry later reads
        // back.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // Names the entry class, so MMessageActV2 starts exactly that activity.
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=wx";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        // Robolectric records the start instead of launching anything, so the test builds the
        // activity itself from this intent.
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertNotNull(sent);
        return Robolectric.buildActivity(entry, sent).setup().get();
    }

    @Test
    public void loginCodeIsHandedBackToTheAskingScreen() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-42";
        resp.state = "login";
        WXEntryActivity entry = answer(WXEntryActivity.class, resp);

        assertEquals(1, events.size());
        // Type 1 marks a login answer; the code arrives both in the event and in the static
        // mWxCode.
        assertEquals(1, events.get(0).getType());
        assertEquals("wx-code-42", events.get(0).getmWechatCode());
        assertEquals("wx-code-42", WXEntryActivity.mWxCode);
        // The entry finishes itself once it has handled the answer.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void unpaidAnswerReachesTheWebPageThatAskedToPay() {
        ActivityController<WebviewPublic> page = Robolectric.buildActivity(WebviewPublic.class,
                new Intent().putExtra("url", "https://www.shopapp.example/h5/pay.html")).setup();
        WebviewPublic.isPay = true; // the page's pay call sent a PayReq to WeChat
        // Pausing first means the page handles the payment result on resume, which is what the
        // later resume checks.
        page.pause();

        PayResp resp = new PayResp();
        // ERR_USER_CANCEL is -2 in the opensdk, which is why the event and InfoEntity carry "-2"
        // as text.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx-prepay-1";
        WXPayEntryActivity entry = answer(WXPayEntryActivity.class, resp);
        assertTrue(entry.isFinishing());
        assertEquals(1, events.size());
        assertEquals(5, events.get(0).getType());
        assertEquals("-2", events.get(0).getmWechatCode());
        assertEquals("-2", InfoEntity.getInfoEntity(entry).getWXErrCode());

        // On resume the page reads the stored code, shows the cancel toast and clears isPay.
        page.resume();
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        assertFalse(WebviewPublic.isPay);
    }

    @Test
    public void shareDoneEarnsTheSignedInUserADrill() {
        // The share reward is booked through the server's integral/share_integral route, so this
        // test needs the Backend running.
        backend.Backend.start();
        try {
            com.prirolix.sousoustore.UserCentreTest.signIn(RuntimeEnvironment.getApplication(), "13800138000", "小明");
            // the app's screens are up (their base holds the signed-in user WXEntryActivity reads)
            Robolectric.buildActivity(com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.FastStoreCouponActivity.class).setup();
            com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.transaction = "webpage1700000000000"; // the share the app sent
            assertTrue(answer(WXEntryActivity.class, resp).isFinishing());
            com.prirolix.sousoustore.UserCentreTest.idleUntil(() -> backend.Backend.shop().calls.contains("integral/share_integral")); // the drill is booked before the count is asked
            // A second coupon screen built after the booking fetches its count afterwards, so
            // "1.00" reflects the drill the share just earned.
            com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.FastStoreCouponActivity drills =
                    Robolectric.buildActivity(com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.FastStoreCouponActivity.class).setup().get();
            android.widget.TextView count = drills.findViewById(com.prirolix.sousoustore.R.id.couponCountTv);
            com.prirolix.sousoustore.UserCentreTest.idleUntil(() -> count.getText().length() > 0);
            assertEquals("1.00", count.getText().toString());
        } finally {
            backend.Backend.stop();
        }
    }
}
