/*
 * Tests the message centre screens: the newest-message lines, the order-message and system-message
 * lists, paging, tapped rows and the money notices, under Robolectric against the in-process
 * Backend. Before each test, signIn starts a fresh process and backend, initialises xUtils and
 * signs in one user. Tests seed that user's orders into Backend.shop() before they open a screen,
 * either directly or through UserCentreTest.serviceOrder. Each test then polls with
 * UserCentreTest.idleUntil until the lists fill, and checks row text, the screen a tapped row
 * opens, backend calls or observer counts. The XListView wraps each list adapter with a header and
 * a footer, so tests unwrap it to count data rows only.
 */
package com.prirolix.sousoustore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirolix.sousoustore.fragment.userfragment.activity.MessageCenterActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.OrderMsgActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.SystemMsgActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.InServiceActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.OrderDetailsCancleActivity;
import com.prirolix.sousoustore.fragment.userfragment.adapter.MessageCenterAdapter;
import com.prirolix.sousoustore.fragment.userfragment.adapter.SystemMsgAdapter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.AppNotificationActivity;
import com.prirolix.sousoustore.view.TintMessageView;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.OrderMessageActivity;
import com.prirolix.sousoustore.view.XListView;

import backend.Backend;
import backend.Shop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.xutils.x;

import java.util.concurrent.TimeUnit;

