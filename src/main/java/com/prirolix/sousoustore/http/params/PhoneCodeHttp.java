/*
 * Sends a mobile number and a phone_id, plus a verifycode only when one is set. Each value is
 * DES3-encoded and then Base64-encoded through ParentHttp. The same class thus serves both a call
 * without a code and a call that carries one.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class PhoneCodeHttp extends ParentHttp {
    String mobile;
    String phone_id;
    String verifycode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }

    public PhoneCodeHttp(String url, IResult m, RequestCode code, Context context) {
        super(url, m, code, context);
    }

    @Override
    public void setParams() {
        try {

            params.addBodyParameter("mobile", EncryptUtil.encryptBASE64(DES3.encode(mobile)));
            params.addBodyParameter("phone_id", EncryptUtil.encryptBASE64(DES3.encode(phone_id)));
            // Skipped for null and for an empty string, so leaving setVerifycode uncalled drops
            // the field. mobile and phone_id have no such check and are always passed to the
            // encoder.
            if(!TextUtils.isEmpty(verifycode)){
                params.addBodyParameter("verifycode", EncryptUtil.encryptBASE64(DES3.encode(verifycode)));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
