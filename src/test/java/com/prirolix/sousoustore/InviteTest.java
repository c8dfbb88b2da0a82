/*
 * Robolectric tests for the invite screens, each driving real activities against the in-process
 * Backend and reading what the views show. Every test starts from FreshProcess, xUtils initialised
 * on the test application and a started Backend, and @After stops the Backend. A test signs a user
 * in through UserCentreTest.signIn, seeds invitees with invited() and paid or unpaid orders with
 * UserCentreTest.order, builds the activity, then polls with UserCentreTest.idleUntil until the
 * asynchronous answer reaches the views. Two ContentProvider subclasses, Contacts and Photos,
 * answer the contacts and gallery queries the screens make. laidOut holds the Backend lock through
 * the first layout pass so that answers land only after the pager's fragments exist.
 */
package com.prirolix.sousoustore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.TextView;

import android.app.Application;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.ContactTheInstructorActivity;
import android.widget.EditText;
import android.view.View;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.prirolix.sousoustore.fragment.userfragment.activity.InviteContactActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.TwoCodeActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.InviteRebateActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.InvitedToRecordActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.PromoterTheRewardSubsidiaryActivity;
import com.prirolix.sousoustore.view.XListView;
import com.prirolix.sousoustore.resources.Constant;

import backend.Backend;
import backend.Shop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Invites: the face-to-face QR code of the user's invite link, the invite page's counts and records, promoter rewards, the contacts to invite. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    /**
     * Runs before each test so that every test gets a fresh process state and its own Backend with
     * no users, records or calls left over from another test.
     */
    @Before
    public void start() {
        FreshProcess.start();
        org.xutils.x.Ext.init(RuntimeEnvironment.getApplication());
        Backend.start();
    }

    @After
    public void stop() {
        // Paired with start(): the Backend is stopped even when the test fails, so the next test's
        // Backend.start() begins clean.
        Backend.stop();
    }

    @Test
    public void inviteScreenShowsAQrCodeOfTheUsersInviteLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserCentreTest.signIn(app, "13800138000", "小明");
        TwoCodeActivity invite = Robolectric.buildActivity(TwoCodeActivity.class).setup().get();
        // Reaches the bitmap through the ImageView's drawable, which must be a BitmapDrawable or
        // the cast throws and the test fails.
        Bitmap code = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.invite_two_code_img)).getDrawable()).getBitmap();
        assertEquals(300, code.getWidth());
        // Copies the ARGB pixels row by row, with stride equal to the width, into the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // HybridBinarizer turns luminance into black and white, and QRCodeReader.decode throws if
        // no code is found, which is why the test declares throws Exception.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals(Constant.SHARE_URL_HTTP + "/Frontserver/Invite/index?fans_id=78000", read);
    }

    /** A user the stand-in knows who signed up through the invite of the signed-in user. */
    private static void invited(Shop.User inviter, String mobile, long time) {
        // fansId takes the last four digits: "13911112222".substring(7) gives "2222", so the
        // nickname becomes "用户2222". Mobiles must therefore have at least eight characters.
        Shop.User u = new Shop.User();
        u.mobile = mobile;
        u.fansId = mobile.substring(7);
        u.nickname = "用户" + u.fansId;
        u.token = "";
        // The user is stored before the invite record is added, so the record refers to a user the
        // Backend can already look up by mobile.
        Backend.shop().users.put(mobile, u);
        // time is in epoch milliseconds and sets the order of the records. Callers give later
        // invites larger times, and the lists are expected to show the largest first.
        Backend.shop().records.invite(inviter, u, time);
    }

    @Test
    public void invitePageCountsTheUsersInvitesAndListsThem() {
        Application app = RuntimeEnvironment.getApplication();
        Shop.User me = UserCentreTest.signIn(app, "13800138000", "小明");
        // The second invite is 86,400,000 ms, or one day, after the first, so 13933334444 is the
        // newest.
        invited(me, "13911112222", 1_700_000_000_000L);
        invited(me, "13933334444", 1_700_086_400_000L);
        InviteRebateActivity invite = Robolectric.buildActivity(InviteRebateActivity.class).setup().get();
        TextView people = invite.findViewById(R.id.inviteToPersonNumTv);
        // The counts arrive asynchronously, so the test idles the looper until the text changes
        // rather than asserting right after setup.
        UserCentreTest.idleUntil(() -> "2人".contentEquals(people.getText()));
        assertEquals("2人", people.getText().toString());
        // Two invitees giving "20个" agrees with the "10钻" each record row shows below.
        assertEquals("20个", ((TextView) invite.findViewById(R.id.inviteToSouDrillNumTv)).getText().toString());
        // The face-to-face button starts another activity carrying the invite link as its "url"
        // extra, and the test reads that Intent without launching it.
        invite.findViewById(R.id.faceToFaceInviteImageBtn).performClick();
        assertEquals("https://www.shopapp.example/Frontserver/Invite/index?fans_id=78000",
                shadowOf(invite).getNextStartedActivity().getStringExtra("url"));

        invite.findViewById(R.id.inviteToPersonLlBtn).performClick();
        // The records screen is built from the Intent the invite page just started, so it gets
        // whatever extras that page put on it.
        InvitedToRecordActivity records = Robolectric.buildActivity(InvitedToRecordActivity.class,
                shadowOf(invite).getNextStartedActivity()).setup().get();
        XListView list = records.findViewById(R.id.invitedToRecordRecyclerView);
        // The adapter count includes header and footer views, so data rows start at
        // getHeaderViewsCount(). Waiting for more than 2 only shows that the rows have loaded.
        UserCentreTest.idleUntil(() -> list.getAdapter().getCount() > 2);
        android.view.View newest = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // The first data row is the later invite, with its mobile masked to its first three and
        // last four digits.
        assertEquals("139****4444", ((TextView) newest.findViewById(R.id.invitedToRecordNameTv)).getText().toString());
        assertEquals("10钻", ((TextView) newest.findViewById(R.id.invitedToRecordPriceTv)).getText().toString());
    }

    @Test
    public void promoterRewardsAreTheRebatesOnTheInviteesPaidOrders() {
        Application app = RuntimeEnvironment.getApplication();
        Shop.User me = UserCentreTest.signIn(app, "13800138000", "小明");
        invited(me, "13911112222", 1_700_000_000_000L);
        // 9.00 of 180.00 is 5%, the same rate as 1.80 of 36.00 in the shopkeeper test.
        UserCentreTest.order("13911112222", "103", 10, true);  // 牛肉面 180.00 paid: 9.00 to the promoter
        UserCentreTest.order("13911112222", "103", 1, false);  // unpaid: nothing yet
        Intent open = new Intent(app, PromoterTheRewardSubsidiaryActivity.class).putExtra("type", "0");
        PromoterTheRewardSubsidiaryActivity rewards = Robolectric.buildActivity(PromoterTheRewardSubsidiaryActivity.class, open).setup().get();
        XListView list = rewards.findViewById(R.id.promoterTheRewardSubsidiaryXListView);
        UserCentreTest.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        // Subtracting headers and footers leaves only data rows: the unpaid order adds none, so
        // one row remains.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        android.view.View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("9.00元", ((TextView) row.findViewById(R.id.promoterTheRewardSubsidiaryMoneyTv)).getText().toString());
    }

    /** Ten friends invited fill the invite list's first page: its empty next page leaves them listed. */
    @Test
    public void inviteListKeepsItsRowsWhenTheNextPageIsEmpty() {
        Application app = RuntimeEnvironment.getApplication();
        Shop.User me = UserCentreTest.signIn(app, "13800138000", "小明");
        // Builds mobiles 13911112210 to 13911112219, one minute (60,000 ms) apart, so each has a
        // distinct fansId from "2210" to "2219".
        for (int i = 0; i < 10; i++) invited(me, "139111122" + (10 + i), 1_700_000_000_000L + i * 60_000L);
        // PromoterInviteRebateActivity's invited people open it with type "1"
        Intent open = new Intent(app, PromoterTheRewardSubsidiaryActivity.class).putExtra("type", "1");
        PromoterTheRewardSubsidiaryActivity invites = Robolectric.buildActivity(PromoterTheRewardSubsidiaryActivity.class, open).setup().get();
        XListView list = invites.findViewById(R.id.promoterTheRewardSubsidiaryXListView);
        // Waits for exactly 10 data rows, which fill the first page.
        UserCentreTest.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 10);
        // The adapter's last position is the footer, the "load more" row. Clicking it asks for
        // page two, which is empty.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick(); // 查看更多
        // The loading dialog shown for that request is captured so the test can wait until it
        // closes, which marks the empty answer as handled.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        UserCentreTest.idleUntil(() -> !loading.isShowing());
        // After an empty page the list must stay visible and keep its ten rows rather than be
        // cleared or replaced by an empty view.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(10, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void userWhoInvitedOthersOpensTheirShopkeeperPageWithTheFriendsAndTheRebate() {
        Application app = RuntimeEnvironment.getApplication();
        Shop.User me = UserCentreTest.signIn(app, "13800138000", "小明");
        invited(me, "13911112222", 1_700_000_000_000L);
        invited(me, "13933334444", 1_700_086_400_000L);
        UserCentreTest.order("13933334444", "103", 2, true); // 牛肉面 36.00 paid: 1.80 to the inviter
        // A bare FragmentActivity hosts NewUserCenterFragment, and commitNow adds it synchronously
        // so its views can be looked up right away.
        android.support.v4.app.FragmentActivity home = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                new com.prirolix.sousoustore.fragment.userfragment.mvp.ui.fragment.NewUserCenterFragment()).commitNow();
        TextView card = home.findViewById(R.id.appShopkeeperTopTv);
        // The shopkeeper card shows this title only after the answer reports that the user has
        // invited others, so the test waits for it before clicking.
        UserCentreTest.idleUntil(() -> "我的亲友掌柜".contentEquals(card.getText()));
        home.findViewById(R.id.appShopkeeperItemLl).performClick();
        com.prirolix.sousoustore.fragment.commission.ui.activity.AppShopkeeperActivity page = Robolectric.buildActivity(
                com.prirolix.sousoustore.fragment.commission.ui.activity.AppShopkeeperActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TextView invitedNum = page.findViewById(R.id.appShopkeeperBtnBottomLeftTv);
        // Waits for the invited count, then reads the rebate, which arrives in the same answer.
        UserCentreTest.idleUntil(() -> "2".contentEquals(invitedNum.getText()));
        assertEquals("1.80", ((TextView) page.findViewById(R.id.appShopkeeperBtnBottomRightTv)).getText().toString());
        android.support.v7.widget.RecyclerView list = ((com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView)
                page.findViewById(R.id.appShopkeeperRecyclerView)).getRecyclerView();
        // Position 0 of the RecyclerView is a header, so position 1 is the newest invitee,
        // 13933334444, whose nickname invited() derived from its last four digits.
        assertEquals("用户4444", ((TextView) UserCentreTest.row(list, 1).findViewById(R.id.appShopkeeperItemNameTv)).getText().toString()); // newest first, under the header
    }

    /**
     * The QR codes screen after its first layout pass, which makes the pager's fragments and their views, as a phone's
     * first frame does before the answer to its request comes back (the screen hands that answer to the fragments'
     * views): the stand-in, which answers holding its state's lock, waits until then.
     */
    private static ContactTheInstructorActivity laidOut(Intent open) {
        // Holding the Backend's monitor blocks its answer until the block exits, which happens on
        // return or on any exception from setup.
        synchronized (Backend.shop()) {
            ContactTheInstructorActivity activity = Robolectric.buildActivity(ContactTheInstructorActivity.class, open).setup().get();
            View root = activity.getWindow().getDecorView();
            android.util.DisplayMetrics screen = activity.getResources().getDisplayMetrics();
            // Measures and lays out the decor view at the full screen size with EXACTLY specs, as
            // a first frame would, so the pager creates its fragments and their views.
            root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, screen.widthPixels, screen.heightPixels);
            return activity;
        }
    }

    /** Turned on its side, the QR codes screen asks again and shows the answer on the pages it shows. */
    @Test
    public void qrCodesShowTheirAnswerAfterTheScreenIsTurned() {
        Application app = RuntimeEnvironment.getApplication();
        UserCentreTest.signIn(app, "13800138000", "小明");
        org.robolectric.android.controller.ActivityController<ContactTheInstructorActivity> screen = Robolectric.buildActivity(
                ContactTheInstructorActivity.class, new Intent(app, ContactTheInstructorActivity.class).putExtra("type", "3"));
        // Turn 0 builds the activity and turn 1 recreates it as a configuration change does. Each
        // turn must show the answer again.
        for (int turn = 0; turn < 2; turn++) {
            synchronized (Backend.shop()) { // as laidOut: the answer comes after the first layout pass
                // recreate() replaces the activity instance inside the controller, which is why
                // later lookups go through screen.get().
                ContactTheInstructorActivity shown = turn == 0 ? screen.setup().get() : screen.recreate().get();
                View root = shown.getWindow().getDecorView();
                android.util.DisplayMetrics size = shown.getResources().getDisplayMetrics();
                root.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, size.widthPixels, size.heightPixels);
            }
            // Looked up again on each turn because the recreated activity has new views.
            View none = screen.get().findViewById(R.id.menter_wechat_null_ll);
            UserCentreTest.idleUntil(() -> none.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, none.getVisibility()); // no inviter yet
        }
    }

    /** The phone's contacts, as the contacts provider answers the phone-number query. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            c.addRow(new Object[]{"王五", "13911112222"});
            c.addRow(new Object[]{"Alice", "13933334444"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // The write and type operations do nothing and report zero rows or null, since the
            // screens only query this provider.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void inviteContactsAreListedInSight() {
        Application app = RuntimeEnvironment.getApplication();
        // READ_CONTACTS is granted before the activity is built, so the permission is already held
        // when the activity reads the contacts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registered under the contacts authority, so the activity's query reaches Contacts.query.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        InviteContactActivity contacts = Robolectric.buildActivity(InviteContactActivity.class).setup().get();
        ListView list = contacts.findViewById(R.id.contact_lv);
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(list.getHeight() > 0);
        // The child count shows that both rows were laid out as views, not just counted by the
        // adapter.
        assertEquals(2, list.getChildCount()); // both rows laid out on screen
    }

    /** The gallery: the picked image's file, as the media provider answers the DATA query. */
    public static class Photos extends Contacts {
        /**
         * Static because Robolectric creates the provider instance itself. The test must set it
         * before the gallery result is handled, or the row holds null.
         */
        static String file;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{android.provider.MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{file});
            return c;
        }
    }

    @Test
    public void qrCodeTheInviterSavesIsShownToTheirInvitee() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shop.User me = UserCentreTest.signIn(app, "13800138000", "小明");
        // The PNG is written under the app's files dir so the path returned in DATA names a real,
        // readable file.
        Photos.file = new java.io.File(app.getFilesDir(), "qr.png").getPath();
        java.io.FileOutputStream out = new java.io.FileOutputStream(Photos.file);
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Robolectric.setupContentProvider(Photos.class, "media");
        // the user centre's QR tool, for a user who invited others (type 3: the inviter's and the user's own)
        Intent open = new Intent(app, ContactTheInstructorActivity.class).putExtra("type", "3");
        // The same intent later opens the invitee's view, so type "3" is used for both sides.
        ContactTheInstructorActivity mine = laidOut(open);
        // answered: no inviter yet (the answer resets the user's own code's boxes, so they are filled after it)
        UserCentreTest.idleUntil(() -> mine.findViewById(R.id.menter_wechat_null_ll).getVisibility() == View.VISIBLE);
        ((EditText) mine.findViewById(R.id.myQrCodeFragmentEd)).setText("wx_ming");
        mine.findViewById(R.id.myQrCodeFragmentAddImageView).performClick();
        android.app.Dialog kind = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        kind.findViewById(R.id.dialog_my_qrcode_person_rl).performClick();
        kind.findViewById(R.id.dialog_person_sure_tv).performClick();
        // Index 1 is taken as the pager's second fragment, the user's own code. The gallery result
        // is delivered to it directly with request code 1.
        android.support.v4.app.Fragment qr = mine.getSupportFragmentManager().getFragments().get(1);
        qr.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        View save = mine.findViewById(R.id.myQrCodeFragmentBtnTv);
        // The save button is enabled only once the account and the image are both filled, so the
        // test waits for that before clicking.
        UserCentreTest.idleUntil(save::isEnabled);
        save.performClick();
        // Waits until the Backend has recorded the save call, so the invitee signs in only after
        // the account is stored.
        UserCentreTest.idleUntil(() -> Backend.shop().calls.contains("user/set_qrcode_account"));

        // The invitee is recorded under the saving user and timed now, so it is the newest invite.
        invited(me, "13900139000", System.currentTimeMillis());
        UserCentreTest.signIn(app, "13900139000", "小红");
        ContactTheInstructorActivity theirs = laidOut(open);
        TextView account = theirs.findViewById(R.id.mentor_qr_code_wechat_tv);
        UserCentreTest.idleUntil(() -> account.getText().length() > 0);
        // The invitee's page shows the account the inviter saved.
        assertEquals("wx_ming", account.getText().toString());
        theirs.findViewById(R.id.apsRightTitleTv).performClick(); // 帮助: the page about the codes
        assertEquals("https://web.store.example/qr-explain", shadowOf(theirs).getNextStartedActivity().getStringExtra("url"));
    }
}
