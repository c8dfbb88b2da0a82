/*
 * Drives three screens of the selected tab under Robolectric against the local Backend and checks
 * what the backend serves into their lists and titles. Each screen is opened with the extras its
 * entry would pass. Every test first runs signIn, which resets the app's static state through
 * FreshProcess, starts the backend, initialises xUtils with the new Application and signs a user
 * in. The backend is stopped after each test. Lists fill from asynchronous answers, so each test
 * waits with UserCentreTest.idleUntil before it asserts on adapter data.
 */
package com.norraren.allpeoplesavemoney;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeGoodsListBean;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyCtripActivity;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyShopMallActivity;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import org.xutils.x;

/** The selected tab's screens: a platform's mall, Ctrip, an operations activity. */
@RunWith(RobolectricTestRunner.class)
public class SelectedTest {

    @Before
    public void signIn() {
        // FreshProcess runs before anything touches the app's singletons, so they bind to this
        // test's new Application and empty preferences rather than the previous test's.
        FreshProcess.start();
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // The xUtils layer is given this test's application before any screen sends a request, as
        // the app's own launch would do.
        x.Ext.init(app);
        UserCentreTest.signIn(app, "13900139000", "小红");
    }

    @After
    public void stop() {
        Backend.stop();
    }

    @Test
    public void mallListsThePlatformsGoodsOfItsFirstKind() {
        // as a banner of type 17 opens it: the platform's work_type (3)
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SaveMoneyShopMallActivity.class).putExtra("work_type", "3");
        // setup() drives create, start and resume, so the first page request is sent here; the
        // adapter is still empty until the main looper delivers the answer.
        SaveMoneyShopMallActivity mall = Robolectric.buildActivity(SaveMoneyShopMallActivity.class, open).setup().get();
        PullLoadMoreRecyclerView pull = mall.findViewById(R.id.apsm_shop_mall_rv);
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) pull.getRecyclerView().getAdapter();
        // Without this wait the size check would see the empty list the adapter starts with,
        // because the answer arrives only when the looper runs.
        UserCentreTest.idleUntil(() -> !goods.getData().isEmpty());
        assertEquals(1, goods.getData().size()); // the platform's goods of kind 1
        assertEquals("竹炭牙膏 三支装", ((SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean) goods.getData().get(0)).getGoods_name());
        assertEquals("淘宝", ((TextView) mall.findViewById(R.id.save_money_title_txt)).getText().toString());
        // the goods are marked with the mall's own platform: one numbering of platforms
        assertEquals("淘宝", ((SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean) goods.getData().get(0)).getMall_name());
    }

    @Test
    public void ctripListsItsServicesUnderItsBanner() {
        // as the home's Ctrip entry opens it
        SaveMoneyCtripActivity ctrip = Robolectric.buildActivity(SaveMoneyCtripActivity.class).setup().get();
        // This screen's list is a plain RecyclerView rather than a PullLoadMoreRecyclerView, so
        // its adapter is read directly.
        android.support.v7.widget.RecyclerView list = ctrip.findViewById(R.id.apsm_ctrip_fresh_rv);
        BaseQuickAdapter<?, ?> services = (BaseQuickAdapter<?, ?>) list.getAdapter();
        UserCentreTest.idleUntil(() -> !services.getData().isEmpty());
        // Three service items are served; the banner is a header view of the adapter and is not
        // part of getData().
        assertEquals(3, services.getData().size());
        android.view.View content = ctrip.findViewById(android.R.id.content);
        // The content is measured and laid out explicitly at 1080 by 2000 so the RecyclerView has
        // bound rows for getChildAt to return.
        content.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 2000);
        // the banner header, then the services, each a row of its own on screen
        assertEquals("酒店", ((TextView) list.getChildAt(1).findViewById(R.id.item_apsm_ctrip_name)).getText().toString());
        assertEquals("机票", ((TextView) list.getChildAt(2).findViewById(R.id.item_apsm_ctrip_name)).getText().toString());
    }

    @Test
    public void operationListsTheGoodsOfItsActivity() {
        // as a banner of type 16 opens it: its act_id
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyOperationActivity.class).putExtra("actId", "2");
        // Kept as a plain Activity because the test only needs findViewById on it.
        android.app.Activity operation = Robolectric.buildActivity(com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyOperationActivity.class, open).setup().get();
        PullLoadMoreRecyclerView pull = operation.findViewById(R.id.apsm_operation_rv);
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) pull.getRecyclerView().getAdapter();
        UserCentreTest.idleUntil(() -> !goods.getData().isEmpty());
        // The backend serves two goods for act_id 2, and the title shows that activity's name.
        assertEquals(2, goods.getData().size());
        assertEquals("保温杯 316不锈钢", ((SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean) goods.getData().get(0)).getGoods_name());
        assertEquals("活动2", ((TextView) operation.findViewById(R.id.save_money_title_txt)).getText().toString());
    }
}
