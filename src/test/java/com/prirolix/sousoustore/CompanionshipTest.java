/*
 * Drives the companionship screens under Robolectric against the local Backend with a signed-in
 * user: the home's card pager and back arrow, the income screen and its empty details, profile
 * editing with the sex picker, the nickname limit and the camera popup, buying a drill pack, and
 * unfollowing from the interests list. Activities are built with Robolectric.buildActivity, taps
 * are followed through getNextStartedActivity or the latest popup window, and answers are awaited
 * with UserCentreTest.idleUntil. Backend data lives for the whole test, so a later screen can
 * confirm what an earlier tap changed; the backend is stopped after each test.
 */
package com.prirolix.sousoustore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.activity.EditContentActivity;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.activity.EditSouTalkActivity;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.activity.EmotionUserCenterActivity;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.activity.EmotionalCompanionshipHome;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.activity.MyInterestActivity;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.activity.SouChatRechargeActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.VideoRecordActivity;
import java.util.Arrays;
import org.robolectric.shadows.ShadowToast;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.activity.MyIncomeActivity;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.activity.ShowDetailsActivity;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

/** Emotional companionship: the home's cards, and the income screen's details (no recharge was ever paid). */
@RunWith(RobolectricTestRunner.class)
public class CompanionshipTest {

