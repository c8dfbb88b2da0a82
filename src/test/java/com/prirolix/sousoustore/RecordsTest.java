/*
 * Robolectric tests that drive the shop app's record and application screens against the
 * in-process Backend and check what the screens show, toast, start, and send. Before each test,
 * signIn() resets process state, starts a new Backend, initialises xUtils and logging, and signs
 * in a user. stop() shuts the Backend down after the test. Tests add their own records to
 * Backend.shop() before opening a screen, then read what the screen sent back through that shop's
 * records, owner lists and calls. The mall-channel tests reach the host screen's Flutter engine
 * through callFromMall, which collects each answer into a map that the test waits on.
 */
package com.prirolix.sousoustore;

import static com.prirolix.sousoustore.UserCentreTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.distsystem.ui.activity.DistributionSystemActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.ComplaintActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.ComplaintsSuccessfullyActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.BindDialogActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.FeedbackActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.AppAllianceActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.AppAllianceAllRecordActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.AppAllianceDetailActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.AppAllianceStatisticsActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.ApsmGiftCardApplicationActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.DistributionDetailsActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.ReportActivity;
import com.quavanor.bcmallchannel.BCMallSDK;
import com.quavanor.bcmallchannel.Constant;
import com.quavanor.bcmallchannel.HostActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.Shop;

import io.flutter.plugin.common.MethodChannel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

