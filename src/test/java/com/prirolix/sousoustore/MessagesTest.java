package com.prirolix.sousoustore;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.prirolix.sousoustore.fragment.userfragment.adapter.SystemMsgAdapter;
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
import org.xutils.x;

/** The message centre's system messages, as the stand-in sends them for the signed-in user's orders. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void signIn() {
        FreshProcess.start();
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        x.Ext.init(app); // as LogoActivity does on start
        UserCentreTest.signIn(app, "13700137000", "阿明");
    }

    @After
    public void stop() {
        Backend.stop();
    }

    @Test
    public void systemTabListsAMessagePerOrderNewestFirst() {
        for (String sn : new String[]{"SS1", "SS2"}) { // two orders the user placed earlier
            Shop.Order o = new Shop.Order();
            o.id = sn;
            o.sn = sn;
            o.userKey = "13700137000";
            o.total = 25.5;
            o.addTime = 1_700_000_000L;
            Backend.shop().orders.add(o);
        }
        OrderMessageActivity messages = Robolectric.buildActivity(OrderMessageActivity.class).setup().get();
        messages.findViewById(R.id.orderSystemMessageRl).performClick();
        XListView list = messages.findViewById(R.id.orderMessageSystemXListView);
        SystemMsgAdapter adapter = (SystemMsgAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        UserCentreTest.idleUntil(() -> adapter.getCount() > 0);
        assertEquals(2, adapter.getCount());
        assertEquals("订单SS2已提交，共25.50元", adapter.getList().get(0).getPush_content());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
