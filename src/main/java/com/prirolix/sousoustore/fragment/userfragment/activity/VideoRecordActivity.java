/*
 * Drives a camera screen that records short video with PLShortVideoRecorder while running every
 * preview frame through faceunity beauty and effect items, then plays the joined clip back.
 * initData prepares the recorder on recordView and registers this activity for record-state,
 * concat, frame-filter and preview callbacks; onStart loads the faceunity setup data and beauty
 * item, and onStop queues their destruction on the GL thread. Taps on the bottom panels only write
 * level, filter and effect fields, and onDrawFrame reads those fields on every frame and pushes
 * them into the beauty item before rendering the latest NV21 bytes off-screen. A HandlerThread
 * builds the effect item when onDrawFrame sees the isNeedEffectItem flag. When the recorder
 * reports completion, the sections are concatenated and the result plays on videoView through
 * PLShortVideoEditor.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.faceunity.wrapper.authpack;
import com.faceunity.wrapper.faceunity;
import com.orhanobut.logger.Logger;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraPreviewListener;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLConcatStateListener;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.base.MyFragmentPagerAdapter;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.beautyfragment.PlayHotFragment;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.beautyfragment.PlayLaughFragment;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.beautyfragment.PlayLikeFragment;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.beautyfragment.PlayLovelyFragment;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.beautyfragment.PlayNewFragment;
import com.prirolix.sousoustore.fragment.userfragment.record.RecordSettings;
import com.prirolix.sousoustore.fragment.userfragment.record.VideoRect;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.FileUtils;
import com.prirolix.sousoustore.util.facelive.gles.EffectAndFilterSelectAdapter;
import com.prirolix.sousoustore.view.camera.CaptureButton;
import com.norraren.httpmodule.code.RequestCode;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click handler and its own listener for the recorder's state, concat,
 * frame-filter and preview callbacks, so every SDK callback below lands on this one instance and
 * shares its fields.
 */
public class VideoRecordActivity extends BaseNewSuperActivity implements View.OnClickListener, PLRecordStateListener, PLConcatStateListener, PLVideoFilterListener, PLCameraPreviewListener {

    private RelativeLayout closeVideoRel;
    /**
     * Surface for playing back the concatenated clip; it is shown only after onConcatSuccess and
     * hidden again by the capture button callbacks.
     */
    private GLSurfaceView videoView;
    /**
     * Surface handed to the recorder in prepare; onStop and onSwitchCamera queue faceunity calls
     * onto its render thread.
     */
    private GLSurfaceView recordView;
    private RelativeLayout switchCameraRel;

    private ImageView beautyImg;
    private ImageView decorateImg;
    /**
     * Bottom panel with the filter list and the five-step level row; openBeauty slides it in and
     * hideBeautyView or the back key slides it out.
     */
    private RelativeLayout bottomBeauty;
    private TextView beautyText;

    /**
     * Horizontal filter list, visible only while beautyType is 1; the level row takes its place
     * for types 2 to 5.
     */
    private RecyclerView beautyRecyclerView;
    private LinearLayout levelLinear;
    private RelativeLayout levelClearCircle;
    private ImageView levelClearImage;
    private RelativeLayout levelOneCircle;
    private TextView levelOneTv;
    private RelativeLayout levelTwoCircle;
    private TextView levelTwoTv;
    private RelativeLayout levelThreeCircle;
    private TextView levelThreeTv;
    private RelativeLayout levelFourCircle;
    private TextView levelFourTv;
    private RelativeLayout levelFiveCircle;
    private TextView levelFiveTv;
    private RelativeLayout filterView;
    private ImageView filterImage;
    private RelativeLayout buffingView;
    private ImageView buffingImage;
    private RelativeLayout whiteView;
    private ImageView whiteImage;
    private RelativeLayout smallFaceView;
    private ImageView smallFaceImage;
    private RelativeLayout bigEyesView;
    private ImageView bigEyesImage;
    private TextView photoTv;
    /**
     * Custom capture button whose callbacks, set in initListener, start and end recorder sections
     * and toggle the surrounding controls.
     */
    private CaptureButton mCaptureButtom;
    /**
     * Container for the album entry; initView sets its width to a third of the screen.
     */
    private LinearLayout photoLinear;

    /**
     * Pager over the five play fragments; its page changes and the five tab views are kept in step
     * through setPlayUi.
     */
    private ViewPager mViewpager;
    /**
     * Second bottom panel holding the pager and its tabs; at most one of this and bottomBeauty is
     * closed per back press.
     */
    private RelativeLayout bottomPlay;
    private RelativeLayout playLikeView, playHotView, playNewView, playLovelyView, playLaughView;
    private ImageView playLikeImage, playHotImage, playNewImage, playLovelyImage, playLaughImage;

    //短视频录制相机
    private PLShortVideoRecorder mShortVideoRecorder;
    //短视频编辑器
    private PLShortVideoEditor mShortVideoEditor;
    //录制出的段视频路径
    private String recordVideoPath = "";
    //美颜类型
    private int beautyType = 1;
    //磨皮等级
    private int buffingLevel = 1;
    //美白等级
    private int whiteLevel = 1;
    //瘦脸等级
    private int smallLevel = 1;
    //大眼等级
    private int bigeyeLevel = 1;

    /**
     * Worker thread whose looper backs mCreateItemHandler, so effect packages are read and created
     * away from the UI and GL threads; it is quit in onDestroy.
     */
    private HandlerThread mCreateItemThread;
    /**
     * Receives HANDLE_CREATE_ITEM from onDrawFrame; onStop and onEffectItemSelected remove pending
     * messages before the effect changes.
     */
    private Handler mCreateItemHandler;

    /**
     * Scale for the fractional levels: a level n out of five becomes n * (100 / 5) / 100, so level
     * 3 gives 60 / 100 = 0.6.
     */
    private final static int MAX_LEVEL = 100;

    /**
     * Whitening strength written each frame as "color_level"; onColorLevelSelected keeps it in 0.0
     * to 1.0 for the five steps.
     */
    static float mFacebeautyColorLevel = 0.6f;
    /**
     * Written each frame as "blur_level"; unlike the other levels it holds the raw step number, 0
     * to 5 from the UI.
     */
    static float mFacebeautyBlurLevel = 3.0f;
    /**
     * Handle of the beauty item created in onStart and released in onStop; 0 means no item, which
     * onStop restores after destroying it.
     */
    private static int mFacebeautyItem = 0;
    /**
     * Handle of the current effect item, replaced by CreateItemHandler and zeroed in onStop or
     * when the effect name is "none".
     */
    private static int mEffectItem = 0;
    /**
     * Slot 1 is kept equal to mEffectItem by every writer, and the worker reads the old slot-1
     * value to know which item to destroy after a swap.
     */
    private static int[] itemsArray = {mFacebeautyItem, mEffectItem};

