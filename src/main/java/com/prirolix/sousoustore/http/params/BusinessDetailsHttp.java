/*
 * Sends a single driver_id. setDriver_id stores it, and setParams adds it after passing it through
 * DES3.encode and EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class BusinessDetailsHttp extends ParentHttp {
    private String driver_id;
    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public BusinessDetailsHttp(String url, IResult listener, RequestCode code, Context context) {
        super(url, listener, code, context);
    }

    @Override
    public void setParams() {
        try {
            // driver_id starts as null, so it must be set before this runs. An encoding failure is
            // printed and swallowed, leaving the body without driver_id.
            params.addBodyParameter("driver_id", EncryptUtil.encryptBASE64(DES3.encode(driver_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
