/*
 * Runs a two-stage face check on the front camera and uploads the results. On resume, the preview
 * feeds a PictureSelfImpl callback while PictureSelfCheckInstance reports to mHandler1. A
 * PICTURE_AUTO_SUCCESS message stores the cached face as the selected JPEG buffer in
 * CollectInfoInstance and switches to the liveness stage, where PictureBodyImpl and
 * BodyCheckFlowInstance drive mHandler with coded messages that update hints, action prompts and
 * three progress marks. Code 9 ends the flow: FileCreate pulls frames and a data buffer from
 * InvokeSoLib, writes them to files and, when all three paths exist, posts them with
 * FaceUploadHttp. The sound, self-check and body-check singletons are created lazily and released
 * in onPause, pauseCamera and onDestroy.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facefr.so.InvokeSoLib;
import com.facefr.so.struct.NV21PhotoBufParam;
import com.facefr.so.struct.OFDataParam;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance.BodyCheckFlowInstance;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance.PictureBodyImpl;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance.PictureSelfCheckInstance;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance.PictureSelfImpl;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance.PlaySoundInstance;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance.SaveTestPhotoInstance;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.model.CollectInfoInstance;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.App;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.Base64ImgUtil;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.BmpUtil;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.MiniBitmap;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.view.CameraView;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.view.CustomProgressDialog;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.view.ScanLineAnimation;
import com.prirolix.sousoustore.http.params.FaceUploadHttp;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.norraren.httpmodule.code.RequestCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 活体检测界面
 */
@SuppressLint("NewApi")
public class AuthActivity extends BaseNewSuperActivity {

    private ImageView mFaceFrame;//正方形区域
    private TextView mTxtOpAction;//点头、张嘴...
    private TextView mTxthintMsg;//头像太小、头像不完整...
    private TextView hint_msg;//正在检测身份中(请保持正脸在框内、需要检测的动作）

    private ImageView mScanLine;// 扫描线
    private ScanLineAnimation mLineAnimation;
    private CameraView mCameraView;

    private LinearLayout back_ll;
    private TextView center_title;
    private ImageView right_img;

    private TextView discern_one, discern_two, discern_three;
    private Dialog failedDialog;
    private TextView cancel_btn, sure_btn;

    private CustomProgressDialog mProgressDialog = null;
    /**
     * Tracks only which sound icon is shown. It flips on each tap of the right image, whether or
     * not sound actually plays.
     */
    private boolean isOpen = false;
    /**
     * Remembers whether sound was playing at the last pause, so livingBodyStart and
     * initCameraStart resume playback only in that case.
     */
    private boolean bBeforePauseTickPlay = false;

    /**
     * Counts passed steps reported by message 3 with value 0. initCameraStart resets it to 0, and
     * parseTotalCount maps it onto the three marks.
     */
    private int SUCCESS_COUNT = 0;
    private int DISTANCE_CAMERA = 0;
    private Bitmap mBmpScanLine;

    /**
     * Static reference set to the current instance in setLayoutResouceId.
     */
    public static Activity mAuthActivity;
    /**
     * Message codes handled by mHandler1, the handler given to PictureSelfCheckInstance in
     * onResume.
     */
    public static final int PICTURE_AUTO_SUCCESS = 113;//通过DIALOG
    public static final int PICTURE_AUTO_FAIL = 114;//无图片提示
    public static final int PICTURE_STOP_SCAN = 115;

    private CollectInfoInstance mInfoInstance;
    private Timer mOperationTimer = null;
    private TimerTask mOperationTimerTask = null;

    /**
     * Scratch objects for the NV21-to-JPEG conversion. Each call recreates them and clears them in
     * its finally block.
     */
    private Bitmap mBMPTemp = null;
    private ByteArrayOutputStream mOutStream = null; //NV21转JPG
    private YuvImage mYuvImg = null;

    /**
     * Filled by FileCreate: path1 is the selected face JPEG, path2 the last converted native
     * frame, and file_face_dat the saved Base64 data file. The upload runs only when none of the
     * three is empty.
     */
    private String face_image_path1 = "";
    private String face_image_path2 = "";
    private String file_face_dat = "";

