/*
 * Drives the last step of pairing a camera over its own access point. It sends the Wi-Fi name,
 * password, SSID type and visit password to the device by UDP and waits for the device's reply. It
 * then reconnects the phone to that Wi-Fi, listens for the device to announce itself, and binds
 * the device to the account over HTTP. Meanwhile a countdown fills a round progress bar, and if
 * the countdown runs out it shows a failure dialog. The isLinkCancel flag is shared by every path
 * and decides whether cancelActivity may close this screen together with the earlier setup
 * screens.
 */
package com.prirolix.sousoustore.kjb_second.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.orhanobut.logger.Logger;
import com.p2p.core.utils.MyUtils;
import com.p2p.core.utils.UDPApHander;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.BandCamera;
import com.prirolix.sousoustore.kjb_second.presenters.UDPHelper;
import com.prirolix.sousoustore.kjb_second.view.RoundProgressBar;
import com.norraren.httpmodule.code.RequestCode;

import org.xutils.common.util.DensityUtil;

public class IsTheLinkActivity extends BaseNewSuperActivity {

    private RelativeLayout kjb_title_back;
    private String mDeviceId;
    /**
     * Both the first send/listen through UDPApHander and the later UDPHelper listener use this
     * port, which is why the first listener is stopped before the second one starts.
     */
    private static final int PORT = 8899;
    private UDPHelper mHelper;
    private String name;
    private String password;
    /**
     * Read from the intent (default 0) and passed on unchanged to the packet builder and to
     * ConnectTheWifiActivity.connect.
     */
    private int SSIDTYPE;
    private String visitPassword;
    private LinearLayout kjb_second_no_voice_succeed;
    private TextView kjb_second_wifilisten_next_tv;
    private RoundProgressBar kjb_second_RoundProgressBar;
    private TextView kjb_second_RoundProgressBar_hit;
    private TimeCount timeCount = null;
    /**
     * Counts timer ticks. Each tick adds one, so with the one-second interval it rises by about
     * one percent per second until onFinish forces it to progressbar_max.
     */
    private int progressbar_number = 0;
    private int progressbar_max = 100;

    private TextView kjb_title_text;
    private Dialog noSuccessDialog;
    private TextView kjb_second_iknow_tv_nosuccess_voice;
    private ImageView kjb_image_close_dialog_nosuccess_voice;
    /**
     * Gate for cancelActivity. Until a binding path, the add-error path or the end of the timer
     * sets it, closing the failure dialog leaves this screen open.
     */
    private boolean isLinkCancel = false;

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; CheckPassword only receives its tagged events
        // while this registration holds.
        RxBus.get().register(this);
        kjb_title_text = (TextView) $(R.id.kjb_title_text);
        kjb_title_back = (RelativeLayout) $(R.id.kjb_title_back);
        kjb_second_RoundProgressBar_hit = (TextView) $(R.id.kjb_second_RoundProgressBar_hit);//进度条百分比
        kjb_second_no_voice_succeed = (LinearLayout) $(R.id.kjb_second_no_voice_succeed);//没有听到的提示
        kjb_second_wifilisten_next_tv = (TextView) $(R.id.kjb_second_wifilisten_next_tv);//下一步按钮
        kjb_second_RoundProgressBar = (RoundProgressBar) $(R.id.kjb_second_RoundProgressBar);//进度条
        kjb_second_RoundProgressBar.setMax(progressbar_max);//进度条最大值为100

        // The dialog is built once here and is only shown or cancelled later, so initDialogView
        // must run after this line to find the buttons inside its layout.
        noSuccessDialog = create_nosuccess_dialog();

