/*
 * Sends order_id and orderrobid as body parameters, each passed through DES3.encode and
 * EncryptUtil.encryptBASE64. The setters only store the values.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class CancelOrderHttp extends ParentHttp {
    private String fans_id,orderrobid,order_id;
    public CancelOrderHttp(String url, IResult listener, RequestCode code, Context context) {
        // The code argument is not used, so every instance uses RequestCode.CancelOrder whatever
        // the caller passes.
        super(url, listener, RequestCode.CancelOrder, context);

    }

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public void setOrderrobid(String orderrobid) {
        this.orderrobid = orderrobid;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    @Override
    public void setParams() {
        try {
            // order_id is added before orderrobid. An exception is printed and swallowed, and it
            // stops any parameter that comes after it.
            params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
            params.addBodyParameter("orderrobid", EncryptUtil.encryptBASE64(DES3.encode(orderrobid)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
