/*
 * Robolectric tests that walk the life-bill screens against the in-process Backend: city and
 * institution pickers, the account form, account info and the pay screen. Each test signs in first
 * and registers this object with EventBus, so that pay requests posted by the pay screen are
 * collected in payRequests; @After unregisters it and stops the backend. Tests do not navigate.
 * Each one builds the next activity itself from the intent the previous screen started, which next
 * returns. The row and laidOut helpers measure and lay out views at fixed pixel sizes, because
 * RecyclerView binds rows only during layout.
 */
package com.norraren.allpeoplesavemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.lifepay.ui.activity.ApsmLifePayActivity;
import com.norraren.allpeoplesavemoney.lifepay.ui.activity.ApsmLifeSuppInfoActivity;
import com.norraren.allpeoplesavemoney.lifepay.ui.activity.ApsmPaymentAccountActivity;
import com.norraren.allpeoplesavemoney.lifepay.ui.activity.ApsmSelectCityActivty;
import com.norraren.allpeoplesavemoney.lifepay.ui.activity.ApsmSelectInstitutionActivity;
import com.norraren.allpeoplesavemoney.lifepay.ui.activity.LifePayCostHomeActivity;
import com.norraren.allpeoplesavemoney.lifepay.ui.activity.NewApsmLifePayActivity;
import com.prirolix.sousoustore.FreshProcess;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.UserCentreTest;

import backend.Backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.xutils.x;

/** Life bills: home, city, institution, account, account info, amount, pay (the payment stand-in never pays). */
@RunWith(RobolectricTestRunner.class)
public class LifePayTest {
    /**
     * JUnit creates a new instance for each test, so every test starts with an empty list.
     */
    private final List<EventBusPayAndShareBean> payRequests = new ArrayList<>();

    @Before
    public void signIn() {
        FreshProcess.start();
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        x.Ext.init(app); // as LogoActivity does on start
        UserCentreTest.signIn(app, "13900139000", "小红");
        // Without this registration onPayRequest never runs. Without the matching unregister,
        // EventBus would keep the instance subscribed after the test.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        Backend.stop();
    }

    @Subscribe
    public void onPayRequest(EventBusPayAndShareBean event) {
        payRequests.add(event);
    }

