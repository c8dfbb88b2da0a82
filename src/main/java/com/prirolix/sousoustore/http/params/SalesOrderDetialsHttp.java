/*
 * Sends one order_id, encoded with DES3.encode and EncryptUtil.encryptBASE64, for a sales order
 * detail request; it extends StoreParentHttp, which supplies params and the rest of the request
 * handling.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class SalesOrderDetialsHttp extends StoreParentHttp {

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    private String order_id;



    public SalesOrderDetialsHttp(String url, IResult result, RequestCode requestCode,
                                 Context context) {
        super(url, result, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // setParams reads order_id when it runs, so setOrder_id must come first; an encoding
            // exception is printed and leaves the body empty.
            params.addBodyParameter("order_id",EncryptUtil.encryptBASE64(DES3.encode(order_id)));

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
