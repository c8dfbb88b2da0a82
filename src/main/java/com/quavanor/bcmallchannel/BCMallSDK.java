/*
 * Singleton bridge between native code and a Flutter engine over two method channels, one for
 * calls from Dart and one for calls to Dart. Incoming calls are matched by method name to a
 * registered FlutterEventListener and answered through a NativeDisposableImpl that wraps the
 * channel Result. post sends events to Dart and turns the reply into a FlutterResponse for a
 * FlutterCallback. WeChat Pay results reach dispatchByWx, which completes the Disposable that
 * FlutterEventDispatcher stored in wxPayDisposable. registerWith must run before post, since the
 * outbound channel is created only there.
 */
package com.quavanor.bcmallchannel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BCMallSDK implements MethodChannel.MethodCallHandler {
    private static final String TAG = "BCMallSDK";
    /**
     * Listeners are held weakly, so a registration does not keep a dispatcher alive. If a listener
     * is collected, its event is answered as not implemented.
     */
    private final Map<String, WeakReference<FlutterEventListener>> listeners = new HashMap<>();
    /**
     * Shared key-value store filled by the host app; FlutterEventDispatcher returns all of it as a
     * JSON string, or one value as a string, when Dart asks.
     */
    private final Map<String, Object> extraData = new HashMap<>();
    /**
     * Reply handle of the latest WeChat Pay request, set by FlutterEventDispatcher.processWxpay
     * after sending it and answered by dispatchByWx; a newer request replaces it.
     */
    static Disposable wxPayDisposable;
    /**
     * volatile so a thread that sees a non-null instance in the unlocked check also sees it fully
     * constructed.
     */
    private static volatile BCMallSDK instance;
    private MethodChannel native2flutter, flutter2native;

    private BCMallSDK() {}

    public static BCMallSDK getInstance(){
        if (instance == null){
            synchronized (BCMallSDK.class){
                // Checked again under the lock so two threads that pass the first check at once
                // still create only one instance.
                if (instance == null){
                    instance = new BCMallSDK();
                }
            }
        }
        return instance;
    }

    /**
     * Called from HostActivity.configureFlutterEngine; each call replaces both channels, so later
     * posts and incoming calls use the most recently configured engine. Only the Dart-to-native
     * channel gets this object as its handler.
     */
    void registerWith(@NonNull FlutterEngine registry){
        flutter2native = new MethodChannel(registry.getDartExecutor().getBinaryMessenger(), Constant.CHANNEL_FLUTTER2NATIVE);
        native2flutter = new MethodChannel(registry.getDartExecutor().getBinaryMessenger(), Constant.CHANNEL_NATIVE2FLUTTER);
        flutter2native.setMethodCallHandler(this);
    }

    public void putExtra(String key, Object object){
        extraData.put(key, object);
    }

    public void removeExtra(String key){
        extraData.remove(key);
    }

    Map<String, Object> getExtraData() {
        return extraData;
    }

    public void registerFlutterEvent(String event, FlutterEventListener listener){
        // One listener per event name; registering the same name again replaces the earlier
        // listener.
        listeners.put(event, new WeakReference<>(listener));
    }

    public void unregisterFlutterEvent(String event){
        listeners.remove(event);
    }

    public void clearAllFlutterEvent(){
        listeners.clear();
    }

    public void post(@NonNull String event){
        post(event, null, null);
    }

    public void post(@NonNull String event, @Nullable Map<String, String> params){
        post(event, params, null);
    }

    public void post(@NonNull String event, @Nullable Map<String, String> params, @Nullable FlutterCallback callback){
        // A null params becomes an empty map, so Dart always receives a map as arguments.
        params = params != null ? params : new ArrayMap<String, String>();
        native2flutter.invokeMethod(event, params, new MethodChannel.Result(){

            @Override
            public void success(@Nullable Object result) {
                Log.e(TAG, "invokeMethod:success "+ event + " " + (result != null ? result.toString() : ""));
                FlutterResponse response = new FlutterResponse();
                if (result != null){
                    // The reply must be a map holding code and data, with code parsed from its
                    // string form; for example a reply with code 0 and data ok gives a response
                    // with code 0 and data "ok".
                    Map<String, Object> map = (Map<String, Object>) result;
                    response.setCode(Integer.parseInt(map.get("code").toString()));
                    response.setData(map.get("data").toString());
                    if (callback != null) {
                        callback.call(response);
                    }
                }
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                Log.e(TAG, "invokeMethod:error "+ errorCode + " " + errorMessage + " " + (errorDetails == null ? "" : errorDetails.toString()));
                // An error reply is only logged and then handled like a missing handler, so the
                // callback sees FLUTTER_RESPONSE_ERROR.
                notImplemented();
            }

            @Override
            public void notImplemented() {
                FlutterResponse response = new FlutterResponse();
                response.setCode(Constant.FLUTTER_RESPONSE_ERROR);
                if (callback != null) {
                    callback.call(response);
                }
            }
        });
    }

    /**
     * Returns true only for a PayResp of the pay command type whose extData equals WXPAY_EXTDATA
     * while a reply handle is set. ERR_OK answers success with no data; any other errCode answers
     * error, for example errCode -2 gives error(-2, errStr). A false return leaves the response to
     * the caller.
     */
    public boolean dispatchByWx(@NonNull BaseResp result){
        if (!(result instanceof PayResp)) return false;
        String extData = ((PayResp) result).extData;
        if (result.errCode == BaseResp.ErrCode.ERR_OK) {
            // The extData check ties the result to requests from
            // FlutterEventDispatcher.processWxpay, which sets the same tag.
            if (result.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && Constant.WXPAY_EXTDATA.equals(extData)) {
                if (wxPayDisposable != null) {
                    wxPayDisposable.success(null);
                    return true;
                }
            }
        } else {
            if (result.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && Constant.WXPAY_EXTDATA.equals(extData)) {
                if (wxPayDisposable != null) {
                    wxPayDisposable.error(result.errCode, result.errStr);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 跳转到首页
     * */
    public static boolean openMain(Context context){
        if (checkLauncher() && context != null) {
            Intent intent = HostActivity.withEngine().build(context);
            return safeStart(context, intent);
        }
        return false;
    }

    public static boolean openByRoute(Context context, String route){
        return openByRoute(context, route, null);
    }
    /**
     * 按路由跳转
     * @param route 路由
     * @param params GET 参数
     * */
    public static boolean openByRoute(Context context, String route, @Nullable Map<String, String> params){
        // A null context or a null or empty route returns false without starting anything. With
        // params, route "/goods" and params id=7 becomes "/goods?id=7", with each key and value
        // encoded by Uri.Builder.
        if (checkLauncher() && context != null && !TextUtils.isEmpty(route)) {
            if (params != null){
                StringBuilder stringBuilder = new StringBuilder(route);
                Uri.Builder uriBuilder = Uri.parse(stringBuilder.toString()).buildUpon();
                for(ArrayMap.Entry<String, String> entry : params.entrySet()){
                    uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
                route = uriBuilder.toString();
            }
            Intent intent = HostActivity.withEngine().initialRoute(route).build(context);
            return safeStart(context, intent);
        }
        return false;
    }

    public static boolean checkLauncher() {
        return true;
    }

    /**
     * Resolves the intent first so an unresolvable intent is logged and reported as false instead
     * of throwing from startActivity.
     */
    private static boolean safeStart(Context context, Intent intent){
        List<ResolveInfo> info = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info.isEmpty()) {
            Log.e(TAG, "safeCheck: error" + intent.toString());
            return false;
        } else {
            // NEW_TASK lets the start succeed when the context is not an Activity, such as an
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        // Calls without a live listener are answered as not implemented.
        WeakReference<FlutterEventListener> reference = listeners.get(methodCall.method);
        if (reference == null || reference.get() == null) {
            result.notImplemented();
            return;
        }
        // Each call gets its own reply handle; only its first success or error reaches Dart, and
        // the Dart call stays unanswered until the listener uses it.
        Disposable disposable = new NativeDisposableImpl(result);
        reference.get().onFlutterEventReceived(methodCall.method, methodCall.arguments(), disposable);
    }
}
