/*
 * Robolectric tests that drive the save-money screens end to end against an in-process backend and
 * check what each screen lists or shows. Each test starts from the signed-in default account and
 * seeds records straight into Backend.shop() or SaveMoney.of(...), such as invites, card codes,
 * used cards and settlements. It then opens screens through open, which builds the activity, waits
 * for its data and gives it a fixed size, and reads rows back through data or UserCentreTest.row.
 * Screens started by other screens are reached through the intent Robolectric captured from
 * getNextStartedActivity, so a test runs in the same order a user would tap.
 */
package com.norraren.allpeoplesavemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.SaveMoneyGoodsDetails;
import com.norraren.allpeoplesavemoney.mine.model.SmMyCollectModel;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderModel;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmAddressMangerActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmCardDetailActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmCompleteAnAddressActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmContributionActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmDiamondPackInfoActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmDiamondPackListActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmMyCollectActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmMyFansActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNewMyFansActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmMyOrderAcrivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNotSufficientFundsActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmInviteFansActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmPhotoImageActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmIncreaseCreditLimitActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmForMembershipPrivilegesActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmMemberCenterActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmConfirmAnOrderActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmMyPurchaseOrderActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmLogisticsActivity;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyInputCodeActivity;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;
import com.prirolix.sousoustore.FreshProcess;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.UserCentreTest;

import java.util.List;
import java.util.function.Predicate;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.xutils.x;

/** The save-money member centre's lists: fans, contributions, addresses, collects, diamond packs, shopping-card credit. */
@RunWith(RobolectricTestRunner.class)
public class MemberCentreTest {

    /**
     * Runs before every test. The set-up calls run in the order written, and x.Ext.init gets the
     * same Robolectric application that signIn is given, before any screen is built.
     */
    @Before
    public void signIn() {
        FreshProcess.start();
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        x.Ext.init(app); // as LogoActivity does on start
        // The default account that every test acts as. Tests that sign other accounts in
        // afterwards sign this one in again, so the session belongs to the viewer when screens
        // open.
        UserCentreTest.signIn(app, "13900139000", "小红");
    }

    /**
     * Pairs with Backend.start in signIn, so each test starts and stops its own backend.
     */
    @After
    public void stop() {
        Backend.stop();
    }

