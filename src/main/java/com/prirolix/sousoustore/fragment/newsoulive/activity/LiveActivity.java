package com.prirolix.sousoustore.fragment.newsoulive.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.faceunity.wrapper.authpack;
import com.faceunity.wrapper.faceunity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewActivity;
import com.prirolix.sousoustore.base.MyFragmentPagerAdapter;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.event.MessageEvent;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.model.CustomMessage;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.InServiceActivity;
import com.prirolix.sousoustore.fragment.secondfragment.activity.ARedEnvelopeActivity;
import com.prirolix.sousoustore.fragment.secondfragment.activity.RedBagRecordActivity;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.ChatMsgListAdapter;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.JDViewAdapter;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.ReportListAdapter;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.beautyfragment.PlayHotFragment;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.beautyfragment.PlayLaughFragment;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.beautyfragment.PlayLikeFragment;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.beautyfragment.PlayLovelyFragment;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.beautyfragment.PlayNewFragment;
import com.prirolix.sousoustore.fragment.secondfragment.popuwindow.PersonBeingReportedAgainstPopuwindow;
import com.prirolix.sousoustore.fragment.soulive.activity.VideoOverActivity;
import com.prirolix.sousoustore.fragment.soulive.presenters.LiveHelper;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.LiveView;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.http.params.ActionBlackListHttp;
import com.prirolix.sousoustore.http.params.ActionCreateRoomFail;
import com.prirolix.sousoustore.http.params.ActionOrderEndHttp;
import com.prirolix.sousoustore.http.params.CancelSouChatHttp;
import com.prirolix.sousoustore.http.params.CheckVideoOrderStatusHttp;
import com.prirolix.sousoustore.http.params.FocusOnHttp;
import com.prirolix.sousoustore.http.params.OpenRedPacketHttp;
import com.prirolix.sousoustore.http.params.SaveRecordVideoHttp;
import com.prirolix.sousoustore.http.params.SouchatComplaintHttp;
import com.prirolix.sousoustore.http.params.SouliveSendOrderPushHttp;
import com.prirolix.sousoustore.jpushutils.LocalBroadcastManager;
import com.prirolix.sousoustore.model.ChatEntity;
import com.prirolix.sousoustore.model.CurLiveInfo;
import com.prirolix.sousoustore.model.LiveInfoJson;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.service.FloatWindowService;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.facelive.gles.EffectAndFilterSelectAdapter;
import com.prirolix.sousoustore.util.facelive.gles.FullFrameRect;
import com.prirolix.sousoustore.util.facelive.gles.Texture2dProgram;
import com.prirolix.sousoustore.util.facelive.view.CameraUtils;
import com.prirolix.sousoustore.view.JDAdverView;
import com.prirolix.sousoustore.view.RoundCornersImageView;
import com.prirolix.sousoustore.view.customviews.InputTextMsgDialog;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.tencent.av.opengl.GraphicRendererMgr;
import com.tencent.av.sdk.AVVideoCtrl;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.data.ILivePushRes;
import com.tencent.ilivesdk.data.ILivePushUrl;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.ilivesdk.view.AVVideoView;
import com.tencent.livesdk.ILVLiveManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LiveView so LiveHelper can report room, member, message and recording events back
 * here, and Camera.PreviewCallback so raw preview frames arrive in onPreviewFrame. The click and
 * item listeners serve the buttons, the report list and the red packet rows in the chat list.
 */
public class LiveActivity extends BaseNewActivity implements LiveView, View.OnClickListener, ChatMsgListAdapter.OnRedPacketIsOpenListener, AdapterView.OnItemClickListener, Camera.PreviewCallback {
    private ImageView video_message_ll, video_beauty_ll, video_switch_ll, video_end_ll, open_packet_img, beauty_img, expression_img, video_creat_beauty_btn;
    /**
     * Amount text of the latest red packet, set from a returned intent or a tapped row; a trailing
     * ".0" or ".00" is removed before sending, so "5.00" becomes "5".
     */
    private String money;
    private RoundCornersImageView souchat_avatar_img, open_header, no_open_header;
    private TextView open_nickname, no_open_nickname, look_wallet, open_content, no_open_content, open_money, close_money_tv, open_money_tv, orange_tv;
    private ImageButton attention_btn, close_btn;
    private ImageView small_face_image;
    //红包内容
    private String phrase;

    /**
     * Built in checkPermission with the pattern "######0.00", so every amount shown has two
     * decimals, for example 3.5 becomes "3.50" and 0 becomes "0.00".
     */
    private DecimalFormat moneyFormat;
    private PopupWindow popUpWindow, reportPopupwindow;
    private TextView count_time_tv, count_money_tv, video_attention_hit, other_name;
    private TextView video_time;
    protected ImageView video_creat_message, video_creat_red_packet, video_creat_switch_cam;
    private ImageView hangup_img, hang_img;
    protected ImageView report_img;
    private View smallwindow;
    private RelativeLayout openPacket_rel, no_openPacket_rel;
    private String pack_id;
    private TextView inviteView1, inviteView2, inviteView3;
    private View view;
    private LinearLayout activity_live_glsurface_include;
    private RelativeLayout no_connect_rel, bottom_order_rel, souchat_video_rel;
    private View view_bg;
    private RelativeLayout mHostCtrView, other_person_rel;
    private FrameLayout mFullControllerUi;
    private LiveHelper mLiveHelper;
    protected LinearLayout recommend_rel;
    private TextView other_person_tv;
    private JDAdverView newsoulive_hit_text;
    private LinearLayout newsoulive_hit_ll;
    private Double longitude;
    private Double latitude;
    private ListView report_listview;
    private Button cancel_btn;
    private ArrayList<HashMap<String, String>> list;
    private ReportListAdapter reportListAdapter;
    private View reportView;
    private Dialog redPacketDialog, ReceiverDialog;
    private View redPacketView;
    private double souChatPrice, account_price;
    /**
     * Static, so one send-confirmation dialog slot is shared by all instances; initView only fills
     * it when empty, while getsendARed replaces it with a new dialog on each send.
     */
    private static Dialog SendDialog;
    /**
     * Message codes for mHandler: TIMEOUT_INVITE clears an invite view, UPDAT_JOIN_REVIEW drives
     * the five-second join check, REFRESH_LISTVIEW ends a chat refresh window, and
     * TASK_TIME_MESSAGE is accepted and ignored.
     */
    private static final int TIMEOUT_INVITE = 2;
    private static final int UPDAT_JOIN_REVIEW = 1;
    private static final int REFRESH_LISTVIEW = 5;
    private static final int TASK_TIME_MESSAGE = 0x1234;
    private static final int MINFRESHINTERVAL = 500;
    private ListView mListViewMsgItems;
    private MessageReceiver mMessageReceiver;
    private String tencent_account = "";

    /**
     * Throttle state for the chat list: the lock is true while a 500 ms window opened by
     * doRefreshListView is running, and the need flag records that entries were staged in
     * mTmpChatList since the last flush.
     */
    private boolean mBoolRefreshLock = false;
    private boolean mBoolNeedRefresh = false;

    private ArrayList<ChatEntity> mArrayListChatEntity;
    /**
     * Staging list for new chat entries; doRefreshListView moves its contents into
     * mArrayListChatEntity in one batch and then empties it.
     */
    private ArrayList<ChatEntity> mTmpChatList = new ArrayList<>();
    private ChatMsgListAdapter mChatMsgListAdapter;
    private String activityName = "";
    private ChatEntity chatEntity;
    public static final int VIDEO_AVTIVITY = 1;
    public static final int RED_PACKET_CODE = 2;
    public static final int RECHARGE_CODE = 3;
    /**
     * videOrder is the order id sent with every order request; an empty video_new_order_type
     * selects the local camera path throughout the class; is_follow_show holds "0" or "1" for the
     * follow button and is replaced from the follow response.
     */
    private String videOrder, video_new_order_type, is_follow_show = "0";
    /**
     * Red packet status from the status request; "0" selects the unopened layout in
     * getReceiverARed and the waiting text in RedPacketIsOpen, and any other value selects the
     * claimed layout.
     */
    private String status = "0";
    private RelativeLayout level_one_circle, level_two_circle, level_three_circle, level_four_circle, level_five_circle, level_null_circle;
    private TextView level_one_text, level_two_text, level_three_text, level_four_text, level_five_text;
    //当前选中的美颜项 1 滤镜 2 磨皮 3 美白 4 瘦脸 5 大眼
    private int beauty = 1;
    private int filter = 1;
    private String talk_system_tip;
    //最终距离打开时间
    private int call_start_time;
    //设置的最大值
    private int call_end_time;
    /**
     * Seconds of remaining paid time at which the top-up prompt appears; updateRecordingTime also
     * shows it divided by 60 as whole minutes, so 120 reads as 2.
     */
    private int next_has_money;
    /**
     * Delay in milliseconds before the recording timer's first tick; isShowfollow sets it to
     * call_start_time times 1000, and the complaint paths reset it to 0 so recording starts at
     * once.
     */
    private int postDelayed = 0;
    /**
     * Complaint reasons from the order status reply, listed in the report popup and indexed by
     * onItemClick; null until ParserCheckOrderStatus runs.
     */
    private ArrayList<String> reportList;
    //投诉id
    private String complaint_id = "";
    //录制时长
    private int recording_time = 0;
    /**
     * True from the moment startTimer asks for a recording until a stop is issued or a record
     * callback reports otherwise; hang-up and peer-quit check it to stop a recording before
     * leaving.
     */
    private boolean isRecording = false;
    private Timer alertTimer;
    private TimerTask timerTask;
    /**
     * Set when the local user hangs up or the peer quits during a recording, so disposeVideoResult
     * leaves the room once the recording has been saved or has failed.
     */
    private boolean isInitiativeQuiteRoom;
    /**
     * Set only when the peer quits during a recording; sikpInServiseOrder then leaves the room
     * directly instead of first ending the order on the server.
     */
    private boolean isQuiteRoomIKONW = false;
    /**
     * Main-thread handler that reposts updateTimerThread every second; each stop path removes that
     * runnable from it.
     */
    private Handler customHandler = new Handler();
    private RelativeLayout bottom_play, bottom_beauty;
    private LinearLayout level_ll;
    private SeekBar mBeautyBar, whiteningBar;
    private ImageView beauty_pendant, expression_image;
    /**
     * Selected level, 0 to 5, for each adjustable beauty item; clicking an item restores its level
     * into the circle row through setLevelUi.
     */
    private int buffing_level = 1;
    private int white_level = 1;
    private int small_level = 1;
    private int bigeye_level = 1;
    private LinearLayout click_gone_beauty, click_gone_play;
    private boolean is_open = false, is_play = false;
    /**
     * Last positions of the SDK beauty and whitening seek bars; initView starts the bars from
     * these values.
     */
    private int mBeautyRate;
    private int mWhiteRate;
    private List<Fragment> beautyList = new ArrayList<>();
    private ViewPager souchat_play_viewpager;
    private RelativeLayout play_like_view, play_hot_view, play_new_view, play_lovely_view, play_laugh_view;
    private ImageView play_like_image, play_hot_image, play_new_image, play_lovely_image, play_laugh_image;
    /**
     * startTime counts seconds since the call ticker started and feeds the clock label and the
     * summary message; showFaceTime counts only billable seconds; canleTime counts the seconds
     * checked by the 25-second auto-close in updateTimerThread.
     */
    private int startTime = 0;
    private int showFaceTime = 0;
    private int canleTime = 0;
    /**
     * isShowFace follows the other side's face flag reported by LiveHelper and gates billing;
     * isShowFaceMyself follows local face tracking and gates tapping a small view to enlarge it.
     */
    private boolean isShowFace = false, isShowFaceMyself = false;
    private ImageView level_null_image, buffing_image, white_image, big_eyes_image, filter_image;
    private TextView beauty_text;
    /**
     * Number of five-second join checks so far; chat_default_cancle_time, in seconds from the
     * intent, is divided by 5 and compared with it to time out an unanswered call, and 0 turns the
     * timeout off.
     */
    private int default_cancle_time = 0;
    /**
     * Together these pick the branch in quiteRoomComplete: isReject skips the summary message, and
     * isConnect chooses a duration message over a cancelled one.
     */
    private boolean isReject = false, isConnect = false;
    private int chat_default_cancle_time;
    private ArrayList<String> randMessagetList;
    private RecyclerView filter_listview;

    private RelativeLayout filter_view, buffing_view, white_view, small_face_view, big_eyes_view;
    private ImageView souchat_startwait_image;
    private RelativeLayout souchat_startwait_rl, souchat_noface_ll;
    private Animation showBgAnimation;
    private AnimationDrawable animDrawable;
    private PersonBeingReportedAgainstPopuwindow mPersonBeingReportedAgainstPopuwindow;
    private String backGroundId;
    private Dialog exitDialog, quitDialog;
    private int duration = 0;
    private boolean isBeauty = true;
    private TIMConversation conversation;
    private InputTextMsgDialog inputMsgDialog;
    private EffectAndFilterSelectAdapter mEffectRecyclerAdapter;
    /**
     * Static handles to the current screen and its video root, assigned in onCreate and initView,
     * reachable from other classes.
     */
    public static Context mLiveActivity;
    public static AVRootView mRootView;

    /**
     * onCreate calls initConfig first and this afterwards, so the options built here replace
     * those, and avatars end up with the ared_ddefault_header placeholder and no fade.
     */
    private void initImageLoaderData() {
        imageLoader = ImageLoader.getInstance();
        initImageLoaderConfig();
    }