    @Test
    public void billOfChosenCityAndAccountIsQueriedAndPayingStaysUnpaid() {
        Application app = RuntimeEnvironment.getApplication();
        // the institution screen's city button opens the picker with the bill type (水费 "1")
        ApsmSelectCityActivty cities = Robolectric.buildActivity(ApsmSelectCityActivty.class,
                new Intent(app, ApsmSelectCityActivty.class).putExtra("service_type", "1")).setup().get();
        RecyclerView cityList = cities.findViewById(R.id.recyclerView);
        // The adapter is filled by a network answer, so the test waits for five cities instead of
        // asserting at once.
        UserCentreTest.idleUntil(() -> cityList.getAdapter() != null && cityList.getAdapter().getItemCount() == 5);
        row(cityList, 3).findViewById(R.id.apsmSelectCityItemLl).performClick(); // 上海
        Intent toInstitutions = next(cities);
        // The region id travels in the extras and scopes the institution list that opens next.
        assertEquals("310100", toInstitutions.getStringExtra("region_id"));

        ApsmSelectInstitutionActivity institutions = Robolectric.buildActivity(ApsmSelectInstitutionActivity.class, toInstitutions).setup().get();
        ListView list = institutions.findViewById(R.id.ApsmSelectInstitutionListView);
        // Two water institutions are expected for that region once its answer is in.
        UserCentreTest.idleUntil(() -> list.getAdapter().getCount() == 2);
        // performItemClick with a freshly built row view fires the list's item listener as a tap
        // would.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0); // 上海自来水公司

        ApsmPaymentAccountActivity account = Robolectric.buildActivity(ApsmPaymentAccountActivity.class, next(institutions)).setup().get();
        // row lays the list out first, because the form fields exist only as a bound row.
        View field = row(account.findViewById(R.id.apsmPaymentAccountSecondRecyclerView), 0);
        ((EditText) field.findViewById(R.id.ApsmPaymentAccountSecondAccountNumberEd)).setText("31010012345");
        ((EditText) field.findViewById(R.id.ApsmPaymentAccountSecondContentEd)).setText("小红");
        View nextButton = account.findViewById(R.id.ApsmPaymentAccountNextTv);
        assertTrue(!nextButton.isEnabled()); // the agreement is not ticked yet
        account.findViewById(R.id.ApsmLookLookSeeAgreementLl).performClick();
        // Ticking the agreement is the only step between this assertion and the one before it, so
        // it is what enables the button.
        assertTrue(nextButton.isEnabled());
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per main-loop turn
        nextButton.performClick();

        NewApsmLifePayActivity pay = Robolectric.buildActivity(NewApsmLifePayActivity.class, next(account)).setup().get();
        // the bill owed for that account (20 + 1.5 x its digit sum 20) is the fixed amount to pay
        assertEquals("50.00", ((TextView) pay.findViewById(R.id.new_apsm_life_pay_money_tv)).getText().toString());
        TextView tips = pay.findViewById(R.id.new_apsm_life_money_tips_tv);
        // The tip is set after the screen opens, so the test waits for it; contentEquals compares
        // the CharSequence without converting it.
        UserCentreTest.idleUntil(() -> "实付50.00元".contentEquals(tips.getText()));
        pay.findViewById(R.id.new_apsm_life_pay_submit_tv).performClick();
        // Submit opens a method picker, found as the application's latest popup window.
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        picker.findViewById(R.id.popup_life_pay_select_submit).performClick(); // WeChat, the default
        // The pay request arrives through EventBus some time after the tap.
        UserCentreTest.idleUntil(() -> !payRequests.isEmpty());

        // an order for that account and amount goes to the WeChat payment as type 2; nothing pays it
        List<Map<String, String>> orders = Backend.shop().lifeBillOrders();
        // One order is stored, carrying the amount shown on the pay screen.
        assertEquals(1, orders.size());
        assertEquals("50.00", orders.get(0).get("pay_money"));
        assertEquals(1, payRequests.size());
        assertEquals(2, payRequests.get(0).getType());
        // The order id is passed as the WeChat prepay id, which ties the pay request to the stored
        // order.
        assertEquals(orders.get(0).get("order_id"), payRequests.get(0).getmWeChatPayDataBean().getPrepayid());
        assertNull(shadowOf(pay).getNextStartedActivity()); // no success page
    }

