/*
 * Robolectric tests that drive the app's service screens (phone top-up, gas stations, errands and
 * DiDi coupons) as a signed-in user against the local Backend. Each test builds an activity, waits
 * with idleUntil for its asynchronous answers, then checks the shown text, toasts and popups, and
 * the requests that Backend.shop() recorded. Moves between screens are played by hand: the intent
 * a screen started is taken from its shadow and used to build the next activity, or a result is
 * handed back with receiveResult as the framework would. The helper sendErrand gives the tests
 * that pay for or list an errand one already sent.
 */
package com.prirolix.sousoustore;

import static com.prirolix.sousoustore.UserCentreTest.idleUntil;
import static com.prirolix.sousoustore.UserCentreTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prirolix.sousoustore.fragment.gasstation.ui.activity.GasStationDetailsActivity;
import com.prirolix.sousoustore.fragment.gasstation.ui.activity.GasStationHomeActivity;
import com.prirolix.sousoustore.fragment.prepaidrefill.activity.PrepaiDrefillHomeActivity;
import com.prirolix.sousoustore.fragment.prepaidrefill.activity.PrepaiDrefillNumberSelectActivity;
import com.prirolix.sousoustore.fragment.runerrands.activity.RunPayOrderActivity;
import com.prirolix.sousoustore.fragment.runerrands.activity.RunSendOrder;
import com.prirolix.sousoustore.fragment.runerrands.activity.RunerrandsEvaluateActivity;

import java.util.Map;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

