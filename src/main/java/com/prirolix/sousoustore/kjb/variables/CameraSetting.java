/*
 * Sends an in-process broadcast with ACTION_REFRESH_CAMERA_LIST through the jpushutils
 * LocalBroadcastManager, so receivers registered there for that action are told the camera list
 * should be refreshed.
 */
package com.prirolix.sousoustore.kjb.variables;

import android.content.Context;
import android.content.Intent;

import com.prirolix.sousoustore.jpushutils.LocalBroadcastManager;

/**
 * 摄像头设置变化后，通知摄像头列表刷新
 */
public class CameraSetting {
    /** 摄像头列表需要刷新的广播 */
    public static final String ACTION_REFRESH_CAMERA_LIST = "com.prirolix.sousoustore.kjb.REFRESH_CAMERA_LIST";

    public void requestadpter(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_REFRESH_CAMERA_LIST));
    }
}