    /**
     * Sent unchanged as "face_shape" on every frame.
     */
    int mFaceShape = 3;
    /**
     * Starts true so the first drawn frame asks the worker to build the effect item; onStop and
     * onEffectItemSelected set it again to force a rebuild.
     */
    private boolean isNeedEffectItem = true;

    /**
     * Effect package the worker loads: "none" clears the effect, "gaussian_blur.mp3" is read from
     * assets, and anything else is opened as a file path.
     */
    static String mEffectFileName = EffectAndFilterSelectAdapter.EFFECT_ITEM_FILE_NAME[0];

    /**
     * Cheek and eye values start at 0.2, matching the fraction for level one (20 / 100), and are
     * overwritten by the level taps for types 4 and 5.
     */
    float mFacebeautyCheeckThin = 0.2f;
    float mFacebeautyEnlargeEye = 0.2f;
    float mFacebeautyRedLevel = 0.5f;
    float mFaceShapeLevel = 0.5f;

    /**
     * Last value from fuIsTracking, kept so onDrawFrame logs only when tracking flips rather than
     * on every frame.
     */
    private int faceTrackingStatus = 0;
    /**
     * Mirrors the recorder's camera so videoRect.draw receives the facing; it starts as front to
     * match the recorder's initial CAMERA_FACING_FRONT setting and flips on every switch.
     */
    private int cameraFaing = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /**
     * Written by the filter list on the UI thread and read as "filter_name" on the next drawn
     * frame.
     */
    private String mFilterName = EffectAndFilterSelectAdapter.FILTERS_NAME[0];
    private EffectAndFilterSelectAdapter mEffectRecyclerAdapter;
    /**
     * Frame counter passed to fuDualInputToTexture and incremented per processed frame; reset to 0
     * on stop and on camera switch.
     */
    private int mFrameId = 0;

    /**
     * Fragment list in tab order, so pager position 0 to 4 matches the cases in setPlayUi.
     */
    private List<Fragment> beautyList = new ArrayList<>();

    @Override
    protected void initView() {
        // Binds all views from the layout set by setLayoutResouceId; it must finish before
        // initData and initListener touch these fields.
        recordView = (GLSurfaceView) $(R.id.recordView);
        videoView = (GLSurfaceView) $(R.id.videoView);
        closeVideoRel = (RelativeLayout) $(R.id.closeVideoRel);
        switchCameraRel = (RelativeLayout) $(R.id.switch_camera_rel);
        beautyImg = (ImageView) $(R.id.beautyImg);
        decorateImg = (ImageView) $(R.id.decorateImg);
        bottomBeauty = (RelativeLayout) $(R.id.bottomBeauty);

        beautyText = (TextView) $(R.id.beauty_text);
        beautyRecyclerView = (RecyclerView) $(R.id.filter_listview);
        filterView = (RelativeLayout) $(R.id.filter_view);
        filterImage = (ImageView) $(R.id.filter_image);
        buffingView = (RelativeLayout) $(R.id.buffing_view);
        buffingImage = (ImageView) $(R.id.buffing_image);
        whiteView = (RelativeLayout) $(R.id.white_view);
        whiteImage = (ImageView) $(R.id.white_image);
        smallFaceView = (RelativeLayout) $(R.id.small_face_view);
        smallFaceImage = (ImageView) $(R.id.small_face_image);
        bigEyesView = (RelativeLayout) $(R.id.big_eyes_view);
        bigEyesImage = (ImageView) $(R.id.big_eyes_image);

        levelLinear = (LinearLayout) $(R.id.level_ll);
        levelClearCircle = (RelativeLayout) $(R.id.level_null_circle);
        levelClearImage = (ImageView) $(R.id.level_null_image);
        levelOneCircle = (RelativeLayout) $(R.id.level_one_circle);
        levelOneTv = (TextView) $(R.id.level_one_text);
        levelTwoCircle = (RelativeLayout) $(R.id.level_two_circle);
        levelTwoTv = (TextView) $(R.id.level_two_text);
        levelThreeCircle = (RelativeLayout) $(R.id.level_three_circle);
        levelThreeTv = (TextView) $(R.id.level_three_text);
        levelFourCircle = (RelativeLayout) $(R.id.level_four_circle);
        levelFourTv = (TextView) $(R.id.level_four_text);
        levelFiveCircle = (RelativeLayout) $(R.id.level_five_circle);
        levelFiveTv = (TextView) $(R.id.level_five_text);

        mViewpager = (ViewPager) $(R.id.souchat_play_viewpager);
        playLikeView = (RelativeLayout) $(R.id.play_like_view);
        playLikeImage = (ImageView) $(R.id.play_like_image);
        playHotView = (RelativeLayout) $(R.id.play_hot_view);
        playHotImage = (ImageView) $(R.id.play_hot_image);
        playNewView = (RelativeLayout) $(R.id.play_new_view);
        playNewImage = (ImageView) $(R.id.play_new_image);
        playLovelyView = (RelativeLayout) $(R.id.play_lovely_view);
        playLovelyImage = (ImageView) $(R.id.play_lovely_image);
        playLaughView = (RelativeLayout) $(R.id.play_laugh_view);
        playLaughImage = (ImageView) $(R.id.play_laugh_image);
        bottomPlay = (RelativeLayout) $(R.id.bottomPlay);

        mCaptureButtom = (CaptureButton) $(R.id.record_btn);
        photoTv = (TextView) $(R.id.photoTv);
        photoLinear = (LinearLayout) $(R.id.photoLinear);
        // The width is a third of the screen, so on a 1080-pixel-wide screen the album area
        // becomes 360 pixels.
        RelativeLayout.LayoutParams photoLayoutParams = (RelativeLayout.LayoutParams) photoLinear.getLayoutParams();
        photoLayoutParams.width = DensityUtil.getScreenWidth(context) / 3;
        photoLinear.setLayoutParams(photoLayoutParams);
    }

