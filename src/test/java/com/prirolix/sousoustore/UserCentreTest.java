/*
 * Robolectric tests that drive the app's user-centre, wallet, recharge, real-name, tag,
 * media-share and service-order screens against the in-process Backend and its Shop. Each screen
 * is started the way its caller in the app starts it, and the tests assert on the views it fills.
 * Before each test the Backend is started and a user is signed in, both in the Shop's user table
 * and in the InfoEntity/ModulInfoEntity preferences; after each test the Backend is stopped. Tests
 * seed the Shop through static helpers (order, serviceOrder, the records calls), then wait on the
 * main looper with idleUntil until the screens have applied their answers. Expected text is read
 * from single views, or from a whole row flattened with texts.
 */
package com.prirolix.sousoustore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norraren.httpmodule.utils.ModulInfoEntity;
import com.prirolix.sousoustore.entity.InfoEntity;
import android.support.v4.app.FragmentActivity;

import android.support.v7.widget.RecyclerView;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.SmMyCommissionActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.SmWithdrawDepositActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.EditTextActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.AddMediaActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.BalanceActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.CameraAty;
import com.prirolix.sousoustore.fragment.userfragment.activity.EditTagActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.InTheReviewActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.MediaShareActivity;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.control.AuthActivity;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.view.AuthenticationFailedAndAuditActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.GetTypeTopicActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.PersonalCenterActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.SettingPsdActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.RealNameAuthenticationAcitvity;
import com.prirolix.sousoustore.fragment.userfragment.activity.UnlockBalanceActivity;
import com.prirolix.sousoustore.view.XListView;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.NewUserCenterModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.AppLinkAssistantActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.FastStoreCouponActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.FreeOfChargeSouDrillActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.MyNewWalletActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.NewBalanceRechargeActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.fragment.NewUserCenterFragment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.Shop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

