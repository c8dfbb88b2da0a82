/*
 * Shows an incoming-call screen for a chat order: it reads the caller's details from the launching
 * Intent, shows the avatar, name and prompt, starts a looping ring, and listens on a local
 * broadcast for a push that cancels the order. Declining stops the ring and posts a cancel
 * request; on success it either sends a custom "rejected" message to the peer over the IM
 * conversation or simply closes. Accepting stops the ring and, if no IM user is logged in, fetches
 * a signature and logs in through LoginHelper before loginSucc posts the connect request. A
 * successful connect response fills MySelfInfo and CurLiveInfo, then starts LiveJoinActivity and
 * closes this screen. Teardown unregisters the receiver and stops the ring again.
 */
package com.prirolix.sousoustore.fragment.newsoulive.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.event.MessageEvent;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.model.CustomMessage;
import com.prirolix.sousoustore.fragment.soulive.presenters.LoginHelper;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.LoginView;
import com.prirolix.sousoustore.http.params.CancelSouChatHttp;
import com.prirolix.sousoustore.http.params.ConnectVideoHttp;
import com.prirolix.sousoustore.http.params.GetSingtureHttp;
import com.prirolix.sousoustore.jpushutils.LocalBroadcastManager;
import com.prirolix.sousoustore.jpushutils.MyReceiver;
import com.prirolix.sousoustore.model.CurLiveInfo;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.service.MyWindowManager;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.view.SiriWaveView;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此页面是来电接通的页面
 */