    @Test
    public void homeListsTheAccountAddedAndAsksTheHolderNameItLacksBeforeItsBill() {
        LifePayCostHomeActivity home = Robolectric.buildActivity(LifePayCostHomeActivity.class).setup().get();
        // Three bill types are in the footer list. It is laid out before a row can be tapped.
        RecyclerView types = laidOut(home, R.id.activity_apsm_lifepaycosthome_foot_recycler, 3);
        row(types, 2).findViewById(R.id.item_apsm_lifepaycosthome_paymenttype_main).performClick(); // 燃气费
        ApsmSelectInstitutionActivity institutions = Robolectric.buildActivity(ApsmSelectInstitutionActivity.class, next(home)).setup().get();
        ListView list = institutions.findViewById(R.id.ApsmSelectInstitutionListView);
        UserCentreTest.idleUntil(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0); // 北京港华燃气: the account number alone
        ApsmPaymentAccountActivity account = Robolectric.buildActivity(ApsmPaymentAccountActivity.class, next(institutions)).setup().get();
        ((EditText) row(account.findViewById(R.id.apsmPaymentAccountSecondRecyclerView), 0).findViewById(R.id.ApsmPaymentAccountSecondAccountNumberEd)).setText("88001234");
        account.findViewById(R.id.ApsmLookLookSeeAgreementLl).performClick();
        ShadowLooper.idleMainLooper();
        account.findViewById(R.id.ApsmPaymentAccountNextTv).performClick();
        // The intent is taken but no screen is built from it; only the saved account matters for
        // the home list below.
        next(account);

        home = Robolectric.buildActivity(LifePayCostHomeActivity.class).setup().get(); // back home: the list again
        // One account now shows, labelled with its institution and number.
        View added = row(laidOut(home, R.id.activity_apsm_lifepaycosthome_account, 1), 0);
        assertEquals("北京港华燃气 88001234", ((TextView) added.findViewById(R.id.item_apsm_lifepaycosthome_account_mobile)).getText().toString());
        added.findViewById(R.id.item_apsm_lifepaycosthome_account_constraintlayout).performClick();
        ApsmLifeSuppInfoActivity supp = Robolectric.buildActivity(ApsmLifeSuppInfoActivity.class, next(home)).setup().get();
        View button = supp.findViewById(R.id.life_pay_supp_info_btn);
        assertTrue(!button.isClickable()); // the name is still missing
        ((EditText) row(supp.findViewById(R.id.life_pay_supp_info_rv), 0).findViewById(R.id.item_apsm_supp_info_ev)).setText("李四");
        // Typing the holder's name is the only change since the last assertion, and it makes the
        // button clickable.
        assertTrue(button.isClickable());
        button.performClick();
        NewApsmLifePayActivity pay = Robolectric.buildActivity(NewApsmLifePayActivity.class, next(supp)).setup().get();
        // The digits of 88001234 sum to 8+8+0+0+1+2+3+4 = 26, so the bill is 20 + 39 = 59.00.
        assertEquals("59.00", ((TextView) pay.findViewById(R.id.new_apsm_life_pay_money_tv)).getText().toString()); // 20 + 1.5 x 26
    }

