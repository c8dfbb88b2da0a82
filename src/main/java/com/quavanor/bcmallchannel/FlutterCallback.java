/*
 * Receives, on the UI thread, the FlutterResponse that BCMallSDK.post builds from Dart's reply.
 */
package com.quavanor.bcmallchannel;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

public interface FlutterCallback {
    @UiThread
    void call(@NonNull FlutterResponse response);
}
