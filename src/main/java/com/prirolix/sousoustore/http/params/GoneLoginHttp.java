/*
 * Builds a request whose body carries one field, is_online, taken from the value given to
 * setIs_online; the value is DES3-encoded and then Base64-encoded before it is added.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class GoneLoginHttp extends ParentHttp {
    private String is_online;

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public GoneLoginHttp(String url, IResult mResult, RequestCode requestCode, Context context) {
        super(url, mResult, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // If either encoding step throws, the exception is only printed and the body goes
            // without is_online.
            params.addBodyParameter("is_online", EncryptUtil.encryptBASE64(DES3.encode(is_online)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
