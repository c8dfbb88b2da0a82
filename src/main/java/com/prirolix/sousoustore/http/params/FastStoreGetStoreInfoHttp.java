/*
 * Builds the body for a store information request from store_id and type. Each is encoded with
 * DES3.encode and then EncryptUtil.encryptBASE64 in setParams.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 闪电送门店信息
 */
public class FastStoreGetStoreInfoHttp extends ParentHttp {
// store_id | string	门店ID
//    type |	string	类型
    private String store_id;
    private String type;
    private String version_type;

    public void setVersion_type(String version_type) {
        this.version_type = version_type;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public FastStoreGetStoreInfoHttp(String url, IResult iResult, RequestCode requestCode, Context context) {
        super(url, iResult, requestCode, context);
    }

    @Override
    public void setParams() {
        // Only store_id and type go into the body. Both share one try block, so a failure while
        // encoding store_id leaves type out as well, and the exception is only printed.
        try {
            params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
