/*
 * Sends an order id, DES3-encrypted and then Base64-encoded, as the only body field, using the
 * request code the caller passes.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class ComplaintSuccessfullHttp extends ParentHttp {
    public ComplaintSuccessfullHttp(String base_url, IResult callback, RequestCode requestcode, Context context) {
        super(base_url, callback, requestcode, context);
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    String order_id;//	是	string	订单id
    @Override
    public void setParams() {
        try {
            // If encoding throws, order_id is left out and the exception is only printed, so the
            // body stays empty.
            params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
