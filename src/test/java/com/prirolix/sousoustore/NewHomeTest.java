/*
 * Robolectric tests that drive the app's search, service listing, order sheet, payment, booking
 * and service-class screens for one signed-in user. Before each test, the backend is started, a
 * user is signed in and a saved address is stored. After each test, the backend is stopped. Each
 * flow moves between screens by taking the Intent that a screen started, read through its shadow,
 * and building the next activity from it. Asynchronous work is awaited with
 * UserCentreTest.idleUntil on an observable condition. Results are then checked on the views and
 * on what Backend.shop() recorded, such as calls made and service orders sent.
 */
package com.prirolix.sousoustore;

import static com.prirolix.sousoustore.UserCentreTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.arrivehome.QuavaNorHomeActivity;
import com.prirolix.sousoustore.fragment.arrivehome.activity.NewRecycleHomeActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.PersonalCenterActivity;
import com.prirolix.sousoustore.fragment.arrivehome.view.BannerBaseAdapter;
import com.prirolix.sousoustore.fragment.mapfragment.activity.AppointOrderActivity;
import com.prirolix.sousoustore.fragment.mapfragment.activity.PayPrticularsActivity;
import com.prirolix.sousoustore.fragment.mapfragment.activity.SuccessfulAppointmentActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.InServiceActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.AppointSucActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.SendOrderActivity;
import com.prirolix.sousoustore.fragment.secondfragment.SecondHomePagerActivity;
import com.prirolix.sousoustore.fragment.secondfragment.activity.EditServiceTypeActivity;
import com.prirolix.sousoustore.fragment.secondfragment.activity.SpecialThirhActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.SendOrderTrueActivity;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.SearchStoreActivity;
import com.prirolix.sousoustore.newhome.searchactivity.InSearchActivity;
import com.prirolix.sousoustore.newhome.searchactivity.LookMoreActivity;
import com.prirolix.sousoustore.newhome.searchactivity.NewOrderSheetActivity;
import com.prirolix.sousoustore.view.XListView;
import com.sdu.didi.openapi.DiDiWebActivity;
import com.prirolix.sousoustore.view.testwheel.WheelViewTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.xutils.x;

