/*
 * Base for xUtils HTTP requests that report back through IResult. A subclass fills the public
 * params in setParams; post() and get() call setParams first and then send. The constructor builds
 * the RequestParams from the URL, reads ModulInfoEntity for the context and keeps the IResult and
 * RequestCode that tag every callback. sendPost adds an encoded "base_string" when a user mobile
 * is stored and reads the JSON "rt" field to pick handleResult or handleFailure, with toasts or
 * EventBus HttpModuleCodeBean events for some error codes. sendGet passes bodies through
 * unchecked. Static helpers cover multipart upload and resumable download, and a private builder
 * makes an SSLContext from a certificate asset.
 */
package com.norraren.httpmodule.basenetwork;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.DES3;
import com.norraren.httpmodule.utils.EncryptUtil;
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
import javax.net.ssl.TrustManagerFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 自带加密参数的http请求
 */
public abstract class JingXiaoXiParentHttp {
    public static String TAG = "X3";

    /**
     * Public so subclasses can add their fields inside setParams before sendPost or sendGet runs.
     */
    public RequestParams params; // 请求参数

    private Context context;

    /**
     * Passed to every IResult call and compared in sendPost to choose which error path a response
     * takes.
     */
    private RequestCode mRequestCode;
    private IResult mIResult;
    private ModulInfoEntity mModulInfoEntity;

    Callback.Cancelable cancelable;
    private String message;
    private OnLinding linding;

    /**
     * Optional; when set, onLoading progress from sendPost is forwarded to it.
     */
    public void setLinding(OnLinding linding) {
        this.linding = linding;

    }

    public JingXiaoXiParentHttp(String url, IResult result, RequestCode callPos, Context context) {
        this.context = context;
        mRequestCode = callPos;
        params = new RequestParams(url);
        this.mModulInfoEntity = ModulInfoEntity.getInfoEntity(context);
        this.mIResult = result;
    }

    /**
     * Receives total and current byte counts; sendPost passes xUtils' isDownloading flag in the
     * isUploading slot.
     */
    public interface OnLinding {
        void onLodding(long total, long current, boolean isUploading);
    }

