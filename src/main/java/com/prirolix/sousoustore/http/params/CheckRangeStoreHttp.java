/*
 * Sends a store id, a longitude and a latitude, all held as strings, each DES3-encrypted and then
 * Base64-encoded into the body. The request code is the one the caller passes in.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class CheckRangeStoreHttp extends ParentHttp {
    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    private String store_id;//	是	string	商铺id

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    private String longitude;//	是	string	经度

    private String latitude;//	是	string	纬度

    public CheckRangeStoreHttp(String base_url, IResult callback, RequestCode requestcode, Context context) {
        super(base_url, callback, requestcode, context);
    }

    @Override
    public void setParams() {
        try {
            // Fields are added in the order store_id, longitude, latitude. The coordinates are
            // encrypted exactly as the text the caller set. An exception on one field skips the
            // rest and is only printed.
            params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