/** Feedback, complaints, store reports, alliance stores and income records, gift cards, binding WeChat and the mall channel's host screen. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * The user signed in before each test; tests use its mobile and fansId as the applicant or
     * inviter that the screens and records are keyed by.
     */
    private Shop.User user;

    @Before
    public void signIn() {
        // Process state is reset first, and a new Backend is started before the screens are
        // initialised, so no state carries over from the previous test.
        FreshProcess.start();
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // Initialises xUtils with the test application, as the library requires before its helpers
        // are used.
        x.Ext.init(app);
        // A new log adapter is added on every setup, so log output from the screens is printed
        // during the run.
        com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());
        user = UserCentreTest.signIn(app, "13800138000", "小明");
    }

    @After
    public void stop() {
        // Stops the Backend started in signIn(), so the next test's Backend.start() begins from
        // nothing.
        Backend.stop();
    }

    @Test
    public void feedbackTextIsSent() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback_editext)).setText("配送太慢了，希望改进");
        // After the ten-character text is typed, the counter shows 190, which means it counts down
        // the characters still allowed.
        assertEquals("190", ((TextView) feedback.findViewById(R.id.feedback_text)).getText().toString());
        feedback.findViewById(R.id.feedback_button_submit).performClick();
        // Submitting is asynchronous, so the test waits for the screen to finish before it reads
        // the toast and the records.
        idleUntil(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
        assertEquals("您的反馈发送成功", ShadowToast.getTextOfLatestToast());
        // The Backend keeps every submitted form in records.sent. Exactly one entry proves the
        // single click sent the feedback only once.
        List<Map<String, String>> sent = Backend.shop().records.sent;
        assertEquals(1, sent.size());
        assertEquals("配送太慢了，希望改进", sent.get(0).get("content"));
    }

    @Test
    public void cancelledServiceOrderAsksForOneOfTheReasons() {
        // SendOrderActivity opens it after cancelling an immediate order (type 1)
        com.prirolix.sousoustore.fragment.publicclass.pubactivity.CancelOrderActivity reason = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.publicclass.pubactivity.CancelOrderActivity.class, new Intent().putExtra("type", "1")).setup().get();
        // The reasons list gets its adapter only after the reasons load, so the count is read
        // after the wait.
        ListView reasons = reason.findViewById(R.id.cancel_lv);
        idleUntil(() -> reasons.getAdapter() != null);
        assertEquals(5, reasons.getAdapter().getCount());
        // Clicking submit with no reason selected must be refused with a toast rather than sent.
        reason.findViewById(R.id.submit_btn).performClick(); // none picked
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allianceStatisticsRankTheMonthsIncomeBySource() {
        // Calendar.set with year, month, day, hour and minute leaves seconds and milliseconds at
        // the current time's values. Only the month matters for these records.
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MAY, 12, 10, 30);
        Backend.shop().records.addIncome(user, "好友下单奖励", 3.5, c.getTimeInMillis());
        c.set(2024, Calendar.MAY, 14, 10, 30);
        Backend.shop().records.addIncome(user, "邀请开店奖励", 20, c.getTimeInMillis());
        c.set(2024, Calendar.APRIL, 3, 9, 0);
        Backend.shop().records.addIncome(user, "好友下单奖励", 10, c.getTimeInMillis());
        // the records' month header opens it with that month
        AppAllianceStatisticsActivity stats = Robolectric.buildActivity(AppAllianceStatisticsActivity.class,
                new Intent().putExtra("month_id", "202405")).setup().get();
        TextView income = stats.findViewById(R.id.appAllianceStatisticsIncomeTv);
        idleUntil(() -> income.getText().length() > 0);
        assertEquals("23.50", income.getText().toString());
        assertEquals("2", ((TextView) stats.findViewById(R.id.appAllianceStatisticsNumberIncomeTv)).getText().toString());
        RecyclerView board = stats.findViewById(R.id.appAllianceStatisticsIncomeLeaderBoardRecyclerView);
        // The leaderboard is a BaseQuickAdapter whose data holds one bean per income source. The
        // source paying 20 ranks above the one paying 3.5.
        List<?> ranked = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) board.getAdapter()).getData();
        assertEquals(2, ranked.size());
        assertEquals("邀请开店奖励", ((com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppAllianceStatisticsModel.DataBean.DataListBean) ranked.get(0)).getIncome_desc());
    }

    @Test
    public void allianceRecordsListTheIncomesByMonth() {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MAY, 12, 10, 30);
        Backend.shop().records.addIncome(user, "好友下单奖励", 3.5, c.getTimeInMillis());
        c.set(2024, Calendar.APRIL, 3, 9, 0);
        Backend.shop().records.addIncome(user, "邀请开店奖励", 10, c.getTimeInMillis());
        // AppAllianceActivity's record button opens it without extras
        AppAllianceAllRecordActivity records = Robolectric.buildActivity(AppAllianceAllRecordActivity.class).setup().get();
        TextView title = records.findViewById(R.id.save_money_title_txt);
        // The title text is set once the screen has loaded, so waiting on it orders the list
        // checks after the load.
        idleUntil(() -> "收入记录".contentEquals(title.getText()));
        RecyclerView list = records.findViewById(R.id.app_alliance_record_list);
        // two month headers, each with its entry
        assertEquals(4, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // The activity's findViewById returns the first header in the tree, which belongs to the
        // newer month; its amount is that month's single 3.50 income.
        assertEquals("2024年05月", ((TextView) records.findViewById(R.id.item_app_alliance_title_time)).getText().toString());
        assertEquals("收入  ¥3.50", ((TextView) records.findViewById(R.id.item_app_alliance_title_amount)).getText().toString());
        // Rows are created only on layout, and findViewHolderForAdapterPosition returns null for a
        // row not yet laid out, so the main looper is run briefly first.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the list lays out its rows
        // Position 1 is the first entry under the newer month's header at position 0.
        TextView firstEntry = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_app_alliance_record_name);
        assertEquals("好友下单奖励", firstEntry.getText().toString());
    }

    @Test
    public void bindingWeChatFindsItNotInstalled() {
        // WithdrawalsActivity's "go bind" button opens the dialog screen
        BindDialogActivity bind = Robolectric.buildActivity(BindDialogActivity.class).setup().get();
        // No WeChat app is installed in the test environment, so the bind button shows the
        // not-installed toast and closes the dialog screen.
        bind.findViewById(R.id.btn_bangdingwx).performClick();
        assertEquals("未安装该应用", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void mallChannelHostOpensAndAnswersTheChannel() {
        Application app = RuntimeEnvironment.getApplication();
        // as the home page's mall entry: the user key first, then the host screen
        BCMallSDK.getInstance().putExtra("user_key", "key-13800138000");
        assertTrue(BCMallSDK.openMain(app));
        // openMain only requests the start, so the intent is taken from the application's started
        // activities and built into a HostActivity by hand.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), open.getComponent().getClassName());
        HostActivity host = Robolectric.buildActivity(HostActivity.class, open).setup().get();
        Map<String, Object> args = new HashMap<>();
        args.put("key", "user_key");
        // Asks the native side for the extra named by the "key" argument. A success answer carries
        // the code and the value in its "data" entry.
        Map<String, Object> reply = callFromMall(host, Constant.FLUTTER_REQUEST_NATIVE_EXTRA_VALUE, args);
        idleUntil(() -> !reply.isEmpty());
        assertEquals(Constant.FLUTTER_RESPONSE_SUCCESS, reply.get("code"));
        assertEquals("key-13800138000", reply.get("data"));
        host.finish();
        // The SDK instance is shared, so the key is removed so that later tests do not see it.
        BCMallSDK.getInstance().removeExtra("user_key");
    }

    @Test
    public void mallImageSavedFirstTimeAsksForStorageAndADenialIsAnswered() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(BCMallSDK.openMain(app));
        // Each mall test opens its own host screen from the intent that openMain started.
        HostActivity host = Robolectric.buildActivity(HostActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Map<String, Object> args = new HashMap<>();
        args.put("base64", "data:image/png;base64,iVBORw0KGgo=");
        // The image is passed as a data-URI string under "base64". Saving needs storage, so the
        // first save asks for permission instead of writing.
        Map<String, Object> reply = callFromMall(host, Constant.FLUTTER_REQUEST_NATIVE_SAVE_IMAGE, args);
        // storage was never asked for: the permission dialog, not the app's settings
        idleUntil(() -> shadowOf(host).getLastRequestedPermission() != null);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertTrue(asked != null);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Feeding a denial back through onRequestPermissionsResult is what makes the host answer
        // the pending call. Until then the reply map stays empty.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        idleUntil(() -> !reply.isEmpty());
        assertEquals(Constant.NATIVE_RESPONSE_ERROR, reply.get("code"));
        host.finish();
    }

    @Test
    public void mallShareWithNoHomeListeningIsAnsweredNotImplemented() {
        Application app = RuntimeEnvironment.getApplication();
        // opened from the save-money selected page: no home page registered the share
        assertTrue(BCMallSDK.openMain(app));
        HostActivity host = Robolectric.buildActivity(HostActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // No handler is registered for the share method, so the channel answers notImplemented and
        // callFromMall records that under NOT_IMPLEMENTED.
        Map<String, Object> reply = callFromMall(host, "native_wechat_share", new HashMap<String, Object>());
        idleUntil(() -> reply.containsKey(NOT_IMPLEMENTED));
        assertTrue(reply.containsKey(NOT_IMPLEMENTED));
        host.finish();
    }

    /**
     * A reply key that a success map is assumed not to use, so a not-implemented answer can be
     * told apart from a success.
     */
    private static final String NOT_IMPLEMENTED = "notImplemented";

    /** Calls the native side as the mall's Dart side does: a success's map lands in the map returned, a not-implemented answer as its NOT_IMPLEMENTED key. */
    private static Map<String, Object> callFromMall(HostActivity host, String method, Map<String, Object> args) {
        // The map is returned empty, and the answer fills it later on the main thread. Callers
        // therefore wait until it is non-empty or holds NOT_IMPLEMENTED. An error answer leaves it
        // empty.
        Map<String, Object> reply = new HashMap<>();
        // callFromDart sends the call on the Flutter-to-native channel as the Dart side would, so
        // the host's own handler answers it.
        host.getFlutterEngine().getDartExecutor().callFromDart(Constant.CHANNEL_FLUTTER2NATIVE, method, args, new MethodChannel.Result() {
            @SuppressWarnings("unchecked")
            @Override
            public void success(Object result) {
                // A success is expected to carry a map. Any other result type would throw
                // ClassCastException here.
                reply.putAll((Map<String, Object>) result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
            }

            @Override
            public void notImplemented() {
                reply.put(NOT_IMPLEMENTED, true);
            }
        });
        return reply;
    }

    @Test
    public void complaintReasonPickedAndTextSentAreShownAfterwards() {
        // The complaint screen reads the order id from the shared InfoEntity, not from its intent,
        // so it is set before the screen opens.
        InfoEntity.getInfoEntity(RuntimeEnvironment.getApplication()).SetOrderID("9001"); // as the order details leave it
        // Status "1" with a driver id opens the screen as a service complaint whose reasons come
        // as a list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class).putExtra("status", "1").putExtra("driver_id", "101");
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class, open).setup().get();
        ListView reasons = complaint.findViewById(R.id.complaint_list);
        idleUntil(() -> reasons.getAdapter() != null);
        // Selects position 1, the second reason. The success screen later shows that reason's
        // text.
        reasons.performItemClick(null, 1, 1);
        ((EditText) complaint.findViewById(R.id.complaint_editext)).setText("师傅迟到了一个小时");
        complaint.findViewById(R.id.complaint_button).performClick();
        // Submitting starts the success screen, which is then built from the intent the complaint
        // screen started.
        idleUntil(() -> shadowOf(complaint).peekNextStartedActivity() != null);
        ComplaintsSuccessfullyActivity done = Robolectric.buildActivity(ComplaintsSuccessfullyActivity.class,
                shadowOf(complaint).getNextStartedActivity()).setup().get();
        TextView content = done.findViewById(R.id.complaintsuccessfully_center_item_content);
        idleUntil(() -> content.getText().length() > 0);
        assertEquals("师傅迟到了一个小时", content.getText().toString());
        assertEquals("未按时上门", ((TextView) done.findViewById(R.id.complaintsuccessfully_center_item_time)).getText().toString());
    }

    /** A fee objection with only its text typed names none of the reasons. */
    @Test
    public void feeObjectionWithOnlyTextNamesNoReason() {
        InfoEntity.getInfoEntity(RuntimeEnvironment.getApplication()).SetOrderID("9001");
        // Opened with no extras, unlike the service complaint, so the screen takes the
        // fee-objection path.
        ComplaintActivity objection = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        ListView reasons = objection.findViewById(R.id.complaint_list);
        idleUntil(() -> reasons.getAdapter() != null);
        ((EditText) objection.findViewById(R.id.complaint_editext)).setText("上门费多收了十元");
        objection.findViewById(R.id.complaint_button).performClick();
        idleUntil(objection::isFinishing);
        // With no reason tapped, the first sent record carries no service id.
        assertEquals("", Backend.shop().records.sent.get(0).get("service_id"));
    }

    @Test
    public void storeReportWithItsFourPhotosIsSavedAndOpensForEditing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the photo picker opens the gallery without a permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // as the web page's report button opens it
        Intent open = new Intent(app, ReportActivity.class).putExtra("is_edit", "0").putExtra("store_id", "101").putExtra("inv_user_id", user.fansId);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, open).setup().get();
        TextView submit = report.findViewById(R.id.submitReportTv);
        idleUntil(() -> "提交报备".contentEquals(submit.getText()));
        pastDoubleClickGuard();
        // The clicks are spaced by pastDoubleClickGuard, because a second tap within half a second
        // would be dropped.
        report.findViewById(R.id.selectStoreClassRl).performClick();
        pastDoubleClickGuard();
        // Picks the first class, which the reopened report must show.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.configBtn).performClick(); // the first class
        File photo = new File(app.getCacheDir(), "shop.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a small real JPEG, so the upload reads an actual image file from the returned
            // Uri.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        for (int slot : new int[]{R.id.reportFirstLin, R.id.reportSecondLin, R.id.reportThirdLin, R.id.reportFourLin}) {
            pastDoubleClickGuard();
            report.findViewById(slot).performClick();
            pastDoubleClickGuard();
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.add_link_tv).performClick(); // from the gallery
            // Answers the gallery intent the screen just started with the photo's Uri, as a picker
            // returning RESULT_OK would.
            shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            idleUntil(() -> "上传图片成功".equals(ShadowToast.getTextOfLatestToast()));
            // Clears the toast, so the next slot's wait cannot pass on this slot's success
            // message.
            ShadowToast.reset();
        }
        pastDoubleClickGuard();
        submit.performClick();
        idleUntil(report::isFinishing);
        assertEquals("报备成功", ShadowToast.getTextOfLatestToast());

        // Opened again with the same "0" intent, the screen finds the saved report: its button
        // reads re-submit and it shows the class picked above.
        ReportActivity again = Robolectric.buildActivity(ReportActivity.class, open).setup().get();
        TextView resubmit = again.findViewById(R.id.submitReportTv);
        idleUntil(() -> "重新报备".contentEquals(resubmit.getText()));
        assertEquals("水果生鲜", ((TextView) again.findViewById(R.id.selectStoreClassTv)).getText().toString());
    }

    @Test
    public void allianceStoreAppliedTakesOneOfTheQuotaAndIsListed() throws Exception {
        AppAllianceActivity alliance = Robolectric.buildActivity(AppAllianceActivity.class).setup().get();
        TextView left = alliance.findViewById(R.id.appAllianceNewCreateTopNumberTv);
        // The quota count is filled in once the screen loads. It starts at 10, and one accepted
        // application lowers it to 9.
        idleUntil(() -> "10".contentEquals(left.getText()));
        ((EditText) alliance.findViewById(R.id.appAllianceNewCreateStoreNameEd)).setText("阿强水果店");
        ((EditText) alliance.findViewById(R.id.appAllianceNewCreateStorekeeperNameEd)).setText("阿强");
        ((EditText) alliance.findViewById(R.id.appAllianceNewCreatePhoneNumberEd)).setText("13900003333");
        pastDoubleClickGuard();
        alliance.findViewById(R.id.appAllianceNewCreateSubmitTv).performClick();
        idleUntil(() -> "9".contentEquals(left.getText()));
        assertEquals("9", left.getText().toString());
        // A successful application starts the new store's details screen, taken here to check what
        // was saved.
        Intent detail = shadowOf(alliance).getNextStartedActivity(); // the new store's details
        AppAllianceDetailActivity store = Robolectric.buildActivity(AppAllianceDetailActivity.class, detail).setup().get();
        TextView name = store.findViewById(R.id.app_alliance_store_name);
        idleUntil(() -> name.getText().length() > 0);
        assertEquals("阿强水果店", name.getText().toString());
        assertEquals("手机号：13900003333", ((TextView) store.findViewById(R.id.app_alliance_store_mobile)).getText().toString());
    }

    /** Share tapped on a store's details before they came does nothing; once they came it offers the share. */
    @Test
    public void allianceStoreSharedBeforeItsDetailsCameWaitsForThem() {
        // An application record put straight into the Backend's applied stores, with id 501, so
        // the details screen can fetch it by record_id.
        Map<String, String> applied = new HashMap<>();
        applied.put("id", "501");
        applied.put("applicant", user.mobile);
        applied.put("store_name", "阿强水果店");
        applied.put("shopkeeper_name", "阿强");
        applied.put("mobile", "13900003333");
        applied.put("nature_id", "1");
        applied.put("check_status", "0");
        applied.put("add_time", "2024-05-12 10:30");
        Backend.shop().owner.appliedStores.add(applied);
        // the already-created list opens a row's details with its record_id
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), AppAllianceDetailActivity.class).putExtra("record_id", "501");
        AppAllianceDetailActivity store;
        // While the test holds this lock, the Backend cannot answer the details request, so the
        // share tap below happens before any details exist.
        synchronized (Backend.shop()) { // the stand-in answers holding its state's lock: the details have not come yet
            store = Robolectric.buildActivity(AppAllianceDetailActivity.class, detail).setup().get();
            store.findViewById(R.id.app_alliance_share_ll).performClick();
        }
        // No popup ever shown proves the early tap was ignored. After the lock is released, the
        // details arrive and the same tap opens the share popup.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        TextView name = store.findViewById(R.id.app_alliance_store_name);
        idleUntil(() -> name.getText().length() > 0);
        store.findViewById(R.id.app_alliance_share_ll).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void allianceStoreIsAppliedWithTheClassShownAfterTheWheelIsCancelled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppAllianceActivity alliance = Robolectric.buildActivity(AppAllianceActivity.class).setup().get();
        TextView left = alliance.findViewById(R.id.appAllianceNewCreateTopNumberTv);
        idleUntil(() -> "10".contentEquals(left.getText()));
        TextView shown = alliance.findViewById(R.id.appAllianceNewCreateClassTv);
        alliance.findViewById(R.id.appAllianceNewCreateClassLl).performClick();
        // Confirming the wheel at its first item sets the shown class.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.go_work_success).performClick(); // the first class
        assertEquals("水果生鲜", shown.getText().toString());
        pastDoubleClickGuard();
        alliance.findViewById(R.id.appAllianceNewCreateClassLl).performClick();
        android.view.View wheel = shadowOf(app).getLatestPopupWindow().getContentView();
        ((com.prirolix.sousoustore.view.widget.WheelView) wheel.findViewById(R.id.buyCardTypeWheelView)).setCurrentItem(2); // scrolled to 餐饮美食
        wheel.findViewById(R.id.go_work_cancle).performClick();
        assertEquals("水果生鲜", shown.getText().toString());
        ((EditText) alliance.findViewById(R.id.appAllianceNewCreateStoreNameEd)).setText("阿强水果店");
        ((EditText) alliance.findViewById(R.id.appAllianceNewCreateStorekeeperNameEd)).setText("阿强");
        ((EditText) alliance.findViewById(R.id.appAllianceNewCreatePhoneNumberEd)).setText("13900003333");
        pastDoubleClickGuard();
        alliance.findViewById(R.id.appAllianceNewCreateSubmitTv).performClick();
        // Submitting starts the details screen, whose type line must show the class confirmed
        // before the cancelled wheel.
        idleUntil(() -> shadowOf(alliance).peekNextStartedActivity() != null);
        AppAllianceDetailActivity store = Robolectric.buildActivity(AppAllianceDetailActivity.class, shadowOf(alliance).getNextStartedActivity()).setup().get();
        TextView type = store.findViewById(R.id.app_alliance_store_type);
        idleUntil(() -> type.getText().length() > 0);
        assertEquals("店铺分类：水果生鲜", type.getText().toString());
    }

    @Test
    public void giftCardApplicationIsListedAsInReview() throws Exception {
        ApsmGiftCardApplicationActivity cards = Robolectric.buildActivity(ApsmGiftCardApplicationActivity.class).setup().get();
        // The loading dialog closes once the card types have come, and the wheel needs them to
        // offer any type.
        idleUntil(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing)); // the card types came (the wheel offers them)
        cards.findViewById(R.id.apsmBuyCardSortingTypeLinearLayout).performClick(); // the card kind popup (it crashed)
        // Chooses the physical-card kind, which the sent application records as is_electron_card
        // "1".
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.appEntityCardRl).performClick();
        pastDoubleClickGuard();
        cards.findViewById(R.id.apsmBuyCardTypeLl).performClick(); // the card types wheel
        // Lets the wheel popup finish showing before its confirm button is clicked.
        ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.go_work_success).performClick();
        assertEquals("通用购物卡", ((TextView) cards.findViewById(R.id.apsmBuyCardTypeTv)).getText().toString());
        ((EditText) cards.findViewById(R.id.apsmBuyCardPriceEditText)).setText("50");
        ((EditText) cards.findViewById(R.id.apsmBuyCardNumberEditText)).setText("200");
        ((EditText) cards.findViewById(R.id.apsmBuyCardPersonEditText)).setText("李四");
        ((EditText) cards.findViewById(R.id.apsmBuyCardPhoneNumberEditText)).setText("13900002222");
        pastDoubleClickGuard();
        cards.findViewById(R.id.apsmBuyCardSubmitTv).performClick();
        // The Backend keeps card applications in owner.cardApplications, so the wait ends when
        // this submission has been stored.
        idleUntil(() -> Backend.shop().owner.cardApplications.size() == 1);
        assertEquals("1", Backend.shop().owner.cardApplications.get(0).get("is_electron_card")); // 实体卡
        pastDoubleClickGuard();
        cards.findViewById(R.id.apsmSubmittedLl).performClick();
        RecyclerView list = cards.findViewById(R.id.apsmRecordRecyclerView);
        idleUntil(() -> list.getChildCount() > 0);
        android.view.View row = list.getChildAt(0);
        assertEquals("审核中", ((TextView) row.findViewById(R.id.newSubmittedItemStatusTv)).getText().toString());
        // The total is price times quantity: 50 × 200 gives 10000.00.
        assertEquals("总金额：10000.00", ((TextView) row.findViewById(R.id.newSubmittedItemTotalPricesTv)).getText().toString());
    }

    @Test
    public void giftCardSearchShowsEitherItsMatchesOrTheNoResultHint() throws Exception {
        Map<String, String> applied = new HashMap<>(); // an application sent before, as the stand-in keeps it
        // The record is built in the Backend's own field names, with add_time in seconds since the
        // epoch, so the submitted list shows it without a new application.
        for (String[] kv : new String[][]{{"record_id", "901"}, {"applicant", user.mobile}, {"status", "1"}, {"card_user_name", "李四"},
                {"card_user_mobile", "13900002222"}, {"card_num", "200"}, {"card_price", "50"}, {"total_amount", "10000.00"}, {"card_type", "1"},
                {"add_time", String.valueOf(System.currentTimeMillis() / 1000)}}) applied.put(kv[0], kv[1]);
        Backend.shop().owner.cardApplications.add(applied);
        ApsmGiftCardApplicationActivity cards = Robolectric.buildActivity(ApsmGiftCardApplicationActivity.class).setup().get();
        pastDoubleClickGuard();
        cards.findViewById(R.id.apsmSubmittedLl).performClick();
        RecyclerView records = cards.findViewById(R.id.apsmRecordRecyclerView);
        idleUntil(() -> records.getChildCount() > 0);
        EditText search = cards.findViewById(R.id.apsmSearchEditText);
        RecyclerView found = cards.findViewById(R.id.apsmSearchRecyclerView);
        android.view.View none = cards.findViewById(R.id.apsmNoSearchConstraintLayout);
        // Searching the matching name, then a name with no match, then the matching name again
        // checks that each search replaces the previous result view.
        for (String key : new String[]{"李四", "王五", "李四"}) {
            // Counts earlier search requests, so the wait below ends only after this key's own
            // request has been made and its loading dialog has closed.
            int searched = java.util.Collections.frequency(Backend.shop().calls, "buycard/card_search");
            search.setText(key);
            search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            idleUntil(() -> java.util.Collections.frequency(Backend.shop().calls, "buycard/card_search") > searched
                    && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
            boolean matches = "李四".equals(key);
            // The key is the assertion message, so a failure names which search went wrong.
            // Exactly one of the results list and the no-result hint is visible.
            assertEquals(key, matches ? android.view.View.VISIBLE : android.view.View.GONE, found.getVisibility());
            assertEquals(key, matches ? android.view.View.GONE : android.view.View.VISIBLE, none.getVisibility());
        }
    }

    @Test
    public void distributionApplicationWithItsPicturesShowsItsDetailsAndIsCancelled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        DistributionSystemActivity dist = Robolectric.buildActivity(DistributionSystemActivity.class).setup().visible().get();
        // The types popup fills only after the types load, so each try dismisses the last popup
        // and reopens the selector until its list has items.
        idleUntil(() -> {
            android.widget.PopupWindow open = shadowOf(app).getLatestPopupWindow();
            if (open != null) open.dismiss();
            dist.findViewById(R.id.new_apsm_apply_select_type_rl).performClick();
            return ((RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popup_rv_view)).getAdapter().getItemCount() > 0;
        });
        RecyclerView types = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popup_rv_view);
        // The first type asks for ID card pictures, which adds the two card slots used below.
        UserCentreTest.row(types, 0).findViewById(R.id.item_distribution_type_rl).performClick(); // 个体商户: ID card pictures asked
        ((EditText) dist.findViewById(R.id.new_apsm_apply_group_name_ev)).setText("阿强水果店");
        ((EditText) dist.findViewById(R.id.new_apsm_apply_man_name_ev)).setText("阿强");
        ((EditText) dist.findViewById(R.id.new_apsm_apply_mobile_ev)).setText("13900003333");
        File photo = new File(app.getCacheDir(), "contract.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        android.widget.GridView contract = dist.findViewById(R.id.new_apsm_apply_contract_gv), pay = dist.findViewById(R.id.new_apsm_apply_pay_vou_gv);
        // Four picture slots: the first cell of the contract grid, the first cell of the
        // payment-voucher grid, and the ID card's two sides.
        android.view.View[] slots = {contract.getChildAt(0).findViewById(R.id.item_apply_picture_iv), pay.getChildAt(0).findViewById(R.id.item_apply_picture_iv),
                dist.findViewById(R.id.new_apsm_apply_card_up_iv), dist.findViewById(R.id.new_apsm_apply_card_down_iv)};
        for (int i = 0; i < slots.length; i++) { // each from the gallery, one upload at a time
            // Each upload must add a Backend call and close its loading dialog before the next
            // slot is clicked, so only one upload runs at a time.
            int uploaded = Backend.shop().calls.size();
            slots[i].performClick();
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popup_tv_view_one).performClick();
            shadowOf(dist).receiveResult(shadowOf(dist).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            idleUntil(() -> Backend.shop().calls.size() > uploaded && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        }
        dist.findViewById(R.id.new_apsm_apply_submit_tv).performClick();
        idleUntil(() -> shadowOf(dist).peekNextStartedActivity() != null);
        // Submitting starts the details screen for the new application, which is built from that
        // intent.
        DistributionDetailsActivity details = Robolectric.buildActivity(DistributionDetailsActivity.class, shadowOf(dist).getNextStartedActivity()).setup().get();
        TextView status = details.findViewById(R.id.apsmDistributionDetailsStatusTv);
        idleUntil(() -> status.getText().length() > 0);
        assertEquals("审核中", status.getText().toString());
        assertEquals("企业名称：阿强水果店", ((TextView) details.findViewById(R.id.apsmDistributionDetailsFirmNameTv)).getText().toString());
        // One contract picture was uploaded, so the details grid holds one.
        assertEquals(1, ((android.widget.GridView) details.findViewById(R.id.apsmDistributionDetailsContractPictureGridView)).getAdapter().getCount());
        details.findViewById(R.id.apsmDistributionDetailsRepealLl).performClick();
        // Cancelling needs the confirm popup. Once confirmed, the status changes and the cancel
        // button is hidden.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.apsmMyCollectAffirmLl).performClick();
        idleUntil(() -> "已撤销".contentEquals(status.getText()));
        assertEquals(android.view.View.GONE, details.findViewById(R.id.apsmDistributionDetailsRepealLl).getVisibility());
    }

    /** The report screen drops a tap within half a second (real time) of the last one. */
    private static void pastDoubleClickGuard() throws InterruptedException {
        // Sleeps 550 ms of real time, just over the half-second guard, because the guard measures
        // the wall clock rather than the paused looper clock. The main looper is then run so that
        // pending work finishes before the next tap.
        Thread.sleep(550);
        ShadowLooper.idleMainLooper();
    }
}