    @Before
    public void start() {
        // The order matters: statics are reset first, the backend must be up before signIn, and
        // xUtils needs the new application before any request is sent.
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
    public void homeListsItsCards() {
        EmotionalCompanionshipHome home = Robolectric.buildActivity(EmotionalCompanionshipHome.class).setup().get();
        ViewPager cards = home.findViewById(R.id.emotionalconmpanionship_viewpager);
        // The ten cards are counted straight after setup, without waiting for a network answer.
        assertEquals(10, cards.getAdapter().getCount());
    }

    @Test
    public void homesBackArrowClosesIt() {
        EmotionalCompanionshipHome home = Robolectric.buildActivity(EmotionalCompanionshipHome.class).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // ButterKnife takes the next tap once the main looper has run
        home.findViewById(R.id.emotionalconmpanionship_back).performClick();
        // The back arrow finishes the home; isFinishing turns true as soon as finish() is called.
        assertTrue(home.isFinishing());
    }

    @Test
    public void incomeOpensItsDetailsWhichAreEmpty() {
        Application app = RuntimeEnvironment.getApplication();
        MyIncomeActivity income = Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        TextView convert = income.findViewById(R.id.useSouDrillConvertMoneyTv);
        // The convert label's text is set by the income answer, so waiting on it means the totals
        // below have been filled.
        UserCentreTest.idleUntil(() -> "用嗖钻兑换现金".contentEquals(convert.getText()));
        assertEquals("0.00", ((TextView) income.findViewById(R.id.accumulateIncomeTv)).getText().toString());
        income.findViewById(R.id.tv_right).performClick(); // 明细
        // Robolectric only records the intent a tap starts; the details screen is built from that
        // recorded intent so it sees the same extras.
        Intent next = shadowOf(income).getNextStartedActivity();
        assertEquals(ShowDetailsActivity.class.getName(), next.getComponent().getClassName());
        ShowDetailsActivity details = Robolectric.buildActivity(ShowDetailsActivity.class, next).setup().get();
        View none = details.findViewById(R.id.noShowDetailsRl);
        UserCentreTest.idleUntil(() -> details.findViewById(R.id.showDetailsXListView).getVisibility() == View.GONE); // the answer came (the hint is shown from its layout on)
        // The empty-state view is visible because this user has never received any income entries.
        assertEquals(View.VISIBLE, none.getVisibility());
    }

    @Test
    public void editingSetsTheSexAndThePictureTileOpensTheSmallVideoCamera() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        EditSouTalkActivity edit = Robolectric.buildActivity(EditSouTalkActivity.class).setup().get();
        // The sex row is enabled only once the user's details have loaded, which makes it a
        // readiness signal.
        UserCentreTest.idleUntil(() -> edit.findViewById(R.id.sexRel).isEnabled()); // details loaded
        Thread.sleep(600); // taps within half a second of the last one (maybe another test's) are dropped
        edit.findViewById(R.id.sexRel).performClick();
        // The sex choice popup is reached through the application's latest popup window; its
        // option row carries the id photoAlbumTv.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.photoAlbumTv).performClick(); // 女生
        TextView sex = edit.findViewById(R.id.sexTv);
        // The label changes only after the backend accepts the new sex, so the wait covers that
        // request.
        UserCentreTest.idleUntil(() -> "女生".contentEquals(sex.getText()));
        assertEquals("女生", sex.getText().toString());
        // the details now say so
        EditSouTalkActivity again = Robolectric.buildActivity(EditSouTalkActivity.class).setup().get();
        TextView sexAgain = again.findViewById(R.id.sexTv);
        UserCentreTest.idleUntil(() -> again.findViewById(R.id.sexRel).isEnabled());
        assertEquals("女生", sexAgain.getText().toString());
        // a nickname longer than the editor's 8 characters opens cut to 8
        EditContentActivity nickname = Robolectric.buildActivity(EditContentActivity.class, new Intent(app, EditContentActivity.class)
                .putExtra("editType", "0").putExtra("intentValue", "一二三四五六七八九十")).setup().get(); // as the nickname row opens it
        // The extra holds ten characters; the input keeps the first eight.
        assertEquals("一二三四五六七八", ((TextView) nickname.findViewById(R.id.inputContent)).getText().toString());

        // Camera and microphone are granted before the camera tap so the recorder opens with both
        // permissions already held.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        // The photo popup is opened directly for tile index 0, which is still empty, instead of
        // tapping the tile.
        edit.showPopupWindow(0); // an empty picture tile
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.cameraTv).performClick(); // 拍照
        Intent camera = shadowOf(edit).getNextStartedActivity();
        VideoRecordActivity video = Robolectric.buildActivity(VideoRecordActivity.class, camera).setup().get();
        // The recorder is built from the intent the camera tap recorded; a GLSurfaceView preview
        // and a screen that has not finished show it started.
        assertTrue(video.findViewById(R.id.videoView) instanceof android.opengl.GLSurfaceView);
        assertEquals(false, video.isFinishing());
    }

    @Test
    public void buyingDrillsByAlipaySendsThePackAndStaysUnpaid() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        SouChatRechargeActivity recharge = Robolectric.buildActivity(SouChatRechargeActivity.class).setup().get();
        GridView packs = recharge.findViewById(R.id.souChatRechargeShowSouDrillGridView);
        // Packs arrive with the recharge answer; three are served.
        UserCentreTest.idleUntil(() -> packs.getAdapter().getCount() > 0);
        assertEquals(3, packs.getAdapter().getCount());
        // performItemClick needs a row view, so one is built from the adapter for position 1, the
        // second of the three packs.
        packs.performItemClick(packs.getAdapter().getView(1, null, packs), 1, 1);
        recharge.findViewById(R.id.souChatRechargeShowSouDrillBuyTv).performClick();
        PopupWindow pay = shadowOf(app).getLatestPopupWindow();
        pay.getContentView().findViewById(R.id.showSouChatRechargePopupWindowZFBRl).performClick();
        // The payment attempt ends with this cancel toast; by then the backend has recorded the
        // recharge request that was sent.
        UserCentreTest.idleUntil(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("2:pack30"), Backend.shop().drillRechargesSent()); // Alipay, the second pack
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        // The drill balance stays 0 because the recharge was never paid.
        assertEquals("0", ((TextView) recharge.findViewById(R.id.souChatRechargeShowSouDrillTv)).getText().toString());
    }

    @Test
    public void aFollowedCompanionCanBeUnfollowedFromTheInterests() {
        Application app = RuntimeEnvironment.getApplication();
        // The follow is written straight into the backend, companion id first and the user's key
        // second, so the list has one entry to remove.
        Backend.shop().followCompanion("3091256", "13800138000");
        MyInterestActivity interests = Robolectric.buildActivity(MyInterestActivity.class).setup().get();
        ListView list = interests.findViewById(R.id.myInterestXListView);
        // The count includes the rows the list adds around its items, so more than two means at
        // least one companion row is present.
        UserCentreTest.idleUntil(() -> list.getAdapter().getCount() > 2);
        // Position 0 is taken by the pull header, so the companion is read from position 1.
        View row = list.getAdapter().getView(1, null, list); // after the pull header
        assertEquals("暖暖", ((TextView) row.findViewById(R.id.myInterestNameTv)).getText().toString());
        row.findViewById(R.id.myInterestTypeImage).performClick(); // followed: asks first
        PopupWindow ask = shadowOf(app).getLatestPopupWindow();
        ask.getContentView().findViewById(R.id.showNoInterestPopupWindowConfirmRl).performClick();
        // The confirm popup closes once the unfollow answer has come back.
        UserCentreTest.idleUntil(() -> !ask.isShowing());
        // the companion's page (the user centre opens 3091256) still shows them
        EmotionUserCenterActivity centre = Robolectric.buildActivity(EmotionUserCenterActivity.class).setup().get();
        TextView name = centre.findViewById(R.id.emotion_user_name_tv);
        UserCentreTest.idleUntil(() -> "暖暖".contentEquals(name.getText()));
        assertEquals("暖暖", name.getText().toString());
        assertEquals(1, ((GridView) centre.findViewById(R.id.emotion_user_video_list_gv)).getAdapter().getCount()); // the one video the profile has
        // A fresh interests screen asks the backend again and now finds nobody followed, so the
        // list hides and its hint stays visible.
        MyInterestActivity after = Robolectric.buildActivity(MyInterestActivity.class).setup().get();
        View none = after.findViewById(R.id.myInterestHintTv);
        UserCentreTest.idleUntil(() -> after.findViewById(R.id.myInterestXListView).getVisibility() == View.GONE); // the answer came (the hint is shown from its layout on)
        assertEquals(View.VISIBLE, none.getVisibility());
    }
}
