/*
 * Builds the body for an order delete request: the two setters store rob_id and order_id, and
 * setParams encodes each with DES3.encode and then EncryptUtil.encryptBASE64. order_id is always
 * added, while rob_id is added only when it is non-empty.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class DelOrderHttp extends ParentHttp {
    /**
     * Both ids start as "", so TextUtils.isEmpty below skips rob_id when its setter was never
     * called.
     */
    private String rob_id = "";
    private String order_id= "";

    public void setRob_id(String rob_id) {
        this.rob_id = rob_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public DelOrderHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            // TextUtils.isEmpty treats null and "" alike, so a rob_id of "" or null gives a body
            // with order_id alone, while a rob_id of "7" gives rob_id then order_id.
            if (!TextUtils.isEmpty(rob_id)) {
                params.addBodyParameter("rob_id", EncryptUtil.encryptBASE64(DES3.encode(rob_id)));
            }
            // An exception while encoding rob_id jumps to the catch, so order_id is then not added
            // either.
            params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
