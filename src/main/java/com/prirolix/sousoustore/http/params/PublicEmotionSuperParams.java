/*
 * Builds a generic StoreParentHttp request from up to four named text fields and up to two named
 * image files, chosen by the caller at run time. Each text slot is set by key and value through
 * its setter and is DES3-encoded and then Base64-encoded. Each image slot holds a file path that
 * is posted as a JPEG file. setParams adds only the slots whose key and value are both non-empty,
 * then appends an http_request_type of "2" and the app's versionCode.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;

public class PublicEmotionSuperParams extends StoreParentHttp {

    /**
     * Calling a slot setter again replaces both its key and its value. The slots are independent,
     * so nothing stops two slots from using the same key.
     */
    public void setOneParams(String key, String value) {
        OneParamName = key;
        OneParamString = value;
    }

    public void setTwoParams(String key, String value) {
        TwoParamName = key;
        TwoParamString = value;
    }

    public void setThreeParams(String key, String value) {
        ThreeParamName = key;
        ThreeParamString = value;

    }

    public void setFourParams(String key, String value) {
        FourParamName = key;
        FourParamString = value;
    }

    /**
     * The value here is a file path, not file contents; setParams opens it as a File.
     */
    public void setOneImageParams(String key, String value) {
        OneImageUrlName = key;
        OneImageUrl = value;
    }

    public void setTwoImageParams(String key, String value) {
        TwoImageUrlName = key;
        TwoImageUrl = value;
    }

    /**
     * Kept so setParams can look up this app's package info.
     */
    private Context context;

    public PublicEmotionSuperParams(String url, IResult m, RequestCode code, Context context) {
        super(url, m, code, context);
        this.context = context;
    }

    private String OneParamName;
    private String OneParamString;
    private String TwoParamName;
    private String TwoParamString;
    private String ThreeParamName;
    private String ThreeParamString;
    private String FourParamName;
    private String FourParamString;

    private String OneImageUrlName;
    private String OneImageUrl;
    private String TwoImageUrlName;
    private String TwoImageUrl;

    private String http_request_type;
    private String version;

    @Override
    public void setParams() {

        try {
            // A slot is skipped when either its key or its value is null or empty, so unused slots
            // need no reset.
            if (!TextUtils.isEmpty(OneParamName) && !TextUtils.isEmpty(OneParamString)) {
                params.addBodyParameter(OneParamName, EncryptUtil.encryptBASE64(DES3.encode(OneParamString)));
            }
            if (!TextUtils.isEmpty(TwoParamName) && !TextUtils.isEmpty(TwoParamString)) {
                params.addBodyParameter(TwoParamName, EncryptUtil.encryptBASE64(DES3.encode(TwoParamString)));
            }
            if (!TextUtils.isEmpty(ThreeParamName) && !TextUtils.isEmpty(ThreeParamString)) {
                params.addBodyParameter(ThreeParamName, EncryptUtil.encryptBASE64(DES3.encode(ThreeParamString)));
            }
            if (!TextUtils.isEmpty(FourParamName) && !TextUtils.isEmpty(FourParamString)) {
                params.addBodyParameter(FourParamName, EncryptUtil.encryptBASE64(DES3.encode(FourParamString)));
            }
            // Image values are file paths, sent as files with the image/jpeg type and not passed
            // through DES3 or Base64.
            if (!TextUtils.isEmpty(OneImageUrlName) && !TextUtils.isEmpty(OneImageUrl)) {
                params.addBodyParameter(OneImageUrlName, new File(OneImageUrl), "image/jpeg");
            }
            if (!TextUtils.isEmpty(TwoImageUrlName) && !TextUtils.isEmpty(TwoImageUrl)) {
                params.addBodyParameter(TwoImageUrlName, new File(TwoImageUrl), "image/jpeg");
            }
            // Appended after the caller's fields, with the literal "2" encoded the same way as the
            // other text fields.
            params.addBodyParameter("http_request_type", EncryptUtil.encryptBASE64(DES3.encode("2")));
            PackageManager pm = context.getApplicationContext().getPackageManager();
            // getPackageInfo throws NameNotFoundException when the package is not found. That
            // exception, like any encoding failure above, lands in the catch, which keeps the
            // fields already added and skips the rest.
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
            // versionCode is an int, so concatenating it with "" turns a code such as 15 into the
            // string "15" before encoding.
            params.addBodyParameter("version", EncryptUtil.encryptBASE64(DES3.encode(pinfo.versionCode + "")));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
