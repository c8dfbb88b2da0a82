/*
 * Robolectric tests that drive the store owner's screens against an in-process backend. Each test
 * seeds Backend.shop() with orders, coupons, card boxes or box moves, builds an activity, and
 * waits with UserCentreTest.idleUntil until a list or adapter has filled. It then checks what the
 * screen shows or what the backend recorded. signIn runs before every test and stop after it, so
 * every test starts from a newly started backend. The only state shared across a test's steps is
 * the signed-in owner, and the order helper appends to the shop's order list.
 */
package com.prirolix.sousoustore;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.commission.ui.activity.MyInviteIncomeActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.StoreCouponListActi;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.StoreRedPacketActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.uploadbanner.activity.StoreUploadBannerActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.shopcard.ApsmShopCardManageActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.shopcard.ApsmShopCardRecordActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.MineOrderActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.FastStoreMarketManageOrderActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.FullNameWechatBusinessActivity;
import com.prirolix.sousoustore.fragment.userfragment.fragment.SellGoodsFragment;
import com.prirolix.sousoustore.view.XListView;

import java.util.Map;

import backend.Backend;
import backend.Owner;
import backend.Shop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A store owner's tools: the store's orders, the operating banner, and the commission records. */
@RunWith(RobolectricTestRunner.class)
public class StoreOwnerTest {

    /**
     * Set anew by signIn before each test. Its mobile is the key these tests use for storeOf,
     * banners, card boxes and a coupon's takenBy and usedBy sets.
     */
    private Shop.User owner;

    @Before
    public void signIn() {
        // Process state is reset before the backend is started, and both happen before anything
        // touches the application.
        FreshProcess.start();
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // xUtils is initialised on the Robolectric application before sign-in and before any
        // screen is built.
        org.xutils.x.Ext.init(app);
        owner = UserCentreTest.signIn(app, "13800138000", "小明");
    }

    @After
    public void stop() {
        // Without this, the next test's Backend.start in signIn would run against a backend still
        // running from this one.
        Backend.stop();
    }

    /** An order the stand-in holds, placed by a buyer in a store. */
    private static Shop.Order order(String buyer, String storeId, String goodsId, int count, boolean paid) {
        Shop shop = Backend.shop();
        Shop.Order o = new Shop.Order();
        // The id is 9000 plus the number of orders held at the time of the call, so successive
        // calls on one shop give distinct ids: an empty list gives "9000", then "9001".
        o.id = String.valueOf(9000 + shop.orders.size());
        o.storeId = storeId;
        o.userKey = buyer;
        o.lines.put(goodsId, count);
        // The unit price is multiplied by the count. For example, the bread priced 6.00 in the
        // commission test, bought 10 times, gives 60.00.
        o.total = shop.goods.get(goodsId).price * count;
        // A paid order sets both payStatus and status to "1". An unpaid one sets both to "0".
        o.payStatus = paid ? "1" : "0";
        o.status = paid ? "1" : "0"; // paid: to be sent; unpaid: to pay
        // The time is stored in whole seconds, not milliseconds.
        o.addTime = System.currentTimeMillis() / 1000;
        shop.orders.add(o);
        return o;
    }