/** Personal centre, wallet and real-name check, for a user signed in as the log-in code leaves one. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    /**
     * The user signed in before each test; tests read its mobile, fansId and password, and one
     * test replaces it after restarting the Backend.
     */
    private Shop.User user;

    @Before
    public void signIn() {
        FreshProcess.start();
        // Started before signIn below, which writes the user into Backend.shop().
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        x.Ext.init(app); // as LogoActivity does on start
        com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());
        // Every test starts signed in as this user, whose fans id and token are derived from the
        // mobile (see signIn).
        user = signIn(app, "13800138000", "小明");
    }

    @After
    public void stop() {
        Backend.stop();
    }

    /** A service order sent from the order sheet, as the stand-in keeps it: key, value, key, value... */
    public static java.util.Map<String, String> serviceOrder(String... kv) {
        // An insertion-ordered map, so the order's fields keep the order in which they were
        // passed.
        java.util.Map<String, String> order = new java.util.LinkedHashMap<>();
        // Arguments are read two at a time: element i is the key and element i + 1 its value. An
        // odd-length argument list throws ArrayIndexOutOfBoundsException on the last key. A
        // repeated key keeps its first position but takes the later value. Example: ("status",
        // "-1", "key", "2_3") gives {status=-1, key=2_3}.
        for (int i = 0; i < kv.length; i += 2) order.put(kv[i], kv[i + 1]);
        // Recorded in the Shop's sent service orders, which the order screens then list; the same
        // map is also returned to the caller.
        Backend.shop().serviceOrdersSent().add(order);
        return order;
    }

    /** A user the stand-in knows, and the entities filled as LoginActivity.showLoginSucess fills them. */
    public static Shop.User signIn(Application app, String mobile, String nickname) {
        Shop.User u = new Shop.User();
        u.mobile = mobile;
        // The fans id is "7" plus everything after the first seven characters. For an 11-digit
        // mobile that is its last four digits, so a mobile ending 8000 gives 78000 and the token
        // below becomes tok78000. A mobile shorter than seven characters throws
        // StringIndexOutOfBoundsException.
        u.fansId = "7" + mobile.substring(7);
        u.nickname = nickname;
        u.token = "tok" + u.fansId;
        // Keyed by mobile, so signing in the same mobile again replaces the earlier user in this
        // Shop.
        Backend.shop().users.put(mobile, u);
        InfoEntity info = InfoEntity.getInfoEntity(app);
        ModulInfoEntity modul = ModulInfoEntity.getInfoEntity(app);
        info.setIsLogin(true);
        // The module entity takes the mobile itself as its user token; the two fans tokens set
        // next are the Shop user's token.
        modul.setUserToken(mobile);
        info.setFansToken(u.token);
        modul.setFansToken(u.token);
        info.setFinsID(u.fansId);
        info.setUserPhone(mobile);
        modul.setUserMobile(mobile);
        info.setUserName(nickname);
        return u;
    }

    /**
     * Polls done, running main-looper work in 100 ms steps, until done holds or 30 s of real time
     * pass. It returns without failing on timeout, which is why each wait is followed by an
     * assertion that reports the actual mismatch. If done is already true, nothing is idled.
     */
    public static void idleUntil(BooleanSupplier done) {
        // The deadline is wall-clock time, not looper time, so answers produced off the main
        // thread get real time to arrive.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Runs main-looper tasks due within the next 100 ms, so posted callbacks and answers
            // delivered to the main thread are applied.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** The row view of adapter position {@code pos}, once the list has laid it out. */
    public static android.view.View row(RecyclerView list, int pos) {
        // Waits until the RecyclerView has a holder bound for pos. If that never happens within
        // the wait, the next line throws NullPointerException rather than an assertion error.
        idleUntil(() -> list.findViewHolderForAdapterPosition(pos) != null);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * A bare FragmentActivity hosts the fragment. commitNow attaches it synchronously, so its
     * views can be looked up at once; the name is then awaited because it is filled only after the
     * centre's load.
     */
    @Test
    public void userCentreShowsTheSignedInUser() {
        // the "mine" tab of HomeFastStoreActivity: a NewUserCenterFragment made without arguments
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewUserCenterFragment()).commitNow();
        TextView name = home.findViewById(R.id.appSaveAndStoreCenterNameTv);
        idleUntil(() -> "小明".contentEquals(name.getText()));
        assertEquals("小明", name.getText().toString());
        // There is no separate wait here: the assertion relies on the wallet figure being set no
        // later than the name.
        assertEquals("0.00", ((TextView) home.findViewById(R.id.appSaveAndStoreMyWalletMoneyTv)).getText().toString());
        // the whole answer was applied: the tool grid (filled last) holds the stand-in's eleven tools, one of each type
        assertEquals(11, ((android.widget.GridView) home.findViewById(R.id.appSaveAndStoreBottomGridView)).getAdapter().getCount());
        // its entries are laid out on the page with a size, so a user can tap them (they were all 0-size)
        for (int entry : new int[]{R.id.appSaveAndStoreMyWalletMoneyLl, R.id.appSaveAndStoreAllRedBaRl, R.id.appShopkeeperItemLl, R.id.appSaveAndStoreSettingImageView}) {
            // Each entry gets its own wait because layout can lag behind the data. Height > 0
            // together with isShown means the view is laid out and it and all its ancestors are
            // visible.
            idleUntil(() -> home.findViewById(entry).getHeight() > 0);
            assertTrue(home.findViewById(entry).getHeight() > 0 && home.findViewById(entry).isShown());
        }
    }

    @Test
    public void rechargeByAlipayEndsUnpaid() {
        // MineWalletActivity's button opens the recharge screen with isPaying "no"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewBalanceRechargeActivity.class).putExtra("isPaying", "no");
        NewBalanceRechargeActivity recharge = Robolectric.buildActivity(NewBalanceRechargeActivity.class, intent).setup().get();
        TextView balance = recharge.findViewById(R.id.newBalanceRechargeTv);
        // The balance line is awaited first because it is filled by a load after setup.
        idleUntil(() -> "余额0.00元".contentEquals(balance.getText()));
        assertEquals("余额0.00元", balance.getText().toString());
        GridView amounts = recharge.findViewById(R.id.newBalanceRechargeGridView);
        idleUntil(() -> amounts.getOnItemClickListener() != null); // after the bonus rules arrive
        // Position and id 3 pick the fourth amount cell; its value is the "100" expected in
        // rechargesSent below.
        amounts.performItemClick(null, 3, 3); // 100 元
        recharge.findViewById(R.id.trueBalanceBtn).performClick();
        // The pay-method choice is the latest PopupWindow that Robolectric tracked for the
        // application, opened by the confirm button.
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pay.getContentView().findViewById(R.id.payZFBRl).performClick();
        idleUntil(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast()); // the Alipay stand-in cancels: nothing paid
        // Exactly one recharge request, for "100", reached the Shop even though the payment was
        // cancelled, and the balance line is unchanged.
        assertEquals(java.util.Arrays.asList("100"), Backend.shop().rechargesSent());
        assertEquals("余额0.00元", balance.getText().toString());
    }

    /** The recharge screen opened again by its back button (without extras) takes a WeChat payment and stays open. */
    @Test
    public void rechargeOpenedWithoutExtrasTakesAWeChatPayment() {
        // Built without an Intent, so the screen sees no isPaying extra.
        NewBalanceRechargeActivity recharge = hundredPaidByWeChat(Robolectric.buildActivity(NewBalanceRechargeActivity.class));
        // The helper set the code to "0" and then only paused and resumed the screen. Reading "1"
        // back shows that the resume read the returned code and replaced it.
        assertEquals("1", InfoEntity.getInfoEntity(recharge).getWXErrCode()); // the payment's code was taken
        // Without isPaying, the screen stays open after a paid resume, unlike the isPaying "1"
        // case below.
        assertFalse(recharge.isFinishing());
    }

    /** On the recharge screen, 100 元 paid by WeChat: its pay page paid (WXPayEntryActivity keeps its code) and the screen resumes. */
    private static NewBalanceRechargeActivity hundredPaidByWeChat(org.robolectric.android.controller.ActivityController<NewBalanceRechargeActivity> open) {
        // The controller is passed in, not the activity, because the helper must pause and resume
        // the same instance at the end.
        NewBalanceRechargeActivity recharge = open.setup().get();
        GridView amounts = recharge.findViewById(R.id.newBalanceRechargeGridView);
        idleUntil(() -> amounts.getOnItemClickListener() != null); // after the bonus rules arrive
        amounts.performItemClick(null, 3, 3); // 100 元
        recharge.findViewById(R.id.trueBalanceBtn).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.payWxRl).performClick();
        // The loading dialog is captured before waiting. The wait then needs both the single
        // recharge request and that dialog dismissed, which means the app has handed the order on.
        Dialog loading = ShadowDialog.getLatestDialog();
        idleUntil(() -> Backend.shop().rechargesSent().size() == 1 && !loading.isShowing()); // handed to WeChat
        // Writes the result code a successful pay page leaves. The pause/resume then plays the
        // return to this screen, and its resume reads that code.
        InfoEntity.getInfoEntity(recharge).setWXErrCode("0");
        open.pause().resume();
        return recharge;
    }

    /** Opened for a result by a call's low-balance prompt (isPaying "1"), paid by WeChat: the call is handed the amount paid. */
    @Test
    public void rechargeForACallHandsBackTheAmountPaid() {
        // isPaying "1" makes the paid screen finish with a result instead of staying open.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewBalanceRechargeActivity.class).putExtra("isPaying", "1");
        NewBalanceRechargeActivity recharge = hundredPaidByWeChat(Robolectric.buildActivity(NewBalanceRechargeActivity.class, intent));
        assertTrue(recharge.isFinishing());
        // The amount comes back as a double extra: 100 for the fourth cell. A delta of 0 requires
        // an exact match, and the default 0 would fail it if the extra were missing.
        assertEquals(100.0, shadowOf(recharge).getResultIntent().getDoubleExtra("money_recharge", 0), 0); // as LiveActivity reads it
    }

    @Test
    public void withdrawAsksForRealNameWhichRefusesAMalformedIdNumber() {
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage are granted up front, so the real-name screen's video and file steps
        // are not held up by permission checks.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the wallet as the user centre opens it: the money info of the last load and the member rank
        NewUserCenterModel.DataBean.MoneyInfoBean money = new NewUserCenterModel.DataBean.MoneyInfoBean();
        // Only the balance is set; the other MoneyInfoBean fields stay at their defaults.
        money.setWallet_balance("0.00");
        Intent open = new Intent(app, MyNewWalletActivity.class).putExtra("model", money).putExtra("userType", "1");
        MyNewWalletActivity wallet = Robolectric.buildActivity(MyNewWalletActivity.class, open).setup().get();
        wallet.findViewById(R.id.appQuavaNorWalletKitingRl).performClick(); // withdraw from the wallet
        // The prompt dialog is built after the click. The wait needs it shown and its content
        // inflated, because the OK button can be found only once the layout is in.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogOk) != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("提现前请先完成实名认证", ((TextView) ask.findViewById(R.id.tvDialogContent)).getText().toString());
        ask.findViewById(R.id.btnDialogOk).performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so it is read once
        // and then reused to build the next screen.
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(RealNameAuthenticationAcitvity.class.getName(), next.getComponent().getClassName());

        // Built from that exact intent, so the real-name screen gets whatever extras the wallet
        // sent.
        RealNameAuthenticationAcitvity realName = Robolectric.buildActivity(RealNameAuthenticationAcitvity.class, next).setup().get();
        // the standard video, as CameraAty hands it back
        realName.findViewById(R.id.real_name_add_video_image).performClick();
        Intent camera = shadowOf(realName).getNextStartedActivity();
        // The camera's answer is fed back through receiveResult with CameraAty.RESULT_VIDEO and
        // the two extras the screen reads: the video path and mCode 1.
        shadowOf(realName).receiveResult(camera, CameraAty.RESULT_VIDEO, new Intent().putExtra("voide_path", app.getFilesDir() + "/test.mp4").putExtra("mCode", 1));
        ((EditText) realName.findViewById(R.id.real_name_edit_name)).setText("张三");
        ((EditText) realName.findViewById(R.id.real_name_edit_cdcard)).setText("110101199003071234"); // check digit should be 3
        // The click comes with a video and a name in place, so the only thing the screen can
        // refuse is the ID number; the expected toast is its invalid-number message.
        realName.findViewById(R.id.real_name_tv_save).performClick();
        assertEquals("身份证无效，不是合法的身份证号码", ShadowToast.getTextOfLatestToast());
        // The screen stays open for a corrected number.
        assertFalse(realName.isFinishing()); // not sent: the screen stays for a corrected number
    }

    /** An order the stand-in holds: count of the store's first goods. */
    static void order(String buyer, String storeId, int count, boolean paid) {
        Shop.Order o = new Shop.Order();
        // Ids run upward from 9100 by the Shop's current order count: an empty Shop gives id 9100
        // and sn SS9100, and the next order gets 9101. Removing orders could make an id repeat.
        o.id = String.valueOf(9100 + Backend.shop().orders.size());
        o.sn = "SS" + o.id;
        o.storeId = storeId;
        o.userKey = buyer;
        // Always the store's first goods. An unknown store id or an empty goods list fails here.
        Shop.Goods g = Backend.shop().stores.get(storeId).goods.get(0);
        o.lines.put(g.id, count);
        // The total is unit price times count; for example, 10 of a goods priced 18 gives 180, the
        // figure used in the wallet test's comments.
        o.total = g.price * count;
        // Pay status is the string "1" for paid and "0" for unpaid.
        o.payStatus = paid ? "1" : "0";
        // Seconds since the epoch, not milliseconds.
        o.addTime = System.currentTimeMillis() / 1000;
        Backend.shop().orders.add(o);
    }

    @Test
    public void walletFiguresComeFromTheUsersOrdersAndRecords() {
        // Makes store 103 the user's own, so orders placed there by others count as the user's
        // operating income.
        Backend.shop().owner.storeOf.put(user.mobile, "103");
        order("13900139000", "103", 10, true);  // 牛肉面 180.00 in the user's store, paid: 9.00 operating income
        order("13900139000", "103", 2, false);  // 36.00 unpaid: 1.80 still to settle
        order(user.mobile, "101", 10, true);    // 苹果 68.00 of the user's own, paid: 3.40 commission
        // An income record of 12.5 and a booking of 30; the figures below expect 12.50 in the
        // shop-keeper row and 30.00 as the wallet balance.
        Backend.shop().records.addIncome(user, "邀请好友下单", 12.5, System.currentTimeMillis());
        Backend.shop().records.book(user, "订单退款", 30);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyNewWalletActivity.class).putExtra("userType", "0");
        MyNewWalletActivity wallet = Robolectric.buildActivity(MyNewWalletActivity.class, open).setup().get();
        TextView operate = wallet.findViewById(R.id.appBuyRedBagMoneyTv);
        // Only the first figure is awaited; the others are asserted at once, relying on one answer
        // to fill them all.
        idleUntil(() -> operate.getText().length() > 0);
        // Each expected order figure is one twentieth of its order total: 180.00 gives 9.00, 36.00
        // gives 1.80 and 68.00 gives 3.40.
        assertEquals("9.00", operate.getText().toString());
        assertEquals("剩余1.80元待结算", ((TextView) wallet.findViewById(R.id.appBuyRedBagResidueMoneyTv)).getText().toString());
        assertEquals("3.40", ((TextView) wallet.findViewById(R.id.appFansMoneyTv)).getText().toString());
        assertEquals("12.50", ((TextView) wallet.findViewById(R.id.appShopKeeperMoneyTv)).getText().toString());
        assertEquals("剩余3.40元待结算", ((TextView) wallet.findViewById(R.id.appShopKeeperResidueMoneyTv)).getText().toString()); // as the promoters tab counts it
        // The wallet balance equals the 30 booked, unaffected by the income record and the orders.
        assertEquals("30.00", ((TextView) wallet.findViewById(R.id.appQuavaNorWalletMoneyTv)).getText().toString());
    }

    @Test
    public void walletFromTheUserCentreShowsAPromotersCommission() {
        order(user.mobile, "101", 10, true); // 苹果 68.00 of the user's own, paid: a promoter with 3.40 commission
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewUserCenterFragment()).commitNow();
        idleUntil(() -> "小明".contentEquals(((TextView) home.findViewById(R.id.appSaveAndStoreCenterNameTv)).getText()));
        // Tapped only after the name shows, so the centre's answer, with its rank, has been
        // applied.
        home.findViewById(R.id.appSaveAndStoreMyWalletMoneyLl).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals("2", open.getStringExtra("userType")); // the user centre's rank: rank 1 hid the commission row
        MyNewWalletActivity wallet = Robolectric.buildActivity(MyNewWalletActivity.class, open).setup().get();
        TextView fans = wallet.findViewById(R.id.appFansMoneyTv);
        idleUntil(() -> fans.getText().length() > 0);
        // isShown checks that the commission row is visible at this rank, not only that it is
        // filled.
        assertTrue(fans.isShown());
        assertEquals("3.40", fans.getText().toString());
    }

    /** The user centre's wallet tapped before the centre's first answer came: nothing opens yet, and it opens once that came. */
    @Test
    public void walletTappedBeforeTheUserCentreLoadedOpensOnceItHas() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        synchronized (Backend.shop()) { // the stand-in answers under this lock: not before the tap
            home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewUserCenterFragment()).commitNow();
            home.findViewById(R.id.appSaveAndStoreMyWalletMoneyLl).performClick();
        }
        // The first tap, made before the centre had any answer, started no activity.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        idleUntil(() -> "小明".contentEquals(((TextView) home.findViewById(R.id.appSaveAndStoreCenterNameTv)).getText()));
        // The second tap, after the answer, starts the wallet.
        home.findViewById(R.id.appSaveAndStoreMyWalletMoneyLl).performClick();
        assertEquals(MyNewWalletActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void commissionAndOperatingIncomeListTheirOrders() {
        Backend.shop().owner.storeOf.put(user.mobile, "103");
        order("13900139000", "103", 2, false);   // operating income to settle: 1.80
        order(user.mobile, "101", 10, true);     // commission settled: 3.40
        // Built without an intent. The commission list and its total arrive as separate answers,
        // hence the joint wait.
        SmMyCommissionActivity commission = Robolectric.buildActivity(SmMyCommissionActivity.class).setup().get();
        RecyclerView mine = commission.findViewById(R.id.apsm_myconmmission_recyclerview);
        TextView total = commission.findViewById(R.id.apsm_myconmmission_money);
        idleUntil(() -> mine.getChildCount() > 0 && total.getText().length() > 0); // the list and the total are two answers
        // One row: only the user's own paid order counts as commission. The unpaid order in store
        // 103 belongs on the operating-income screen below.
        assertEquals(1, mine.getChildCount());
        assertEquals("+\u00A53.40", ((TextView) mine.getChildAt(0).findViewById(R.id.item_profit_payed_profit_tv)).getText().toString());
        assertEquals("3.40", total.getText().toString());

        SmWithdrawDepositActivity operating = Robolectric.buildActivity(SmWithdrawDepositActivity.class).setup().get();
        RecyclerView store = operating.findViewById(R.id.apsmMyRedBagRecyclerView);
        TextView settling = operating.findViewById(R.id.apsmTheSettlementTv);
        idleUntil(() -> store.getChildCount() > 0 && settling.getText().length() > 0);
        assertEquals("+￥1.80", ((TextView) store.getChildAt(0).findViewById(R.id.apsmWithdrawDepositItemPriceTv)).getText().toString());
        // The settling figure is the 1.80 of the unpaid store order.
        assertEquals("1.80", settling.getText().toString());
    }

    @Test
    public void balanceRecordsListTheWalletsBookingsNewestFirst() {
        Backend.shop().records.book(user, "订单退款", 30);
        // Booked in this order, so with newest first the -8.5 booking is the first row.
        Backend.shop().records.book(user, "余额支付", -8.5);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BalanceActivity.class).putExtra("isWallet", true);
        BalanceActivity records = Robolectric.buildActivity(BalanceActivity.class, open).setup().get();
        XListView list = records.findViewById(R.id.detail_list);
        // The adapter count includes the list's header and footer views, so the wait needs more
        // than just those.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        // The first data row sits right after the headers, at position getHeaderViewsCount().
        android.view.View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // Data rows are the count minus headers and footers: two bookings give two rows.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // texts flattens the row, so the amount may sit in any of its text views.
        assertTrue(texts(first).contains("-8.50元"));
    }

    @Test
    public void lockedBalanceIsShownAndItsUnlockingAskedOnce() {
        Backend.shop().records.book(user, "订单退款", 30);
        // Of the 30 booked, 5 is locked; the unlock screen shows only the locked 5.00.
        Backend.shop().records.lock(user, 5);
        UnlockBalanceActivity unlock = Robolectric.buildActivity(UnlockBalanceActivity.class).setup().get();
        TextView amount = unlock.findViewById(R.id.tv_money_unlock);
        idleUntil(() -> amount.getText().length() > 0);
        assertEquals("5.00", amount.getText().toString());
        assertEquals(android.view.View.VISIBLE, unlock.findViewById(R.id.tv_apply_unlock).getVisibility());
        unlock.findViewById(R.id.tv_apply_unlock).performClick();
        // The Shop records the paths it is called on; this waits for the unlock request to reach
        // it.
        idleUntil(() -> Backend.shop().calls.contains("fansclick/unlock"));
        // A fresh screen reads the state again. After one request the apply button is gone, so
        // unlocking can be asked for only once.
        UnlockBalanceActivity again = Robolectric.buildActivity(UnlockBalanceActivity.class).setup().get();
        TextView status = again.findViewById(R.id.tv_verify_status);
        // The status text is awaited as the sign that the second screen's load has landed before
        // the button is checked.
        idleUntil(() -> status.getText().length() > 0);
        assertEquals(android.view.View.GONE, again.findViewById(R.id.tv_apply_unlock).getVisibility());
    }

    @Test
    public void personalCentreShowsTheNicknameTheUserSaved() {
        EditTextActivity edit = Robolectric.buildActivity(EditTextActivity.class, new Intent()
                .putExtra("type", "5").putExtra("text", "小明")).setup().get(); // as PersonalCenterActivity's name row opens it
        ((EditText) edit.findViewById(R.id.et_text)).setText(" 小红 ");
        // The entered name has spaces around it; the centre is expected to show it without them.
        edit.findViewById(R.id.tv_right).performClick();
        // Saving is awaited through the editor finishing.
        idleUntil(edit::isFinishing);
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        TextView name = centre.findViewById(R.id.new_person_name);
        idleUntil(() -> "小红".contentEquals(name.getText()));
        assertEquals("小红", name.getText().toString());
        // The phone line shows the mobile given to signIn.
        assertEquals("13800138000", ((TextView) centre.findViewById(R.id.new_person_phonenember)).getText().toString());
    }

    @Test
    public void tagTheUserMakesIsListedWithTheirTags() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GetTypeTopicActivity.class).putExtra("title", "我的标签");
        GetTypeTopicActivity tags = Robolectric.buildActivity(GetTypeTopicActivity.class, open).setup().get();
        // The create row starts the tag editor. Its intent is taken from Robolectric's queue and
        // used to build the editor, as the app would start it.
        tags.findViewById(R.id.create_tag_rel).performClick();
        Intent make = shadowOf(tags).getNextStartedActivity();
        EditTagActivity edit = Robolectric.buildActivity(EditTagActivity.class, make).setup().get();
        ((EditText) edit.findViewById(R.id.edit_content)).setText("爱旅行");
        edit.findViewById(R.id.tv_right).performClick();
        idleUntil(edit::isFinishing);
        // Saving ends the editor with result code 2.
        assertEquals(2, shadowOf(edit).getResultCode());

        // A second list screen, built from the same intent, is expected to list the new tag as its
        // first row.
        GetTypeTopicActivity again = Robolectric.buildActivity(GetTypeTopicActivity.class, open).setup().get();
        android.widget.ListView list = again.findViewById(R.id.tag_lv);
        idleUntil(() -> list.getAdapter().getCount() > 0);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("爱旅行"));
    }

    @Test
    public void realNameSentGoesToReviewAndStaysUnverified() {
        Application app = RuntimeEnvironment.getApplication();
        // Only storage is granted here. The video comes back through receiveResult, so the camera
        // itself is never opened.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RealNameAuthenticationAcitvity realName = Robolectric.buildActivity(RealNameAuthenticationAcitvity.class).setup().get();
        realName.findViewById(R.id.real_name_add_video_image).performClick();
        Intent camera = shadowOf(realName).getNextStartedActivity();
        shadowOf(realName).receiveResult(camera, CameraAty.RESULT_VIDEO, new Intent().putExtra("voide_path", app.getFilesDir() + "/test.mp4").putExtra("mCode", 1));
        realName.findViewById(R.id.real_name_add_video_image).performClick(); // with a video: the popup's 重新录制
        // The popup row rl_album starts the camera again, and its result supplies a second video
        // path.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rl_album).performClick();
        shadowOf(realName).receiveResult(shadowOf(realName).getNextStartedActivity(), CameraAty.RESULT_VIDEO, new Intent().putExtra("voide_path", app.getFilesDir() + "/again.mp4").putExtra("mCode", 1));
        ((EditText) realName.findViewById(R.id.real_name_edit_name)).setText("张三");
        ((EditText) realName.findViewById(R.id.real_name_edit_cdcard)).setText("110101199003071233");
        // Unlike the withdraw test, the ID number ends in 3, so the screen accepts it and sends.
        realName.findViewById(R.id.real_name_tv_save).performClick();
        // The screen finishes after sending and starts the review screen.
        idleUntil(realName::isFinishing);
        Intent inReview = shadowOf(realName).getNextStartedActivity();
        assertEquals(InTheReviewActivity.class.getName(), inReview.getComponent().getClassName());
        InTheReviewActivity progress = Robolectric.buildActivity(InTheReviewActivity.class, inReview).setup().get();
        assertEquals("审核中", ((TextView) progress.findViewById(R.id.inthereview_liyou)).getText().toString());

        // the wallet's withdraw now finds it in review, not passed
        MyNewWalletActivity wallet = Robolectric.buildActivity(MyNewWalletActivity.class, new Intent().putExtra("userType", "1")).setup().get();
        wallet.findViewById(R.id.appQuavaNorWalletKitingRl).performClick();
        // peek leaves the intent queued, so the next line can still take it.
        idleUntil(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        Intent review = shadowOf(wallet).getNextStartedActivity();
        assertEquals(AuthenticationFailedAndAuditActivity.class.getName(), review.getComponent().getClassName());
        AuthenticationFailedAndAuditActivity status = Robolectric.buildActivity(AuthenticationFailedAndAuditActivity.class, review).setup().get();
        TextView hint = status.findViewById(R.id.authentication_status_hint_tv);
        // Waits for both the status text and the laid-out button before asserting.
        idleUntil(() -> hint.getText().length() > 0 && status.findViewById(R.id.authentication_btn_tv).getHeight() > 0);
        assertEquals("实名信息审核中，请耐心等待", hint.getText().toString());
        assertTrue(hint.isShown() && status.findViewById(R.id.authentication_btn_tv).getHeight() > 0); // inside its shown panel, with its 返回 button
    }

    @Test
    public void faceCheckIsRefusedThroughTheHandlerTheAppRegisters() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Setup alone starts the face check; the expected toast is its init-failure message.
        Robolectric.buildActivity(AuthActivity.class).setup();
        idleUntil(() -> "人脸识别初始化失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("人脸识别初始化失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // No face image was sent to the Shop, so the refusal comes before any upload.
        assertFalse(Backend.shop().calls.contains("realname/face_image"));
    }

    @Test
    public void linkAssistantTurnsPastedGoodsIntoTheUsersLink() {
        AppLinkAssistantActivity assistant = Robolectric.buildActivity(AppLinkAssistantActivity.class).setup().get(); // user tool 11
        TextView box = assistant.findViewById(R.id.AppLinkAssistantContentTv);
        box.setText("看看这个 https://m.shop-platform.example/goods/2/5005");
        // The button converts the pasted text into the user's link.
        assistant.findViewById(R.id.AppLinkAssistantBtnTv).performClick();
        RecyclerView list = assistant.findViewById(R.id.AppLinkAssistantRecyclerView);
        // More than one item means the goods row has arrived after the header.
        idleUntil(() -> list.getAdapter().getItemCount() > 1);
        assertEquals(2, list.getAdapter().getItemCount()); // the header and the goods named
        // The converted link carries the user's fans id as the inv query value, e.g. ?inv=78000
        // for a mobile ending 8000.
        assertTrue(box.getText().toString().contains("/goods/2/5005?inv=" + user.fansId));
        box.setText("随便写写");
        // Text without a link fails: the toast is awaited and the list drops back to just its
        // header.
        assistant.findViewById(R.id.AppLinkAssistantBtnTv).performClick();
        idleUntil(() -> "转链失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void drillsGivenToAnotherUserLeaveTheAccount() throws InterruptedException {
        Shop.User friend = new Shop.User();
        friend.mobile = "13900139000";
        friend.token = "tok-friend";
        Backend.shop().users.put(friend.mobile, friend);
        // A second registered user; invite credits the signed-in user for inviting them a minute
        // earlier.
        Backend.shop().records.invite(user, friend, System.currentTimeMillis() - 60_000); // 10 drills for the invite
        // souDrillNumber "10.00" is the balance the screen is opened with.
        Intent give = new Intent(RuntimeEnvironment.getApplication(), FreeOfChargeSouDrillActivity.class).putExtra("souDrillNumber", "10.00");
        // Two runs from the same intent. The unregistered number must be refused and leave the
        // balance untouched; then the friend receives 2.5. The expected toast shows the amount
        // with two decimals and the friend's number masked.
        for (String[] to : new String[][]{{"13600136000", "该手机号未注册"}, {friend.mobile, "已赠送2.50喖钻给139****9000"}}) { // an unregistered number, then the friend
            FreeOfChargeSouDrillActivity drills = Robolectric.buildActivity(FreeOfChargeSouDrillActivity.class, give).setup().get();
            ((EditText) drills.findViewById(R.id.freeOfChargeSouDrillMobileEd)).setText(to[0]);
            ((EditText) drills.findViewById(R.id.freeOfChargeSouDrillNumberEd)).setText("2.5");
            Thread.sleep(1100); // past the screen's double-tap guard (wall-clock time)
            // Cleared so the wait below matches only this run's toast, not the one left over from
            // the previous run.
            ShadowToast.reset();
            drills.findViewById(R.id.freeOfChargeSouDrillConfirmTv).performClick();
            // to is the loop variable, effectively final for each run, so the lambda captures this
            // run's pair.
            idleUntil(() -> to[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals("已赠送2.50喖钻给139****9000", ShadowToast.getTextOfLatestToast());
        FastStoreCouponActivity account = Robolectric.buildActivity(FastStoreCouponActivity.class).setup().get();
        TextView count = account.findViewById(R.id.couponCountTv);
        idleUntil(() -> count.getText().length() > 0);
        // The 10 from the invite less the 2.5 given leaves 7.50; the refused gift took nothing.
        assertEquals("7.50", count.getText().toString());
    }

    @Test
    public void withdrawalPasswordIsSetFromTheSettings() {
        // SettingActivity's 提现密码 row opens it with status "1"
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SettingPsdActivity.class).putExtra("status", "1");
        SettingPsdActivity set = Robolectric.buildActivity(SettingPsdActivity.class, open).setup().get();
        // The form's fields are found by position under the content root's first child: 1 and 2
        // are the two password entries, and 3 is the submit control. Reordering that layout breaks
        // this lookup.
        android.view.ViewGroup form = (android.view.ViewGroup) ((android.view.ViewGroup) set.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("246810");
        ((EditText) form.getChildAt(2)).setText("246810");
        form.getChildAt(3).performClick();
        idleUntil(set::isFinishing);
        // After finish, the Shop's user object itself holds the new password.
        assertEquals("246810", user.password);
    }

    @Test
    public void linkAddedThroughTheAppIsListedWithItsRow() {
        // MediaShareActivity is started by no code: as `am start` would; its 添加 opens AddMediaActivity
        org.robolectric.android.controller.ActivityController<MediaShareActivity> open = Robolectric.buildActivity(MediaShareActivity.class).setup();
        // The add control opens AddMediaActivity; its intent is taken from Robolectric's queue.
        open.get().findViewById(R.id.media_share_addessay).performClick();
        AddMediaActivity add = Robolectric.buildActivity(AddMediaActivity.class, shadowOf(open.get()).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.ed_input_title)).setText("小店开业");
        ((EditText) add.findViewById(R.id.edit_shared_link)).setText("https://www.shopapp.example/open");
        // Supplies the share picture through the gallery-then-crop results.
        sharePicture(add);
        add.findViewById(R.id.tv_add_media_save).performClick();
        idleUntil(add::isFinishing);
        open.pause().resume(); // back on the list, which asks again
        android.widget.ListView list = open.get().findViewById(R.id.media_share_list);
        idleUntil(() -> list.getAdapter().getCount() > 0);
        // startsWith with the trailing '|' checks that the row's first text is exactly the title.
        assertTrue(texts(list.getAdapter().getView(0, null, list)).startsWith("小店开业|"));
    }

    /** A video shared through the app (picked, uploaded, saved), edited for its title alone: the new title is saved with the video. */
    @Test
    public void sharedVideoIsRetitledWithoutUploadingItAgain() throws Exception {
        // A 4-byte file serves as the video.
        java.io.File mp4 = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "v.mp4");
        java.nio.file.Files.write(mp4.toPath(), new byte[]{0, 0, 0, 24});
        // Robolectric's retriever is given a 1000 ms duration and one 20x20 frame for that path,
        // so reads of duration and thumbnail succeed without real media.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(mp4.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(mp4.getPath(), 1, android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888));
        InviteTest.Photos.file = mp4.getPath(); // the gallery's video
        // Registers InviteTest.Photos under the authority "media", the authority of the content
        // URIs handed back below.
        Robolectric.setupContentProvider(InviteTest.Photos.class, "media");
        org.robolectric.android.controller.ActivityController<MediaShareActivity> open = Robolectric.buildActivity(MediaShareActivity.class).setup();
        open.get().findViewById(R.id.media_share_addessay).performClick();
        AddMediaActivity add = Robolectric.buildActivity(AddMediaActivity.class, shadowOf(open.get()).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.ed_input_title)).setText("小店开业");
        sharePicture(add);
        add.findViewById(R.id.xuanze_type_ll).performClick();
        // The type selector's popup picks video, so the form takes a video upload.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.add_video_tv).performClick();
        add.findViewById(R.id.add_video_img).performClick();
        // Picks the video by returning content URI id 3 from the gallery.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://media/external/video/media/3")));
        add.findViewById(R.id.confirm_upload).performClick();
        // The upload is awaited through the progress hint's success text.
        idleUntil(() -> "上传成功".contentEquals(((TextView) add.findViewById(R.id.confirm_upload_seekbar_hint)).getText()));
        add.findViewById(R.id.tv_add_media_save).performClick();
        idleUntil(add::isFinishing);
        open.pause().resume(); // back on the list, which asks again
        android.widget.ListView list = open.get().findViewById(R.id.media_share_list);
        idleUntil(() -> list.getAdapter().getCount() > 0);
        // The item's change control starts the editor for a result; that intent is used to build
        // the second editor.
        list.getAdapter().getView(0, null, list).findViewById(R.id.media_share_item_change).performClick();
        AddMediaActivity edit = Robolectric.buildActivity(AddMediaActivity.class, shadowOf(open.get()).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) edit.findViewById(R.id.ed_input_title)).setText("小店开业啦");
        // Only the title changed; no video is picked or uploaded again before saving.
        edit.findViewById(R.id.tv_add_media_save).performClick();
        idleUntil(edit::isFinishing);
        open.pause().resume();
        // The list reloads on resume, so the wait lets the reloaded answer replace the old row
        // before the check.
        idleUntil(() -> texts(list.getAdapter().getView(0, null, list)).startsWith("小店开业啦|"));
        assertTrue(texts(list.getAdapter().getView(0, null, list)).startsWith("小店开业啦|"));
    }

    /** The gallery's picture, then its crop, as the share picture of a shared item. */
    private static void sharePicture(AddMediaActivity add) {
        // Tapping the picture control starts the gallery pick for a result.
        add.findViewById(R.id.add_shared_img).performClick();
        // Two results, in the order the screen starts them: first the gallery pick with image id
        // 7, then the crop, whose result carries a 60x60 bitmap in the "data" extra.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://media/external/images/media/7")));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(60, 60, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** 服务订单 (MineOrderActivity): a cancelled order's row offers 删除订单 and 再来一单, which opens the order sheet of its service. */
    @Test
    public void cancelledServiceOrderIsOrderedAgainFromItsRow() {
        // status "-1" is shown as cancelled. Key "2_3" is what the row's reorder intent must turn
        // into the item name checked at the end. ytime is left empty.
        serviceOrder("orderrobid", "8302", "user", user.mobile, "key", "2_3", "status", "-1", "ytime", "", "address", "人民路8号",
                "stime", String.valueOf(System.currentTimeMillis() / 1000));
        com.prirolix.sousoustore.fragment.userfragment.activity.MineOrderActivity mine =
                Robolectric.buildActivity(com.prirolix.sousoustore.fragment.userfragment.activity.MineOrderActivity.class).setup().get();
        // Switches to the service tab; its OrderServiceFragment is then found among the attached
        // fragments.
        mine.findViewById(R.id.order_services).performClick();
        android.widget.ListView services = null;
        for (android.support.v4.app.Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.prirolix.sousoustore.fragment.userfragment.fragment.OrderServiceFragment) services = f.getView().findViewById(R.id.order_lv);
        }
        // Copied to an effectively final local so the lambdas below can use it.
        android.widget.ListView list = services;
        idleUntil(() -> list.getAdapter().getCount() == 3); // header, the order, footer
        // Position 1 is the order row, right after the header.
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("已取消", ((TextView) row.findViewById(R.id.order_status)).getText().toString());
        assertEquals("删除订单", ((TextView) row.findViewById(R.id.delete_order_btn)).getText().toString());
        TextView again = row.findViewById(R.id.again_order);
        assertEquals("再来一单", again.getText().toString());
        again.performClick();
        assertEquals("家电维修", shadowOf(mine).getNextStartedActivity().getStringExtra("item"));
    }

    /** Twelve service orders of the user's, sent from the order sheet. */
    private void twelveServiceOrders() {
        // Order ids 8401 to 8412, all with status "0" and the same fixed start time.
        for (int i = 1; i <= 12; i++) serviceOrder("orderrobid", String.valueOf(8400 + i), "user", user.mobile, "key", "1_2", "status", "0", "address", "幸福路1号", "stime", "1700000000");
    }

    /** 服务订单 (MineOrderActivity), the screen come back to after another one over it: the footer still loads the next page. */
    @Test
    public void serviceOrdersNextPageLoadsAfterTheScreenComesBack() {
        twelveServiceOrders();
        org.robolectric.android.controller.ActivityController<com.prirolix.sousoustore.fragment.userfragment.activity.MineOrderActivity> mine =
                Robolectric.buildActivity(com.prirolix.sousoustore.fragment.userfragment.activity.MineOrderActivity.class).setup();
        mine.get().findViewById(R.id.order_services).performClick();
        XListView list = null;
        for (android.support.v4.app.Fragment f : mine.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof com.prirolix.sousoustore.fragment.userfragment.fragment.OrderServiceFragment) list = f.getView().findViewById(R.id.order_lv);
        }
        // Copied to an effectively final local for the lambdas.
        XListView orders = list;
        idleUntil(() -> orders.getAdapter().getCount() == 12); // header, ten orders, footer
        // Stops and restarts the screen, as happens when another activity covers it and is then
        // closed.
        mine.pause().stop().restart().start().resume();
        orders.getAdapter().getView(11, null, orders).performClick(); // the footer: 查看更多
        // Twelve orders with ten on the first page: the next page adds the remaining two, taking
        // the count from 12 to 14.
        idleUntil(() -> orders.getAdapter().getCount() == 14);
        assertEquals(14, orders.getAdapter().getCount());
    }

    /** 服务订单 of the orders tab (NewOrderServiceActivity): a next page that failed to load comes with the next tap on the footer. */
    @Test
    public void serviceOrdersNextPageIsLoadedOnATapAfterAFailedOne() {
        twelveServiceOrders();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity.NewOrderServiceActivity.class).putExtra("title", "服务订单");
        Activity orders = Robolectric.buildActivity(com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity.NewOrderServiceActivity.class, open).setup().get();
        XListView list = orders.findViewById(R.id.order_lv);
        idleUntil(() -> list.getAdapter().getCount() == 12); // header, ten orders, footer
        // The footer view is kept and clicked twice, so the second tap goes to the same view as
        // the failed one.
        android.view.View more = list.getAdapter().getView(11, null, list);
        // With the Backend stopped, the first tap fails and shows the slow-network toast.
        Backend.stop(); // no network
        more.performClick();
        idleUntil(() -> "网速太慢，请求不到哦~".equals(ShadowToast.getTextOfLatestToast()));
        Backend.start(); // the network is back
        // After the restart, the user and the twelve orders are put back, so the second tap finds
        // them; the field is updated too.
        user = signIn(RuntimeEnvironment.getApplication(), "13800138000", "小明");
        twelveServiceOrders();
        more.performClick();
        idleUntil(() -> list.getAdapter().getCount() == 14);
        assertEquals(14, list.getAdapter().getCount());
    }

    /**
     * Flattens a view tree depth first, in child order, appending each TextView's text followed by
     * '|'. Buttons and EditTexts are included, since they are TextViews. For example, a row with
     * texts A then B gives "A|B|", and a leaf that is not a TextView adds nothing.
     */
    static String texts(android.view.View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }
}
