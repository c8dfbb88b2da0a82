/*
 * Shows a status-bar notification for each incoming chat message that someone else sent. The
 * singleton registers itself with MessageEvent when it is first created. update passes every
 * TIMMessage event to pushNotify, which takes the sender and summary from MessageFactory. Every
 * notification is posted under one fixed id, so each new message replaces the previous one while a
 * running count rises. reset zeroes that count and removes the notification, so the next message
 * starts again at 1.
 */
package com.prirolix.sousoustore.fragment.newsoulive.tencent.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.event.MessageEvent;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.model.Message;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.model.MessageFactory;
import com.tencent.TIMMessage;

import java.util.Observable;
import java.util.Observer;

/**
 * 聊天消息的通知栏提醒：监听新消息，收到别人发来的消息时在通知栏提示，点击打开应用
 */
public class PushUtil implements Observer {

    private static final String TAG = "PushUtil";
    private static final String CHANNEL_ID = "im_message";
    private static final int PUSH_ID = 1;

    /**
     * Created on the first getInstance call; any context passed to later calls is ignored.
     */
    private static PushUtil instance;

    private final Context mContext;
    private int pushNum = 0;

    private PushUtil(Context context) {
        // Keeping the application context rather than the caller's stops an activity passed in
        // from being held by the long-lived singleton.
        mContext = context.getApplicationContext();
        MessageEvent.getInstance().addObserver(this);
    }

    public static synchronized PushUtil getInstance(Context context) {
        if (instance == null) {
            instance = new PushUtil(context);
        }
        return instance;
    }

    private void pushNotify(TIMMessage msg) {
        // 自己发送的消息不提醒
        if (msg == null || msg.isSelf()) return;
        Message message = MessageFactory.getMessage(msg);
        // A message that MessageFactory cannot map produces no notification and does not raise the
        // count.
        if (message == null) return;
        String senderStr = message.getSender();
        String contentStr = message.getSummary();
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs for every message; registering an id that already exists does not create a
            // second channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent launch = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        // Without a launch intent the notification is still posted, just with no tap action.
        PendingIntent intent = launch == null ? null
                : PendingIntent.getActivity(mContext, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setContentTitle(senderStr)
                .setContentText(contentStr)
                .setTicker(senderStr + ":" + contentStr)
                .setWhen(System.currentTimeMillis())
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setNumber(++pushNum);
        if (intent != null) {
            builder.setContentIntent(intent);
        }
        manager.notify(PUSH_ID, builder.build());
    }

    /**
     * 清除通知栏提醒
     */
    public void reset() {
        pushNum = 0;
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancel(PUSH_ID);
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof MessageEvent && data instanceof TIMMessage) {
            pushNotify((TIMMessage) data);
        }
    }
}