        initDialogView();

    }

    @Override
    protected void initData() {
        kjb_title_text.setText(R.string.kjb_is_the_link_title);
        Intent intent = getIntent();
        mDeviceId = intent.getStringExtra("mDeviceId");

        name = intent.getStringExtra("name");
        password = intent.getStringExtra("password");
        visitPassword = intent.getStringExtra("visitPassword");
        SSIDTYPE = intent.getIntExtra("SSIDTYPE", 0);
        // 100 000 ms at a 1000 ms interval gives about 100 ticks before onFinish, matching
        // progressbar_max of 100.
        timeCount = new TimeCount(100000, 1000);
        timeCount.start();
        // Sent after the timer has started, so the progress bar runs while the code waits for the
        // device's reply in myhandler.
        sendInfoWifi();
    }

    private void initDialogView() {
        kjb_image_close_dialog_nosuccess_voice = (ImageView) noSuccessDialog.findViewById(R.id.kjb_image_close_dialog_nosuccess_voice);
        kjb_second_iknow_tv_nosuccess_voice = (TextView) noSuccessDialog.findViewById(R.id.kjb_second_iknow_tv_nosuccess_voice);
        kjb_image_close_dialog_nosuccess_voice.setOnClickListener(this);
        kjb_second_iknow_tv_nosuccess_voice.setOnClickListener(this);
    }

    private Dialog create_nosuccess_dialog() {
        Dialog dialog = new Dialog(IsTheLinkActivity.this, R.style.dialog);
        dialog.getWindow().setContentView(R.layout.kjb_second_ap_nosuccess_voice);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Sized from the screen, e.g. a 1080 x 1920 screen gives 1026 x 1478 pixels; the fields
        // are set on the attributes object returned by the dialog's window.
        layoutParams.width = (int) (DensityUtil.getScreenWidth() * 0.95);
        layoutParams.height = (int) (DensityUtil.getScreenHeight() * 0.77);
        layoutParams.dimAmount = 0.5f;
        return dialog;
    }

    private void sendInfoWifi() {

        Logger.d("mDeviceId:" + mDeviceId + "name:" + name + "password:***" + "SSIDTYPE:" + SSIDTYPE + "visitPassword:***");
        // The packet bytes are built from the five values read in initData, so initData must have
        // run before this.
        byte[] data = MyUtils.getApSendWifi(mDeviceId, name, password, SSIDTYPE, visitPassword);

        try {
            // Listening starts and the handler is attached before the send, so a reply has
            // somewhere to arrive. Any exception is only printed, and the timer keeps running
            // toward the failure dialog.
            UDPApHander.getInstance(context).startListner(PORT);
            UDPApHander.getInstance(context).setHandler(myhandler);
            Logger.d("data:" + data + "PORT:" + PORT + "MyUtils.getAPDeviceIp(context):" + MyUtils.getAPDeviceIp(context) + "mDeviceId:" + mDeviceId);
            UDPApHander.getInstance(context).send(data, PORT, MyUtils.getAPDeviceIp(context), mDeviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives replies from UDPApHander as a Bundle holding result and deviceId; replies for any
     * other device id are ignored.
     */
    public Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle b = msg.getData();
            int result = b.getInt("result");
            String deviceId = b.getString("deviceId");

            if (deviceId.equals(mDeviceId)) {
                switch (result) {
                    // Result 100 moves on to the next phase: stop the AP exchange, reconnect the
                    // phone with the same Wi-Fi credentials, and listen for the device on the same
                    // port.
                    case 100:
                        Logger.d("result == 100 deviceId:" + deviceId);
                        UDPApHander.getInstance(context).stopSend();
                        UDPApHander.getInstance(context).StopListen();
                        ConnectTheWifiActivity.connect(name, password, SSIDTYPE);//连接Wifi
                        listenUDP();
                        break;

                    // Results 0 and 255 only log or do nothing, leaving the outcome to the timer,
                    // the next button or the RxBus event.
                    case 0:
                        Logger.d("result == 0 deviceId:" + deviceId);
                        break;

                    case 255:

                        break;
                }
            }
        }
    };

    /**
     * The callback is set by listen() before StartListen, so no received message arrives without a
     * handler.
     */
    private void listenUDP() {
        mHelper = new UDPHelper(context, PORT);
        listen();
        mHelper.StartListen();
    }

    private void listen() {
        mHelper.setCallBack(new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    case UDPHelper.HANDLER_MESSAGE_BIND_ERROR:
                        Log.e("my", "HANDLER_MESSAGE_BIND_ERROR");
                        break;
                    case UDPHelper.HANDLER_MESSAGE_RECEIVE_MSG:
                        Bundle b = msg.getData();
                        String contactId = b.getString("contactId");
                        String frag = b.getString("frag");
                        String ip = b.getString("ip");

                        int type = b.getInt("type", 0);
                        int subType = b.getInt("subType", 0);
                        // A device announcing its own id leads to binding after 3 s; any other
                        // contactId counts as a failed add and closes the setup flow after 1 s.
                        if (mDeviceId.equals(contactId)) {
                            setBindKJB();

                        } else {
                            setAddError();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Sets isLinkCancel before calling cancelActivity, so on this path the whole setup chain is
     * closed.
     */
    private void setAddError() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLinkCancel = true;
                cToast.toastShow(BaseNewSuperActivity.context, "添加设备失败 请重新添加");
                cancelActivity();
            }
        }, 1000);
    }

    /**
     * Waits 3000 ms before posting the bind request. isLinkCancel is set so that the success
     * result in handleResult can close the screens.
     */
    private void setBindKJB() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLinkCancel = true;
                request_band_camera("2", mDeviceId, visitPassword);
            }
        }, 3000);
    }


    /**
     * Shows the progress dialog if one is present, then posts the binding with camera type "2" and
     * a fixed display name. The outcome returns through handleResult or handleFailure under
     * RequestCode.BANDCAMERA.
     */
    private void request_band_camera(String camera_type, String device_id, String device_pwd) {
        if (mDialog != null) {
            mDialog.show();
        }
        BandCamera bandCamera = new BandCamera("https://www.service.example/Frontserver/Camera/bound_camera", this, RequestCode.BANDCAMERA, this);
        bandCamera.setCamera_type(camera_type);
        bandCamera.setCameraname("我的看家宝");
        bandCamera.setDevice_id(device_id);
        bandCamera.setDevice_pwd(device_pwd);
        bandCamera.post();
    }

    @Override
    protected void initListener() {
        kjb_title_back.setOnClickListener(this);
        kjb_second_no_voice_succeed.setOnClickListener(this);
        kjb_second_wifilisten_next_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kjb_title_back:
                finish();
                break;
            case R.id.kjb_second_no_voice_succeed:
                if (noSuccessDialog != null) {
                    noSuccessDialog.show();
                }
                break;
            case R.id.kjb_second_wifilisten_next_tv:
                // The next button binds at once, without waiting for the UDP announcement or the
                // RxBus event.
                isLinkCancel = true;
                request_band_camera("2", mDeviceId, visitPassword);
                break;
            // Both dialog buttons cancel the dialog and try to close the screens. They only close
            // them once isLinkCancel is set, e.g. after the timer has finished.
            case R.id.kjb_image_close_dialog_nosuccess_voice:
                if (noSuccessDialog != null) {
                    noSuccessDialog.cancel();
                }
                cancelActivity();
                break;
            case R.id.kjb_second_iknow_tv_nosuccess_voice:
                if (noSuccessDialog != null) {
                    noSuccessDialog.cancel();
                }
                cancelActivity();
                break;
        }
    }

    /**
     * Finishes each earlier setup activity that its static field still references, then this one;
     * nothing happens while isLinkCancel is false.
     */
    private void cancelActivity() {
        if (isLinkCancel) {
            if (WaitConnectActivity.mWaitActivity != null) {
                WaitConnectActivity.mWaitActivity.finish();
            }
            if (ConfigureCameraActivity.mConfigActivity != null) {
                ConfigureCameraActivity.mConfigActivity.finish();
            }
            if (ConnectTheWifiActivity.mWifiActivity != null) {
                ConnectTheWifiActivity.mWifiActivity.finish();
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops both UDP listeners and the sender, and cancels the timer so onFinish cannot show
        // the dialog after the screen is gone.
        super.onDestroy();
        if (mHelper != null) {
            mHelper.StopListen();
        }
        UDPApHander.getInstance(context).stopSend();
        UDPApHander.getInstance(context).StopListen();
        if (timeCount != null) {
            timeCount.cancel();
        }
        RxBus.get().unregister(this);
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // At the end the bar is forced to 100% whatever the tick count reached. The failure
            // dialog then opens with isLinkCancel already set, so either of its buttons closes the
            // setup flow.
            kjb_second_RoundProgressBar.setProgress(progressbar_max);
            kjb_second_RoundProgressBar_hit.setText(progressbar_max + "%");
            isLinkCancel = true;
            if (noSuccessDialog != null) {
                noSuccessDialog.show();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            progressbar_number++;
            kjb_second_RoundProgressBar.setProgress(progressbar_number);
            kjb_second_RoundProgressBar_hit.setText(progressbar_number + "%");

        }
    }

    /**
     * Receives Integer results posted under the EVENT_RET_SET_REMOTE_DEFENCE tag. 9997 fills the
     * bar and starts binding; any other value hides the progress dialog and shows a retry message,
     * leaving the screen open.
     */
    @Subscribe(tags = {
            @Tag("EVENT_RET_SET_REMOTE_DEFENCE")})
    public void CheckPassword(Integer result) {
        if (result == 9997) {
            kjb_second_RoundProgressBar.setProgress(progressbar_max);//100的进度显示
            kjb_second_RoundProgressBar_hit.setText(progressbar_max + "%");
            isLinkCancel = true;
            request_band_camera("2", mDeviceId, visitPassword);
        } else {
            if (mDialog != null) {
                mDialog.cancel();
            }
            cToast.toastShow(context, "监测到设备联网失败请重试");
        }
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.kjb_second_isthe_link_ac;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void handleFailure(String errorMsg, RequestCode requestCode) {
        // Only the bind request is handled here: the progress dialog is hidden and an error toast
        // is shown, and the screen stays open for another try.
        if (RequestCode.BANDCAMERA.equals(requestCode)) {
            if (mDialog != null) {
                mDialog.cancel();
            }
            cToast.toastShow(context, "添加设备失败 请重新添加");
        }
    }

    @Override
    public void handleResult(String msg, RequestCode requestCode) {
        // On a successful bind the progress dialog is hidden and cancelActivity closes the setup
        // screens, since every caller of request_band_camera sets isLinkCancel first.
        if (RequestCode.BANDCAMERA.equals(requestCode)) {
            if (mDialog != null) {
                mDialog.cancel();
            }
            cToast.toastShow(context, "添加设备成功");
            cancelActivity();
        }

    }
}
