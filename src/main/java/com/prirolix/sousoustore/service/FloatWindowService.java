/*
 * Shows and updates a floating overlay of live-chat order notices while the app is in the
 * foreground. Local broadcasts reach MineBroadcastReceiver, which adds or removes one order from
 * push data, or asks the server for the full order list. The HTTP reply comes back through
 * handleResult into parseMessageResult. Both paths keep Constant.pushInfoEntityList in arrival
 * order and rebuild the reversed field list, which MyWindowManager uses to create or update the
 * window. A 300 ms timer removes the window whenever a launcher is on top, and the receiver stores
 * the Context that later foreground checks use.
 */
package com.prirolix.sousoustore.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.LiveActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.LiveJoinActivity;
import com.prirolix.sousoustore.fragment.newsoulive.bean.PushInfoEntity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.LogoActivity;
import com.prirolix.sousoustore.http.params.HasMessageHttp;
import com.prirolix.sousoustore.jpushutils.LocalBroadcastManager;
import com.prirolix.sousoustore.resources.Constant;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于显示悬浮小窗口的后台Service。
 * 监听新消息的广播，一旦收到，就显示小窗口。
 */
public class FloatWindowService extends Service implements IResult {

    /**
     * 用于在定时线程中移除悬浮窗。
     */
    private Handler mHandler = new Handler();

