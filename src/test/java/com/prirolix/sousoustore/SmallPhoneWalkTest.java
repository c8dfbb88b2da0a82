package com.prirolix.sousoustore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;

import java.util.concurrent.TimeUnit;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The ways in from the start on a phone of 360 by 740 dp, by touch as a finger gives them: the launcher to the
 * home, 我的 to the sign-in screen and its picture-code popup, signing in, the five tabs and an entry of the
 * home. On each screen every control shown has a size, lies on the screen (or in a list or scroll view that
 * brings it there) and gets the touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class SmallPhoneWalkTest {
    private static final String MOBILE = "13800138000";
    private Application app;

    @Before
    public void startBackend() {
        FreshProcess.start();
        Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void everyControlOnTheWayInHasARoomAndTakesATouch() throws Exception {
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        Location here = new Location(LocationManager.NETWORK_PROVIDER); // the phone knows where it is
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        Activity logo = Robolectric.buildActivity(Class.forName(launcher()).asSubclass(Activity.class)).setup().get();
        UserCentreTest.idleUntil(() -> shadowOf(logo).peekNextStartedActivity() != null);
        ActivityController<HomeFastStoreActivity> homeShown = Robolectric.buildActivity(HomeFastStoreActivity.class, shadowOf(logo).getNextStartedActivity()).setup();
        Activity home = homeShown.get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        checkScreen(home.getWindow().getDecorView());

        // signed out, 我的 asks for a sign-in
        touch(home.findViewById(R.id.personal_rel));
        homeShown.pause().stop();
        Activity login = next(home);
        assertEquals(LoginActivity.class, login.getClass());
        checkScreen(login.getWindow().getDecorView());
        ((EditText) login.findViewById(R.id.loginUserMobileEditText)).setText(MOBILE);
        touch(login.findViewById(R.id.loginGetVerificationCodeTv));
        UserCentreTest.idleUntil(() -> popup() != null && popup().isShowing());
        View codePopup = popup().getContentView().getRootView();
        checkScreen(codePopup);
        ((EditText) codePopup.findViewById(R.id.image_code_ev)).setText("8k3d");
        touch(codePopup.findViewById(R.id.image_code_btn));
        UserCentreTest.idleUntil(() -> Backend.shop().codes.containsKey(MOBILE));
        ((EditText) login.findViewById(R.id.loginUserPasswordEditText)).setText(Backend.shop().codes.get(MOBILE));
        touch(login.findViewById(R.id.loginNewTv));
        UserCentreTest.idleUntil(login::isFinishing);
        assertTrue(InfoEntity.getInfoEntity(app).getIsLogin());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens the sign-in hands back to: the home is still there below it
        }
        homeShown.restart().start().resume();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        int[] tabs = {R.id.arrivehome_homepager, R.id.bottom_cart_rel, R.id.find_rel, R.id.arrivehome_orderlist, R.id.personal_rel};
        ViewPager pages = home.findViewById(R.id.faststore_arrivehome_viewpager);
        for (int page : new int[]{1, 2, 3, 4, 0}) {
            touch(home.findViewById(tabs[page]));
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertEquals(page, pages.getCurrentItem());
            checkScreen(home.getWindow().getDecorView());
        }
        UserCentreTest.idleUntil(() -> onScreen(home.getWindow().getDecorView(), R.id.item_home_grid_click_bg_ll) != null);
        touch(onScreen(home.getWindow().getDecorView(), R.id.item_home_grid_click_bg_ll));
        Activity details = next(home);
        checkScreen(details.getWindow().getDecorView());
    }

    /** The first view of that id shown on the screen, not on another page of a pager. */
    private View onScreen(View v, int id) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        if (!v.isShown() || at[0] < 0 || at[0] >= app.getResources().getDisplayMetrics().widthPixels) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = onScreen(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private String launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The activity that {@code from} starts, started as Android would, once it has had time to load. */
    private Activity next(Activity from) throws Exception {
        UserCentreTest.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(app).getNextStartedActivity();
        Activity started = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return started;
    }

    /** A finger's tap at the view's centre, given to its window as the screen gives it, apart from the last one (the screens drop a second tap within 500 ms of wall-clock time). */
    private static void touch(View v) throws InterruptedException {
        Thread.sleep(600);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void checkScreen(View root) {
        StringBuilder faults = new StringBuilder();
        check(root, root, new Rect(0, 0, app.getResources().getDisplayMetrics().widthPixels, app.getResources().getDisplayMetrics().heightPixels), faults);
        if (faults.length() > 0) fail("on a 360 x 740 dp screen:" + faults);
    }

    private static void check(View root, View v, Rect screen, StringBuilder faults) {
        if (v.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        Rect r = new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
        View list = scroller(v);
        if (list != null && !Rect.intersects(r, screen)) return; // on another page or further down a list
        boolean control = v.isClickable() && !(v instanceof AdapterView) || v instanceof EditText; // a list's rows are its controls
        if (control && (v.getWidth() == 0 || v.getHeight() == 0)) {
            faults.append("\n  0 px: ").append(name(v));
        } else if (control && list == null && !screen.contains(r)) {
            faults.append("\n  off the screen: ").append(name(v)).append(' ').append(r.toShortString());
        } else if (control) {
            int[] window = new int[2];
            root.getLocationOnScreen(window);
            View hit = hit(root, Math.max(r.centerX(), 0) - window[0], Math.max(r.centerY(), 0) - window[1]);
            if (hit != null && hit != v && !isAncestor(v, hit) && (list == null || isAncestor(list, hit)))
                faults.append("\n  a touch on ").append(name(v)).append(" goes to ").append(name(hit));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) check(root, g.getChildAt(i), screen, faults);
        }
    }

    /** The nearest list, pager or scroll view holding v: it may bring v on the screen. */
    private static View scroller(View v) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            String kind = p.getClass().getName();
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof AdapterView
                    || kind.contains("RecyclerView") || kind.contains("NestedScrollView") || kind.contains("ViewPager")) return (View) p;
        }
        return null;
    }

    private static boolean isAncestor(View a, View b) {
        for (ViewParent p = b.getParent(); p != null; p = p.getParent()) if (p == a) return true;
        return false;
    }

    /** The view that a touch at (x, y) of root's window goes to: the topmost clickable one there. */
    private static View hit(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View r = hit(g.getChildAt(i), x, y);
                if (r != null) return r;
            }
        }
        return v.isClickable() ? v : null;
    }

    private static String name(View v) {
        String id = v.getId() == View.NO_ID ? "" : "#" + Integer.toHexString(v.getId());
        try {
            id = "/" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException notAResource) {
            // an id made by code
        }
        return v.getClass().getSimpleName() + id;
    }
}
