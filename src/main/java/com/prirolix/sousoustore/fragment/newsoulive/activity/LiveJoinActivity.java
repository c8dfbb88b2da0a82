/*
 * Runs the joining side of a paid one-to-one video call in a live room. LiveHelper enters and
 * leaves the room, red-packet texts go through the room group, and HTTP requests settle the order.
 * In the older flow, where video_new_order_type is empty, this activity's own Camera feeds NV21
 * frames through faceunity beauty and sticker items on the GL thread into the SDK's external
 * capture. In that flow billing counts seconds only while a face is tracked. The newer flow hands
 * the end of the call to InServiceActivity, and a complaint starts a Timer-driven recording that a
 * hang-up waits for.
 */
package com.prirolix.sousoustore.fragment.newsoulive.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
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
import android.support.v4.view.PagerAdapter;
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
import android.view.ViewGroup;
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
import com.prirolix.sousoustore.http.params.ActionCreateRoomFail;
import com.prirolix.sousoustore.http.params.ActionOrderEndHttp;
import com.prirolix.sousoustore.http.params.ActionTalkPaidHttp;
import com.prirolix.sousoustore.http.params.CancelSouChatHttp;
import com.prirolix.sousoustore.http.params.FocusOnHttp;
import com.prirolix.sousoustore.http.params.OpenRedPacketHttp;
import com.prirolix.sousoustore.http.params.PhoneHttp;
import com.prirolix.sousoustore.http.params.SaveRecordVideoHttp;
import com.prirolix.sousoustore.http.params.SouchatComplaintHttp;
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
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.view.RoundCornersImageView;
import com.prirolix.sousoustore.view.customviews.InputTextMsgDialogJoin;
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
import com.tencent.ilivesdk.tools.quality.ILiveQualityData;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 助力直播
 */

public class LiveJoinActivity extends BaseNewActivity implements LiveView, View.OnClickListener, ChatMsgListAdapter.OnRedPacketIsOpenListener, AdapterView.OnItemClickListener, Camera.PreviewCallback {


    /**
     * Request code for the red-packet sender screen. onActivityResult acts only when this request
     * comes back with RED_PACKET_CODE as its result code and with non-null data.
     */
    public static final int VIDEO_AVTIVITY = 1;
    public static final int RED_PACKET_CODE = 2;
    public static boolean isShowWindow;
    private ArrayList<HashMap<String, String>> list;
    private View view;
    private TextView other_person_tv;
    private String backGroundId;
    private LiveHelper mLiveHelper;
    private ListView mListViewMsgItems;
    private ArrayList<ChatEntity> mArrayListChatEntity;
    private ChatMsgListAdapter mChatMsgListAdapter;//直播消息内容适配器
    private SeekBar mBeautyBar;
    private SeekBar whiteningBar;
    private int mBeautyRate;
    /**
     * Static, so other code can reach the video container. updateTimerThread reads its views 0 and
     * 1 every second, so it must be bound in initView before isShowfollow first posts that tick.
     */
    public static AVRootView mRootView;
    private RelativeLayout other_person_rel;
    private TextView talk_address_tv;
    private RoundCornersImageView souchat_avatar_img;
    private ImageView beauty_img, hang_img;
    private ImageView beauty_pendant;//美颜 挂件
    private ImageView expression_img;//表情
    private ImageView hangup_img;//挂断
    private LinearLayout recommend_rel;
    private RelativeLayout bottom_order_rel, mHostCtrView, look_for_rel, no_connect_rel;
    private RelativeLayout souchat_video_rel;
    private PopupWindow popUpWindow;
    private int mWhiteRate;
    private View smallwindow;
    private TextView other_name, count_money_tv, count_time_tv;
    private TIMConversation conversation;
    private ImageButton close_btn, attention_btn;

    private ImageView report_img, video_switch_ll, video_beauty_ll, video_end_ll, video_creat_beauty_btn, video_creat_message, video_message_ll, video_creat_switch_cam, video_creat_red_packet;
    private TextView video_time, video_attention_hit;
    /**
     * 控制
     **/
    private FrameLayout mFullControllerUi;
    private ImageView open_packet_img;
    /**
     * popuwindow
     */
    private PersonBeingReportedAgainstPopuwindow mPersonBeingReportedAgainstPopuwindow;
    /**
     * 虚拟键盘dialog
     */
    private InputTextMsgDialogJoin inputMsgDialog;
    private RelativeLayout openPacket_rel;
    /**
     * Follow state as a string: "0" means not followed and "1" means followed. It starts from the
     * intent, isFollowHttp requests the opposite value, and ParserAttentionResult replaces it with
     * whatever the server returns.
     */
    private String is_follow_show = "0";
    private ArrayList<String> reportList;
    private ReportListAdapter reportListAdapter;
    private RelativeLayout no_openPacket_rel;//区别显示样式（开和未开）
    private TextView no_open_nickname, no_open_content, close_money_tv, open_money_tv, orange_tv;//显示抢包截图
    private RoundCornersImageView no_open_header;//头像头框
    /**
     * Set from the RED_PACKET_STATUS response before either red-packet dialog is built. "0" shows
     * the unopened layout in getReceiverARed and the waiting text in RedPacketIsOpen.
     */
    private String status = "0";//0  未开启   1 已开启
    private String videOrder;
    private PopupWindow reportPopupwindow;
    private View reportView;
    private Button cancel_btn;
    private ListView report_listview;
    private RoundCornersImageView open_header;//头像头框
    private TextView open_nickname, open_content, open_money, look_wallet;//显示抢包截图
    private View redPacketView;
    private String talk_address;
    private Dialog redPacketDialog;
    private Dialog ReceiverDialog;
    private String phrase, money;//phase  口号   money  红包金额
    private Dialog exitDialog;
    private ChatEntity chatEntity;//红包的消息
    private String pack_id; //红包编号，作为红包唯一凭证
    private String signTimeMax;
    /**
     * Static, so every instance of this activity shares it. initView creates one only if none
     * exists, and getsendARed replaces it with a fresh dialog each time a packet is sent.
     */
    private static Dialog SendDialog;
    private String priceSign; //报价内容
    private String talk_system_tip;//系统提示语
    /**
     * Whole seconds from the intent. A value above 0 makes isShowfollow start the recording timer
     * after call_start_time * 1000 ms. call_end_time is the tick count at which that timer stops
     * recording.
     */
    private int call_start_time;//开始时间
    private int call_end_time;//结束时间
    /**
     * Initial delay in milliseconds handed to Timer.schedule in startTimer. With 0 the first tick
     * runs at once.
     */
    private int postDelayed = 0;//开始录屏时间倒计时
    private String complaint_id = "";//投诉单ID
    /**
     * Recording length in timer ticks (seconds), taken from a complaint response or from a peer's
     * RecordVideo message. The timer stops recording when count reaches it.
     */
    private int recording_time = 0;//录屏时间
    private String tencent_account = "";//对方的腾讯云账号
    private boolean peerIsopen = false;//是否向对方发送通话时长消息
    private boolean isRecording = false;//是不是在录屏
    private final int REQUEST_PHONE_PERMISSIONS = 0;
    /**
     * Set only in quiteVideoMethod while a recording is running. sikpInServiseOrder then calls
     * startExitRoom directly instead of posting the order-end request.
     */
    private boolean isQuiteRoomIKONW = false;//对方是否已退出房间
    /**
     * When true, disposeVideoResult goes on into sikpInServiseOrder once a recording has finished;
     * when false it only clears postDelayed. The hang-up button and quiteVideoMethod set it.
     */
    private boolean isInitiativeQuiteRoom;//是否是由于人主动退出房间导致的挂断通话
    /**
     * Parsed from the intent only when all three billing extras are present, otherwise 0, which
     * turns billing off in updateTimerThread. An opened red packet adds its amount to it.
     */
    private double account_price;//账户余额
    private Handler customHandler = new Handler();
    private RelativeLayout bottom_play, bottom_beauty;
    private ViewPager souchat_play_viewpager;
    private ImageView level_null_image;
    private RelativeLayout play_like_view, play_hot_view, play_new_view, play_lovely_view, play_laugh_view;
    private ImageView play_like_image, play_hot_image, play_new_image, play_lovely_image, play_laugh_image;
    private RelativeLayout level_null_circle, level_one_circle, level_two_circle, level_three_circle, level_four_circle, level_five_circle;
    private TextView level_one_text, level_two_text, level_three_text, level_four_text, level_five_text;
    private RecyclerView filter_listview;
    private LinearLayout click_beauty, level_ll, click_gone_beauty, click_gone_play;
    private ImageView expression_image, filter_image, buffing_image, white_image, small_face_image, big_eyes_image;
    private RelativeLayout filter_view, buffing_view, white_view, small_face_view, big_eyes_view;
    private TextView beauty_text;
    /**
     * Rate that updateRecordingTime and endMoneyPost divide by 60 and multiply by elapsed seconds,
     * so 6.0 over 90 seconds gives 9.00. Zero hides the money labels, and the end paths then skip
     * the paid request.
     */
    private double souChatPrice;//搜聊价格
    private int currentSDKVersion = android.os.Build.VERSION.SDK_INT;//获取系统当前版本
    /**
     * Third billing gate in updateTimerThread; showFaceTime advances only while this is positive.
     */
    private int next_has_money;
    /**
     * Selects the flow. Empty or null runs the older flow with its own camera, beauty rendering
     * and billing. Any other value hands the end of the call to InServiceActivity, and "1" also
     * swaps in the newer bottom bar in initView.
     */
    private String video_new_order_type;//是否走新的通话UI界面
    private int beauty = 1;//美颜的状态栏    1 滤镜   2 磨皮  3 美白  4 瘦脸  5 大眼
    private int filter = 1;//滤镜的全局变量
    private int buffing_level = 1;//磨皮等级
    private int white_level = 1;//美白等级
    private int small_level = 1;//瘦脸等级
    private int bigeye_level = 1;//大眼等级
    private boolean is_open = false;//是否 打开美颜
    private boolean is_play = false;//是否 打开道具
    private Animation showBgAnimation;
    private AnimationDrawable animDrawable;
    /**
     * Sum of the open animation's frame times in ms. It is used as the delay before the opened
     * layout shows and before the open request is posted.
     */
    private int duration = 0;//开红包动画时长
    private DecimalFormat dfa;
    private TextView inviteView1, inviteView2, inviteView3;
    private ViewPager mViewPager;
    private EffectAndFilterSelectAdapter mEffectRecyclerAdapter;
    /**
     * Set by ParseResult once an end or cancel response has arrived. quiteRoomComplete sends the
     * call length to the peer only when this and peerIsopen are both true.
     */
    private boolean isExitRoom = false;

    /**
     * Handles returned by faceunity.fuCreateItemFromPackage, where 0 means no item. Static, so
     * they outlive a single instance of this activity.
     */
    static int mFacebeautyItem = 0;//美颜道具
    static int mEffectItem = 0;//贴纸道具

    /**
     * The array holds copies of the two int values taken at class load, not references to the
     * fields. Every later change therefore writes both the field and its slot: slot 0 is the
     * beauty item, slot 1 the sticker. fuRenderToNV21Image receives this array.
     */
    static int[] itemsArray = {mFacebeautyItem, mEffectItem};

    // 记录美颜道具参数
    static float mFacebeautyColorLevel = 0.6f;
    /**
     * Blur strength sent as blur_level on every frame. onBlurLevelSelected sets it to a whole
     * number from 0 to 6.
     */
    static float mFacebeautyBlurLevel = 3.0f;
    public static Context mLiveJoniActivity;

    static int mCurrentCameraType;
    /**
     * what-code for mHandler. Each REFRESH_LISTVIEW re-enters doRefreshListView to flush the
     * messages queued during the last interval.
     */
    private static final int REFRESH_LISTVIEW = 5;// 回去刷新消息ListView的Item
    private static int OVERLAY_PERMISSION_REQ_CODE = 1234;
    /**
     * Minimum time in ms between two chat list updates. Messages that arrive sooner wait in
     * mTmpChatList.
     */
    private static final int MINFRESHINTERVAL = 500;// 直播聊天时刷新间隔时间
    /**
     * True while a flush is scheduled, and notifyRefreshListView then only queues.
     * doRefreshListView clears it when a scheduled pass finds nothing new.
     */
    private boolean mBoolRefreshLock = false;
    private boolean mBoolNeedRefresh = false;
    private ArrayList<ChatEntity> mTmpChatList = new ArrayList<>();// 待刷新的消息

    private final static int TASK_TIME_MESSAGE = 0x00001234;

    /*上墙计时任务 */
    private static final int UPDAT_WALL_TIME_TIMER_TASK = 1;


    private final static int TIMEOUT_INVITE = 2;       // 请求连麦超时

    private int startTime = 0;
    /**
     * Billed seconds. It grows by one per tick only while billing is enabled, a face is tracked
     * and the receive rate is non-zero. endMoneyPost sends it as count_time.
     */
    private int showFaceTime = 0;//搜聊通话是否显示人脸的时间
    /**
     * Counts ticks with either video view invisible. It is never reset, so 20 such seconds in
     * total make the tick call sikpInServiseOrder.
     */
    private int canleTime = 0;//取消时间
    /**
     * Written by disaposeFaceIs on the UI thread and true while faceunity tracks a face. It gates
     * billing, tap-to-swap of the sub views, and which face command is sent to the room.
     */
    private boolean isShowFace = false;//人是否出现判断标示

    /**
     * Becomes true in interceptGetVideo once the camera has first been opened. Until then onResume
     * does not reopen the camera and switchCameraSurfaceTexture does not start the preview.
     */
    private boolean isUpMemberVideo = false;//上视频

    /**
     * Values from 0 to 1, set by the level buttons in steps of 0.2. disposeByte hands them to the
     * beauty item on every frame.
     */
    float mFacebeautyCheeckThin = 0.2f;//瘦脸
    float mFacebeautyEnlargeEye = 0.2f;//大眼
    float mFacebeautyRedLevel = 0.5f;//红润
    int mFaceShape = 3;
    float mFaceShapeLevel = 0.5f;//程度

