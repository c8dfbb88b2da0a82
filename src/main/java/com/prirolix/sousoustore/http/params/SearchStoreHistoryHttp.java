/*
 * Builds a store-side request that sends one body parameter, type, after passing it through
 * DES3.encode and then EncryptUtil.encryptBASE64. Call setType before setParams, because setParams
 * reads the field at that moment.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class SearchStoreHistoryHttp extends StoreParentHttp {

    public SearchStoreHistoryHttp(String server, IResult result, RequestCode requestCode, Context context) {
        super(server, result, requestCode, context);
    }
    /**
     * Starts as an empty string, so an unset type is still encoded rather than left null.
     */
    private String type = "";


    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("type",EncryptUtil.encryptBASE64(DES3.encode(type)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
