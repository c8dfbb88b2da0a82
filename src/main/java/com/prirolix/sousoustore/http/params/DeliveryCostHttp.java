/*
 * Builds the body for a delivery cost request on StoreParentHttp. The two setters store an address
 * id and a store id, and setParams adds "addr_id" then "store_id", passing each through
 * DES3.encode and EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class DeliveryCostHttp extends StoreParentHttp {

    private String addr_id;
    private String store_id;

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public DeliveryCostHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            // Order matters on failure: if addr_id throws while encoding, the catch ends the
            // method and store_id is never added, but if store_id throws, addr_id is already in
            // the body.
            params.addBodyParameter("addr_id", EncryptUtil.encryptBASE64(DES3.encode(addr_id)));
            params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