    /**
     * post 请求
     *
     * @return
     */
    public boolean sendPost() {
        try {
            // Only requests for a user with a stored mobile carry "base_string": the value from
            // UUidIphoneParameter is encoded with DES3 and then Base64.
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserMobile())) {
                params.addBodyParameter("base_string",
                        EncryptUtil.encryptBASE64(DES3.encode(UUidIphoneParameter.getJingxiaoxi_base_string())));
            }
            // Connect timeout in milliseconds, so 10000 is ten seconds.
            params.setConnectTimeout(10000);
            // The handle is kept so requestCancel can stop this request. sendPost and sendGet assign it.
            cancelable = x.http().post(params, new Callback.ProgressCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    Logger.d(mRequestCode + result);
                    // An empty or null body yields no IResult call at all, only the generic toast,
                    // and that toast is skipped for WALLET_TIXIAN.
                    if (!TextUtils.isEmpty(result)) {

                        try {
                            JSONObject obj = new JSONObject(result);
                            String rt = obj.optString("rt");
                            /*rt = 1 为请求成功*/
                            if ("1".equals(rt)) {
                                mIResult.handleResult(result, mRequestCode);
                            } else if ("0".equals(rt)) {/* rt = 0 为请求失败*/
                                // For Sendorder, WithDraw and share_callback, a failed response is
                                // still delivered through handleResult with the full body, and the
                                // caller reads the error itself.
                                if (RequestCode.Sendorder.equals(mRequestCode)) {
                                    mIResult.handleResult(result, mRequestCode);
                                } else if (RequestCode.WithDraw.equals(mRequestCode)) {
                                    mIResult.handleResult(result, mRequestCode);
                                } else if (RequestCode.share_callback.equals(mRequestCode)) {
                                    mIResult.handleResult(result, mRequestCode);
                                } else {
                                    String code = obj.optString("error");
                                    // These two codes get the whole body through handleFailure and
                                    // return before any toast or event.
                                    if (mRequestCode == RequestCode.ACTION_VIDEO_ORDER || RequestCode.USER_RECHRGE_GETPHONE_ADDRESS.equals(mRequestCode)) {
                                        mIResult.handleFailure(result, mRequestCode);
                                        return;
                                    }

                                    // Every other request gets only the "error" value, and it gets
                                    // it before "message" is read below, so the toast and event
                                    // steps cannot change what the callback received.
                                    mIResult.handleFailure(code, mRequestCode);

                                    // message is a field, not a local, so a value read from an
                                    // earlier response stays set when a later "data" object has no
                                    // "message". The contains test runs on the whole serialized
                                    // object, and optString then gives "" if the text matched only
                                    // inside a value.
                                    JSONObject jsobj = obj.optJSONObject("data");
                                    if (jsobj != null) {
                                        if (jsobj.toString().contains("message")) {
                                            message = jsobj.optString("message");
                                        }

                                    }

                                    // With an empty error code, nothing follows the handleFailure
                                    // call.
                                    if (!TextUtils.isEmpty(code)) {
                                        // "10000" and "100000" cancel this request and post a bean
                                        // with that code and the stored message over EventBus,
                                        // except for PUBLIC_SET_TOKEN, which gets no event.
                                        if ("10000".equals(code) || "100000".equals(code)) {

                                            if (!RequestCode.PUBLIC_SET_TOKEN.equals(mRequestCode)) {
                                                requestCancel();
                                                HttpModuleCodeBean bean = new HttpModuleCodeBean();
                                                bean.setCode(code);
                                                bean.setMessage(message);
                                                EventBus.getDefault().post(bean);
                                            }

                                        } else {

                                            if (!TextUtils.isEmpty(message)) {
                                                // WALLET_TIXIAN turns any message into an EventBus
                                                // bean with code "10001" instead of a toast; every
                                                // other request, TALK_COMPLAINT included, toasts the
                                                // message.
                                                if (RequestCode.WALLET_TIXIAN.equals(mRequestCode)) {
                                                    HttpModuleCodeBean bean = new HttpModuleCodeBean();
                                                    bean.setCode("10001");
                                                    bean.setMessage(message);
                                                    EventBus.getDefault().post(bean);


                                                } else if (mRequestCode == RequestCode.TALK_COMPLAINT) {
                                                    ToastsMessage(context, message);
                                                } else {
                                                    ToastsMessage(context, message);
                                                }
                                            } else {
                                                // Without a message the generic toast appears unless
                                                // the code is "1002" or the request is WALLET_TIXIAN
                                                // or adert_image_data. For example, code "500" on
                                                // any other request shows it.
                                                if (!TextUtils.equals(code, "1002") && !(RequestCode.WALLET_TIXIAN.equals(mRequestCode))
                                                        && !(RequestCode.adert_image_data.equals(mRequestCode))) {
                                                    ToastsMessage(context, "网速太慢，请求不到哦~");
                                                }
                                            }

                                        }
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON is only printed; no IResult method is
                            // called.
                            e.printStackTrace();
                        }

                    } else {
                        if (!RequestCode.WALLET_TIXIAN.equals(mRequestCode)) {
                            ToastsMessage(context, "网速太慢，请求不到哦~");
                        }
                    }


                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Both branches report ex.getMessage() to handleFailure, since an
                    // HttpException message is read the same way; only the log tag text matches
                    // too.
                    if (ex instanceof HttpException) { // 网络错误
                        HttpException httpEx = (HttpException) ex;
                        String msg = httpEx.getMessage();
                        mIResult.handleFailure(msg, mRequestCode);
                        Logger.e(ex, mRequestCode + ":" + msg);
                    } else { // 其他错误
                        mIResult.handleFailure(ex.getMessage(), mRequestCode);
                        Logger.e(ex, mRequestCode + ":" + ex.getMessage());
                    }

                    // The toast comes after handleFailure and is left out for WALLET_TIXIAN,
                    // adert_image_data and IsRealNmae.
                    if (!RequestCode.WALLET_TIXIAN.equals(mRequestCode) && !(RequestCode.adert_image_data.equals(mRequestCode)) && !(RequestCode.IsRealNmae.equals(mRequestCode))) {
                        ToastsMessage(context, "网速太慢，请求不到哦~");
                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onWaiting() {
                }

                @Override
                public void onStarted() {
                }


                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    if (linding != null) {
                        linding.onLodding(total, current, isDownloading);


                    }
                }
            });
        } catch (Exception e) {
            // An exception while building or sending the request is only printed, and no callback
            // fires.
            e.printStackTrace();
        }
        // The result is false on every path; the outcome reaches callers only through mIResult.
        return false;
    }

