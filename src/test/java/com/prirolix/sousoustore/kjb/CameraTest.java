package com.prirolix.sousoustore.kjb;

import static com.prirolix.sousoustore.UserCentreTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hichip.control.HiCamera;
import com.p2p.core.P2PHandler;
import com.prirolix.sousoustore.FreshProcess;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.UserCentreTest;
import com.prirolix.sousoustore.kjb.variables.HiDataValue;
import com.prirolix.sousoustore.kjb_second.activity.AddHaveNetKjbActivity;
import com.prirolix.sousoustore.kjb_second.activity.NewKjbJoinActivity;
import com.prirolix.sousoustore.kjb_second.activity.SecondKjbDeviceActivity;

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
import org.xutils.x;

/** Cameras (看家宝): add one by its UID, see it listed, rename it; the camera SDK stand-in answers only for a device a test switches on. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    private static final String UID = "SSAA-123456-ABCDE";
    private Shop.User user;

    @Before
    public void signIn() {
        FreshProcess.start();
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        x.Ext.init(app);
        com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());
        user = UserCentreTest.signIn(app, "13800138000", "小明");
        HiDataValue.CameraList.clear();
        HiDataValue.ActivityList.clear();
        CameraListActivity.isFirstLogin = true;
    }

    @After
    public void stop() {
        HiCamera.setDeviceAnswering(UID, false);
        Backend.stop();
    }

    /** Types the UID in its three parts and confirms: the waiting screen opens for it. */
    private WaittingActivity addByUid() {
        HandwriteUidActivity hand = Robolectric.buildActivity(HandwriteUidActivity.class).setup().get();
        ((EditText) hand.findViewById(R.id.edit_one)).setText("SSAA");
        ((EditText) hand.findViewById(R.id.edit_two)).setText("123456");
        ((EditText) hand.findViewById(R.id.edit_three)).setText("ABCDE");
        hand.findViewById(R.id.btn_put_uid).performClick();
        Intent wait = shadowOf(hand).getNextStartedActivity();
        assertEquals(UID, wait.getStringExtra("uid"));
        return Robolectric.buildActivity(WaittingActivity.class, wait).setup().get();
    }

    private static View row(CameraListActivity list) {
        ListView view = list.findViewById(R.id.list_view);
        return view.getAdapter().getView(0, null, view);
    }

    @Test
    public void cameraAddedByUidIsListedAndRenamed() {
        HiCamera.setDeviceAnswering(UID, true); // the camera is plugged in at home
        WaittingActivity waiting = addByUid();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // it connects a second later and comes online
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.camera_name)).setText("客厅");
        name.findViewById(R.id.btn_true_check).performClick();
        idleUntil(() -> shadowOf(waiting).peekNextStartedActivity() != null);
        assertEquals(LiveViewActivity.class.getName(), shadowOf(waiting).getNextStartedActivity().getComponent().getClassName());

        // the camera list, as CameraTools opens it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CameraListActivity.class).putExtra("fans_id", user.fansId);
        ActivityController<CameraListActivity> listing = Robolectric.buildActivity(CameraListActivity.class, open).setup();
        CameraListActivity list = listing.get();
        idleUntil(() -> ((ListView) list.findViewById(R.id.list_view)).getAdapter() != null);
        assertEquals(1, ((ListView) list.findViewById(R.id.list_view)).getAdapter().getCount());
        assertEquals("客厅", ((TextView) row(list).findViewById(R.id.nickname_camera_item)).getText().toString());

        // settings, then the name
        row(list).findViewById(R.id.image_setting_icon).performClick();
        SettingCameraActivity settings = Robolectric.buildActivity(SettingCameraActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.user_camera).performClick();
        MotifyCameraNameActivity rename = Robolectric.buildActivity(MotifyCameraNameActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        EditText edit = rename.findViewById(R.id.ed_motify_camera_name);
        assertEquals("客厅", edit.getText().toString());
        edit.setText("门口");
        rename.findViewById(R.id.kanjiabao_tv_right).performClick();
        idleUntil(rename::isFinishing);
        assertEquals(CameraListActivity.class.getName(), shadowOf(rename).getNextStartedActivity().getComponent().getClassName());
        listing.pause().resume(); // back on the list (CLEAR_TOP), which loads again
        idleUntil(() -> !HiDataValue.CameraList.isEmpty() && "门口".equals(HiDataValue.CameraList.get(0).getmCameraname()));
        assertEquals("门口", ((TextView) row(list).findViewById(R.id.nickname_camera_item)).getText().toString());
    }

    @Test
    public void withNoDeviceAnsweringTheWaitEndsInFailure() {
        WaittingActivity waiting = addByUid();
        ShadowLooper.idleMainLooper(110, TimeUnit.SECONDS); // the 108-second countdown runs out
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        failed.findViewById(R.id.txt_return_cameralist).performClick();
        assertEquals(CameraListActivity.class.getName(), shadowOf(waiting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(waiting.isFinishing());
    }

    /** A second-generation camera already on the home Wi-Fi joins by its id and password once the device accepts them. */
    @Test
    public void secondGenerationCameraJoinsWhenTheDeviceAnswers() {
        P2PHandler.setDeviceAnswering("7654321", "888888", true);
        try {
            NewKjbJoinActivity join = Robolectric.buildActivity(NewKjbJoinActivity.class).setup().get();
            join.findViewById(R.id.second_click_in).performClick();
            Intent devicesIntent = shadowOf(join).getNextStartedActivity();
            assertEquals(SecondKjbDeviceActivity.class.getName(), devicesIntent.getComponent().getClassName());
            // the "add a device already on the network" entry of the devices screen's add popup
            AddHaveNetKjbActivity add = Robolectric.buildActivity(AddHaveNetKjbActivity.class).setup().get();
            ((EditText) add.findViewById(R.id.kjb_second_add_havenet_id)).setText("7654321");
            ((EditText) add.findViewById(R.id.kjb_second_add_havenet_pw)).setText("888888");
            add.findViewById(R.id.kjb_title_save).performClick();
            idleUntil(add::isFinishing);
            assertTrue(add.isFinishing());

            SecondKjbDeviceActivity devices = Robolectric.buildActivity(SecondKjbDeviceActivity.class, devicesIntent).setup().get();
            ListView list = devices.findViewById(R.id.second_kjb_device_lv);
            idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
            assertEquals(1, list.getAdapter().getCount());
            assertEquals(" 我的看家宝", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.device_list_item_name_tv)).getText().toString());
        } finally {
            P2PHandler.setDeviceAnswering("7654321", "888888", false);
        }
    }
}
