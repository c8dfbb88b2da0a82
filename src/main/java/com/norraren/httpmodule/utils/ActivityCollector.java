/*
 * Static registry that keeps at most one Activity per class name in a ConcurrentHashMap. Lookups
 * also check whether that Activity is finishing, and removeAllActivity finishes every entry and
 * drops it.
 */
package com.norraren.httpmodule.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 记录打开中的Activity（以类名为键），用于按类查找、关闭
 */
public class ActivityCollector {

    public static Map<String, Activity> activities = new ConcurrentHashMap<>();

    public static void addActivity(Activity activity) {
        // A second instance of the same class replaces the earlier entry.
        activities.put(activity.getClass().getName(), activity);
    }

    public static void removeActivity(Activity activity) {
        String key = activity.getClass().getName();
        // Identity check: after A1 is added and A2 of the same class is added, removing A1 leaves
        // A2 registered.
        if (activities.get(key) == activity) {
            activities.remove(key);
        }
    }

    public static boolean isActivityExist(Class<?> clazz) {
        Activity activity = activities.get(clazz.getName());
        return activity != null && !activity.isFinishing();
    }

    public static Activity getActivity(Class<?> clazz) {
        return activities.get(clazz.getName());
    }

    public static void removeAllActivity() {
        Iterator<Map.Entry<String, Activity>> it = activities.entrySet().iterator();
        while (it.hasNext()) {
            Activity activity = it.next().getValue();
            if (!activity.isFinishing()) {
                activity.finish();
            }
            // Removing through the iterator is allowed on a ConcurrentHashMap while iterating.
            it.remove();
        }
    }
}
