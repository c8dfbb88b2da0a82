package com.norraren.allpeoplesavemoney;

import com.prirolix.sousoustore.FreshProcess;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.SaveMoneyFindCouponActivity;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.SaveMoneySearchResultActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNewMemberCenterActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNotSufficientFundsActivity;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyInputCodeActivity;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeGoodsListBean;
import com.norraren.allpeoplesavemoney.selected.ui.adapter.SaveMoneyHomeGoodsListAdapter;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.UserCentreTest;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.HomePagePopupWindowModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomePagePopupWindowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

/** The save-money module's entry, its coupon search and the home page's coupons popup. */
@RunWith(RobolectricTestRunner.class)
public class SaveMoneyTest {

    @Before
    public void signIn() {
        FreshProcess.start();
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        x.Ext.init(app); // as LogoActivity does on start
        UserCentreTest.signIn(app, "13900139000", "小红");
    }

    @After
    public void stop() {
        Backend.stop();
    }

    @Test
    public void homeOpensOnSelectedAndSwitchesTabs() {
        AllPeopleSaveMoneyHomeActivity home = Robolectric.buildActivity(AllPeopleSaveMoneyHomeActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = home.findViewById(R.id.save_money_viewpager);
        assertEquals(0, pager.getCurrentItem());
        // the selected tab lists the goods of the first category the stand-in sends (个护: five of its seven)
        RecyclerView list = ((PullLoadMoreRecyclerView) home.findViewById(R.id.apsm_shop_mall_rv)).getRecyclerView();
        SaveMoneyHomeGoodsListAdapter goods = (SaveMoneyHomeGoodsListAdapter) list.getAdapter();
        // (the entry's log-in check also makes the tab reload before the categories are in, without one: that answer,
        // all seven, may come in before or after the category's own; once both are in, a pull down shows the category's)
        UserCentreTest.idleUntil(() -> Collections.frequency(new ArrayList<>(Backend.shop().calls), "goods/get_goods_list") >= 2);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.norraren.allpeoplesavemoney.selected.ui.fragment.SaveMoneySelectedFragment) {
                ((com.norraren.allpeoplesavemoney.selected.ui.fragment.SaveMoneySelectedFragment) f).onRVRefresh();
            }
        }
        UserCentreTest.idleUntil(() -> goods.getData().size() == 5);
        List<String> firstKind = new ArrayList<>();
        for (Object g : goods.getData()) firstKind.add(((SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean) g).getGoods_name());
        assertEquals(5, firstKind.size());
        assertTrue(firstKind.get(0).contains("牙膏"));
        // and the platforms' entry grid
        assertEquals(3, ((android.widget.GridView) goods.getHeaderLayout().findViewById(R.id.apsm_home_shop_join_gv)).getAdapter().getCount());
        home.findViewById(R.id.apsm_find_coupon_ll).performClick();
        assertEquals(2, pager.getCurrentItem());
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next tap once the main looper has run
        home.findViewById(R.id.apsm_mine_ll).performClick();
        assertEquals(3, pager.getCurrentItem());
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.apsm_make_money_ll).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    /** The selected tab's category bar shows the categories the stand-in sends; 家居 tapped lists its goods. */
    @Test
    public void categoryBarShowsTheCategoriesAndATapListsThatCategorysGoods() {
        AllPeopleSaveMoneyHomeActivity home = Robolectric.buildActivity(AllPeopleSaveMoneyHomeActivity.class).setup().get();
        RecyclerView list = ((PullLoadMoreRecyclerView) home.findViewById(R.id.apsm_shop_mall_rv)).getRecyclerView();
        SaveMoneyHomeGoodsListAdapter goods = (SaveMoneyHomeGoodsListAdapter) list.getAdapter();
        RecyclerView bar = goods.getHeaderLayout().findViewById(R.id.apsm_home_goods_type_list);
        // (as above: the log-in check's reload and the first category's goods both answered first)
        UserCentreTest.idleUntil(() -> Collections.frequency(new ArrayList<>(Backend.shop().calls), "goods/get_goods_list") >= 2);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, bar.getAdapter().getItemCount());
        assertEquals("个护", ((TextView) UserCentreTest.row(bar, 0).findViewById(R.id.item_home_goods_type_tv)).getText().toString());
        android.view.View homeware = UserCentreTest.row(bar, 1);
        assertEquals("家居", ((TextView) homeware.findViewById(R.id.item_home_goods_type_tv)).getText().toString());
        homeware.performClick();
        // (个护 lists two goods too: wait for 家居's own)
        UserCentreTest.idleUntil(() -> goods.getData().size() == 2 && "抽纸 24包整箱".equals(((SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean) goods.getData().get(1)).getGoods_name()));
        assertEquals("保温杯 316不锈钢", ((SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean) goods.getData().get(0)).getGoods_name());
        assertEquals("抽纸 24包整箱", ((SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean) goods.getData().get(1)).getGoods_name());
    }

    /** An activity image tapped before the home's banners came does nothing. */
    @Test
    public void activityImageTappedBeforeTheBannersCameDoesNothing() {
        AllPeopleSaveMoneyHomeActivity home;
        synchronized (Backend.shop()) { // the stand-in answers only after the tap
            home = Robolectric.buildActivity(AllPeopleSaveMoneyHomeActivity.class).setup().get();
            RecyclerView list = ((PullLoadMoreRecyclerView) home.findViewById(R.id.apsm_shop_mall_rv)).getRecyclerView();
            ((SaveMoneyHomeGoodsListAdapter) list.getAdapter()).getHeaderLayout().findViewById(R.id.apsm_home_operate_one).performClick();
        }
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void memberCentreShowsTheCardAndWhatOtherMembersEarned() {
        Application app = RuntimeEnvironment.getApplication();
        UserCentreTest.signIn(app, "13900139001", "阿杰"); // other members the stand-in knows
        UserCentreTest.signIn(app, "13900139002", "小美");
        UserCentreTest.signIn(app, "13900139000", "小红"); // signed in again as the one looking
        SmNewMemberCenterActivity centre = Robolectric.buildActivity(SmNewMemberCenterActivity.class).setup().get();
        TextView title = centre.findViewById(R.id.apsmNewMemberPrerogativeHintNameTv);
        UserCentreTest.idleUntil(() -> title.getText().length() > 0);
        assertEquals("省钱会员卡", title.getText().toString());
        assertEquals("¥99.00", ((TextView) centre.findViewById(R.id.apsmNewMemberPrerogativePriceTv)).getText().toString());
        assertEquals("立即购买", ((TextView) centre.findViewById(R.id.apsmNewBuyMemberTv)).getText().toString());
        RecyclerView members = centre.findViewById(R.id.apsmNewMemberCenterTGYHintTopMyViewPager);
        assertEquals(2, members.getAdapter().getItemCount());
        android.view.View back = centre.findViewById(R.id.apsmNewMemberCenterBackImageView); // 返回, in the title bar on top (it was a 0-size group)
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0 && back.getTop() == 0);
    }

    /** A goods sent without its cash-back amount is listed with its earnings only. */
    @Test
    public void goodsWithoutACashBackAmountIsListed() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(host));
        SaveMoneyHomeGoodsListAdapter goods = new SaveMoneyHomeGoodsListAdapter(host);
        list.setAdapter(goods);
        host.setContentView(list);
        goods.setNewData(new com.google.gson.Gson().<List<SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean>>fromJson(
                "[{goods_type:'1', goods_name:'抽纸 24包整箱', share_promotion:'1.50', work_detail:{work_name:'拼多多', work_type:'1'}}]",
                new com.google.gson.reflect.TypeToken<List<SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean>>() {}.getType()));
        android.view.View row = UserCentreTest.row(list, 0);
        assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.item_goods_zhuan_tv).getVisibility());
        assertEquals(android.view.View.GONE, row.findViewById(R.id.item_goods_fan_tv).getVisibility());
    }

    @Test
    public void findCouponKeepsTheWordsSearchedAsHistory() {
        Application app = RuntimeEnvironment.getApplication();
        // the home's 找优惠券 entry (type 6) opens it without extras
        SaveMoneyFindCouponActivity find = Robolectric.buildActivity(SaveMoneyFindCouponActivity.class).setup().get();
        ((android.widget.EditText) find.findViewById(R.id.fragment_apsm_find_coupon_editText)).setText("牙膏");
        ShadowLooper.idleMainLooper();
        find.findViewById(R.id.fragment_apsm_find_coupon_search).performClick();
        assertEquals("牙膏", shadowOf(find).getNextStartedActivity().getStringExtra("content"));
        // opened again: the word stands in the history rows (each row a TextView; they crashed as a LinearLayout)
        SaveMoneyFindCouponActivity again = Robolectric.buildActivity(SaveMoneyFindCouponActivity.class).setup().get();
        android.view.ViewGroup history = again.findViewById(R.id.fragment_faststore_rightdoods_flowlayout);
        assertEquals("牙膏", ((TextView) history.getChildAt(0)).getText().toString());
    }

    @Test
    public void couponSearchSendsTheWordAndListsWhatComesBack() {
        SaveMoneyHomeGoodsListAdapter goods = goods(search("牙膏"));
        UserCentreTest.idleUntil(() -> goods.getData().size() > 0);
        // the stand-in answers the goods whose names hold the word sent; the first platform (拼多多) has one
        assertEquals(1, goods.getData().size());
        assertTrue(goods.getData().get(0).getGoods_name().contains("牙膏"));
        assertEquals(0, goods.getHeaderLayoutCount()); // not the "nothing found" header
    }

    @Test
    public void couponSearchSortsByPriceAndGoesBack() {
        SaveMoneySearchResultActivity result = search("牙");
        SaveMoneyHomeGoodsListAdapter goods = goods(result);
        UserCentreTest.idleUntil(() -> goods.getData().size() == 2);
        android.view.View price = result.findViewById(R.id.include_headersetting_price_rl);
        assertTrue(price.getWidth() > 0 && price.getHeight() > 0);
        java.util.List<?> listed = goods.getData();
        price.performClick(); // 价格: low first
        UserCentreTest.idleUntil(() -> goods.getData() != listed); // its answer came (the list replaced), before the next tap sends another
        price.performClick(); // again: high first
        UserCentreTest.idleUntil(() -> goods.getData().get(0).getGoods_name().startsWith("电动牙刷"));
        assertEquals("电动牙刷 声波款", goods.getData().get(0).getGoods_name()); // 99.00 after the coupon, before 14.90
        ShadowLooper.idleMainLooper();
        result.findViewById(R.id.activity_apsm_searchresult_back_rl).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void couponSearchFindingNothingSaysSoAndListsRelatedGoods() {
        SaveMoneyHomeGoodsListAdapter goods = goods(search("zzz"));
        UserCentreTest.idleUntil(() -> goods.getHeaderLayoutCount() == 1 && goods.getData().size() > 0);
        assertEquals("没有找到相关商品", ((TextView) ((android.view.ViewGroup) goods.getHeaderLayout().getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals(3, goods.getData().size()); // the first platform's (拼多多) goods instead
    }

    /** A goods whose coupon the user's credit does not cover opens 额度不足; its 激活码提额 raises the credit, and the same goods then asks for its buy link. */
    @Test
    public void couponSearchGoodsTheCreditDoesNotCoverOpenTheWaysToRaiseIt() {
        SaveMoneySearchResultActivity result = search("牙");
        RecyclerView list = result.findViewById(R.id.activity_apsm_searchresult_search_list);
        UserCentreTest.idleUntil(() -> goods(result).getData().size() == 2);
        list.scrollToPosition(1);
        UserCentreTest.row(list, 1).findViewById(R.id.apsm_home_goods_list_select_main_click).performClick(); // 电动牙刷: a 30 coupon, no credit yet
        SmNotSufficientFundsActivity funds = Robolectric.buildActivity(SmNotSufficientFundsActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
        TextView need = funds.findViewById(R.id.apsmNotSufficientFundsTopOneTv);
        UserCentreTest.idleUntil(() -> need.getText().length() > 0);
        assertEquals("此商品需¥30额度，\n当前额度为¥0.00", need.getText().toString());
        android.view.View back = funds.findViewById(R.id.apsTitleBackLl);
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0 && back.getTop() == 0); // the title bar on top, with 返回
        TextView activate = UserCentreTest.row(funds.findViewById(R.id.apsmNotSufficientFundsTopTwoRecyclerView), 3).findViewById(R.id.apsmNotSufficientFundsTopThreeBtnTv);
        assertEquals("去激活", activate.getText().toString());
        activate.performClick();
        backend.SaveMoney.of(Backend.shop()).cardCodes.add("CODE2026");
        SaveMoneyInputCodeActivity code = Robolectric.buildActivity(SaveMoneyInputCodeActivity.class, shadowOf(funds).getNextStartedActivity()).setup().get();
        ((android.widget.EditText) code.findViewById(R.id.apsm_input_code_ev)).setText("CODE2026");
        code.findViewById(R.id.apsm_input_code_turn_tv).performClick();
        UserCentreTest.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.apsm_input_code_use_btn) != null);
        TextView use = ShadowDialog.getLatestDialog().findViewById(R.id.apsm_input_code_use_btn); // 激活成功: 立即使用 closes the code and 额度不足 screens
        assertEquals("立即使用", use.getText().toString());
        use.performClick();
        assertTrue(code.isFinishing() && funds.isFinishing());
        // searched again: the 100 credit covers the coupon, so the tap asks for the buy link
        SaveMoneySearchResultActivity searchedAgain = search("牙");
        RecyclerView again = searchedAgain.findViewById(R.id.activity_apsm_searchresult_search_list);
        UserCentreTest.idleUntil(() -> goods(searchedAgain).getData().size() == 2);
        again.scrollToPosition(1);
        UserCentreTest.row(again, 1).findViewById(R.id.apsm_home_goods_list_select_main_click).performClick();
        UserCentreTest.idleUntil(() -> !Backend.shop().couponBuyLinks().isEmpty());
        assertEquals("1:5002", Backend.shop().couponBuyLinks().get(0));
    }

    @Test
    public void creditTopUpIsPaidByTheHomeAndItsResultShowsOnTheCreditScreen() {
        Robolectric.buildActivity(HomeFastStoreActivity.class).setup(); // the home stays under the save-money screens and pays for them
        SmNotSufficientFundsActivity funds = Robolectric.buildActivity(SmNotSufficientFundsActivity.class, new Intent().putExtra("smLimit", "30")).setup().get();
        UserCentreTest.idleUntil(() -> ((TextView) funds.findViewById(R.id.apsmNotSufficientFundsTopOneTv)).length() > 0);
        int[] ways = {R.id.apsmPayPopupWindowALiPayRl, R.id.apsmPayPopupWindowWeChatRl};
        String[] shown = {"取消支付", "您还未安装微信客户端"}; // Alipay's stand-in cancels; WeChat is not installed here
        for (int i = 0; i < ways.length; i++) {
            UserCentreTest.row(funds.findViewById(R.id.apsmNotSufficientFundsTopTwoRecyclerView), 2).findViewById(R.id.apsmNotSufficientFundsTopThreeBtnTv).performClick(); // 充值
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.apsmPopupWindowPayTwoTv).performClick();
            ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS); // the pay popup follows
            android.view.View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            pay.findViewById(ways[i]).performClick();
            org.robolectric.shadows.ShadowToast.reset();
            pay.findViewById(R.id.apsmPopupWindowPayMoneyTv).performClick(); // 确认支付
            int at = i;
            UserCentreTest.idleUntil(() -> shown[at].equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            assertEquals(shown[i], org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    /** A count raised, then the counter closed by a tap outside: opened again it shows one, and one is what is paid for. */
    @Test
    public void creditTopUpOpenedAgainPaysForTheCountItShows() {
        SmNotSufficientFundsActivity funds = Robolectric.buildActivity(SmNotSufficientFundsActivity.class, new Intent().putExtra("smLimit", "30")).setup().get();
        UserCentreTest.idleUntil(() -> ((TextView) funds.findViewById(R.id.apsmNotSufficientFundsTopOneTv)).length() > 0);
        android.view.View topUp = UserCentreTest.row(funds.findViewById(R.id.apsmNotSufficientFundsTopTwoRecyclerView), 2).findViewById(R.id.apsmNotSufficientFundsTopThreeBtnTv); // 充值
        topUp.performClick();
        android.widget.PopupWindow counter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        counter.getContentView().findViewById(R.id.apsmPopupWindowPayTwoJiaHaoImageView).performClick(); // two
        counter.dismiss(); // a tap outside
        topUp.performClick();
        android.view.View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("1", ((TextView) again.findViewById(R.id.apsmPopupWindowPayTwoNumberTv)).getText().toString());
        again.findViewById(R.id.apsmPopupWindowPayTwoTv).performClick(); // 去支付
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS); // the pay popup follows
        android.view.View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("10.0", ((TextView) pay.findViewById(R.id.apsmPayPopupWindowPriceTv)).getText().toString()); // one top-up of 10.00
    }

    @Test
    public void homeCouponsPopupShowsTheCouponsTheUserTookFromTheStoresNearby() {
        Application app = RuntimeEnvironment.getApplication();
        Backend.shop().owner.addCoupon("101", 3, 20); // 鲜果小铺, one of the stores the home page lists
        Robolectric.buildActivity(HomeFastStoreActivity.class).setup();
        Intent[] popup = new Intent[1];
        UserCentreTest.idleUntil(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(HomePagePopupWindowActivity.class.getName())) popup[0] = next;
            return popup[0] != null;
        });
        assertEquals(Collections.singletonList("13900139000"), Backend.shop().owner.coupons.get(0).takenBy);
        HomePagePopupWindowActivity shown = Robolectric.buildActivity(HomePagePopupWindowActivity.class, popup[0]).setup().get();
        ListView rows = shown.findViewById(R.id.homePagePopupWindowListView);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("鲜果小铺", ((HomePagePopupWindowModel) rows.getAdapter().getItem(0)).getStore_name());
    }

    /** The results of a search word, as AllPeopleSaveMoneyHomeActivity opens them (from_desc_type "3"). */
    static SaveMoneySearchResultActivity search(String word) {
        Intent next = new Intent(RuntimeEnvironment.getApplication(), SaveMoneySearchResultActivity.class).putExtra("content", word);
        return Robolectric.buildActivity(SaveMoneySearchResultActivity.class, next).setup().get();
    }

    private static SaveMoneyHomeGoodsListAdapter goods(SaveMoneySearchResultActivity result) {
        return (SaveMoneyHomeGoodsListAdapter) ((RecyclerView) result.findViewById(R.id.activity_apsm_searchresult_search_list)).getAdapter();
    }
}