    /**
     * Besides returning the layout, this does the one-time setup: it records the instance, creates
     * the sound singleton if absent, initializes the native library and caches the
     * CollectInfoInstance shared by both stages.
     */
    @Override
    protected int setLayoutResouceId() {
        mAuthActivity = this;

        if (PlaySoundInstance.getInstance() == null) {
            PlaySoundInstance.getInstance(this);
        }

        if (InvokeSoLib.getInstance() != null) {
            InvokeSoLib.getInstance().Init();
        }

        if (mInfoInstance == null) {
            mInfoInstance = CollectInfoInstance.getInstance();
        }
        return R.layout.activity_auth;
    }

    /**
     * Each resume re-prepares the camera view, and the app exits if the view is missing. The
     * self-check singleton is initialized and given mHandler1 only when not yet initialized, so
     * repeated resumes keep the existing setup. hint_msg is cleared to drop any earlier stop-scan
     * text.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!initCameraView()) {
            App.ExitApp();
        }
        if (PictureSelfCheckInstance.getInstance() == null) {
            PictureSelfCheckInstance.getInstance(this);
        }
        if (PictureSelfCheckInstance.getInstance() != null) {
            if (!PictureSelfCheckInstance.getInstance().IsInit()) {
                PictureSelfCheckInstance.getInstance().Init();
                PictureSelfCheckInstance.getInstance().setHandler(mHandler1);
            }
        }
        hint_msg.setText("");
    }

    /**
     * Handles self-check results. On success it shows the progress dialog and moves to liveness
     * only if a cached face exists. On failure it toasts the message text. On stop-scan it halts
     * the preview, shows the text in orange and hides the scan line.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler1 = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case PICTURE_AUTO_SUCCESS:
                    _startDialog();
                    if (_OnNextOperation()) {
                    	livingBodyStart();
                    }
                    break;
                case PICTURE_AUTO_FAIL:
                    cToast.toastShow(context,String.valueOf(msg.obj));
                    break;
                case PICTURE_STOP_SCAN:
                    if (mCameraView != null) {
                        mCameraView.stopPreview();
                    }
                    hint_msg.setTextColor(getResources().getColor(R.color.orange));
                    hint_msg.setText(String.valueOf(msg.obj));
                    _setLineViewState(false);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Moves from self check to liveness. It restarts the preview and starts the
     * CollectInfoInstance helper thread. It makes sure sound and the body-check flow are
     * initialized with mHandler as receiver. Finally it replaces the PictureSelfImpl callback with
     * PictureBodyImpl so new frames go to the liveness check.
     */
    private void livingBodyStart() {
        mTxthintMsg.setText("");
        if (mCameraView != null) {
            mCameraView.releaseCamera();
        }
        mCameraView.startPreview();
        mInfoInstance.beginHelperThread();
        if (PlaySoundInstance.getInstance() != null) {
            if (!PlaySoundInstance.getInstance().IsInit()) {
                PlaySoundInstance.getInstance().Init();
            }
        }
        if (BodyCheckFlowInstance.getInstance() == null) {
            BodyCheckFlowInstance.getInstance(this);
        }
        if (BodyCheckFlowInstance.getInstance() != null) {
            BodyCheckFlowInstance.getInstance().setHandler(mHandler);
            if (!BodyCheckFlowInstance.getInstance().IsInit()) {
                BodyCheckFlowInstance.getInstance().Init();
            }
        }
        mPreviewCallback = new PictureBodyImpl(this);
        mCameraView.setPreviewCallback(mPreviewCallback);

        // Playback resumes only if it was running at the last pause.
        if (bBeforePauseTickPlay) {
            PlaySoundInstance.getInstance().startMediaPlay();
        }
    }

    /**
     * Releases sound only if it was playing, recording that in bBeforePauseTickPlay, then the
     * body-check flow and the camera. The self-check singleton is kept until onDestroy.
     */
    @Override
    protected void onPause() {
        super.onPause();
        bBeforePauseTickPlay = PlaySoundInstance.getInstance().IsMediaPlaying();
        if (bBeforePauseTickPlay) {
            PlaySoundInstance.getInstance().Release();
        }
        if (BodyCheckFlowInstance.getInstance() != null) {
            BodyCheckFlowInstance.getInstance().Release();
        }
        if (null != mCameraView) {
            mCameraView.releaseCamera();
        }
    }

