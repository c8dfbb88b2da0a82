/*
 * Sends one field, rob_order_id, for an order cancel request, encoded by DES3.encode and then
 * EncryptUtil.encryptBASE64 when setParams runs.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class RunOrderCancle extends ParentHttp {


    public void setRob_order_id(String rob_order_id) {
        this.rob_order_id = rob_order_id;
    }

    private String rob_order_id;

    public RunOrderCancle(String url, IResult result, RequestCode requestCode,
                          Context context) {
        super(url, result, requestCode, context);
    }

    @Override
    public void setParams()    {

        // An exception while encoding is printed and swallowed, so the body is left without
        // rob_order_id and no error reaches the caller.
        try {
            params.addBodyParameter("rob_order_id", EncryptUtil.encryptBASE64(DES3.encode(rob_order_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
