package com.prirolix.sousoustore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.LogoActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.fragment.FastStoreShoppingCartfragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomeNearStoreListBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.NewAllOrderListFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.NewHomePageFastStoreFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.NewHomePromotersFragment;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.fragment.NewUserCenterFragment;

import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowLooper;

/** The home screen: launch from LogoActivity, the stores and goods the backend serves, the bottom tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        org.xutils.x.Ext.init(app); // as LogoActivity does at launch
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Idles the main looper (and lets real time pass for network answers) until the condition holds, at most 10 s. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    @Test
    public void launchOpensHomeWithTheServedStoresAndGoods() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity logo = Robolectric.buildActivity(LogoActivity.class, launch).setup().get();
        List<Intent> started = new ArrayList<>();
        idleUntil(() -> {
            Intent next = shadowOf(logo).getNextStartedActivity();
            if (next != null) started.add(next);
            return started.stream().anyMatch(i -> i.getComponent() != null
                    && HomeFastStoreActivity.class.getName().equals(i.getComponent().getClassName()));
        });
        Intent home = started.stream().filter(i -> i.getComponent() != null
                && HomeFastStoreActivity.class.getName().equals(i.getComponent().getClassName())).findFirst().orElse(null);
        assertNotNull("LogoActivity opens HomeFastStoreActivity, started: " + started, home);

        HomeFastStoreActivity activity = Robolectric.buildActivity(HomeFastStoreActivity.class, home).setup().get();
        RecyclerView stores = activity.findViewById(R.id.nearby_store_lv);
        RecyclerView goods = activity.findViewById(R.id.new_home_txp_rv);
        idleUntil(() -> stores.getAdapter().getItemCount() > 0 && goods.getAdapter().getItemCount() > 0);

        List<?> served = ((BaseQuickAdapter<?, ?>) stores.getAdapter()).getData();
        List<String> names = new ArrayList<>();
        for (Object s : served) names.add(((NewHomeNearStoreListBean.DataBean.StoreListBean) s).getName());
        List<String> expected = new ArrayList<>();
        for (backend.Shop.Store s : Backend.shop().stores.values()) expected.add(s.name);
        assertEquals(expected, names);
        // each store shows its own row
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(expected.size(), stores.getChildCount());
        // the goods row holds the first goods of each store (plus its "see all" footer)
        assertTrue(((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size() == expected.size());
        assertTrue(Backend.shop().calls.contains("homepage/get_index_info"));
    }

    @Test
    public void bottomTabsShowTheirPages() throws Exception {
        InfoEntity.getInfoEntity(app).setIsLogin(true);
        try {
            HomeFastStoreActivity activity = Robolectric.buildActivity(HomeFastStoreActivity.class).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            ViewPager pager = activity.findViewById(R.id.faststore_arrivehome_viewpager);
            int[] tabs = {R.id.bottom_cart_rel, R.id.find_rel, R.id.arrivehome_orderlist, R.id.personal_rel, R.id.arrivehome_homepager};
            Class<?>[] pages = {FastStoreShoppingCartfragment.class, NewHomePromotersFragment.class, NewAllOrderListFragment.class,
                    NewUserCenterFragment.class, NewHomePageFastStoreFragment.class};
            for (int i = 0; i < tabs.length; i++) {
                activity.findViewById(tabs[i]).performClick();
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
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
}
