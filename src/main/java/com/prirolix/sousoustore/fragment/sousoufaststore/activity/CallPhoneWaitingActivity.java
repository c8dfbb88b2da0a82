/*
 * Asks the server for the number used to call the user given by the fans_id extra, shows it, and
 * waits while the call happens. The request starts from initView, and handleResult passes the
 * reply to parsePhone, which either shows the mobile or shows the server message and closes. A
 * PhoneStateListener registered in onCreate and removed in onDestroy closes the screen when the
 * phone starts ringing. The screen also closes on a failed request or a tap on the close image.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewActivity;
import com.prirolix.sousoustore.http.params.NewSouLiveCallPhoneHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打电话等待页面
 */
public class CallPhoneWaitingActivity extends BaseNewActivity {

    /**
     * Tag constant; the listener's log calls use their own tag instead.
     */
    public static final String TAG = "MyBroadcastReceiver";
    private ImageView call_phone_img;
    private TextView call_phone_tv;
    private ImageView call_phone_textview;
    private String phoneNumber = "";
    private String fans_id = "";
    /**
     * Kept so onDestroy can unregister the same listener instance it registered.
     */
    private OnePhoneStateListener phoneStateListener;

    @Override
    protected int setLayoutResouceId() {
        return 0; // onCreate sets the content and calls initView itself (the base initialising it too asked for the call twice)
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_phone);
        initView();
        createPhoneListener();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        call_phone_tv = (TextView) findViewById(R.id.call_phone_tv);
        // Sent to the server as talk_fans_id; the reply arrives asynchronously through
        // handleResult or handleFailure.
        fans_id = intent.getStringExtra("fans_id");
        initPhoneInentnt(fans_id);
        call_phone_img = (ImageView) findViewById(R.id.call_phone_img);
        call_phone_textview = (ImageView) findViewById(R.id.call_phone_textview);
        call_phone_textview.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_phone_textview:
                finish();
                break;
        }
    }

    /**
     * 请求通话号码
     */
    private void initPhoneInentnt(String fansid) {
        NewSouLiveCallPhoneHttp mSouLiveCallPhoneHttp = new NewSouLiveCallPhoneHttp("https://api.shop.example/Souchat/ChatUser/call_phone", this, RequestCode.SOULIVE_CALL_PHONE, this);
        mSouLiveCallPhoneHttp.setTalk_fans_id(fansid);
        mSouLiveCallPhoneHttp.post();
    }

    //1、得到系统的通信管理器
    public void createPhoneListener() {
        TelephonyManager manager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        //1.1、通过tm对象去监听电话的状态的改变，第一个参数就是一个监听对象
        //监听电话的状态
        phoneStateListener = new OnePhoneStateListener();
        // LISTEN_CALL_STATE delivers call state changes to onCallStateChanged on this listener
        // until LISTEN_NONE is passed in onDestroy.
        manager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    protected void onDestroy() {
        if (phoneStateListener != null) {
            TelephonyManager manager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            manager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
        }
        super.onDestroy();
    }

    //2、创建一个OnePhoneStateListener的内累
    //指定状态监听  当手机状态发生改变时调用
    class OnePhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            Log.i("zz", "[Listener]电话号码:" + incomingNumber);
            switch (state) {
                // Only the ringing state closes the screen; the off-hook and idle states are
                // logged only.
                case TelephonyManager.CALL_STATE_RINGING: //等待接电话
                    Log.i("zz", "[Listener]等待接电话:" + incomingNumber);
                    finish();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK: //通话中
                    Log.i("zz", "[Listener]通话中:" + incomingNumber);
                    break;
                case TelephonyManager.CALL_STATE_IDLE: //电话挂断
                    Log.i("zz", "[Listener]电话挂断:" + incomingNumber);
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    }

    @Override
    public void handleFailure(String content, RequestCode requestCode) {
        if (RequestCode.SOULIVE_CALL_PHONE.equals(requestCode)) {
            finish();
        }
    }

    @Override
    public void handleResult(String content, RequestCode requestCode) {
        if (RequestCode.SOULIVE_CALL_PHONE.equals(requestCode)) {
            parsePhone(content);
        }
    }

    private void parsePhone(String content) {
        try {
            JSONObject json = new JSONObject(content);
            int rt = json.optInt("rt");
            // getJSONObject throws when data is missing, and that, like any parse error, is caught
            // and leaves the screen as it is. A reply whose rt is not 1 changes nothing either.
            JSONObject data = json.getJSONObject("data");
            if (rt == 1) {
                String mobile = data.optString("mobile");
                String message = data.optString("message");
                // An empty mobile with a message means the server refused; the message is toasted
                // and the screen closes. Otherwise the mobile, even if empty, is shown.
                if (TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(message)) {
                    cToast.toastShow(context, message);
                    finish();
                } else {
                    call_phone_tv.setText(mobile);
                }

            }
        } catch (JSONException e) {

        }
    }

    public boolean isMobileNum(String mobileNums) {
        // Matches 11 digits that start with 1 followed by 3, 4, 5, 7 or 8; for example
        // "13800001111" matches and "12800001111" does not.
        Pattern p = Pattern.compile("^1[34578][0-9]{9}$");
        Matcher m = p.matcher(mobileNums);
        return m.matches();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The base key handling is not called here, so within this class the screen is closed by
        // the close image, a ringing call, a refusal message, or a failed request.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return false;
        }
        return false;
    }
}