    /**
     * Uses the context from the constructor, so that context must still allow showing a Toast when
     * the response arrives.
     */
    private void ToastsMessage(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 取消网络请求
     */
    public void requestCancel() {
        // Requires a prior sendPost or sendGet. Without it, cancelable is null and this throws
        // NullPointerException.
        if (!cancelable.isCancelled()) {
            cancelable.cancel();
        }

    }

    /**
     * get 請求
     */
    public void sendGet() {
        // Unlike sendPost, this adds no "base_string", sets no timeout and does not inspect "rt".
        cancelable = x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.d(mRequestCode + result);
                // Any body, empty or with "rt" 0, is handed to handleResult as is.
                mIResult.handleResult(result, mRequestCode);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (ex instanceof HttpException) { // 网络错误
                    HttpException httpEx = (HttpException) ex;
                    int responseCode = httpEx.getCode();
                    String responseMsg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                }
                // Every error shows the generic toast before handleFailure gets the exception
                // message.
                Logger.e(ex, mRequestCode + ":" + ex.getMessage());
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
     * 设置请求参数
     */
    public abstract void setParams();

    /**
     * setParams has to run before the send, because the request is built from params at send time.
     */
    public void post() {
        setParams();
        sendPost();
    }

    public void get() {
        setParams();
        sendGet();

    }

    /**
     * 提交多张照片
     *
     * @param url        图片上传地址
     * @param parameters 上传的参数
     * @param callback   网络监听
     * @param <T>
     */
    public static <T> Callback.Cancelable UpLoadFile(String url, Map<String, Object> parameters, Callback.CommonCallback<T> callback) {

        // A null map gives a request with no parameters. The handle is returned to the caller and
        // is not stored in any instance's cancelable, so requestCancel cannot stop it.
        RequestParams params = new RequestParams(url);
        if (parameters != null) {
            for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                params.addParameter(entry.getKey(), entry.getValue());
            }
        }
        params.setMultipart(true);
        return x.http().post(params, callback);

    }

    /**
     * 文件下载
     */
    public static <T> Callback.Cancelable DownLoadFile(String url, String SavePath, Callback.CommonCallback<T> callback) {
        RequestParams params = new RequestParams(url);
        params.setAutoResume(true);// 断点续连
        // The file is written to SavePath; together with auto resume, an existing partial file
        // there can be continued.
        params.setSaveFilePath(SavePath);

        return x.http().get(params, callback);

    }
    /**
     * 获取ssl证书
     */
    private static SSLContext s_sSLContext;
    private SSLContext sslContext;
    /**
     * Builds a TLS context whose trust store holds only the certificate read from the app's
     * assets. It stores the context in s_sSLContext on each call and returns it, or returns null
     * if any step throws.
     */
    private static SSLContext getSSLContext(Context context)
    {
        try
        {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            InputStream is = context.getAssets().open("213979906330810.pem");
            Certificate ca;
            try {
                // The finally block closes the asset stream even when parsing the certificate
                // fails.
                ca = cf.generateCertificate(is);
            } finally {
                is.close();
            }

            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // load(null, null) sets up an empty store; setCertificateEntry cannot be used on a
            // store that has not been loaded.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("trust", ca);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            s_sSLContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; only the trust managers
            // from the one-entry store are used.
            s_sSLContext.init(null, tmf.getTrustManagers(), new SecureRandom());

            return s_sSLContext;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return null;
    }

}