    /**
     * Maps a level from 0 to 6 to the same number as a float; any other value leaves the current
     * blur unchanged. The level buttons only ever pass 0 to 5.
     */
    private void onBlurLevelSelected(int level) {
        switch (level) {
            case 0:
                mFacebeautyBlurLevel = 0.0f;
                break;
            case 1:
                mFacebeautyBlurLevel = 1.0f;
                break;
            case 2:
                mFacebeautyBlurLevel = 2.0f;
                break;
            case 3:
                mFacebeautyBlurLevel = 3.0f;
                break;
            case 4:
                mFacebeautyBlurLevel = 4.0f;
                break;
            case 5:
                mFacebeautyBlurLevel = 5.0f;
                break;
            case 6:
                mFacebeautyBlurLevel = 6.0f;
                break;
            default:
                break;
        }
    }

    /**
     * Stores progress/max as the whitening level. The level buttons pass multiples of 20 over 100,
     * so level 3 stores 60/100 = 0.6. A max of 0 would give NaN or infinity through float
     * division.
     */
    protected void onColorLevelSelected(int progress,int max) {
        mFacebeautyColorLevel = (float) progress / max;
    }

    protected void onCheekThinSelected(int progress,int max) {
        mFacebeautyCheeckThin = (float) progress / max;
    }

    protected void onEnlargeEyeSelected(int progress,int max) {
        mFacebeautyEnlargeEye = (float) progress / max;
    }
    protected void onFaceShapeLevelSelected(int progress,int max) {
        mFaceShapeLevel = (float) progress / max;
    }
    /**
     * Only stores the name; disposeByte passes it as filter_name on the next rendered frame.
     */
    protected void onFilterSelected(String filterName) {
        mFilterName = filterName;
    }

    /**
     * Choosing the current name again does nothing. Otherwise pending load requests are dropped
     * and isNeedEffectItem is raised. The next frame in disposeByte then posts one
     * HANDLE_CREATE_ITEM, and the loader thread reads mEffectFileName at that moment.
     */
    public void onEffectItemSelected(String effectFileName) {
        if (effectFileName.equals(mEffectFileName)) {
            return;
        }
        mCreateItemHandler.removeMessages(CreateItemHandler.HANDLE_CREATE_ITEM);
        mEffectFileName = effectFileName;
        isNeedEffectItem = true;
    }

    String mFilterName = "nature";//滤镜
    boolean isNeedEffectItem = true;
    /**
     * Static sticker choice, starting at the adapter's first entry. The loader treats "none" as no
     * sticker and any other value as a file path to read.
     */
    static String mEffectFileName = EffectAndFilterSelectAdapter.EFFECT_ITEM_FILE_NAME[0];

    /*--------------------------faceutiny-----------------------*/
    GLSurfaceView glSf;
    Camera mCamera;
    int mFrameId = 0;
    /**
     * Last value from faceunity.fuIsTracking. It starts at 3 and notifyPause sets it back to 3.
     * The first processed frame whose tracking result is not 3 then updates the face UI.
     */
    int faceTrackingStatus = 3;

    /**
     * 录屏定时任务
     */
    private TimerTask timerTask;
    /**
     * 展示人脸识别
     */
    private RelativeLayout souchat_noface_ll;
    /**
     * 是否展示识别
     */
    private LinearLayout activity_live_glsurface_include;
    GLRenderer glRenderer;
    /**
     * Loader for sticker packages. Its messages run on mCreateItemThread, so file reads and item
     * creation stay off the GL and main threads.
     */
    CreateItemHandler mCreateItemHandler;
    HandlerThread mCreateItemThread;
    /**
     * Preview size the camera actually accepted, read back after opening. disposeByte passes it
     * with every frame for both rendering and the SDK push.
     */
    int cameraWidth, cameraHeight;

    /**
     * Latest preview frame in NV21, handed from onPreviewFrame on the main thread to disposeByte
     * on the GL thread. faceunity renders into this buffer and the same buffer is then pushed to
     * the SDK. It is set to null while switching cameras.
     */
    byte[] mCameraNV21Byte;
    /**
     * Handshake flag: onPreviewFrame takes a new frame only while it is true and clears it, and
     * disposeByte sets it again after pushing the frame. Frames that arrive while one is being
     * processed are therefore dropped.
     */
    boolean isFaceResult = true;
    /**
     * While true, disposeByte returns without processing, so frames from the old and the new
     * camera are not mixed.
     */
    boolean inCameraChange = false;
    MainHandler mMainHandler;
    private View view_bg;
    private boolean isBeauty=true;

    /**
     * Drives the SDK's built-in beauty: the beauty bar sets smoothing and any other bar sets
     * whitening, each scaled by getBeautyProgress. The parameter named isTeacher carries the bar's
     * progress.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        public void onProgressChanged(SeekBar seekBar, int isTeacher, boolean isFromUser) {
            if (seekBar == mBeautyBar) {
                mBeautyRate = isTeacher;
                ILiveSDK.getInstance().getAvVideoCtrl().inputBeautyParam(getBeautyProgress(isTeacher));
            }else {
                mWhiteRate = isTeacher;
                ILiveSDK.getInstance().getAvVideoCtrl().inputWhiteningParam(getBeautyProgress(isTeacher));
            }
        }
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /*--------------------------faceutiny-----------------------*/
    private View.OnClickListener onClickVideoOrderOut = new View.OnClickListener() {
        // Buttons of the exit dialog built in DialogBalckAndOut. Confirming ends the call through
        // sikpInServiseOrder in the newer flow, or cancels the order on the server in the older
        // one; in both cases the dialog closes.
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnDialogCancel:      // 取消退出
                    exitDialog.dismiss();
                    break;
                case R.id.btnDialogOk:          // 确定退出
                    if (!TextUtils.isEmpty(video_new_order_type)) {
                        sikpInServiseOrder();
                    } else {
                        CancelOrderRequest();
                    }
                    exitDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 录屏计时秒数
     */
    private int count = 0;
    /**
     * 每秒更新一次通话时长
     */
    private Runnable updateTimerThread = new Runnable() {

        // Runs on the main thread once a second after isShowfollow posts it. The end-of-call paths
        // remove it from customHandler.
        public void run() {
            startTime++;
            // Either side's video view being hidden counts toward the limit; on the 20th such tick
            // sikpInServiseOrder is called.
            if (mRootView.getViewByIndex(0).getVisibility() == AVVideoView.INVISIBLE || mRootView.getViewByIndex(1).getVisibility() == AVVideoView.INVISIBLE) {
                canleTime++;
                if (canleTime == 20) {
                    sikpInServiseOrder();
                }
            }

            // The quality data may be null. Only a non-zero receive rate counts as a live stream
            // for billing.
            ILiveQualityData qualityData = ILiveRoomManager.getInstance().getQualityData();

            // startTime is the raw call length, shown here as HH:MM:SS and formatted again by
            // quiteRoomComplete.
            video_time.setText(getStringTime(startTime));
            // Billing runs only when price, balance and next_has_money are all positive. Each
            // billed second refreshes the time and money labels.
            if (souChatPrice > 0 && account_price > 0 && next_has_money > 0) {
                if (isShowFace) {
                    if (qualityData != null && qualityData.getRecvKbps() != 0) { //如果有视频流但是没有人的情况，减掉没人的时长
                        showFaceTime++;
                        updateRecordingTime(getStringTime(showFaceTime), showFaceTime);
                    }
                }
            }
            customHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Main-thread handler. REFRESH_LISTVIEW continues the throttled chat refresh, and
     * TIMEOUT_INVITE sends a cancel-invite command with the id carried in msg.obj. The other two
     * codes are accepted and ignored.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_LISTVIEW:
                    doRefreshListView();
                    break;
                case TASK_TIME_MESSAGE:
                    break;
                case UPDAT_WALL_TIME_TIMER_TASK:
                    break;
                case TIMEOUT_INVITE:
                    String id = msg.obj + "";
                    mLiveHelper.sendGroupCmd(LiveHelper.CMD_MULTI_HOST_CANCELINVITE, id);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * The order of steps matters. checkPermission also builds the money formatter dfa,
     * initIntentData must read the flow type and prices before initView uses them, and initView
     * must find the pager and filter list before initFragment fills them. The faceunity surface
     * and its threads are created only in the older flow; the newer flow hides the GL include
     * instead.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//沉浸式状态栏
        setContentView(R.layout.activity_live);
        checkPermission();//6.0动态获取权限
        mLiveJoniActivity = this;
        context = this;
        // LiveHelper reports room events back through the LiveView methods of this class;
        // startEnterRoom leads to enterRoomComplete.
        mLiveHelper = new LiveHelper(this, this);
        initIntentData();
        initConfig();
        // Remembers the host id; refreshUI compares ids reported later against it.
        backGroundId = CurLiveInfo.getHostID();
        mLiveHelper.startEnterRoom();
        initImageLoaderData();
        initView();
        initFragment();
        if (TextUtils.isEmpty(video_new_order_type)) {
            onCreateFaceViedeo();
        } else {
            activity_live_glsurface_include.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the shared ImageLoader and builds the display options used by every avatar in the
     * red-packet dialogs.
     */
    private void initImageLoaderData() {
        imageLoader = ImageLoader.getInstance();
        initImageLoaderConfig();
    }

    /**
     * Avatar options with the default header as placeholder, disk and memory caching, RGB_565
     * decoding and a 300 ms fade-in. Because onCreate calls this after initConfig, this is the set
     * left in options.
     */
    private void initImageLoaderConfig() {
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ared_ddefault_header)                //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.ared_ddefault_header)                       //设置图片加载或解码过程中发生错误显示的图片
                .cacheOnDisk(true)                                  //设置下载的图片是否缓存在SD卡中
                .cacheInMemory(true)                                //设置下载的图片是否缓存在内存中
                .imageScaleType(ImageScaleType.EXACTLY)             //设置图片的缩放方式
                .bitmapConfig(Bitmap.Config.RGB_565)            //设置图片的解码类型
                .considerExifParams(true)                           //保留Exif信息
                .showImageOnLoading(R.drawable.ared_ddefault_header)                  //设置图片在下载期间显示的图片
                .displayer(new FadeInBitmapDisplayer(300))                  //是否图片加载好后渐入的动画时间
                .build();                                           //构建完成
    }

    /**
     * Reads the order context from the starting intent. Most values arrive as strings and are
     * parsed here.
     */
    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            videOrder = intent.getStringExtra("videOrder");
            is_follow_show = intent.getStringExtra("is_follow");
            reportList = (ArrayList<String>) intent.getSerializableExtra("reportList");
            talk_system_tip = intent.getStringExtra("talk_system_tip");
            // Integer.parseInt throws NumberFormatException when either extra is missing or not a
            // whole number, which would abort onCreate.
            call_start_time = Integer.parseInt(intent.getStringExtra("call_start_time")); // both callers hand the answer's string on
            call_end_time = Integer.parseInt(intent.getStringExtra("call_end_time"));
            talk_address = intent.getStringExtra("talk_address");
            tencent_account = intent.getStringExtra("tencent_account");
            peerIsopen = intent.getBooleanExtra("peerIsopen", false);
            video_new_order_type = intent.getStringExtra("video_new_order_type");
            // The three billing values are parsed only when all three are present; otherwise they
            // stay 0 and billing stays off. A non-numeric value throws here.
            if (!TextUtils.isEmpty(intent.getStringExtra("souChatPrice")) && !TextUtils.isEmpty(intent.getStringExtra("account_price")) && !TextUtils.isEmpty(intent.getStringExtra("next_has_money"))) {
                souChatPrice = Double.parseDouble(intent.getStringExtra("souChatPrice"));
                account_price = Double.parseDouble(intent.getStringExtra("account_price"));
                next_has_money = Integer.parseInt(intent.getStringExtra("next_has_money"));
            }
            // C2C conversation with the peer's account. sendMessage uses it later to deliver the
            // call length.
            conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, tencent_account);
        }
        // Entrance animation that presentShowcaseView reuses for the no-face hint.
        showBgAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
    }

    /**
     * 加载viewpager的页面
     */
    private List<Fragment> beautyList = new ArrayList<>();

    /**
     * Fills the sticker pager with five category fragments in tab order 0 to 4 and keeps the tab
     * icons in step through setPlayUi. It then sets up the horizontal filter list, whose selection
     * only stores a filter name for the next frame. Finally it starts the face-shape level at
     * 100/100 = 1.0.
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
        FragmentManager manager = getSupportFragmentManager();
        MyFragmentPagerAdapter myPagerAdapter = new MyFragmentPagerAdapter(manager, beautyList);
        souchat_play_viewpager.setAdapter(myPagerAdapter);
        souchat_play_viewpager.setCurrentItem(0);
        // ViewPager raises any limit below 1 to 1, so one page on each side of the current one is
        // still kept.
        souchat_play_viewpager.setOffscreenPageLimit(0);
        souchat_play_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setPlayUi(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        // 初始化滤镜列表
        filter_listview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mEffectRecyclerAdapter = new EffectAndFilterSelectAdapter(filter_listview, 1);
        mEffectRecyclerAdapter.setOnItemSelectedListener(new EffectAndFilterSelectAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                onFilterSelected(EffectAndFilterSelectAdapter.FILTERS_NAME[position]);
            }
        });
        filter_listview.setAdapter(mEffectRecyclerAdapter);
        onFaceShapeLevelSelected(100,100);
    }

    //取消通话
    private void CancelOrderRequest() {
        // Posts the cancel request for this order. Success reaches ParseResult and failure reaches
        // handleFailure, and both lead to startExitRoom.
        CancelSouChatHttp cancelSouChatHttp = new CancelSouChatHttp("https://api.backend.example/Souchat/ChatOrder/action_cancel_order_new", this, RequestCode.TALKORDER_DO_CACEL_ORDER, this);
        cancelSouChatHttp.setOrder_id(videOrder);
        cancelSouChatHttp.post();
    }


    /**
     * Central click handler for this activity's views and dialogs. Clicks that
     * DensityUtil.isFastDoubleClick reports as a fast repeat are dropped before any branch runs.
     */
    public void onClick(View v) {
        if (!DensityUtil.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.attention_btn:    //关注事件
                    isFollowHttp(is_follow_show);
                    break;
                case R.id.av_root_view:
                    if (inputMsgDialog != null && inputMsgDialog.isShowing()) {
                        inputMsgDialog.dismiss();
                    }
                    break;
                case R.id.video_creat_beauty_btn:
                    openBeauty();
                    break;
                case R.id.video_creat_switch_cam:
                    onCameraAlter();
                    break;
                case R.id.video_creat_message:
                    inputMsgDialog();
                    break;
                case R.id.video_creat_red_packet: //打开发送红包页面
                    // The sender screen reports back through onActivityResult with the phrase, the
                    // amount and the packet id.
                    Intent aredIntent = new Intent(this, ARedEnvelopeActivity.class);
                    aredIntent.putExtra("fans_id", MySelfInfo.getInstance().getFans_id());
                    aredIntent.putExtra("order_id", videOrder);
                    aredIntent.putExtra("name", CurLiveInfo.getHostName());
                    aredIntent.putExtra("avatar", CurLiveInfo.getHostAvator());
                    startActivityForResult(aredIntent, VIDEO_AVTIVITY);
                    break;
                case R.id.open_packet_img: //开红包
                    // Swaps in the opening animation and sums its frame durations. After that many
                    // ms it shows the opened layout and posts the open request, so the request is
                    // sent only after the animation has played.
                    open_packet_img.setImageResource(R.drawable.open_red_animation_drawable);
                    animDrawable = (AnimationDrawable) open_packet_img.getDrawable();
                    if (animDrawable != null) {
                        animDrawable.start();
                    }
                    for (int i = 0; i < animDrawable.getNumberOfFrames(); i++) {
                        //通过动画帧之间的间隔时间，计算出动画的播放时长
                        duration += animDrawable.getDuration(i);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openPacket_rel.setVisibility(View.VISIBLE);
                            no_openPacket_rel.setVisibility(View.GONE);
                            requestOpenRedPacket();
                        }
                    }, duration);
                    break;
                case R.id.video_end_ll: //退出通话
                    DialogBalckAndOut();
                    break;