/** Phone top-up, gas stations and errands, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * Runs before each test. The backend is started here and stopped in stop(), so what
     * Backend.shop() records is read within a single test's run.
     */
    @Before
    public void signIn() {
        FreshProcess.start();
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // Initialises xUtils for this application; the screens' xUtils calls expect it to be set
        // up first.
        x.Ext.init(app);
        // Gives the logger an Android adapter so the screens' log calls print during the tests.
        com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());
        // Signs in with this phone number, which the top-up header shows and the DiDi coupon link
        // carries.
        UserCentreTest.signIn(app, "13800138000", "小明");
    }

    @After
    public void stop() {
        Backend.stop();
    }

    @Test
    public void topUpOfATypedNumberEndsUnpaid() {
        PrepaiDrefillHomeActivity home = Robolectric.buildActivity(PrepaiDrefillHomeActivity.class).setup().get();
        idleUntil(() -> home.findViewById(R.id.activity_prepardrefill_head_number) != null); // the header, once the answer came
        TextView number = home.findViewById(R.id.activity_prepardrefill_head_number);
        // The eleven digits are shown in groups of 3, 4 and 4.
        assertEquals("138 0013 8000", number.getText().toString());

        // another number, typed digit by digit on the number screen
        number.performClick();
        // The tap only queues an intent for the number screen; the test takes it and builds that
        // screen itself.
        Intent ask = shadowOf(home).getNextStartedActivity();
        PrepaiDrefillNumberSelectActivity select = Robolectric.buildActivity(PrepaiDrefillNumberSelectActivity.class, ask).setup().get();
        EditText edit = select.findViewById(R.id.prepaidrefill_numberselect_number_edittext);
        // Appends one digit at a time, as typing would, so the screen sees each change and not one
        // pasted string.
        for (char c : "13912345678".toCharArray()) edit.append(String.valueOf(c));
        // After the eleventh digit the number screen has already closed itself with its result.
        assertEquals(true, select.isFinishing());
        // Hands the number screen's result code and intent back to the home screen, as the
        // framework would on return.
        shadowOf(home).receiveResult(ask, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        TextView hint = home.findViewById(R.id.activity_prepardrefill_head_texthint);
        // The hint first shows a text starting with 默认 for the signed-in number; waiting until
        // that prefix is gone and the carrier is present means the lookup for the new number has
        // answered.
        idleUntil(() -> hint.getText().toString().endsWith("中国移动") && !hint.getText().toString().startsWith("默认"));
        assertEquals("139 1234 5678", number.getText().toString());
        assertEquals("未知中国移动", hint.getText().toString());

        // 20 元 (the second amount; the header is row 0), paid by Alipay
        RecyclerView amounts = home.findViewById(R.id.activity_prepardrefill_home_recycler);
        row(amounts, 2).findViewById(R.id.adapter_prepaidrefill_home_item_main).performClick();
        // Tapping an amount opens the payment popup, taken here as the application's latest popup
        // window.
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The price to pay for a 20 元 top-up is 19.60, which is 0.98 of 20.
        assertEquals("19.60", ((TextView) pay.getContentView().findViewById(R.id.popupwindow_mobilerecharge_pay_price)).getText().toString());
        pay.getContentView().findViewById(R.id.popupwindow_mobilerecharge_pay_aliclick).performClick();
        // The first tap picks Alipay, the second starts the payment.
        pay.getContentView().findViewById(R.id.popupwindow_mobilerecharge_pay_goclick).performClick();
        idleUntil(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast()); // the Alipay stand-in: nothing paid
        Map<String, String> sent = Backend.shop().topUpsSent().get(0);
        assertEquals("13912345678", sent.get("recharge_account"));
        assertEquals("20", sent.get("recharge_denomination"));
        assertEquals("19.60", sent.get("total_fee"));
        // Alipay is sent as pay type 2.
        assertEquals("2", sent.get("pay_type"));
        assertEquals(null, shadowOf(home).getNextStartedActivity()); // no success page
    }

    @Test
    public void topUpOfAShortContactNumberShowsTheServersError() {
        PrepaiDrefillHomeActivity home = Robolectric.buildActivity(PrepaiDrefillHomeActivity.class).setup().get();
        idleUntil(() -> home.findViewById(R.id.activity_prepardrefill_head_number) != null);
        TextView number = home.findViewById(R.id.activity_prepardrefill_head_number);
        number.performClick();
        Intent ask = shadowOf(home).getNextStartedActivity();
        // a contact picked from the address book: the carrier's 10086
        shadowOf(home).receiveResult(ask, 1, new Intent().putExtra("name", "移动客服").putExtra("phone", "10086"));
        TextView hint = home.findViewById(R.id.activity_prepardrefill_head_texthint);
        // The hint waits for the error the server answers for a number too short to be a mobile
        // number.
        idleUntil(() -> hint.getText().toString().equals("请输入正确的手机号码"));
        assertEquals("请输入正确的手机号码", hint.getText().toString());
        // The short number is shown as picked, without the 3-4-4 grouping.
        assertEquals("10086", number.getText().toString());
    }

    @Test
    public void gasStationsListedWithDistanceAndDetails() {
        // The user's location is set before the screen is built, so the distances in the list are
        // measured from it.
        com.prirolix.sousoustore.entity.ShowGuideEntity place = com.prirolix.sousoustore.entity.ShowGuideEntity.getGuideEntity(RuntimeEnvironment.getApplication());
        place.setLatitude("39.915");
        place.setLongitude("116.404");
        GasStationHomeActivity home = Robolectric.buildActivity(GasStationHomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.apsm_gasation_home_recyclerview);
        // Waits until at least the three stations checked below are in the adapter.
        idleUntil(() -> list.getAdapter().getItemCount() >= 3);
        String[] names = {"万家加油站", "中石化城北站", "中石油东门站"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(list, i).findViewById(R.id.adapter_apsm_gasstation_homeindex_name)).getText().toString());
        }
        // The first station lies at the set location, so it shows 0.0 km.
        assertEquals("0.0km", ((TextView) row(list, 0).findViewById(R.id.adapter_apsm_gasstation_homeindex_accordingtoyou_tv)).getText().toString());
        assertEquals("1.7km", ((TextView) row(list, 1).findViewById(R.id.adapter_apsm_gasstation_homeindex_accordingtoyou_tv)).getText().toString());

        // 导航: the map apps to choose (none installed here)
        row(list, 0).findViewById(R.id.adapter_apsm_gasstation_homeindex_navigation).performClick();
        PopupWindow navi = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // With no map app installed, picking Baidu Maps only shows a toast.
        navi.getContentView().findViewById(R.id.apsm_gas_select_navi_popup_baidu).performClick();
        assertEquals("您手机中没有安装百度地图", ShadowToast.getTextOfLatestToast());
        navi.getContentView().findViewById(R.id.apsm_gas_select_navi_popup_cancle).performClick();

        row(list, 1).findViewById(R.id.adapter_apsm_gasstation_homeindex_main).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(GasStationDetailsActivity.class.getName(), open.getComponent().getClassName());
        GasStationDetailsActivity details = Robolectric.buildActivity(GasStationDetailsActivity.class, open).setup().get();
        TextView name = details.findViewById(R.id.actvity_apsm_gasstation_details_info_name);
        // The details screen loads on its own; its name field filling means the answer came.
        idleUntil(() -> "中石化城北站".contentEquals(name.getText()));
        assertEquals("北环路12号", ((TextView) details.findViewById(R.id.actvity_apsm_gasstation_details_info_address)).getText().toString());
        RecyclerView oils = details.findViewById(R.id.actvity_apsm_gasstation_details_oilnumber_flowlayout);
        assertEquals(2, oils.getAdapter().getItemCount()); // 92# and 0#
    }

    /** A read link copied from outside, with its ￥#￥ marks, opens from the gas stations without the user's token for another host. */
    @Test
    public void copiedReadLinkOfAnotherHostOpensWithoutTheToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ((android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(android.content.ClipData.newPlainText(null, "好文一篇￥#￥https://www.news.example/read/7￥#￥"));
        GasStationHomeActivity home = Robolectric.buildActivity(GasStationHomeActivity.class).setup().get();
        // The whole opened URL is compared, so any token parameter appended to it would fail the
        // check.
        assertEquals("https://www.news.example/read/7", HomeTest.readOpened(home));
    }

    @Test
    public void gasStationShareCodeIsShownAndSaved() {
        GasStationHomeActivity home = Robolectric.buildActivity(GasStationHomeActivity.class).setup().get();
        View shareButton = home.findViewById(R.id.apsRightTitleLl);
        // The share button is hidden until the stations have loaded.
        idleUntil(() -> shareButton.getVisibility() == View.VISIBLE); // shown once the stations came
        shareButton.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        com.prirolix.sousoustore.fragment.gasstation.ui.activity.GasStationShareImageActivity share = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.gasstation.ui.activity.GasStationShareImageActivity.class, open).setup().visible().get();
        android.widget.ImageView code = share.findViewById(R.id.activity_apsm_gasstation_shareimage_code);
        idleUntil(() -> code.getDrawable() != null);
        assertEquals(true, code.getDrawable() != null);
        // The share image's data comes from the base/sharepagedata request.
        assertEquals(true, Backend.shop().calls.contains("base/sharepagedata"));
        share.findViewById(R.id.activity_apsm_gasstation_shareimage_download).performClick();
        idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** A gallery that takes no picture (its storage full): the share code is not said to be saved. */
    @Test
    public void gasStationShareCodeTheGalleryRefusesIsNotSaidSaved() {
        // Registers FullGallery under the media authority, so saving to the gallery reaches it
        // instead of Robolectric's default store.
        Robolectric.setupContentProvider(FullGallery.class, "media");
        GasStationHomeActivity home = Robolectric.buildActivity(GasStationHomeActivity.class).setup().get();
        View shareButton = home.findViewById(R.id.apsRightTitleLl);
        idleUntil(() -> shareButton.getVisibility() == View.VISIBLE);
        shareButton.performClick();
        com.prirolix.sousoustore.fragment.gasstation.ui.activity.GasStationShareImageActivity share = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.gasstation.ui.activity.GasStationShareImageActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        share.findViewById(R.id.activity_apsm_gasstation_shareimage_download).performClick();
        // Waits for any toast, since the expected text is the failure one.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    /** The media store of a full storage: it takes no picture. */
    public static class FullGallery extends InviteTest.Contacts {
    }

    @Test
    public void errandSentWithItsRunFeeAndTip() {
        com.prirolix.sousoustore.entity.ShowGuideEntity place = com.prirolix.sousoustore.entity.ShowGuideEntity.getGuideEntity(RuntimeEnvironment.getApplication());
        // Only the user's address and its coordinates are set; the errand's delivery point is this
        // place.
        place.SethUserAddress("幸福路10号");
        place.SetRealDetialsAddress("3单元501");
        place.SetRelLatitude("39.915");
        place.SetRelLongitude("116.404");
        RunSendOrder send = Robolectric.buildActivity(RunSendOrder.class).setup().get();
        TextView fee = send.findViewById(R.id.sun_sendorder_pay_fee);
        idleUntil(() -> fee.getText().length() > 0);
        // Before a shop is picked, the run fee is the base 8.00.
        assertEquals("¥8.00", fee.getText().toString()); // 顺单 within 3 km

        // bought about 4.5 km away (the shop picked on NearbyShowActivity): 2 元 for each km past 3
        send.findViewById(R.id.sun_sendorder_shopaddress_rl).performClick();
        Intent pick = shadowOf(send).getNextStartedActivity();
        // The shop lies 0.04 degrees of latitude north of the user's place, about 4.5 km.
        shadowOf(send).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra("address", "北环路12号")
                .putExtra("address_name", "中石化便利店").putExtra("latitude", "39.955").putExtra("longitude", "116.404"));
        // 12.00 is the base 8.00 plus 4.00: about 1.5 km past 3 km, charged as 2 km at 2 元 each.
        idleUntil(() -> "¥12.00".contentEquals(fee.getText()));
        assertEquals("¥12.00", fee.getText().toString());

        // a 10 元 tip from the wheel
        send.findViewById(R.id.sun_sendorder_tip_rl).performClick();
        View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((com.prirolix.sousoustore.view.testwheel.WheelViewTest) wheels.findViewById(R.id.provinceView)).setCurrentItem(2);
        wheels.findViewById(R.id.btn_myinfo_sure).performClick();
        // The shown total is the 12.00 run fee plus the 10.00 tip.
        assertEquals("¥22.00", fee.getText().toString());

        ((EditText) send.findViewById(R.id.sun_sendorder_editext)).setText("帮我买两瓶水");
        send.findViewById(R.id.sun_sendorder_pay_text).performClick();
        // peekNextStartedActivity only looks at the queued intent; getNextStartedActivity below
        // takes it.
        idleUntil(() -> shadowOf(send).peekNextStartedActivity() != null);
        Intent pay = shadowOf(send).getNextStartedActivity();
        assertEquals(RunPayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("22.00", pay.getStringExtra("total_fee"));
        Map<String, String> sent = Backend.shop().errandsSent().get(0);
        assertEquals("帮我买两瓶水", sent.get("voiceret"));
        // Run fee and tip reach the server as decimal numbers, 12.0 and 10.0.
        assertEquals("12.0", sent.get("run_fee"));
        assertEquals("10.0", sent.get("fee"));
        // The pay screen gets the same order id that the server recorded for the errand.
        assertEquals(sent.get("rob_id"), pay.getStringExtra("rob_id"));
    }

    @Test
    public void errandPaidByWeChatStaysUnpaidAndIsEvaluated() {
        // sendErrand leaves the pay screen's intent queued, so it can be taken here.
        RunSendOrder send = sendErrand("帮我取快递");
        Intent payIntent = shadowOf(send).getNextStartedActivity();
        Map<String, String> errand = Backend.shop().errandsSent().get(0);

        // no balance: WeChat is chosen; its prepay order is asked for and nothing is paid
        RunPayOrderActivity pay = Robolectric.buildActivity(RunPayOrderActivity.class, payIntent).setup().get();
        pay.findViewById(R.id.confirm_pay_tv).performClick();
        // Waits both for the backend to mark the errand unpaid and for the loading dialog to
        // close.
        idleUntil(() -> "unpaid".equals(errand.get("pay")) && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); // and its answer came
        assertEquals("unpaid", errand.get("pay"));
        assertEquals(null, shadowOf(pay).getNextStartedActivity()); // no paid order screen

        // evaluated as OrderStateFragment opens it: 2 stars, one of that level's tags
        Intent evaluate = new Intent(RuntimeEnvironment.getApplication(), RunerrandsEvaluateActivity.class).putExtra("order_id", errand.get("rob_id"));
        RunerrandsEvaluateActivity form = Robolectric.buildActivity(RunerrandsEvaluateActivity.class, evaluate).setup().get();
        TextView level = form.findViewById(R.id.show_evaluate_tv);
        idleUntil(() -> level.getText().length() > 0);
        // Before any rating is set, the level text shows the top level.
        assertEquals("非常满意", level.getText().toString());
        ((android.widget.RatingBar) form.findViewById(R.id.evaluate_ratingbar)).setRating(2);
        // Setting the rating to 2 switches the level text to 差 at once, with no wait.
        assertEquals("差", level.getText().toString());
        com.prirolix.sousoustore.view.tview.TagFlowLayout tags = form.findViewById(R.id.id_flowlayout);
        // The tags are reloaded for the 2-star level; the second child is the one chosen.
        assertEquals("沟通困难", ((TextView) tags.getChildAt(1)).getText().toString());
        tags.getChildAt(1).performClick();
        ((EditText) form.findViewById(R.id.evaluate_ed)).setText("有点慢");
        form.findViewById(R.id.issue_evaluate_tv).performClick();
        // The evaluation is only checked once the popup with the red packet amount has shown,
        // which comes after the server answered.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.red_bag_money_tv) != null); // the answer's popup: all of it saved
        assertEquals("2.0", errand.get("star_level"));
        // The sent tag text ends with a comma after the one chosen tag.
        assertEquals("沟通困难,", errand.get("tag"));
        assertEquals("有点慢", errand.get("content"));
    }

    @Test
    public void evaluationWithoutATagIsNotSent() {
        RunerrandsEvaluateActivity form = Robolectric.buildActivity(RunerrandsEvaluateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RunerrandsEvaluateActivity.class).putExtra("order_id", "1")).setup().get();
        // Waiting for this toast means the tags request is done and gave no tags, so none can be
        // chosen.
        idleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast())); // the tags' answer: order 1 is not the user's
        ((EditText) form.findViewById(R.id.evaluate_ed)).setText("很好");
        form.findViewById(R.id.issue_evaluate_tv).performClick();
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        // The form stops before the request, so the comment endpoint was never called.
        assertEquals(false, Backend.shop().calls.contains("runorder/add_comment"));
    }

    @Test
    public void didiCouponsAreListedAndOpenDidisPage() {
        com.prirolix.sousoustore.fragment.souapsmfragment.SaveMoneyDiDiActivity didi =
                Robolectric.buildActivity(com.prirolix.sousoustore.fragment.souapsmfragment.SaveMoneyDiDiActivity.class).setup().get();
        RecyclerView coupons = didi.findViewById(R.id.apsm_didi_recyclerview);
        idleUntil(() -> coupons.getAdapter().getItemCount() > 1);
        // Row 1 is the first coupon checked; the list waits for more than one row.
        assertEquals("快车8元券", ((TextView) row(coupons, 1).findViewById(R.id.adapter_spsm_didilist_item_name)).getText().toString());
        row(coupons, 1).findViewById(R.id.adapter_spsm_didilist_item_main).performClick();
        Intent page = shadowOf(didi).getNextStartedActivity();
        assertEquals(com.prirolix.sousoustore.webview.WebviewPublic.class.getName(), page.getComponent().getClassName());
        // The coupon page URL carries the coupon's id and the signed-in user's phone number.
        assertEquals("https://web.example/didi/coupon?id=D1&phone=13800138000", page.getStringExtra("url"));
    }

    @Test
    public void errandLeftUnpaidIsListedInMyOrdersAndDeleted() {
        RunSendOrder send = sendErrand("帮我买份早餐");
        Map<String, String> errand = Backend.shop().errandsSent().get(0);

        // WeChat's pay page is left (WXPayEntryActivity keeps its code -2): the errand stays, and my orders open
        org.robolectric.android.controller.ActivityController<RunPayOrderActivity> payScreen =
                Robolectric.buildActivity(RunPayOrderActivity.class, shadowOf(send).getNextStartedActivity()).setup();
        payScreen.get().findViewById(R.id.confirm_pay_tv).performClick();
        idleUntil(() -> "unpaid".equals(errand.get("pay")) && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // -2 is written where the pay screen reads the WeChat result code when it comes back to
        // the front.
        com.prirolix.sousoustore.entity.InfoEntity.getInfoEntity(RuntimeEnvironment.getApplication()).setWXErrCode("-2");
        // Pausing and resuming makes the pay screen read that code as it does on return from
        // WeChat.
        payScreen.pause().resume();
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        // The pay screen then opens the user's orders.
        Intent orders = shadowOf(payScreen.get()).getNextStartedActivity();
        com.prirolix.sousoustore.fragment.userfragment.activity.MineOrderActivity mine =
                Robolectric.buildActivity(com.prirolix.sousoustore.fragment.userfragment.activity.MineOrderActivity.class, orders).setup().get();
        // Switches to the errands tab of the orders screen.
        mine.findViewById(R.id.order_run).performClick();
        android.support.v4.app.Fragment runTab = null;
        // Finds the errands tab among the fragments the orders screen holds.
        for (android.support.v4.app.Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.prirolix.sousoustore.fragment.userfragment.fragment.OrderRunFragment) runTab = f;
        }
        android.widget.ListView list = runTab.getView().findViewById(R.id.order_lv);
        // Waits for more than two rows, then reads the one at position 1.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        // A null convert view makes the adapter build a fresh row view.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("未付款", ((TextView) row.findViewById(R.id.order_status)).getText().toString());
        assertEquals("帮我买份早餐", ((TextView) row.findViewById(R.id.order_name_tv)).getText().toString());
        // The order number is the errand's id prefixed with RUN.
        assertEquals("订单号：RUN" + errand.get("rob_id"), ((TextView) row.findViewById(R.id.order_number_tv)).getText().toString());

        // deleted from its row, after the confirmation
        row.findViewById(R.id.delete_order_btn).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The delete is sent only after the confirmation dialog's sure button.
        confirm.findViewById(R.id.sure_btn).performClick();
        // The deleted errand disappears from the backend's list.
        idleUntil(() -> Backend.shop().errandsSent().isEmpty());
        assertEquals(0, Backend.shop().errandsSent().size());
    }

    /** An errand asked by voice: held 1.2 s to record, tapped to play (the icon animates) and again to stop; sent with the recording's path and length. */
    @Test
    public void errandVoiceIsRecordedPlayedAndSent() throws Exception {
        // Both storage and microphone permissions are granted so recording can start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO);
        // Any file played reports a 3000 ms length and prepares at once.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        RunSendOrder send = Robolectric.buildActivity(RunSendOrder.class).setup().get();
        idleUntil(() -> ((TextView) send.findViewById(R.id.sun_sendorder_pay_fee)).getText().length() > 0);
        View hold = send.findViewById(R.id.sun_sendorder_video_ll);
        // Pressing down on the hold area starts recording.
        hold.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Reads the recording's file path from the screen's private recorder field by reflection.
        java.lang.reflect.Field recorder = RunSendOrder.class.getDeclaredField("mAudioRecoderUtils"), file = recorder.getType().getDeclaredField("filePath");
        recorder.setAccessible(true);
        file.setAccessible(true);
        String recording = (String) file.get(recorder.get(send));
        // A minimal AMR header lets the player accept the file.
        java.nio.file.Files.write(java.nio.file.Paths.get(recording), "#!AMR\n".getBytes()); // Robolectric's MediaRecorder writes no file
        long held = System.currentTimeMillis() + 1200;
        // Waits 1.2 s of wall clock time while the button is held, so the recording is long enough
        // to keep.
        idleUntil(() -> System.currentTimeMillis() > held); // the recording's length (under 1 s it is dropped)
        // Lifting the finger stops the recording.
        hold.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.VISIBLE, send.findViewById(R.id.sun_sendorder_video_delet).getVisibility()); // kept, its length shown
        // Lets the main looper run so the player is prepared before the icon is tapped.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // the player takes the recording
        android.widget.ImageView icon = send.findViewById(R.id.sun_sendorder_video_image);
        icon.performClick();
        // While playing, the icon shows a running animation.
        assertEquals(true, ((android.graphics.drawable.AnimationDrawable) icon.getDrawable()).isRunning());
        icon.performClick();
        // The second tap stops playback and puts a still image back.
        assertEquals(false, icon.getDrawable() instanceof android.graphics.drawable.AnimationDrawable);
        send.findViewById(R.id.sun_sendorder_pay_text).performClick();
        idleUntil(() -> shadowOf(send).peekNextStartedActivity() != null);
        Map<String, String> sent = Backend.shop().errandsSent().get(0);
        // The length sent matches the length shown on the screen.
        assertEquals(((TextView) send.findViewById(R.id.sun_sendorder_video_text)).getText().toString(), sent.get("voicelength"));
        // The recording's path goes to the server as is.
        assertEquals(recording, sent.get("voicepath"));
    }

    /** An errand asked for at the user's place (幸福路10号) and sent: the screen, once it opened the pay screen. */
    private static RunSendOrder sendErrand(String what) {
        // Sets only the user's address and coordinates, without a detailed address, which is
        // enough to price and send an errand.
        com.prirolix.sousoustore.entity.ShowGuideEntity place = com.prirolix.sousoustore.entity.ShowGuideEntity.getGuideEntity(RuntimeEnvironment.getApplication());
        place.SethUserAddress("幸福路10号");
        place.SetRelLatitude("39.915");
        place.SetRelLongitude("116.404");
        RunSendOrder send = Robolectric.buildActivity(RunSendOrder.class).setup().get();
        // Waits for the run fee to show, so the screen is ready to send.
        idleUntil(() -> ((TextView) send.findViewById(R.id.sun_sendorder_pay_fee)).getText().length() > 0);
        ((EditText) send.findViewById(R.id.sun_sendorder_editext)).setText(what);
        send.findViewById(R.id.sun_sendorder_pay_text).performClick();
        // The errand counts as sent once the pay screen's intent is queued; it is left there for
        // the caller to take.
        idleUntil(() -> shadowOf(send).peekNextStartedActivity() != null);
        return send;
    }
}