    /**
     * Same release sequence as onPause, plus an unconditional sound release. It runs when the
     * failure dialog opens so nothing keeps running behind it.
     */
    private void pauseCamera() {
        bBeforePauseTickPlay = PlaySoundInstance.getInstance().IsMediaPlaying();
        if (bBeforePauseTickPlay) {
            PlaySoundInstance.getInstance().Release();
        }
        if (BodyCheckFlowInstance.getInstance() != null) {
            BodyCheckFlowInstance.getInstance().Release();
        }
        if (null != mCameraView) {
            mCameraView.releaseCamera();
        }
        if (PlaySoundInstance.getInstance() != null) {
            PlaySoundInstance.getInstance().Release();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        back_ll = (LinearLayout) $(R.id.back_ll);
        center_title = (TextView) $(R.id.title_tv);
        center_title.setText("人脸验证");
        right_img = (ImageView) $(R.id.tv_imageright);
        right_img.setVisibility(View.VISIBLE);
        right_img.setImageResource(R.drawable.open_sound_icon);
        mFaceFrame = (ImageView) $(R.id.face_frame);
        mTxtOpAction = (TextView) $(R.id.operation_msg);
        mTxthintMsg = (TextView) $(R.id.hint_msg);
        hint_msg = (TextView) $(R.id.hint_msg1);
        mScanLine = (ImageView) $(R.id.scanline);
        mCameraView = (CameraView) findViewById(R.id.SurfaceView1);
        discern_one = (TextView) $(R.id.tv_one);
        discern_two = (TextView) $(R.id.tv_two);
        discern_three = (TextView) $(R.id.tv_three);
    }

    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        right_img.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
    }

    /**
     * The active preview callback. It starts as PictureSelfImpl and is replaced by PictureBodyImpl
     * in livingBodyStart.
     */
    private Camera.PreviewCallback mPreviewCallback;

    /**
     * Returns false only when the view was not bound. Otherwise it loads the scan-line image
     * scaled to screen width, selects the front camera in non-full-screen mode, attaches a
     * callback only when the view has none, and starts the scan-line animation.
     */
    private boolean initCameraView() {
        if (mCameraView == null) {
            return false;
        }

        mBmpScanLine = BitmapFactory.decodeStream(this.getResources().openRawResource(R.drawable.scanline3));
        mBmpScanLine = new MiniBitmap().resizeBitmap(mBmpScanLine, DensityUtil.getScreenWidth(context));
        mScanLine.setImageBitmap(mBmpScanLine);

        mCameraView.setFirstCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
        mCameraView.setFullScreen(false);
        if (mCameraView.getPreviewCallback() == null) {
            if (mPreviewCallback == null) {
                mPreviewCallback = new PictureSelfImpl(this, mCameraView);
            }
            mCameraView.setPreviewCallback(mPreviewCallback);
        }
        // Made visible here because _setLineViewState(true) only starts the animation, and an
        // earlier stop-scan message may have hidden the view.
        mScanLine.setVisibility(View.VISIBLE);
        mLineAnimation = new ScanLineAnimation(mScanLine, 1200);
        _setLineViewState(true);
        return true;
    }

    /**
     * Takes the cached self-check bitmap, scales it with 320 via BmpUtil, stores its bytes as the
     * selected buffer in CollectInfoInstance, and frees the scaled copy. Returns false only when
     * no bitmap is cached, after a toast and dismissing the dialog. With no camera view it returns
     * true without storing anything.
     */
    private boolean _OnNextOperation() {
        if (mCameraView != null) {
            Bitmap bmpCache = PictureSelfCheckInstance.getInstance().getBmpCache();
            if (bmpCache == null) {
                cToast.toastShow(context,getResources().getString(R.string.picture_none));
                _stopDialog();
                return false;
            }

            Bitmap bmp = BmpUtil.getScaleBitmap(bmpCache, 320, false);

            Intent intent = new Intent();
            if (mInfoInstance != null) {
                mInfoInstance.setSelBuffer(BmpUtil.Bitmap2Bytes(bmp));
            }
            // The bytes are already copied out, so the scaled bitmap can be recycled here.
            if (!bmp.isRecycled()) {
                bmp.recycle();
            }

            _stopDialog();
        }

        return true;
    }

    /**
     * 打开、关闭扫描线
     *
     * @param isScan
     */
    private void _setLineViewState(boolean isScan) {
        // Hiding also stops the animation, but showing only starts it, so callers must set the
        // view visible themselves.
        if (isScan == false) {
            if (mScanLine != null) {
                mScanLine.setVisibility(View.INVISIBLE);
                mLineAnimation.stopAnimation();
            }
        } else {
            if (mScanLine != null) {
                mLineAnimation.startAnimation();
            }
        }
    }

