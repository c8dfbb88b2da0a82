/*
 * Sends a single order_id body parameter, encoded with DES3.encode and EncryptUtil.encryptBASE64,
 * for a request built on StoreParentHttp.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 获取闪电送订单状态
 */
public class FastStoreOrderStatusHttp extends StoreParentHttp {
//	 order_id	string	订单ID
    private String order_id;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public FastStoreOrderStatusHttp(String url, IResult iResult, RequestCode requestCode, Context context) {
        super(url, iResult, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // If encoding throws, the body gets no parameters from this method. The exception is
            // printed and not passed to the caller.
            params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
