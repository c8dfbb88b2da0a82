/*
 * Uploads images to an OSS bucket asynchronously, either from a local file path or from an
 * in-memory Bitmap compressed to JPEG. Each finished upload is reported to the single
 * picResultCallback given at construction. Both overloads build a PutObjectRequest for the stored
 * bucket with the same server callback parameters and hand it to the shared OSS client. They then
 * pass either the result or the first non-null exception's text to the callback. The Bitmap
 * overload posts its callback calls to the Android main thread through RxJava, while the file
 * overload calls back on the thread that runs the SDK completion. Rejected input returns early
 * without any callback.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.service;

import android.graphics.Bitmap;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class OssService {


    /**
     * Shared client for both overloads; set only in the constructor.
     */
    private OSS oss;
    private String bucket;
    /**
     * Must be non-null by the time an upload finishes, since both completion paths call it
     * directly.
     */
    private picResultCallback callback;


    /**
     * On success, the second argument is the local file path for file uploads and an empty string
     * for bitmap uploads. Upload failures are reported through getErrorPicData.
     */
    public interface picResultCallback {

        void getSuccessPicData(PutObjectResult result,String mImageUrl);

        void getErrorPicData(String ErrorInfo);

    }

    /**
     * Uploads the file at local path mImageUrl under objectKey. The key must be non-null because
     * equals is called on it. An empty key, or a path with no existing file, returns silently and
     * the callback is never told.
     */
    public void asyncPutImage(String objectKey, final String mImageUrl) {

        if (objectKey.equals("")) {
            return;
        }
        File file = new File(mImageUrl);
        if (!file.exists()) {
            return;
        }

        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, mImageUrl);
        // CRC64 checking is turned on only here; the Bitmap overload leaves it at the SDK default.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // The double-brace map is an anonymous HashMap subclass; OSS replaces ${object} in
        // callbackBody with the uploaded object's key when it calls callbackUrl.
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", mCallbackAddress);
                //callbackBody可以自定义传入的信息
                put("callbackBody", "filename=${object}");
            }
        });

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Percentage by integer division, e.g. 512 of 2048 bytes gives 512*100/2048 = 25.
                long l = currentSize * 100 / totalSize;
            }
        });

        // There is no thread switch here, so the callback methods run on the SDK's completion
        // thread.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                callback.getSuccessPicData(result,mImageUrl);
            }

            // Failures are logged and reported to the callback. Either exception may be null, so
            // each one is checked before use.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // The client exception's text wins when both are set; a null service exception
                // becomes the string "null" through String.valueOf.
                callback.getErrorPicData(clientExcepion != null ? clientExcepion.toString() : String.valueOf(serviceException));
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    clientExcepion.toString();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    serviceException.toString();

                }
            }
        });

    }

    /**
     * Uploads a Bitmap as JPEG bytes under objectKey. An empty key or a null bitmap is logged as a
     * warning and returns with no callback. Compression runs synchronously on the calling thread
     * before the request is sent.
     */
    public void asyncPutImage(String objectKey, final Bitmap mBitmap)
    {
        if(objectKey.equals(""))
        {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }

        if(mBitmap == null)
        {
            Log.w("AsyncPutImage", "bitmapNull");
            return;
        }


        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, getBitmapByte(mBitmap));
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", mCallbackAddress);
                //callbackBody可以自定义传入的信息
                put("callbackBody", "filename=${object}");
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, final PutObjectResult result) {

                // Re-emits the result on the Android main thread so the callback can touch views;
                // the captured result and the emitted value are the same object.
                Observable.just(result)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<PutObjectResult>() {
                    @Override
                    public void call(PutObjectResult putImageResult) {
                        callback.getSuccessPicData(result, "");
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request,
                                  ClientException clientExcepion, ServiceException serviceException) {
                // The error text follows the same rule as the file overload, but only the callback
                // is posted to the main thread; the logging below runs on the SDK thread without
                // waiting for it.
                Observable.just(clientExcepion != null ? clientExcepion.toString() : String.valueOf(serviceException))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<String>() {
                    @Override
                    public void call(String errorInfo) {
                        callback.getErrorPicData(errorInfo);
                    }
                });
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    clientExcepion.toString();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    serviceException.toString();

                }
            }
        });
    }

    /**
     * Sent as callbackUrl by both overloads; read each time a request is built.
     */
    private String mCallbackAddress = "";


    public OssService(OSS ossClient, String bucket, picResultCallback callback) {
        this.oss = ossClient;
        this.bucket = bucket;
        this.callback = callback;
    }


    /**
     * Compresses the whole bitmap to JPEG at quality 100 into memory. Flush and close have no
     * effect on a ByteArrayOutputStream's buffer, so toByteArray still returns every written byte
     * after them.
     */
    public byte[] getBitmapByte(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        try {
            baos.flush();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return baos.toByteArray();
    }

}