    /**
     * Display options for avatars: one placeholder for loading, empty and failed images, cached in
     * memory and on disk, decoded as RGB_565 and scaled to the exact view size.
     */
    private void initImageLoaderConfig() {
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ared_ddefault_header)
                .showImageOnFail(R.drawable.ared_ddefault_header)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.ared_ddefault_header)
                .build();
    }

    /**
     * Same options as initImageLoaderConfig but with another placeholder and a 300 ms fade-in; the
     * later call in onCreate overwrites this result.
     */
    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.dredgesouchat_noheader)
                .showImageOnFail(R.drawable.dredgesouchat_noheader)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.dredgesouchat_noheader)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    /**
     * Registers MessageReceiver on the app's LocalBroadcastManager for the message-received
     * action; onDestroy undoes it through unregisterIt.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("com.prirolix.sousoustore.MESSAGE_RECEIVED_ACTION");
        LocalBroadcastManager.getInstance(context).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Guarded so a destroy before registration does not pass a null receiver.
     */
    public void unregisterIt() {
        if (mMessageReceiver != null)
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mMessageReceiver);
    }

    public class MessageReceiver extends BroadcastReceiver {

        /**
         * Parses the "extras" JSON of a push broadcast and reacts only when push_data has type "3"
         * and operate_type "3": it shows the alert text for 3.5 s, marks the call as rejected so
         * quiteRoomComplete finishes without a summary message, stops the call ticker and leaves
         * the room. Any exception, including one from a missing push_data object, is caught and
         * the broadcast is ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("com.prirolix.sousoustore.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    String messge = intent.getStringExtra("extras");
                    if (!TextUtils.isEmpty(messge)) {
                        JSONObject jsonObject = new JSONObject(messge).optJSONObject("push_data");
                        String type = jsonObject.optString("type");
                        String operate_type = jsonObject.optString("operate_type");
                        if ("3".equals(type) && "3".equals(operate_type)) {
                            String alert_msg = jsonObject.optString("alert_msg");
                            isReject = true;
                            cToast.toastCenterShow(context, alert_msg, 3500);
                            customHandler.removeCallbacks(updateTimerThread);
                            mLiveHelper.startExitRoom();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Starts FloatWindowService directly when overlays are already allowed; otherwise opens the
     * system overlay settings for this package, and onActivityResult starts the service only if
     * the permission was granted there.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void askForPermission() {
        if (!Settings.canDrawOverlays(this)) {
            Intent intent1 = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent1, OVERLAY_PERMISSION_REQ_CODE);
        } else {
            startService(new Intent(LiveActivity.this, FloatWindowService.class));
        }
    }

    /**
     * Request code for the overlay settings screen; it differs from VIDEO_AVTIVITY (1), which is
     * how onActivityResult tells the two results apart.
     */
    private static int OVERLAY_PERMISSION_REQ_CODE = 1234;

    /**
     * Order matters here: context must be set before LiveHelper is built, initIntentData must run
     * before initView and onCreateFaceViedeo because both branch on video_new_order_type, and
     * initView must run before initFragment and onCreateFaceViedeo, which use the pager and filter
     * list it binds.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_live);
        // Also creates moneyFormat, which updateRecordingTime needs before the first billing
        // update.
        checkPermission();
        mLiveActivity = this;
        this.context = this;
        mLiveHelper = new LiveHelper(this, this);
        initIntentData();
        initConfig();
        backGroundId = CurLiveInfo.getHostID();
        // Room entry is requested before the views are bound; enterRoomComplete later uses
        // inviteView1 and mRootView, which initView provides.
        mLiveHelper.startEnterRoom();
        initImageLoaderData();
        initView();
        initFragment();
        // Only the local camera path needs the GL surface, renderer and effect thread; the SDK
        // camera path just hides their container.
        if (TextUtils.isEmpty(video_new_order_type))
            onCreateFaceViedeo();
        else
            activity_live_glsurface_include.setVisibility(View.GONE);
        registerMessageReceiver();
    }

    /**
     * Reads the order, mode, follow state, return screen name, peer account, timeout and hint list
     * from the launching intent, and opens the one-to-one conversation with the peer account that
     * sendMessage later uses for the call summary.
     */
    private void initIntentData() {
        Intent intent = getIntent();
        if (null != intent) {
            //orderId
            videOrder = intent.getStringExtra("videOrder");
            video_new_order_type = intent.getStringExtra("video_new_order_type");
            is_follow_show = intent.getStringExtra("is_follow");
            activityName = intent.getStringExtra("activityName");
            tencent_account = intent.getStringExtra("tencent_account");
            // 0 when absent, which disables the unanswered-call timeout in mHandler.
            chat_default_cancle_time = intent.getIntExtra("chat_default_cancle_time", 0);
            randMessagetList = intent.getStringArrayListExtra("randMessagetList");
            conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, tencent_account);
        }
        // Loaded even without an intent; presentShowcaseView reuses it each time the no-face
        // overlay appears.
        showBgAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
    }

    /**
     * Builds the five sticker category pages; their order 0 to 4 matches the indexes used by
     * setPlayUi and by the category taps in onClick.
     */
    private void initFragment() {
        PlayLikeFragment playLikeFragment = new PlayLikeFragment();
        PlayHotFragment playHotFragment = new PlayHotFragment();
        PlayNewFragment playNewFragment = new PlayNewFragment();
        PlayLovelyFragment playLovelyFragment = new PlayLovelyFragment();
        PlayLaughFragment playLaughFragment = new PlayLaughFragment();
        beautyList.add(playLikeFragment);
        beautyList.add(playHotFragment);
        beautyList.add(playNewFragment);
        beautyList.add(playLovelyFragment);
        beautyList.add(playLaughFragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(fragmentManager, beautyList);
        souchat_play_viewpager.setAdapter(pagerAdapter);
        souchat_play_viewpager.setCurrentItem(0);
        // ViewPager raises a limit below 1 to 1, so the neighbouring pages are still kept alive.
        souchat_play_viewpager.setOffscreenPageLimit(0);
        // Swiping keeps the category highlight in step with the visible page; taps take the
        // opposite route through setCurrentItem.
        souchat_play_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPlayUi(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    //请求是否关注
    private void isFollowHttp(String is_follow_show) {
        // Sends the opposite of the given state: with "0" the request asks to follow ("1"), with
        // anything else it asks to unfollow ("0"). Only the parameter is flipped; the field
        // changes when ParserAttentionResult reads the server's answer.
        if ("0".equals(is_follow_show)) {
            is_follow_show = "1";
        } else {
            is_follow_show = "0";
        }
        FocusOnHttp focusOnHttp = new FocusOnHttp("https://api.example/Souchat/ChatFollow/action_follow",
                this, RequestCode.TALKORDER_ACTION_FOLLOW, this);
        focusOnHttp.setFans_id(MySelfInfo.getInstance().getFans_id());
        focusOnHttp.setIs_follow(is_follow_show);
        focusOnHttp.post();
    }

    //黑名单和退出房间
    private void BalckListHttp() {
        // The progress dialog shown here is cancelled by handleResult for ACTION_BLACKLIST and by
        // handleFailure for any failed request.
        mDialog.show();
        ActionBlackListHttp actionBlackListHttp = new ActionBlackListHttp("https://api.example/Frontserver/Talkorder/action_black",
                this, RequestCode.ACTION_BLACKLIST, this);
        actionBlackListHttp.setFans_id(infoEntity.getFinsID());
        actionBlackListHttp.setOrder_id(MySelfInfo.getInstance().getVideo_order());
        actionBlackListHttp.setLongitude(longitude + "s");
        actionBlackListHttp.setLatitude(latitude + "");
        actionBlackListHttp.post();
    }

    //用户解约
    private void CancelOrderRequest(String type, String is_system) {
        // type and is_system are passed through as given: the unanswered-call timeout sends "2"
        // and "1", the exit dialog sends its own pair. The reply goes to ParseResult, which leaves
        // the room, and a failed request leaves the room too through handleFailure.
        CancelSouChatHttp cancelSouChatHttp = new CancelSouChatHttp("https://api.example/Souchat/ChatOrder/action_cancel_order_new",
                this, RequestCode.TALKORDER_DO_CACEL_ORDER, this);
        cancelSouChatHttp.setType_id(type);
        cancelSouChatHttp.setIs_system(is_system);
        cancelSouChatHttp.setOrder_id(videOrder);
        cancelSouChatHttp.post();
    }

    /**
     * Ends the paid chat on the server with the current location; handleResult then marks the call
     * as connected so quiteRoomComplete reports the duration, and handleFailure still leaves the
     * room if the request fails.
     */
    private void ActionOrderEnd() {
        ActionOrderEndHttp actionOrderEndHttp = new ActionOrderEndHttp("https://api.example/Souchat/ChatOrder/action_end_chat_new",
                this, RequestCode.ACTION_ORDER_END, this);
        actionOrderEndHttp.setOrder_id(videOrder);
        actionOrderEndHttp.setLatitude(MySelfInfo.getInstance().getLatitude() + "");
        actionOrderEndHttp.setLongitude(MySelfInfo.getInstance().getLongitude() + "");
        actionOrderEndHttp.post();
    }

    /**
     * Asks for price, balance, recording times, system tip and complaint reasons;
     * ParserCheckOrderStatus applies the reply and starts the call display.
     */
    public void CheckVideoOrderStatus() {
        CheckVideoOrderStatusHttp checkVideoOrderStatusHttp = new CheckVideoOrderStatusHttp("https://api.example/Souchat/ChatOrder/check_talk_status",
                this, RequestCode.CHECK_VIDEO_ORDER_STATUS, this);
        checkVideoOrderStatusHttp.setOrder_id(videOrder);
        checkVideoOrderStatusHttp.post();
    }

    /**
     * Tells the server the room could not be created; CreateRoomFial calls it right before
     * finishing, without waiting for the reply.
     */
    private void dataActionRoomFail() {
        ActionCreateRoomFail actionCreateRoomFail = new ActionCreateRoomFail("https://api.example/Frontserver/Talkorder/action_fail_house",
                this, RequestCode.ACTION_ORDER_FAIL, this);
        actionCreateRoomFail.setFans_id(infoEntity.getFinsID());
        actionCreateRoomFail.setOrder_id(videOrder);
        actionCreateRoomFail.post();
    }

    /**
     * Notifies the server that the caller is in the room so a chat push can be sent; called only
     * from enterRoomComplete on the local camera path.
     */
    private void sendChatPush() {
        SouliveSendOrderPushHttp souliveSendOrderPushHttp = new SouliveSendOrderPushHttp("https://api.example/Souchat/ChatOrder/send_chat_push",
                this, RequestCode.SOU_LIVE_SEND_CHAT_PUSH, this);
        souliveSendOrderPushHttp.setObj_id(MySelfInfo.getInstance().getFans_id());
        souliveSendOrderPushHttp.setOrder_id(videOrder);
        souliveSendOrderPushHttp.post();
    }

    /**
     * Everything after the room pause applies only to the local camera path, which owns the camera
     * and the faceunity items.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ILiveRoomManager.getInstance().onPause();
        if (TextUtils.isEmpty(video_new_order_type)) {
            // Tells the other side the local face is hidden before the camera stops.
            mLiveHelper.sendGroupCmd(LiveHelper.CMD_FACE_HIDE, "");
            // Releasing the camera first stops new preview frames from requesting renders while
            // the GL view pauses.
            releaseCamera();
            glSf.onPause();//GLSurfaceView
            // Frame ids restart from 0 and any queued effect load is dropped, since the items it
            // would replace are destroyed next.
            mFrameId = 0;
            mCreateItemHandler.removeMessages(CreateItemHandler.HANDLE_CREATE_ITEM);
            // The faceunity items were created on the GL thread, so they are destroyed there too;
            // isNeedEffectItem makes the first rendered frame after resume queue the effect item
            // again, while the beauty item is created in onSurfaceCreated.
            glSf.queueEvent(new Runnable() {
                @Override
                public void run() {
                    faceunity.fuDestroyItem(mEffectItem);
                    mEffectItem = 0;
                    itemsArray[1] = mEffectItem;

                    faceunity.fuDestroyItem(mFacebeautyItem);
                    mFacebeautyItem = 0;
                    itemsArray[0] = mFacebeautyItem;

                    faceunity.fuOnDeviceLost();
                    isNeedEffectItem = true;
                }
            });
            // Resets the tracking state and frees the renderer's programs and camera surface
            // texture.
            glRenderer.notifyPause();
        }
    }

    /**
     * The camera is reopened at a requested 640x480 and the fields are then overwritten with the
     * size choosePreviewSize actually set, because disposeByte passes these dimensions to
     * faceunity and the SDK for every frame. openCamera throws if a camera is still held, so this
     * relies on onPause having released it.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(video_new_order_type)) {
            cameraWidth = 640;
            cameraHeight = 480;
            openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, cameraWidth, cameraHeight);
            Camera.Size size = mCamera.getParameters().getPreviewSize();
            cameraWidth = size.width;
            cameraHeight = size.height;
            glSf.onResume();
        }
        ILiveRoomManager.getInstance().onResume();
    }


    /**
     * Stops the recording timer, resets the shared room counters, removes the ticker and the join
     * check, quits the effect thread and destroys the live managers before unregistering the push
     * receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
        CurLiveInfo.setMembers(0);
        CurLiveInfo.setAdmires(0);
        CurLiveInfo.setCurrentRequestCount(0);
        mLiveHelper.onDestory();
        if (customHandler != null) {
            customHandler.removeCallbacks(updateTimerThread);
        }
        if (mHandler != null) {
            mHandler.removeMessages(UPDAT_JOIN_REVIEW);
        }
        if (mCreateItemThread != null) {
            mCreateItemThread.quit();
        }
        ILVLiveManager.getInstance().onDestory();
        unregisterIt();
    }

    /**
     * Returns 0; onCreate sets the layout itself with setContentView.
     */
    @Override
    protected int setLayoutResouceId() {
        return 0;
    }

    /**
     * Binds the views used by both modes plus the extra controls of the SDK camera mode, wires the
     * seek bars, chat list and video root, and on the local camera path starts the hint ticker and
     * the first join check.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        attention_btn = (ImageButton) $(R.id.attention_btn);
        video_time = (TextView) $(R.id.video_time);
        mListViewMsgItems = (ListView) $(R.id.im_msg_listview);
        smallwindow = (View) $(R.id.smallwindow);
        // This is the list's own LayoutParams object, edited in place for the new-order mode
        // below.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mListViewMsgItems.getLayoutParams();
        // New-order mode replaces the bottom bar and hides follow, the call clock and the small
        // window, then sets the message list's bottom margin to 20 dp.
        if (!TextUtils.isEmpty(video_new_order_type)) {
            video_end_ll = (ImageView) $(R.id.video_end_ll);
            video_end_ll.setOnClickListener(this);
            video_message_ll = (ImageView) $(R.id.video_message_ll);
            video_message_ll.setOnClickListener(this);
            video_beauty_ll = (ImageView) $(R.id.video_beauty_ll);
            video_beauty_ll.setOnClickListener(this);
            video_switch_ll = (ImageView) $(R.id.video_switch_ll);
            video_switch_ll.setOnClickListener(this);
            //新订单的隐藏关注和时间
            bottom_order_rel = (RelativeLayout) $(R.id.bottom_order_rel);
            souchat_video_rel = (RelativeLayout) $(R.id.bottom_rel);
            bottom_order_rel.setVisibility(View.VISIBLE);
            souchat_video_rel.setVisibility(View.GONE);
            attention_btn.setVisibility(View.GONE);
            video_time.setVisibility(View.GONE);
            smallwindow.setVisibility(View.GONE);
            //修改下margin值
            params.bottomMargin = DensityUtil.dip2px(context, 20);
        }
        //展示呼叫
        no_connect_rel = (RelativeLayout) $(R.id.bottom_layout);
        recommend_rel = (LinearLayout) $(R.id.recommend_rel);
        souchat_avatar_img = (RoundCornersImageView) $(R.id.souchat_avatar_img);
        souchat_avatar_img.setType(1);
        souchat_avatar_img.setRoundRadius(15);
        other_person_tv = (TextView) $(R.id.other_name_tv);
        other_person_rel = (RelativeLayout) $(R.id.other_person_rel);
        //底部的控件
        beauty_img = (ImageView) $(R.id.beauty_img);
        beauty_img.setOnClickListener(this);
        expression_img = (ImageView) $(R.id.expression_img);
        expression_img.setOnClickListener(this);
        hangup_img = (ImageView) $(R.id.hang_up_img);
        hangup_img.setOnClickListener(this);
        hang_img = (ImageView) $(R.id.hang_img);
        hang_img.setOnClickListener(this);
        mHostCtrView = (RelativeLayout) $(R.id.host_bottom_layout);
        // Both modes start on the calling layout; disposeJoinLiveView swaps it for the in-call
        // controls.
        no_connect_rel.setVisibility(View.VISIBLE);
        mHostCtrView.setVisibility(View.GONE);
        video_creat_message = (ImageView) $(R.id.video_creat_message);
        video_creat_message.setOnClickListener(this);
        video_creat_switch_cam = (ImageView) $(R.id.video_creat_switch_cam);
        video_creat_switch_cam.setOnClickListener(this);
        report_img = (ImageView) $(R.id.report_img);
        report_img.setOnClickListener(this);
        video_creat_beauty_btn = (ImageView) $(R.id.video_creat_beauty_btn);
        expression_image = (ImageView) $(R.id.expression_image);
        expression_image.setOnClickListener(this);
        beauty_pendant = (ImageView) $(R.id.beauty_pendant);
        beauty_pendant.setOnClickListener(this);
        video_creat_beauty_btn.setOnClickListener(this);
        video_creat_red_packet = (ImageView) $(R.id.video_creat_red_packet);
        video_creat_red_packet.setOnClickListener(this);
        other_name = (TextView) $(R.id.talk_name);
        count_money_tv = (TextView) $(R.id.count_money_tv);
        count_time_tv = (TextView) $(R.id.count_time_tv);
        video_attention_hit = (TextView) $(R.id.video_attention_hit);
        view_bg = (View) $(R.id.view_bg);
        mFullControllerUi = (FrameLayout) findViewById(R.id.controll_ui);
        attention_btn.setOnClickListener(this);
        // Reused across instances because SendDialog is static; created only when nothing is
        // stored yet.
        if (null == SendDialog) {
            SendDialog = new Dialog(context, R.style.MyDialog);
        }
        // Beauty settings panel shown by PopupWindowShow; alpha 160 out of 255 makes its
        // background partly transparent.
        view = this.getLayoutInflater().inflate(R.layout.qav_beauty_setting, null);
        view.getBackground().setAlpha(160);
        //美颜大小
        mBeautyBar = (SeekBar) view.findViewById(R.id.beauty_progress);
        //美白大小
        whiteningBar = (SeekBar) view.findViewById(R.id.whiteningBar);
        mBeautyBar.setProgress(mBeautyRate);
        whiteningBar.setProgress(mWhiteRate);
        mBeautyBar.setOnSeekBarChangeListener(seekBarChangeListener);
        whiteningBar.setOnSeekBarChangeListener(seekBarChangeListener);
        // The adapter and the screen share mArrayListChatEntity, which doRefreshListView fills and
        // clearOldData empties.
        mArrayListChatEntity = new ArrayList<>();
        mChatMsgListAdapter = new ChatMsgListAdapter(this, mListViewMsgItems, mArrayListChatEntity);
        mListViewMsgItems.setAdapter(mChatMsgListAdapter);
        mChatMsgListAdapter.setOnRedPacketIsOpenListener(this);
        smallwindow.setOnClickListener(this);
        //视频界面初始化
        mRootView = (AVRootView) findViewById(R.id.av_root_view);
        if (TextUtils.isEmpty(video_new_order_type)) {
            mRootView.bindIdAndView(1, 1, MySelfInfo.getInstance().getId());
        } else {
            mRootView.bindIdAndView(0, 1, MySelfInfo.getInstance().getId());
        }
        ILVLiveManager.getInstance().setAvVideoView(mRootView);
        mRootView.setGravity(2);
        mRootView.setSubMarginY(getResources().getDimensionPixelSize(R.dimen.small_area_margin_top));
        mRootView.setSubMarginX(getResources().getDimensionPixelSize(R.dimen.small_area_marginright));
        mRootView.setSubWidth(getResources().getDimensionPixelSize(R.dimen.small_area_width));
        mRootView.setSubHeight(getResources().getDimensionPixelSize(R.dimen.small_area_height));
        mRootView.setAutoOrientation(false);
        // When the SDK creates sub views 1 to 9, each one is mirrored and listens for single taps;
        // a tap moves that view into the main slot 0, but only after local tracking has found a
        // face and the start-wait overlay is gone.
        mRootView.setSubCreatedListener(new AVRootView.onSubViewCreatedListener() {
            @Override
            public void onSubViewCreated() {
                for (int i = 1; i < 10; i++) {
                    final int index = i;
                    AVVideoView videoView1 = mRootView.getViewByIndex(i);
                    videoView1.setMirror(true);
                    videoView1.setGestureListener(new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapConfirmed(MotionEvent e) {
                            if (isShowFaceMyself && souchat_startwait_rl.getVisibility() == View.GONE) {
                                mRootView.swapVideoView(0, index);
                            }
                            return super.onSingleTapConfirmed(e);
                        }
                    });
                }
            }
        });
        //主播上麦按钮初始化
        if (MySelfInfo.getInstance().getIdStatus() == 1) {
            // The invite views are bound only for id status 1; enterRoomComplete and
            // disposeJoinLiveView call inviteView1 directly, so they depend on this branch having
            // run.
            inviteView1 = (TextView) findViewById(R.id.invite_view1);
            inviteView2 = (TextView) findViewById(R.id.invite_view2);
            inviteView3 = (TextView) findViewById(R.id.invite_view3);
            inviteView2.setOnClickListener(this);
            inviteView3.setOnClickListener(this);
            smallwindow.setVisibility(View.GONE);
            other_person_rel.setVisibility(View.VISIBLE);
            imageLoader.displayImage(CurLiveInfo.getHostAvator(), souchat_avatar_img, options);
            other_person_tv.setText(CurLiveInfo.getHostName());
        }
        //美颜的布局
        //滤镜
        filter_listview = (RecyclerView) $(R.id.filter_listview);
        souchat_play_viewpager = (ViewPager) $(R.id.souchat_play_viewpager);
        level_null_image = (ImageView) $(R.id.level_null_image);
        play_like_view = (RelativeLayout) $(R.id.play_like_view);
        play_hot_view = (RelativeLayout) $(R.id.play_hot_view);
        play_new_view = (RelativeLayout) $(R.id.play_new_view);
        play_lovely_view = (RelativeLayout) $(R.id.play_lovely_view);
        play_laugh_view = (RelativeLayout) $(R.id.play_laugh_view);
        play_like_image = (ImageView) $(R.id.play_like_image);
        play_hot_image = (ImageView) $(R.id.play_hot_image);
        play_new_image = (ImageView) $(R.id.play_new_image);
        play_lovely_image = (ImageView) $(R.id.play_lovely_image);
        play_laugh_image = (ImageView) $(R.id.play_laugh_image);
        //美颜水平层级
        level_null_circle = (RelativeLayout) $(R.id.level_null_circle);
        level_one_circle = (RelativeLayout) $(R.id.level_one_circle);
        level_two_circle = (RelativeLayout) $(R.id.level_two_circle);
        level_three_circle = (RelativeLayout) $(R.id.level_three_circle);
        level_four_circle = (RelativeLayout) $(R.id.level_four_circle);
        level_five_circle = (RelativeLayout) $(R.id.level_five_circle);
        level_one_text = (TextView) $(R.id.level_one_text);
        level_two_text = (TextView) $(R.id.level_two_text);
        level_three_text = (TextView) $(R.id.level_three_text);
        level_four_text = (TextView) $(R.id.level_four_text);
        level_five_text = (TextView) $(R.id.level_five_text);

        //滤镜，美颜，美白，瘦脸
        level_ll = (LinearLayout) $(R.id.level_ll);
        filter_listview = (RecyclerView) $(R.id.filter_listview);

        filter_image = (ImageView) $(R.id.filter_image);
        buffing_image = (ImageView) $(R.id.buffing_image);
        white_image = (ImageView) $(R.id.white_image);
        small_face_image = (ImageView) $(R.id.small_face_image);
        big_eyes_image = (ImageView) $(R.id.big_eyes_image);

        filter_view = (RelativeLayout) $(R.id.filter_view);
        buffing_view = (RelativeLayout) $(R.id.buffing_view);
        white_view = (RelativeLayout) $(R.id.white_view);
        small_face_view = (RelativeLayout) $(R.id.small_face_view);
        big_eyes_view = (RelativeLayout) $(R.id.big_eyes_view);
        beauty_text = (TextView) $(R.id.beauty_text);

        bottom_play = (RelativeLayout) $(R.id.bottom_play);
        bottom_beauty = (RelativeLayout) $(R.id.bottom_beauty);

        click_gone_beauty = (LinearLayout) $(R.id.click_gone_beauty);
        click_gone_play = (LinearLayout) $(R.id.click_gone_play);
        souchat_noface_ll = (RelativeLayout) $(R.id.souchat_noface_ll);
        activity_live_glsurface_include = (LinearLayout) $(R.id.activity_live_glsurface_include);
        souchat_startwait_rl = (RelativeLayout) $(R.id.souchat_startwait_rl);
        souchat_startwait_image = (ImageView) $(R.id.souchat_startwait_image);
        newsoulive_hit_ll = (LinearLayout) $(R.id.newsoulive_hit_ll);
        newsoulive_hit_text = (JDAdverView) $(R.id.newsoulive_hit_text);
        // Alpha 128 out of 255 makes the hint strip's background half transparent.
        newsoulive_hit_text.getBackground().setAlpha(128);
        //监听

        click_gone_beauty.setOnClickListener(this);
        click_gone_play.setOnClickListener(this);
        view_bg.setOnClickListener(this);
        filter_view.setOnClickListener(this);
        buffing_view.setOnClickListener(this);
        white_view.setOnClickListener(this);
        small_face_view.setOnClickListener(this);
        big_eyes_view.setOnClickListener(this);
        level_null_circle.setOnClickListener(this);
        level_one_circle.setOnClickListener(this);
        level_two_circle.setOnClickListener(this);
        level_three_circle.setOnClickListener(this);
        level_four_circle.setOnClickListener(this);
        level_five_circle.setOnClickListener(this);
        souchat_play_viewpager.setOnClickListener(this);
        play_like_view.setOnClickListener(this);
        play_hot_view.setOnClickListener(this);
        play_new_view.setOnClickListener(this);
        play_lovely_view.setOnClickListener(this);
        play_laugh_view.setOnClickListener(this);

        //呼叫需要倒计时5秒
        if (TextUtils.isEmpty(video_new_order_type)) {
            // Rotating hints appear only when the intent supplied some, switching every 3000 ms
            // and ignoring taps.
            if (randMessagetList != null && randMessagetList.size() > 0) {
                JDViewAdapter jdViewAdapter = new JDViewAdapter(randMessagetList);
                newsoulive_hit_text.setAdapter(jdViewAdapter);
                newsoulive_hit_text.setmGap(3000);
                newsoulive_hit_text.setClick(false);
                newsoulive_hit_text.start();
                newsoulive_hit_ll.setVisibility(View.VISIBLE);
                newsoulive_hit_text.setVisibility(View.VISIBLE);
            }
            // First join check after 5 s; mHandler reschedules it every 5 s from then on.
            mHandler.sendEmptyMessageDelayed(UPDAT_JOIN_REVIEW, 5000);
        }
    }

    /**
     * Background thread whose looper runs CreateItemHandler, so effect packages are read and
     * created away from both the UI and the GL thread.
     */
    HandlerThread mCreateItemThread;
    /**
     * Frame counter passed to fuRenderToNV21Image and incremented for each rendered frame; reset
     * to 0 on pause and on camera switch.
     */
    int mFrameId = 0;
    /**
     * Name of the effect package to load next; "none" clears the effect, "gaussian_blur.mp3" is
     * read from assets, and any other value is opened as a file path.
     */
    static String mEffectFileName = EffectAndFilterSelectAdapter.EFFECT_ITEM_FILE_NAME[0];
    static int mFacebeautyItem = 0;//美颜道具handle
    static int mEffectItem = 0;//特效道具handle
    /**
     * Blur is an integer level 0 to 6 stored as a float, unlike the colour, thinning and eye
     * values, which the level buttons set as fractions from 0 to 1.
     */
    static float mFacebeautyBlurLevel = 3.0f;//磨皮
    static float mFacebeautyColorLevel = 0.6f;//美白
    /**
     * Like the fields around it, read on the GL thread by disposeByte for every frame, so a change
     * takes effect on the next rendered frame.
     */
    float mFacebeautyCheeckThin = 0.2f;//瘦脸
    float mFacebeautyEnlargeEye = 0.2f;//大眼
    float mFacebeautyRedLevel = 0.5f;//红润
    int mFaceShape = 3;//脸型
    float mFaceShapeLevel = 0.5f;//程度
    /**
     * Slot 0 holds the beauty item and slot 1 the effect item; the array is built from the
     * handles' initial values, so every later handle change is written into it explicitly. Being
     * static, the slots are shared across instances.
     */
    static int[] itemsArray = new int[]{mFacebeautyItem, mEffectItem};

    /**
     * Filter applied by the beauty item; onFilterSelected replaces it from the filter list.
     */
    String mFilterName = EffectAndFilterSelectAdapter.FILTERS_NAME[0];
    MainHandler mMainHandler;
    int cameraWidth;
    int cameraHeight;
    /**
     * When true, the next rendered frame queues HANDLE_CREATE_ITEM and clears the flag, so each
     * request loads the effect once.
     */
    boolean isNeedEffectItem = true;
    /**
     * Last value seen from fuIsTracking; it starts at 3 and notifyPause resets it to 3, so the
     * first tracking result afterwards counts as a change unless it is also 3.
     */
    int faceTrackingStatus = 3;
    /**
     * True while no frame is being processed; onPreviewFrame stores a new buffer only then and
     * disposeByte sets it back after rendering, so at most one frame waits for the GL thread.
     */
    boolean isFaceResult = true;
    /**
     * Raised by onCameraAlter while the camera is swapped, making disposeByte skip frames.
     */
    boolean inCameraChange = false;
    GLRenderer glRenderer;
    GLSurfaceView glSf;

    /**
     * Files a complaint with the tapped reason from reportList, then dismisses the report popup
     * and drops it so the next ShowReportDialog builds it afresh; handleResult processes the
     * TALK_COMPLAINT reply.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //举报
        SouchatComplaintHttp souchatComplaintHttp = new SouchatComplaintHttp("https://api.example/Souchat/ChatUser/talk_complaint",
                this, RequestCode.TALK_COMPLAINT, context);
        souchatComplaintHttp.setOrder_id(videOrder);
        souchatComplaintHttp.setPassive_fans_id(MySelfInfo.getInstance().getFans_id());
        souchatComplaintHttp.setReason(reportList.get(position));
        souchatComplaintHttp.post();
        if (null != reportPopupwindow && reportPopupwindow.isShowing()) {
            reportPopupwindow.dismiss();
            reportPopupwindow = null;
        }
    }

    /**
     * The three fraction setters store progress over max; a level button for level 4 passes 80 and
     * 100, which stores 0.8.
     */
    protected void onCheekThinSelected(int progress, int max) {
        mFacebeautyCheeckThin = progress * 1.0f / max;
    }

    protected void onEnlargeEyeSelected(int progress, int max) {
        mFacebeautyEnlargeEye = progress * 1.0f / max;
    }

    protected void onColorLevelSelected(int progress, int max) {
        mFacebeautyColorLevel = progress * 1.0f / max;
    }

    /**
     * Turns integer blur levels 0 to 6 into floats; any other value leaves the level as it was.
     * The level buttons pass only 0 to 5.
     */
    private void onBlurLevelSelected(int progress) {
        switch (progress) {
            case 6:
                mFacebeautyBlurLevel = 6.0f;
                break;
            case 5:
                mFacebeautyBlurLevel = 5.0f;
                break;
            case 4:
                mFacebeautyBlurLevel = 4.0f;
                break;
            case 3:
                mFacebeautyBlurLevel = 3.0f;
                break;
            case 2:
                mFacebeautyBlurLevel = 2.0f;
                break;
            case 1:
                mFacebeautyBlurLevel = 1.0f;
                break;
            case 0:
                mFacebeautyBlurLevel = 0.0f;
                break;
        }
    }

    /**
     * onCreateFaceViedeo passes 100 of 100, setting the shape level to 1.0.
     */
    protected void onFaceShapeLevelSelected(int progress, int max) {
        mFaceShapeLevel = progress * 1.0f / max;
    }

    protected void onFilterSelected(String filterName) {
        mFilterName = filterName;
    }

    /**
     * Ignores a repeat of the current effect; otherwise drops any queued load and flags the change
     * so the next rendered frame queues the new package.
     */
    public void onEffectItemSelected(String effectItemName) {
        if (effectItemName.equals(mEffectFileName)) {
            return;
        }
        mCreateItemHandler.removeMessages(CreateItemHandler.HANDLE_CREATE_ITEM);
        mEffectFileName = effectItemName;
        isNeedEffectItem = true;

    }

    /**
     * Loads effect packages on mCreateItemThread; the context is held through a weak reference.
     */
    class CreateItemHandler extends Handler {

        static final int HANDLE_CREATE_ITEM = 1;
        static final int HANDLE_CREATE_DATA = 2;
        WeakReference<Context> mContext;

        CreateItemHandler(Looper looper, Context context) {
            super(looper);
            mContext = new WeakReference<>(context);
        }

        /**
         * Only HANDLE_CREATE_ITEM is handled; a read error is printed and leaves the previous
         * effect in place.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLE_CREATE_ITEM: {
                    try {
                        // "none" clears slot 1, so rendering continues with the beauty item alone.
                        if (mEffectFileName.equals("none")) {
                            mEffectItem = 0;
                            itemsArray[1] = 0;
                        } else {
                            if (mEffectFileName.equals("gaussian_blur.mp3")) {
                                InputStream is = mContext.get().getAssets().open(mEffectFileName);
                                // The buffer is sized by available() and filled by a single read.
                                byte[] itemData = new byte[is.available()];
                                is.read(itemData);
                                is.close();

                                // The new handle is written to the slot before the previous one is
                                // destroyed.
                                int temp = itemsArray[1];
                                itemsArray[1] = mEffectItem = faceunity.fuCreateItemFromPackage(itemData);
                                faceunity.fuItemSetParam(mEffectItem, "isAndroid", 1.0);
                                if (temp != 0) {
                                    faceunity.fuDestroyItem(temp);
                                }

                            } else {
                                // Names other than the bundled blur asset are opened as file
                                // system paths.
                                FileInputStream fis = new FileInputStream(mEffectFileName);
                                byte[] itemData = new byte[fis.available()];
                                fis.read(itemData);
                                fis.close();

                                int temp = itemsArray[1];
                                itemsArray[1] = mEffectItem = faceunity.fuCreateItemFromPackage(itemData);
                                faceunity.fuItemSetParam(mEffectItem, "isAndroid", 1.0);
                                if (temp != 0) {
                                    faceunity.fuDestroyItem(temp);
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                }
                break;
            }
        }
    }

    /**
     * Bound to mCreateItemThread's looper in onCreateFaceViedeo; stays null on the SDK camera
     * path.
     */
    Handler mCreateItemHandler;

    /**
     * Created on the UI thread, so it carries the new SurfaceTexture from the GL thread to the UI
     * thread, where handleCameraStartPreview attaches it to the camera.
     */
    class MainHandler extends Handler {

        static final int HANDLE_CAMERA_START_PREVIEW = 1;
        private WeakReference<LiveActivity> mActivityWeakReference;

        MainHandler(LiveActivity cameraFUActivity) {
            mActivityWeakReference = new WeakReference<>(cameraFUActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LiveActivity cameraFUActivity = mActivityWeakReference.get();
            switch (msg.what) {
                case HANDLE_CAMERA_START_PREVIEW:
                    // The message object is the SurfaceTexture posted by
                    // switchCameraSurfaceTexture.
                    SurfaceTexture surfaceTexture = (SurfaceTexture) msg.obj;

                    cameraFUActivity.handleCameraStartPreview(surfaceTexture);
            }
        }
    }

    /**
     * Renderer for the local camera path. It owns the camera texture and its SurfaceTexture and
     * supplies the thread on which faceunity is set up and every frame is processed.
     */
    class GLRenderer implements GLSurfaceView.Renderer {

        int mCameraTextureId;
        SurfaceTexture mCameraSurfaceTexture;
        FullFrameRect mFullScreenCamera;
        FullFrameRect mFullScreenFUDisplay;

        /**
         * Runs on the GL thread when a surface is created: builds a 2D and an external-texture
         * program, makes the camera texture and its SurfaceTexture, then sets faceunity up from
         * the model asset, limits tracking to one face and creates the beauty item in slot 0. A
         * read error is printed and leaves the beauty item unset.
         */
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            mFullScreenFUDisplay = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
            mFullScreenCamera = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
            mCameraTextureId = mFullScreenCamera.createTextureObject();

            // Wraps the new texture in a SurfaceTexture and hands it to the main thread to start
            // the preview.
            switchCameraSurfaceTexture();
            try {
                InputStream v3 = LiveActivity.this.getAssets().open("v3.mp3");
                byte[] v3Data = new byte[v3.available()];
                v3.read(v3Data);
                v3.close();
                // Setup runs before the beauty package is turned into an item below.
                faceunity.fuSetup(v3Data, null, authpack.A());
                faceunity.fuSetMaxFaces(1);
                InputStream beauty = LiveActivity.this.getAssets().open("face_beautification.mp3");
                byte[] beautyData = new byte[beauty.available()];
                beauty.read(beautyData);
                beauty.close();
                faceunity.fuGetVersion();
                mFacebeautyItem = faceunity.fuCreateItemFromPackage(beautyData);
                itemsArray[0] = mFacebeautyItem;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
        }

        /**
         * Draws nothing to the surface itself; each requested render only passes the latest camera
         * buffer to disposeByte.
         */
        @Override
        public void onDrawFrame(GL10 gl) {
            disposeByte();
        }

        /**
         * Called on the GL thread, at surface creation and from onCameraAlter. An existing texture
         * is released after telling faceunity the camera changed; the new SurfaceTexture reuses
         * the same texture id and is posted to MainHandler to start the preview.
         */
        public void switchCameraSurfaceTexture() {
            if (mCameraSurfaceTexture != null) {
                faceunity.fuOnCameraChange();
                mCameraSurfaceTexture.release();
            }
            mCameraSurfaceTexture = new SurfaceTexture(mCameraTextureId);
            mMainHandler.sendMessage(mMainHandler.obtainMessage(MainHandler.HANDLE_CAMERA_START_PREVIEW, mCameraSurfaceTexture));
        }

        /**
         * Called from onPause; each release is skipped when that object was never created.
         */
        public void notifyPause() {
            faceTrackingStatus = 3;
            if (mFullScreenFUDisplay != null) {
                mFullScreenFUDisplay.release(false);
            }

            if (mFullScreenCamera != null) {
                mFullScreenCamera.release(false);
            }

            if (mCameraSurfaceTexture != null) {
                mCameraSurfaceTexture.release();
            }
        }
    }


    /**
     * Maps a 0 to 100 bar position onto 0 to 9, so 50 gives 4.5 and 100 gives 9.0.
     */
    private float getBeautyProgress(int rate) {
        float degree = rate * 9 * 1.0f / 100;
        return degree;
    }

    /**
     * mCameraNV21Byte is the latest preview buffer waiting for the GL thread; mCurrentCameraType
     * holds the facing of the open camera and is forced to 0 when the device has a single camera.
     */
    Camera mCamera;
    byte[] mCameraNV21Byte;
    static int mCurrentCameraType;

    /**
     * Opens the first camera facing the requested way, or the only camera when there is one,
     * whatever its facing. Throws if a camera is already open or none matches, so callers must
     * release first.
     */
    private void openCamera(int type, int needWidth, int needHeight) {
        if (mCamera != null) {
            throw new RuntimeException("camera already initialized");
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        int cameraId = 0;
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            // With a single camera the facing is recorded as 0 (back), which selects the non-front
            // flag and the back-camera frame arguments in disposeByte.
            if (numCameras == 1) {
                mCamera = Camera.open(i);
                cameraId = i;
                mCurrentCameraType = 0;
                break;
            } else if (info.facing == type) {
                mCamera = Camera.open(i);
                cameraId = i;
                mCurrentCameraType = type;
                break;
            }
        }
        if (mCamera == null) {
            throw new RuntimeException("unable to open camera");
        }
        // Orientation and preview size are set here, before handleCameraStartPreview starts the
        // preview.
        CameraUtils.setCameraDisplayOrientation(this, cameraId, mCamera);
        Camera.Parameters parameters = mCamera.getParameters();

        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous video focus is used only when the camera lists it; otherwise the default
        // focus mode stays.
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }

        // choosePreviewSize edits these parameters, which the next call applies; onResume reads
        // the chosen size back.
        CameraUtils.choosePreviewSize(parameters, needWidth, needHeight);
        mCamera.setParameters(parameters);
    }

    /**
     * Preview and callback are stopped before release so no frame reaches onPreviewFrame for a
     * released camera; mCamera is nulled so the next openCamera call is accepted.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Keeps one frame in flight: while the GL thread is still processing, new frames are dropped.
     * An accepted frame is stored and a render is requested, which runs disposeByte on the GL
     * thread.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (isFaceResult) {
            isFaceResult = false;
            mCameraNV21Byte = data;
            glSf.requestRender();
        }
    }

    /**
     * Runs on the GL thread for each requested render. It queues the effect load if flagged,
     * pushes every beauty parameter to the beauty item, renders both items into the NV21 buffer,
     * reopens the frame gate, hands the buffer to the SDK as an external frame and, during a local
     * camera call, checks face tracking.
     */
    private void disposeByte() {
        // Skipped while the camera is being swapped or when no buffer is stored.
        if (inCameraChange) {
            return;
        }
        if (mCameraNV21Byte == null || mCameraNV21Byte.length == 0) {
            return;
        }

        if (isNeedEffectItem) {
            isNeedEffectItem = false;
            mCreateItemHandler.sendEmptyMessage(CreateItemHandler.HANDLE_CREATE_ITEM);
        }
        // Parameters are sent on every frame, so values changed on the UI thread apply from the
        // next frame.
        faceunity.fuItemSetParam(mFacebeautyItem, "color_level", mFacebeautyColorLevel);
        faceunity.fuItemSetParam(mFacebeautyItem, "blur_level", mFacebeautyBlurLevel);
        faceunity.fuItemSetParam(mFacebeautyItem, "filter_name", mFilterName);
        faceunity.fuItemSetParam(mFacebeautyItem, "cheek_thinning", mFacebeautyCheeckThin);
        faceunity.fuItemSetParam(mFacebeautyItem, "eye_enlarging", mFacebeautyEnlargeEye);
        faceunity.fuItemSetParam(mFacebeautyItem, "face_shape", mFaceShape);
        faceunity.fuItemSetParam(mFacebeautyItem, "face_shape_level", mFaceShapeLevel);
        faceunity.fuItemSetParam(mFacebeautyItem, "red_level", mFacebeautyRedLevel);
        // The same array goes to the SDK below, so the rendered result is expected in place; the
        // last argument is 0 for the front camera and 16 for any other.
        faceunity.fuRenderToNV21Image(mCameraNV21Byte, cameraWidth, cameraHeight, mFrameId++, itemsArray, mCurrentCameraType == Camera.CameraInfo.CAMERA_FACING_FRONT ? 0 : 16);
        isFaceResult = true;
        // A camera recorded as facing 0, the back or only camera, gets a different set of frame
        // arguments from the front camera.
        if (mCurrentCameraType == 0) {
            ILiveSDK.getInstance().getAvVideoCtrl().fillExternalCaptureFrame(mCameraNV21Byte, mCameraNV21Byte.length,
                    0, cameraWidth, cameraHeight,
                    1,
                    0,
                    1);
        } else {
            ILiveSDK.getInstance().getAvVideoCtrl().fillExternalCaptureFrame(mCameraNV21Byte, mCameraNV21Byte.length,
                    0, cameraWidth, cameraHeight,
                    3,
                    1,
                    1);
        }
        // Tracking is checked only on the local camera path once the in-call controls are showing.
        if (TextUtils.isEmpty(video_new_order_type)) {
            if (mHostCtrView.getVisibility() == View.VISIBLE) {
                disaposeFaceIs();
            }
        }
    }

    /**
     * Acts only when fuIsTracking differs from the stored value. A result of 0 shows the no-face
     * overlay and, if the local view had been enlarged and view 1 reports angle 0, swaps it back;
     * any other value hides the overlay and allows enlarging again. Example: stored 3, results 1,
     * 1, 0 hide the overlay, do nothing, then show it.
     */
    private void disaposeFaceIs() {
        final int isTracking = faceunity.fuIsTracking();
        if (isTracking != faceTrackingStatus) {
            if (isTracking == 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isShowFaceMyself) {
                            if (mRootView.getViewByIndex(1).getImageAngle() == 0) {
                                mRootView.swapVideoView(1, 0);
                            }
                        }
                        presentShowcaseView();
                        isShowFaceMyself = false;
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideShowcaseView();
                        isShowFaceMyself = true;
                    }
                });
            }
            // Stored on the GL thread at once, while the view changes above run later on the UI
            // thread.
            faceTrackingStatus = isTracking;
        }
    }

    /**
     * Shows the no-face overlay with its animation only if it is hidden and view 1 already has an
     * image height, so it does not appear before any video arrives.
     */
    private void presentShowcaseView() {
        if (souchat_noface_ll.getVisibility() == View.GONE &&
                mRootView.getViewByIndex(1).getImageHeight() != 0) {
            souchat_noface_ll.setAnimation(showBgAnimation);
            souchat_noface_ll.setVisibility(View.VISIBLE);
        }
    }

    private void hideShowcaseView() {
        if (souchat_noface_ll.getVisibility() == View.VISIBLE)
            souchat_noface_ll.setVisibility(View.GONE);

    }

    /**
     * Registers this activity for preview frames and the GL SurfaceTexture as the preview target,
     * then starts the preview; a texture error is printed and the preview is started anyway.
     */
    private void handleCameraStartPreview(SurfaceTexture surfaceTexture) {
        mCamera.setPreviewCallback(this);
        try {
            mCamera.setPreviewTexture(surfaceTexture);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mCamera.startPreview();
    }

    /**
     * Sets up the local camera path: an OpenGL ES 2.0 GLSurfaceView that renders only on request,
     * the main and effect-loading handlers, and the horizontal filter list whose selection sets
     * mFilterName.
     */
    private void onCreateFaceViedeo() {
        glSf = (GLSurfaceView) findViewById(R.id.av_root_glsv);//GLSurfaceView
        glSf.setEGLContextClientVersion(2);//选择OpenGL ES 2.0
        glRenderer = new GLRenderer();
        glSf.setRenderer(glRenderer);
        // Renders happen only when onPreviewFrame calls requestRender, one per accepted frame.
        glSf.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);//设置渲染器模式
        mMainHandler = new MainHandler(this);
        mCreateItemThread = new HandlerThread("CreateItemThread");
        mCreateItemThread.start();
        mCreateItemHandler = new CreateItemHandler(mCreateItemThread.getLooper(), context);
        filter_listview.setLayoutManager(new LinearLayoutManager
                (this, LinearLayoutManager.HORIZONTAL, false));
        mEffectRecyclerAdapter = new EffectAndFilterSelectAdapter(filter_listview, 1);

        mEffectRecyclerAdapter.setOnItemSelectedListener(new EffectAndFilterSelectAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                onFilterSelected(EffectAndFilterSelectAdapter.FILTERS_NAME[position]);
            }
        });
        filter_listview.setAdapter(mEffectRecyclerAdapter);
        // 100 of 100 gives a face shape level of 1.0.
        onFaceShapeLevelSelected(100, 100);
    }

    /**
     * Called from enterRoomComplete on the local camera path: installs the renderer manager and
     * switches the SDK to external capture, the mode in which disposeByte's
     * fillExternalCaptureFrame calls supply the outgoing video. The completion result is not
     * checked.
     */
    private void interceptGetVideo() {
        ILiveSDK.getInstance().getAVContext().setRenderMgr(GraphicRendererMgr.getInstance());
        ILiveSDK.getInstance().getAvVideoCtrl().enableExternalCapture(true, true, new AVVideoCtrl.EnableExternalCaptureCompleteCallback() {
            @Override
            protected void onComplete(boolean succ, int result) {
                super.onComplete(succ, result);
            }
        });
    }

    /**
     * seekbar监听
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        // Each move stores the bar position and sends it to the SDK after the 0-100 to 0-9
        // mapping; mBeautyBar drives beauty and any other bar drives whitening.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (seekBar == mBeautyBar) {
                mBeautyRate = progress;
                ILiveSDK.getInstance().getAvVideoCtrl().inputBeautyParam(getBeautyProgress(progress));
            } else {
                mWhiteRate = progress;
                ILiveSDK.getInstance().getAvVideoCtrl().inputWhiteningParam(getBeautyProgress(progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    /**
     * Ticks since startTimer began, compared with call_end_time and recording_time.
     */
    private int count = 0;

    /**
     * 记录视频通话时间
     */
    private Runnable updateTimerThread = new Runnable() {
        // Runs every second on the main thread and reposts itself, so it keeps running until a
        // stop path removes it. It advances the call clock, counts seconds for the 25-second
        // auto-close, and while the price is positive and the other side shows a face it advances
        // the billable seconds and refreshes the charge.
        public void run() {
            startTime++;
            video_time.setText(getStringTime(startTime));
            // canleTime advances only while view 0 or view 1 reports the visibility value 1; at
            // exactly 25 such seconds the order is closed through sikpInServiseOrder.
            if (1 == mRootView.getViewByIndex(0).getVisibility() ||
                    1 == mRootView.getViewByIndex(1).getVisibility()) {
                canleTime++;
                if (canleTime == 25) {
                    sikpInServiseOrder();
                }
            }
            // Example: with a positive price and the face shown for 90 ticks, showFaceTime is 90
            // and the label reads 00:01:30.
            if (souChatPrice > 0 && isShowFace) {
                showFaceTime++;
                updateRecordingTime(getStringTime(showFaceTime), showFaceTime);
            }
            customHandler.postDelayed(this, 1000);

        }

    };
    /**
     * Request code passed with the permission request in checkPermission.
     */
    private final int REQUEST_PHONE_PERMISSIONS = 0;

    //0 权限校验  并初始化相关参数
    void checkPermission() {
        // Two decimals for all money text; this must exist before updateRecordingTime runs.
        moneyFormat = new DecimalFormat("######0.00");
        List<String> lackedPermission = new ArrayList<String>();
        // Runtime checks exist only from API 23; below that nothing is requested here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!(checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                lackedPermission.add(android.Manifest.permission.CAMERA);
            }

            if (!(checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)) {
                lackedPermission.add(android.Manifest.permission.RECORD_AUDIO);
            }

            if (!(checkSelfPermission(android.Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED)) {
                lackedPermission.add(android.Manifest.permission.WAKE_LOCK);
            }

            if (!(checkSelfPermission(android.Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_GRANTED)) {
                lackedPermission.add(android.Manifest.permission.MODIFY_AUDIO_SETTINGS);
            }
            // All missing permissions are asked for in one request.
            if (lackedPermission.size() != 0) {
                String[] requestPermissions = new String[lackedPermission.size()];
                lackedPermission.toArray(requestPermissions);
                requestPermissions(requestPermissions, REQUEST_PHONE_PERMISSIONS);
            }
        }
    }

    /**
     * Created as a field on the UI thread, so its cases run on the main thread; returning false
     * lets Handler.handleMessage run as well after each case.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // The invite id arrives as the message object and is compared as a string.
                case TIMEOUT_INVITE:
                    Object invitedid = msg.obj;
                    String mmInvitedid = invitedid + "";
                    cancelInviteView(mmInvitedid);
                    break;
                // Second half of the chat throttle: 500 ms after a flush, doRefreshListView
                // flushes again or releases the lock.
                case REFRESH_LISTVIEW:
                    doRefreshListView();
                    break;
                case TASK_TIME_MESSAGE:
                    break;
                // Five-second join check. Once remote view 1 is visible, the in-call layout is
                // shown once, guarded by the controls still being hidden. Otherwise the count is
                // compared with the timeout in five-second units: with chat_default_cancle_time
                // 32, 32/5 is 6, so the sixth check, about 30 s in, cancels. The check is always
                // rescheduled, and because the count keeps rising the cancel fires only once.
                case UPDAT_JOIN_REVIEW:
                    default_cancle_time++;
                    AVVideoView avVideoView = mRootView.getViewByIndex(1);
                    if (avVideoView.getVisibility() == View.VISIBLE) {
                        if (mHostCtrView.getVisibility() == View.GONE) {
                            disposeJoinLiveView();
                        }
                        mHandler.removeMessages(UPDAT_JOIN_REVIEW);
                    } else {
                        // New-order mode tells the other side and leaves; the local camera path
                        // cancels the order with type "2" and is_system "1".
                        if (chat_default_cancle_time > 0 && chat_default_cancle_time /5 == default_cancle_time) {
                            if (!TextUtils.isEmpty(video_new_order_type)) {
                                mLiveHelper.sendGroupCmd(LiveHelper.CMD_EXIT_LIVE, "");
                                sikpInServiseOrder();
                            } else {
                                CancelOrderRequest("2", "1");
                            }
                        }
                        mHandler.removeMessages(UPDAT_JOIN_REVIEW);
                    }
                    // The pending message was removed just before, so exactly one check stays
                    // queued.
                    mHandler.sendEmptyMessageDelayed(UPDAT_JOIN_REVIEW, 5000);
                    break;

            }
            return false;
        }
    });


    /**
     * Dispatches every click registered with this activity; rapid repeat taps are dropped by the
     * double-click guard.
     */
    @Override
    public void onClick(View view) {
        //防止多次点击
        if (DensityUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.report_img:
                ShowReportDialog();
                break;
            // Hides the invite slot and sends a cancel-interaction command for it.
            case R.id.invite_view2:
                inviteView2.setVisibility(View.INVISIBLE);
                inviteView2.setTag("");
                mLiveHelper.sendGroupCmd(LiveHelper.CMD_MULTI_CANCEL_INTERACT, inviteView2.getTag() + "");
                break;
            case R.id.invite_view3:
                inviteView3.setVisibility(View.INVISIBLE);
                inviteView3.setTag("");
                mLiveHelper.sendGroupCmd(LiveHelper.CMD_MULTI_CANCEL_INTERACT, inviteView3.getTag() + "");
                break;
            case R.id.invite_view1:
                inviteView1.setVisibility(View.INVISIBLE);
                inviteView1.setTag("");
                mLiveHelper.sendGroupCmd(LiveHelper.CMD_MULTI_CANCEL_INTERACT, inviteView1.getTag() + "");
                break;
            // Sends the opposite of the current follow state; the button updates when the reply
            // arrives.
            case R.id.attention_btn:
                isFollowHttp(is_follow_show);
                break;
            case R.id.cancel_btn:
                if (null != reportPopupwindow) {
                    if (reportPopupwindow.isShowing()) {
                        reportPopupwindow.dismiss();
                        reportPopupwindow = null;
                    }
                }
                break;
            case R.id.beauty_img:
                openBeauty();
                break;
            case R.id.beauty_pendant:
                openPlay();
                break;
            case R.id.expression_image:
                openPlay();
                break;
            // SDK camera path only: opens the SDK beauty and whitening bars in a popup.
            case R.id.video_beauty_ll:
                PopupWindowShow();
                break;
            case R.id.video_creat_beauty_btn:
                openBeauty();
                break;
            case R.id.video_message_ll:
            case R.id.video_creat_message:
                inputMsgDialog();
                break;
            case R.id.video_creat_switch_cam:
                onCameraAlter();
                break;

            // Opens the red packet screen for this order; its result comes back to
            // onActivityResult under VIDEO_AVTIVITY.
            case R.id.video_creat_red_packet:
                Intent intent1 = new Intent(this, ARedEnvelopeActivity.class);
                intent1.putExtra("fans_id", MySelfInfo.getInstance().getFans_id());
                intent1.putExtra("order_id", videOrder);
                intent1.putExtra("name", CurLiveInfo.getHostName());
                intent1.putExtra("avatar", CurLiveInfo.getHostAvator());
                startActivityForResult(intent1, VIDEO_AVTIVITY);
                break;
            // SDK camera path only: toggles the SDK camera between ids 0 and 1; any other id is
            // left as it is.
            case R.id.video_switch_ll:
                switch (ILiveRoomManager.getInstance().getCurCameraId()) {
                    case 0:
                        ILiveRoomManager.getInstance().switchCamera(1);
                        break;
                    case 1:
                        ILiveRoomManager.getInstance().switchCamera(0);
                        break;
                }
                break;
            // Both end buttons go through a confirmation dialog first.
            case R.id.video_end_ll:
            case R.id.hang_img:
                DialogBalckAndOut();
                break;
            // Hang-up. If a recording is running it is stopped first, and the result arrives in
            // stopRecordCallback, which leads to disposeVideoResult and, because
            // isInitiativeQuiteRoom is set, to leaving the room. Otherwise the other side is told
            // at once, the red packet dialogs are closed and the order is ended.
            case R.id.hang_up_img:
                isInitiativeQuiteRoom = true;
                if (isRecording) {
                    isRecording = false;
                    mLiveHelper.stopRecord();
                    stopTimer();
                } else {
                    mLiveHelper.sendGroupCmd(LiveHelper.CMD_EXIT_LIVE, "");
                    if (null != ReceiverDialog) {
                        if (ReceiverDialog.isShowing()) {
                            ReceiverDialog.cancel();
                        }
                    }
                    if (null != SendDialog) {
                        if (SendDialog.isShowing()) {
                            SendDialog.cancel();
                        }
                    }
                    sikpInServiseOrder();
                }
                break;
            // Plays the open animation, adds its frame durations to duration, and only after that
            // delay shows the opened layout and asks the server to open the packet.
            case R.id.open_packet_img:
                open_packet_img.setImageResource(R.drawable.open_red_animation_drawable);
                animDrawable = (AnimationDrawable) open_packet_img.getDrawable();
                if (animDrawable != null) {
                    animDrawable.start();
                }
                for (int i = 0; i < animDrawable.getNumberOfFrames(); i++) {
                    duration += animDrawable.getDuration(i);
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        openPacket_rel.setVisibility(View.VISIBLE);
                        no_openPacket_rel.setVisibility(View.GONE);
                        requestOpenRedPacket();
                    }
                }, duration);

                break;
            // Opens the red packet record screen and closes the receive dialog.
            case R.id.look_wallet:
                startActivity(new Intent(context, RedBagRecordActivity.class));
                ReceiverDialog.cancel();
                break;
            case R.id.close_imgbtn:
                if (null != ReceiverDialog) {
                    if (ReceiverDialog.isShowing()) {
                        ReceiverDialog.cancel();
                    }
                }
                if (null != redPacketDialog) {
                    if (redPacketDialog.isShowing()) {
                        redPacketDialog.cancel();
                    }
                }
                break;
            case R.id.click_gone_beauty:
                goneBeautyView();
                break;
            case R.id.click_gone_play:
                goneBeautyView();
                break;
            // The five item buttons set the current item, light only its icon, show either the
            // filter list or the level row, and restore that item's saved level into the row.
            case R.id.big_eyes_view:
                beauty = 5;

                filter_image.setBackgroundResource(R.drawable.filter_off);
                buffing_image.setBackgroundResource(R.drawable.buffing_off);
                white_image.setBackgroundResource(R.drawable.white_off);
                small_face_image.setBackgroundResource(R.drawable.small_face_off);
                big_eyes_image.setBackgroundResource(R.drawable.big_eyes_on);

                filter_listview.setVisibility(View.GONE);
                level_ll.setVisibility(View.VISIBLE);
                beauty_text.setText("大眼");
                setLevelUi(bigeye_level);
                break;
            case R.id.buffing_view:
                beauty = 2;

                filter_image.setBackgroundResource(R.drawable.filter_off);
                buffing_image.setBackgroundResource(R.drawable.buffing_on);
                white_image.setBackgroundResource(R.drawable.white_off);
                small_face_image.setBackgroundResource(R.drawable.small_face_off);
                big_eyes_image.setBackgroundResource(R.drawable.big_eyes_off);

                filter_listview.setVisibility(View.GONE);
                level_ll.setVisibility(View.VISIBLE);
                beauty_text.setText("磨皮");
                setLevelUi(buffing_level);
                break;
            case R.id.white_view:
                beauty = 3;

                filter_image.setBackgroundResource(R.drawable.filter_off);
                buffing_image.setBackgroundResource(R.drawable.buffing_off);
                white_image.setBackgroundResource(R.drawable.white_on);
                small_face_image.setBackgroundResource(R.drawable.small_face_off);
                big_eyes_image.setBackgroundResource(R.drawable.big_eyes_off);


                filter_listview.setVisibility(View.GONE);
                level_ll.setVisibility(View.VISIBLE);
                beauty_text.setText("美白");
                setLevelUi(white_level);
                break;
            case R.id.small_face_view:
                beauty = 4;

                filter_image.setBackgroundResource(R.drawable.filter_off);
                buffing_image.setBackgroundResource(R.drawable.buffing_off);
                white_image.setBackgroundResource(R.drawable.white_off);
                small_face_image.setBackgroundResource(R.drawable.small_face_on);
                big_eyes_image.setBackgroundResource(R.drawable.big_eyes_off);

                filter_listview.setVisibility(View.GONE);
                level_ll.setVisibility(View.VISIBLE);
                beauty_text.setText("瘦脸");
                setLevelUi(small_level);
                break;
            case R.id.filter_view:
                beauty = 1;

                filter_image.setBackgroundResource(R.drawable.filter_on);
                buffing_image.setBackgroundResource(R.drawable.buffing_off);
                white_image.setBackgroundResource(R.drawable.white_off);
                small_face_image.setBackgroundResource(R.drawable.small_face_off);
                big_eyes_image.setBackgroundResource(R.drawable.big_eyes_off);

                filter_listview.setVisibility(View.VISIBLE);
                level_ll.setVisibility(View.GONE);
                beauty_text.setText("滤镜");
                break;
            // Level buttons apply to the current item: blur takes the level itself, the other
            // items take the level times 20 out of 100, so level five gives 1.0 and level two
            // gives 0.4. With the filter item (beauty 1) only the highlight moves.
            case R.id.level_five_circle:
                if (beauty == 2) {
                    onBlurLevelSelected(5);
                    buffing_level = 5;
                } else if (beauty == 3) {
                    onColorLevelSelected(100, 100);
                    white_level = 5;
                } else if (beauty == 4) {
                    onCheekThinSelected(100, 100);
                    small_level = 5;
                } else if (beauty == 5) {
                    onEnlargeEyeSelected(100, 100);
                    bigeye_level = 5;
                }
                setLevelUi(5);
                break;
            case R.id.level_four_circle:
                if (beauty == 2) {
                    onBlurLevelSelected(4);
                    buffing_level = 4;
                } else if (beauty == 3) {
                    onColorLevelSelected(80, 100);
                    white_level = 4;
                } else if (beauty == 4) {
                    onCheekThinSelected(80, 100);
                    small_level = 4;
                } else if (beauty == 5) {
                    onEnlargeEyeSelected(80, 100);
                    bigeye_level = 4;
                }
                setLevelUi(4);
                break;
            case R.id.level_three_circle:
                if (beauty == 2) {
                    onBlurLevelSelected(3);
                    buffing_level = 3;
                } else if (beauty == 3) {
                    onColorLevelSelected(60, 100);
                    white_level = 3;
                } else if (beauty == 4) {
                    onCheekThinSelected(60, 100);
                    small_level = 3;
                } else if (beauty == 5) {
                    onEnlargeEyeSelected(60, 100);
                    bigeye_level = 3;
                }
                setLevelUi(3);
                break;
            case R.id.level_two_circle:
                if (beauty == 2) {
                    onBlurLevelSelected(2);
                    buffing_level = 2;
                } else if (beauty == 3) {
                    onColorLevelSelected(40, 100);
                    white_level = 2;
                } else if (beauty == 4) {
                    onCheekThinSelected(40, 100);
                    small_level = 2;
                } else if (beauty == 5) {
                    onEnlargeEyeSelected(40, 100);
                    bigeye_level = 2;
                }
                setLevelUi(2);
                break;
            case R.id.level_one_circle:
                if (beauty == 2) {
                    onBlurLevelSelected(1);
                    buffing_level = 1;
                } else if (beauty == 3) {
                    onColorLevelSelected(20, 100);
                    white_level = 1;
                } else if (beauty == 4) {
                    onCheekThinSelected(20, 100);
                    small_level = 1;
                } else if (beauty == 5) {
                    onEnlargeEyeSelected(20, 100);
                    bigeye_level = 1;
                }
                setLevelUi(1);
                break;
            // Level zero sets the current item's value to 0.
            case R.id.level_null_circle:
                if (beauty == 2) {
                    onBlurLevelSelected(0);
                    buffing_level = 0;
                } else if (beauty == 3) {
                    onColorLevelSelected(0, 100);
                    white_level = 0;
                } else if (beauty == 4) {
                    onCheekThinSelected(0, 100);
                    small_level = 0;
                } else if (beauty == 5) {
                    onEnlargeEyeSelected(0, 100);
                    bigeye_level = 0;
                }
                setLevelUi(0);
                break;
            // Category taps light the icon and show the matching page; the pager's listener then
            // applies the same highlight again.
            case R.id.play_like_view:
                setPlayUi(0);
                souchat_play_viewpager.setCurrentItem(0);
                break;
            case R.id.play_hot_view:
                setPlayUi(1);
                souchat_play_viewpager.setCurrentItem(1);
                break;
            case R.id.play_new_view:
                setPlayUi(2);
                souchat_play_viewpager.setCurrentItem(2);
                break;
            case R.id.play_lovely_view:
                setPlayUi(3);
                souchat_play_viewpager.setCurrentItem(3);
                break;
            case R.id.play_laugh_view:
                setPlayUi(4);
                souchat_play_viewpager.setCurrentItem(4);
                break;
        }
    }

    /**
     * Swaps front and back camera on the local camera path. Frames are blocked, the camera is
     * released and the old buffer and frame count are cleared, the opposite facing is opened at
     * the current preview size, and the GL thread then makes a new SurfaceTexture and restarts the
     * preview.
     */
    private void onCameraAlter() {
        inCameraChange = true;
        releaseCamera();
        mCameraNV21Byte = null;
        mFrameId = 0;
        if (mCurrentCameraType == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            openCamera(Camera.CameraInfo.CAMERA_FACING_BACK, cameraWidth, cameraHeight);
        } else {
            openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, cameraWidth, cameraHeight);
        }
        glSf.queueEvent(new Runnable() {
            @Override
            public void run() {
                glRenderer.switchCameraSurfaceTexture();
            }
        });
        // Cleared as soon as the swap is queued; disposeByte still returns early until the new
        // camera supplies a buffer, because mCameraNV21Byte was cleared above.
        inCameraChange = false;
    }

    /**
     * Closes the beauty panel if it is open, otherwise the sticker panel; only one is closed per
     * call.
     */
    private void goneBeautyView() {
        if (is_open) {
            is_open = false;
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.souchat_bottom_view_close);
            bottom_beauty.startAnimation(animation);
            bottom_beauty.setVisibility(View.GONE);
        } else if (is_play) {
            is_play = false;
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.souchat_bottom_view_close);
            bottom_play.startAnimation(animation);
            bottom_play.setVisibility(View.GONE);
        }
    }

    /**
     * Slides the beauty panel up and restores the label of the current item; for the filter item
     * the label is left unchanged.
     */
    private void openBeauty() {
        is_open = true;
        bottom_beauty.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.souchat_bottom_view_anim);
        bottom_beauty.startAnimation(animation);
        if (beauty == 2) {
            beauty_text.setText("磨皮");
        } else if (beauty == 3) {
            beauty_text.setText("美白");
        } else if (beauty == 4) {
            beauty_text.setText("瘦脸");
        } else if (beauty == 5) {
            beauty_text.setText("大眼");
        }
    }

    /**
     * Slides the sticker panel up and marks it open for goneBeautyView.
     */
    private void openPlay() {
        is_play = true;
        bottom_play.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.souchat_bottom_view_anim);
        bottom_play.startAnimation(animation);
    }

    /**
     * Lights exactly one of the six circles for levels 0 to 5 and resets the rest; other values
     * change nothing.
     */
    private void setLevelUi(int level) {
        switch (level) {
            case 5:
                level_null_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_null_image.setBackgroundResource(R.drawable.noselect_off);
                level_one_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_one_text.setTextColor(Color.parseColor("#ffffff"));
                level_two_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_two_text.setTextColor(Color.parseColor("#ffffff"));
                level_three_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_three_text.setTextColor(Color.parseColor("#ffffff"));
                level_four_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_four_text.setTextColor(Color.parseColor("#ffffff"));
                level_five_circle.setBackgroundResource(R.drawable.beauty_level_orange);
                level_five_text.setTextColor(Color.parseColor("#000000"));
                break;
            case 4:
                level_null_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_null_image.setBackgroundResource(R.drawable.noselect_off);
                level_one_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_one_text.setTextColor(Color.parseColor("#ffffff"));
                level_two_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_two_text.setTextColor(Color.parseColor("#ffffff"));
                level_three_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_three_text.setTextColor(Color.parseColor("#ffffff"));
                level_four_circle.setBackgroundResource(R.drawable.beauty_level_orange);
                level_four_text.setTextColor(Color.parseColor("#000000"));
                level_five_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_five_text.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 3:
                level_null_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_null_image.setBackgroundResource(R.drawable.noselect_off);
                level_one_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_one_text.setTextColor(Color.parseColor("#ffffff"));
                level_two_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_two_text.setTextColor(Color.parseColor("#ffffff"));
                level_three_circle.setBackgroundResource(R.drawable.beauty_level_orange);
                level_three_text.setTextColor(Color.parseColor("#000000"));
                level_four_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_four_text.setTextColor(Color.parseColor("#ffffff"));
                level_five_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_five_text.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 2:
                level_null_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_null_image.setBackgroundResource(R.drawable.noselect_off);
                level_one_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_one_text.setTextColor(Color.parseColor("#ffffff"));
                level_two_circle.setBackgroundResource(R.drawable.beauty_level_orange);
                level_two_text.setTextColor(Color.parseColor("#000000"));
                level_three_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_three_text.setTextColor(Color.parseColor("#ffffff"));
                level_four_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_four_text.setTextColor(Color.parseColor("#ffffff"));
                level_five_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_five_text.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 1:
                level_null_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_null_image.setBackgroundResource(R.drawable.noselect_off);
                level_one_circle.setBackgroundResource(R.drawable.beauty_level_orange);
                level_one_text.setTextColor(Color.parseColor("#000000"));
                level_two_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_two_text.setTextColor(Color.parseColor("#ffffff"));
                level_three_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_three_text.setTextColor(Color.parseColor("#ffffff"));
                level_four_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_four_text.setTextColor(Color.parseColor("#ffffff"));
                level_five_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_five_text.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 0:
                level_null_circle.setBackgroundResource(R.drawable.beauty_level_orange);
                level_null_image.setBackgroundResource(R.drawable.noselect_on);
                level_one_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_one_text.setTextColor(Color.parseColor("#ffffff"));
                level_two_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_two_text.setTextColor(Color.parseColor("#ffffff"));
                level_three_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_three_text.setTextColor(Color.parseColor("#ffffff"));
                level_four_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_four_text.setTextColor(Color.parseColor("#ffffff"));
                level_five_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_five_text.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
    }

    /**
     * Lights exactly one of the five category icons for indexes 0 to 4; other values change
     * nothing.
     */
    private void setPlayUi(int index) {
        switch (index) {
            case 4:
                play_like_image.setBackgroundResource(R.drawable.play_like_off);
                play_hot_image.setBackgroundResource(R.drawable.play_hot_off);
                play_new_image.setBackgroundResource(R.drawable.play_new_off);
                play_lovely_image.setBackgroundResource(R.drawable.lovely_off);
                play_laugh_image.setBackgroundResource(R.drawable.luagh_on);
                break;
            case 3:
                play_like_image.setBackgroundResource(R.drawable.play_like_off);
                play_hot_image.setBackgroundResource(R.drawable.play_hot_off);
                play_new_image.setBackgroundResource(R.drawable.play_new_off);
                play_lovely_image.setBackgroundResource(R.drawable.lovely_on);
                play_laugh_image.setBackgroundResource(R.drawable.laugh_off);
                break;
            case 2:
                play_like_image.setBackgroundResource(R.drawable.play_like_off);
                play_hot_image.setBackgroundResource(R.drawable.play_hot_off);
                play_new_image.setBackgroundResource(R.drawable.play_new_on);
                play_lovely_image.setBackgroundResource(R.drawable.lovely_off);
                play_laugh_image.setBackgroundResource(R.drawable.laugh_off);
                break;
            case 1:
                play_like_image.setBackgroundResource(R.drawable.play_like_off);
                play_hot_image.setBackgroundResource(R.drawable.play_hot_on);
                play_new_image.setBackgroundResource(R.drawable.play_new_off);
                play_lovely_image.setBackgroundResource(R.drawable.lovely_off);
                play_laugh_image.setBackgroundResource(R.drawable.laugh_off);
                break;
            case 0:
                play_like_image.setBackgroundResource(R.drawable.play_like_on);
                play_hot_image.setBackgroundResource(R.drawable.play_hot_off);
                play_new_image.setBackgroundResource(R.drawable.play_new_off);
                play_lovely_image.setBackgroundResource(R.drawable.lovely_off);
                play_laugh_image.setBackgroundResource(R.drawable.laugh_off);
                break;
        }
    }

    /**
     * 显示举报弹框
     */
    private void ShowReportDialog() {
        // Builds the report popup once and reuses it until it is dismissed and nulled; the reason
        // list is taken as it is at build time. Width is the screen minus 30 dp and height is 370
        // dp.
        if (null == reportPopupwindow) {
            reportPopupwindow = new PopupWindow(context);
            reportView = this.getLayoutInflater().inflate(R.layout.report_layout_dialog, null);
            report_listview = (ListView) reportView.findViewById(R.id.report_listview);
            cancel_btn = (Button) reportView.findViewById(R.id.cancel_btn);
            reportListAdapter = new ReportListAdapter(context);
            report_listview.setAdapter(reportListAdapter);
            // reportList comes from ParserCheckOrderStatus, so reasons appear only after the order
            // status reply.
            reportListAdapter.setList(reportList);
            cancel_btn.setOnClickListener(this);
            report_listview.setOnItemClickListener(this);
            reportPopupwindow.setContentView(reportView);
            reportPopupwindow.setWidth(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 30));
            reportPopupwindow.setHeight(DensityUtil.dip2px(context, 370));
            reportPopupwindow.setBackgroundDrawable(new BitmapDrawable());
            reportPopupwindow.setAnimationStyle(R.style.PopuAnimation);
            reportPopupwindow.setOutsideTouchable(true);
            reportPopupwindow.setFocusable(true);
        }
        reportPopupwindow.showAtLocation(reportView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Any touch reaching the activity closes the report popup and drops it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (null != reportPopupwindow) {
            if (reportPopupwindow.isShowing()) {
                reportPopupwindow.dismiss();
                reportPopupwindow = null;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 红包状态
     */
    private void requestRedPacketStatus() {
        // Uses the entity stored by onRedPacketClick; the reply, handled under RED_PACKET_STATUS,
        // picks the dialog.
        OpenRedPacketHttp openRedPacketHttp = new OpenRedPacketHttp("https://api.example/Souchat/ChatUser/get_pack_status",
                this, RequestCode.RED_PACKET_STATUS, context);
        openRedPacketHttp.setPack_id(chatEntity.getPacket_id());
        openRedPacketHttp.post();
    }

    /**
     * 开启红包
     */
    private void requestOpenRedPacket() {
        // Sent after the open animation, for the same stored entity.
        OpenRedPacketHttp openRedPacketHttp = new OpenRedPacketHttp("https://api.example/Souchat/ChatUser/open_red_pack",
                this, RequestCode.OPEN_RED_PACKET, context);
        openRedPacketHttp.setOrder_id(videOrder);
        openRedPacketHttp.setPack_id(chatEntity.getPacket_id());
        openRedPacketHttp.post();
    }

    /**
     * A new popup is made each time, but it shows the one settings view inflated in initView, 110
     * dp tall at the bottom.
     */
    private void PopupWindowShow() {
        popUpWindow = new PopupWindow(this);
        popUpWindow.setContentView(view);
        popUpWindow.setAnimationStyle(R.style.PopuAnimation);
        popUpWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popUpWindow.setHeight(DensityUtil.dip2px(context, 110));
        popUpWindow.setBackgroundDrawable(new BitmapDrawable());
        popUpWindow.setOutsideTouchable(true);
        popUpWindow.setFocusable(true);
        popUpWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    /**
     * 红包弹框
     *
     * @param chatEntity
     */
    @Override
    public void onRedPacketClick(ChatEntity chatEntity, int position) {
        // Remembers the tapped packet and closes the input dialog; which dialog appears is decided
        // when the status reply arrives.
        this.chatEntity = chatEntity;
        if (null != inputMsgDialog) {
            if (inputMsgDialog.isShowing()) {
                inputMsgDialog.dismiss();
            }
        }
        requestRedPacketStatus();
    }

    /**
     * 拆开过状态
     */
    private void RedPacketIsOpen(final ChatEntity chatEntity) {
        // Sender's view of a packet: status "0" shows the amount with a waiting note, any other
        // status shows it as claimed.
        redPacketDialog = new Dialog(this, R.style.MyDialog);
        redPacketView = getLayoutInflater().inflate(R.layout.red_packet_dialog_isopen, null);
        redPacketDialog.setContentView(redPacketView);
        redPacketDialog.setCanceledOnTouchOutside(true);
        no_open_header = (RoundCornersImageView) redPacketView.findViewById(R.id.send_packet_img);
        no_open_header.setType(1);
        no_open_header.setRoundRadius(15);
        imageLoader.displayImage(chatEntity.getAvatar(), no_open_header, options);
        no_open_nickname = (TextView) redPacketView.findViewById(R.id.send_packet_tv);
        no_open_nickname.setText(CurLiveInfo.getHostName());
        close_btn = (ImageButton) redPacketView.findViewById(R.id.close_imgbtn);
        close_btn.setOnClickListener(this);
        no_open_content = (TextView) redPacketView.findViewById(R.id.no_open_content);
        no_open_content.setText(chatEntity.getPhrase());
        close_money_tv = (TextView) redPacketView.findViewById(R.id.close_money_tv);
        open_money_tv = (TextView) redPacketView.findViewById(R.id.send_money_tv);
        orange_tv = (TextView) redPacketView.findViewById(R.id.orange_tv);
        if ("0".equals(status)) {
            close_money_tv.setText("金额" + chatEntity.getContent() + "元，等待对方领取");
            open_money_tv.setText("");
            orange_tv.setText("");
        } else {
            close_money_tv.setText("");
            orange_tv.setText("红包已被对方领取");
            open_money_tv.setText(chatEntity.getContent() + "元");
        }

        redPacketDialog.show();
    }

    /**
     * Handles the red packet screen's results and the return from overlay settings; other request
     * codes are ignored.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (VIDEO_AVTIVITY == requestCode) {
            switch (resultCode) {
                case RED_PACKET_CODE:
                    if (data != null) {
                        //发送红包
                        phrase = data.getStringExtra("phrase");
                        money = data.getStringExtra("money");
                        // Drops a zero fraction only: "5.0" and "5.00" become "5", while "5.5" and
                        // "5.50" stay as they are.
                        if (money.contains(".")) {
                            String real_money = money.substring(money.indexOf(".") + 1, money.length());
                            if (!TextUtils.isEmpty(real_money) && (real_money.length() == 1 && "0".equals(real_money) || real_money.length() == 2 && "00".equals(real_money))) {
                                money = money.substring(0, money.indexOf("."));
                            }
                        }
                        pack_id = data.getStringExtra("pack_id");
                        // Shows the sent dialog, then sends
                        // "ReceiveARedEnvelope^^phrase^^money^^pack_id", which refreshText splits
                        // back into a packet row.
                        getsendARed();
                        sendMoneyMsg("ReceiveARedEnvelope^^" + phrase + "^^" + money + "^^" + pack_id);
                    }
                    break;
                case RECHARGE_CODE:
                    if (data != null) {
                        // A positive top-up raises account_price, which extends the payable time
                        // computed in updateRecordingTime.
                        double money_recharge = data.getDoubleExtra("money_recharge", 0);
                        if (money_recharge > 0) {
                            account_price += money_recharge;
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
                if (!Settings.canDrawOverlays(this)) {
                    cToast.toastShow(this, "权限授予失败，无法开启悬浮窗");
                } else {
                    startService(new Intent(LiveActivity.this, FloatWindowService.class));
                }
            }
        }
    }


    /**
     * 订单内本地发送红包消息
     */
    private void sendMoneyMsg(String lastUnread) {
        // Sends the text as a group message; if the element cannot be added, nothing is sent. On
        // success only red packet text is echoed into the chat list, labelled with the local
        // nickname for own messages or with the sender's profile nickname, falling back to the
        // sender id.
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(lastUnread);
        if (msg.addElement(elem) != 0) {
            return;
        }
        ILiveRoomManager.getInstance().sendGroupMessage(msg, new ILiveCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage data) {
                TIMTextElem elem = null;
                for (int i = 0; i < data.getElementCount(); ++i) {
                    elem = (TIMTextElem) data.getElement(0);
                    // Text without the red packet marker, such as RecordVideo commands, is sent
                    // but not added to the list.
                    if (elem.getText().contains("ReceiveARedEnvelope")) {
                        if (data.isSelf()) {
                            refreshText(elem.getText(), MySelfInfo.getInstance().getNickName());
                        } else {
                            TIMUserProfile profile1 = data.getSenderProfile();
                            String sendName = null;
                            if (null != profile1) {
                                sendName = profile1.getNickName();
                            } else {
                                sendName = data.getSender();
                            }
                            refreshText(elem.getText(), sendName);
                        }
                    }
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Toast.makeText(context, "send msg failed:" + module + "|" + errCode + "|" + errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns at once; a phrase has no further effect here.
     */
    @Override
    public void redPacket(String phrase) {
        if (TextUtils.isEmpty(phrase)) return;
    }

    /**
     * 判断录制视频是否需要监查
     */
    @Override
    public void reportRecordVideo(String callEnd_videOrder) {
        // Handles "RecordVideo^^seconds^^complaint id" from a group message. Fewer than three
        // parts or a non-numeric time is ignored. Example: "RecordVideo^^30^^77" sets
        // recording_time 30 and complaint_id "77" and, if nothing is recording, restarts the timer
        // with no delay.
        if (callEnd_videOrder.contains("RecordVideo")) {
            // The -1 limit keeps trailing empty fields, so "RecordVideo^^30^^" still yields three
            // parts with an empty complaint id.
            String[] array = callEnd_videOrder.split("\\^\\^", -1);
            if (array.length < 3) {
                return;
            }
            try {
                recording_time = Integer.parseInt(array[1]);
            } catch (NumberFormatException e) {
                return;
            }
            complaint_id = array[2];
            if (recording_time > 0 && !isRecording) {//判断是否可以录制
                stopTimer();
                // call_end_time is zeroed so only recording_time can stop this run, since count is
                // already 1 on the first tick.
                postDelayed = 0;
                call_end_time = 0;
                isRecording = false;
                startTimer();
            }
        }
    }

    /**
     * 发送红包的dialog
     */
    public void getsendARed() {
        // Replaces the shared static dialog with a new one on every send; its close image cancels
        // whatever dialog the field holds at that moment.
        SendDialog = new Dialog(this, R.style.MyDialog);
        SendDialog.setContentView(R.layout.send_ared_dialog);
        SendDialog.setCanceledOnTouchOutside(true);
        ImageView close_img = (ImageView) SendDialog.findViewById(R.id.ared_send_img_off);
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != SendDialog) {

                    SendDialog.cancel();
                }
            }
        });
        if (null != SendDialog) {
            SendDialog.show();
        }
    }

    /**
     * 接收红包的dialog
     */
    public void getReceiverARed(ChatEntity chatEntity) {
        // Receiver's dialog: both the opened and the unopened layouts are filled from the entity,
        // and status chooses which one is visible; the open button continues in onClick.
        phrase = chatEntity.getPhrase();
        money = chatEntity.getContent();
        ReceiverDialog = new Dialog(this, R.style.MyDialog);
        redPacketView = getLayoutInflater().inflate(R.layout.ared_receiver_dialog, null);
        ReceiverDialog.setContentView(redPacketView);
        ReceiverDialog.setCanceledOnTouchOutside(true);
        openPacket_rel = (RelativeLayout) redPacketView.findViewById(R.id.receive_rl);
        look_wallet = (TextView) redPacketView.findViewById(R.id.look_wallet);
        look_wallet.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        /**
         * 已经领取过
         */
        open_header = (RoundCornersImageView) redPacketView.findViewById(R.id.ared_receiver_open_header);
        open_header.setType(1);
        open_header.setRoundRadius(15);
        imageLoader.displayImage(chatEntity.getAvatar(), open_header, options);
        open_nickname = (TextView) redPacketView.findViewById(R.id.ared_receiver_open_from_name);
        open_nickname.setText(CurLiveInfo.getHostName());
        open_content = (TextView) redPacketView.findViewById(R.id.ared_receiver_open_from_content);
        open_content.setText(phrase);
        open_money = (TextView) redPacketView.findViewById(R.id.ared_receiver_open_from_money);
        open_money.setText(money);
        close_btn = (ImageButton) redPacketView.findViewById(R.id.close_imgbtn);
        no_openPacket_rel = (RelativeLayout) redPacketView.findViewById(R.id.no_open_rel);
        no_open_header = (RoundCornersImageView) redPacketView.findViewById(R.id.send_packet_img);
        no_open_header.setType(1);
        no_open_header.setRoundRadius(15);
        imageLoader.displayImage(chatEntity.getAvatar(), no_open_header, options);
        no_open_nickname = (TextView) redPacketView.findViewById(R.id.send_packet_tv);
        no_open_nickname.setText(CurLiveInfo.getHostName());
        no_open_content = (TextView) redPacketView.findViewById(R.id.no_open_from_content);
        no_open_content.setText(phrase);
        open_packet_img = (ImageView) redPacketView.findViewById(R.id.open_packet_img);
        open_packet_img.setOnClickListener(this);
        look_wallet.setOnClickListener(this);
        close_btn.setOnClickListener(this);
        if (status.equals("0")) {
            openPacket_rel.setVisibility(View.GONE);
            no_openPacket_rel.setVisibility(View.VISIBLE);
        } else {
            openPacket_rel.setVisibility(View.VISIBLE);
            no_openPacket_rel.setVisibility(View.GONE);
        }
        ReceiverDialog.show();
    }


    /**
     * 判断是否开始录制的
     *
     * @param success
     */
    @Override
    public void startRecordCallback(boolean success) {
        // The timer already set isRecording before asking; this overwrites it with the reported
        // outcome.
        if (success) {
            isRecording = true;
        } else {
            isRecording = false;
        }
    }

    /**
     * 提交录制视频的url
     *
     * @param code
     * @param mFileIdList
     */
    @Override
    public void stopRecordCallback(boolean code, List<String> mFileIdList, String mFileId) {
        // After a successful stop, the file id is saved with the complaint id when the list has at
        // least one entry, and the save reply leads to disposeVideoResult; a successful stop with
        // an empty list only clears the flag. A failed stop goes straight to disposeVideoResult.
        if (code) {//录制成功的
            isRecording = false;
            if (mFileIdList.size() > 0) {
                SaveRecordVideoHttp saveRecordVideoHttp = new SaveRecordVideoHttp("https://api.example/Souchat/ChatUser/save_talk_video",
                        this, RequestCode.RECORDVIDEO, context);
                saveRecordVideoHttp.setOrder_id(videOrder);
                saveRecordVideoHttp.setFileId(mFileId);
                saveRecordVideoHttp.setComplaint_id(complaint_id);
                saveRecordVideoHttp.post();
            }
        } else {
            disposeVideoResult();
        }
    }

    /**
     * Reuses one dialog but inflates new content each time; outside taps do not close it.
     */
    private void DialogBalckAndOut() {
        if (exitDialog == null) {
            exitDialog = new Dialog(this, R.style.MyDialog);
        }
        LinearLayout dialog = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.dialog_alert, null);
        exitDialog.getWindow().setContentView(dialog);
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.show();
        TextView textView = (TextView) exitDialog.findViewById(R.id.tvDialogContent);
        Button ok = (Button) exitDialog.findViewById(R.id.btnDialogOk);
        Button cancel = (Button) exitDialog.findViewById(R.id.btnDialogCancel);
        ok.setText("确定");
        cancel.setTextColor(getResources().getColor(R.color.title_orange));
        cancel.setText("取消");
        textView.setText(getResources().getString(R.string.video_order_our));
        ok.setOnClickListener(onClickVideoOrderOut);
        cancel.setOnClickListener(onClickVideoOrderOut);
    }

    /**
     * Cancel closes the dialog; OK leaves the room directly in new-order mode, or otherwise
     * cancels the order, whose reply or failure then leaves the room.
     */
    private View.OnClickListener onClickVideoOrderOut = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnDialogCancel:
                    exitDialog.dismiss();
                    break;
                case R.id.btnDialogOk:
                    if (!TextUtils.isEmpty(video_new_order_type)) {
                        mLiveHelper.sendGroupCmd(LiveHelper.CMD_EXIT_LIVE, "");
                        sikpInServiseOrder();
                    } else {
                        CancelOrderRequest(" 1", "0");
                    }
                    exitDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Any failure closes the progress dialog; a failed cancel or order-end request still leaves
     * the room.
     */
    @Override
    public void handleFailure(String json, RequestCode code) {
        mDialog.cancel();
        if (RequestCode.TALKORDER_DO_CACEL_ORDER == code || RequestCode.ACTION_ORDER_END == code) {
            mLiveHelper.startExitRoom();
        }
    }

    /**
     * Routes server replies by request code.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void handleResult(String json, RequestCode code) {
        //扣费之后解散房间
        if (code == RequestCode.ACTION_ORDER_END) {
            newsoulive_hit_text.stop();
            // A normal end after a call: not a rejection and connected, so quiteRoomComplete sends
            // the duration.
            isReject = false;
            isConnect = true;
            ParseResult(json);
        } else if (RequestCode.ACTION_BLACKLIST.equals(code)) {
            mDialog.cancel();
        } else if (RequestCode.CHECK_VIDEO_ORDER_STATUS.equals(code)) {
            newsoulive_hit_text.stop();
            ParserCheckOrderStatus(json);
        } else if (RequestCode.TALKORDER_DO_CACEL_ORDER.equals(code)) {
            newsoulive_hit_text.stop();
            // A cancel reports "cancelled" in the summary, unless a rejection was recorded
            // earlier.
            isConnect = false;
            ParseResult(json);
        } else if (RequestCode.RECORDVIDEO.equals(code)) {
            disposeVideoResult();
        } else if (RequestCode.TALKORDER_ACTION_FOLLOW.equals(code)) {
            ParserAttentionResult(json);
        } else if (RequestCode.RED_PACKET_STATUS == code) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONObject dateObject = jsonObject.optJSONObject("data");
                // Reads the packet status; a local nickname equal to the sender name opens the
                // sender dialog, any other the receive dialog.
                status = dateObject.optString("status");
                if (!MySelfInfo.getInstance().getNickName().equals(chatEntity.getSenderName())) {
                    getReceiverARed(chatEntity);
                } else {
                    RedPacketIsOpen(chatEntity);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (code == RequestCode.TALK_COMPLAINT) {//举报
            try {
                JSONObject jsonObject = new JSONObject(json);
                // Only rt 1 is handled; the desc text, complaint id and optional recording time
                // come from data.
                int rt = jsonObject.optInt("rt");
                if (rt == 1) {
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    String desc = dataObject.optString("desc");
                    complaint_id = dataObject.optString("complaint_id");
                    //重复举报没有recording_time
                    if (dataObject.has("recording_time")) {
                        // If nothing is recording, the timer restarts at once and a
                        // "RecordVideo^^seconds^^id" group message is sent, the format
                        // reportRecordVideo parses.
                        recording_time = dataObject.optInt("recording_time");
                        if (!isRecording) {
                            stopTimer();
                            sendMoneyMsg("RecordVideo^^" + recording_time + "^^" + complaint_id);
                            postDelayed = 0;
                            call_end_time = 0;
                            startTimer();
                        }
                    }
                    // Hang-up is disabled for 3 s after a complaint.
                    hangup_img.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            hangup_img.setEnabled(true);
                        }
                    }, 3 * 1000);
                    cToast.toastCenterShow(context, desc);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the call summary to the peer conversation. The message event is raised with the
     * message right away and with null once sending succeeds; the screen does not wait for the
     * send before clearing the "living" flag and finishing through clearOldData.
     */
    public void sendMessage(TIMMessage msg) {
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                Log.e("X3", code + desc);
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功
                MessageEvent.getInstance().onNewMessage(null);
            }
        });
        MessageEvent.getInstance().onNewMessage(msg);
        // With a non-empty return screen name, a refresh event is posted on EventBus for its
        // subscribers.
        if (!TextUtils.isEmpty(activityName)) {
            EventBus.getDefault().post(new FirstEvent("refreshMessage"));
        }
        if (getBaseContext() != null) {
            SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("living", false);
            editor.apply();
            clearOldData();
        }
    }

    /**
     * Called after a recording stops or is saved. If the local user hung up or the peer quit, the
     * exit continues now; otherwise only the timer delay is reset.
     */
    private void disposeVideoResult() {
        isRecording = false;
        if (isInitiativeQuiteRoom) {
            mLiveHelper.sendGroupCmd(LiveHelper.CMD_EXIT_LIVE, "");
            sikpInServiseOrder();
        } else {
            postDelayed = 0;
        }
    }

    /**
     * Opens the call summary only on the local camera path once the in-call controls are showing;
     * a call that never connected gets no summary screen.
     */
    private void sikpOverActivity() {
        if (TextUtils.isEmpty(video_new_order_type) && mHostCtrView.getVisibility() == View.VISIBLE) {
            Intent intent_over = new Intent();
            intent_over.setClass(this, VideoOverActivity.class);
            intent_over.putExtra("order_id", videOrder);
            startActivity(intent_over);
        }
    }

    /**
     * Each run resets count and schedules a daemon timer that first fires after postDelayed ms and
     * then every second. Ticks count on the timer thread and act on the UI thread: the first tick
     * starts a recording named with the order id plus five random digits, and it stops when count
     * reaches call_end_time or recording_time. Example: call_start_time 10 and call_end_time 60
     * start recording 10 s after isShowfollow and stop it about 69 s after.
     */
    private void startTimer() {
        count = 0;
        alertTimer = new Timer(true);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                count++;
                runOnUiThread(new Runnable() {
                            public void run() {
                                // isRecording is set before the start is confirmed, so later ticks
                                // do not start a second recording.
                                if (!isRecording) {
                                    isRecording = true;
                                    mLiveHelper.startRecord(videOrder + DataUtils.getRandomStringNumber(5));
                                }
                                if ((count == call_end_time || (count == recording_time)) && isRecording) {
                                    isRecording = false;
                                    mLiveHelper.stopRecord();
                                    stopTimer();
                                }
                            }
                        }
                );
            }
        };
        alertTimer.schedule(timerTask, postDelayed, 1000);
    }


    /**
     * Cancels and clears both the timer and its task; with nothing scheduled it does nothing.
     */
    private void stopTimer() {
        if (alertTimer != null) {
            alertTimer.cancel();
            alertTimer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }


    /**
     * Shows the server's message for status "2", then stops the call ticker and leaves the room. A
     * JSON error is printed and the room is not left.
     */
    private void ParseResult(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject dataObject = jsonObject.optJSONObject("data");
            String status = dataObject.optString("status");
            String msg = dataObject.optString("msg");
            if (TextUtils.equals(status, "2")) {
                cToast.toastCenterShow(context, msg, 3500);
            }
            customHandler.removeCallbacks(updateTimerThread);
            mLiveHelper.startExitRoom();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the order status reply: price per minute, balance, record times, top-up threshold
     * and system tip are read as strings and parsed, complaint reasons are rebuilt, and
     * isShowfollow then starts the call display.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void ParserCheckOrderStatus(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject dataObject = jsonObject.optJSONObject("data");
            //获取钱
            souChatPrice = Double.parseDouble(dataObject.optString("price"));
            account_price = Double.parseDouble(dataObject.optString("account_price"));
            call_end_time = Integer.parseInt(dataObject.optString("call_end_time"));
            call_start_time = Integer.parseInt(dataObject.optString("call_start_time"));
            next_has_money = Integer.parseInt(dataObject.optString("next_has_money"));
            dataObject.optString("house_uid");
            talk_system_tip = dataObject.optString("talk_system_tip");
            //举报内容
            reportList = new ArrayList<>();
            // Without a talk_complaint array the list stays empty, so the report popup shows no
            // reasons.
            if (dataObject.has("talk_complaint")) {
                JSONArray talk_complaint = dataObject.optJSONArray("talk_complaint");
                if (talk_complaint.length() > 0) {
                    for (int i = 0; i < talk_complaint.length(); i++) {
                        String complaint = talk_complaint.optString(i);
                        reportList.add(complaint);
                    }
                }
            }
            isShowfollow(is_follow_show);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void upMicVideoSussess(boolean isLocal) {
    }

    /**
     * Formats seconds as HH:MM:SS, so 3725 gives 01:02:05.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = (cnt % 3600) / 60;
        int sec = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, sec);
    }

    /**
     * Runs only when price, balance and threshold are all positive. limit is the balance over the
     * price per second: price 6 per minute and balance 30 give 0.1 per second and 300 s. At 295 s
     * the call is ended; at 300 minus next_has_money, say 180 s for 120, a top-up prompt shows 2
     * minutes and a balance of 12.00. Both checks use exact equality, so they fire only on those
     * ticks, and when next_has_money is 5 the end check wins.
     */
    private void updateRecordingTime(String showtime, int surplus_time) {
        if (souChatPrice > 0 && account_price > 0 && next_has_money > 0) {
            //余额可支付的秒数
            int limit = (int) (account_price / (souChatPrice / 60));
            if (surplus_time == (limit - 5)) {
                mLiveHelper.sendGroupCmd(LiveHelper.CMD_EXIT_LIVE, "");
                sikpInServiseOrder();
            } else if (surplus_time == (limit - next_has_money)) {
                //余额不足充值弹框
                mPersonBeingReportedAgainstPopuwindow = new PersonBeingReportedAgainstPopuwindow(context, this,
                        "元<br>不够" + next_has_money / 60 + "分钟聊天付费，请您及时充值",
                        "您的当前余额为：", moneyFormat.format(account_price - (souChatPrice / 60) * surplus_time));
                mPersonBeingReportedAgainstPopuwindow.getNotSufficientFundsPopuwindow();
            }
            // The charge shown is the price per second times billed seconds, so 0.1 × 90 gives
            // 9.00.
            count_time_tv.setText(showtime);
            count_money_tv.setText("支" + moneyFormat.format((souChatPrice / 60) * surplus_time) + "元");
            showMoneyUI();
        }
    }

    /**
     * 显示钱的动画
     */
    private void showMoneyUI() {
        // Fades the time and charge labels in only the first time, while both are still invisible.
        if (count_time_tv.getVisibility() == View.INVISIBLE && count_money_tv.getVisibility() == View.INVISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.number_right_left);
            count_time_tv.setTextColor(Color.parseColor("#D1D1D1"));
            count_time_tv.setVisibility(View.VISIBLE);
            count_time_tv.setAnimation(animation);
            count_money_tv.setTextColor(Color.parseColor("#D1D1D1"));
            count_money_tv.setVisibility(View.VISIBLE);
            count_money_tv.setAnimation(animation);
        }
    }


    /**
     * Only "0" and "1" change the flag; other values leave it as it was.
     */
    @Override
    public void isShowFace(String is_show_face) {
        if ("0".equals(is_show_face)) {
            isShowFace = false;
        } else if ("1".equals(is_show_face)) {
            isShowFace = true;
        }
    }

    /**
     * Resends the enter or exit command when its send failed; other commands are ignored.
     */
    @Override
    public void isMassageOnError(int cmd) {
        switch (cmd) {
            case LiveHelper.CMD_ENTER_LIVE:
                if (null != mLiveHelper) {
                    mLiveHelper.sendGroupCmd(LiveHelper.CMD_ENTER_LIVE, "");
                }
                break;
            case LiveHelper.CMD_EXIT_LIVE:
                if (null != mLiveHelper) {
                    mLiveHelper.sendGroupCmd(LiveHelper.CMD_EXIT_LIVE, "");
                }
                break;
        }
    }

    /**
     * Ends the order and leaves. Stored push entries are cleared and the call ticker is stopped.
     * New-order mode opens the in-service screen and leaves the room 500 ms later. Otherwise the
     * summary screen may open, and the room is left at once if the peer already quit, or else the
     * order is ended on the server first, whose reply or failure leaves the room.
     */
    private void sikpInServiseOrder() {
        Constant.pushInfoEntityList.clear();
        if (customHandler != null) {
            customHandler.removeCallbacks(updateTimerThread);
        }
        if (!TextUtils.isEmpty(video_new_order_type)) {
            Intent intent = new Intent();
            intent.setClass(context, InServiceActivity.class);
            Bundle budle = new Bundle();
            budle.putString("o_orderid", videOrder);
            intent.putExtras(budle);
            startActivity(intent);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mLiveHelper.startExitRoom();
                }
            }, 500);
        } else {
            sikpOverActivity();
            if (isQuiteRoomIKONW) {
                mLiveHelper.startExitRoom();
            } else {
                ActionOrderEnd();
            }
        }
    }

    /**
     * 是否关注界面, 并且判断
     */
    private void isShowfollow(String is_follow_show) {
        // Starts the in-call display; the parameter holds the follow state to show. A system tip,
        // if any, goes straight into the chat list without the throttle. On the local camera path
        // billing starts at zero and the one-second ticker starts; a positive call_start_time
        // schedules the recording timer that many seconds later.
        if (!TextUtils.isEmpty(talk_system_tip)) {
            ChatEntity entity = new ChatEntity();
            entity.setSenderName("系统消息：");
            entity.setType(2);
            entity.setContent(talk_system_tip);
            if (mListViewMsgItems.getVisibility() == View.GONE) {
                mListViewMsgItems.setVisibility(View.VISIBLE);
            }
            mArrayListChatEntity.add(entity);
            mChatMsgListAdapter.setListMessage(mArrayListChatEntity);
        }
        mFullControllerUi.setVisibility(View.VISIBLE);
        if (other_person_rel.getVisibility() == View.VISIBLE)
            other_person_rel.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(is_follow_show)) {
            if ("0".equals(is_follow_show)) {
                attention_btn.setBackgroundResource(R.drawable.add_attention_icon);
            } else if ("1".equals(is_follow_show)) {
                attention_btn.setBackgroundResource(R.drawable.cancel_attention_icon);
            }
        }
        other_name.setText(CurLiveInfo.getHostName());
        if (TextUtils.isEmpty(video_new_order_type)) {
            updateRecordingTime(getStringTime(0), 0);
            //开始计时
            customHandler.postDelayed(updateTimerThread, 1000);
        }
        // For example, call_start_time 15 gives a 15000 ms delay before the first timer tick.
        if (call_start_time > 0) {
            postDelayed = call_start_time * 1000;
            startTimer();
        }
    }

    /**
     * 关注成功时的提示动画
     */
    private void AemationAttentionHit() {
        // Shows the follow hint for 3 s.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.home_popup_gridview_enter);
        video_attention_hit.setAnimation(animation);
        video_attention_hit.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                video_attention_hit.setVisibility(View.GONE);
            }
        }, 3 * 1000);
    }

    /**
     * 关注是否成功
     */
    private void ParserAttentionResult(String json) {
        // The server's is_follow replaces the field, so the next tap sends its opposite; only a
        // follow ("1") shows the hint.
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject dataObject = jsonObject.optJSONObject("data");
            is_follow_show = dataObject.optString("is_follow");
            dataObject.optString("message");
            if ("0".equals(is_follow_show)) {
                attention_btn.setBackgroundResource(R.drawable.add_attention_icon);
            } else if ("1".equals(is_follow_show)) {
                AemationAttentionHit();
                attention_btn.setBackgroundResource(R.drawable.cancel_attention_icon);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pushStreamSucc(ILivePushRes data) {
        List<ILivePushUrl> urls = data.getUrls();
        int size = urls.size();
        if (size == 1) {
            urls.get(0).getUrl();
        } else if (size == 2) {
            urls.get(0).getUrl();
            urls.get(1).getUrl();
        }
    }

    @Override
    public void stopStreamSucc() {
    }

    /**
     * On success the "living" flag is set in the "data" preferences; on the local camera path
     * views 1 and 0 are swapped, external capture is turned on and the chat push is sent. A
     * failure is not handled here.
     */
    @Override
    public void enterRoomComplete(int id_status, boolean isSucc) {
        if (isSucc) {
            inviteView1.setVisibility(View.INVISIBLE);
            mRootView.getViewByIndex(0).getVisibility();
            SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
            editor.putBoolean("living", true);
            editor.apply();
            if (TextUtils.isEmpty(video_new_order_type)) {
                mRootView.swapVideoView(1, 0);
                interceptGetVideo();
                sendChatPush();
            }
        }
    }

    /**
     * On the local camera path the server is told and the screen finishes; in new-order mode the
     * order flow in sikpInServiseOrder takes over.
     */
    @Override
    public void CreateRoomFial() {
        if (TextUtils.isEmpty(video_new_order_type)) {
            dataActionRoomFail();
            gobackBasefragment();
        } else {
            sikpInServiseOrder();
        }
    }

    /**
     * Tears down ILVLiveManager and finishes the screen.
     */
    private void gobackBasefragment() {
        if (mLiveHelper == null) {
            mLiveHelper.onDestory();
        }
        ILVLiveManager.getInstance().onDestory();
        finish();
    }

    /**
     * Called after the room is left. A rejection only clears "living" and finishes; with is_open
     * "1" a summary message is sent, its duration built from startTime, and sendMessage then
     * clears and finishes; otherwise "living" is cleared and the screen finishes.
     */
    @Override
    public void quiteRoomComplete(int id_status, boolean succ, LiveInfoJson liveinfo) {
        if (isReject) {
            if (getBaseContext() != null) {
                SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
                editor.putBoolean("living", false);
                editor.apply();
                clearOldData();
            }
        } else if (TextUtils.equals(HomeJsonResultUtils.is_open, "1")) {
            CustomMessage message;
            if (isConnect) {
                // Example: 3725 s gives 62 minutes, so 1 hour, 2 minutes and 5 seconds,
                // "01:02:05"; 125 s gives "02:05" with no hour part.
                int sec = startTime % 60;
                int totalMin = startTime / 60;
                int hour = totalMin / 60;
                int min = totalMin % 60;
                String time = hour > 0
                        ? String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, sec)
                        : String.format(Locale.CHINA, "%02d:%02d", min, sec);
                message = new CustomMessage(CustomMessage.Type.VIDEO, "视频时长  " + time);
            } else {
                message = new CustomMessage(CustomMessage.Type.VIDEO, "已取消");
            }
            sendMessage(message.getMessage());
        } else if (getBaseContext() != null) {
            SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
            editor.putBoolean("living", false);
            editor.apply();
            clearOldData();
        }
    }

    /**
     * If a refresh is still inside its 500 ms window, the list is only marked dirty; the video
     * views are still cleared and the screen still finishes.
     */
    private void clearOldData() {
        if (mArrayListChatEntity != null) {
            mArrayListChatEntity.clear();
        }
        // Setting the flag makes the refresh push the emptied list, plus any staged entries, to
        // the adapter.
        mBoolNeedRefresh = true;
        if (!mBoolRefreshLock) {
            doRefreshListView();
        }
        mRootView.clearUserView();
        gobackBasefragment();
    }

    /**
     * Switches from calling to the call: hides the calling UI, shows the in-call controls, swaps
     * views 0 and 1 and stops the hints. isReject is set here and cleared only by the order-end
     * reply, so leaving the room without that reply finishes with no summary message. The local
     * camera path then loads the order status; new-order mode starts the display at once.
     */
    private void disposeJoinLiveView() {
        view_bg.setVisibility(View.GONE);
        other_person_rel.setVisibility(View.GONE);
        no_connect_rel.setVisibility(View.GONE);
        mHostCtrView.setVisibility(View.VISIBLE);
        mRootView.swapVideoView(0, 1);
        inviteView1.setTag(0);
        smallwindow.setVisibility(View.GONE);
        newsoulive_hit_ll.setVisibility(View.GONE);
        newsoulive_hit_text.stop();
        isReject = true;
        if (TextUtils.isEmpty(video_new_order_type)) {
            CheckVideoOrderStatus();
        } else {
            isShowfollow(is_follow_show);
        }
    }

    /**
     * Called when the other side joins; the no-face overlay is tried first, then the in-call
     * layout is shown.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public boolean showInviteView(String id) {
        presentShowcaseView();
        disposeJoinLiveView();
        return true;
    }

    @Override
    public void hideInviteDialog() {
    }

    @Override
    public void showInviteDialog(String id) {
    }

    /**
     * Hides invite view 1 whenever it has a tag and is visible, and views 2 and 3 only when their
     * tag equals the given id.
     */
    @Override
    public void cancelInviteView(String id) {
        if (inviteView1.getTag() != null) {
            inviteView1.getTag().equals(id);
            if (inviteView1.getVisibility() == View.VISIBLE) {
                inviteView1.setVisibility(View.INVISIBLE);
                inviteView1.setTag("");
            }
        }
        if (inviteView2 != null) {
            if (inviteView2.getTag() != null) {
                if (inviteView2.getTag().equals(id)) {
                    if (inviteView2.getVisibility() == View.VISIBLE) {
                        inviteView2.setVisibility(View.INVISIBLE);
                        inviteView2.setTag("");
                    }
                }
            }
        }
        if (inviteView3 != null) {
            if (inviteView3.getTag() != null) {
                if (inviteView3.getTag().equals(id)) {
                    if (inviteView3.getVisibility() == View.VISIBLE) {
                        inviteView3.setVisibility(View.INVISIBLE);
                        inviteView3.setTag("");
                    }
                }
            }
        }

    }

    /**
     * For a non-host the member video is taken down first; then the cancel command is sent, the
     * user's view is closed and the controls come back.
     */
    @Override
    public void cancelMemberView(String id) {
        if (MySelfInfo.getInstance().getIdStatus() != 1) {
            mLiveHelper.downMemberVideo();
        }
        mLiveHelper.sendGroupCmd(LiveHelper.CMD_MULTI_CANCEL_INTERACT, id);
        mRootView.closeUserView(id, 1, true);
        backToNormalCtrlView();
    }

    /**
     * Makes the current host the background id again and shows the controls.
     */
    private void backToNormalCtrlView() {
        backGroundId = CurLiveInfo.getHostID();
        mHostCtrView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hostLeave(String id, String name) {
    }

    @Override
    public void hostBack(String id, String name) {
    }

    @Override
    public void memberJoin(String id, String name) {
    }

    /**
     * On the local camera path during the call, the exit starts at once; while still calling, or
     * in new-order mode, a dialog must be confirmed first.
     */
    @Override
    public void memberQuit(String id, String name) {
        if (TextUtils.isEmpty(video_new_order_type)) {
            if (mHostCtrView.getVisibility() == View.VISIBLE) {
                quiteVideoMethod();
            } else {
                quitVideoRoom();
            }
        } else {
            quitVideoRoom();
        }
    }

    /**
     * 退出视频房间的方法
     */
    private void quitVideoRoom() {
        // Reuses one dialog that cannot be dismissed by back or outside taps; its button closes it
        // and runs quiteVideoMethod.
        if (null == quitDialog) {
            quitDialog = new Dialog(context, R.style.MyDialog);
        }
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        quitDialog.setContentView(R.layout.dialog_alert1);
        quitDialog.setCanceledOnTouchOutside(false);
        quitDialog.setCancelable(false);
        TextView tv1 = (TextView) quitDialog.findViewById(R.id.tvDialogContent);
        TextView tv2 = (TextView) quitDialog.findViewById(R.id.tvDialogContent1);
        TextView tv4 = (TextView) quitDialog.findViewById(R.id.btnDialogOk);
        tv1.setVisibility(View.GONE);
        tv2.setText("对方退出视频聊天");
        tv4.setText("我知道了");
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quitDialog != null) {
                    quitDialog.dismiss();
                }
                quiteVideoMethod();
            }
        });
        quitDialog.show();
    }


    /**
     * Leaves after the peer quit. The ticker stops and the red packet screens close. If recording,
     * both exit flags are set and the stop result later reaches sikpInServiseOrder, which then
     * leaves without ending the order on the server. Otherwise the next screen opens directly and
     * the room is left.
     */
    private void quiteVideoMethod() {
        if (null != customHandler) {
            customHandler.removeCallbacks(updateTimerThread);
        }
        if (null != ARedEnvelopeActivity.mActivity) {
            ARedEnvelopeActivity.mActivity.finish();
        }
        if (null != RedBagRecordActivity.mActivity) {
            RedBagRecordActivity.mActivity.finish();
        }
        if (isRecording) {
            isInitiativeQuiteRoom = true;
            isQuiteRoomIKONW = true;
            isRecording = false;
            mLiveHelper.stopRecord();
            stopTimer();
        } else {
            if (!TextUtils.isEmpty(video_new_order_type)) {
                Intent intent = new Intent();
                intent.setClass(context, InServiceActivity.class);
                Bundle budle = new Bundle();
                budle.putString("o_orderid", videOrder);
                intent.putExtras(budle);
                startActivity(intent);
            } else {
                sikpOverActivity();
            }
            mLiveHelper.startExitRoom();
        }
    }

    /**
     * Splits red packet text into phrase, amount and packet id: "ReceiveARedEnvelope^^Hi^^5^^p1"
     * gives a type 1 row with content "5", phrase "Hi" and packet id "p1". Any other text, or
     * packet text with fewer than four parts, becomes a plain type 0 row.
     */
    @Override
    public void refreshText(String text, String name) {
        if (text == null)
            return;
        String[] array = text.contains("ReceiveARedEnvelope") ? text.split("\\^\\^", -1) : null;
        if (array != null && array.length >= 4) {
            String packetPhrase = array[1];
            refreshTextListView(name, array[2], packetPhrase, array[3], 1);
        } else {
            refreshTextListView(name, text, "", "", 0);
        }
    }

    /**
     * For id status 1, restores the normal controls when the background id differs from the host
     * and matches the refreshed id.
     */
    @Override
    public void refreshUI(String id) {
        if (MySelfInfo.getInstance().getIdStatus() == 1) {
            if (!backGroundId.equals(CurLiveInfo.getHostID())) {
                if (backGroundId.equals(id)) {
                    backToNormalCtrlView();
                }
            }
        }
    }

    @Override
    public void refreshThumbUp() {
    }

    /**
     * Opens the chat input at full screen width.
     */
    private void inputMsgDialog() {
        inputMsgDialog = new InputTextMsgDialog(this, R.style.inputdialog, this);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = inputMsgDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); //宽度设置为屏幕的宽度
        inputMsgDialog.getWindow().setAttributes(p);     //设置生效
        inputMsgDialog.setCancelable(true);
        inputMsgDialog.show();
    }


    /**
     * 刷新聊天界面
     */
    public void refreshTextListView(String name, String text, String phrase, String temp, int Type) {
        // Builds a row: a name equal to the local nickname counts as an own message with the local
        // avatar, any other as the host's. Packet rows keep the given name; text rows get a fixed
        // self label or the host name followed by a colon.
        ChatEntity entity = new ChatEntity();
        if (name.equals(MySelfInfo.getInstance().getNickName())) {
            if (Type == 1) {
                entity.setSenderName(name);
            } else {
                entity.setSenderName("我:");
            }
            entity.setAvatar(MySelfInfo.getInstance().getAvatar());
        } else {
            if (Type == 1) {
                entity.setSenderName(name);
            } else {
                entity.setSenderName(CurLiveInfo.getHostName() + ":");
            }
            entity.setAvatar(CurLiveInfo.getHostAvator());
        }
        entity.setPhrase(phrase);
        entity.setType(Type);
        entity.setPacket_id(temp);
        entity.setContent(text);
        notifyRefreshListView(entity);
        if (mListViewMsgItems.getVisibility() == View.GONE) {
            mListViewMsgItems.setVisibility(View.VISIBLE);
        }
        // Jumps to position 0 once the list has more than one row.
        if (mListViewMsgItems.getCount() > 1)
            mListViewMsgItems.setSelection(0);
    }

    /**
     * Stages the entry and flushes at once unless a refresh window is open; in that case the
     * REFRESH_LISTVIEW tick flushes it.
     */
    private void notifyRefreshListView(ChatEntity entity) {
        mBoolNeedRefresh = true;
        mTmpChatList.add(entity);
        if (mBoolRefreshLock)
            return;
        doRefreshListView();
    }


    /**
     * Example: rows arriving at 0, 100 and 300 ms: the first is shown at once and sets the lock;
     * the other two are staged; about 500 ms later both are shown and the lock renews; at about
     * 1000 ms nothing is pending and the lock is released.
     */
    private void doRefreshListView() {
        if (mBoolNeedRefresh) {
            mBoolRefreshLock = true;
            mBoolNeedRefresh = false;
            mArrayListChatEntity.addAll(mTmpChatList);
            mTmpChatList.clear();
            mChatMsgListAdapter.setListMessage(mArrayListChatEntity);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(REFRESH_LISTVIEW);
                }
            }, 500);
        } else {
            mBoolRefreshLock = false;
        }
    }


    /**
     * Returns false for every key without calling the superclass, so the activity's own key-down
     * handling is skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
