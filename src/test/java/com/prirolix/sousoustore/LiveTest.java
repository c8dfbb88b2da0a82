package com.prirolix.sousoustore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.EditText;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.prirolix.sousoustore.fragment.secondfragment.activity.ARedEnvelopeActivity;
import com.prirolix.sousoustore.fragment.secondfragment.activity.SmallVideoRecordingActivity;
import java.util.concurrent.TimeUnit;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

import com.prirolix.sousoustore.fragment.newsoulive.activity.FriendMessRecordAcitivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.LiveActivity;
import com.prirolix.sousoustore.model.CurLiveInfo;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveHomeActivity;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.MyMsgAdapter;
import com.prirolix.sousoustore.model.Msg;
import com.prirolix.sousoustore.view.souchatview.XCPullToLoadMoreListView;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveOtherUserActivity;
import com.prirolix.sousoustore.fragment.newsoulive.view.PullLoadMoreRecyclerView;

import java.util.Arrays;
import java.util.List;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

/** The social live home, an anchor's profile, and a video call while the IM stand-in is not logged in. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @Before
    public void start() {
        FreshProcess.start();
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        x.Ext.init(app);
        UserCentreTest.signIn(app, "13800138000", "小明");
    }

    @After
    public void stop() {
        Backend.stop();
    }

    @Test
    public void homeListsTheAnchorsOfTheFirstCategory() {
        // as the store home opens it after the IM login (success and failure open it alike)
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewSouLiveHomeActivity.class)
                .putExtra("is_open", "0").putExtra("is_home", "yes");
        NewSouLiveHomeActivity home = Robolectric.buildActivity(NewSouLiveHomeActivity.class, open).setup().get();
        UserCentreTest.idleUntil(() -> list(home) != null && list(home).getAdapter().getItemCount() > 0);
        // the first category ("推荐") holds every anchor
        assertEquals(Backend.shop().anchorCount(), list(home).getAdapter().getItemCount());
    }

    private static RecyclerView list(NewSouLiveHomeActivity home) {
        PullLoadMoreRecyclerView pull = home.findViewById(R.id.activity_new_soulive_recommend_pull);
        return pull == null ? null : pull.getRecyclerView();
    }

    @Test
    public void profileShowsTheAnchorAndACallStopsWhenTheImLoginFails() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent open = new Intent(app, NewSouLiveOtherUserActivity.class).putExtra("talk_id", "302").putExtra("fans_id", "8002");
        NewSouLiveOtherUserActivity profile = Robolectric.buildActivity(NewSouLiveOtherUserActivity.class, open).setup().get();
        TextView name = profile.findViewById(R.id.new_sl_name_tv);
        UserCentreTest.idleUntil(() -> "阿杰".contentEquals(name.getText()));
        assertEquals("阿杰", name.getText().toString());
        assertEquals("上海", ((TextView) profile.findViewById(R.id.user_info_home_name)).getText().toString());

        // a free call: straight to the signature and the IM login, which the stand-in refuses
        profile.findViewById(R.id.new_soulive_video_rl).performClick();
        UserCentreTest.idleUntil(() -> Backend.shop().calls.contains("chatuser/get_signature"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the signature answer and the IM login
        assertEquals(Arrays.asList("8002"), Backend.shop().callChecks());
        assertTrue(Backend.shop().chatOrdersSent().isEmpty()); // loginFail: no order, no live screen
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void messageRecordsListTheCallsWithTheAnchor() {
        Backend.shop().addCallRecord("13800138000", "8002", true, 150);  // a call of 2:30 the user made
        Backend.shop().addCallRecord("13800138000", "8002", false, 0);   // then one from the anchor, not taken
        Backend.shop().addCallRecord("13800138000", "8003", true, 60);   // another anchor's
        // as the message list opens a conversation: the friend's fans_id, talk_id and name
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FriendMessRecordAcitivity.class)
                .putExtra("friend_id", "8002").putExtra("talk_id", "302").putExtra("name", "阿杰");
        FriendMessRecordAcitivity records = Robolectric.buildActivity(FriendMessRecordAcitivity.class, open).setup().get();
        MyMsgAdapter adapter = (MyMsgAdapter) ((XCPullToLoadMoreListView) records.findViewById(R.id.msg_list_view))
                .getListView().getAdapter();
        UserCentreTest.idleUntil(() -> adapter.getList() != null && !adapter.getList().isEmpty());
        List<Msg> calls = adapter.getList();
        assertEquals(2, calls.size());
        assertEquals("通话时长 02:30", calls.get(0).getContent());
        assertEquals(2, calls.get(0).getType());  // the user's own, connected
        assertEquals(3, calls.get(1).getType());  // the anchor's
        assertEquals("未接通", calls.get(1).getContent());
    }

    @Test
    public void hostingARoomReportsTheFailedRoomWhenTheLiveSdkIsNotLoggedIn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        android.hardware.Camera.CameraInfo front = new android.hardware.Camera.CameraInfo();
        front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, front); // the phone's front camera
        // as the anchor's profile opens it after the chat order: the user hosts the room
        MySelfInfo.getInstance().setIdStatus(1);
        MySelfInfo.getInstance().setMyRoomNum(7001);
        CurLiveInfo.setRoomNum(7001);
        CurLiveInfo.setHostID("anchor_8002");
        Intent open = new Intent(app, LiveActivity.class).putExtra("videOrder", "V9001").putExtra("is_follow", "0")
                .putExtra("activityName", "com.prirolix.sousoustore.fragment.newsoulive.activity.ChatActivity")
                .putExtra("chat_default_cancle_time", 60).putExtra("tencent_account", "anchor_8002");
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, open).setup().get();
        // createRoom fails: the order is reported as a failed room and the screen closes
        UserCentreTest.idleUntil(() -> Backend.shop().failedRooms().contains("V9001"));
        assertEquals(Arrays.asList("V9001"), Backend.shop().failedRooms());
        assertTrue(live.isFinishing());
    }

    @Test
    public void aRedEnvelopeAsksWeChatForTheTypedAmountAndStaysUnpaid() throws InterruptedException {
        // as the video call page opens it (LiveActivity's video_creat_red_packet)
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ARedEnvelopeActivity.class)
                .putExtra("fans_id", "8001").putExtra("order_id", "V9001").putExtra("name", "小雨").putExtra("avatar", "");
        ActivityController<ARedEnvelopeActivity> c = Robolectric.buildActivity(ARedEnvelopeActivity.class, open).setup();
        ARedEnvelopeActivity red = c.get();
        TextView balance = red.findViewById(R.id.dared_pay_yue_tv);
        UserCentreTest.idleUntil(() -> balance.getText().toString().contains("可用余额"));
        ((EditText) red.findViewById(R.id.ared_envelope_money)).setText("8.8");
        ((EditText) red.findViewById(R.id.ared_hint_tv)).setText("生日快乐");
        Thread.sleep(600); // taps within half a second of the last one (maybe another test's) are dropped
        red.findViewById(R.id.ared_send).performClick();
        // WeChat pay (the default) is asked for the typed amount; the message only goes out once paid
        UserCentreTest.idleUntil(() -> Backend.shop().rechargesSent().contains("8.8"));
        assertTrue(Backend.shop().rechargesSent().contains("8.8"));
        // back from WeChat without an answer: unpaid, no envelope is sent and the page stays open
        c.pause().resume();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(false, red.isFinishing());
    }

    @Test
    public void smallVideoScreenOpensTheCameraPreviewAndCloses() throws Exception {
        SmallVideoRecordingActivity rec = Robolectric.buildActivity(SmallVideoRecordingActivity.class).setup().get();
        SurfaceView view = rec.findViewById(R.id.smallvideo_view);
        // the surface appears: the code opens the camera and only starts its preview (nothing records)
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback cb : holder.getCallbacks()) cb.surfaceCreated(holder);
        java.lang.reflect.Field f = SmallVideoRecordingActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        assertTrue(shadowOf((android.hardware.Camera) f.get(rec)).isPreviewing());
        rec.findViewById(R.id.small_close_img_btn).performClick();
        assertTrue(rec.isFinishing());
    }
}
