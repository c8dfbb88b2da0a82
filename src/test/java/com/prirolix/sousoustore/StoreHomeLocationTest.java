/*
 * Checks that a location fix reaches the device strings that requests carry. The test sets a
 * last-known GPS position, attaches a minimal subclass of the store home page to a bare activity,
 * and runs the page's own location steps. It then waits until the shared string from
 * UUidIphoneParameter holds the fix's coordinates.
 */
package com.prirolix.sousoustore;

import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;

import com.prirolix.sousoustore.fragment.sousoufaststore.fragment.BaseHomePageStoreFraqment;
import com.norraren.httpmodule.utils.UUidIphoneParameter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The store home pages' location (BaseHomePageStoreFraqment): a fix, and the device strings the requests carry. */
@RunWith(RobolectricTestRunner.class)
public class StoreHomeLocationTest {

    /** A store home page, located as it is when it starts. */
    public static class Page extends BaseHomePageStoreFraqment {
        void locate() {
            initBaseConfig();
            startBaidu();
        }

        @Override
        public void onClick(android.view.View v) {
        }
    }

    @Before
    public void setUp() {
        FreshProcess.start();
    }

    /** The first fix after install: the request strings carry its coordinates. */
    @Test
    public void firstFixGoesIntoTheRequestStrings() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.91);
        fix.setLongitude(116.41);
        // The fix is set as the last known location before the page locates, so it is already
        // there when locate() runs.
        Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        // commitNow attaches the fragment at once, so the page has its activity before locate() is
        // called.
        home.getSupportFragmentManager().beginTransaction().add(page, "home").commitNow();
        page.locate();
        // String.valueOf lets the wait keep polling while the string is still null. Longitude
        // 116.41 comes before latitude 39.91 in it.
        UserCentreTest.idleUntil(() -> String.valueOf(UUidIphoneParameter.getFans_base_string()).contains("||116.41||39.91||1||"));
        assertTrue(UUidIphoneParameter.getFans_base_string(), UUidIphoneParameter.getFans_base_string().contains("||116.41||39.91||1||"));
    }
}
