/*
 * Sends one rob_id body parameter, encoded with DES3.encode then EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class NearbyDriverHttp extends ParentHttp {
    public void setRob_id(String rob_id) {
        this.rob_id = rob_id;
    }

    /**
     * Package-private rather than private, so classes in the same package can read or assign it
     * without setRob_id; it is null until assigned.
     */
    String rob_id;

    public NearbyDriverHttp(String urlPath, IResult iResult, RequestCode requestCode, Context context) {
        super(urlPath, iResult, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("rob_id", EncryptUtil.encryptBASE64(DES3.encode(rob_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
