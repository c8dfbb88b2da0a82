/*
 * Base class for form-style HTTP calls made through xUtils: a subclass fills the shared params in
 * setParams, then post() or get() sends them and hands the reply to an IResult, tagged with the
 * RequestCode given at construction. For POST, sendPost first appends session and device fields,
 * each passed through DES3.encode and then EncryptUtil.encryptBASE64. It then reads the JSON rt
 * and error fields to choose between handleResult, handleFailure, toasts, EventBus events and
 * cancelling. The params, cancelable and message fields belong to one request object and are
 * shared across its callbacks. Static helpers cover multipart upload, resumable download and
 * building a TLS context from a certificate in the app assets.
 */
package com.norraren.httpmodule.basenetwork;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.DES3;
import com.norraren.httpmodule.utils.EncryptUtil;
import com.norraren.httpmodule.utils.HttpDataUtils;
import com.norraren.httpmodule.utils.HttpModuleCodeBean;
import com.norraren.httpmodule.utils.ModulInfoEntity;
import com.norraren.httpmodule.utils.UUidIphoneParameter;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public abstract class StoreParentHttp {
    public static String TAG = "X3";
    /**
     * Public so that subclasses can add their own fields in setParams; sendPost and sendGet send
     * whatever it holds.
     */
    public RequestParams params;
    private Context context;
    private RequestCode mRequestCode;
    private IResult mIResult;
    private OnLinding linding;
    /**
     * Handle of the last request started by sendPost or sendGet; requestCancel works on it, so it
     * must be set by a send before a cancel.
     */
    Callback.Cancelable cancelable;

    /**
     * Filled and returned by getSSLContext; a new context replaces the old one on each call.
     */
    private static SSLContext s_sSLContext;
    private SSLContext sslContext;
    private ModulInfoEntity mModulInfoEntity;
    /**
     * Text taken from the data.message of a failed POST reply. Because it is an instance field, a
     * reply whose data has no message keeps the value from an earlier reply of this same object.
     */
    private String message;

    /**
     * The pathname becomes the request URL. The ModulInfoEntity is fetched once here, and its
     * token and mobile getters are read at each send.
     */
    public StoreParentHttp(String pathname, IResult iResult, RequestCode requestCode, Context context) {
        this.context = context;
        this.mRequestCode = requestCode;
        params = new RequestParams(pathname);
        mModulInfoEntity = ModulInfoEntity.getInfoEntity(context);
        mIResult = iResult;

    }

    /**
     * Optional; when set, it receives POST progress from onLoading. GET requests never report to
     * it.
     */
    public void setLinding(OnLinding linding) {
        this.linding = linding;
    }

    /**
     * Called by post() and get() just before sending, so anything added here goes into the body
     * ahead of the common fields from sendPost.
     */
    public abstract void setParams();

    /**
     * The return value is false on every path, so callers learn the outcome only through IResult,
     * toasts or EventBus. Any exception while building or starting the request is printed and
     * swallowed.
     */
    public boolean sendPost() {
        try {
            // The fans token is added only when non-empty, so a session without a token sends no
            // fans_token field at all.
            if (!TextUtils.isEmpty(this.mModulInfoEntity.getFansToken())) {
                params.addBodyParameter("fans_token", this.mModulInfoEntity.getFansToken());
            }
            if (!TextUtils.isEmpty(this.mModulInfoEntity.getUserMobile())) {
                // The plain text is the mobile, a bar and the time in whole seconds: with
                // currentTimeMillis 12345678 it is mobile|12345, and only then is it passed
                // through DES3.encode and encryptBASE64.
                params.addBodyParameter("store_user_mobile", EncryptUtil.encryptBASE64(DES3.encode(this.mModulInfoEntity.getUserMobile() + "|" + System.currentTimeMillis() / 1000)));
            }
            params.addBodyParameter("os_type", EncryptUtil.encryptBASE64(DES3.encode("1")));
            params.addBodyParameter("store_from_key", EncryptUtil.encryptBASE64(DES3.encode(UUidIphoneParameter.getStore_from_key())));
            params.addBodyParameter("os_version", EncryptUtil.encryptBASE64(DES3.encode(HttpDataUtils.getVersionCode(context) + "")));
            params.addBodyParameter("store_location_string", EncryptUtil.encryptBASE64(DES3.encode(UUidIphoneParameter.getStore_location_string())));
            // The three device fields go as a group: if any one of uuid, fans base string or phone
            // parameter is empty, none of the three is sent.
            if (!TextUtils.isEmpty(UUidIphoneParameter.getUuidString()) && !TextUtils.isEmpty(UUidIphoneParameter.getFans_base_string()) && !TextUtils.isEmpty(UUidIphoneParameter.getIphone_parameter())) {
                params.addBodyParameter("fans_base_string", EncryptUtil.encryptBASE64(DES3.encode(UUidIphoneParameter.getFans_base_string())));
                params.addBodyParameter("iphone_base_parameter", EncryptUtil.encryptBASE64(DES3.encode(UUidIphoneParameter.getIphone_parameter())));
                params.addBodyParameter("phone_id", EncryptUtil.encryptBASE64(DES3.encode(UUidIphoneParameter.getUuidString())));
            }
            if (!TextUtils.isEmpty(UUidIphoneParameter.getOcean_base_string())) {
                params.addBodyParameter("ocean_base_string", EncryptUtil.encryptBASE64(DES3.encode(UUidIphoneParameter.getOcean_base_string())));
            }
            // Connect timeout in milliseconds, here 10 seconds; past it the request ends in
            // onError.
            params.setConnectTimeout(10000);

            cancelable = x.http().post(params, new Callback.ProgressCallback<String>() {
                @Override
                public void onWaiting() {

                }

                @Override
                public void onStarted() {

                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    // Progress is forwarded only when a listener was set with setLinding.
                    if (linding != null) {
                        linding.onLodding(total, current, isDownloading);
                    }
                }

                @Override
                public void onSuccess(String result) {
                    // Logs the request code and the raw body together, before any parsing.
                    Logger.d(String.valueOf(mRequestCode) + result);
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                            String rt = jsonObject.optString("rt");
                            // A missing rt reads as an empty string, so only rt 1 or rt 0 leads
                            // anywhere; any other value ends the callback with no IResult call.
                            if ("1".equals(rt)) {
                                mIResult.handleResult(result, mRequestCode);
                            } else if ("0".equals(rt)) {
                                // For these five codes a rt 0 reply is still passed to
                                // handleResult with the whole body, so their callers decide what a
                                // failure means.
                                if (!RequestCode.Sendorder.equals(mRequestCode) && !RequestCode.WithDraw.equals(mRequestCode) && !RequestCode.share_callback.equals(mRequestCode) && mRequestCode != RequestCode.STORE_GOODS_PAY_CODE && mRequestCode != RequestCode.ANTHERORDER_REBUILDCART) {
                                    String error = jsonObject.optString("error");
                                    // These two codes get the whole body in handleFailure rather
                                    // than only the error text, and skip the toasts and events
                                    // below.
                                    if (mRequestCode == RequestCode.ACTION_VIDEO_ORDER || RequestCode.USER_RECHRGE_GETPHONE_ADDRESS.equals(mRequestCode)) {
                                        mIResult.handleFailure(result, mRequestCode);
                                    } else {
                                        // handleFailure runs before any error-code checks, so the
                                        // codes that return early below have already reported to
                                        // the caller.
                                        mIResult.handleFailure(error, mRequestCode);
                                        org.json.JSONObject dataObj = jsonObject.optJSONObject("data");
                                        if (dataObj != null) {
                                            String string = dataObj.toString();
                                            // The check looks for the word anywhere in the
                                            // serialized data; optString then reads the top-level
                                            // message key and yields an empty string if only a
                                            // nested key matched.
                                            if (string.contains("message")) {
                                                message = dataObj.optString("message");
                                            }
                                        }

                                        if (!TextUtils.isEmpty(error)) {
                                            // Both 10000 and 100000 are treated as the same case:
                                            // the request is cancelled and a HttpModuleCodeBean
                                            // carrying the error code and message is posted on the
                                            // default EventBus for listeners outside this class.
                                            if ("10000".equals(error) || "100000".equals(error)) {
                                                // The PUBLIC_SET_TOKEN request is kept out of this
                                                // branch, so it never raises the token event.
                                                if (!RequestCode.PUBLIC_SET_TOKEN.equals(mRequestCode)) {
                                                    requestCancel();
                                                    HttpModuleCodeBean tokenExpen = new HttpModuleCodeBean();
                                                    tokenExpen.setCode(error);
                                                    tokenExpen.setMessage(message);
                                                    EventBus.getDefault().post(tokenExpen);
                                                }
                                            } else {
                                                // Errors 1919 and 1099 end here without a toast,
                                                // after handleFailure has already run.
                                                if (TextUtils.equals("1919", error)) {
                                                    return;
                                                }

                                                if (TextUtils.equals("1099", error)) {
                                                    return;
                                                }

                                                if (!TextUtils.equals(error, "10055")) {
                                                    if (!TextUtils.isEmpty(message)) {
                                                        // For WALLET_TIXIAN the message goes out as an
                                                        // EventBus bean with the code fixed to 10001 instead
                                                        // of the server's error code, and no toast is shown.
                                                        if (RequestCode.WALLET_TIXIAN.equals(mRequestCode)) {
                                                            HttpModuleCodeBean hotelOrder = new HttpModuleCodeBean();
                                                            hotelOrder.setCode("10001");
                                                            hotelOrder.setMessage(message);
                                                            EventBus.getDefault().post(hotelOrder);
                                                        } else if (RequestCode.TALK_COMPLAINT == mRequestCode) {//投诉进行提示
                                                            ToastsMessage(context, message);
                                                        } else if (RequestCode.STORE_GOODS_LIST_CODE == mRequestCode) {
                                                            // For the goods list the message is not shown; the
                                                            // request is only cancelled.
                                                            requestCancel();
                                                        } else
                                                            ToastsMessage(context, message);
                                                    } else {
                                                        // With no message the fixed slow-network toast is
                                                        // shown, except for WALLET_TIXIAN and
                                                        // adert_image_data, which stay silent.
                                                        if (!RequestCode.WALLET_TIXIAN.equals(mRequestCode) && !RequestCode.adert_image_data.equals(mRequestCode)) {
                                                            ToastsMessage(context, "网速太慢，请求不到哦~");
                                                        }
                                                    }
                                                }
                                            }
                                            if (TextUtils.equals(error, "10055")) {
                                                try {
                                                    org.json.JSONObject hotelObject = new org.json.JSONObject(result);
                                                    String hotelrt = hotelObject.optInt("rt") + "";
                                                    if (TextUtils.equals("0", hotelrt)) {
                                                        if (TextUtils.equals("10055", hotelObject.optString("error"))) {
                                                            org.json.JSONObject hotelJSONObject = hotelObject.optJSONObject("data");
                                                            int res_code = hotelJSONObject.optInt("res_code");
                                                            String message = hotelJSONObject.optString("message");
                                                            if (res_code == 4) {
                                                                if (TextUtils.isEmpty(message)) {
                                                                    if (TextUtils.equals(message, "1")) {
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    mIResult.handleResult(result, mRequestCode);
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // An empty body calls neither handleResult nor handleFailure; only the
                        // toast is shown, and not at all for WALLET_TIXIAN.
                        if (!RequestCode.WALLET_TIXIAN.equals(mRequestCode)) {
                            ToastsMessage(context, "网速太慢，请求不到哦~");
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Both branches pass the exception message to handleFailure and log it with
                    // the request code; they differ only by the cast.
                    if (ex instanceof HttpException) {
                        String message = ((HttpException) ex).getMessage();
                        mIResult.handleFailure(message, mRequestCode);
                        Logger.e(ex, String.valueOf(mRequestCode) + ":" + message);
                    } else {
                        mIResult.handleFailure(ex.getMessage(), mRequestCode);
                        Logger.e(ex, String.valueOf(mRequestCode) + ":" + ex.getMessage());
                    }

                    // The slow-network toast follows every POST error except for these three
                    // codes; handleFailure has been called either way.
                    if (!RequestCode.WALLET_TIXIAN.equals(mRequestCode) && !RequestCode.adert_image_data.equals(mRequestCode) && !RequestCode.IsRealNmae.equals(mRequestCode)) {

                        ToastsMessage(context, "网速太慢，请求不到哦~");
                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Shows a short toast on the given context; every toast in this class goes through here.
     */
    private void ToastsMessage(Context context, String meg) {
        Toast.makeText(context, meg, Toast.LENGTH_SHORT).show();
    }

    public void requestCancel() {
        // Skips the call if the request is already cancelled, so calling it twice is harmless.
        if (!cancelable.isCancelled()) {
            cancelable.cancel();
        }
    }

    /**
     * Unlike sendPost, no common fields are added and no rt check is made: any body, even an empty
     * one, goes straight to handleResult.
     */
    public void sendGet() {

        cancelable = x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d(String.valueOf(mRequestCode) + result);

                mIResult.handleResult(result, mRequestCode);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (ex instanceof HttpException) { // 网络错误
                    HttpException httpException = (HttpException) ex;
                    int code = httpException.getCode();   // 获取错误码
                    String message = httpException.getMessage();   // 获取错误消息
                    String result = httpException.getResult();     // 获取返回的异常内部数据
                }
                Logger.e(ex, String.valueOf(mRequestCode) + ":" + ex.getMessage());
                // Every GET error shows the slow-network toast, with no request code excluded, and
                // then reports the exception message.
                ToastsMessage(context, "网速太慢，请求不到哦~");
                mIResult.handleFailure(ex.getMessage(), mRequestCode);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 以post形式发送请求
     */
    public void post() {
        // setParams must run first so the subclass fields are in params before sendPost appends
        // the common ones.
        setParams();
        sendPost();
    }

    /**
     * 以get形式发送请求
     */
    public void get() {
        // Same order as post(): the subclass fills params, then sendGet sends them unchanged.
        setParams();
        sendGet();
    }

    /**
     * 文件上传
     */
    public static <T> Callback.Cancelable UpLoadFile(String url, Map<String, Object> params, Callback.CommonCallback<T> callback) {
        // Static, so it uses none of the instance state: no common fields, no IResult and no rt
        // parsing; the callback gets the raw result.
        RequestParams request = new RequestParams(url);

        // A null map sends the request with no parameters.
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                request.addParameter(entry.getKey(), entry.getValue());
            }

        }
        // Multipart form encoding, so entries whose values are files can go in the same body as
        // plain fields.
        request.setMultipart(true);
        Callback.Cancelable post = x.http().post(request, callback);
        return post;
    }


    /**
     * 文件下载
     */
    public static <T> Callback.Cancelable DownLoadFile(String url, String savepath, Callback.CommonCallback<T> callback) {
        RequestParams request = new RequestParams(url);
        // With auto-resume on, xUtils can continue a partly saved file at savepath instead of
        // starting over; the callback gets the raw result.
        request.setAutoResume(true);
        request.setSaveFilePath(savepath);

        Callback.Cancelable cancelable = x.http().get(request, callback);
        return cancelable;
    }

    private static SSLContext getSSLContext(Context context) {
        try {

            // Builds a TLS context whose only trusted certificate is the PEM read from the app
            // assets; any failure is printed and gives null.
            CertificateFactory cerFactory = CertificateFactory.getInstance("X.509");
            InputStream caInput = context.getAssets().open("213979906330810.pem");
            Certificate ca;
            try {
                ca = cerFactory.generateCertificate(caInput);

            } finally {
                // The asset stream is closed in finally, so it is released even if certificate
                // parsing throws.
                caInput.close();
            }
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // A KeyStore must be loaded before entries can be set; loading with null input creates
            // an empty store, so the bundled certificate is its only entry.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("trust", ca);

            String tmfAlgorithms = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithms);
            // The trust managers built from this store trust only chains that end at that
            // certificate.
            tmf.init(keyStore);

            s_sSLContext = SSLContext.getInstance("TLS");
            TrustManager[] trustManagers = tmf.getTrustManagers();
            // No key managers are given, so this context presents no client certificate.
            s_sSLContext.init(null, trustManagers, new SecureRandom());
            return s_sSLContext;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Progress listener for POST uploads, called with the total and current byte counts and
     * whether the transfer is a download.
     */
    public interface OnLinding {
        void onLodding(long total, long current, boolean isDownloading);
    }
}