/** The map home's search, a class's "more results" and a reserved home-service order, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class NewHomeTest {
    /**
     * Set in signIn before every test. It is used to build intents, grant permissions and reach
     * the location manager and popup shadows.
     */
    private Application app;

    /**
     * Order matters here: the backend is started before any screen is built, and xUtils is
     * initialised with the application before a screen can make requests through it. The saved
     * address and real coordinates set below are what the order sheet later shows and sends.
     */
    @Before
    public void signIn() {
        FreshProcess.start();
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        x.Ext.init(app);
        // Registers an Android log adapter so the Logger calls made by the screens write to the
        // log during tests.
        com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());
        // Signs in the account whose phone number later appears in the Didi page request and whose
        // name is used by the backend's user lookup.
        UserCentreTest.signIn(app, "13800138000", "小明");
        // The street address is what the order sheet shows in its location row. The detail address
        // is what a reserved order sends as "address": "3单元501" rather than "幸福路10号".
        ShowGuideEntity place = ShowGuideEntity.getGuideEntity(app);
        place.SethUserAddress("幸福路10号");
        place.SetRealDetialsAddress("3单元501");
        // The real coordinates are set as strings, as the entity stores them.
        place.SetRelLatitude("39.915");
        place.SetRelLongitude("116.404");
    }

    /**
     * Stops the backend started in signIn, so each test's start is paired with a stop.
     */
    @After
    public void stop() {
        Backend.stop();
    }

    /**
     * Collects the text of each service row in a ListView. Each row is built anew with getView(i,
     * null, list), so rows need not be laid out on screen. Rows without the inserch_item_tv view,
     * such as a header or footer, are skipped. The returned size therefore counts services only:
     * 10 after the first page and 12 after the second in the look-more test.
     */
    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Guards the cast and getText against rows that lack the service-name view.
            if (row.findViewById(R.id.inserch_item_tv) != null) {
                out.add(((TextView) row.findViewById(R.id.inserch_item_tv)).getText().toString());
            }
        }
        return out;
    }

    /**
     * The search entry screen forwards straight to the store search screen. The test takes that
     * started Intent and builds the search screen from it, so the screen gets whatever extras the
     * entry screen put in.
     */
    @Test
    public void searchWordListsMatchingStores() {
        InSearchActivity entry = Robolectric.buildActivity(InSearchActivity.class).setup().get();
        Intent open = shadowOf(entry).getNextStartedActivity();
        assertEquals(SearchStoreActivity.class.getName(), open.getComponent().getClassName());
        // Built with the forwarded Intent; the search word is then typed into its text field.
        SearchStoreActivity search = Robolectric.buildActivity(SearchStoreActivity.class, open).setup().get();
        ((EditText) search.findViewById(R.id.in_search_editext)).setText("牛奶");
        ListView stores = search.findViewById(R.id.storeListView);
        // The list is filled once the search answer comes back, so this waits until it is visible,
        // has an adapter and has rows.
        idleUntil(() -> stores.getVisibility() == View.VISIBLE && stores.getAdapter() != null && stores.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, stores.getVisibility());
        // the list's header and footer rows aside, the one store selling 牛奶
        assertEquals(1, stores.getAdapter().getCount() - stores.getHeaderViewsCount() - stores.getFooterViewsCount());
    }

    /**
     * Opens the "more" list for class service_id 1 with an empty industry list, then loads a
     * second page. It then checks that tapping a row opens the order sheet carrying that service's
     * name and key.
     */
    @Test
    public void lookMoreListsTheClassServicesPageByPage() {
        // Extras the screen reads: the class's industry list (empty here), its service id, its
        // title and a label.
        Intent intent = new Intent(app, LookMoreActivity.class).putExtra("industryList", new ArrayList<Map<String, String>>())
                .putExtra("service_id", "1").putExtra("data_title", "家政服务").putExtra("label", "保洁");
        LookMoreActivity more = Robolectric.buildActivity(LookMoreActivity.class, intent).setup().get();
        ListView list = more.findViewById(R.id.listView);
        // The first page holds ten services; the first one listed is "日常保洁".
        idleUntil(() -> names(list).size() == 10);
        List<String> shown = names(list);
        assertEquals(10, shown.size());
        assertEquals("日常保洁", shown.get(0));
        // the next page holds the class's last two services
        more.onLoadMore();
        idleUntil(() -> names(list).size() == 12);
        assertEquals("宠物寄养", names(list).get(11));

        // a service row opens its order sheet
        list.performItemClick(null, 2, 0); // the header is row 0
        // With the header at position 0, position 2 is the second service. That service is "深度保洁",
        // with key "1_2", which the sheet receives as "item" and "type".
        Intent sheet = shadowOf(more).getNextStartedActivity();
        assertEquals(NewOrderSheetActivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals("深度保洁", sheet.getStringExtra("item"));
        assertEquals("1_2", sheet.getStringExtra("type"));
    }

    /**
     * A reserved order from the order sheet is followed from the time picked to the success
     * screen. It is then shown in the appointments list and on an unpaid bill, cancelled, and
     * finally refused by the bill screen.
     */
    @Test
    public void reservedOrderIsSentAndCancelled() throws InterruptedException {
        // Contacts permission is granted before the sheet is built, as in every order-sheet test
        // here that sends an order.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Location here = new Location(LocationManager.NETWORK_PROVIDER); // the order sheet asks for a network fix
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        // A last known network location is given, so the sheet's location step succeeds. Without
        // it, as in the tests below, the sheet shows its location-failed toast.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        Intent intent = new Intent(app, NewOrderSheetActivity.class).putExtra("type", "1_2").putExtra("item", "深度保洁");
        NewOrderSheetActivity sheet = Robolectric.buildActivity(NewOrderSheetActivity.class, intent).setup().get();
        // The sheet asks the backend for nearby people once it is located. Seeing that call
        // recorded means the sheet's start-up requests have gone out.
        idleUntil(() -> Backend.shop().calls.contains("indexmap/index_driver"));
        // The location row shows the saved street address from signIn, not the coordinates of the
        // fix.
        assertEquals("幸福路10号", ((TextView) sheet.findViewById(R.id.order_sheet_gps_text)).getText().toString());

        // tomorrow 10:30 on the time wheels
        sheet.findViewById(R.id.order_sheet_time_rl).performClick();
        // Tapping the time row opens a popup with three wheels.
        View wheels = shadowOf(app).getLatestPopupWindow().getContentView();
        ((WheelViewTest) wheels.findViewById(R.id.provinceView)).setCurrentItem(1);
        ((WheelViewTest) wheels.findViewById(R.id.cityView)).setCurrentItem(10);
        ((WheelViewTest) wheels.findViewById(R.id.districtView)).setCurrentItem(3);
        // Indexes 1, 10 and 3 on the three wheels read back as " 明天 10:30", with a leading space.
        // Confirming the choice writes that text into the sheet's time row.
        wheels.findViewById(R.id.btn_myinfo_sure).performClick();
        assertEquals(" 明天 10:30", ((TextView) sheet.findViewById(R.id.order_sheet_time_text)).getText().toString());
        View reserve = sheet.findViewById(R.id.order_sheet_yuyue);
        // The reserve button is visible once a time is chosen, and it is the button tapped next.
        assertEquals(View.VISIBLE, reserve.getVisibility());

        Thread.sleep(1100); // past the screen's double-tap guard (wall-clock time)
        // Without the sleep above, this tap could land inside the guard window and be ignored.
        reserve.performClick();
        // peekNextStartedActivity leaves the Intent queued, so the following
        // getNextStartedActivity still returns it.
        idleUntil(() -> shadowOf(sheet).peekNextStartedActivity() != null);
        Intent done = shadowOf(sheet).getNextStartedActivity();
        assertEquals(SuccessfulAppointmentActivity.class.getName(), done.getComponent().getClassName());
        // The sheet finishes itself after opening the success screen.
        assertTrue(sheet.isFinishing());
        // The order as the backend stored it: "voiceret" holds the service name and "key" holds
        // the service key. "address" holds the detail address, not the street.
        Map<String, String> sent = Backend.shop().serviceOrdersSent().get(0);
        assertEquals("深度保洁", sent.get("voiceret"));
        assertEquals("1_2", sent.get("key"));
        assertEquals("3单元501", sent.get("address"));
        // The date part of "ytime" depends on the day the test runs, so only the time suffix is
        // checked. The value is passed as the failure message so it shows when the check fails.
        assertTrue(sent.get("ytime"), sent.get("ytime").endsWith(" 10:30"));
        // The success screen receives the backend's order id as "order_id".
        assertEquals(sent.get("orderrobid"), done.getStringExtra("order_id"));

        // listed among the appointments, as the map's floating button opens them
        AppointOrderActivity appointments = Robolectric.buildActivity(AppointOrderActivity.class, new Intent(app, AppointOrderActivity.class)).setup().get();
        // The appointments screen is opened without extras and lists the signed-in user's reserved
        // orders.
        XListView rows = appointments.findViewById(R.id.lv_appoint_list);
        idleUntil(() -> rows.getAdapter().getCount() == 3); // header, the order, footer
        // Position 1 is the order row, between the header and the footer.
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("深度保洁", ((TextView) row.findViewById(R.id.tv_order_content)).getText().toString());
        // Tapping the order row reopens the success screen for the same order id.
        rows.performItemClick(row, 1, 1);
        Intent again = shadowOf(appointments).getNextStartedActivity();
        assertEquals(SuccessfulAppointmentActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(sent.get("orderrobid"), again.getStringExtra("order_id"));


        // its bill, opened as the push for an order to pay opens it: nobody took it yet; the balance shows, with WeChat asked; the order stays unpaid
        Backend.shop().records.book(Backend.shop().users.get("13800138000"), "充值", 100.0);
        // Only the order id is passed, as the push for an order to pay opens the bill.
        Intent bill = new Intent(app, PayPrticularsActivity.class).putExtra("order_id", sent.get("orderrobid"));
        // The controller is kept so the screen can be paused and resumed later, as it would be on
        // returning from the payment app.
        ActivityController<PayPrticularsActivity> paying = Robolectric.buildActivity(PayPrticularsActivity.class, bill).setup();
        PayPrticularsActivity pay = paying.get();
        TextView amount = pay.findViewById(R.id.paydata_money_text);
        // The amount appears once the bill is loaded from the backend; "50.00" is the price the
        // backend returns for this order.
        idleUntil(() -> "50.00".contentEquals(amount.getText()));
        assertEquals("50.00", amount.getText().toString());
        // The person's name is empty because nobody has taken the order yet.
        assertEquals("", ((TextView) pay.findViewById(R.id.pay_memberserve_name_text)).getText().toString());
        assertEquals("100.00", ((TextView) pay.findViewById(R.id.tvAccountBalance)).getText().toString());
        // Picks WeChat as the payment method before confirming payment.
        pay.findViewById(R.id.pay_order_weixinpay_linear).performClick();
        pay.findViewById(R.id.ture_pay_btn).performClick();
        // Waits both for the order to read unpaid and for the screen's progress dialog to close.
        // Together these mean the payment request was answered.
        idleUntil(() -> "unpaid".equals(sent.get("pay")) && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); // and its answer came
        assertEquals("unpaid", sent.get("pay"));
        paying.pause().resume(); // back from WeChat, which answered nothing
        // With no answer from the payment app, the bill screen stays open and starts nothing.
        assertTrue(!pay.isFinishing());
        assertEquals(null, shadowOf(pay).getNextStartedActivity());

        // cancelled from the success screen
        SuccessfulAppointmentActivity appointment = Robolectric.buildActivity(SuccessfulAppointmentActivity.class, done).setup().get();
        // The success screen shows the service name of the order it was opened with.
        assertEquals("深度保洁", ((TextView) appointment.findViewById(R.id.subscribe_service_entry_content)).getText().toString());
        TextView cancel = appointment.findViewById(R.id.tv_right);
        // Advances the main looper by 100 ms so any short delayed post on the screen has run
        // before the cancel button's visibility is checked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        // The confirm dialog is reached through the screen's cacelDialog field. Its OK button
        // sends the cancellation.
        appointment.cacelDialog.findViewById(R.id.btnDialogOk).performClick();
        idleUntil(appointment::isFinishing);
        assertTrue(appointment.isFinishing());
        // A cancelled order has status "-1" in the backend's record, which the map returned
        // earlier still reflects.
        assertEquals("-1", sent.get("status"));

        // its bill, as the push for an order to pay opens it, now refused: nothing to pay
        PayPrticularsActivity refused = Robolectric.buildActivity(PayPrticularsActivity.class,
                new Intent(app, PayPrticularsActivity.class).putExtra("order_id", sent.get("orderrobid"))).setup().get();
        // Opening the bill of the cancelled order ends in a toast saying the order is cancelled.
        idleUntil(() -> "订单已取消".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("订单已取消", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // No amount is shown, as there is nothing to pay.
        assertEquals("", ((TextView) refused.findViewById(R.id.paydata_money_text)).getText().toString());
    }

    /** A reservation with no address (none saved, no location fix) is not sent until one is picked. */
    @Test
    public void reservationWaitsForAnAddress() throws InterruptedException {
        // Granted as in the other order-sheet tests. No last known location is set here, so
        // locating fails.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Clears the saved street address, so neither a saved address nor a fix is available.
        ShowGuideEntity.getGuideEntity(app).SethUserAddress("");
        Intent intent = new Intent(app, NewOrderSheetActivity.class).putExtra("type", "1_2").putExtra("item", "深度保洁");
        NewOrderSheetActivity sheet = Robolectric.buildActivity(NewOrderSheetActivity.class, intent).setup().get();
        // The location-failed toast shows that the sheet tried to locate and found no fix.
        idleUntil(() -> "定位失败,请重新定位".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())); // no last known location
        sheet.findViewById(R.id.order_sheet_time_rl).performClick();
        // Only the first two wheels are set; the third keeps its initial item.
        View wheels = shadowOf(app).getLatestPopupWindow().getContentView();
        ((WheelViewTest) wheels.findViewById(R.id.provinceView)).setCurrentItem(1);
        ((WheelViewTest) wheels.findViewById(R.id.cityView)).setCurrentItem(10);
        wheels.findViewById(R.id.btn_myinfo_sure).performClick();
        Thread.sleep(1100); // past the screen's double-tap guard (wall-clock time)
        // Each tap is preceded by a sleep past the guard; a tap within it would be ignored.
        sheet.findViewById(R.id.order_sheet_yuyue).performClick();
        // With no address, the reserve tap only shows the pick-an-address toast and starts
        // nothing.
        assertEquals("请选择地址", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(sheet).getNextStartedActivity());

        // an address picked: the reservation goes out, as a reservation
        Thread.sleep(1100);
        // Tapping the location row starts the address picker. Its started Intent is answered below
        // with a result, as the picker would return it.
        sheet.findViewById(R.id.order_sheet_gps_rl).performClick();
        // The result carries coordinates, a street address and a detail address. The sheet then
        // treats the address as chosen.
        shadowOf(sheet).receiveResult(shadowOf(sheet).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("lat", 39.92).putExtra("lng", 116.41).putExtra("address", "幸福路12号").putExtra("details_address", "2单元301"));
        // Sleeps again, since the address tap also started the guard window.
        Thread.sleep(1100);
        sheet.findViewById(R.id.order_sheet_yuyue).performClick();
        idleUntil(() -> shadowOf(sheet).peekNextStartedActivity() != null);
        assertEquals(SuccessfulAppointmentActivity.class.getName(), shadowOf(sheet).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> sent = Backend.shop().serviceOrdersSent().get(0);
        // The detail address from the picker result is what the order sends as "address".
        assertEquals("2单元301", sent.get("address"));
        // "order_type" "0" marks the order as a reservation rather than an immediate order.
        assertEquals("0", sent.get("order_type"));
    }

    /** A sheet closed while its location is still failing looks for it no more. */
    @Test
    public void closedOrderSheetStopsLocating() {
        // No last known location is set, so the sheet keeps failing to locate.
        ActivityController<NewOrderSheetActivity> sheet = Robolectric.buildActivity(NewOrderSheetActivity.class,
                new Intent(app, NewOrderSheetActivity.class).putExtra("type", "1_2").putExtra("item", "深度保洁")).setup();
        idleUntil(() -> "定位失败,请重新定位".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())); // no last known location
        // Takes the sheet through pause, stop and destroy, as closing the screen does.
        sheet.pause().stop().destroy();
        // Clears the toasts already shown, so the count below covers only what comes after the
        // sheet is destroyed.
        org.robolectric.shadows.ShadowToast.reset();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS); // three of its 10-second scans
        // No toast in 30 seconds of looper time means no location-failed message was raised after
        // destroy.
        assertEquals(0, org.robolectric.shadows.ShadowToast.shownToastCount());
    }

    /**
     * The services home loads banners and modules. Its first module opens the services map home,
     * which reports three businesses nearby.
     */
    @Test
    public void servicesHomeShowsBannersModulesAndNearbyPeople() {
        // Gives the app location permissions and a network fix before the home is built.
        locatedNearTheServices();
        // as the hand-book page opens it
        NewRecycleHomeActivity home = Robolectric.buildActivity(NewRecycleHomeActivity.class, new Intent(app, NewRecycleHomeActivity.class)).setup().get();
        GridView modules = home.findViewById(R.id.home_gridview);
        // The banner container's first child is its ViewPager.
        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.bannerView)).getChildAt(0);
        // Compares getRealCount rather than getCount on the banner adapter. The wait ends once
        // both the modules and at least one banner have arrived.
        idleUntil(() -> modules.getAdapter() != null && ((BannerBaseAdapter<?>) banners.getAdapter()).getRealCount() > 0);
        assertEquals(2, ((BannerBaseAdapter<?>) banners.getAdapter()).getRealCount()); // one for each service class
        // Four modules are listed; the first is "到家服务".
        assertEquals(4, modules.getAdapter().getCount());
        View first = modules.getAdapter().getView(0, null, modules);
        assertEquals("到家服务", ((TextView) first.findViewById(R.id.item_name)).getText().toString());

        // the services module opens the services home with its map
        modules.performItemClick(first, 0, 0);
        // The first module's tap starts the services map home; the test builds it from that
        // Intent.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(QuavaNorHomeActivity.class.getName(), open.getComponent().getClassName());
        QuavaNorHomeActivity services = Robolectric.buildActivity(QuavaNorHomeActivity.class, open).setup().get();
        TextView count = services.findViewById(R.id.arrive_hp_number_driver);
        // Waits for the count text to include 3, then checks the whole sentence.
        idleUntil(() -> count.getText().toString().contains("3"));
        assertEquals("附近共有3个商家", count.getText().toString());
    }

    /** A user who let the app locate him, last located by the network near the stand-in's services. */
    private void locatedNearTheServices() {
        // Both coarse and fine location are granted, so the screens may locate.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        // The fix is given to the network provider, which is what the screens ask for.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    /** The services home gone, its notice about the people nearby turns no more. */
    @Test
    public void servicesHomeGoneStopsTurningItsNotice() {
        // The home is built through a controller so it can be destroyed below.
        locatedNearTheServices();
        ActivityController<NewRecycleHomeActivity> home = Robolectric.buildActivity(NewRecycleHomeActivity.class, new Intent(app, NewRecycleHomeActivity.class)).setup();
        // The notice is a TextSwitcher that turns between texts about the people nearby.
        android.widget.TextSwitcher notice = home.get().findViewById(R.id.tv_notice);
        // Waits until the current notice view has text, so turning has started.
        idleUntil(() -> ((TextView) notice.getCurrentView()).getText().length() > 0);
        home.pause().stop().destroy();
        // The child shown at destroy time is remembered. Three seconds of looper time later it
        // must be unchanged.
        int shown = notice.getDisplayedChild();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // its next turn
        assertEquals(shown, notice.getDisplayedChild());
    }

    /** Made anew (the phone turned), the services home listens to the battery once: the screen gone lets go of its listener. */
    @Test
    public void servicesHomeMadeAnewListensToTheBatteryOnce() {
        // No location is given here; the check is only about receiver registration.
        ActivityController<NewRecycleHomeActivity> home = Robolectric.buildActivity(NewRecycleHomeActivity.class, new Intent(app, NewRecycleHomeActivity.class)).setup();
        // Recreates the activity, as a rotation does: the old instance is destroyed and a new one
        // created.
        home.recreate();
        // Exactly one battery receiver remains registered. This means the new instance registered
        // once and the destroyed one unregistered its own.
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).size());
    }

    /** The services home, opened by the start advert page's back: 加号 drops the entries served under its top bar; a store's entry opens the store's page. */
    @Test
    public void addButtonListsTheEntriesAndOpensAStorePage() {
        // Opens the advert web page with "is_from" set to the logo screen's value. Its back button
        // is what opens the services home.
        Activity advert = Robolectric.buildActivity(com.prirolix.sousoustore.webview.HandBookWebview.class, new Intent(app, com.prirolix.sousoustore.webview.HandBookWebview.class)
                .putExtra("url", "https://www.shopapp.example/store/101").putExtra("is_from", "logoActivity")).setup().get(); // as LogoActivity's advert opens it
        advert.findViewById(R.id.back_ll).performClick();
        // The services home is built from the Intent that the advert's back button started.
        NewRecycleHomeActivity home = (NewRecycleHomeActivity) Robolectric.buildActivity(NewRecycleHomeActivity.class, shadowOf(advert).getNextStartedActivity()).setup().get();
        // The add button opens a popup listing the entries served under the top bar.
        home.findViewById(R.id.home_add_bg).performClick();
        ListView entries = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.home_app_listview);
        // The entries arrive from the backend, so this waits until the list has rows.
        idleUntil(() -> entries.getAdapter().getCount() > 0);
        List<String> names = new ArrayList<>();
        // Reads each entry's name from a freshly built row view.
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            names.add(((TextView) entries.getAdapter().getView(i, null, entries).findViewById(R.id.home_app_list_entrance)).getText().toString());
        }
        // Seven entries are expected, in this order.
        assertEquals(java.util.Arrays.asList("鲜果小铺", "便民超市", "街角快餐", "看家宝", "搜搜配送", "上门服务", "商家入驻"), names);
        // Position 1 is the second entry, "便民超市". Its tap opens the banner web page with that
        // store's link and name.
        entries.performItemClick(null, 1, 1);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(com.prirolix.sousoustore.webview.BannerActivityWebview.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.shopapp.example/store/102", page.getStringExtra("url"));
        assertEquals("便民超市", page.getStringExtra("title"));

        home.findViewById(R.id.home_mine_bg).performClick(); // the signed-in user's avatar: the personal centre
        // The avatar opens the personal centre for the signed-in user.
        Intent mine = shadowOf(home).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), mine.getComponent().getClassName());
        // The personal centre is only set up here; the test passes if this completes without
        // throwing.
        Robolectric.buildActivity(PersonalCenterActivity.class, mine).setup();
    }

    /** The service classes page, opened on its travel category, with the user placed and no Didi page asked yet. */
    private SecondHomePagerActivity travelServices() {
        // Sets the plain latitude and longitude, which the class page and its maps read, unlike
        // the real coordinates set in signIn.
        ShowGuideEntity place = ShowGuideEntity.getGuideEntity(app);
        place.SetLatitude("39.915");
        place.SetLongitude("116.404");
        // pagesAsked is static, so it is cleared here. Counts checked afterwards then cover only
        // this test's Didi page requests.
        DiDiWebActivity.pagesAsked.clear();
        // The "item" extra selects the travel category when the page opens.
        return Robolectric.buildActivity(SecondHomePagerActivity.class,
                new Intent(app, SecondHomePagerActivity.class).putExtra("item", "出行服务")).setup().get();
    }

    /** The entries of the first class on the service classes page, once its classes came. */
    private static GridView firstClassEntries(SecondHomePagerActivity page) {
        // The right side of the class page is an expandable list whose children hold the entry
        // grids.
        ExpandableListView groups = page.findViewById(R.id.category_right_gdvv);
        // The adapter is set once the classes come back.
        idleUntil(() -> groups.getExpandableListAdapter() != null);
        // Builds the first group's first child view and takes its grid. The grid has the same id,
        // right_tv, that the entry names use inside it.
        GridView entries = (GridView) groups.getExpandableListAdapter().getChildView(0, 0, true, null, groups).findViewById(R.id.right_tv);
        return entries;
    }

    @Test
    public void didiEntryOpensTheDidiRidePage() {
        // Builds the class page on its travel category, with pagesAsked cleared.
        SecondHomePagerActivity page = travelServices();
        GridView entries = firstClassEntries(page);
        // The first entry of the first travel class is "滴滴出行".
        assertEquals("滴滴出行", ((TextView) entries.getAdapter().getView(0, null, entries).findViewById(R.id.right_tv)).getText().toString());
        entries.performItemClick(null, 0, 0);
        // One tap asks for one Didi page, and the request carries the signed-in user's phone
        // number.
        assertEquals(1, DiDiWebActivity.pagesAsked.size());
        assertEquals("13800138000", DiDiWebActivity.pagesAsked.get(0).get("phone"));
    }

    /** On a travel service's map, the ride-hailing entry tapped is the one its centre button orders: Didi's ride page. */
    @Test
    public void mapOrdersTheRideHailingEntryTapped() {
        // Builds the travel category page again, with a fresh pagesAsked list.
        SecondHomePagerActivity page = travelServices();
        GridView entries = firstClassEntries(page);
        entries.performItemClick(null, 1, 1); // 代驾: its map, 滴滴出行 beside it
        // The map for the tapped entry is built from the Intent that the class page started.
        SpecialThirhActivity map = Robolectric.buildActivity(SpecialThirhActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        android.widget.AdapterView<?> services = map.findViewById(R.id.specia_thirh_service_three);
        View centre = map.findViewById(R.id.specia_thirh_center_fasten);
        // The map lists two ride-hailing services, and its centre button becomes clickable once
        // its people arrive.
        idleUntil(() -> services.getAdapter().getCount() == 2 && centre.isClickable());
        services.performItemClick(null, 1, 1); // 滴滴出行
        idleUntil(centre::isClickable); // its people came
        // With "滴滴出行" selected, the centre button asks for the Didi page rather than opening the
        // map's own order flow.
        centre.performClick();
        // Exactly one Didi page request is recorded after the centre tap.
        assertEquals(1, DiDiWebActivity.pagesAsked.size());
    }

    @Test
    public void serviceClassesPageIsShownAgainAfterARotation() {
        // Opened on the travel category, then recreated.
        ActivityController<SecondHomePagerActivity> classes = Robolectric.buildActivity(SecondHomePagerActivity.class,
                new Intent(app, SecondHomePagerActivity.class).putExtra("item", "出行服务")).setup();
        classes.recreate(); // as a rotation does, with its list page restored
        // The entries are read from the recreated instance, so the first class must have been
        // shown again after recreation.
        GridView entries = firstClassEntries(classes.get());
        assertEquals("滴滴出行", ((TextView) entries.getAdapter().getView(0, null, entries).findViewById(R.id.right_tv)).getText().toString());
    }

    /**
     * First an immediate order is called from the order sheet. Then the services home's
     * all-classes tab and its orders tab are checked, including the tab's order count.
     */
    @Test
    public void servicesHomeTabsListAllClassesAndTheUsersOrders() throws InterruptedException {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        ShowGuideEntity.getGuideEntity(app).SetLatitude("39.915"); // the last fix the services home's map starts from
        ShowGuideEntity.getGuideEntity(app).SetLongitude("116.404");
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        // The network fix lets the order sheet locate before the order is called.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        // an immediate order for 家电维修, called from its order sheet
        NewOrderSheetActivity sheet = Robolectric.buildActivity(NewOrderSheetActivity.class,
                new Intent(app, NewOrderSheetActivity.class).putExtra("type", "2_3").putExtra("item", "家电维修")).setup().get();
        // Waits for the nearby-people request, as in the reservation test, before tapping.
        idleUntil(() -> Backend.shop().calls.contains("indexmap/index_driver"));
        Thread.sleep(1100); // past the screen's double-tap guard (wall-clock time)
        // The phone button sends an immediate order instead of a reservation.
        sheet.findViewById(R.id.order_sheet_phone).performClick();
        // Waits until the backend has recorded the order.
        idleUntil(() -> !Backend.shop().serviceOrdersSent().isEmpty());

        // Built without an Intent, so it opens on its default tab.
        QuavaNorHomeActivity home = Robolectric.buildActivity(QuavaNorHomeActivity.class).setup().get();
        // 全部分类: every class with its services
        home.findViewById(R.id.arrivehome_classify).performClick();
        // The all-classes tab shows an expandable list of classes, each with its services in a
        // grid.
        ExpandableListView classes = home.findViewById(R.id.arrvie_classify_expandablelistview);
        idleUntil(() -> classes.getExpandableListAdapter() != null);
        // Two classes are listed. The second, at group index 1, holds five services.
        assertEquals(2, classes.getExpandableListAdapter().getGroupCount());
        GridView repairs = (GridView) classes.getExpandableListAdapter().getChildView(1, 0, true, null, classes).findViewById(R.id.child_gridview);
        assertEquals(5, repairs.getAdapter().getCount());
        // Position 2 in the second class is "家电维修"; tapping it starts a screen that receives it as
        // "item".
        repairs.performItemClick(null, 2, 2);
        assertEquals("家电维修", shadowOf(home).getNextStartedActivity().getStringExtra("item"));

        // 我的订单: the waiting order, counted on the tab
        home.findViewById(R.id.arrivehome_orderlist).performClick();
        // The orders tab lists the user's orders, with a header and a footer around them.
        XListView orders = home.findViewById(R.id.order_lv);
        idleUntil(() -> orders.getAdapter().getCount() == 3); // header, the order, footer
        View row = orders.getAdapter().getView(1, null, orders);
        // The order sent above is not finished, so its row reads "未完成".
        assertEquals("未完成", ((TextView) row.findViewById(R.id.order_status)).getText().toString());
        assertEquals("家电维修", ((TextView) row.findViewById(R.id.service_tv)).getText().toString());
        // The tab's count shows one waiting order once the orders are loaded.
        idleUntil(() -> "1".contentEquals(((TextView) home.findViewById(R.id.order_num_tv)).getText()));
        assertEquals("1", ((TextView) home.findViewById(R.id.order_num_tv)).getText().toString());
    }

    /** An order turned into a booking (AppointSucActivity, as SendOrderActivity opens it): 取消预约, confirmed, cancels that order. */
    @Test
    public void bookedOrderIsCancelledFromItsScreen() {
        // Creates the order in the backend from key/value pairs. The returned map is read after
        // cancelling, so it reflects the backend's record.
        Map<String, String> sent = UserCentreTest.serviceOrder("orderrobid", "8201", "user", "13800138000", "key", "1_2", "status", "0", "ytime", "");
        InfoEntity.getInfoEntity(app).setOrderrobid("8201"); // as SendOrderActivity holds the order it waits on
        InfoEntity.getInfoEntity(app).setRealOrderId("8201"); // and its poll's answer stores
        // "isFrom" tells the booking screen which screen opened it.
        AppointSucActivity booked = Robolectric.buildActivity(AppointSucActivity.class, new Intent(app, AppointSucActivity.class)
                .putExtra("voiceret", "深度保洁").putExtra("stime", "09:00").putExtra("isFrom", "sendorderactivity")).setup().get();
        // The right-hand title button opens the cancel dialog, and its OK button sends the
        // cancellation.
        booked.findViewById(R.id.tv_right).performClick();
        booked.cacelDialog.findViewById(R.id.btnDialogOk).performClick();
        idleUntil(booked::isFinishing);
        assertTrue(booked.isFinishing());
        // The cancellation sets the order's status in the backend to "-1".
        assertEquals("-1", sent.get("status"));
    }

    @Test
    public void immediateOrderOffersTheNearbyPeopleAndOneIsChosen() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        // Service key "1_5", "开荒保洁", is the service whose nearby people the backend offers.
        NewOrderSheetActivity sheet = Robolectric.buildActivity(NewOrderSheetActivity.class,
                new Intent(app, NewOrderSheetActivity.class).putExtra("type", "1_5").putExtra("item", "开荒保洁")).setup().get();
        idleUntil(() -> Backend.shop().calls.contains("indexmap/index_driver"));
        Thread.sleep(1100); // past the screen's double-tap guard (wall-clock time)
        // The phone button sends the immediate order and opens the waiting screen.
        sheet.findViewById(R.id.order_sheet_phone).performClick();
        idleUntil(() -> shadowOf(sheet).peekNextStartedActivity() != null);
        // The waiting screen is built from the Intent that the sheet started.
        SendOrderActivity waiting = Robolectric.buildActivity(SendOrderActivity.class, shadowOf(sheet).getNextStartedActivity()).setup().get();
        // nobody takes it within the recommended minute: the people near it are offered
        ViewPager cards = waiting.findViewById(R.id.viewpager);
        // Runs at most 70 one-second looper steps and stops as soon as the cards are laid out.
        for (int s = 0; s < 70 && (cards.getAdapter() == null || cards.getChildCount() == 0); s++) { // the cards, laid out
            // Remembers the current poll request object; a different object later means the screen
            // asked again.
            Object asked = poll(waiting);
            InfoEntity.getInfoEntity(app).setDriver_mobile(null); // each answer to a poll sets it
            // Advances looper time by one second, which is when the screen may ask again.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // the screen acts on a poll's answer only in the second it asked: take it before the next tick
            for (long end = System.currentTimeMillis() + 10_000; poll(waiting) != asked
                    && InfoEntity.getInfoEntity(app).getDriver_mobile() == null && System.currentTimeMillis() < end; ) {
                // A short real-time sleep lets a background answer arrive. The inner wait ends
                // when a new poll appears, when an answer sets the driver mobile, or after ten
                // seconds of wall-clock time.
                Thread.sleep(5);
                ShadowLooper.idleMainLooper(); // what is due now; the clock stays
            }
        }
        idleUntil(() -> cards.getAdapter() != null && cards.getChildCount() > 0); // the recommended list's answer, when it came after the last second above
        // the three people near; the screen appends each answer it takes, so a second poll answered in that second adds them again
        assertEquals(0, cards.getAdapter().getCount() % 3);
        assertTrue(cards.getChildAt(0).findViewById(R.id.call_merchant_btn).getHeight() > 0); // 联系TA, on the card
        // Calls the first card's person, and the dialog's OK button confirms the choice.
        cards.getChildAt(0).findViewById(R.id.call_merchant_btn).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_Ok).performClick();
        idleUntil(() -> shadowOf(waiting).peekNextStartedActivity() != null);
        // Choosing a person opens the in-service screen.
        assertEquals(InServiceActivity.class.getName(), shadowOf(waiting).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> sent = Backend.shop().serviceOrdersSent().get(0);
        // The order records the chosen person's name.
        assertEquals("开荒保洁服务人员901", sent.get("driver_name"));

        // its bill, as the push for an order to pay opens it: the person chosen; Alipay is asked and cancels, the order stays unpaid
        PayPrticularsActivity pay = Robolectric.buildActivity(PayPrticularsActivity.class,
                new Intent(app, PayPrticularsActivity.class).putExtra("order_id", sent.get("orderrobid"))).setup().get();
        // The bill loads the person from the order, so this waits until the name is filled in.
        TextView person = pay.findViewById(R.id.pay_memberserve_name_text);
        idleUntil(() -> person.getText().length() > 0);
        assertEquals("开荒保洁服务人员901", person.getText().toString());
        // Picks Alipay before confirming payment.
        pay.findViewById(R.id.pay_order_alipay_linear).performClick();
        pay.findViewById(R.id.ture_pay_btn).performClick();
        // The payment ends with a user-cancelled toast, and the backend still has the order
        // unpaid.
        idleUntil(() -> "用户取消".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("用户取消", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("unpaid", sent.get("pay"));
    }

    @Test
    public void classPageServiceShowsItsPeopleAndIsOrdered() {
        // Sets the plain coordinates that the class page and its map read.
        ShowGuideEntity.getGuideEntity(app).SetLatitude("39.915");
        ShowGuideEntity.getGuideEntity(app).SetLongitude("116.404");
        // the service classes page: 深度保洁 tapped in 家政服务
        SecondHomePagerActivity page = Robolectric.buildActivity(SecondHomePagerActivity.class,
                new Intent(app, SecondHomePagerActivity.class).putExtra("item", "家政服务")).setup().get();
        // Position 1 in the first 家政服务 class is "深度保洁"; tapping it opens that service's map.
        GridView entries = firstClassEntries(page);
        entries.performItemClick(null, 1, 1);
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(SpecialThirhActivity.class.getName(), open.getComponent().getClassName());

        // its map: the class's services, the tapped one chosen, and the three people offering it
        SpecialThirhActivity map = Robolectric.buildActivity(SpecialThirhActivity.class, open).setup().get();
        // The centre text shows how many people offer the chosen service.
        TextView people = map.findViewById(R.id.specia_thirh_locatin_text_center);
        idleUntil(() -> "3".contentEquals(people.getText()) && Backend.shop().calls.contains("fansclick/index")); // the click count, asked beside the people
        assertEquals("3", people.getText().toString());
        // The map stores the tapped service's name as the selected service.
        assertEquals("深度保洁", InfoEntity.getInfoEntity(app).getSelectClassifyItem());
        assertTrue(Backend.shop().calls.contains("fansclick/index"));

        // one tap orders it on the confirm screen
        map.findViewById(R.id.specia_thirh_center_fasten).performClick();
        // The centre button opens the order confirm screen.
        Intent confirm = shadowOf(map).getNextStartedActivity();
        assertEquals(SendOrderTrueActivity.class.getName(), confirm.getComponent().getClassName());
        SendOrderTrueActivity send = Robolectric.buildActivity(SendOrderTrueActivity.class, confirm).setup().get();
        // The send button places the order and opens the waiting screen.
        send.findViewById(R.id.send_order_btn).performClick();
        idleUntil(() -> shadowOf(send).peekNextStartedActivity() != null);
        assertEquals(SendOrderActivity.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> sent = Backend.shop().serviceOrdersSent().get(0);
        assertEquals("1_2", sent.get("key"));
        // Sent from the confirm screen, the order's "address" is the saved street address. A
        // reserved order from the sheet sends the detail address instead.
        assertEquals("幸福路10号", sent.get("address"));
    }

    @Test
    public void phoneOrderGoesToTheContactTypedOnTheConfirmScreen() {
        // Contacts permission is granted, as the confirm screen can take a contact for a phone
        // order.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        ShowGuideEntity place = ShowGuideEntity.getGuideEntity(app);
        place.SetRelLatitude("39.915");
        place.SetRelLongitude("116.404");
        // Turns on the phone/video order row that is tapped below.
        place.IsOpenVideoOrder("1"); // the phone / video order row
        InfoEntity.getInfoEntity(app).setSelectClassifyItem("深度保洁"); // as its class page leaves them
        InfoEntity.getInfoEntity(app).setSelectClassifyKey("1_2");
        // The confirm screen is opened with the street address as "hUserAddress". The service
        // comes from the selection stored just above.
        SendOrderTrueActivity send = Robolectric.buildActivity(SendOrderTrueActivity.class,
                new Intent(app, SendOrderTrueActivity.class).putExtra("hUserAddress", "幸福路10号")).setup().get();
        ((EditText) send.findViewById(R.id.send_order_phone_name)).setText("王芳");
        ((EditText) send.findViewById(R.id.send_order_phone)).setText("19912345678");
        // Tapping the phone order row sends the order with the name and number typed above.
        send.findViewById(R.id.order_phone_rl).performClick();
        idleUntil(() -> shadowOf(send).peekNextStartedActivity() != null);
        Map<String, String> sent = Backend.shop().serviceOrdersSent().get(0);
        // The typed name and number are sent as "link_man" and "link_tel".
        assertEquals("王芳", sent.get("link_man"));
        assertEquals("19912345678", sent.get("link_tel"));
    }

    /**
     * Joins the names in the chosen-services grid, each followed by a comma. Two services give
     * "a,b,", with a trailing comma, so the expected strings below end with one.
     */
    private static String chosenServices(EditServiceTypeActivity editor) {
        GridView chosen = editor.findViewById(R.id.gridview);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < chosen.getAdapter().getCount(); i++) {
            names.append(((TextView) chosen.getAdapter().getView(i, null, chosen).findViewById(R.id.industry_tv)).getText()).append(',');
        }
        return names.toString();
    }

    @Test
    public void ownServicesAreEditedFromTheClassPage() {
        // Opened on the 家政服务 category.
        SecondHomePagerActivity page = Robolectric.buildActivity(SecondHomePagerActivity.class,
                new Intent(app, SecondHomePagerActivity.class).putExtra("item", "家政服务")).setup().get();
        ExpandableListView groups = page.findViewById(R.id.category_right_gdvv);
        idleUntil(() -> groups.getExpandableListAdapter() != null);
        // The first group's header has an edit link that opens the service editor.
        groups.getExpandableListAdapter().getGroupView(0, true, null, groups).findViewById(R.id.secound_edit_linear).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        EditServiceTypeActivity editor = Robolectric.buildActivity(EditServiceTypeActivity.class, open).setup().get();
        // Waits for the editor's title text and for its loading dialog to close. After that, both
        // the chosen services and the first class's services have come.
        idleUntil(() -> ((TextView) editor.findViewById(R.id.service_type_tv)).getText().length() > 0
                && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); // and the first class's services, asked for then (their loading dialog closes)
        assertEquals("日常保洁,深度保洁,开锁换锁,管道疏通,", chosenServices(editor)); // a new user's: the first two of each class

        // 日常保洁 taken out, 家电维修 (维修服务, the second class) added, saved
        GridView chosen = editor.findViewById(R.id.gridview);
        // The first chosen service's control removes "日常保洁" from the chosen list.
        chosen.getAdapter().getView(0, null, chosen).findViewById(R.id.controller_ll).performClick();
        ListView classes = editor.findViewById(R.id.listview);
        // Tapping the second class row asks for that class's services. The wait below ends when
        // its grid shows "开锁换锁" first.
        classes.getAdapter().getView(1, null, classes).performClick();
        idleUntil(() -> {
            GridView g = classes.getAdapter().getView(1, null, classes).findViewById(R.id.gridview);
            return g.getAdapter() != null && "开锁换锁".contentEquals(((TextView) g.getAdapter().getView(0, null, g).findViewById(R.id.industry_tv)).getText());
        });
        GridView repairs = classes.getAdapter().getView(1, null, classes).findViewById(R.id.gridview);
        // Position 2 in the second class's grid is "家电维修"; its control adds it to the chosen list.
        repairs.getAdapter().getView(2, null, repairs).findViewById(R.id.controller_ll).performClick();
        // The right-hand title button saves. The editor finishes and shows "保存成功".
        editor.findViewById(R.id.tv_right).performClick();
        idleUntil(editor::isFinishing);
        assertEquals("保存成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // A new editor built from the same Intent reads the saved choice. "日常保洁" is gone and
        // "家电维修" is added at the end.
        EditServiceTypeActivity again = Robolectric.buildActivity(EditServiceTypeActivity.class, open).setup().get();
        idleUntil(() -> ((TextView) again.findViewById(R.id.service_type_tv)).getText().length() > 0);
        assertEquals("深度保洁,开锁换锁,管道疏通,家电维修,", chosenServices(again));
    }

    @Test
    public void aServiceWithAnIntroductionOffersItsLink() {
        ShowGuideEntity.getGuideEntity(app).SetLatitude("39.915");
        ShowGuideEntity.getGuideEntity(app).SetLongitude("116.404");
        // as a class page opens a service whose entry has an introduction page
        SpecialThirhActivity map = Robolectric.buildActivity(SpecialThirhActivity.class, new Intent(app, SpecialThirhActivity.class)
                .putExtra("twoType", "1_2").putExtra("twoitem", "深度保洁").putExtra("url", "https://www.shopapp.example/h5/service?key=1_2")).setup().get();
        // Given a "url" extra, the map shows its introduction link text.
        assertEquals(android.view.View.VISIBLE, map.findViewById(R.id.specia_thirh_text_gridview_text_Introduce).getVisibility());
    }

    /** The waiting screen's latest poll of its order (a new request object each time it asks). */
    private static Object poll(SendOrderActivity waiting) throws ReflectiveOperationException {
        // Reads the waiting screen's private field that holds its current poll request.
        java.lang.reflect.Field f = SendOrderActivity.class.getDeclaredField("mRoborderRefreshHttp");
        // The field is private, so access must be enabled before reading it.
        f.setAccessible(true);
        // The caller compares the returned object by identity to tell whether a new poll was made.
        return f.get(waiting);
    }
}
