/*
 * Robolectric tests of the camera screens: first-generation cameras added by UID, by sound and QR
 * scan, or through Wi-Fi steps, then listed, renamed, set up, unbound and watched live; plus
 * second-generation cameras joined by id and password or over their hotspot. The camera SDK
 * classes HiCamera and P2PHandler answer only for a device a test switches on with
 * setDeviceAnswering, and each test switches its device off again when it ends. signIn resets the
 * process, the backend, the signed-in user and the static camera lists before every test. The
 * screens are chained by building each next activity from the intent the previous one started, and
 * UserCentreTest.idleUntil polls until the asynchronous answers arrive.
 */
package com.prirolix.sousoustore.kjb;

import static com.prirolix.sousoustore.UserCentreTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hichip.control.HiCamera;
import com.p2p.core.P2PHandler;
import com.prirolix.sousoustore.FreshProcess;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.UserCentreTest;
import com.prirolix.sousoustore.kjb.bean.MyCamera;
import com.prirolix.sousoustore.kjb.variables.HiDataValue;
import com.prirolix.sousoustore.kjb.zxing.QRCodeCaptureActivity;
import com.prirolix.sousoustore.kjb_second.activity.AddHaveNetKjbActivity;
import com.prirolix.sousoustore.kjb_second.activity.ConfigureCameraActivity;
import com.prirolix.sousoustore.kjb_second.activity.ConnectTheWifiActivity;
import com.prirolix.sousoustore.kjb_second.activity.IsTheLinkActivity;
import com.prirolix.sousoustore.kjb_second.activity.KjbSettingActivity;
import com.prirolix.sousoustore.kjb_second.activity.NewKjbJoinActivity;
import com.prirolix.sousoustore.kjb_second.activity.SecondKjbDeviceActivity;
import com.prirolix.sousoustore.kjb_second.activity.SecondKjbLiveActivity;
import com.prirolix.sousoustore.kjb_second.activity.WaitConnectActivity;
import com.prirolix.sousoustore.kjb_second.adapter.SecondKjbDeviceAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.Shop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.xutils.x;

