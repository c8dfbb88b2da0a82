/*
 * Posts a single store_id body parameter. setParams encodes the stored string with DES3.encode,
 * wraps the result with EncryptUtil.encryptBASE64 and adds it to the inherited params.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class SelectTimeOrderHttp extends ParentHttp {
    private String  store_id;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public SelectTimeOrderHttp(String server, IResult result, RequestCode requestCode, Context context) {
        super(server, result, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // Any exception from either encoder is caught and printed, leaving the request without
            // store_id rather than failing setParams.
            params.addBodyParameter("store_id",EncryptUtil.encryptBASE64(DES3.encode(store_id)));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