                case R.id.close_imgbtn: //关闭红包
                    if (ReceiverDialog != null && ReceiverDialog.isShowing()) {
                        ReceiverDialog.cancel();
                    }
                    if (redPacketDialog != null && redPacketDialog.isShowing()) {
                        redPacketDialog.cancel();
                    }
                    break;
                case R.id.look_wallet: //查看我的钱包
                    Intent redBagIntent = new Intent(context, RedBagRecordActivity.class);
                    startActivity(redBagIntent);
                    ReceiverDialog.cancel();
                    break;
                case R.id.report_img: //打开投诉界面
                    ShowReportDialog();
                    break;
                case R.id.cancel_btn: //关闭投诉
                    if (reportPopupwindow != null && reportPopupwindow.isShowing()) {
                        reportPopupwindow.dismiss();
                        reportPopupwindow = null;
                    }
                    break;
                case R.id.video_message_ll: //发送消息
                    inputMsgDialog();
                    break;

                case R.id.video_beauty_ll: //打开美颜
                    PopupWindowShow();
                    break;
                case R.id.video_switch_ll:  //切换镜头
                    // In the newer flow the camera switch goes through the SDK's camera id,
                    // toggling between 0 and 1; any other id is left alone. The older flow's
                    // button uses onCameraAlter on this activity's own Camera instead.
                    switch(ILiveRoomManager.getInstance().getCurCameraId()){
                        case 0:
                            ILiveRoomManager.getInstance().switchCamera(1);
                            break;
                        case 1:
                            ILiveRoomManager.getInstance().switchCamera(0);
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.hang_img: //退出通话
                    DialogBalckAndOut();
                    break;
                case R.id.hang_up_img://主动挂断
                    // Marks the hang-up as user-initiated. During a recording it only stops the
                    // recording; stopRecordCallback and the save response then reach
                    // disposeVideoResult, which sees the flag and ends the call. Otherwise any
                    // open red-packet dialogs are closed and the call ends at once.
                    isInitiativeQuiteRoom = true;
                    if (isRecording) {
                        isRecording = false;
                        mLiveHelper.stopRecord();
                        stopTimer();
                    } else {
                        if (ReceiverDialog != null && ReceiverDialog.isShowing()) {
                            ReceiverDialog.cancel();
                        }
                        if (SendDialog != null && SendDialog.isShowing()) {
                            SendDialog.cancel();
                        }
                        sikpInServiseOrder();
                    }
                    break;
                case R.id.invite_view1:
                    inviteView1.setVisibility(View.INVISIBLE);
                    inviteView1.setTag("");
                    mLiveHelper.sendGroupCmd(LiveHelper.CMD_MULTI_CANCEL_INTERACT, inviteView1.getTag() + "");
                    break;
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
                // Tab clicks set the icons first and then move the pager; onPageSelected then
                // calls setPlayUi again with the same index.
                case R.id.play_like_view: //包装 推荐
                    setPlayUi(0);
                    souchat_play_viewpager.setCurrentItem(0);
                    break;
                case R.id.play_hot_view: //热门
                    setPlayUi(1);
                    souchat_play_viewpager.setCurrentItem(1);
                    break;
                case R.id.play_new_view: //最新
                    setPlayUi(2);
                    souchat_play_viewpager.setCurrentItem(2);
                    break;
                case R.id.play_lovely_view: //可爱
                    setPlayUi(3);
                    souchat_play_viewpager.setCurrentItem(3);
                    break;
                case R.id.play_laugh_view: //趣味
                    setPlayUi(4);
                    souchat_play_viewpager.setCurrentItem(4);
                    break;
                case R.id.expression_image:
                    openPlay();
                    break;
                // These five tabs select which beauty setting the level circles edit. The filter
                // tab shows the filter list; the others show the levels and highlight the level
                // stored for that setting.
                case R.id.filter_view:  //美颜之滤镜
                    beauty = 1; //滤镜
                    filter_image.setBackgroundResource(R.drawable.filter_on);
                    buffing_image.setBackgroundResource(R.drawable.buffing_off);
                    white_image.setBackgroundResource(R.drawable.white_off);
                    small_face_image.setBackgroundResource(R.drawable.small_face_off);
                    big_eyes_image.setBackgroundResource(R.drawable.big_eyes_off);
                    filter_listview.setVisibility(View.VISIBLE); //滤镜
                    level_ll.setVisibility(View.GONE);
                    beauty_text.setText("滤镜");
                    break;
                case R.id.buffing_view: //美颜之磨皮
                    beauty = 2;
                    filter_image.setBackgroundResource(R.drawable.filter_off);
                    buffing_image.setBackgroundResource(R.drawable.buffing_on);
                    white_image.setBackgroundResource(R.drawable.white_off);
                    small_face_image.setBackgroundResource(R.drawable.small_face_off);
                    big_eyes_image.setBackgroundResource(R.drawable.big_eyes_off);
                    filter_listview.setVisibility(View.GONE);
                    level_ll.setVisibility(View.VISIBLE);
                    beauty_text.setText("磨皮");
                    setLevelUi(buffing_level); //设置美颜的边框
                    break;
                case R.id.white_view: //美颜之美白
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
                case R.id.small_face_view: //美颜之瘦脸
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
                case R.id.big_eyes_view: //美颜之大眼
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
                // Each level circle applies to the setting chosen by beauty. Blur gets the level
                // itself, while whitening, cheek thinning and eye enlarging get level × 20 / 100,
                // so level 4 gives 0.8. With beauty == 1 only the highlight changes.
                case R.id.level_null_circle: //0级
                    if (beauty == 2) {
                        onBlurLevelSelected(0);
                        buffing_level = 0;
                    } else if (beauty == 3) {
                        onColorLevelSelected(0,100);
                        white_level = 0;
                    } else if (beauty == 4) {
                        onCheekThinSelected(0,100);
                        small_level = 0;
                    } else if (beauty == 5) {
                        onEnlargeEyeSelected(0,100);
                        bigeye_level = 0;
                    }
                    setLevelUi(0);
                    break;
                case R.id.level_one_circle: //1级
                    if (beauty == 2) {
                        onBlurLevelSelected(1);
                        buffing_level = 1;
                    } else if (beauty == 3) {
                        onColorLevelSelected(20,100);
                        white_level = 1;
                    } else if (beauty == 4) {
                        onCheekThinSelected(20,100);
                        small_level = 1;
                    } else if (beauty == 5) {
                        onEnlargeEyeSelected(20,100);
                        bigeye_level = 1;
                    }
                    setLevelUi(1);
                    break;
                case R.id.level_two_circle: //2级
                    if (beauty == 2) {
                        onBlurLevelSelected(2);
                        buffing_level = 2;
                    } else if (beauty == 3) {
                        onColorLevelSelected(40,100);
                        white_level = 2;
                    } else if (beauty == 4) {
                        onCheekThinSelected(40,100);
                        small_level = 2;
                    } else if (beauty == 5) {
                        onEnlargeEyeSelected(40,100);
                        bigeye_level = 2;
                    }
                    setLevelUi(2);
                    break;
                case R.id.level_three_circle: //3级
                    if (beauty == 2) {
                        onBlurLevelSelected(3);
                        buffing_level = 3;
                    } else if (beauty == 3) {
                        onColorLevelSelected(60,100);
                        white_level = 3;
                    } else if (beauty == 4) {
                        onCheekThinSelected(60,100);
                        small_level = 3;
                    } else if (beauty == 5) {
                        onEnlargeEyeSelected(60,100);
                        bigeye_level = 3;
                    }
                    setLevelUi(3);
                    break;
                case R.id.level_four_circle: //4级
                    if (beauty == 2) {
                        onBlurLevelSelected(4);
                        buffing_level = 4;
                    } else if (beauty == 3) {
                        onColorLevelSelected(80,100);
                        white_level = 4;
                    } else if (beauty == 4) {
                        onCheekThinSelected(80,100);
                        small_level = 4;
                    } else if (beauty == 5) {
                        onEnlargeEyeSelected(80,100);
                        bigeye_level = 4;
                    }
                    setLevelUi(4);
                    break;
                case R.id.level_five_circle: //5级
                    if (beauty == 2) {
                        onBlurLevelSelected(5);
                        buffing_level = 5;
                    } else if (beauty == 3) {
                        onColorLevelSelected(100,100);
                        white_level = 5;
                    } else if (beauty == 4) {
                        onCheekThinSelected(100,100);
                        small_level = 5;
                    } else if (beauty == 5) {
                        onEnlargeEyeSelected(100,100);
                        bigeye_level = 5;
                    }
                    setLevelUi(5);
                    break;
                // The close areas hide their sheet only when it is open, starting the close
                // animation before hiding it.
                case R.id.click_gone_beauty: //关闭滤镜弹窗
                    if (is_open) {
                        Animation hiddenAction = AnimationUtils.loadAnimation(this, R.anim.souchat_bottom_view_close);//动画
                        bottom_beauty.startAnimation(hiddenAction);
                        bottom_beauty.setVisibility(View.GONE);
                        is_open = false;
                    }
                    break;
                case R.id.click_gone_play://关闭道具
                    if (is_play) {
                        Animation additiveaction = AnimationUtils.loadAnimation(this, R.anim.souchat_bottom_view_close);//动画
                        bottom_play.startAnimation(additiveaction);
                        bottom_play.setVisibility(View.GONE);
                        is_play = false;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 翻转摄像头
     */
    private void onCameraAlter() {
        // Releases the current camera and clears the frame buffer and frame counter, then opens
        // the opposite facing at the last preview size. It queues a new SurfaceTexture on the GL
        // thread, which starts the preview through MainHandler. While inCameraChange is set,
        // disposeByte skips frames.
        inCameraChange=true;
        releaseCamera();
        mCameraNV21Byte=null;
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
        inCameraChange=false;
    }

    /*磨皮，美白自定义弹窗View*/
    private void openBeauty() {
        // Shows the beauty sheet and restores the label of the last chosen setting; with beauty ==
        // 1 the label is left as it was.
        is_open = true;
        bottom_beauty.setVisibility(View.VISIBLE);
        Animation showAction = AnimationUtils.loadAnimation(this, R.anim.souchat_bottom_view_anim);//动画
        bottom_beauty.startAnimation(showAction);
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
     * Shows the sticker sheet and records that it is open, so click_gone_play can hide it again.
     */
    private void openPlay() {
        is_play = true;
        bottom_play.setVisibility(View.VISIBLE);
        Animation showAction = AnimationUtils.loadAnimation(this, R.anim.souchat_bottom_view_anim);//动画
        bottom_play.startAnimation(showAction);
    }


    /*
     * 显示通话举报窗口
     */
    private void ShowReportDialog() {
        // Builds the complaint popup once, listing reportList from the intent. Every dismiss path
        // nulls reportPopupwindow, so the next opening builds a fresh popup.
        if (reportPopupwindow == null) {
            reportPopupwindow = new PopupWindow(context);
            reportView = getLayoutInflater().inflate(R.layout.report_layout_dialog, null);
            report_listview = (ListView) reportView.findViewById(R.id.report_listview);
            cancel_btn = (Button) reportView.findViewById(R.id.cancel_btn);
            reportListAdapter = new ReportListAdapter(context);
            report_listview.setAdapter(reportListAdapter);
            reportListAdapter.setList(reportList);
            cancel_btn.setOnClickListener(this);
            report_listview.setOnItemClickListener(this);

            reportPopupwindow.setContentView(reportView);
            reportPopupwindow.setWidth(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 30f));
            reportPopupwindow.setHeight(DensityUtil.dip2px(context, 370f));
            reportPopupwindow.setBackgroundDrawable(new BitmapDrawable());
            reportPopupwindow.setAnimationStyle(R.style.PopuAnimation);
            reportPopupwindow.setOutsideTouchable(true);
            reportPopupwindow.setFocusable(true);
        }
        reportPopupwindow.showAtLocation(reportView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /*
     * 点击空白部分关闭PopuWindow
     */
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity closes the complaint popup before the normal
        // handling.
        if (reportPopupwindow != null && reportPopupwindow.isShowing()) {
            reportPopupwindow.dismiss();
            reportPopupwindow = null;
        }
        return super.onTouchEvent(event);
    }

    //投诉接口
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Sends the tapped reason together with this order; the TALK_COMPLAINT branch of
        // handleResult may then start a recording. reportList must hold an entry at position.
        SouchatComplaintHttp souchatComplaintHttp = new SouchatComplaintHttp("https://api.backend.example/Souchat/ChatUser/talk_complaint", this, RequestCode.TALK_COMPLAINT, context);
        souchatComplaintHttp.setOrder_id(videOrder);
        souchatComplaintHttp.setPassive_fans_id(MySelfInfo.getInstance().getFans_id());
        souchatComplaintHttp.setReason(reportList.get(position));
        souchatComplaintHttp.post();
        if (reportPopupwindow != null && reportPopupwindow.isShowing()) {
            reportPopupwindow.dismiss();
            reportPopupwindow = null;
        }
    }

    /**
     * Multiplies as integers first, then divides as a float: 50 gives 450 / 100f = 4.5, and 100
     * gives 9.0.
     */
    private float getBeautyProgress(int progress) {
        return progress * 9 / (float) 100;
    }


    /*
    * 开启红包
     */
    private void requestOpenRedPacket() {
        // Needs chatEntity, which onRedPacketClick sets. The OPEN_RED_PACKET branch of
        // handleResult then adds the packet amount to account_price.
        OpenRedPacketHttp openARedPacketHttp = new OpenRedPacketHttp("https://api.backend.example/Souchat/ChatUser/open_red_pack", this, RequestCode.OPEN_RED_PACKET, context);
        openARedPacketHttp.setOrder_id(videOrder);
        openARedPacketHttp.setPack_id(chatEntity.getPacket_id());
        openARedPacketHttp.post();
    }

    /*
    * 红包状态
     */
    private void requestRedPacketStatus() {
        // Asks for the state of the tapped packet. The RED_PACKET_STATUS branch stores status and
        // opens the matching dialog.
        OpenRedPacketHttp requesOpenRedPacketStatustHttp = new OpenRedPacketHttp("https://api.backend.example/Souchat/ChatUser/get_pack_status", this, RequestCode.RED_PACKET_STATUS, context);
        requesOpenRedPacketStatustHttp.setPack_id(chatEntity.getPacket_id());
        requesOpenRedPacketStatustHttp.post();
    }

    /**
     * 美颜界面
     */
    private void PopupWindowShow() {
        // Builds a new popup around the shared beauty view on each call, 110 dp high at the bottom
        // of the screen. The two bars inside act at once through seekBarChangeListener.
        popUpWindow = new PopupWindow(this);
        popUpWindow.setContentView(view);
        popUpWindow.setAnimationStyle(R.style.PopuAnimation);
        popUpWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popUpWindow.setHeight(DensityUtil.dip2px(context, 110f));
        popUpWindow.setBackgroundDrawable(new BitmapDrawable());
        popUpWindow.setOutsideTouchable(true);
        popUpWindow.setFocusable(true);
        popUpWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Called by the chat adapter when a red-packet row is tapped. It closes the input dialog and
     * asks the server for the packet's state before anything is shown.
     */
    @Override
    public void onRedPacketClick(ChatEntity entity, int position) {
        chatEntity = entity;
        if (inputMsgDialog != null && inputMsgDialog.isShowing()) {
            inputMsgDialog.dismiss();
        }
        requestRedPacketStatus();
    }

    /**
     * 红包已被领取的展示样式
     */
    private void RedPacketIsOpen(ChatEntity entity) {
        // The sender's view of their own packet: while status is "0" it shows the amount with a
        // waiting line, otherwise it shows the packet as taken. A new dialog is built on each
        // call.
        redPacketDialog = new Dialog(this, R.style.MyDialog);
        redPacketView = getLayoutInflater().inflate(R.layout.red_packet_dialog_isopen, null);
        redPacketDialog.setContentView(redPacketView);
        redPacketDialog.setCanceledOnTouchOutside(true);
        no_open_header = (RoundCornersImageView) redPacketView.findViewById(R.id.send_packet_img);
        no_open_header.setType(1);
        no_open_header.setRoundRadius(15);
        imageLoader.displayImage(entity.getAvatar(), no_open_header, options);
        no_open_nickname = (TextView) redPacketView.findViewById(R.id.send_packet_tv);
        no_open_nickname.setText(CurLiveInfo.getHostName());
        close_btn = (ImageButton) redPacketView.findViewById(R.id.close_imgbtn);
        close_btn.setOnClickListener(this);
        no_open_content = (TextView) redPacketView.findViewById(R.id.no_open_content);
        no_open_content.setText(entity.getPhrase());
        close_money_tv = (TextView) redPacketView.findViewById(R.id.close_money_tv);
        open_money_tv = (TextView) redPacketView.findViewById(R.id.send_money_tv);
        orange_tv = (TextView) redPacketView.findViewById(R.id.orange_tv);

        if ("0".equals(status)) {
            close_money_tv.setText("金额" + entity.getContent() + "元，等待对方领取");
            open_money_tv.setText("");
            orange_tv.setText("");
        } else {
            close_money_tv.setText("");
            orange_tv.setText("红包已被对方领取");
            open_money_tv.setText(entity.getContent() + "元");
        }
        redPacketDialog.show();
    }

    /**
     * Handles the red-packet sender's result and the overlay-permission screen. After a packet is
     * sent, it is shown locally and announced to the room.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((VIDEO_AVTIVITY == requestCode)) {
            if (resultCode == RED_PACKET_CODE && data != null) {
                phrase = data.getStringExtra("phrase");
                money = data.getStringExtra("money");
                // Only a fraction of exactly "0" or "00" is dropped: "12.0" and "12.00" become
                // "12", while "3.5" and "3.05" keep theirs.
                if (money.contains(".")) {
                    String afterPointNum = money.substring(money.indexOf(".") + 1, money.length());
                    if (!TextUtils.isEmpty(afterPointNum) && (afterPointNum.length() == 1 && "0".equals(afterPointNum) || (afterPointNum.length() == 2 && "00".equals(afterPointNum)))) {
                        money = money.substring(0, money.indexOf("."));
                    }
                }

                pack_id = data.getStringExtra("pack_id");
                getsendARed();
                // The message format is ReceiveARedEnvelope^^phrase^^amount^^packet id, which
                // refreshText splits again on receipt. A phrase containing ^^ would shift the
                // fields.
                sendMoneyMsg("ReceiveARedEnvelope" + "^^" + phrase + "^^" + money + "^^" + pack_id);
            }
        } else if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            // Settings.canDrawOverlays needs API 23, as the RequiresApi annotation on this method
            // reflects. The float window service is started only when the permission was granted.
            if (!Settings.canDrawOverlays(this)) {
                cToast.toastShow(this, "权限授予失败，无法开启悬浮窗");
            } else {
                startService(new Intent(this, FloatWindowService.class));
            }
        }
    }

    /*
    * 发送信息 红包
     */
    private void sendMoneyMsg(final String msg) {
        // Sends a text to the room group; if adding the element returns a non-zero code, nothing
        // is sent. On success only red-packet texts are echoed into the local chat, named by the
        // own nickname or the sender's profile, falling back to the sender id. RecordVideo texts
        // are sent without a local echo.
        TIMMessage timMessage = new TIMMessage();
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText(msg);
        if (timMessage.addElement(textElem) != 0) {
            return;
        }

        ILiveRoomManager.getInstance().sendGroupMessage(timMessage, new ILiveCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage data) {
                for (int i = 0; i < data.getElementCount(); ++i) {
                    TIMTextElem textElem = (TIMTextElem) data.getElement(0);
                    String senMsg = textElem.getText();
                    if (senMsg.contains("ReceiveARedEnvelope")) {
                        if (data.isSelf()) {
                            refreshText(textElem.getText(), MySelfInfo.getInstance().getNickName());
                        } else {
                            String name;
                            TIMUserProfile profile = data.getSenderProfile();
                            //有些资料信息没有获取到，直接显示id号
                            if (profile != null) {
                                name = profile.getNickName();
                            } else {
                                name = data.getSender();
                            }
                            refreshText(textElem.getText(), name);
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

    @Override
    public void redPacket(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains("ReceiveARedEnvelope")) {

            }
        }
    }

    /**
     * The peer's side of a complaint. A RecordVideo^^seconds^^complaint id message starts the same
     * recording timer with no initial delay, unless a recording is already running or the length
     * is 0. call_end_time 0 leaves recording_time as the only stop point, and a non-numeric
     * seconds field throws.
     */
    @Override
    public void reportRecordVideo(String msg) {
        if (msg.contains("RecordVideo")) {
            String[] order = msg.split("\\^\\^");
            recording_time = Integer.parseInt(order[1]);
            complaint_id = order[2];
            if (recording_time > 0 && !isRecording) {
                stopTimer();
                postDelayed = 0;
                call_end_time = 0;
                isRecording = false;
                startTimer();
            }

        }
    }

    //封装红包
    public void getsendARed() {
        // Shows the sent-packet confirmation with a close icon. A new dialog replaces the static
        // one on each call.
        SendDialog = new Dialog(this, R.style.MyDialog);
        SendDialog.setContentView(R.layout.send_ared_dialog);
        SendDialog.setCanceledOnTouchOutside(true);
        ImageView img_off = (ImageView) SendDialog.findViewById(R.id.ared_send_img_off);
        img_off.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SendDialog != null) {
                    SendDialog.cancel();
                }
            }
        });

        if (SendDialog != null) {
            SendDialog.show();
        }
    }

    //解封红包
    public void getReceiverARed(ChatEntity entity) {
        // The receiver's dialog: one layout holds both the unopened and the opened state, filled
        // from the packet's phrase and amount, and status picks which one is visible. The opening
        // itself happens when onClick handles open_packet_img.
        phrase = entity.getPhrase();
        money = entity.getContent();
        ReceiverDialog = new Dialog(this, R.style.MyDialog);
        redPacketView = getLayoutInflater().inflate(R.layout.ared_receiver_dialog, null);
        ReceiverDialog.setContentView(redPacketView);
        ReceiverDialog.setCanceledOnTouchOutside(true);

        //初始化 领取红包开启后的控件
        openPacket_rel = (RelativeLayout) redPacketView.findViewById(R.id.receive_rl);
        look_wallet = (TextView) redPacketView.findViewById(R.id.look_wallet);
        look_wallet.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//钱包 添加下划线
        open_header = (RoundCornersImageView) redPacketView.findViewById(R.id.ared_receiver_open_header);
        open_header.setType(1);
        open_header.setRoundRadius(15);
        imageLoader.displayImage(entity.getAvatar(), open_header, options);
        open_nickname = (TextView) redPacketView.findViewById(R.id.ared_receiver_open_from_name);
        open_nickname.setText(CurLiveInfo.getHostName());
        open_content = (TextView) redPacketView.findViewById(R.id.ared_receiver_open_from_content);
        open_content.setText(phrase);
        open_money = (TextView) redPacketView.findViewById(R.id.ared_receiver_open_from_money);
        open_money.setText(money);
        close_btn = (ImageButton) redPacketView.findViewById(R.id.close_imgbtn);

        //初始化  领取红包之前未开启的控件
        no_openPacket_rel = (RelativeLayout) redPacketView.findViewById(R.id.no_open_rel);
        no_open_header = (RoundCornersImageView) redPacketView.findViewById(R.id.send_packet_img);
        no_open_header.setType(1);
        no_open_header.setRoundRadius(15);
        imageLoader.displayImage(entity.getAvatar(), no_open_header, options);
        no_open_nickname = (TextView) redPacketView.findViewById(R.id.send_packet_tv);
        no_open_nickname.setText(CurLiveInfo.getHostName());
        no_open_content = (TextView) redPacketView.findViewById(R.id.no_open_from_content);
        no_open_content.setText(phrase);
        open_packet_img = (ImageView) redPacketView.findViewById(R.id.open_packet_img);
        open_packet_img.setOnClickListener(this);
        look_wallet.setOnClickListener(this);
        close_btn.setOnClickListener(this);

        if (status.equals("0")) {
            //还未开启红包
            openPacket_rel.setVisibility(View.GONE);
            no_openPacket_rel.setVisibility(View.VISIBLE);
        } else {
            //红包已开启
            openPacket_rel.setVisibility(View.VISIBLE);
            no_openPacket_rel.setVisibility(View.GONE);
        }
        ReceiverDialog.show();
    }

    /**
     * Copies the SDK's start result into isRecording, which startTimer had already set to true
     * before asking to record.
     */
    @Override
    public void startRecordCallback(boolean result) {
        if (result) {
            isRecording = true;
        } else {
            isRecording = false;
        }
    }

    /**
     * On success with a non-empty file list, posts the save request carrying the complaint id, and
     * its RECORDVIDEO response runs disposeVideoResult. A failed stop runs disposeVideoResult
     * directly, so both paths can continue a pending hang-up.
     */
    @Override
    public void stopRecordCallback(boolean result, List<String> files, String fileId) {
        if (result) {
            isRecording = false;
            if (files.size() > 0) {
                SaveRecordVideoHttp saveRecordVideoHttp = new SaveRecordVideoHttp("https://api.backend.example/Souchat/ChatUser/save_talk_video", this, RequestCode.RECORDVIDEO, context);
                saveRecordVideoHttp.setOrder_id(videOrder);
                saveRecordVideoHttp.setFileId(fileId);
                saveRecordVideoHttp.setComplaint_id(complaint_id);
                saveRecordVideoHttp.post();
            }
        } else {
            disposeVideoResult();
        }
    }

    /**
     * @param is_follow_show
     * @function改变关注按钮
     */
    private void isFollowHttp(String is_follow_show) {
        // Requests the opposite of the given state: "0" asks to follow and any other value asks to
        // unfollow. The UI changes only when ParserAttentionResult reads the response.
        String is_follow = "";
        if (is_follow_show.equals("0")) {
            is_follow = "1";
        } else {
            is_follow = "0";
        }
        FocusOnHttp focusOnHttp = new FocusOnHttp("https://api.backend.example/Souchat/ChatFollow/action_follow", this, RequestCode.TALKORDER_ACTION_FOLLOW, this);
        focusOnHttp.setFans_id(MySelfInfo.getInstance().getFans_id());
        focusOnHttp.setIs_follow(is_follow);
        focusOnHttp.post();
    }


    /**
     * 拦截退出按钮
     */
    private void DialogBalckAndOut() {
        // The dialog object is kept, but its content is inflated and rewired on every call. It
        // cannot be closed by touching outside it.
        if (exitDialog == null) {
            exitDialog = new Dialog(this, R.style.MyDialog);
        }
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_alert, null);
        exitDialog.getWindow().setContentView(linearLayout);
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.show();

        TextView tv_Content = (TextView) exitDialog.findViewById(R.id.tvDialogContent);
        Button btnOK = (Button) exitDialog.findViewById(R.id.btnDialogOk);
        Button btnCancel = (Button) exitDialog.findViewById(R.id.btnDialogCancel);

        btnOK.setText("确定");
        btnCancel.setTextColor(getResources().getColor(R.color.title_orange));
        btnCancel.setText("取消");
        tv_Content.setText(getResources().getString(R.string.video_order_our));
        btnOK.setOnClickListener(onClickVideoOrderOut);
        btnCancel.setOnClickListener(onClickVideoOrderOut);

    }

    /**
     * Ends the chat order on the server with the current location. handleResult then runs
     * ParseResult and handleFailure exits the room, so the room is left on both outcomes.
     */
    private void ActionOrderEnd() {
        // 到结算页面
        ActionOrderEndHttp actionOrderEndHttp = new ActionOrderEndHttp("https://api.backend.example/Souchat/ChatOrder/action_end_chat_new", this, RequestCode.ACTION_ORDER_END, this);
        actionOrderEndHttp.setOrder_id(videOrder);
        actionOrderEndHttp.setLatitude(MySelfInfo.getInstance().getLatitude() + "");
        actionOrderEndHttp.setLongitude(MySelfInfo.getInstance().getLongitude() + "");
        actionOrderEndHttp.post();
    }


    /**
     * Reports a failed room creation for this order; handleResult takes no action on the response.
     */
    private void dataActionRoomFail() {
        ActionCreateRoomFail actionCreateRoomFail = new ActionCreateRoomFail("https://api.backend.example/Frontserver/Talkorder/action_fail_house", this, RequestCode.ACTION_ORDER_FAIL, this);
        actionCreateRoomFail.setFans_id(infoEntity.getFinsID());
        actionCreateRoomFail.setOrder_id(videOrder);
        actionCreateRoomFail.post();
    }

    /**
     * Charge = rate / 60 × billed seconds, in two decimals: a rate of 3.00 over 130 seconds gives
     * 6.50. The ACTION_TALK_PAID response opens the summary through sikpOverActivity.
     */
    private void endMoneyPost() {
        ActionTalkPaidHttp actionTalkPaidHttp = new ActionTalkPaidHttp("https://api.backend.example/Souchat/ChatOrder/action_chat_paid", this, RequestCode.ACTION_TALK_PAID, this);
        actionTalkPaidHttp.setOrder_id(videOrder);
        actionTalkPaidHttp.setCount_time(showFaceTime + "");
        actionTalkPaidHttp.setCount_money(dfa.format(souChatPrice / 60 * showFaceTime));
        actionTalkPaidHttp.post();
    }

    /**
     * mDialog comes from the base activity. A failed cancel or end request still leaves the room,
     * so a network failure does not keep the user in the call.
     */
    public void handleFailure(String failue, RequestCode requestCode) {
        mDialog.cancel();
        if (RequestCode.TALKORDER_DO_CACEL_ORDER == requestCode || RequestCode.ACTION_ORDER_END == requestCode) {
            mLiveHelper.startExitRoom();
        }
    }

    /**
     * Routes each HTTP response by its request code. Cancel and end responses lead to leaving the
     * room, complaint responses may start a recording, and red-packet responses open dialogs or
     * credit the balance.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void handleResult(String result, RequestCode requestCode) {
        if (requestCode == RequestCode.ACTION_ORDER_END) {
            ParseResult(result);
        } else if (RequestCode.ACTION_BLACKLIST.equals(requestCode)) {
            mDialog.cancel();
        } else if (RequestCode.ACTION_ORDER_FAIL.equals(requestCode)) {

        } else if (RequestCode.TALKORDER_DO_CACEL_ORDER.equals(requestCode)) {
            ParseResult(result);
        } else if (RequestCode.RECORDVIDEO.equals(requestCode)) {
            disposeVideoResult();
        } else if (RequestCode.TALKORDER_ACTION_FOLLOW.equals(requestCode)) {
            ParserAttentionResult(result);
        } else if (RequestCode.RED_PACKET_STATUS == requestCode) {
            try {
                JSONObject data = new JSONObject(result).optJSONObject("data");
                status = data.optString("status");
                // Red-packet rows store the sender's nickname rather than "我:", so a match with
                // the own nickname shows the sender's view and any other name shows the opening
                // dialog.
                if (!MySelfInfo.getInstance().getNickName().equals(chatEntity.getSenderName())) {
                    getReceiverARed(chatEntity); //将本条ChatEntity传递给下一個

                } else {
                    RedPacketIsOpen(chatEntity);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == RequestCode.TALK_COMPLAINT) {
            try {
                JSONObject jsonMain = new JSONObject(result);
                int rt = jsonMain.optInt("rt");
                if (rt == 1) {
                    JSONObject dataObj = jsonMain.optJSONObject("data");
                    String desc = dataObj.optString("desc");
                    complaint_id = dataObj.optString("complaint_id");

                    // After an own complaint, the peer is told to record as well, and recording
                    // starts now for recording_time ticks. call_end_time 0 never matches because
                    // count starts at 1.
                    if (dataObj.has("recording_time")) {
                        recording_time = dataObj.optInt("recording_time");
                        if (!isRecording) {
                            stopTimer();
                            sendMoneyMsg("RecordVideo^^" + recording_time + "^^" + complaint_id);
                            //开启录制
                            postDelayed = 0;
                            call_end_time = 0;
                            startTimer();
                        }
                    }
                    // The hang-up button stays disabled for 3 s after a successful complaint, then
                    // is re-enabled.
                    hangup_img.setEnabled(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hangup_img.setEnabled(true);
                        }
                    }, 3000);
                    cToast.toastCenterShow(context, desc);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (RequestCode.OPEN_RED_PACKET.equals(requestCode)) {
            // Credits the opened amount to the local balance. An empty amount is skipped and a
            // non-numeric one throws.
            if (!TextUtils.isEmpty(chatEntity.getContent())) {
                account_price += Double.parseDouble(chatEntity.getContent());
            }
        } else if (requestCode.equals(RequestCode.ACTION_TALK_PAID)) {
            sikpOverActivity();
        }
    }

    /**
     * Common end of a recording. A pending user hang-up now ends the call; otherwise postDelayed
     * is cleared, so the next recording starts without delay.
     */
    private void disposeVideoResult() {
        isRecording = false;
        if (isInitiativeQuiteRoom) {
            sikpInServiseOrder();
        } else {
            postDelayed = 0;
        }
    }

    /*启动定时器*/
    private Timer alertTimer;

    /**
     * Each call creates a new daemon Timer that ticks once a second after postDelayed ms. Each
     * tick counts on the timer thread and hands the rest to the UI thread. The first tick starts
     * recording under the order id plus a five-character random string, and the tick whose count
     * equals call_end_time or recording_time stops both the recording and the timer. With
     * postDelayed 5000 and call_end_time 30, recording starts at about 5 s and stops at about 34
     * s.
     */
    private void startTimer() {
        count = 0;
        alertTimer = new Timer(true);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                //启动UI主线程，否则抛异常
                count++;
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (!isRecording) { //判断是否正在录屏
                            isRecording = true;
                            mLiveHelper.startRecord(videOrder + DataUtils.getRandomStringNumber(5));
                        }
                        if (count == call_end_time || count == recording_time) {
                            if (isRecording) {
                                isRecording = false;
                                mLiveHelper.stopRecord();
                                stopTimer();
                            }
                        }
                    }
                });
            }
        };
        alertTimer.schedule(timerTask, postDelayed, 1000);
    }

    /*暂停定时器*/
    private void stopTimer() {
        // Cancels both the Timer and its task and nulls them, so a second call, or a call before
        // startTimer, does nothing.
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
     * Marks the exit as order-driven, which lets quiteRoomComplete send the call length, and then
     * leaves the room. On malformed JSON the exception is printed and startExitRoom is not
     * reached.
     */
    private void ParseResult(String result) {
        isExitRoom = true;
        try {
            JSONObject jsonMain = new JSONObject(result);
            JSONObject dataObj = jsonMain.optJSONObject("data");
            String message = dataObj.optString("message");

            mLiveHelper.startExitRoom();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the billed time and the charge so far: a rate of 6.00 over 45 seconds shows 4.50.
     * Nothing is shown while the rate is 0.
     */
    private void updateRecordingTime(String time, int count) {
        if (souChatPrice > 0) {
            count_time_tv.setText(time);
            count_money_tv.setText("收" + dfa.format(souChatPrice / 60 * count) + "元");
            showMoneyUI();
        }
    }

    private void showMoneyUI() {
        // Animates both labels in only the first time, while both are still invisible.
        if (count_time_tv.getVisibility() == View.INVISIBLE && count_money_tv.getVisibility() == View.INVISIBLE) {
            Animation fromRight = AnimationUtils.loadAnimation(context, R.anim.number_right_left);
            count_time_tv.setVisibility(View.VISIBLE);
            count_time_tv.setAnimation(fromRight);
            count_money_tv.setVisibility(View.VISIBLE);
            count_money_tv.setAnimation(fromRight);
        }
    }

    /**
     * Resends the enter or exit command when LiveHelper reports that it failed; other flags are
     * ignored.
     */
    @Override
    public void isMassageOnError(int flag) {
        switch (flag) {
            case LiveHelper.CMD_ENTER_LIVE: //从新申请加入房间
                if (mLiveHelper != null) {
                    mLiveHelper.sendGroupCmd(LiveHelper.CMD_ENTER_LIVE, "");
                }
                break;
            case LiveHelper.CMD_EXIT_LIVE: //从新退出房间
                if (mLiveHelper != null) {
                    mLiveHelper.sendGroupCmd(LiveHelper.CMD_EXIT_LIVE, "");
                }
                break;
        }
    }

    /**
     * Formats seconds as HH:MM:SS; the local named minute holds hours and hour holds total
     * minutes. For 3725: second is 5, hour is 62 and minute is 1, giving "01:02:05".
     */
    private String getStringTime(int time) {
        int hour, minute, second;
        second = time % 60;
        hour = time / 60;
        minute = hour / 60;
        String times = String.format(Locale.CHINA, "%02d:%02d:%02d", minute, hour % 60, second);
        return times;
    }


    /*
    * 是否关注
    * @param json
     */
    private void ParserAttentionResult(String msg) {
        // Applies the server's follow state. "1" shows the unfollow icon and plays the followed
        // hint, "0" shows the follow icon, and any other value is stored without changing the UI.
        try {
            JSONObject jsonMain = new JSONObject(msg);
            JSONObject dataObj = jsonMain.optJSONObject("data");
            is_follow_show = dataObj.optString("is_follow");
            String successMessage = dataObj.optString("message");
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

    /**
     * @function 关注后的提示动画
     */
    private void AemationAttentionHit() {
        // Shows the followed hint with an entrance animation and hides it again after 3 s.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.home_popup_gridview_enter);
        video_attention_hit.setAnimation(animation);
        video_attention_hit.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                video_attention_hit.setVisibility(View.GONE);
            }
        }, 3000);
    }

    /*
    * 处理服务
     */
    private void sikpInServiseOrder() {
        // Main end-of-call path: clears the shared push list, stops the call tick and announces
        // the exit to the room. The newer flow opens InServiceActivity and leaves the room 500 ms
        // later. The older flow settles first: with a rate it posts the paid request, whose
        // response opens the summary; without a rate it opens the summary now. It then leaves
        // directly if the peer already quit, or else posts the order end, whose response or
        // failure leaves.
        Constant.pushInfoEntityList.clear();
        if (customHandler != null) {
            customHandler.removeCallbacks(updateTimerThread);
        }
        if (!TextUtils.isEmpty(video_new_order_type)) {
            mLiveHelper.sendGroupCmd(LiveHelper.CMD_EXIT_LIVE, ""); //退出房间
            Intent intent = new Intent();
            intent.setClass(context, InServiceActivity.class);
            Bundle b = new Bundle();
            b.putString("o_orderid", videOrder);
            intent.putExtras(b);
            startActivity(intent);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLiveHelper.startExitRoom();
                }
            }, 500);
        } else {
            mLiveHelper.sendGroupCmd(LiveHelper.CMD_EXIT_LIVE, ""); //退出房间
            if (souChatPrice > 0) {
                endMoneyPost();
            } else {
                sikpOverActivity();
            }

            if (isQuiteRoomIKONW) { //需要退出房间  （对方退出房间了）
                mLiveHelper.startExitRoom();
            } else {
                ActionOrderEnd();
            }
        }
    }

    /**
     * 初始化视频功能
     *
     * @param s
     */

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void isShowfollow(String s) {
        // Adds the intent's system tip as a type-2 chat row, reveals the controls and sets the
        // follow icon from s. In the older flow it shows 00:00:00 and starts the one-second call
        // tick. A positive call_start_time schedules a recording that many seconds later; 5
        // becomes a 5000 ms delay.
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
        if (other_person_rel.getVisibility() == View.VISIBLE) {
            other_person_rel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(s)) {
            if ("0".equals(s)) {
                attention_btn.setBackgroundResource(R.drawable.add_attention_icon);
            } else if ("1".equals(s)) {
                attention_btn.setBackgroundResource(R.drawable.cancel_attention_icon);
            }
        }
        other_name.setText(CurLiveInfo.getHostName());
        if (TextUtils.isEmpty(video_new_order_type)) {
            updateRecordingTime(getStringTime(0), 0);
            customHandler.postDelayed(updateTimerThread, 1000);
        }
        if (call_start_time > 0) {
            postDelayed = call_start_time * 1000;
            startTimer();
        }

    }

    /*
    * 头像配置
     */
    private void initConfig() {
        // Builds display options with the no-header image as placeholder. onCreate calls
        // initImageLoaderConfig afterwards, which assigns options again.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.dredgesouchat_noheader)                //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.dredgesouchat_noheader)                       //设置图片加载或解码过程中发生错误显示的图片
                .cacheOnDisk(true)                                  //设置下载的图片是否缓存在SD卡中
                .cacheInMemory(true)                                //设置下载的图片是否缓存在内存中
                .imageScaleType(ImageScaleType.EXACTLY)             //设置图片的缩放方式
                .bitmapConfig(Bitmap.Config.RGB_565)            //设置图片的解码类型
                .considerExifParams(true)                           //保留Exif信息
                .showImageOnLoading(R.drawable.dredgesouchat_noheader)                  //设置图片在下载期间显示的图片
                .displayer(new FadeInBitmapDisplayer(300))                  //是否图片加载好后渐入的动画时间
                .build();                                           //构建完成
    }

    /**
     * Finds and wires every view. The "1" flow swaps the bottom bar for the newer four-button bar
     * and hides the follow button and call clock. It also creates the chat adapter, builds the
     * beauty popup view and binds the local user to the video root. It ends with isShowfollow,
     * which needs the chat list, the root view and the labels already found.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {

        attention_btn = (ImageButton) $(R.id.attention_btn);
        video_time = (TextView) $(R.id.video_time); //通话时间
        mListViewMsgItems = (ListView) $(R.id.im_msg_listview);
        look_for_rel = (RelativeLayout) $(R.id.look_for_rel);
        smallwindow = (View) $(R.id.smallwindow);
        // These params are changed in place for the "1" flow below; the 20 dp bottom margin takes
        // effect at the next layout pass.
        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mListViewMsgItems.getLayoutParams();
        if ("1".equals(video_new_order_type)) {//新的界面UI
            video_end_ll = (ImageView)$(R.id.video_end_ll);
            video_end_ll.setOnClickListener(this);
            video_message_ll = (ImageView)$(R.id.video_message_ll);
            video_message_ll.setOnClickListener(this);
            video_beauty_ll = (ImageView)$(R.id.video_beauty_ll);
            video_beauty_ll.setOnClickListener(this);
            video_switch_ll = (ImageView)$(R.id.video_switch_ll);
            video_switch_ll.setOnClickListener(this);

            bottom_order_rel = (RelativeLayout) $(R.id.bottom_order_rel);
            souchat_video_rel = (RelativeLayout) $(R.id.bottom_rel);
            look_for_rel.setVisibility(View.GONE);
            bottom_order_rel.setVisibility(View.VISIBLE);
            souchat_video_rel.setVisibility(View.GONE);
            attention_btn.setVisibility(View.GONE);
            video_time.setVisibility(View.GONE);
            l.bottomMargin = DensityUtil.dip2px(context, 20f);
        }
        no_connect_rel = (RelativeLayout) $(R.id.bottom_layout);
        recommend_rel = (LinearLayout) $(R.id.recommend_rel);
        mViewPager = (ViewPager) $(R.id.mViewPager);
        souchat_avatar_img = (RoundCornersImageView) $(R.id.souchat_avatar_img);
        souchat_avatar_img.setType(1);
        souchat_avatar_img.setRoundRadius(15);
        talk_address_tv = (TextView) $(R.id.talk_address_tv);
        other_person_tv = (TextView) $(R.id.other_name_tv);
        other_person_rel = (RelativeLayout) $(R.id.other_person_rel);
        beauty_img = (ImageView) $(R.id.beauty_img);
        beauty_img.setOnClickListener(this);
        beauty_pendant = (ImageView) $(R.id.beauty_pendant);
        beauty_pendant.setOnClickListener(this);
        expression_img = (ImageView) $(R.id.expression_img);
        expression_img.setOnClickListener(this);
        hangup_img = (ImageView) $(R.id.hang_up_img);
        hangup_img.setOnClickListener(this);
        hang_img = (ImageView) $(R.id.hang_img);
        hang_img.setOnClickListener(this);

        mHostCtrView = (RelativeLayout) $(R.id.host_bottom_layout);
        no_connect_rel.setVisibility(View.VISIBLE);
        mHostCtrView.setVisibility(View.GONE);
        //底部按钮
        video_creat_message = (ImageView) $(R.id.video_creat_message);
        video_creat_message.setOnClickListener(this);
        video_creat_switch_cam = (ImageView) $(R.id.video_creat_switch_cam);
        video_creat_switch_cam.setOnClickListener(this);
        report_img = (ImageView) $(R.id.report_img);
        report_img.setOnClickListener(this);
        video_creat_beauty_btn = (ImageView) $(R.id.video_creat_beauty_btn);
        video_creat_beauty_btn.setOnClickListener(this);
        video_creat_red_packet = (ImageView) $(R.id.video_creat_red_packet);
        video_creat_red_packet.setOnClickListener(this);

        other_name = (TextView) $(R.id.talk_name);
        count_money_tv = (TextView) $(R.id.count_money_tv);
        count_time_tv = (TextView) $(R.id.count_time_tv);
        video_attention_hit = (TextView) $(R.id.video_attention_hit);
        mFullControllerUi = (FrameLayout) findViewById(R.id.controll_ui);
        attention_btn.setOnClickListener(this);

        if (SendDialog == null) {
            SendDialog = new Dialog(context, R.style.MyDialog);
        }

        // Inflated once. PopupWindowShow wraps this same view in a new popup each time, so the
        // bars keep their last rates.
        view = getLayoutInflater().inflate(R.layout.qav_beauty_setting, null);
        view.getBackground().setAlpha(160);

        mBeautyBar = (SeekBar) view.findViewById(R.id.beauty_progress);
        whiteningBar = (SeekBar) view.findViewById(R.id.whiteningBar);
        mBeautyBar.setProgress(mBeautyRate);
        whiteningBar.setProgress(mWhiteRate);
        mBeautyBar.setOnSeekBarChangeListener(seekBarChangeListener);
        whiteningBar.setOnSeekBarChangeListener(seekBarChangeListener);
        mArrayListChatEntity = new ArrayList<>();
        mChatMsgListAdapter = new ChatMsgListAdapter(this, mListViewMsgItems, mArrayListChatEntity);
        //设置适配器
        mListViewMsgItems.setAdapter(mChatMsgListAdapter);
        //设置红包点击接口
        mChatMsgListAdapter.setOnRedPacketIsOpenListener(this);
        smallwindow.setOnClickListener(this);
        mRootView = (AVRootView) findViewById(R.id.av_root_view);
        mRootView.setOnClickListener(this);
        // Binds the local user's id to the root view; interceptGetVideo later renders video for
        // the same id.
        mRootView.bindIdAndView(1, 1, MySelfInfo.getInstance().getId());

        ILVLiveManager.getInstance().setAvVideoView(mRootView);
        mRootView.setGravity(2);
        mRootView.setSubMarginY(getResources().getDimensionPixelSize(R.dimen.small_area_margin_top));
        mRootView.setSubMarginX(getResources().getDimensionPixelSize(R.dimen.small_area_marginright));
        mRootView.setSubWidth(getResources().getDimensionPixelSize(R.dimen.small_area_width));
        mRootView.setSubHeight(getResources().getDimensionPixelSize(R.dimen.small_area_height));
        mRootView.setAutoOrientation(false);
        // Once the small views exist, sub views 1 to 9 are mirrored. A confirmed single tap swaps
        // that view with the main one, but only while a face is tracked.
        mRootView.setSubCreatedListener(new AVRootView.onSubViewCreatedListener() {
            public void onSubViewCreated() {
                for (int i = 1; i < 10; i++) {
                    final int index = i;
                    AVVideoView videoView = mRootView.getViewByIndex(i);
                    videoView.setMirror(true);
                    videoView.setGestureListener(new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                            if (isShowFace) {
                                mRootView.swapVideoView(0, index);
                            }
                            return super.onSingleTapConfirmed(motionEvent);
                        }
                    });

                }
            }
        });

        talk_address_tv.setText(talk_address);
        // Addresses of seven or more characters are cut to their first seven plus "...", so a
        // nine-character address shows seven characters followed by the dots.
        if (talk_address != null && talk_address.length() >= 7) {
            talk_address = talk_address.substring(0, 7) + "...";
            talk_address_tv.setText(talk_address);
        }

        talk_address_tv.setVisibility(View.VISIBLE);
        smallwindow.setVisibility(View.GONE);
        ArrayList<String> memberceids = new ArrayList<>();

        memberceids.add(CurLiveInfo.getHostID());
        mHostCtrView.setVisibility(View.VISIBLE);
        look_for_rel.setVisibility(View.GONE);
        if (recommend_rel.getVisibility() == View.VISIBLE) {
            recommend_rel.setVisibility(View.GONE);
        }
        no_connect_rel.setVisibility(View.GONE);
        mHostCtrView.setVisibility(View.VISIBLE);
        //最新   最热   可爱   搞笑
        souchat_play_viewpager = (ViewPager) $(R.id.souchat_play_viewpager);
        level_null_image = (ImageView) $(R.id.level_null_image);
        //道具分类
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
        //美颜的level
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
        level_ll = (LinearLayout) $(R.id.level_ll);
        //滤镜列表
        filter_listview = (RecyclerView) $(R.id.filter_listview);
        //美颜图片
        filter_image = (ImageView) $(R.id.filter_image);
        buffing_image = (ImageView) $(R.id.buffing_image);
        white_image = (ImageView) $(R.id.white_image);
        small_face_image = (ImageView) $(R.id.small_face_image);
        big_eyes_image = (ImageView) $(R.id.big_eyes_image);
        //美颜的大布局
        filter_view = (RelativeLayout) $(R.id.filter_view);
        buffing_view = (RelativeLayout) $(R.id.buffing_view);
        white_view = (RelativeLayout) $(R.id.white_view);
        small_face_view = (RelativeLayout) $(R.id.small_face_view);
        big_eyes_view = (RelativeLayout) $(R.id.big_eyes_view);
        //美颜名称
        beauty_text = (TextView) $(R.id.beauty_text);
        bottom_play = (RelativeLayout) $(R.id.bottom_play);
        bottom_beauty = (RelativeLayout) $(R.id.bottom_beauty);
        click_beauty = (LinearLayout) $(R.id.click_beauty);
        expression_image = (ImageView) $(R.id.expression_image);
        click_gone_beauty = (LinearLayout) $(R.id.click_gone_beauty);
        click_gone_play = (LinearLayout) $(R.id.click_gone_play);
        souchat_noface_ll = (RelativeLayout) $(R.id.souchat_noface_ll);
        activity_live_glsurface_include = (LinearLayout) $(R.id.activity_live_glsurface_include);
        view_bg = (View) $(R.id.view_bg); //界面背景
        view_bg.setVisibility(View.GONE);
        isShowfollow(is_follow_show);

        filter_view.setOnClickListener(this);  //滤镜
        buffing_view.setOnClickListener(this); //磨皮
        white_view.setOnClickListener(this);//美白
        small_face_view.setOnClickListener(this);//瘦脸
        big_eyes_view.setOnClickListener(this);//大眼
        level_null_circle.setOnClickListener(this);
        level_one_circle.setOnClickListener(this);
        level_two_circle.setOnClickListener(this);
        level_three_circle.setOnClickListener(this);
        level_four_circle.setOnClickListener(this);
        level_five_circle.setOnClickListener(this);
        click_beauty.setOnClickListener(this);//外部不可点击击
        souchat_play_viewpager.setOnClickListener(this);
        play_like_view.setOnClickListener(this);
        play_hot_view.setOnClickListener(this);
        play_new_view.setOnClickListener(this);
        play_lovely_view.setOnClickListener(this);
        play_laugh_view.setOnClickListener(this);
        expression_image.setOnClickListener(this);
        click_gone_beauty.setOnClickListener(this);
        click_gone_play.setOnClickListener(this);
    }

    /**
     * Only in the older flow, and only after interceptGetVideo has opened the camera once, the
     * camera is reopened at 640×480 and the size it accepted is read back. openCamera throws if
     * onPause had not released the camera first. startPreview itself is issued only through
     * switchCameraSurfaceTexture.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(video_new_order_type) && isUpMemberVideo) {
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
     * In the older flow, pausing stops face billing, releases the camera, pauses the GL surface
     * and drops pending sticker loads. On the GL thread both faceunity items are destroyed, their
     * handles and slots are zeroed, and isNeedEffectItem is raised so the sticker loads again on a
     * later frame. The renderer then releases its programs and texture.
     */
    protected void onPause() {
        super.onPause();
        ILiveRoomManager.getInstance().onPause();
        if (TextUtils.isEmpty(video_new_order_type)) {
            isShowFace = false;
            releaseCamera();
            glSf.onPause();
            mFrameId = 0;
            mCreateItemHandler.removeMessages(CreateItemHandler.HANDLE_CREATE_ITEM);
            glSf.queueEvent(new Runnable() {
                @Override
                public void run() {
                    faceunity.fuDestroyItem(mEffectItem);
                    itemsArray[1] = mEffectItem = 0;
                    faceunity.fuDestroyItem(mFacebeautyItem);
                    itemsArray[0] = mFacebeautyItem = 0;
                    faceunity.fuOnDeviceLost();
                    isNeedEffectItem = true;
                }
            });
            glRenderer.notifyPause();
        }
    }

    /**
     * Stops the recording timer and the call tick, resets the shared live counters, quits the
     * sticker loader thread and destroys the live manager.
     */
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
        if (mCreateItemThread != null) {
            mCreateItemThread.quit();
        }
        ILVLiveManager.getInstance().onDestory();
    }


    /**
     * After entering, the entry is announced to the room. One second later the older flow enables
     * the SDK camera and calls upMemberVideo, which leads to upMicVideoSussess.
     */
    @Override
    public void enterRoomComplete(int id_status, boolean isSucc) {
        if (isSucc) {
            mLiveHelper.sendGroupCmd(LiveHelper.CMD_ENTER_LIVE, "");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(video_new_order_type)) { //旧版打开摄像头和上麦操作
                        ILiveRoomManager.getInstance().enableCamera(ILiveRoomManager.getInstance().getCurCameraId(), false);
                        mLiveHelper.upMemberVideo(false);
                    }
                }
            }, 1000);
        }

    }
    /**
     * After another second, the older flow switches to its own camera capture through
     * interceptGetVideo.
     */
    @Override
    public void upMicVideoSussess(boolean suc) {
        if (TextUtils.isEmpty(video_new_order_type)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    interceptGetVideo();
                }
            }, 1000);
        }

    }

    /**
     * The older flow reports the failure to the server and finishes; the newer flow runs the
     * normal end path.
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
     * Destroys the live manager before finishing. CreateRoomFial and clearOldData both end here.
     */
    private void gobackBasefragment() {
        ILVLiveManager.getInstance().onDestory();
        finish();
    }

    @Override
    public void cancelInviteView(String id) {

    }

    @Override
    public void hideInviteDialog() {

    }

    @Override
    public void showInviteDialog(String id) {

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public boolean showInviteView(String id) {
        return true;
    }

    @Override
    public void hostBack(String id_status, String name) {

    }

    @Override
    public void hostLeave(String id_status, String name) {

    }

    @Override
    public void isShowFace(String id) {

    }

    @Override
    public void memberJoin(String id, String name) {

    }


    /**
     * Formats startTime as HH:MM:SS when it is an hour or more, else as MM:SS: 3725 gives
     * "01:02:05" and 125 gives "02:05". The length is sent only when the peer wants it and the
     * exit came from an order response. Every path ends in clearOldData and finish.
     */
    @Override
    public void quiteRoomComplete(int id_status, boolean isSucc, LiveInfoJson liveInfoJson) {
        int seconds = startTime % (60);
        int minutes = startTime / 60;
        int hour = minutes / 60;
        String text = "";
        if (hour > 0) {
            text = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minutes % 60, seconds);
        } else {
            text = String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
        }
        CustomMessage customMessage = new CustomMessage(CustomMessage.Type.VIDEO, "视频时长  " + text);
        if (peerIsopen) {
            if (isExitRoom) {
                sendMessage(customMessage.getMessage());
            } else {
                clearOldData();
            }
        } else {
            clearOldData();
        }
    }

    /**
     * 发送消息(文本或者表情)
     */
    public void sendMessage(TIMMessage lastMessage) {
        // Delivers the call-length message in the peer conversation without waiting for the
        // result. MessageEvent gets the message at once and null when the send succeeds, and a
        // failure is only logged. The activity finishes right after the send has been started.
        conversation.sendMessage(lastMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                Log.e("X3", i + s);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                MessageEvent.getInstance().onNewMessage(null);
            }
        });
        MessageEvent.getInstance().onNewMessage(lastMessage);
        clearOldData();
        EventBus.getDefault().post(new FirstEvent("refreshMessage"));
    }

    /**
     * In the older flow with the host controls showing, the peer leaving ends the call at once;
     * otherwise the user must acknowledge a dialog first.
     */
    @Override
    public void memberQuit(String id, String name) {

        if (TextUtils.isEmpty(video_new_order_type) && mHostCtrView.getVisibility() == View.VISIBLE) {
            quiteVideoMethod();
        } else {
            quitVideoRoom();
        }
    }

    private Dialog quitDialog;

    /**
     * Reuses a single dialog that cannot be cancelled. Its only button closes it and runs
     * quiteVideoMethod.
     */
    private void quitVideoRoom() {
        if (quitDialog == null)
            quitDialog = new Dialog(context, R.style.MyDialog);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        quitDialog.setContentView(R.layout.dialog_alert1);
        quitDialog.setCanceledOnTouchOutside(false);
        quitDialog.setCancelable(false);
        TextView text = (TextView) quitDialog.findViewById(R.id.tvDialogContent);
        TextView texts = (TextView) quitDialog.findViewById(R.id.tvDialogContent1);
        TextView textYes = (TextView) quitDialog.findViewById(R.id.btnDialogOk);
        text.setVisibility(View.GONE);
        texts.setText("对方退出视频聊天");
        textYes.setText("我知道了");
        textYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quitDialog != null) {
                    quitDialog.dismiss();
                }
                quiteVideoMethod();
            }
        });
        quitDialog.show();
    }

    /**
     * Path for when the peer leaves: stops the call tick and closes the red-packet screens if they
     * are open. During a recording it marks the hang-up as initiated and the peer as gone, and
     * only stops the recording; disposeVideoResult finishes later through sikpInServiseOrder,
     * which then leaves the room directly. Otherwise it opens the next screen (InServiceActivity,
     * or settlement and summary in the older flow) and leaves the room.
     */
    private void quiteVideoMethod() {
        if (customHandler != null) {
            customHandler.removeCallbacks(updateTimerThread);
        }

        //关闭封装红包页面
        if (ARedEnvelopeActivity.mActivity != null) {
            ARedEnvelopeActivity.mActivity.finish();
        }
        if (RedBagRecordActivity.mActivity != null) {
            RedBagRecordActivity.mActivity.finish();
        }
        if (isRecording) {  //说明正在录屏
            isInitiativeQuiteRoom = true;
            isQuiteRoomIKONW = true;
            isRecording = false;
            mLiveHelper.stopRecord();
            stopTimer();
        } else {
            if (!TextUtils.isEmpty(video_new_order_type)) {
                Intent intent = new Intent();
                intent.setClass(context, InServiceActivity.class);
                Bundle b = new Bundle();
                b.putString("o_orderid", videOrder);
                intent.putExtras(b);
                startActivity(intent);
            } else {
                if (souChatPrice > 0) {
                    endMoneyPost();
                } else {
                    sikpOverActivity();
                }
            }
            mLiveHelper.startExitRoom();
        }
    }

    /**
     * Opens the summary screen only in the older flow with the host controls showing; otherwise it
     * does nothing.
     */
    private void sikpOverActivity() {
        if (TextUtils.isEmpty(video_new_order_type) && mHostCtrView.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent();
            intent.setClass(this, VideoOverActivity.class);
            intent.putExtra("order_id", videOrder);
            startActivity(intent);
            return;
        }
    }


    /*刷新消息*/
    @Override
    public void refreshText(String text, String name) {
        // Splits red-packet texts of the form ReceiveARedEnvelope^^phrase^^amount^^id into type-1
        // rows; any other text becomes a type-0 row holding the whole text. A red-packet text with
        // fewer than four parts throws.
        if (text != null) {
            String mSenderPhrase = "";
            String mRedPacketId = "";
            String cmd = "";
            String money = "";
            int mType = 0;
            if (text.contains("ReceiveARedEnvelope")) { //红包信息
                cmd = text;
                //ReceiveARedEnvelope^^口号^^金额^^红包编号
                String msg[] = cmd.split("\\^\\^");
                mType = 1;
                mSenderPhrase = msg[1];
                money = msg[2];
                mRedPacketId = msg[3];
                refreshTextListView(name, money, mSenderPhrase, mRedPacketId, mType);

            } else {
                cmd = text;
                refreshTextListView(name, cmd, mSenderPhrase, mRedPacketId, mType);
            }
        }
    }

    /**
     * Restores the normal controls when this user has status 1 and the remembered background id,
     * which differs from the host's, is the id now reported.
     */
    @Override
    public void refreshUI(String id) {
        if (MySelfInfo.getInstance().getIdStatus() == 1
                && !backGroundId.equals(CurLiveInfo.getHostID())
                && backGroundId.equals(id)) {//获取背景ID
            backToNormalCtrlView();
        }
    }

    private boolean hasInvited(String id) {
        if (id.equals(inviteView1.getTag())) return true;
        if (id.equals(inviteView2.getTag())) return true;
        if (id.equals(inviteView3.getTag())) return true;
        return false;
    }

    @Override
    public void refreshThumbUp() {

    }

    /**
     * Takes this user off video, tells the room, closes that user's view and restores the normal
     * controls.
     */
    @Override
    public void cancelMemberView(String id) {
        mLiveHelper.downMemberVideo();//连麦改变状态
        mLiveHelper.sendGroupCmd(LiveHelper.CMD_MULTI_CANCEL_INTERACT, id);
        mRootView.closeUserView(id, 1, true);
        backToNormalCtrlView();
    }


    private void backToNormalCtrlView() {
        backGroundId = CurLiveInfo.getHostID();
        mHostCtrView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示消息编辑对话框
     */
    private void inputMsgDialog() {
        // Builds a new input dialog each time it opens, stretched to the display width. A click on
        // the video root closes it again.
        inputMsgDialog = new InputTextMsgDialogJoin(this, R.style.inputdialog, this);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = inputMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        inputMsgDialog.getWindow().setAttributes(lp);
        inputMsgDialog.setCancelable(true);
        inputMsgDialog.show();
    }


    /*
        更新显示的listView
     */
    public void refreshTextListView(String id, String text, String senderPhrase, String RedPacketId, int type) {
        // Own rows are named "我:" and peer rows by the host name, but red-packet rows keep the raw
        // nickname so RED_PACKET_STATUS can tell sender from receiver. Rows go through the
        // throttled queue, and the list jumps to position 0 when it holds more than one item.
        ChatEntity entity = new ChatEntity();
        if (id.equals(MySelfInfo.getInstance().getNickName())) {
            if (type == 1) {
                entity.setSenderName(id);  //红包
            } else {
                entity.setSenderName("我:");
            }
            entity.setAvatar(MySelfInfo.getInstance().getAvatar());
        } else {
            if (type == 1) {
                entity.setSenderName(id);
            } else {
                entity.setSenderName(CurLiveInfo.getHostName() + ":");
            }
            entity.setAvatar(CurLiveInfo.getHostAvator());
        }
        entity.setPhrase(senderPhrase);  //口号
        entity.setType(type);
        entity.setPacket_id(RedPacketId); //设置红包的Id
        entity.setContent(text);
        notifyRefreshListView(entity);
        if (mListViewMsgItems.getVisibility() == View.GONE) {
            mListViewMsgItems.setVisibility(View.VISIBLE);
        }
        if (mListViewMsgItems.getCount() > 1) {
            mListViewMsgItems.setSelection(0);
        }
    }


    /**
     * Queues the row and flushes at once, unless a flush is already scheduled; in that case the
     * next REFRESH_LISTVIEW picks it up.
     */
    private void notifyRefreshListView(ChatEntity entity) {
        mBoolNeedRefresh = true;
        mTmpChatList.add(entity);
        if (mBoolRefreshLock) {
            return;
        } else {
            doRefreshListView();
        }
    }

    /**
     * Two-state throttle. With pending rows it appends them, clears the queue, keeps the lock and
     * schedules itself 500 ms later; a pass with nothing pending releases the lock. A burst of
     * rows therefore updates the adapter at most once per 500 ms.
     */
    private void doRefreshListView() {
        if (mBoolNeedRefresh) {
            mBoolRefreshLock = true;
            mBoolNeedRefresh = false;
            if (mArrayListChatEntity != null) {
                mArrayListChatEntity.addAll(mTmpChatList);
                if (mTmpChatList != null) {
                    mTmpChatList.clear();
                }
                mChatMsgListAdapter.setListMessage(mArrayListChatEntity);
            }
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    mHandler.sendEmptyMessage(REFRESH_LISTVIEW);
                }
            }, MINFRESHINTERVAL);
        } else {
            // 处理完成了
            mBoolRefreshLock = false;
        }
    }


    @Override
    public void pushStreamSucc(ILivePushRes pushRes) {
        List<ILivePushUrl> urlList = pushRes.getUrls();
        int urlSize = urlList.size();
        if (urlSize == 1) {
            String url = urlList.get(0).getUrl();
        } else if (urlSize == 2) {
            String url1 = urlList.get(0).getUrl();
            String url2 = urlList.get(1).getUrl();
        }
    }

    @Override
    public void stopStreamSucc() {

    }


    /**
     * Also creates dfa, the two-decimal money format used by every charge label, so it must run
     * before any billing. On API 23 and later it requests whichever of the camera, audio record,
     * wake lock and audio settings permissions are missing, with request code 0.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    void checkPermission() {
        // 判断权限
        dfa = new DecimalFormat("######0.00");
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (checkSelfPermission(Manifest.permission.WAKE_LOCK) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WAKE_LOCK);
            }
            if (checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
            }
            if (permissions.size() != 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 0);
            }
        }

    }

    /**
     * Empties the chat list and forces a refresh, clears the video views, then finishes through
     * gobackBasefragment.
     */
    private void clearOldData() {
        if (mArrayListChatEntity != null) {
            mArrayListChatEntity.clear();
        }
        mBoolNeedRefresh = true;
        if (!mBoolRefreshLock) {
            doRefreshListView();
        }
        if (mRootView != null) {
            mRootView.clearUserView();
        }
        gobackBasefragment();
    }

    //屏蔽按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns without calling super, so key presses, the back key included, do not reach the
        // default handling. The call is left through the hang-up and exit controls.
        return false;
    }
    

    /**
     * Switches the older flow to external capture: sets the renderer, renders the own view,
     * enables external capture, opens the front camera and queues a new camera SurfaceTexture.
     * From then on frames flow from onPreviewFrame to disposeByte to fillExternalCaptureFrame.
     */
    private void interceptGetVideo() {

        ILiveSDK.getInstance().getAVContext().setRenderMgr(GraphicRendererMgr.getInstance());
        mRootView.renderVideoView(true, MySelfInfo.getInstance().getId(), 1, true);
        ILiveSDK.getInstance().getAvVideoCtrl().enableExternalCapture(true, true, new AVVideoCtrl.EnableExternalCaptureCompleteCallback() {
            @Override
            protected void onComplete(boolean result, int errCode) {
                super.onComplete(result, errCode);
            }
        });
        if (TextUtils.isEmpty(video_new_order_type)) {
            cameraWidth = 640;
            cameraHeight = 480;
            openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, cameraWidth, cameraHeight);
            Camera.Size size = mCamera.getParameters().getPreviewSize();
            cameraWidth = size.width;
            cameraHeight = size.height;
            // Set before the GL event is queued, so the new SurfaceTexture triggers the preview
            // start.
            isUpMemberVideo = true;  //此时可以打开摄像机
            glSf.queueEvent(new Runnable() {
                @Override
                public void run() {
                    glRenderer.switchCameraSurfaceTexture();
                }
            });
        }
    }


    //-----------------------------faceutiny------------------

    /**
     * 初始化人脸美颜渲染
     */
    private void onCreateFaceViedeo() {
        // Sets up an OpenGL ES 2 surface that draws only on requestRender, the MainHandler that
        // starts camera previews on the main thread, and a HandlerThread whose looper runs
        // CreateItemHandler for sticker loading.
        glSf = (GLSurfaceView) findViewById(R.id.av_root_glsv);
        glSf.setEGLContextClientVersion(2);
        glRenderer = new GLRenderer();
        glSf.setRenderer(glRenderer);
        glSf.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        mMainHandler = new MainHandler(this);
        mCreateItemThread = new HandlerThread("CreateItemThread");
        mCreateItemThread.start();
        mCreateItemHandler = new CreateItemHandler(mCreateItemThread.getLooper(), context);

    }

    /**
     * Runs on the GLSurfaceView thread. It owns the external camera texture and its
     * SurfaceTexture, and each render request processes the latest NV21 buffer through
     * disposeByte.
     */
    class GLRenderer implements GLSurfaceView.Renderer {

        int mCameraTextureId;
        SurfaceTexture mCameraSurfaceTexture;
        FullFrameRect mFullScreenFUDisplay;
        FullFrameRect mFullScreenCamera;

        /**
         * Creates the two shader programs, the camera texture and its SurfaceTexture. It then sets
         * faceunity up from the bytes of the v3.mp3 asset and the authpack data, limits tracking
         * to one face, and creates the beauty item into slot 0. An IOException is printed and
         * leaves the beauty item at 0.
         */
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            mFullScreenFUDisplay = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
            mFullScreenCamera = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
            mCameraTextureId = mFullScreenCamera.createTextureObject();
            switchCameraSurfaceTexture();

            try {
                InputStream is = getAssets().open("v3.mp3");
                byte[] v3data = new byte[is.available()];
                is.read(v3data);
                is.close();
                faceunity.fuSetup(v3data, null, authpack.A());
                faceunity.fuSetMaxFaces(1);// 设置最多识别人脸数

                InputStream beautyStream = getAssets().open("face_beautification.mp3");
                byte[] items = new byte[beautyStream.available()];
                beautyStream.read(items);
                beautyStream.close();
                mFacebeautyItem = faceunity.fuCreateItemFromPackage(items);
                itemsArray[0] = mFacebeautyItem;
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
        }

        /**
         * Called after onPreviewFrame's requestRender; all of the work happens in disposeByte.
         */
        @Override
        public void onDrawFrame(GL10 gl) {

            disposeByte();
        }

        /**
         * @function 重建相机纹理
         */

        public void switchCameraSurfaceTexture() {
            // Tells faceunity the camera changed and releases the old SurfaceTexture, then wraps
            // the same texture id in a new one. Once the camera is up, the new texture is sent to
            // MainHandler, which attaches it and starts the preview on the main thread.
            if (mCameraSurfaceTexture != null) {
                faceunity.fuOnCameraChange();
                mCameraSurfaceTexture.release();
            }
            mCameraSurfaceTexture = new SurfaceTexture(mCameraTextureId);
            if (isUpMemberVideo) {
                mMainHandler.sendMessage(mMainHandler.obtainMessage(MainHandler.HANDLE_CAMERA_START_PREVIEW, mCameraSurfaceTexture));
            }
        }

        /**
         * Resets the tracking status to 3 so the next tracked frame refreshes the face UI, and
         * releases both programs and the camera texture.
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
     * Runs on mCreateItemThread. For HANDLE_CREATE_ITEM it loads the sticker file named by
     * mEffectFileName and writes the new handle into slot 1 before destroying the old handle;
     * "none" empties the slot. Any other message code is ignored, and a read failure is printed
     * while the old sticker stays.
     */
    class CreateItemHandler extends Handler {
        static final int HANDLE_CREATE_ITEM = 1;
        static final int HANDLE_CREATE_DATA = 2;
        WeakReference<Context> mContext;

        CreateItemHandler(Looper looper, Context context) {
            super(looper);
            mContext = new WeakReference<>(context);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what != HANDLE_CREATE_ITEM) {
                return;
            }
            // 创建需要的item
            try {
                if (mEffectFileName.equals("none")) {
                    itemsArray[1] = mEffectItem = 0;
                } else {
                    FileInputStream is = new FileInputStream(mEffectFileName);
                    byte[] data = new byte[is.available()];
                    is.read(data);
                    is.close();
                    int tmp = itemsArray[1];
                    itemsArray[1] = mEffectItem = faceunity.fuCreateItemFromPackage(data);
                    faceunity.fuItemSetParam(mEffectItem, "isAndroid", 1.0);
                    if (tmp != 0) {
                        faceunity.fuDestroyItem(tmp);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 相机预览帧回调
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Runs on the main thread, where openCamera opened the camera. Only one frame is kept in
        // flight: the buffer is stored and a render requested, and no new frame is taken until
        // disposeByte sets isFaceResult again.
        if (isFaceResult) {
            isFaceResult = false;
            mCameraNV21Byte = data;
            glSf.requestRender();
        }
    }

    /**
     * GL-thread step for each frame. It requests a sticker load if one is pending, pushes all
     * beauty parameters, renders the items into the NV21 buffer and pushes it to the SDK with
     * arguments that differ between back and front camera. It then frees the handshake and, in the
     * older flow with the host controls showing, updates the face state.
     */
    private void disposeByte() {
        if (inCameraChange) {  //切换镜头时画面有叠加,所以直接跳过
            return;
        }
        if (mCameraNV21Byte == null || mCameraNV21Byte.length == 0) {
            return;
        }
        if (isNeedEffectItem) {
            isNeedEffectItem = false;
            mCreateItemHandler.sendEmptyMessage(CreateItemHandler.HANDLE_CREATE_ITEM);
        }
        faceunity.fuItemSetParam(mFacebeautyItem, "color_level", mFacebeautyColorLevel); // 美白
        faceunity.fuItemSetParam(mFacebeautyItem, "blur_level", mFacebeautyBlurLevel); // 磨皮
        faceunity.fuItemSetParam(mFacebeautyItem, "filter_name", mFilterName);
        faceunity.fuItemSetParam(mFacebeautyItem, "cheek_thinning", mFacebeautyCheeckThin);//瘦脸
        faceunity.fuItemSetParam(mFacebeautyItem, "eye_enlarging", mFacebeautyEnlargeEye);//大眼
        faceunity.fuItemSetParam(mFacebeautyItem, "face_shape", mFaceShape);
        faceunity.fuItemSetParam(mFacebeautyItem, "face_shape_level", mFaceShapeLevel);
        faceunity.fuItemSetParam(mFacebeautyItem, "red_level", mFacebeautyRedLevel);
        if (mCameraNV21Byte == null || mCameraNV21Byte.length == 0) {
            Log.e(PhoneHttp.TAG, "camera nv21 bytes null");
            return;
        }
        // The last argument is 0 for the front camera and 16 for the back. mFrameId counts frames
        // and restarts at 0 after a camera switch or pause.
        faceunity.fuRenderToNV21Image(mCameraNV21Byte, cameraWidth, cameraHeight, mFrameId++,
                itemsArray, mCurrentCameraType == Camera.CameraInfo.CAMERA_FACING_FRONT ? 0 : 16);
        if (mCurrentCameraType == Camera.CameraInfo.CAMERA_FACING_BACK) {
            ILiveSDK.getInstance().getAvVideoCtrl().fillExternalCaptureFrame(mCameraNV21Byte, mCameraNV21Byte.length, 0, cameraWidth, cameraHeight, 1, 0, 1);
        } else {
            ILiveSDK.getInstance().getAvVideoCtrl().fillExternalCaptureFrame(mCameraNV21Byte, mCameraNV21Byte.length, 0, cameraWidth, cameraHeight, 3, 1, 1);
        }
        isFaceResult = true;
        if (TextUtils.isEmpty(video_new_order_type) && mHostCtrView.getVisibility() == View.VISIBLE) {
            disaposeFaceIs();
        }
    }

    //根据人脸跟踪状态切换画面并通知对方
    private void disaposeFaceIs() {
        // Acts only when the tracking result changes. On 0 it swaps the views back when view 1
        // reports angle 0, sends CMD_FACE_HIDE if a face had been shown, and shows the no-face
        // hint. On any other value it sends CMD_FACE_SHOW once and hides the hint.
        // faceTrackingStatus changes at once on the GL thread, while isShowFace changes later on
        // the UI thread.
        final int isTracking = faceunity.fuIsTracking();
        if (isTracking != faceTrackingStatus) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isTracking == 0) {
                        if (isShowFace) {
                            if (mRootView.getViewByIndex(1).getImageAngle() == 0) {
                                mRootView.swapVideoView(1, 0);
                            }
                            mLiveHelper.sendGroupCmd(LiveHelper.CMD_FACE_HIDE, "");
                        }
                        presentShowcaseView();
                        isShowFace = false;
                    } else {
                        if (!isShowFace) {
                            mLiveHelper.sendGroupCmd(LiveHelper.CMD_FACE_SHOW, "");
                        }
                        hideShowcaseView();
                        isShowFace = true;
                    }
                }
            });
            faceTrackingStatus = isTracking;
        }
    }

    //显示未检测到人脸提示
    private void presentShowcaseView() {
        // Shows the no-face hint with the entrance animation, but only while it is hidden.
        if (souchat_noface_ll.getVisibility() == View.GONE) {
            souchat_noface_ll.setAnimation(showBgAnimation);
            souchat_noface_ll.setVisibility(View.VISIBLE);
        }
    }

    //隐藏未检测到人脸提示
    private void hideShowcaseView() {
        if (souchat_noface_ll.getVisibility() == View.VISIBLE) {
            souchat_noface_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Created on the main thread in onCreateFaceViedeo, so its messages run there. It holds the
     * activity weakly and forwards preview-start requests to it.
     */
    class MainHandler extends Handler {
        static final int HANDLE_CAMERA_START_PREVIEW = 1;
        private WeakReference<LiveJoinActivity> mActivityWeakReference;

        MainHandler(LiveJoinActivity a) {
            mActivityWeakReference = new WeakReference<>(a);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LiveJoinActivity activity = mActivityWeakReference.get();
            if (msg.what == HANDLE_CAMERA_START_PREVIEW) {
                activity.handleCameraStartPreview((SurfaceTexture) msg.obj);
            }
        }
    }

    /**
     * Attaches the preview callback and the texture, then starts the preview; without a camera it
     * does nothing. A failed setPreviewTexture is printed and the preview is still started.
     */
    private void handleCameraStartPreview(SurfaceTexture surfaceTexture) {
        if (mCamera != null) {
            mCamera.setPreviewCallback(this);
            try {
                mCamera.setPreviewTexture(surfaceTexture);
            } catch (IOException e) {
                e.printStackTrace();
            }
            mCamera.startPreview();
        }
    }


    /**
     * Opens one camera and throws if one is already open, so releaseCamera must come first. With a
     * single camera that one is used whatever its facing, and the type is recorded as 0, the
     * back-facing value. Otherwise the first camera of the wanted facing opens, and finding none
     * throws. It then sets orientation, continuous video focus when supported, a fixed 270 display
     * rotation, and the preview size CameraUtils picks for the request.
     */
    private void openCamera(int type, int expectWidth, int expectHeight) {
        if (mCamera != null) {
            throw new RuntimeException("camera already initialized");
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        int mCameraId = 0;
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (numCameras == 1) {
                mCameraId = i;
                mCamera = Camera.open(i);
                mCurrentCameraType = 0;
                break;
            } else {
                if (info.facing == type) {
                    mCameraId = i;
                    mCamera = Camera.open(i);
                    mCurrentCameraType = type;
                    break;
                }
            }
        }
        if (mCamera == null) {
            throw new RuntimeException("unable to open camera");
        }
        CameraUtils.setCameraDisplayOrientation(this, mCameraId, mCamera);
        Camera.Parameters parameters = mCamera.getParameters();

        if (parameters.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        //设置预览旋转270度
        mCamera.setDisplayOrientation(270);
        CameraUtils.choosePreviewSize(parameters, expectWidth, expectHeight);
        mCamera.setParameters(parameters);
    }

    /**
     * Stops the preview and removes the callback before release, so no frame is delivered for a
     * released camera. It does nothing when no camera is open.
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
     * 设置美颜等级的选中样式
     */
    private void setLevelUi(int level) {
        // Highlights one level circle in orange with black text and resets the other five; level 0
        // uses its own on/off image instead of text. Values outside 0 to 5 change nothing.
        switch (level) {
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
            default:
                break;
        }
    }

    /**
     * 设置道具分类的选中样式
     */
    private void setPlayUi(int position) {
        // Marks one of the five sticker tabs as selected and the rest as not selected. The indexes
        // match the pager's fragment order.
        switch (position) {
            case 0:
                play_like_image.setBackgroundResource(R.drawable.play_like_on);
                play_hot_image.setBackgroundResource(R.drawable.play_hot_off);
                play_new_image.setBackgroundResource(R.drawable.play_new_off);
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
            case 2:
                play_like_image.setBackgroundResource(R.drawable.play_like_off);
                play_hot_image.setBackgroundResource(R.drawable.play_hot_off);
                play_new_image.setBackgroundResource(R.drawable.play_new_on);
                play_lovely_image.setBackgroundResource(R.drawable.lovely_off);
                play_laugh_image.setBackgroundResource(R.drawable.laugh_off);
                break;
            case 3:
                play_like_image.setBackgroundResource(R.drawable.play_like_off);
                play_hot_image.setBackgroundResource(R.drawable.play_hot_off);
                play_new_image.setBackgroundResource(R.drawable.play_new_off);
                play_lovely_image.setBackgroundResource(R.drawable.lovely_on);
                play_laugh_image.setBackgroundResource(R.drawable.laugh_off);
                break;
            case 4:
                play_like_image.setBackgroundResource(R.drawable.play_like_off);
                play_hot_image.setBackgroundResource(R.drawable.play_hot_off);
                play_new_image.setBackgroundResource(R.drawable.play_new_off);
                play_lovely_image.setBackgroundResource(R.drawable.lovely_off);
                play_laugh_image.setBackgroundResource(R.drawable.luagh_on);
                break;
            default:
                break;
        }
    }

    protected int setLayoutResouceId() {
        return R.layout.activity_live;
    }

    /*-----------------------------------faceutityEned--------------------*/

    private class ViewPagerAdapter extends PagerAdapter {
        /**
         * Pager over the maps in list: one card per entry, and none when list is null or empty.
         */
        @Override
        public int getCount() {
            return list == null || list.size() <= 0 ? 0 : list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = getLayoutInflater().inflate(R.layout.include_layout_buttom, container, false);
            CircleImageView headImg = (CircleImageView) itemView.findViewById(R.id.head_img);
            RelativeLayout outRel = (RelativeLayout) itemView.findViewById(R.id.out_rel);
            ((GradientDrawable) outRel.getBackground()).setStroke(0, Color.parseColor("#ffffff"));
            ((GradientDrawable) outRel.getBackground()).setCornerRadius(DensityUtil.dip2px(context, 175f));
            outRel.getBackground().setAlpha(178);
            TextView nickName = (TextView) itemView.findViewById(R.id.nick_name);
            TextView ageTv = (TextView) itemView.findViewById(R.id.age_tv);
            RelativeLayout ageRel = (RelativeLayout) itemView.findViewById(R.id.age_rel);
            TextView constellTv = (TextView) itemView.findViewById(R.id.constell_tv);
            // Cards read the keys avatar, name, age, sex, constellation and text_color. Sex "1"
            // picks the blue badge and any other value pink, and text_color is a hex string
            // without the leading #.
            HashMap<String, String> map = list.get(position);
            if (map != null) {
                imageLoader.displayImage(map.get("avatar"), headImg, options);
                nickName.setText(map.get("name"));
                ageTv.setText(map.get("age"));
                if (map.get("sex").equals("1")) {
                    ageRel.setBackgroundResource(R.drawable.blue_background);
                } else {
                    ageRel.setBackgroundResource(R.drawable.pink_background);
                }
                constellTv.setText(map.get("constellation"));
                ((GradientDrawable) constellTv.getBackground()).setColor(Color.parseColor("#" + map.get("text_color")));
            }
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