    /** A save-money screen opened as its caller opens it, once the answers that fill it are in, laid out as on a screen. */
    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent, Predicate<T> filled) {
        // setClass changes the caller's intent and returns it, so the component is always screen,
        // including for intents taken from getNextStartedActivity. setup() takes the activity
        // through create, start, resume and visible before the wait begins.
        T a = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        // Waits through UserCentreTest.idleUntil until the caller's predicate holds on the built
        // activity. A predicate of a -> true returns at once, for screens checked while still
        // empty.
        UserCentreTest.idleUntil(() -> filled.test(a));
        View content = a.findViewById(android.R.id.content);
        // Measuring and laying out at a fixed 1080 by 4000 gives views real sizes, so getWidth and
        // getHeight checks and RecyclerView.getChildAt rows have something to report. The tall
        // height leaves room for the rows the tests read.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 4000);
        return a;
    }

    /** The data of the list adapter of a screen's list. */
    private static List<?> data(android.app.Activity screen, int list) {
        // Some list ids point at a PullLoadMoreRecyclerView that wraps the real RecyclerView, and
        // others point at a RecyclerView directly. Any other view type fails the cast.
        View v = screen.findViewById(list);
        RecyclerView rv = v instanceof PullLoadMoreRecyclerView ? ((PullLoadMoreRecyclerView) v).getRecyclerView() : (RecyclerView) v;
        // Returns the adapter's data list, which holds only data items and no header views. This
        // is why row indexes elsewhere are offset by getHeaderLayoutCount while data indexes are
        // not.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /**
     * Two levels of invites: the viewer invites one user, and that user invites a second. The fans
     * list shows both, and the contribution page adds up what they bring.
     */
    @Test
    public void fansAndContributionsComeFromTheUsersInvited() {
        Application app = RuntimeEnvironment.getApplication();
        UserCentreTest.signIn(app, "13900139001", "阿杰");
        UserCentreTest.signIn(app, "13900139002", "小美");
        // Signing the other accounts in changed the session, so the viewer signs in again before
        // any screen asks who is looking.
        UserCentreTest.signIn(app, "13900139000", "小红"); // signed in again as the one looking
        java.util.Map<String, backend.Shop.User> users = Backend.shop().users;
        Backend.shop().records.invite(users.get("13900139000"), users.get("13900139001"), 1764547200000L); // 阿杰, a direct fan, 2025-12-01
        Backend.shop().records.invite(users.get("13900139001"), users.get("13900139002"), 1764633600000L); // 小美, 阿杰's fan, 12-02
        // Waiting for two rows means both the direct fan and the fan's own fan must be listed, not
        // only the direct one.
        SmMyFansActivity fans = open(SmMyFansActivity.class, new Intent().putExtra("type", "1"), // as the mine tab opens it
                a -> data(a, R.id.apsmMyFansRecyclerView).size() == 2);
        RecyclerView list = fans.findViewById(R.id.apsmMyFansRecyclerView);
        assertEquals(2, data(fans, R.id.apsmMyFansRecyclerView).size());
        assertEquals("阿杰", ((TextView) list.getChildAt(0).findViewById(R.id.apsmMyFansItemNameTv)).getText().toString());
        // The first row's forecast text is that fan's own fan count. The direct fan has exactly
        // one fan of his own.
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.apsmMyFansItemForecastTv)).getText().toString()); // his own fan
        SmContributionActivity contribution = open(SmContributionActivity.class, new Intent(),
                a -> ((TextView) a.findViewById(R.id.apsmContributionPriceTv)).getText().length() > 0);
        assertEquals("15", ((TextView) contribution.findViewById(R.id.apsmContributionPriceTv)).getText().toString()); // 10 + 5
        // Each of these five views must have a positive width and height after open's layout pass,
        // so it can be seen and tapped.
        for (int id : new int[] {R.id.apsmContributionLinearLayout, R.id.apsmContributionRightTitleTv, R.id.apsmContributionLjdhBtnTv,
                R.id.apsmContributionBottomBtnTv, R.id.apsmContributionLevitateBottomBtnTv}) { // the buttons have a size (they were 0-size, wordless)
            View button = contribution.findViewById(id);
            assertTrue(button.getWidth() > 0 && button.getHeight() > 0);
        }
        assertEquals("立即兑换", ((TextView) contribution.findViewById(R.id.apsmContributionLjdhBtnTv)).getText().toString());
    }

    /** On 我的粉丝 a fan's 解绑, confirmed on its popup, unbinds him. */
    @Test
    public void fanUnbindConfirmedUnbindsHim() {
        Application app = RuntimeEnvironment.getApplication();
        UserCentreTest.signIn(app, "13900139001", "阿杰");
        UserCentreTest.signIn(app, "13900139000", "小红"); // signed in again as the one looking
        java.util.Map<String, backend.Shop.User> users = Backend.shop().users;
        Backend.shop().records.invite(users.get("13900139000"), users.get("13900139001"), 1764547200000L);
        SmNewMyFansActivity fans = open(SmNewMyFansActivity.class, new Intent(), a -> data(a, R.id.apsmNewMyFansRecyclerView).size() == 1);
        RecyclerView list = fans.findViewById(R.id.apsmNewMyFansRecyclerView);
        // row indexes the RecyclerView's rows, which include the adapter's headers, so the first
        // fan's row sits at index getHeaderLayoutCount.
        UserCentreTest.row(list, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount()).findViewById(R.id.apsmMyFansItemUnbindTv).performClick();
        // The confirmation is a popup window, not a dialog, so it is found through the application
        // shadow's latest popup window. Its measured size comes from showing the popup.
        View confirm = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.apsmMyCollectAffirmLl);
        assertTrue(confirm.getMeasuredWidth() > 0 && confirm.getMeasuredHeight() > 0); // 确认 can be seen and tapped (it was 0-size, wordless)
        confirm.performClick();
        // The unbind is done once the list empties. The toast is read only after this, because it
        // names the fan only once the backend has answered.
        UserCentreTest.idleUntil(() -> data(fans, R.id.apsmNewMyFansRecyclerView).isEmpty());
        assertEquals("已解除与阿杰的绑定", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(data(fans, R.id.apsmNewMyFansRecyclerView).isEmpty());
    }

    /** On 我的粉丝 the first sort column tapped twice: its first tap lists the most fans first, the second the fewest first. */
    @Test
    public void fansSortColumnTappedAgainTurnsItsDirection() {
        Application app = RuntimeEnvironment.getApplication();
        UserCentreTest.signIn(app, "13900139001", "阿杰");
        UserCentreTest.signIn(app, "13900139002", "小美");
        UserCentreTest.signIn(app, "13900139000", "小红"); // signed in again as the one looking
        java.util.Map<String, backend.Shop.User> users = Backend.shop().users;
        Backend.shop().records.invite(users.get("13900139001"), users.get("13900139002"), 1764547200000L); // 小美, 阿杰's fan, 12-01
        // The invites are seeded with the direct fan's invite later than his own fan's. This shows
        // that the order after a tap comes from the sort and not from invite time.
        Backend.shop().records.invite(users.get("13900139000"), users.get("13900139001"), 1764633600000L); // 阿杰, a direct fan, 12-02
        SmNewMyFansActivity fans = open(SmNewMyFansActivity.class, new Intent(), a -> data(a, R.id.apsmNewMyFansRecyclerView).size() == 2);
        View column = fans.findViewById(R.id.apsmAdapterHeaderSecondNewMyFansFirstLl);
        // The first tap on the column orders by fan count, highest first.
        column.performClick();
        UserCentreTest.idleUntil(() -> "阿杰".equals(firstFan(fans))); // 阿杰 has one fan, 小美 none
        // Tapping the same column again reverses its direction, so the fan with no fans of his own
        // comes first.
        column.performClick();
        UserCentreTest.idleUntil(() -> "小美".equals(firstFan(fans)));
        assertEquals("小美", firstFan(fans));
    }

    /**
     * Reads the nickname of the first data item. Index 0 needs a nonempty list, which the test's
     * open waited for.
     */
    private static String firstFan(SmNewMyFansActivity fans) {
        return ((com.norraren.allpeoplesavemoney.mine.model.SmMyFansModel.DataBean.FansListBean) data(fans, R.id.apsmNewMyFansRecyclerView).get(0)).getNickname();
    }

    /**
     * A new address goes from the manager's add button through the address form and back into the
     * manager's list.
     */
    @Test
    public void addressSavedFromTheFormIsListed() {
        // The new user has no addresses yet, so there is nothing to wait for.
        SmAddressMangerActivity addresses = open(SmAddressMangerActivity.class, new Intent().putExtra("type", "1"), a -> true);
        addresses.findViewById(R.id.apsmAddressManger_add).performClick();
        // The form shows a dialog while it loads the regions. When the latest dialog is no longer
        // showing, the wheel has data to offer.
        SmCompleteAnAddressActivity form = open(SmCompleteAnAddressActivity.class, shadowOf(addresses).getNextStartedActivity(),
                a -> !ShadowDialog.getLatestDialog().isShowing()); // the regions are in
        View save = form.findViewById(R.id.apsm_complet_address_btn), back = form.findViewById(R.id.save_money_back_rl);
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0 && "保存".contentEquals(((TextView) save).getText())); // it was a column of bare views
        // Confirming the wheel without moving it takes the first entry of each wheel.
        form.findViewById(R.id.apsm_complet_address_area_rl).performClick(); // the region wheel: its first area
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_city_sure_tv).performClick();
        ((EditText) form.findViewById(R.id.apsm_complet_address_name)).setText("王五");
        ((EditText) form.findViewById(R.id.apsm_complet_address_mobile)).setText("13700137000");
        // The save button only gets a listener once every field is filled. With name, phone and
        // region set but no street, it still has none.
        assertFalse(save.hasOnClickListeners()); // the street is still missing
        ((EditText) form.findViewById(R.id.apsm_complet_address_door_num)).setText("幸福路8号");
        save.performClick();
        UserCentreTest.idleUntil(form::isFinishing);
        // A fresh manager screen is opened, so the saved address has to come back from the backend
        // rather than from the form.
        SmAddressMangerActivity again = open(SmAddressMangerActivity.class, new Intent().putExtra("type", "1"),
                a -> data(a, R.id.apsmAddressMangerRecyclerView).size() == 1);
        RecyclerView list = again.findViewById(R.id.apsmAddressMangerRecyclerView);
        assertEquals(1, data(again, R.id.apsmAddressMangerRecyclerView).size());
        // The list shows city, district and street without the province. The first area gives 北京市
        // and 朝阳区, so the row reads 北京市朝阳区 followed by 幸福路8号.
        assertEquals("北京市朝阳区幸福路8号", ((TextView) list.getChildAt(0).findViewById(R.id.adapter_apsm_manger_address_text)).getText().toString());
    }

    /** An address edited and saved as it stands keeps its region, though the regions came in after the form was filled. */
    @Test
    public void editedAddressKeepsItsRegion() {
        // The same form as above, but with the second province picked on the wheel, so a region
        // other than the default is saved and read back.
        SmAddressMangerActivity addresses = open(SmAddressMangerActivity.class, new Intent().putExtra("type", "1"), a -> true);
        addresses.findViewById(R.id.apsmAddressManger_add).performClick();
        SmCompleteAnAddressActivity form = open(SmCompleteAnAddressActivity.class, shadowOf(addresses).getNextStartedActivity(),
                a -> !ShadowDialog.getLatestDialog().isShowing());
        form.findViewById(R.id.apsm_complet_address_area_rl).performClick();
        View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((com.norraren.allpeoplesavemoney.mine.view.citywheel.WheelViewTest) wheels.findViewById(R.id.address_wheel_province)).setCurrentItem(1); // 广东省
        wheels.findViewById(R.id.popup_city_sure_tv).performClick();
        ((EditText) form.findViewById(R.id.apsm_complet_address_name)).setText("王五");
        ((EditText) form.findViewById(R.id.apsm_complet_address_mobile)).setText("13700137000");
        ((EditText) form.findViewById(R.id.apsm_complet_address_door_num)).setText("幸福路8号");
        form.findViewById(R.id.apsm_complet_address_btn).performClick();
        UserCentreTest.idleUntil(form::isFinishing);
        SmAddressMangerActivity listed = open(SmAddressMangerActivity.class, new Intent().putExtra("type", "1"),
                a -> data(a, R.id.apsmAddressMangerRecyclerView).size() == 1);
        ((RecyclerView) listed.findViewById(R.id.apsmAddressMangerRecyclerView)).getChildAt(0).findViewById(R.id.adapter_apsm_manger_name_change).performClick();
        // The form is filled from the saved address while the region list is still loading, and it
        // must keep the saved region once the list arrives.
        SmCompleteAnAddressActivity edit = open(SmCompleteAnAddressActivity.class, shadowOf(listed).getNextStartedActivity(),
                a -> !ShadowDialog.getLatestDialog().isShowing()); // the regions are in
        // The form's region text includes the province.
        assertEquals("广东省广州市天河区", ((TextView) edit.findViewById(R.id.apsm_complet_address_area_tv)).getText().toString());
        // Saved without any change, so any shift in region could only come from the reload.
        edit.findViewById(R.id.apsm_complet_address_btn).performClick();
        UserCentreTest.idleUntil(edit::isFinishing);
        SmAddressMangerActivity again = open(SmAddressMangerActivity.class, new Intent().putExtra("type", "1"),
                a -> data(a, R.id.apsmAddressMangerRecyclerView).size() == 1);
        RecyclerView list = again.findViewById(R.id.apsmAddressMangerRecyclerView);
        // As in the list above, the province is dropped. 广东省广州市天河区 becomes 广州市天河区, and the street
        // 幸福路8号 is added.
        assertEquals("广州市天河区幸福路8号", ((TextView) list.getChildAt(0).findViewById(R.id.adapter_apsm_manger_address_text)).getText().toString());
    }

    /**
     * A good collected on its details screen shows up in the collect list. The diamond pack list
     * is checked on the same account.
     */
    @Test
    public void collectedGoodsAndDiamondPacksAreListed() {
        // The goods_type extra is 1. The wait ends once the bottom price text is filled, meaning
        // the details have loaded.
        SaveMoneyGoodsDetails details = open(SaveMoneyGoodsDetails.class, new Intent().putExtra("goods_id", "5003").putExtra("goods_type", "1"),
                a -> ((TextView) a.findViewById(R.id.activity_apsm_goodsdetails_bottom_one)).getText().length() > 0);
        details.findViewById(R.id.activity_apsm_goodsdetails_collectionimg).performClick();
        TextView collected = details.findViewById(R.id.activity_apsm_goodsdetails_collectiontext);
        // The label turns to 已收藏 only after the backend confirms the collect, so the collect list
        // opened next already has it.
        UserCentreTest.idleUntil(() -> "已收藏".contentEquals(collected.getText()));
        List<?> list = data(open(SmMyCollectActivity.class, new Intent(), a -> !data(a, R.id.apsmMyCollectRecyclerView).isEmpty()),
                R.id.apsmMyCollectRecyclerView);
        assertEquals(1, list.size());
        assertEquals("无硅油洗发水 500ml", ((SmMyCollectModel.DataBean.GoodsListBean) list.get(0)).getGoods_name());
        // The pack list holds the backend's three diamond packs.
        assertEquals(3, data(open(SmDiamondPackListActivity.class, new Intent(), a -> !data(a, R.id.sm_pack_list_rv).isEmpty()), R.id.sm_pack_list_rv).size());
    }

    /**
     * An activation code gives the shopping card credit, and buying through a coupon spends part
     * of it. The result is checked on the not-enough-credit page and in the card's records.
     */
    @Test
    public void creditComesFromActivationCodesAndGoesOnCouponsBought() {
        // Registers the code with the backend first. The input screen can only redeem a code the
        // backend knows.
        backend.SaveMoney.of(Backend.shop()).cardCodes.add("CODE2026");
        SaveMoneyInputCodeActivity code = open(SaveMoneyInputCodeActivity.class, new Intent().putExtra("fromType", "1"), a -> true);
        ((EditText) code.findViewById(R.id.apsm_input_code_ev)).setText("CODE2026");
        code.findViewById(R.id.apsm_input_code_turn_tv).performClick();
        // The redeemed code moves into usedCards. Waiting for that means the credit exists before
        // the coupon purchase.
        UserCentreTest.idleUntil(() -> !backend.SaveMoney.of(Backend.shop()).usedCards.isEmpty());
        SaveMoneyGoodsDetails details = open(SaveMoneyGoodsDetails.class, new Intent().putExtra("goods_id", "5002").putExtra("goods_type", "1"),
                a -> ((TextView) a.findViewById(R.id.activity_apsm_goodsdetails_bottom_one)).getText().length() > 0);
        details.findViewById(R.id.activity_apsm_goodsdetails_bottombutton_onerl).performClick(); // 领券购买: its 30 coupon is spent
        UserCentreTest.idleUntil(() -> !Backend.shop().couponBuyLinks().isEmpty());
        // smLimit is the credit the good needs, and it is shown as ¥80 in the heading.
        SmNotSufficientFundsActivity credit = open(SmNotSufficientFundsActivity.class, new Intent().putExtra("smLimit", "80"),
                a -> data(a, R.id.apsmNotSufficientFundsTopTwoRecyclerView).size() == 4);
        // Current credit is 100 from the code minus the 30 coupon spent, so 70.00 is shown against
        // the 80 needed.
        assertEquals("此商品需¥80额度，\n当前额度为¥70.00", ((TextView) credit.findViewById(R.id.apsmNotSufficientFundsTopOneTv)).getText().toString());
        assertEquals(4, data(credit, R.id.apsmNotSufficientFundsTopTwoRecyclerView).size()); // the ways to raise it
        SmCardDetailActivity records = open(SmCardDetailActivity.class, new Intent(), a -> !data(a, R.id.sm_card_record_rv).isEmpty());
        RecyclerView gained = ((PullLoadMoreRecyclerView) records.findViewById(R.id.sm_card_record_rv)).getRecyclerView();
        // The first record is the code's credit, as a gain of 100 with two decimals.
        assertEquals("+100.00", ((TextView) gained.getChildAt(0).findViewById(R.id.item_card_detail_money)).getText().toString());
    }

    /**
     * The invite screen offers three posters. Its mini-program code button opens the user's own QR
     * image, and its back button closes the screen.
     */
    @Test
    public void invitePostersCarryTheUsersOwnCode() {
        // as the user centre opens it
        SmInviteFansActivity invite = open(SmInviteFansActivity.class, new Intent(),
                a -> ((android.support.v4.view.ViewPager) a.findViewById(R.id.apsmInviteFansRecyclerView)).getAdapter() != null);
        // The posters sit in a ViewPager, whose adapter count is the number of posters.
        assertEquals(3, ((android.support.v4.view.ViewPager) invite.findViewById(R.id.apsmInviteFansRecyclerView)).getAdapter().getCount());
        invite.findViewById(R.id.apsmInviteSmallProcedureLl).performClick(); // 小程序码: the user's QR code, full size
        Intent code = shadowOf(invite).getNextStartedActivity();
        assertEquals(SmPhotoImageActivity.class.getName(), code.getComponent().getClassName());
        // The image address is built from the signed-in account's fansId, so another account would
        // get another image.
        assertEquals("https://www.shopapp.example/img/qrcode_" + Backend.shop().users.get("13900139000").fansId + ".png", code.getStringExtra("url"));
        View back = invite.findViewById(R.id.apsTitleBackLl); // the back button has a size and its word (it was an empty 0-size group)
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0 && ((TextView) ((android.view.ViewGroup) back).getChildAt(0)).getText().length() > 0);
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click at a time
        back.performClick();
        // After the click, the screen has already finished.
        assertTrue(invite.isFinishing());
    }

    /** Coupon goods bought through their links are the member centre's orders: each platform's tab lists its own, by the state asked. */
    @Test
    public void memberOrdersListThePlatformAndStateAsked() {
        // Maps the code straight to the viewer in usedCards, without going through the input
        // screen, so the coupon purchases below have credit.
        backend.SaveMoney.of(Backend.shop()).usedCards.put("CODE2026", "13900139000"); // an activation code's 100 credit covers the coupons
        // Each link is written type:goods_id. substring(0, 1) is the one-digit platform type and
        // substring(2) is the goods id, so types must stay one character long.
        for (String link : new String[] {"1:5001", "1:5002", "2:5004"}) { // 领券购买: two on 拼多多 (type 1), one on 京东 (type 2)
            SaveMoneyGoodsDetails details = open(SaveMoneyGoodsDetails.class, new Intent().putExtra("goods_id", link.substring(2))
                    .putExtra("goods_type", link.substring(0, 1)), a -> ((TextView) a.findViewById(R.id.activity_apsm_goodsdetails_bottom_one)).getText().length() > 0);
            details.findViewById(R.id.activity_apsm_goodsdetails_bottombutton_onerl).performClick();
            // Waits for this link before opening the next good, so the three purchases happen one
            // at a time.
            UserCentreTest.idleUntil(() -> Backend.shop().couponBuyLinks().contains(link));
        }
        // Only good 5001 is settled. Of the two type-1 orders, this one moves to 已到账 and the other
        // stays 即将到账.
        backend.SaveMoney.of(Backend.shop()).settle("13900139000", "5001", true); // the platform settled the toothpaste
        // With type 1, the list opens on 即将到账 for the first platform, where only the unsettled
        // type-1 order, good 5002, is found.
        SmMyOrderAcrivity orders = open(SmMyOrderAcrivity.class, new Intent().putExtra("type", "1"), // the mine tab's 即将到账
                a -> data(a, R.id.apsmMyOrderListRecyclerView).size() == 1);
        RecyclerView list = orders.findViewById(R.id.apsmMyOrderListRecyclerView);
        assertEquals("电动牙刷 声波款", ((TextView) UserCentreTest.row(list, 0).findViewById(R.id.apsmMyOrderItemNameTv)).getText().toString());
        assertEquals("即将到账", ((TextView) UserCentreTest.row(list, 0).findViewById(R.id.apsmMyOrderItemOrderStatusTv)).getText().toString());
        UserCentreTest.row(orders.findViewById(R.id.apsmMyOrderTypeRecyclerView), 2).performClick(); // 已到账
        // Waiting on the first row's name tells when the list for the newly tapped state has
        // arrived. A size check alone would also pass on the old list.
        UserCentreTest.idleUntil(() -> "薄荷美白牙膏 120g".equals(((SmMyOrderModel.DataBean.OrderListBean) data(orders, R.id.apsmMyOrderListRecyclerView).get(0)).getGoods_name()));
        assertEquals(1, data(orders, R.id.apsmMyOrderListRecyclerView).size());
        // Switching platform shows all of that platform's states again, which here is the one
        // order from type 2.
        UserCentreTest.row(orders.findViewById(R.id.apsmMyOrderAllWorkRecyclerView), 1).performClick(); // 京东, all states
        UserCentreTest.idleUntil(() -> "儿童牙膏 草莓味".equals(((SmMyOrderModel.DataBean.OrderListBean) data(orders, R.id.apsmMyOrderListRecyclerView).get(0)).getGoods_name()));
        assertEquals(1, data(orders, R.id.apsmMyOrderListRecyclerView).size());
        RecyclerView states = orders.findViewById(R.id.apsmMyOrderTypeRecyclerView);
        UserCentreTest.row(states, 2).performClick(); // 京东 已到账: none; the states stay to pick another
        // An empty result shows the no-order view, while the state tabs and the back bar stay
        // visible, so another state can still be picked.
        UserCentreTest.idleUntil(() -> orders.findViewById(R.id.apsmNoOrderLl).getVisibility() == View.VISIBLE);
        assertTrue(states.isShown() && orders.findViewById(R.id.apsTitleBackLl).isShown());
    }

    /**
     * The member-card order is refused without an address, then gets one through the address form.
     * Its Alipay payment is then cancelled, so the order stays unpaid.
     */
    @Test
    public void memberCardOrderStaysUnpaidAndIsListedWithItsState() {
        Robolectric.buildActivity(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity.class).setup(); // pays for it
        // The wait ends once the order's content text is filled.
        SmConfirmAnOrderActivity order = open(SmConfirmAnOrderActivity.class, new Intent(), // as the member centre opens it
                a -> ((TextView) a.findViewById(R.id.apsmConfirmAnOrderContentTv)).length() > 0);
        View back = order.findViewById(R.id.apsmConfirmOrderGoBackRl);
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0 && ((View) back.getParent()).getTop() == 0); // the title bar on top, with 返回
        // Submitting before an address is chosen is stopped by the screen itself, with a toast.
        order.findViewById(R.id.apsmConfirmAnOrderBottomSubmitTv).performClick(); // no address yet: refused by the screen
        assertEquals("请选择地址", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // one tap at a time
        order.findViewById(R.id.apsmNoAddressAddRl).performClick();
        SmCompleteAnAddressActivity form = open(SmCompleteAnAddressActivity.class, shadowOf(order).getNextStartedActivity(),
                a -> !ShadowDialog.getLatestDialog().isShowing());
        form.findViewById(R.id.apsm_complet_address_area_rl).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_city_sure_tv).performClick();
        ((EditText) form.findViewById(R.id.apsm_complet_address_name)).setText("王五");
        ((EditText) form.findViewById(R.id.apsm_complet_address_mobile)).setText("13700137000");
        ((EditText) form.findViewById(R.id.apsm_complet_address_door_num)).setText("幸福路8号");
        form.findViewById(R.id.apsm_complet_address_btn).performClick();
        UserCentreTest.idleUntil(form::isFinishing);
        // The form and the order screen were built separately, so the form's result code and
        // intent are handed to the order screen by hand, as an activity result would be.
        shadowOf(order).receiveResult(new Intent(form, SmCompleteAnAddressActivity.class), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // One tap on plus raises the quantity from one to two cards.
        order.findViewById(R.id.apsmConfirmAnOrderNumAddImageView).performClick(); // two cards
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        order.findViewById(R.id.apsmConfirmAnOrderAliPayRl).performClick();
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        SmConfirmAnOrderActivity.lastClickTime = 0;
        order.findViewById(R.id.apsmConfirmAnOrderBottomSubmitTv).performClick();
        UserCentreTest.idleUntil(() -> "取消支付".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())); // Alipay's stand-in cancels
        assertEquals("取消支付", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The cancelled payment still leaves an order, and it is listed as unpaid.
        SmMyPurchaseOrderActivity orders = open(SmMyPurchaseOrderActivity.class, new Intent(),
                a -> data(a, R.id.apsmMyPurchaseOrderRecyclerView).size() == 1);
        View row = ((RecyclerView) orders.findViewById(R.id.apsmMyPurchaseOrderRecyclerView)).getChildAt(0);
        assertEquals("待付款", ((TextView) row.findViewById(R.id.apsmMyOrderItemOrderStatusTv)).getText().toString());
        // The price is the card's ¥99.00 with the quantity two shown as x2.
        assertEquals("￥99.00 x2", ((TextView) row.findViewById(R.id.apsmMyOrderPriceTv)).getText().toString());
        View recordsBack = orders.findViewById(R.id.apsTitleBackLl);
        assertTrue(recordsBack.getWidth() > 0 && recordsBack.getHeight() > 0 && recordsBack.getTop() == 0); // the title bar on top, with 返回
        // Tapping the row opens its logistics, and for an unpaid order the first step says it is
        // waiting for payment.
        row.findViewById(R.id.apsmMyOrderItemLl).performClick(); // its logistics: not shipped while unpaid
        SmLogisticsActivity logistics = open(SmLogisticsActivity.class, shadowOf(orders).getNextStartedActivity(),
                a -> ((RecyclerView) a.findViewById(R.id.apsmLogisticsRecyclerView)).getChildCount() > 0);
        TextView step = ((RecyclerView) logistics.findViewById(R.id.apsmLogisticsRecyclerView)).getChildAt(0).findViewById(R.id.aspmLogisticsItemContentTv);
        assertTrue(step.getText().toString().contains("等待付款"));
    }

    /** Alipay's answer on the member card order: 8000 (still being confirmed) is no failure; 4000 is one. */
    @Test
    public void memberCardOrderTellsAPendingAlipayResultFromAFailedOne() {
        SmConfirmAnOrderActivity order = open(SmConfirmAnOrderActivity.class, new Intent(),
                a -> ((TextView) a.findViewById(R.id.apsmConfirmAnOrderContentTv)).length() > 0);
        // codes[i] is shown as shown[i]. 8000 maps to the still-confirming message and 4000 to the
        // failure.
        String[] codes = {"8000", "4000"}, shown = {"支付结果确认中", "支付失败"};
        for (int i = 0; i < codes.length; i++) {
            com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean result = new com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean();
            result.setType(6); // as the home posts Alipay's resultStatus
            // The result names its target screen by class name, and the order screen reacts to
            // results naming it.
            result.setClassName(order.getClass().getName());
            result.setmWechatCode(codes[i]);
            org.greenrobot.eventbus.EventBus.getDefault().post(result);
            // The toast is read straight after post with no idling, so the screen must show it
            // while the event is being handled.
            assertEquals(shown[i], org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    /** The same on the other screens that pay by Alipay: each opened as its caller opens it, then told 8000 and 4000. */
    @Test
    public void payingScreensTellAPendingAlipayResultFromAFailedOne() {
        // Suppliers open each screen only when the loop reaches it. A screen opened earlier is
        // still open while later screens get their results.
        List<java.util.function.Supplier<android.app.Activity>> screens = java.util.Arrays.asList(
                () -> open(SmIncreaseCreditLimitActivity.class, new Intent(), a -> a.findViewById(R.id.apsm_increase_credit_limit_gochongzhi_textthree) != null),
                () -> open(SmDiamondPackListActivity.class, new Intent(), a -> !data(a, R.id.sm_pack_list_rv).isEmpty()),
                () -> open(SmNotSufficientFundsActivity.class, new Intent().putExtra("smLimit", "80"), a -> !data(a, R.id.apsmNotSufficientFundsTopTwoRecyclerView).isEmpty()),
                () -> open(SmMemberCenterActivity.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), a -> data(a, R.id.apsmMemberCenterRegularRecyclerView).size() == 3),
                () -> open(SmForMembershipPrivilegesActivity.class, new Intent().putExtra("type", "2"), a -> data(a, R.id.apsmOpenPlatinumMemberEquityTGYTwoRecyclerView).size() == 3),
                // last: it takes every screen's result, not only its own
                () -> open(SmDiamondPackInfoActivity.class, new Intent().putExtra("goodsId", "9001"), a -> !data(a, R.id.apsm_diamond_pack_info_rv).isEmpty()));
        String[] codes = {"8000", "4000"}, shown = {"支付结果确认中", "支付失败"};
        for (java.util.function.Supplier<android.app.Activity> screen : screens) {
            // The class name both targets the event and labels a failing assertion with the screen
            // that failed.
            String name = screen.get().getClass().getName();
            for (int i = 0; i < codes.length; i++) {
                com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean result = new com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean();
                result.setType(6); // as the home posts Alipay's resultStatus
                result.setClassName(name);
                result.setmWechatCode(codes[i]);
                org.greenrobot.eventbus.EventBus.getDefault().post(result);
                assertEquals(name, shown[i], org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        }
    }

    /**
     * The privileges screen opened with type 2 first shows the ordinary membership price. Picking
     * the diamond tier switches to the promoter price.
     */
    @Test
    public void membershipPrivilegesShowTheTierPickedAndItsPrice() {
        // as the home's 会员特权 entry opens it (type 2), then the diamond tier picked
        SmForMembershipPrivilegesActivity privileges = open(SmForMembershipPrivilegesActivity.class, new Intent().putExtra("type", "2"),
                a -> data(a, R.id.apsmOpenPlatinumMemberEquityTGYTwoRecyclerView).size() == 3);
        TextView pay = privileges.findViewById(R.id.apsmOpenPlatinumMemberEquityPayPriceTv);
        // Before any tier is picked, the pay button offers the ordinary membership.
        assertEquals("￥39.00开通普通会员", pay.getText().toString());
        // the packs stand on screen (empty panels at wrap_content took all the height before)
        assertTrue(((RecyclerView) privileges.findViewById(R.id.apsmOpenPlatinumMemberEquityTGYTwoRecyclerView)).getChildCount() > 0);
        privileges.findViewById(R.id.apsmDiamondMemberTv).performClick();
        // The price text is the only sign that the diamond tier has been picked, so the test waits
        // for it.
        UserCentreTest.idleUntil(() -> pay.getText().toString().contains("99.00"));
        assertEquals("￥99.00开通推广员", pay.getText().toString());
        // Picking a tier must not close the screen, because nothing was paid.
        assertFalse(privileges.isFinishing()); // no membership was ever paid: the user stays here, not in the member centre
    }

    /**
     * For an account with no membership, the member centre shows the user's name, a not-opened
     * state and an offer to buy.
     */
    @Test
    public void memberCentreOffersTheMembershipToAUserWithoutOne() {
        // as a push of type 61 opens it
        SmMemberCenterActivity centre = open(SmMemberCenterActivity.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                a -> data(a, R.id.apsmMemberCenterRegularRecyclerView).size() == 3); // the diamond packs
        // The name is the default account's nickname given at sign-in.
        assertEquals("小红", ((TextView) centre.findViewById(R.id.apsmMemberCenterNameTv)).getText().toString());
        assertEquals("未开通会员", ((TextView) centre.findViewById(R.id.apsmMemberCenterTimeTv)).getText().toString());
        assertEquals("￥99.00开通推广员 享全部权益", ((TextView) centre.findViewById(R.id.apsmBuyMemberTv)).getText().toString());
    }

    /**
     * Before any code the credit page shows zero credit, its recharge hint and a tappable raise
     * button. After a code is redeemed, it lists goods the credit covers.
     */
    @Test
    public void raisingTheCreditShowsItsFourWays() {
        // as the shopping-card details' 去提额 opens it
        SmIncreaseCreditLimitActivity raise = open(SmIncreaseCreditLimitActivity.class, new Intent(),
                a -> a.findViewById(R.id.apsm_increase_credit_limit_gochongzhi_textthree) != null); // the list's header, once the answer is in
        // No code has been redeemed yet, so the credit is zero with two decimals.
        assertEquals("当前额度¥0.00", ((TextView) raise.findViewById(R.id.apsmIncreaseCreditLimitHeaderHintTv)).getText().toString());
        // the recharge way's hint comes in three parts: text, currency, amount
        assertEquals("每次充值得额度¥100", ((TextView) raise.findViewById(R.id.apsm_increase_credit_limit_gochongzhi_textthree)).getText().toString());
        View back = raise.findViewById(R.id.apsTitleBackLl), pay = raise.findViewById(R.id.apsmIncreaseCreditLimitHeaderPayImageView);
        assertTrue(back.getWidth() > 0 && back.getTop() == 0 && pay.getWidth() > 0 && pay.getHeight() > 0); // 返回 in the bar on top; 我要提额 can be tapped
        backend.SaveMoney.of(Backend.shop()).cardCodes.add("CODE2026"); // 去激活 with a code: the goods the 100 credit covers are listed
        // Built directly rather than through open, because only its input and button are used,
        // with no extras and no layout.
        SaveMoneyInputCodeActivity code = Robolectric.buildActivity(SaveMoneyInputCodeActivity.class).setup().get();
        ((EditText) code.findViewById(R.id.apsm_input_code_ev)).setText("CODE2026");
        code.findViewById(R.id.apsm_input_code_turn_tv).performClick();
        UserCentreTest.idleUntil(() -> !backend.SaveMoney.of(Backend.shop()).usedCards.isEmpty()); // the code is used before the credit page asks
        // This fresh screen asks for the credit after the code is used, so it lists goods the
        // credit covers.
        SmIncreaseCreditLimitActivity again = open(SmIncreaseCreditLimitActivity.class, new Intent(), a -> data(a, R.id.activity_apsm_increase_credit_limit_recyclerview).size() > 0);
        // Row index 1 is the first data row here, because the list's header takes row 0.
        UserCentreTest.row(again.findViewById(R.id.activity_apsm_increase_credit_limit_recyclerview), 1).findViewById(R.id.apsm_home_goods_list_select_main_click).performClick();
        UserCentreTest.idleUntil(() -> !Backend.shop().couponBuyLinks().isEmpty()); // covered: its buy link, not 额度不足
        // Covered by the credit, the tap records a buy link in the same type:goods_id form as the
        // order test, for good 5001 on platform 1.
        assertEquals("1:5001", Backend.shop().couponBuyLinks().get(0));
    }
}
