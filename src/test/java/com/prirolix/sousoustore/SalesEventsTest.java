/*
 * Robolectric tests drive the shop's sales-event, group-buy, commission-shop, distribution and
 * order screens against Backend, which is started before each test and stopped after it. Each test
 * builds an activity with the Intent extras its usual caller passes, waits through idleUntil for
 * the asynchronous answer to reach a view, then reads views or adapter data, taps views and checks
 * the Intent the activity started next. Backend.shop() is both the data source, which some tests
 * extend before opening a screen, and the record of what was sent, read back through calls,
 * commissionPaysSent and discountCopies. idleUntil and row come from UserCentreTest.
 */
package com.prirolix.sousoustore;

import static com.prirolix.sousoustore.UserCentreTest.idleUntil;
import static com.prirolix.sousoustore.UserCentreTest.row;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prirolix.sousoustore.fragment.commission.ui.activity.GoodCommissionOrderPayActivity;
import com.prirolix.sousoustore.fragment.commission.ui.activity.SmCommissionSpellItSnappedUpAffirmActivity;
import com.prirolix.sousoustore.fragment.commission.ui.activity.SouCommissionSnappedUpDetialsActivity;
import com.prirolix.sousoustore.fragment.distsystem.ui.activity.DistributionSystemActivity;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.SmSpellItSnappedUpActivity;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.SmSpellItSnappedUpDetialsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmRushBuyActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.ApsmRushBuyBean;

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

import static org.robolectric.Shadows.shadowOf;

