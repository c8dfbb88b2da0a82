/*
 * Requests order details by one of two ids: setParams sends order_id when it is non-empty and
 * otherwise falls back to rob_id, encoding either one with DES3.encode and
 * EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class RunOrderDetailHttp extends ParentHttp {

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    private String order_id;

    public void setRob_id(String rob_id) {
        this.rob_id = rob_id;
    }

    private String rob_id;

    public RunOrderDetailHttp(String url, IResult result, RequestCode requestCode,
                        Context context) {
        super(url, result, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // TextUtils.isEmpty treats null and "" alike; if both ids are set only order_id is
            // sent, and if neither is set the body gets no id at all.
            if (!TextUtils.isEmpty(order_id)){
                params.addBodyParameter("order_id",EncryptUtil.encryptBASE64(DES3.encode(order_id)));
            }else {
                if (!TextUtils.isEmpty(rob_id)){
                    params.addBodyParameter("rob_id",EncryptUtil.encryptBASE64(DES3.encode(rob_id)));
                }
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
