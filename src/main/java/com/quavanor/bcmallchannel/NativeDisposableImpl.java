/*
 * Adapts a Flutter channel Result to Disposable: only the first success or error call is
 * forwarded, and both send Result.success with a code and data map, so Dart sees errors as
 * ordinary replies.
 */
package com.quavanor.bcmallchannel;

import android.support.v4.util.ArrayMap;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public class NativeDisposableImpl implements Disposable {
    private final MethodChannel.Result result;
    private boolean finish = false;
    NativeDisposableImpl(MethodChannel.Result result){
        this.result = result;
    }

    @Override
    public void success(String msg) {
        if (finish) return;
        finish = true;
        Map<String, Object> resp = new ArrayMap<>(2);
        resp.put("code", Constant.FLUTTER_RESPONSE_SUCCESS);
        resp.put("data", msg == null ? "" : msg);
        result.success(resp);
    }

    @Override
    public void error(int code, String msg) {
        if (finish) return;
        finish = true;
        Map<String, Object> resp = new ArrayMap<>(2);
        // An error code of 0 becomes -1, so an error never reads as success; error(0, "x") sends
        // code -1 and data "x".
        resp.put("code", code == 0 ? Constant.FLUTTER_RESPONSE_ERROR : code);
        resp.put("data", msg == null ? "" : msg);
        result.success(resp);
    }
}
