/*
 * Builds the body for a rob-order delete request: setRob_id stores the id, and setParams adds it
 * as the "rob_id" field after DES3.encode and EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class DelRunRobOrderHttp extends ParentHttp {
    private String rob_id;

    public void setRob_id(String rob_id) {
        this.rob_id = rob_id;
    }

    public DelRunRobOrderHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            // Any exception from encoding is caught and printed here, so setParams does not throw
            // and the body is left without rob_id.
            params.addBodyParameter("rob_id" ,EncryptUtil.encryptBASE64(DES3.encode(rob_id)));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