/** The message centre's system messages, as the stand-in sends them for the signed-in user's orders. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void signIn() {
        FreshProcess.start();
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // The tests open screens directly and never go through the launcher, so this has to be
        // done here before any screen is built.
        x.Ext.init(app); // as LogoActivity does on start
        // This number is the userKey of every seeded order, so the backend lists those orders as
        // this user's.
        UserCentreTest.signIn(app, "13700137000", "阿明");
    }

    @After
    public void stop() {
        Backend.stop();
    }

    @Test
    public void systemTabListsAMessagePerOrderNewestFirst() {
        // Both orders share the same addTime; the assertion below expects SS2, the one added
        // later, to come first.
        for (String sn : new String[]{"SS1", "SS2"}) { // two orders the user placed earlier
            Shop.Order o = new Shop.Order();
            o.id = sn;
            o.sn = sn;
            o.userKey = "13700137000";
            // 25.5 is shown with two decimals, as 25.50 in the expected message.
            o.total = 25.5;
            o.addTime = 1_700_000_000L;
            Backend.shop().orders.add(o);
        }
        OrderMessageActivity messages = Robolectric.buildActivity(OrderMessageActivity.class).setup().get();
        // Switches to the system-message tab, which fills the list below.
        messages.findViewById(R.id.orderSystemMessageRl).performClick();
        XListView list = messages.findViewById(R.id.orderMessageSystemXListView);
        // Unwrapping leaves out the XListView's header and footer, so getCount gives message rows
        // only.
        SystemMsgAdapter adapter = (SystemMsgAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        UserCentreTest.idleUntil(() -> adapter.getCount() > 0);
        assertEquals(2, adapter.getCount());
        assertEquals("订单SS2已提交，共25.50元", adapter.getList().get(0).getPush_content());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    /** 消息中心 left: its conversation list no longer follows the IM's new messages and refreshes. */
    @Test
    public void messageCentreLeftNoLongerFollowsTheImMessages() {
        com.prirolix.sousoustore.fragment.newsoulive.tencent.event.MessageEvent im =
                com.prirolix.sousoustore.fragment.newsoulive.tencent.event.MessageEvent.getInstance();
        // Counted relative to before, so observers that other code registered on this shared
        // instance do not affect the check.
        int before = im.countObservers();
        org.robolectric.android.controller.ActivityController<OrderMessageActivity> messages = Robolectric.buildActivity(OrderMessageActivity.class).setup();
        assertEquals(before + 1, im.countObservers());
        // Destroying the screen must remove exactly the one observer it added.
        messages.pause().stop().destroy(); // back
        assertEquals(before, im.countObservers());
    }

    /**
     * Seeds one order of store 101 for the signed-in user; payStatus is "1" when paid and "0" when
     * not. The order is returned so a test can change it after adding, for example its addTime.
     */
    private static Shop.Order order(String sn, boolean paid) {
        Shop.Order o = new Shop.Order();
        o.id = sn;
        o.sn = sn;
        o.storeId = "101";
        o.userKey = "13700137000";
        o.total = 25.5;
        o.payStatus = paid ? "1" : "0";
        o.addTime = 1_700_000_000L;
        Backend.shop().orders.add(o);
        return o;
    }

    @Test
    public void messageCentreOpensOnTheUsersOrderMessages() {
        // SS1 is paid and SS2 unpaid; with equal times SS2, added later, is expected as the newest
        // and as list row 0.
        order("SS1", true);
        order("SS2", false);
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        TextView newest = centre.findViewById(R.id.order_new_msg);
        UserCentreTest.idleUntil(() -> newest.getText().toString().startsWith("订单"));
        assertEquals("订单SS2已提交，共25.50元", newest.getText().toString());
        centre.findViewById(R.id.order_rel).performClick();
        OrderMsgActivity orders = Robolectric.buildActivity(OrderMsgActivity.class,
                org.robolectric.Shadows.shadowOf(centre).getNextStartedActivity()).setup().get();
        XListView list = orders.findViewById(R.id.order_lv);
        MessageCenterAdapter adapter = (MessageCenterAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        UserCentreTest.idleUntil(() -> adapter.getCount() == 2);
        // Row 0 is SS2, the unpaid order.
        assertEquals("3", adapter.getList().get(0).getOrder_status()); // SS2 unpaid: to pay
        // Row 1 is SS1; its company name comes from the backend's store 101.
        assertEquals("鲜果小铺", adapter.getList().get(1).getCompany_name());
    }

    @Test
    public void messageCentreShowsTheNewestSystemMessageAndItsListTheRows() {
        // SS1 is 100 seconds newer, so it must lead even though it was added first: the order
        // follows addTime, not insertion order.
        order("SS1", true).addTime = 1_700_000_100L; // the newer of the two
        order("SS2", false);
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        TextView newest = centre.findViewById(R.id.system_new_msg);
        UserCentreTest.idleUntil(() -> newest.getText().toString().startsWith("订单"));
        assertEquals("订单SS1已提交，共25.50元", newest.getText().toString());
        centre.findViewById(R.id.system_rel).performClick();
        SystemMsgActivity system = Robolectric.buildActivity(SystemMsgActivity.class,
                org.robolectric.Shadows.shadowOf(centre).getNextStartedActivity()).setup().get();
        XListView list = system.findViewById(R.id.order_lv);
        SystemMsgAdapter adapter = (SystemMsgAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        UserCentreTest.idleUntil(() -> adapter.getCount() == 2);
        // texts joins a row's texts; the trailing "|" in the checks below marks the end of one
        // text, so a longer text that merely starts the same way cannot match.
        String row = UserCentreTest.texts(adapter.getView(0, null, list));
        assertTrue(row, row.contains("订单消息|") && row.contains("订单SS1已提交，共25.50元|"));
        assertTrue(UserCentreTest.texts(adapter.getView(1, null, list)).contains("订单SS2已提交"));
    }

    /** A next page that could not be had (no network) is asked for again on the next 查看更多, once the network is back. */
    @Test
    public void systemMessagesNextPageIsLoadedOnATapAfterAFailedOne() {
        // Twelve orders: the first page holds ten, so two are left for the footer's next-page
        // request.
        for (int i = 1; i <= 12; i++) order("SS" + i, true);
        SystemMsgActivity system = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        XListView list = system.findViewById(R.id.order_lv);
        SystemMsgAdapter adapter = (SystemMsgAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        UserCentreTest.idleUntil(() -> adapter.getCount() == 10);
        // The footer is the last item of the wrapped adapter.
        View more = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list); // the footer: 查看更多
        // With the backend down, the next-page request fails and the screen shows its slow-network
        // toast.
        Backend.stop(); // no network
        more.performClick();
        UserCentreTest.idleUntil(() -> "网速太慢，请求不到哦~".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        Backend.start(); // the network is back
        // The restarted backend is given the same user and twelve orders again, so the retried
        // page has the two remaining rows to return.
        UserCentreTest.signIn(RuntimeEnvironment.getApplication(), "13700137000", "阿明");
        for (int i = 1; i <= 12; i++) order("SS" + i, true);
        more.performClick();
        // Reaching twelve shows that the failed page was asked for again, not skipped.
        UserCentreTest.idleUntil(() -> adapter.getCount() == 12);
        assertEquals(12, adapter.getCount());
    }

    @Test
    public void tappingAServiceOrderMessageOpensItsScreenByItsStatus() {
        // Each triple is an order id, a status and a service person's id; 8001 gets the later
        // stime, so it is expected as row 0.
        for (String[] o : new String[][]{{"8001", "0", "901"}, {"8002", "-1", null}}) { // one taken by a service person, one cancelled
            java.util.Map<String, String> sent = UserCentreTest.serviceOrder("orderrobid", o[0], "user", "13700137000", "status", o[1],
                    "key", "1_5", "address", "幸福路1号", "stime", o[0].equals("8001") ? "1700000100" : "1700000000");
            // Only the taken order gets a service person's id and name.
            if (o[2] != null) sent.put("driver_id", o[2]);
            if (o[2] != null) sent.put("driver_name", "开荒保洁服务人员" + o[2]);
        }
        OrderMsgActivity orders = Robolectric.buildActivity(OrderMsgActivity.class).setup().get();
        XListView list = orders.findViewById(R.id.order_lv);
        MessageCenterAdapter adapter = (MessageCenterAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        UserCentreTest.idleUntil(() -> adapter.getCount() == 2);
        // Row 0 is the taken order, which opens the in-service screen; row 1 is the cancelled one,
        // which opens the cancelled-order details.
        adapter.getView(0, null, list).performClick();
        UserCentreTest.idleUntil(() -> org.robolectric.Shadows.shadowOf(orders).peekNextStartedActivity() != null);
        assertEquals(InServiceActivity.class.getName(), org.robolectric.Shadows.shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        adapter.getView(1, null, list).performClick();
        UserCentreTest.idleUntil(() -> org.robolectric.Shadows.shadowOf(orders).peekNextStartedActivity() != null);
        assertEquals(OrderDetailsCancleActivity.class.getName(), org.robolectric.Shadows.shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreadMoneyNoticeIsShownUntilRead() {
        // Books a refund of 12 for the user, which the notice shows as ¥12.00.
        Backend.shop().records.book(Backend.shop().users.get("13700137000"), "订单退款", 12);
        AppNotificationActivity notices = Robolectric.buildActivity(AppNotificationActivity.class).setup().get();
        ViewGroup decor = (ViewGroup) notices.getWindow().getDecorView();
        // Up to 300 rounds of 100 ms looper time plus 100 ms of real sleep, so at least 30 seconds
        // in all; the loop ends once the last child of the decor view is the notice.
        for (int tenth = 0; tenth < 300 && !(decor.getChildAt(decor.getChildCount() - 1) instanceof TintMessageView); tenth++) {
            // app time no faster than real time: the notice's icon loads on another thread while the screen ticks each second
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // If the loop ran out, this is some other child and the text check below fails.
        View notice = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(UserCentreTest.texts(notice).contains("订单退款 ¥12.00"));
        notice.performClick();
        // Tapping the notice marks it read, which reaches the backend as this call.
        UserCentreTest.idleUntil(() -> Backend.shop().calls.contains("stationnews/readmsgnotify"));
        AppNotificationActivity again = Robolectric.buildActivity(AppNotificationActivity.class).setup().get();
        // A second open finds nothing unread and closes itself.
        UserCentreTest.idleUntil(again::isFinishing); // nothing left unread
        assertTrue(again.isFinishing());
    }

    /** Without a network the notices screen, which shows nothing of its own, closes. */
    @Test
    public void noticesScreenClosesWhenItsListCannotBeHad() {
        // The backend is stopped before the screen opens, so its first request for the list fails.
        Backend.stop(); // no network
        AppNotificationActivity notices = Robolectric.buildActivity(AppNotificationActivity.class).setup().get();
        UserCentreTest.idleUntil(notices::isFinishing);
        assertTrue(notices.isFinishing());
    }

    /** A service order taken is the message centre's newest order message, and the order messages' 系统消息 tab lists it. */
    @Test
    public void orderMessagesSystemTabListsTheUsersMessages() {
        // Status 0 together with a service person's id and name makes this a taken order.
        UserCentreTest.serviceOrder("orderrobid", "8001", "user", "13700137000", "status", "0", "key", "2_3", // sent from the order sheet, then taken
                "address", "幸福路2号", "stime", "1700000000", "driver_id", "902", "driver_name", "家电维修服务人员902");
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        TextView newest = centre.findViewById(R.id.order_new_msg);
        UserCentreTest.idleUntil(() -> newest.getText().toString().startsWith("家电维修"));
        assertEquals("家电维修订单已由家电维修服务人员902接单", newest.getText().toString());
        centre.findViewById(R.id.order_rel).performClick();
        OrderMsgActivity orders = Robolectric.buildActivity(OrderMsgActivity.class,
                org.robolectric.Shadows.shadowOf(centre).getNextStartedActivity()).setup().get();
        XListView list = orders.findViewById(R.id.order_lv);
        // Three items are the header, the one order row and the footer.
        UserCentreTest.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3); // the order tab's row, before the other tab is picked
        orders.findViewById(R.id.system_msg_tv).performClick();
        // Tapping the tab puts a SystemMsgAdapter on the same list; the wait needs both the swap
        // and the three items, or it could pass on the order tab's rows.
        UserCentreTest.idleUntil(() -> ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() instanceof SystemMsgAdapter
                && list.getAdapter().getCount() == 3); // header, the message, footer
        // Position 1 skips the header.
        String row = UserCentreTest.texts(list.getAdapter().getView(1, null, list));
        assertTrue(row, row.contains("订单消息|") && row.contains("家电维修订单已由家电维修服务人员902接单|"));
    }
}