/** Sales events (rush buy), group buy, commission-shop pay and the distribution system, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class SalesEventsTest {

    /**
     * Runs before every test, in this order: process state is reset, Backend is started, then
     * xUtils and the Logger adapter are set up on the application, and only then does signIn run,
     * so every screen built later runs as a signed-in user.
     */
    @Before
    public void signIn() {
        FreshProcess.start();
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        x.Ext.init(app);
        com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());
        // The phone number used here is also the key into Backend.shop().users and an order's
        // userKey in later tests, so those tests depend on this exact value.
        UserCentreTest.signIn(app, "13800138000", "小明");
    }

    @After
    public void stop() {
        Backend.stop();
    }

    /**
     * Opens the rush-buy screen with the actId extra its caller sends, checks the first goods row,
     * then switches to the price sort and checks the order of the adapter's beans.
     */
    @Test
    public void rushBuyListsTheActivitysGoodsCheapestFirst() {
        ApsmRushBuyActivity rush = Robolectric.buildActivity(ApsmRushBuyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApsmRushBuyActivity.class).putExtra("actId", "53")).setup().get();
        RecyclerView list = rush.findViewById(R.id.real_time_sale_list);
        TextView title = rush.findViewById(R.id.save_money_title_txt);
        // The title is set from the event's answer, so waiting for it means the list has been
        // bound before row 1 is read.
        idleUntil(() -> "限时抢购".contentEquals(title.getText()));
        // row 0 is the header with the sort bar
        // the name is indented (four spacer characters) past the three-character platform badge 拼多多
        assertEquals("缩进缩缩智能保温杯 500ml", ((TextView) row(list, 1).findViewById(R.id.item_real_time_list_name_tv)).getText().toString());
        // The price is the coupon-after price, shown with the currency sign and two decimals; in
        // the bean the same goods holds 69.00.
        assertEquals("¥69.00", ((TextView) row(list, 1).findViewById(R.id.apsm_real_time_goods_coupon_price_tv)).getText().toString());

        rush.findViewById(R.id.head_rush_buy_sale_price_top).performClick(); // by price, cheapest first
        // getData holds only the goods beans, not the header row, so data index 0 is row 1 on
        // screen.
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        // Waits for the second bean to be 99.00, which holds only once the sorted answer has
        // replaced the earlier list; reading sooner could see the first order.
        idleUntil(() -> "99.00".equals(((ApsmRushBuyBean.DataBean.GoodsListBean) adapter.getData().get(1)).getCoupon_after_price()));
        java.util.List<?> goods = adapter.getData();
        // Ascending by coupon-after price, 69 < 99 < 149 < 199, compared as the strings the beans
        // hold.
        String[] prices = {"69.00", "99.00", "149.00", "199.00"};
        for (int i = 0; i < prices.length; i++) {
            assertEquals(prices[i], ((ApsmRushBuyBean.DataBean.GoodsListBean) goods.get(i)).getCoupon_after_price());
        }
    }

    /**
     * Opens the group-buy list of one kind, taps its first goods, then builds the details screen
     * from the captured Intent, so it sees only what the list put into that Intent.
     */
    @Test
    public void groupBuyDetailsShowTheGoods() {
        // as the home page opens the group buys of a kind (数码)
        SmSpellItSnappedUpActivity spell = Robolectric.buildActivity(SmSpellItSnappedUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmSpellItSnappedUpActivity.class)
                        .putExtra("titleName", "拼团抢购").putExtra("sortTypeId", "2")).setup().get();
        RecyclerView list = spell.findViewById(R.id.apsmSpellItSnappedUpRecyclerView);
        // More than one item means the banner header plus at least one goods, so row 1 exists.
        idleUntil(() -> list.getAdapter().getItemCount() > 1);
        View goods = row(list, 1); // row 0 is the banner header
        assertEquals("无线蓝牙耳机", ((TextView) goods.findViewById(R.id.appSmSpellItSnappedUpGoodsListNameTv)).getText().toString());
        goods.findViewById(R.id.appSmSpellItSnappedUpGoodsListMainClickRl).performClick();
        // getNextStartedActivity takes the Intent off the shadow's queue, so a later call would
        // not return it again.
        Intent open = shadowOf(spell).getNextStartedActivity();
        assertEquals(SmSpellItSnappedUpDetialsActivity.class.getName(), open.getComponent().getClassName());

        SmSpellItSnappedUpDetialsActivity details = Robolectric.buildActivity(SmSpellItSnappedUpDetialsActivity.class, open).setup().get();
        TextView name = details.findViewById(R.id.appSpellItSnappedUpDetialsHeaderNameTv);
        // The header name is filled once the details answer arrives, so it is the signal that the
        // price and sold count are bound too.
        idleUntil(() -> "无线蓝牙耳机".contentEquals(name.getText()));
        // This screen shows the price without the currency sign, unlike the rush-buy rows.
        assertEquals("149.00", ((TextView) details.findViewById(R.id.appSpellItSnappedUpDetialsHeaderPriceTv)).getText().toString());
        assertEquals("已售1208件", ((TextView) details.findViewById(R.id.appSmSpellItSnappedUpGoodsListSubtractDetialsHeaderSoldOutNumberTv)).getText().toString());
    }

    /** A group goods with a film opens the films of the group goods at its own; its buy button opens its details. */
    @Test
    public void groupGoodsFilmOpensItsDetails() {
        // Kind 1 is opened here because its list holds goods with films; the goods needed is at
        // position 3, below what the first layout shows.
        SmSpellItSnappedUpActivity spell = Robolectric.buildActivity(SmSpellItSnappedUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmSpellItSnappedUpActivity.class)
                        .putExtra("titleName", "拼团抢购").putExtra("sortTypeId", "1")).setup().get();
        RecyclerView list = spell.findViewById(R.id.apsmSpellItSnappedUpRecyclerView);
        // scrolled again until laid out: a scroll taken by a layout before the goods came is spent
        idleUntil(() -> {
            list.scrollToPosition(3);
            // A holder exists only once position 3 is laid out; returning false makes idleUntil
            // run the block again, which scrolls once more.
            return list.findViewHolderForAdapterPosition(3) != null;
        });
        View goods = row(list, 3); // 纯棉四件套, after the banner header, 智能保温杯 and 家用电动牙刷 (both with films from 家用电动牙刷 on)
        goods.findViewById(R.id.appSmSpellItSnappedUpGoodsListMainClickRl).performClick();
        Intent open = shadowOf(spell).getNextStartedActivity();
        // A goods with a film opens VideoHotGoodActivi, not the details screen that
        // groupBuyDetailsShowTheGoods reaches from a goods without one.
        assertEquals(com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.VideoHotGoodActivi.class.getName(), open.getComponent().getClassName());

        com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.VideoHotGoodActivi films =
                Robolectric.buildActivity(com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.VideoHotGoodActivi.class, open).setup().get();
        RecyclerView pages = films.findViewById(R.id.mRecyclerView);
        // The adapter can still be null while the films load, so both the adapter and the holder
        // at position 1 are waited for.
        idleUntil(() -> pages.getAdapter() != null && pages.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, pages.getAdapter().getItemCount()); // 家用电动牙刷 and 纯棉四件套
        // Position 1 is the tapped goods, the second of the two films in the list.
        View page = row(pages, 1);
        assertEquals("纯棉四件套", ((TextView) page.findViewById(R.id.goodNameTv)).getText().toString());
        // The buy button on a film page leads on to the ordinary group-buy details screen.
        page.findViewById(R.id.comeBuyBtn).performClick();
        Intent details = shadowOf(films).getNextStartedActivity();
        assertEquals(SmSpellItSnappedUpDetialsActivity.class.getName(), details.getComponent().getClassName());
        // The details are opened with the film's goods id E4 under the goods_id extra.
        assertEquals("E4", details.getStringExtra("goods_id"));
    }

    /**
     * Pays a commission order through the zhifubao row; the flow ends in the 您取消了支付 toast, and the
     * test checks what Backend received and that no success page opened.
     */
    @Test
    public void commissionOrderPaidByAlipayStaysUnpaid() {
        // as SmCommissionSpellItSnappedUpAffirmActivity opens it once the order is placed
        GoodCommissionOrderPayActivity pay = Robolectric.buildActivity(GoodCommissionOrderPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodCommissionOrderPayActivity.class)
                        .putExtra("orderId", "C9001").putExtra("type", "1").putExtra("goodsMoneySum", "149.0")).setup().get();
        // The goodsMoneySum extra 149.0 is shown reformatted to two decimals, 149.00.
        assertEquals("149.00", ((TextView) pay.findViewById(R.id.run_pay_money_tv)).getText().toString());
        // The method must be picked before confirm_pay_tv is tapped, since confirming sends the
        // pay request.
        pay.findViewById(R.id.pay_zhifubao_rl).performClick();
        pay.findViewById(R.id.confirm_pay_tv).performClick();
        idleUntil(() -> "您取消了支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        // Index 0 is the first pay request recorded; its order_id is the orderId extra the screen
        // was opened with.
        assertEquals("C9001", Backend.shop().commissionPaysSent().get(0).get("order_id"));
        // Type 2 is sent with the zhifubao row chosen, although the Intent's type extra was 1; the
        // balance payment in groupBuyPaidFromTheBalanceStaysUnpaid records 1.
        assertEquals("2", Backend.shop().commissionPaysSent().get(0).get("type"));
        // Null means no activity was started at all, so nothing opened after the cancel.
        assertEquals(null, shadowOf(pay).getNextStartedActivity()); // no success page
    }

    /** A discounted order opens on WeChat payment at the full amount, with the balance discount as a hint; balance payment takes it off. */
    @Test
    public void commissionOrderDiscountIsTakenOffForBalancePaymentOnly() {
        // With goodsMoneySum 50.0 and specialMoney 5.0, the screen first shows the full 50.00;
        // choosing the balance row shows 50.00 − 5.00 = 45.00.
        GoodCommissionOrderPayActivity pay = Robolectric.buildActivity(GoodCommissionOrderPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodCommissionOrderPayActivity.class)
                        .putExtra("orderId", "C9001").putExtra("type", "1").putExtra("goodsMoneySum", "50.0").putExtra("specialMoney", "5.0")).setup().get();
        TextView money = pay.findViewById(R.id.run_pay_money_tv);
        assertEquals("50.00", money.getText().toString());
        // discountTv is visible before the balance is chosen, so it appears as a hint on the full
        // amount.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.discountTv).getVisibility());
        // The amount changes at once on this click, with no answer to wait for, which is why no
        // idleUntil comes before the check.
        pay.findViewById(R.id.pay_yue_rl).performClick();
        assertEquals("45.00", money.getText().toString());
    }

    /** The buy button tapped before the goods' details came does nothing; once they came, it opens the order form. */
    @Test
    public void commissionGoodsBuyTappedBeforeItsDetailsWaitsForThem() {
        // C3 is the same commission goods that commissionShopGoodsAreOrderedForPaying orders.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SouCommissionSnappedUpDetialsActivity.class).putExtra("goods_id", "C3");
        SouCommissionSnappedUpDetialsActivity page;
        synchronized (Backend.shop()) { // the stand-in answers the details only after the tap
            page = Robolectric.buildActivity(SouCommissionSnappedUpDetialsActivity.class, open).setup().get();
            // This first tap comes while the details are held back, so the screen has nothing to
            // build an order from yet.
            page.findViewById(R.id.appSpellItSnappedUpDetialsBottomFirstBtnLl).performClick();
        }
        // Null shows the early tap started nothing, not even an order form with empty data.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        TextView name = page.findViewById(R.id.appSpellItSnappedUpDetialsHeaderNameTv);
        // Leaving the synchronized block lets the details through; a non-empty header name shows
        // they have been bound.
        idleUntil(() -> name.getText().length() > 0);
        page.findViewById(R.id.appSpellItSnappedUpDetialsBottomFirstBtnLl).performClick();
        // The second tap, made with the details loaded, opens the order form.
        Intent affirm = shadowOf(page).getNextStartedActivity();
        assertEquals(SmCommissionSpellItSnappedUpAffirmActivity.class.getName(), affirm.getComponent().getClassName());
        // The order form gets the same goods_id the details screen was opened with.
        assertEquals("C3", affirm.getStringExtra("goods_id"));
    }

    @Test
    public void distributionListsTheAccountTypes() {
        // The account-type chooser takes its list from types loaded asynchronously, and the popup
        // only shows what had arrived when it opened.
        DistributionSystemActivity dist = Robolectric.buildActivity(DistributionSystemActivity.class).setup().get();
        // the type chooser shows the types loaded when it opens: open it until the answer came
        idleUntil(() -> {
            PopupWindow open = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Each retry dismisses the popup the last one opened, so only one chooser is showing
            // at a time.
            if (open != null) open.dismiss();
            dist.findViewById(R.id.new_apsm_apply_select_type_rl).performClick();
            // getLatestPopupWindow returns the popup this click just showed; an empty adapter
            // means the types had not arrived when it opened.
            RecyclerView rv = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_rv_view);
            return rv.getAdapter().getItemCount() > 0;
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.popup_rv_view);
        // Exactly two account types, read from the popup that first had items.
        assertEquals(2, types.getAdapter().getItemCount());
        assertEquals("个体商户", ((TextView) row(types, 0).findViewById(R.id.item_distribution_type_tv)).getText().toString());
        assertEquals("企业商户", ((TextView) row(types, 1).findViewById(R.id.item_distribution_type_tv)).getText().toString());
    }

    /** The real-time sale lists its own event's goods (act 50), most sold first; an event there is not shows none. */
    @Test
    public void realTimeSaleListsItsEventsGoods() {
        // Opens the real-time sale for event 50 with the actId extra and checks the goods that
        // event's answer lists.
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmRealTimeSaleActivity sale = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmRealTimeSaleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmRealTimeSaleActivity.class)
                        .putExtra("actId", "50")).setup().get();
        TextView title = sale.findViewById(R.id.save_money_title_txt);
        // The title is filled from the event's answer, so once it reads 实时特卖 the goods are in the
        // adapter.
        idleUntil(() -> "实时特卖".contentEquals(title.getText()));
        // getData holds only the goods beans, so its size counts goods and not header rows.
        java.util.List<?> goods = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) sale.findViewById(R.id.real_time_sale_list)).getAdapter()).getData();
        assertEquals(3, goods.size());
        // Index 0 is the first goods; these beans are ApsmFreeShopBean goods, not the
        // ApsmRushBuyBean type of the rush-buy screen.
        assertEquals("加厚保暖袜 5双", ((com.prirolix.sousoustore.fragment.sousoufaststore.bean.ApsmFreeShopBean.DataBean.GoodsListBean) goods.get(0)).getGoods_name());
    }

    /** High commission: the second tab (拼多多) lists the event's goods of that platform. */
    @Test
    public void highCommissionTabsListThePlatformsGoods() {
        // Opens high commission for event 52, type 1, which starts on the first platform tab with
        // two goods; the second tab holds one.
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmHighCommsionActivity high = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmHighCommsionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmHighCommsionActivity.class)
                        .putExtra("actId", "52").putExtra("type", "1")).setup().get();
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((RecyclerView) high.findViewById(R.id.real_time_sale_list)).getAdapter();
        // Two goods mark the first tab's answer having arrived.
        idleUntil(() -> adapter.getData().size() == 2);
        // The row is only fetched so it is bound and laid out, since the tab views live in it and
        // the activity's findViewById finds them only once it exists.
        row((RecyclerView) high.findViewById(R.id.real_time_sale_list), 1); // the first goods row carries the platform tabs
        high.findViewById(R.id.apsm_high_commision_title_tv_two).performClick();
        // The data shrinking to one marks the second tab's answer having replaced the first.
        idleUntil(() -> adapter.getData().size() == 1);
        assertEquals("扫地机器人", ((com.prirolix.sousoustore.fragment.sousoufaststore.bean.ApsmFreeShopBean.DataBean.GoodsListBean) adapter.getData().get(0)).getGoods_name());
    }

    /** High commission: the 拼多多 tab holds one goods; its row still carries the tabs, so 淘宝 can be picked again. */
    @Test
    public void highCommissionSingleGoodsTabKeepsTheTabs() {
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmHighCommsionActivity high = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmHighCommsionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmHighCommsionActivity.class)
                        .putExtra("actId", "52").putExtra("type", "1")).setup().get();
        RecyclerView list = high.findViewById(R.id.real_time_sale_list);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        idleUntil(() -> adapter.getData().size() == 2);
        // The tab is looked up through row 1 itself, the row that carries the tabs.
        row(list, 1).findViewById(R.id.apsm_high_commision_title_tv_two).performClick();
        idleUntil(() -> adapter.getData().size() == 1);
        // After the switch row 1 is the only goods, and its title part with the tabs must still be
        // visible so the other tab can be tapped.
        View only = row(list, 1);
        assertEquals(View.VISIBLE, only.findViewById(R.id.item_real_time_title).getVisibility());
        // Tapping the first tab again from the single row reloads that tab's two goods.
        only.findViewById(R.id.apsm_high_commision_title_tv_one).performClick();
        idleUntil(() -> adapter.getData().size() == 2);
        assertEquals(2, adapter.getData().size());
    }

    /** Big discount: a discount's row opens its link, copying it is counted by the stand-in and toasted. */
    @Test
    public void bigDiscountLinkIsCopied() {
        // Opens the big-discount screen with its title extra, then copies one discount's link from
        // its dialog.
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmBigDiscountActivity big = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmBigDiscountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities.ApsmBigDiscountActivity.class)
                        .putExtra("title", "大牌折扣")).setup().get();
        RecyclerView list = big.findViewById(R.id.apsm_big_discount_list);
        // More than one item means the header plus goods rows; row 2 belongs to the discount with
        // id D2, as the copy count below confirms.
        idleUntil(() -> list.getAdapter().getItemCount() > 1);
        row(list, 2).findViewById(R.id.item_apsm_big_discount_click).performClick();
        // Both the dialog and its link view are waited for, so the findViewById calls below find
        // them.
        idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_apsm_big_discount_link) != null);
        android.app.Dialog link = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("品牌运动鞋 5折起 https://www.shopapp.example/discount/D2",
                ((TextView) link.findViewById(R.id.dialog_apsm_big_discount_link)).getText().toString());
        // Copying records a copy with Backend, counted per discount id, and shows the 复制成功 toast.
        link.findViewById(R.id.dialog_apsm_big_discount_copy).performClick();
        // The count reaching 1 shows the one tap sent one copy request for D2.
        idleUntil(() -> Backend.shop().discountCopies("D2") == 1);
        assertEquals(1, Backend.shop().discountCopies("D2"));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** Eleme home shows the user's code, and its download button opens the poster with the user's QR code. */
    @Test
    public void elemeHomeOpensThePoster() {
        // Opens the Eleme home, waits for the user's code, then taps download and checks the
        // poster Intent.
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.elemehome.NewApsmElemeHomeActivity eleme = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.sousoufaststore.activity.elemehome.NewApsmElemeHomeActivity.class).setup().get();
        TextView code = eleme.findViewById(R.id.new_apsm_eleme_thunk_password_tv);
        // The code view is filled from the user's data; the download button is tapped only after
        // it is non-empty.
        idleUntil(() -> code.getText().length() > 0);
        eleme.findViewById(R.id.new_apsm_eleme_thunk_download_btn).performClick();
        Intent poster = shadowOf(eleme).getNextStartedActivity();
        assertEquals(com.prirolix.sousoustore.fragment.sousoufaststore.activity.elemehome.NewApsmElemePosterActivity.class.getName(), poster.getComponent().getClassName());
        // The qrcode extra is built from the signed-in user's fansId, read from Backend's user
        // record, so the poster shows this user's code.
        assertEquals("https://www.shopapp.example/img/elm_qr_" + Backend.shop().users.get("13800138000").fansId + ".png", poster.getStringExtra("qrcode"));
    }

    /** The home's kind strip opens the group buys of the tapped kind, which has goods: one catalogue of kinds. */
    @Test
    public void homeKindStripOpensThatKindsGroupBuys() {
        // Opens the home screen, taps a kind in its strip, and replays the started Intent to see
        // that kind's group buys.
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity home = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity.class).setup().get();
        RecyclerView strip = home.findViewById(R.id.new_home_boss_rv);
        // More than one item is needed so that row 1 exists to be tapped.
        idleUntil(() -> strip.getAdapter().getItemCount() > 1);
        row(strip, 1).findViewById(R.id.item_home_goods_type_ll).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SmSpellItSnappedUpActivity.class.getName(), open.getComponent().getClassName());
        SmSpellItSnappedUpActivity spell = Robolectric.buildActivity(SmSpellItSnappedUpActivity.class, open).setup().get();
        RecyclerView list = spell.findViewById(R.id.apsmSpellItSnappedUpRecyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() > 1);
        // The first goods is the same 无线蓝牙耳机 that the group-buy list of kind 2 shows in
        // groupBuyDetailsShowTheGoods, so the strip and the group buys use one set of kinds.
        assertEquals("无线蓝牙耳机", ((TextView) row(list, 1).findViewById(R.id.appSmSpellItSnappedUpGoodsListNameTv)).getText().toString());
    }

    /** The commission shop's home lists the shop's goods; a goods bought with the user's address is ordered and goes to its pay screen. */
    @Test
    public void commissionShopGoodsAreOrderedForPaying() {
        // Opens the commission shop home and checks its goods, then places an order for goods C3
        // and follows it to the pay screen.
        com.prirolix.sousoustore.fragment.commission.ui.activity.QuavaNorCommissionHomeActivity home = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.commission.ui.activity.QuavaNorCommissionHomeActivity.class).setup().get();
        RecyclerView goods = home.findViewById(R.id.quavanor_commission_home_foot_recycler);
        // Exactly four goods; row 0 is already a goods, so this list has no header row.
        idleUntil(() -> goods.getAdapter().getItemCount() == 4);
        assertEquals("有机大米 5kg", ((TextView) row(goods, 0).findViewById(R.id.item_quavanor_commission_home_foot_goodname)).getText().toString());

        // A default address is added to the signed-in user's record before the order form opens,
        // since the form asks for the default address when it opens.
        java.util.Map<String, Object> address = new java.util.LinkedHashMap<>();
        address.put("aid", "501");
        address.put("name", "张三");
        address.put("mobile", "13900139000");
        address.put("address", "幸福小区3号楼");
        address.put("is_default", "1");
        Backend.shop().users.get("13800138000").addresses.add(address);
        // as SouCommissionSnappedUpDetialsActivity.startIntentActivity opens it
        com.prirolix.sousoustore.fragment.commission.ui.activity.SmCommissionSpellItSnappedUpAffirmActivity affirm = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.commission.ui.activity.SmCommissionSpellItSnappedUpAffirmActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.prirolix.sousoustore.fragment.commission.ui.activity.SmCommissionSpellItSnappedUpAffirmActivity.class)
                        .putExtra("goods_id", "C3").putExtra("name", "羊毛围巾").putExtra("price", "79.00").putExtra("goodsNumber", "460")
                        .putExtra("modId", "MC3").putExtra("redPacket", "5.00").putExtra("inv_user_id", "7")).setup().get();
        // The form asks Backend for the default address, recorded in calls as
        // orderbase/get_default_addr; the wait after this one is for the bottom price, so pay is
        // tapped only once the form is filled.
        idleUntil(() -> Backend.shop().calls.contains("orderbase/get_default_addr"));
        idleUntil(() -> ((TextView) affirm.findViewById(R.id.appSpellItSnappedUpAffirmBottomPriceTv)).getText().length() > 0);
        // Paying places the order and then opens the pay screen.
        affirm.findViewById(R.id.appSpellItSnappedUpAffirmBottomPayTv).performClick();
        // peekNextStartedActivity leaves the Intent queued, so getNextStartedActivity below still
        // gets it.
        idleUntil(() -> shadowOf(affirm).peekNextStartedActivity() != null);
        Intent pay = shadowOf(affirm).getNextStartedActivity();
        assertEquals(GoodCommissionOrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // goodsMoneySum equals the 79.00 price extra, not reduced by the 5.00 redPacket extra.
        assertEquals("79.00", pay.getStringExtra("goodsMoneySum"));
    }

    /** Save-money selected: the kinds and goods come, and scrolling pins the kind bar at the top and gives it back to the header. */
    @Test
    public void selectedPinsTheKindBarWhileScrolling() {
        // Opens save-money selected, waits for three kinds and the goods, then scrolls the goods
        // list down and back to check where the kind bar sits.
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.SaveMoneySelectedActivity selected = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.SaveMoneySelectedActivity.class).setup().get();
        RecyclerView kinds = selected.findViewById(R.id.apsm_home_goods_type_list);
        RecyclerView goods = ((com.prirolix.sousoustore.fragment.newsoulive.view.PullLoadMoreRecyclerView) selected.findViewById(R.id.apsm_shop_mall_rv)).getRecyclerView();
        idleUntil(() -> kinds.getAdapter().getItemCount() == 3 && goods.getAdapter().getItemCount() > 5);
        android.view.ViewGroup pinned = selected.findViewById(R.id.shop_mall_ll_fixed_parent);
        View bar = selected.findViewById(R.id.rl_inside_fixed);
        View decor = selected.getWindow().getDecorView();
        // The decor is measured and laid out at 1080×1920 so the list has a size; scrollBy moves
        // content only within laid-out bounds.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // Scrolling 1200 px down takes the header past the top, so the bar is moved into
        // shop_mall_ll_fixed_parent.
        goods.scrollBy(0, 1200);
        assertEquals(pinned, bar.getParent());
        // Scrolling the same 1200 px back returns the bar to inside_fixed_bar_parent; the checks
        // compare parents, so one bar view moves between the two.
        goods.scrollBy(0, -1200);
        assertEquals(selected.findViewById(R.id.inside_fixed_bar_parent), bar.getParent());
    }

    /** A group buy paid from the balance is refused for want of balance: no success page, the order stays unpaid. */
    @Test
    public void groupBuyPaidFromTheBalanceStaysUnpaid() {
        // as SmSpellItSnappedUpAffirmActivity opens it once the order is placed
        com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.GoodOrderPayActivity pay = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.GoodOrderPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.GoodOrderPayActivity.class)
                        .putExtra("orderId", "G7001").putExtra("type", "1").putExtra("goodsMoneySum", "149.00")).setup().get();
        // No method is picked before confirming, so the pay goes with the screen's initial method;
        // the toast and the recorded type 1 are what this test checks.
        pay.findViewById(R.id.confirm_pay_tv).performClick();
        idleUntil(() -> "余额不足,请充值后再支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("余额不足,请充值后再支付", ShadowToast.getTextOfLatestToast());
        // The group-buy pay screen's request is read from the same commissionPaysSent record as
        // the commission pay screen's.
        assertEquals("1", Backend.shop().commissionPaysSent().get(0).get("type"));
        // Null shows no success page was started after the refusal.
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
    }

    /** A group buy placed (unpaid) is listed under the orders tab's group-buy kind, and its row opens the order's details. */
    @Test
    public void groupBuyOrderOpensFromTheOrdersTab() {
        // Adds a default address so the group-buy order form can be filled and placed.
        java.util.Map<String, Object> address = new java.util.LinkedHashMap<>();
        address.put("aid", "502");
        address.put("name", "李四");
        address.put("mobile", "13700137000");
        address.put("address", "人民路8号");
        address.put("is_default", "1");
        Backend.shop().users.get("13800138000").addresses.add(address);
        // as SmSpellItSnappedUpDetialsActivity.startIntentActivity opens it
        com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.SmSpellItSnappedUpAffirmActivity affirm = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.SmSpellItSnappedUpAffirmActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.SmSpellItSnappedUpAffirmActivity.class)
                        .putExtra("imagePath", "https://www.shopapp.example/img/event_E3.png").putExtra("goods_id", "E3").putExtra("name", "家用电动牙刷")
                        .putExtra("price", "99.00").putExtra("goodsNumber", "87").putExtra("modId", "ME3").putExtra("redPacket", "3.00")).setup().get();
        // The bottom price being set shows the form is filled, so the pay tap can place the order.
        idleUntil(() -> ((TextView) affirm.findViewById(R.id.appSpellItSnappedUpAffirmBottomPriceTv)).getText().length() > 0);
        affirm.findViewById(R.id.appSpellItSnappedUpAffirmBottomPayTv).performClick();
        // Only the start of the pay screen is waited for; the order placed meanwhile stays unpaid.
        idleUntil(() -> shadowOf(affirm).peekNextStartedActivity() != null);

        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity home = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity.class).setup().get();
        // The orders tab is opened on a new home screen, so the order must come back from
        // Backend's order list, not from the form that placed it.
        home.findViewById(R.id.arrivehome_orderlist).performClick();
        RecyclerView kinds = home.findViewById(R.id.fragment_new_all_worktype_rv);
        // More than five kinds are needed so that position 5 exists.
        idleUntil(() -> kinds.getAdapter() != null && kinds.getAdapter().getItemCount() > 5);
        View spellKind = row(kinds, 5); // after the store orders and the four coupon platforms
        assertEquals("拼团订单", ((TextView) spellKind.findViewById(R.id.apsmMyOrderItemTypeTv)).getText().toString());
        spellKind.performClick();
        // The order list request reaching Backend is the signal that the tapped kind's page has
        // asked for its orders.
        idleUntil(() -> Backend.shop().calls.contains("order/get_order_list"));
        RecyclerView orders = null;
        java.util.List<android.support.v4.app.Fragment> pages = new java.util.ArrayList<>();
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            pages.add(f);
            if (f.isAdded()) pages.addAll(f.getChildFragmentManager().getFragments()); // the orders tab holds its pages itself
        }
        // Only the visible SaveMoneyAndSouStoreOrderFragment is taken, so the page of the tapped
        // kind is the one read.
        for (android.support.v4.app.Fragment f : pages) {
            if (f instanceof com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.SaveMoneyAndSouStoreOrderFragment && f.isVisible()) {
                orders = f.getView().findViewById(R.id.fragment_savemoney_allorderlist_rv);
            }
        }
        RecyclerView list = orders;
        // Row 0 is the order just placed; it shows 待付款 because it was never paid.
        View order = row(list, 0);
        assertEquals("家用电动牙刷", ((TextView) order.findViewById(R.id.apsmMyOrderItemNameTv)).getText().toString());
        assertEquals("待付款", ((TextView) order.findViewById(R.id.apsmMyOrderItemOrderStatusTv)).getText().toString());
        order.findViewById(R.id.apsmMyOrderItemLl).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.SmSpellOrderDetailActivity.class.getName(), open.getComponent().getClassName());

        android.app.Activity details = Robolectric.buildActivity(com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.SmSpellOrderDetailActivity.class, open).setup().get();
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> lines = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((RecyclerView) details.findViewById(R.id.spell_order_detail_lv)).getAdapter();
        // The sum is in the adapter's footer and the address in its header, so they are read from
        // those layouts; goods lines start at row 1, after the header.
        TextView sum = lines.getFooterLayout().findViewById(R.id.spell_order_detail_sum_money);
        idleUntil(() -> sum.getText().length() > 1);
        // ¥99.00 is the single goods at its 99.00 price; the 3.00 redPacket extra is not taken off
        // the sum shown.
        assertEquals("¥99.00", sum.getText().toString());
        assertEquals("收货地址：人民路8号", ((TextView) lines.getHeaderLayout().findViewById(R.id.order_detail_address_tv)).getText().toString());
        assertEquals("家用电动牙刷", ((TextView) row(details.findViewById(R.id.spell_order_detail_lv), 1).findViewById(R.id.item_spell_order_info_name)).getText().toString());
    }

    /** A commission record of the user's own order opens that order's details (unpaid: to pay). */
    @Test
    public void commissionRecordOpensItsOrder() {
        // Builds an unpaid order for store 102 directly in Backend, owned by the signed-in user's
        // key, so the user's commission records include it.
        backend.Shop.Store store = Backend.shop().stores.get("102");
        backend.Shop.Order o = new backend.Shop.Order();
        o.id = o.sn = "8801";
        o.storeId = store.id;
        o.userKey = "13800138000";
        o.consignee = "王五";
        o.mobile = "13600136000";
        o.address = "建设路5号";
        // addTime is in seconds, so the millisecond clock is divided by 1000.
        o.addTime = System.currentTimeMillis() / 1000;
        o.lines.put(store.goods.get(1).id, 3); // 牛奶 5.50
        o.deliveryFee = 3;
        // total = 3 × 5.50 + 3 delivery = 16.50 + 3 = 19.50, which the details footer shows as
        // ¥19.50.
        o.total = 19.5;
        Backend.shop().orders.add(o);
        com.prirolix.sousoustore.fragment.commission.ui.activity.MyInviteIncomeActivity income = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.commission.ui.activity.MyInviteIncomeActivity.class, new Intent()).setup().get();
        RecyclerView records = ((com.prirolix.sousoustore.fragment.newsoulive.view.PullLoadMoreRecyclerView)
                income.findViewById(R.id.appMyCommissionRecyclerView)).getRecyclerView();
        // Row 0 is the record of the order just added; its tap opens that order's details.
        row(records, 0).findViewById(R.id.appMyInviteIncomeLl).performClick();
        Intent open = shadowOf(income).getNextStartedActivity();
        assertEquals("8801", open.getStringExtra("order_id"));

        android.app.Activity details = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.commission.ui.activity.SmCommissionSpellOrderDetailActivity.class, open).setup().get();
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> lines = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((RecyclerView) details.findViewById(R.id.spell_order_detail_lv)).getAdapter();
        TextView sum = lines.getFooterLayout().findViewById(R.id.spell_order_detail_sum_money);
        idleUntil(() -> sum.getText().length() > 1);
        assertEquals("¥19.50", sum.getText().toString());
        // The delivery fee 3 is shown in the footer as ¥3.00.
        assertEquals("¥3.00", ((TextView) lines.getFooterLayout().findViewById(R.id.spell_order_detail_send_money)).getText().toString());
        // The header joins the consignee and the mobile with two spaces.
        assertEquals("王五  13600136000", ((TextView) lines.getHeaderLayout().findViewById(R.id.order_detail_name_tv)).getText().toString());
        // x3 is the quantity put into o.lines for the one goods.
        assertEquals("x3", ((TextView) row(details.findViewById(R.id.spell_order_detail_lv), 1).findViewById(R.id.item_spell_order_info_num)).getText().toString());
    }

    /** The Taobao shop selection (home entry 31) lists its first kind's goods; its search finds goods by a word of their name. */
    @Test
    public void taobaoSelectionListsAKindAndSearches() {
        // Opens the shop selection and checks its first kind's goods, then searches a word on the
        // search screen.
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.ApsmAmoyShopSelectionActivity selection = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.ApsmAmoyShopSelectionActivity.class).setup().get();
        RecyclerView goods = ((com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView)
                selection.findViewById(R.id.ApsmAmoyShopSelectionRecyclerView)).getRecyclerView();
        idleUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() >= 3); // the advert, then the goods
        // Row 0 is the advert, so the first goods is row 1.
        assertEquals("纯棉四件套", ((TextView) row(goods, 1).findViewById(R.id.ApsmAmoyShopSelectionAdapterNameTv)).getText().toString());
        assertEquals("空气炸锅 5L", ((TextView) row(goods, 2).findViewById(R.id.ApsmAmoyShopSelectionAdapterNameTv)).getText().toString());

        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.SearchGoodsActivity search = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.SearchGoodsActivity.class).setup().get();
        ((android.widget.EditText) search.findViewById(R.id.SearchGoodsActivityTitleEd)).setText("耳机");
        // Tapping the right title text runs the search with the word typed in the title field.
        search.findViewById(R.id.SearchGoodsActivityTitleRightTv).performClick();
        RecyclerView found = ((com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView) search.findViewById(R.id.SearchGoodsActivityRecyclerView)).getRecyclerView();
        // Two matches for the word; the results have no advert row, so the first result is row 0,
        // unlike the selection list.
        idleUntil(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2);
        assertEquals("无线蓝牙耳机", ((TextView) row(found, 0).findViewById(R.id.ApsmAmoyShopSelectionAdapterNameTv)).getText().toString());
    }
}