    /** Electricity is bought in any amount typed: a dot left alone in the field ("0." with its 0 deleted) is no amount. */
    @Test
    public void amountFieldLeftWithADotAloneIsNoAmount() {
        LifePayCostHomeActivity home = Robolectric.buildActivity(LifePayCostHomeActivity.class).setup().get();
        RecyclerView types = laidOut(home, R.id.activity_apsm_lifepaycosthome_foot_recycler, 3);
        row(types, 1).findViewById(R.id.item_apsm_lifepaycosthome_paymenttype_main).performClick(); // 电费
        ApsmSelectInstitutionActivity institutions = Robolectric.buildActivity(ApsmSelectInstitutionActivity.class, next(home)).setup().get();
        ListView list = institutions.findViewById(R.id.ApsmSelectInstitutionListView);
        UserCentreTest.idleUntil(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0); // 供电局
        ApsmPaymentAccountActivity account = Robolectric.buildActivity(ApsmPaymentAccountActivity.class, next(institutions)).setup().get();
        payTheAccount(account, "11002233");
        NewApsmLifePayActivity pay = Robolectric.buildActivity(NewApsmLifePayActivity.class, next(account)).setup().get();
        EditText amount = pay.findViewById(R.id.new_apsm_life_pay_input_ev);
        // The typed-amount field shows for this bill type, unlike the fixed amount of the water
        // bill above.
        assertEquals(View.VISIBLE, amount.getVisibility());
        amount.setText("."); // the field makes it "0."
        assertEquals("0.", amount.getText().toString());
        // Deleting only the leading 0 leaves the field as a lone dot.
        amount.getText().delete(0, 1); // the 0 deleted
        assertEquals(".", amount.getText().toString());
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS); // the field is read 500 ms after the last edit
        // After the delayed read, submit stays unclickable because a lone dot is taken as no
        // amount.
        assertTrue(!pay.findViewById(R.id.new_apsm_life_pay_submit_tv).isClickable());
    }

    /** Alipay's answer on the two pay screens: 8000 (still being confirmed) is no failure; 4000 is one. */
    @Test
    public void payScreensTellAPendingAlipayResultFromAFailedOne() {
        Application app = RuntimeEnvironment.getApplication();
        ApsmSelectInstitutionActivity institutions = Robolectric.buildActivity(ApsmSelectInstitutionActivity.class, // 水费 in 上海, as the city picker opens it
                new Intent(app, ApsmSelectInstitutionActivity.class).putExtra("service_type", "1").putExtra("region_id", "310100")).setup().get();
        ListView list = institutions.findViewById(R.id.ApsmSelectInstitutionListView);
        UserCentreTest.idleUntil(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Kept so that the second pay screen can be built from the same extras.
        Intent toAccount = next(institutions);
        ApsmPaymentAccountActivity account = Robolectric.buildActivity(ApsmPaymentAccountActivity.class, toAccount).setup().get();
        payTheAccount(account, "31010012345");
        Activity[] screens = {Robolectric.buildActivity(NewApsmLifePayActivity.class, next(account)).setup().get(),
                Robolectric.buildActivity(ApsmLifePayActivity.class, new Intent(toAccount).setClass(app, ApsmLifePayActivity.class).putExtra("account", "31010012345")).setup().get()};
        // codes[i] pairs with shown[i]: 8000 with the pending message and 4000 with the failure.
        String[] codes = {"8000", "4000"}, shown = {"支付结果确认中", "支付失败"};
        for (Activity screen : screens) {
            for (int i = 0; i < codes.length; i++) {
                EventBusPayAndShareBean result = new EventBusPayAndShareBean();
                result.setType(6); // as the home posts Alipay's resultStatus
                // Each event names the class of the screen it is meant for.
                result.setClassName(screen.getClass().getName());
                result.setmWechatCode(codes[i]);
                EventBus.getDefault().post(result);
                // The screen's class name is the assertion message, so a failure shows which
                // screen it came from.
                assertEquals(screen.getClass().getName(), shown[i], org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        }
    }

    /** The account number and the name 小红 typed, the agreement ticked and the next step tapped. */
    private static void payTheAccount(ApsmPaymentAccountActivity account, String number) {
        View field = row(account.findViewById(R.id.apsmPaymentAccountSecondRecyclerView), 0);
        ((EditText) field.findViewById(R.id.ApsmPaymentAccountSecondAccountNumberEd)).setText(number);
        ((EditText) field.findViewById(R.id.ApsmPaymentAccountSecondContentEd)).setText("小红");
        account.findViewById(R.id.ApsmLookLookSeeAgreementLl).performClick();
        // The main looper runs between the ticks so the next tap is taken, as in the tests above.
        ShadowLooper.idleMainLooper();
        account.findViewById(R.id.ApsmPaymentAccountNextTv).performClick();
    }

    /** A list of a screen once the answer that fills it is in, laid out as on a screen (footers included). */
    static RecyclerView laidOut(Activity screen, int id, int count) {
        View content = screen.findViewById(android.R.id.content);
        // A one-element array, because a lambda cannot assign a local variable.
        RecyclerView[] list = new RecyclerView[1];
        UserCentreTest.idleUntil(() -> {
            // Measured and laid out on every check, since the list may be inflated or filled only
            // after its answer arrives. The 4000 px height lets rows below a normal screen,
            // footers included, be laid out.
            content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            content.layout(0, 0, 1080, 4000);
            list[0] = content.findViewById(id);
            // Done only when the list exists and holds exactly count items; any other count keeps
            // the wait going.
            return list[0] != null && list[0].getAdapter().getItemCount() == count;
        });
        assertNotNull(list[0]);
        return list[0];
    }

    /** The row at a position of a list, laid out as on a screen. */
    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // layout comes first. The 4000 px height also reaches rows further down.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    /** The screen an activity opens next, once the network answer that opens it is back. */
    static Intent next(Activity from) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent, so the assignment inside the condition keeps
        // it. A second call waits for a later start.
        UserCentreTest.idleUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        return started[0];
    }
}
