/*
 * Shows a live P2P video feed from one device and lets the user talk, mute, change picture
 * quality, switch orientation and take screenshots. onCreate reads the user ID, device ID and
 * device password from the launching intent, builds the UI, asks for camera permission, measures
 * the screen, registers a broadcast receiver and, one second later, places the call. The call's
 * progress comes back as P2P_ACCEPT, P2P_READY or P2P_REJECT broadcasts: accept stores the stream
 * type and scale in P2PView's static fields and opens audio, and ready starts the view. Portrait
 * and landscape share this one activity, and onConfigurationChanged swaps which control bar is
 * visible and resizes the video container. onDestroy cancels a pending call, unregisters the
 * receiver and finishes the P2P session.
 */
package com.prirolix.sousoustore.kjb_second.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.p2p.core.BaseMonitorActivity;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PView;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.kjb_second.thread.Util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SecondKjbLiveActivity extends BaseMonitorActivity implements View.OnClickListener {
    /**
     * Action strings that regFilter adds to the receiver's filter and that onReceive compares
     * against; they are not final, so a new value only takes effect if it is assigned before
     * regFilter runs.
     */
    public static String P2P_ACCEPT = "com.XXX.P2P_ACCEPT";
    public static String P2P_REJECT = "com.XXX.P2P_REJECT";
    public static String P2P_READY = "com.XXX.P2P_READY";

    private ImageView talk_iv;
    private ImageView voice_iv;
    private ImageView land_talk_iv;
    private ImageView land_screenshot_iv;
    private ImageView land_voice_iv;
    /**
     * The three call parameters come from the intent extras "userId", "callId" and "passWord" and
     * are passed unchanged to the delayed call in initData; callID also names the recording
     * folder.
     */
    private String userId;
    private String callID;//设备ID
    private String CallPwd;//设备密码
    /**
     * Speaker mute state flipped by changeMuteState; it starts false, so the first tap mutes. The
     * push-to-talk handlers call setMute and neither read nor change this field.
     */
    private boolean isMute = false;
    private boolean mIsLand = false;
    private int recordFlag = 0;
    /**
     * Path of the most recent recording file, filled in by startMoniterRecoding; it starts empty.
     */
    private String pathName = "";
    /**
     * Used only to delay the call in initData; onDestroy clears it so a call is not placed if the
     * activity closes within that first second.
     */
    private final Handler mCallHandler = new Handler();
    /**
     * Current quality index, 0, 1 or 2, that initPopupWindow reads to highlight the matching
     * option; it starts at 1, so 标清 is highlighted until the user picks another.
     */
    private int qingxi = 1;
    private View layout_qingxi;
    private PopupWindow popupQingxi;
    RelativeLayout kjb_title_back;
    RelativeLayout rl_talk;
    RelativeLayout rl_screenshot;
    RelativeLayout rl_voice;
    RelativeLayout land_anniu_rl;
    RelativeLayout kjb_live_main_view;
    LinearLayout second_live_title;
    RelativeLayout rlP2pview;
    LinearLayout land_button_ll;
    /**
     * Captured once in onCreate for the orientation at that moment; the portrait branch of
     * onConfigurationChanged sizes the video from them.
     */
    private int screenWidth;
    private int screenHeigh;
    private RelativeLayout land_screenshot_rl;
    private RelativeLayout land_bottom_rl;
    private RelativeLayout land_voice_rl;
    private RelativeLayout land_tile_back;
    private TextView talk_tv;
    private TextView voice_tv;
    private RelativeLayout land_talk_rl;
    private View kjb_qingxi_gray_view;
    private Button btn_qingxi;
    private Button land_qingxi_btn;
    private Button btn_fullscreen;
    private Button land_fullscreen_btn;
    private TextView kjb_title_text;
    OrientationEventListener mOrientationEventListener;
    private TextView btn_hd;
    private TextView btn_pq;
    private TextView btn_ld;

    /**
     * initUI must run first because the later steps and the receiver use the views it finds.
     * regFilter runs before initData so the receiver is registered before the call is placed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_kjb_live);
        userId = getIntent().getStringExtra("userId");
        callID = getIntent().getStringExtra("callId");
        CallPwd = getIntent().getStringExtra("passWord");
        initUI();
        checkCamerPermission();
        getScreenWithHeigh();
        regFilter();
        initData();
    }

    /**
     * Finds the views and registers this activity as click listener for every control except the
     * two talk buttons, which get touch listeners so they act only while held.
     */
    private void initUI() {
        rl_talk = (RelativeLayout) findViewById(R.id.rl_talk);
        rl_screenshot = (RelativeLayout) findViewById(R.id.rl_screenshot);
        rl_voice = (RelativeLayout) findViewById(R.id.rl_voice);
        kjb_title_back = (RelativeLayout) findViewById(R.id.kjb_title_back);
        kjb_title_text = (TextView) findViewById(R.id.kjb_title_text);
        land_button_ll = (LinearLayout) findViewById(R.id.land_button_ll);
        btn_fullscreen = (Button) findViewById(R.id.btn_fullscreen);
        btn_qingxi = (Button) findViewById(R.id.btn_qingxi);
        kjb_live_main_view = (RelativeLayout) findViewById(R.id.kjb_live_main_view);
        kjb_qingxi_gray_view = findViewById(R.id.kjb_qingxi_gray_view);
        land_anniu_rl = (RelativeLayout) findViewById(R.id.land_anniu_rl);
        second_live_title = (LinearLayout) findViewById(R.id.second_live_title);
        talk_iv = (ImageView) findViewById(R.id.talk_iv);
        voice_iv = (ImageView) findViewById(R.id.voice_iv);
        rlP2pview = (RelativeLayout) findViewById(R.id.rl_p2pview);
        talk_tv = (TextView) findViewById(R.id.talk_tv);
        voice_tv = (TextView) findViewById(R.id.voice_tv);
        land_bottom_rl = (RelativeLayout) findViewById(R.id.land_bottom_rl);
        land_talk_rl = (RelativeLayout) findViewById(R.id.land_talk_rl);
        land_screenshot_rl = (RelativeLayout) findViewById(R.id.land_screenshot_rl);
        land_voice_rl = (RelativeLayout) findViewById(R.id.land_voice_rl);
        land_qingxi_btn = (Button) findViewById(R.id.land_qingxi_btn);
        land_fullscreen_btn = (Button) findViewById(R.id.land_fullscreen_btn);
        land_talk_iv = (ImageView) findViewById(R.id.land_talk_iv);
        land_screenshot_iv = (ImageView) findViewById(R.id.land_screenshot_iv);
        land_voice_iv = (ImageView) findViewById(R.id.land_voice_iv);
        land_tile_back = (RelativeLayout) findViewById(R.id.land_tile_back);
        kjb_title_text.setText("播放页面");
        rl_screenshot.setOnClickListener(this);
        rl_voice.setOnClickListener(this);
        kjb_title_back.setOnClickListener(this);
        btn_fullscreen.setOnClickListener(this);
        btn_qingxi.setOnClickListener(this);
        land_screenshot_rl.setOnClickListener(this);
        land_voice_rl.setOnClickListener(this);
        land_qingxi_btn.setOnClickListener(this);
        land_fullscreen_btn.setOnClickListener(this);
        land_tile_back.setOnClickListener(this);


        // pView is inherited from BaseMonitorActivity; it has to be assigned here before
        // initP2PView and before the receiver calls sendStartBrod on it.
        pView = (P2PView) this.findViewById(R.id.p2pview);
        initP2PView(7, 1);

        // Push-to-talk: pressing unmutes through setMute(false) and releasing mutes again.
        // Returning true on ACTION_DOWN keeps the gesture on this view, so its ACTION_UP arrives
        // here too.
        rl_talk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        setMute(false);
                        talk_iv.setBackgroundResource(R.drawable.second_kjb_phone_on);
                        talk_tv.setTextColor(Color.parseColor("#F66C00"));
                        return true;
                    case MotionEvent.ACTION_UP:
                        setMute(true);
                        talk_iv.setBackgroundResource(R.drawable.second_kjb_phone_off);
                        talk_tv.setTextColor(Color.parseColor("#999999"));
                        return true;
                }
                return false;
            }
        });
        // Same press-and-hold behaviour for the landscape bar, which has only an icon to update.
        land_talk_rl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        setMute(false);
                        land_talk_iv.setBackgroundResource(R.drawable.kjb_land_talk_on);
                        return true;
                    case MotionEvent.ACTION_UP:
                        setMute(true);
                        land_talk_iv.setBackgroundResource(R.drawable.kjb_land_talk_off);
                        return true;
                }
                return false;
            }
        });
    }


    /**
     * Portrait and landscape twins of each control share one case, so both layouts behave the
     * same.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_voice:
            case R.id.land_voice_rl:
                changeMuteState();
                break;
            case R.id.kjb_title_back:
                finish();
                break;
            case R.id.btn_qingxi:
            case R.id.land_qingxi_btn:
                initPopupWindow();
                break;
            // Requesting a fixed orientation also locks it, so turning the device no longer
            // switches layout until the other fullscreen button requests the opposite orientation.
            case R.id.btn_fullscreen:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                setHalfScreen(false);
                break;
            case R.id.land_fullscreen_btn:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                setHalfScreen(true);
                break;
            case R.id.land_tile_back:
                finish();
                break;
            // Screenshots go through the storage permission check, which triggers the capture once
            // access is held.
            case R.id.rl_screenshot:
            case R.id.land_screenshot_rl:
                checkSDPermision();
                break;
            // Quality choices map as follows: 超清 uses video mode 7 and qingxi 2, 标清 uses mode 5
            // and qingxi 1, 普清 uses mode 6 and qingxi 0. These buttons only get this listener
            // inside initPopupWindow, so popupQingxi is already set whenever one of them is
            // clicked.
            case R.id.btn_hd:
                popupQingxi.dismiss();
                P2PHandler.getInstance().setVideoMode(7);
                qingxi = 2;
                btn_qingxi.setText("超清");
                land_qingxi_btn.setText("超清");
                break;
            case R.id.btn_ld:
                popupQingxi.dismiss();
                P2PHandler.getInstance().setVideoMode(5);
                qingxi = 1;
                btn_qingxi.setText("标清");
                land_qingxi_btn.setText("标清");
                break;
            case R.id.btn_pq:
                popupQingxi.dismiss();
                P2PHandler.getInstance().setVideoMode(6);
                qingxi = 0;
                btn_qingxi.setText("普清");
                land_qingxi_btn.setText("普清");
                break;

        }
    }

    /**
     * Builds a fresh popup on every open, so the three option views are inflated again and get
     * this activity as listener each time. The option matching qingxi is drawn with the highlight
     * shape and orange text while the other two are cleared; the popup then covers the main view,
     * and a gray overlay is shown behind it.
     */
    private void initPopupWindow() {
        layout_qingxi = getLayoutInflater().inflate(R.layout.popup_qingxi_view, null);
        btn_ld = (TextView) layout_qingxi.findViewById(R.id.btn_ld);
        btn_hd = (TextView) layout_qingxi.findViewById(R.id.btn_hd);
        btn_pq = (TextView) layout_qingxi.findViewById(R.id.btn_pq);
        btn_pq.setOnClickListener(this);
        btn_ld.setOnClickListener(this);
        btn_hd.setOnClickListener(this);
        // Only the values 0, 1 and 2 are ever assigned to qingxi, so exactly one option is
        // highlighted.
        if (qingxi == 0) {
            btn_pq.setBackgroundResource(R.drawable.kjb_qingqi_btn_shape);
            btn_pq.setTextColor(Color.parseColor("#FF8903"));
            btn_ld.setBackgroundResource(0);
            btn_ld.setTextColor(Color.parseColor("#ffffff"));
            btn_hd.setBackgroundResource(0);
            btn_hd.setTextColor(Color.parseColor("#ffffff"));
        } else if (qingxi == 1) {
            btn_pq.setBackgroundResource(0);
            btn_pq.setTextColor(Color.parseColor("#ffffff"));
            btn_ld.setBackgroundResource(R.drawable.kjb_qingqi_btn_shape);
            btn_ld.setTextColor(Color.parseColor("#FF8903"));
            btn_hd.setBackgroundResource(0);
            btn_hd.setTextColor(Color.parseColor("#ffffff"));
        } else if (qingxi == 2) {
            btn_pq.setBackgroundResource(0);
            btn_pq.setTextColor(Color.parseColor("#ffffff"));
            btn_ld.setBackgroundResource(0);
            btn_ld.setTextColor(Color.parseColor("#ffffff"));
            btn_hd.setBackgroundResource(R.drawable.kjb_qingqi_btn_shape);
            btn_hd.setTextColor(Color.parseColor("#FF8903"));
        }

        // MATCH_PARENT for both sizes lets the popup cover the whole window, centred on
        // kjb_live_main_view.
        popupQingxi = new PopupWindow(layout_qingxi, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置弹出窗体的背景
        popupQingxi.setBackgroundDrawable(dw);
        popupQingxi.update();
        popupQingxi.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupQingxi.setTouchable(true);
        popupQingxi.setOutsideTouchable(true);
        popupQingxi.setFocusable(true);
        popupQingxi.showAtLocation(kjb_live_main_view, Gravity.CENTER, 0, 0);
        // The overlay is hidden by the dismiss listener below, which runs on every way the popup
        // closes: choosing an option or touching outside it.
        kjb_qingxi_gray_view.setVisibility(View.VISIBLE);
        popupQingxi.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                kjb_qingxi_gray_view.setVisibility(View.GONE);
            }
        });
        // Touches outside the popup window arrive as ACTION_OUTSIDE because outside touches are
        // enabled above; they close the popup and are consumed.
        popupQingxi.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupQingxi.dismiss();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * After 1000 ms, EntryPassword converts the plain device password into the form passed to
     * call, and the call is placed with callID as both target and last argument. The outcome
     * arrives later through mReceiver.
     */
    private void initData() {
        mCallHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String secpwd = P2PHandler.getInstance().EntryPassword(CallPwd);
                P2PHandler.getInstance().call(userId, secpwd, true, 1, callID, "", "", 2, callID);
            }
        }, 1000);

    }

    /**
     * Landscape hides the portrait controls and title and shows the landscape bar and back button;
     * the container fills the screen. Portrait restores them, sets the container height to
     * screenWidth * 9 / 16 and its top margin to a quarter of screenHeigh. For a 1080 x 1920
     * screen this gives 9720 / 16 = 607 pixels high (integer division drops .5) and a 480-pixel
     * margin.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("dxsTest", "config:" + newConfig.orientation);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setHalfScreen(false);
            land_button_ll.setVisibility(View.GONE);
            land_anniu_rl.setVisibility(View.GONE);
            second_live_title.setVisibility(View.GONE);
            land_bottom_rl.setVisibility(View.VISIBLE);
            land_tile_back.setVisibility(View.VISIBLE);
            // P2PView.type and scale are set from the P2P_ACCEPT broadcast: type 1 with scale 0
            // keeps the half-screen picture, and any other combination goes full screen. The
            // inherited isFullScreen flag tracks the choice for the portrait branch.
            if (P2PView.type == 1) {
                if (P2PView.scale == 0) {
                    isFullScreen = false;
                    pView.halfScreen();
                } else {
                    isFullScreen = true;
                    pView.fullScreen();
                }

            } else {
                isFullScreen = true;
                pView.fullScreen();
            }
            RelativeLayout.LayoutParams layoutParamss = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rlP2pview.setLayoutParams(layoutParamss);
        } else {
            setHalfScreen(true);
            land_button_ll.setVisibility(View.VISIBLE);
            land_anniu_rl.setVisibility(View.VISIBLE);
            second_live_title.setVisibility(View.VISIBLE);
            land_bottom_rl.setVisibility(View.GONE);
            land_tile_back.setVisibility(View.GONE);
            // halfScreen is only called when the picture was full screen, and the flag is reset so
            // the two stay in step.
            if (isFullScreen) {
                isFullScreen = false;
                pView.halfScreen();
            }
            int h = screenWidth * 9 / 16;
            RelativeLayout.LayoutParams layoutParamss = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParamss.height = h;
            layoutParamss.setMargins(0, screenHeigh / 4, 0, 0);
            rlP2pview.setLayoutParams(layoutParamss);
        }
    }

    /**
     * These base-class hooks are left empty, so video timestamps, taps, fill events and the back,
     * front and exit notifications cause no action here.
     */
    @Override
    protected void onVideoPTS(long time) {

    }

    @Override
    protected void onP2PViewSingleTap() {

    }

    @Override
    protected void onP2PViewFilling() {

    }

    @Override
    protected void onGoBack() {

    }

    @Override
    protected void onGoFront() {

    }

    @Override
    protected void onExit() {

    }

    /**
     * Both read and write storage permissions must be held. Either way the screenshot path is set
     * to Util.getScreenShotPath() with the fixed name "123.jpg" before captureScreen(-1), so every
     * capture is given the same file name. The outcome is reported through onCaptureScreenResult.
     */
    private void checkSDPermision() {
        String[] permissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};// 多个权限

        final Activity activity = this;
        if (PermissionsManager.getInstance().hasAllPermissions(activity, permissionList)) {//有权限
            P2PHandler.getInstance().setScreenShotpath(Util.getScreenShotPath(), "123.jpg");
            captureScreen(-1);
        } else {// 没有权限
            // On denial only a toast is shown and no capture is attempted.
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, permissionList, new PermissionsResultAction() {
                @Override
                public void onGranted() {

                    P2PHandler.getInstance().setScreenShotpath(Util.getScreenShotPath(), "123.jpg");
                    captureScreen(-1);
                }

                @Override
                public void onDenied(String permission) {
                    Toast.makeText(SecondKjbLiveActivity.this, "您没有授权STORAGE权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Builds a per-device recording path under external storage and starts recording to it, then
     * shows a toast saying whether starRecoding reported success.
     */
    public void startMoniterRecoding() {
        try {
            // The empty branch lets the code continue when storage is mounted or shared; any other
            // state throws NoSuchFieldException so the catch below shows the no-card toast.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                    || Environment.getExternalStorageState().equals(Environment.MEDIA_SHARED)) {
            } else {
                throw new NoSuchFieldException("sd卡");
            }
            // One folder per device ID under the external storage root keeps recordings of
            // different devices apart.
            String pathName1 = Environment.getExternalStorageDirectory().getPath() + File.separator + "gwellvideorec" + File.separator + callID;

            File file = new File(pathName1);

            if (!file.exists()) {
                file.mkdirs();
            }

            long time = System.currentTimeMillis();

            // The name is built from the pattern yyyy_MM_dd_HH_mm_ss, so it has one-second
            // resolution: two recordings started in the same second get the same name.
            String picname = "gwell_" + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date(time));
            pathName = file.getPath() + File.separator + picname + ".mp4";
        } catch (NoSuchFieldException e) {
            Toast.makeText(SecondKjbLiveActivity.this, " 没有内存卡", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (NullPointerException e1) {
            Toast.makeText(SecondKjbLiveActivity.this, " 没有内存卡", Toast.LENGTH_SHORT).show();

            e1.printStackTrace();
        }
        Log.e("dxsTest", "pathName:" + pathName);
        boolean state0 = P2PHandler.getInstance().starRecoding(pathName);

        if (state0) {
            Toast.makeText(SecondKjbLiveActivity.this, " 正在录像", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(SecondKjbLiveActivity.this, " 初始化录像失败", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * stopRecoding returning 0 is treated as an abnormal recording; any other value is reported as
     * stopped.
     */
    public void stopMoniterReocding() {
        int function = P2PHandler.getInstance().stopRecoding();
        if (function == 0) {
            Toast.makeText(SecondKjbLiveActivity.this, " 录像不正常", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(SecondKjbLiveActivity.this, " 停止录像", Toast.LENGTH_SHORT).show();


        }

    }

    /**
     * Flips isMute and sets the device-wide STREAM_MUSIC volume to 0 or to its maximum, with no
     * flags, so no system volume UI appears. Unmuting does not restore the earlier level: on a
     * device whose music maximum is 15 the volume becomes 15. If no AudioManager is returned, the
     * flag still flips but nothing else changes.
     */
    private void changeMuteState() {
        isMute = !isMute;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            if (isMute) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                voice_iv.setBackgroundResource(R.drawable.second_kjb_voice_on);
                land_voice_iv.setBackgroundResource(R.drawable.kjb_land_voice_on);
                voice_tv.setTextColor(Color.parseColor("#F66C00"));
            } else {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                voice_iv.setBackgroundResource(R.drawable.second_kjb_voice_off);
                land_voice_iv.setBackgroundResource(R.drawable.kjb_land_voice_off);
                voice_tv.setTextColor(Color.parseColor("#999999"));
            }
        }

    }

    @Override
    public int getActivityInfo_2() {
        return 0;
    }

    /**
     * mReceiver is an instance field, so it is already set when onCreate calls this even though it
     * is declared below; the registration is undone in onDestroy.
     */
    public void regFilter() {
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction(P2P_REJECT);
        localIntentFilter.addAction(P2P_ACCEPT);
        localIntentFilter.addAction(P2P_READY);
        registerReceiver(this.mReceiver, localIntentFilter);

    }

    /**
     * Handles the call broadcasts. P2P_ACCEPT expects an int array extra "type" with at least two
     * entries, stores entry 0 as P2PView.type and entry 1 as P2PView.scale for
     * onConfigurationChanged, and then opens audio and starts playback.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(P2P_ACCEPT)) {
                int[] type_arr = intent.getIntArrayExtra("type");
                P2PView.type = type_arr[0];
                P2PView.scale = type_arr[1];
                P2PHandler.getInstance().openAudioAndStartPlaying(1);
            } else if (intent.getAction().equals(P2P_READY)) {
                Toast.makeText(SecondKjbLiveActivity.this, "开始监控", Toast.LENGTH_SHORT).show();
                pView.sendStartBrod();

            } else if (intent.getAction().equals(P2P_REJECT)) {
                int reson_code = intent.getIntExtra("reason_code", -1);
                int exCode1 = intent.getIntExtra("exCode1", -1);
                int exCode2 = intent.getIntExtra("exCode2", -1);
                String reasonStr = String.format("\n 监控挂断(reson:%d,code1:%d,code2:%d)", reson_code, exCode1, exCode2);
                Toast.makeText(SecondKjbLiveActivity.this, reasonStr, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * The pending call is removed first so it cannot fire during teardown, then the receiver is
     * unregistered and the P2P session finished before the base class is destroyed.
     */
    @Override
    public void onDestroy() {
        mCallHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(this.mReceiver);
        P2PHandler.getInstance().finish();
        super.onDestroy();
    }

    /**
     * Called by the base class after captureScreen; only success or failure is shown, and
     * errorCode is not used.
     */
    @Override
    protected void onCaptureScreenResult(boolean success, int errorCode) {
        if (success) {
            Toast.makeText(this, "截图成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(SecondKjbLiveActivity.this, "截图失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the camera permission if it is missing. Granting it does nothing further and denial
     * only shows a toast, so the live view goes ahead either way.
     */
    private void checkCamerPermission() {
        String[] permissionList = new String[]{Manifest.permission.CAMERA};

        final Activity activity = this;
        if (PermissionsManager.getInstance().hasAllPermissions(activity, permissionList)) {//有权限
        } else {// 没有权限
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, permissionList, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                }

                @Override
                public void onDenied(String permission) {
                    Toast.makeText(SecondKjbLiveActivity.this, "您没有授权CAMERA权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Reads the default display's size in pixels for the orientation current at the time of the
     * call.
     */
    public void getScreenWithHeigh() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeigh = dm.heightPixels;
    }
}
