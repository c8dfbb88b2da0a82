/*
 * Shows and changes a camera's audio settings: a switch for the camera's listener flag and a
 * slider for its output volume. setLayoutResouceId looks up the camera by the uid passed in the
 * intent, sends it a request for its audio attributes, and closes the screen if no camera matches.
 * The reply comes back through receiveIOCtrlData, which wraps it in a Message for the Handler; the
 * Handler parses it, stores it in audio_attr and moves the slider. Moving the slider sends those
 * stored attributes back with the new volume. The IO listener is registered only between onResume
 * and onPause.
 */
package com.prirolix.sousoustore.kjb;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hichip.callback.ICameraIOSessionCallback;
import com.hichip.content.HiChipDefines;
import com.hichip.control.HiCamera;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.kjb.bean.MyCamera;
import com.prirolix.sousoustore.kjb.variables.HiDataValue;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 摄像头画面及声音
 */
public class FlameAndVoiceActivity extends BaseNewSuperActivity implements ICameraIOSessionCallback {
    // Message what used to forward IO control data to the UI thread
    private static final int NOTIFY_WHAT_IOCTRL = -1879048189;
    /**
     * Request type codes for reading and writing the camera's audio attributes; the Handler
     * recognises a read reply by comparing msg.arg1 with the read code.
     */
    private static final int IOCTRL_GET_AUDIO_ATTR = 12561;
    private static final int IOCTRL_SET_AUDIO_ATTR = 12562;
    /**
     * Connection state value that onProgressChanged requires before it sends a volume change.
     */
    private static final int CONNECTION_STATE_CONNECTED = 4;
    private static final String BUNDLE_STRING_DATA = "data";

    private ImageView sw_voice;
    private SeekBar seekBar_voice;
    /**
     * Highest volume level for this chip; the slider range is one less because slider progress p
     * stands for volume level p + 1.
     */
    private int maxOutputValue;
    /**
     * Audio attributes from the last successful read reply; null until one arrives, and while null
     * slider moves send nothing.
     */
    private HiChipDefines.HI_P2P_S_AUDIO_ATTR audio_attr;
    private MyCamera myCamera;
    private String mUid;
    @Override
    protected int setLayoutResouceId() {
        // Looks up myCamera here because initView and initData use it without a null check and
        // only this method assigns it; returning 0 after finish() leaves the screen without a
        // layout.
        mUid = getIntent().getStringExtra("camera_uid");
        islandcamera();
        if (myCamera == null) {
            finish();
            return 0;
        }
        return R.layout.k_activity_frame_voice;
    }

    @Override
    protected void initData() {
        // Sets the switch image from the camera's current listener flag so the screen opens in the
        // right state.
        if(myCamera.isListener()){
            sw_voice.setBackgroundResource(R.drawable.k_sw_open);
        }else {
            sw_voice.setBackgroundResource(R.drawable.k_sw_close);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Receives IO replies only while the screen is in front; onPause removes the same
        // listener.
        if (myCamera != null)
            myCamera.registerIOSessionListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (myCamera != null)
            myCamera.unregisterIOSessionListener(this);
    }
    @Override
    protected void initView() {
        ((TextView)findViewById(R.id.kanjiabao_title_tv)).setText("摄像头画面及声音");
        ((LinearLayout)findViewById(R.id.return_liner)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish(); }
        });

        sw_voice = findViewById(R.id.sw_voice);
        sw_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flips the listener flag and swaps the switch image to match; no request is sent
                // to the camera here.
                if(myCamera.isListener()){
                    //true 开  false 关
                    sw_voice.setBackgroundResource(R.drawable.k_sw_close);
                    myCamera.setListener(false);
                }else {
                    sw_voice.setBackgroundResource(R.drawable.k_sw_open);
                    myCamera.setListener(true);
                }
            }
        });

        seekBar_voice = findViewById(R.id.seekbar_voice);
        // Chip version 1 has volume levels 1..13; other chips have levels 1..100.
        if (myCamera.getChipVersion() == 1) {
            maxOutputValue = 13;
        } else {
            maxOutputValue = 100;
        }

        // Example: chip version 1 gives maxOutputValue 13, so the slider runs 0..12 and maps to
        // volume levels 1..13.
        seekBar_voice.setMax(maxOutputValue - 1);
        seekBar_voice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The other fields come from the last read, so only the output volume changes;
                // progress + 1 turns the 0-based slider into the 1-based level.
                if (myCamera.getConnectState() == CONNECTION_STATE_CONNECTED && audio_attr != null) {
                    // Write the new output volume back to the camera
                    myCamera.sendIOCtrl(IOCTRL_SET_AUDIO_ATTR, HiChipDefines.HI_P2P_S_AUDIO_ATTR.parseContent(0, audio_attr.u32Enable, audio_attr.u32Stream, audio_attr.u32AudioType, 1, 6, progress + 1));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onClick(View v) {
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void handleResult(String data, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String msg, RequestCode requestCode) {

    }

    /**
     * Walks the whole list and does not stop at the first match, so if several cameras share the
     * uid, each one gets a read request and the last match becomes myCamera.
     */
    void islandcamera(){
        for(MyCamera mycamera : HiDataValue.CameraList){
            if(mycamera.getUid().equals(mUid)){
                myCamera = mycamera;
                myCamera.sendIOCtrl(IOCTRL_GET_AUDIO_ATTR, null);
            }
        }
    }
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only forwarded IO messages are handled, and only those with result code 0 in arg2.
            if (msg.what == NOTIFY_WHAT_IOCTRL) {
                if (msg.arg2 == 0) {
                    Bundle bundle = msg.getData();
                    byte[] data = bundle.getByteArray(BUNDLE_STRING_DATA);
                    if (msg.arg1 == IOCTRL_GET_AUDIO_ATTR) {
                        audio_attr = new HiChipDefines.HI_P2P_S_AUDIO_ATTR(data);
                        // Example: a stored output volume of 5 sets the slider to 4. audio_attr is
                        // assigned first, so the slider's change listener already sees it when
                        // this triggers onProgressChanged.
                        seekBar_voice.setProgress(audio_attr.u32OutVol - 1);
                    }
                }
            }
        }
    };
    @Override
    public void receiveSessionState(HiCamera camera, int resultCode) {

    }

    @Override
    public void receiveIOCtrlData(HiCamera camera, int type, byte[] data, int resultCode) {
    // Compares by reference, so replies from other registered cameras are ignored.
    if (camera != myCamera) {
        return;
    }
    Bundle bundle = new Bundle();
    bundle.putByteArray(BUNDLE_STRING_DATA, data);
    // Hands the type, result code and data to the Handler, so the parsing and slider update happen
    // in handleMessage on the thread that created the Handler.
    Message msg = handler.obtainMessage();
    msg.what = NOTIFY_WHAT_IOCTRL;
    msg.obj = camera;
    msg.arg1 = type;
    msg.arg2 = resultCode;
    msg.setData(bundle);
    handler.sendMessage(msg);
    }
}
