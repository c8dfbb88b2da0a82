/*
 * Sends one order_id body parameter, encoded with DES3.encode and then EncryptUtil.encryptBASE64,
 * and is built on StoreParentHttp rather than ParentHttp.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class LogisticsHttp extends StoreParentHttp {
    private String order_id;

    public LogisticsHttp(String urlPath, IResult iResult, RequestCode requestCode, Context context) {
        super(urlPath, iResult, requestCode, context);
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    @Override
    public void setParams() {
        try {
            // order_id stays null unless setOrder_id ran first; if encoding throws, the exception
            // is only printed and no order_id is added.
            params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
