/*
 * Sends a pack_id, plus an order_id when one is set. Each value is DES3-encoded and then
 * Base64-encoded before it becomes a body field.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class OpenRedPacketHttp extends ParentHttp {
    public OpenRedPacketHttp(String url, IResult m, RequestCode code, Context context) {
        super(url, m, code, context);
    }

    private String pack_id;
    /**
     * Starts empty, so a caller that never calls setOrder_id sends no order_id field at all.
     */
    private  String order_id="";

    public void setPack_id(String pack_id) {
        this.pack_id = pack_id;
    }
    public void setOrder_id(String order_id){
        this.order_id=order_id;
    }

    @Override
    public void setParams() {
        try {
            // TextUtils.isEmpty is true for both null and an empty string, so setOrder_id(null)
            // also leaves the field out. pack_id has no such check and is always passed to the
            // encoder.
            if(! TextUtils.isEmpty(order_id)){
                params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));

            }
            params.addBodyParameter("pack_id", EncryptUtil.encryptBASE64(DES3.encode(pack_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
