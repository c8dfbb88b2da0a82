package com.prirolix.sousoustore.jpushutils;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.arrivehome.QuavaNorHomeActivity;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.SmSpellItSnappedUpActivity;
import com.prirolix.sousoustore.fragment.mapfragment.activity.PayPrticularsActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveGetVideo;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveHomeActivity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.InServiceActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.OrderDetailsActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.OrderDetailsCancleActivity;
import com.prirolix.sousoustore.fragment.runerrands.activity.RunSendOrder;
import com.prirolix.sousoustore.fragment.secondfragment.SecondHomePagerActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreHomeDetailsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreOrderDetailsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.AppNotificationActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.InviteRebateActivity;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.CaughtApplication;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.CustomDialog;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmMemberCenterActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmMyFansActivity;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyShopMallActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import static com.prirolix.sousoustore.base.BaseNewSuperActivity.context;

/**
 * Receives every JPush action. Because a new receiver may be built for each broadcast, only the
 * static players outlive a single message; the other fields last for one message and its dialog.
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Static so that a later "cancel" message (operate_type 4) can stop the looping ring started
     * by an earlier "call" message.
     */
    private static MediaPlayer mPlayVoiceFront;
    private static MediaPlayer mNowPlayer;
    private NotificationManager notificationManager;
    private String userName = "";
    private String intentPath = "";
    private String programType = "";
    private String skip_type = "";
    private String liteName = "";
    private CustomDialog customDialog;
    private int dialogWidth;
    private View contentView;
    private IWXAPI api;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every branch runs inside this catch-all. A missing extras bundle, a NullPointerException
        // or a NumberFormatException from below ends handling silently, with nothing logged.
        try {
            Bundle bundle = intent.getExtras();
            // printBundle iterates the bundle before any action check, so a null bundle throws
            // here and no branch runs.
            Logger.d("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                bundle.getString("cn.jpush.android.REGISTRATION_ID");
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.EXTRA"));
                processCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d("[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                // This call takes no Context argument. Inside it, context is the static
                // BaseNewSuperActivity.context, not the receiver's context parameter.
                clickNotifiCation(extra);
                Logger.d("[MyReceiver] 点击了推送返回数据: " + extra);
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.d("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d("[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds one "\nkey:…, value:…" line per bundle entry for logging only; nothing here changes
     * the bundle.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // These two keys are read with their real types, because Bundle.getString on an int or
            // boolean entry returns null instead of the value.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // Empty EXTRA adds no line at all; it is only logged.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.d("This message has no Extra data");
                    continue;
                }

                // Expands the JSON one level. For example, {"push_type":"2","is_login":"0"} adds
                // two lines, "[push_type - 2]" and "[is_login - 0]". Invalid JSON adds nothing for
                // this key.
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.d("Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Routes a tapped notification by its EXTRA JSON. Null or empty EXTRA does nothing. Malformed
     * JSON is printed and dropped.
     */
    private void clickNotifiCation(String string) {
        InfoEntity infoEntity = InfoEntity.getInfoEntity(context);
        if (!TextUtils.isEmpty(string)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(string);
                // This is a substring test on the raw text, so any payload mentioning "push_type"
                // anywhere takes this branch even if it also carries push_data.
                if (string.contains("push_type")) {
                    String mPush_type = jsonObject.optString("push_type");
                    if (TextUtils.equals(mPush_type, "2")) {
                        String mIs_login = jsonObject.optString("is_login");
                        String h5url = jsonObject.optString("h5_url");
                        // Only "0" and "1" act. Any other is_login value opens nothing.
                        if (TextUtils.equals(mIs_login, "0")) {
                            Intent intent1 = new Intent(context, WebviewPublic.class);
                            intent1.putExtra("url", h5url);
                            context.startActivity(intent1);
                        } else if (TextUtils.equals(mIs_login, "1")) {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }

                    } else if (TextUtils.equals(mPush_type, "4")) {
                        String mWork_type = jsonObject.optString("work_type");
                        Intent intent = new Intent(context, SaveMoneyShopMallActivity.class);
                        intent.putExtra("work_type", mWork_type);
                        context.startActivity(intent);
                    } else {
                        // Any push_type other than "2" or "4", including an empty one, posts event
                        // 12 and opens the store home.
                        CutHomeFragment(12);
                        Intent intent1 = new Intent(context, HomeFastStoreActivity.class);
                        context.startActivity(intent1);
                    }
                } else if (string.contains("push_data")) {
                    JSONObject jsonObject1 = jsonObject.optJSONObject("push_data");
                    // If push_data is absent or not an object, jsonObject1 is null. The resulting
                    // NullPointerException is not a JSONException, so it reaches onReceive's
                    // catch.
                    String mJPushType = jsonObject1.optString("type");
                    //首页
                    Intent intent2 = new Intent(context, HomeFastStoreActivity.class);
                    // Home is started before the target screen, so the target opens on top of it.
                    context.startActivity(intent2);

                    if ("1".equals(mJPushType)) {
                        String url = jsonObject1.optString("url");
                        String title = jsonObject1.optString("title");
                        Intent browserIntent = new Intent(context, WebviewPublic.class);
                        browserIntent.putExtra("title", title);
                        browserIntent.putExtra("url", url);
                        context.startActivity(browserIntent);
                    } else if ("2".equals(mJPushType)) {
                        if (!infoEntity.getIsLogin()) {
                            Intent intent1 = new Intent(context, LoginActivity.class);
                            context.startActivity(intent1);
                        } else {
                            Intent souLiveHome = new Intent(context, NewSouLiveHomeActivity.class);
                            context.startActivity(souLiveHome);
                        }
                    } else if ("4".equals(mJPushType)) {
                        String id = jsonObject1.optString("order_id");
                        String mOrder_status = jsonObject1.optString("order_status");
                        if (!infoEntity.getIsLogin()) { //没有登录
                            Intent intent1 = new Intent(context, LoginActivity.class);
                            context.startActivity(intent1);
                        } else { //已经登录
                            // Status 1 opens in-service, 6 opens payment, 2 opens details, and 3
                            // or 4 open the cancelled view. Other statuses leave only home open.
                            if ("1".equals(mOrder_status)) {
                                Intent intent = new Intent(context, InServiceActivity.class);
                                intent.putExtra("order_id", id);
                                context.startActivity(intent);
                            } else if ("6".equals(mOrder_status)) {
                                infoEntity.SetOrderID(id); // the bill reads the order in hand first, as its other callers set it
                                Intent intent = new Intent(context, PayPrticularsActivity.class);
                                intent.putExtra("order_id", id);
                                context.startActivity(intent);
                            } else if ("2".equals(mOrder_status)) {
                                Intent intent = new Intent(context, OrderDetailsActivity.class);
                                intent.putExtra("order_id", id);
                                context.startActivity(intent);
                            } else if ("3".equals(mOrder_status) || "4".equals(mOrder_status)) {
                                Intent intent = new Intent(context, OrderDetailsCancleActivity.class);
                                intent.putExtra("order_id", id);
                                context.startActivity(intent);
                            }
                        }
                    } else if ("5".equals(mJPushType)) {
                        String url = jsonObject1.optString("url");
                        String title = jsonObject1.optString("title");
                        Intent browserIntent = new Intent(context, WebviewPublic.class);
                        browserIntent.putExtra("title", title);
                        browserIntent.putExtra("url", url);
                        context.startActivity(browserIntent);
                    } else if ("6".equals(mJPushType)) {
                        if (!infoEntity.getIsLogin()) {
                            Intent intent1 = new Intent(context, LoginActivity.class);
                            context.startActivity(intent1);
                        } else {
                            Intent intent1 = new Intent(context, InviteRebateActivity.class);
                            context.startActivity(intent1);
                        }
                    } else if ("7".equals(mJPushType)) {
                        String id = jsonObject1.optString("order_id");
                        Intent intent1 = new Intent(context, FastStoreOrderDetailsActivity.class);
                        intent1.putExtra("order_id", id);
                        context.startActivity(intent1);
                    } else if ("50".equals(mJPushType)) {
                        if (!infoEntity.getIsLogin()) {
                            Intent intent1 = new Intent(context, LoginActivity.class);
                            context.startActivity(intent1);
                        } else {
                            Intent souLiveHome = new Intent(context, NewSouLiveHomeActivity.class);
                            context.startActivity(souLiveHome);
                        }
                    } else if ("51".equals(mJPushType)) {
                        Intent intent1 = new Intent(context, RunSendOrder.class);
                        context.startActivity(intent1);
                    } else if ("52".equals(mJPushType)) {//小程序跳转
                        // These values are kept in fields because the dialog's confirm button
                        // reads them later. A missing small_program_info throws a
                        // NullPointerException that escapes the JSONException catch.
                        JSONObject mProgramInfo = jsonObject1.optJSONObject("small_program_info");
                        userName = mProgramInfo.optString("program_id");
                        intentPath = mProgramInfo.optString("path");
                        skip_type = mProgramInfo.optString("skip_type");
                        programType = mProgramInfo.optString("program_type");
                        liteName = mProgramInfo.optString("program_name");
                        // The WeChat API is created and registered before the dialog exists, so
                        // the confirm handler can call sendReq directly.
                        api = WXAPIFactory.createWXAPI(context, Constant.APP_ID, true);
                        api.registerApp(Constant.APP_ID);
                        //点击提示框跳转小程序
                        showIntentProgramDialog();
                    } else if ("53".equals(mJPushType)) {
                        String mLinkAdress = jsonObject1.optString("link_address");
                        Intent intent = new Intent(context, WebviewPublic.class);
                        intent.putExtra("url", mLinkAdress);
                        context.startActivity(intent);
                    } else if ("54".equals(mJPushType)) {
                        Intent intent = new Intent(context, SecondHomePagerActivity.class);
                        context.startActivity(intent);
                    } else if ("55".equals(mJPushType)) {
                        Intent intent = new Intent(context, QuavaNorHomeActivity.class);
                        context.startActivity(intent);
                    } else if ("56".equals(mJPushType)) {
                        String mLinkAdress = jsonObject1.optString("link_address");
                        Intent intent = new Intent(context, WebviewPublic.class);
                        intent.putExtra("url", mLinkAdress);
                        context.startActivity(intent);
                    } else if ("57".equals(mJPushType)) {
                        String mStoreId = jsonObject1.optString("store_id");
                        Intent intent = new Intent(context, FastStoreHomeDetailsActivity.class);
                        intent.putExtra("store_id", mStoreId);
                        context.startActivity(intent);
                    } else if ("58".equals(mJPushType)) {
                        String mStoreId = jsonObject1.optString("store_id");
                        Intent intent = new Intent(context, SmSpellItSnappedUpActivity.class);
                        intent.putExtra("store_id", mStoreId);
                        context.startActivity(intent);
                    } else if ("59".equals(mJPushType)) {
                        Intent intent = new Intent(context, HomeFastStoreActivity.class);
                        context.startActivity(intent);
                    } else if ("60".equals(mJPushType)) {
                        // Type 60 only posts event 13; no screen beyond home is started.
                        CutHomeFragment(13);
                    } else if ("61".equals(mJPushType)) { //会员中心
                        Intent intent = new Intent(context, SmMemberCenterActivity.class);
                        context.startActivity(intent);
                    } else if ("62".equals(mJPushType)) { //我的粉丝
                        Intent intent = new Intent(context, SmMyFansActivity.class);
                        context.startActivity(intent);
                    } else if ("63".equals(mJPushType)) {
                        CutHomeFragment(14);
                        Intent intent1 = new Intent(context, HomeFastStoreActivity.class);
                        context.startActivity(intent1);
                    } else {
                        // Unlisted type codes post event 12 and start the store home again.
                        CutHomeFragment(12);
                        Intent intent1 = new Intent(context, HomeFastStoreActivity.class);
                        context.startActivity(intent1);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts to the default EventBus. Only subscribers registered at that moment receive it, since
     * the post is not sticky. The type codes used here are 12, 13 and 14.
     */
    private void CutHomeFragment(int type) {
        EventBusPayAndShareBean eventBusPayAndShareBean = new EventBusPayAndShareBean();
        eventBusPayAndShareBean.setType(type);
        EventBus.getDefault().post(eventBusPayAndShareBean);
    }

    private void showIntentProgramDialog() {
        // Dialog width is 80% of the screen; for example, 1080 px gives 864.
        dialogWidth = (int) (DensityUtil.getScreenWidth(context) * 0.8);
        // Requires the static context to be an Activity. Any other Context throws a
        // ClassCastException, which onReceive's catch swallows, and no dialog is shown.
        contentView = ((Activity) context).getLayoutInflater().inflate(R.layout.small_program_layout_view, null);

        TextView mProgramTitle = (TextView) contentView.findViewById(R.id.programTitle);
        TextView hintTv = (TextView) contentView.findViewById(R.id.hint_tv);
        hintTv.setVisibility(View.GONE);
        mProgramTitle.setText("即将带你进入" + liteName);
        TextView mCancleBtn = (TextView) contentView.findViewById(R.id.cancelBtn);
        TextView mSureBtn = (TextView) contentView.findViewById(R.id.sureBtn);
        mCancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName; // 填小程序原始id
                if (!TextUtils.isEmpty(intentPath)) {
                    req.path = intentPath; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                }
                // "0" selects release, "1" test and "2" preview. Any other value leaves the
                // request's default type.
                if (TextUtils.equals(programType, "0")) {
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                } else if (TextUtils.equals(programType, "1")) {
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;// 可选打开 开发版，体验版和正式版
                } else if (TextUtils.equals(programType, "2")) {
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                }
                api.sendReq(req);
                customDialog.dismiss();
            }
        });
        // customDialog is assigned before show(), so both button handlers, which can only fire
        // afterwards, see a non-null dialog.
        customDialog = new CustomDialog(context, true, contentView, 0.6f, Gravity.CENTER, dialogWidth);
        customDialog.show();
    }

    /**
     * Handles custom (non-notification) messages. With a msg_data payload the only action is
     * opening the notification screen. Every other parsed payload ends in a local broadcast.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String addTime = bundle.getString("cn.jpush.android.TITLE");
        Intent msgIntent = new Intent("com.prirolix.sousoustore.MESSAGE_RECEIVED_ACTION");
        msgIntent.putExtra("message", message);
        msgIntent.putExtra("title", addTime);
        // When extras is empty, nothing is broadcast at all.
        if (!ExampleUtil.isEmpty(extras)) {
            try {
                JSONObject extraJson = new JSONObject(extras);
                if (extraJson.has("msg_data")) {
                    JSONObject msgData = extraJson.optJSONObject("msg_data");
                    String operateType = msgData.optString("operate_type");

                    // The notification screen opens only while the app is not in the background.
                    if (!CaughtApplication.mIsBack) {
                        Intent notificationIntent = new Intent(context, AppNotificationActivity.class);
                        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(notificationIntent);
                    }
                } else {
                    JSONObject jsonObject = extraJson.optJSONObject("push_data");
                    String type = jsonObject.optString("type");
                    if ("3".equals(type)) {
                        String operate_type = jsonObject.optString("operate_type");
                        String order_id = jsonObject.optString("order_id");
                        if ("1".equals(operate_type)) {
                            String mNickName = jsonObject.optString("nickname");
                            // In the background, an incoming call loops the ring and posts a
                            // notification. In the foreground, it opens the video screen directly.
                            if (CaughtApplication.mIsBack) {
                                playVoiceCirculation();
                                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
                                notificationBuilder.setAutoCancel(true).setContentText(addTime)
                                        .setContentTitle(mNickName).setSmallIcon(R.drawable.push);
                                Intent intent = new Intent(context, NewSouLiveHomeActivity.class);
                                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
                                notificationBuilder.setContentIntent(pendingIntent);
                                // The notification id is order_id parsed as an int, so a
                                // non-numeric order_id throws here. The cancel branch must use the
                                // same id to remove this notification.
                                notificationManager.notify(Integer.parseInt(order_id), notificationBuilder.build());
                            } else {
                                String mAvatar = jsonObject.optString("avatar");
                                String mFansId = jsonObject.optString("fans_id");
                                String mShowMsg = jsonObject.optString("show_msg");
                                String mTencentAccount = jsonObject.optString("tencent_account");
                                boolean mOpen = jsonObject.optBoolean("is_open_chat");
                                Intent newSouLiveIntent = new Intent(context, NewSouLiveGetVideo.class);
                                newSouLiveIntent.putExtra("order_id", order_id);
                                newSouLiveIntent.putExtra("nickname", mNickName);
                                newSouLiveIntent.putExtra("avatar", mAvatar);
                                newSouLiveIntent.putExtra("fans_id", mFansId);
                                newSouLiveIntent.putExtra("show_msg", mShowMsg);
                                newSouLiveIntent.putExtra("tencent_account", mTencentAccount);
                                newSouLiveIntent.putExtra("peerIsopen", mOpen);
                                // Starts the screen through the static activity context rather
                                // than the receiver's context.
                                BaseNewSuperActivity.context.startActivity(newSouLiveIntent);
                            }

                        } else if ("4".equals(operate_type)) { //推送挂取消
                            if (!TextUtils.isEmpty(order_id)) {
                                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                                // Removes the notification posted for this order, using the same
                                // parsed order_id as its id.
                                notificationManager.cancel(Integer.parseInt(order_id));
                            }
                            if (NewSouLiveGetVideo.mNewSouLiveGetVideo != null) {
                                NewSouLiveGetVideo.mNewSouLiveGetVideo.finish();
                            }
                            killMediaPlayer();
                        }
                    }
                    // The raw extras string is attached only when the JSON has at least one key.
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                    LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
                }
            } catch (JSONException e) {

            }

        }
    }

    /**
     * Releases any earlier looping ring first, so at most one ring plays. It keeps looping until
     * killMediaPlayer runs.
     */
    public static void playVoiceCirculation() {
        try {
            killMediaPlayer();
            mNowPlayer = new MediaPlayer();
            mNowPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mNowPlayer = MediaPlayer.create(context, R.raw.new_soulive);
            mNowPlayer.setLooping(true);
            mNowPlayer.start();
        } catch (Exception e) {
        }
    }

    private void playVoiceFront() {
        try {
            if (mPlayVoiceFront != null) {
                mPlayVoiceFront.release();
            }
            mPlayVoiceFront = new MediaPlayer();
            mPlayVoiceFront.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayVoiceFront = MediaPlayer.create(context, R.raw.new_soulive_front);
            mPlayVoiceFront.start();
            mPlayVoiceFront.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mPlayVoiceFront != null) {
                        mPlayVoiceFront.release();
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Releases the ring player but leaves the reference set. A later call releases the same
     * instance again.
     */
    public static void killMediaPlayer() {
        if (mNowPlayer != null) {
            mNowPlayer.release();
        }
    }
}
