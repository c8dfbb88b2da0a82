/*
 * Collects four strings through setters and, in setParams, sends each one as a body parameter
 * encoded by DES3.encode and EncryptUtil.encryptBASE64. Values are kept exactly as the caller
 * gives them; amount is a String, so any number formatting is up to the caller.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class SendARedHttp extends ParentHttp {
    /**
     * All four fields start null and are read only in setParams.
     */
    private String  accept_fans_id, order_id,amount,phrase;
    public SendARedHttp(String server, IResult result, RequestCode requestCode, Context context) {
        super(server, result, requestCode, context);
    }

    public void setAccept_fans_id(String accept_fans_id) {
        this.accept_fans_id = accept_fans_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    @Override
    public void setParams() {
        try {
            // Parameters are added in field order, and the first exception stops the rest. For
            // example, a failure on order_id leaves only accept_fans_id in params.
            params.addBodyParameter("accept_fans_id",EncryptUtil.encryptBASE64(DES3.encode(accept_fans_id)));
            params.addBodyParameter("order_id",EncryptUtil.encryptBASE64(DES3.encode(order_id)));
            params.addBodyParameter("amount",EncryptUtil.encryptBASE64(DES3.encode(amount)));
            params.addBodyParameter("phrase",EncryptUtil.encryptBASE64(DES3.encode(phrase)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
