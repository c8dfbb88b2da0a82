/*
 * Drives HomeFastStoreActivity and the screens it leads to under Robolectric against the local
 * Backend: launch through LogoActivity, the served stores and goods, the icon grid, user tools and
 * order kinds, pull to refresh, the banner and its recommendation popup, address picking, promoter
 * commission, the bottom tabs, copied read links and the city picker. setUp resets the app's
 * static state, starts the backend, grants every permission the manifest requests and initialises
 * xUtils; tearDown stops the backend. Screens are chained by building the intent the previous one
 * recorded, and answers are awaited with the local idleUntil, which mixes looper time with real
 * sleeps. Backend.shop() is read both to build expectations and to check which request paths the
 * app used.
 */
package com.prirolix.sousoustore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norraren.allpeoplesavemoney.makemoney.ui.activity.ApsmProfitDetailActivity;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderItemModel;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.LogoActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.fragment.FastStoreShoppingCartfragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomeNearStoreListBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomeTxpIndexBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreHomeDetailsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.AddShoppAddressActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.SelectReceiveAddressActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.NewAllOrderListFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.NewHomePageFastStoreFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.NewHomePromotersFragment;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.fragment.NewUserCenterFragment;
import com.prirolix.sousoustore.kjb_second.activity.NewKjbJoinActivity;
import com.prirolix.sousoustore.newhome.popuwindow.HomePopuwindowUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The home screen: launch from LogoActivity, the stores and goods the backend serves, the bottom tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        FreshProcess.start();
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // The package's declared permissions are read from the manifest so every one of them can
        // be granted, and no screen runs into a denied permission.
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        org.xutils.x.Ext.init(app); // as LogoActivity does at launch
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Idles the main looper (and lets real time pass for network answers) until the condition holds, at most 30 s. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 100 ms looper time plus 100 ms real sleep, about 30 seconds in
        // all; the real sleep gives the backend's answers time to arrive on other threads.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // The loop returns silently on timeout, so every caller still asserts its condition
            // afterwards.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    @Test
    public void launchOpensHomeWithTheServedStoresAndGoods() throws Exception {
        // The launcher intent the manifest declares, so the test starts the app the way the home
        // screen of the device would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity logo = Robolectric.buildActivity(LogoActivity.class, launch).setup().get();
        List<Intent> started = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so every one is collected in
        // started, both to search it and to show it in the failure message.
        idleUntil(() -> {
            Intent next = shadowOf(logo).getNextStartedActivity();
            if (next != null) started.add(next);
            return started.stream().anyMatch(i -> i.getComponent() != null
                    && HomeFastStoreActivity.class.getName().equals(i.getComponent().getClassName()));
        });
        Intent home = started.stream().filter(i -> i.getComponent() != null
                && HomeFastStoreActivity.class.getName().equals(i.getComponent().getClassName())).findFirst().orElse(null);
        assertNotNull("LogoActivity opens HomeFastStoreActivity, started: " + started, home);

        // The home is built from the intent LogoActivity recorded, so it receives whatever extras
        // the launch passed.
        HomeFastStoreActivity activity = Robolectric.buildActivity(HomeFastStoreActivity.class, home).setup().get();
        RecyclerView stores = activity.findViewById(R.id.nearby_store_lv);
        RecyclerView goods = activity.findViewById(R.id.new_home_txp_rv);
        // Stores and goods come from separate answers; the wait ends only once both lists have
        // items.
        idleUntil(() -> stores.getAdapter().getItemCount() > 0 && goods.getAdapter().getItemCount() > 0);

        List<?> served = ((BaseQuickAdapter<?, ?>) stores.getAdapter()).getData();
        List<String> names = new ArrayList<>();
        for (Object s : served) names.add(((NewHomeNearStoreListBean.DataBean.StoreListBean) s).getName());
        List<String> expected = new ArrayList<>();
        // The expected names follow the backend's store map in its iteration order, so the served
        // list must keep the same order.
        for (backend.Shop.Store s : Backend.shop().stores.values()) expected.add(s.name);
        assertEquals(expected, names);
        // each store shows its own row
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(expected.size(), stores.getChildCount());
        // the goods row holds the first goods of each store (plus its "see all" footer)
        assertTrue(((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size() == expected.size());
        // Backend.shop().calls records the path of every request the app made, here the home index
        // load.
        assertTrue(Backend.shop().calls.contains("homepage/get_index_info"));
    }

    /** Each entry of the home icon grid served, tapped, opens a screen (the mini-program entry, type 4, hands off to WeChat instead). */
    @Test
    public void everyHomeIconOpensItsScreen() throws Exception {
        UserCentreTest.signIn(app, "13800138000", "小明");
        ShowGuideEntity.getGuideEntity(app).SetLongitude("116.404"); // the mall entry (28) needs a place
        ShowGuideEntity.getGuideEntity(app).SetLatitude("39.915");
        // The icon grid is loaded from the home index answer after the user is signed in.
        HomeFastStoreActivity activity = Robolectric.buildActivity(HomeFastStoreActivity.class).setup().get();
        RecyclerView icons = activity.findViewById(R.id.newhomepage_fast_rv);
        idleUntil(() -> icons.getAdapter() != null && icons.getAdapter().getItemCount() > 0);
        List<?> served = ((BaseQuickAdapter<?, ?>) icons.getAdapter()).getData();
        List<String> openedNothing = new ArrayList<>();
        // Each icon is scrolled into view, bound, tapped once and checked; an icon that starts no
        // activity is noted by its banner_type.
        for (int i = 0; i < served.size(); i++) {
            String type = ((NewHomeTxpIndexBean.DataBean.SqInfoBean.IndexIconBean) served.get(i)).getBanner_type();
            icons.scrollToPosition(i);
            Thread.sleep(510); // a second tap within half a second is taken for a double tap
            int pos = i;
            // scrollToPosition takes effect only on a later layout, so the view holder for the
            // position is waited for before the tap.
            idleUntil(() -> icons.findViewHolderForAdapterPosition(pos) != null);
            icons.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_home_grid_click_bg_ll).performClick();
            // Type 4 starts no activity, so the wait ends at once for it instead of spending the
            // full 30 seconds.
            idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null || "4".equals(type));
            // This call also removes the recorded intent, so the next icon's check starts with
            // nothing pending.
            if (shadowOf(activity).getNextStartedActivity() == null) openedNothing.add(type);
        }
        // More than 30 icons must be served, so a nearly empty grid cannot pass the check
        // trivially.
        assertTrue(served.size() > 30);
        // The only type that opened nothing is 4; any other silent icon would show up here.
        assertEquals(java.util.Collections.singletonList("4"), openedNothing);
    }

    /** A pull to refresh that starts on a home icon refreshes the home and does not open the icon's screen. */
    @Test
    public void pullToRefreshStartedOnAnIconOpensNothing() throws Exception {
        UserCentreTest.signIn(app, "13800138000", "小明");
        HomeFastStoreActivity activity = Robolectric.buildActivity(HomeFastStoreActivity.class).setup().get();
        RecyclerView icons = activity.findViewById(R.id.newhomepage_fast_rv);
        idleUntil(() -> icons.getAdapter() != null && icons.getAdapter().getItemCount() > 0
                && icons.findViewHolderForAdapterPosition(0) != null);
        View icon = icons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_home_grid_click_bg_ll);
        int[] at = new int[2];
        icon.getLocationInWindow(at);
        // The centre of the first icon in window coordinates, where the drag starts.
        float x = at[0] + icon.getWidth() / 2f, y = at[1] + icon.getHeight() / 2f;
        // Home loads are counted before the gesture, so only a load caused by the drag raises the
        // count.
        int loads = Collections.frequency(Backend.shop().calls, "homepage/get_index_info");
        long down = SystemClock.uptimeMillis();
        // A synthetic drag: down on the icon, ten moves of 40 px each 16 ms apart, then up 400 px
        // below the start after 200 ms.
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x, y + step * 40, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y + 400, 0));
        idleUntil(() -> Collections.frequency(Backend.shop().calls, "homepage/get_index_info") > loads);
        assertTrue(Collections.frequency(Backend.shop().calls, "homepage/get_index_info") > loads);
        // No activity was started, so the drag that began on the icon was not taken as a tap on
        // it.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Each tool of the user centre's grid served, tapped, opens a screen. */
    @Test
    public void everyUserToolOpensItsScreen() throws Exception {
        UserCentreTest.signIn(app, "13800138000", "小明");
        HomeFastStoreActivity activity = Robolectric.buildActivity(HomeFastStoreActivity.class).setup().get();
        // The personal tab brings up the user centre, whose tool grid is filled from the backend.
        activity.findViewById(R.id.personal_rel).performClick();
        GridView tools = activity.findViewById(R.id.appSaveAndStoreBottomGridView);
        idleUntil(() -> tools.getAdapter() != null && tools.getAdapter().getCount() > 0);
        assertEquals(11, tools.getAdapter().getCount());
        for (int i = 0; i < tools.getAdapter().getCount(); i++) {
            // No row view is passed; the grid's item listener is called with position and id i,
            // which is all the tools need here.
            tools.performItemClick(null, i, i);
            // Each tap's intent is taken and removed, so every round checks only its own tool.
            assertNotNull("tool " + i + " opened nothing", shadowOf(activity).getNextStartedActivity());
        }
    }

    /** The orders tab lists the kinds of orders served for the user, the store orders first. */
    @Test
    public void ordersTabListsTheOrderKinds() throws Exception {
        UserCentreTest.signIn(app, "13800138000", "小明");
        HomeFastStoreActivity activity = Robolectric.buildActivity(HomeFastStoreActivity.class).setup().get();
        activity.findViewById(R.id.arrivehome_orderlist).performClick();
        RecyclerView kinds = activity.findViewById(R.id.fragment_new_all_worktype_rv);
        idleUntil(() -> kinds.getAdapter() != null && kinds.getAdapter().getItemCount() > 0);
        List<?> served = ((BaseQuickAdapter<?, ?>) kinds.getAdapter()).getData();
        // Eight kinds are served, and the store orders come first.
        assertEquals(8, served.size()); // store orders, four coupon platforms, group buys, errands, services
        assertEquals("快店订单", ((SmMyOrderItemModel.DataBean.WorkListBean) served.get(0)).getWork_name());
        TextView first = UserCentreTest.row(kinds, 0).findViewById(R.id.apsmMyOrderItemTypeTv);
        // A nonzero height shows the name view was laid out inside its row, not merely given text.
        idleUntil(() -> first.getHeight() > 0);
        assertTrue(first.getHeight() > 0); // the kind's name shows in its row
    }

    /** The order kinds loaded again (a sign-in's or an order's HOMEREFRESH_FOUR) give one fresh page per kind, not the old pages again nor a second set. */
    @Test
    public void ordersTabReloadedKeepsOnePagePerKind() throws Exception {
        UserCentreTest.signIn(app, "13800138000", "小明");
        HomeFastStoreActivity activity = Robolectric.buildActivity(HomeFastStoreActivity.class).setup().get();
        activity.findViewById(R.id.arrivehome_orderlist).performClick();
        ViewPager pages = activity.findViewById(R.id.fragment_new_all_orderviewpager);
        // pageShown returns null until an order page sits in the pager with its visible hint, so
        // the wait covers both the adapter and the first page.
        idleUntil(() -> pages.getAdapter() != null && pageShown(activity, pages) != null);
        assertEquals(8, pages.getAdapter().getCount());
        // The shown page and the adapter are kept to compare with what the reload produces.
        Fragment before = pageShown(activity, pages);
        Object firstAdapter = pages.getAdapter();
        // Sends the change code a sign-in or an order would send, which makes the orders tab load
        // its kinds again.
        com.norraren.baseutils.base.BaseChangeListenerManager.getInstance()
                .sendBroadCastNotifyDataSetChanged(com.norraren.baseutils.base.BaseChangeCode.HOMEREFRESH_FOUR);
        // A new adapter object means the kinds were reloaded and the pages rebuilt.
        idleUntil(() -> pages.getAdapter() != firstAdapter && pageShown(activity, pages) != null);
        assertEquals(8, pages.getAdapter().getCount());
        // The old page is no longer added and a different fragment is shown, while the count stays
        // at eight instead of doubling to sixteen.
        assertTrue(!before.isAdded() && pageShown(activity, pages) != before);
    }

    /** The order page the pager shows, from the activity's fragments or those of its pages' host. */
    private static Fragment pageShown(HomeFastStoreActivity activity, ViewPager pager) {
        // The activity's fragments are searched together with the children of each attached
        // NewAllOrderListFragment, since the order pages may belong to either manager.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewAllOrderListFragment && f.isAdded()) all.addAll(f.getChildFragmentManager().getFragments());
        }
        // A fragment counts as shown when its view is a direct child of this pager and its visible
        // hint is set; null when none matches.
        return all.stream().filter(f -> f.getView() != null && f.getView().getParent() == pager && f.getUserVisibleHint())
                .findFirst().orElse(null);
    }

    /** The home pop-up's camera entry (type 3) opens the camera hub, which counts the user's cameras of both generations. */
    @Test
    public void cameraEntryOpensTheCameraHub() throws Exception {
        UserCentreTest.signIn(app, "13800138000", "小明");
        // The stored home data is seeded with a single recommendation of type 3 that needs a
        // signed-in user, so the popup lists only that entry, at position 0.
        ShowGuideEntity.getGuideEntity(app).setISNewHomeData(
                "{\"data\":{\"list\":[{\"rid\":\"3\",\"recom_name\":\"看家宝\",\"type\":\"3\",\"is_login\":\"1\"}]}}");
        HomeFastStoreActivity activity = Robolectric.buildActivity(HomeFastStoreActivity.class).setup().get();
        View anchor = activity.findViewById(R.id.faststore_arrivehome_viewpager);
        // The popup is built and shown directly over the pager rather than through a tap on the
        // home.
        HomePopuwindowUtils popup = new HomePopuwindowUtils(activity, anchor);
        popup.showPopuwindow(anchor);
        ListView entries = popup.getPopupUpload().getContentView().findViewById(R.id.home_app_listview);
        entries.performItemClick(null, 0, 0);
        Intent hub = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewKjbJoinActivity.class.getName(), hub.getComponent().getClassName());

        NewKjbJoinActivity join = Robolectric.buildActivity(NewKjbJoinActivity.class, hub).setup().get();
        TextView second = join.findViewById(R.id.second_kjb_num);
        // The hub fills this count text from its answer; an empty text means the answer has not
        // arrived yet.
        idleUntil(() -> second.getText().length() > 0);
        assertEquals("暂未绑定摄像头", second.getText().toString());
    }

    /** The top banner opens the store it shows; 更多 lists the recommendations by name, and its 看家宝 opens the camera hub. */
    @Test
    public void topBannerAndMorePopupOpenTheirScreens() throws Exception {
        UserCentreTest.signIn(app, "13800138000", "小明");
        HomeFastStoreActivity activity = Robolectric.buildActivity(HomeFastStoreActivity.class).setup().get();
        // The home page fragment is looked up so its banner listener can be called directly with
        // an image index.
        NewHomePageFastStoreFragment page = (NewHomePageFastStoreFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewHomePageFastStoreFragment).findFirst().get();
        // The banner's first child is its ViewPager; more than one page means the images have been
        // served.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) activity.findViewById(R.id.home_apsm_home_banner)).getChildAt(0);
        idleUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 1);
        Thread.sleep(510); // a second tap within half a second is taken for a double tap
        page.OnBannerClick(1); // as the banner calls its listener for its second image
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(FastStoreHomeDetailsActivity.class.getName(), store.getComponent().getClassName());
        // The second banner image leads to store 102 in the backend's data, passed as the store_id
        // extra.
        assertEquals("102", store.getStringExtra("store_id"));

        activity.findViewById(R.id.apsm_store_title_more_rl).performClick();
        RecyclerView recoms = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.new_home_top_recom_lv);
        List<String> names = new ArrayList<>();
        // Every row of the recommendation popup is read by its label, in adapter order.
        for (int i = 0; i < recoms.getAdapter().getItemCount(); i++) {
            names.add(((TextView) UserCentreTest.row(recoms, i).findViewById(R.id.home_app_list_entrance)).getText().toString());
        }
        assertEquals(java.util.Arrays.asList("水果", "日用", "快餐", "看家宝", "搜搜配送", "上门服务"), names);
        Thread.sleep(510);
        // Position 3 is the fourth label above; the tap opens the camera hub as the pop-up entry
        // did.
        UserCentreTest.row(recoms, 3).findViewById(R.id.home_app_list_click_ll).performClick();
        assertEquals(NewKjbJoinActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // 搜搜配送, before any location is known: the errand screen asks its fee from 0,0
        activity.findViewById(R.id.apsm_store_title_more_rl).performClick();
        RecyclerView again = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.new_home_top_recom_lv);
        Thread.sleep(510);
        UserCentreTest.row(again, 4).findViewById(R.id.home_app_list_click_ll).performClick();
        // Building RunSendOrder from the recorded intent makes it ask the fee; finding that path
        // in the backend's calls shows it asked without a known location.
        Robolectric.buildActivity(com.prirolix.sousoustore.fragment.runerrands.activity.RunSendOrder.class, shadowOf(activity).getNextStartedActivity()).setup();
        idleUntil(() -> Backend.shop().calls.contains("run/delivery_fee_calculate"));
        assertTrue(Backend.shop().calls.contains("run/delivery_fee_calculate"));
        // 上门服务, still with no location known: the services home opens
        activity.findViewById(R.id.apsm_store_title_more_rl).performClick();
        RecyclerView third = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.new_home_top_recom_lv);
        Thread.sleep(510);
        UserCentreTest.row(third, 5).findViewById(R.id.home_app_list_click_ll).performClick();
        // Only setup is checked: the services home must open even though no location is stored.
        Robolectric.buildActivity(com.prirolix.sousoustore.fragment.arrivehome.QuavaNorHomeActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
    }

    /** The title's address opens the address picker; an address added there is listed, and picking it moves the home to its place. */
    @Test
    public void titleAddressPicksASavedAddress() throws Exception {
        UserCentreTest.signIn(app, "13800138000", "小明");
        HomeFastStoreActivity activity = Robolectric.buildActivity(HomeFastStoreActivity.class).setup().get();
        activity.findViewById(R.id.apsm_store_title_address_rl).performClick();
        // The address row starts the picker for a result; the recorded request is kept to hand the
        // picker's result back to the home later.
        ShadowActivity.IntentForResult toPicker = shadowOf(activity).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(SelectReceiveAddressActivity.class, toPicker.intent).setup().get();
        View back = picker.findViewById(R.id.leftBackImage);
        idleUntil(() -> picker.findViewById(R.id.selectReceiveAddressNoHaveLl).isShown() && back.getWidth() > 0); // no address yet
        // A nonzero width shows the back arrow was laid out in the empty-state screen.
        assertTrue(back.getWidth() > 0);
        // The empty state's add button opens the add form, again for a result.
        picker.findViewById(R.id.selectReceiveAddressNoHaveAddTv).performClick();
        ShadowActivity.IntentForResult toAdd = shadowOf(picker).getNextStartedActivityForResult();
        AddShoppAddressActivity add = Robolectric.buildActivity(AddShoppAddressActivity.class, toAdd.intent).setup().get();
        ((EditText) add.findViewById(R.id.shopping_name_tv)).setText("张三");
        ((EditText) add.findViewById(R.id.shopping_phone_tv)).setText("13900139000");
        ((EditText) add.findViewById(R.id.shopping_details_tv)).setText("3号楼201");
        // The address row opens a map picker; its result is injected directly with coordinates,
        // city, address and district.
        add.findViewById(R.id.edit_address_rel).performClick();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("lng", "120.15")
                .putExtra("lat", "30.27").putExtra("city", "杭州市").putExtra("address", "幸福小区").putExtra("address_Str", "西湖区"));
        add.findViewById(R.id.sure_address_btn).performClick();
        // Saving sends the address to the backend, and the form finishes once the answer comes.
        idleUntil(add::isFinishing);
        // Robolectric does not pass results between separately built activities, so the form's
        // result code and intent are handed to the picker by hand.
        shadowOf(picker).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        ListView saved = picker.findViewById(R.id.selectReceiveAddressListview);
        idleUntil(() -> saved.getAdapter().getCount() == 3); // the address between the list's header and footer
        // The row joins the district, the picked address and the typed details, which is what the
        // text must contain.
        assertTrue(UserCentreTest.texts(saved.getAdapter().getView(1, null, saved)).contains("西湖区幸福小区 3号楼201"));
        // Picking the row sets the picker's result, which is then passed to the home the same way.
        saved.performItemClick(null, 1, 1);
        shadowOf(activity).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("西湖区幸福小区", ((TextView) activity.findViewById(R.id.apsm_store_title_address_tv)).getText().toString());
    }

    /** The promoters tab shows the user's commission from the orders; its profit entry opens the profit details. */
    @Test
    public void promotersTabShowsTheUsersCommission() throws Exception {
        UserCentreTest.signIn(app, "13800138000", "小明");
        // Both orders go to the first store in the backend's map, each with one unit of its first
        // goods.
        backend.Shop.Store store = Backend.shop().stores.values().iterator().next();
        for (double total : new double[]{60, 40}) { // the first paid, the second not
            backend.Shop.Order o = new backend.Shop.Order();
            // The ids come from the totals, 960 and 940, so the two orders never share an id.
            o.id = o.sn = String.valueOf(900 + (int) total);
            o.storeId = store.id;
            o.userKey = "13800138000";
            o.addTime = System.currentTimeMillis() / 1000;
            o.lines.put(store.goods.get(0).id, 1);
            o.total = total;
            // Only the 60 order is marked paid; the 40 one stays unpaid.
            o.payStatus = total == 60 ? "1" : "0";
            Backend.shop().orders.add(o);
        }
        HomeFastStoreActivity activity = Robolectric.buildActivity(HomeFastStoreActivity.class).setup().get();
        // The find tab shows the promoters page, which asks the backend for the user's commission.
        activity.findViewById(R.id.find_rel).performClick();
        TextView settled = activity.findViewById(R.id.promoters_month_profit_sum_tv);
        idleUntil(() -> settled.getText().length() > 0);
        assertEquals("¥3.00", settled.getText().toString()); // 5% of the paid order
        // The unpaid order's commission is 5% of 40, that is 2.00, shown as still to be settled.
        assertEquals("¥2.00", ((TextView) activity.findViewById(R.id.promoters_month_prepare_sum_tv)).getText().toString());

        // Tapping the to-be-settled sum opens the profit details screen.
        activity.findViewById(R.id.promoters_month_prepare_sum_ll).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApsmProfitDetailActivity.class.getName(), details.getComponent().getClassName());
        // its 待结算 tab lists the unpaid order with the commission it will bring
        ApsmProfitDetailActivity profit = Robolectric.buildActivity(ApsmProfitDetailActivity.class, details).setup().get();
        // The to-be-settled list's RecyclerView is held inside a PullLoadMoreRecyclerView.
        RecyclerView waiting = ((com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView) profit.findViewById(R.id.apsm_profit_info_paying_rv)).getRecyclerView();
        idleUntil(() -> waiting.getAdapter() != null && waiting.getAdapter().getItemCount() > 0);
        View row = UserCentreTest.row(waiting, 0);
        assertEquals("订单金额：¥40.00", ((TextView) row.findViewById(R.id.item_profit_payed_order_fee_tv)).getText().toString());
        // The row's commission is the same 5% of 40.00, shown with a plus sign.
        assertEquals("+¥2.00", ((TextView) row.findViewById(R.id.item_profit_payed_profit_tv)).getText().toString());
    }

    @Test
    public void bottomTabsShowTheirPages() throws Exception {
        // a user the servers know: a flag alone is signed out by the first answer that asks for a signed-in user (10000)
        UserCentreTest.signIn(app, "13800138000", "小明");
        try {
            HomeFastStoreActivity activity = Robolectric.buildActivity(HomeFastStoreActivity.class).setup().get();
            // One second of looper time lets the first page settle before any tab is tapped.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            ViewPager pager = activity.findViewById(R.id.faststore_arrivehome_viewpager);
            int[] tabs = {R.id.bottom_cart_rel, R.id.find_rel, R.id.arrivehome_orderlist, R.id.personal_rel, R.id.arrivehome_homepager};
            Class<?>[] pages = {FastStoreShoppingCartfragment.class, NewHomePromotersFragment.class, NewAllOrderListFragment.class,
                    NewUserCenterFragment.class, NewHomePageFastStoreFragment.class};
            // Tabs and expected page classes are paired by index; the home tab is tapped last,
            // after the other four.
            for (int i = 0; i < tabs.length; i++) {
                activity.findViewById(tabs[i]).performClick();
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                // The shown page is the fragment with its visible hint set whose view is a direct
                // child of the main pager.
                Fragment shown = activity.getSupportFragmentManager().getFragments().stream()
                        .filter(f -> f.getUserVisibleHint() && f.getView() != null && f.getView().getParent() == pager)
                        .findFirst().orElse(null);
                assertNotNull(shown);
                assertEquals(pages[i], shown.getClass());
            }
        } finally {
            InfoEntity.getInfoEntity(app).setIsLogin(false);
        }
    }

    /** A read link copied with its ￥#￥ marks opens when the home comes back; the user's token goes with it only to the app's own host. */
    @Test
    public void copiedReadLinkCarriesTheTokenOnlyToTheAppsHost() throws Exception {
        backend.Shop.User user = UserCentreTest.signIn(app, "13800138000", "小明");
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The link is wrapped in the two ￥#￥ marks the home looks for in the clipboard.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, "好文一篇￥#￥https://www.news.example/read/7￥#￥"));
        org.robolectric.android.controller.ActivityController<HomeFastStoreActivity> home = Robolectric.buildActivity(HomeFastStoreActivity.class).setup();
        // A link to an outside host opens with its address unchanged and no token.
        assertEquals("https://www.news.example/read/7", readOpened(home.get()));
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, "好文一篇￥#￥https://www.shopapp.example/read/8￥#￥"));
        // Pausing and resuming makes the home read the clipboard again, as coming back to the app
        // would.
        home.pause().resume();
        // On the app's own host the user's token is appended as a fans_token path segment.
        assertEquals("https://www.shopapp.example/read/8/fans_token/" + user.token, readOpened(home.get()));
    }

    /** The address of the read page the activity opens next, waited for. */
    static String readOpened(Activity activity) throws InterruptedException {
        List<Intent> started = new ArrayList<>();
        // Only intents aimed at WebviewPublicSecond count as the read page; other started screens
        // are ignored.
        java.util.function.Predicate<Intent> read = i -> i.getComponent() != null
                && com.prirolix.sousoustore.webview.WebviewPublicSecond.class.getName().equals(i.getComponent().getClassName());
        // Started intents are collected as in the launch test, since each getNextStartedActivity
        // call removes what it returns.
        idleUntil(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) started.add(next);
            return started.stream().anyMatch(read);
        });
        Intent opened = started.stream().filter(read).findFirst().orElse(null);
        assertNotNull("no read page opened, started: " + started, opened);
        // The page's address travels as the url extra.
        return opened.getStringExtra("url");
    }

    @Test
    public void serviceAddressCityPickerListsTheServedCitiesByLetter() throws InterruptedException {
        ShowGuideEntity.getGuideEntity(app).SetLatitude("39.915");
        ShowGuideEntity.getGuideEntity(app).SetLongitude("116.404");
        // ServiceAddressActivity's edit row opens it so
        Intent open = new Intent(app, com.prirolix.sousoustore.fragment.publicclass.pubactivity.ChooseCityActivity.class)
                .putExtra("city_name", "北京市").putExtra("user_address", "幸福路1号").putExtra("type_status", "address");
        Activity picker = Robolectric.buildActivity(com.prirolix.sousoustore.fragment.publicclass.pubactivity.ChooseCityActivity.class, open).setup().get();
        // Tapping the chosen-city row opens the list of served cities.
        picker.findViewById(R.id.ll_choosed_city).performClick();
        ListView cities = picker.findViewById(R.id.lv_city_sort);
        idleUntil(() -> cities.getAdapter().getCount() > 0);
        // The unfiltered list has five rows.
        assertEquals(5, cities.getAdapter().getCount());
        ((android.widget.EditText) picker.findViewById(R.id.et_city_chinese_name)).setText("杭");
        // Typing one character narrows the list to the single city that matches it.
        assertEquals(1, cities.getAdapter().getCount());
        assertTrue(UserCentreTest.texts(cities.getAdapter().getView(0, null, cities)).contains("杭州市"));
        // a district picked from the city's 区县 row becomes the chosen place
        tapText(cities.getAdapter().getView(0, null, cities), "区县");
        tapText(cities.getAdapter().getView(0, null, cities), "西湖区");
        assertEquals("西湖区", ((TextView) picker.findViewById(R.id.tv_choosed_city)).getText().toString());
        // The picked district's city is stored as the guide's city.
        assertEquals("杭州市", ShowGuideEntity.getGuideEntity(app).GetCity());
    }

    private static void tapText(View root, String text) {
        // getTouchables yields the row's touchable views; each text view whose text matches
        // exactly is clicked, so duplicates would each be clicked.
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) v.performClick();
        }
    }
}
