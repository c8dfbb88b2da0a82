// Stand-in for the Flutter embedding (not served by any registry): only the members this app calls.
package io.flutter.plugin.common;

import android.os.Handler;
import android.os.Looper;

/**
 * A named channel to Dart. The handler for calls from Dart is kept by the messenger; there is no Dart side here,
 * so a call to Dart is answered with notImplemented() on the main thread.
 */
public class MethodChannel {

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private final BinaryMessenger messenger;
    private final String name;
    private MethodCallHandler handler;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
        messenger.setMethodCallHandler(name, handler);
    }

    public void invokeMethod(String method, Object arguments, final Result callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.notImplemented();
            }
        });
    }
}