    @Override
    protected void initData() {
        // The recorder is created and prepared here once; onResume, onPause and onDestroy later
        // call resume, pause and destroy on this same instance.
        mShortVideoRecorder = new PLShortVideoRecorder();
        //设置状态回调
        mShortVideoRecorder.setRecordStateListener(this);
        //设置相机配置
        PLCameraSetting cameraSetting = new PLCameraSetting();

        // Front camera first, which must agree with the initial cameraFaing so the first frames
        // are drawn with the right facing.
        PLCameraSetting.CAMERA_FACING_ID cameraFacingId = PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        cameraSetting.setCameraId(cameraFacingId);
        //预览尺寸比例
        PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO previewSizeRatio = getPreviewSizeRatio(0);
        cameraSetting.setCameraPreviewSizeRatio(previewSizeRatio);
        //预览尺寸等级
        PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL previewSizeLevel = getPreviewSizeLevel(6);
        // Indexes 0 and 6 select entries from the RecordSettings arrays; an index beyond an
        // array's length throws ArrayIndexOutOfBoundsException here.
        cameraSetting.setCameraPreviewSizeLevel(previewSizeLevel);
        //设置麦克风配置
        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();
        //设置视频编码配置
        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting();
        //分辨率
        PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL videoEncodingSizeLevel = getEncodingSizeLevel(18);
        // Index 18 picks the encoding size from RecordSettings.ENCODING_SIZE_LEVEL_ARRAY.
        videoEncodeSetting.setEncodingSizeLevel(videoEncodingSizeLevel);
        //设置音频编码配置
        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        //磨皮、美白、脸型参数初始化
        PLFaceBeautySetting faceBeautySetting = new PLFaceBeautySetting(0.0f, 0.0f, 0.0f);
        // The recorder's own beauty starts at zero strength, so the visible smoothing and
        // whitening come from the faceunity parameters set in onDrawFrame.
        faceBeautySetting.setEnable(true);
        //设置录制配置
        PLRecordSetting recordSetting = new PLRecordSetting();
        // Caps recording at 20 * 1000 = 20000 in the recorder's duration unit.
        recordSetting.setMaxRecordDuration(20 * 1000);
        //短视频录制相机初始化
        mShortVideoRecorder.prepare(recordView, cameraSetting, microphoneSetting, videoEncodeSetting, audioEncodeSetting, faceBeautySetting, recordSetting);
        //设置滤镜监听
        mShortVideoRecorder.setVideoFilterListener(this);
        //设置Preview监听
        mShortVideoRecorder.setCameraPreviewListener(this);
        //初始化Fragment
        initFragment();

        // The thread is started before getLooper because HandlerThread.getLooper returns null for
        // a thread that has not started.
        mCreateItemThread = new HandlerThread("CreateItemThread");
        mCreateItemThread.start();
        mCreateItemHandler = new CreateItemHandler(mCreateItemThread.getLooper(), context);

        beautyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter receives the RecyclerView plus a mode of 1 and reports taps back through the
        // listener set below.
        mEffectRecyclerAdapter = new EffectAndFilterSelectAdapter(beautyRecyclerView, 1);
        mEffectRecyclerAdapter.setOnItemSelectedListener(new EffectAndFilterSelectAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int pos) {
                // The tapped position indexes FILTERS_NAME, so list order and the filter-name
                // array must line up.
                onFilterSelected(EffectAndFilterSelectAdapter.FILTERS_NAME[pos]);
            }
        });
        beautyRecyclerView.setAdapter(mEffectRecyclerAdapter);
        // Sets mFaceShapeLevel to 100 / 100 = 1.0 before the first frame reads it.
        onFaceShapeLevelSelected(MAX_LEVEL, MAX_LEVEL);
    }

    /**
     * Builds the five play pages in tab order and wires the pager; called once from initData, so
     * calling it again would append a second set of fragments to beautyList.
     */
    private void initFragment() {
        PlayLikeFragment likeFragment = new PlayLikeFragment();
        PlayHotFragment hotFragment = new PlayHotFragment();
        PlayNewFragment newFragment = new PlayNewFragment();
        PlayLovelyFragment lovelyFragment = new PlayLovelyFragment();
        PlayLaughFragment laughFragment = new PlayLaughFragment();
        beautyList.add(likeFragment);
        beautyList.add(hotFragment);
        beautyList.add(newFragment);
        beautyList.add(lovelyFragment);
        beautyList.add(laughFragment);
        FragmentManager manager = getSupportFragmentManager();
        // The adapter holds the same list instance, so the page count equals beautyList's size of
        // five.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(manager, beautyList);
        mViewpager.setAdapter(adapter);
        mViewpager.setCurrentItem(0);
        // ViewPager treats a limit below 1 as its default of 1, so neighbouring pages are still
        // kept alive.
        mViewpager.setOffscreenPageLimit(0);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swipes reach setPlayUi here, keeping the tab icons in step with the visible
                // page.
                setPlayUi(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // The whole asset is read into one buffer sized by available() and handed to fuSetup.
            InputStream v3 = getAssets().open("v3.mp3");
            byte[] v3Data = new byte[v3.available()];
            v3.read(v3Data);
            v3.close();
            // fuSetup runs before fuCreateItemFromPackage below, since the beauty item is created
            // from the set-up library; an IOException on either asset skips the rest and leaves
            // mFacebeautyItem unchanged.
            faceunity.fuSetup(v3Data, null, authpack.A());
            InputStream beauty = getAssets().open("face_beautification.mp3");
            byte[] beautyItemData = new byte[beauty.available()];
            beauty.read(beautyItemData);
            beauty.close();
            // The returned handle is what onDrawFrame passes to fuItemSetParam and
            // fuDualInputToTexture.
            mFacebeautyItem = faceunity.fuCreateItemFromPackage(beautyItemData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //短视频录制相机开启预览
        mShortVideoRecorder.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //短视频录制相机停止预览
        mShortVideoRecorder.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Reset so the next processed frame after a restart starts counting from 0 again.
        mFrameId = 0;
        // Drops a pending effect build so the worker does not create an item after the state below
        // is cleared.
        mCreateItemHandler.removeMessages(CreateItemHandler.HANDLE_CREATE_ITEM);

        // The destroy calls are queued onto recordView's render thread so they run on the GL
        // thread rather than on the UI thread.
        recordView.queueEvent(new Runnable() {
            @Override
            public void run() {

                faceunity.fuDestroyItem(mEffectItem);

                // Both the handle and slot 1 are zeroed together so the worker will not later
                // destroy an item that is already gone.
                itemsArray[1] = mEffectItem = 0;

                faceunity.fuDestroyItem(mFacebeautyItem);

                mFacebeautyItem = 0;

                // Resets faceunity's device state after both items are released.
                faceunity.fuOnDeviceLost();

                // Forces the first frame after the next start to request the effect item again.
                isNeedEffectItem = true;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //销毁录制相机
        mShortVideoRecorder.destroy();
        if (mCreateItemThread != null) {
            mCreateItemThread.quit();
        }
    }

    @Override
    protected void initListener() {
        switchCameraRel.setOnClickListener(this);
        closeVideoRel.setOnClickListener(this);
        photoTv.setOnClickListener(this);

        beautyImg.setOnClickListener(this);
        decorateImg.setOnClickListener(this);

        levelClearCircle.setOnClickListener(this);
        levelOneCircle.setOnClickListener(this);
        levelTwoCircle.setOnClickListener(this);
        levelThreeCircle.setOnClickListener(this);
        levelFourCircle.setOnClickListener(this);
        levelFiveCircle.setOnClickListener(this);

        filterView.setOnClickListener(this);
        buffingView.setOnClickListener(this);
        whiteView.setOnClickListener(this);
        smallFaceView.setOnClickListener(this);
        bigEyesView.setOnClickListener(this);

        decorateImg.setOnClickListener(this);

        playLikeView.setOnClickListener(this);
        playHotView.setOnClickListener(this);
        playNewView.setOnClickListener(this);
        playLovelyView.setOnClickListener(this);
        playLaughView.setOnClickListener(this);

        // The capture callbacks switch between recording (controls hidden) and idle (controls
        // shown, recordView back over videoView).
        mCaptureButtom.setCaptureListener(new CaptureButton.CaptureListener() {
            @Override
            public void capture() {

                recordView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                switchCameraRel.setVisibility(View.VISIBLE);
                closeVideoRel.setVisibility(View.VISIBLE);
                photoLinear.setVisibility(View.VISIBLE);
                mCaptureButtom.captureSuccess();
            }

            @Override
            public void cancel() {
                recordView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                switchCameraRel.setVisibility(View.VISIBLE);
                closeVideoRel.setVisibility(View.VISIBLE);
                photoLinear.setVisibility(View.VISIBLE);
            }

            @Override
            public void determine() {
                switchCameraRel.setVisibility(View.VISIBLE);
                closeVideoRel.setVisibility(View.VISIBLE);
                photoLinear.setVisibility(View.VISIBLE);
                recordView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
            }

            @Override
            public void quit() {
                finish();
            }

            @Override
            public void record() {
                // A new recorder section starts here, and the controls stay hidden until
                // getRecordResult or deleteRecordResult shows them again.
                mShortVideoRecorder.beginSection();
                switchCameraRel.setVisibility(View.GONE);
                closeVideoRel.setVisibility(View.GONE);
                photoLinear.setVisibility(View.GONE);
            }

            @Override
            public void rencodEnd() {
                switchCameraRel.setVisibility(View.GONE);
                closeVideoRel.setVisibility(View.GONE);
                photoLinear.setVisibility(View.GONE);
            }

            @Override
            public void scale(float v) {

            }

            @Override
            public void getRecordResult() {
                switchCameraRel.setVisibility(View.VISIBLE);
                closeVideoRel.setVisibility(View.VISIBLE);
                photoLinear.setVisibility(View.VISIBLE);
                // Ending the section lets the recorder report it through onSectionIncreased.
                mShortVideoRecorder.endSection();
            }

            @Override
            public void deleteRecordResult() {
                switchCameraRel.setVisibility(View.VISIBLE);
                closeVideoRel.setVisibility(View.VISIBLE);
                photoLinear.setVisibility(View.VISIBLE);
            }
        });
    }

    /*************************************
     * 播放界面改变UI
     *******************************/
    private void setPlayUi(int page) {
        // Pages 0 to 4 each light exactly one tab icon and switch the other four off; any other
        // value changes nothing.
        switch (page) {
            case 0:
                playLikeImage.setBackgroundResource(R.drawable.play_like_on);
                playHotImage.setBackgroundResource(R.drawable.play_hot_off);
                playNewImage.setBackgroundResource(R.drawable.play_new_off);
                playLovelyImage.setBackgroundResource(R.drawable.lovely_off);
                playLaughImage.setBackgroundResource(R.drawable.laugh_off);
                break;
            case 1:
                playLikeImage.setBackgroundResource(R.drawable.play_like_off);
                playHotImage.setBackgroundResource(R.drawable.play_hot_on);
                playNewImage.setBackgroundResource(R.drawable.play_new_off);
                playLovelyImage.setBackgroundResource(R.drawable.lovely_off);
                playLaughImage.setBackgroundResource(R.drawable.laugh_off);
                break;
            case 2:
                playLikeImage.setBackgroundResource(R.drawable.play_like_off);
                playHotImage.setBackgroundResource(R.drawable.play_hot_off);
                playNewImage.setBackgroundResource(R.drawable.play_new_on);
                playLovelyImage.setBackgroundResource(R.drawable.lovely_off);
                playLaughImage.setBackgroundResource(R.drawable.laugh_off);
                break;
            case 3:
                playLikeImage.setBackgroundResource(R.drawable.play_like_off);
                playHotImage.setBackgroundResource(R.drawable.play_hot_off);
                playNewImage.setBackgroundResource(R.drawable.play_new_off);
                playLovelyImage.setBackgroundResource(R.drawable.lovely_on);
                playLaughImage.setBackgroundResource(R.drawable.laugh_off);
                break;
            case 4:
                playLikeImage.setBackgroundResource(R.drawable.play_like_off);
                playHotImage.setBackgroundResource(R.drawable.play_hot_off);
                playNewImage.setBackgroundResource(R.drawable.play_new_off);
                playLovelyImage.setBackgroundResource(R.drawable.lovely_off);
                playLaughImage.setBackgroundResource(R.drawable.luagh_on);
                break;
        }
    }

    /*************************************
     * 美颜等级UI更改
     *******************************/
    private void setLevelUi(int level) {
        // Level 0 highlights the clear circle and its image, and levels 1 to 5 turn one numbered
        // circle orange with black text while the rest go back to white text; other values leave
        // the row as it was.
        switch (level) {
            case 0:
                levelClearCircle.setBackgroundResource(R.drawable.beauty_level_orange);
                levelClearImage.setBackgroundResource(R.drawable.noselect_on);
                levelOneCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelOneTv.setTextColor(Color.parseColor("#ffffff"));
                levelTwoCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelTwoTv.setTextColor(Color.parseColor("#ffffff"));
                levelThreeCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelThreeTv.setTextColor(Color.parseColor("#ffffff"));
                levelFourCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelFourTv.setTextColor(Color.parseColor("#ffffff"));
                levelFiveCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelFiveTv.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 1:
                levelClearCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelClearImage.setBackgroundResource(R.drawable.noselect_off);
                levelOneCircle.setBackgroundResource(R.drawable.beauty_level_orange);
                levelOneTv.setTextColor(Color.parseColor("#000000"));
                levelTwoCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelTwoTv.setTextColor(Color.parseColor("#ffffff"));
                levelThreeCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelThreeTv.setTextColor(Color.parseColor("#ffffff"));
                levelFourCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelFourTv.setTextColor(Color.parseColor("#ffffff"));
                levelFiveCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelFiveTv.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 2:
                levelClearCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelClearImage.setBackgroundResource(R.drawable.noselect_off);
                levelOneCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelOneTv.setTextColor(Color.parseColor("#ffffff"));
                levelTwoCircle.setBackgroundResource(R.drawable.beauty_level_orange);
                levelTwoTv.setTextColor(Color.parseColor("#000000"));
                levelThreeCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelThreeTv.setTextColor(Color.parseColor("#ffffff"));
                levelFourCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelFourTv.setTextColor(Color.parseColor("#ffffff"));
                levelFiveCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelFiveTv.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 3:
                levelClearCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelClearImage.setBackgroundResource(R.drawable.noselect_off);
                levelOneCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelOneTv.setTextColor(Color.parseColor("#ffffff"));
                levelTwoCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelTwoTv.setTextColor(Color.parseColor("#ffffff"));
                levelThreeCircle.setBackgroundResource(R.drawable.beauty_level_orange);
                levelThreeTv.setTextColor(Color.parseColor("#000000"));
                levelFourCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelFourTv.setTextColor(Color.parseColor("#ffffff"));
                levelFiveCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelFiveTv.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 4:
                levelClearCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelClearImage.setBackgroundResource(R.drawable.noselect_off);
                levelOneCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelOneTv.setTextColor(Color.parseColor("#ffffff"));
                levelTwoCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelTwoTv.setTextColor(Color.parseColor("#ffffff"));
                levelThreeCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelThreeTv.setTextColor(Color.parseColor("#ffffff"));
                levelFourCircle.setBackgroundResource(R.drawable.beauty_level_orange);
                levelFourTv.setTextColor(Color.parseColor("#000000"));
                levelFiveCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelFiveTv.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 5:
                levelClearCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelClearImage.setBackgroundResource(R.drawable.noselect_off);
                levelOneCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelOneTv.setTextColor(Color.parseColor("#ffffff"));
                levelTwoCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelTwoTv.setTextColor(Color.parseColor("#ffffff"));
                levelThreeCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelThreeTv.setTextColor(Color.parseColor("#ffffff"));
                levelFourCircle.setBackgroundResource(R.drawable.beauty_level_drawable);
                levelFourTv.setTextColor(Color.parseColor("#ffffff"));
                levelFiveCircle.setBackgroundResource(R.drawable.beauty_level_orange);
                levelFiveTv.setTextColor(Color.parseColor("#000000"));
                break;
        }
    }

    /**
     * Copies a step of 0 to 6 into mFacebeautyBlurLevel, so 3 gives 3.0; values outside that range
     * leave the level unchanged.
     */
    private void onBlurLevelSelected(int progress) {
        switch (progress) {
            case 0:
                mFacebeautyBlurLevel = 0;
                break;
            case 1:
                mFacebeautyBlurLevel = 1;
                break;
            case 2:
                mFacebeautyBlurLevel = 2;
                break;
            case 3:
                mFacebeautyBlurLevel = 3;
                break;
            case 4:
                mFacebeautyBlurLevel = 4;
                break;
            case 5:
                mFacebeautyBlurLevel = 5;
                break;
            case 6:
                mFacebeautyBlurLevel = 6;
                break;
        }
    }

    /**
     * Turns a step into a fraction, for example 60 / 100 = 0.6; max must not be 0, since float
     * division by 0 would give infinity or NaN.
     */
    protected void onColorLevelSelected(int progress, int max) {
        mFacebeautyColorLevel = progress * 1.0f / max;
    }


    /**
     * Same progress / max mapping as the colour level, read as "cheek_thinning" on the next frame.
     */
    protected void onCheekThinSelected(int progress, int max) {
        mFacebeautyCheeckThin = progress * 1.0f / max;

    }

    /**
     * Same mapping, read as "eye_enlarging" on the next frame.
     */
    protected void onEnlargeEyeSelected(int progress, int max) {
        mFacebeautyEnlargeEye = progress * 1.0f / max;

    }

    /**
     * Same mapping for "face_shape_level"; initData calls it with 100 and 100 to give 1.0.
     */
    protected void onFaceShapeLevelSelected(int progress, int max) {
        mFaceShapeLevel = progress * 1.0f / max;

    }


    /**
     * Only records the name; onDrawFrame passes it to the beauty item on the next frame.
     */
    protected void onFilterSelected(String filterName) {
        mFilterName = filterName;
    }

    /**
     * Changes the effect lazily: the new name is stored and the flag set, and the next drawn frame
     * asks the worker to load it.
     */
    public void onEffectItemSelected(String effectItemName) {

        // Re-selecting the current effect returns early so the same package is not rebuilt.
        if (effectItemName.equals(mEffectFileName)) {
            return;
        }

        // A still-pending build for the previous name is dropped before the name changes, so at
        // most one build follows the latest choice.
        mCreateItemHandler.removeMessages(CreateItemHandler.HANDLE_CREATE_ITEM);
        mEffectFileName = effectItemName;
        isNeedEffectItem = true;
    }

    /**
     * 切换摄像头按钮点击回调，切换摄像头
     */
    public void onSwitchCamera() {
        // The recorder switches the physical camera while the local facing flag is toggled, so
        // videoRect.draw orients frames for the new camera.
        mShortVideoRecorder.switchCamera();
        if (cameraFaing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            cameraFaing = Camera.CameraInfo.CAMERA_FACING_BACK;
        } else {
            cameraFaing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        }

        // The frame counter restarts with the new camera's frames.
        mFrameId = 0;
        // faceunity is told about the camera change on the render thread, which it shares with
        // onDrawFrame.
        recordView.queueEvent(new Runnable() {
            @Override
            public void run() {
                faceunity.fuOnCameraChange();
                faceunity.fuOnDeviceLost();
            }
        });
    }

    @Override
    public void handleFailure(String data, RequestCode requestCode) {

    }

    @Override
    public void handleResult(String data, RequestCode requestCode) {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {

        // Dispatches on the tapped view's id; the level circles act on whichever category
        // beautyType currently names.
        switch (view.getId()) {
            case R.id.closeVideoRel:
                finish();
                break;

            case R.id.switch_camera_rel:
                onSwitchCamera();
                break;
            case R.id.photoTv:
                // Opens the system image picker, and the result comes back to onActivityResult
                // under PHOTO_ALBUM_REQUEST_CODE.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PHOTO_ALBUM_REQUEST_CODE);
                break;
            case R.id.beautyImg:
                openBeauty();
                break;
            case R.id.level_null_circle:
                // Type 2 stores the raw step as the blur level, while types 3 to 5 store fractions
                // of MAX_LEVEL; type 1 (filters) changes no value and only updates the row.
                if (beautyType == 2) {
                    onBlurLevelSelected(0);
                    buffingLevel = 0;
                } else if (beautyType == 3) {
                    onColorLevelSelected(0, MAX_LEVEL);
                    whiteLevel = 0;
                } else if (beautyType == 4) {
                    onCheekThinSelected(0, MAX_LEVEL);
                    smallLevel = 0;
                } else if (beautyType == 5) {
                    onEnlargeEyeSelected(0, MAX_LEVEL);
                    bigeyeLevel = 0;
                }
                setLevelUi(0);
                break;
            case R.id.level_one_circle:
                if (beautyType == 2) {
                    onBlurLevelSelected(1);
                    buffingLevel = 1;
                } else if (beautyType == 3) {
                    // 100 / 5 is evaluated first, so level one passes 20 and becomes 0.2.
                    onColorLevelSelected(MAX_LEVEL / 5, MAX_LEVEL);
                    whiteLevel = 1;
                } else if (beautyType == 4) {
                    onCheekThinSelected(MAX_LEVEL / 5, MAX_LEVEL);
                    smallLevel = 1;
                } else if (beautyType == 5) {
                    onEnlargeEyeSelected(MAX_LEVEL / 5, MAX_LEVEL);
                    bigeyeLevel = 1;
                }
                setLevelUi(1);
                break;
            case R.id.level_two_circle:
                if (beautyType == 2) {
                    onBlurLevelSelected(2);
                    buffingLevel = 2;
                } else if (beautyType == 3) {
                    // Integer steps of 20: level two passes 40, giving 0.4; level five gives 100,
                    // so 1.0.
                    onColorLevelSelected(MAX_LEVEL / 5 * 2, MAX_LEVEL);
                    whiteLevel = 2;
                } else if (beautyType == 4) {
                    onCheekThinSelected(MAX_LEVEL / 5 * 2, MAX_LEVEL);
                    smallLevel = 2;
                } else if (beautyType == 5) {
                    onEnlargeEyeSelected(MAX_LEVEL / 5 * 2, MAX_LEVEL);
                    bigeyeLevel = 2;
                }
                setLevelUi(2);
                break;
            case R.id.level_three_circle:
                if (beautyType == 2) {
                    onBlurLevelSelected(3);
                    buffingLevel = 3;
                } else if (beautyType == 3) {
                    onColorLevelSelected(MAX_LEVEL / 5 * 3, MAX_LEVEL);
                    whiteLevel = 3;
                } else if (beautyType == 4) {
                    onCheekThinSelected(MAX_LEVEL / 5 * 3, MAX_LEVEL);
                    smallLevel = 3;
                } else if (beautyType == 5) {
                    onEnlargeEyeSelected(MAX_LEVEL / 5 * 3, MAX_LEVEL);
                    bigeyeLevel = 3;
                }
                setLevelUi(3);
                break;
            case R.id.level_four_circle:
                if (beautyType == 2) {
                    onBlurLevelSelected(4);
                    buffingLevel = 4;
                } else if (beautyType == 3) {
                    onColorLevelSelected(MAX_LEVEL / 5 * 4, MAX_LEVEL);
                    whiteLevel = 4;
                } else if (beautyType == 4) {
                    onCheekThinSelected(MAX_LEVEL / 5 * 4, MAX_LEVEL);
                    smallLevel = 4;
                } else if (beautyType == 5) {
                    onEnlargeEyeSelected(MAX_LEVEL / 5 * 4, MAX_LEVEL);
                    bigeyeLevel = 4;
                }
                setLevelUi(4);
                break;
            case R.id.level_five_circle:
                if (beautyType == 2) {
                    onBlurLevelSelected(5);
                    buffingLevel = 5;
                } else if (beautyType == 3) {
                    onColorLevelSelected(MAX_LEVEL / 5 * 5, MAX_LEVEL);
                    whiteLevel = 5;
                } else if (beautyType == 4) {
                    onCheekThinSelected(MAX_LEVEL / 5 * 5, MAX_LEVEL);
                    smallLevel = 5;
                } else if (beautyType == 5) {
                    onEnlargeEyeSelected(MAX_LEVEL / 5 * 5, MAX_LEVEL);
                    bigeyeLevel = 5;
                }
                setLevelUi(5);
                break;
            // The decorate button opens the play panel instead of the beauty panel.
            case R.id.decorateImg:
                openPlay();
                break;
            case R.id.filter_view:
                // Selecting a category sets beautyType, lights its icon, swaps the filter list for
                // the level row as needed, and redraws the row from that category's saved index.
                beautyType = 1;
                filterImage.setBackgroundResource(R.drawable.filter_on);
                buffingImage.setBackgroundResource(R.drawable.buffing_off);
                whiteImage.setBackgroundResource(R.drawable.white_off);
                smallFaceImage.setBackgroundResource(R.drawable.small_face_off);
                bigEyesImage.setBackgroundResource(R.drawable.big_eyes_off);
                beautyRecyclerView.setVisibility(View.VISIBLE);
                levelLinear.setVisibility(View.GONE);
                beautyText.setText("滤镜");
                break;
            case R.id.buffing_view:
                beautyType = 2;
                filterImage.setBackgroundResource(R.drawable.filter_off);
                buffingImage.setBackgroundResource(R.drawable.buffing_on);
                whiteImage.setBackgroundResource(R.drawable.white_off);
                smallFaceImage.setBackgroundResource(R.drawable.small_face_off);
                bigEyesImage.setBackgroundResource(R.drawable.big_eyes_off);
                beautyRecyclerView.setVisibility(View.GONE);
                levelLinear.setVisibility(View.VISIBLE);
                beautyText.setText("磨皮");
                // The stored index brings back the circle last chosen for this category, for
                // example 3 for blur if level three was tapped before.
                setLevelUi(buffingLevel);
                break;
            case R.id.white_view:
                beautyType = 3;
                filterImage.setBackgroundResource(R.drawable.filter_off);
                buffingImage.setBackgroundResource(R.drawable.buffing_off);
                whiteImage.setBackgroundResource(R.drawable.white_on);
                smallFaceImage.setBackgroundResource(R.drawable.small_face_off);
                bigEyesImage.setBackgroundResource(R.drawable.big_eyes_off);
                beautyRecyclerView.setVisibility(View.GONE);
                levelLinear.setVisibility(View.VISIBLE);
                beautyText.setText("美白");
                setLevelUi(whiteLevel);
                break;
            case R.id.small_face_view:
                beautyType = 4;
                filterImage.setBackgroundResource(R.drawable.filter_off);
                buffingImage.setBackgroundResource(R.drawable.buffing_off);
                whiteImage.setBackgroundResource(R.drawable.white_off);
                smallFaceImage.setBackgroundResource(R.drawable.small_face_on);
                bigEyesImage.setBackgroundResource(R.drawable.big_eyes_off);
                beautyRecyclerView.setVisibility(View.GONE);
                levelLinear.setVisibility(View.VISIBLE);
                beautyText.setText("瘦脸");
                setLevelUi(smallLevel);
                break;
            case R.id.big_eyes_view:
                beautyType = 5;
                filterImage.setBackgroundResource(R.drawable.filter_off);
                buffingImage.setBackgroundResource(R.drawable.buffing_off);
                whiteImage.setBackgroundResource(R.drawable.white_off);
                smallFaceImage.setBackgroundResource(R.drawable.small_face_off);
                bigEyesImage.setBackgroundResource(R.drawable.big_eyes_on);
                beautyRecyclerView.setVisibility(View.GONE);
                levelLinear.setVisibility(View.VISIBLE);
                beautyText.setText("大眼");
                setLevelUi(bigeyeLevel);
                break;
            case R.id.play_like_view:
                setPlayUi(0);
                // The icons are set before setCurrentItem because ViewPager does not fire
                // onPageSelected when the tapped page is already current.
                mViewpager.setCurrentItem(0);
                break;
            case R.id.play_hot_view:
                setPlayUi(1);
                mViewpager.setCurrentItem(1);
                break;
            case R.id.play_new_view:
                setPlayUi(2);
                mViewpager.setCurrentItem(2);
                break;
            case R.id.play_lovely_view:
                setPlayUi(3);
                mViewpager.setCurrentItem(3);
                break;
            case R.id.play_laugh_view:
                setPlayUi(4);
                mViewpager.setCurrentItem(4);
                break;
        }
    }

    /**
     * Each of these three getters indexes a RecordSettings array directly and throws
     * ArrayIndexOutOfBoundsException for a position past its end.
     */
    private PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO getPreviewSizeRatio(int position) {
        return RecordSettings.PREVIEW_SIZE_RATIO_ARRAY[position];
    }

    private PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL getPreviewSizeLevel(int position) {
        return RecordSettings.PREVIEW_SIZE_LEVEL_ARRAY[position];
    }

    private PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL getEncodingSizeLevel(int position) {
        return RecordSettings.ENCODING_SIZE_LEVEL_ARRAY[position];
    }

    /**
     * Shows the beauty panel with the slide-in animation and sets the title for types 2 to 5; for
     * type 1 the title stays as the last category click set it.
     */
    private void openBeauty() {
        bottomBeauty.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.souchat_bottom_view_anim);
        bottomBeauty.startAnimation(animation);
        if (beautyType == 2) {
            beautyText.setText("磨皮");
        } else if (beautyType == 3) {
            beautyText.setText("美白");
        } else if (beautyType == 4) {
            beautyText.setText("瘦脸");
        } else if (beautyType == 5) {
            beautyText.setText("大眼");
        }
    }

    /**
     * Shows the play panel with the same slide-in animation as the beauty panel.
     */
    private void openPlay() {
        bottomPlay.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.souchat_bottom_view_anim);
        bottomPlay.startAnimation(animation);
    }

    /**
     * Closes at most one panel per call, the beauty panel first, so if both are open a second call
     * closes the play panel.
     */
    private void hideBeautyView() {
        if (bottomBeauty.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.souchat_bottom_view_close);
            bottomBeauty.startAnimation(animation);
            bottomBeauty.setVisibility(View.GONE);
        } else if (bottomPlay.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.souchat_bottom_view_close);
            bottomPlay.startAnimation(animation);
            bottomPlay.setVisibility(View.GONE);
        }
    }

    // PLCameraPreviewListener 相机数据回调接口
    @Override
    public boolean onPreviewFrame(byte[] bytes, int i, int i1, int i2, int i3, long l) {
        // Only the reference to the latest preview bytes is kept; onDrawFrame reads it on the next
        // frame, and returning true hands the frame back to the recorder.
        mCameraNV21Byte = bytes;
        return true;
    }

    // PLRecordStateListener 相机录制状态接口
    @Override
    public void onReady() {
        // The record-state callbacks below only log their values.
        Logger.e("onReady");
    }

    // PLRecordStateListener 相机录制状态接口
    @Override
    public void onDurationTooShort() {
        Logger.e("onDurationTooShort");
    }

    // PLRecordStateListener 相机录制状态接口
    @Override
    public void onSectionIncreased(long l, long l1, int i) {
        // The first value is logged as the added duration, the second as the running total, the
        // third as the section count.
        Logger.e("incDuration: " + l);
        Logger.e("totalDuration: " + l1);
        Logger.e("sectionCount: " + i);
    }

    // PLRecordStateListener 相机录制状态接口
    @Override
    public void onSectionDecreased(long l, long l1, int i) {
        Logger.e("decDuration: " + l);
        Logger.e("totalDuration: " + l1);
        Logger.e("sectionCount: " + i);
    }

    // PLRecordStateListener 相机录制状态接口
    @Override
    public void onRecordCompleted() {
        Logger.e("onRecordCompleted");

        // Once the recorder reports completion, every recorded section is joined, and the result
        // arrives in onConcatSuccess or onConcatFailed on this activity.
        mShortVideoRecorder.concatSections(this);
    }

    // PLConcatStateListener 段视频合并监听接口
    @Override
    public void onConcatFailed(int i) {

    }

    // PLConcatStateListener 段视频合并监听接口
    @Override
    public void onConcatProgressUpdate(int i, int i1) {

    }

    // PLConcatStateListener 段视频合并监听接口
    @Override
    public void onConcatSuccess(String filepath) {
        // The path is stored before switching threads so the UI runnable below can read it.
        recordVideoPath = filepath;
        // The views and the editor are touched only on the UI thread, since the concat callback is
        // not assumed to arrive there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recordView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);

                // The editor is created anew for each joined clip with the new path as its source,
                // then starts playing on videoView.
                PLVideoEditSetting editSetting = new PLVideoEditSetting();
                editSetting.setSourceFilepath(recordVideoPath);

                mShortVideoEditor = new PLShortVideoEditor(videoView, editSetting);
                mShortVideoEditor.startPlayback();

            }
        });
    }

    @Override
    public void onSurfaceCreated() {
        // videoRect is created when the recorder's surface is created, before onDrawFrame uses it.
        videoRect = new VideoRect();
    }

    /**
     * Off-screen renderer shared by onSurfaceCreated and onDrawFrame; both touch it from the
     * recorder's callbacks.
     */
    private VideoRect videoRect;

    @Override
    public void onSurfaceChanged(int i, int i1) {

    }

    @Override
    public void onSurfaceDestroy() {

    }

    // PLVideoFilterListener 视频帧处理接口
    @Override
    public int onDrawFrame(int i, int i1, int i2, long l) {

        // The framebuffer is sized from the second and third ints of the frame callback and bound
        // so the draw below lands off-screen.
        videoRect.createFBO(i1, i2);
        videoRect.glBindFramebufferFBOId();

        // Tracking changes are logged on the UI thread, but the stored status is updated right
        // here so only the first frame after each change posts a runnable.
        final int isTracking = faceunity.fuIsTracking();
        if (isTracking != faceTrackingStatus) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isTracking == 0) {
                        Logger.e("detect1 fail");
                    } else {
                        Logger.e("detect1 success");
                    }
                }
            });

            faceTrackingStatus = isTracking;
        }

        // The flag is cleared before sending so the worker gets one build request per change, not
        // one per frame.
        if (isNeedEffectItem) {
            isNeedEffectItem = false;
            mCreateItemHandler.sendEmptyMessage(CreateItemHandler.HANDLE_CREATE_ITEM);
        }

        // All beauty parameters are written every frame from the fields the UI changes, so a tap
        // takes effect on the next frame with no extra signalling.
        faceunity.fuItemSetParam(mFacebeautyItem, "color_level", mFacebeautyColorLevel);
        faceunity.fuItemSetParam(mFacebeautyItem, "blur_level", mFacebeautyBlurLevel);
        faceunity.fuItemSetParam(mFacebeautyItem, "filter_name", mFilterName);
        faceunity.fuItemSetParam(mFacebeautyItem, "cheek_thinning", mFacebeautyCheeckThin);
        faceunity.fuItemSetParam(mFacebeautyItem, "eye_enlarging", mFacebeautyEnlargeEye);
        faceunity.fuItemSetParam(mFacebeautyItem, "face_shape", mFaceShape);
        faceunity.fuItemSetParam(mFacebeautyItem, "face_shape_level", mFaceShapeLevel);
        faceunity.fuItemSetParam(mFacebeautyItem, "red_level", mFacebeautyRedLevel);

        // Before the first preview frame arrives there are no NV21 bytes, so the recorder's own
        // texture i is returned unprocessed.
        if (mCameraNV21Byte == null || mCameraNV21Byte.length == 0) {
            Logger.e("camera nv21 bytes null");
            return i;
        } else {
            // The NV21 bytes and input texture are combined with the effect and beauty items; the
            // item array is built from the current handles each frame, so a swap made by the
            // worker shows up on the next frame.
            int tex = faceunity.fuDualInputToTexture(mCameraNV21Byte, i, 1, i2, i1, mFrameId++, new int[]{mEffectItem, mFacebeautyItem});
            // The faceunity output texture is drawn into videoRect's framebuffer using the current
            // camera facing.
            videoRect.draw(tex, cameraFaing);
            // Unbind the off-screen buffer.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            // The recorder receives the framebuffer's texture rather than the faceunity texture.
            return videoRect.getFboTex();
        }
    }

    /**
     * Written by onPreviewFrame and read by onDrawFrame; it holds the latest frame's array as
     * received.
     */
    private byte[] mCameraNV21Byte;

    /**
     * Builds the effect item on the worker thread's looper from mEffectFileName; the context is
     * held weakly so the handler does not keep the activity alive.
     */
    class CreateItemHandler extends Handler {

        /**
         * Only HANDLE_CREATE_ITEM is handled; other message codes fall through and do nothing.
         */
        static final int HANDLE_CREATE_DATA = 2;
        static final int HANDLE_CREATE_ITEM = 1;
        /**
         * The weak context is used only for asset access in the gaussian_blur branch.
         */
        WeakReference<Context> mContext;

        CreateItemHandler(Looper looper, Context context) {
            super(looper);
            mContext = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each build reads the whole package into one buffer sized by available(); an
            // IOException is printed and the previous item stays in place.
            if (msg.what == HANDLE_CREATE_ITEM) {

                try {
                    // "none" clears the effect by zeroing both the handle and slot 1 without
                    // destroying the old item.
                    if (mEffectFileName.equals("none")) {

                        itemsArray[1] = mEffectItem = 0;

                    } else if (mEffectFileName.equals("gaussian_blur.mp3")) {

                        // This one name is resolved against the app's assets; mContext.get()
                        // returns null once the context has been collected.
                        InputStream is = mContext.get().getAssets().open(mEffectFileName);
                        byte[] itemData = new byte[is.available()];
                        is.read(itemData);
                        is.close();
                        // The old handle is saved first, the new item is published to slot 1 and
                        // mEffectItem, and only then is the old one destroyed, so the render path
                        // always has a current handle.
                        int effectItem = itemsArray[1];
                        itemsArray[1] = mEffectItem = faceunity.fuCreateItemFromPackage(itemData);
                        faceunity.fuItemSetParam(mEffectItem, "isAndroid", 1.0);

                        // A saved handle of 0 means there was no previous item, so nothing is
                        // destroyed.
                        if (effectItem != 0) {
                            faceunity.fuDestroyItem(effectItem);
                        }

                    } else {

                        // Any other name is taken as a file system path; a file that does not
                        // exist throws FileNotFoundException, an IOException, which leaves the
                        // current effect as it is.
                        FileInputStream is = new FileInputStream(mEffectFileName);
                        byte[] itemData = new byte[is.available()];
                        is.read(itemData);
                        is.close();
                        int effectItem = itemsArray[1];
                        itemsArray[1] = mEffectItem = faceunity.fuCreateItemFromPackage(itemData);
                        faceunity.fuItemSetParam(mEffectItem, "isAndroid", 1.0);

                        if (effectItem != 0) {
                            faceunity.fuDestroyItem(effectItem);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With either bottom panel open, back closes one panel and returns without calling super,
        // so the press does not reach the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bottomBeauty.getVisibility() == View.VISIBLE || bottomPlay.getVisibility() == View.VISIBLE) {
                hideBeautyView();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int setLayoutResouceId() {
        // Layout inflated by the base activity before initView binds its views.
        return R.layout.videocapture_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with data are handled; a cancelled pick returns null data and is
        // skipped.
        if (requestCode == PHOTO_ALBUM_REQUEST_CODE && data != null) {
            Uri photoUri = data.getData();
            // The picked URI is resolved to a file path with FileUtils and logged.
            String imgPath = FileUtils.getPath(context, photoUri);
            Log.e("X3", imgPath);
        }
    }

    private Bitmap pictureBitmap;
    /**
     * Request code shared by the album intent in onClick and the check in onActivityResult.
     */
    public static final int PHOTO_ALBUM_REQUEST_CODE = 11000;

}
