/*
 * Sends an order_id and a type to the given url through StoreParentHttp. Each value is
 * DES3-encoded and then Base64-encoded.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class OrderDeatialsHttp extends StoreParentHttp {
    public OrderDeatialsHttp(String url, IResult m, RequestCode code, Context context) {
        super(url, m, code, context);
    }

    /**
     * Both fields start as empty strings, so an unset value is still passed to the encoder rather
     * than skipped.
     */
    String order_id="";
    String type ="";

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setParams() {
        // Both adds share this try, so if encoding order_id throws, type is never added.
        try {
            params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
