/*
 * Shows the camera preview with face beautification and an optional effect item applied by the
 * faceunity library, drawn on a GLSurfaceView that redraws only when asked. Camera frames reach
 * onPreviewFrame as NV21 bytes, which are stored before a render is requested. The GL thread's
 * onDrawFrame then latches the camera texture and calls disposeByte, which sets beauty parameters,
 * renders the bytes with the items in itemsArray and draws the result. The renderer creates the
 * camera SurfaceTexture and posts it to MainHandler, which starts the preview on the main thread,
 * while CreateItemHandler loads effect bundles on its own HandlerThread. onResume opens the camera
 * before resuming the GL view, and onPause releases the camera and queues item destruction on the
 * GL thread.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.activity;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.faceunity.wrapper.authpack;
import com.faceunity.wrapper.faceunity;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.util.facelive.gles.EffectAndFilterSelectAdapter;
import com.prirolix.sousoustore.util.facelive.gles.FullFrameRect;
import com.prirolix.sousoustore.util.facelive.gles.Texture2dProgram;
import com.prirolix.sousoustore.util.facelive.view.CameraUtils;
import com.norraren.httpmodule.code.RequestCode;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Activity that is also the camera's preview callback, so frames from whichever camera is open
 * arrive in onPreviewFrame on this object.
 */
public class EmotionalCompanionshipLivePush extends BaseNewSuperActivity implements android.hardware.Camera.PreviewCallback {

    GLSurfaceView glSf;
    GLRenderer glRenderer;

    MainHandler mMainHandler;
    HandlerThread mCreateItemThread;
    Handler mCreateItemHandler;
    /**
     * Start as the requested 640x480 in onResume and are then replaced by the preview size the
     * camera actually chose; they serve both as the requested size when switching cameras and as
     * the frame size given to the renderer.
     */
    int cameraHeight, cameraWidth;
    /**
     * Latest preview frame, null until the first frame arrives and cleared on a camera switch, so
     * disposeByte skips drawing until new data exists.
     */
    byte[] mCameraNV21Byte;
    /**
     * Frame counter handed to faceunity, incremented once per rendered frame and reset to 0 on
     * pause and camera switch.
     */
    int mFrameId = 0;
    Camera mCamera;

