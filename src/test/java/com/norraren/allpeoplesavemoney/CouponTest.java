package com.norraren.allpeoplesavemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.SaveMoneyGoodsDetails;
import com.prirolix.sousoustore.FreshProcess;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.UserCentreTest;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xutils.x;

/** Coupon goods: details, and buying through Taobao without a Taobao sign-in. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Before
    public void signIn() {
        FreshProcess.start();
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        x.Ext.init(app); // as LogoActivity does on start
        com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());
        UserCentreTest.signIn(app, "13900139000", "小红");
    }

    @After
    public void stop() {
        Backend.stop();
    }

    @Test
    public void detailsShowTheGoodsAndBuyingAsksForATaobaoSignInThatFails() {
        Application app = RuntimeEnvironment.getApplication();
        // as the save-money lists open a goods: its id and platform type (3: Taobao)
        Intent open = new Intent(app, SaveMoneyGoodsDetails.class).putExtra("goods_id", "5006").putExtra("goods_type", "3");
        SaveMoneyGoodsDetails details = Robolectric.buildActivity(SaveMoneyGoodsDetails.class, open).setup().get();
        RecyclerView list = details.findViewById(R.id.activity_apsm_goodsdetails_recyclerview);
        BaseQuickAdapter<?, ?> similar = (BaseQuickAdapter<?, ?>) list.getAdapter();
        TextView name = similar.getHeaderLayout().findViewById(R.id.inclde_apsm_goodsdetails_head_goodsname);
        UserCentreTest.idleUntil(() -> name.getText().toString().contains("竹炭牙膏"));
        assertEquals("竹炭牙膏 三支装", name.getText().toString().trim());
        TextView price = similar.getHeaderLayout().findViewById(R.id.inclde_apsm_goodsdetails_head_afterthestockprice);
        assertEquals("易购小铺抵现价16.90", price.getText().toString()); // 24.90 less the 8 coupon
        assertEquals(1, similar.getData().size()); // the platform's other goods

        // "领券购买": the buy link needs a Taobao sign-in, which the Baichuan stand-in refuses
        assertEquals("领券购买", ((TextView) details.findViewById(R.id.activity_apsm_goodsdetails_bottom_one)).getText().toString());
        details.findViewById(R.id.activity_apsm_goodsdetails_bottombutton_onerl).performClick();
        UserCentreTest.idleUntil(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("code=-1")));
        assertEquals("3:5006", Backend.shop().couponBuyLinks().get(0));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("code=-1")));
        assertNull(shadowOf(details).getNextStartedActivity()); // no sign-in page, no shop page
    }
}
