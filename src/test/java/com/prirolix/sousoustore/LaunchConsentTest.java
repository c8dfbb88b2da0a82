/*
 * Launches the app's launcher activity under Robolectric and checks both ways out of its first
 * consent dialog. Each test starts FreshProcess and then Backend before it runs, and stops Backend
 * after it. launch() first asserts that the package's launch intent resolves to LogoActivity, then
 * builds it through setup(), so the consent dialog is already showing when a test reads it. One
 * test refuses twice and expects the screen to finish with nothing started. The other agrees,
 * answers the permission request as granted, and expects the home activity to start.
 */
package com.prirolix.sousoustore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.prirolix.sousoustore.fragment.publicclass.pubactivity.LogoActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The launcher's privacy consent: refusing twice leaves the app, agreeing (and granting) opens home. */
@RunWith(RobolectricTestRunner.class)
public class LaunchConsentTest {

    @Before
    public void startBackend() {
        FreshProcess.start();
        Backend.start();
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    private LogoActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checking the resolved component makes a changed launcher entry fail here, instead of
        // building LogoActivity from an intent the system would not send.
        assertEquals(LogoActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, resume and the first layout, so the dialog the tests read
        // next has already been shown.
        return Robolectric.buildActivity(LogoActivity.class, intent).setup().get();
    }

    private static TextView text(Dialog dialog, int id) {
        return (TextView) dialog.findViewById(id);
    }

    @Test
    public void refusingTwiceFinishesWithoutHome() {
        LogoActivity logo = launch();
        // getLatestDialog returns the most recently shown dialog, so it has to be read before any
        // click opens a second one.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        text(consent, R.id.dialog_newlogopermissions_imnot).performClick();

        Dialog denied = ShadowDialog.getLatestDialog();
        // The second dialog reuses the refusal button's id, so the reference check is what proves
        // a new dialog opened rather than the first one staying up.
        assertTrue(denied != consent && denied.isShowing());
        TextView leave = text(denied, R.id.dialog_newlogopermissions_imnot);
        assertEquals("退出应用", leave.getText().toString());
        leave.performClick();
        // One second of idling lets anything the exit button posted to the main looper run before
        // finishing is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertTrue(logo.isFinishing());
        assertNull(shadowOf(logo).getNextStartedActivity());
    }

    @Test
    public void agreeingAndGrantingOpensHome() {
        LogoActivity logo = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        text(consent, R.id.dialog_newlogopermissions_nexttext).performClick();

        // the system asks for the permissions; the user grants them
        ShadowActivity.PermissionsRequest asked = shadowOf(logo).getLastRequestedPermission();
        assertNotNull(asked);
        // Granting in the shadow application makes later permission checks report granted; the
        // callback below only reports the answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // One PERMISSION_GRANTED entry for each requested permission, e.g. two requested gives
        // {GRANTED, GRANTED}, as the system would pass it.
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        logo.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Intent next = shadowOf(logo).getNextStartedActivity();
        assertEquals(HomeFastStoreActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(logo.isFinishing());
    }
}
