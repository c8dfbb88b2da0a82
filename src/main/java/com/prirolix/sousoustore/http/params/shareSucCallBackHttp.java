/*
 * Sends a single enkey value to the server, passed through DES3.encode and then
 * EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class shareSucCallBackHttp extends ParentHttp {
    private String enkey;

    public void setEnkey(String enkey) {
        this.enkey = enkey;
    }

    public shareSucCallBackHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            // enkey is added under its own name. If encoding throws, no parameter is added, and
            // the exception is only printed.
            params.addBodyParameter("enkey", EncryptUtil.encryptBASE64(DES3.encode(enkey) ));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