    @Test
    public void ownersOrderTabListsTheOrdersOfTheirStore() {
        // Mapping the owner's mobile to store 101 makes 101 the store whose orders the goods tab
        // must list.
        Backend.shop().owner.storeOf.put(owner.mobile, "101");
        String apples = Backend.shop().stores.get("101").goods.get(0).id;
        String water = Backend.shop().stores.get("102").goods.get(0).id;
        order("13900139000", "101", apples, 3, true);
        order("13900139000", "102", water, 1, true); // another store's: not the owner's
        MineOrderActivity orders = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        orders.findViewById(R.id.sell_goods).performClick(); // the goods orders tab: listed on switching to it, with no pull
        XListView list = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // The fragment's list is looked up only after the tab click has added
            // SellGoodsFragment to the manager. If no such fragment is found, list stays null.
            if (f instanceof SellGoodsFragment) list = f.getView().findViewById(R.id.storeorder_lv);
        }
        // list is reassigned in the loop, so it cannot be captured by the lambda. This effectively
        // final copy can be.
        XListView shown = list;
        // The wait is for more than 2 adapter rows, because the adapter count also includes the
        // list's header and footer views.
        UserCentreTest.idleUntil(() -> shown.getAdapter().getCount() > 2);
        ListAdapter rows = shown.getAdapter();
        // With header and footer subtracted, exactly one data row must remain: the order in store
        // 101. The store 102 order is left out.
        assertEquals(1, rows.getCount() - shown.getHeaderViewsCount() - shown.getFooterViewsCount());
        // Position getHeaderViewsCount() is the first data row, just past the headers.
        android.view.View row = rows.getView(shown.getHeaderViewsCount(), null, shown);
        assertEquals("鲜果小铺", ((TextView) row.findViewById(R.id.storeName)).getText().toString());
        assertEquals("待发货", ((TextView) row.findViewById(R.id.order_status)).getText().toString());
    }

    @Test
    public void bannerTheOwnerSavesIsSentAndShownNextTime() {
        StoreUploadBannerActivity edit = Robolectric.buildActivity(StoreUploadBannerActivity.class).setup().get();
        GridView colours = edit.findViewById(R.id.upload_banner_select_color_gv);
        // The colour grid's adapter is set asynchronously, and the save button has no height until
        // layout has run. Clicking before both would miss.
        UserCentreTest.idleUntil(() -> colours.getAdapter() != null && edit.findViewById(R.id.upload_banner_save_data_tv).getHeight() > 0);
        // This picks the third colour, at position 2. The backend later stores it as bg_img_id
        // "3".
        colours.performItemClick(null, 2, 2);
        for (int control : new int[]{R.id.upload_banner_image_btn, R.id.upload_banner_save_data_tv, R.id.upload_banner_delete_data_tv}) {
            org.junit.Assert.assertTrue(edit.findViewById(control).getHeight() > 0); // laid out for a user to tap (all three were 0-size)
        }
        edit.findViewById(R.id.upload_banner_image_btn).performClick(); // the picture sheet: from the gallery, or cancel
        // This taps the second option of the latest popup sheet.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_select_photo_tv_two).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // past ButterKnife's one-tap-a-frame guard
        ((EditText) edit.findViewById(R.id.upload_banner_input_link_ev)).setText(" https://www.shopapp.example/sale ");
        edit.findViewById(R.id.upload_banner_save_data_tv).performClick();
        // Saving is asynchronous, so the test waits until the backend holds a banner keyed by the
        // owner's mobile.
        UserCentreTest.idleUntil(() -> Backend.shop().owner.banners.containsKey(owner.mobile));
        Map<String, String> saved = Backend.shop().owner.banners.get(owner.mobile);
        assertEquals("3", saved.get("bg_img_id"));
        assertEquals("https://www.shopapp.example/sale", saved.get("banner_url"));

        // A second, freshly built screen has no state from the first. Its link field can only be
        // filled by loading the saved banner back from the backend.
        StoreUploadBannerActivity again = Robolectric.buildActivity(StoreUploadBannerActivity.class).setup().get();
        EditText link = again.findViewById(R.id.upload_banner_input_link_ev);
        UserCentreTest.idleUntil(() -> link.getText().length() > 0);
        assertEquals("https://www.shopapp.example/sale", link.getText().toString());
    }

    @Test
    public void commissionRecordsListTheUsersOrders() {
        String bread = Backend.shop().stores.get("102").goods.get(2).id; // 面包 6.00
        // The owner is the buyer of this order, in a store other than their own.
        order(owner.mobile, "102", bread, 10, true);
        // The screen is built with an empty Intent, so it reads no extras.
        MyInviteIncomeActivity income = Robolectric.buildActivity(MyInviteIncomeActivity.class, new Intent()).setup().get();
        TextView total = income.findViewById(R.id.appMyCommissionSumTv);
        RecyclerView records = ((com.prirolix.sousoustore.fragment.newsoulive.view.PullLoadMoreRecyclerView)
                income.findViewById(R.id.appMyCommissionRecyclerView)).getRecyclerView();
        // The sum text is checked only after the records list has data, since both are filled from
        // the same load.
        UserCentreTest.idleUntil(() -> records.getAdapter() != null && records.getAdapter().getItemCount() > 0);
        assertEquals("3.00", total.getText().toString()); // 5% of 10 x 6.00
        assertEquals(1, records.getAdapter().getItemCount());
    }

    @Test
    public void redPacketsTakenAndUnspentAreListedInTheUserCentre() {
        // The coupon is for store 101: 5 off an order of at least 20. The call returns the coupon
        // object, so the test can mark it taken.
        Owner.Coupon taken = Backend.shop().owner.addCoupon("101", 5, 20);
        Backend.shop().owner.addCoupon("102", 3, 10); // not taken
        taken.takenBy.add(owner.mobile); // taken on the store's page before
        Owner.Coupon spent = Backend.shop().owner.addCoupon("103", 4, 10);
        spent.takenBy.add(owner.mobile);
        spent.usedBy.add(owner.mobile); // spent on an order: not offered again
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.RedPacketActivity packets = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.RedPacketActivity.class).setup().get();
        ListView list = packets.findViewById(R.id.RedPacketXListView);
        // More than 2 rows means the data row has arrived beyond the header and footer.
        UserCentreTest.idleUntil(() -> list.getAdapter().getCount() > 2);
        // Of the three coupons, only the one that was taken and not used is listed.
        assertEquals(3, list.getAdapter().getCount()); // header, the packet, footer
        android.view.View row = list.getAdapter().getView(1, null, list);
        // The threshold of 20 is shown with two decimals.
        assertEquals("满20.00元可用", ((TextView) row.findViewById(R.id.redPacketItemStoreFullReductionTv)).getText().toString());
    }

    @Test
    public void couponTheOwnerAddsIsTakenAndOfferedAtCheckout() {
        Owner.Coupon coupon = Backend.shop().owner.addCoupon("101", 5, 20); // 5 off from 20
        // the store screen hands the store details' coupons on as "mData"
        FastStoreHomeDetailsInfoModel.DataBean.StoreCouponInfoBean info = new Gson().fromJson(
                new Gson().toJson(Backend.shop().owner.couponInfo("101", owner)),
                FastStoreHomeDetailsInfoModel.DataBean.StoreCouponInfoBean.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StoreRedPacketActivity.class).putExtra("mData", info);
        StoreRedPacketActivity packets = Robolectric.buildActivity(StoreRedPacketActivity.class, open).setup().get();
        ListView offered = packets.findViewById(R.id.storeCanReceiveRedPacketMyListView);
        // Asking the adapter for the view at getHeaderViewsCount() builds the first offered
        // coupon's row, including its take button.
        android.view.View row = offered.getAdapter().getView(offered.getHeaderViewsCount(), null, offered);
        row.findViewById(R.id.alreadyReceicedRedPacketStatusTv).performClick();
        // Taking the coupon is asynchronous. The test waits until the backend's takenBy set for
        // that coupon holds the owner.
        UserCentreTest.idleUntil(() -> coupon.takenBy.contains(owner.mobile));

        // checkout of 30.00 in that store: the coupon is offered, and picking it returns it
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), StoreCouponListActi.class)
                .putExtra("store_id", "101").putExtra("total_fee", "30.00");
        // The checkout total of 30.00 is above the coupon's threshold of 20, so the coupon
        // qualifies.
        StoreCouponListActi coupons = Robolectric.buildActivity(StoreCouponListActi.class, pick).setup().get();
        ListView list = coupons.findViewById(R.id.listView);
        UserCentreTest.idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount()); // "no coupon" and the coupon
        // Position 0 is the "no coupon" row, so the coupon is at position 1.
        android.view.View first = list.getAdapter().getView(1, null, list);
        assertEquals("5.00", ((TextView) first.findViewById(R.id.couponPriceTv)).getText().toString());
        list.performItemClick(first, 1, 1);
        // Picking a coupon sets the result Intent with the coupon's id under "coupon_id".
        assertEquals(coupon.id, org.robolectric.Shadows.shadowOf(coupons).getResultIntent().getStringExtra("coupon_id"));
    }

    @Test
    public void shopCardBoxPickedIsMovedToAnotherNumberAndRecorded() {
        // The count passed, 3 here, is what the confirmation dialog states below.
        Backend.shop().owner.addCardBox(owner.mobile, 3);
        Backend.shop().owner.addCardBox(owner.mobile, 0); // used up: shown, not moved
        ApsmShopCardManageActivity cards = Robolectric.buildActivity(ApsmShopCardManageActivity.class).setup().get();
        RecyclerView boxes = cards.findViewById(R.id.shop_card_manage_list);
        // The wait is on laid-out child views, not adapter items, because the next step clicks a
        // child.
        UserCentreTest.idleUntil(() -> boxes.getChildCount() == 2);
        assertEquals(2, boxes.getChildCount());
        // This selects the first box, the one holding 3 cards, before the transfer button is
        // pressed.
        boxes.getChildAt(0).findViewById(R.id.item_apsm_shop_card_bg).performClick();
        cards.findViewById(R.id.shop_card_manage_btn).performClick();
        // The button opens a dialog for the receiving mobile. Its OK then opens a second,
        // confirming dialog, so each step reads ShadowDialog's latest dialog.
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.dialog_input_mobile_ev)).setText("13900139000");
        ask.findViewById(R.id.dialog_input_mobile_ok).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定转移3张购物卡吗？", ((TextView) confirm.findViewById(R.id.dialog_transfer_num_tv)).getText().toString());
        confirm.findViewById(R.id.dialog_transfer_card_ok).performClick();
        // The transfer is asynchronous. One new entry in boxMoves marks it done.
        UserCentreTest.idleUntil(() -> Backend.shop().owner.boxMoves.size() == 1);
        // Each boxMoves entry is an array whose element 2 is the receiving number, as the entry
        // built in the records test also shows.
        assertEquals("13900139000", Backend.shop().owner.boxMoves.get(0)[2]);

        ShadowLooper.idleMainLooper(); // ButterKnife takes the next tap once the main looper has run
        cards.findViewById(R.id.save_money_right_txt).performClick(); // 转移记录, in the title bar
        ApsmShopCardRecordActivity records = Robolectric.buildActivity(ApsmShopCardRecordActivity.class,
                org.robolectric.Shadows.shadowOf(cards).getNextStartedActivity()).setup().get();
        RecyclerView out = records.findViewById(R.id.shop_card_record_out_list);
        UserCentreTest.idleUntil(() -> out.getChildCount() > 0);
        assertEquals("13900139000", ((TextView) out.getChildAt(0).findViewById(R.id.item_shop_card_record_num)).getText().toString());
    }

    /** A search that finds no box after one that found a box puts all the boxes back in the list. */
    @Test
    public void shopCardSearchFindingNothingListsAllBoxesAgain() {
        // addCardBox returns the new box's id. The box code shown and searched for is "SC"
        // followed by that id.
        String first = Backend.shop().owner.addCardBox(owner.mobile, 3);
        String second = Backend.shop().owner.addCardBox(owner.mobile, 2);
        ApsmShopCardManageActivity cards = Robolectric.buildActivity(ApsmShopCardManageActivity.class).setup().get();
        RecyclerView boxes = cards.findViewById(R.id.shop_card_manage_list);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> shown = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) boxes.getAdapter();
        UserCentreTest.idleUntil(() -> boxes.getChildCount() == 2);
        EditText code = cards.findViewById(R.id.shop_card_manage_search_ev);
        code.setText("SC" + second);
        cards.findViewById(R.id.shop_card_manage_search_btn).performClick();
        // A search for the second box's code narrows the adapter's data to that one box.
        UserCentreTest.idleUntil(() -> shown.getData().size() == 1);
        // This code is expected to match no box, as the "not found" tip asserted below shows.
        code.setText("SC0");
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next tap once the main looper has run
        cards.findViewById(R.id.shop_card_manage_search_btn).performClick();
        // The tip dialog is shown asynchronously, so the test waits until it is showing and has
        // its text view.
        UserCentreTest.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_shop_card_tips_tv) != null);
        assertEquals("未找到该购物卡", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_shop_card_tips_tv)).getText().toString());
        // After the failed search, both boxes are back in the adapter, and the first box added is
        // listed first.
        assertEquals(2, shown.getData().size());
        assertEquals("SC" + first, ((TextView) UserCentreTest.row(boxes, 0).findViewById(R.id.item_apsm_shop_card_name)).getText().toString());
    }

    @Test
    public void noRedPacketRowSaysSoAndPicksNone() {
        Owner.Coupon coupon = Backend.shop().owner.addCoupon("101", 5, 20);
        coupon.takenBy.add(owner.mobile); // taken on the store's page before
        // as SureOrderActivity opens it with the packet in use
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), StoreCouponListActi.class)
                .putExtra("store_id", "101").putExtra("total_fee", "30.00").putExtra("coupon_money", "5.00");
        StoreCouponListActi coupons = Robolectric.buildActivity(StoreCouponListActi.class, pick).setup().get();
        ListView list = coupons.findViewById(R.id.listView);
        // Two children means the "no red packet" row and the one taken coupon.
        UserCentreTest.idleUntil(() -> list.getChildCount() == 2);
        android.view.ViewGroup none = (android.view.ViewGroup) list.getChildAt(0);
        // The first row's first child holds the "no red packet" text.
        assertEquals("不使用红包", ((TextView) none.getChildAt(0)).getText().toString());
        none.performClick();
        assertEquals(102, org.robolectric.Shadows.shadowOf(coupons).getResultCode()); // no coupon_id handed back
        // The pick both sets a result and closes the screen.
        org.junit.Assert.assertTrue(coupons.isFinishing());
    }

    @Test
    public void shopCardRecordsShowTheTabPickedUnderTheTitleBar() {
        // a friend moved a box to the owner; the owner moved none
        Backend.shop().owner.boxMoves.add(new String[]{"SC9001", "13900139000", owner.mobile, String.valueOf(System.currentTimeMillis())});
        ApsmShopCardRecordActivity records = Robolectric.buildActivity(ApsmShopCardRecordActivity.class).setup().get();
        android.view.View nothing = records.findViewById(R.id.shop_card_record_null_ll);
        RecyclerView in = records.findViewById(R.id.shop_card_record_in_list);
        // The screen opens on the outgoing tab. The owner moved nothing, so the empty view shows
        // while the incoming list's adapter has already loaded the friend's move.
        UserCentreTest.idleUntil(() -> nothing.getVisibility() == android.view.View.VISIBLE && in.getAdapter().getItemCount() > 0);
        assertEquals("暂无记录", ((TextView) records.findViewById(R.id.shop_card_record_null_tv)).getText().toString());
        // Loaded or not, the incoming list stays hidden until its tab is picked.
        assertEquals(android.view.View.GONE, in.getVisibility());

        records.findViewById(R.id.shop_card_record_in_iv).performClick(); // 转入记录
        // Picking the incoming tab hides the empty view and shows the move, with its giver's
        // mobile in the first row.
        assertEquals(android.view.View.GONE, nothing.getVisibility());
        assertEquals("13900139000", ((TextView) UserCentreTest.row(in, 0).findViewById(R.id.item_shop_card_record_num)).getText().toString());
        // The column heading switches to name the giver instead of the receiver.
        assertEquals("转卡人", ((TextView) records.findViewById(R.id.shop_card_record_num_tv)).getText().toString());
        android.view.View back = records.findViewById(R.id.save_money_back_rl), tab = records.findViewById(R.id.shop_card_record_in_iv);
        int[] backAt = new int[2], tabAt = new int[2], listAt = new int[2];
        back.getLocationInWindow(backAt);
        tab.getLocationInWindow(tabAt);
        in.getLocationInWindow(listAt);
        // The back button must have a height and end at or above the tab's top, and the tab must
        // start above the list. This pins the order: title bar, then tabs, then list.
        org.junit.Assert.assertTrue(back.getHeight() > 0 && backAt[1] + back.getHeight() <= tabAt[1] && tabAt[1] < listAt[1]);
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next tap once the main looper has run
        back.performClick();
        org.junit.Assert.assertTrue(records.isFinishing());
    }

    @Test
    public void manageOrdersListTheStoresOrdersWithTheProfit() {
        // The owner is given store 103, so only its orders appear on the manage screen.
        Backend.shop().owner.storeOf.put(owner.mobile, "103");
        String noodles = Backend.shop().stores.get("103").goods.get(0).id; // 牛肉面 18.00
        order("13900139000", "103", noodles, 2, true);
        FastStoreMarketManageOrderActivity orders = Robolectric.buildActivity(FastStoreMarketManageOrderActivity.class).setup().get();
        RecyclerView list = ((com.prirolix.sousoustore.fragment.newsoulive.view.PullLoadMoreRecyclerView)
                orders.findViewById(R.id.market_manage_list)).getRecyclerView();
        UserCentreTest.idleUntil(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The profit shown is 5% of the order total: 2 × 18.00 = 36.00, and 36.00 × 0.05 = 1.80.
        assertEquals("1.80", ((TextView) list.getChildAt(0).findViewById(R.id.market_manage_order_price)).getText().toString());
        assertEquals("等待发货", ((TextView) list.getChildAt(0).findViewById(R.id.market_manage_order_status)).getText().toString());
    }

    /** Scrolled to the bottom, the manage orders list keeps its first page and adds the next one under it. */
    @Test
    public void manageOrdersNextPageIsAddedUnderTheFirst() {
        Backend.shop().owner.storeOf.put(owner.mobile, "103");
        String noodles = Backend.shop().stores.get("103").goods.get(0).id;
        // Order i is for i bowls, so the newest order holds 11. With ten orders to a page, the
        // first page holds orders 2 to 11 and the second page holds order 1.
        for (int i = 1; i <= 11; i++) order("13900139000", "103", noodles, i, true); // ten a page: the oldest is on the second
        FastStoreMarketManageOrderActivity orders = Robolectric.buildActivity(FastStoreMarketManageOrderActivity.class).setup().get();
        RecyclerView list = ((com.prirolix.sousoustore.fragment.newsoulive.view.PullLoadMoreRecyclerView)
                orders.findViewById(R.id.market_manage_list)).getRecyclerView();
        // The wait is for a full first page that has also been laid out, so the scroll below has
        // rows to move.
        UserCentreTest.idleUntil(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        // Scrolling far past the end reaches the bottom of the list, which asks for the next page.
        list.scrollBy(0, 100_000);
        // The second page is appended, not swapped in: ten rows plus one gives 11.
        UserCentreTest.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(11, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        // The top row is the newest order: 11 × 18.00 = 198.00, and 5% of that is 9.90.
        assertEquals("9.90", ((TextView) UserCentreTest.row(list, 0).findViewById(R.id.market_manage_order_price)).getText().toString()); // the newest: 11 bowls
    }

    /** A goods shared on the 全民微商 screen, which the user leaves before the share popup is up: the share's poster and popup are dropped with it. */
    @Test
    public void shareOfAScreenLeftIsDropped() {
        ActivityController<FullNameWechatBusinessActivity> screen = Robolectric.buildActivity(FullNameWechatBusinessActivity.class).setup();
        XListView list = screen.get().findViewById(R.id.fullNameWechatBusinessXListView);
        // The rows arrive asynchronously. The test waits until a row's share button exists.
        UserCentreTest.idleUntil(() -> list.findViewById(R.id.fullNameWechatBusinessItemShareTv) != null);
        list.findViewById(R.id.fullNameWechatBusinessItemShareTv).performClick(); // the poster is taken at 2 s, the popup shown at 3 s
        // The screen is paused, stopped and destroyed right after the tap, before either delayed
        // step is due.
        screen.pause().stop().destroy();
        // Advancing the main looper by 3.5 seconds passes both the 2 s and the 3 s delays.
        ShadowLooper.idleMainLooper(3500, java.util.concurrent.TimeUnit.MILLISECONDS);
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Either no popup was ever created, or one exists but is not showing. Both mean the share
        // was dropped.
        org.junit.Assert.assertTrue(popup == null || !popup.isShowing());
    }
}
