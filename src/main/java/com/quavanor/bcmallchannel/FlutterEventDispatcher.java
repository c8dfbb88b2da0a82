/*
 * Answers the five Flutter requests on the native side for one Activity, switching on the event
 * name. Alipay runs PayTask on a new thread and replies on the UI thread. WeChat Pay sends a
 * PayReq and leaves the reply to BCMallSDK.dispatchByWx through the static wxPayDisposable. The
 * two extra-data requests read BCMallSDK's shared map. Saving an image may need storage
 * permission: the request is parked in tempData and tempDisposable, and the host Activity must
 * forward onRequestPermissionsResult so the parked call is finished or failed.
 */
package com.quavanor.bcmallchannel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public class FlutterEventDispatcher implements FlutterEventListener{
    private final static String TAG = "FlutterEventDispatcher";
    /**
     * Request code that onRequestPermissionsResult matches to resume a parked save.
     */
    private final static int SAVE_IMAGE_CODE = 10;
    private final Activity activity;
    /**
     * tempData and tempDisposable hold the save request parked while the permission dialog is
     * open; both are cleared when its result arrives.
     */
    private Object tempData;
    private Disposable tempDisposable;
    /**
     * Set after this dispatcher's first permission request; together with the rationale check it
     * separates a first ask from a denial where no rationale is shown any more.
     */
    private boolean storagePermissionAsked;
    FlutterEventDispatcher(Activity activity){
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onFlutterEventReceived(String event, @Nullable Map<String, Object> params, @NonNull Disposable disposable) {
        switch (event){
            case Constant.FLUTTER_REQUEST_ALPAY:
                processAlipay(params, disposable);
                break;
            case Constant.FLUTTER_REQUEST_WXPAY:
                processWxpay(params, disposable);
                break;
            case Constant.FLUTTER_REQUEST_NATIVE_EXTRA_DATA:
                processExtraData(disposable);
                break;
            case Constant.FLUTTER_REQUEST_NATIVE_EXTRA_VALUE:
                processExtraValue(params, disposable);
                break;
            case Constant.FLUTTER_REQUEST_NATIVE_SAVE_IMAGE:
                processSaveImage(params, disposable);
                break;
        }
    }

    private void processSaveImage(@Nullable Map<String, Object> params, Disposable disposable) {
        Object base64 = params == null ? null : params.get("base64");
        // Missing params or a missing base64 value gets an error reply before any permission
        // check.
        if (base64 == null) {
            disposable.error(Constant.FLUTTER_RESPONSE_ERROR, "缺少参数");
            return;
        }
        if (isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveBase64(base64.toString(), disposable);
        } else {
            // On the first ask, or when a rationale would be shown, the request is parked and
            // permission is asked. Otherwise the user is sent to app settings, and the Flutter
            // call gets an error reply on that path.
            if (!storagePermissionAsked || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                storagePermissionAsked = true;
                tempData = base64;
                tempDisposable = disposable;
                // Reached only on API 23 and later, because isGranted reports true below that.
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SAVE_IMAGE_CODE);
            } else {
                Toast.makeText(activity.getApplicationContext(), "请手动开启存储权限", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                disposable.error(Constant.NATIVE_RESPONSE_ERROR, "请手动开启存储权限");
            }
        }
    }

    private void saveBase64(String base64, Disposable disposable) {
        // The file is named by the current time in milliseconds with a .png suffix. A data URL
        // such as data:image/png;base64,... is decoded only after its first comma; a bare base64
        // string has no comma, so indexOf gives -1 and substring(0) keeps it whole.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, System.currentTimeMillis() + ".png");
        byte[] bytes = Base64.decode(base64.substring(base64.indexOf(",") + 1), Base64.DEFAULT);
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] < 0) {
                bytes[i] += 256;
            }
        }
        // On a successful write the reply goes first, then a media scanner broadcast asks the
        // system to index the new file.
        if (FileIOUtils.writeBytesByNIO(file, bytes, false)) {
            disposable.success("已保存到相册");
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            activity.sendBroadcast(intent);
        } else {
            disposable.error(Constant.NATIVE_RESPONSE_ERROR, "保存照片失败");
        }
    }

    private void processExtraValue(@Nullable Map<String, Object> params, Disposable disposable) {
        // A missing key and an unknown key both answer success with an empty string, since
        // NativeDisposableImpl turns null data into "".
        Object key = params == null ? null : params.get("key");
        if (key == null) {
            disposable.success(null);
            return;
        }
        Object values = BCMallSDK.getInstance().getExtraData().get(key);
        disposable.success(values == null ? "" : values.toString());
    }

    private void processExtraData(Disposable disposable) {
        Map<String, Object> data = BCMallSDK.getInstance().getExtraData();
        // The whole shared map becomes one JSON object string; for example the key uid with the
        // string value 42 gives {"uid":"42"}.
        JSONObject jsonObject = new JSONObject(data);
        disposable.success(jsonObject.toString());
    }

    private void processWxpay(Map<String, Object> params, Disposable disposable) {
        // Only a null params map is rejected here; appid, partnerid, prepayid, noncestr, timestamp
        // and sign are each read with toString.
        if (params == null) {
            disposable.error(Constant.NATIVE_RESPONSE_ERROR, "缺少参数");
            return;
        }
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, null);
        msgApi.registerApp(params.get("appid").toString());
        PayReq request = new PayReq();
        // This tag is what BCMallSDK.dispatchByWx checks to claim the pay result.
        request.extData = Constant.WXPAY_EXTDATA;
        request.appId = params.get("appid").toString();
        request.partnerId = params.get("partnerid").toString();
        request.prepayId = params.get("prepayid").toString();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = params.get("noncestr").toString();
        request.timeStamp = params.get("timestamp").toString();
        request.sign = params.get("sign").toString();
        msgApi.sendReq(request);
        // No reply is sent here; the stored handle is answered later, when the pay result reaches
        // dispatchByWx.
        BCMallSDK.wxPayDisposable = disposable;
    }

    private void processAlipay(@Nullable Map<String, Object> params, Disposable disposable){
        Object param = params == null ? null : params.get("params");
        if (param == null) {
            disposable.error(Constant.NATIVE_RESPONSE_ERROR, "缺少参数");
            return;
        }
        Log.e(TAG, param.toString());
        // payV2 blocks until the pay flow ends, so it runs off the UI thread; the reply is posted
        // back to the UI thread, where the Flutter channel Result is answered.
        new Thread(() -> {
            final Object paramsValue = param;
            Map<String, String> result = new PayTask(activity).payV2(paramsValue.toString(), true);
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    Log.e(TAG, result.toString());
                    String status = result.get("resultStatus");
                    if (status != null) {
                        // Status 9000 answers success with no data; any other status is parsed as
                        // the error code with memo as the message, for example status 6001 gives
                        // error(6001, memo).
                        if ("9000".equals(status)) {
                            disposable.success(null);
                        } else {
                            disposable.error(Integer.parseInt(status), result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Only the save-image request resumes, and only when the first permission is granted. A denial
     * answers the parked call with an error.
     */
    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == SAVE_IMAGE_CODE && tempData != null && tempDisposable != null) {
            // The parked request is copied and cleared before replying, so a later result with the
            // same code finds nothing parked and does nothing.
            Object data = tempData;
            Disposable parked = tempDisposable;
            tempData = null;
            tempDisposable = null;
            // grantResults is empty when the permission request was cancelled
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveBase64(data.toString(), parked);
            } else {
                parked.error(Constant.NATIVE_RESPONSE_ERROR, "保存照片失败");
            }
        }
    }

    private boolean isGranted(String permission){
        // Below API 23 permissions are granted at install time, so they count as granted without a
        // check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
