/*
 * Builds a request body holding only order_id, passed through DES3.encode then
 * EncryptUtil.encryptBASE64. setOrder_id must be called before setParams runs.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 视频订单创建房间失败
 */
public class ActionCreateRoomFail extends ParentHttp {
    String order_id;
    String fans_id;

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public ActionCreateRoomFail(String url, IResult result, RequestCode code, Context context) {
        // The parent always receives RequestCode.ACTION_ORDER_FAIL, whatever code the caller
        // passes in.
        super(url, result, RequestCode.ACTION_ORDER_FAIL, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
