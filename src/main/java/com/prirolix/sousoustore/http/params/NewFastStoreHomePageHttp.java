/*
 * Sends longitude, latitude, store_id and type for a store page request, built on StoreParentHttp
 * instead of ParentHttp. Each value is encoded with DES3.encode then EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class NewFastStoreHomePageHttp extends StoreParentHttp {
    private String longitude;
    private String latitude;
    private String store_id;
    /**
     * All four fields start null and are filled only by their setters, which must run before
     * setParams.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public NewFastStoreHomePageHttp(String urlPath, IResult iResult, RequestCode requestCode, Context context) {
        super(urlPath, iResult, requestCode, context);
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public void setParams() {
        try {
            // Every parameter is added unconditionally, so an empty or unset value is still passed
            // to DES3.encode rather than skipped; an exception stops the rest.
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
