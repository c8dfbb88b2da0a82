/*
 * Sends an order id together with a fixed version_type of "1". Each value is encrypted with
 * DES3.encode and then EncryptUtil.encryptBASE64 before it is added to params.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 类说明：订单
 */

public class PublicOrderHttp extends ParentHttp {
    private String order_id;

    /**
     * Must be called before setParams, which reads order_id without any empty check.
     */
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public PublicOrderHttp(String url, IResult result, RequestCode requestCode, Context mActivity) {
        super(url, result, requestCode, mActivity);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
            // Added only if encoding order_id did not throw, since both calls share one try.
            params.addBodyParameter("version_type", EncryptUtil.encryptBASE64(DES3.encode("1")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
