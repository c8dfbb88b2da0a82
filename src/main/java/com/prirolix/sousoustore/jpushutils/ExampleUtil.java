/*
 * Small push helpers: a blank-string test and a pass-through that reads this device's JPush
 * registration ID.
 */
package com.prirolix.sousoustore.jpushutils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送辅助方法
 */
public class ExampleUtil {

    /**
     * True for null, empty or whitespace-only text; for example "  " trims to length 0 and counts
     * as empty.
     */
    public static boolean isEmpty(String s) {
        if (null == s) {
            return true;
        }
        if (s.length() == 0) {
            return true;
        }
        return s.trim().length() == 0;
    }

    /**
     * 当前设备在极光推送的 RegistrationID
     */
    public static String getRegistrationID(Context context) {
        return JPushInterface.getRegistrationID(context);
    }
}