    /**
     * 定时器，定时检测当前是否需要移除悬浮窗。
     */
    private Timer timer;
    /**
     * Null until the first start request registers it; onDestroy unregisters it.
     */
    private MineBroadcastReceiver receiver;
    /**
     * Assigned at the start of every broadcast. parseMessageResult depends on it, and the only
     * request comes from the receiver after this assignment.
     */
    private Context mContext;
    /**
     * Newest-first copy of Constant.pushInfoEntityList, rebuilt by reverseList and handed to the
     * floating window.
     */
    private ArrayList<PushInfoEntity> pushInfoEntityList = new ArrayList<>();
    /**
     * This and guideEntity are reloaded from the Context on each SouLiveOrder broadcast, before
     * the login and switch checks.
     */
    private InfoEntity infoEntity;
    protected ShowGuideEntity guideEntity;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Every start request lands here. The timer and receiver guards keep a single polling task
     * and a single registered receiver.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (timer == null) {
            timer = new Timer();
            // The first run is immediate and the rest follow every 300 ms, so a launcher coming to
            // the front hides the window within about a third of a second.
            timer.scheduleAtFixedRate(new RefreshTask(), 0, 300);
        }
        if (receiver == null) {
            receiver = new MineBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
            filter.addAction("com.prirolix.sousoustore.MESSAGE_RECEIVED_ACTION");
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Failed requests are ignored; the window and both lists stay as they were.
     */
    @Override
    public void handleFailure(String errorInfo, RequestCode requestCode) {

    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Only replies to the order-list request are parsed; other request codes are dropped.
        if (RequestCode.HAS_SOULIVE_MESSAGE_CODE == requestCode) {
            parseMessageResult(result);
        }
    }

    /**
     * Only rt 1 with a non-empty data array replaces Constant.pushInfoEntityList; any other reply
     * leaves both lists and the window untouched. Example: data [A, B, C] gives the Constant list
     * [A, B, C] and the field list [C, B, A], so the last server entry is shown first.
     */
    private void parseMessageResult(String result){
        try {
            JSONObject object = new JSONObject(result);
            int rt = object.optInt("rt");
            if (rt == 1) {
                JSONArray array = object.optJSONArray("data");
                if (array != null && array.length() > 0) {
                    Constant.pushInfoEntityList.clear();
                    for (int i = 0; i < array.length(); i++) {
                        PushInfoEntity entity = new PushInfoEntity();
                        JSONObject ob = array.optJSONObject(i);
                        entity.setOrder_id(ob.optString("order_id"));
                        entity.setAvatar(ob.optString("avatar"));
                        entity.setNickname(ob.optString("nickname"));
                        entity.setFans_id(ob.optString("fans_id"));
                        entity.setTitle(ob.optString("title"));
                        Constant.pushInfoEntityList.add(entity);
                    }
                    reverseList(Constant.pushInfoEntityList);
                    // The field list is non-empty here because data had at least one entry. The
                    // checks below match the receiver's show rules: no launcher on top, app
                    // process in the foreground, and none of the three listed activities on top.
                    if (pushInfoEntityList.size() > 0) {
                        if (!isHome() && FloatWindowService.isAppForeground(mContext)) {
                            if (!FloatWindowService.isForeground(mContext, LiveActivity.class.getCanonicalName())
                                    && !FloatWindowService.isForeground(mContext, LiveJoinActivity.class.getCanonicalName())
                                    && !FloatWindowService.isForeground(mContext, LogoActivity.class.getCanonicalName())) {
                                // With no small window, removeSmallWindow still runs first and
                                // also removes any chat window, then a new view is added with the
                                // field list. Otherwise the open view just receives the new list.
                                if (!MyWindowManager.isWindowShowing()) {
                                    MyWindowManager.removeSmallWindow(FloatWindowService.this);
                                    MyWindowManager.createSmallWindow(FloatWindowService.this, pushInfoEntityList);
                                } else {
                                    MyWindowManager.smallWindow.setPushInfoEntityList(pushInfoEntityList);
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the field list in the reverse order of the given list. The receiver appends each
     * new order at the end of the Constant list, so the newest comes first. Example: [A, B] plus a
     * new C gives [C, B, A].
     */
    private void reverseList(ArrayList<PushInfoEntity> list) {
        pushInfoEntityList.clear();
        for (int i = list.size() - 1; i >= 0; i--) {
            pushInfoEntityList.add(list.get(i));
        }
    }

    /**
     * Deletes every entry whose order id equals the given one from both lists, so duplicates are
     * all removed.
     */
    private void filterList(String order_id) {
        for (int i = 0; i < pushInfoEntityList.size(); i++) {
            if (TextUtils.equals(order_id, pushInfoEntityList.get(i).getOrder_id())) {
                pushInfoEntityList.remove(i);
                // Steps back after a removal so the element that shifted into this index is
                // checked too. With [X, X, Y] and id X, both X entries go.
                i--;
            }
        }
        for (int j = 0; j < Constant.pushInfoEntityList.size(); j++){
            if (TextUtils.equals(order_id, Constant.pushInfoEntityList.get(j).getOrder_id())) {
                Constant.pushInfoEntityList.remove(j);
                j--;
            }
        }
    }

    /**
     * The reply arrives through handleResult under this request code; the caller's Context is
     * passed to the request object.
     */
    private void requestMessage(Context context) {
        String url = "https://api.example/Souchat/ChatOrder/user_has_chat_order";
        HasMessageHttp hasMessageHttp = new HasMessageHttp(url, FloatWindowService.this, RequestCode.HAS_SOULIVE_MESSAGE_CODE, context);
        hasMessageHttp.post();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
        timer = null;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * 判断当前界面是否是桌面
     */
    private boolean isHome() {
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(1);
        // Compares the package of the top activity of the most recent task with every package that
        // answers the home intent. It is false when no task info is returned.
        return rti != null && !rti.isEmpty() && getHomes().contains(rti.get(0).topActivity.getPackageName());
    }

    /**
     * 获得属于桌面的应用的应用包名称
     *
     * @return 返回包含所有包名的字符串列表
     */
    private List<String> getHomes() {
        List<String> names = new ArrayList<String>();
        PackageManager packageManager = this.getPackageManager();
        // A MAIN intent with the HOME category resolves to the installed launchers.
        // MATCH_DEFAULT_ONLY keeps only activities that also accept the default category.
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
     * Push data of type 3 either adds an order (operate_type 1) or removes one (operate_type 7
     * with is_self 0). A message extra of SouLiveOrder may trigger a server request. Any exception
     * ends processing silently, including the one thrown when push_data is absent and ob is null.
     * That also skips the SouLiveOrder check for that broadcast.
     */
    private class MineBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            FloatWindowService.this.mContext = context;
            try {
                if ("com.prirolix.sousoustore.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    String title = intent.getStringExtra("title");
                    PushInfoEntity entity = new PushInfoEntity();
                    entity.setTitle(title);
                    String pushData = intent.getStringExtra("extras");
                    if (!TextUtils.isEmpty(pushData)) {
                        try {
                            JSONObject object = new JSONObject(pushData);
                            JSONObject ob = object.optJSONObject("push_data");
                            String type = ob.optString("type");
                            String operate_type = ob.optString("operate_type");
                            // Adding and removing are both skipped when a launcher is on top or
                            // the app process is not in the foreground.
                            if (!isHome() && isAppForeground(mContext)) {
                                if (!TextUtils.isEmpty(type)) {
                                    if (TextUtils.equals(type, "3")) {
                                        if (TextUtils.equals("1", operate_type)) {
                                            entity.setAvatar(ob.optString("avatar"));
                                            entity.setOrder_id(ob.optString("order_id"));
                                            entity.setNickname(ob.optString("nickname"));
                                            entity.setFans_id(ob.optString("fans_id"));
                                            // The entity is stored only when none of these
                                            // activities is on top; otherwise it is dropped, not
                                            // kept for later.
                                            if (!isForeground(context, LiveActivity.class.getCanonicalName())
                                                    && !isForeground(context, LiveJoinActivity.class.getCanonicalName())
                                                    && !isForeground(FloatWindowService.this.mContext, LogoActivity.class.getCanonicalName())) {
                                                // Appending and then reversing puts this order at
                                                // the head of the list the window shows.
                                                Constant.pushInfoEntityList.add(entity);
                                                reverseList(Constant.pushInfoEntityList);
                                                if (!MyWindowManager.isWindowShowing()) {
                                                    MyWindowManager.removeSmallWindow(FloatWindowService.this);
                                                    MyWindowManager.createSmallWindow(FloatWindowService.this, pushInfoEntityList);
                                                } else {
                                                    MyWindowManager.smallWindow.setPushInfoEntityList(pushInfoEntityList);
                                                }
                                            }
                                        } else if (TextUtils.equals("7", operate_type)) {
                                            if (TextUtils.equals("0", ob.optString("is_self"))){
                                                String order_id = ob.optString("order_id");
                                                // Removal happens only while the small window
                                                // exists; when it is hidden, both lists keep the
                                                // order.
                                                if (MyWindowManager.isWindowShowing()) {
                                                    // With a single stored order, the whole window goes
                                                    // and the Constant list is cleared. The field list
                                                    // is left as is, and the add paths rebuild it with
                                                    // reverseList before showing it again.
                                                    if (Constant.pushInfoEntityList.size() == 1){
                                                        MyWindowManager.removeSmallWindow(FloatWindowService.this);
                                                        Constant.pushInfoEntityList.clear();
                                                    } else {
                                                        // Otherwise the matching order is dropped from both
                                                        // lists and the remaining field list is pushed to
                                                        // the open view.
                                                        filterList(order_id);
                                                        MyWindowManager.smallWindow.setPushInfoEntityList(pushInfoEntityList);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    String extra = intent.getStringExtra("message");
                    // This check is independent of the push-data handling above, so one broadcast
                    // can both update the window and request the list.
                    if (TextUtils.equals(extra, "SouLiveOrder")) {
                        guideEntity = ShowGuideEntity.getGuideEntity(context);
                        infoEntity = InfoEntity.getInfoEntity(context);
                        if (infoEntity.getIsLogin()) {
                            // 只有在用户已登录、IsOpenSouChat 为 "1" 且没有显示小悬浮窗时才请求消息
                            if (!TextUtils.isEmpty(guideEntity.getIsOpenSouChat())) {
                                if (TextUtils.equals(guideEntity.getIsOpenSouChat(), "1")) {
                                    if (!MyWindowManager.isWindowShowing()) {
                                        requestMessage(context);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 定时任务，在这里对悬浮窗进行定时移除。
     */
    class RefreshTask extends TimerTask {
        @Override
        public void run() {
            // 当前界面是桌面且有悬浮窗显示，则移除悬浮窗。
            if (isHome()) {
                // isHome runs on the Timer thread, but the removal is posted to mHandler. That
                // handler was created with the service on the main thread, so the window is
                // touched there.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again when the post runs, because the window may already be
                        // gone; with no window the post does nothing.
                        if (MyWindowManager.isWindowShowing()) {
                            MyWindowManager.removeSmallWindow(FloatWindowService.this);
                        }
                    }
                });
            }

        }
    }

    /**
     * 判断指定类名的Activity是否位于栈顶
     *
     * @param className 类名
     */
    public static boolean isForeground(Context context, String className) {
        // Returns false for a null context, an empty class name or no task info. Otherwise it
        // compares the name with the top activity class of the most recent task.
        if (context == null || TextUtils.isEmpty(className))
            return false;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            return className.equals(list.get(0).topActivity.getClassName());
        }
        return false;
    }

    /**
     * Only a process whose name equals the package name exactly counts, and its importance must be
     * IMPORTANCE_FOREGROUND. A separately named process of the same app never matches, and a null
     * process list gives false.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(context.getPackageName()) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

}
