/*
 * Robolectric tests for the social live screens: the live home and its tabs, anchor profiles,
 * video and phone calls, red envelopes, store chats, the mine tab's edits and uploads, and the
 * video chat map. Before each test a fresh process and Backend start, xUtils is initialised and
 * one user is signed in through UserCentreTest.signIn; Backend stops after each test. Screens are
 * built with the same intents and extras their callers use, while pickers and cameras are answered
 * through receiveResult or by calling onActivityResult reflectively. Asynchronous answers are
 * awaited with conditions handed to UserCentreTest.idleUntil, and the assertions read the
 * requests, orders and users that Backend.shop() records.
 */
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
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveHomeCutClassfiyActivity;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.MyMsgAdapter;
import com.prirolix.sousoustore.model.Msg;
import com.prirolix.sousoustore.view.souchatview.XCPullToLoadMoreListView;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveOtherUserActivity;
import com.prirolix.sousoustore.fragment.newsoulive.view.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.AlertDialogActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.ChatActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.LiveJoinActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.IWorthActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveWriteActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.SouchatRegistActivity;
import com.prirolix.sousoustore.fragment.newsoulive.bean.PushInfoEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.tencent.TIMConversationType;
import backend.Shop;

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

    /**
     * The order matters for every test: the backend is up and xUtils is initialised before the
     * sign-in, so each test starts signed in as the same user. Tests that sign in as someone else
     * sign back in as this user before going on.
     */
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

    /** A next page of received red envelopes that could not be had (no network) is the one the next pull asks for, once the network is back. */
    @Test
    public void redEnvelopesNextPageIsLoadedOnAPullAfterAFailedOne() {
        // The screen loads its first page as soon as setup() runs; a full page is 10 rows here.
        com.prirolix.sousoustore.fragment.secondfragment.activity.RedBagRecordActivity records = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.secondfragment.activity.RedBagRecordActivity.class).setup().get();
        com.prirolix.sousoustore.view.XListView list = records.findViewById(R.id.redrecord_listview);
        // The list carries header and footer views, so its adapter is a HeaderViewListAdapter;
        // counting the wrapped adapter counts envelope rows only.
        android.widget.Adapter rows = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        UserCentreTest.idleUntil(() -> rows.getCount() == 10);
        Backend.stop(); // no network
        records.onLoadMore();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // asked
        // The pull's loading dialog closing marks the failed request as over, so the second pull
        // is not taken while the first is still pending.
        UserCentreTest.idleUntil(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        Backend.start(); // the network is back
        // The user is signed in again after the backend restarts, before the second pull asks for
        // data.
        UserCentreTest.signIn(RuntimeEnvironment.getApplication(), "13800138000", "小明");
        records.onLoadMore();
        UserCentreTest.idleUntil(() -> rows.getCount() > 10);
        // 20 is the first 10 rows plus exactly one more page of 10. A failed pull that still moved
        // the page on would ask for a later page instead of this one.
        assertEquals(20, rows.getCount());
    }

    /** The sent red envelopes (none) after the received ones: the empty placeholder, none of the received ones. */
    @Test
    public void sentRedEnvelopesShowNoneAfterTheReceivedOnes() {
        com.prirolix.sousoustore.fragment.secondfragment.activity.RedBagRecordActivity records = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.secondfragment.activity.RedBagRecordActivity.class).setup().get();
        // The same wrapped adapter as above, so header and footer rows never count.
        android.widget.Adapter rows = ((android.widget.HeaderViewListAdapter) ((ListView) records.findViewById(R.id.redrecord_listview)).getAdapter()).getWrappedAdapter();
        UserCentreTest.idleUntil(() -> rows.getCount() == 10);
        // The header's right button opens a popup that switches between received and sent
        // envelopes.
        records.findViewById(R.id.red_bag_right_ll).performClick();
        // The popup is read from the application's shadow, because the activity does not hand back
        // the window it shows.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sendredbag_tv).performClick();
        View none = records.findViewById(R.id.zanwu_redbagrecord_rl);
        UserCentreTest.idleUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.getVisibility());
        // Zero rows proves that the 10 received rows were cleared when the list switched, not kept
        // under the placeholder.
        assertEquals(0, rows.getCount());
    }

    /** A pull for the next page of red envelopes, and the screen left at once: nothing is asked after it has gone. */
    @Test
    public void redEnvelopesLeftRightAfterAPullAskNothingMore() {
        // The controller is kept so that the lifecycle can be driven through to destroy after the
        // back tap.
        ActivityController<com.prirolix.sousoustore.fragment.secondfragment.activity.RedBagRecordActivity> controller = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.secondfragment.activity.RedBagRecordActivity.class).setup();
        android.widget.Adapter rows = ((android.widget.HeaderViewListAdapter) ((ListView) controller.get().findViewById(R.id.redrecord_listview)).getAdapter()).getWrappedAdapter();
        UserCentreTest.idleUntil(() -> rows.getCount() == 10);
        controller.get().onLoadMore();
        controller.get().findViewById(R.id.red_bag_back_ll).performClick();
        // The full pause, stop and destroy sequence runs before the looper is idled, so the pull's
        // delayed work finds the screen already gone.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS); // past the pull's 500 ms
        // No loading dialog showing after the delay means the pull asked for nothing once the
        // screen had been destroyed.
        assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void homeListsTheAnchorsOfTheFirstCategory() {
        // as the store home opens it after the IM login (success and failure open it alike)
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewSouLiveHomeActivity.class)
                .putExtra("is_open", "0").putExtra("is_home", "yes");
        NewSouLiveHomeActivity home = Robolectric.buildActivity(NewSouLiveHomeActivity.class, open).setup().get();
        // list(home) can be null until the pull view is found, so the null check has to come first
        // in the condition.
        UserCentreTest.idleUntil(() -> list(home) != null && list(home).getAdapter().getItemCount() > 0);
        // the first category ("推荐") holds every anchor
        assertEquals(Backend.shop().anchorCount(), list(home).getAdapter().getItemCount());
    }

    @Test
    public void theSexFilterShowsOnlyTheAnchorsOfTheSexChosen() throws InterruptedException {
        Intent open = new Intent(app(), NewSouLiveHomeActivity.class).putExtra("is_open", "0").putExtra("is_home", "yes");
        NewSouLiveHomeActivity home = Robolectric.buildActivity(NewSouLiveHomeActivity.class, open).setup().get();
        UserCentreTest.idleUntil(() -> list(home) != null && list(home).getAdapter().getItemCount() > 0);
        // Both widths above zero show that a layout pass has happened, which the sex button needs
        // before its tap does anything.
        assertTrue(home.findViewById(R.id.tablebar_mine_rl).getWidth() > 0 && home.findViewById(R.id.soucaht_select_sex_img).getWidth() > 0);
        // 600 ms is more than the half-second window in which repeated taps are dropped, so this
        // tap counts even if another test tapped just before.
        Thread.sleep(600);
        home.findViewById(R.id.soucaht_select_sex_img).performClick(); // the category and sex screen
        // getNextStartedActivity removes the intent from the queue, so this same intent has to be
        // handed to receiveResult below.
        Intent pick = shadowOf(home).getNextStartedActivity();
        // The picker is built from the home's own intent, so the extras it reads are the ones the
        // home sent.
        android.app.Activity cut = Robolectric.buildActivity(NewSouLiveHomeCutClassfiyActivity.class, pick).setup().get();
        cut.findViewById(R.id.soulivehome_cutclassfiy_gril).performClick();
        // The picker's result code and intent go back to the home as if the system returned them,
        // which triggers the filtered reload.
        shadowOf(home).receiveResult(pick, shadowOf(cut).getResultCode(), shadowOf(cut).getResultIntent());
        // The condition waits for the filtered count itself, because the unfiltered list is
        // already non-empty before the result arrives.
        UserCentreTest.idleUntil(() -> list(home).getAdapter().getItemCount() == 2);
        assertEquals(2, list(home).getAdapter().getItemCount()); // 小雨 and 晴晴 of all four
    }

    /**
     * Returns null until the pull view exists, so conditions can test it before the home has
     * inflated its list.
     */
    private static RecyclerView list(NewSouLiveHomeActivity home) {
        PullLoadMoreRecyclerView pull = home.findViewById(R.id.activity_new_soulive_recommend_pull);
        return pull == null ? null : pull.getRecyclerView();
    }

    @Test
    public void profileShowsTheAnchorAndACallStopsWhenTheImLoginFails() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Camera permission is granted in advance, so permission checks report it granted and the
        // call button goes straight on to the call.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent open = new Intent(app, NewSouLiveOtherUserActivity.class).putExtra("talk_id", "302").putExtra("fans_id", "8002");
        NewSouLiveOtherUserActivity profile = Robolectric.buildActivity(NewSouLiveOtherUserActivity.class, open).setup().get();
        TextView name = profile.findViewById(R.id.new_sl_name_tv);
        // contentEquals works on the CharSequence as it is, so the wait does not need toString on
        // text that may not be set yet.
        UserCentreTest.idleUntil(() -> "阿杰".contentEquals(name.getText()));
        assertEquals("阿杰", name.getText().toString());
        // The profile's home town row is filled from the same profile answer as the name.
        assertEquals("上海", ((TextView) profile.findViewById(R.id.user_info_home_name)).getText().toString());

        // a free call: straight to the signature and the IM login, which the stand-in refuses
        Thread.sleep(600); // taps within half a second of the last one (maybe another test's) are dropped
        MySelfInfo.getInstance().setUserSig(null); // set again by the signature's answer, before the IM login (another test's may be left)
        profile.findViewById(R.id.new_soulive_video_rl).performClick();
        // The signature being set again is the point at which the IM login starts, so the looper
        // idle below only has its result left to run.
        UserCentreTest.idleUntil(() -> MySelfInfo.getInstance().getUserSig() != null);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // what the IM login left to run
        // The list equality requires exactly one call check, made for this anchor; a repeated
        // check would give a list of two.
        assertEquals(Arrays.asList("8002"), Backend.shop().callChecks());
        assertTrue(Backend.shop().chatOrdersSent().isEmpty()); // loginFail: no order, no live screen
        // Nothing started from the profile: the failed login stops the flow before any live
        // screen.
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void aPhoneCallFromAnAnchorsProfileShowsTheLineThatWillRing() throws InterruptedException {
        // The anchor's talk_id and fans_id are passed as the home list passes them when a row is
        // tapped.
        Intent open = new Intent(app(), NewSouLiveOtherUserActivity.class).putExtra("talk_id", "303").putExtra("fans_id", "8003");
        NewSouLiveOtherUserActivity profile = Robolectric.buildActivity(NewSouLiveOtherUserActivity.class, open).setup().get();
        TextView name = profile.findViewById(R.id.new_sl_name_tv);
        UserCentreTest.idleUntil(() -> "晴晴".contentEquals(name.getText()));
        Thread.sleep(600); // taps within half a second of the last one are dropped
        profile.findViewById(R.id.new_soulive_phone_rl).performClick();
        // The waiting screen is built from the intent the profile actually started, so it sees the
        // same extras.
        android.app.Activity waiting = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.sousoufaststore.activity.CallPhoneWaitingActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        TextView line = waiting.findViewById(R.id.call_phone_tv);
        // The line number arrives asynchronously from the backend; an empty text means it has not
        // come yet.
        UserCentreTest.idleUntil(() -> line.getText().length() > 0);
        assertEquals("40080088003", line.getText().toString()); // the call centre's line for anchor 8003
        // Exactly one request for a call: a dropped duplicate tap or a retried request would make
        // this two.
        assertEquals(1, java.util.Collections.frequency(Backend.shop().calls, "chatuser/call_phone")); // one call asked for
    }

    @Test
    public void aChatWithAStoreOffersItsQuickPhrasesToPick() throws InterruptedException {
        // as a group-buy goods page's service button opens it (SellGoodsDetialsActivity)
        java.util.HashMap<String, String> goods = new java.util.HashMap<>();
        // The map's keys are the ones the chat screen reads from its paramMap extra; isSend is
        // left empty, as on a goods page.
        goods.put("identifyId", "13600136000kk101");
        goods.put("nickName", "拼团客服");
        goods.put("goodsName", "红富士苹果");
        goods.put("shoppPrice", "6.80");
        goods.put("isSend", "");
        Intent open = new Intent(app(), com.prirolix.sousoustore.fragment.sousoufaststore.activity.MerchantChatActivity.class)
                .putExtra("paramMap", goods).putExtra("type", TIMConversationType.C2C);
        android.app.Activity chat = Robolectric.buildActivity(com.prirolix.sousoustore.fragment.sousoufaststore.activity.MerchantChatActivity.class, open).setup().get();
        ListView phrases = chat.findViewById(R.id.commonLanguageListView);
        // The quick phrases load asynchronously, so the tap waits until the list has at least one
        // row.
        UserCentreTest.idleUntil(() -> phrases.getAdapter().getCount() > 0);
        Thread.sleep(600); // taps within half a second of the last one are dropped
        chat.findViewById(R.id.inputMessage).performClick(); // the empty box: the phrases open
        assertTrue(phrases.isShown());
        // Position 1 is the second phrase; picking it copies that phrase into the input box, which
        // is what the next line checks.
        phrases.performItemClick(null, 1, 1);
        assertEquals("可以便宜一点吗？", ((TextView) chat.findViewById(R.id.inputMessage)).getText().toString());
    }

    @Test
    public void aStoreChatsSendButtonComesBackWhenItsVoiceButtonIsTappedAgain() {
        java.util.HashMap<String, String> goods = new java.util.HashMap<>();
        goods.put("identifyId", "13600136000kk101");
        goods.put("nickName", "拼团客服");
        goods.put("isSend", "");
        Intent open = new Intent(app(), com.prirolix.sousoustore.fragment.sousoufaststore.activity.MerchantChatActivity.class)
                .putExtra("paramMap", goods).putExtra("type", TIMConversationType.C2C);
        android.app.Activity chat = Robolectric.buildActivity(com.prirolix.sousoustore.fragment.sousoufaststore.activity.MerchantChatActivity.class, open).setup().get();
        // The keyboard mode comes first, so that the next tap on the voice button is a switch from
        // typing to voice.
        chat.findViewById(R.id.keyboardMessageImg).performClick(); // typing
        ((TextView) chat.findViewById(R.id.inputMessage)).setText("在吗");
        chat.findViewById(R.id.voiceMessageImg).performClick(); // to voice: the send button hides
        assertEquals(View.GONE, chat.findViewById(R.id.sendMessage).getVisibility());
        // A second tap toggles the mode back, and because the typed text is still there the send
        // button shows again.
        chat.findViewById(R.id.voiceMessageImg).performClick(); // back to typing
        assertEquals(View.VISIBLE, chat.findViewById(R.id.sendMessage).getVisibility());
        chat.findViewById(R.id.back_ll).performClick(); // leaves the chat
    }

    @Test
    public void messageRecordsListTheCallsWithTheAnchor() {
        // Three records for this user: two with the anchor whose conversation is opened below and
        // one with another anchor. 150 seconds shows as 02:30, two whole minutes and 30 seconds.
        Backend.shop().addCallRecord("13800138000", "8002", true, 150);  // a call of 2:30 the user made
        Backend.shop().addCallRecord("13800138000", "8002", false, 0);   // then one from the anchor, not taken
        Backend.shop().addCallRecord("13800138000", "8003", true, 60);   // another anchor's
        // as the message list opens a conversation: the friend's fans_id, talk_id and name
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FriendMessRecordAcitivity.class)
                .putExtra("friend_id", "8002").putExtra("talk_id", "302").putExtra("name", "阿杰").putExtra("sex", "1")
                .putExtra("age", "").putExtra("constellation", "").putExtra("constellation_color", "B0B0B0");
        // The extras mirror what the message list passes, including a colour without its leading
        // hash sign for the constellation.
        FriendMessRecordAcitivity records = Robolectric.buildActivity(FriendMessRecordAcitivity.class, open).setup().get();
        MyMsgAdapter adapter = (MyMsgAdapter) ((XCPullToLoadMoreListView) records.findViewById(R.id.msg_list_view))
                .getListView().getAdapter();
        UserCentreTest.idleUntil(() -> adapter.getList() != null && !adapter.getList().isEmpty());
        List<Msg> calls = adapter.getList();
        // Two rows, because the record with the other anchor is not listed in this conversation.
        assertEquals(2, calls.size());
        assertEquals("通话时长 02:30", calls.get(0).getContent());
        // Type 2 is the row for a call the user made and connected, type 3 a call from the anchor,
        // going by this test's own records.
        assertEquals(2, calls.get(0).getType());  // the user's own, connected
        assertEquals(3, calls.get(1).getType());  // the anchor's
        assertEquals("未接通", calls.get(1).getContent());
        // 备注: the anchor's card, then a name of the user's own, which the title shows
        records.findViewById(R.id.friend_right_ll).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.remark_tv).performClick();
        // The rename dialog is the latest one shown, read right after the remark tap that opens
        // it.
        android.app.Dialog rename = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.rename_ed)).setText("杰哥");
        rename.findViewById(R.id.rename_affirm_tv).performClick();
        TextView title = records.findViewById(R.id.friend_title_tv);
        // The title changes only after the rename is applied, so the check waits for the new text
        // instead of reading it at once.
        UserCentreTest.idleUntil(() -> "杰哥".contentEquals(title.getText()));
        assertEquals("杰哥", title.getText().toString());
    }

    /** 视频 on the message records of a free anchor: the call's order goes out and the call starts. */
    @Test
    public void aVideoCallFromTheMessageRecordsSendsItsOrder() throws InterruptedException {
        Application app = app();
        // Both location permissions and the camera are granted, so neither the location step nor
        // the call stops to ask for them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // The home screen has to locate the user first; the call's order is sent from that saved
        // position.
        locatedByTheHome(app);
        Intent open = new Intent(app, FriendMessRecordAcitivity.class).putExtra("friend_id", "8002").putExtra("talk_id", "302")
                .putExtra("name", "阿杰").putExtra("sex", "1").putExtra("age", "").putExtra("constellation", "").putExtra("constellation_color", "B0B0B0");
        FriendMessRecordAcitivity records = Robolectric.buildActivity(FriendMessRecordAcitivity.class, open).setup().get();
        Thread.sleep(600); // taps within half a second of the last one are dropped
        records.findViewById(R.id.send_video_image).performClick();
        // The order for this anchor shows that the video tap got past the price and balance
        // checks, as this anchor is free.
        UserCentreTest.idleUntil(() -> Backend.shop().chatOrdersSent().contains("8002"));
        assertTrue(Backend.shop().chatOrdersSent().contains("8002"));
        // A one-element array lets the condition lambda store the intent it pops, since a lambda
        // cannot assign to a local variable; popping twice would lose it.
        Intent[] started = new Intent[1];
        UserCentreTest.idleUntil(() -> (started[0] = shadowOf(records).getNextStartedActivity()) != null);
        assertEquals(LiveActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void hostingARoomReportsTheFailedRoomWhenTheLiveSdkIsNotLoggedIn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // A front-facing camera at id 0 is registered, so the live screen finds the camera it
        // opens for the host.
        android.hardware.Camera.CameraInfo front = new android.hardware.Camera.CameraInfo();
        front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, front); // the phone's front camera
        // as the anchor's profile opens it after the chat order: the user hosts the room
        MySelfInfo.getInstance().setIdStatus(1);
        MySelfInfo.getInstance().setMyRoomNum(7001);
        CurLiveInfo.setRoomNum(7001);
        CurLiveInfo.setHostID("anchor_8002");
        // The extras match what the profile passes after a chat order: the order id that will be
        // reported, follow state, caller screen name, a 60 cancel time and the anchor's account.
        Intent open = new Intent(app, LiveActivity.class).putExtra("videOrder", "V9001").putExtra("is_follow", "0")
                .putExtra("activityName", "com.prirolix.sousoustore.fragment.newsoulive.activity.ChatActivity")
                .putExtra("chat_default_cancle_time", 60).putExtra("tencent_account", "anchor_8002");
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, open).setup().get();
        // createRoom fails: the order is reported as a failed room and the screen closes
        UserCentreTest.idleUntil(() -> Backend.shop().failedRooms().contains("V9001"));
        // Exactly one failed-room report, carrying this order's id; a retry would add a second
        // entry.
        assertEquals(Arrays.asList("V9001"), Backend.shop().failedRooms());
        assertTrue(live.isFinishing());
    }

    @Test
    public void aRedEnvelopeAsksWeChatForTheTypedAmountAndStaysUnpaid() throws InterruptedException {
        // as the video call page opens it (LiveActivity's video_creat_red_packet)
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ARedEnvelopeActivity.class)
                .putExtra("fans_id", "8001").putExtra("order_id", "V9001").putExtra("name", "小雨").putExtra("avatar", "");
        // The controller is kept so that returning from the payment app can be played out as a
        // pause followed by a resume.
        ActivityController<ARedEnvelopeActivity> c = Robolectric.buildActivity(ARedEnvelopeActivity.class, open).setup();
        ARedEnvelopeActivity red = c.get();
        TextView balance = red.findViewById(R.id.dared_pay_yue_tv);
        // The balance line is filled from the backend; the send is tapped only once it is there,
        // so the pay screen has its data.
        UserCentreTest.idleUntil(() -> balance.getText().toString().contains("可用余额"));
        ((EditText) red.findViewById(R.id.ared_envelope_money)).setText("8.8");
        ((EditText) red.findViewById(R.id.ared_hint_tv)).setText("生日快乐");
        Thread.sleep(600); // taps within half a second of the last one (maybe another test's) are dropped
        red.findViewById(R.id.ared_send).performClick();
        // WeChat pay (the default) is asked for the typed amount; the message only goes out once paid
        UserCentreTest.idleUntil(() -> Backend.shop().rechargesSent().contains("8.8") && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); // the order's answer handed to WeChat: its loading dialog closes
        assertTrue(Backend.shop().rechargesSent().contains("8.8"));
        // back from WeChat without an answer: unpaid, no envelope is sent and the page stays open
        c.pause().resume();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Still open after the resume: without a paid answer the screen neither sends the envelope
        // nor closes.
        assertEquals(false, red.isFinishing());
    }

    @Test
    public void smallVideoScreenOpensTheCameraPreviewAndCloses() throws Exception {
        SmallVideoRecordingActivity rec = Robolectric.buildActivity(SmallVideoRecordingActivity.class).setup().get();
        SurfaceView view = rec.findViewById(R.id.smallvideo_view);
        // the surface appears: the code opens the camera and only starts its preview (nothing records)
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback cb : holder.getCallbacks()) cb.surfaceCreated(holder);
        // The camera is held in a private field, so it is read reflectively to ask its shadow
        // whether a preview is running.
        java.lang.reflect.Field f = SmallVideoRecordingActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        assertTrue(shadowOf((android.hardware.Camera) f.get(rec)).isPreviewing());
        rec.findViewById(R.id.small_close_img_btn).performClick();
        assertTrue(rec.isFinishing());
    }

    @Test
    public void acceptingAWaitingCallJoinsItsRoomAndHangingUpShowsTheCallsSummary() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A second user calls the signed-in user through the backend; the returned map carries the
        // order_id of the waiting call.
        Shop.User caller = new Shop.User();
        caller.mobile = "13900139000";
        caller.fansId = "502";
        caller.nickname = "小王";
        Map<String, Object> order = Backend.shop().callUser(caller, "13800138000", "想和你视频");
        // as the float window's connect button opens it: the waiting order tapped
        PushInfoEntity row = new PushInfoEntity();
        row.setOrder_id((String) order.get("order_id"));
        // The waiting calls travel as a list extra of PushInfoEntity rows, here only the one
        // order.
        Intent open = new Intent(app(), AlertDialogActivity.class).putExtra("list", new ArrayList<>(Arrays.asList(row)));
        AlertDialogActivity dialog = Robolectric.buildActivity(AlertDialogActivity.class, open).setup().get();
        // The dialog screen finishes on its way to the room, so its finishing marks the moment the
        // join intent has been started.
        UserCentreTest.idleUntil(dialog::isFinishing);
        Intent join = shadowOf(dialog).getNextStartedActivity();
        // The join intent carries the order under videOrder; the room screen is then built from
        // this same intent.
        assertEquals(order.get("order_id"), join.getStringExtra("videOrder"));
        // Taking the call removes it from this user's waiting orders, so the list for the user is
        // empty.
        assertTrue(Backend.shop().chatOrders.get("13800138000").isEmpty()); // taken
        // the room opens with the system tip as its first message row
        LiveJoinActivity live = Robolectric.buildActivity(LiveJoinActivity.class, join).setup().get();
        ListView msgs = live.findViewById(R.id.im_msg_listview);
        // Row 0 is built straight from the adapter, so the check reads the first message without
        // waiting for the list to lay out.
        View first = msgs.getAdapter().getView(0, null, msgs);
        assertTrue(((TextView) first.findViewById(R.id.system_content)).getText().toString().startsWith("系统消息："));
        assertEquals("小王", CurLiveInfo.getHostName());
        // hung up (no video came: the live SDK is not logged in): the call ends and its summary opens
        assertTrue(live.findViewById(R.id.hang_up_img).isShown() && live.findViewById(R.id.hang_up_img).getHeight() > 0); // on screen
        Thread.sleep(600); // taps within half a second of the last one (maybe another test's) are dropped
        live.findViewById(R.id.hang_up_img).performClick();
        // The next started activity is the call summary, built below from that same intent so it
        // reads the ended call's extras.
        Intent over = shadowOf(live).getNextStartedActivity();
        assertEquals(com.prirolix.sousoustore.fragment.soulive.activity.VideoOverActivity.class.getName(), over.getComponent().getClassName());
        android.app.Activity summary = Robolectric.buildActivity(com.prirolix.sousoustore.fragment.soulive.activity.VideoOverActivity.class, over).setup().get();
        TextView tip = summary.findViewById(R.id.video_tip);
        UserCentreTest.idleUntil(() -> tip.getText().length() > 0);
        assertEquals("通话已结束，感谢使用嗖聊", tip.getText().toString());
        // A free call costs 0.00, shown with two decimals and the currency unit after it.
        assertEquals("0.00元", ((TextView) summary.findViewById(R.id.video_fee_num)).getText().toString()); // a free call
    }

    @Test
    public void anAnchorsTagsShowAndAFollowedAnchorIsListedInTheFollowsTab() throws Exception {
        // Signing in as another user, opening chat with two specialities and signing back makes a
        // new anchor that the signed-in user can follow.
        UserCentreTest.signIn(app(), "13900139000", "小王");
        // The names "唱歌,游戏" and the ids "21,22" pair up by position, giving this anchor two
        // specialities.
        openChat("晚风", "唱歌,游戏", "21,22"); // another user becomes anchor 305 with two specialities
        UserCentreTest.signIn(app(), "13800138000", "小明");
        Intent open = new Intent(app(), NewSouLiveOtherUserActivity.class).putExtra("talk_id", "305").putExtra("fans_id", "8005");
        NewSouLiveOtherUserActivity profile = Robolectric.buildActivity(NewSouLiveOtherUserActivity.class, open).setup().get();
        TextView name = profile.findViewById(R.id.new_sl_name_tv);
        UserCentreTest.idleUntil(() -> "晚风".contentEquals(name.getText()));
        assertEquals("晚风", name.getText().toString()); // set after the tags are laid out
        // A visible global rect means the name is laid out inside the window, not clipped off
        // screen.
        UserCentreTest.idleUntil(() -> name.getGlobalVisibleRect(new android.graphics.Rect()));
        assertTrue(name.getGlobalVisibleRect(new android.graphics.Rect())); // on screen: under the avatar, at the top
        Thread.sleep(600); // taps within half a second of the last one (the sign-up's) are dropped
        profile.findViewById(R.id.new_soulive_heart_rl).performClick();
        // The follow request being recorded shows the heart tap went out; the extra half second
        // lets its answer finish before the home is opened.
        UserCentreTest.idleUntil(() -> Backend.shop().calls.contains("chatfollow/action_follow"));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        NewSouLiveHomeActivity home = Robolectric.buildActivity(NewSouLiveHomeActivity.class,
                new Intent(app(), NewSouLiveHomeActivity.class).putExtra("is_open", "0").putExtra("is_home", "yes")).setup().get();
        // The heart tab shows the follows list, which loads only after this tap.
        home.findViewById(R.id.tablebar_heart_rl).performClick();
        ListView follows = home.findViewById(R.id.attentionListView);
        // More than two counts the pull header and the footer plus at least one followed anchor.
        UserCentreTest.idleUntil(() -> follows.getAdapter() != null && follows.getAdapter().getCount() > 2);
        View row = follows.getAdapter().getView(1, null, follows); // after the pull header
        assertEquals("晚风", ((TextView) row.findViewById(R.id.attentionName)).getText().toString());
        android.view.ViewGroup tags = row.findViewById(R.id.attention_flowlayout);
        // Two tags for two specialities; index 1 is the second name of the comma-separated pair
        // given at sign-up.
        assertEquals(2, tags.getChildCount()); // one tag for each speciality
        assertEquals("游戏", ((TextView) tags.getChildAt(1)).getText().toString());
        // unfollowed from the tab: its button asks first
        row.findViewById(R.id.attentionBtn).performClick();
        View sure = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_btn);
        assertEquals("不再关注", ((TextView) sure).getText().toString());
        sure.performClick();
        com.prirolix.sousoustore.fragment.newsoulive.adapter.AttentionAdapter rows = (com.prirolix.sousoustore.fragment.newsoulive.adapter.AttentionAdapter)
                ((android.widget.HeaderViewListAdapter) follows.getAdapter()).getWrappedAdapter();
        // The wrapped adapter's first entry is the followed anchor; its is_follow turns to "0"
        // once the unfollow answer comes back.
        UserCentreTest.idleUntil(() -> "0".equals(rows.getList().get(0).getIs_follow()));
        assertEquals("0", rows.getList().get(0).getIs_follow());
    }

    @Test
    public void acceptingTheFirstOfTwoWaitingCallsCancelsTheOtherAndJoinsItsRoom() {
        Shop.User wang = new Shop.User();
        wang.mobile = "13900139000";
        wang.fansId = "502";
        wang.nickname = "小王";
        Shop.User li = new Shop.User();
        li.mobile = "13900139001";
        li.fansId = "503";
        li.nickname = "小李";
        // Both callers wait for the same user, and the first call is made first, so it sits first
        // in the queue handed to the dialog.
        Map<String, Object> first = Backend.shop().callUser(wang, "13800138000", "想和你视频");
        Map<String, Object> second = Backend.shop().callUser(li, "13800138000", "想和你视频");
        // as the float window's connect button opens it with both calls queued
        PushInfoEntity a = new PushInfoEntity();
        a.setOrder_id((String) first.get("order_id"));
        PushInfoEntity b = new PushInfoEntity();
        b.setOrder_id((String) second.get("order_id"));
        AlertDialogActivity dialog = Robolectric.buildActivity(AlertDialogActivity.class,
                new Intent(app(), AlertDialogActivity.class).putExtra("list", new ArrayList<>(Arrays.asList(a, b)))).setup().get();
        UserCentreTest.idleUntil(dialog::isFinishing);
        Intent join = shadowOf(dialog).getNextStartedActivity();
        // The join carries the first order: the first row of the list is the one taken.
        assertEquals(first.get("order_id"), join.getStringExtra("videOrder"));
        // Empty after one is taken means the second order was cancelled, not left waiting.
        assertTrue(Backend.shop().chatOrders.get("13800138000").isEmpty()); // one taken, the other cancelled
    }

    /** As the float window's connect button takes a waiting call. */
    private static AlertDialogActivity connect(Map<String, Object> order) {
        // Wraps a single order as the one waiting row in the list extra, the way the float
        // window's connect button passes it.
        PushInfoEntity row = new PushInfoEntity();
        row.setOrder_id((String) order.get("order_id"));
        return Robolectric.buildActivity(AlertDialogActivity.class,
                new Intent(app(), AlertDialogActivity.class).putExtra("list", new ArrayList<>(Arrays.asList(row)))).setup().get();
    }

    /** The room's screen a call taken opens. */
    private static LiveJoinActivity take(Map<String, Object> order) {
        // Started intents are popped one at a time until one names LiveJoinActivity; intents
        // without a component are skipped. The room screen is then built from that intent.
        AlertDialogActivity dialog = connect(order);
        UserCentreTest.idleUntil(dialog::isFinishing);
        Intent room; // started activities are one list for the whole app: an earlier room's may come first
        do {
            room = shadowOf(dialog).getNextStartedActivity();
        } while (room.getComponent() == null || !LiveJoinActivity.class.getName().equals(room.getComponent().getClassName()));
        return Robolectric.buildActivity(LiveJoinActivity.class, room).setup().get();
    }

    @Test
    public void aCallTakenShowsWhetherTheCallerIsFollowedAndWhetherTheBalancePaysAMinute() throws InterruptedException {
        // The caller is an anchor priced at 0.5 a minute, so whether the balance pays a minute
        // decides the next_has_money extra.
        Shop.User anchor = new Shop.User(); // 小雨 (0.5 a minute) calls the user
        anchor.mobile = "anchor8001";
        anchor.fansId = "8001";
        anchor.nickname = "小雨";
        LiveJoinActivity first = take(Backend.shop().callUser(anchor, "13800138000", "想和你视频"));
        // The extra is read from the room's own intent, the one the dialog started.
        assertEquals("0", first.getIntent().getStringExtra("next_has_money")); // a balance of 0 pays no minute
        android.widget.ImageButton follow = first.findViewById(R.id.attention_btn);
        // getCreatedFromResId tells which drawable resource the button's background was inflated
        // from, and so whether it offers to follow or to unfollow.
        assertEquals(R.drawable.add_attention_icon, shadowOf(follow.getBackground()).getCreatedFromResId());
        Thread.sleep(600); // taps within half a second of the last one are dropped
        follow.performClick();
        // The icon changes only after the follow answer arrives, so the check waits for it.
        UserCentreTest.idleUntil(() -> shadowOf(follow.getBackground()).getCreatedFromResId() == R.drawable.cancel_attention_icon);
        assertEquals(R.drawable.cancel_attention_icon, shadowOf(follow.getBackground()).getCreatedFromResId());

        // A top-up of 1.0 is booked straight onto the user's records, so the second call sees a
        // balance of 1.00.
        Backend.shop().records.book(Backend.shop().users.get("13800138000"), "充值", 1.0);
        Map<String, Object> order = Backend.shop().callUser(anchor, "13800138000", "想和你视频");
        LiveJoinActivity second = take(order);
        assertEquals("60", second.getIntent().getStringExtra("next_has_money")); // 1.00 pays two minutes: the top-up prompt a minute before it runs out
        // The follow made during the first call still holds, so the second room opens with the
        // unfollow icon.
        assertEquals(R.drawable.cancel_attention_icon, shadowOf(second.findViewById(R.id.attention_btn).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, second.findViewById(R.id.bottom_beauty).getVisibility()); // the beauty panel opens on 美颜
        Thread.sleep(600); // taps within half a second of the last one are dropped
        second.findViewById(R.id.video_creat_beauty_btn).performClick();
        assertTrue(second.findViewById(R.id.bottom_beauty).isShown());

        // tapped once more: no longer waiting, no room
        AlertDialogActivity again = connect(order);
        UserCentreTest.idleUntil(() -> "订单已失效".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("订单已失效", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The dialog only closes on its way to a room, so it stays open after the expired-order
        // toast.
        assertEquals(false, again.isFinishing()); // a call taken closes it on the way to its room
    }

    /** Registering as SouchatRegistActivity does it: cropped avatar, name, speciality; then the live home knows chat is open. */
    static void openChat(String name) throws Exception {
        // Defaults to a single speciality with its id, for tests that do not care which speciality
        // it is.
        openChat(name, "游戏", "22");
    }

    static void openChat(String name, String specialities, String ids) throws Exception {
        // The steps follow the registration screen's order: avatar, first next, name, speciality,
        // second next. Changing the order would leave a field empty when next is tapped.
        SouchatRegistActivity reg = Robolectric.buildActivity(SouchatRegistActivity.class).setup().get();
        java.io.File avatar = new java.io.File(app().getCacheDir(), "avatar.jpg");
        // A one-byte file is enough for the cropped avatar's path to exist.
        java.nio.file.Files.write(avatar.toPath(), new byte[]{1});
        // onActivityResult is not public, so it is looked up and made accessible once and then
        // reused for both answers.
        java.lang.reflect.Method result = SouchatRegistActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // The crop request code with RESULT_OK and an output URI is what the crop library's screen
        // returns; the screen takes this file as the avatar.
        result.invoke(reg, com.kevin.crop.UCrop.REQUEST_CROP, android.app.Activity.RESULT_OK, new Intent().putExtra(com.kevin.crop.UCrop.EXTRA_OUTPUT_URI, android.net.Uri.fromFile(avatar)));
        reg.findViewById(R.id.souchat_regist_next_btn_tv).performClick();
        // Request code 2 with savetext is the answer the name screen gives after the first next.
        result.invoke(reg, 2, android.app.Activity.RESULT_OK, new Intent().putExtra("savetext", name));
        reg.onResult(specialities, ids, "0", "2"); // the speciality picker's answer
        Thread.sleep(600); // taps within half a second of the last one are dropped
        reg.findViewById(R.id.souchat_regist_next_btn_tv).performClick();
        // The registration screen finishing marks the sign-up as done.
        UserCentreTest.idleUntil(reg::isFinishing);
    }

    @Test
    public void openingChatMakesTheUserAnAnchorWithTheirOwnProfile() throws Exception {
        NewSouLiveHomeActivity before = Robolectric.buildActivity(NewSouLiveHomeActivity.class,
                new Intent(app(), NewSouLiveHomeActivity.class).putExtra("is_open", "0").putExtra("is_home", "yes")).setup().get();
        // The guide's saved value starts out empty and is filled once the home has applied the
        // answer, so it marks the request as done.
        UserCentreTest.idleUntil(() -> !ShowGuideEntity.getGuideEntity(app()).getIsOpenSouChat().isEmpty()); // is_open_chat's answer applied (the screen saves it)
        // is_open is a static field, so it still holds "0" here and turns to "1" only after chat
        // is opened.
        assertEquals("0", HomeJsonResultUtils.is_open);
        openChat("晚风");
        // The backend holds four anchors before, and opening chat adds the user as a fifth.
        assertEquals(4 + 1, Backend.shop().anchorCount());
        NewSouLiveHomeActivity home = Robolectric.buildActivity(NewSouLiveHomeActivity.class,
                new Intent(app(), NewSouLiveHomeActivity.class).putExtra("is_open", "0").putExtra("is_home", "yes")).setup().get();
        // The mine tab loads the user's own profile as an anchor, so the name appears only once
        // that answer has come.
        home.findViewById(R.id.tablebar_mine_rl).performClick();
        TextView mine = home.findViewById(R.id.new_sl_name_tv);
        UserCentreTest.idleUntil(() -> "晚风".contentEquals(mine.getText()));
        assertEquals("晚风", mine.getText().toString());
        // The second home screen read the new chat state and updated the same static field.
        assertEquals("1", HomeJsonResultUtils.is_open);
    }

    /** The device at 30.25, 120.15, where the home screen locates the user. */
    private static void locatedByTheHome(Application app) {
        // A network-provider fix at 30.25, 120.15 is simulated, so the home screen finds this
        // position when it locates the user.
        android.location.Location here = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.15);
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
        Robolectric.buildActivity(HomeFastStoreActivity.class).setup(); // the home screen locates the user
        // The saved latitude string becomes non-empty once the home has stored the position; the
        // later calls read it from there.
        UserCentreTest.idleUntil(() -> !ShowGuideEntity.getGuideEntity(app).GetRelLatitude().isEmpty());
    }

    private static ChatActivity chatWith(String account, String name, String fansId) {
        Intent open = new Intent(app(), ChatActivity.class).putExtra("identify", account).putExtra("nickName", name)
                .putExtra("fansId", fansId).putExtra("sex", "1").putExtra("talk_id", "").putExtra("type", TIMConversationType.C2C);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        // The tap comes right after setup, so each call of this helper sends one video request.
        chat.findViewById(R.id.commonMarkewordsImg).performClick(); // the video call button
        return chat;
    }

    @Test
    public void aChatOrderAsksAPricedAnchorsPriceAndCallsAFreeOneFromWhereTheDeviceIs() throws Exception {
        Application app = app();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        locatedByTheHome(app);
        // The position is saved as text, so 30.25 is compared as the string the guide stores.
        assertEquals("30.25", ShowGuideEntity.getGuideEntity(app).GetRelLatitude());

        Thread.sleep(600);
        // With a balance of 0 the anchor's 0.5 a minute is not paid for even one minute, so a
        // low-balance popup shows instead of a price question.
        chatWith("anchor8001", "小雨", "8001"); // a balance of 0 pays no minute: the low-balance popup
        UserCentreTest.idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow low = shadowOf(app).getLatestPopupWindow();
        assertEquals("不够1分钟聊天付费，请您及时充值", ((TextView) low.getContentView().findViewById(R.id.yue_dialog_time)).getText().toString());
        low.dismiss();
        // After a 1.0 top-up one minute at 0.5 is paid for, so the next request asks to confirm
        // the price.
        Backend.shop().records.book(Backend.shop().users.get("13800138000"), "充值", 1.0);
        Thread.sleep(600);
        ChatActivity priced = chatWith("anchor8001", "小雨", "8001");
        // The wait is for a popup other than the dismissed one, because getLatestPopupWindow still
        // returns the old popup until a new one shows.
        UserCentreTest.idleUntil(() -> shadowOf(app).getLatestPopupWindow() != low);
        PopupWindow ask = shadowOf(app).getLatestPopupWindow();
        assertTrue(((TextView) ask.getContentView().findViewById(R.id.dialog_content)).getText().toString().contains("0.5"));

        Thread.sleep(600);
        ChatActivity free = chatWith("anchor8002", "阿杰", "8002");
        UserCentreTest.idleUntil(() -> Backend.shop().chatOrdersSent().contains("8002"));
        List<String> started = new ArrayList<>();
        // Several activities may start before the live screen; each pass pops one intent and
        // collects its class name until LiveActivity is among them.
        UserCentreTest.idleUntil(() -> {
            Intent next = shadowOf(free).getNextStartedActivity();
            if (next != null && next.getComponent() != null) started.add(next.getComponent().getClassName());
            return started.contains(LiveActivity.class.getName());
        });
        assertTrue(started.contains(LiveActivity.class.getName()));
        // The user's latitude used for the call equals the simulated fix, within a 1e-9 tolerance
        // for the double comparison.
        assertEquals(30.25, MySelfInfo.getInstance().getLatitude(), 1e-9);
    }

    @Test
    public void aRedEnvelopeByAlipaySignsItsOrderAndStaysUnpaid() throws InterruptedException {
        Intent open = new Intent(app(), ARedEnvelopeActivity.class)
                .putExtra("fans_id", "8001").putExtra("order_id", "V9001").putExtra("name", "小雨").putExtra("avatar", "");
        ARedEnvelopeActivity red = Robolectric.buildActivity(ARedEnvelopeActivity.class, open).setup().get();
        TextView balance = red.findViewById(R.id.dared_pay_yue_tv);
        UserCentreTest.idleUntil(() -> balance.getText().toString().contains("可用余额"));
        // The Alipay row is chosen before the amount is typed, so the send goes down the
        // signed-order path rather than the default WeChat one.
        red.findViewById(R.id.ared_pay_zhifubao_rl).performClick();
        ((EditText) red.findViewById(R.id.ared_envelope_money)).setText("66");
        Thread.sleep(600);
        red.findViewById(R.id.ared_send).performClick();
        UserCentreTest.idleUntil(() -> "用户取消".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // the Alipay stand-in is asked with the signed order and answers cancelled: nothing is sent
        assertEquals("用户取消", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The typed "66" is recorded as "66.0", the amount as a decimal number.
        assertTrue(Backend.shop().rechargesSent().contains("66.0"));
        // No red envelope request went out, because the payment came back cancelled.
        assertTrue(!Backend.shop().calls.contains("chatuser/red_pack"));
        assertEquals(false, red.isFinishing());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The test writes the signature and the price on their own edit screens, then checks that a
     * freshly opened mine tab shows both.
     */
    @Test
    public void theMineTabEditsTheUsersSignatureAndPrice() throws Exception {
        openChat("晚风");
        Intent open = new Intent(app(), NewSouLiveHomeActivity.class).putExtra("is_open", "0").putExtra("is_home", "yes");
        NewSouLiveHomeActivity home = Robolectric.buildActivity(NewSouLiveHomeActivity.class, open).setup().get();
        home.findViewById(R.id.tablebar_mine_rl).performClick();
        // The edits wait for the profile, because the edit screens start from the values it
        // supplies.
        UserCentreTest.idleUntil(() -> "晚风".contentEquals(((TextView) home.findViewById(R.id.new_sl_name_tv)).getText())); // the profile came: the edits start from it
        home.findViewById(R.id.user_autogragh_edit_price).performClick();
        // The edit screen is built from the intent the mine tab started, so it returns to the same
        // field.
        android.app.Activity write = Robolectric.buildActivity(NewSouLiveWriteActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) write.findViewById(R.id.soulive_write_et)).setText("周末有空");
        write.findViewById(R.id.tv_right).performClick();
        // Saving finishes the signature screen once its answer has come; the price edit starts
        // only after that.
        UserCentreTest.idleUntil(write::isFinishing);
        Thread.sleep(600); // taps within half a second of the last one are dropped
        home.findViewById(R.id.user_info_edit_price).performClick();
        android.app.Activity worth = Robolectric.buildActivity(IWorthActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) worth.findViewById(R.id.iworth_ed)).setText("12.5");
        worth.findViewById(R.id.tv_right).performClick();
        UserCentreTest.idleUntil(worth::isFinishing);
        // the mine tab, opened again, shows both
        NewSouLiveHomeActivity again = Robolectric.buildActivity(NewSouLiveHomeActivity.class, open).setup().get();
        again.findViewById(R.id.tablebar_mine_rl).performClick();
        TextView price = again.findViewById(R.id.my_body_price_num);
        UserCentreTest.idleUntil(() -> "12.5".contentEquals(price.getText()));
        assertEquals("12.5", price.getText().toString());
        assertEquals("周末有空", ((TextView) again.findViewById(R.id.service_info_tv)).getText().toString());
    }

    @Test
    public void aPricePastedWithThreeDecimalsKeepsOne() {
        android.app.Activity worth = Robolectric.buildActivity(IWorthActivity.class, new Intent(app(), IWorthActivity.class)).setup().get();
        EditText price = worth.findViewById(R.id.iworth_ed);
        // Setting "12.345" makes the field keep one decimal, giving "12.3"; the check reads the
        // field right after setText.
        price.setText("12.345");
        assertEquals("12.3", price.getText().toString());
    }

    @Test
    public void anEmojiTypedInsideTheChatNicknameIsTheOnlyCharTakenOut() {
        android.app.Activity edit = Robolectric.buildActivity(com.prirolix.sousoustore.fragment.newsoulive.activity.SouchatEditInfoActivity.class,
                new Intent(app(), com.prirolix.sousoustore.fragment.newsoulive.activity.SouchatEditInfoActivity.class)
                        .putExtra("type", "0").putExtra("content", "")).setup().get(); // as the registration's 昵称 row opens it
        EditText name = edit.findViewById(R.id.et_text);
        // The two UTF-16 chars of the surrogate pair between the two Han chars are removed, and
        // the outer chars remain in their order.
        name.setText("晚\uD83D\uDE00风");
        assertEquals("晚风", name.getText().toString());
    }

    /** The specialities picker (SelectCsTypeActivity): the first category's specialities, then those of the category tapped. */
    @Test
    public void theSpecialitiesPickerListsTheTappedCategorysOwn() {
        android.app.Activity pick = Robolectric.buildActivity(com.prirolix.sousoustore.fragment.newsoulive.activity.SelectCsTypeActivity.class,
                new Intent(app(), com.prirolix.sousoustore.fragment.newsoulive.activity.SelectCsTypeActivity.class).putExtra("tags", "")).setup().get();
        // The left list holds the categories and the right list the specialities of the category
        // picked.
        ListView left = pick.findViewById(R.id.selectTypeLefListview), right = pick.findViewById(R.id.selectTypeRightistview);
        // The first category opens with two specialities, and the wait checks the first one's text
        // as well as the count.
        UserCentreTest.idleUntil(() -> right.getAdapter().getCount() == 2 && "聊天陪伴".contentEquals(((TextView) right.getAdapter().getView(0, null, right)).getText()));
        assertEquals("聊天陪伴", ((TextView) right.getAdapter().getView(0, null, right)).getText().toString());
        // Position 2 in the left list is the third category; tapping it reloads the right list
        // with its own two.
        left.performItemClick(null, 2, 2); // 才艺
        UserCentreTest.idleUntil(() -> right.getAdapter().getCount() == 2 && "吉他".contentEquals(((TextView) right.getAdapter().getView(0, null, right)).getText()));
        assertEquals("吉他", ((TextView) right.getAdapter().getView(0, null, right)).getText().toString());
    }

    @Test
    public void theMineTabsSpecialitiesShowTheOnesChosen() throws Exception {
        openChat("晚风"); // with the speciality 游戏
        Intent open = new Intent(app(), NewSouLiveHomeActivity.class).putExtra("is_open", "0").putExtra("is_home", "yes");
        NewSouLiveHomeActivity home = Robolectric.buildActivity(NewSouLiveHomeActivity.class, open).setup().get();
        home.findViewById(R.id.tablebar_mine_rl).performClick();
        UserCentreTest.idleUntil(() -> "晚风".contentEquals(((TextView) home.findViewById(R.id.new_sl_name_tv)).getText()));
        Thread.sleep(600); // taps within half a second of the last one are dropped
        home.findViewById(R.id.user_info_edit_tech).performClick();
        // The tag screen is built from the intent the mine tab started.
        android.app.Activity pick = Robolectric.buildActivity(com.prirolix.sousoustore.fragment.userfragment.activity.GetTypeTopicActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView rows = pick.findViewById(R.id.tag_lv);
        // Two rows: the speciality chosen at sign-up and one more, so the tap on row 0 adds a
        // second one.
        UserCentreTest.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        rows.getAdapter().getView(0, null, rows).performClick(); // 唱歌 too
        pick.findViewById(R.id.tv_right).performClick();
        UserCentreTest.idleUntil(pick::isFinishing);
        NewSouLiveHomeActivity again = Robolectric.buildActivity(NewSouLiveHomeActivity.class, open).setup().get();
        again.findViewById(R.id.tablebar_mine_rl).performClick();
        android.view.ViewGroup tags = again.findViewById(R.id.id_flowlayout);
        UserCentreTest.idleUntil(() -> tags.getChildCount() == 2);
        // Two tags after saving, with the newly chosen speciality listed first.
        assertEquals("唱歌", ((TextView) tags.getChildAt(0)).getText().toString());
    }

    /** As the photo picker (PhotoSelectActivity) answers the mine tab's add tile: the file's path and its kind. */
    private static void pick(NewSouLiveHomeActivity home, android.widget.GridView grid, String path, String tag) throws InterruptedException {
        Thread.sleep(600); // taps within half a second of the last one are dropped
        // Position 0 of the grid is the add tile, which opens the popup offering a picture.
        grid.performItemClick(null, 0, 0);
        home.findViewById(R.id.select_picture_pop).performClick();
        // The picker's answer is handed straight back with the file path and its kind, "image" or
        // "video".
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().putExtra("url", path).putExtra("tag", tag));
    }

    @Test
    public void theMineTabUploadsAPictureAndAVideoAndDeletesThePicture() throws Exception {
        openChat("晚风");
        java.io.File jpg = new java.io.File(app().getCacheDir(), "a.jpg"), mp4 = new java.io.File(app().getCacheDir(), "v.mp4");
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(jpg)) {
            // A 40x40 bitmap written as JPEG at quality 90 makes a real picture file that can be
            // decoded.
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, o);
        }
        // Four bytes are enough for the video file to exist; its metadata is registered on the
        // retriever's shadow below.
        java.nio.file.Files.write(mp4.toPath(), new byte[]{0, 0, 0, 24});
        // the phone's decoder: a 20x20 video of one second
        int[] keys = {android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION};
        String[] values = {"20", "20", "1000"};
        // Width and height are 20 and the duration is 1000 ms, registered under the file's path.
        for (int i = 0; i < 3; i++) org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(mp4.getPath(), keys[i], values[i]);
        // The frame is registered at 500000 µs, that is half a second into the one-second video.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(mp4.getPath(), 500000,
                android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888));
        NewSouLiveHomeActivity home = Robolectric.buildActivity(NewSouLiveHomeActivity.class,
                new Intent(app(), NewSouLiveHomeActivity.class).putExtra("is_open", "0").putExtra("is_home", "yes")).setup().get();
        home.findViewById(R.id.tablebar_mine_rl).performClick();
        android.widget.GridView grid = home.findViewById(R.id.souchat_user_grid);
        UserCentreTest.idleUntil(() -> grid.getAdapter() != null);
        pick(home, grid, jpg.getPath(), "image");
        // Two grid items after the picture: the add tile and the picture itself.
        UserCentreTest.idleUntil(() -> grid.getAdapter().getCount() == 2);
        pick(home, grid, mp4.getPath(), "video");
        TextView count = home.findViewById(R.id.user_pic_num);
        // The count of 2 leaves the add tile out: only the picture and the video are counted.
        UserCentreTest.idleUntil(() -> "2".contentEquals(count.getText())); // the add tile, the picture, the video
        // the picture opened big (as Android hands the list over: a copy) and deleted
        grid.performItemClick(null, 1, 1);
        // Writing the intent to a parcel and reading it back makes the large-image screen get its
        // own copy of the list, as it would across processes.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        shadowOf(home).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        android.app.Activity big = Robolectric.buildActivity(com.prirolix.sousoustore.fragment.soulive.activity.SLBigImageActivity.class,
                Intent.CREATOR.createFromParcel(parcel)).setup().get();
        big.findViewById(R.id.file_delete_text).performClick();
        // The delete button first asks for confirmation, and the confirm button then deletes the
        // picture.
        assertEquals("要删除这张照片吗？", ((TextView) big.findViewById(R.id.delete_text)).getText().toString());
        big.findViewById(R.id.delete_ok).performClick();
        UserCentreTest.idleUntil(big::isFinishing);
        assertEquals("照片已删除", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // the mine tab, opened again, holds the video only
        NewSouLiveHomeActivity again = Robolectric.buildActivity(NewSouLiveHomeActivity.class,
                new Intent(app(), NewSouLiveHomeActivity.class).putExtra("is_open", "0").putExtra("is_home", "yes")).setup().get();
        again.findViewById(R.id.tablebar_mine_rl).performClick();
        TextView left = again.findViewById(R.id.user_pic_num);
        // A new home reading the backend shows 1: only the video is left after the picture was
        // deleted.
        UserCentreTest.idleUntil(() -> "1".contentEquals(left.getText()));
        assertEquals("1", left.getText().toString());
    }

    @Test
    public void theVideoChatMapPlacesTheOnlineAnchorsAroundTheUserWhoCanGoInvisible() throws Exception {
        openChat("晚风");
        ShowGuideEntity guide = ShowGuideEntity.getGuideEntity(app());
        // The position and the chat state are set in the guide directly, as the home screen and
        // the store home would save them.
        guide.SetLatitude("30.25"); // where the home screen located the user
        guide.SetLongitude("120.15");
        guide.setIsOpenSouChat("1"); // as the store home's chat entry saves is_open_chat's answer
        Intent open = new Intent(app(), com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity.class)
                .putExtra("is_open", "1").putExtra("is_home", "yes");
        android.support.v4.app.FragmentActivity map = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity.class, open).setup().get();
        java.lang.reflect.Field people = com.prirolix.sousoustore.fragment.secondfragment.fragment.VideoChatMapFragment.class.getDeclaredField("driverDataList");
        people.setAccessible(true);
        // The map's anchor list is a private field of its first fragment; the list object is read
        // once and the condition watches it fill.
        List<Map<String, Object>> shown = (List<Map<String, Object>>) people.get(map.getSupportFragmentManager().getFragments().get(0));
        UserCentreTest.idleUntil(() -> !shown.isEmpty());
        // The user has opened chat and so is an anchor too, but the map shows every anchor except
        // the user.
        assertEquals(Backend.shop().anchorCount() - 1, shown.size()); // all but the user, each near them
        assertEquals("30.252", shown.get(0).get("latitude"));
        Thread.sleep(600);
        // Tapping while online opens a dialog whose off-line choice makes the user invisible.
        map.findViewById(R.id.is_online_img).performClick(); // online: it offers to go invisible
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.off_line).performClick();
        android.widget.ImageView icon = map.findViewById(R.id.is_online_img);
        // The icon switches to on_line_icon, whose tap would put the user back online.
        UserCentreTest.idleUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.on_line_icon);
        assertEquals(R.drawable.on_line_icon, shadowOf(icon.getDrawable()).getCreatedFromResId()); // now offers to go online
    }

    @Test
    public void theVideoChatMapsMineTabShowsTheUsersOwnProfile() throws Exception {
        openChat("晚风");
        ShowGuideEntity.getGuideEntity(app()).SetLatitude("30.25");
        ShowGuideEntity.getGuideEntity(app()).SetLongitude("120.15");
        Intent open = new Intent(app(), com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity.class)
                .putExtra("is_open", "1").putExtra("is_home", "yes");
        android.app.Activity map = Robolectric.buildActivity(com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity.class, open).setup().get();
        // The 我的 tab is found by its text among the touchable views and clicked, since the test
        // does not look it up by id.
        for (View v : map.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "我的".contentEquals(((TextView) v).getText())) v.performClick();
        }
        TextView name = map.findViewById(R.id.new_souchat_user_fragment_name_tv);
        UserCentreTest.idleUntil(() -> "晚风".contentEquals(name.getText()));
        assertEquals("晚风", name.getText().toString());
        // "0" uploaded, since this user has opened chat but has not added pictures or videos.
        assertEquals("0", ((TextView) map.findViewById(R.id.user_pic_num)).getText().toString()); // nothing uploaded yet
        map.findViewById(R.id.iv_zoom).performClick(); // the avatar's sheet, closed by its 取消
        // The cancel button of the avatar's sheet hides the sheet's view, which becomes GONE.
        map.findViewById(R.id.update_cancle).performClick();
        assertEquals(View.GONE, map.findViewById(R.id.update_view).getVisibility());
    }

    @Test
    public void theMineTabsNameEditRenamesTheUsersChatProfile() throws Exception {
        openChat("晚风");
        Intent rename = new Intent(app(), com.prirolix.sousoustore.fragment.secondfragment.activity.SouchatEditTextActivity.class)
                .putExtra("content", "晚风").putExtra("titleType", "3"); // as the mine tab's 修改昵称 opens it
        android.app.Activity edit = Robolectric.buildActivity(com.prirolix.sousoustore.fragment.secondfragment.activity.SouchatEditTextActivity.class, rename).setup().get();
        ((EditText) edit.findViewById(R.id.et_text)).setText("晚风二");
        edit.findViewById(R.id.tv_right).performClick();
        // The edit request being recorded shows the save went out before the map is opened.
        UserCentreTest.idleUntil(() -> Backend.shop().calls.contains("chatuser/edit_user_data"));
        ShowGuideEntity.getGuideEntity(app()).SetLatitude("30.25");
        ShowGuideEntity.getGuideEntity(app()).SetLongitude("120.15");
        // A new map reads the profile from the backend, so the new name proves the rename was
        // stored.
        android.app.Activity map = Robolectric.buildActivity(com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity.class,
                new Intent(app(), com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity.class).putExtra("is_open", "1").putExtra("is_home", "yes")).setup().get();
        for (View v : map.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "我的".contentEquals(((TextView) v).getText())) v.performClick();
        }
        TextView name = map.findViewById(R.id.new_souchat_user_fragment_name_tv);
        UserCentreTest.idleUntil(() -> "晚风二".contentEquals(name.getText()));
        assertEquals("晚风二", name.getText().toString());
    }

    @Test
    public void theVideoChatMapsOnlineIconAsksAUserWithoutChatToOpenIt() throws Exception {
        ShowGuideEntity.getGuideEntity(app()).SetLatitude("30.25");
        ShowGuideEntity.getGuideEntity(app()).SetLongitude("120.15");
        // Chat not opened: the online icon asks the user to open it, rather than switching online
        // state.
        ShowGuideEntity.getGuideEntity(app()).setIsOpenSouChat("0"); // is_open_chat's answer: not opened
        Intent open = new Intent(app(), com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity.class)
                .putExtra("is_open", "0").putExtra("is_home", "yes");
        android.app.Activity map = Robolectric.buildActivity(com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity.class, open).setup().get();
        Thread.sleep(600);
        map.findViewById(R.id.is_online_img).performClick();
        PopupWindow prompt = shadowOf(app()).getLatestPopupWindow();
        assertTrue(((TextView) prompt.getContentView().findViewById(R.id.alert_content)).getText().toString().contains("开通"));
        // Confirming the prompt starts the chat registration screen.
        prompt.getContentView().findViewById(R.id.sure_btn).performClick();
        assertEquals(SouchatRegistActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theVideoChatMapsAvatarOpensTheUsersOwnProfile() throws Exception {
        com.prirolix.sousoustore.fragment.secondfragment.fragment.VideoChatMapFragment f = chatMap();
        // The top-right avatar switches to the user's own profile and hides the map fragment.
        f.getView().findViewById(R.id.video_chat_right_image).performClick();
        TextView name = f.getActivity().findViewById(R.id.new_souchat_user_fragment_name_tv);
        UserCentreTest.idleUntil(() -> "小明".contentEquals(name.getText()));
        assertEquals("小明", name.getText().toString());
        assertTrue(f.isHidden());
    }

    /** The video chat map as the home's chat entry opens it, once its chat types (the strip) and anchors came. */
    private static com.prirolix.sousoustore.fragment.secondfragment.fragment.VideoChatMapFragment chatMap() throws Exception {
        // The map needs a saved position before it opens, otherwise it asks for the location
        // instead.
        ShowGuideEntity.getGuideEntity(app()).SetLatitude("30.25"); // where the home screen located the user
        ShowGuideEntity.getGuideEntity(app()).SetLongitude("120.15");
        Intent open = new Intent(app(), com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity.class)
                .putExtra("is_open", "1").putExtra("is_home", "yes");
        android.support.v4.app.FragmentActivity map = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity.class, open).setup().get();
        com.prirolix.sousoustore.fragment.secondfragment.fragment.VideoChatMapFragment f =
                (com.prirolix.sousoustore.fragment.secondfragment.fragment.VideoChatMapFragment) map.getSupportFragmentManager().getFragments().get(0);
        android.view.ViewGroup strip = f.getView().findViewById(R.id.horizontal_lv);
        // Ready when the map shows as many anchors as the backend holds and the type strip has
        // laid out three rows. This user has not opened chat, so every anchor is counted.
        UserCentreTest.idleUntil(() -> shown(f, "name").size() == Backend.shop().anchorCount() && strip.getChildCount() == 3); // the strip's rows, laid out
        return f;
    }

    /** The given field of each anchor the map shows. */
    @SuppressWarnings("unchecked")
    private static List<String> shown(com.prirolix.sousoustore.fragment.secondfragment.fragment.VideoChatMapFragment f, String key) {
        List<String> values = new ArrayList<>();
        try {
            // The anchor list is private, so it is read reflectively; a missing field or failed
            // access fails the test with an AssertionError.
            java.lang.reflect.Field people = f.getClass().getDeclaredField("driverDataList");
            people.setAccessible(true);
            // Each value is cast to String; a value of another type would throw
            // ClassCastException.
            for (Map<String, Object> m : (List<Map<String, Object>>) people.get(f)) values.add((String) m.get(key));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return values;
    }

    @Test
    public void theVideoChatMapOpenedBeforeTheHomeLocatedTheUserAsksForTheLocation() {
        Intent open = new Intent(app(), com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity.class)
                .putExtra("is_open", "0").putExtra("is_home", "yes"); // no position saved yet: the phone has no fix
        android.app.Activity map = Robolectric.buildActivity(com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity.class, open).setup().get();
        android.view.ViewGroup strip = map.findViewById(R.id.horizontal_lv);
        UserCentreTest.idleUntil(() -> "定位失败,请重新定位".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) && strip.getChildCount() > 0);
        assertEquals("定位失败,请重新定位", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The strip's first row is the recommended type, filled even though locating failed.
        assertEquals("推荐", ((TextView) strip.getChildAt(0).findViewById(R.id.type_name)).getText().toString());
    }

    @Test
    public void theVideoChatMapsTypeStripNarrowsTheAnchorsToTheTypePicked() throws Exception {
        com.prirolix.sousoustore.fragment.secondfragment.fragment.VideoChatMapFragment f = chatMap();
        android.widget.AdapterView<?> strip = f.getView().findViewById(R.id.horizontal_lv);
        // Row 2 of the strip is the third social live category, the same list that is on the home.
        assertEquals("才艺", ((TextView) strip.getChildAt(2).findViewById(R.id.type_name)).getText().toString()); // the social live's categories
        strip.performItemClick(strip.getChildAt(2), 2, 2);
        // Picking that type reloads the anchors, and the condition waits until exactly one is
        // shown.
        UserCentreTest.idleUntil(() -> shown(f, "name").size() == 1);
        assertEquals(Arrays.asList("大伟"), shown(f, "name"));
    }

    @Test
    public void theVideoChatMapsTypePopupNarrowsTheAnchorsToTheTypePicked() throws Exception {
        com.prirolix.sousoustore.fragment.secondfragment.fragment.VideoChatMapFragment f = chatMap();
        f.getView().findViewById(R.id.popup_linear).performClick();
        android.widget.GridView grid = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.home_popupwindow_gridview);
        // Grid item 1 is built from the popup grid's adapter so that its label can be checked
        // before the tap.
        View chat = grid.getAdapter().getView(1, null, grid);
        assertEquals("聊天", ((TextView) chat.findViewById(R.id.home_grivdview_text)).getText().toString());
        grid.performItemClick(chat, 1, 1);
        android.view.ViewGroup strip = f.getView().findViewById(R.id.horizontal_lv);
        // The highlighted text colour is read from the app's resources and compared with the
        // strip's row 1, which shows the picked type.
        int picked = app().getResources().getColor(R.color.nick_name); // the strip's highlighted row
        UserCentreTest.idleUntil(() -> shown(f, "name").size() == 1 && ((TextView) strip.getChildAt(1).findViewById(R.id.type_name)).getCurrentTextColor() == picked);
        assertEquals(Arrays.asList("晴晴"), shown(f, "name"));
        assertEquals(picked, ((TextView) strip.getChildAt(1).findViewById(R.id.type_name)).getCurrentTextColor()); // the strip shows the type picked
    }

    @Test
    public void theVideoChatMapsCameraAsksForTheCameraOrForTheRealNameAsTheTypeSays() throws Exception {
        com.prirolix.sousoustore.fragment.secondfragment.fragment.VideoChatMapFragment f = chatMap();
        // With the first type no real-name check is needed, so the tap goes straight to asking for
        // the camera.
        f.getView().findViewById(R.id.video_chat_camera).performClick(); // 推荐: no real name needed
        assertEquals(Manifest.permission.CAMERA, shadowOf(f.getActivity()).getLastRequestedPermission().requestedPermissions[0]);
        android.widget.AdapterView<?> strip = f.getView().findViewById(R.id.horizontal_lv);
        // Row 2 is a type that wants the real name, so the next camera tap opens the verification
        // form.
        strip.performItemClick(strip.getChildAt(2), 2, 2); // 才艺 asks for the real name first
        f.getView().findViewById(R.id.video_chat_camera).performClick();
        android.app.Dialog form = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edit_card)).setText("330106199003071235"); // its last digit is wrong
        // An ID number with a wrong last digit is refused locally with a toast, before anything is
        // sent.
        form.findViewById(R.id.authentication_btn).performClick();
        assertEquals("请填写您的正确身份证号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCallWaitingForTheUserPulsesOnTheVideoChatMapsAvatar() throws Exception {
        Shop.User caller = new Shop.User();
        caller.mobile = "13900139000";
        caller.fansId = "502";
        caller.nickname = "小王";
        // A waiting call is made before the map opens, so the map's count of waiting orders is
        // above zero when it first asks.
        Backend.shop().callUser(caller, "13800138000", "想和你视频");
        View map = chatMap().getView();
        android.widget.ImageView pulse = map.findViewById(R.id.video_chat_right_image_animail);
        View avatar = map.findViewById(R.id.video_chat_right_image_animail_rl); // hidden until a call waits
        UserCentreTest.idleUntil(() -> avatar.getVisibility() == View.VISIBLE); // has_talk_message's order count
        // The pulse is an AnimationDrawable that has to be running, not just shown.
        assertTrue(((android.graphics.drawable.AnimationDrawable) pulse.getDrawable()).isRunning());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tappingAnAnchorOnTheVideoChatMapShowsTheirCard() throws Exception {
        com.prirolix.sousoustore.fragment.secondfragment.fragment.VideoChatMapFragment f = chatMap();
        // The placed markers and the click listener are both private fields, so they are read
        // reflectively.
        java.lang.reflect.Field placed = f.getClass().getDeclaredField("markerList");
        placed.setAccessible(true);
        List<Map<String, com.prirolix.sousoustore.newhome.model.MapMarkModel>> markers = (List<Map<String, com.prirolix.sousoustore.newhome.model.MapMarkModel>>) placed.get(f);
        UserCentreTest.idleUntil(() -> !markers.isEmpty()); // each anchor's marker is placed once their picture loaded
        java.lang.reflect.Field tap = f.getClass().getDeclaredField("OnMarkerClickListener");
        tap.setAccessible(true);
        com.baidu.mapapi.map.Marker marker = markers.get(0).get("mMapMarkModel").getMarker();
        ((com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener) tap.get(f)).onMarkerClick(marker);
        android.support.v4.view.ViewPager cards = f.getView().findViewById(R.id.video_chat_viewPager);
        assertEquals(View.VISIBLE, cards.getVisibility());
        // The anchor tapped is found by matching the marker's longitude, as a string, against the
        // longitudes the map shows.
        int at = shown(f, "longitude").indexOf(String.valueOf(marker.getPosition().longitude)); // the card of the anchor tapped
        assertEquals(at, cards.getCurrentItem());
        List<String> names = new ArrayList<>();
        // A ViewPager keeps only some pages as children, and not in page order, so the name is
        // checked with contains rather than by index.
        for (int i = 0; i < cards.getChildCount(); i++) names.add(((TextView) cards.getChildAt(i).findViewById(R.id.id_user_name)).getText().toString());
        assertTrue(names.contains(shown(f, "name").get(at)));
    }

    @Test
    public void theOccupationCheckSendsCompanyAndPositionThenTheWorkPhoto() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as the chat map's mine tab opens it for a user never checked (status 0, iden_id 0)
        Intent open = new Intent(app(), com.prirolix.sousoustore.fragment.secondfragment.activity.SouchatApproveActivity.class).putExtra("type", "1");
        android.app.Activity check = Robolectric.buildActivity(com.prirolix.sousoustore.fragment.secondfragment.activity.SouchatApproveActivity.class, open).setup().get();
        // Company and position rows in that order; each tap starts the text screen, whose answer
        // is result 5 with a content extra.
        int[] rows = {R.id.souchat_company_rl, R.id.souchat_position_rl};
        String[] typed = {"嗖嗖科技", "产品经理"};
        for (int i = 0; i < 2; i++) { // each as the text screen answers it (result 5, content)
            Thread.sleep(600); // taps within half a second of the last one are dropped
            check.findViewById(rows[i]).performClick();
            shadowOf(check).receiveResult(shadowOf(check).getNextStartedActivity(), 5, new Intent().putExtra("content", typed[i]));
        }
        check.findViewById(R.id.souchat_subimt_btn).performClick();
        View later = check.findViewById(R.id.approve_later_stage_ll);
        // The second stage shows after the first submit is accepted; its company line repeats what
        // was typed.
        UserCentreTest.idleUntil(() -> later.getVisibility() == View.VISIBLE);
        assertEquals("嗖嗖科技", ((TextView) check.findViewById(R.id.occupation_company_name_tv)).getText().toString());
        Thread.sleep(600);
        check.findViewById(R.id.occupation_image_rl).performClick(); // the camera's photo
        // The camera's answer is a bitmap in the data extra, 60x60 here.
        shadowOf(check).receiveResult(shadowOf(check).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(60, 60, android.graphics.Bitmap.Config.ARGB_8888)));
        Thread.sleep(600);
        check.findViewById(R.id.souchat_subimt_photo_btn).performClick();
        UserCentreTest.idleUntil(() -> shadowOf(app()).getLatestPopupWindow() != null);
        // The under-review popup's OK closes the screen, and the photo request is recorded.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.btnDialogOk).performClick(); // the under-review hint
        assertTrue(check.isFinishing());
        assertTrue(Backend.shop().calls.contains("talknew/iden_photo"));
    }

    @Test
    public void theVideoChatMapComesBackAfterARotation() throws Exception {
        ShowGuideEntity.getGuideEntity(app()).SetLatitude("30.25");
        ShowGuideEntity.getGuideEntity(app()).SetLongitude("120.15");
        ActivityController<com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity> c = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity.class,
                new Intent(app(), com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity.class).putExtra("is_open", "1").putExtra("is_home", "yes")).setup();
        // recreate() destroys the activity and builds it again from saved state, as a rotation
        // does.
        c.recreate(); // as a rotation does, with its map restored
        // One fragment after the recreate: the restored map, not a new map added on top of it.
        assertEquals(1, c.get().getSupportFragmentManager().getFragments().size()); // the restored map, not a second one on top
        assertTrue(c.get().getSupportFragmentManager().getFragments().get(0).getView().isShown());
    }

    @Test
    public void theVideoChatMapsCameraWaitsForItsTypes() throws Exception {
        ShowGuideEntity.getGuideEntity(app()).SetLatitude("30.25");
        ShowGuideEntity.getGuideEntity(app()).SetLongitude("120.15");
        // With the backend stopped the types never arrive, so the camera tap has no type to check.
        Backend.stop(); // the types never come
        android.support.v4.app.FragmentActivity map = Robolectric.buildActivity(com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity.class,
                new Intent(app(), com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity.class).putExtra("is_open", "1").putExtra("is_home", "yes")).setup().get();
        map.findViewById(R.id.video_chat_camera).performClick();
        // No permission asked: the camera waits for the types before asking for anything.
        assertNull(shadowOf(map).getLastRequestedPermission()); // nothing asked yet
    }
}
