package com.prirolix.sousoustore;

import static com.prirolix.sousoustore.UserCentreTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.prirolix.sousoustore.R;
import android.content.Context;
import android.content.Intent;

import com.norraren.httpmodule.utils.ModulInfoEntity;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.AddShoppAddressActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsAddressListActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.SearchGoodActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreHomeDetailsActivity;


import backend.Backend;
import backend.Shop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Fast store core: search, store details, cart / confirm order / pay, addresses, orders. */
@RunWith(RobolectricTestRunner.class)
public class StoreOrderTest {
    private Context app;

    @Before
    public void setUp() throws Exception {
        FreshProcess.start();
        startBackend();
        app = RuntimeEnvironment.getApplication();
        org.xutils.x.Ext.init(RuntimeEnvironment.getApplication()); // as LogoActivity does at launch
        // as the save-money module's ApsmCaughtApplication does; CaughtApplication (the manifest's) never does
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(
                com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(app));
        signIn("13800138000");
    }

    /** Port 443 may be held for a while by another test run on this machine: wait for it. */
    private static void startBackend() throws InterruptedException {
        for (int i = 0; ; i++) {
            try {
                Backend.start();
                return;
            } catch (IllegalStateException busy) {
                if (i > 120) throw busy;
                Thread.sleep(1000);
            }
        }
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** A user who signed in before: known to the stand-in and remembered by the app as LoginActivity stores it. */
    private void signIn(String mobile) {
        Shop.User u = new Shop.User();
        u.mobile = mobile;
        u.fansId = "9" + mobile.substring(7);
        u.token = "tok" + mobile;
        u.nickname = "user";
        Backend.shop().users.put(mobile, u);
        InfoEntity info = InfoEntity.getInfoEntity(app);
        info.setIsLogin(true);
        info.setFansToken(u.token);
        info.setFinsID(u.fansId);
        info.setUserPhone(mobile);
        ModulInfoEntity m = ModulInfoEntity.getInfoEntity(app);
        m.setFansToken(u.token);
        m.setUserMobile(mobile);
    }

    /**
     * Starts a screen as a user does. On a phone the first frame is laid out long before any network answer;
     * here the stand-in is held (its answers are made under its own lock) until the screen is visible and laid out.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a;
        synchronized (Backend.shop()) {
            a = Robolectric.buildActivity(cls, intent).setup().get();
            android.view.View d = a.getWindow().getDecorView();
            d.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            d.layout(0, 0, 1080, 1920);
        }
        return a;
    }

    private static boolean shows(android.view.View v, String text) {
        if (v.getVisibility() != android.view.View.VISIBLE) return false;
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void storeDetailsShowGoods() {
        FastStoreHomeDetailsActivity a = start(FastStoreHomeDetailsActivity.class,
                new Intent(app, FastStoreHomeDetailsActivity.class).putExtra("store_id", "101"));
        android.view.View root = a.getWindow().getDecorView();
        idleUntil(() -> shows(root, "苹果"));
        idleUntil(() -> shows(root, "¥15起送"));
        assertTrue(shows(root, "鲜果小铺") && shows(root, "苹果") && shows(root, "¥6.80") && shows(root, "¥15起送"));
        // the goods row opens the goods details
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        android.view.View row = find(root, R.id.faststore_homedetails_main, "苹果");
        assertTrue(row.getWidth() > 0 && row.getHeight() > 0);
        row.performClick();
        Intent next = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().endsWith("GoodsDetailsActi")) next = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals("1001", next.getStringExtra("goods_id"));
    }

    /** The store's header (name, notice, sales) stands in its collapsing bar above the goods, under a back that closes the screen. */
    @Test
    public void storeHeaderStandsAboveTheGoods() {
        FastStoreHomeDetailsActivity a = start(FastStoreHomeDetailsActivity.class,
                new Intent(app, FastStoreHomeDetailsActivity.class).putExtra("store_id", "102"));
        android.view.View root = a.getWindow().getDecorView();
        idleUntil(() -> shows(root, "便民超市") && shows(root, "月售0单") && shows(root, "满20起送"));
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        android.view.View notice = a.findViewById(R.id.faststore_homedetails_shop_notice);
        int[] at = new int[2], goods = new int[2];
        notice.getLocationInWindow(at);
        a.findViewById(R.id.faststore_homedetails_scroll_container).getLocationInWindow(goods);
        assertTrue(notice.getWidth() > 0 && at[1] + notice.getHeight() <= goods[1]);
        android.widget.ImageView back = a.findViewById(R.id.faststore_homedetails_back_wh);
        assertTrue(back.getWidth() > 0 && back.getDrawable() != null);
        back.performClick();
        assertTrue(a.isFinishing());
    }

    /** The goods details' add button (the store's goods row opens them) is on screen; each tap builds the specs popup (with the goods' count in the cart) and adds one. */
    @Test
    public void goodsDetailsAddToCart() {
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetailsActi g =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetailsActi.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetailsActi.class)
                                .putExtra("isDistribution", false).putExtra("leastPrice", "15").putExtra("goods_id", "1001")
                                .putExtra("store_id", "101").putExtra("sort_id", "10").putExtra("workStatus", "1")
                                .putExtra("workContent", "").putExtra("rest_description", "").putExtra("messageAnotherOrder", ""));
        android.view.View root = g.getWindow().getDecorView();
        idleUntil(() -> shows(root, "苹果"));
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        android.view.View add = g.findViewById(R.id.addBtn);
        int[] at = new int[2];
        add.getLocationInWindow(at);
        assertTrue(add.getWidth() > 0 && at[1] + add.getHeight() < 1920); // on screen, a size to tap
        java.util.Map<String, Integer> cart = Backend.shop().users.get("13800138000").cart;
        android.widget.TextView count = g.findViewById(R.id.goods_show_number_tv);
        for (int i = 1; i <= 2; i++) {
            final int n = i;
            tap(add);
            idleUntil(() -> String.valueOf(n).contentEquals(count.getText())); // the cart's answer shown: the screen took the tap
        }
        assertEquals(Integer.valueOf(2), cart.get("1001"));
    }

    /** Goods with specs (葡萄: 500g, 1kg): the details' add opens the specs popup; each spec picked goes to the cart as its own line, and － takes one piece off. */
    @Test
    public void specsPopupAddsEachPickedSpec() throws Exception {
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetailsActi g = grapesDetails();
        tap(g.findViewById(R.id.addBtn));
        android.view.View pc = specsPopup(g);
        pc.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1200, android.view.View.MeasureSpec.EXACTLY));
        pc.layout(0, 0, 1080, 1200);
        java.util.Map<String, Integer> cart = Backend.shop().users.get("13800138000").cart;
        android.view.View add = pc.findViewById(R.id.faststore_moreweight_popub_addBtn);
        android.widget.TextView count = pc.findViewById(R.id.goodNumberTv); // the popup's count, set from the cart's answer
        // the popup asks the spec's count in the cart as it is built; its answer (none) shows the price and, come after the add's, would hide the count
        idleUntil(() -> ((android.widget.TextView) pc.findViewById(R.id.totalPriceTv)).length() > 0);
        tap(add);
        idleUntil(() -> Integer.valueOf(1).equals(cart.get("1015")) && "1".contentEquals(count.getText()) && count.isShown());
        tap(pc.findViewById(R.id.faststore_moreweight_popub_addGoodBtn));
        idleUntil(() -> Integer.valueOf(2).equals(cart.get("1015")) && "2".contentEquals(count.getText()));
        tap(pc.findViewById(R.id.faststore_moreweight_popub_addGoodBtn));
        idleUntil(() -> Integer.valueOf(3).equals(cart.get("1015")) && "3".contentEquals(count.getText()));
        tap(pc.findViewById(R.id.subtractBtn)); // one piece off: 3 to 2
        idleUntil(() -> Integer.valueOf(2).equals(cart.get("1015")) && "2".contentEquals(count.getText()));
        tap(tag(pc, "1kg"));
        idleUntil(() -> shows(pc, "已选：1kg") && add.isShown());
        tap(add);
        idleUntil(() -> Integer.valueOf(1).equals(cart.get("1016")) && "1".contentEquals(count.getText()) && count.isShown());
        assertEquals("{1015=2, 1016=1}", cart.toString());
        assertTrue(shows(pc, "22.00"));
    }

    /** 葡萄's 1kg (22.00) picked in the specs popup and added: 立即购买 then orders it at 22.00, not at the 500g's 12.00. */
    @Test
    public void specPickedIsBoughtAtItsPrice() throws Exception {
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetailsActi g = grapesDetails();
        tap(g.findViewById(R.id.addBtn));
        android.view.View pc = specsPopup(g);
        idleUntil(() -> ((android.widget.TextView) pc.findViewById(R.id.totalPriceTv)).length() > 0);
        tap(tag(pc, "1kg"));
        idleUntil(() -> shows(pc, "已选：1kg"));
        tap(pc.findViewById(R.id.faststore_moreweight_popub_addBtn));
        android.widget.TextView count = pc.findViewById(R.id.goodNumberTv);
        idleUntil(() -> Integer.valueOf(1).equals(Backend.shop().users.get("13800138000").cart.get("1016")) && "1".contentEquals(count.getText()) && count.isShown());
        tap(g.findViewById(R.id.swiftBtn));
        Intent toSure = org.robolectric.Shadows.shadowOf(g).getNextStartedActivity();
        while (!toSure.getComponent().getClassName().endsWith("SureOrderActivity")) toSure = org.robolectric.Shadows.shadowOf(g).getNextStartedActivity();
        assertEquals(22.0, toSure.getDoubleExtra("goodsPrice", 0), 0.001);
    }

    /** The older goods details' grid: 葡萄's add opens the specs popup; 1kg picked and added is the cart's row, at 1kg's 22.00. */
    @Test
    public void detailsGridAddsThePickedSpec() throws Exception {
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetialsActivity details =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetialsActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetialsActivity.class)
                                .putExtra("isDistribution", false).putExtra("goods_id", "1001").putExtra("store_id", "101")
                                .putExtra("sort_id", "10").putExtra("workStatus", "1")); // as a goods of the grid opens it
        android.view.View root = details.getWindow().getDecorView();
        android.view.View[] add = new android.view.View[1];
        idleUntil(() -> {
            root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(6000, android.view.View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 6000);
            android.view.View name = tag(root, "葡萄");
            add[0] = name == null ? null : ((android.view.View) name.getParent()).findViewById(R.id.addBtn);
            return add[0] != null;
        });
        tap(add[0]);
        android.view.View pc = specsPopup(details);
        idleUntil(() -> ((android.widget.TextView) pc.findViewById(R.id.totalPriceTv)).length() > 0);
        tap(tag(pc, "1kg"));
        idleUntil(() -> shows(pc, "已选：1kg"));
        tap(pc.findViewById(R.id.faststore_moreweight_popub_addBtn));
        android.widget.ListView cart = details.findViewById(R.id.cartListView);
        idleUntil(() -> cart.getAdapter() != null && cart.getAdapter().getCount() == 1);
        assertEquals("{1016=1}", Backend.shop().users.get("13800138000").cart.toString());
        java.util.Map<?, ?> row = (java.util.Map<?, ?>) cart.getAdapter().getItem(0);
        assertEquals("1016", row.get("modId"));
        assertEquals("22.00", row.get("shoppPrice"));
    }

    /** 葡萄's details (goods 1004, in specs), as the store page opens them. */
    private com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetailsActi grapesDetails() {
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetailsActi g =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetailsActi.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetailsActi.class)
                                .putExtra("isDistribution", false).putExtra("leastPrice", "15").putExtra("goods_id", "1004")
                                .putExtra("store_id", "101").putExtra("sort_id", "10").putExtra("workStatus", "1")
                                .putExtra("workContent", "").putExtra("rest_description", "").putExtra("messageAnotherOrder", ""));
        idleUntil(() -> shows(g.getWindow().getDecorView(), "葡萄"));
        return g;
    }

    /** The content of the specs popup that a details screen's add opened. */
    private static android.view.View specsPopup(Activity details) throws Exception {
        java.lang.reflect.Field f = details.getClass().getDeclaredField("standardsPopup");
        f.setAccessible(true);
        return ((android.widget.PopupWindow) f.get(details)).getContentView();
    }

    private static android.view.View tag(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View t = tag(((android.view.ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A store's group goods (its 多人拼单 kind, as a class list's goods opens it): details, the order form with the user's address, the order sent for paying at the group price. */
    @Test
    public void storeGroupGoodsOrderedForPaying() {
        java.util.Map<String, Object> a = new java.util.LinkedHashMap<>();
        String[] kv = {"aid", "501", "name", "张三", "mobile", "13900139000", "address", "幸福小区3号楼", "is_default", "1"};
        for (int i = 0; i < kv.length; i += 2) a.put(kv[i], kv[i + 1]);
        Backend.shop().users.get("13800138000").addresses.add(a);
        FastStoreHomeDetailsActivity store = start(FastStoreHomeDetailsActivity.class, new Intent(app, FastStoreHomeDetailsActivity.class)
                .putExtra("store_id", "103").putExtra("sort_type", "6").putExtra("goods_id", "1013"));
        android.view.View root = store.getWindow().getDecorView();
        idleUntil(() -> shows(root, "全家桶"));
        tap(find(root, R.id.aststore_homedetails_spell_goshop, "双人套餐"));
        Intent toDetails = org.robolectric.Shadows.shadowOf(store).getNextStartedActivity();
        while (!toDetails.getComponent().getClassName().endsWith("SellGoodsDetialsActivity")) toDetails = org.robolectric.Shadows.shadowOf(store).getNextStartedActivity();
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.SellGoodsDetialsActivity details =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.activity.SellGoodsDetialsActivity.class, toDetails);
        idleUntil(() -> shows(details.getWindow().getDecorView(), "拼单抢购 ¥29.90"));
        tap(details.findViewById(R.id.robShoppBtn));
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.ConsignmentOrderPlacingActivity form =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.ConsignmentOrderPlacingActivity.class,
                        org.robolectric.Shadows.shadowOf(details).getNextStartedActivity());
        idleUntil(() -> shows(form.getWindow().getDecorView(), "幸福小区3号楼"));
        tap(form.findViewById(R.id.consignmentOrderPlacingSubmitBtnRl));
        idleUntil(() -> org.robolectric.Shadows.shadowOf(form).peekNextStartedActivity() != null);
        Intent toPay = org.robolectric.Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals("33.90", toPay.getStringExtra("goodsMoneySum")); // 29.90 bought together, 4.00 delivery
        Shop.Order o = Backend.shop().orders.get(0);
        assertEquals(toPay.getStringExtra("orderId"), o.id);
        assertEquals(Integer.valueOf(1), o.lines.get("1013"));
        assertEquals("0", o.payStatus);
    }

    /** A store's group goods whose store gave it no pictures: its details show its price, and no failure is told. */
    @Test
    public void groupGoodsWithoutPicturesShowsItsDetails() {
        Shop.Goods meal = null;
        for (Shop.Goods g : Backend.shop().goods.values()) if (g.name.equals("双人套餐")) meal = g;
        meal.noPictures = true;
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.SellGoodsDetialsActivity details =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.activity.SellGoodsDetialsActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.activity.SellGoodsDetialsActivity.class)
                                .putExtra("good_id", meal.id).putExtra("store_id", "103"));
        idleUntil(() -> shows(details.getWindow().getDecorView(), "拼单抢购 ¥29.90"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse("网速太慢，请求不到哦~".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** 分享 on a group goods' details, then back before its share card's two seconds are over: no share popup opens on the closed screen. */
    @Test
    public void groupGoodsShareLeftAtOnceOpensNoPopup() {
        Shop.Goods meal = null;
        for (Shop.Goods g : Backend.shop().goods.values()) if (g.name.equals("双人套餐")) meal = g;
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.SellGoodsDetialsActivity details =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.activity.SellGoodsDetialsActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.activity.SellGoodsDetialsActivity.class)
                                .putExtra("good_id", meal.id).putExtra("store_id", "103"));
        android.view.View share = details.findViewById(R.id.tv_imageright);
        idleUntil(share::isEnabled);
        tap(share);
        tap(details.findViewById(R.id.back_ll));
        assertTrue(details.isFinishing());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup == null || !popup.isShowing());
    }

    /** A group goods whose details picture is 3:2 (96 by 64): the details show it as wide as the screen and two thirds as high. */
    @Test
    public void groupGoodsDetailsPictureKeepsItsProportions() {
        Shop.Goods meal = null;
        for (Shop.Goods g : Backend.shop().goods.values()) if (g.name.equals("双人套餐")) meal = g;
        meal.detailPicture = "meal_96x64.png";
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.SellGoodsDetialsActivity details =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.activity.SellGoodsDetialsActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.activity.SellGoodsDetialsActivity.class)
                                .putExtra("good_id", meal.id).putExtra("store_id", "103"));
        android.view.ViewGroup pictures = details.findViewById(R.id.imgListView);
        idleUntil(() -> pictures.getChildCount() > 0);
        android.view.ViewGroup.LayoutParams size = pictures.getChildAt(0).getLayoutParams();
        assertEquals(size.width * 2 / 3, size.height);
    }

    /** The store's 更多 opens its popup (contact, messages, evaluations); 店铺评价 opens the store's evaluations. */
    @Test
    public void storeMorePopupOpensItsEvaluations() {
        FastStoreHomeDetailsActivity store = start(FastStoreHomeDetailsActivity.class,
                new Intent(app, FastStoreHomeDetailsActivity.class).putExtra("store_id", "102"));
        android.view.View root = store.getWindow().getDecorView();
        idleUntil(() -> shows(root, "矿泉水"));
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        android.view.View more = store.findViewById(R.id.faststore_homedetails_moremessage_rl);
        assertTrue(more.getWidth() > 0 && more.getHeight() > 0); // a button the user can tap
        more.performClick();
        android.view.View popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(shows(popup, "联系商家") && shows(popup, "消息中心") && shows(popup, "店铺评价"));
        tap(popup.findViewById(R.id.faststore_homedetails_pop_grade));
        Intent next = org.robolectric.Shadows.shadowOf(store).getNextStartedActivity();
        assertEquals(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.EvaluateShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("store_id"));
    }

    /** The store's search button opens the goods search with the store's minimum; a typed word finds only matching goods. */
    @Test
    public void searchWordFindsMatchingGoods() {
        FastStoreHomeDetailsActivity store = start(FastStoreHomeDetailsActivity.class,
                new Intent(app, FastStoreHomeDetailsActivity.class).putExtra("store_id", "101"));
        idleUntil(() -> shows(store.getWindow().getDecorView(), "苹果"));
        store.findViewById(R.id.faststore_homedetails_search_hide).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(store).getNextStartedActivity();
        SearchGoodActivity search = start(SearchGoodActivity.class, next);
        ((android.widget.EditText) search.findViewById(R.id.in_search_editext)).setText("香");
        search.findViewById(R.id.in_search_title_text).performClick();
        android.view.View grid = search.findViewById(R.id.goodGridView);
        idleUntil(() -> shows(grid, "香蕉") && shows(search.getWindow().getDecorView(), "还差15.00元起送")); // the search and the cart summary are two answers
        assertTrue(shows(grid, "香蕉"));
        assertFalse(shows(grid, "苹果"));
        assertEquals("香", Backend.shop().users.get("13800138000").searchWords.get(0));
        assertTrue(shows(search.getWindow().getDecorView(), "还差15.00元起送")); // the store's cart bar, from its cart summary
    }

    /** The store search: a word typed and sent lists the stores whose name or goods match it, one row a store, and is kept as history. */
    @Test
    public void storeSearchListsMatchingStores() {
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.SearchStoreActivity search =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.SearchStoreActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.SearchStoreActivity.class));
        android.widget.EditText word = search.findViewById(R.id.in_search_editext);
        android.widget.ListView list = search.findViewById(R.id.storeListView);
        android.view.View root = search.getWindow().getDecorView();
        word.setText("香蕉"); // typing asks a quick (vague) search: the user sees its names first, then sends the word
        idleUntil(() -> shows(list, "鲜果小铺"));
        word.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        idleUntil(() -> {
            root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return shows(list, "距离:0.4km"); // the sent search's rows
        });
        assertEquals(3, list.getAdapter().getCount()); // the refresh header, 鲜果小铺, the load-more footer
        assertTrue(shows(list, "鲜果小铺") && shows(list, "距离:0.4km"));
        // the word sent is the store search's history next time
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.SearchStoreActivity again =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.SearchStoreActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.SearchStoreActivity.class));
        idleUntil(() -> shows(again.getWindow().getDecorView(), "香蕉"));
        assertTrue(shows(again.getWindow().getDecorView(), "香蕉"));
    }

    /** Adding an address from the address list: the place comes back from the map picker, the form is saved, the list shows it. */
    @Test
    public void addedAddressIsListed() {
        GoodsAddressListActivity list = start(GoodsAddressListActivity.class, new Intent(app, GoodsAddressListActivity.class));
        idleUntil(() -> Backend.shop().calls.contains("addr/get_list"));
        list.findViewById(R.id.add_address_rel).performClick();
        org.robolectric.shadows.ShadowActivity shadowList = org.robolectric.Shadows.shadowOf(list);
        org.robolectric.shadows.ShadowActivity.IntentForResult toAdd = shadowList.getNextStartedActivityForResult();
        AddShoppAddressActivity add = start(AddShoppAddressActivity.class, toAdd.intent);
        ((android.widget.EditText) add.findViewById(R.id.shopping_name_tv)).setText("张三");
        ((android.widget.EditText) add.findViewById(R.id.shopping_phone_tv)).setText("13900139000");
        ((android.widget.EditText) add.findViewById(R.id.shopping_details_tv)).setText("3号楼201");
        add.findViewById(R.id.edit_address_rel).performClick();
        org.robolectric.shadows.ShadowActivity shadowAdd = org.robolectric.Shadows.shadowOf(add);
        org.robolectric.shadows.ShadowActivity.IntentForResult toPicker = shadowAdd.getNextStartedActivityForResult();
        shadowAdd.receiveResult(toPicker.intent, Activity.RESULT_OK, new Intent().putExtra("lng", "116.41").putExtra("lat", "39.91")
                .putExtra("city", "北京市").putExtra("address", "幸福小区").putExtra("address_Str", "朝阳区"));
        add.findViewById(R.id.sure_address_btn).performClick();
        idleUntil(add::isFinishing);
        assertTrue(add.isFinishing());
        java.util.Map<String, Object> saved = Backend.shop().users.get("13800138000").addresses.get(0);
        assertEquals("张三", saved.get("name"));
        assertEquals("朝阳区幸福小区&&3号楼201", saved.get("address"));
        shadowList.receiveResult(toAdd.intent, shadowAdd.getResultCode(), shadowAdd.getResultIntent());
        android.view.View listView = list.findViewById(R.id.addressListView);
        idleUntil(() -> shows(listView, "张三"));
        assertTrue(shows(listView, "张三") && shows(listView, "13900139000"));
    }

    /** Editing an address: a new phone typed, then the details field taken, is the phone saved. */
    @Test
    public void editedAddressKeepsTheNewPhone() {
        java.util.Map<String, Object> a = new java.util.LinkedHashMap<>();
        String[] kv = {"aid", "501", "name", "张三", "mobile", "13900139000", "city", "北京市", "address", "幸福小区&&3号楼201",
                "longitude", "116.41", "latitude", "39.91", "is_default", "1"};
        for (int i = 0; i < kv.length; i += 2) a.put(kv[i], kv[i + 1]);
        Backend.shop().users.get("13800138000").addresses.add(a);
        AddShoppAddressActivity edit = start(AddShoppAddressActivity.class, new Intent(app, AddShoppAddressActivity.class) // as the address list's edit opens it
                .putExtra("isEdit", true).putExtra("aid", "501").putExtra("mCity", "北京市").putExtra("Longitude", "116.41")
                .putExtra("Latitude", "39.91").putExtra("isDefault", "1").putExtra("shoppName", "张三")
                .putExtra("shoppPhone", "13900139000").putExtra("shoppAddress", "幸福小区&&3号楼201").putExtra("shoppDetailsAddr", "北京市"));
        android.widget.EditText phone = edit.findViewById(R.id.shopping_phone_tv);
        phone.requestFocus();
        phone.setText("13700137000");
        edit.findViewById(R.id.shopping_details_tv).requestFocus();
        tap(edit.findViewById(R.id.sure_address_btn));
        idleUntil(edit::isFinishing);
        assertEquals("13700137000", a.get("mobile"));
    }

    /** Adding an address: a name typed and cleared again, the empty form is left by back. */
    @Test
    public void clearedNewAddressIsLeftByBack() {
        AddShoppAddressActivity add = start(AddShoppAddressActivity.class, new Intent(app, AddShoppAddressActivity.class) // as the address list's add opens it
                .putExtra("isEdit", false).putExtra("isSellGood", false).putExtra("isDistribution", false));
        android.widget.EditText name = add.findViewById(R.id.shopping_name_tv);
        name.setText("张三");
        name.setText("");
        tap(add.findViewById(R.id.back_ll));
        assertTrue(add.isFinishing());
    }

    /** Deleting a cancelled order listed above an unpaid one: the unpaid order's countdown ticks on, on its own row. */
    @Test
    public void orderDeletedAboveAnUnpaidOneKeepsItsCountdown() {
        cancelledAboveUnpaid();
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity home =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity.class));
        tap(home.findViewById(R.id.arrivehome_orderlist));
        idleUntil(() -> home.findViewById(R.id.storeorder_lv) != null);
        android.widget.ListView orders = home.findViewById(R.id.storeorder_lv);
        deleteCancelledKeepsUnpaidCountdown(home, orders);
    }

    /** 我的订单's store tab: deleting a cancelled order listed above an unpaid one, the unpaid order's countdown ticks on, on its own row. */
    @Test
    public void mineStoreOrderDeletedAboveAnUnpaidOneKeepsItsCountdown() {
        cancelledAboveUnpaid();
        com.prirolix.sousoustore.fragment.userfragment.activity.MineOrderActivity mine =
                start(com.prirolix.sousoustore.fragment.userfragment.activity.MineOrderActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.userfragment.activity.MineOrderActivity.class));
        android.widget.ListView[] store = new android.widget.ListView[1];
        for (android.support.v4.app.Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.prirolix.sousoustore.fragment.userfragment.fragment.OrderStoreFragment) store[0] = f.getView().findViewById(R.id.storeorder_lv);
        }
        android.widget.ListView orders = store[0];
        deleteCancelledKeepsUnpaidCountdown(mine, orders);
    }

    /** A cancelled order (listed first, with its delete link) above an unpaid one. */
    private static void cancelledAboveUnpaid() {
        unpaidOrder();
        Shop.Order cancelled = unpaidOrder();
        cancelled.id = "2002";
        cancelled.sn = "SS2002";
        cancelled.status = "5";
    }

    /** The cancelled order's delete tapped in the store orders list: the unpaid order's countdown ticks on, on its own row. */
    private static void deleteCancelledKeepsUnpaidCountdown(Activity screen, android.widget.ListView orders) {
        android.view.View[] row = new android.view.View[1];
        idleUntil(() -> {
            android.view.View d = screen.getWindow().getDecorView();
            d.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            d.layout(0, 0, 1080, 1920);
            for (int i = 0; i < orders.getChildCount(); i++) if (shows(orders.getChildAt(i), "已取消")) row[0] = orders.getChildAt(i);
            return row[0] != null && shows(orders, "待支付");
        });
        tap(row[0].findViewById(R.id.delete_order_btn));
        idleUntil(() -> Backend.shop().orders.size() == 1 && !shows(orders, "已取消"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS); // the countdown ticks
        assertTrue(shows(orders, "待支付") && !shows(orders, "已取消"));
    }

    /** An unpaid order of three apples for the signed-in user, as send_store_order_new leaves it. */
    private static Shop.Order unpaidOrder() {
        Shop.Order o = new Shop.Order();
        o.id = "2001";
        o.sn = "SS2001";
        o.storeId = "101";
        o.userKey = "13800138000";
        o.consignee = "张三";
        o.mobile = "13900139000";
        o.address = "幸福小区3号楼";
        o.note = "";
        o.deliveryTime = "0";
        o.addTime = System.currentTimeMillis() / 1000;
        o.lines.put(Backend.shop().stores.get("101").goods.get(0).id, 3);
        o.total = 22.4;
        o.deliveryFee = 2;
        Backend.shop().orders.add(o);
        return o;
    }

    /** The order status screen (opened after an order is sent): its bottom action cancels an unpaid order once confirmed. */
    @Test
    public void orderCancelledFromStatusScreen() {
        Shop.Order o = unpaidOrder();
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.OrderStatusActivity status =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.activity.OrderStatusActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.activity.OrderStatusActivity.class)
                                .putExtra("order_id", o.id).putExtra("orderStatus", "1").putExtra("goodsMoneySum", "22.4"));
        android.widget.TextView cancel = status.findViewById(R.id.order_status_complaint_tv);
        idleUntil(() -> "取消订单".contentEquals(cancel.getText())); // the order's status came: unpaid, its 取消订单 is the left button
        tap(status.findViewById(R.id.order_status_complaint_rl));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.costdeta_popup_text_yes));
        idleUntil(() -> "5".equals(o.status));
        assertEquals("5", o.status);
    }

    /** A user's tap: the screens ignore a second tap within half a second of the last one (DensityUtil.isFastDoubleClick). */
    private static void tap(android.view.View v) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
    }

    /** The visible view of this id in the row (its parent) that shows the given text. */
    private static android.view.View find(android.view.View v, int id, String rowText) {
        if (v.getVisibility() != android.view.View.VISIBLE) return null;
        if (v.getId() == id && shows((android.view.View) v.getParent(), rowText)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), id, rowText);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Three of each goods named, added with its add button on the store's details, as a user fills the cart. */
    private FastStoreHomeDetailsActivity addThreeEach(Shop.User u, String storeId, String... names) {
        FastStoreHomeDetailsActivity store = start(FastStoreHomeDetailsActivity.class,
                new Intent(app, FastStoreHomeDetailsActivity.class).putExtra("store_id", storeId));
        android.view.View root = store.getWindow().getDecorView();
        idleUntil(() -> shows(root, names[0]));
        int n = 0;
        for (String name : names) {
            for (int i = 1; i <= 3; i++) {
                final int want = ++n;
                android.view.View add = find(root, R.id.aststore_homedetails_add_img, name);
                add.performClick();
                idleUntil(() -> add.isEnabled() && cartCount(u) >= want);
            }
        }
        return store;
    }

    /** How many goods the user's cart holds, read under the stand-in's lock (its answers change the cart under it). */
    private static int cartCount(Shop.User u) {
        synchronized (Backend.shop()) {
            return u.cart.values().stream().mapToInt(Integer::intValue).sum();
        }
    }

    /** The user's cart settled from the cart screen, with their default address and the phone's fix: the confirm screen, its address in. */
    private com.prirolix.sousoustore.fragment.sousoufaststore.activity.SureOrderActivity confirmCart(Shop.User u) {
        java.util.Map<String, Object> a = new java.util.LinkedHashMap<>();
        String[] kv = {"aid", "501", "name", "张三", "mobile", "13900139000", "city", "北京市", "address", "幸福小区3号楼",
                "longitude", "116.41", "latitude", "39.91", "is_default", "1"};
        for (int i = 0; i < kv.length; i += 2) a.put(kv[i], kv[i + 1]);
        a.put("address_status", 1);
        u.addresses.add(a);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.91);
        fix.setLongitude(116.41);
        org.robolectric.shadows.ShadowLocationManager lm = org.robolectric.Shadows.shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        lm.setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        lm.setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, fix);
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.StoreShoppingCartActivity cart =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.StoreShoppingCartActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.StoreShoppingCartActivity.class));
        String first = Backend.shop().goods.get(u.cart.keySet().iterator().next()).name;
        idleUntil(() -> shows(cart.findViewById(R.id.shoppListView), first));
        tap(cart.findViewById(R.id.get_money_btn));
        org.robolectric.shadows.ShadowActivity shadowCart = org.robolectric.Shadows.shadowOf(cart);
        idleUntil(() -> shadowCart.peekNextStartedActivityForResult() != null);
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.SureOrderActivity sure = start(
                com.prirolix.sousoustore.fragment.sousoufaststore.activity.SureOrderActivity.class, shadowCart.getNextStartedActivityForResult().intent);
        idleUntil(() -> shows(sure.getWindow().getDecorView(), "张三"));
        return sure;
    }

    /** A cart of the second store (牛奶, 矿泉水 ×3: 22.50), apples left in the first's: the confirm screen shows the second's fee (3.0), and the order is made with it. */
    @Test
    public void confirmScreenShowsTheFeeOfTheCartsStore() {
        Shop.User u = Backend.shop().users.get("13800138000");
        addThreeEach(u, "102", "牛奶", "矿泉水");
        u.cart.put(Backend.shop().stores.get("101").goods.get(0).id, 3); // put in store 101's cart before: not this checkout's
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.SureOrderActivity sure = confirmCart(u);
        android.widget.TextView fee = sure.findViewById(R.id.deliveryCostTv);
        idleUntil(() -> Backend.shop().calls.contains("userorder/get_order_freight") && fee.getText().length() > 0);
        assertEquals("￥3.0", fee.getText().toString());
        assertEquals("25.5", ((android.widget.TextView) sure.findViewById(R.id.moneysum_tv)).getText().toString());
        tap(sure.findViewById(R.id.submit_order_btn));
        idleUntil(sure::isFinishing);
        assertEquals(25.5, Backend.shop().orders.get(0).total, 0.001);
    }

    /** A packet taken in the second store is offered at the cart's checkout (the picker names no store): picked, it is taken off the order. */
    @Test
    public void cartCheckoutPicksARedPacket() {
        Shop.User u = Backend.shop().users.get("13800138000");
        backend.Owner.Coupon packet = Backend.shop().owner.addCoupon("102", 2, 10);
        packet.takenBy.add(u.mobile);
        Backend.shop().owner.addCoupon("102", 30, 500).takenBy.add(u.mobile); // 满500: not for 22.50
        addThreeEach(u, "102", "牛奶", "矿泉水");
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.SureOrderActivity sure = confirmCart(u);
        // the packets' count and, after it, the fee's answer (the total the packet is taken off): 22.50 and 3.0
        idleUntil(() -> shows(sure.findViewById(R.id.redPacketCountTv), "1个可用") && "25.5".contentEquals(((android.widget.TextView) sure.findViewById(R.id.moneysum_tv)).getText()));
        android.view.View row = sure.findViewById(R.id.redPacketRel);
        assertTrue(row.getWidth() > 0 && row.getHeight() > 0);
        tap(row);
        Intent toPick = org.robolectric.Shadows.shadowOf(sure).getNextStartedActivityForResult().intent;
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.StoreCouponListActi pick =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.activity.StoreCouponListActi.class, toPick);
        android.widget.ListView list = pick.findViewById(R.id.listView);
        idleUntil(() -> list.getChildCount() == 3); // 不使用红包, the packet, the one that does not fit
        assertTrue(shows(list.getChildAt(2), "满500.00元可用") && pick.findViewById(R.id.back_ll).getHeight() > 0);
        list.performItemClick(list.getChildAt(2), 2, 2); // does not fit: stays
        assertFalse(pick.isFinishing());
        list.performItemClick(list.getChildAt(1), 1, 1);
        org.robolectric.Shadows.shadowOf(sure).receiveResult(toPick, 102, org.robolectric.Shadows.shadowOf(pick).getResultIntent());
        assertEquals("23.5", ((android.widget.TextView) sure.findViewById(R.id.moneysum_tv)).getText().toString());
        tap(sure.findViewById(R.id.submit_order_btn));
        idleUntil(sure::isFinishing);
        assertEquals(23.5, Backend.shop().orders.get(0).total, 0.001);
        assertTrue(packet.usedBy.contains(u.mobile));
    }

    /** The cart's checkout hands its goods in: packet 2, then 不使用红包, then packet 5: each time the total is goods and fee (25.50) less the packet. */
    @Test
    public void cartCheckoutPicksAgainAfterNoPacket() {
        Shop.User u = Backend.shop().users.get("13800138000");
        Backend.shop().owner.addCoupon("102", 2, 10).takenBy.add(u.mobile);
        Backend.shop().owner.addCoupon("102", 5, 20).takenBy.add(u.mobile);
        addThreeEach(u, "102", "牛奶", "矿泉水");
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.SureOrderActivity sure = confirmCart(u);
        android.widget.TextView sum = sure.findViewById(R.id.moneysum_tv);
        idleUntil(() -> "25.5".contentEquals(sum.getText()) && shows(sure.findViewById(R.id.redPacketCountTv), "2个可用"));
        String[] want = {"23.5", "25.5", "20.5"};
        int[] rows = {1, 0, 2}; // the 2.00 packet, 不使用红包, the 5.00 packet
        for (int i = 0; i < rows.length; i++) {
            tap(sure.findViewById(R.id.redPacketRel));
            Intent toPick = org.robolectric.Shadows.shadowOf(sure).getNextStartedActivityForResult().intent;
            com.prirolix.sousoustore.fragment.sousoufaststore.activity.StoreCouponListActi pick =
                    start(com.prirolix.sousoustore.fragment.sousoufaststore.activity.StoreCouponListActi.class, toPick);
            android.widget.ListView list = pick.findViewById(R.id.listView);
            idleUntil(() -> list.getChildCount() == 3);
            if (rows[i] == 0) list.getChildAt(0).performClick();
            else list.performItemClick(list.getChildAt(rows[i]), rows[i], rows[i]);
            org.robolectric.Shadows.shadowOf(sure).receiveResult(toPick, 102, org.robolectric.Shadows.shadowOf(pick).getResultIntent());
            assertEquals(want[i], sum.getText().toString());
        }
    }

    /** The checkout's 送达时间 opens the day and slot popup; tomorrow's 14:00 slot picked, the order is sent for that time. */
    @Test
    public void deliverySlotPickedIsOrdered() {
        Shop.User u = Backend.shop().users.get("13800138000");
        addThreeEach(u, "101", "苹果");
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.SureOrderActivity sure = confirmCart(u);
        tap(sure.findViewById(R.id.send_order_time_ll));
        idleUntil(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        android.view.View popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.ListView days = popup.findViewById(R.id.selectTimePopupWindowLeftListView);
        days.performItemClick(null, 1, 1); // 明天
        android.widget.ListView slots = popup.findViewById(R.id.selectTimePopupWindowRightListView);
        slots.performItemClick(null, 2, 2);
        assertEquals("明天 14:00-14:30", ((android.widget.TextView) sure.findViewById(R.id.send_order_time)).getText().toString());
        tap(sure.findViewById(R.id.submit_order_btn));
        idleUntil(sure::isFinishing);
        long stamp = java.time.LocalDate.now().plusDays(1).atTime(14, 0).atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
        assertEquals(String.valueOf(stamp), Backend.shop().orders.get(0).deliveryTime);
    }

    /** Apples added from the store's goods row, the cart settled, the order confirmed: paying from the balance ends in the cashier's 余额不足 prompt, unpaid. */
    @Test
    public void cartOrderConfirmedAndPayingReachesUnpaid() {
        Shop.User u = Backend.shop().users.get("13800138000");
        addThreeEach(u, "101", "苹果");
        assertEquals(Integer.valueOf(3), u.cart.values().iterator().next());
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.SureOrderActivity sure = confirmCart(u);
        tap(sure.findViewById(R.id.submit_order_btn));
        org.robolectric.shadows.ShadowActivity shadowSure = org.robolectric.Shadows.shadowOf(sure);
        idleUntil(sure::isFinishing);
        Shop.Order o = Backend.shop().orders.get(0);
        assertEquals("张三", o.consignee);
        assertEquals(Integer.valueOf(3), o.lines.values().iterator().next());
        assertTrue(u.cart.isEmpty());
        Intent toPay;
        do toPay = shadowSure.getNextStartedActivity();
        while (!toPay.getComponent().getClassName().endsWith("GoodOrderPayActivity"));
        assertEquals(o.id, toPay.getStringExtra("orderId"));
        com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.GoodOrderPayActivity pay =
                start(com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.GoodOrderPayActivity.class, toPay);
        tap(pay.findViewById(R.id.confirm_pay_tv));
        idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shows(ask.getWindow().getDecorView(), "余额不足"));
        int[] title = new int[2], message = new int[2], recharge = new int[2];
        ask.findViewById(R.id.title_tv).getLocationInWindow(title);
        ask.findViewById(R.id.message_tv).getLocationInWindow(message);
        ask.findViewById(R.id.sure_btn).getLocationInWindow(recharge);
        assertTrue(title[1] < message[1] && message[1] < recharge[1]); // 余额不足, the words, then 立即充值
        assertEquals("0", o.payStatus);
    }

    /** The home started and its 购物车 tab tapped, once its list shows the given text. */
    private com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity homeCartTab(String shown) {
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity home = start(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity.class, new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity.class));
        tap(home.findViewById(R.id.bottom_cart_rel));
        android.view.View list = home.findViewById(R.id.shoppListView);
        idleUntil(() -> {
            home.getWindow().getDecorView().layout(0, 0, 1080, 1920);
            return shows(list, shown);
        });
        return home;
    }

    /** The home's 购物车 tab (its 编辑 and 删除 are its own). */
    private static android.view.View cartTabView(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity home) {
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.prirolix.sousoustore.fragment.sousoufaststore.fragment.FastStoreShoppingCartfragment).findFirst().get().getView();
    }

    /** Apples and bananas added on the store's page: the home's 购物车 tab, tapped, asks the cart and lists them with their price and count; ＋ adds one piece; 编辑, 香蕉 checked, 删除 and 确定 take all its pieces out of the cart, and the apples stay. */
    @Test
    public void homeCartTabListsTheCartsGoods() {
        Shop.User u = Backend.shop().users.get("13800138000");
        addThreeEach(u, "101", "苹果", "香蕉");
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity home = homeCartTab("苹果");
        android.view.View list = home.findViewById(R.id.shoppListView);
        assertTrue(shows(list, "苹果") && shows(list, "6.80") && shows(list, "3"));
        tap(((android.view.View) find(list, R.id.store_checkBox_ll, "苹果").getParent()).findViewById(R.id.add_tv)); // one piece more: 苹果 x4
        idleUntil(() -> cartCount(u) == 7);
        assertEquals(7, cartCount(u));
        android.view.View cart = cartTabView(home);
        tap(cart.findViewById(R.id.tv_right));
        tap(find(list, R.id.store_checkBox_ll, "香蕉"));
        tap(cart.findViewById(R.id.delete_btn));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn));
        idleUntil(() -> cartCount(u) == 4 && !shows(list, "香蕉"));
        assertEquals(1, u.cart.size());
        assertTrue(shows(list, "苹果") && !shows(list, "香蕉"));
    }

    /** 香蕉 unchecked, 去结算 tapped for 苹果: the cart tab keeps 香蕉, so 全选 then totals both (20.40 and 13.50). */
    @Test
    public void cartTabCheckoutKeepsTheUncheckedGoods() {
        Shop.User u = Backend.shop().users.get("13800138000");
        addThreeEach(u, "101", "苹果", "香蕉");
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity home = homeCartTab("苹果");
        android.view.View cart = cartTabView(home);
        tap(find(home.findViewById(R.id.shoppListView), R.id.store_checkBox_ll, "香蕉"));
        tap(cart.findViewById(R.id.get_money_btn));
        tap(cart.findViewById(R.id.all_check_ll));
        assertEquals("33.90", ((android.widget.TextView) cart.findViewById(R.id.allgoods_money_tv)).getText().toString());
    }

    /** Two specs of one goods are rows of their own in the cart tab: checking one asks to delete 1 种 and deletes that spec only. */
    @Test
    public void cartTabDeletesOneSpecOfAGoods() {
        Shop.User u = Backend.shop().users.get("13800138000");
        addThreeEach(u, "101", "苹果");
        synchronized (Backend.shop()) {
            u.cart.put("1015", 2); // 葡萄 500g
            u.cart.put("1016", 1); // 葡萄 1kg
        }
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity home = homeCartTab("1kg");
        android.view.View list = home.findViewById(R.id.shoppListView);
        android.view.View cart = cartTabView(home);
        tap(cart.findViewById(R.id.tv_right));
        tap(find(list, R.id.store_checkBox_ll, "500g"));
        tap(cart.findViewById(R.id.delete_btn));
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shows(ask.findViewById(R.id.alert_content), "1种"));
        tap(ask.findViewById(R.id.sure_btn));
        idleUntil(() -> !u.cart.containsKey("1015"));
        assertEquals(java.util.Map.of("1001", 3, "1016", 1), u.cart);
    }

    /** A goods row of the cart tab opens the goods' details, whose cart list lists the store's cart; its 清空, confirmed, empties it. */
    @Test
    public void cartRowOpensDetailsWhoseClearEmptiesTheCart() {
        Shop.User u = Backend.shop().users.get("13800138000");
        addThreeEach(u, "101", "苹果", "香蕉");
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity home = homeCartTab("苹果");
        android.view.View list = home.findViewById(R.id.shoppListView);
        tap((android.view.View) find(list, R.id.store_checkBox_ll, "苹果").getParent().getParent());
        Intent toDetails = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetialsActivity details =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetialsActivity.class, toDetails);
        android.widget.ListView cart = details.findViewById(R.id.cartListView);
        idleUntil(() -> cart.getAdapter() != null && cart.getAdapter().getCount() == 2);
        // the screen takes no second tap within 500 ms (isFastDoubleClick): each tap waits that out
        tap(details.findViewById(R.id.shoppCartImg));
        tap(details.findViewById(R.id.clearCart));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn));
        idleUntil(() -> cartCount(u) == 0 && shows(details.findViewById(R.id.shoppCartTv), "购物车是空的"));
        assertEquals(0, cartCount(u));
        assertTrue(shows(details.findViewById(R.id.shoppCartTv), "购物车是空的"));
    }

    /** The store page's 清空, confirmed, takes every goods of that store out of the cart, and another store's goods stay. */
    @Test
    public void storePageClearEmptiesThatStoresCart() {
        Shop.User u = Backend.shop().users.get("13800138000");
        addThreeEach(u, "102", "牛奶");
        FastStoreHomeDetailsActivity store = addThreeEach(u, "101", "苹果", "香蕉");
        tap(store.findViewById(R.id.faststore_details_shopcar_rl));
        tap(((android.view.ViewGroup) store.findViewById(R.id.faststore_homedetails_carlist_top_rl)).getChildAt(1)); // 清空
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn));
        android.view.View bar = store.findViewById(R.id.faststore_details_shopcar_view);
        idleUntil(() -> shows(bar, "购物车是空的"));
        assertEquals(3, cartCount(u));
        assertEquals(1, u.cart.size()); // 牛奶 x3
    }

    /** The cart tab's ＋ on 苹果, then 香蕉 checked before the add's answer: the answer adds the piece to 苹果, the row it was asked for. */
    @Test
    public void cartTabAddAnswerCountsTheRowItWasAskedFor() {
        Shop.User u = Backend.shop().users.get("13800138000");
        addThreeEach(u, "101", "苹果", "香蕉");
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity home = homeCartTab("苹果");
        android.view.View list = home.findViewById(R.id.shoppListView);
        tap(((android.view.View) find(list, R.id.store_checkBox_ll, "苹果").getParent()).findViewById(R.id.add_tv));
        tap(find(list, R.id.store_checkBox_ll, "香蕉")); // before the add's answer is handled
        android.view.View root = home.getWindow().getDecorView();
        idleUntil(() -> {
            root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return cartCount(u) == 7 && shows(((android.view.View) find(list, R.id.store_checkBox_ll, "苹果").getParent()).findViewById(R.id.goods_num), "4");
        });
        assertEquals("4", ((android.widget.TextView) ((android.view.View) find(list, R.id.store_checkBox_ll, "苹果").getParent()).findViewById(R.id.goods_num)).getText().toString());
        assertEquals("3", ((android.widget.TextView) ((android.view.View) find(list, R.id.store_checkBox_ll, "香蕉").getParent()).findViewById(R.id.goods_num)).getText().toString());
    }

    /** The goods details' cart list: ＋ on 苹果 (3 to 4), then －, leaves 3 in the cart. */
    @Test
    public void detailsCartListSubtractAfterAddSendsTheCountLessOne() {
        Shop.User u = Backend.shop().users.get("13800138000");
        addThreeEach(u, "101", "苹果", "香蕉");
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity home = homeCartTab("苹果");
        tap((android.view.View) find(home.findViewById(R.id.shoppListView), R.id.store_checkBox_ll, "苹果").getParent().getParent());
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetialsActivity details =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetialsActivity.class,
                        org.robolectric.Shadows.shadowOf(home).getNextStartedActivity());
        android.widget.ListView cart = details.findViewById(R.id.cartListView);
        idleUntil(() -> cart.getAdapter() != null && cart.getAdapter().getCount() == 2);
        tap(details.findViewById(R.id.shoppCartImg));
        android.view.View root = details.getWindow().getDecorView();
        idleUntil(() -> {
            root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return find(cart, R.id.addImg, "苹果") != null;
        });
        tap(find(cart, R.id.addImg, "苹果"));
        idleUntil(() -> Integer.valueOf(4).equals(u.cart.get("1001")));
        tap(find(cart, R.id.subtractImg, "苹果"));
        idleUntil(() -> !Integer.valueOf(4).equals(u.cart.get("1001")));
        assertEquals(Integer.valueOf(3), u.cart.get("1001"));
    }

    /** Paying by Alipay hands the order to Alipay, whose stand-in cancels: the user is told, the order stays unpaid, and the home's orders tab lists it. */
    @Test
    public void alipayPaymentIsHandedToAlipay() {
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity home =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity.class));
        idleUntil(() -> Backend.shop().calls.contains("userorderinfo/get_order_list")); // the orders tab's list, empty, asked as the home starts
        Shop.Order o = unpaidOrder();
        com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.GoodOrderPayActivity pay = start(com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.GoodOrderPayActivity.class,
                new Intent(app, com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.GoodOrderPayActivity.class)
                        .putExtra("orderId", o.id).putExtra("goodsMoneySum", "22.4")); // as SureOrderActivity opens it
        // the back key asks before leaving the cashier; 继续支付 stays
        pay.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        pay.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        android.app.Dialog leave = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shows(leave.getWindow().getDecorView(), "确认要离开收银台？"));
        assertTrue(!pay.isFinishing());
        tap(leave.findViewById(R.id.sure_btn));
        assertTrue(!pay.isFinishing());
        tap(pay.findViewById(R.id.pay_zhifubao_rl));
        tap(pay.findViewById(R.id.confirm_pay_tv));
        idleUntil(pay::isFinishing);
        assertEquals("您取消了支付", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("0", o.payStatus);
        android.view.View orders = home.findViewById(R.id.storeorder_lv);
        idleUntil(() -> shows(orders, "鲜果小铺"));
        assertTrue(shows(orders, "鲜果小铺") && shows(orders, "待支付"));
    }

    /** An unpaid order of the user's is listed on the orders screen; its row opens the details, where it is cancelled. */
    @Test
    public void orderIsListedAndCanBeCancelled() {
        Shop.Order o = unpaidOrder();
        com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity.NewFastStoreOrderActivity list =
                start(com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity.NewFastStoreOrderActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity.NewFastStoreOrderActivity.class)
                                .putExtra("nav_type", "1").putExtra("title", "全部订单"));
        android.widget.ListView lv = list.findViewById(R.id.storeorder_lv);
        idleUntil(() -> shows(lv, "鲜果小铺"));
        assertTrue(shows(lv, "鲜果小铺") && shows(lv, "待支付"));
        lv.performItemClick(lv.getChildAt(1), 1, lv.getItemIdAtPosition(1));
        Intent toDetails = org.robolectric.Shadows.shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("2001", toDetails.getStringExtra("order_id"));
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreOrderDetailsActivity details =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreOrderDetailsActivity.class, toDetails);
        idleUntil(() -> shows(details.getWindow().getDecorView(), "幸福小区3号楼"));
        assertTrue(shows(details.getWindow().getDecorView(), "幸福小区3号楼"));
        tap(details.findViewById(R.id.cancel_order_btn));
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(ask.findViewById(R.id.costdeta_popup_text_yes));
        idleUntil(() -> "5".equals(o.status) && shows(details.findViewById(R.id.order_statu_tv), "已取消"));
        assertEquals("5", o.status);
        assertTrue(shows(details.findViewById(R.id.order_statu_tv), "已取消"));
        // then the reason: the reasons come, one is chosen and sent
        Intent toReason = org.robolectric.Shadows.shadowOf(details).getNextStartedActivity();
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.CancelReasonActivity why =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.CancelReasonActivity.class, toReason);
        android.widget.ListView reasons = why.findViewById(R.id.cancelReasonListView);
        idleUntil(() -> shows(reasons, "不想买了"));
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        tap(why.findViewById(R.id.cancelReasonSubmitTv));
        idleUntil(why::isFinishing);
        assertEquals("2", o.cancelReason);
    }

    /** Order details that could not load (no such order): 联系商家 and 联系平台 do nothing rather than end the screen. */
    @Test
    public void orderDetailsNotLoadedContactDoesNothing() {
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreOrderDetailsActivity details =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreOrderDetailsActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreOrderDetailsActivity.class)
                                .putExtra("order_id", "9999"));
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        idleUntil(() -> !loading.isShowing()); // the stand-in's answer: 订单不存在
        tap(details.findViewById(R.id.contactTheMerchantLl));
        tap(details.findViewById(R.id.contactTheCustmerServiceLl));
        assertFalse(details.isFinishing());
        assertEquals(null, org.robolectric.Shadows.shadowOf(details).getNextStartedActivity());
    }

    /** A signed order's 评价 button opens the evaluation; satisfied with four and a half stars and a word, it is sent. */
    @Test
    public void signedOrderIsEvaluated() {
        Shop.Order o = unpaidOrder();
        o.payStatus = "1";
        o.status = "4";
        com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity.NewFastStoreOrderActivity list =
                start(com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity.NewFastStoreOrderActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity.NewFastStoreOrderActivity.class)
                                .putExtra("nav_type", "1").putExtra("title", "全部订单"));
        android.widget.ListView lv = list.findViewById(R.id.storeorder_lv);
        idleUntil(() -> shows(lv, "评价"));
        find(lv, R.id.no_pay_btn, "评价").performClick();
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.OrderEvaluateActivity ev =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.OrderEvaluateActivity.class,
                        org.robolectric.Shadows.shadowOf(list).getNextStartedActivity());
        idleUntil(() -> shows(ev.findViewById(R.id.storeNameTv), "鲜果小铺"));
        ev.findViewById(R.id.satisfactionImg).performClick();
        ((android.widget.RatingBar) ev.findViewById(R.id.evaluateRatingbar)).setRating(4.5f);
        ((android.widget.EditText) ev.findViewById(R.id.evaluateEdit)).setText("很新鲜");
        ev.findViewById(R.id.commitEvaluateBtn).performClick();
        idleUntil(ev::isFinishing);
        assertEquals("4.5", o.comment.get("level"));
        assertEquals("很新鲜", o.comment.get("message"));
    }

    /** Two reasons picked and the second picked off again: only the first is sent. */
    @Test
    public void evaluationSendsOnlyTheReasonsStillPicked() {
        Shop.Order o = unpaidOrder();
        o.payStatus = "1";
        o.status = "4";
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.OrderEvaluateActivity ev =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.OrderEvaluateActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.OrderEvaluateActivity.class)
                                .putExtra("order_id", o.id).putExtra("store_id", o.storeId));
        idleUntil(() -> shows(ev.findViewById(R.id.storeNameTv), "鲜果小铺"));
        ev.findViewById(R.id.satisfactionImg).performClick();
        android.view.ViewGroup tags = ev.findViewById(R.id.idTagFlowLayout);
        tags.getChildAt(0).performClick(); // 送货快 (id 1)
        tags.getChildAt(1).performClick(); // 包装完好 (id 2)
        tags.getChildAt(1).performClick(); // 包装完好 off again
        ((android.widget.RatingBar) ev.findViewById(R.id.evaluateRatingbar)).setRating(5f);
        ev.findViewById(R.id.commitEvaluateBtn).performClick();
        idleUntil(ev::isFinishing);
        assertEquals("1", o.comment.get("comment_tag_str"));
    }

    /** The logistics page of an order lists what happened to it, newest first. */
    @Test
    public void logisticsListTheOrdersTrack() {
        Shop.Order o = unpaidOrder();
        o.payStatus = "1";
        o.status = "1";
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.LogisticsActivity l =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.LogisticsActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.LogisticsActivity.class)
                                .putExtra("order_id", o.id).putExtra("type", "0"));
        android.support.v7.widget.RecyclerView track = l.findViewById(R.id.logisticsRecyclerView);
        idleUntil(() -> track.getAdapter().getItemCount() == 2);
        assertTrue(shows(l.findViewById(R.id.logisticsOrderNumberTv), "SS2001"));
        assertEquals(2, track.getAdapter().getItemCount());
    }

    /** The pay screen of a service order opens its fee details (PayDetailsActivity), which show the order's fee under their title. */
    @Test
    public void payDetailsShowTheFeeOfTheOrderBeingPaid() {
        UserCentreTest.serviceOrder("orderrobid", "8101", "user", "13800138000", "key", "1_1", "status", "0", "ytime", "");
        InfoEntity.getInfoEntity(app).SetOrderID("8101"); // as the service order list does before paying
        com.prirolix.sousoustore.fragment.mapfragment.activity.PayPrticularsActivity pay =
                start(com.prirolix.sousoustore.fragment.mapfragment.activity.PayPrticularsActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.mapfragment.activity.PayPrticularsActivity.class));
        pay.findViewById(R.id.money_pay_rel).performClick();
        com.prirolix.sousoustore.fragment.publicclass.pubactivity.PayDetailsActivity details =
                start(com.prirolix.sousoustore.fragment.publicclass.pubactivity.PayDetailsActivity.class,
                        org.robolectric.Shadows.shadowOf(pay).getNextStartedActivity());
        idleUntil(() -> shows(details.getWindow().getDecorView(), "40.00"));
        assertTrue(shows(details.getWindow().getDecorView(), "40.00"));
        assertTrue(shows(details.findViewById(R.id.title_tv), "查看明细"));
    }

    /** The pay screen of a service order shows its discounted amount (折后金额). */
    @Test
    public void payScreenShowsTheDiscountedAmount() {
        UserCentreTest.serviceOrder("orderrobid", "8101", "user", "13800138000", "key", "1_1", "status", "0", "ytime", "");
        InfoEntity.getInfoEntity(app).SetOrderID("8101"); // as the service order list does before paying
        android.widget.TextView discounted = start(com.prirolix.sousoustore.fragment.mapfragment.activity.PayPrticularsActivity.class,
                new Intent(app, com.prirolix.sousoustore.fragment.mapfragment.activity.PayPrticularsActivity.class)).findViewById(R.id.tv_impres_num_pay_wait);
        idleUntil(() -> "40.00".contentEquals(discounted.getText()));
        assertEquals("40.00", discounted.getText().toString());
    }

    /** The map picker: the point the user moves the map to is listed by its coordinates, and taking it returns that point. */
    @Test
    public void mapPickerReturnsThePickedPoint() {
        com.prirolix.sousoustore.entity.StoreInfoSP.getInstance(app).setStoreId("101");
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.SelectAddressNewMapActivity map =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.activity.SelectAddressNewMapActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.activity.SelectAddressNewMapActivity.class)
                                .putExtra("isHome", false).putExtra("isSellGood", false)); // as AddShoppAddressActivity opens it
        ((com.baidu.mapapi.map.MapView) map.findViewById(R.id.selectaddress_newmap_map)).getMap().setMapStatus(
                com.baidu.mapapi.map.MapStatusUpdateFactory.newLatLng(new com.baidu.mapapi.model.LatLng(39.905, 116.41)));
        android.support.v7.widget.RecyclerView places = map.findViewById(R.id.selectaddress_newmap_recyclerview);
        idleUntil(() -> {
            map.getWindow().getDecorView().layout(0, 0, 1080, 1920);
            return places.findViewHolderForAdapterPosition(0) != null && shows(places.findViewHolderForAdapterPosition(0).itemView, "39.905000,116.410000");
        });
        tap(places.findViewHolderForAdapterPosition(0).itemView);
        idleUntil(map::isFinishing);
        Intent picked = org.robolectric.Shadows.shadowOf(map).getResultIntent();
        assertEquals("39.905000,116.410000", picked.getStringExtra("address"));
        assertEquals("39.905", picked.getStringExtra("lat"));
        assertFalse(picked.getBooleanExtra("isBeyond", true));
    }

    /** A home class (recom_id) lists the stores of that kind with their goods; the store opens its details. */
    @Test
    public void classListsItsStoresWithTheirGoods() {
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreIndustryClassifyActivity classes =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreIndustryClassifyActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreIndustryClassifyActivity.class)
                                .putExtra("title", "快餐").putExtra("recom_id", "3")); // as HomePagerRecomInfoClickUtils opens a type 9 entry
        android.view.View root = classes.getWindow().getDecorView();
        idleUntil(() -> {
            root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return shows(root, "炒饭");
        });
        assertTrue(shows(root, "街角快餐") && shows(root, "炒饭"));
        assertFalse(shows(root, "鲜果小铺"));
        find(root, R.id.click_view_near_store, "街角快餐").performClick();
        assertEquals("103", org.robolectric.Shadows.shadowOf(classes).getNextStartedActivity().getStringExtra("store_id"));
    }

    /** The order note screen offers the notes of the user's earlier orders in the store: one is taken, another deleted. */
    @Test
    public void orderNoteOffersEarlierNotes() {
        unpaidOrder().note = "少放辣";
        Shop.Order other = unpaidOrder();
        other.id = "2002";
        other.note = "放门口";
        com.prirolix.sousoustore.entity.StoreInfoSP.getInstance(app).setStoreId("101");
        // as SureOrderActivity opens it from its note row
        com.prirolix.sousoustore.fragment.sousoufaststore.activity.OrderRemarkActivity notes =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.activity.OrderRemarkActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.activity.OrderRemarkActivity.class).putExtra("editRemark", ""));
        android.support.v7.widget.RecyclerView list = notes.findViewById(R.id.remarkRecyclerView);
        idleUntil(() -> list.getChildCount() == 2);
        assertTrue(shows(list.getChildAt(0), "放门口"));
        tap(list.getChildAt(1).findViewById(R.id.itemRelativeLayout));
        assertEquals("少放辣", ((android.widget.EditText) notes.findViewById(R.id.editRemark)).getText().toString());
        tap(notes.findViewById(R.id.remarkEditTv));
        tap(list.getChildAt(0).findViewById(R.id.orderRemarkDelImage));
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(java.util.Collections.singletonList("放门口"), Backend.shop().users.get("13800138000").droppedNotes);
        tap(notes.findViewById(R.id.tv_right));
        assertEquals("少放辣", org.robolectric.Shadows.shadowOf(notes).getResultIntent().getStringExtra("remarkContent"));
    }

    /** The store's evaluations list what its orders' buyers said, with the count of each kind; the bad ones apart. */
    @Test
    public void storeEvaluationsListWhatBuyersSaid() {
        String[][] said = {{"1", "5", "新鲜又快"}, {"2", "2", "送晚了"}};
        for (int k = 0; k < said.length; k++) {
            Shop.Order o = unpaidOrder();
            o.id = "300" + k;
            o.comment = new java.util.LinkedHashMap<>();
            o.comment.put("comment_type", said[k][0]);
            o.comment.put("level", said[k][1]);
            o.comment.put("message", said[k][2]);
            o.comment.put("is_anonymous", "0");
            o.comment.put("img_list_json", "");
        }
        // as the store details' grade opens it
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.EvaluateShowActivity show =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.EvaluateShowActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.EvaluateShowActivity.class).putExtra("store_id", "101"));
        android.widget.ListView lv = show.findViewById(R.id.evaluateShowRecyclerView);
        java.util.function.Supplier<String> said2 = () -> {
            StringBuilder t = new StringBuilder();
            java.util.List<?> got = ((com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.EvaluateItemAdapter)
                    ((android.widget.HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter()).getList();
            for (Object c : got == null ? java.util.Collections.emptyList() : got) {
                t.append(((com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.EvaluateShowModel.DataBean.CommentListBean) c).getMessage()).append(';');
            }
            return t.toString();
        };
        idleUntil(() -> said2.get().equals("送晚了;新鲜又快;") && shows(lv, "送晚了")); // the rows are laid out after the answer
        assertEquals("送晚了;新鲜又快;", said2.get());
        assertTrue(shows(lv, "送晚了") && shows(lv, "全部 2") && shows(lv, "差评 1"));
        tap(show.findViewById(R.id.evaluateShowThirdBtn));
        idleUntil(() -> said2.get().equals("送晚了;"));
        assertEquals("送晚了;", said2.get());
    }

    /** The store's red packets offer each with 领取; back from them, the store details show the packet the user took as the store's own. */
    @Test
    public void storeRedPacketTakenShowsOnReturn() {
        backend.Owner.Coupon coupon = Backend.shop().owner.addCoupon("101", 5, 20);
        FastStoreHomeDetailsActivity store = start(FastStoreHomeDetailsActivity.class,
                new Intent(app, FastStoreHomeDetailsActivity.class).putExtra("store_id", "101"));
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.StoreRedPacketActivity packets = storeRedPackets(store);
        android.widget.ListView offered = packets.findViewById(R.id.storeCanReceiveRedPacketMyListView);
        android.widget.TextView take = offered.getAdapter().getView(offered.getHeaderViewsCount(), null, offered).findViewById(R.id.alreadyReceicedRedPacketStatusTv);
        assertEquals("领取", take.getText().toString());
        take.performClick();
        idleUntil(() -> coupon.takenBy.contains("13800138000"));
        org.robolectric.Shadows.shadowOf(store).receiveResult(packets.getIntent(), android.app.Activity.RESULT_OK, null);
        android.view.View bar = store.findViewById(R.id.faststore_homedetails_marketredpacket_rl);
        idleUntil(() -> shows(bar, "店铺红包剩余：5.00元"));
        assertTrue(shows(bar, "店铺红包剩余：5.00元"));
    }

    /** The store's red packets, opened from its details by a tap once they show. */
    private com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.StoreRedPacketActivity storeRedPackets(FastStoreHomeDetailsActivity store) {
        idleUntil(() -> shows(store.getWindow().getDecorView(), "苹果"));
        tap(store.findViewById(R.id.faststore_homedetails_redpacket_all_view));
        return start(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.StoreRedPacketActivity.class, org.robolectric.Shadows.shadowOf(store).getNextStartedActivityForResult().intent);
    }

    /** A red packet the user took before is listed among the taken ones with the day it runs out. */
    @Test
    public void storeRedPacketTakenBeforeShowsTheDayItRunsOut() {
        backend.Owner.Coupon coupon = Backend.shop().owner.addCoupon("101", 5, 20);
        coupon.takenBy.add("13800138000"); // taken on the store's page before
        FastStoreHomeDetailsActivity store = start(FastStoreHomeDetailsActivity.class,
                new Intent(app, FastStoreHomeDetailsActivity.class).putExtra("store_id", "101"));
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.StoreRedPacketActivity packets = storeRedPackets(store);
        android.widget.ListView all = packets.findViewById(R.id.storeCanReceiveRedPacketMyListView);
        android.view.View footer = all.getAdapter().getView(all.getAdapter().getCount() - 1, null, all); // the taken packets' list
        android.widget.ListView taken = footer.findViewById(R.id.storeAlreadyReceivedRedPacketMyListView);
        android.widget.TextView when = taken.getAdapter().getView(0, null, taken).findViewById(R.id.alreadyReceicedRedPacketStoreIntroduceTv);
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(Long.parseLong(coupon.invalidTime) * 1000));
        assertEquals(day + "到期", when.getText().toString());
    }

    /** A tap on the home's top banner is counted for that banner. */
    @Test
    public void homeBannerTapIsCounted() {
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity home =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity.class));
        idleUntil(() -> Backend.shop().calls.contains("usernewindex/banner_index"));
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.NewHomePageFastStoreFragment page = null;
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.NewHomePageFastStoreFragment) {
                page = (com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.NewHomePageFastStoreFragment) f;
            }
        }
        android.support.v4.view.ViewPager banner = (android.support.v4.view.ViewPager) ((android.view.ViewGroup) page.getView().findViewById(R.id.home_apsm_home_banner)).getChildAt(0);
        idleUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 1); // the banner's answer is laid in
        tap(page.getView()); // the banner ignores a tap right after another
        page.OnBannerClick(1); // as the banner calls its listener for the tapped image
        idleUntil(() -> Backend.shop().clicks.containsKey("banner:b102"));
        assertEquals(Integer.valueOf(1), Backend.shop().clicks.get("banner:b102"));
    }

    /** The promoter's team lists the users they invited, each with those they invited in turn; the team counts all of them. */
    @Test
    public void promotersTeamCountsTwoLevels() {
        Shop.User me = Backend.shop().users.get("13800138000");
        String[] names = {"13700000001", "13700000002", "13700000003"};
        Shop.User[] them = new Shop.User[3];
        for (int k = 0; k < 3; k++) {
            them[k] = new Shop.User();
            them[k].mobile = names[k];
            them[k].fansId = "7" + k;
            them[k].nickname = "团员" + k;
            Backend.shop().users.put(names[k], them[k]);
        }
        Backend.shop().records.invite(me, them[0], 1000L);
        Backend.shop().records.invite(me, them[1], 2000L);
        Backend.shop().records.invite(them[0], them[2], 3000L); // a friend's friend
        // as the promoters tab's team entry opens it
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.ApsmHomeMyTeamActivity team =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.ApsmHomeMyTeamActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.ApsmHomeMyTeamActivity.class));
        android.view.View root = team.getWindow().getDecorView();
        idleUntil(() -> root.findViewById(R.id.apsm_home_my_team_num_tv) != null
                && "3".contentEquals(((android.widget.TextView) root.findViewById(R.id.apsm_home_my_team_num_tv)).getText()));
        assertEquals("3", ((android.widget.TextView) root.findViewById(R.id.apsm_home_my_team_num_tv)).getText().toString());
        idleUntil(() -> shows(root, "团员1") && shows(root, "团员0"));
        assertTrue(shows(root, "团员1") && shows(root, "团员0") && !shows(root, "团员2"));
    }

    /** A paid order the store sends (status 2) in the order details' 订单详情 tab: 确认收货 signs it. */
    @Test
    public void sentOrderDetailsConfirmReceipt() {
        Shop.Order o = unpaidOrder();
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.StoreOrderStatusActivity details = paidOrderDetails(o, "2"); // the store sends it, outside the app
        idleUntil(() -> shows(details.findViewById(R.id.orderAffirmRl), "确认收货"));
        tap(details.findViewById(R.id.orderAffirmRl));
        idleUntil(() -> "4".equals(o.status));
        assertEquals("4", o.status);
    }

    /** A paid order waiting for the store, in the order details' 订单详情 tab: 取消订单 and 确定 cancel it. */
    @Test
    public void paidOrderDetailsCancel() {
        Shop.Order o = unpaidOrder();
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.StoreOrderStatusActivity details = paidOrderDetails(o, "1");
        idleUntil(() -> shows(details.findViewById(R.id.orderAffirmRl), "取消订单"));
        tap(details.findViewById(R.id.orderAffirmRl));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.costdeta_popup_text_yes));
        idleUntil(() -> "5".equals(o.status));
        assertEquals("5", o.status);
    }

    /** The order paid (as a test may set it: the payment stand-ins never pay) and in the given status, its details opened on the 订单详情 tab. */
    private com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.StoreOrderStatusActivity paidOrderDetails(Shop.Order o, String status) {
        o.payStatus = "1";
        o.status = status;
        return start(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.StoreOrderStatusActivity.class,
                new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.StoreOrderStatusActivity.class).putExtra("order_id", o.id).putExtra("currentPosition", 1));
    }

    /** The cheap centre's 优惠专区 (cheap_type 4): a store row and a goods picture in it open the store's details on the same kind. */
    @Test
    public void cheapCentreRowAndGoodsOpenOneKind() {
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.NewMoreActivity more =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.NewMoreActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.NewMoreActivity.class).putExtra("cheap_type", "4"));
        android.view.View root = more.getWindow().getDecorView();
        idleUntil(() -> {
            root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return shows(root, "苹果");
        });
        tap(root.findViewById(R.id.newMoreItemRl));
        String row = org.robolectric.Shadows.shadowOf(more).getNextStartedActivity().getStringExtra("sort_type");
        assertEquals("4", row); // the store's 优惠 kind (sort type 4)
        tap(root.findViewById(R.id.newMoreItemGoodsImage));
        assertEquals(row, org.robolectric.Shadows.shadowOf(more).getNextStartedActivity().getStringExtra("sort_type"));
    }

    /** A paid order's status timeline (from its details' status bar) shows it placed and waiting for the store. */
    @Test
    public void paidOrderTimelineWaitsForTheStore() {
        Shop.Order o = unpaidOrder();
        o.payStatus = "1"; // as a test may: the payment stand-ins never pay
        o.status = "1";
        com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreOrderStatusActivity timeline =
                start(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreOrderStatusActivity.class,
                        new Intent(app, com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreOrderStatusActivity.class).putExtra("order_id", o.id));
        android.widget.TextView third = timeline.findViewById(R.id.fastStoreOrderStatusThirdTv);
        idleUntil(() -> "等待商家接单".contentEquals(third.getText()));
        assertEquals("等待商家接单", third.getText().toString());
    }
}
