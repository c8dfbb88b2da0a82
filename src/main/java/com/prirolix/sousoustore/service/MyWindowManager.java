/*
 * Holds the two overlay views, their layout params and one WindowManager in static fields shared
 * across the process. createSmallWindow and createChatWindow add a view only when none exists, and
 * build their params once for reuse. removeSmallWindow takes both overlays off the screen and
 * clears their references. The showing checks read those references, so they stay true from
 * addView until removal.
 */
package com.prirolix.sousoustore.service;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import com.prirolix.sousoustore.fragment.newsoulive.bean.PushInfoEntity;
import com.prirolix.sousoustore.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MyWindowManager {

    /**
     * 小悬浮窗View的实例
     */
    public static FloatWindowDialogView smallWindow;

    /**
     * Second overlay, created by createChatWindow and removed together with smallWindow by
     * removeSmallWindow.
     */
    public static FloatWindowChatDialogView chatSmallWindow;

    /**
     * 小悬浮窗View的参数
     */
    private static WindowManager.LayoutParams smallWindowParams;

    /**
     * 聊天悬浮窗View的参数
     */
    private static WindowManager.LayoutParams chatWindowParams;

    /**
     * 用于控制在屏幕上添加或移除悬浮窗
     */
    private static WindowManager mWindowManager;


    /**
     * 创建一个小悬浮窗。
     *
     * @param pushInfoEntityList 要显示的推送信息列表
     */
    public static void createSmallWindow(Context context, ArrayList<PushInfoEntity> pushInfoEntityList) {
        WindowManager windowManager = getWindowManager(context);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        if (smallWindow == null) {
            smallWindow = new FloatWindowDialogView(context, pushInfoEntityList);
            // Params are built on the first creation only and reused afterwards. The width, height
            // and x taken at that point stay fixed for every later window.
            if (smallWindowParams == null) {
                smallWindowParams = new WindowManager.LayoutParams(2005);
                smallWindowParams.format = PixelFormat.TRANSLUCENT;
                smallWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                smallWindowParams.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
                smallWindowParams.width = FloatWindowDialogView.viewWidth;
                smallWindowParams.height =  DensityUtil.dip2px(context,100);
                smallWindowParams.x = screenWidth;
                smallWindowParams.y = 0;
            }
            // The view is added only when none exists; a call while one is showing does nothing,
            // and the passed list is not applied.
            windowManager.addView(smallWindow, smallWindowParams);
        }
    }

    public static void createChatWindow(Context context, HashMap<String, String> infoMap) {
        WindowManager windowManager = getWindowManager(context);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();

        if (chatSmallWindow == null) {
            chatSmallWindow = new FloatWindowChatDialogView(context, infoMap);
            // Same build-once rule as the small window's params, kept in a separate object.
            if (chatWindowParams == null) {
                chatWindowParams = new WindowManager.LayoutParams();
                chatWindowParams.format = PixelFormat.TRANSLUCENT;
                chatWindowParams.type = 1003;
                chatWindowParams.flags = 40;
                chatWindowParams.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
                chatWindowParams.width = FloatWindowChatDialogView.viewWidth;
                chatWindowParams.height =  DensityUtil.dip2px(context,100);
                chatWindowParams.x = screenWidth;
                chatWindowParams.y = 0;
            }
            // The chat window is added with its own chatWindowParams object.
            windowManager.addView(chatSmallWindow, chatWindowParams);
        }
    }

    /**
     * 将小悬浮窗从屏幕上移除。
     */
    public static void removeSmallWindow(Context context) {
        // Removes both overlays, each only if present. Nulling the references makes both showing
        // checks false and lets the next create add a fresh view.
        if (smallWindow != null) {
            WindowManager windowManager = getWindowManager(context);
            windowManager.removeView(smallWindow);
            smallWindow.endAnim();
            smallWindow = null;
        }

        if (chatSmallWindow != null) {
            WindowManager windowManager = getWindowManager(context);
            windowManager.removeView(chatSmallWindow);
            chatSmallWindow.endAnim();
            chatSmallWindow = null;
        }
    }



    /**
     * 小悬浮窗是否显示在屏幕上。
     *
     * @return 有小悬浮窗显示在屏幕上返回true，没有的话返回false。
     */
    public static boolean isWindowShowing() {
        // True only while the reference is set, from creation until removeSmallWindow runs.
        return smallWindow != null;
    }

    public static boolean isChatWindowShowing() {
        return chatSmallWindow != null;
    }

    /**
     * 如果WindowManager还未创建，则创建一个新的WindowManager返回。否则返回当前已创建的WindowManager。
     *
     * @return WindowManager的实例，用于控制在屏幕上添加或移除悬浮窗。
     */
    private static WindowManager getWindowManager(Context context) {
        // The first Context passed decides which WindowManager is cached for all later calls.
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return mWindowManager;
    }

}
