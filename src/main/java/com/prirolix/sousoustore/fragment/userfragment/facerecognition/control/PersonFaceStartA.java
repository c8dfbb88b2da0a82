/*
 * Runs a front-facing face capture screen. On each resume it sets up the camera view and a
 * PictureSelfImpl preview callback, starts a scan-line animation, and initializes the face library
 * and the PictureSelfCheckInstance liveness object, giving that object mHandler. The liveness side
 * posts messages to mHandler. On success it shows a progress dialog, stores a 320-scaled copy of
 * the cached bitmap's bytes in CollectInfoInstance and opens AuthActivity. On failure it shows a
 * toast. On a stop-scan message it halts the preview and the scan line and shows the message text.
 * Each pause releases the liveness object and the camera, so resume must set them up again.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facefr.so.InvokeSoLib;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance.PictureSelfCheckInstance;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance.PictureSelfImpl;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.model.CollectInfoInstance;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.App;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.BmpUtil;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.MiniBitmap;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.view.CameraView;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.view.CustomProgressDialog;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.view.ScanLineAnimation;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.httpmodule.code.RequestCode;

public class PersonFaceStartA extends BaseNewSuperActivity {
    /**
     * Static reference to this activity, reassigned each time setLayoutResouceId runs.
     */
    public static Activity mPersonFaceStartActivity;
    /**
     * The three codes below are the msg.what values that mHandler acts on. Any other value is
     * ignored.
     */
    public static final int PICTURE_AUTO_SUCCESS = 113;
    public static final int PICTURE_AUTO_FAIL = 114;
    public static final int PICTURE_STOP_SCAN = 115;

    private LinearLayout back_ll;
    private TextView center_title;
    private ImageView right_img;

    private ImageView mFaceFrame;
    private CameraView mCameraView;
    private ImageView mScanLine;
    private Bitmap mBmpScanLine;
    private ScanLineAnimation mLineAnimation;
    private TextView mTxtHint;
    private CustomProgressDialog mProgressDialog = null;

    private int mScreenHeight;
    private Camera.PreviewCallback mPreviewCallback;
    @Override
    protected void processLogic() {

    }

    @Override
    public void handleResult(String result, RequestCode requestType) {

    }

    @Override
    public void handleFailure(String msg, RequestCode requestType) {

    }

    @Override
    protected int setLayoutResouceId() {
         // Assigned here because the base class asks for the layout id during creation, so the
         // reference is set before the views exist.
         mPersonFaceStartActivity=PersonFaceStartA.this;
        return R.layout.activity_picture;
    }

    @Override
    protected void initView() {
        back_ll=(LinearLayout)$(R.id.back_ll);
        center_title=(TextView) $(R.id.title_tv);
        right_img=(ImageView)$(R.id.tv_imageright);
        right_img.setVisibility(View.VISIBLE);
        right_img.setImageResource(R.drawable.open_sound_icon);


        mFaceFrame = (ImageView) $(R.id.face_frame);
        mTxtHint = (TextView) $(R.id.hint_msg);
        mCameraView = (CameraView) $(R.id.SurfaceView1);
        // Preview size is the full screen width and height from DensityUtil.
        mCameraView.setPreviewWH(DensityUtil.getScreenWidth(context),DensityUtil.getScreenHeight(context));
        mScanLine = (ImageView) $(R.id.scanline);
    }

    @Override
    protected void initData() {
        center_title.setText("人脸验证");
    }

    @Override
    protected void initListener() {
     back_ll.setOnClickListener(this);
     right_img.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initCameraView returns false only when the camera view was not found. App.ExitApp is
        // then called, but this method still runs the steps below.
        if (!initCameraView()){
            App.ExitApp();
        }
        if (InvokeSoLib.getInstance() != null){
            InvokeSoLib.getInstance().Init();//初始化人脸识别库
        }
        // When getInstance() yields null, the overload taking this activity is called before the
        // checks below.
        if (PictureSelfCheckInstance.getInstance() == null){
            PictureSelfCheckInstance.getInstance(this);
        }
        // Init and setHandler run only when IsInit reports false. The handler is therefore
        // attached in the same step that initializes the library.
        if (PictureSelfCheckInstance.getInstance() != null && !PictureSelfCheckInstance.getInstance().IsInit()){
            PictureSelfCheckInstance.getInstance().Init();//初始化活体检测库
            PictureSelfCheckInstance.getInstance().setHandler(mHandler);
        }
        mTxtHint.setText("");
        // Dismisses a dialog left from an earlier success message, for example when returning from
        // AuthActivity.
        _stopDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Release runs on every pause, which is why onResume checks IsInit before using the
        // liveness object again.
        if (PictureSelfCheckInstance.getInstance() != null){
            PictureSelfCheckInstance.getInstance().Release();
        }
        if (mCameraView != null){
            mCameraView.releaseCamera();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        _stopDialog();
    }

    /**
     * Created on the thread that builds the activity, so handleMessage runs there and may update
     * views directly.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what){
                case PICTURE_AUTO_SUCCESS:
                    _startDialog();
                    _OnNextOperation();
                    break;

                case PICTURE_AUTO_FAIL:
                    // String.valueOf turns a null msg.obj into the text "null" instead of
                    // throwing.
                    cToast.toastShow(PersonFaceStartA.this.context, String.valueOf(msg.obj));

                    break;

                case PICTURE_STOP_SCAN:
                    if (mCameraView != null){
                        mCameraView.stopPreview();
                    }
                    // The hint turns orange and shows the stop reason, and the scan line is
                    // hidden.
                    mTxtHint.setTextColor(getResources().getColor(R.color.orange));
                    mTxtHint.setText(String.valueOf(msg.obj));
                    _setLineViewState(false);
                    break;
            }
        }
    };

    private boolean initCameraView(){
        if (mCameraView == null){
            return false;
        }
        // The scan-line image is decoded and then resized using the screen width. The resized
        // bitmap replaces the decoded one in the field.
        mBmpScanLine = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.scanline3));
        mBmpScanLine = new MiniBitmap().resizeBitmap(mBmpScanLine,DensityUtil.getScreenWidth(context));
        mScanLine.setImageBitmap(mBmpScanLine);
        mCameraView.setFirstCameraId(1);
        mCameraView.setFullScreen(true);
        // The callback is attached only if the view has none. The same PictureSelfImpl is reused
        // across resumes once created.
        if (mCameraView.getPreviewCallback() == null){
            if (mPreviewCallback == null){
                mPreviewCallback  = new PictureSelfImpl(this, mCameraView);
            }
            mCameraView.setPreviewCallback(mPreviewCallback);
        }
        mScanLine.setVisibility(View.VISIBLE);
        // A new animation object is built on every resume and started immediately by
        // _setLineViewState(true).
        mLineAnimation = new ScanLineAnimation(mScanLine, 1200L);
        _setLineViewState(true);
        return true;
    }

    /**
     * Returns false only when no cached bitmap exists. Otherwise it returns true, even if the
     * camera view is null and nothing happens.
     */
    private boolean _OnNextOperation(){

        if (mCameraView != null){
            Bitmap bmpCache = PictureSelfCheckInstance.getInstance().getBmpCache();
            if (bmpCache == null){
                cToast.toastShow(PersonFaceStartA.this.context, getResources().getString(R.string.picture_none));
                return false;
            }
            Bitmap bmpScale = BmpUtil.getScaleBitmap(bmpCache,320,false);
            Intent intent = new Intent();
            if (CollectInfoInstance.getInstance() != null){
                // Bytes are taken from bmpScale before it is recycled below, because a recycled
                // bitmap can no longer be encoded.
                CollectInfoInstance.getInstance().setSelBuffer(BmpUtil.Bitmap2Bytes(bmpScale));
            }
            if (!bmpScale.isRecycled()){
                bmpScale.recycle();
            }
            intent.setClass(PersonFaceStartA.this.context,AuthActivity.class);
            startActivity(intent);
        }

        return true;
    }

    /**
     * Hiding both makes the view invisible and stops the animation. Showing only starts the
     * animation, relying on initCameraView to have made the view visible.
     */
    private void _setLineViewState(boolean isShow){
        if (!isShow){
            if (mScanLine != null){
                mScanLine.setVisibility(View.INVISIBLE);
                mLineAnimation.stopAnimation();
            }
        } else {
            if (mScanLine != null){
                mLineAnimation.startAnimation();
            }
        }
    }

    private void _startDialog(){
        // Each call creates a new dialog and overwrites the field, so _stopDialog can dismiss only
        // the most recent one.
        mProgressDialog = new CustomProgressDialog(PersonFaceStartA.this, false);
        mProgressDialog.setMessage("进入活体检测");
        mProgressDialog.showDialog();
    }
    private void _stopDialog(){
        if (mProgressDialog != null){
            mProgressDialog.dismissDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the bitmap currently in mBmpScanLine is recycled here. Earlier ones were replaced
        // on previous resumes.
        if(!mBmpScanLine.isRecycled()){
            mBmpScanLine.recycle();
        }
    }
    /**
     * Tracks the sound toggle. In this activity it only switches the right-hand icon.
     */
    private boolean isOpen=false;
    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.back_ll:
                finish();
                break;
            case  R.id.tv_imageright:
                // Each tap flips isOpen. Going from false to true shows the close-sound icon, and
                // going back shows the open-sound icon.
                if(isOpen==false) {
                    isOpen=true;
                    right_img.setImageResource(R.drawable.close_sound_icon);
                }else if (isOpen==true){
                    isOpen=false;
                    right_img.setImageResource(R.drawable.open_sound_icon);
                }

                break;
        }
    }
}
