/*
 * Builds a version check request whose body carries phone_id, os_type and android_version, each
 * DES3-encoded and then Base64-encoded. The three fields are public and also have setters; either
 * way they need to hold their values before setParams reads them.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class HomeGetVersionHttp extends ParentHttp {

    public String phone_id;
    public String android_version;
    public String os_type;

    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public void setOs_type(String os_type) {
        this.os_type = os_type;
    }

    public HomeGetVersionHttp(String url, IResult mResult, RequestCode requestCode,
                              Context context) {
        super(url, mResult, requestCode, context);
    }

    @Override
    public void setParams() {

        try {

            // These are sent in this order. An exception from any encoding step is printed, and
            // that parameter and the ones after it are left out.
            params.addBodyParameter("phone_id", EncryptUtil.encryptBASE64(DES3.encode(phone_id)));
            params.addBodyParameter("os_type", EncryptUtil.encryptBASE64(DES3.encode(os_type)));
            params.addBodyParameter("android_version", EncryptUtil.encryptBASE64(DES3.encode(android_version)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
