/*
 * Computes one device UUID per process on first construction and saves it in private
 * SharedPreferences so that later runs reuse it. getUuid reads the shared static value and returns
 * an empty string until some instance has been constructed.
 */
package com.norraren.httpmodule.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * 设备唯一标识：首次由ANDROID_ID生成（取不到时随机），保存后一直使用同一个值
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    private static volatile UUID uuid;

    public DeviceUuidFactory(Context context) {
        // Double-checked locking on the volatile field: only the first thread inside the lock
        // builds the value, and the others find it already set.
        if (uuid == null) {
            synchronized (DeviceUuidFactory.class) {
                if (uuid == null) {
                    SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
                    String id = prefs.getString(PREFS_DEVICE_ID, null);
                    if (id != null) {
                        // A stored value that isn't valid UUID text makes UUID.fromString throw
                        // IllegalArgumentException.
                        uuid = UUID.fromString(id);
                    } else {
                        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        try {
                            // 9774d56d682e549c 为部分设备共用的错误ANDROID_ID
                            if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
                                // This is a name-based UUID, so the same ANDROID_ID always yields
                                // the same value, even after the stored preference is lost.
                                uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                            } else {
                                uuid = UUID.randomUUID();
                            }
                        } catch (UnsupportedEncodingException e) {
                            uuid = UUID.randomUUID();
                        }
                        // commit writes synchronously, so the value is saved before the
                        // constructor returns.
                        prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
                    }
                }
            }
        }
    }

    public static String getUuid() {
        return uuid == null ? "" : uuid.toString();
    }
}