    /**
     * 显示进入活体检测的进度框
     */
    private void _startDialog() {
        // A new dialog is built on each call, and _stopDialog dismisses only the latest one held
        // in mProgressDialog.
        mProgressDialog = new CustomProgressDialog(this, false);
        mProgressDialog.setMessage("进入活体检测");
        mProgressDialog.showDialog();
    }

    /**
     * 关闭进度框
     */
    private void _stopDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismissDialog();
        }
    }

    /**
     * Final release of sound, the self-check singleton and the camera. The body-check flow is
     * released earlier, in onPause.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (PlaySoundInstance.getInstance() != null) {
            PlaySoundInstance.getInstance().Release();
        }
        if (PictureSelfCheckInstance.getInstance() != null) {
            PictureSelfCheckInstance.getInstance().Release();
        }
        if (mCameraView != null) {
            mCameraView.releaseCamera();
        }
    }

    /**
     * Receives the liveness flow messages, since this handler is passed to the flow in
     * livingBodyStart and initCameraStart.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            OnMsg(msg);
        }
    };

    /**
     * 处理活体检测流程的消息
     *
     * @param msg
     */
    private void OnMsg(Message msg) {
        // Every message to mHandler must carry an Integer or null in obj. Any other type throws
        // ClassCastException on this cast, and null turns every case into a no-op.
        Integer nLen = (Integer) msg.obj;
        switch (msg.what) {
            /**
             * 提示信息
             */
            case 0:
                if (nLen != null) {
                    parseHintMsg(nLen);
                }
                break;
            /**
             * 目标动作 -> 点头、张嘴...
             */
            case 1:
                if (nLen != null) {
                    parseTargetOperationAction(nLen);
                }
                break;

            // Only value 0 counts as a passed step. For example, three such messages raise
            // SUCCESS_COUNT to 3 and light all three marks.
            case 3:
                if (nLen != null) {
                    if (nLen == 0) {
                        SUCCESS_COUNT++;
                        parseTotalCount(SUCCESS_COUNT);
                    }
                }
                break;

            // Value 0 restarts the flow through initCameraStart, which also resets the count and
            // marks.
            case 4:
                if (nLen != null) {
                    if (nLen == 0) {
                        initCameraStart();
                    }
                }
                break;

            /**
             * 动作不标准
             */
            case 8:
                // Values 1 to 3 show the same toast, and other values are ignored.
                if (nLen != null) {
                    if (nLen == 1 || nLen == 2 || nLen == 3) {
                        cToast.toastShow(context,"动作不标准");
                    }
                }
                break;
            /**
             * 完成活体检测
             */
            case 9:
                if (nLen != null) {
                    parseFinishBodyCheck(nLen);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Maps hint codes to sound and UI. Codes 3 and 4 play different sounds but show the same gaze
     * prompt. Codes 2, 6 and 7 play the same sound and open the failure dialog, which also pauses
     * the camera and flow. Negative codes return false, and other codes change nothing.
     */
    @SuppressLint("NewApi")
    private boolean parseHintMsg(int code) {
        if (code < 0) {
            return false;
        }
        if (code == 4) {
            BodyCheckFlowInstance.getInstance().PlaySoundChanged(3, 0);
            mTxtOpAction.setText("请凝视屏幕");
        }
        if (code == 6 || code == 7) {
            BodyCheckFlowInstance.getInstance().PlaySoundChanged(1, 0);
            ShowfailedDialog();
        }
        if (code == 2) {
            BodyCheckFlowInstance.getInstance().PlaySoundChanged(1, 0);
            ShowfailedDialog();
        }
        if (code == 3) {
            BodyCheckFlowInstance.getInstance().PlaySoundChanged(4, 0);
            mTxtOpAction.setText("请凝视屏幕");
        }
        return true;
    }


    /**
     * 测量中途出现问题，弹框提示
     */
    private void ShowfailedDialog() {
        // The dialog object is reused, but its content is inflated anew each time, so the button
        // fields point to the current layout.
        if (failedDialog == null) {
            failedDialog = new Dialog(context, R.style.MyDialog);
        }
        View dialogView = getLayoutInflater().inflate(R.layout.face_discern_failed_layout, null);
        cancel_btn = (TextView) dialogView.findViewById(R.id.cancel_btn);
        sure_btn = (TextView) dialogView.findViewById(R.id.sure_btn);
        cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
        failedDialog.setContentView(dialogView);
        failedDialog.setCanceledOnTouchOutside(false);// 弹出对话框以外的地方，Dialog不会被取消
        Window dialogWindow = failedDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, on a 1080 px wide screen, 1080 * 0.82 = 885.6, which the cast truncates to
        // 885.
        lp.width = (int) (DensityUtil.getScreenWidth(context) * 0.82); // 宽度
        lp.dimAmount = 0.5f; // 背景变暗程度
        failedDialog.setCancelable(false);
        failedDialog.show();
        // Runs after show, so the camera, sound and flow stop while the user chooses between
        // leaving and retrying.
        pauseCamera();
    }



    /**
     * @param type
     * @return
     */
    private boolean parseTargetOperationAction(int type) {
        // A negative type or a missing view returns false. Types 3, 5 and 6 each set their own
        // sound and prompt string, while other non-negative types only reset the text colour.
        if (type < 0) {
            return false;
        }
        if (mTxtOpAction == null) {
            return false;
        }
        // 统一设置目标动作文字颜色
        mTxtOpAction.setTextColor(getResources().getColor(
                R.color.register_edit_white));

        if (type == 3) { // 点头
            BodyCheckFlowInstance.getInstance().PlaySoundChanged(7, 0);
            mTxtOpAction.setText(R.string.operation_action_uphead);
        } else if (type == 5) { // 张嘴
            BodyCheckFlowInstance.getInstance().PlaySoundChanged(5, 0);
            mTxtOpAction.setText(R.string.operation_action_openmouth);
        } else if (type == 6) { // 闭眼
            BodyCheckFlowInstance.getInstance().PlaySoundChanged(6, 0);
            mTxtOpAction.setText(R.string.operation_action_closeeye);
        } 
        return true;
    }

    /**
     * 获取最优张人像照
     */
    private String getPhotoPictrueOne() {
        // Decodes the selected buffer, scales it with 640, saves it through PhotoUtils and returns
        // the path. The buffer must be non-null, since its length is read.
        byte[] buf = null;
        if (mInfoInstance != null) {
            buf = mInfoInstance.getSelBuffer();
        }
        Bitmap scaleBitmap1 = BitmapFactory.decodeByteArray(buf, 0, buf.length);
        return PhotoUtils.saveBitmap(BmpUtil.getScaleBitmap(scaleBitmap1, 640, false));
    }

    /**
     * Runs after liveness ends. For each native frame counted by getOFPhotoNum, it converts the
     * NV21 data to JPEG and hands it back. It then passes the selected face to the native side,
     * saves it as path1, and saves the Base64 data buffer as a .txt file. The upload runs only
     * when all three paths are filled.
     */
    public void FileCreate() {
        int count = 0;
        // 获取底层当前数据的缓冲区的统计量
        if (InvokeSoLib.getInstance() != null) {
            count = InvokeSoLib.getInstance().getOFPhotoNum();
        }
        // 设置NV21数据JPG
        for (int i = 0; i < count; i++) {
            NV21PhotoBufParam param = new NV21PhotoBufParam();
            _getBestPhotoFromBottom(param, i);
        }

        if (mInfoInstance != null) {
            if (InvokeSoLib.getInstance() != null) {
                // 把选中的清晰帧提供给底层
                InvokeSoLib.getInstance().setSelfPhotoJpgBuffer(
                        mInfoInstance.getSelBuffer());
                if (SaveTestPhotoInstance.getInstance() != null) {
                    face_image_path1 = SaveTestPhotoInstance.getInstance()
                            .saveTestData(mInfoInstance.getSelBuffer(),  System.currentTimeMillis() + ".jpg");
                }
            }
        }
        // 获取底层当前数据的Data缓冲区
        OFDataParam param = new OFDataParam();
        String strFaceDataBufBase64 = _getBestPhotoFromBottom(param);

        file_face_dat = strFaceDataBufBase64;
        // When no data buffer exists, file_face_dat stays null. TextUtils.isEmpty treats null as
        // empty, so the upload is skipped.
        if (file_face_dat != null) {
            file_face_dat = SaveTestPhotoInstance.getInstance().saveTestData(file_face_dat.getBytes(), System.currentTimeMillis() + ".txt");
        }

        if(!TextUtils.isEmpty(face_image_path1)&&!TextUtils.isEmpty(face_image_path2)&&!TextUtils.isEmpty(file_face_dat)){
            requestUploadPhotoPictrue();
        }
    }

    /**
     * Fetches frame num as NV21 from the native library, compresses it to a quality-100 JPEG,
     * decodes it, rotates it by -90 degrees and scales it down so the pre-rotation height is at
     * most 240. The JPEG bytes are saved, each call overwriting face_image_path2, and returned to
     * the native side with setPhotoJpgBuffer. Returns false only when an exception is caught.
     */
    private boolean _getBestPhotoFromBottom(NV21PhotoBufParam param, int num) {
        // 获取选中的最清晰照片
        try {
            if (InvokeSoLib.getInstance() != null) {
                InvokeSoLib.getInstance().getPhotoNV21Buffer(num, param);
            }
            if (param.FeatureBuf != null) {
                mOutStream = new ByteArrayOutputStream();

                mYuvImg = new YuvImage(param.FeatureBuf, ImageFormat.NV21,
                        param.iWidth, param.iHeight, null);
                mOutStream.reset();
                if (mYuvImg != null) {
                    mYuvImg.compressToJpeg(new Rect(0, 0, param.iWidth,
                            param.iHeight), 100, mOutStream);
                    mBMPTemp = BitmapFactory.decodeByteArray(
                            mOutStream.toByteArray(), 0,
                            mOutStream.size());
                    Matrix matrix = new Matrix();
                    matrix.postRotate(-90);
                    // Height is read before rotation, so it becomes the output width. For example,
                    // a 640x480 frame gives scale 240/480 = 0.5, and the rotated result is
                    // 240x320.
                    if (mBMPTemp.getHeight() > 240) {
                        float scale = (float) 240 / mBMPTemp.getHeight();
                        matrix.postScale(scale, scale);
                    }

                    mBMPTemp = Bitmap.createBitmap(mBMPTemp, 0, 0,
                            mBMPTemp.getWidth(), mBMPTemp.getHeight(), matrix,
                            true);

                    byte[] tempBuf = BmpUtil.Bitmap2Bytes(mBMPTemp);
                    if (SaveTestPhotoInstance.getInstance() != null) {
                        face_image_path2 = SaveTestPhotoInstance.getInstance()
                                .saveTestData(tempBuf, System.currentTimeMillis() + ".jpg");
                    }
                    InvokeSoLib.getInstance().setPhotoJpgBuffer(num,
                            tempBuf);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            try {
                if (mOutStream != null) {
                    mOutStream.close();
                }
                if (mYuvImg != null) {
                    mYuvImg = null;
                }
                if (mBMPTemp != null) {
                    if (!mBMPTemp.isRecycled()) {
                        mBMPTemp.recycle();
                    }
                    mBMPTemp = null;
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Fills param from the native library and returns DataBuf as Base64. Returns null when there
     * is no buffer or an exception is caught.
     */
    private String _getBestPhotoFromBottom(OFDataParam param) {
        // 获取底层Data缓冲区并转为Base64
        try {
            if (InvokeSoLib.getInstance() != null) {
                InvokeSoLib.getInstance().getDataBuffer(param);
            }
            if (param.DataBuf != null) {
                return Base64ImgUtil.GetImageStr(param.DataBuf);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Each count lights only its own mark. Because counts arrive one at a time starting from 1,
     * earlier marks are already lit, and counts above 3 change nothing.
     */
    private boolean parseTotalCount(int count) {
        if (count < 0) {
            return false;
        }
        if (count == 1) {
            discern_one.setBackgroundResource(R.drawable.text_press_bg);
        }
        if (count == 2) {
            discern_two.setBackgroundResource(R.drawable.text_press_bg);
        }
        if (count == 3) {
            discern_three.setBackgroundResource(R.drawable.text_press_bg);
        }
        return true;
    }

    /**
     * Releases the flow before building files and records success only for type 0. It calls
     * FileCreate for any non-negative type, so files are prepared even when liveness failed.
     */
    private boolean parseFinishBodyCheck(int type) {
        if (type < 0) {
            return false;
        }
        if (BodyCheckFlowInstance.getInstance() != null) {
            BodyCheckFlowInstance.getInstance().Release();
        }
        if (mInfoInstance != null) {
            if (type == 0) {
                mInfoInstance.setBodySuccess(true);
            } else {
                mInfoInstance.setBodySuccess(false);
            }
        }
        // 完成活体检测，生成并上传文件
        FileCreate();
        return true;
    }

    /**
     * Shows the inherited progress dialog, then posts the fans id from infoEntity and the three
     * paths. The reply arrives in handleResult or handleFailure with
     * RequestCode.UPLOAD_FACE_IMAGE.
     */
    private void requestUploadPhotoPictrue() {
        mDialog.show();
        FaceUploadHttp http = new FaceUploadHttp("https://www.shop.example/Frontserver/Realname/face_image", this, RequestCode.UPLOAD_FACE_IMAGE, context);
        http.setFans_id(infoEntity.getFinsID());
        http.setFace_pic1(face_image_path1);
        http.setFace_pic2(face_image_path2);
        http.setFile_face_dat(file_face_dat);
        http.post();
    }

    /**
     * Shows a centered toast with a custom layout as the success notice.
     */
    private void toastShow() {
        View viewDialog = getLayoutInflater().inflate(R.layout.sign_toast_layout, null);
        TextView sign_text = (TextView) viewDialog.findViewById(R.id.sign_text);
        Toast toast = new Toast(context);
        int duration = TextUtils.isEmpty("") ? 2000 : Integer.valueOf("");
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(viewDialog);
        toast.show();
    }

    /**
     * Back and the dialog's cancel button close the screen, while confirm dismisses the dialog and
     * restarts the flow. The sound icon stops playback if it is playing or starts it otherwise,
     * then flips the icon.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_ll) {
            finish();
        } else if (id == R.id.cancel_btn) {
            finish();
            failedDialog.dismiss();
        } else if (id == R.id.sure_btn) {
            failedDialog.dismiss();
            initCameraStart();
        } else if (id == R.id.tv_imageright) {
            bBeforePauseTickPlay = PlaySoundInstance.getInstance().IsMediaPlaying();
            if (bBeforePauseTickPlay) {
                PlaySoundInstance.getInstance().Release();
            } else {
                PlaySoundInstance.getInstance().Init();
                PlaySoundInstance.getInstance().startMediaPlay();
            }
            if (!isOpen) {
                isOpen = true;
                right_img.setImageResource(R.drawable.close_sound_icon);
            } else {
                isOpen = false;
                right_img.setImageResource(R.drawable.open_sound_icon);
            }
        }
    }

    /**
     * Resets the success count and all three marks, makes sure sound and the body-check flow are
     * initialized with mHandler, and resumes playback only if it was running at the last pause.
     * Used both for retry and for message 4 with value 0.
     */
    private void initCameraStart() {
        SUCCESS_COUNT = 0;// 验证成功次数
        discern_one.setBackgroundResource(R.drawable.text_normal_bg);
        discern_two.setBackgroundResource(R.drawable.text_normal_bg);
        discern_three.setBackgroundResource(R.drawable.text_normal_bg);

        if (PlaySoundInstance.getInstance() != null) {
            if (!PlaySoundInstance.getInstance().IsInit()) {
                PlaySoundInstance.getInstance().Init();
            }
        }
        if (BodyCheckFlowInstance.getInstance() == null) {
            BodyCheckFlowInstance.getInstance(this);
        }
        if (BodyCheckFlowInstance.getInstance() != null) {
            BodyCheckFlowInstance.getInstance().setHandler(mHandler);
            if (!BodyCheckFlowInstance.getInstance().IsInit()) {
                BodyCheckFlowInstance.getInstance().Init();
            }
        }
        if (bBeforePauseTickPlay) {
            PlaySoundInstance.getInstance().startMediaPlay();
        }
    }

    /**
     * Any failed request closes the progress dialog and the screen.
     */
    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        mDialog.cancel();
        finish();
    }

    /**
     * Only the upload request is handled. After the notice, it opens FaceDistinguishCameraA with
     * extra type 0 and finishes.
     */
    @Override
    public void handleResult(String result, RequestCode requestCode) {
        mDialog.cancel();
        if (requestCode == RequestCode.UPLOAD_FACE_IMAGE) {
            toastShow();
            Intent intent = new Intent(context, FaceDistinguishCameraA.class);
            intent.putExtra("type", 0);
            startActivity(intent);
            finish();
        }
    }
}
