/*
 * Shows a live camera preview for recording short videos on a SurfaceView, with overlay buttons
 * for closing, flipping, recording, accessories, beauty, re-recording and sending. initData
 * registers the activity as the surface callback, so camera work waits until the surface exists.
 * surfaceCreated opens the camera, sets its orientation from the current screen configuration and
 * starts the preview. surfaceDestroyed stops and releases it, which ties the camera to the
 * surface's lifetime. Every button shares this activity as its click listener, and onClick tells
 * them apart by view id.
 */
package com.prirolix.sousoustore.fragment.secondfragment.activity;

import android.content.res.Configuration;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.norraren.httpmodule.code.RequestCode;

import java.io.IOException;

/**
 * 小视频录制的页面
 */

public class SmallVideoRecordingActivity extends BaseNewSuperActivity implements SurfaceHolder.Callback {

    private SurfaceView smallvideo_view; //小视频录制展示视图
    private ImageView small_close_img_btn; //小视频界面关闭按钮
    private ImageView reverse_camera_img_img_btn; //翻转屏幕按钮

    private ImageView before_record_img_btn; //录制前界面点击按钮
    private ImageView record_accessories_img_btn; //录制小视频用的饰品按钮 albums
    private ImageView record_beauty_img_btn; //录制小视频用的美颜按钮 meiyan

    private ImageView after_record_img_btn; // 录制后界面按钮
    private ImageView re_recording_ig_btn; // 重新录制按钮
    private ImageView send_small_video_img_btn; // 发送小视频按钮

    /**
     * Holder of the preview surface; it is taken in initData and passed back by the framework in
     * each callback.
     */
    private SurfaceHolder surfaceholder;
    /**
     * Opened in surfaceCreated and released in surfaceDestroyed; these two callbacks share it.
     */
    private Camera camera;
    private Camera.Parameters parameters;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.smallvideorecording_activity;
    }

    @Override
    protected void initView() {
        context = SmallVideoRecordingActivity.this;
        smallvideo_view = (SurfaceView)$(R.id.smallvideo_view);
        small_close_img_btn = (ImageView)$(R.id.small_close_img_btn);
        reverse_camera_img_img_btn = (ImageView)$(R.id.reverse_camera_img_img_btn);

        before_record_img_btn = (ImageView)$(R.id.before_record_img_btn);
        record_accessories_img_btn = (ImageView)$(R.id.record_accessories_img_btn);
        record_beauty_img_btn = (ImageView)$(R.id.record_beauty_img_btn);

        after_record_img_btn = (ImageView)$(R.id.after_record_img_btn);
        re_recording_ig_btn = (ImageView)$(R.id.re_recording_ig_btn);
        send_small_video_img_btn = (ImageView)$(R.id.send_small_video_img_btn);
    }

    @Override
    protected void initListener() {
        // All buttons use this activity as listener, so each click is routed through onClick's
        // switch on the view id.
        small_close_img_btn.setOnClickListener(this);
        reverse_camera_img_img_btn.setOnClickListener(this);

        before_record_img_btn.setOnClickListener(this);
        record_accessories_img_btn.setOnClickListener(this);
        record_beauty_img_btn.setOnClickListener(this);

        after_record_img_btn.setOnClickListener(this);
        re_recording_ig_btn.setOnClickListener(this);
        send_small_video_img_btn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        surfaceholder = smallvideo_view.getHolder();
        // On older Android versions a camera preview needs a push-buffer surface; newer versions
        // set the type automatically and ignore this call.
        surfaceholder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The surface is created later, so the camera is opened from surfaceCreated rather than
        // here.
        surfaceholder.addCallback(this);
    }

    @Override
    protected void processLogic() {

    }

    // 各类点击事件处理
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.small_close_img_btn:
                finish();
                break;
        }
    }

    // 网络请求处理
    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }

    // 网络请求错误处理
    @Override
    public void handleFailure(String msg, RequestCode requestCode) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        System.out.println("surfacecreated");
        // Opens the first back-facing camera; the preview display must be attached before
        // startPreview is called.
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(surfaceHolder);
            parameters = camera.getParameters();
            // Outside landscape the preview is turned 90 degrees on screen
            // (setDisplayOrientation), and captured pictures are tagged with the same 90-degree
            // rotation (setRotation); in landscape both are 0.
            if (this.getResources().getConfiguration().orientation!= Configuration.ORIENTATION_LANDSCAPE){
                parameters.set("orientation","portrait");
                camera.setDisplayOrientation(90);
                parameters.setRotation(90);
            }else {
                parameters.set("orientation","landscape");
                camera.setDisplayOrientation(0);
                parameters.setRotation(0);
            }
            // Changes made on the Parameters copy take effect only once written back here, before
            // the preview starts.
            camera.setParameters(parameters);
            camera.startPreview();//开始预览
            System.out.println("camera.startpreview");
        } catch (IOException e) {
            // If the display cannot be attached, the camera is released so it is not held without
            // a preview.
            e.printStackTrace();
            camera.release();
            System.out.println("camera.release");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        System.out.println("surfaceDestroyed");
        // The preview is stopped before release so the camera is not freed while still streaming
        // to the surface.
        if(camera!=null){
            camera.stopPreview();
            camera.release();
        }
    }
}
