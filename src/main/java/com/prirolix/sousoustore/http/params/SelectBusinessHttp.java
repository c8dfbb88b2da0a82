/*
 * Sends rob_id and driver_id as body parameters, each encoded by DES3.encode and then
 * EncryptUtil.encryptBASE64. The setters store the plain strings unchanged, and encoding happens
 * only inside setParams.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class SelectBusinessHttp extends ParentHttp {
    private String rob_id;
    private String  driver_id;

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setRob_id(String rob_id) {
        this.rob_id = rob_id;
    }

    public SelectBusinessHttp(String server, IResult result, RequestCode requestCode, Context context) {
        super(server, result, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // Order matters only on failure: an exception while encoding rob_id leaves driver_id
            // unadded.
            params.addBodyParameter("rob_id",EncryptUtil.encryptBASE64(DES3.encode(rob_id)));
            params.addBodyParameter("driver_id",EncryptUtil.encryptBASE64(DES3.encode(driver_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
