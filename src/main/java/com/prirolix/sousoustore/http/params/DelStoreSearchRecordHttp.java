/*
 * Builds the body for clearing store search records on StoreParentHttp rather than ParentHttp.
 * setParams sends the type given to setType, encoded with DES3.encode and
 * EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class DelStoreSearchRecordHttp extends StoreParentHttp {
    /**
     * Starts as "", so setParams encodes an empty string rather than a null when setType is never
     * called.
     */
    private String type = "";

    public void setType(String type) {
        this.type = type;
    }

    public DelStoreSearchRecordHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
