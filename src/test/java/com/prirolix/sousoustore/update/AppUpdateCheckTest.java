/*
 * Drives the home screens under Robolectric against the local HTTPS Backend and checks what the
 * app does with the version answer, whose release code comes from the Backend's Shop state. setUp
 * builds fresh process state and a fresh Shop for each test. tearDown stops the server only after
 * the app's HTTP tasks, image loads and main looper have gone idle. Tests that raise
 * latestVersionCode expect an update dialog and a download. Tests that leave the Shop alone expect
 * "136" to be stored and no dialog with the update button.
 */
package com.prirolix.sousoustore.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.arrivehome.activity.NewRecycleHomeActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.webview.WebviewPublicSecond;

import java.util.concurrent.TimeUnit;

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

/** The home screen's version check (get_latest_version): an update dialog only when the backend has a newer release. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateCheckTest {

    @Before
    public void setUp() {
        com.prirolix.sousoustore.FreshProcess.start();
        x.Ext.init(RuntimeEnvironment.getApplication()); // as LogoActivity does on launch
        // Each call makes a new Shop; if a server from an earlier test is still kept in the system
        // properties, only its "/" context is re-pointed, so Shop changes never carry into the
        // next test.
        Backend.start();
    }

    @After
    public void tearDown() {
        // Waits up to 30 seconds for xUtils' executors, the image loaders and the main looper to
        // go idle before removing and stopping the server.
        Backend.stop();
    }

    /** Opens the home screen and waits until its version check's answer is handled (the version it stores). */
    private Activity openHomeAndWaitForTheAnswer(String answered, boolean dialog) {
        // Clearing the stored version first means a value already stored cannot end the wait below
        // before this screen's own answer arrives.
        InfoEntity.getInfoEntity(RuntimeEnvironment.getApplication()).setVersions("");
        Activity home = Robolectric.buildActivity(NewRecycleHomeActivity.class, new Intent()).setup().get();
        // A wall-clock limit: on timeout the loop just ends and the caller's assertions report the
        // failure.
        long deadline = System.currentTimeMillis() + 30_000;
        // With dialog false, only the stored version ends the wait; with dialog true, a showing
        // latest dialog also ends it.
        while (System.currentTimeMillis() < deadline && !answered.equals(InfoEntity.getInfoEntity(home).getVersions())
                && !(dialog && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing())) {
            // Advances the main looper's clock 50 ms per turn, so posted and delayed callbacks run
            // while the Backend's threads answer.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // One more idle lets work posted after the version is stored, such as showing the dialog,
        // run before the assertions.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return home;
    }

    @Test
    public void noNewerReleaseShowsNoDialog() {
        Activity home = openHomeAndWaitForTheAnswer("136", false);
        assertEquals("136", InfoEntity.getInfoEntity(home).getVersions());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Passes when there is no dialog at all, or when the latest dialog lacks the update
        // button, so a dialog other than the update one does not fail the test.
        assertTrue(dialog == null || dialog.findViewById(R.id.dialog_home_versions_yes) == null);
    }

    @Test
    public void newerReleaseOffersTheUpdateAndOpensItsDownload() {
        // 137 is above the 136 the first test sees stored, so the answer names a newer release and
        // the wait ends once the dialog shows.
        Backend.shop().latestVersionCode = 137;
        Activity home = openHomeAndWaitForTheAnswer("137", true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no update dialog", dialog);
        assertTrue(dialog.isShowing());
        assertEquals("新版本 137\n修复了一些问题", ((TextView) dialog.findViewById(R.id.dialog_home_versions_hit)).getText().toString());

        dialog.findViewById(R.id.dialog_home_versions_yes).performClick();
        // Clicking the update button starts a chooser; the view intent it wraps carries the
        // package address, which ends in the same version code, 137.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertNotNull(chooser);
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.shopapp.example/app/sousoushenbian_137.apk", view.getDataString());
    }

    /** On the fast-store home a newer release offers the update; 立即更新 shows the progress and downloads its package. */
    @Test
    public void fastStoreHomeOffersANewerReleaseAndDownloadsIt() throws Exception {
        Backend.shop().latestVersionCode = 140;
        Robolectric.buildActivity(HomeFastStoreActivity.class).setup();
        // The fast-store screen keeps its dialog in the static HomeJsonResultUtils.versionDialog,
        // which idleUntil polls.
        com.prirolix.sousoustore.UserCentreTest.idleUntil(() -> HomeJsonResultUtils.versionDialog != null && HomeJsonResultUtils.versionDialog.isShowing());
        Dialog dialog = HomeJsonResultUtils.versionDialog;
        assertEquals("新版本 140\n修复了一些问题", ((TextView) dialog.findViewById(R.id.dialog_home_versions_hit)).getText().toString());
        dialog.findViewById(R.id.dialog_home_versions_yes).performClick();
        // The progress bar is visible right after the click, before the download has finished.
        assertEquals(android.view.View.VISIBLE, dialog.findViewById(R.id.dialog_home_versions_number_progress_bar).getVisibility());
        // The dialog closes once the download completes, and only then is the file checked.
        com.prirolix.sousoustore.UserCentreTest.idleUntil(() -> !dialog.isShowing());
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The package is written under the external cache dir, or the internal cache dir when that
        // is null, always under the same file name.
        java.io.File apk = new java.io.File(app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir(), "sousoushenbian.apk");
        // The downloaded bytes come from the Backend's /app/ route; their start names the package
        // and code 140, which shows the newer release was fetched.
        assertTrue(new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("sousoushenbian 140"));
    }

    /** A version answer without the live SDK's app id still offers the newer release on the fast-store home. */
    @Test
    public void fastStoreHomeOffersANewerReleaseWithoutTheLiveAppId() {
        Backend.shop().latestVersionCode = 140;
        Backend.shop().talkSdkAppId = "";
        // versionDialog is static and outlives a test, so an earlier test's showing dialog could
        // otherwise satisfy the wait at once.
        HomeJsonResultUtils.versionDialog = null; // no earlier test's dialog
        Robolectric.buildActivity(HomeFastStoreActivity.class).setup();
        com.prirolix.sousoustore.UserCentreTest.idleUntil(() -> HomeJsonResultUtils.versionDialog != null && HomeJsonResultUtils.versionDialog.isShowing());
        assertTrue(HomeJsonResultUtils.versionDialog != null && HomeJsonResultUtils.versionDialog.isShowing());
    }

    /** The fast-store home asks the version once at its start; the answer gives the user centre's 门店活动 its page and title. */
    @Test
    public void fastStoreHomeAsksTheVersionAndTheStoreActivityOpensItsPage() {
        com.prirolix.sousoustore.UserCentreTest.signIn(RuntimeEnvironment.getApplication(), "13800138000", "小明");
        Activity home = Robolectric.buildActivity(HomeFastStoreActivity.class).setup().get();
        com.prirolix.sousoustore.UserCentreTest.idleUntil(() -> "136".equals(InfoEntity.getInfoEntity(home).getVersions()));
        // The Backend records every request's lower-case route in Shop.calls; exactly one version
        // request shows the screen asks only once while starting.
        assertEquals(1, Backend.shop().calls.stream().filter("public/get_latest_version"::equals).count());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || dialog.findViewById(R.id.dialog_home_versions_yes) == null); // no newer release, no update dialog

        // Switches to the user centre, whose tool grid is filled asynchronously, hence the wait
        // for a non-empty adapter.
        home.findViewById(R.id.personal_rel).performClick();
        GridView tools = home.findViewById(R.id.appSaveAndStoreBottomGridView);
        com.prirolix.sousoustore.UserCentreTest.idleUntil(() -> tools.getAdapter() != null && tools.getAdapter().getCount() > 0);
        tools.performItemClick(null, 0, 0); // 门店活动
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebviewPublicSecond.class.getName(), page.getComponent().getClassName());
        assertEquals("门店活动", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").startsWith("https://www.shopapp.example/store_active/?fans="));
    }
}