public class NewSouLiveGetVideo extends BaseNewSuperActivity implements
        LoginView {
    private CircleImageView new_soulive_getvide_headportrait;//头像
    private TextView new_soulive_getvide_name;//昵称
    private TextView new_soulive_getvide_content;//来电提示内容
    private ImageView new_soulive_getvide_no;//取消
    private ImageView new_soulive_getvide_yes;//接通
    private String order_id;//订单id
    private String nickname;//昵称
    private String avatar;//头像
    private String fans_id;//你的身份信息 （主播/用户）
    private String show_msg;//来电信息提示
    /**
     * Created only in parseSignResult, after a signature has been fetched, with this activity as
     * its LoginView.
     */
    private LoginHelper mLoginHelper;
    private String tencent_account = "";   //对方腾讯标志
    /**
     * Points at the newest instance; it is assigned in setLayoutResouceId.
     */
    public static Activity mNewSouLiveGetVideo = null;    //这个页面的activity
    /**
     * Built only when the connect response contains talk_complaint; otherwise it stays null and
     * null is what gets put into the LiveJoinActivity extras.
     */
    private ArrayList<String> reportList;     //举报的list
    private MessageReceiver mMessageReceiver;     //注册广播   接受对方的消息
    /**
     * Built by initConfig at the start of initView, so it exists before initData passes it to
     * displayImage.
     */
    private DisplayImageOptions options;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Read from the Intent with a default of false; after a successful decline, true sends a
     * rejection message to the peer and false just closes the screen. It is also forwarded to
     * LiveJoinActivity.
     */
    private boolean peerIsopen = false;
    /**
     * A one-to-one conversation with tencent_account, opened in initData; sendMessage depends on
     * initData having run first.
     */
    private TIMConversation conversation; //会话对象
    private SiriWaveView new_soulive_getvide_anim;

    @Override
    protected int setLayoutResouceId() {
        // Besides giving the layout, this records the instance in the static field.
        mNewSouLiveGetVideo = this;
        return R.layout.activity_newsoulive_get_video;
    }

    @Override
    protected void initView() {
        // Runs before any view lookup so the image options are ready when initData loads the
        // avatar.
        initConfig();
        new_soulive_getvide_headportrait = (CircleImageView) $(R.id
                .new_soulive_getvide_headportrait);
        new_soulive_getvide_name = (TextView) $(R.id
                .new_soulive_getvide_name);
        new_soulive_getvide_content = (TextView) $(R.id
                .new_soulive_getvide_content);
        new_soulive_getvide_no = (ImageView) $(R.id.new_soulive_getvide_no);
        new_soulive_getvide_yes = (ImageView) $(R.id.new_soulive_getvide_yes);
        new_soulive_getvide_anim=(SiriWaveView)$(R.id.new_soulive_getvide_anim);
    }
    /**
     * Both a failed download and an empty or bad avatar URL fall back to the same default header
     * drawable. The result is stored in options and also returned, but the return value is not
     * used here.
     */
    private DisplayImageOptions initConfig() {
        options = new DisplayImageOptions.Builder().showImageOnFail(R.drawable
                .new_soulive_getvide_default_header)  // 设置图片下载失败后显示的图片
                .showImageForEmptyUri(R.drawable.new_soulive_getvide_default_header) // 设置图片Uri为空或是错误的时候显示的图片
                .cacheOnDisk(true)  // 设置下载的图片是否缓存在SD卡中
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)   // 设置图片的缩放方式
                .bitmapConfig(Bitmap.Config.RGB_565)  // 设置图片的解码类型
                .considerExifParams(true)  // 添加额外的参数
                .build();
        return options;
    }
    @Override
    protected void initData() {
        // A missing string extra yields null, and a missing peerIsopen yields false.
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        nickname = intent.getStringExtra("nickname");
        avatar = intent.getStringExtra("avatar");
        fans_id = intent.getStringExtra("fans_id");
        show_msg = intent.getStringExtra("show_msg");
        tencent_account = intent.getStringExtra("tencent_account");
        peerIsopen = intent.getBooleanExtra("peerIsopen", false);
        imageLoader.displayImage(avatar,new_soulive_getvide_headportrait,options);
        new_soulive_getvide_name.setText(nickname);
        new_soulive_getvide_content.setText(show_msg);
        // The peer account from the Intent picks the conversation; every later message from this
        // screen goes to that peer.
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C,
                tencent_account);
        // The ring loops until killMediaPlayer is called: on decline, on accept, on a matching
        // cancel push, and again in onDestroy.
        MyReceiver.playVoiceCirculation();     //开启循环播放
        registerMessageReceiver();
    }
    /**
     * Registers on the app's own LocalBroadcastManager, so only broadcasts sent through that
     * manager reach this receiver.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);// 优先级设为最大值，以先于接收网络通知消息的程序接收，避免优先级导致的问题
        filter.addAction("com.prirolix.sousoustore.MESSAGE_RECEIVED_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public void unregisterIt() {
        // The null check covers the case where the screen is destroyed before
        // registerMessageReceiver has run.
        if (mMessageReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    /**
     * Closes the screen when the other side cancels this same order while the call is still
     * ringing.
     */
    public class MessageReceiver extends BroadcastReceiver {
        public MessageReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.prirolix.sousoustore.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                String messge = intent.getStringExtra("extras");//推送过来的type
                // The extras string must be JSON carrying a push_data object; a malformed string
                // ends in the JSONException handler and is ignored.
                if (!TextUtils.isEmpty(messge)) {
                    try {
                        JSONObject jsonData = new JSONObject(messge);
                        JSONObject typeJson = jsonData.optJSONObject("push_data");
                        String type = typeJson.optString("type");
                        String operate_type = typeJson.optString("operate_type"); //cancel_operate_type  取消订单推送
                        // Pushes are handled only while the app is in the foreground and the
                        // launcher is not the top task; otherwise the screen stays open and keeps
                        // ringing.
                        if (!isHome() && isAppForeground(context)) {
                            if (!TextUtils.isEmpty(type)) {
                                // Example: push_data
                                // {"type":"x","operate_type":"7","is_self":"0","order_id":"42"}
                                // with order_id "42" on this screen stops the ring and finishes;
                                // with is_self "1", or a different order_id, nothing happens.
                                if (TextUtils.equals("7", operate_type)) {
                                    //取消订单推送
                                    String is_self = typeJson.optString("is_self");/**是否是操作人【0:不是操作者，1表明是操作者】**/
                                    if (TextUtils.equals("0", is_self)
                                            && TextUtils.equals(order_id, typeJson.optString("order_id"))) {
                                        MyReceiver.killMediaPlayer();//销毁音乐播放器
                                        finish();
                                    }
                                }

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    //后台程序的判断
    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcesses) {
            if (runningAppProcess.processName.equals(context.getPackageName()) && runningAppProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    private boolean isHome() {
        ActivityManager mActivityManager =
                (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Looks only at the most recent task and checks whether its top activity belongs to a
        // launcher package.
        List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(1);
        return rti != null && !rti.isEmpty() && getHomes().contains(rti.get(0).topActivity.getPackageName());
    }

    /**
     * Collects the package of every activity that answers a MAIN intent with the HOME category;
     * these are the launchers that isHome compares against.
     */
    private List<String> getHomes() {
        List<String> names = new ArrayList<>();
        PackageManager packageManager = this.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo ri : resolveInfo) {
            names.add(ri.activityInfo.packageName);
        }
        return names;
    }
    @Override
    protected void initListener() {
        // Both buttons are routed to onClick, which switches on the view id.
        new_soulive_getvide_no.setOnClickListener(this);
        new_soulive_getvide_yes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_soulive_getvide_no:
                // Only the decline button is debounced, so a quick second tap does not post a
                // second cancel request.
                if (!DensityUtil.isFastDoubleClick()) {
                    MyReceiver.killMediaPlayer();//销毁音乐播放器
                    requestCancelVideo();
                }
                break;
            case R.id.new_soulive_getvide_yes:
                //调用用户登陆接口
                String loginUser = TIMManager.getInstance().getLoginUser();
                if (TextUtils.isEmpty(loginUser)){
                    MyReceiver.killMediaPlayer();//销毁音乐播放器
                    LoginGetSign();
                }else {
                    MyReceiver.killMediaPlayer();//销毁音乐播放器
                    loginSucc();
                }
                break;
        }
    }
    /**
     * Shows the progress dialog and posts the signature request; the reply arrives in handleResult
     * under GET_SIGNATURE.
     */
    private void LoginGetSign() {
        if (mDialog != null) {
            mDialog.show();
        }
        GetSingtureHttp singtureHttp = new GetSingtureHttp
                ("https://www.store.example/Souchat/ChatUser/get_signature", this, RequestCode.GET_SIGNATURE,
                        context);
        singtureHttp.post();
    }

    //发起语聊请求
    private void requestConnectVideo() {
        // The dialog may still be showing from the signature step, so it is shown only if it is
        // not already visible.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        // Sends the order id together with the current location; the reply arrives under
        // CONNECT_SOULIVE_ORDER_CODE.
        ConnectVideoHttp http = new ConnectVideoHttp("https://www.store.example/Souchat/ChatOrder/action_chat_order", this,
                RequestCode.CONNECT_SOULIVE_ORDER_CODE, context);
        http.setOrder_id(order_id);
        http.setLatitude(guideEntity.GetLatitude());
        http.setLongitude(guideEntity.GetLongitude());
        http.post();
    }

    //取消请求
    private void requestCancelVideo() {
        if (mDialog != null) {
            mDialog.show();
        }
        // The reply arrives in handleResult under TALKORDER_DO_CACEL_ORDER.
        CancelSouChatHttp cancelSouChatHttp = new CancelSouChatHttp("https://www.store.example/Souchat/ChatOrder/action_cancel_order_new", this, RequestCode.TALKORDER_DO_CACEL_ORDER, context);
        cancelSouChatHttp.setOrder_id(order_id);
        //当前是用户拒绝取消订单
        cancelSouChatHttp.setType_id("0");
        cancelSouChatHttp.post();
    }

    /**
     * For any request, failure only dismisses the dialog; the screen stays open and the ring,
     * already stopped on either button, is not restarted.
     */
    @Override
    public void handleFailure(String jsonObject, RequestCode requestCode) {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    @Override
    public void handleResult(String jsonObject, RequestCode requestCode) {
        // The signature branch leaves the dialog open because the login and connect steps that
        // follow keep using it; the other two branches dismiss it.
        if (RequestCode.TALKORDER_DO_CACEL_ORDER.equals(requestCode)) {  //拒绝接听请求
            if (mDialog != null) {
                mDialog.cancel();
            }
            if (peerIsopen) {
                sendMessage(new CustomMessage(CustomMessage.Type.VIDEO,"已拒绝").getMessage());
            } else {
                finish();
            }
        } else if (RequestCode.GET_SIGNATURE.equals(requestCode)) {  //获取签名成功
            parseSignResult(jsonObject);
        } else if (RequestCode.CONNECT_SOULIVE_ORDER_CODE == requestCode) {   //接听成功
            if (mDialog != null) {
                mDialog.cancel();
            }
            parseVideoResult(jsonObject);
        }
    }

    /**
     * Hands the message to the conversation and closes the screen right away without waiting for
     * the send result. MessageEvent first gets the message itself, and gets null later if the send
     * succeeds; a failed send is only logged.
     */
    public void sendMessage(TIMMessage message) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                //错误码code和错误描述desc，可用于定位请求失败原因
                Log.e("X3",code+desc);
            }
            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功
                MessageEvent.getInstance().onNewMessage(null);
            }
        });
        MessageEvent.getInstance().onNewMessage(message);
        finish();
    }

    private void parseVideoResult(String jsonObject) {
        try {
            JSONObject jsonObject1 = new JSONObject(jsonObject);
            // Only a response with rt equal to 1 moves on to the call; any other value does
            // nothing further, and the dialog has already been dismissed.
            if (jsonObject1.optInt("rt") == 1) {
                JSONObject dataJsonObject = jsonObject1.optJSONObject("data");
                // This local order_id hides the field, so the order id from the server, not the
                // one from the Intent, is used for the extras and MySelfInfo.
                String order_id = dataJsonObject.optString("order_id");
                String dlongitude = dataJsonObject.optString("dlongitude");
                String dlatitude = dataJsonObject.optString("dlatitude");
                String house_id = dataJsonObject.optString("house_id");
                String is_follow = dataJsonObject.optString("is_follow");
                String nickname = dataJsonObject.optString("nickname");
                String avatar = dataJsonObject.optString("avatar");
                String talk_address = dataJsonObject.optString("talk_address");
                String call_start_time = dataJsonObject.optString("call_start_time");
                String call_end_time = dataJsonObject.optString("call_end_time");
                JSONObject others = dataJsonObject.optJSONObject("others");
                // Values under others describe the other party and are used for fans_id and the
                // CurLiveInfo host; nickname and avatar from the top level of data go into
                // MySelfInfo.
                String toFansId = others.optString("fans_id");//我的标志 用户/主播
                String toNickName = others.optString("nickname");
                String toAvatar = others.optString("avatar");
                String toHouseUid = others.optString("house_uid");
                if (dataJsonObject.has("talk_complaint")) {

                    JSONArray talk_complaint = dataJsonObject.optJSONArray("talk_complaint");
                    reportList = new ArrayList<>();
                    // Each complaint entry is copied as a string, so an empty array gives an empty
                    // list rather than null.
                    if (talk_complaint.length() > 0) {
                        for (int i = 0; i < talk_complaint.length(); i++) {
                            reportList.add(talk_complaint.optString(i));
                        }
                    }
                }
                String talk_system_tip = dataJsonObject.optString("talk_system_tip");
                String account_price = dataJsonObject.optString("account_price");
                String next_has_money = dataJsonObject.optString("next_has_money");
                String price = dataJsonObject.optString("price");
                Intent intent = new Intent(context, LiveJoinActivity.class);
                // A new task is needed because the activity is started from a context field rather
                // than directly from this activity, and the flag keeps the call screen out of the
                // recent apps list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("videOrder", order_id);
                intent.putExtra("is_follow", is_follow);
                intent.putExtra("talk_address", talk_address);
                intent.putExtra("reportList", reportList);
                intent.putExtra("tencent_account", tencent_account);
                intent.putExtra("peerIsopen", peerIsopen);
                intent.putExtra("call_end_time", call_end_time);
                intent.putExtra("call_start_time", call_start_time);
                intent.putExtra("talk_system_tip", talk_system_tip);
                intent.putExtra("souChatPrice", price);
                //服务端返回解说价格
                intent.putExtra("account_price", account_price);
                //显示下一次充值的金额
                intent.putExtra("next_has_money", next_has_money);
                MySelfInfo.getInstance().setIdStatus(0);
                MySelfInfo.getInstance().setNickName(nickname);
                MySelfInfo.getInstance().setAvatar(avatar);
                MySelfInfo.getInstance().setFans_id(toFansId);
                MySelfInfo.getInstance().setVideo_order(order_id);
                // house_id, dlatitude and dlongitude arrive as strings and are parsed to numbers
                // here.
                MySelfInfo.getInstance().setMyRoomNum(Integer.parseInt(house_id));
                MySelfInfo.getInstance().setLatitude(Double.parseDouble(dlatitude));
                MySelfInfo.getInstance().setLongitude(Double.parseDouble(dlongitude));
                // The same house_id is used for both the user's room number and the current live
                // room.
                CurLiveInfo.setRoomNum(Integer.parseInt(house_id));
                CurLiveInfo.setHostID(toHouseUid);
                CurLiveInfo.setHostName(toNickName);
                CurLiveInfo.setHostAvator(toAvatar);
                startActivity(intent);
                // After the call screen starts, the floating window is removed and the queued push
                // entries are cleared before this screen closes.
                MyWindowManager.removeSmallWindow(context);  //移除弹窗窗口
                Constant.pushInfoEntityList.clear();
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the cached profile, builds the login id as the user's phone number plus "ss", and
     * stores the signature as the user sig. If no IM user is logged in yet, it logs in with that
     * same id and signature; otherwise it goes straight to loginSucc.
     */
    private void parseSignResult(String jsonObject) {
        try {
            JSONObject jsonObject1 = new JSONObject(jsonObject);
            JSONObject dataJsonObject = jsonObject1.optJSONObject("data");
            String SigNature = dataJsonObject.optString("SigNature");
            MySelfInfo.getInstance().getCache(context);
            mLoginHelper = new LoginHelper(context, this);
            MySelfInfo.getInstance().setId(infoEntity.getUserPhone()+"ss");
            MySelfInfo.getInstance().setUserSig(SigNature);

            String loginUser = TIMManager.getInstance().getLoginUser();
            if (TextUtils.isEmpty(loginUser)) {
                mLoginHelper.imLogin(infoEntity.getUserPhone()+"ss", SigNature);
            } else {
               loginSucc();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called directly from onClick and parseSignResult when a login user already exists; it only
     * posts the connect request.
     */
    @Override
    public void loginSucc() {
        requestConnectVideo();//接听请求
    }

    @Override
    public void loginFail() {

    }

    @Override
    protected void processLogic() {

    }
    /**
     * Unregistering here covers every way the screen closes, and stopping the ring again covers a
     * close that skipped both buttons.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterIt();
        MyReceiver.killMediaPlayer();//销毁音乐播放器
    }
    /**
     * Every key, back included, returns false without calling the superclass handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
        }
        return false;
    }
}