/** Cameras (看家宝): add one by its UID, see it listed, rename it; the camera SDK stand-in answers only for a device a test switches on. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * The three dash-separated parts match the three fields that addByUid fills in.
     */
    private static final String UID = "SSAA-123456-ABCDE";
    /**
     * The signed-in user; its fansId is passed to the camera list the way the app opens it.
     */
    private Shop.User user;

    @Before
    public void signIn() {
        // The process is restarted and the backend started before the application is fetched and
        // signed in.
        FreshProcess.start();
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        x.Ext.init(app);
        com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());
        user = UserCentreTest.signIn(app, "13800138000", "小明");
        // These lists are static and outlive a single test, so they are emptied here so that no
        // camera or screen from an earlier test shows up.
        HiDataValue.CameraList.clear();
        HiDataValue.ActivityList.clear();
        // This static flag is reset to true, so every test starts the camera list in the same
        // state.
        CameraListActivity.isFirstLogin = true;
    }

    @After
    public void stop() {
        // the camera list fetches its advert picture on a background task: let it end before the servers stop
        long answered = System.currentTimeMillis() + 1000; // a list answer still on its way starts one
        // THREAD_POOL_EXECUTOR is declared as a plain Executor, so the cast is needed to read
        // getActiveCount; the wait ends only when the deadline has passed and no AsyncTask is
        // running.
        idleUntil(() -> System.currentTimeMillis() > answered
                && ((java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
        // The answering state is held by HiCamera across tests, so the device is switched off
        // whether or not the test switched it on.
        HiCamera.setDeviceAnswering(UID, false);
        Backend.stop();
    }

    /** Types the UID in its three parts and confirms: the waiting screen opens for it. */
    private WaittingActivity addByUid() {
        // The manual-UID screen runs standalone, with no extras.
        HandwriteUidActivity hand = Robolectric.buildActivity(HandwriteUidActivity.class).setup().get();
        ((EditText) hand.findViewById(R.id.edit_one)).setText("SSAA");
        ((EditText) hand.findViewById(R.id.edit_two)).setText("123456");
        ((EditText) hand.findViewById(R.id.edit_three)).setText("ABCDE");
        // The click joins the three fields with dashes into the uid extra, as the assertion below
        // checks.
        hand.findViewById(R.id.btn_put_uid).performClick();
        Intent wait = shadowOf(hand).getNextStartedActivity();
        assertEquals(UID, wait.getStringExtra("uid"));
        // The waiting screen is built from the intent the click started, so it receives the same
        // uid.
        return Robolectric.buildActivity(WaittingActivity.class, wait).setup().get();
    }

    /**
     * Each call asks the adapter for a fresh view of position 0 with no convertView, so the row
     * always reflects the adapter's current data and carries its click listeners.
     */
    private static View row(CameraListActivity list) {
        ListView view = list.findViewById(R.id.list_view);
        return view.getAdapter().getView(0, null, view);
    }

    @Test
    public void cameraAddedByUidIsListedAndRenamed() {
        HiCamera.setDeviceAnswering(UID, true); // the camera is plugged in at home
        WaittingActivity waiting = addByUid();
        // Advancing the clock by one second lets the connection the SDK reports complete, and the
        // naming dialog shows.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // it connects a second later and comes online
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.camera_name)).setText("客厅");
        // Confirming the name binds the camera; the waiting screen then starts the live view
        // asynchronously.
        name.findViewById(R.id.btn_true_check).performClick();
        // peekNextStartedActivity waits without consuming the intent, so it can still be read on
        // the next line.
        idleUntil(() -> shadowOf(waiting).peekNextStartedActivity() != null);
        assertEquals(LiveViewActivity.class.getName(), shadowOf(waiting).getNextStartedActivity().getComponent().getClassName());

        // the camera list, as CameraTools opens it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CameraListActivity.class).putExtra("fans_id", user.fansId);
        // The controller is kept so the list can be paused and resumed after the rename.
        ActivityController<CameraListActivity> listing = Robolectric.buildActivity(CameraListActivity.class, open).setup();
        CameraListActivity list = listing.get();
        // The adapter is set only when the list's request has been answered.
        idleUntil(() -> ((ListView) list.findViewById(R.id.list_view)).getAdapter() != null);
        assertEquals(1, ((ListView) list.findViewById(R.id.list_view)).getAdapter().getCount());
        assertEquals("客厅", ((TextView) row(list).findViewById(R.id.nickname_camera_item)).getText().toString());

        // settings, then the name
        row(list).findViewById(R.id.image_setting_icon).performClick();
        // The settings icon's click starts SettingCameraActivity, taken from the list's shadow.
        SettingCameraActivity settings = Robolectric.buildActivity(SettingCameraActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.user_camera).performClick();
        MotifyCameraNameActivity rename = Robolectric.buildActivity(MotifyCameraNameActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        EditText edit = rename.findViewById(R.id.ed_motify_camera_name);
        // The rename field starts out with the current name, which shows it was read from the
        // bound camera.
        assertEquals("客厅", edit.getText().toString());
        edit.setText("门口");
        rename.findViewById(R.id.kanjiabao_tv_right).performClick();
        idleUntil(rename::isFinishing);
        // Saving starts the camera list rather than only finishing, so the list's intent is what
        // gets checked.
        assertEquals(CameraListActivity.class.getName(), shadowOf(rename).getNextStartedActivity().getComponent().getClassName());
        listing.pause().resume(); // back on the list (CLEAR_TOP), which loads again
        // The wait is on the static camera list, because the reload refills it and the row is
        // drawn from it.
        idleUntil(() -> !HiDataValue.CameraList.isEmpty() && "门口".equals(HiDataValue.CameraList.get(0).getmCameraname()));
        assertEquals("门口", ((TextView) row(list).findViewById(R.id.nickname_camera_item)).getText().toString());
    }

    /** A camera whose chip is not version 1 still gets a volume range on the sound screen. */
    @Test
    public void volumeBarHasARangeOnAnyChip() {
        // Saving the camera registers it under UID, so the sound screen can find it through the
        // camera_uid extra.
        new MyCamera("1", "客厅", UID, "admin", "admin").saveInCameraList(); // stand-in chip version 0
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FlameAndVoiceActivity.class).putExtra("camera_uid", UID);
        FlameAndVoiceActivity voice = Robolectric.buildActivity(FlameAndVoiceActivity.class, open).setup().get();
        // The volume bar gets a maximum of 99 on a non-version-1 chip too, instead of being left
        // without a range.
        assertEquals(99, ((SeekBar) voice.findViewById(R.id.seekbar_voice)).getMax());
    }

    /** A device row reused for a device without a saved snapshot shows none, not the previous device's. */
    @Test
    public void aReusedDeviceRowShowsNoOtherDevicesSnapshot() throws Exception {
        // The path combines the adapter's third argument, 7, with the device id, so only device
        // 1111111 has a saved snapshot.
        File shot = new File(Environment.getExternalStorageDirectory(), "screenshot/tempHead/7/1111111.jpg");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // Any small valid JPEG will do; the test only checks whether a drawable is set.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The activity is only created, not set up, because it is needed just as the outer
        // instance for its inner kjbListBean class.
        SecondKjbDeviceActivity devices = Robolectric.buildActivity(SecondKjbDeviceActivity.class).get();
        SecondKjbDeviceActivity.kjbListBean withShot = devices.new kjbListBean();
        withShot.device_id = "1111111";
        SecondKjbDeviceActivity.kjbListBean without = devices.new kjbListBean();
        without.device_id = "2222222";
        SecondKjbDeviceAdapter adapter = new SecondKjbDeviceAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(withShot, without), "7");
        // With no convertView, the adapter inflates a new row for the device that has a snapshot.
        View row = adapter.getView(0, null, null);
        ImageView image = row.findViewById(R.id.second_kjb_item_bg);
        assertNotNull(image.getDrawable());
        // The same row is passed back as convertView for the device without a snapshot; the
        // ImageView taken earlier belongs to that row, so it must have been cleared.
        adapter.getView(1, row, null);
        assertNull(image.getDrawable());
    }

    /** Back in a restarted app, whose camera list is not loaded yet, the rename screen closes instead of failing. */
    @Test
    public void renameScreenWithItsCameraNotLoadedCloses() {
        Intent rename = new Intent(RuntimeEnvironment.getApplication(), MotifyCameraNameActivity.class).putExtra("camera_uid", UID);
        // Only create is run; finishing inside onCreate is enough for isFinishing to be true.
        assertTrue(Robolectric.buildActivity(MotifyCameraNameActivity.class, rename).create().get().isFinishing());
    }

    @Test
    public void settingsSwitchListeningAndUnbindTheCamera() {
        HiCamera.setDeviceAnswering(UID, true);
        boundAndLive(addByUid(), "客厅");
        CameraListActivity list = Robolectric.buildActivity(CameraListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraListActivity.class).putExtra("fans_id", user.fansId)).setup().get();
        idleUntil(() -> ((ListView) list.findViewById(R.id.list_view)).getAdapter() != null);
        row(list).findViewById(R.id.image_setting_icon).performClick();
        // The settings screen started from the list's row is built here, and the camera's name is
        // shown on it.
        SettingCameraActivity settings = Robolectric.buildActivity(SettingCameraActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("客厅", ((TextView) settings.findViewById(R.id.user_camera_value)).getText().toString());

        settings.findViewById(R.id.camera_frame_voice).performClick();
        FlameAndVoiceActivity voice = Robolectric.buildActivity(FlameAndVoiceActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The current value is read before the switch is tapped, so the assertion holds whichever
        // state the camera started in.
        boolean listening = HiDataValue.CameraList.get(0).isListener();
        voice.findViewById(R.id.sw_voice).performClick();
        assertEquals(!listening, HiDataValue.CameraList.get(0).isListener());

        // unbinding asks first: cancelled, the camera stays; confirmed, it is gone and the list opens again
        settings.findViewById(R.id.unband_lin).performClick();
        // txt_canel_id is the cancel button of the unbind confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_canel_id).performClick();
        // Backend records each request path in calls, so the absence of the unbind path proves
        // that cancelling sent nothing.
        assertTrue(!Backend.shop().calls.contains("camera/confuse_camera"));
        settings.findViewById(R.id.unband_lin).performClick();
        // Confirming sends the unbind request; the settings screen finishes and starts the camera
        // list.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_true_id).performClick();
        idleUntil(settings::isFinishing);
        // The list opened after the unbind, built from the intent settings started.
        CameraListActivity again = Robolectric.buildActivity(CameraListActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        View intro = again.findViewById(R.id.relat_vedio); // with no camera the list shows the intro video
        idleUntil(intro::hasOnClickListeners); // the list's answer (the layout shows the intro from the start)
        assertEquals(View.VISIBLE, intro.getVisibility());
        // The reloaded static list is empty, so the camera is gone on the app's side as well.
        assertEquals(0, HiDataValue.CameraList.size());
    }

    @Test
    public void theSameUidTypedAgainIsNotAddedTwice() {
        HiCamera.setDeviceAnswering(UID, true);
        boundAndLive(addByUid(), "客厅");
        HandwriteUidActivity hand = Robolectric.buildActivity(HandwriteUidActivity.class).setup().get();
        ((EditText) hand.findViewById(R.id.edit_one)).setText("SSAA");
        ((EditText) hand.findViewById(R.id.edit_two)).setText("123456");
        ((EditText) hand.findViewById(R.id.edit_three)).setText("ABCDE");
        hand.findViewById(R.id.btn_put_uid).performClick();
        // The UID is already bound, so no screen starts; a dialog is shown instead.
        assertEquals(null, shadowOf(hand).getNextStartedActivity());
        // The dialog's true_return button closes the manual-UID screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.true_return).performClick();
        assertTrue(hand.isFinishing());
    }

    @Test
    public void withNoDeviceAnsweringTheWaitEndsInFailure() {
        // No device is switched on, so the connection never completes.
        WaittingActivity waiting = addByUid();
        ShadowLooper.idleMainLooper(110, TimeUnit.SECONDS); // the 108-second countdown runs out
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        failed.findViewById(R.id.txt_return_cameralist).performClick();
        // The failure dialog's button starts the camera list and finishes the waiting screen.
        assertEquals(CameraListActivity.class.getName(), shadowOf(waiting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(waiting.isFinishing());
    }

    /** A second-generation camera already on the home Wi-Fi joins by its id and password once the device accepts them. */
    @Test
    public void secondGenerationCameraJoinsWhenTheDeviceAnswers() {
        // The device answers only for this exact id and password pair.
        P2PHandler.setDeviceAnswering("7654321", "888888", true);
        // Kept null until the list is built, so the finally block tears it down only if it exists.
        ActivityController<SecondKjbDeviceActivity> listing = null;
        try {
            NewKjbJoinActivity join = Robolectric.buildActivity(NewKjbJoinActivity.class).setup().get();
            join.findViewById(R.id.second_click_in).performClick();
            // This intent is kept and used later to build the devices list after the add screen
            // has finished.
            Intent devicesIntent = shadowOf(join).getNextStartedActivity();
            assertEquals(SecondKjbDeviceActivity.class.getName(), devicesIntent.getComponent().getClassName());
            // the "add a device already on the network" entry of the devices screen's add popup
            AddHaveNetKjbActivity add = Robolectric.buildActivity(AddHaveNetKjbActivity.class).setup().get();
            ((EditText) add.findViewById(R.id.kjb_second_add_havenet_id)).setText("7654321");
            ((EditText) add.findViewById(R.id.kjb_second_add_havenet_pw)).setText("888888");
            add.findViewById(R.id.kjb_title_save).performClick();
            // The add screen finishes once the device has accepted the id and password.
            idleUntil(add::isFinishing);
            assertTrue(add.isFinishing());

            listing = Robolectric.buildActivity(SecondKjbDeviceActivity.class, devicesIntent).setup();
            SecondKjbDeviceActivity devices = listing.get();
            ListView list = devices.findViewById(R.id.second_kjb_device_lv);
            // The wait is for exactly one row, because the adapter may be set before the new
            // device is in it.
            idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
            assertEquals(1, list.getAdapter().getCount());
            // The expected name keeps its leading space, exactly as the screen shows it.
            assertEquals(" 我的看家宝", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.device_list_item_name_tv)).getText().toString());

            // its settings delete it, after asking (cancelled once)
            list.getAdapter().getView(0, null, list).findViewById(R.id.device_list_item_setting).performClick();
            // The list is paused while settings are on top, so the resume below reloads it.
            listing.pause();
            KjbSettingActivity settings = Robolectric.buildActivity(KjbSettingActivity.class, shadowOf(devices).getNextStartedActivity()).setup().get();
            assertEquals("7654321（设备ID）", ((TextView) settings.findViewById(R.id.kjb_settings_id)).getText().toString());
            settings.findViewById(R.id.kjb_settings_delete).performClick();
            // cancle_btn in the popup dismisses the popup without deleting, so the settings screen
            // stays open.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.cancle_btn).performClick();
            assertTrue(!settings.isFinishing());
            settings.findViewById(R.id.kjb_settings_delete).performClick();
            // picture_btn in the same popup confirms the delete.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.picture_btn).performClick();
            idleUntil(settings::isFinishing);
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
            listing.resume(); // back on the list, which loads again: no device left
            View none = devices.findViewById(R.id.device_list_null);
            idleUntil(() -> none.getVisibility() == View.VISIBLE);
            // With no device left, the list is hidden and the empty view is shown.
            assertEquals(View.GONE, list.getVisibility());
        } finally {
            // Tearing the controller down runs onDestroy, so the screen does not stay registered
            // for later tests.
            if (listing != null) listing.pause().stop().destroy(); // leaves RxBus, as the screen does when closed
            // The device is switched off even when an assertion fails, because the answering state
            // outlives the test.
            P2PHandler.setDeviceAnswering("7654321", "888888", false);
        }
    }

    /** The waiting step with the camera answering: named, bound; the live view it opens. */
    private LiveViewActivity boundAndLive(WaittingActivity waiting, String name) {
        // One second on the clock lets the answering camera connect, so the naming dialog is the
        // latest one shown.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog naming = ShadowDialog.getLatestDialog();
        ((EditText) naming.findViewById(R.id.camera_name)).setText(name);
        naming.findViewById(R.id.btn_true_check).performClick();
        // The start happens only after binding has been answered, so the test waits for it without
        // consuming the intent.
        idleUntil(() -> shadowOf(waiting).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(LiveViewActivity.class, shadowOf(waiting).getNextStartedActivity()).setup().get();
    }

    @Test
    public void liveViewShowsTheCameraWithItsControls() {
        HiCamera.setDeviceAnswering(UID, true);
        LiveViewActivity live = boundAndLive(addByUid(), "客厅");
        assertEquals("客厅", ((TextView) live.findViewById(R.id.cameraname_name_live)).getText().toString());
        // The direction layout's left arrow is clicked only to check that it works while the view
        // is live; nothing is asserted after it.
        live.findViewById(R.id.direction_layout).findViewById(R.id.btn_d_left).performClick();
        live.findViewById(R.id.chane_definition).performClick();
        assertEquals("切换到标准", ShadowToast.getTextOfLatestToast()); // the quality toggles from HD
        live.findViewById(R.id.zuidahua_id).performClick(); // landscape, with its own arrows
        // Maximising shows a separate landscape direction view, which has its own right arrow.
        assertTrue(live.findViewById(R.id.k_directionview_land).findViewById(R.id.btn_d_right) != null);
    }

    /** In landscape the back key ends a recording: the next tap on record starts a new one. */
    @Test
    public void backInLandscapeEndsTheRecording() {
        HiCamera.setDeviceAnswering(UID, true);
        // The permission is granted up front, so recording can save without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The qualifier is set before the screens are built, so the live view is created in
        // landscape.
        RuntimeEnvironment.setQualifiers("+land"); // the phone is held sideways
        LiveViewActivity live = boundAndLive(addByUid(), "客厅");
        TextView recording = live.findViewById(R.id.txt_recoding_pro);
        live.findViewById(R.id.image_recoding_pro).performClick();
        assertEquals("录像进行中", recording.getText().toString());
        // onKeyDown is called directly with a back-key down event, the way the system would
        // deliver it.
        live.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("开始录制", recording.getText().toString());
        live.findViewById(R.id.image_recoding_pro).performClick();
        assertEquals("录像进行中", recording.getText().toString());
        // The second recording is ended as well, so none is left running when the test ends.
        live.findViewById(R.id.image_recoding_pro).performClick(); // and ends it
    }

    @Test
    public void soundBindingHandsTheScannedUidToTheWaitingStep() throws Exception {
        HiCamera.setDeviceAnswering(UID, true);
        // Camera permission lets the QR scanner open the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The ssid and wifipass extras are the ones the Wi-Fi steps hand to the sound step.
        Intent sending = new Intent(RuntimeEnvironment.getApplication(), SoundConnectActivity.class).putExtra("ssid", "HomeWifi").putExtra("wifipass", "12345678");
        SoundConnectActivity sound = Robolectric.buildActivity(SoundConnectActivity.class, sending).setup().get();
        sound.findViewById(R.id.next_btn).performClick();
        QRCodeCaptureActivity scan = Robolectric.buildActivity(QRCodeCaptureActivity.class, shadowOf(sound).getNextStartedActivity()).setup().get();
        // The preview surface is the first child of the content view.
        SurfaceView preview = (SurfaceView) ((ViewGroup) scan.findViewById(android.R.id.content)).getChildAt(0);
        // surfaceCreated is called directly to open the camera, whose instance is then read
        // through the private mCamera field.
        scan.surfaceCreated(preview.getHolder());
        Field opened = QRCodeCaptureActivity.class.getDeclaredField("mCamera");
        opened.setAccessible(true);
        Camera camera = (Camera) opened.get(scan);
        Camera.Parameters parameters = camera.getParameters();
        // The preview size must match the frame built below, where each row holds 640 luma bytes.
        parameters.setPreviewSize(640, 480);
        camera.setParameters(parameters);
        // a frame showing the QR code on the camera's body (luminance plane of NV21)
        BitMatrix code = new QRCodeWriter().encode(UID, BarcodeFormat.QR_CODE, 300, 300);
        // NV21 holds a full luma plane plus a half-size chroma plane: 640 by 480 times 3/2 gives
        // 460800 bytes.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        // Filling with 255 makes the frame white, so only the QR modules come out dark.
        Arrays.fill(frame, (byte) 255);
        // The 300-pixel code is centred: (480 - 300) / 2 = 90 rows down and (640 - 300) / 2 = 170
        // columns across, and each dark module pixel becomes 0.
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) if (code.get(x, y)) frame[(y + 90) * 640 + x + 170] = 0;
        // Delivering the frame through the camera's preview callback feeds it to the decoder; on
        // success the scanner starts the waiting step with the decoded UID.
        shadowOf(camera).invokePreviewCallback(frame);
        idleUntil(scan::isFinishing);
        Intent wait = shadowOf(scan).getNextStartedActivity();
        assertEquals(WaittingActivity.class.getName(), wait.getComponent().getClassName());
        assertEquals(UID, wait.getStringExtra("uid"));
        boundAndLive(Robolectric.buildActivity(WaittingActivity.class, wait).setup().get(), "门口");
        // The sound screen was finished by the binding, not by the test.
        assertTrue(sound.isFinishing()); // the binding closes the set-up steps
        assertEquals("门口", HiDataValue.CameraList.get(0).getmCameraname());
    }

    /** The Wi-Fi steps before the sound: the list's add button, the guide, power on, the phone's Wi-Fi and its password. */
    @Test
    public void wifiStepsHandTheNetworkToTheSoundStep() {
        // Built without a fans_id extra, which the list's button flow does not need.
        CameraListActivity cameras = Robolectric.buildActivity(CameraListActivity.class).setup().get();
        // The loading dialog closing marks the list's answer.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the list's answer, whose advert fetch must end before the stand-in stops
        cameras.findViewById(R.id.add_camera_ll_back).performClick();
        AddcameraGuideActivity guide = Robolectric.buildActivity(AddcameraGuideActivity.class, shadowOf(cameras).getNextStartedActivity()).setup().get();
        guide.findViewById(R.id.huode_kanjiabao_item).performClick();
        ReadyConnectActivityTwo power = Robolectric.buildActivity(ReadyConnectActivityTwo.class, shadowOf(guide).getNextStartedActivity()).setup().get();
        // Opening and closing the help dialog must leave the power step usable for the next
        // button.
        power.findViewById(R.id.bottom_sign_and_nolight).performClick(); // the no-light help, closed again
        Dialog help = ShadowDialog.getLatestDialog();
        help.findViewById(R.id.image_close_dialog).performClick();
        assertTrue(!help.isShowing());
        power.findViewById(R.id.btn_next).performClick();
        // The phone's Wi-Fi is set before the Wi-Fi screen is built, so it reads the SSID when it
        // is created.
        connectPhoneTo("HomeWifi");
        Onekeysettingwifi wifi = Robolectric.buildActivity(Onekeysettingwifi.class, shadowOf(power).getNextStartedActivity()).setup().get();
        assertEquals("HomeWifi", ((EditText) wifi.findViewById(R.id.ed_wifi_id)).getText().toString());
        wifi.findViewById(R.id.btn_connect_wifi).performClick();
        // An empty password only shows a toast, and no next step starts.
        assertEquals("请输入您的wifi密码", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(wifi).getNextStartedActivity());
        ((EditText) wifi.findViewById(R.id.ed_wifi_pass)).setText("wifi-pass-2");
        wifi.findViewById(R.id.btn_connect_wifi).performClick();
        ReadyDeviceAvtivity ready = Robolectric.buildActivity(ReadyDeviceAvtivity.class, shadowOf(wifi).getNextStartedActivity()).setup().get();
        // The ready step's button hands the ssid and password on to the sound step.
        ready.findViewById(R.id.button_ready_go).performClick();
        Intent sound = shadowOf(ready).getNextStartedActivity();
        assertEquals(SoundConnectActivity.class.getName(), sound.getComponent().getClassName());
        assertEquals("HomeWifi", sound.getStringExtra("ssid"));
        assertEquals("wifi-pass-2", sound.getStringExtra("wifipass"));
    }

    /** On a phone not on Wi-Fi the network's name is typed in: that name goes on to the sound step. */
    @Test
    public void aTypedNetworkNameGoesOnToTheSoundStep() {
        // No Wi-Fi connection has been set, so the network name field starts empty and has to be
        // typed in.
        Onekeysettingwifi wifi = Robolectric.buildActivity(Onekeysettingwifi.class).setup().get();
        EditText name = wifi.findViewById(R.id.ed_wifi_id);
        assertEquals("", name.getText().toString());
        name.setText("HomeWifi");
        ((EditText) wifi.findViewById(R.id.ed_wifi_pass)).setText("wifi-pass-2");
        wifi.findViewById(R.id.btn_connect_wifi).performClick();
        // The typed name is passed on as the ssid extra.
        assertEquals("HomeWifi", shadowOf(wifi).getNextStartedActivity().getStringExtra("ssid"));
    }

    /** A new second-generation camera set up on the home Wi-Fi from its hotspot, listed on return, and played. */
    @Test
    public void secondGenerationCameraIsSetUpOnWifiAndPlayed() {
        P2PHandler.setDeviceAnswering("2468013", "654321", true); // powered on, waiting to be set up
        NewKjbJoinActivity join = Robolectric.buildActivity(NewKjbJoinActivity.class).setup().get();
        // The join screen's count text changes to 暂未绑定摄像头 only when its answer arrives, so the
        // test waits for it.
        idleUntil(() -> "暂未绑定摄像头".contentEquals(((TextView) join.findViewById(R.id.second_kjb_num)).getText())); // the count (点击绑定 is the layout's)
        join.findViewById(R.id.second_click_in).performClick();
        ActivityController<SecondKjbDeviceActivity> listing = Robolectric.buildActivity(SecondKjbDeviceActivity.class, shadowOf(join).getNextStartedActivity()).setup();
        SecondKjbDeviceActivity devices = listing.get();
        try {
            devices.findViewById(R.id.kjb_title_add).performClick();
            // add_new_device in the title's popup starts the waiting step for a new camera.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.add_new_device).performClick();
            // The list is paused while the set-up steps are on top, so resuming it later reloads
            // it.
            listing.pause();
            WaitConnectActivity waiting = Robolectric.buildActivity(WaitConnectActivity.class, shadowOf(devices).getNextStartedActivity()).setup().get();
            waiting.findViewById(R.id.kjb_second_Hear_the_connection_prompt).performClick();
            // The configure step reads the phone's current Wi-Fi, so the network is set before
            // that screen is built.
            connectPhoneTo("HomeWifi");
            ConfigureCameraActivity configure = Robolectric.buildActivity(ConfigureCameraActivity.class, shadowOf(waiting).getNextStartedActivity()).setup().get();
            ((EditText) configure.findViewById(R.id.kjb_second_wifi_password_ed)).setText("wifi-pass-1");
            ((EditText) configure.findViewById(R.id.kjb_second_visit_wifi_password_ed)).setText("654321");
            configure.findViewById(R.id.kjb_second_next_tv).performClick();
            // Before the hotspot step is built, the phone is moved onto the camera's hotspot,
            // whose name ends in the device id.
            connectPhoneTo("GW_AP_2468013"); // the camera's hotspot
            ConnectTheWifiActivity hotspot = Robolectric.buildActivity(ConnectTheWifiActivity.class, shadowOf(configure).getNextStartedActivity()).setup().get();
            ViewGroup steps = (ViewGroup) ((ViewGroup) hotspot.findViewById(android.R.id.content)).getChildAt(0);
            // The next button has no id to find, so the last child of the screen's root layout is
            // clicked.
            steps.getChildAt(steps.getChildCount() - 1).performClick(); // 下一步
            IsTheLinkActivity linking = Robolectric.buildActivity(IsTheLinkActivity.class, shadowOf(hotspot).getNextStartedActivity()).setup().get();
            linking.findViewById(R.id.kjb_second_wifilisten_next_tv).performClick();
            idleUntil(linking::isFinishing);
            // Finishing the link step also closes the earlier set-up steps.
            assertTrue(waiting.isFinishing() && configure.isFinishing() && hotspot.isFinishing());

            listing.resume(); // back on the list, which loads again
            ListView list = devices.findViewById(R.id.second_kjb_device_lv);
            idleUntil(() -> list.getAdapter() != null);
            // performItemClick on position 0 runs the list's item click, which starts the live
            // screen.
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            Intent play = shadowOf(devices).getNextStartedActivity();
            assertEquals(SecondKjbLiveActivity.class.getName(), play.getComponent().getClassName());
            // The live screen gets the device id and visit password as its callId and passWord
            // extras.
            assertEquals("2468013", play.getStringExtra("callId"));
            assertEquals("654321", play.getStringExtra("passWord"));
            // visible() attaches the window, so the views can be measured and laid out after the
            // configuration change.
            ActivityController<SecondKjbLiveActivity> live = Robolectric.buildActivity(SecondKjbLiveActivity.class, play).setup().visible();
            live.get().findViewById(R.id.btn_fullscreen).performClick(); // asks landscape: the player fills the screen
            android.content.res.Configuration landscape = new android.content.res.Configuration(live.get().getResources().getConfiguration());
            landscape.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
            // The test delivers the landscape configuration itself, as the system would after the
            // orientation request.
            live.configurationChange(landscape);
            // Measuring the decor view applies the new layout before the landscape bottom bar is
            // checked.
            live.get().getWindow().getDecorView().measure(0, 0);
            assertEquals(View.VISIBLE, live.get().findViewById(R.id.land_bottom_rl).getVisibility());
            live.pause().stop().destroy();
        } finally {
            P2PHandler.setDeviceAnswering("2468013", "654321", false);
            // The device is switched off and the list torn down even when an assertion fails, so
            // neither carries over into later tests.
            listing.pause().stop().destroy(); // leaves RxBus, as the screen does when closed
        }
    }

    /**
     * The phone appears connected to the given network: later reads of the WifiManager's
     * connection info return this SSID.
     */
    private static void connectPhoneTo(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }
}
