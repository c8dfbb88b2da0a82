/*
 * Builds a request whose only parameter, rob_id, is read from InfoEntity when setParams runs
 * rather than set by the caller. The value is then DES3-encoded and Base64-encoded.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class SystemBusinessHttp extends ParentHttp {
    /**
     * Kept so that setParams can look up InfoEntity.getInfoEntity(context) later. The same context
     * is also passed to the ParentHttp constructor.
     */
    private Context context;

    public SystemBusinessHttp(String url, IResult result,
                              RequestCode requestCode, Context context) {
        super(url, result, requestCode, context);
        this.context = context;
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("rob_id", EncryptUtil.encryptBASE64(DES3.encode(InfoEntity.getInfoEntity(context).getOrderrobid())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
