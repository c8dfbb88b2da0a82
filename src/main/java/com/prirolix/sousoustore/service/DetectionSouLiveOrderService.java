/*
 * Runs as a started service that listens on a local broadcast manager for a message equal to
 * "SouLiveOrder". When the user is logged in, the chat setting is "1" and the video-request screen
 * is not on top, it posts a request for pending chat orders. The reply comes back through
 * handleResult, which parses the data array. If the app is in the foreground and neither a
 * launcher nor the live, join or logo screens is on top, it opens the video screen with the
 * order's fields. The receiver is registered on the first onStartCommand and removed in onDestroy.
 * mContext is set by the receiver and read during parsing, so a parse can only follow a received
 * broadcast.
 */
package com.prirolix.sousoustore.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.LiveActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.LiveJoinActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveGetVideo;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.LogoActivity;
import com.prirolix.sousoustore.http.params.HasMessageHttp;
import com.prirolix.sousoustore.jpushutils.LocalBroadcastManager;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetectionSouLiveOrderService extends Service implements IResult {


    private ClipboardManager mClipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener;
    private MineBroadcastReceiver receiver;
    private InfoEntity infoEntity;
    protected ShowGuideEntity guideEntity;
    /**
     * Context of the most recent broadcast. parseMessageResult relies on it, so it stays null
     * until a broadcast has arrived.
     */
    private Context mContext;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The first start creates and registers one receiver instance on the local broadcast manager.
        if (receiver == null) {
            receiver = new MineBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
            intentFilter.addAction("com.prirolix.sousoustore.MESSAGE_RECEIVED_ACTION");
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private class MineBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Stored for the later HTTP callback, which has no context parameter of its own.
            mContext = context;
            if ("com.prirolix.sousoustore.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                String message = intent.getStringExtra("message");
                if (!TextUtils.isEmpty(message) && TextUtils.equals(message, "SouLiveOrder")) {
                    // Only request when logged in, chat is enabled and the video screen is not already on top
                    guideEntity = ShowGuideEntity.getGuideEntity(context);
                    infoEntity = InfoEntity.getInfoEntity(context);
                    if (infoEntity.getIsLogin() &&
                            !TextUtils.isEmpty(guideEntity.getIsOpenSouChat()) &&
                            TextUtils.equals(guideEntity.getIsOpenSouChat(), "1") &&
                            !isForeground(context, NewSouLiveGetVideo.class.getCanonicalName())
                           ) {
                        requestMessage();
                    }
                }
            }
        }
    }


    // Copying and pasting content
    private void startPrimaryClipChangedListenerDelayThread() {
        // remove the listener, then add it back after 2s
        mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                mClipboardManager.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener);
            }
        }, 2000);
    }

    private void requestMessage() {
        // The service is passed as both context and result callback. The reply therefore arrives
        // in handleResult or handleFailure, tagged with HAS_SOULIVE_MESSAGE_CODE.
        HasMessageHttp hasMessageHttp = new HasMessageHttp("https://shop.example/Souchat/ChatOrder/user_has_chat_order",
                this, RequestCode.HAS_SOULIVE_MESSAGE_CODE,this);
        hasMessageHttp.post();
    }

    @Override
    public void handleFailure(String message, RequestCode requestCode) {

    }

    @Override
    public void handleResult(String json, RequestCode requestCode) {
        // Replies to other request codes are ignored.
        if (RequestCode.HAS_SOULIVE_MESSAGE_CODE == requestCode) {
            parseMessageResult(json);
        }
    }

    private void parseMessageResult(String json) {
        try {
            JSONObject jsons = new JSONObject(json);
            JSONArray array = jsons.optJSONArray("data");
            String order_id = null;
            String avatar = null;
            String nickname = null;
            String fans_id = null;
            String show_msg = null;
            String client_id = null;
            boolean peerIsopen = false;
            // A missing or empty data array launches nothing.
            if (array != null && array.length() > 0) {
                // Each pass overwrites the same variables, so only the last element's values
                // survive. With three orders, the third one's fields are sent.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject infoJson = array.optJSONObject(i);
                    order_id = infoJson.optString("order_id"); // ChatOrder 订单ID
                    avatar = infoJson.optString("avatar");  // 头像
                    nickname = infoJson.optString("nickname"); // 昵称
                    fans_id = infoJson.optString("fans_id");  // 看客ID
                    show_msg = infoJson.optString("show_msg");
                    // Read into client_id but sent under the extra key "tencent_account".
                    client_id = infoJson.optString("tencent_account");
                    // optString gives "" for a missing key and optBoolean gives false, so absent
                    // fields still produce extras.
                    peerIsopen = infoJson.optBoolean("is_open_chat");
                }

                // All of these checks run at reply time, not when the broadcast arrived, so the
                // screen state may have changed in between.
                if (!isHome() && isAppForeground(mContext) &&
                        (!isForeground(mContext,LiveActivity.class.getCanonicalName()) &&
                        !isForeground(mContext,LiveJoinActivity.class.getCanonicalName())
                        && !isForeground(mContext,LogoActivity.class.getCanonicalName())))
                {
                    Intent intent = new Intent(mContext,NewSouLiveGetVideo.class);
                    intent.putExtra("order_id",order_id);
                    intent.putExtra("nickname",nickname);
                    intent.putExtra("avatar",avatar);
                    intent.putExtra("fans_id",fans_id);
                    intent.putExtra("show_msg",show_msg);
                    intent.putExtra("tencent_account",client_id);
                    intent.putExtra("peerIsopen",peerIsopen);
                    // The intent is built with mContext but started from the static context held
                    // by BaseNewSuperActivity.
                    BaseNewSuperActivity.context.startActivity(intent);

                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed; no screen is opened.
            e.printStackTrace();
        }
    }

    /**
     * True when the top activity of the most recent task belongs to a package that answers the
     * home intent, that is, a launcher.
     */
    private boolean isHome() {
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> runningTaskInfos = mActivityManager.getRunningTasks(1);
        return runningTaskInfos != null && !runningTaskInfos.isEmpty() && getHomes().contains(runningTaskInfos.get(0).topActivity.getPackageName());
    }

    /**
     * 获得属于桌面的应用的应用包名称
     *
     * @return 返回包含所有包名的字符串列表
     */
    private List<String> getHomes() {
        // Rebuilt on each call by querying activities that handle ACTION_MAIN with CATEGORY_HOME.
        // A package with several such activities appears more than once, which contains()
        // tolerates.
        List<String> names = new ArrayList<String>();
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

    /**
     * Compares the fully qualified class name with the top activity of the most recent task. It
     * returns false for a null context or an empty name. Callers pass getCanonicalName, which
     * matches getClassName for top-level classes.
     */
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0 && className.equals(list.get(0).topActivity.getClassName())) {
            return true;
        }

        return false;
    }

    // 判断APP是否处于前台
    public static boolean isAppForeground(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> _info = mActivityManager.getRunningAppProcesses();
        if (_info == null) {return false;}
        for (ActivityManager.RunningAppProcessInfo appProcess : _info) {
            if (appProcess.processName.equals(context.getPackageName())
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding is not supported.
        return null;
    }


    @Override
    public void onDestroy() {
        // Clearing the field lets a later onStartCommand register a fresh receiver.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }
}
