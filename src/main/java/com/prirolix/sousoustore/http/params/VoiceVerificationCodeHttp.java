/*
 * Sends a mobile number for a voice verification code, passing it through DES3.encode and then
 * EncryptUtil.encryptBASE64 under the key mobile.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class VoiceVerificationCodeHttp extends ParentHttp {
    private String mobile;

    /**
     * Callers set the number through setMoblie, which fills the field that setParams sends under
     * the key mobile.
     */
    public void setMoblie(String mobile) {
        this.mobile = mobile;
    }


    public VoiceVerificationCodeHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("mobile", EncryptUtil.encryptBASE64(DES3.encode(mobile)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
