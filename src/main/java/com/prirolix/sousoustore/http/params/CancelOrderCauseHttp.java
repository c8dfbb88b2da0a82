/*
 * Sends an order cancellation with a reason. The setters store the order id, rob id and cause, and
 * setParams adds them in that order after DES3.encode and EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class CancelOrderCauseHttp extends ParentHttp {
    public CancelOrderCauseHttp(String url, IResult listener, RequestCode code, Context context) {
        super(url, listener, code, context);
    }
    private String cancel_cause,fans_id,order_id,order_robid;

    public void setCancel_cause(String cancel_cause) {
        this.cancel_cause = cancel_cause;
    }

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_robid(String order_robid) {
        this.order_robid = order_robid;
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
            // The field order_robid goes out under the body name orderrobid, without the
            // underscore.
            params.addBodyParameter("orderrobid", EncryptUtil.encryptBASE64(DES3.encode(order_robid)));
            params.addBodyParameter("cancel_cause", EncryptUtil.encryptBASE64(DES3.encode(cancel_cause)));
        } catch (Exception e) {
            // An encoding failure is printed and stops the later parameters. For example, a
            // failure on order_robid leaves only order_id in the body.
            e.printStackTrace();
        }
    }
}
