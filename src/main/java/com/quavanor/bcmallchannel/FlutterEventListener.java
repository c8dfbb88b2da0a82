/*
 * Handler that BCMallSDK.onMethodCall invokes for the event name it was registered under; it
 * answers through the given Disposable.
 */
package com.quavanor.bcmallchannel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import java.util.Map;

public interface FlutterEventListener {
    @UiThread
    void onFlutterEventReceived(String event, @Nullable Map<String, Object> params, @NonNull Disposable disposable);
}
