/*
 * Sends an order_id and a payment mode, each DES3-encoded and then Base64-encoded. The mode goes
 * out under the field name type.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class OrderPayHttp extends ParentHttp {
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    String order_id;
    String payMode;

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public OrderPayHttp(String url, IResult m, RequestCode code, Context context) {
        // Hands RequestCode.order_pay to the parent as the request code.
        super(url, m, RequestCode.order_pay, context);
    }

    @Override
    public void setParams() {
            // The server receives payMode under the body name "type", so renaming the Java field
            // does not change the wire name. If order_id fails to encode, type is skipped.
            try {
                params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
                params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(payMode)));
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
}
