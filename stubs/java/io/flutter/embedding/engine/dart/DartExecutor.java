// Stand-in for the Flutter embedding (not served by any registry): only the members this app calls.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs Dart code; no Dart VM here. It hands out the messenger and keeps the handler set on each
 * channel, so a call made on the Dart side (callFromDart) reaches it on the main thread.
 */
public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) handlers.remove(channel); else handlers.put(channel, handler);
    }

    /** The Dart side invoking a method on a channel; with no handler it is not implemented. */
    public void callFromDart(final String channel, final String method, final Object arguments, final MethodChannel.Result result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MethodChannel.MethodCallHandler handler = handlers.get(channel);
                if (handler == null) result.notImplemented();
                else handler.onMethodCall(new MethodCall(method, arguments), result);
            }
        });
    }
}
