/*
 * Prepares a payment request body from a type and an amount, where only the amount goes through
 * DES3.encode and EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class WXPayHttp extends ParentHttp {
    String type;
    /**
     * Both fields are package-private and set through the setters. setParams reads them when it
     * runs, so they must be set first.
     */
    String total_fee;

    public WXPayHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    @Override
    public void setParams() {
        try {
            // type is added as is, with no encoding, so a type of "1" reaches the body as "1". The
            // total_fee value is encoded and sent under the key amount.
            params.addBodyParameter("type", type);
            params.addBodyParameter("amount", EncryptUtil.encryptBASE64(DES3.encode(total_fee)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
