/*
 * Base class for HTTP requests built on xUtils: a subclass passes a URL, an IResult listener and a
 * RequestCode to the constructor, fills params in setParams, and calls post() or get() to send.
 * sendPost adds account and device fields, each passed through DES3.encode and then
 * EncryptUtil.encryptBASE64, posts asynchronously, and reads the reply's "rt" field to choose
 * handleResult or handleFailure. Some request codes get special routing, a toast, or an
 * HttpModuleCodeBean posted on EventBus. The handle of the latest send is kept so requestCancel
 * can stop it, and static helpers build upload, download and single-certificate TLS setups.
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
import javax.net.ssl.TrustManagerFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public abstract class ParentHttp {
    private SSLContext sslContext;
    private IResult mIResult;
    private Context context;
    /**
     * Created in the constructor from the URL; setParams and sendPost both add to it, so subclass
     * fields and the common fields go out in the same request.
     */
    public RequestParams params;
    private RequestCode mRequestCode;
    private ModulInfoEntity mModulInfoEntity;
    /**
     * Handle of the most recent sendPost or sendGet; each send overwrites it, so requestCancel
     * only reaches the latest request.
     */
    Callback.Cancelable cancelable;
    public static String TAG = "X3";
    /**
     * Set from data.message of a failing post reply and only overwritten when a later reply's data
     * contains "message", so a value can carry over between replies.
     */
    private String message;
    private static SSLContext s_sSLContext;
    /**
     * Optional progress listener; only sendPost forwards loading progress to it.
     */
    private OnLinding linding;

    public void setLinding(OnLinding linding) {
        this.linding = linding;
    }

    public interface OnLinding {
        void onLodding(long total, long current, boolean isDownloading);
    }

    /**
     * Only stores state and builds params from the URL; nothing is sent until post() or get().
     */
    public ParentHttp(String url, IResult result, RequestCode requestCode, Context context) {
        this.context = context;
        mRequestCode = requestCode;
        params = new RequestParams(url);
        mModulInfoEntity = ModulInfoEntity.getInfoEntity(context);
        mIResult = result;
    }

    /**
     * The outcome reaches mIResult later on the xUtils callback; the returned value is false on
     * every path, and an exception while building or queuing the request is printed and not
     * rethrown.
     */
    public boolean sendPost() {
        try {
            // 用户token
            if (!TextUtils.isEmpty(mModulInfoEntity.getFansToken())) {
                params.addBodyParameter("fans_token", mModulInfoEntity.getFansToken());
            }
            // The mobile is joined with the current time in whole seconds before encoding, e.g.
            // mobile M at 5000 ms becomes "M|5".
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserMobile())) {
                String mobile = DES3.encode(mModulInfoEntity.getUserMobile() + "|" + System.currentTimeMillis() / 1000);
                params.addBodyParameter("store_user_mobile", EncryptUtil.encryptBASE64(mobile));
            }
            // os_type is always the encoded "1"; the fields below use the same DES3 then Base64
            // chain.
            String platform = DES3.encode("1");
            params.addBodyParameter("os_type", EncryptUtil.encryptBASE64(platform));
            params.addBodyParameter("store_from_key", EncryptUtil.encryptBASE64(DES3.encode(UUidIphoneParameter.getStore_from_key())));
            params.addBodyParameter("os_version", EncryptUtil.encryptBASE64(DES3.encode(HttpDataUtils.getVersionCode(context) + "")));
            params.addBodyParameter("store_location_string", EncryptUtil.encryptBASE64(DES3.encode(UUidIphoneParameter.getStore_location_string())));
            // The three device fields go out together, only when all three are non-empty; if any
            // one is empty, none of them is added.
            if (!TextUtils.isEmpty(UUidIphoneParameter.getUuidString()) && !TextUtils.isEmpty(UUidIphoneParameter.getFans_base_string()) && !TextUtils.isEmpty(UUidIphoneParameter.getIphone_parameter())) {
                params.addBodyParameter("fans_base_string", EncryptUtil.encryptBASE64(DES3.encode(UUidIphoneParameter.getFans_base_string())));
                params.addBodyParameter("iphone_base_parameter", EncryptUtil.encryptBASE64(DES3.encode(UUidIphoneParameter.getIphone_parameter())));
                String uuid = DES3.encode(UUidIphoneParameter.getUuidString());
                params.addBodyParameter("phone_id", EncryptUtil.encryptBASE64(uuid));
            }
            if (!TextUtils.isEmpty(UUidIphoneParameter.getOcean_base_string())) {
                params.addBodyParameter("ocean_base_string", EncryptUtil.encryptBASE64(DES3.encode(UUidIphoneParameter.getOcean_base_string())));
            }
            // Connection timeout of 10000 ms.
            params.setConnectTimeout(10000);
            cancelable = x.http().post(params, new Callback.ProgressCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    Logger.d(mRequestCode + s);
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // rt "1" is success and "0" goes through failure routing; any other
                            // value, or a missing rt (optString gives ""), reaches neither
                            // handleResult nor handleFailure.
                            String rt = jsonObject.optString("rt");
                            if ("1".equals(rt)) {
                                mIResult.handleResult(s, mRequestCode);
                            } else if ("0".equals(rt)) {
                                // These codes receive the full reply through handleResult even
                                // when rt is "0", and skip all error handling.
                                if (RequestCode.Sendorder.equals(mRequestCode) || RequestCode.WithDraw.equals(mRequestCode) || RequestCode.share_callback.equals(mRequestCode)) {
                                    mIResult.handleResult(s, mRequestCode);
                                    return;
                                }
                                String error = jsonObject.optString("error");
                                // These two codes get the whole reply as failure text and stop
                                // here; other codes get only the error field and continue to the
                                // message and error checks.
                                if (mRequestCode == RequestCode.ACTION_VIDEO_ORDER || RequestCode.USER_RECHRGE_GETPHONE_ADDRESS.equals(mRequestCode)) {
                                    mIResult.handleFailure(s, mRequestCode);
                                    return;
                                } else {
                                    mIResult.handleFailure(error, mRequestCode);
                                }
                                JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                                // The check runs on the data object's JSON text, so the key
                                // "message" appearing anywhere inside it, even nested, passes.
                                if (jsonObject1 != null && jsonObject1.toString().contains("message")) {
                                    message = jsonObject1.optString("message");
                                }
                                if (!TextUtils.isEmpty(error)) {
                                    // Error "10000" or "100000" cancels this request and posts an
                                    // HttpModuleCodeBean with that code and the message on
                                    // EventBus, except for PUBLIC_SET_TOKEN, which does nothing
                                    // more.
                                    if ("10000".equals(error) || "100000".equals(error)) {
                                        if (RequestCode.PUBLIC_SET_TOKEN.equals(mRequestCode)) {//设置token
                                        } else {
                                            requestCancel();
                                            HttpModuleCodeBean codeBean = new HttpModuleCodeBean();
                                            codeBean.setCode(error);
                                            codeBean.setMessage(message);
                                            EventBus.getDefault().post(codeBean);
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(message)) {
                                            // For WALLET_TIXIAN a server message is posted on
                                            // EventBus with code "10001" instead of being shown as
                                            // a toast.
                                            if (RequestCode.WALLET_TIXIAN.equals(mRequestCode)) {
                                                HttpModuleCodeBean codeBean = new HttpModuleCodeBean();
                                                codeBean.setCode("10001");
                                                codeBean.setMessage(message);
                                                EventBus.getDefault().post(codeBean);
                                                return;
                                            }

                                            if (mRequestCode == RequestCode.TALK_COMPLAINT) {
                                                ToastsMessage(context, message);
                                            } else {
                                                ToastsMessage(context, message);
                                            }
                                        } else {

                                            // With no message, error "1002" and the WALLET_TIXIAN
                                            // and adert_image_data codes stay silent; every other
                                            // case shows the slow-network toast.
                                            if (TextUtils.equals(error, "1002")) {
                                            } else if (RequestCode.WALLET_TIXIAN.equals(mRequestCode) || RequestCode.adert_image_data.equals(mRequestCode)) {
                                            } else {
                                                ToastsMessage(context, "网速太慢，请求不到哦~");
                                            }
                                        }
                                    }

                                }

                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON is only printed; neither listener
                            // method is called.
                            e.printStackTrace();
                        }

                    } else {
                        // An empty body reaches no listener method; it only shows the toast, and
                        // only when the code is not WALLET_TIXIAN.
                        if (!RequestCode.WALLET_TIXIAN.equals(mRequestCode)) {
                            ToastsMessage(context, "网速太慢，请求不到哦~");

                        }
                    }
                }

                @Override
                public void onError(Throwable e, boolean b) {
                    // Both branches pass the exception message to handleFailure and log it with
                    // the request code.
                    if (e instanceof HttpException) { // 网络错误
                        HttpException httpEx = (HttpException) e;
                        String responseMsg = httpEx.getMessage();
                        mIResult.handleFailure(responseMsg, mRequestCode);
                        Logger.e(e, mRequestCode + ":" + responseMsg);
                    } else { // 其他错误
                        mIResult.handleFailure(e.getMessage(), mRequestCode);
                        Logger.e(e, mRequestCode + ":" + e.getMessage());

                    }
                    // These three codes fail without a toast; every other code also shows the
                    // slow-network toast.
                    if (RequestCode.WALLET_TIXIAN.equals(mRequestCode) || RequestCode.adert_image_data.equals(mRequestCode) || RequestCode.IsRealNmae.equals(mRequestCode))
                        return;
                    ToastsMessage(context, "网速太慢，请求不到哦~");
                }

                @Override
                public void onCancelled(Callback.CancelledException e) {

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
                public void onLoading(long l, long l1, boolean b) {
                    // l, l1 and b are xUtils' total, current and isDownloading, passed in
                    // OnLinding's order.
                    if (linding != null) {
                        linding.onLodding(l, l1, b);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Shows a short toast through the given context.
     */
    private void ToastsMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 取消请求
     */

    public void requestCancel() {
        // A null handle (nothing sent yet) or one already cancelled is left alone, so repeated
        // calls do nothing more.
        if (cancelable != null && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
    }

    /**
     * 发送get请求
     */
    public void sendGet() {
        // Unlike sendPost, adds no account or device fields and does not read rt: every non-error
        // reply body goes to handleResult.
        cancelable = x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d(mRequestCode + result);
                mIResult.handleResult(result, mRequestCode);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Either kind of error shows the slow-network toast, then reaches handleFailure
                // with the exception message.
                if (ex instanceof HttpException) { // 网络错误
                    HttpException httpEx = (HttpException) ex;
                    int responseCode = httpEx.getCode();
                    String responseMsg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                    Logger.e(ex, mRequestCode + ":" + ex.getMessage());
                    ToastsMessage(context, "网速太慢，请求不到哦~");

                } else { // 其他错误
                    Logger.e(ex, mRequestCode + ":" + ex.getMessage());
                    ToastsMessage(context, "网速太慢，请求不到哦~");
                }
                mIResult.handleFailure(ex.getMessage(), mRequestCode);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 设置请求需要携带的参数
     */
    public abstract void setParams();

    /**
     * 以post的方式进行请求
     */
    public void post() {
        // setParams must run before sendPost so the subclass fields are in params when the request
        // is queued.
        setParams();
        sendPost();
    }


    /**
     * 以get的方式进行请求
     */
    public void get() {
        setParams();
        sendGet();
    }


    /**
     * Each map entry becomes a parameter of a new multipart request, and a null map sends one with
     * none; no instance state or common fields are involved.
     */
    public static <T> Callback.Cancelable UpLoadFile(String url, Map<String, Object> params, Callback.CommonCallback<T> callback) {
        RequestParams requestParams = new RequestParams(url);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                requestParams.addParameter(entry.getKey(), entry.getValue());
            }
        }
        requestParams.setMultipart(true);
        return x.http().post(requestParams, callback);
    }

    /* 下载文件
     */
    public static <T> Callback.Cancelable DownLoadFile(String url, String savePath, Callback.CommonCallback<T> callback) {
        // The returned handle belongs to the caller and is not stored in cancelable, so
        // requestCancel cannot stop this download.
        RequestParams requestParams = new RequestParams(url);
        requestParams.setAutoResume(true); // 支持断点下载
        requestParams.setSaveFilePath(savePath); // 文件保存路径
        Callback.Cancelable cancelable = x.http().get(requestParams, callback);
        return cancelable;
    }

    /**
     * Builds a KeyStore holding only the certificate read from the app assets under alias "trust",
     * so trust managers built from it accept only chains ending at that certificate. The result is
     * also stored in s_sSLContext, and null is returned if any step throws.
     */
    private static SSLContext getSSLContext(Context context) {

        try {
            CertificateFactory certificateFactory = CertificateFactory
                    .getInstance("X.509");
            InputStream is;
            is = context.getAssets().open("213979906330810.pem");// 读取server证书
            Certificate ca;
            try {
                ca = certificateFactory.generateCertificate(is);
            } finally {
                // Closing in finally releases the asset stream even when certificate parsing
                // fails.
                is.close();
            }
            // 创建一个默认的KeyStore
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store, which must happen before an entry can be
            // added.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("trust", ca);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            s_sSLContext = SSLContext.getInstance("TLS");
            s_sSLContext.init(null, trustManagerFactory.getTrustManagers(),
                    new SecureRandom());
            return s_sSLContext;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

}