    /**
     * Item handles are static and shared by the GL thread and the item-loading thread; 0 means no
     * item.
     */
    static int mEffectItem = 0;
    static int mFacebeautyItem = 0;
    /**
     * Facing of the open camera; forced to back when the device has only one camera, whatever that
     * camera's real facing is.
     */
    static int mCurrentCameraType;
    static float mFacebeautyColorLevel = 0.6f;
    static float mFacebeautyBlurLevel = 3f;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_emotionalcompanionship_livepush;
    }

    @Override
    protected void initView() {
        onCreateFaceViedeo();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void processLogic() {

    }

    String rtmpUrl = "rtmp://BIZ_ID.livepush.myqcloud.com/live/STREAM_ID?bizid=BIZ_ID&txSecret=TX_SECRET&txTime=TX_TIME";

    private void onCreateFaceViedeo() {
        glSf = (GLSurfaceView) $(R.id.emotionalcompanionship_av_root_glsv);
        // Requests an OpenGL ES 2.0 context before the renderer is attached, since
        // setEGLContextClientVersion must come before setRenderer.
        glSf.setEGLContextClientVersion(2);
        glRenderer = new GLRenderer();
        glSf.setRenderer(glRenderer);
        // With RENDERMODE_WHEN_DIRTY, onDrawFrame runs only when onPreviewFrame calls
        // requestRender, so drawing is paced by camera frames.
        glSf.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        mMainHandler = new MainHandler(EmotionalCompanionshipLivePush.this);
        mCreateItemThread = new HandlerThread("CreateItemThread");
        mCreateItemThread.start();
        // The handler uses the HandlerThread's looper, so bundle files are read off the main
        // thread.
        mCreateItemHandler = new CreateItemHandler(mCreateItemThread.getLooper(), context);

        // 100 of 100 sets the face shape level to 1.0, replacing the 0.5 field default.
        onFaceShapeLevelSelected(100, 100);

    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void handleResult(String data, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String desc, RequestCode requestCode) {

    }


    int customModeType = 0;
    /**
     * Slider-driven beauty values are fractions of progress over max, sent to the beauty item on
     * every drawn frame.
     */
    float mFacebeautyCheeckThin = 0.2f;
    float mFacebeautyEnlargeEye = 0.2f;
    float mFacebeautyRedLevel = 0.5f;
    int mFaceShape = 3; // 脸型
    float mFaceShapeLevel = 0.5f;
    String mFilterName = EffectAndFilterSelectAdapter.FILTERS_NAME[0];
    /**
     * While true, the next drawn frame posts HANDLE_CREATE_ITEM; it starts true so the first frame
     * loads the selected effect.
     */
    boolean isNeedEffectItem = true;
    /**
     * Last value from fuIsTracking; notifyPause resets it to 3.
     */
    int faceTrackingStatus = 3;

    protected void onColorLevelSelected(int progress, int max) {
        // Example: progress 60 of max 100 gives 0.6; a max of 0 yields Infinity or NaN through
        // float division.
        mFacebeautyColorLevel = progress * 1.0f / max;
    }


    protected void onCheekThinSelected(int progress, int max) {
        mFacebeautyCheeckThin = progress * 1.0f / max;
    }

    protected void onEnlargeEyeSelected(int progress, int max) {
        mFacebeautyEnlargeEye = progress * 1.0f / max;
    }

    protected void onFaceShapeLevelSelected(int progress, int max) {
        mFaceShapeLevel = progress * 1.0f / max;
    }


    protected void onFilterSelected(String filterName) {
        mFilterName = filterName;
    }

    public void onEffectItemSelected(String effectItemName) {

        // Selecting the current effect again is ignored, so the same bundle is not reloaded.
        if (effectItemName.equals(mEffectFileName))
            return;
        // A pending load is dropped; the new name is loaded when the next frame sees
        // isNeedEffectItem.
        mCreateItemHandler.removeMessages(CreateItemHandler.HANDLE_CREATE_ITEM);
        mEffectFileName = effectItemName;
        isNeedEffectItem = true;
    }

    /**
     * Built from the statics when the class loads, when both are 0; since int values are copied,
     * every change to the handles also writes index 0 (beauty) or 1 (effect) explicitly.
     */
    static int[] itemsArray = {mFacebeautyItem, mEffectItem};
    static String mEffectFileName = EffectAndFilterSelectAdapter.EFFECT_ITEM_FILE_NAME[0];


    /**
     * With exactly one camera, opens it whatever its facing; otherwise opens the first camera
     * matching cameraType. Throws if a camera is already open or none matched, then sets
     * orientation, continuous-video focus when supported and a preview size near the expected one.
     */
    private void openCamera(int cameraType, int expectWidth, int expectHeight) {
        if (mCamera != null) {
            throw new RuntimeException("camera already initialized");
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraId = 0;
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (numCameras == 1) {
                //如果只有一个摄像头，就打开第一个，并记录，用于后面判断
                cameraId = i;
                mCamera = Camera.open(i);
                mCurrentCameraType = Camera.CameraInfo.CAMERA_FACING_BACK;
                break;
            } else {
                if (info.facing == cameraType) {
                    cameraId = i;
                    mCamera = Camera.open(i);
                    mCurrentCameraType = cameraType;
                    break;
                }
            }
        }
        if (mCamera == null) {
            throw new RuntimeException("unable to open camera");
        }

        CameraUtils.setCameraDisplayOrientation(this, cameraId, mCamera);

        Camera.Parameters parameters = mCamera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }

        // choosePreviewSize edits parameters in place; onResume reads the chosen size back once
        // setParameters has applied it.
        CameraUtils.choosePreviewSize(parameters, expectWidth, expectHeight);
        mCamera.setParameters(parameters);
    }


    /**
     * Switches to the opposite facing; the new SurfaceTexture is created on the GL thread, and its
     * posted message starts the preview on the new camera.
     */
    private void onCameraAlter() {

        inCameraChange = true;

        releaseCamera();
        // Clearing the frame makes disposeByte skip until the new camera delivers data.
        mCameraNV21Byte = null;
        mFrameId = 0;
        if (mCurrentCameraType == Camera.CameraInfo.CAMERA_FACING_BACK) {
            openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, cameraWidth, cameraHeight);
        } else {
            openCamera(Camera.CameraInfo.CAMERA_FACING_BACK, cameraWidth, cameraHeight);
        }

        // The SurfaceTexture wraps a GL texture, so it is rebuilt inside the GL thread through
        // queueEvent.
        glSf.queueEvent(new Runnable() {
            @Override
            public void run() {
                glRenderer.switchCameraSurfaceTexture();
            }
        });
        inCameraChange = false;
    }


    /**
     * Preview is stopped and the callback detached before release so no frames reach this activity
     * from a released camera; nulling the field lets openCamera run again.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    boolean isFaceResult = true;
    boolean inCameraChange = false;

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Only one frame is accepted at a time: the flag is set back to true only at the end of
        // disposeByte, after the frame is drawn.
        if (isFaceResult) {
            isFaceResult = false;
            mCameraNV21Byte = data;
            glSf.requestRender();
        }
    }

    /**
     * Runs on the GL thread from onDrawFrame, with the camera texture's transform matrix.
     */
    private void disposeByte(float[] mtx) {

        if (inCameraChange)
            return;

        if (mCameraNV21Byte == null || mCameraNV21Byte.length == 0) {
            return;
        }

        if (isNeedEffectItem) {
            isNeedEffectItem = false;
            // Effect loading is handed to the item thread rather than done during drawing.
            mCreateItemHandler.sendEmptyMessage(CreateItemHandler.HANDLE_CREATE_ITEM);
        }

        //设置效果参数
        faceunity.fuItemSetParam(mFacebeautyItem, "color_level", mFacebeautyColorLevel);
        faceunity.fuItemSetParam(mFacebeautyItem, "blur_level", mFacebeautyBlurLevel);

        faceunity.fuItemSetParam(mFacebeautyItem, "filter_name", mFilterName);
        faceunity.fuItemSetParam(mFacebeautyItem, "cheek_thinning", mFacebeautyCheeckThin);//瘦脸
        faceunity.fuItemSetParam(mFacebeautyItem, "eye_enlarging", mFacebeautyEnlargeEye);//大眼
        faceunity.fuItemSetParam(mFacebeautyItem, "face_shape", mFaceShape);
        faceunity.fuItemSetParam(mFacebeautyItem, "face_shape_level", mFaceShapeLevel);
        faceunity.fuItemSetParam(mFacebeautyItem, "red_level", mFacebeautyRedLevel);//红润
        // Renders the stored frame with both item handles into a texture id, using the current
        // preview size and incrementing the frame id.
        int fuTex = faceunity.fuRenderToI420Image(mCameraNV21Byte, cameraWidth, cameraHeight, mFrameId++, itemsArray, mCurrentCameraType == Camera.CameraInfo.CAMERA_FACING_FRONT ? 0 : 16);
        // The faceunity output texture is drawn full screen with the camera transform.
        glRenderer.mFullScreenFUDisplay.drawFrame(fuTex, mtx);
        isFaceResult = true;

        // When tracking status changes, an empty UI runnable is posted and the new status
        // recorded.
        int trackingStatus = faceunity.fuIsTracking();
        if (trackingStatus != faceTrackingStatus) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
            faceTrackingStatus = trackingStatus;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Requested size only; the camera may choose another, which is read back below.
        cameraWidth = 640;
        cameraHeight = 480;

        int cameraType = Camera.CameraInfo.CAMERA_FACING_FRONT;
        openCamera(cameraType, cameraWidth, cameraHeight);

        Camera.Size previewSize = mCamera.getParameters().getPreviewSize();
        cameraWidth = previewSize.width;
        cameraHeight = previewSize.height;
        // The camera is opened first so that when the recreated surface posts
        // HANDLE_CAMERA_START_PREVIEW, handleCameraStartPreview finds mCamera set; otherwise it
        // returns without starting.
        glSf.onResume();
    }


    /**
     * Runs on the main thread via MainHandler: registers this activity for frames, binds the
     * texture and starts the preview; an IOException from binding is logged and the preview is
     * still started.
     */
    private void handleCameraStartPreview(SurfaceTexture surface) {
        if (mCamera == null) {
            return;
        }
        mCamera.setPreviewCallback(this);
        try {
            mCamera.setPreviewTexture(surface);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mCamera.startPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCreateItemThread != null) {
            // Quitting stops the item-loading looper when the activity is destroyed.
            mCreateItemThread.quit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Camera is released first so no further frames arrive during teardown.
        releaseCamera();

        glSf.onPause();

        mFrameId = 0;

        mCreateItemHandler.removeMessages(CreateItemHandler.HANDLE_CREATE_ITEM);
        // Destroys both items on the GL thread, zeroes their handles in the statics and
        // itemsArray, and sets isNeedEffectItem so the effect is loaded again on the next drawn
        // frame.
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
        // Called directly on the main thread, unlike the queued item teardown above.
        glRenderer.notifyPause();
    }

    /**
     * Loads the effect named by mEffectFileName: "none" clears slot 1, "gaussian_blur.mp3" comes
     * from assets, and any other name is read as a file path.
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
            if (msg.what ==HANDLE_CREATE_ITEM){
                try {
                    if (mEffectFileName.equals("none")) {
                        itemsArray[1] = mEffectItem = 0;
                    } else if (mEffectFileName.equals("gaussian_blur.mp3")) {
                        InputStream is = mContext.get().getAssets().open(mEffectFileName);
                        // available() is used as the whole stream length, so the bundle is read
                        // with one read call.
                        byte[] itemData = new byte[is.available()];
                        is.read(itemData);
                        is.close();
                        int EffectItem = itemsArray[1];
                        // The new item is stored in itemsArray before the previous handle is
                        // destroyed, so the array points at the new handle before the old one is
                        // freed.
                        itemsArray[1] = mEffectItem = faceunity.fuCreateItemFromPackage(itemData);
                        // Every newly created effect item gets the "isAndroid" parameter set to
                        // 1.0.
                        faceunity.fuItemSetParam(mEffectItem, "isAndroid", 1.0);
                        if (EffectItem != 0) {
                            faceunity.fuDestroyItem(EffectItem);
                        }
                    } else {
                        FileInputStream is = new FileInputStream(mEffectFileName);
                        byte[] itemData = new byte[is.available()];
                        is.read(itemData);
                        is.close();
                        int EffectItem = itemsArray[1];
                        itemsArray[1] = mEffectItem = faceunity.fuCreateItemFromPackage(itemData);
                        faceunity.fuItemSetParam(mEffectItem, "isAndroid", 1.0);
                        if (EffectItem != 0) {
                            faceunity.fuDestroyItem(EffectItem);
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Handler
     */
    class MainHandler extends Handler {

        /**
         * Message carrying the new camera SurfaceTexture in msg.obj; the handler is bound to the
         * looper of the thread that creates it, the main thread in onCreateFaceViedeo.
         */
        static final int HANDLE_CAMERA_START_PREVIEW = 1;

        /**
         * Weak reference so a queued message does not keep the activity alive.
         */
        private WeakReference<EmotionalCompanionshipLivePush> mActivityWeakReference;

        MainHandler(EmotionalCompanionshipLivePush activity) {
            mActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EmotionalCompanionshipLivePush activity = mActivityWeakReference.get();
            switch (msg.what) {
                case HANDLE_CAMERA_START_PREVIEW:
                    activity.handleCameraStartPreview((SurfaceTexture) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * OpenGL
     */
    class GLRenderer implements GLSurfaceView.Renderer {

        /**
         * Draws the 2D texture faceunity returns; the camera rect exists to create the external
         * texture the camera writes into.
         */
        FullFrameRect mFullScreenFUDisplay;
        FullFrameRect mFullScreenCamera;

        /**
         * Recreated on every surface creation and camera switch.
         */
        SurfaceTexture mCameraSurfaceTexture;

        int mCameraTextureId;


        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {

            // Runs whenever the GL surface is created, including after the context is rebuilt on
            // resume, so programs, textures and faceunity setup are redone each time.
            mFullScreenFUDisplay = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));

            mFullScreenCamera = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
            mCameraTextureId = mFullScreenCamera.createTextureObject();

            // Creates the camera SurfaceTexture and posts the start-preview message to the main
            // thread.
            switchCameraSurfaceTexture();
            try {
                InputStream v3mp3 = getAssets().open("v3.mp3");
                byte[] v3Data = new byte[v3mp3.available()];
                v3mp3.read(v3Data);
                v3mp3.close();
                // faceunity is set up with the v3 data and the auth pack, then limited to tracking
                // one face.
                faceunity.fuSetup(v3Data, null, authpack.A());
                faceunity.fuSetMaxFaces(1);

                InputStream beautyis = getAssets().open("face_beautification.mp3");
                byte[] bundle = new byte[beautyis.available()];
                beautyis.read(bundle);
                beautyis.close();
                faceunity.fuGetVersion();
                // Beauty item is created on the GL thread and stored in slot 0.
                mFacebeautyItem = faceunity.fuCreateItemFromPackage(bundle);
                itemsArray[0] = mFacebeautyItem;

            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {

        }

        @Override
        public void onDrawFrame(GL10 gl) {
            // updateTexImage latches the newest camera image into the external texture before its
            // transform matrix is read and passed on.
            float[] mtx = new float[16];
            mCameraSurfaceTexture.updateTexImage();
            mCameraSurfaceTexture.getTransformMatrix(mtx);
            disposeByte(mtx);
        }

        /**
         * Resets the tracking status and releases both drawing programs and the camera
         * SurfaceTexture.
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


        public void switchCameraSurfaceTexture() {
            // An existing texture means a switch: faceunity is told the camera changed and the old
            // texture is released before a new one is made.
            if (mCameraSurfaceTexture != null) {
                faceunity.fuOnCameraChange();
                mCameraSurfaceTexture.release();
            }
            mCameraSurfaceTexture = new SurfaceTexture(mCameraTextureId);
            mMainHandler.sendMessage(mMainHandler.obtainMessage(MainHandler.HANDLE_CAMERA_START_PREVIEW, mCameraSurfaceTexture));
        }

    }


}
