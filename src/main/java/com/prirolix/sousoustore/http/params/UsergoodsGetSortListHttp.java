/*
 * Supplies the store_id and type body parameters for a goods category list request on
 * StoreParentHttp. Both values are read when setParams runs, so both setters must be called first.
 * Each is passed through DES3.encode and then EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class UsergoodsGetSortListHttp extends StoreParentHttp {
    private String store_id,type;

    public UsergoodsGetSortListHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }
    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
