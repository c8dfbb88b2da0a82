/*
 * Sends an order id and a reason id, each encoded with DES3.encode and EncryptUtil.encryptBASE64,
 * but only when a type has been set. All three fields start as empty strings.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 获取取消原因
 */
public class CancelReasonHttp extends StoreParentHttp {
    private String type = "";
    private String order_id = "";
    private String reason_id = "";

    public CancelReasonHttp(String url, IResult listener, RequestCode code, Context context) {
        super(url, listener, code, context);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setReason_id(String reason_id) {
        this.reason_id = reason_id;
    }

    @Override
    public void setParams() {
        // type acts only as a switch and is not sent itself. With the default "" nothing is added.
        // With any non-empty type, such as "1", both ids are added, as "" if their setters were
        // never called.
        if (!TextUtils.isEmpty(type)){
            try {
                params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
                params.addBodyParameter("reason_id", EncryptUtil.encryptBASE64(DES3.encode(reason_id)));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
